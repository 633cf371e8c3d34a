/*
 * Builds a new SearchTable entity and its column entities from an SQL view description. Each
 * column gets fixed defaults and a display code derived from the view name.
 */
package in.oblaro.cb.helper;

import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.model.SQLViewColumnDTO;
import in.oblaro.cb.model.SQLViewDTO;

import java.util.HashSet;
import java.util.Set;

public class ViewDTOToEntityConvertor {

	public SearchTable convertSQLViewDTOToSearchTable(SQLViewDTO sqlViewDTO) {
		SearchTable searchTable = new SearchTable();
		searchTable.setDbTableName(sqlViewDTO.getViewName());
		// Display codes get the prefix cb. plus the view name. For a view named orders the table
		// gets cb.orders, and a column with display code amount gets cb.orders.amount.
		searchTable.setI18nDisplayCode("cb." + sqlViewDTO.getViewName());
		Set<SearchTableColumn> searchTableColumns = new HashSet<>();
		// viewColumns must be non-null, or this loop throws NullPointerException. Each column
		// points back to the new table, so both sides of the link are set.
		for (SQLViewColumnDTO sqlViewColumnDTO : sqlViewDTO.getViewColumns()) {
			SearchTableColumn searchTableColumn = covertSQLViewColumnDTOToSearchTableColumn(sqlViewColumnDTO);
			searchTableColumn.setDisplayCode("cb." + sqlViewDTO.getViewName() +"." + sqlViewColumnDTO.getDisplayCode());
			searchTableColumn.setSearchTable(searchTable);
			searchTableColumn.setWhetherOccupied(true);
			searchTableColumn.setWhetherSimpleCatagory(false);
			searchTableColumn.setWhetherStandardMaster(false);
			searchTableColumns.add(searchTableColumn);
		}
		searchTable.setSearchTableColumns(searchTableColumns);
		return searchTable;
	}

	private SearchTableColumn covertSQLViewColumnDTOToSearchTableColumn(SQLViewColumnDTO sqlViewColumnDTO) {
		SearchTableColumn searchTableColumn = new SearchTableColumn();
		searchTableColumn.setColumnName(sqlViewColumnDTO.getColumnName());
		// Every column gets the string "0" for privilege level and for virtual field.
		searchTableColumn.setCriteriaPrivilegeLevel("0");
		searchTableColumn.setDataType(sqlViewColumnDTO.getDataType());
		searchTableColumn.setVirtualField("0");
		return searchTableColumn;

	}

}
