/*
 * Plain value holder for a custom field: its display name, the table and column it lives in, two
 * category flags, a table-column reference string and the id of its custom field configuration.
 * Unlike the DTOs beside it, it has no XML binding annotations.
 */
package in.oblaro.cb.model;

public class CustomField {
	private String displayName;
	private String tableName;
	private String columnName;
	/**
	 * These flags are Boolean wrappers, so each can be null as well as true or false.
	 */
	private Boolean whetherSimpleCatagory;
	private Boolean whetherStandardMaster;
	private String tableColumnReff;
	private Long customFieldConfigId;

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public Boolean getWhetherSimpleCatagory() {
		return whetherSimpleCatagory;
	}

	public void setWhetherSimpleCatagory(Boolean whetherSimpleCatagory) {
		this.whetherSimpleCatagory = whetherSimpleCatagory;
	}

	public Boolean getWhetherStandardMaster() {
		return whetherStandardMaster;
	}

	public void setWhetherStandardMaster(Boolean whetherStandardMaster) {
		this.whetherStandardMaster = whetherStandardMaster;
	}

	public String getTableColumnReff() {
		return tableColumnReff;
	}

	public void setTableColumnReff(String tableColumnReff) {
		this.tableColumnReff = tableColumnReff;
	}

	public Long getCustomFieldConfigId() {
		return customFieldConfigId;
	}

	public void setCustomFieldConfigId(Long customFieldConfigId) {
		this.customFieldConfigId = customFieldConfigId;
	}

	/**
	 * Prints every field in declaration order, with a null field shown as the text null.
	 */
	@Override
	public String toString() {
		return "CustomField [displayName=" + displayName + ", tableName=" + tableName + ", columnName=" + columnName
				+ ", whetherSimpleCatagory=" + whetherSimpleCatagory + ", whetherStandardMaster=" + whetherStandardMaster
				+ ", tableColumnReff=" + tableColumnReff + ", customFieldConfigId=" + customFieldConfigId + "]";
	}

}
