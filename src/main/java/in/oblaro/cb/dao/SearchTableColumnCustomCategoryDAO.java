/*
 * Data-access contract for search table column custom categories. It adds no methods of its own.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.entity.SearchTableColumnCustomCategory;

public interface SearchTableColumnCustomCategoryDAO extends CBGenericDAO<SearchTableColumnCustomCategory, Long> {

}
