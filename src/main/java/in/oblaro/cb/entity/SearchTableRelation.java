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
 * A join between two search tables and the SQL condition that links them. Configured tables
 * point at one of these to say how they join their parent.
 */
@Entity
@Table(name = "search_table_relation")
public class SearchTableRelation implements Serializable {

    private Long id;

    /**
     * The referenced table, the FROMTABLE side of the join condition.
     */
    private SearchTable searchTableByFromTableId;

    /**
     * The referencing table, the TOTABLE side, whose rows point at the from-side through the
     * condition.
     */
    private SearchTable searchTableByToTableId;

    /**
     * The join condition, e.g. "FROMTABLE.id = TOTABLE.programId".
     */
    private String joinClause;

    public SearchTableRelation() {
    }

    /**
     * Ids come from search_table_relation_seq. The mappings are on the getters, so annotations on
     * fields would be ignored.
     */
    @SequenceGenerator(name = "generator", sequenceName = "search_table_relation_seq")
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
     * Eager, like the to-side below: relations are listed once and their table names are read
     * after the session has closed. Nullable, since a relation built for unknown table names
     * keeps null ends.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "fromTableId")
    public SearchTable getSearchTableByFromTableId() {
        return this.searchTableByFromTableId;
    }

    public void setSearchTableByFromTableId(SearchTable searchTableByFromTableId) {
        this.searchTableByFromTableId = searchTableByFromTableId;
    }

    /**
     * Also nullable. A relation may be saved with neither end set.
     */
    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "toTableId")
    public SearchTable getSearchTableByToTableId() {
        return this.searchTableByToTableId;
    }

    public void setSearchTableByToTableId(SearchTable searchTableByToTableId) {
        this.searchTableByToTableId = searchTableByToTableId;
    }

    /**
     * Up to 1000 characters, as a hand-written condition may join on several columns.
     */
    @Column(name = "joinClause", length = 1000)
    public String getJoinClause() {
        return this.joinClause;
    }

    public void setJoinClause(String joinClause) {
        this.joinClause = joinClause;
    }
}
