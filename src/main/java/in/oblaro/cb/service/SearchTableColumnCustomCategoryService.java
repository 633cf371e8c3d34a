/*
 * Declares saving, updating and listing of custom categories for search table columns.
 */
package in.oblaro.cb.service;

import in.oblaro.cb.entity.SearchTableColumnCustomCategory;

import java.util.List;

public interface SearchTableColumnCustomCategoryService {
	
	void saveCustomCategory(SearchTableColumnCustomCategory columnCustomCategory);
	
	void updateCustomCategory(SearchTableColumnCustomCategory columnCustomCategory);
	
	/**
	 * The implementation returns all stored categories, with no filtering by type.
	 */
	List<SearchTableColumnCustomCategory> findAllUserTypeCategory();

}
