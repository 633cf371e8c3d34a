/*
 * Spring service that resolves search tables by name through SearchTableDAO.
 */
package in.oblaro.cb.service.impl;

import in.oblaro.cb.dao.SearchTableDAO;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.service.SearchTableService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("searchTableService")
public class SearchTableServiceImpl implements SearchTableService {

  @Autowired
  SearchTableDAO searchTableDAO;

  /**
   * Returns the whole SearchTable entity that the DAO's findSearchTableId gives back, not only an
   * id, in a read-write transaction.
   */
  @Override
  @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
  public SearchTable findSearchtableId(String searchtablename) {
    return searchTableDAO.findSearchTableId(searchtablename);
  }

  /**
   * Returns only the id for a table name, in a read-only transaction.
   */
  @Override
  @Transactional(readOnly = true, propagation = Propagation.REQUIRED)
  public Long findSearchTableIdByTableName(String tableName) {
    return searchTableDAO.findSearchTableIdByTableName(tableName);
  }

}
