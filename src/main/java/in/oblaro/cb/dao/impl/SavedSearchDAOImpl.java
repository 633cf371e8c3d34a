/*
 * Spring repository for saved searches, built on Criteria queries obtained from the generic base
 * through getCriteria(). Both queries apply the distinct-root-entity transformer, so each saved
 * search is returned once even when the SQL yields several rows for one entity. The per-user
 * lookup adds equality filters on the owner id and on the linked configuration's id.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.SavedSearchDAO;
import in.oblaro.cb.entity.SavedSearch;
import in.oblaro.cb.exception.CriteriaBuilderException;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

@Repository("savedSearchDAO")
public class SavedSearchDAOImpl extends CBGenericDAOImpl<SavedSearch, Long> implements SavedSearchDAO {

	public SavedSearchDAOImpl() {
		super(SavedSearch.class);
	}

	@Override
	public List<SavedSearch> findAll() throws CriteriaBuilderException {
		Criteria criteria = this.getCriteria();
		criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return criteria.list();
	}

	@Override
	public List<SavedSearch> findAllSavedSearchsByUser(Long userid, Long serachConfigId) {

		Criteria criteria = this.getCriteria();

		criteria.add(Restrictions.eq("userId", userid));
		// Filtering on searchConfiguration.id compares the stored foreign key, so no alias or join
		// to the configuration is needed.
		criteria.add(Restrictions.eq("searchConfiguration.id", serachConfigId));
		criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return criteria.list();
	}

}
