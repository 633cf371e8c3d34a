/*
 * JAXB bean for one column of a result view. It ties a result key to a column of one table in the
 * configuration's tree, and carries display flags plus an optional SQL function, formatter and
 * aggregation. The sorts and group-bys of the same view refer to it by result key.
 */
package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * One column of a result view. The column is found by searchConfigTableAlias (a table alias of the
 * configuration) and searchTableColumnName; searchSQLGroupName links it to an SQL group by name.
 */
public class SearchResultViewColumnDTO {
	/**
	 * The name that sort and group-by entries use for this column, so two columns with the same
	 * key in one view would be ambiguous to them.
	 */
	private String resultKey;
	private String displayCode;
	/**
	 * An Integer, while table display orders are Long.
	 */
	private Integer displayOrder;
	/**
	 * These Boolean flags stay null when their elements are absent.
	 */
	private Boolean visibility;
	private Boolean sortable;
	private Boolean whetherHyperlink;
	private String searchConfigTableAlias;
	private String searchTableColumnName;
	private String searchSQLGroupName;
	/**
	 * Stored as text and not checked here.
	 */
	private String sqlFunction;
	private String formatter;
	/**
	 * Optional; absent when the column is not aggregated.
	 */
	private SearchAggregateColumnDTO searchAggregateColumn;
	/**
	 * Optional nested element holding the formatter's settings.
	 */
	private SearchResultFormatterParamsDTO searchResultFormatterParams;

	public String getResultKey() {
		return resultKey;
	}

	@XmlElement
	public void setResultKey(String resultKey) {
		this.resultKey = resultKey;
	}

	public String getDisplayCode() {
		return displayCode;
	}

	@XmlElement
	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	public Integer getDisplayOrder() {
		return displayOrder;
	}

	@XmlElement
	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	public Boolean getVisibility() {
		return visibility;
	}

	@XmlElement
	public void setVisibility(Boolean visibility) {
		this.visibility = visibility;
	}

	public Boolean getSortable() {
		return sortable;
	}

	@XmlElement
	public void setSortable(Boolean sortable) {
		this.sortable = sortable;
	}

	public Boolean getWhetherHyperlink() {
		return whetherHyperlink;
	}

	@XmlElement
	public void setWhetherHyperlink(Boolean whetherHyperlink) {
		this.whetherHyperlink = whetherHyperlink;
	}

	public String getSearchConfigTableAlias() {
		return searchConfigTableAlias;
	}

	@XmlElement
	public void setSearchConfigTableAlias(String searchConfigTableAlias) {
		this.searchConfigTableAlias = searchConfigTableAlias;
	}

	public String getSearchTableColumnName() {
		return searchTableColumnName;
	}

	/**
	 * A name holding '#' is a virtual column, created when a configuration is imported.
	 */
	@XmlElement
	public void setSearchTableColumnName(String searchTableColumnName) {
		this.searchTableColumnName = searchTableColumnName;
	}

	public String getSearchSQLGroupName() {
		return searchSQLGroupName;
	}

	@XmlElement
	public void setSearchSQLGroupName(String searchSQLGroupName) {
		this.searchSQLGroupName = searchSQLGroupName;
	}

	public String getSqlFunction() {
		return sqlFunction;
	}

	@XmlElement
	public void setSqlFunction(String sqlFunction) {
		this.sqlFunction = sqlFunction;
	}

	public String getFormatter() {
		return formatter;
	}

	/**
	 * A formatter needs searchResultFormatterParams as well.
	 */
	@XmlElement
	public void setFormatter(String formatter) {
		this.formatter = formatter;
	}

	public SearchAggregateColumnDTO getSearchAggregateColumn() {
		return searchAggregateColumn;
	}

	@XmlElement
	public void setSearchAggregateColumn(SearchAggregateColumnDTO searchAggregateColumn) {
		this.searchAggregateColumn = searchAggregateColumn;
	}

	public SearchResultFormatterParamsDTO getSearchResultFormatterParams() {
		return searchResultFormatterParams;
	}

	@XmlElement
	public void setSearchResultFormatterParams(SearchResultFormatterParamsDTO searchResultFormatterParams) {
		this.searchResultFormatterParams = searchResultFormatterParams;
	}

}
