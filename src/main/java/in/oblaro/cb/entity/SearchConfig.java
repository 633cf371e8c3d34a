/*
 * Describes a search configuration as a JPA entity. It holds a required config code, an optional
 * root config table and an optional default result view. It also holds sets of config tables,
 * result views, saved searches, implicit criteria, basic search settings, default criteria and
 * result enhancers that point back to it. Every child set except saved searches cascades every
 * operation and deletes orphans. Config tables, default criteria and enhancers load eagerly; the
 * other sets load on first access inside a session.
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

/**
 * Search Configuration Entity.
 * This contains search configuration details.
 * 
 *
 */
 @Entity
@Table(name = "search_config")
public class SearchConfig implements Serializable{

	private Long id;
	private SearchResultView searchResultView;
	private SearchConfigTable searchConfigurationTable;
	private String configCode;
	/**
	 * The child sets start empty. Hibernate tracks the loaded collection for orphan removal, so on
	 * a managed entity these sets should be changed in place rather than replaced through the
	 * setters.
	 */
	private Set<SearchConfigTable> searchConfigurationTables = new HashSet<SearchConfigTable>(0);
	private Set<SearchResultView> searchResultViews = new HashSet<SearchResultView>(0);
	private Set<SavedSearch> savedSearches = new HashSet<SavedSearch>(0);
	private Set<SearchImplicitCriteria> searchImplicitCriterias = new HashSet<SearchImplicitCriteria>(0);
	private Set<BasicSearchConfig> basicSearchConfigurations = new HashSet<BasicSearchConfig>(0);
	private Set<DefaultSearchCriterias> defaultSearchCriterias = new HashSet<DefaultSearchCriterias>(0);
	private Set<SearchResultEnhancer> searchResultEnhancers = new HashSet<SearchResultEnhancer>(0);
	
	
	/**
	 * Ids come from the search_config_seq sequence.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "search_config_seq")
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
	 * Optional default view, stored in defaultSearchResultViewId and loaded eagerly.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name ="defaultSearchResultViewId", nullable = true)
	public SearchResultView getSearchResultView() {
		return searchResultView;
	}

	public void setSearchResultView(SearchResultView searchResultView) {
		this.searchResultView = searchResultView;
	}
	
	/**
	 * Optional root config table, stored in rootSearchConfigTableId; it is a separate link from
	 * the set of config tables below.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name ="rootSearchConfigTableId", nullable = true)
	public SearchConfigTable getSearchConfigurationTable() {
		return searchConfigurationTable;
	}

	public void setSearchConfigurationTable(SearchConfigTable searchConfigurationTable) {
		this.searchConfigurationTable = searchConfigurationTable;
	}
	
	@Column(name="configCode",nullable = false, length = 100)
	public String getConfigCode() {
		return configCode;
	}
	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	/**
	 * Owned by SearchConfigTable.searchConfiguration. A table removed from this set is deleted,
	 * and a table added here is linked only if its back reference is set.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "searchConfiguration",cascade = { CascadeType.ALL }, orphanRemoval = true)
	public Set<SearchConfigTable> getSearchConfigurationTables() {
		return searchConfigurationTables;
	}

	public void setSearchConfigurationTables(Set<SearchConfigTable> searchConfigurationTables) {
		this.searchConfigurationTables = searchConfigurationTables;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "searchConfiguration",cascade = { CascadeType.ALL }, orphanRemoval = true)
	public Set<SearchResultView> getSearchResultViews() {
		return searchResultViews;
	}

	public void setSearchResultViews(Set<SearchResultView> searchResultViews) {
		this.searchResultViews = searchResultViews;
	}

	/**
	 * No cascade, so saved searches are persisted and removed on their own, never together with
	 * the configuration.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy="searchConfiguration")
	public Set<SavedSearch> getSavedSearches() {
		return savedSearches;
	}

	public void setSavedSearches(Set<SavedSearch> savedSearches) {
		this.savedSearches = savedSearches;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy="searchConfiguration",cascade = { CascadeType.ALL }, orphanRemoval = true)
	public Set<SearchImplicitCriteria> getSearchImplicitCriterias() {
		return searchImplicitCriterias;
	}

	public void setSearchImplicitCriterias(Set<SearchImplicitCriteria> searchImplicitCriterias) {
		this.searchImplicitCriterias = searchImplicitCriterias;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy="searchConfiguration",cascade = { CascadeType.ALL }, orphanRemoval = true)
	public Set<BasicSearchConfig> getBasicSearchConfigurations() {
		return basicSearchConfigurations;
	}

	public void setBasicSearchConfigurations(Set<BasicSearchConfig> basicSearchConfigurations) {
		this.basicSearchConfigurations = basicSearchConfigurations;
	}	

	/**
	 * Mapped by a child property named searchConfig, not searchConfiguration as in the other sets.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "searchConfig", cascade = { CascadeType.ALL }, orphanRemoval = true)
	public Set<DefaultSearchCriterias> getDefaultSearchCriterias() {
		return defaultSearchCriterias;
	}

	public void setDefaultSearchCriterias(Set<DefaultSearchCriterias> defaultSearchCriterias) {
		this.defaultSearchCriterias = defaultSearchCriterias;
	}

	@OneToMany(fetch = FetchType.EAGER, mappedBy = "searchConfiguration", cascade = { CascadeType.ALL }, orphanRemoval = true)
	public Set<SearchResultEnhancer> getSearchResultEnhancers() {
		return searchResultEnhancers;
	}

	public void setSearchResultEnhancers(Set<SearchResultEnhancer> searchResultEnhancers) {
		this.searchResultEnhancers = searchResultEnhancers;
	}

}
