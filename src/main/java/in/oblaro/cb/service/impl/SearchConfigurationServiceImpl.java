/*
 * Spring service that turns configuration DTOs into search entities, stores them through the DAOs,
 * and reads saved searches and result views back as DTOs. Several write paths first load every
 * SearchTable and SearchTableRelation, index the tables with ConfigurationHelper, and give these,
 * plus the relation and column DAOs, to a new convertor built for that call. No lookup state is
 * kept in the service between calls. A SearchConfigIdModel links three calls: getSearchConfigModel
 * fills in the current config id, configure adds the id of the newly created config, and
 * deleteOldSearchConfigData receives the model.
 */
package in.oblaro.cb.service.impl;

import in.oblaro.cb.dao.SavedSearchDAO;
import in.oblaro.cb.dao.SearchConfigDAO;
import in.oblaro.cb.dao.SearchResultViewDAO;
import in.oblaro.cb.dao.SearchTableColumnDAO;
import in.oblaro.cb.dao.SearchTableDAO;
import in.oblaro.cb.dao.SearchTableRelationDAO;
import in.oblaro.cb.entity.SavedSearch;
import in.oblaro.cb.entity.SearchConfig;
import in.oblaro.cb.entity.SearchConfigTable;
import in.oblaro.cb.entity.SearchResultView;
import in.oblaro.cb.entity.SearchResultViewColumn;
import in.oblaro.cb.entity.SearchResultViewSort;
import in.oblaro.cb.entity.SearchSQLGroup;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.exception.CriteriaBuilderException;
import in.oblaro.cb.helper.ConfigurationHelper;
import in.oblaro.cb.helper.DTOToEntityConvertor;
import in.oblaro.cb.helper.SavedSearchConfigurationHelper;
import in.oblaro.cb.helper.SavedSearchDTOToEntityConvertor;
import in.oblaro.cb.helper.SavedSearchEntityToDTOConvertor;
import in.oblaro.cb.helper.SearchResultViewDTOToEntityConvertor;
import in.oblaro.cb.helper.SearchResultViewEntityToDTOConvertor;
import in.oblaro.cb.helper.ViewDTOToEntityConvertor;
import in.oblaro.cb.model.CustomField;
import in.oblaro.cb.model.SQLViewDTO;
import in.oblaro.cb.model.SavedSearchDTO;
import in.oblaro.cb.model.SavedSearchesDTO;
import in.oblaro.cb.model.SearchConfigDTO;
import in.oblaro.cb.model.SearchConfigIdModel;
import in.oblaro.cb.model.SearchResultViewDTO;
import in.oblaro.cb.service.SearchConfiguratonService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each public method runs in a Spring transaction that joins the caller's, except
 * insertSearchConfig, which always opens its own.
 */
@Service("searchConfiguratonService")
public class SearchConfigurationServiceImpl implements SearchConfiguratonService {

	/**
	 * Injected DAOs; searchTableRelationDAO and searchTableColumnDAO are also passed into the
	 * DTO-to-entity convertors for search configs, saved searches and result views.
	 */
	@Autowired
	SearchTableDAO searchTableDAO;
	
	@Autowired
	SearchTableColumnDAO searchTableColumnDAO;
	
	@Autowired
	SearchTableRelationDAO searchTableRelationDAO;
	
	@Autowired
	SearchConfigDAO searchConfigDAO;
	
	@Autowired
	SavedSearchDAO savedSearchDAO;
	
	@Autowired
	SearchResultViewDAO searchResultViewDAO;
	
