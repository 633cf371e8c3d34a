/*
 * Data-access contract for saved search criteria with Long keys. It adds no methods of its own.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.entity.SavedSearchCriteria;

public interface SavedSearchCriteriaDAO extends CBGenericDAO<SavedSearchCriteria, Long> {

}
