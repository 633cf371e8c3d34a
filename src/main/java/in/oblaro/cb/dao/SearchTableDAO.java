/*
 * Data-access contract for search tables, adding lookups of a table or its id by table name and a
 * full listing.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.entity.SearchTable;

import java.util.List;

public interface SearchTableDAO extends CBGenericDAO<SearchTable, Long> {

	SearchTable findSearchTableId(String tableName);
	List<SearchTable> findAllSearchTables();
	public Long findSearchTableIdByTableName(String tableName);

}
