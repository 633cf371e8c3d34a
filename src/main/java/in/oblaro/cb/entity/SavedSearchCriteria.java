/*
 * Stores one node of a saved search's criteria as a JPA entity, and the nodes form a tree.
 * parentId points to the enclosing node, and the children set holds the nested nodes. Each node
 * may name a table column, a config table, a comparison operator, an operand value and a logical
 * operator; criteriaType is its only required text field. Children cascade every operation and
 * load eagerly, so loading a node loads its whole subtree.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Saved Search Criteria
 * This entity contains Saved Search query criteria details.
 * 
 *  
 */
@Entity
@Table(name = "saved_search_criteria")
public class SavedSearchCriteria implements Serializable{
	/**
	 * The class does not override equals or hashCode, so sets of these entities compare their
	 * members by object identity.
	 */
	private Long id;
	private SavedSearch savedSearch;
	private SearchTableColumn searchTableColumn;
	private SearchConfigTable searchConfigTable;
	private SavedSearchCriteria savedSearchCriteria;
	private SearchCriteriaOperator searchCriteriaOperator;
	private String criteriaType;
	private String logicalOperator;
	private String operandValue;
	private Set<SavedSearchCriteria> savedSearchCriterias = new HashSet<SavedSearchCriteria>(0);
	
	/**
	 * Ids come from the saved_search_criteria_seq sequence.
	 */
	@SequenceGenerator(name = "generator", sequenceName = "saved_search_criteria_seq")
	@Id
	@GeneratedValue(strategy = GenerationType.AUTO, generator = "generator")
	@Column(name = "id", unique = true, nullable = false)	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * Nullable, so a row need not point at a saved search directly. It is lazy, so the saved
	 * search is loaded only when accessed inside a session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name ="savedSearchId", nullable = true)
	public SavedSearch getSavedSearch() {
		return savedSearch;
	}

	public void setSavedSearch(SavedSearch savedSearch) {
		this.savedSearch = savedSearch;
	}
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name ="searchTableColumnId", nullable = true)
	public SearchTableColumn getSearchTableColumn() {
		return searchTableColumn;
	}

	public void setSearchTableColumn(SearchTableColumn searchTableColumn) {
		this.searchTableColumn = searchTableColumn;
	}
	
	/**
	 * The parent node in the tree; null means the node has no parent.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name ="parentId", nullable = true)
	public SavedSearchCriteria getSavedSearchCriteria() {
		return savedSearchCriteria;
	}

	public void setSavedSearchCriteria(SavedSearchCriteria savedSearchCriteria) {
		this.savedSearchCriteria = savedSearchCriteria;
	}
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name ="searchCriteriaOperatorId", nullable = true)
	public SearchCriteriaOperator getSearchCriteriaOperator() {
		return searchCriteriaOperator;
	}

	public void setSearchCriteriaOperator(SearchCriteriaOperator searchCriteriaOperator) {
		this.searchCriteriaOperator = searchCriteriaOperator;
	}
	
	/**
	 * criteriaType is required and holds up to 50 characters. logicalOperator and operandValue are
	 * limited to 20 and 200 characters.
	 */
	@Column(name = "criteriaType", nullable = false, length = 50)
	public String getCriteriaType() {
		return criteriaType;
	}

	public void setCriteriaType(String criteriaType) {
		this.criteriaType = criteriaType;
	}
	
	@Column(name = "logicalOperator",nullable = true, length = 20)
	public String getLogicalOperator() {
		return logicalOperator;
	}

	public void setLogicalOperator(String logicalOperator) {
		this.logicalOperator = logicalOperator;
	}
	
	@Column(name = "operandValue", length = 200)
	public String getOperandValue() {
		return operandValue;
	}

	public void setOperandValue(String operandValue) {
		this.operandValue = operandValue;
	}
	
	/**
	 * Inverse side of parentId: a nested node is linked only when its own savedSearchCriteria is
	 * set. Cascade ALL persists and deletes the subtree with this node, but removing a node from
	 * the set alone keeps its row.
	 */
	@OneToMany(fetch = FetchType.EAGER, mappedBy = "savedSearchCriteria",cascade = { CascadeType.ALL })
	public Set<SavedSearchCriteria> getSavedSearchCriterias() {
		return savedSearchCriterias;
	}

	public void setSavedSearchCriterias(Set<SavedSearchCriteria> savedSearchCriterias) {
		this.savedSearchCriterias = savedSearchCriterias;
	}
	
	@ManyToOne(fetch = FetchType.EAGER)
	@JoinColumn(name ="searchConfigTableId", nullable = true)
	public SearchConfigTable getSearchConfigTable() {
		return searchConfigTable;
	}

	public void setSearchConfigTable(SearchConfigTable searchConfigTable) {
		this.searchConfigTable = searchConfigTable;
	}
	
}
