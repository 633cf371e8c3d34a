package in.oblaro.cb.model;

/**
 * Plain holder pairing a configuration's old id (found by config code, may be null) with the id of
 * the configuration that replaces it.
 */
public class SearchConfigIdModel {
	private Long searchConfigId;
	private Long newSearchConfigId;

	/**
	 * Check for null first, since a config code seen for the first time has no old id.
	 */
	public Long getSearchConfigId() {
		return searchConfigId;
	}

	public void setSearchConfigId(Long searchConfigId) {
		this.searchConfigId = searchConfigId;
	}

	public Long getNewSearchConfigId() {
		return newSearchConfigId;
	}

	public void setNewSearchConfigId(Long newSearchConfigId) {
		this.newSearchConfigId = newSearchConfigId;
	}

}
