/*
 * JAXB root for one whole search configuration, the document that DTOToEntityConvertor turns into
 * a SearchConfig entity graph. The table tree nests under the single root table, while the three
 * lists sit under their own wrapper elements.
 */
package in.oblaro.cb.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root "searchConfiguration" element: a configuration code, its root table (which holds the rest
 * of the table tree), result views, basic search configs and default criterias.
 */
@XmlRootElement(name = "searchConfiguration")
public class SearchConfigDTO {
	private String configCode;
	/**
	 * Required by the convertor, which reads its tableName straight away. The aliases in this tree
	 * are what views, basic configs and criterias refer to.
	 */
	private SearchConfigTableDTO searchConfigTable;
	/**
	 * A null list is skipped and leaves the configuration without any result view.
	 */
	private List<SearchResultViewDTO> searchResultViews;
	private List<BasicSearchConfigDTO> basicSearchConfigs;
	/**
	 * Each entry names its table by alias, and its column and operator by name.
	 */
	private List<DefaultSearchCriteriasDTO> defaultSearchCriterias;

	public String getConfigCode() {
		return configCode;
	}

	@XmlElement
	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public SearchConfigTableDTO getSearchConfigTable() {
		return searchConfigTable;
	}

	/**
	 * The root table of the tree; it has no joinClause.
	 */
	@XmlElement
	public void setSearchConfigTable(SearchConfigTableDTO searchConfigTable) {
		this.searchConfigTable = searchConfigTable;
	}

	public List<SearchResultViewDTO> getSearchResultViews() {
		return searchResultViews;
	}

	@XmlElementWrapper(name = "searchResultViews")
	@XmlElement(name = "searchResultView")
	public void setSearchResultViews(List<SearchResultViewDTO> searchResultViews) {
		this.searchResultViews = searchResultViews;
	}

	public List<BasicSearchConfigDTO> getBasicSearchConfigs() {
		return basicSearchConfigs;
	}

	@XmlElementWrapper(name = "basicSearchConfigs")
	@XmlElement(name = "basicSearchConfig")
	public void setBasicSearchConfigs(List<BasicSearchConfigDTO> basicSearchConfigs) {
		this.basicSearchConfigs = basicSearchConfigs;
	}

	public List<DefaultSearchCriteriasDTO> getDefaultSearchCriterias() {
		return defaultSearchCriterias;
	}

	@XmlElementWrapper(name = "defaultSearchCriterias")
	@XmlElement(name = "defaultSearchCriteria")
	public void setDefaultSearchCriterias(List<DefaultSearchCriteriasDTO> defaultSearchCriterias) {
		this.defaultSearchCriterias = defaultSearchCriterias;
	}

}
