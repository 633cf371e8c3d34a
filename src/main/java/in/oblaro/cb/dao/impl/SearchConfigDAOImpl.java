/*
 * Spring repository for search configurations that mixes Criteria lookups with native MySQL
 * statements run on the session from getCrntSession(). One set of native UPDATEs clears the
 * sortable flag on grouped result view columns, either everywhere or for one view code. A second
 * pair recomputes the standard-master reference and flag of search table columns. A native query
 * maps custom field configuration rows onto CustomField beans. A stored procedure call receives an
 * old and a new configuration id.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.SearchConfigDAO;
import in.oblaro.cb.entity.SearchConfig;
import in.oblaro.cb.exception.CriteriaBuilderException;
import in.oblaro.cb.model.CustomField;
import in.oblaro.cb.model.SearchConfigIdModel;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.hibernate.transform.Transformers;
import org.hibernate.type.BooleanType;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.springframework.stereotype.Repository;

@Repository("searchConfigDAO")
public class SearchConfigDAOImpl extends CBGenericDAOImpl<SearchConfig, Long> implements SearchConfigDAO {

	public SearchConfigDAOImpl() {
		super(SearchConfig.class);
	}

	@Override
	public List<SearchConfig> findAll() throws CriteriaBuilderException {
		Criteria criteria = this.getCriteria();
		criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return criteria.list();
	}

	@Override
	public void disableSortingForAggregateColumns() {
		
		// Every column with a non-null searchSQLGroupId loses sortable, across all views; backtick
		// quoting is MySQL identifier syntax.
		String sql = "UPDATE `search_result_view_column` SET `sortable`=FALSE WHERE `searchSQLGroupId`IS NOT NULL";
		Query query = this.getCrntSession().createSQLQuery(sql);
		query.executeUpdate();
	}

	@Override
	public void disableSortingForAggregateColumns(String viewCode) {
		// MySQL multi-table UPDATE: the join to search_result_view limits the change to grouped
		// columns of the one view whose viewCode equals the bound parameter.
		String sql = "UPDATE search_result_view_column T1 INNER JOIN `search_result_view`  T2 ON T2.id=T1.`searchResultViewId` SET T1.`sortable`=FALSE WHERE T1.`searchSQLGroupId` IS NOT NULL AND T2.`viewCode` = :viewCode"; 
		
		Query query = this.getCrntSession().createSQLQuery(sql);
		query.setParameter("viewCode", viewCode);
		query.executeUpdate();
	
	}
	
	@Override
	public List<CustomField> findAllCustomFields(){
		// Each custom field config row yields one CustomField. The INNER JOIN drops fields with no
		// column mapping. The LEFT JOINs keep fields lacking a custom table or standard master
		// category, leaving tableName or tableColumnReff null, since MySQL CONCAT with a NULL
		// argument gives NULL. whetherSimpleCatagory is 1 only when whetherCustomField is 0 and
		// the mapped column's customType is CUSTOM_CATEGORY.
		String sql="SELECT T1.displayName, T2.customTableName AS tableName, T3.columnName ,case when T1.whetherCustomField = 0 and T3.customType = 'CUSTOM_CATEGORY' then 1 else 0 end AS whetherSimpleCatagory,T1.`whetherStandardMaster`,CONCAT(T4.tableName,'#',T4.displayColumnName) AS tableColumnReff,T1.id AS customFieldConfigId FROM custom_field_config T1 LEFT JOIN custom_table_configs T2 ON T1.customTableConfigId = T2.id INNER JOIN column_mappings T3 ON T3.id = T1.columnMappingId LEFT JOIN standard_master_category T4 ON T4.id=T1.`standardMasterCategoryId`";
		SQLQuery query=this.getCrntSession().createSQLQuery(sql);
		query.setResultTransformer(Transformers.aliasToBean(CustomField.class));
		// Once scalars are declared, only these aliases are returned. aliasToBean sets each onto
		// the CustomField property of the same name, and addScalar fixes the Java type, turning
		// the 0/1 columns into Boolean and the id into Long.
		query.addScalar("customFieldConfigId",LongType.INSTANCE);
		query.addScalar("displayName",StringType.INSTANCE);
		query.addScalar("tableName",StringType.INSTANCE);
		query.addScalar("columnName",StringType.INSTANCE);
		query.addScalar("whetherSimpleCatagory",BooleanType.INSTANCE);
		query.addScalar("whetherStandardMaster",BooleanType.INSTANCE);
		query.addScalar("tableColumnReff",StringType.INSTANCE);
		return query.list();
		
	}

	@Override
	public void updateStandardMasterColumns() {
	
		// Step one sets whetherStandardMaster false on every row and assigns tableColumnReff from
		// a correlated subquery. For a STRING column whose table's dbTableName appears in
		// standard_master, tableColumnReff becomes dbTableName#columnName, e.g. city#name; every
		// other row gets null. The derived table d wraps the self-reference because MySQL refuses
		// to select directly from the table being updated. If standard_master lists a table name
		// twice, the scalar subquery yields several rows and MySQL rejects the statement.
		String sql = "UPDATE search_table_column SET whetherStandardMaster = FALSE,  tableColumnReff = ( SELECT dColumnName FROM (SELECT T1.id  AS dId , CONCAT (T2.dbTableName , '#',T1.columnName )AS dColumnName FROM `search_table_column` T1 INNER JOIN  `search_table` T2 ON T1.`searchTableId`=T2.id INNER JOIN  `standard_master` T3 ON T3.`tableName`=T2.`dbTableName`  AND  T1.dataType='STRING') AS d WHERE dId = id )";
		Query query = this.getCrntSession().createSQLQuery(sql);
		query.executeUpdate();
		
		// Step two must follow the reset. It sets the flag true on exactly the rows step one gave
		// a reference, using the same join and derived-table wrapping; reversed, the reset would
		// clear these flags again.
		String flagsql = "UPDATE search_table_column SET whetherStandardMaster = TRUE WHERE id IN ( SELECT id FROM (SELECT T1.id AS id FROM `search_table_column` T1 INNER JOIN  `search_table` T2 ON T1.`searchTableId`=T2.id INNER JOIN  `standard_master` T3 ON T3.`tableName`=T2.`dbTableName`  AND  T1.dataType='STRING' ) AS d )";
		query = this.getCrntSession().createSQLQuery(flagsql);
		query.executeUpdate();
	}

	@Override
	public Long findIdByConfigCode(String configCode) {
		// The id projection returns only the key. uniqueResult gives null when no configuration
		// has the code and throws when more than one does.
		Criteria criteria = this.getCriteria(SearchConfig.class);
		criteria.add(Restrictions.eq("configCode", configCode));
		criteria.setProjection(Projections.property("id"));
		return (Long)  criteria.uniqueResult();

	}
	
	@Override
	public void deleteOldSearchConfigData(SearchConfigIdModel searchConfigIdModel){
		// Both ids are bound as named parameters to the stored procedure call, which runs through
		// executeUpdate in the current session.
		String sql = "CALL `search_config_app_data_update`(:searchConfigId, :newSearchConfigId);";
		try{
			Query query = this.getCrntSession().createSQLQuery(sql);
			query.setParameter("searchConfigId", searchConfigIdModel.getSearchConfigId());
			query.setParameter("newSearchConfigId", searchConfigIdModel.getNewSearchConfigId());
			query.executeUpdate();
			System.out.println("Search config data updated. old search config id- "+searchConfigIdModel.getSearchConfigId()+", New search config id- "+searchConfigIdModel.getNewSearchConfigId());
		}
		catch(CriteriaBuilderException |HibernateException e)
		{
			System.out.println("Error on Search config data update. old search config id- "+searchConfigIdModel.getSearchConfigId()+", New search config id- "+searchConfigIdModel.getNewSearchConfigId());
			throw e;
		}
	}
}
