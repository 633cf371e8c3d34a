/*
 * JAXB bean for one node of the configuration's table tree. The tree is recursive through
 * childSearchConfigTables, and the convertor walks it parent first, turning each node into a
 * SearchConfigTable linked to its parent.
 */
package in.oblaro.cb.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * One table of a configuration's table tree. Child tables nest as searchConfigTable elements under
 * a childSearchConfigTables wrapper; every table but the root names its joinClause.
 */
public class SearchConfigTableDTO {
	private String tableName;
	/**
	 * Key in the convertor's alias map. View columns, basic params and default criterias point
	 * back to this table by it, and a repeated alias makes the later table win those lookups.
	 */
	private String alias;
	private String displayCode;
	private Long displayOrder;
	/**
	 * Copied to the entity as given; nothing here restricts the values.
	 */
	private String joinType;
	private Boolean isSubQuery;
	private Boolean availableForCriteriaSearch;
	/**
	 * The convertor only tests whether it is present; its content goes to ConfigurationHelper to
	 * pick the table relation.
	 */
	private JoinClauseDTO joinClause;
	/**
	 * Null or empty makes this table a leaf.
	 */
	private List<SearchConfigTableDTO> childSearchConfigTables;

	public String getTableName() {
		return tableName;
	}

	/**
	 * The db table name, as in search_table.dbTableName.
	 */
	@XmlElement
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getAlias() {
		return alias;
	}

	@XmlElement
	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getDisplayCode() {
		return displayCode;
	}

	@XmlElement
	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	public Long getDisplayOrder() {
		return displayOrder;
	}

	@XmlElement
	public void setDisplayOrder(Long displayOrder) {
		this.displayOrder = displayOrder;
	}

	public String getJoinType() {
		return joinType;
	}

	@XmlElement
	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	public Boolean getIsSubQuery() {
		return isSubQuery;
	}

	@XmlElement
	public void setIsSubQuery(Boolean isSubQuery) {
		this.isSubQuery = isSubQuery;
	}

	public Boolean getAvailableForCriteriaSearch() {
		return availableForCriteriaSearch;
	}

	@XmlElement
	public void setAvailableForCriteriaSearch(Boolean availableForCriteriaSearch) {
		this.availableForCriteriaSearch = availableForCriteriaSearch;
	}

	public JoinClauseDTO getJoinClause() {
		return joinClause;
	}

	@XmlElement
	public void setJoinClause(JoinClauseDTO joinClause) {
		this.joinClause = joinClause;
	}

	public List<SearchConfigTableDTO> getChildSearchConfigTables() {
		return childSearchConfigTables;
	}

	@XmlElementWrapper(name = "childSearchConfigTables")
	@XmlElement(name = "searchConfigTable")
	public void setChildSearchConfigTables(List<SearchConfigTableDTO> childSearchConfigTables) {
		this.childSearchConfigTables = childSearchConfigTables;
	}

}
