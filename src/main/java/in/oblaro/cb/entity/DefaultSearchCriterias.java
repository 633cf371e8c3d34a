/*
 * Maps a row of default_search_criterias: a named default criterion of one search config. It is
 * built from a configured table, a table column, an operator and a textual operand. Every link
 * loads lazily, so read the links while a session is open or Hibernate throws
 * LazyInitializationException. New rows leave the id unset, and it is drawn from
 * default_search_criterias_seq on the first save.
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
 * A criterion a search configuration applies by default: a column of a configured table, an
 * operator and an operand.
 */
@Entity
@Table(name = "default_search_criterias")
public class DefaultSearchCriterias implements Serializable {

    /**
     * Null on a new criterion until the first save.
     */
    private Long id;

    /**
     * Named searchConfig, not searchConfiguration as on the sibling entities; SearchConfig's
     * collection is mapped by this name.
     */
    private SearchConfig searchConfig;

    private SearchConfigTable searchConfigTable;

    private SearchTableColumn searchTableColumn;

    private SearchCriteriaOperator searchCriteriaOperator;

    /**
     * Free text up to 255 characters; nothing in this mapping makes it unique within a config.
     */
    private String criteriaName;

    /**
     * Held as a string rather than a typed value, so numbers and dates are stored in text form.
     */
    private String operandValue;

    public DefaultSearchCriterias() {
    }

    @SequenceGenerator(name = "generator", sequenceName = "default_search_criterias_seq")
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
     * The one required link: the searchConfigId column may not be null, so the config must be set
     * before saving. Table, column and operator may all stay null.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchConfigId", nullable = false)
    public SearchConfig getSearchConfig() {
        return this.searchConfig;
    }

    public void setSearchConfig(SearchConfig searchConfig) {
        this.searchConfig = searchConfig;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchConfigTableId")
    public SearchConfigTable getSearchConfigTable() {
        return this.searchConfigTable;
    }

    public void setSearchConfigTable(SearchConfigTable searchConfigTable) {
        this.searchConfigTable = searchConfigTable;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchTableColumnId")
    public SearchTableColumn getSearchTableColumn() {
        return this.searchTableColumn;
    }

    public void setSearchTableColumn(SearchTableColumn searchTableColumn) {
        this.searchTableColumn = searchTableColumn;
    }

    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchCriteriaOperatorId")
    public SearchCriteriaOperator getSearchCriteriaOperator() {
        return this.searchCriteriaOperator;
    }

    public void setSearchCriteriaOperator(SearchCriteriaOperator searchCriteriaOperator) {
        this.searchCriteriaOperator = searchCriteriaOperator;
    }

    @Column(name = "criteriaName", length = 255)
    public String getCriteriaName() {
        return this.criteriaName;
    }

    public void setCriteriaName(String criteriaName) {
        this.criteriaName = criteriaName;
    }

    /**
     * Kept as text whatever the column's type; up to 1000 characters, room for a value list.
     */
    @Column(name = "operandValue", length = 1000)
    public String getOperandValue() {
        return this.operandValue;
    }

    public void setOperandValue(String operandValue) {
        this.operandValue = operandValue;
    }
}
