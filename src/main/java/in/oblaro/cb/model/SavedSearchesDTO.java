/*
 * JAXB binding that wraps a list of saved searches in one document; the mapping annotations sit on
 * the setter rather than the field.
 */
package in.oblaro.cb.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Root "savedSearchList" element: saved searches as savedSearch elements under a savedSearches
 * wrapper.
 */
@XmlRootElement(name = "savedSearchList")
public class SavedSearchesDTO {
	/**
	 * Null until a list is set.
	 */
	private List<SavedSearchDTO> savedSearchDTOs;

	public List<SavedSearchDTO> getSavedSearchDTOs() {
		return savedSearchDTOs;
	}

	@XmlElementWrapper(name = "savedSearches")
	@XmlElement(name = "savedSearch")
	public void setSavedSearchDTOs(List<SavedSearchDTO> savedSearchDTOs) {
		this.savedSearchDTOs = savedSearchDTOs;
	}

}
