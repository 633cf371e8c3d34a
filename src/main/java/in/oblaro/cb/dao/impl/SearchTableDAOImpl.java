/*
 * Looks up SearchTable rows with Hibernate Criteria by dbTableName, either as a whole entity or as
 * its id alone, and can also list all of them.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.SearchTableDAO;
import in.oblaro.cb.entity.SearchTable;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

/**
 * An implementation of @see SearchTableDAO
 * 
 *
 */
@Repository("searchTableDAO")
public class SearchTableDAOImpl extends CBGenericDAOImpl<SearchTable, Long> implements SearchTableDAO {

	public SearchTableDAOImpl() {
		super(SearchTable.class);
	}

	@Override
	public SearchTable findSearchTableId(String searchTableName) {
		// Despite the name, returns the whole SearchTable. uniqueResult gives null for no match
		// and throws if two rows share the dbTableName.
		Criteria criteria=getCriteria(SearchTable.class);	
		criteria.add(Restrictions.eq("dbTableName",searchTableName));
		return (SearchTable)criteria.uniqueResult();
	}

	@Override
	public List<SearchTable> findAllSearchTables() {		
		Criteria criteria=getCriteria(SearchTable.class);	
		// Collapses repeated root rows that joined fetches can produce, so each SearchTable
		// appears once in the list.
		criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);		
		return executeCriteria(criteria);
	}

	@Override
	public Long findSearchTableIdByTableName(String tableName) {
		Criteria criteria=getCriteria();	
					
		// Same lookup as findSearchTableId, but projected to the id so no entity is built.
		criteria.setProjection(Projections.property("id"));
		criteria.add(Restrictions.eq("dbTableName",tableName));
		
		return (Long)criteria.uniqueResult();				
	}	

}
