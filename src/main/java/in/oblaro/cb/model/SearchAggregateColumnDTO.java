/*
 * JAXB bean for a result column's optional aggregation, read from the searchAggregateColumn
 * element of a view column. Each property maps to a child element through @XmlElement on its
 * setter, and no setter checks its value.
 */
package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * Aggregation of a result column. Despite their names, searchTableId holds the db table name and
 * searchTableColumnId the column name.
 */
public class SearchAggregateColumnDTO {
	private Long id;
	private String aliasName;
	/**
	 * Kept as plain text; nothing here checks it against a list of SQL aggregate functions.
	 */
	private String aggregateFunction;
	private String searchTableId;
	private String searchTableColumnId;

	public Long getId() {
		return id;
	}

	@XmlElement
	public void setId(Long id) {
		this.id = id;
	}

	public String getAliasName() {
		return aliasName;
	}

	@XmlElement
	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public String getAggregateFunction() {
		return aggregateFunction;
	}

	@XmlElement
	public void setAggregateFunction(String aggregateFunction) {
		this.aggregateFunction = aggregateFunction;
	}

	public String getSearchTableId() {
		return searchTableId;
	}

	@XmlElement
	public void setSearchTableId(String searchTableId) {
		this.searchTableId = searchTableId;
	}

	public String getSearchTableColumnId() {
		return searchTableColumnId;
	}

	@XmlElement
	public void setSearchTableColumnId(String searchTableColumnId) {
		this.searchTableColumnId = searchTableColumnId;
	}

}
