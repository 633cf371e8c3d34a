package in.oblaro.cb.MetadataFiller;

/**
 * Holder for one search_table_relation entry: the referenced (from) table, the referencing (to)
 * table and a join condition such as "FROMTABLE.id = TOTABLE.programId".
 */
public class SearchTableRelationModel {
	/**
	 * Primitive ints, unlike SearchTableModel's Integer id. An unset id reads as 0, not null, so
	 * it cannot mark a missing table.
	 */
	int fromTableId;
	int toTableId;
	String joinCondition;

	public int getFromTableId() {
		return fromTableId;
	}

	public void setFromTableId(int fromTableId) {
		this.fromTableId = fromTableId;
	}

	public int getToTableId() {
		return toTableId;
	}

	public void setToTableId(int toTableId) {
		this.toTableId = toTableId;
	}

	public String getJoinCondition() {
		return joinCondition;
	}

	public void setJoinCondition(String joinCondition) {
		this.joinCondition = joinCondition;
	}

}
