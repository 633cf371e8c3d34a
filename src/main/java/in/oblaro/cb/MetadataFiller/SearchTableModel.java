package in.oblaro.cb.MetadataFiller;

/**
 * Holder for one search table entry. The id is an Integer so that null can mark a table with no
 * search_table row yet.
 */
public class SearchTableModel {
	/**
	 * Null until the table has a search_table row, so unboxing it to int before that check throws
	 * a NullPointerException.
	 */
	Integer id;
	String dbTableName;
	String i18nDisplayCode;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDbTableName() {
		return dbTableName;
	}

	public void setDbTableName(String dbTableName) {
		this.dbTableName = dbTableName;
	}

	public String getI18nDisplayCode() {
		return i18nDisplayCode;
	}

	public void setI18nDisplayCode(String i18nDisplayCode) {
		this.i18nDisplayCode = i18nDisplayCode;
	}

}
