/*
 * Builds a SearchResultView entity graph from a SearchResultViewDTO: columns, SQL groups with
 * their group-by entries, sort entries, and optional aggregation and formatter settings. The DTO
 * refers to other parts by plain strings, and these are resolved through instance maps that fill
 * as conversion proceeds. Columns are converted first and indexed by result key, then groups are
 * converted and indexed by name, then fillSearchTableColumns attaches table columns and groups,
 * and sorts come last. This order matters, because group-by and sort entries look up columns by
 * result key and columns look up groups by name. Config tables come from an alias-keyed map given
 * to the constructor, and table columns are found through the overridable findSearchTableColumn.
 */
package in.oblaro.cb.helper;

import in.oblaro.cb.dao.SearchTableColumnDAO;
import in.oblaro.cb.dao.SearchTableRelationDAO;
import in.oblaro.cb.entity.SearchAggregationColumn;
import in.oblaro.cb.entity.SearchConfigTable;
import in.oblaro.cb.entity.SearchResultFormatterParams;
import in.oblaro.cb.entity.SearchResultView;
import in.oblaro.cb.entity.SearchResultViewColumn;
import in.oblaro.cb.entity.SearchResultViewSort;
import in.oblaro.cb.entity.SearchSQLGroup;
import in.oblaro.cb.entity.SearchSQLGroupBy;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.model.SearchAggregateColumnDTO;
import in.oblaro.cb.model.SearchResultFormatterParamsDTO;
import in.oblaro.cb.model.SearchResultViewColumnDTO;
import in.oblaro.cb.model.SearchResultViewDTO;
import in.oblaro.cb.model.SearchResultViewSortDTO;
import in.oblaro.cb.model.SearchSQLGroupByDTO;
import in.oblaro.cb.model.SearchSQLGroupDTO;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchResultViewDTOToEntityConvertor {
	SearchTableRelationDAO searchTableRelationDAO;
	SearchTableColumnDAO searchTableColumnDAO;
	Map<String, SearchTable> searchTablesMap;
	List<SearchTableRelation> searchTableRelations;

	/**
	 * Config tables keyed by alias. The constructor replaces this empty map with the caller's map,
	 * which column conversion reads.
	 */
	Map<String, SearchConfigTable> searchConfigTablesMap = new HashMap<>();
	/**
	 * Filled during column conversion and keyed by result key, then read by group-by and sort
	 * conversion. Nothing here clears it, so entries from an earlier call on the same instance
	 * remain, and a repeated result key keeps the last column.
	 */
	Map<String, SearchResultViewColumn> searchResultViewColumnMap = new HashMap<>();

	/**
	 * Groups keyed by group name, filled before fillSearchTableColumns runs so that columns can be
	 * linked to their group.
	 */
	Map<String, SearchSQLGroup> searchSQLGroupMap = new HashMap<>();
	SearchConfigTable rootSearchConfigTable = new SearchConfigTable();

	SearchResultView defaultSearchResultView = new SearchResultView();

	public SearchResultViewDTOToEntityConvertor(Map<String, SearchTable> searchTablesMap,
			List<SearchTableRelation> searchTableRelations, SearchTableRelationDAO searchTableRelationDAO,
			SearchTableColumnDAO searchTableColumnDAO, Map<String, SearchConfigTable> searchConfigTablesMap) {
		this.searchTablesMap = searchTablesMap;
		this.searchTableRelations = searchTableRelations;
		this.searchTableRelationDAO = searchTableRelationDAO;
		this.searchTableColumnDAO = searchTableColumnDAO;
		this.searchConfigTablesMap = searchConfigTablesMap;

	}

	public SearchResultView convertSearchResultViewDTOToEntity(SearchResultViewDTO searchResultViewDTO) {

		return convertSearchResultViewDTOToSearchResultView(searchResultViewDTO);
	}

	/**
	 * Column conversion must come before group and sort conversion, because those two resolve
	 * column references only through searchResultViewColumnMap.
	 */
	public SearchResultView convertSearchResultViewDTOToSearchResultView(SearchResultViewDTO searchResultViewDTO) {
		SearchResultView searchResultView = new SearchResultView();
		searchResultView.setViewCode(searchResultViewDTO.getViewCode());

		Set<SearchResultViewColumn> searchResultViewColumns = new HashSet<>();

		List<SearchResultViewColumnDTO> searchResultViewColumnsDTO = searchResultViewDTO.getSearchResultViewColumns();

		// The DTO column list must be non-null, because it is iterated with no check, unlike the
		// group and sort lists.
		for (SearchResultViewColumnDTO searchResultViewColumnDTO : searchResultViewColumnsDTO) {

			SearchResultViewColumn searchResultViewColumn = convertSearchResultViewColumnDTOToSearchResultViewColumn(
					searchResultViewColumnDTO, searchResultView);
			searchResultViewColumn.setSearchResultView(searchResultView);
			searchResultViewColumns.add(searchResultViewColumn);
			searchResultViewColumnMap.put(searchResultViewColumn.getResultKey(), searchResultViewColumn);

		}

		Set<SearchSQLGroup> searchSQLGroups = new HashSet<>();

		List<SearchSQLGroupDTO> searchSQLGroupDTOs = searchResultViewDTO.getSearchSQLGroups();

		// A null group list skips grouping entirely. Groups whose name is empty come back null and
		// are dropped.
		if (searchSQLGroupDTOs != null) {
			for (SearchSQLGroupDTO searchSQLGroupDTO : searchSQLGroupDTOs) {
				SearchSQLGroup searchSQLGroup = converSearchSQLGroupDTOtoSearchSQLGroup(searchSQLGroupDTO);
				if (searchSQLGroup != null) {
					searchSQLGroup.setSearchResultView(searchResultView);
					searchSQLGroups.add(searchSQLGroup);
					searchSQLGroupMap.put(searchSQLGroup.getGroupName(), searchSQLGroup);
				}
			}

			// The view's group set is assigned only when at least one group survived, so an
			// all-empty list leaves it at the entity's default.
			if (searchSQLGroups.size() > 0) {
				searchResultView.setSearchSQLGroups(searchSQLGroups);
			}

		}

		// This runs after the group loop, because fillSearchTableColumns reads searchSQLGroupMap
		// to attach each column's group.
		searchResultView.setSearchResultViewColumns(fillSearchTableColumns(searchResultViewColumns, searchResultViewColumnsDTO));

		Set<SearchResultViewSort> searchResultViewSorts = new HashSet<>();
		List<SearchResultViewSortDTO> searchResultViewSortDTOs = searchResultViewDTO.getSearchResultViewSorts();
		// Sorts are set only for a non-null list; an empty list yields an empty set.
		if (searchResultViewSortDTOs != null) {
			for (SearchResultViewSortDTO searchResultViewSortDTO : searchResultViewSortDTOs) {
				SearchResultViewSort searchResultViewSort = convertSearchResultViewSortDTOtoSearchResultViewSort(
						searchResultViewSortDTO);
				searchResultViewSort.setSearchResultView(searchResultView);
				searchResultViewSorts.add(searchResultViewSort);
			}
			searchResultView.setSearchResultViewSorts(searchResultViewSorts);
		}

		return searchResultView;
	}

	private SearchResultViewSort convertSearchResultViewSortDTOtoSearchResultViewSort(
			SearchResultViewSortDTO searchResultViewSortDTO) {
		SearchResultViewSort searchResultViewSort = new SearchResultViewSort();
		searchResultViewSort.setSortOrder(searchResultViewSortDTO.getSortOrder());
		searchResultViewSort.setSortSequence(searchResultViewSortDTO.getSortSequence());
		// The sort names its column by result key. A key with no converted column leaves the
		// sort's column null.
		searchResultViewSort.setSearchResultViewColumn(
				searchResultViewColumnMap.get(searchResultViewSortDTO.getSearchResultViewColumn()));
		return searchResultViewSort;
	}

	private SearchSQLGroup converSearchSQLGroupDTOtoSearchSQLGroup(SearchSQLGroupDTO searchSQLGroupDTO) {
		// An empty group name produces no group, and a null name throws NullPointerException here.
		if (!searchSQLGroupDTO.getGroupName().equals("")) {
			SearchSQLGroup sqlGroup = new SearchSQLGroup();
			sqlGroup.setId(null);
			sqlGroup.setGroupName(searchSQLGroupDTO.getGroupName());
			sqlGroup.setOrder(searchSQLGroupDTO.getGroupOrder());

			Set<SearchSQLGroupBy> searchSQLGroupBies = new HashSet<>();
			List<SearchSQLGroupByDTO> searchSQLGroupByDTOs = searchSQLGroupDTO.getSearchSQLGroupBies();
			// Each group-by entry resolves its column from searchResultViewColumnMap, so columns
			// must already be converted. The group-by list must be non-null.
			for (SearchSQLGroupByDTO searchSQLGroupByDTO : searchSQLGroupByDTOs) {
				SearchSQLGroupBy searchSQLGroupBy = convertSearchSQLGroupByDTOToSearchSQLGroupBy(searchSQLGroupByDTO);
				searchSQLGroupBy.setSearchSQLGroup(sqlGroup);
				searchSQLGroupBies.add(searchSQLGroupBy);
			}

			sqlGroup.setSearchSQLGroupBies(searchSQLGroupBies);
			return sqlGroup;
		}

		return null;
	}

	private SearchSQLGroupBy convertSearchSQLGroupByDTOToSearchSQLGroupBy(
			SearchSQLGroupByDTO searchSQLGroupByDTO) {
		SearchSQLGroupBy searchSQLGroupBy = new SearchSQLGroupBy();
		searchSQLGroupBy.setId(null);
		searchSQLGroupBy.setOrder(searchSQLGroupByDTO.getGroupByOrder());
		searchSQLGroupBy.setSearchResultViewColumn(
				searchResultViewColumnMap.get(searchSQLGroupByDTO.getSearchResultViewColumn()));
		return searchSQLGroupBy;
	}

	/**
	 * Completes each converted column by matching it back to its DTO through the result key. The
	 * DTO gives the column name, and the column's config table gives the database table;
	 * findSearchTableColumn combines the two. The DTO also gives the group name, which is looked
	 * up in searchSQLGroupMap. The returned set holds the same column objects, now filled in.
	 */
	private Set<SearchResultViewColumn> fillSearchTableColumns(Set<SearchResultViewColumn> searchResultViewColumns,
			List<SearchResultViewColumnDTO> searchResultViewColumnsDTO) {
		Set<SearchResultViewColumn> filledSearchResultViewColumns = new HashSet<>();
		for (SearchResultViewColumn searchResultViewColumn : searchResultViewColumns) {
			String columnName = findColumnName(searchResultViewColumn.getResultKey(), searchResultViewColumnsDTO);
			// A column whose config-table alias was missing from searchConfigTablesMap has a null
			// config table here, which throws NullPointerException.
			String tableName = searchResultViewColumn.getSearchConfigurationTable().getSearchTableBySearchTableId()
					.getDbTableName();
			SearchTableColumn searchTableColumn = findSearchTableColumn(tableName, columnName);
			searchResultViewColumn.setSearchTableColumn(searchTableColumn);

			String groupName = findGroupName(searchResultViewColumn.getResultKey(), searchResultViewColumnsDTO);
			// A null or empty group name leaves the column ungrouped. A name with no converted
			// group sets a null group.
			if (groupName != null && !groupName.equals("")) {
				searchResultViewColumn.setSearchSQLGroup(searchSQLGroupMap.get(groupName));
			}
			filledSearchResultViewColumns.add(searchResultViewColumn);
		}
		return filledSearchResultViewColumns;
	}

	/**
	 * The plain lookup by table and column name; DTOToEntityConvertor overrides it to create '#'
	 * virtual columns.
	 */
	protected SearchTableColumn findSearchTableColumn(String tableName, String columnName) {
		return ConfigurationHelper.getSearchTableColumn(tableName, columnName, searchTablesMap);
	}

	/**
	 * Linear search in which the first DTO with the same result key wins; it returns null when
	 * none matches.
	 */
	private String findColumnName(String resultKey, List<SearchResultViewColumnDTO> searchResultViewColumnsDTO) {
		for (SearchResultViewColumnDTO searchResultViewColumnDTO : searchResultViewColumnsDTO) {
			if (searchResultViewColumnDTO.getResultKey().equals(resultKey)) {
				return searchResultViewColumnDTO.getSearchTableColumnName();
			}
		}
		return null;
	}

	/**
	 * Returns the group name of the first DTO that matches the key and has a non-null group name,
	 * so a later duplicate key can still supply a name.
	 */
	private String findGroupName(String resultKey, List<SearchResultViewColumnDTO> searchResultViewColumnsDTO) {
		for (SearchResultViewColumnDTO searchResultViewColumnDTO : searchResultViewColumnsDTO) {
			if (searchResultViewColumnDTO.getResultKey().equals(resultKey) 
					&& searchResultViewColumnDTO.getSearchSQLGroupName() != null
					&& searchResultViewColumnDTO.getSearchSQLGroupName() != null) {
				return searchResultViewColumnDTO.getSearchSQLGroupName();
			}
		}
		return null;
	}

	public SearchResultViewColumn convertSearchResultViewColumnDTOToSearchResultViewColumn(
			SearchResultViewColumnDTO searchResultViewColumnDTO, SearchResultView searchResultView) {
		SearchResultViewColumn searchResultViewColumn = new SearchResultViewColumn();
		searchResultViewColumn.setId(null);
		searchResultViewColumn.setDisplayOrder(searchResultViewColumnDTO.getDisplayOrder());
		searchResultViewColumn.setDisplayCode(searchResultViewColumnDTO.getDisplayCode());
		searchResultViewColumn.setResultKey(searchResultViewColumnDTO.getResultKey());
		searchResultViewColumn.setVisibility(searchResultViewColumnDTO.getVisibility());
		// A missing sortable flag defaults to false instead of staying null.
		if (searchResultViewColumnDTO.getSortable() == null) {
			searchResultViewColumn.setSortable(false);
		} else {
			searchResultViewColumn.setSortable(searchResultViewColumnDTO.getSortable());
		}
		searchResultViewColumn.setWhetherHyperlink(searchResultViewColumnDTO.getWhetherHyperlink());

		if (searchResultViewColumnDTO.getSqlFunction() != null) {
			searchResultViewColumn.setSqlFunction(searchResultViewColumnDTO.getSqlFunction());
		}
		if (searchResultViewColumnDTO.getSearchAggregateColumn() != null) {
			SearchAggregationColumn searchAggregationColumn = converSearchAggregateColumnDTOtoSearchAggregateColumn(
					searchResultViewColumnDTO.getSearchAggregateColumn());
			searchResultViewColumn.setSearchAggregationColumn(searchAggregationColumn);
		}
		// A formatter requires formatter params in the DTO, because they are read without a null
		// check. The param holds another column's result key, copied as a string and not resolved.
		if (searchResultViewColumnDTO.getFormatter() != null) {
			searchResultViewColumn.setFormatter(searchResultViewColumnDTO.getFormatter());
			SearchResultFormatterParamsDTO searchResultFormatterParamsDTO = searchResultViewColumnDTO
					.getSearchResultFormatterParams();
			SearchResultFormatterParams searchResultFormatterParams = new SearchResultFormatterParams();
			searchResultFormatterParams.setKey(searchResultFormatterParamsDTO.getFormatterParamskey());
			searchResultFormatterParams.setWhetherResultColumn(searchResultFormatterParamsDTO.getWhetherResultColumn());
			searchResultFormatterParams.setParam(searchResultFormatterParamsDTO.getResultColumnResultKey());
			searchResultViewColumn.setSearchResultFormatterParams(searchResultFormatterParams);
		}

		// The config table is resolved by alias, and an unknown alias yields null.
		searchResultViewColumn
				.setSearchConfigurationTable(searchConfigTablesMap.get(searchResultViewColumnDTO.getSearchConfigTableAlias()));
		return searchResultViewColumn;
	}

	private SearchAggregationColumn converSearchAggregateColumnDTOtoSearchAggregateColumn(
			SearchAggregateColumnDTO searchAggregateColumn) {
		// An aggregation is built only when both the table id and the column id are non-empty;
		// otherwise null is set on the column. A null id throws NullPointerException.
		if (!searchAggregateColumn.getSearchTableId().equals("")
				&& !searchAggregateColumn.getSearchTableColumnId().equals("")) {
			SearchAggregationColumn searchAggregationColumn = new SearchAggregationColumn();
			searchAggregationColumn.setId(null);
			searchAggregationColumn.setAliasName(searchAggregateColumn.getAliasName());
			searchAggregationColumn.setAggregateFunction(searchAggregateColumn.getAggregateFunction());
			// The DTO's table id serves both as the key into searchTablesMap and as the table
			// argument to ConfigurationHelper.getSearchTableColumn.
			searchAggregationColumn.setSearchTable(searchTablesMap.get(searchAggregateColumn.getSearchTableId()));
			searchAggregationColumn
					.setSearchTableColumn(ConfigurationHelper.getSearchTableColumn(searchAggregateColumn.getSearchTableId(),
							searchAggregateColumn.getSearchTableColumnId(), searchTablesMap));

			return searchAggregationColumn;
		}

		return null;
	}

}
