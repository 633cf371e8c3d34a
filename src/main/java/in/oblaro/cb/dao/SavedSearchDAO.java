/*
 * Data-access contract for saved searches that adds a lookup filtered by both user and search
 * configuration.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.entity.SavedSearch;

import java.util.List;

public interface SavedSearchDAO extends CBGenericDAO<SavedSearch, Long> {

	List<SavedSearch> findAllSavedSearchsByUser(Long userid, Long serachConfigId);
}
