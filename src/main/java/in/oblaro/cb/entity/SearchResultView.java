/*
 * Maps search_result_view, a view code attached to one SearchConfig that owns the sort entries,
 * result columns and SQL groups used to present that configuration's results. Sorts, columns and
 * groups cascade every operation and use orphan removal, so saving or deleting a view saves or
 * deletes them, and dropping one from its set deletes its row at flush. Saved searches and
 * configurations that point at the view are plain inverse sets, so the view's lifecycle does not
 * touch them.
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

@Entity
@Table(name = "search_result_view")
public class SearchResultView implements Serializable {

    private Long id;

    private SearchConfig searchConfiguration;

    private String viewCode;

    /**
     * Collections start empty so a new view can be filled with add before its first save.
     */
    private Set<SearchResultViewSort> searchResultViewSorts = new HashSet<SearchResultViewSort>(0);

    private Set<SearchResultViewColumn> searchResultViewColumns = new HashSet<SearchResultViewColumn>(0);

    private Set<SavedSearch> savedSearches = new HashSet<SavedSearch>(0);

    private Set<SearchConfig> searchConfigurations = new HashSet<SearchConfig>(0);

    private Set<SearchSQLGroup> searchSQLGroups = new HashSet<SearchSQLGroup>(0);

    public SearchResultView() {

    }

    /**
     * Sets only the required parent configuration; the id comes from the sequence on persist and
     * viewCode stays null until set.
     */
    public SearchResultView(SearchConfig searchConfiguration) {

        this.searchConfiguration = searchConfiguration;

    }

    @SequenceGenerator(name = "generator", sequenceName = "search_result_view_seq")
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
     * Lazy and required: a view cannot be flushed without its SearchConfig.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchConfigId", nullable = false)
    public SearchConfig getSearchConfiguration() {
        return this.searchConfiguration;
    }

    public void setSearchConfiguration(SearchConfig searchConfiguration) {
        this.searchConfiguration = searchConfiguration;
    }

    /**
     * Optional, at most 200 characters in the generated schema.
     */
    @Column(name = "viewCode", length = 200)
    public String getViewCode() {
        return viewCode;
    }

    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }

    @OneToMany(fetch = FetchType.LAZY, mappedBy = "searchResultView", cascade = CascadeType.ALL, orphanRemoval = true)
    public Set<SearchResultViewSort> getSearchResultViewSorts() {
        return this.searchResultViewSorts;
    }

    /**
     * On a managed view, modify the existing set in place; Hibernate rejects at flush an
     * orphan-removal collection that was replaced by a new set instance. The same holds for the
     * column and group setters below.
     */
    public void setSearchResultViewSorts(Set<SearchResultViewSort> searchResultViewSorts) {
        this.searchResultViewSorts = searchResultViewSorts;
    }

    /**
     * Orphan removal, as for sorts: a column taken out of this set is deleted on flush.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "searchResultView", cascade = {CascadeType.ALL}, orphanRemoval = true)
    public Set<SearchResultViewColumn> getSearchResultViewColumns() {
        return this.searchResultViewColumns;
    }

    public void setSearchResultViewColumns(Set<SearchResultViewColumn> searchResultViewColumns) {
        this.searchResultViewColumns = searchResultViewColumns;
    }

    /**
     * Not cascaded and not orphan-removed, so removing the view does nothing to the saved searches
     * that point at it.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "searchResultView")
    public Set<SavedSearch> getSavedSearches() {
        return this.savedSearches;
    }

    public void setSavedSearches(Set<SavedSearch> savedSearches) {
        this.savedSearches = savedSearches;
    }

    /**
     * Configurations whose searchResultView property points at this view; the set is inverse, so
     * the link is changed on the SearchConfig side.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "searchResultView")
    public Set<SearchConfig> getSearchConfigurations() {
        return this.searchConfigurations;
    }

    public void setSearchConfigurations(Set<SearchConfig> searchConfigurations) {
        this.searchConfigurations = searchConfigurations;
    }

    /**
     * Eager together with the eager columns above, so loading one view fetches every group and
     * every column. Orphan removal, as for columns.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "searchResultView", cascade = {CascadeType.ALL}, orphanRemoval = true)
    public Set<SearchSQLGroup> getSearchSQLGroups() {
        return searchSQLGroups;
    }

    public void setSearchSQLGroups(Set<SearchSQLGroup> searchSQLGroups) {
        this.searchSQLGroups = searchSQLGroups;
    }

}