	/**
	 * Returns the full list that configure, configureSavedSearch and updateSearchResultViews also
	 * load for themselves.
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
	public List<SearchTable> findAllSearchTables(){
		return searchTableDAO.findAllSearchTables();
	}

	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
	public List<SearchTableRelation> findAllSearchTableRelations(){
		return searchTableRelationDAO.findAllSearchTableRelations();
	}
	
	/**
	 * Stores an already converted config and returns its new id. If the DAO throws
	 * CriteriaBuilderException, the trace is printed and null is returned, so callers have to
	 * handle a null id.
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public Long createSearchConfig(SearchConfig searchConfig) {
		Long id = null;
		try {
			id = searchConfigDAO.create(searchConfig);
		} catch (CriteriaBuilderException e) {
			e.printStackTrace();
		}
		return id;
	}	
	
	/**
	 * Builds a new DTOToEntityConvertor from the caller's tables map and relations and returns its
	 * result; this method makes no create call of its own.
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public SearchConfig configureAll(SearchConfigDTO searchConfigDTO, Map<String, SearchTable> searchTablesMap, List<SearchTableRelation> searchTableRelations) {
		DTOToEntityConvertor dtoToEntityConvertor = new DTOToEntityConvertor(searchTablesMap, searchTableRelations, searchTableRelationDAO, searchTableColumnDAO);
		return dtoToEntityConvertor.convertSearchConfigDTOToSearchConfig(searchConfigDTO);
	}
	
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void configure(SearchConfigDTO searchConfigDTO, SearchConfigIdModel searchConfigIdModel) {
		List<SearchTable> searchTables = searchTableDAO.findAllSearchTables();
		List<SearchTableRelation> searchTableRelations = searchTableRelationDAO.findAllSearchTableRelations();
		// The same indexing is used by configureSavedSearch and updateSearchResultViews, so all
		// convertors resolve tables from maps built the same way.
		Map<String, SearchTable> searchTablesMap = ConfigurationHelper.getSearchTablesMap(searchTables);
		
		DTOToEntityConvertor dtoToEntityConvertor = new DTOToEntityConvertor(searchTablesMap, searchTableRelations, searchTableRelationDAO, searchTableColumnDAO);
		SearchConfig searchConfig = dtoToEntityConvertor.convertSearchConfigDTOToSearchConfig(searchConfigDTO);
		try {
			searchConfigIdModel.setNewSearchConfigId(searchConfigDAO.create(searchConfig));
		} catch (CriteriaBuilderException e) {
			e.printStackTrace();
		}
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public SavedSearchesDTO readSavedSearches() {
		SavedSearchesDTO savedSearchesDTO = new SavedSearchesDTO();
		List<SavedSearchDTO> savedSearchDTOs = new ArrayList<>();
		List<SavedSearch> savedSearches = savedSearchDAO.findAll();
		
		SavedSearchEntityToDTOConvertor entityToDTOConvertor = new SavedSearchEntityToDTOConvertor();
		
		for(SavedSearch savedSearch : savedSearches) {
			SavedSearchDTO savedSearchDTO = entityToDTOConvertor.convert(savedSearch);
			savedSearchDTOs.add(savedSearchDTO);
		}
		
		savedSearchesDTO.setSavedSearchDTOs(savedSearchDTOs);
		return savedSearchesDTO;
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public List<SearchResultViewDTO> readSearchResultViews() {
		List<SearchResultViewDTO> searchResultViewDTOs = new ArrayList<>();
		List<SearchResultView> searchResultViews = searchResultViewDAO.findIdGeneratorSearchResultView();

		SearchResultViewEntityToDTOConvertor convertor = new SearchResultViewEntityToDTOConvertor();
		
		for(SearchResultView searchResultView : searchResultViews) {
			SearchResultViewDTO searchResultViewDTO = convertor.convert(searchResultView);
			searchResultViewDTOs.add(searchResultViewDTO);
		}
		
		return searchResultViewDTOs;
	}

	/**
	 * REQUIRES_NEW runs this in its own transaction and suspends any caller transaction, so this
	 * config commits or rolls back apart from the caller. The caller supplies the tables map and
	 * relations, so one load can serve many calls. A failure from create is not caught here and
	 * reaches the caller, unlike in createSearchConfig and configure.
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRES_NEW)
	public void insertSearchConfig(SearchConfigDTO searchConfigDTO, List<SearchTable> searchTables, Map<String, SearchTable> searchTablesMap,
			List<SearchTableRelation> searchTableRelations) {

		DTOToEntityConvertor dtoToEntityConvertor = new DTOToEntityConvertor(searchTablesMap, searchTableRelations, searchTableRelationDAO, searchTableColumnDAO);
		SearchConfig searchConfig = dtoToEntityConvertor.convertSearchConfigDTOToSearchConfig(searchConfigDTO);
		
		searchConfigDAO.create(searchConfig);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void configureSQLView(SQLViewDTO sqlViewDTO) {
		ViewDTOToEntityConvertor viewDTOToEntityConvertor = new ViewDTOToEntityConvertor();
		SearchTable searchTable = viewDTOToEntityConvertor.convertSQLViewDTOToSearchTable(sqlViewDTO);
		
		searchTableDAO.create(searchTable);
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void configureSavedSearch(SavedSearchesDTO savedSearchesDTO) {
		List<SearchConfig> searchConfigs = searchConfigDAO.findAll();
		Map<String, SearchConfig> searchConfigMap = SavedSearchConfigurationHelper.buildSearchConfigMap(searchConfigs);
		
		List<SearchResultView> searchResultViews = searchResultViewDAO.findAll();
		Map<String, SearchResultView> searchResultViewMap = SavedSearchConfigurationHelper.buildSearchResultViewMap(searchResultViews);
		
		Map<String, Map<String, SearchConfigTable>> searchConfigTablesMap = SavedSearchConfigurationHelper.buildSearchConfigTablesMap(searchConfigs);
		
		List<SearchTable> searchTables = searchTableDAO.findAllSearchTables();
		Map<String, SearchTable> searchTablesMap = ConfigurationHelper.getSearchTablesMap(searchTables);
		
		List<SearchTableRelation> searchTableRelations = searchTableRelationDAO.findAllSearchTableRelations();
		
		SavedSearchDTOToEntityConvertor searchDTOToEntityConvertor = new SavedSearchDTOToEntityConvertor(searchConfigMap, searchResultViewMap,
				searchConfigTablesMap, searchTablesMap, searchTableRelations, searchTableRelationDAO, searchTableColumnDAO);
		
		List<SavedSearch> savedSearches = searchDTOToEntityConvertor.covertSavedSearchesDTOToSavedSearch(savedSearchesDTO);
		
		// A result view whose code contains USER_SAVED_VIEW is created before its saved search, so
		// the saved search points at a stored view; views with other codes are not created here.
		for(SavedSearch savedSearch : savedSearches) {
			
			if(savedSearch.getSearchResultView().getViewCode().contains("USER_SAVED_VIEW")) {
				searchResultViewDAO.create(savedSearch.getSearchResultView());
			}
			
			savedSearchDAO.create(savedSearch);
		}
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public List<String> updateSearchResultViews(List<SearchResultViewDTO> searchResultViewDTOs) {
		List<SearchTable> searchTables = searchTableDAO.findAllSearchTables();
		Map<String, SearchTable> searchTablesMap = ConfigurationHelper.getSearchTablesMap(searchTables);
		List<SearchTableRelation> searchTableRelations = searchTableRelationDAO.findAllSearchTableRelations();
		
		// Codes of views that failed to update are collected here and returned.
		List<String> nonExecutedViews = new ArrayList<>();
		
		for(SearchResultViewDTO searchResultViewDTO : searchResultViewDTOs) {
			try {
				// The stored view is updated in place so it keeps its id and configuration; the
				// converted view only supplies new columns, groups and sorts.
				SearchResultView savedSearchResultView = searchResultViewDAO.findByViewCode(searchResultViewDTO.getViewCode());
				
				// Aliases are resolved against the tables of the stored view's own search
				// configuration only, not against every config.
				Map<String, SearchConfigTable> searchConfigTablesMap = buldSearchConfigTablesMapForView(savedSearchResultView);
				
				SearchResultViewDTOToEntityConvertor dtoToEntityConvertor = new SearchResultViewDTOToEntityConvertor(searchTablesMap, searchTableRelations,
																searchTableRelationDAO, searchTableColumnDAO, searchConfigTablesMap);
				SearchResultView searchResultView = dtoToEntityConvertor.convertSearchResultViewDTOToEntity(searchResultViewDTO);
			
				// Converted children are pointed at the stored view before they replace the
				// contents of its sets, so that merge saves them under that view and deletes the
				// old ones.
				Set<SearchResultViewColumn> searchResultViewColumns = fillSearchResultViewColumnParents(searchResultView.getSearchResultViewColumns(), savedSearchResultView);
				savedSearchResultView.getSearchResultViewColumns().clear();
				savedSearchResultView.getSearchResultViewColumns().addAll(searchResultViewColumns);
				
				Set<SearchSQLGroup> searchSQLGroups = fillSearchSQLGroupParents(searchResultView.getSearchSQLGroups(), savedSearchResultView);
				savedSearchResultView.getSearchSQLGroups().clear();
				savedSearchResultView.getSearchSQLGroups().addAll(searchSQLGroups);

				// Sorts get their parent set inline, the same way the two helpers below do it for
				// columns and groups.
				savedSearchResultView.getSearchResultViewSorts().clear();
				for(SearchResultViewSort searchResultViewSort : searchResultView.getSearchResultViewSorts()) {
					searchResultViewSort.setSearchResultView(savedSearchResultView);
					savedSearchResultView.getSearchResultViewSorts().add(searchResultViewSort);
				}
				
				searchResultViewDAO.merge(savedSearchResultView);
			}catch (Exception e) {
				e.printStackTrace();
				nonExecutedViews.add(searchResultViewDTO.getViewCode());
			}
		}
		return nonExecutedViews;
	}

	/**
	 * Sets each group's parent to the stored view and returns the same set, not a copy, so the
	 * caller adds these very objects.
	 */
	private Set<SearchSQLGroup> fillSearchSQLGroupParents(Set<SearchSQLGroup> searchSQLGroups, SearchResultView savedSearchResultView) {
		for(SearchSQLGroup searchSQLGroup : searchSQLGroups) {
			searchSQLGroup.setSearchResultView(savedSearchResultView);
		}
		
		return searchSQLGroups;
	}

