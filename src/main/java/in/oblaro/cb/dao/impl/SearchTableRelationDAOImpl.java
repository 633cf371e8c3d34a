/*
 * Loads search-table relation entities through Hibernate Criteria and returns them as lists.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.SearchTableRelationDAO;
import in.oblaro.cb.entity.SearchTableRelation;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaSpecification;
import org.springframework.stereotype.Repository;

/**
 * An implementation of @see SearchTableRelationDAO
 * 
 *
 */
@Repository("searchTableRelationDAO")
public class SearchTableRelationDAOImpl extends CBGenericDAOImpl<SearchTableRelation, Long>
		implements SearchTableRelationDAO {
	
	public SearchTableRelationDAOImpl() {
		super(SearchTableRelation.class);
	}

	@Override
	public List<SearchTableRelation> findAllSearchTableRelations() {
		
		Criteria criteria=getCriteria();	
		// Removes repeated root rows, so each relation is listed once even when joins repeat its
		// row.
		criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		
		return criteria.list();
	}

	@Override
	public List<SearchTableRelation> findSearchRelations(List<Long> id) {
		return null;
	}

}
