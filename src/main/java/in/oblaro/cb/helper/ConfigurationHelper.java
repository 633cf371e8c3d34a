/*
 * Resolves search tables, columns and join relations by name against loaded configuration,
 * creating and persisting a column or relation through its DAO when the input calls for one that
 * is not stored. getSearchTablesMap builds the table-name index that the other methods take as
 * their map argument. Lookups in that map use the exact key, while column and table names compared
 * against stored rows match in any letter case.
 */
package in.oblaro.cb.helper;

import in.oblaro.cb.dao.SearchTableColumnDAO;
import in.oblaro.cb.dao.SearchTableRelationDAO;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.model.SearchConfigTableDTO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationHelper {
	/**
	 * Keys each table by its database table name; when two tables share a name, the later one in
	 * the list wins.
	 */
	public static Map<String, SearchTable> getSearchTablesMap(List<SearchTable> searchTables) {
		Map<String, SearchTable> map = new HashMap<String, SearchTable>();

		for (SearchTable searchTable : searchTables) {
			map.put(searchTable.getDbTableName(), searchTable);
		}

		return map;
	}

	// Column names containing '#' are virtual fields and get created on the fly.
	public static SearchTableColumn getSearchTableColumn(SearchTableColumnDAO searchTableColumnDAO, String tableName, String columnName, Map<String, SearchTable> map) {
		// tableName must be a key of map, or searchTable is null and the next call that reads it
		// throws NullPointerException.
		SearchTable searchTable = map.get(tableName);
		if (columnName.contains("#")) {
			// Every call with a '#' name builds and persists a fresh STRING column, and no stored
			// column is looked up first. For table "orders" and column "a#b" the display code is
			// "cb.orders.a#b".
			SearchTableColumn searchTableColumn = new SearchTableColumn();
			searchTableColumn.setColumnName(columnName);
			searchTableColumn.setCriteriaPrivilegeLevel("1");
			searchTableColumn.setDataType("STRING");
			searchTableColumn.setDisplayCode("cb." + searchTable.getDbTableName() + "." + columnName);
			searchTableColumn.setSearchTable(searchTable);
			searchTableColumn.setVirtualField("1");
			searchTableColumn.setWhetherOccupied(true);
			searchTableColumn.setWhetherSimpleCatagory(false);
			searchTableColumn.setWhetherStandardMaster(false);
			searchTableColumnDAO.create(searchTableColumn);
			return searchTableColumn;
		} else {
			// Names match in any letter case and the first hit is returned; null means the table
			// has no such column.
			Set<SearchTableColumn> searchTableColumns = searchTable.getSearchTableColumns();
			for (SearchTableColumn searchTableColumn : searchTableColumns) {
				if (searchTableColumn.getColumnName().equalsIgnoreCase(columnName)) {
					return searchTableColumn;
				}
			}
			return null;
		}
	}
	
	/**
	 * Works like the non-virtual branch above but takes no DAO, so no column is ever created here.
	 */
	public static SearchTableColumn getSearchTableColumn(String tableName, String columnName, Map<String, SearchTable> map) {
		SearchTable searchTable = map.get(tableName);
		Set<SearchTableColumn> searchTableColumns = searchTable.getSearchTableColumns();
		for (SearchTableColumn searchTableColumn: searchTableColumns) {
			if (searchTableColumn.getColumnName().equalsIgnoreCase(columnName)) {
				return searchTableColumn;
			}
		}
		return null;
	}

	public static SearchTableRelation getSearchTableRelation(SearchConfigTableDTO searchConfigTableDTO, List<SearchTableRelation> searchTableRelations, SearchTableRelationDAO searchTableRelationDAO, Map<String, SearchTable> searchTablesMap) {
		String fromTableName = searchConfigTableDTO.getJoinClause().getFromTableName();
		String toTableName = searchConfigTableDTO.getJoinClause().getToTableName();
		String relationKey = searchConfigTableDTO.getJoinClause().getRelationKey();
		String joinClauseCondition = searchConfigTableDTO.getJoinClause().getJoinClauseCondition();

		String dbFromTable = null;
		String dbToTable = null;
		String dbJoinClause = null;
		
		// Without an explicit condition, a relation matches when it joins the two tables in either
		// direction and its join clause contains relationKey as a substring. A request from A to B
		// therefore also accepts a stored B-to-A relation. The first match wins, and when none
		// matches the method returns null at its end.
		if (joinClauseCondition == null) {
			for (SearchTableRelation searchTableRelation : searchTableRelations) {
				dbFromTable = searchTableRelation.getSearchTableByFromTableId().getDbTableName();
				dbToTable = searchTableRelation.getSearchTableByToTableId().getDbTableName();
				dbJoinClause = searchTableRelation.getJoinClause();
				if ((dbFromTable.equalsIgnoreCase(fromTableName) && dbToTable.equalsIgnoreCase(toTableName) || 
						(dbToTable.equalsIgnoreCase(fromTableName) && dbFromTable.equalsIgnoreCase(toTableName)) 
						) 
						&& dbJoinClause.contains(relationKey)) {
					return searchTableRelation;
				}
			}

		} else {
			for (SearchTableRelation searchTableRelation : searchTableRelations) {
				dbFromTable = searchTableRelation.getSearchTableByFromTableId().getDbTableName();
				dbToTable = searchTableRelation.getSearchTableByToTableId().getDbTableName();
				dbJoinClause = searchTableRelation.getJoinClause();
				// With a condition, the stored join clause must equal it exactly, including letter
				// case, while table names still match in any case and in either direction.
				if ((dbFromTable.equalsIgnoreCase(fromTableName) && dbToTable.equalsIgnoreCase(toTableName) || 
						(dbToTable.equalsIgnoreCase(fromTableName) && dbFromTable.equalsIgnoreCase(toTableName)) 
						) 
						&& dbJoinClause.equals(joinClauseCondition)) {
					return searchTableRelation;
				}
			}

			// No relation matched, or the list was empty: a new relation is created. It takes its
			// tables from searchTablesMap, so unknown names leave null ends on the persisted row.
			SearchTableRelation dbSearchTableRelation = new SearchTableRelation();
			SearchTable from = searchTablesMap.get(fromTableName);
			SearchTable to = searchTablesMap.get(toTableName);
			dbSearchTableRelation.setSearchTableByFromTableId(from);
			dbSearchTableRelation.setSearchTableByToTableId(to);
			// The new relation is returned but not appended to searchTableRelations.
			dbSearchTableRelation.setJoinClause(joinClauseCondition);
			searchTableRelationDAO.create(dbSearchTableRelation);
			return dbSearchTableRelation;
		}
		return null;
	}

	private static String toLowerCase(String tableName) {
		if (tableName != null) {
			return tableName.toLowerCase();
		}
		return tableName;
	}
}
