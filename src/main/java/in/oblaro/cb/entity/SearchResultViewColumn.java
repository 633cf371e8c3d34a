/*
 * Maps search_result_view_column, one column shown in a SearchResultView: it ties a
 * SearchTableColumn from a given SearchConfigTable, an aggregation column and an SQL group to
 * display settings such as order, visibility, hyperlink, colour and formatting. The two table
 * references are loaded eagerly, together with those entities' own eager parents, while the view
 * and the group are lazy. The aggregation column and formatter parameters cascade every operation,
 * so saving or removing a column does the same to them. The class also serves as a Comparator
 * ordering columns by displayOrder; compare reads only its two arguments, so any instance, even an
 * empty one, can sort a list.
 */
package in.oblaro.cb.entity;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "search_result_view_column")
public class SearchResultViewColumn implements Comparator<SearchResultViewColumn> {

	private Long id;

	private SearchResultView searchResultView;

	private SearchTableColumn searchTableColumn;

	private SearchConfigTable searchConfigurationTable;

	private SearchAggregationColumn searchAggregationColumn;

	private String resultKey;

	private String displayCode;

	private Boolean visibility;

	private Integer displayOrder;

	private Boolean whetherHyperlink;

	private SearchSQLGroup searchSQLGroup;

	private String sqlFunction;

	private Boolean sortable;

	/**
	 * The three sets are inverse sides keyed by each child's searchResultViewColumn property and
	 * start empty, so they can be read on a new column.
	 */
	private Set<SavedSearchSortCriteria> savedSearchSortCriterias = new HashSet<SavedSearchSortCriteria>(0);

	private Set<SearchResultViewSort> searchResultViewSorts = new HashSet<SearchResultViewSort>(0);

	private Set<SearchSQLGroupBy> searchSQLGroupBies = new HashSet<SearchSQLGroupBy>(0);

	private String formatter;
	
	private SearchResultFormatterParams searchResultFormatterParams;

	private Boolean whetherColorFormat;
	
	private Boolean whetherTotalAmount; 
	
    private Boolean whetherSchool;

	public SearchResultViewColumn() {

	}

	/**
	 * Sets the four references, visibility and displayOrder; sortable, whetherHyperlink and the
	 * required SQL group stay null, so they must be set before flush.
	 */
	public SearchResultViewColumn(SearchResultView searchResultView,
								  SearchTableColumn searchTableColumn,
								  SearchConfigTable searchConfigurationTable,
								  SearchAggregationColumn searchAggregationColumn,
								  Boolean visibility, Integer displayOrder) {

		this.searchResultView = searchResultView;
		this.searchTableColumn = searchTableColumn;
		this.searchConfigurationTable = searchConfigurationTable;
		this.searchAggregationColumn = searchAggregationColumn;
		this.visibility = visibility;
		this.displayOrder = displayOrder;

	}

	/**
	 * Also sets resultKey, displayCode and the two sets, which replace the empty defaults; passing
	 * null leaves those fields null, and their getters then return null instead of an empty set.
	 */
	public SearchResultViewColumn(SearchResultView searchResultView,
								  SearchTableColumn searchTableColumn,
								  SearchConfigTable searchConfigurationTable,
								  SearchAggregationColumn searchAggregationColumn,
								  String resultKey, String displayCode, Boolean visibility,
								  Integer displayOrder,
								  Set<SavedSearchSortCriteria> savedSearchSortCriterias,
								  Set<SearchResultViewSort> searchResultViewSorts) {

		this.searchResultView = searchResultView;
		this.searchTableColumn = searchTableColumn;
		this.searchConfigurationTable = searchConfigurationTable;
		this.searchAggregationColumn = searchAggregationColumn;
		this.resultKey = resultKey;
		this.displayCode = displayCode;
		this.visibility = visibility;
		this.displayOrder = displayOrder;
		this.savedSearchSortCriterias = savedSearchSortCriterias;
		this.searchResultViewSorts = searchResultViewSorts;

	}

	/**
	 * Ids come from search_result_view_column_seq when the column is persisted.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "search_result_view_column_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Required; a column with no sortable value fails at flush.
	 */
	@Column(name = "sortable", nullable = false)
	public Boolean getSortable() {
		return sortable;
	}

	public void setSortable(Boolean sortable) {
		this.sortable = sortable;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "searchResultViewId", nullable = false)
	public SearchResultView getSearchResultView() {
		return this.searchResultView;
	}

	public void setSearchResultView(SearchResultView searchResultView) {
		this.searchResultView = searchResultView;
	}

	/**
	 * Eager and required: each loaded column fetches its table column in the same load.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "searchTableColumnId", nullable = false)
	public SearchTableColumn getSearchTableColumn() {
		return this.searchTableColumn;
	}

	public void setSearchTableColumn(SearchTableColumn searchTableColumn) {
		this.searchTableColumn = searchTableColumn;
	}

	/**
	 * Eager, which also pulls in the eager parents chained from the SearchConfigTable.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name = "searchConfigTableId", nullable = false)
	public SearchConfigTable getSearchConfigurationTable() {
		return searchConfigurationTable;
	}

	public void setSearchConfigurationTable(SearchConfigTable searchConfigurationTable) {
		this.searchConfigurationTable = searchConfigurationTable;
	}

	/**
	 * Cascade ALL on a many-to-one: persisting, merging or removing this column applies the same
	 * operation to the referenced aggregation column, including its deletion.
	 */
	@ManyToOne(fetch = FetchType.EAGER,cascade = {CascadeType.ALL})
	@JoinColumn(name = "searchAggregateColumnId", nullable = false)
	public SearchAggregationColumn getSearchAggregationColumn() {
		return searchAggregationColumn;
	}

