/*
 * Spring service that passes custom category entities straight to
 * SearchTableColumnCustomCategoryDAO, each call in a transaction that joins the caller's.
 */
package in.oblaro.cb.service.impl;

import in.oblaro.cb.dao.SearchTableColumnCustomCategoryDAO;
import in.oblaro.cb.entity.SearchTableColumnCustomCategory;
import in.oblaro.cb.service.SearchTableColumnCustomCategoryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("searchTableColumnCustomCategoryService")
public class SearchTableColumnCustomCategoryServiceImpl implements SearchTableColumnCustomCategoryService {
	
	@Autowired
	SearchTableColumnCustomCategoryDAO searchTableColumnCustomCategoryDAO;

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void saveCustomCategory(SearchTableColumnCustomCategory columnCustomCategory) {
		searchTableColumnCustomCategoryDAO.create(columnCustomCategory);
	}
	
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void updateCustomCategory(SearchTableColumnCustomCategory columnCustomCategory) {
		searchTableColumnCustomCategoryDAO.update(columnCustomCategory);
	}

	/**
	 * Returns everything from the DAO's findAll in a read-only transaction, with no filtering by
	 * type in this layer.
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
	public List<SearchTableColumnCustomCategory> findAllUserTypeCategory() {
		return searchTableColumnCustomCategoryDAO.findAll();
	}

}
