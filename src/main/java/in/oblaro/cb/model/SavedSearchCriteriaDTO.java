/*
 * Represents a saved search condition as a tree. Each node holds an operand, an operator code, a
 * column, a table, a criteria type and a logical operator, and may own child nodes of the same
 * type. JAXB reads and writes the tree recursively through the child list.
 */
package in.oblaro.cb.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "savedSearchCriteria")
public class SavedSearchCriteriaDTO {
	private String operandValue;
	private String logicalOperator;
	private String criteriaType;
	private String columnName;
	private String tableName;
	private String operatorCode;
	/**
	 * Children are of this same type, so the depth of nesting is set only by the data. The list
	 * can be null, and then no wrapper element is written.
	 */
	private List<SavedSearchCriteriaDTO> childSavedSearchCriteriaDTOs;

	public String getOperandValue() {
		return operandValue;
	}

	@XmlElement
	public void setOperandValue(String operandValue) {
		this.operandValue = operandValue;
	}

	public String getLogicalOperator() {
		return logicalOperator;
	}

	@XmlElement
	public void setLogicalOperator(String logicalOperator) {
		this.logicalOperator = logicalOperator;
	}

	public String getCriteriaType() {
		return criteriaType;
	}

	@XmlElement
	public void setCriteriaType(String criteriaType) {
		this.criteriaType = criteriaType;
	}

	public String getColumnName() {
		return columnName;
	}

	@XmlElement
	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getTableName() {
		return tableName;
	}

	@XmlElement
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getOperatorCode() {
		return operatorCode;
	}

	@XmlElement
	public void setOperatorCode(String operatorCode) {
		this.operatorCode = operatorCode;
	}

	
	public List<SavedSearchCriteriaDTO> getChildSavedSearchCriteriaDTOs() {
		return childSavedSearchCriteriaDTOs;
	}

	/**
	 * A parent element nests one childSavedSearchCriterias element. It holds one
	 * savedSearchCriteria element per child, each shaped like the root element and able to nest
	 * further.
	 */
	@XmlElementWrapper(name = "childSavedSearchCriterias")
	@XmlElement(name = "savedSearchCriteria")
	public void setChildSavedSearchCriteriaDTOs(List<SavedSearchCriteriaDTO> childSavedSearchCriteriaDTOs) {
		this.childSavedSearchCriteriaDTOs = childSavedSearchCriteriaDTOs;
	}

}
