/*
 * Maps one row of search_table through JPA property access, since the @Id sits on a getter and the
 * other mapping annotations follow it there. A row holds a database table name and a display code
 * and links to its columns, aggregation columns, configuration tables and the relations where it
 * stands at either end. Every association is the inverse side named by mappedBy, so the foreign
 * keys are written from the owning entities; only the column set is fetched eagerly and cascaded.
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "search_table")
public class SearchTable implements Serializable {


     /**
      * Stays null until the persistence provider assigns an id when the entity is persisted.
      */
     private Long id;
     private String dbTableName;
     private String i18nDisplayCode;
     /**
      * Every collection starts as an empty set rather than null, so a new entity can be iterated
      * or added to at once; the setters replace the whole set.
      */
     private Set<SearchConfigTable> searchConfigurationTablesForSearchTableId = new HashSet<SearchConfigTable>(0);

    private Set<SearchTableColumn> searchTableColumns=new HashSet<SearchTableColumn>(0);

    /**
     * Relations whose to-table is this row; the from-table set below holds the other end.
     */
    private Set<SearchTableRelation> searchTableRelationsForToTableId = new HashSet<SearchTableRelation>(0);
    private Set<SearchAggregationColumn> searchAggregationColumns = new HashSet<SearchAggregationColumn>(0);
    private Set<SearchTableRelation> searchTableRelationsForFromTableId = new HashSet<SearchTableRelation>(0);
    /**
     * JPA needs this no-argument constructor to build rows read from the database.
     */
    public SearchTable() {
    }

    /**
     * The id is drawn from search_table_seq through the generator named here.
     */
    @SequenceGenerator(name = "generator" ,sequenceName = "search_table_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
    
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return this.id;
    }
    
    public void setId(Long id) {
        this.id = id;
    }


    @Column(name = "dbTableName", length=255)
    public String getDbTableName() {
        return this.dbTableName;
    }
    
    public void setDbTableName(String dbTableName) {
        this.dbTableName = dbTableName;
    }

    @Column(name = "i18nDisplayCode", length=50)
    public String getI18nDisplayCode() {
        return this.i18nDisplayCode;
    }
    
    public void setI18nDisplayCode(String i18nDisplayCode) {
        this.i18nDisplayCode = i18nDisplayCode;
    }

    /**
     * Adding to this set alone links nothing: the searchTableBySearchTableId property on
     * SearchConfigTable must be set for the link to be stored.
     */
    @OneToMany(fetch=FetchType.LAZY, mappedBy="searchTableBySearchTableId")
    public Set<SearchConfigTable> getSearchConfigurationTablesForSearchTableId() {
        return this.searchConfigurationTablesForSearchTableId;
    }
    
    public void setSearchConfigurationTablesForSearchTableId(Set<SearchConfigTable> searchConfigurationTablesForSearchTableId) {
        this.searchConfigurationTablesForSearchTableId = searchConfigurationTablesForSearchTableId;
    }
    
    /**
     * Loaded together with the table, and persist, merge, remove, refresh and detach all cascade
     * to these columns, so saving a new table also saves new columns in the set, provided each
     * column's searchTable points back here.
     */
    @OneToMany(fetch=FetchType.EAGER, mappedBy="searchTable", cascade=CascadeType.ALL)
    public Set<SearchTableColumn> getSearchTableColumns() {
        return this.searchTableColumns;
    }
    
    public void setSearchTableColumns(Set<SearchTableColumn> searchTableColumns) {
        this.searchTableColumns = searchTableColumns;
    }

    @OneToMany(fetch=FetchType.LAZY, mappedBy="searchTableByToTableId")
    public Set<SearchTableRelation> getSearchTableRelationsForToTableId() {
        return this.searchTableRelationsForToTableId;
    }
    
    public void setSearchTableRelationsForToTableId(Set<SearchTableRelation> searchTableRelationsForToTableId) {
        this.searchTableRelationsForToTableId = searchTableRelationsForToTableId;
    }

    @OneToMany(fetch=FetchType.LAZY, mappedBy="searchTable")
    public Set<SearchAggregationColumn> getSearchAggregationColumns() {
        return this.searchAggregationColumns;
    }
    
    public void setSearchAggregationColumns(Set<SearchAggregationColumn> searchAggregationColumns) {
        this.searchAggregationColumns = searchAggregationColumns;
    }

    @OneToMany(fetch=FetchType.LAZY, mappedBy="searchTableByFromTableId")
    public Set<SearchTableRelation> getSearchTableRelationsForFromTableId() {
        return this.searchTableRelationsForFromTableId;
    }
    
    public void setSearchTableRelationsForFromTableId(Set<SearchTableRelation> searchTableRelationsForFromTableId) {
        this.searchTableRelationsForFromTableId = searchTableRelationsForFromTableId;
    }
}
