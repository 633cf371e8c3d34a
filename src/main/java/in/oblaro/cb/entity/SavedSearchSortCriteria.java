/*
 * Maps a saved_search_sort_criteria row, tying one saved search to the result view column it sorts
 * on. The saved search link is required and the column link optional; both load lazily. The id is
 * drawn from saved_search_sort_criteria_seq on the first save.
 */
package in.oblaro.cb.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A sort entry of a saved search, naming the result view column it sorts on.
 */
@Entity
@Table(name = "saved_search_sort_criteria")
public class SavedSearchSortCriteria implements Serializable {

    private Long id;

    private SavedSearch savedSearch;

    private SearchResultViewColumn searchResultViewColumn;

    public SavedSearchSortCriteria() {
    }

    @SequenceGenerator(name = "generator", sequenceName = "saved_search_sort_criteria_seq")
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
     * Required: savedSearchId may not be null, so the owning saved search must be set before the
     * row is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "savedSearchId", nullable = false)
    public SavedSearch getSavedSearch() {
        return this.savedSearch;
    }

    public void setSavedSearch(SavedSearch savedSearch) {
        this.savedSearch = savedSearch;
    }

    /**
     * Nullable, so a sort entry can be saved before its column is chosen. This row stores no sort
     * direction of its own.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchResultViewColumnId")
    public SearchResultViewColumn getSearchResultViewColumn() {
        return this.searchResultViewColumn;
    }

    public void setSearchResultViewColumn(SearchResultViewColumn searchResultViewColumn) {
        this.searchResultViewColumn = searchResultViewColumn;
    }
}
