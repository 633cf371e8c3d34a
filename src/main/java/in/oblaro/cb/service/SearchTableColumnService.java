/*
 * Declares lookups of search table columns by table id or column name, and an update of a custom
 * field column.
 */
package in.oblaro.cb.service;

import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.model.CustomField;

import java.util.List;

public interface SearchTableColumnService {
  List<Object> findSearchTableColumns(List<Long> ids);

  Long findSearchTableColumnIdByColumnName(Long searchtableId, String columnName);
  
  void updateCBCustomField(CustomField customField);
  
  List<SearchTableColumn> findColumnBySearchTableId(Long searchTableId);
}
