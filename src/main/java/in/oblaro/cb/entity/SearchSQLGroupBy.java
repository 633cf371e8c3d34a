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
 * One GROUP BY entry of an SQL group: the result view column to group on and its place in the
 * group-by list.
 */
@Entity
@Table(name = "search_sql_groupby")
public class SearchSQLGroupBy implements Serializable {

    private Long id;

    /**
     * Mapped to groupByOrder, since ORDER is a reserved SQL word.
     */
    private Integer order;

    private SearchSQLGroup searchSQLGroup;

    private SearchResultViewColumn searchResultViewColumn;

    public SearchSQLGroupBy() {
    }

    /**
     * Ids come from search_sql_groupby_seq. The mappings are on the getters, so field annotations
     * are ignored.
     */
    @SequenceGenerator(name = "generator", sequenceName = "search_sql_groupby_seq")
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
     * Boxed and nullable. Code that builds the GROUP BY list in this order must handle a null
     * entry.
     */
    @Column(name = "groupByOrder")
    public Integer getOrder() {
        return this.order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Owning side of SearchSQLGroup.searchSQLGroupBies; always set by the group that holds it.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "searchSQLGroupId", nullable = false)
    public SearchSQLGroup getSearchSQLGroup() {
        return this.searchSQLGroup;
    }

    /**
     * Must be set before saving, as the not-null searchSQLGroupId column rejects a group-by with
     * no group.
     */
    public void setSearchSQLGroup(SearchSQLGroup searchSQLGroup) {
        this.searchSQLGroup = searchSQLGroup;
    }

    /**
     * Eager, since the DTO conversion reads the column's result key outside a session. Nullable:
     * an unknown result key leaves it null.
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