	public void setSearchAggregationColumn(SearchAggregationColumn searchAggregationColumn) {
		this.searchAggregationColumn = searchAggregationColumn;
	}

	/**
	 * resultKey, sqlFunction and displayCode are optional strings; their lengths set the generated
	 * column sizes only.
	 */
	@Column(name = "resultKey", length = 50)
	public String getResultKey() {
		return this.resultKey;
	}

	public void setResultKey(String resultKey) {
		this.resultKey = resultKey;
	}

	@Column(name = "sqlFunction", length = 50)
	public String getSqlFunction() {
		return sqlFunction;
	}

	public void setSqlFunction(String sqlFunction) {
		this.sqlFunction = sqlFunction;
	}

	@Column(name = "displayCode", length = 255)
	public String getDisplayCode() {
		return this.displayCode;
	}

	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	@Column(name = "visibility", nullable = false)
	public Boolean getVisibility() {
		return visibility;
	}

	public void setVisibility(Boolean visibility) {
		this.visibility = visibility;
	}

	@Column(name = "whetherHyperlink", nullable = false)
	public Boolean getWhetherHyperlink() {
		return whetherHyperlink;
	}

	public void setWhetherHyperlink(Boolean whetherHyperlink) {
		this.whetherHyperlink = whetherHyperlink;
	}

	/**
	 * Required, and the comparator below unboxes it, so a null order fails both at flush and when
	 * sorting.
	 */
	@Column(name = "displayOrder", nullable = false)
	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchResultViewColumn")
	public Set<SavedSearchSortCriteria> getSavedSearchSortCriterias() {
		return this.savedSearchSortCriterias;
	}

	public void setSavedSearchSortCriterias(Set<SavedSearchSortCriteria> savedSearchSortCriterias) {
		this.savedSearchSortCriterias = savedSearchSortCriterias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchResultViewColumn")
	public Set<SearchResultViewSort> getSearchResultViewSorts() {
		return this.searchResultViewSorts;
	}

	public void setSearchResultViewSorts(Set<SearchResultViewSort> searchResultViewSorts) {
		this.searchResultViewSorts = searchResultViewSorts;
	}

	/**
	 * Lazy but required: each column belongs to one group, whose own eager view is loaded when the
	 * group is first read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "searchSQLGroupId", nullable = false)
	public SearchSQLGroup getSearchSQLGroup() {
		return searchSQLGroup;
	}

	public void setSearchSQLGroup(SearchSQLGroup searchSQLGroup) {
		this.searchSQLGroup = searchSQLGroup;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchResultViewColumn")
	public Set<SearchSQLGroupBy> getSearchSQLGroupBies() {
		return searchSQLGroupBies;
	}

	public void setSearchSQLGroupBies(Set<SearchSQLGroupBy> searchSQLGroupBies) {
		this.searchSQLGroupBies = searchSQLGroupBies;
	}

	/**
	 * Returns 1 when o1's order is greater, 0 when both are equal, otherwise -1. Both display
	 * orders must be non-null, or unboxing throws NullPointerException.
	 */
	@Override
	public int compare(SearchResultViewColumn o1, SearchResultViewColumn o2) {
		if (o1.getDisplayOrder() > o2.getDisplayOrder()) {
			return 1;
		} else if (o1.getDisplayOrder().equals(o2.getDisplayOrder())) {
			return 0;
		}
		// Reached only when o1's order is smaller, for example 2 against 5.
		return -1;
	}

	@Column(name = "formatter", length = 200)
	public String getFormatter() {
		return formatter;
	}

	public void setFormatter(String formatter) {
		this.formatter = formatter;
	}

	/**
	 * Optional, because the formatParams join column is nullable by default; cascade ALL removes
	 * the parameters together with the column.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = {CascadeType.ALL})
	@JoinColumn(name = "formatParams")
	public SearchResultFormatterParams getSearchResultFormatterParams() {
		return searchResultFormatterParams;
	}

	public void setSearchResultFormatterParams(SearchResultFormatterParams searchResultFormatterParams) {
		this.searchResultFormatterParams = searchResultFormatterParams;
	}

	/**
	 * Nullable, like whetherSchool below, so readers must treat null separately from false.
	 */
	@Column(name = "whetherColorFormat", nullable = true)
	public Boolean getWhetherColorFormat() {
		return whetherColorFormat;
	}

	public void setWhetherColorFormat(Boolean whetherColorFormat) {
		this.whetherColorFormat = whetherColorFormat;
	}

	public Boolean getWhetherTotalAmount() {
		return whetherTotalAmount;
	}

	public void setWhetherTotalAmount(Boolean whetherTotalAmount) {
		this.whetherTotalAmount = whetherTotalAmount;
	}

    @Column(name = "whetherSchool", nullable = true)
    public Boolean getWhetherSchool() {
        return whetherSchool;
    }

    public void setWhetherSchool(Boolean whetherSchool) {
        this.whetherSchool = whetherSchool;
    }
}
