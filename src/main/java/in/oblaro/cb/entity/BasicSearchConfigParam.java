/*
 * Maps one basic_search_config_param row. A param belongs to exactly one basic search config
 * through a required key, and may also point at a configured table, a table column and an
 * operator. Each of these links is lazy. Reading one after the loading session has closed throws
 * LazyInitializationException unless it was already initialised. The id is drawn from
 * basic_search_config_param_seq on the first save, so new params are built with it unset.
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
 * One field of a basic search: a column of a configured table with the operator it is searched
 * by, optionally grouped with other params under a logical group name.
 */
@Entity
@Table(name = "basic_search_config_param")
public class BasicSearchConfigParam implements Serializable {

    /**
     * Null until the first save fills it from the sequence.
     */
    private Long id;

    private BasicSearchConfig basicSearchConfig;

    private SearchConfigTable searchConfigurationTable;

    private SearchTableColumn searchTableColumn;

    private SearchCriteriaOperator searchCriteriaOperator;

    private String paramCode;

    private String logicalGroupName;

    public BasicSearchConfigParam() {
    }

    @SequenceGenerator(name = "generator", sequenceName = "basic_search_config_param_seq")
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
     * Owning side of the link to the basic config: the basicSearchConfigId column is written from
     * this field and may not be null, so it must be set before the param is saved.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "basicSearchConfigId", nullable = false)
    public BasicSearchConfig getBasicSearchConfig() {
        return this.basicSearchConfig;
    }

    public void setBasicSearchConfig(BasicSearchConfig basicSearchConfig) {
        this.basicSearchConfig = basicSearchConfig;
    }

    /**
     * Nullable join column, as are the column and operator links below, so a param can be saved
     * with any of them left unset.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "searchConfigTableId")
    public SearchConfigTable getSearchConfigurationTable() {
        return this.searchConfigurationTable;
    }

    public void setSearchConfigurationTable(SearchConfigTable searchConfigurationTable) {
        this.searchConfigurationTable = searchConfigurationTable;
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

    /**
     * Limited to 255 characters, the same limit as the logical group name.
     */
    @Column(name = "paramCode", length = 255)
    public String getParamCode() {
        return this.paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    /**
     * Optional; null when the param belongs to no logical group.
     */
    @Column(name = "logicalGroupName", length = 255)
    public String getLogicalGroupName() {
        return this.logicalGroupName;
    }

    public void setLogicalGroupName(String logicalGroupName) {
        this.logicalGroupName = logicalGroupName;
    }
}
