/*
 * Stores a user's saved search as a JPA entity. It ties a search configuration and a result view
 * to a name, module, owner id and predefined flag, and it owns its sort and filter criteria. Both
 * child sets cascade every operation and load eagerly with the parent.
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
 * Saved Search
 * This entity contains user saved search details.
 * 
 *
 */
@Entity
@Table(name = "saved_search")
public class SavedSearch implements Serializable{

	private Long id;
	private SearchResultView searchResultView;
	private SearchConfig searchConfiguration;
	private String searchName;
	private String moduleName;
	private Boolean whetherPredefined;
	private Long userId;
	/**
	 * The sets start empty rather than null, so callers can add children to a new saved search
	 * straight away.
	 */
	private Set<SavedSearchSortCriteria> savedSearchSortCriterias = new HashSet<SavedSearchSortCriteria>(0);
	private Set<SavedSearchCriteria> savedSearchCriterias = new HashSet<SavedSearchCriteria>(0);

	
	/**
	 * Ids come from the saved_search_seq sequence through the generator declared here.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "saved_search_seq")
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
	 * Both links are required columns and load eagerly, so reading a saved search also loads its
	 * view and its configuration.
	 */
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name ="searchViewId", nullable = false)
	public SearchResultView getSearchResultView() {
		return searchResultView;
	}

	public void setSearchResultView(SearchResultView searchResultView) {
		this.searchResultView = searchResultView;
	}
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name ="searchConfigId", nullable = false)
	public SearchConfig getSearchConfiguration() {
		return searchConfiguration;
	}

	public void setSearchConfiguration(SearchConfig searchConfiguration) {
		this.searchConfiguration = searchConfiguration;
	}
	@JoinColumn(name ="userId", nullable = true)
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	/**
	 * The name is required and limited to 50 characters.
	 */
	@Column(name = "searchName", nullable = false, length = 50)
	public String getSearchName() {
		return searchName;
	}

	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	/**
	 * The child's savedSearch property owns the foreign key, so each child added here needs
	 * setSavedSearch(this) or its link is not stored. Cascade ALL saves and deletes children with
	 * the parent. There is no orphan removal, so dropping a child from the set leaves its row in
	 * place.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "savedSearch",cascade = { CascadeType.ALL })
	public Set<SavedSearchSortCriteria> getSavedSearchSortCriterias() {
		return savedSearchSortCriterias;
	}

	public void setSavedSearchSortCriterias(Set<SavedSearchSortCriteria> savedSearchSortCriterias) {
		this.savedSearchSortCriterias = savedSearchSortCriterias;
	}

	@OneToMany(fetch = FetchType.EAGER, mappedBy = "savedSearch",cascade = { CascadeType.ALL })
	public Set<SavedSearchCriteria> getSavedSearchCriterias() {
		return savedSearchCriterias;
	}

	public void setSavedSearchCriterias(Set<SavedSearchCriteria> savedSearchCriterias) {
		this.savedSearchCriterias = savedSearchCriterias;
	}

	@Column(name = "moduleName", nullable = true, length = 50)
	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	
	/**
	 * Nullable Boolean, so an unset flag is stored as null, not false.
	 */
	@Column(name = "whetherPredefined", nullable = true)
	public Boolean getWhetherPredefined() {
		return whetherPredefined;
	}

	public void setWhetherPredefined(Boolean whetherPredefined) {
		this.whetherPredefined = whetherPredefined;
	}
}
