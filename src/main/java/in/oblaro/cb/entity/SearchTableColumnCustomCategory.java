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
 * A custom category column, linked by name to the search table column of the same name and to
 * that column's table.
 */
@Entity
@Table(name = "search_table_column_custom_category")
public class SearchTableColumnCustomCategory implements Serializable {

    private Long id;

    /**
     * The name that links this category to the search table column. Nothing ties it to
     * searchTableColumnId, so keep the two in step.
     */
    private String columnName;

    /**
     * A bare id, not an entity link.
     */
    private Long searchTableColumnId;

    private SearchTable searchTable;

    public SearchTableColumnCustomCategory() {
    }

    /**
     * Ids come from search_table_column_custom_category_seq. The mappings sit on the getters.
     */
    @SequenceGenerator(name = "generator", sequenceName = "search_table_column_custom_category_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "columnName", length = 255)
    public String getColumnName() {
        return this.columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    /**
     * A plain column, so reading it never loads the column entity and no join is made.
     */
    @Column(name = "searchTableColumnId")
    public Long getSearchTableColumnId() {
        return this.searchTableColumnId;
    }

    public void setSearchTableColumnId(Long searchTableColumnId) {
        this.searchTableColumnId = searchTableColumnId;
    }

    /**
     * Eager, since categories are read and updated outside a session. Null until linked.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "searchTableId")
    public SearchTable getSearchTable() {
        return this.searchTable;
    }

    public void setSearchTable(SearchTable searchTable) {
        this.searchTable = searchTable;
    }
}
