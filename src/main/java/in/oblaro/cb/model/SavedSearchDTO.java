/*
 * Describes a saved search for JAXB: its id, its owning user id, its name and module, its
 * configuration and view codes, a predefined flag, the root of its criteria tree and the result
 * view it displays.
 */
package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "savedSearch")
public class SavedSearchDTO {
	private Long id;
	private Long userId;
	private String viewCode;
	private String searchName;
	private String configCode;
	private String moduleName;
	/**
	 * A Boolean wrapper, so the flag can also be null when absent.
	 */
	private Boolean whetherPredefined;
	private SavedSearchCriteriaDTO savedSearchCriteriaDTO;
	private SearchResultViewDTO searchResultView;

	public Long getId() {
		return id;
	}

	@XmlElement
	public void setId(Long id) {
		this.id = id;
	}

	public String getViewCode() {
		return viewCode;
	}

	@XmlElement
	public void setViewCode(String viewCode) {
		this.viewCode = viewCode;
	}

	public Long getUserId() {
		return userId;
	}

	@XmlElement
	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getConfigCode() {
		return configCode;
	}

	@XmlElement
	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public SavedSearchCriteriaDTO getSavedSearchCriteriaDTO() {
		return savedSearchCriteriaDTO;
	}

	/**
	 * The property is named savedSearchCriteriaDTO, but its XML element is savedSearchCriteria,
	 * the same name as the root element of SavedSearchCriteriaDTO.
	 */
	@XmlElement(name = "savedSearchCriteria")
	public void setSavedSearchCriteriaDTO(SavedSearchCriteriaDTO savedSearchCriteriaDTO) {
		this.savedSearchCriteriaDTO = savedSearchCriteriaDTO;
	}

	public String getSearchName() {
		return searchName;
	}

	@XmlElement
	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public SearchResultViewDTO getSearchResultView() {
		return searchResultView;
	}

	/**
	 * Holds a full SearchResultViewDTO, such as the one
	 * SearchResultViewEntityToDTOConvertor.convert builds, next to the plain viewCode string
	 * above.
	 */
	@XmlElement(name = "searchResultView")
	public void setSearchResultView(SearchResultViewDTO searchResultView) {
		this.searchResultView = searchResultView;
	}

	public String getModuleName() {
		return moduleName;
	}

	@XmlElement
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public Boolean getWhetherPredefined() {
		return whetherPredefined;
	}

	@XmlElement
	public void setWhetherPredefined(Boolean whetherPredefined) {
		this.whetherPredefined = whetherPredefined;
	}

}
