/*
 * Turns a persisted SavedSearch entity into a SavedSearchDTO. Scalar fields and the codes of the
 * search configuration and result view are copied. The criteria tree is walked recursively into
 * nested criteria DTOs, and the result view is handed to SearchResultViewEntityToDTOConvertor.
 * Group criteria become DTOs that hold child lists, while children of type "SQL" become leaf DTOs
 * that each describe one column condition. convert and its helpers read only the entity passed in,
 * not the instance fields.
 */
package in.oblaro.cb.helper;

import in.oblaro.cb.dao.SearchTableColumnDAO;
import in.oblaro.cb.dao.SearchTableRelationDAO;
import in.oblaro.cb.entity.SavedSearch;
import in.oblaro.cb.entity.SavedSearchCriteria;
import in.oblaro.cb.entity.SearchConfigTable;
import in.oblaro.cb.entity.SearchResultView;
import in.oblaro.cb.entity.SearchResultViewColumn;
import in.oblaro.cb.entity.SearchSQLGroup;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.model.SavedSearchCriteriaDTO;
import in.oblaro.cb.model.SavedSearchDTO;
import in.oblaro.cb.model.SearchResultViewDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SavedSearchEntityToDTOConvertor {
	SearchTableRelationDAO searchTableRelationDAO;
	SearchTableColumnDAO searchTableColumnDAO;
	Map<String, SearchTable> searchTablesMap;
	List<SearchTableRelation> searchTableRelations;

	Map<String, SearchConfigTable> searchConfigTablesMap = new HashMap<>();
	Map<String, SearchResultViewColumn> searchResultViewColumnMap = new HashMap<>();

	Map<String, SearchSQLGroup> searchSQLGroupMap = new HashMap<>();
	SearchConfigTable rootSearchConfigTable = new SearchConfigTable();

	SearchResultView defaultSearchResultView = new SearchResultView();

	public SavedSearchEntityToDTOConvertor(Map<String, SearchTable> searchTablesMap,
			List<SearchTableRelation> searchTableRelations, SearchTableRelationDAO searchTableRelationDAO,
			SearchTableColumnDAO searchTableColumnDAO) {
		this.searchTablesMap = searchTablesMap;
		this.searchTableRelations = searchTableRelations;
		this.searchTableRelationDAO = searchTableRelationDAO;
		this.searchTableColumnDAO = searchTableColumnDAO;

	}

	public SavedSearchEntityToDTOConvertor() {

	}

	public SavedSearchDTO convert(SavedSearch savedSearch) {
		SavedSearchDTO savedSearchDTO = new SavedSearchDTO();
		// The search configuration and the result view must be non-null, because their codes are
		// read without a check.
		savedSearchDTO.setConfigCode(savedSearch.getSearchConfiguration().getConfigCode());
		// A null user id maps to 1, so a saved search with no owner yields a DTO with userId 1;
		// otherwise the Long is unboxed with longValue().
		savedSearchDTO.setUserId(savedSearch.getUserId() != null ? savedSearch.getUserId().longValue() : 1);
		savedSearchDTO.setId(savedSearch.getId());
		savedSearchDTO.setSearchName(savedSearch.getSearchName());
		savedSearchDTO.setWhetherPredefined(savedSearch.getWhetherPredefined());
		savedSearchDTO.setModuleName(savedSearch.getModuleName());
		savedSearchDTO.setViewCode(savedSearch.getSearchResultView().getViewCode());
		Set<SavedSearchCriteria> savedSearchCriterias = savedSearch.getSavedSearchCriterias();
		// Each top-level criteria goes through the group conversion whatever its own type, so even
		// an "SQL"-typed root is treated as a group of its children. Iteration follows the order
		// of the Set the entity returns.
		for (SavedSearchCriteria savedSearchCriteria : savedSearchCriterias) {
			SavedSearchCriteriaDTO savedSearchCriteriaDTO = covertSavedSearchCriteriaToSavedSearchCriteriaDTO(
					savedSearchCriteria, new SavedSearchCriteriaDTO());
			savedSearchDTO.setSavedSearchCriteriaDTO(savedSearchCriteriaDTO);
		}
		// A new view convertor is created on every call, so no view state carries over from one
		// saved search to the next.
		SearchResultViewDTO searchResultViewDTO = new SearchResultViewEntityToDTOConvertor()
				.convert(savedSearch.getSearchResultView());
		savedSearchDTO.setSearchResultView(searchResultViewDTO);
		return savedSearchDTO;
	}

	/**
	 * Copies the type and logical operator of a group and builds its child list, recursing once
	 * for each nested group, so the depth of the recursion equals the nesting depth of the entity
	 * tree. The DTO passed in is the one filled and returned. Children keep the iteration order of
	 * the entity's Set. A child with a null criteria type throws NullPointerException at the "SQL"
	 * comparison.
	 */
	private SavedSearchCriteriaDTO covertSavedSearchCriteriaToSavedSearchCriteriaDTO(
			SavedSearchCriteria savedSearchCriteria, SavedSearchCriteriaDTO savedSearchCriteriaDTO) {
		savedSearchCriteriaDTO.setCriteriaType(savedSearchCriteria.getCriteriaType());
		savedSearchCriteriaDTO.setLogicalOperator(savedSearchCriteria.getLogicalOperator());
		List<SavedSearchCriteriaDTO> childSavedSearchCriteriaDTOs = new ArrayList<>();
		Set<SavedSearchCriteria> childSavedSearchCriterias = savedSearchCriteria.getSavedSearchCriterias();

		for (SavedSearchCriteria childSavedSearchCriteria : childSavedSearchCriterias) {

			SavedSearchCriteriaDTO childSavedSearchCriteriaDTO = null;

			// "SQL" criteria are single conditions; any other type is a nested group converted recursively
			if (childSavedSearchCriteria.getCriteriaType().equals("SQL")) {
				childSavedSearchCriteriaDTO = covertChildSavedSearchCriteriaToSavedSearchCriteriaDTO(
						childSavedSearchCriteria);
			} else {
				childSavedSearchCriteriaDTO = covertSavedSearchCriteriaToSavedSearchCriteriaDTO(childSavedSearchCriteria,
						new SavedSearchCriteriaDTO());
			}
			childSavedSearchCriteriaDTOs.add(childSavedSearchCriteriaDTO);

		}
		savedSearchCriteriaDTO.setChildSavedSearchCriteriaDTOs(childSavedSearchCriteriaDTOs);
		return savedSearchCriteriaDTO;
	}

	/**
	 * Builds a leaf DTO for one condition with column name, operator display code and operand
	 * value; it sets no child list. The column, config table, its search table and operator must
	 * all be non-null.
	 */
	private SavedSearchCriteriaDTO covertChildSavedSearchCriteriaToSavedSearchCriteriaDTO(
			SavedSearchCriteria savedSearchCriteria) {
		SavedSearchCriteriaDTO savedSearchCriteriaDTO = new SavedSearchCriteriaDTO();
		savedSearchCriteriaDTO.setColumnName(savedSearchCriteria.getSearchTableColumn().getColumnName());
		// The table name joins the config-table alias and the database table name with '#'. For
		// example, alias "o" over table "orders" gives "o#orders", which keeps two aliases of one
		// table apart.
		savedSearchCriteriaDTO.setTableName(savedSearchCriteria.getSearchConfigTable().getAlias() + "#"
				+ savedSearchCriteria.getSearchConfigTable().getSearchTableBySearchTableId().getDbTableName());
		savedSearchCriteriaDTO.setCriteriaType(savedSearchCriteria.getCriteriaType());
		savedSearchCriteriaDTO.setLogicalOperator(savedSearchCriteria.getLogicalOperator());
		savedSearchCriteriaDTO.setOperatorCode(savedSearchCriteria.getSearchCriteriaOperator().getDisplayCode());
		savedSearchCriteriaDTO.setOperandValue(savedSearchCriteria.getOperandValue());
		return savedSearchCriteriaDTO;

	}
}
