/*
 * Turns an imported configuration DTO into new SearchConfig entities, with each part pointing back
 * to the config; nothing is persisted here. The table tree converts depth-first, and each table is
 * registered by alias in the map shared with the inherited view convertor. Result views, basic
 * search configs and default criterias then look their tables up in that map by alias and their
 * columns up through ConfigurationHelper. Db tables come from the caller's searchTablesMap, and
 * existing relations from searchTableRelations.
 */
package in.oblaro.cb.helper;

import in.oblaro.cb.dao.SearchTableColumnDAO;
import in.oblaro.cb.dao.SearchTableRelationDAO;
import in.oblaro.cb.entity.BasicSearchConfig;
import in.oblaro.cb.entity.BasicSearchConfigParam;
import in.oblaro.cb.entity.DefaultSearchCriterias;
import in.oblaro.cb.entity.SearchConfig;
import in.oblaro.cb.entity.SearchConfigTable;
import in.oblaro.cb.entity.SearchResultView;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.model.BasicSearchConfigDTO;
import in.oblaro.cb.model.BasicSearchConfigParamsDTO;
import in.oblaro.cb.model.DefaultSearchCriteriasDTO;
import in.oblaro.cb.model.SearchConfigDTO;
import in.oblaro.cb.model.SearchConfigTableDTO;
import in.oblaro.cb.model.SearchResultViewDTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds a new SearchConfig entity graph from a configuration DTO: its table tree, result views,
 * basic search configs and default criterias. The alias map starts empty and is filled as the
 * tables convert, so views and criterias resolve their tables by alias afterwards.
 */
public class DTOToEntityConvertor extends SearchResultViewDTOToEntityConvertor {

	/**
	 * Each instance gets its own empty alias map, but the map is never cleared between calls. A
	 * second conversion on the same instance can still resolve aliases left by the first, unless a
	 * new table reuses the alias.
	 */
	public DTOToEntityConvertor(Map<String, SearchTable> searchTablesMap, List<SearchTableRelation> searchTableRelations,
			SearchTableRelationDAO searchTableRelationDAO, SearchTableColumnDAO searchTableColumnDAO) {
		super(searchTablesMap, searchTableRelations, searchTableRelationDAO, searchTableColumnDAO,
				new HashMap<String, SearchConfigTable>());
	}

