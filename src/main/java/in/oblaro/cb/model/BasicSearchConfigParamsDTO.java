/*
 * Holds one basic search parameter for JAXB. It names the table column and the criteria operator
 * it applies to, the alias of the configured table, a parameter code and an optional logical group
 * name. Every value is a string that refers to another configuration item by name.
 */
package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BasicSearchConfigParamsDTO {
	String searchTableColumnName;
	String searchCriteriaOperatorName;
	String searchConfigTableAlias;
	String paramCode;
	String logicalGroupName;

	public String getSearchTableColumnName() {
		return searchTableColumnName;
	}

	@XmlElement
	public void setSearchTableColumnName(String searchTableColumnName) {
		this.searchTableColumnName = searchTableColumnName;
	}

	public String getSearchCriteriaOperatorName() {
		return searchCriteriaOperatorName;
	}

	@XmlElement
	public void setSearchCriteriaOperatorName(String searchCriteriaOperatorName) {
		this.searchCriteriaOperatorName = searchCriteriaOperatorName;
	}

	public String getParamCode() {
		return paramCode;
	}

	public String getSearchConfigTableAlias() {
		return searchConfigTableAlias;
	}

	public void setSearchConfigTableAlias(String searchConfigTableAlias) {
		this.searchConfigTableAlias = searchConfigTableAlias;
	}

	@XmlElement
	public void setParamCode(String paramCode) {
		this.paramCode = paramCode;
	}

	public String getLogicalGroupName() {
		return logicalGroupName;
	}

	/**
	 * Marked as not required, so the element may be absent and the field then stays null.
	 */
	@XmlElement(required = false)
	public void setLogicalGroupName(String logicalGroupName) {
		this.logicalGroupName = logicalGroupName;
	}

}
