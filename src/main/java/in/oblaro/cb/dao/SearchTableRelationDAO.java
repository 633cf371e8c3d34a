/*
 * Data-access contract for relations between search tables, listed in full or restricted to a
 * given list of ids.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.entity.SearchTableRelation;

import java.util.List;

public interface SearchTableRelationDAO extends CBGenericDAO<SearchTableRelation, Long> {

	List<SearchTableRelation> findSearchRelations(List<Long> id);
	List<SearchTableRelation> findAllSearchTableRelations();
}
