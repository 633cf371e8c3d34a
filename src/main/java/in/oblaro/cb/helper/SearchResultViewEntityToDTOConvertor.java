/*
 * Turns a persisted search result view into its DTO form, building a new DTO for each entity met
 * while walking the view's column, SQL group and sort sets. Only convert is public. It hands each
 * column to the column mapper and each SQL group to the group mapper, which in turn maps its
 * group-by rows; sorts are mapped inline. Nested links to other entities are flattened to strings
 * such as result keys, aliases, column names and group names, so the result holds no entity
 * references. No state is kept between calls, so one instance can convert any number of views.
 */
package in.oblaro.cb.helper;

import in.oblaro.cb.entity.SearchAggregationColumn;
import in.oblaro.cb.entity.SearchResultFormatterParams;
import in.oblaro.cb.entity.SearchResultView;
import in.oblaro.cb.entity.SearchResultViewColumn;
import in.oblaro.cb.entity.SearchResultViewSort;
import in.oblaro.cb.entity.SearchSQLGroup;
import in.oblaro.cb.entity.SearchSQLGroupBy;
import in.oblaro.cb.model.SearchAggregateColumnDTO;
import in.oblaro.cb.model.SearchResultFormatterParamsDTO;
import in.oblaro.cb.model.SearchResultViewColumnDTO;
import in.oblaro.cb.model.SearchResultViewDTO;
import in.oblaro.cb.model.SearchResultViewSortDTO;
import in.oblaro.cb.model.SearchSQLGroupByDTO;
import in.oblaro.cb.model.SearchSQLGroupDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SearchResultViewEntityToDTOConvertor {

	/**
	 * Maps the view, its columns, its SQL groups and its sorts. The view id is written both as the
	 * default view and as the id.
	 */
	public SearchResultViewDTO convert(SearchResultView searchResultView) {
		SearchResultViewDTO searchResultViewDTO = new SearchResultViewDTO();
		searchResultViewDTO.setDefaultView(searchResultView.getId());
		searchResultViewDTO.setViewCode(searchResultView.getViewCode());
		searchResultViewDTO.setId(searchResultView.getId());
		// Each list is built even when it goes unused. The setter below runs only when the entity
		// set is non-null and non-empty, so an empty or missing set leaves the DTO field as the
		// DTO itself starts it.
		List<SearchResultViewColumnDTO> searchResultViewColumnDTOs = new ArrayList<>();
		Set<SearchResultViewColumn> searchResultViewColumns = searchResultView.getSearchResultViewColumns();
		if (searchResultViewColumns != null && !searchResultViewColumns.isEmpty()) {
			// List order follows the set's iteration order. displayOrder is copied onto each
			// column DTO, but nothing here sorts by it.
			for (SearchResultViewColumn searchResultViewColumn : searchResultViewColumns) {
				searchResultViewColumnDTOs.add(covertSearchResultViewColumnEntityToDTO(searchResultViewColumn));
			}
			searchResultViewDTO.setSearchResultViewColumns(searchResultViewColumnDTOs);
		}
		List<SearchSQLGroupDTO> searchSQLGroupDTOs = new ArrayList<>();
		Set<SearchSQLGroup> searchSQLGroups = searchResultView.getSearchSQLGroups();
		if (searchSQLGroups != null && !searchSQLGroups.isEmpty()) {
			for (SearchSQLGroup searchSQLGroup : searchSQLGroups) {
				searchSQLGroupDTOs.add(convertSearchSQLGroupEntityToDTO(searchSQLGroup));
			}
			searchResultViewDTO.setSearchSQLGroups(searchSQLGroupDTOs);
		}
		List<SearchResultViewSortDTO> searchResultViewSortDTOs = new ArrayList<>();
		Set<SearchResultViewSort> searchResultViewSorts = searchResultView.getSearchResultViewSorts();
		// Same rule for sorts; each names its column by result key.
		if (searchResultViewSorts != null && !searchResultViewSorts.isEmpty()) {
			for (SearchResultViewSort searchResultViewSort : searchResultViewSorts) {
				SearchResultViewSortDTO searchResultViewSortDTO = new SearchResultViewSortDTO();
				searchResultViewSortDTO.setSortOrder(searchResultViewSort.getSortOrder());
				searchResultViewSortDTO.setSortSequence(searchResultViewSort.getSortSequence());
				// The sort must have a column. A sort without one throws NullPointerException in
				// this getter chain and ends the whole conversion.
				searchResultViewSortDTO.setSearchResultViewColumn(searchResultViewSort.getSearchResultViewColumn().getResultKey());
				searchResultViewSortDTOs.add(searchResultViewSortDTO);
			}
			searchResultViewDTO.setSearchResultViewSorts(searchResultViewSortDTOs);
		}

		return searchResultViewDTO;
	}

	private SearchSQLGroupDTO convertSearchSQLGroupEntityToDTO(SearchSQLGroup searchSQLGroup) {
		SearchSQLGroupDTO searchSQLGroupDTO = new SearchSQLGroupDTO();
		searchSQLGroupDTO.setGroupName(searchSQLGroup.getGroupName());
		// The entity's order value becomes groupOrder. Each group-by below gets its own
		// groupByOrder the same way.
		searchSQLGroupDTO.setGroupOrder(searchSQLGroup.getOrder());
		searchSQLGroupDTO.setId(searchSQLGroup.getId());
		List<SearchSQLGroupByDTO> searchSQLGroupBieDTOs = new ArrayList<>();
		Set<SearchSQLGroupBy> searchSQLGroupBies = searchSQLGroup.getSearchSQLGroupBies();
		if (searchSQLGroupBies != null && !searchSQLGroupBies.isEmpty()) {
			for (SearchSQLGroupBy searchSQLGroupBy : searchSQLGroupBies) {
				searchSQLGroupBieDTOs.add(convertSearchSQLGroupByEntityToDTO(searchSQLGroupBy));
			}
			searchSQLGroupDTO.setSearchSQLGroupBies(searchSQLGroupBieDTOs);
		}
		return searchSQLGroupDTO;
	}

	private SearchSQLGroupByDTO convertSearchSQLGroupByEntityToDTO(SearchSQLGroupBy searchSQLGroupBy) {
		SearchSQLGroupByDTO searchSQLGroupByDTO = new SearchSQLGroupByDTO();
		searchSQLGroupByDTO.setId(searchSQLGroupBy.getId());
		searchSQLGroupByDTO.setGroupByOrder(searchSQLGroupBy.getOrder());
		// As with sorts, a group-by without a column throws NullPointerException. Only the
		// column's result key is kept.
		searchSQLGroupByDTO.setSearchResultViewColumn(searchSQLGroupBy.getSearchResultViewColumn().getResultKey());
		return searchSQLGroupByDTO;
	}

	private SearchResultViewColumnDTO covertSearchResultViewColumnEntityToDTO(SearchResultViewColumn searchResultViewColumn) {
		SearchResultViewColumnDTO searchResultViewColumnDTO = new SearchResultViewColumnDTO();
		searchResultViewColumnDTO.setDisplayCode(searchResultViewColumn.getDisplayCode());
		searchResultViewColumnDTO.setDisplayOrder(searchResultViewColumn.getDisplayOrder());
		searchResultViewColumnDTO.setFormatter(searchResultViewColumn.getFormatter());
		searchResultViewColumnDTO.setResultKey(searchResultViewColumn.getResultKey());
		// The configuration table here, and the table column further down, are dereferenced
		// without checks, so every column must carry both. The aggregation, formatter params and
		// SQL group that follow are optional and are left unset when null.
		searchResultViewColumnDTO.setSearchConfigTableAlias(searchResultViewColumn.getSearchConfigurationTable().getAlias());
		searchResultViewColumnDTO.setSortable(searchResultViewColumn.getSortable());
		SearchAggregationColumn searchAggregationColumn = searchResultViewColumn.getSearchAggregationColumn();
		if(searchAggregationColumn != null) {
			// The aggregation becomes a nested DTO rather than a flat string, so its id is kept.
			searchResultViewColumnDTO.setSearchAggregateColumn(converSearchAggregateColumnEntityToDTO(searchAggregationColumn));
		}
		SearchResultFormatterParams searchResultFormatterParams = searchResultViewColumn.getSearchResultFormatterParams();
		if(searchResultFormatterParams != null) {
			searchResultViewColumnDTO.setSearchResultFormatterParams(convertSearchResultFormatterParamsEntityToDTO(searchResultFormatterParams));
		}
		SearchSQLGroup searchSQLGroup = searchResultViewColumn.getSearchSQLGroup();
		if(searchSQLGroup != null) {
			// Only the group name is copied here. The full group, with its id and group-bys,
			// appears in the view-level list that convert builds.
			searchResultViewColumnDTO.setSearchSQLGroupName(searchSQLGroup.getGroupName());
		}
		searchResultViewColumnDTO.setSearchTableColumnName(searchResultViewColumn.getSearchTableColumn().getColumnName());
		searchResultViewColumnDTO.setSqlFunction(searchResultViewColumn.getSqlFunction());
		searchResultViewColumnDTO.setVisibility(searchResultViewColumn.getVisibility());
		searchResultViewColumnDTO.setWhetherHyperlink(searchResultViewColumn.getWhetherHyperlink());
		return searchResultViewColumnDTO;
	}

	/**
	 * The entity's key becomes formatterParamskey and its param becomes resultColumnResultKey, as
	 * SearchResultViewDTOToEntityConvertor reads them back.
	 */
	private SearchResultFormatterParamsDTO convertSearchResultFormatterParamsEntityToDTO(SearchResultFormatterParams searchResultFormatterParams) {
		SearchResultFormatterParamsDTO searchResultFormatterParamsDTO = new SearchResultFormatterParamsDTO();
		searchResultFormatterParamsDTO.setFormatterParamskey(searchResultFormatterParams.getKey());
		searchResultFormatterParamsDTO.setResultColumnResultKey(searchResultFormatterParams.getParam());
		searchResultFormatterParamsDTO.setWhetherResultColumn(searchResultFormatterParams.getWhetherResultColumn());
		searchResultFormatterParamsDTO.setId(searchResultFormatterParams.getId());
		return searchResultFormatterParamsDTO;
	}

	private SearchAggregateColumnDTO converSearchAggregateColumnEntityToDTO(SearchAggregationColumn searchAggregationColumn) {
		SearchAggregateColumnDTO searchAggregateColumnDTO = new SearchAggregateColumnDTO();
		searchAggregateColumnDTO.setId(searchAggregationColumn.getId());
		searchAggregateColumnDTO.setAggregateFunction(searchAggregationColumn.getAggregateFunction());
		searchAggregateColumnDTO.setAliasName(searchAggregationColumn.getAliasName());
		// The DTO fields named as ids receive names instead. For a column amount in table orders,
		// searchTableColumnId becomes amount and searchTableId becomes orders.
		searchAggregateColumnDTO.setSearchTableColumnId(searchAggregationColumn.getSearchTableColumn().getColumnName());
		searchAggregateColumnDTO.setSearchTableId(searchAggregationColumn.getSearchTable().getDbTableName());
		return searchAggregateColumnDTO;
	}

}
