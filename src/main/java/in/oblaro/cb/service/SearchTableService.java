/*
 * Declares lookups of a search table by its table name.
 */
package in.oblaro.cb.service;

import in.oblaro.cb.entity.SearchTable;

public interface SearchTableService {

  SearchTable findSearchtableId(String searchtablname);

  Long findSearchTableIdByTableName(String tableName);

}
