/*
 * Maps one row of search_table_column, a column belonging to a SearchTable, through getter-based
 * JPA mappings. Each row names a database column and carries descriptive settings such as display
 * code, data type, enum type, privilege level, flags and an optional custom field config id. It
 * owns the foreign key to its table and is the inverse side of the links to configuration params,
 * aggregation columns, saved criteria, result view columns and default criteria. SearchTable
 * cascades all operations into these rows, so a column is usually saved through its table.
 */
package in.oblaro.cb.entity;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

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
@Table(name = "search_table_column")
public class SearchTableColumn implements Serializable {


     private Long id;
     /**
      * Owning side of the table link: this reference, not the table's column set, decides the
      * searchTableId value written to the database.
      */
     private SearchTable searchTable;
     private String columnName;
     private String displayCode;
     private String virtualField;
     private String dataType;
     private String enumType;
     private String criteriaPrivilegeLevel;
     /**
      * Maps to a non-null column, so a column must have this set before it is flushed or the
      * database rejects the insert.
      */
     private Boolean whetherOccupied;
     /**
      * Both flags below are nullable columns, so a null here means unset rather than false.
      */
     private Boolean whetherSimpleCatagory;
     private Boolean whetherStandardMaster;
     private String tableColumnReff;
     private Long customFieldConfigId;
     /**
      * Collections start as empty sets so new columns can be added to or iterated without null
      * checks; each is mapped by the searchTableColumn property of the related entity, except the
      * default criteria set.
      */
     private Set<BasicSearchConfigParam> basicSearchConfigurationParams = new HashSet<BasicSearchConfigParam>(0);
     private Set<SearchAggregationColumn> searchAggregationColumns = new HashSet<SearchAggregationColumn>(0);
    private Set<SavedSearchCriteria> savedSearchCriterias=new HashSet<SavedSearchCriteria>(0);
     private Set<SearchResultViewColumn> searchResultViewColumns = new HashSet<SearchResultViewColumn>(0);
    private Set<DefaultSearchCriterias> defaultSearchCriterias=new HashSet<DefaultSearchCriterias>(0);
    /**
     * JPA needs this no-argument constructor to build rows read from the database.
     */
    public SearchTableColumn() {
    }

    /**
     * Sets only the owning reference; the caller must still add this column to the table's set if
     * both sides are to agree within the current session.
     */
    public SearchTableColumn(SearchTable searchTable) {
       this.searchTable = searchTable;
    }
   
    /**
     * The id is drawn from search_table_column_seq through the generator named here and stays null
     * until persist.
     */
    @SequenceGenerator(name = "generator" ,sequenceName = "search_table_column_seq")
    @Id @GeneratedValue(strategy = GenerationType.AUTO,generator = "generator")
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Lazy, so reading the table from a detached column works only if the proxy was initialised
     * while the persistence context was open; nullable=false makes every column require a table.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name = "searchTableId", nullable = false)
    public SearchTable getSearchTable() {
        return this.searchTable;
    }
    
    public void setSearchTable(SearchTable searchTable) {
        this.searchTable = searchTable;
    }

    
    /**
     * Lengths such as 20 here only shape generated DDL; nothing in the entity checks them, so
     * longer values reach the database unchecked.
     */
    @Column(name = "columnName", length=20)
    public String getColumnName() {
        return this.columnName;
    }
    
    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

   
    @Column(name = "displayCode", length=50)
    public String getDisplayCode() {
        return this.displayCode;
    }
    
    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

   
    @Column(name = "virtualField", length=20)
    public String getVirtualField() {
        return this.virtualField;
    }
    
    public void setVirtualField(String virtualField) {
        this.virtualField = virtualField;
    }

   
    @Column(name = "dataType", length=20)
    public String getDataType() {
        return this.dataType;
    }
    
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    @Column(name = "whetherOccupied", nullable = false)
    public Boolean getWhetherOccupied() {
        return this.whetherOccupied;
    }
    
    public void setWhetherOccupied(Boolean whetherOccupied) {
        this.whetherOccupied = whetherOccupied;
    }

   
    @Column(name = "criteriaPrivilegeLevel", length=20)
    public String getCriteriaPrivilegeLevel() {
        return this.criteriaPrivilegeLevel;
    }
    
    public void setCriteriaPrivilegeLevel(String criteriaPrivilegeLevel) {
        this.criteriaPrivilegeLevel = criteriaPrivilegeLevel;
    }