	/**
	 * Works like fillSearchSQLGroupParents, but for result view columns.
	 */
	private Set<SearchResultViewColumn> fillSearchResultViewColumnParents(Set<SearchResultViewColumn> searchResultViewColumns,
															SearchResultView savedSearchResultView) {
		for(SearchResultViewColumn searchResultViewColumn : searchResultViewColumns) {
			searchResultViewColumn.setSearchResultView(savedSearchResultView);
		}
		return searchResultViewColumns;
	}

	/**
	 * Keys each config table by its alias; if two tables share an alias, the one met later in the
	 * set's iteration order wins. The view passed in has to carry a search configuration.
	 */
	private Map<String, SearchConfigTable> buldSearchConfigTablesMapForView(SearchResultView savedSearchResultView) {
		Map<String, SearchConfigTable> searchConfigTablesMap = new HashMap<>();
		
		Set<SearchConfigTable> searchConfigTables = savedSearchResultView.getSearchConfiguration()
																		.getSearchConfigurationTables();
		
		for(SearchConfigTable searchConfigTable : searchConfigTables) {
			searchConfigTablesMap.put(searchConfigTable.getAlias(), searchConfigTable);
		}

		return searchConfigTablesMap;
	}

	/**
	 * Reads the custom field list from SearchConfigDAO in a read-only transaction.
	 */
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
	public List<CustomField> findAllCustomFields() {
		return searchConfigDAO.findAllCustomFields();
	}

	/**
	 * Passes straight through to SearchConfigDAO in a read-write transaction.
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void updateStandardMasterColumns() {
		searchConfigDAO.updateStandardMasterColumns();
	}

	/**
	 * Both overloads pass through to SearchConfigDAO; the one with a view code hands it on
	 * unchanged.
	 */
	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void disableSortingForAggregateColumns() {
		searchConfigDAO.disableSortingForAggregateColumns();
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void disableSortingForAggregateColumns(String viewCode) {
		searchConfigDAO.disableSortingForAggregateColumns(viewCode);
	}
	
	@Override
	@Transactional(readOnly = true, propagation = Propagation.REQUIRED)
	public SearchConfigIdModel getSearchConfigModel(String configCode) {
		SearchConfigIdModel model = new SearchConfigIdModel();
		model.setSearchConfigId(searchConfigDAO.findIdByConfigCode(configCode));
		
		return model;
	}

	@Override
	@Transactional(readOnly = false, propagation = Propagation.REQUIRED)
	public void deleteOldSearchConfigData(SearchConfigIdModel searchConfigIdModel) {
		searchConfigDAO.deleteOldSearchConfigData(searchConfigIdModel);
	}
}
