/*
 * JAXB bean for one named SQL group of a result view. Its group-by entries name columns of the
 * same view by result key, and view columns join the group through its name.
 */
package in.oblaro.cb.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;

/**
 * A named SQL group of a result view with its group-by entries.
 */
public class SearchSQLGroupDTO {
	private Long id;
	/**
	 * The name that view columns give in searchSQLGroupName to join this group.
	 */
	private String groupName;
	private Integer groupOrder;
	/**
	 * Null when the searchSQLGroupBies wrapper is absent.
	 */
	private List<SearchSQLGroupByDTO> searchSQLGroupBies;

	public Long getId() {
		return id;
	}

	@XmlElement
	public void setId(Long id) {
		this.id = id;
	}

	public String getGroupName() {
		return groupName;
	}

	@XmlElement
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public Integer getGroupOrder() {
		return groupOrder;
	}

	@XmlElement
	public void setGroupOrder(Integer groupOrder) {
		this.groupOrder = groupOrder;
	}

	public List<SearchSQLGroupByDTO> getSearchSQLGroupBies() {
		return searchSQLGroupBies;
	}

	@XmlElementWrapper(name = "searchSQLGroupBies")
	@XmlElement(name = "searchSQLGroupBy")
	public void setSearchSQLGroupBies(List<SearchSQLGroupByDTO> searchSQLGroupBies) {
		this.searchSQLGroupBies = searchSQLGroupBies;
	}

}