	/**
	 * Tables convert first, then views, then basic configs and default criterias. The default view
	 * is the one whose defaultView is 1, or else the first one.
	 */
	public SearchConfig convertSearchConfigDTOToSearchConfig(SearchConfigDTO searchConfigDTO) {
		SearchConfig searchConfig = new SearchConfig();
		searchConfig.setConfigCode(searchConfigDTO.getConfigCode());

		// Passing null as parent marks the root. Every later lookup by alias reads the map this
		// call fills, so moving any loop above it would leave those lookups without their tables.
		rootSearchConfigTable = convertSearchConfigTableDTO(searchConfigDTO.getSearchConfigTable(), null, searchConfig);
		searchConfig.setSearchConfigurationTable(rootSearchConfigTable);

		// defaultSearchResultView is instance state, and resetting it keeps a default chosen in an
		// earlier call on this convertor from being reused for this config.
		defaultSearchResultView = null;
		SearchResultView firstSearchResultView = null;
		if (searchConfigDTO.getSearchResultViews() != null) {
			for (SearchResultViewDTO searchResultViewDTO : searchConfigDTO.getSearchResultViews()) {
				SearchResultView searchResultView = convertSearchResultViewDTOToSearchResultView(searchResultViewDTO);
				searchResultView.setSearchConfiguration(searchConfig);
				searchConfig.getSearchResultViews().add(searchResultView);
				if (firstSearchResultView == null) {
					firstSearchResultView = searchResultView;
				}
				// Long.valueOf(1L).equals is null-safe, so a view with no defaultView, or any
				// value but 1, is skipped. Only the first match counts: views A (0), B (1), C (1)
				// give B, and if none holds 1 the fallback is A.
				if (defaultSearchResultView == null && Long.valueOf(1L).equals(searchResultViewDTO.getDefaultView())) {
					defaultSearchResultView = searchResultView;
				}
			}
		}
		// With no views, or a null list, both candidates stay null and the config gets no default
		// view.
		searchConfig.setSearchResultView(defaultSearchResultView != null ? defaultSearchResultView : firstSearchResultView);

		if (searchConfigDTO.getBasicSearchConfigs() != null) {
			for (BasicSearchConfigDTO basicSearchConfigDTO : searchConfigDTO.getBasicSearchConfigs()) {
				searchConfig.getBasicSearchConfigurations().add(convertBasicSearchConfigDTO(basicSearchConfigDTO, searchConfig));
			}
		}

		if (searchConfigDTO.getDefaultSearchCriterias() != null) {
			for (DefaultSearchCriteriasDTO defaultSearchCriteriasDTO : searchConfigDTO.getDefaultSearchCriterias()) {
				DefaultSearchCriterias defaultSearchCriterias = new DefaultSearchCriterias();
				SearchConfigTable searchConfigTable = searchConfigTablesMap.get(defaultSearchCriteriasDTO.getSearchConfigTableAlias());
				defaultSearchCriterias.setSearchConfig(searchConfig);
				defaultSearchCriterias.setSearchConfigTable(searchConfigTable);
				defaultSearchCriterias.setSearchTableColumn(findConfigTableColumn(searchConfigTable,
						defaultSearchCriteriasDTO.getSearchTableColumnName()));
				// The operator is resolved by name through the saved-search convertor's static
				// lookup, the same one used for basic search params below.
				defaultSearchCriterias.setSearchCriteriaOperator(
						SavedSearchDTOToEntityConvertor.findSearchCriteriaOperator(defaultSearchCriteriasDTO.getSearchCriteriaOperatorName()));
				defaultSearchCriterias.setCriteriaName(defaultSearchCriteriasDTO.getCriteriaName());
				defaultSearchCriterias.setOperandValue(defaultSearchCriteriasDTO.getOperandValue());
				searchConfig.getDefaultSearchCriterias().add(defaultSearchCriterias);
			}
		}
		return searchConfig;
	}

	/**
	 * Converts a table and, recursively, its children. Only a table with a joinClause gets a
	 * relation; the root has none.
	 */
	private SearchConfigTable convertSearchConfigTableDTO(SearchConfigTableDTO searchConfigTableDTO,
			SearchConfigTable parentSearchConfigTable, SearchConfig searchConfig) {
		SearchConfigTable searchConfigTable = new SearchConfigTable();
		// Looks the db table up by tableName; an unknown name leaves the table reference null
		// rather than failing here.
		searchConfigTable.setSearchTableBySearchTableId(searchTablesMap.get(searchConfigTableDTO.getTableName()));
		// ConfigurationHelper resolves the relation from the join clause, the known relations list
		// and searchTableRelationDAO.
		if (searchConfigTableDTO.getJoinClause() != null) {
			searchConfigTable.setSearchTableRelation(ConfigurationHelper.getSearchTableRelation(searchConfigTableDTO,
					searchTableRelations, searchTableRelationDAO, searchTablesMap));
		}
		// Null only for the root, since the top call passes no parent.
		searchConfigTable.setSearchConfigurationTable(parentSearchConfigTable);
		searchConfigTable.setAlias(searchConfigTableDTO.getAlias());
		searchConfigTable.setDisplayCode(searchConfigTableDTO.getDisplayCode());
		searchConfigTable.setDisplayOrder(searchConfigTableDTO.getDisplayOrder());
		searchConfigTable.setJoinType(searchConfigTableDTO.getJoinType());
		searchConfigTable.setIsSubQuery(searchConfigTableDTO.getIsSubQuery());
		// A missing flag is stored as false rather than null.
		searchConfigTable.setAvailableForCriteriaSearch(searchConfigTableDTO.getAvailableForCriteriaSearch() != null
				? searchConfigTableDTO.getAvailableForCriteriaSearch() : false);
		searchConfigTable.setSearchConfiguration(searchConfig);

		// The table is registered before its children recurse, so the map fills in pre-order. A
		// duplicate alias replaces the earlier entry in the map, while the earlier table is still
		// added to the config.
		searchConfigTablesMap.put(searchConfigTable.getAlias(), searchConfigTable);
		searchConfig.getSearchConfigurationTables().add(searchConfigTable);

		// Null or empty child lists end the recursion. Children convert in list order, each with
		// this table as parent.
		if (searchConfigTableDTO.getChildSearchConfigTables() != null) {
			for (SearchConfigTableDTO childSearchConfigTableDTO : searchConfigTableDTO.getChildSearchConfigTables()) {
				convertSearchConfigTableDTO(childSearchConfigTableDTO, searchConfigTable, searchConfig);
			}
		}
		return searchConfigTable;
	}

