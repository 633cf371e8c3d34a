/*
 * Turns saved-search DTOs into SavedSearch entities, resolving configs, result views, config
 * tables and operators from lookup maps handed in at construction.
 * covertSavedSearchesDTOToSavedSearch drives the work for each DTO: it sets plain fields, picks or
 * builds the result view, then builds the criteria tree recursively. Each SQL leaf in that tree
 * resolves its table, column and operator through SavedSearchConfigurationHelper and OperatorEnum.
 */
package in.oblaro.cb.helper;

import in.oblaro.cb.dao.SearchTableColumnDAO;
import in.oblaro.cb.dao.SearchTableRelationDAO;
import in.oblaro.cb.entity.SavedSearch;
import in.oblaro.cb.entity.SavedSearchCriteria;
import in.oblaro.cb.entity.SearchConfig;
import in.oblaro.cb.entity.SearchConfigTable;
import in.oblaro.cb.entity.SearchCriteriaOperator;
import in.oblaro.cb.entity.SearchResultView;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.enumeration.OperatorEnum;
import in.oblaro.cb.model.SavedSearchCriteriaDTO;
import in.oblaro.cb.model.SavedSearchDTO;
import in.oblaro.cb.model.SavedSearchesDTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SavedSearchDTOToEntityConvertor {
	private Map<String, Map<String, SearchConfigTable>> searchConfigTablesMap;
	private Map<String, SearchConfig> searchConfigMap;
	private Map<String, SearchResultView> searchResultViewMap;
	private Map<String, SearchTable> searchTablesMap;
	private List<SearchTableRelation> searchTableRelations;
	private SearchTableRelationDAO searchTableRelationDAO;
	private SearchTableColumnDAO searchTableColumnDAO;
	
	
	/**
	 * Keeps the given maps, list and DAOs by reference, so later changes the caller makes to them
	 * show up in conversions.
	 */
	public SavedSearchDTOToEntityConvertor(Map<String, SearchConfig> searchConfigMap, Map<String, SearchResultView> searchResultViewMap, Map<String, Map<String, SearchConfigTable>> searchConfigTablesMap, Map<String, SearchTable> searchTablesMap, List<SearchTableRelation> searchTableRelations, SearchTableRelationDAO searchTableRelationDAO, SearchTableColumnDAO searchTableColumnDAO) {
		this.searchConfigMap = searchConfigMap;
		this.searchResultViewMap = searchResultViewMap;
		this.searchConfigTablesMap = searchConfigTablesMap;
		this.searchTablesMap = searchTablesMap;
		this.searchTableRelations = searchTableRelations;
		this.searchTableRelationDAO = searchTableRelationDAO;
		this.searchTableColumnDAO = searchTableColumnDAO;
	}
	public List<SavedSearch> covertSavedSearchesDTOToSavedSearch(SavedSearchesDTO savedSearchesDTO) {
		List<SavedSearch> savedSearches = new ArrayList<SavedSearch>();
		List<SavedSearchDTO> savedSearchDTOs = savedSearchesDTO.getSavedSearchDTOs();
		for (SavedSearchDTO savedSearchDTO: savedSearchDTOs) {
			SavedSearch savedSearch = new SavedSearch();
			savedSearch.setId(savedSearchDTO.getId());
			savedSearch.setUserId(savedSearchDTO.getUserId() != null ? savedSearchDTO.getUserId().longValue() : 1L);
			savedSearch.setSearchName(savedSearchDTO.getSearchName());
			savedSearch.setModuleName(savedSearchDTO.getModuleName());
			savedSearch.setWhetherPredefined(savedSearchDTO.getWhetherPredefined());
			// An unknown config code leaves the configuration null on this path, and the search is
			// still converted and returned.
			savedSearch.setSearchConfiguration(searchConfigMap.get(savedSearchDTO.getConfigCode()));
			// A view code containing "USER_SAVED_VIEW" anywhere means the view is built from the
			// DTO rather than looked up; any other code is looked up exactly and may give null.
			if (!savedSearchDTO.getViewCode().contains("USER_SAVED_VIEW")) {
				savedSearch.setSearchResultView(searchResultViewMap.get(savedSearchDTO.getViewCode()));
			} else {
				// build search result view
				DTOToEntityConvertor dtoToEntityConvertor = new DTOToEntityConvertor(searchTablesMap, searchTableRelations, searchTableRelationDAO, searchTableColumnDAO);
				// Add the original search config tables to this
				SearchConfig searchConfig = searchConfigMap.get(savedSearchDTO.getConfigCode());
				// Without a config the built view cannot be tied to one, so this search is left
				// out of the result list.
				if (searchConfig == null) {
					System.out.println("search config is null for : " + savedSearchDTO.getConfigCode());
					continue;
				}
				
				// These entries are keyed by bare alias, unlike the alias#table keys of
				// searchConfigTablesMap, and are filled before the view conversion below.
				for (SearchConfigTable searchConfigTable: searchConfig.getSearchConfigurationTables()) {
					dtoToEntityConvertor.searchConfigTablesMap.put(searchConfigTable.getAlias(), searchConfigTable);
				}
				SearchResultView searchResultView = dtoToEntityConvertor.convertSearchResultViewDTOToSearchResultView(savedSearchDTO.getSearchResultView());
				searchResultView.setSearchConfiguration(searchConfig);
				savedSearch.setSearchResultView(searchResultView);
			}
			SavedSearchCriteriaDTO savedSearchCriteriaDTO = savedSearchDTO.getSavedSearchCriteriaDTO();
			Set<SavedSearchCriteria> savedSearchCriterias = buildSavedSearchCriterias(savedSearchCriteriaDTO, savedSearchDTO.getConfigCode(), savedSearch);
			savedSearch.setSavedSearchCriterias(savedSearchCriterias);
			savedSearches.add(savedSearch);
		}
		return savedSearches;
	}
	
	/**
	 * Returns a one-element set holding the root criteria; only the root points at the
	 * SavedSearch, while each child points at its parent criteria.
	 */
	private Set<SavedSearchCriteria> buildSavedSearchCriterias(SavedSearchCriteriaDTO savedSearchCriteriaDTO, String configCode, SavedSearch parentSavedSearch) {
		SavedSearchCriteria savedSearchCriteria = buildSavedSearchCriteria(savedSearchCriteriaDTO, configCode, new SavedSearchCriteria());
		savedSearchCriteria.setSavedSearch(parentSavedSearch);
		Set<SavedSearchCriteria> savedSearchCriterias = new HashSet<SavedSearchCriteria>();
		savedSearchCriterias.add(savedSearchCriteria);
		return savedSearchCriterias;
	}

	/**
	 * Fills the given node from the DTO and recurses: SQL children become leaves, LOGICAL children
	 * become nested nodes, and each child is linked to this node as its parent. Type names match
	 * exactly and are case-sensitive. An AND node with one SQL child and one OR child holding two
	 * SQL children yields a three-level tree.
	 */
	private SavedSearchCriteria buildSavedSearchCriteria(SavedSearchCriteriaDTO savedSearchCriteriaDTO, String configCode, SavedSearchCriteria savedSearchCriteria) {
		savedSearchCriteria.setLogicalOperator(savedSearchCriteriaDTO.getLogicalOperator());
		savedSearchCriteria.setCriteriaType(savedSearchCriteriaDTO.getCriteriaType());
		Set<SavedSearchCriteria> childSavedSearchCriterias = new HashSet<SavedSearchCriteria>();
		List<SavedSearchCriteriaDTO> savedSearchCriteriaDTOs = savedSearchCriteriaDTO.getChildSavedSearchCriteriaDTOs();
		for (SavedSearchCriteriaDTO childSavedSearchCriteriaDTO: savedSearchCriteriaDTOs) {
			SavedSearchCriteria childSavedSearchCriteria = null;
			if (childSavedSearchCriteriaDTO.getCriteriaType().equals("SQL")) {
				childSavedSearchCriteria = convertSavedSearchCriteriaDTOToSavedSearchCriteria(childSavedSearchCriteriaDTO, configCode);
				childSavedSearchCriteria.setSavedSearchCriteria(savedSearchCriteria);
				childSavedSearchCriterias.add(childSavedSearchCriteria);
			} else if (childSavedSearchCriteriaDTO.getCriteriaType().equals("LOGICAL")) {
				childSavedSearchCriteria = buildSavedSearchCriteria(childSavedSearchCriteriaDTO, configCode, new SavedSearchCriteria());
				childSavedSearchCriteria.setSavedSearchCriteria(savedSearchCriteria);
				childSavedSearchCriterias.add(childSavedSearchCriteria);
			} else {
				// Any other type adds null, and the HashSet keeps at most one such entry.
				childSavedSearchCriterias.add(childSavedSearchCriteria);
			}
		}
		savedSearchCriteria.setSavedSearchCriterias(childSavedSearchCriterias);
		return savedSearchCriteria;
	}

	/**
	 * Builds an SQL leaf: the DTO's tableName is used as the alias#table key within configCode,
	 * the column matches in any case, and the operator name is the column's type prefix plus the
	 * upper-cased operator code.
	 */
	private SavedSearchCriteria convertSavedSearchCriteriaDTOToSavedSearchCriteria(SavedSearchCriteriaDTO childSavedSearchCriteriaDTO, String configCode) {
		SavedSearchCriteria savedSearchCriteria = new SavedSearchCriteria();
		savedSearchCriteria.setLogicalOperator(childSavedSearchCriteriaDTO.getLogicalOperator());
		savedSearchCriteria.setCriteriaType(childSavedSearchCriteriaDTO.getCriteriaType());
		SearchConfigTable searchConfigTable = SavedSearchConfigurationHelper.findSearchConfigTable(configCode, childSavedSearchCriteriaDTO.getTableName(), searchConfigTablesMap);
		savedSearchCriteria.setSearchConfigTable(searchConfigTable);
		SearchTableColumn searchTableColumn = SavedSearchConfigurationHelper.findSearchTableColumn(searchConfigTable, childSavedSearchCriteriaDTO.getColumnName());
		savedSearchCriteria.setSearchTableColumn(searchTableColumn);
		// An IDENTITY column with code "equal" gives "NUMBER_EQUAL" and operator id 11; a standard
		// master column with "equal_to" gives "ENUM_EQUAL_TO" and id 30.
		savedSearchCriteria.setSearchCriteriaOperator(findSearchCriteriaOperator(getPrefix(searchTableColumn) + childSavedSearchCriteriaDTO.getOperatorCode().toUpperCase()));
		savedSearchCriteria.setOperandValue(childSavedSearchCriteriaDTO.getOperandValue());
		return savedSearchCriteria;
	}

	/**
	 * IDENTITY and REF_IDENTITY count as NUMBER, and a standard master column becomes ENUM
	 * whatever its type, because that check runs last; other data types pass through, so DATE
	 * gives "DATE_".
	 */
	private String getPrefix(SearchTableColumn searchTableColumn) {
		String pref = searchTableColumn.getDataType();
		if (pref.equals("IDENTITY") || pref.equals("REF_IDENTITY")) {
			pref = "NUMBER";
		}
		if (searchTableColumn.getWhetherStandardMaster()) {
			pref = "ENUM";
		}
		return pref + "_";
	}

	/**
	 * Returns a new operator entity carrying only the id, not a loaded row. valueOf throws
	 * IllegalArgumentException when the built name is not an OperatorEnum constant, and that
	 * exception ends the whole conversion call.
	 */
	static SearchCriteriaOperator findSearchCriteriaOperator(String operatorCode) {
		SearchCriteriaOperator searchCriteriaOperator = new SearchCriteriaOperator();
		searchCriteriaOperator.setId(OperatorEnum.valueOf(operatorCode).getOperatorId());
		return searchCriteriaOperator;
	}

}
