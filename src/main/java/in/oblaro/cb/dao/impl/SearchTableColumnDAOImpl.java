/*
 * Reads and updates search_table_column metadata through Hibernate. Three methods filter
 * SearchTableColumn entities with Criteria by id, by owning search table or by column name.
 * updateCBCustomField writes custom-field settings with two native SQL updates.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.SearchTableColumnDAO;
import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.model.CustomField;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Query;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

/**
 * An implementation of @see SearchTableColumnDAO
 * 
 *
 */
@Repository("searchTableColumnDAO")
public class SearchTableColumnDAOImpl extends CBGenericDAOImpl<SearchTableColumn, Long> implements SearchTableColumnDAO{
	public SearchTableColumnDAOImpl() {
		super(SearchTableColumn.class);
	}

    @Override
    public List<SearchTableColumn> findSearchTableColumns(List<Long> ids) {
		Criteria criteria = getCriteria(SearchTableColumn.class);
		// Only ids that exist come back, so unmatched ids are simply absent, and the list order is
		// set by the database, not by the order of ids.
		criteria.add(Restrictions.in("id",ids));
		return criteria.list();
	}

	@Override
	public Long findSearchTableColumnIdByColumnName(Long searchTableId, String columnName) {
		
		Criteria criteria=getCriteria();	
					
		// Projecting only the id makes the query return a Long instead of a full entity.
		criteria.setProjection(Projections.property("id"));
		criteria.add(Restrictions.eq("searchTable.id",searchTableId));
		criteria.add(Restrictions.eq("columnName",columnName));		
			
		// uniqueResult returns null when no column matches and throws when the table has two
		// columns with this name.
		return (Long)criteria.uniqueResult();
	}

	@Override
	public void updateCBCustomField(CustomField customField) {		

		// Matches columns by the search table's dbTableName plus the column name, then sets
		// display code, column reference, config id and the two flags, and marks the column
		// occupied. Config id and the two flags are joined into the SQL as text, so a null is
		// written as the word null. The other four values are bound parameters.
		String sql="UPDATE `search_table_column` INNER JOIN `search_table` "
				+ "ON `search_table`.id=`search_table_column`.`searchTableId` SET "
				+ "`search_table_column`.`displayCode`= :displayName"
				+ ",`search_table_column`.`tableColumnReff`=:tableColumnReff"
				+ ",`search_table_column`.`customFieldConfigId`=" + customField.getCustomFieldConfigId() 
				+ " , `search_table_column`.`whetherOccupied`=TRUE , `search_table_column`.`whetherSimpleCatagory`=" + customField.getWhetherSimpleCatagory()
				+ " , `search_table_column`.`whetherStandardMaster`=" + customField.getWhetherStandardMaster()
				+" WHERE `search_table`.`dbTableName`=:tableName AND `search_table_column`.`columnName`=:columnName";
		
		// Native SQL skips the session cache, so SearchTableColumn objects already loaded in this
		// session keep their old values after the update.
		Query query=getCrntSession().createSQLQuery(sql);		
		query.setParameter("displayName", customField.getDisplayName());
		query.setParameter("tableColumnReff", customField.getTableColumnReff());
		query.setParameter("tableName", customField.getTableName());
		query.setParameter("columnName", customField.getColumnName());
		query.executeUpdate();
			
		// Copies the same display name to every result-view column built on the matched table
		// column. Neither statement changes dbTableName or columnName, so both updates hit the
		// same columns whichever runs first.
		sql="UPDATE `search_result_view_column` INNER JOIN `search_table_column` ON `search_table_column`.id=`search_result_view_column`.`searchTableColumnId` "
				+ "INNER JOIN `search_table` ON `search_table`.id=`search_table_column`.`searchTableId` "
				+ "SET `search_result_view_column`.`displayCode`=:displayName"
				+ " WHERE `search_table`.`dbTableName`=:tableName AND `search_table_column`.`columnName`=:columnName";
		
		query=getCrntSession().createSQLQuery(sql);
		query.setParameter("displayName", customField.getDisplayName());
		query.setParameter("tableName", customField.getTableName());
		query.setParameter("columnName", customField.getColumnName());
		query.executeUpdate();			
	}
	@Override
	public List<SearchTableColumn> findBySearchTableId(Long id) {
		Criteria criteria=getCriteria(SearchTableColumn.class);
		// Returns every column of one search table; an unknown id gives an empty list.
		criteria.add(Restrictions.eq("searchTable.id",id));
		return criteria.list();
	}	
}
