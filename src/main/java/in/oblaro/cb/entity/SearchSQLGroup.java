/*
 * Maps search_sql_group, a named and ordered group of result columns inside one SearchResultView.
 * The group owns its group-by entries, which are loaded eagerly and cascaded with orphan removal,
 * and it sees its assigned columns through a lazy inverse set keyed by each column's
 * searchSQLGroup. Loading a group eagerly loads its view, whose eager groups and columns then load
 * too; the Comparator sorts groups by their order value.
 */
package in.oblaro.cb.entity;

import java.util.Comparator;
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
@Table(name = "search_sql_group")
public class SearchSQLGroup implements Comparator<SearchSQLGroup> {

    private Long id;

    private String groupName;

    private SearchResultView searchResultView;

    private Integer order;

    private Set<SearchSQLGroupBy> searchSQLGroupBies = new HashSet<SearchSQLGroupBy>(0);

    private Set<SearchResultViewColumn> searchResultViewColumns = new HashSet<SearchResultViewColumn>(0);

    public SearchSQLGroup() {
    }

    /**
     * Ids come from search_sql_group_seq on persist.
     */
    @SequenceGenerator(name = "generator", sequenceName = "search_sql_group_seq")
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "groupName", length = 50)
    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * The column is groupOrder rather than order; ORDER is a reserved SQL word and a column by
     * that name would need quoting. It is required, and compare unboxes it.
     */
    @Column(name = "groupOrder", nullable = false)
    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * Removing a group-by entry from this set deletes its row at flush; edit the set in place
     * rather than replacing it.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy = "searchSQLGroup", cascade = {CascadeType.ALL}, orphanRemoval = true)
    public Set<SearchSQLGroupBy> getSearchSQLGroupBies() {
        return searchSQLGroupBies;
    }

    public void setSearchSQLGroupBies(Set<SearchSQLGroupBy> searchSQLGroupBies) {
        this.searchSQLGroupBies = searchSQLGroupBies;
    }

    /**
     * Inverse and not cascaded: deleting a group does not delete its columns, and a column changes
     * group through its own searchSQLGroup.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "searchSQLGroup")
    public Set<SearchResultViewColumn> getSearchResultViewColumns() {
        return searchResultViewColumns;
    }

    public void setSearchResultViewColumns(Set<SearchResultViewColumn> searchResultViewColumns) {
        this.searchResultViewColumns = searchResultViewColumns;
    }

    @ManyToOne(fetch = FetchType.EAGER)
    @JoinColumn(name = "searchResultViewId", nullable = false)
    public SearchResultView getSearchResultView() {
        return searchResultView;
    }

    public void setSearchResultView(SearchResultView searchResultView) {
        this.searchResultView = searchResultView;
    }

    /**
     * Same rule as the column comparator: 1 when o1's order is greater, 0 when both are equal,
     * else -1. A null order throws NullPointerException on unboxing.
     */
    @Override
    public int compare(SearchSQLGroup o1, SearchSQLGroup o2) {
        if (o1.getOrder() > o2.getOrder()) {
            return 1;
        } else if (o1.getOrder().equals(o2.getOrder())) {
            return 0;
        }
        return -1;
    }


}
