/*
 * Declares the search configuration operations: building search configs from DTOs and storing
 * them, adding SQL views as search tables, reading and writing saved searches and result views,
 * and upkeep of custom fields and sortable columns. configureAll only converts, so a caller that
 * wants its result stored passes it on to createSearchConfig. A SearchConfigIdModel carries ids
 * between calls: getSearchConfigModel creates it with the current config id, configure sets the
 * new config id on it, and deleteOldSearchConfigData receives it.
 */
package in.oblaro.cb.service;

import in.oblaro.cb.entity.SearchConfig;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.model.CustomField;
import in.oblaro.cb.model.SQLViewDTO;
import in.oblaro.cb.model.SavedSearchesDTO;
import in.oblaro.cb.model.SearchConfigDTO;
import in.oblaro.cb.model.SearchConfigIdModel;
import in.oblaro.cb.model.SearchResultViewDTO;

import java.util.List;
import java.util.Map;

public interface SearchConfiguratonService {

	void insertSearchConfig(SearchConfigDTO searchConfigDTO, List<SearchTable> searchTables, Map<String, SearchTable> searchTablesMap,
			List<SearchTableRelation> searchTableRelations);

	void configureSQLView(SQLViewDTO sqlViewDTO);
	
	SavedSearchesDTO readSavedSearches();
	
	void configureSavedSearch(SavedSearchesDTO savedSearchesDTO);
	
	List<SearchResultViewDTO> readSearchResultViews();

	/**
	 * Returns the codes of the views that could not be updated; an empty list means every view was
	 * written.
	 */
	List<String> updateSearchResultViews(List<SearchResultViewDTO> searchResultViewDTOs);

	List<CustomField> findAllCustomFields();

	void disableSortingForAggregateColumns();
	
	void disableSortingForAggregateColumns(String viewCode);
	
	void updateStandardMasterColumns();
	
	List<SearchTable> findAllSearchTables();

	List<SearchTableRelation> findAllSearchTableRelations();

	/**
	 * Converts the DTO into a {@link SearchConfig} without saving it into the database.
	 */
	SearchConfig configureAll(SearchConfigDTO searchConfigDTO, Map<String, SearchTable> searchTablesMap, List<SearchTableRelation> searchTableRelations);

	void configure(SearchConfigDTO searchConfigDTO, SearchConfigIdModel searchConfigIdModel);

	Long createSearchConfig(SearchConfig searchConfig);
	
	SearchConfigIdModel getSearchConfigModel(String configCode);

	void deleteOldSearchConfigData(SearchConfigIdModel searchConfigIdModel);

}
