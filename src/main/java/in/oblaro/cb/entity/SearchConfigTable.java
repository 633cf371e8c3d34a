/*
 * Maps one row of search_config_table: the placement of a SearchTable inside a SearchConfig,
 * joined through a SearchTableRelation and optionally hung under another row of the same table
 * through relationLinkId, which makes the rows a tree. Because @Id sits on a getter, JPA uses
 * property access, so the annotations on the getters define the columns and the private fields are
 * only storage. The four many-to-one parents hold the foreign keys and cascade persist, merge and
 * Hibernate save-update upward. Every set is the inverse side of a child's mappedBy property, so
 * only the child's reference writes the key, and adding to a set alone changes nothing in the
 * database.
 */
package in.oblaro.cb.entity;

import java.io.Serializable;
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

import org.hibernate.annotations.Cascade;

@Entity
@Table(name = "search_config_table")
public class SearchConfigTable implements Serializable {

	private Long id;

	private SearchTable searchTableBySearchTableId;

	private SearchConfigTable searchConfigurationTable;

	private SearchConfig searchConfiguration;

	private SearchTableRelation searchTableRelation;

	private Long displayOrder;

	private String alias;

	private String displayCode;

	private Boolean isSubQuery;

	private String joinType;
	
	private Boolean availableForCriteriaSearch;

	/**
	 * Each collection starts as an empty HashSet, so a new, unsaved row can be iterated without
	 * null checks; on load the provider sets its own collections through the setters.
	 */
	private Set<SearchImplicitCriteria> searchImplicitCriterias = new HashSet<SearchImplicitCriteria>(0);

	private Set<BasicSearchConfigParam> basicSearchConfigurationParams = new HashSet<BasicSearchConfigParam>(0);

	private Set<SearchConfig> searchConfigurations = new HashSet<SearchConfig>(0);

	private Set<SearchResultViewColumn> searchResultViewColumns = new HashSet<SearchResultViewColumn>(0);

	private Set<SearchConfigTable> searchConfigurationTables = new HashSet<SearchConfigTable>(0);

	private Set<SavedSearchCriteria> savedSearchCriterias = new HashSet<SavedSearchCriteria>(0);

    private Set<DefaultSearchCriterias> defaultSearchCriterias = new HashSet<>(0);


    public SearchConfigTable() {
	}

	/**
	 * The AUTO strategy with a named generator draws ids from search_config_table_seq; the value
	 * is null until persist assigns it.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "search_config_table_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
	@Column(name = "id", unique = true, nullable = false)
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}


	/**
	 * Saving, persisting and merging this row also reach the shared SearchTable; removing it does
	 * not, nor does it reach any other parent below.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
	@Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
	@JoinColumn(name = "searchTableId", nullable = false)
	public SearchTable getSearchTableBySearchTableId() {
		return searchTableBySearchTableId;
	}

	public void setSearchTableBySearchTableId(SearchTable searchTableBySearchTableId) {
		this.searchTableBySearchTableId = searchTableBySearchTableId;
	}

	/**
	 * Loaded eagerly along with its own eager parents, so reading one row can pull in a whole
	 * chain of linked tables. Saves and merges travel up that chain as well.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
	@Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
	@JoinColumn(name = "relationLinkId", nullable = true)
	public SearchConfigTable getSearchConfigurationTable() {
		return searchConfigurationTable;
	}

	public void setSearchConfigurationTable(SearchConfigTable searchConfigurationTable) {
		this.searchConfigurationTable = searchConfigurationTable;
	}


	/**
	 * Lazy, unlike the other parents, so the SearchConfig is loaded only when first read, which
	 * needs an open session; it is required and cascades saves like the others.
	 */
	@ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
	@Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
	@JoinColumn(name = "searchConfigId", nullable = false)
	public SearchConfig getSearchConfiguration() {
		return searchConfiguration;
	}

	public void setSearchConfiguration(SearchConfig searchConfiguration) {
		this.searchConfiguration = searchConfiguration;
	}

	/**
	 * The join column is named joinClause and holds the relation's key; it is required, so every
	 * row needs a SearchTableRelation before flush.
	 */
	@ManyToOne(fetch = FetchType.EAGER, cascade = {CascadeType.PERSIST, CascadeType.MERGE, CascadeType.REFRESH, CascadeType.DETACH})
	@Cascade(org.hibernate.annotations.CascadeType.SAVE_UPDATE)
	@JoinColumn(name = "joinClause", nullable = false)
	public SearchTableRelation getSearchTableRelation() {
		return searchTableRelation;
	}

