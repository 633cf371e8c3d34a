/*
 * DAO for UITranslation that updates an entity from file data and returns translation data as
 * string keys mapped to string lists.
 */
package in.oblaro.sm.dao;

import in.oblaro.cb.dao.CBGenericDAO;
import in.oblaro.cb.entity.UITranslation;

import java.util.List;
import java.util.Map;

public interface UITranslationDao extends CBGenericDAO<UITranslation, Long> {
	
	void updateTranslationFromFile(UITranslation entity);

	Map<String, List<String>> getTranslationData();

	
}
