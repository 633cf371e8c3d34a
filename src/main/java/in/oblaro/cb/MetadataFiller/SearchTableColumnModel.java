/*
 * Carries the attributes of one column of a search table as a plain mutable bean. Each getter and
 * setter stores and returns its field unchanged, with no checks and no defaults beyond Java's own.
 */
package in.oblaro.cb.MetadataFiller;

public class SearchTableColumnModel {
	/**
	 * Primitive int, so id and searchTableId read as 0 until set, rather than null.
	 */
	int id;
	String columnName;
	String criterisPrivilegeLevel;
	String dataType;
	String displayCode;
	String virtualField;
	String enumType;
	/**
	 * Boxed Boolean, so it starts as null, and unboxing getWhetherOccupied() into a boolean before
	 * any set throws NullPointerException.
	 */
	Boolean whetherOccupied;
	int searchTableId;

	public String getEnumType() {
		return enumType;
	}

	public void setEnumType(String enumType) {
		this.enumType = enumType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getCriterisPrivilegeLevel() {
		return criterisPrivilegeLevel;
	}

	public void setCriterisPrivilegeLevel(String criterisPrivilegeLevel) {
		this.criterisPrivilegeLevel = criterisPrivilegeLevel;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDisplayCode() {
		return displayCode;
	}

	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	public String getVirtualField() {
		return virtualField;
	}

	public void setVirtualField(String virtualField) {
		this.virtualField = virtualField;
	}

	public int getSearchTableId() {
		return searchTableId;
	}

	public void setSearchTableId(int searchTableId) {
		this.searchTableId = searchTableId;
	}

	public Boolean getWhetherOccupied() {
		return whetherOccupied;
	}

	public void setWhetherOccupied(Boolean whetherOccupied) {
		this.whetherOccupied = whetherOccupied;
	}

}
