/*
 * Spring service for search table columns that forwards lookups and the custom field update to
 * SearchTableColumnDAO, each in a transaction that joins the caller's.
 */
package in.oblaro.cb.service.impl;

import in.oblaro.cb.dao.SearchTableColumnDAO;
import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.model.CustomField;
import in.oblaro.cb.service.SearchTableColumnService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("searchTableColumnService")
public class SearchTableColumnServiceImpl implements SearchTableColumnService {
  @Autowired
  SearchTableColumnDAO searchTableColumnDAO;

  @Override
  @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
  public List<Object> findSearchTableColumns(List<Long> ids) {
    return null;
  }

  /**
   * Read-only: resolves a column id from a table id and a column name; what comes back when
   * nothing matches is left to the DAO.
   */
  @Override
  @Transactional(readOnly = true, propagation = Propagation.REQUIRED)
  public Long findSearchTableColumnIdByColumnName(Long searchTableId, String columnName) {
    return searchTableColumnDAO.findSearchTableColumnIdByColumnName(searchTableId, columnName);
  }

  /**
   * Writes through the DAO's updateCBCustomField in a read-write transaction, so the change
   * commits with the caller's transaction or with its own.
   */
  @Override
  @Transactional(readOnly = false, propagation = Propagation.REQUIRED)
  public void updateCBCustomField(CustomField customField) {
	  searchTableColumnDAO.updateCBCustomField(customField);
  }

/**
 * Returns the DAO's columns for one search table id, in a read-only transaction.
 */
@Override
@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
public List<SearchTableColumn> findColumnBySearchTableId(Long searchTableId) {
	return searchTableColumnDAO.findBySearchTableId(searchTableId);
}

}
