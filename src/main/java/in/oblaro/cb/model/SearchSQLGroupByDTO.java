package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * One group-by entry of an SQL group; the column is named by its result key.
 */
public class SearchSQLGroupByDTO {
	private Long id;
	/**
	 * Position of this entry within its group. Boxed, so an absent element leaves it null rather
	 * than 0.
	 */
	private Integer groupByOrder;
	private String searchResultViewColumn;

	public Long getId() {
		return id;
	}

	@XmlElement
	public void setId(Long id) {
		this.id = id;
	}

	public Integer getGroupByOrder() {
		return groupByOrder;
	}

	@XmlElement
	public void setGroupByOrder(Integer groupByOrder) {
		this.groupByOrder = groupByOrder;
	}

	public String getSearchResultViewColumn() {
		return searchResultViewColumn;
	}

	/**
	 * The result key of the grouped column.
	 */
	@XmlElement
	public void setSearchResultViewColumn(String searchResultViewColumn) {
		this.searchResultViewColumn = searchResultViewColumn;
	}

}
