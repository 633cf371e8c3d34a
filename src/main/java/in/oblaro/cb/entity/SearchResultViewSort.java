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
 * A default sort of a result view: the column to sort on, the direction and its place among the
 * view's sorts.
 */
@Entity
@Table(name = "search_result_view_sort")
public class SearchResultViewSort implements Serializable {

    private Long id;

    /**
     * The direction, e.g. ASC or DESC.
     */
    private String sortOrder;

    /**
     * Boxed and nullable. Code that orders a view's sorts by this value must handle null.
     */
    private Integer sortSequence;

    private SearchResultView searchResultView;

    private SearchResultViewColumn searchResultViewColumn;

    public SearchResultViewSort() {
    }

    /**
     * Ids come from search_result_view_sort_seq. Loading a sort eagerly loads its view and its
     * column as well.
     */
    @SequenceGenerator(name = "generator", sequenceName = "search_result_view_sort_seq")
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
     * Free text of up to 255 characters. Nothing in the mapping limits it to ASC or DESC.
     */
    @Column(name = "sortOrder", length = 255)
    public String getSortOrder() {
        return this.sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Column(name = "sortSequence")
    public Integer getSortSequence() {
        return this.sortSequence;
    }

    public void setSortSequence(Integer sortSequence) {
        this.sortSequence = sortSequence;
    }

    /**
     * Owning side of SearchResultView.searchResultViewSorts; always set by the view that holds it.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "searchResultViewId", nullable = false)
    public SearchResultView getSearchResultView() {
        return this.searchResultView;
    }

    /**
     * Set this before saving, since the not-null searchResultViewId column rejects a sort with no
     * view.
     */
    public void setSearchResultView(SearchResultView searchResultView) {
        this.searchResultView = searchResultView;
    }

    /**
     * Nullable: a sort naming an unknown result key keeps no column.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "searchResultViewColumnId")
    public SearchResultViewColumn getSearchResultViewColumn() {
        return this.searchResultViewColumn;
    }

    public void setSearchResultViewColumn(SearchResultViewColumn searchResultViewColumn) {
        this.searchResultViewColumn = searchResultViewColumn;
    }
}
