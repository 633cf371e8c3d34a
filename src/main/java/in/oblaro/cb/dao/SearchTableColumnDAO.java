/*
 * Data-access contract for search table columns. It adds batch lookup by ids, listing by owning
 * table, resolving a column id from a table id and column name, and updating from a custom field.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.model.CustomField;

import java.util.List;

public interface SearchTableColumnDAO extends CBGenericDAO<SearchTableColumn, Long> {

	List<SearchTableColumn> findSearchTableColumns(List<Long> ids);
	public Long findSearchTableColumnIdByColumnName(Long tableId, String columnName);
	public void updateCBCustomField(CustomField customField);
	List<SearchTableColumn> findBySearchTableId(Long tableId);

}
