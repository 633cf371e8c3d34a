/*
 * Spring repository bean named searchTableColumnCustomCategoryDAO. It binds the generic DAO
 * implementation to the SearchTableColumnCustomCategory entity and adds no queries of its own.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.SearchTableColumnCustomCategoryDAO;
import in.oblaro.cb.entity.SearchTableColumnCustomCategory;

import org.springframework.stereotype.Repository;

@Repository("searchTableColumnCustomCategoryDAO")
public class SearchTableColumnCustomCategoryDAOImpl extends CBGenericDAOImpl<SearchTableColumnCustomCategory, Long>
		implements SearchTableColumnCustomCategoryDAO {

	public SearchTableColumnCustomCategoryDAOImpl() {
		super(SearchTableColumnCustomCategory.class);
	}
}
