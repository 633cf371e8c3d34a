/*
 * JAXB bean and root element for one result view, usable on its own or nested in a configuration's
 * searchResultViews list. Its columns carry result keys that its sorts and SQL group-bys refer to.
 */
package in.oblaro.cb.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root "searchResultView" element: a result view with its columns, SQL groups and sorts. In a
 * configuration, the view whose defaultView is 1 becomes the default one.
 */
@XmlRootElement(name = "searchResultView")
public class SearchResultViewDTO {
	private Long id;
	/**
	 * Compared with 1 as a Long, so null or any other number means not default. If several views
	 * hold 1, the first in the list wins; with none, the first view is used.
	 */
	private Long defaultView;
	private String viewCode;
	/**
	 * Each list stays null when its wrapper element is absent.
	 */
	private List<SearchResultViewColumnDTO> searchResultViewColumns;
	private List<SearchSQLGroupDTO> searchSQLGroups;
	private List<SearchResultViewSortDTO> searchResultViewSorts;

	public Long getId() {
		return id;
	}

	@XmlElement
	public void setId(Long id) {
		this.id = id;
	}

	public Long getDefaultView() {
		return defaultView;
	}

	@XmlElement
	public void setDefaultView(Long defaultView) {
		this.defaultView = defaultView;
	}

	public String getViewCode() {
		return viewCode;
	}

	@XmlElement
	public void setViewCode(String viewCode) {
		this.viewCode = viewCode;
	}

	public List<SearchResultViewColumnDTO> getSearchResultViewColumns() {
		return searchResultViewColumns;
	}

	@XmlElementWrapper(name = "searchResultViewColumns")
	@XmlElement(name = "searchResultViewColumn")
	public void setSearchResultViewColumns(List<SearchResultViewColumnDTO> searchResultViewColumns) {
		this.searchResultViewColumns = searchResultViewColumns;
	}

	public List<SearchSQLGroupDTO> getSearchSQLGroups() {
		return searchSQLGroups;
	}

	@XmlElementWrapper(name = "searchSQLGroups")
	@XmlElement(name = "searchSQLGroup")
	public void setSearchSQLGroups(List<SearchSQLGroupDTO> searchSQLGroups) {
		this.searchSQLGroups = searchSQLGroups;
	}

	public List<SearchResultViewSortDTO> getSearchResultViewSorts() {
		return searchResultViewSorts;
	}

	@XmlElementWrapper(name = "searchResultViewSorts")
	@XmlElement(name = "searchResultViewSort")
	public void setSearchResultViewSorts(List<SearchResultViewSortDTO> searchResultViewSorts) {
		this.searchResultViewSorts = searchResultViewSorts;
	}

}