/**
 * Inverse and lazy: the link is stored from the searchTableColumn property on
 * BasicSearchConfigParam, and this set is read only on first access.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="searchTableColumn")
    public Set<BasicSearchConfigParam> getBasicSearchConfigurationParams() {
        return this.basicSearchConfigurationParams;
    }
    
    public void setBasicSearchConfigurationParams(Set<BasicSearchConfigParam> basicSearchConfigurationParams) {
        this.basicSearchConfigurationParams = basicSearchConfigurationParams;
    }
@OneToMany(fetch=FetchType.LAZY, mappedBy="searchTableColumn")
    public Set<SearchAggregationColumn> getSearchAggregationColumns() {
        return this.searchAggregationColumns;
    }
    
    public void setSearchAggregationColumns(Set<SearchAggregationColumn> searchAggregationColumns) {
        this.searchAggregationColumns = searchAggregationColumns;
    }

    @OneToMany(fetch=FetchType.LAZY, mappedBy="searchTableColumn")
    public Set<SavedSearchCriteria> getSavedSearchCriterias() {
        return this.savedSearchCriterias;
    }

    public void setSavedSearchCriterias(Set<SavedSearchCriteria> savedSearchCriterias) {
        this.savedSearchCriterias = savedSearchCriterias;
    }

@OneToMany(fetch=FetchType.LAZY, mappedBy="searchTableColumn")
    public Set<SearchResultViewColumn> getSearchResultViewColumns() {
        return this.searchResultViewColumns;
    }
    
    public void setSearchResultViewColumns(Set<SearchResultViewColumn> searchResultViewColumns) {
        this.searchResultViewColumns = searchResultViewColumns;
    }

    /**
     * Unlike the other collections this one is mapped by the searchConfig property of
     * DefaultSearchCriterias and fetched eagerly, so it loads whenever a column is loaded.
     */
    @OneToMany(fetch=FetchType.EAGER, mappedBy="searchConfig")
    public Set<DefaultSearchCriterias> getDefaultSearchCriterias() {
        return this.defaultSearchCriterias;
    }
    
    public void setDefaultSearchCriterias(Set<DefaultSearchCriterias> defaultSearchCriterias) {
        this.defaultSearchCriterias = defaultSearchCriterias;
    }

    @Column(name = "enumType", length=100)
    public String getEnumType() {
        return enumType;
    }

    public void setEnumType(String enumType) {
        this.enumType = enumType;
    }

    @Column(name="whetherSimpleCatagory")
    public Boolean getWhetherSimpleCatagory() {
        return whetherSimpleCatagory;
    }

    public void setWhetherSimpleCatagory(Boolean whetherSimpleCatagory) {
        this.whetherSimpleCatagory = whetherSimpleCatagory;
    }

    @Column(name="whetherStandardMaster")
    public Boolean getWhetherStandardMaster() {
        return whetherStandardMaster;
    }

    public void setWhetherStandardMaster(Boolean whetherStandardMaster) {
        this.whetherStandardMaster = whetherStandardMaster;
    }

    /**
     * Free-text reference held as it is; this entity neither parses nor checks it.
     */
    @Column(name = "tableColumnReff", length=100)
    public String getTableColumnReff() {
        return tableColumnReff;
    }

    public void setTableColumnReff(String tableColumnReff) {
        this.tableColumnReff = tableColumnReff;
    }

    /**
     * Plain numeric id stored as a column, not a JPA association, so no join or integrity check
     * comes from this mapping.
     */
    @Column(name="customFieldConfigId")
    public Long getCustomFieldConfigId() {
        return customFieldConfigId;
    }

    public void setCustomFieldConfigId(Long customFieldConfigId) {
        this.customFieldConfigId = customFieldConfigId;
    }
}