	private BasicSearchConfig convertBasicSearchConfigDTO(BasicSearchConfigDTO basicSearchConfigDTO, SearchConfig searchConfig) {
		BasicSearchConfig basicSearchConfig = new BasicSearchConfig();
		basicSearchConfig.setSearchConfiguration(searchConfig);
		basicSearchConfig.setConfigCode(basicSearchConfigDTO.getConfigCode());
		// The config always gets a set, empty when the DTO lists no params, never null.
		Set<BasicSearchConfigParam> basicSearchConfigParams = new HashSet<>();
		if (basicSearchConfigDTO.getBasicSearchConfigParams() != null) {
			for (BasicSearchConfigParamsDTO paramsDTO : basicSearchConfigDTO.getBasicSearchConfigParams()) {
				BasicSearchConfigParam basicSearchConfigParam = new BasicSearchConfigParam();
				SearchConfigTable searchConfigTable = searchConfigTablesMap.get(paramsDTO.getSearchConfigTableAlias());
				basicSearchConfigParam.setBasicSearchConfig(basicSearchConfig);
				basicSearchConfigParam.setSearchConfigurationTable(searchConfigTable);
				basicSearchConfigParam.setSearchTableColumn(findConfigTableColumn(searchConfigTable,
						paramsDTO.getSearchTableColumnName()));
				basicSearchConfigParam.setSearchCriteriaOperator(
						SavedSearchDTOToEntityConvertor.findSearchCriteriaOperator(paramsDTO.getSearchCriteriaOperatorName()));
				basicSearchConfigParam.setParamCode(paramsDTO.getParamCode());
				basicSearchConfigParam.setLogicalGroupName(paramsDTO.getLogicalGroupName());
				basicSearchConfigParams.add(basicSearchConfigParam);
			}
		}
		basicSearchConfig.setBasicSearchConfigParams(basicSearchConfigParams);
		return basicSearchConfig;
	}

	/**
	 * The column of the config table's db table; an unknown alias throws NullPointerException.
	 */
	private SearchTableColumn findConfigTableColumn(SearchConfigTable searchConfigTable, String columnName) {
		// Goes from the config table to its SearchTable and then to that table's db table name, so
		// the column must belong to that db table in searchTablesMap. A config table whose
		// tableName was unknown has no SearchTable and fails here too.
		return ConfigurationHelper.getSearchTableColumn(searchConfigTable.getSearchTableBySearchTableId().getDbTableName(),
				columnName, searchTablesMap);
	}

	/**
	 * On this import path a result column named with '#' is a virtual column and is created.
	 */
	@Override
	protected SearchTableColumn findSearchTableColumn(String tableName, String columnName) {
		// Uses the ConfigurationHelper overload that takes the column DAO, unlike
		// findConfigTableColumn, which criteria and basic params go through.
		return ConfigurationHelper.getSearchTableColumn(searchTableColumnDAO, tableName, columnName, searchTablesMap);
	}

}
