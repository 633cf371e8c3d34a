/*
 * Lists the search criteria operators, each tied to a numeric operator id and grouped by operand
 * type through a STRING_, NUMBER_, DATE_, BOOLEAN_ or ENUM_ name prefix. Callers look constants up
 * by name and use the id to set the id of a SearchCriteriaOperator.
 */
package in.oblaro.cb.enumeration;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum OperatorEnum {	
	/**
	 * Ids do not follow declaration order, and STRING_DOES_NOT_CONTAIN and
	 * STRING_DOES__NOT_CONTAIN both carry id 6, so an id does not identify a single constant.
	 */
	STRING_CONTAINS(1L), STRING_ENDS_WITH(2L), STRING_STARTS_WITH(3L), STRING_MATCHES(4L), STRING_DOES_NOT_STARTS_WITH(5L),STRING_DOES_NOT_CONTAIN(6L),
	STRING_DOES__NOT_CONTAIN(6L), STRING_IS_NOT_EQUAL_TO(7L), STRING_IS_NULL(8L), STRING_IS_NOT_NULL(37L), STRING_IS_IN_LIST(9L), STRING_IS_NOT_IN_LIST(10L), 
	NUMBER_EQUAL(11L), NUMBER_NOTEQUAL(12L), NUMBER_LESS_THAN(13L), NUMBER_LESS_THAN_OR_EQUAL_TO(14L), NUMBER_GREATER_THAN(15L), NUMBER_GREATER_THAN_OR_EQUAL_TO(16L), 
	NUMBER_IS_NULL(17L), NUMBER_IS_NOT_NULL(38L), NUMBER_IS_IN_LIST(18L), NUMBER_IS_BETWEEN(19L), NUMBER_IS_NOT_BETWEEN(20L), NUMBER_IS_NOT_IN_LIST(21L), DATE_IS(22L), 
	DATE_IS_NOT(23L), DATE_IS_BEFORE(24L), DATE_IS_AFTER(25L), DATE_IS_BETWEEN(26L), 
	DATE_IS_NULL(27L), BOOLEAN_IS_TRUE(28L), BOOLEAN_IS_NOT_TRUE(29L), 
	ENUM_EQUAL_TO(30L), ENUM_NOT_EQUAL_TO(31L), ENUM_IS_IN_LIST(32L), ENUM_IS_NOT_IN_LIST(33L), 
	ENUM_IS_NULL(34L), DATE_IS_LESS_OR_EQUAL(35L), DATE_IS_GREATER_OR_EQUAL(36L),
	DATE_IS_NOT_BETWEEN(39L),
	ENUM_IS_NOT_NULL(40L),
	DATE_IS_NOT_NULL(41L),
	;

	private Long operatorId;

	OperatorEnum(Long operatorId) {
		this.operatorId = operatorId;
	}

	@Override
	public String toString() {
		return super.toString();
	}
	
	

	public Long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(Long operatorId) {
		this.operatorId = operatorId;
	}

}
