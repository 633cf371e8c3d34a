/*
 * Data-access contract for search configurations. Beyond generic persistence, it reads custom
 * field metadata, resolves a configuration id from its code and bulk-updates sorting and
 * standard-master flags on columns. It also hands an old and a new configuration id over for data
 * migration.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.entity.SearchConfig;
import in.oblaro.cb.model.CustomField;
import in.oblaro.cb.model.SearchConfigIdModel;

import java.util.List;

public interface SearchConfigDAO extends CBGenericDAO<SearchConfig, Long> {
	
	public List<CustomField> findAllCustomFields();
	public void disableSortingForAggregateColumns();
	public void disableSortingForAggregateColumns(String viewCode);
	public void updateStandardMasterColumns();
	public Long findIdByConfigCode(String configCode);
	void deleteOldSearchConfigData(SearchConfigIdModel data);
}
