/*
 * Spring repository bean named savedSearchCriteriaDAO. It binds the generic DAO implementation to
 * the SavedSearchCriteria entity class and adds no queries of its own.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.SavedSearchCriteriaDAO;
import in.oblaro.cb.entity.SavedSearchCriteria;

import org.springframework.stereotype.Repository;

@Repository("savedSearchCriteriaDAO")
public class SavedSearchCriteriaDAOImpl extends CBGenericDAOImpl<SavedSearchCriteria, Long> implements SavedSearchCriteriaDAO {

	public SavedSearchCriteriaDAOImpl() {
		super(SavedSearchCriteria.class);
	}

}