	public void setSearchTableRelation(SearchTableRelation searchTableRelation) {
		this.searchTableRelation = searchTableRelation;
	}

	@Column(name = "displayOrder")
	public Long getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Long displayOrder) {
		this.displayOrder = displayOrder;
	}

	/**
	 * The lengths of 20 here and 255 below set column sizes for schema generation; nothing in this
	 * entity checks lengths itself.
	 */
	@Column(name = "alias", length = 20)
	public String getAlias() {
		return this.alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	@Column(name = "displayCode", length = 255)
	public String getDisplayCode() {
		return displayCode;
	}

	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	/**
	 * The property is isSubQuery but the column is whetherSubQuery; it is nullable, so callers
	 * must handle null as well as true and false.
	 */
	@Column(name = "whetherSubQuery")
	public Boolean getIsSubQuery() {
		return isSubQuery;
	}

	public void setIsSubQuery(Boolean isSubQuery) {
		this.isSubQuery = isSubQuery;
	}

	/**
	 * Stored as free text of at most 20 characters and required; nothing here restricts which join
	 * keywords it holds.
	 */
	@Column(name = "joinType", nullable = false, length = 20)
	public String getJoinType() {
		return joinType;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	/**
	 * Required: a null value fails the not-null column at flush.
	 */
	@Column(name = "availableForCriteriaSearch", nullable = false)
    public Boolean getAvailableForCriteriaSearch() {
        return availableForCriteriaSearch;
    }

    public void setAvailableForCriteriaSearch(Boolean availableForCriteriaSearch) {
        this.availableForCriteriaSearch = availableForCriteriaSearch;
    }

    /**
     * This and the next four sets are lazy inverse sides keyed by each child's
     * searchConfigurationTable property; reading them outside a session fails with a lazy-loading
     * error.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "searchConfigurationTable")
	public Set<SearchImplicitCriteria> getSearchImplicitCriterias() {
		return searchImplicitCriterias;
	}

	public void setSearchImplicitCriterias(Set<SearchImplicitCriteria> searchImplicitCriterias) {
		this.searchImplicitCriterias = searchImplicitCriterias;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchConfigurationTable")
	public Set<BasicSearchConfigParam> getBasicSearchConfigurationParams() {
		return basicSearchConfigurationParams;
	}

	public void setBasicSearchConfigurationParams(Set<BasicSearchConfigParam> basicSearchConfigurationParams) {
		this.basicSearchConfigurationParams = basicSearchConfigurationParams;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchConfigurationTable")
	public Set<SearchConfig> getSearchConfigurations() {
		return searchConfigurations;
	}

	public void setSearchConfigurations(Set<SearchConfig> searchConfigurations) {
		this.searchConfigurations = searchConfigurations;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchConfigurationTable")
	public Set<SearchResultViewColumn> getSearchResultViewColumns() {
		return searchResultViewColumns;
	}

	public void setSearchResultViewColumns(Set<SearchResultViewColumn> searchResultViewColumns) {
		this.searchResultViewColumns = searchResultViewColumns;
	}

	/**
	 * Holds the rows of this same table whose relationLinkId points here, that is, the children in
	 * the tree formed by getSearchConfigurationTable.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchConfigurationTable")
	public Set<SearchConfigTable> getSearchConfigurationTables() {
		return searchConfigurationTables;
	}

	public void setSearchConfigurationTables(Set<SearchConfigTable> searchConfigurationTables) {
		this.searchConfigurationTables = searchConfigurationTables;
	}

	/**
	 * Keyed by the child's searchConfigTable property, which is spelled differently from the sets
	 * above.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchConfigTable")
	public Set<SavedSearchCriteria> getSavedSearchCriterias() {
		return savedSearchCriterias;
	}

	public void setSavedSearchCriterias(Set<SavedSearchCriteria> savedSearchCriterias) {
		this.savedSearchCriterias = savedSearchCriterias;
	}

	/**
	 * Eager, so every loaded row also loads its default criteria; the owning property on the child
	 * is searchConfig.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "searchConfig")
	public Set<DefaultSearchCriterias> getDefaultSearchCriterias() {
		return defaultSearchCriterias;
	}

	public void setDefaultSearchCriterias(Set<DefaultSearchCriterias> defaultSearchCriterias) {
		this.defaultSearchCriterias = defaultSearchCriterias;
	}

}
