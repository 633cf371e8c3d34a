/*
 * Moves UI translation rows between the database and the tab-separated translation file. One
 * method merges a row parsed from the file into the table. The other flattens the table into
 * string lists keyed by object and key name, which the translation service writes out line by
 * line. Both use the query, create and update helpers of the generic DAO base.
 */
package in.oblaro.sm.dao.impl;

import in.oblaro.cb.dao.impl.CBGenericDAOImpl;
import in.oblaro.cb.entity.UITranslation;
import in.oblaro.sm.dao.UITranslationDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

/**
 * An implementation of @see UITranslationDao
 */
@Repository("UITranslationDao")
public class UITranslationDaoImpl extends CBGenericDAOImpl<UITranslation, Long> implements UITranslationDao {

	public UITranslationDaoImpl() {
		super(UITranslation.class);
	}

	@Override
	public void updateTranslationFromFile(UITranslation entity) {
		// Rows are matched on objectName and keyName: matches get the file's values, otherwise the
		// entity is added as a new row.
		Criteria criteria = getCriteria();
		criteria.add(Restrictions.eq("objectName", entity.getObjectName()));
		criteria.add(Restrictions.eq("keyName", entity.getKeyName()));
		List<UITranslation> translations = executeCriteria(criteria);
		// With no stored row for this pair, the whole entity, objectName and keyName included, is
		// saved as a new row.
		if (translations.isEmpty()) {
			create(entity);
			return;
		}
		// Every stored row with the pair is overwritten with the same values. Duplicate rows
		// therefore stay in the table but become equal, and objectName and keyName are not
		// touched.
		for (UITranslation translation : translations) {
			translation.setDefaultValue(entity.getDefaultValue());
			translation.setCustomerDefineValue(entity.getCustomerDefineValue());
			translation.setRussLanguage(entity.getRussLanguage());
			translation.setVietLanguage(entity.getVietLanguage());
			translation.setAfriLanguage(entity.getAfriLanguage());
			translation.setFrenLanguage(entity.getFrenLanguage());
			translation.setSpanLanguage(entity.getSpanLanguage());
			update(translation);
		}
	}

	@Override
	public Map<String, List<String>> getTranslationData() {
		// objectName#keyName to the row's values in file column order, nulls as empty strings, in
		// id order.
		Criteria criteria = getCriteria();
		criteria.addOrder(Order.asc("id"));
		List<UITranslation> translations = executeCriteria(criteria);
		Map<String, List<String>> translationData = new LinkedHashMap<>();
		for (UITranslation translation : translations) {
			// The nine values follow the order of the service's file header: objectName, keyName,
			// defaultValue, customerDefineValue, then the five language columns.
			List<String> values = new ArrayList<>(Arrays.asList(translation.getObjectName(), translation.getKeyName(),
					translation.getDefaultValue(), translation.getCustomerDefineValue(), translation.getRussLanguage(),
					translation.getVietLanguage(), translation.getAfriLanguage(), translation.getFrenLanguage(),
					translation.getSpanLanguage()));
			// Turning null into an empty string keeps all nine tab-separated columns in the
			// written line. On reading back, empty customer and language values become null again,
			// but an empty defaultValue stays an empty string.
			values.replaceAll(value -> value == null ? "" : value);
			// Rows that share objectName and keyName get the same key, so only the later row by id
			// is kept. Object 'a#b' with key 'c' and object 'a' with key 'b#c' both give 'a#b#c',
			// and the later row replaces the earlier one.
			translationData.put(translation.getObjectName() + "#" + translation.getKeyName(), values);
		}
		return translationData;
	}

}
