/*
 * Maps a search_aggregation_column row: an alias, an aggregate function name kept as free text,
 * and the search table and column it aggregates. Both links are fetched eagerly together with the
 * row. The id comes from search_aggregation_column_seq on the first save.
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
 * An aggregate (e.g. COUNT or SUM) over one column of a search table, shown under an alias by a
 * result view column.
 */
@Entity
@Table(name = "search_aggregation_column")
public class SearchAggregationColumn implements Serializable {

    private Long id;

    private String aliasName;

    /**
     * Plain text with no enum behind it, so any name up to 255 characters is stored as given.
     */
    private String aggregateFunction;

    private SearchTable searchTable;

    private SearchTableColumn searchTableColumn;

    public SearchAggregationColumn() {
    }

    @SequenceGenerator(name = "generator", sequenceName = "search_aggregation_column_seq")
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
     * Up to 255 characters; nothing in this mapping makes an alias unique.
     */
    @Column(name = "aliasName", length = 255)
    public String getAliasName() {
        return this.aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    @Column(name = "aggregateFunction", length = 255)
    public String getAggregateFunction() {
        return this.aggregateFunction;
    }

    public void setAggregateFunction(String aggregateFunction) {
        this.aggregateFunction = aggregateFunction;
    }

    /**
     * Eager, like the column below: result views are converted to DTOs after the session closes,
     * and the conversion reads the table name.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "searchTableId")
    public SearchTable getSearchTable() {
        return this.searchTable;
    }

    public void setSearchTable(SearchTable searchTable) {
        this.searchTable = searchTable;
    }

    /**
     * Both join columns are nullable. Nothing here checks that the column belongs to the table set
     * above; the two links are stored independently.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "searchTableColumnId")
    public SearchTableColumn getSearchTableColumn() {
        return this.searchTableColumn;
    }

    public void setSearchTableColumn(SearchTableColumn searchTableColumn) {
        this.searchTableColumn = searchTableColumn;
    }
}
