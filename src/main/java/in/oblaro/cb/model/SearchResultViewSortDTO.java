package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * One sort entry of a result view; the column is named by its result key.
 */
public class SearchResultViewSortDTO {
	/**
	 * Free text; nothing here checks its value.
	 */
	private String sortOrder;
	/**
	 * Orders this entry among the view's sorts. Boxed, so an absent element leaves it null.
	 */
	private Integer sortSequence;
	private String searchResultViewColumn;

	public String getSortOrder() {
		return sortOrder;
	}

	@XmlElement
	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public Integer getSortSequence() {
		return sortSequence;
	}

	@XmlElement
	public void setSortSequence(Integer sortSequence) {
		this.sortSequence = sortSequence;
	}

	public String getSearchResultViewColumn() {
		return searchResultViewColumn;
	}

	/**
	 * The result key of the sorted column.
	 */
	@XmlElement
	public void setSearchResultViewColumn(String searchResultViewColumn) {
		this.searchResultViewColumn = searchResultViewColumn;
	}

}
