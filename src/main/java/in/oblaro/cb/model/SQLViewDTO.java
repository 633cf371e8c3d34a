/*
 * Describes an SQL view, bound to a view element, with its name and its columns.
 * ViewDTOToEntityConvertor turns it into a SearchTable entity.
 */
package in.oblaro.cb.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "view")
public class SQLViewDTO {
	private String viewName;
	/**
	 * ViewDTOToEntityConvertor does not read this field; it builds the table's display code from
	 * viewName.
	 */
	private String displayCode;
	private List<SQLViewColumnDTO> viewColumns;

	public String getViewName() {
		return viewName;
	}

	@XmlElement
	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getDisplayCode() {
		return displayCode;
	}

	@XmlElement
	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	public List<SQLViewColumnDTO> getViewColumns() {
		return viewColumns;
	}

	@XmlElementWrapper(name = "viewColumns")
	@XmlElement(name = "viewColumn")
	public void setViewColumns(List<SQLViewColumnDTO> viewColumns) {
		this.viewColumns = viewColumns;
	}

}
