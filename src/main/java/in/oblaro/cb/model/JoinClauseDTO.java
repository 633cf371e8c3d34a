/*
 * Describes one join between two search tables for JAXB: the table on each side, a relation key
 * and the join condition, all as strings.
 */
package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class JoinClauseDTO {
	private String fromTableName;
	private String toTableName;
	private String relationKey;
	/**
	 * Kept as free text. Nothing in this class checks that it refers to fromTableName or
	 * toTableName.
	 */
	private String joinClauseCondition;
	public String getFromTableName() {
		return fromTableName;
	}
	@XmlElement
	public void setFromTableName(String fromTableName) {
		this.fromTableName = fromTableName;
	}
	public String getToTableName() {
		return toTableName;
	}
	@XmlElement
	public void setToTableName(String toTableName) {
		this.toTableName = toTableName;
	}
	public String getRelationKey() {
		return relationKey;
	}
	@XmlElement
	public void setRelationKey(String relationKey) {
		this.relationKey = relationKey;
	}
	public String getJoinClauseCondition() {
		return joinClauseCondition;
	}
	@XmlElement
	public void setJoinClauseCondition(String joinClauseCondition) {
		this.joinClauseCondition = joinClauseCondition;
	}

	
}
