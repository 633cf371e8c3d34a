/*
 * Describes one default search criterion for JAXB: which table column, reached through which
 * configured table alias, compared with which operator, under what name and against what value.
 */
package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class DefaultSearchCriteriasDTO {
	/**
	 * The fields are package-private and carry no annotations. JAXB binds the annotated getter and
	 * setter pairs instead.
	 */
	String searchTableColumnName;
	String searchCriteriaOperatorName;
	String searchConfigTableAlias;
	String criteriaName;
	/**
	 * The operand is kept as text, whatever the data type of the column.
	 */
	String operandValue;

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

	public String getSearchConfigTableAlias() {
		return searchConfigTableAlias;
	}

	@XmlElement
	public void setSearchConfigTableAlias(String searchConfigTableAlias) {
		this.searchConfigTableAlias = searchConfigTableAlias;
	}

	public String getCriteriaName() {
		return criteriaName;
	}

	@XmlElement
	public void setCriteriaName(String criteriaName) {
		this.criteriaName = criteriaName;
	}

	public String getOperandValue() {
		return operandValue;
	}

	@XmlElement
	public void setOperandValue(String operandValue) {
		this.operandValue = operandValue;
	}
}
