/*
 * Indexes saved-search configuration by its codes so that conversions can resolve configs, result
 * views and config tables by code. buildSearchConfigTablesMap produces the two-level map that
 * findSearchConfigTable reads, and findSearchTableColumn then searches the table found there. In
 * each map, a later entry with a repeated key replaces the earlier one.
 */
package in.oblaro.cb.helper;

import in.oblaro.cb.entity.SearchConfig;
import in.oblaro.cb.entity.SearchConfigTable;
import in.oblaro.cb.entity.SearchResultView;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableColumn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SavedSearchConfigurationHelper {
	public static Map<String, SearchConfig> buildSearchConfigMap(List<SearchConfig> searchConfigs) {
		Map<String, SearchConfig> searchConfigMap = new HashMap<String, SearchConfig>();
		for (SearchConfig searchConfig : searchConfigs) {
			searchConfigMap.put(searchConfig.getConfigCode(), searchConfig);
		}
		return searchConfigMap;
	}
	
	public static Map<String, SearchResultView> buildSearchResultViewMap(List<SearchResultView> searchResultViews) {
		Map<String, SearchResultView> searchResultViewMap = new HashMap<String, SearchResultView>();
		for (SearchResultView searchResultView : searchResultViews) {
			searchResultViewMap.put(searchResultView.getViewCode(), searchResultView);
		}
		return searchResultViewMap;
	}
	
	
	/**
	 * The outer map is keyed by config code, and each config gets its own inner map even when it
	 * has no tables; alias "o" on table "orders" is stored under "o#orders".
	 */
	public static Map<String, Map<String, SearchConfigTable>> buildSearchConfigTablesMap(List<SearchConfig> searchConfigs) {
		// Key will be Alias#Table name
		Map<String, Map<String, SearchConfigTable>> searchConfigTablesMap = new HashMap<String, Map<String, SearchConfigTable>>();
		
		for (SearchConfig searchConfig: searchConfigs) {
			Set<SearchConfigTable> searchConfigTables = searchConfig.getSearchConfigurationTables();
			Map<String, SearchConfigTable> searchConfigTableMap = new HashMap<String, SearchConfigTable>();
			
			for (SearchConfigTable searchConfigTable: searchConfigTables) {
				searchConfigTableMap.put(searchConfigTable.getAlias() + "#" + searchConfigTable.getSearchTableBySearchTableId().getDbTableName(), searchConfigTable);
			}
			searchConfigTablesMap.put(searchConfig.getConfigCode(), searchConfigTableMap);
		}
		return searchConfigTablesMap;
	}
	
	/**
	 * tableName must be the composite alias#table key, not a bare table name. An unknown
	 * configCode gives a null inner map and throws NullPointerException, while an unknown key
	 * returns null.
	 */
	public static SearchConfigTable findSearchConfigTable(String configCode, String tableName, Map<String, Map<String, SearchConfigTable>> searchConfigTablesMap) {
		Map<String, SearchConfigTable> searchConfigTableMap = searchConfigTablesMap.get(configCode);
		return searchConfigTableMap.get(tableName);
	}
	
	/**
	 * The column name matches in any letter case, as in ConfigurationHelper; null is returned
	 * when none matches.
	 */
	public static SearchTableColumn findSearchTableColumn(SearchConfigTable searchConfigTable, String columnName) {
		// searchConfigTable must not be null, since its table is read first.
		SearchTable searchTable = searchConfigTable.getSearchTableBySearchTableId();
		Set<SearchTableColumn> searchTableColumns = searchTable.getSearchTableColumns();
		for (SearchTableColumn searchTableColumn: searchTableColumns) {
			if (columnName.equalsIgnoreCase(searchTableColumn.getColumnName())) {
				return searchTableColumn;
			}
		}
		return null;
	}
}
