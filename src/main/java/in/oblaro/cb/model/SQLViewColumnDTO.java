/*
 * One column of an SQL view, bound to a viewColumn element. ViewDTOToEntityConvertor copies
 * columnName and dataType into a SearchTableColumn and prefixes displayCode with cb. and the view
 * name.
 */
package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "viewColumn")
public class SQLViewColumnDTO {
	private String columnName;
	private String displayCode;
	private String dataType;

	public String getColumnName() {
		return columnName;
	}

	@XmlElement
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getDisplayCode() {
		return displayCode;
	}

	@XmlElement
	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	public String getDataType() {
		return dataType;
	}

	@XmlElement
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

}
