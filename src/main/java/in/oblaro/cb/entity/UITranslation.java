/*
 * Maps one row of ui_translation, a UI text entry found by object name and key name that holds a
 * default value, a customer-defined value and one value for each of five language fields. The
 * fields carry no mapping annotations, so JPA maps them by default naming, and the id and other
 * shared columns come from BaseEntity.
 */
package in.oblaro.cb.entity;

import in.oblaro.sm.entity.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "ui_translation")
@SequenceGenerator(name = "generator", sequenceName = "ui_translation_seq")
public class UITranslation extends BaseEntity {
	/**
	 * Object name and key name together place the entry; nothing in this class checks that a pair
	 * is unique.
	 */
	private String objectName;
	private String keyName;
	private String defaultValue;
	private String customerDefineValue;
	/**
	 * Each language field is a plain nullable string; this class applies no fallback to the
	 * default value when one is empty.
	 */
	private String russLanguage;
	private String vietLanguage;
	private String afriLanguage;
	private String frenLanguage;
	private String spanLanguage;

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getCustomerDefineValue() {
		return customerDefineValue;
	}

	public void setCustomerDefineValue(String customerDefineValue) {
		this.customerDefineValue = customerDefineValue;
	}

	public String getRussLanguage() {
		return russLanguage;
	}

	public void setRussLanguage(String russLanguage) {
		this.russLanguage = russLanguage;
	}

	public String getVietLanguage() {
		return vietLanguage;
	}

	public void setVietLanguage(String vietLanguage) {
		this.vietLanguage = vietLanguage;
	}

	public String getAfriLanguage() {
		return afriLanguage;
	}

	public void setAfriLanguage(String afriLanguage) {
		this.afriLanguage = afriLanguage;
	}

	public String getFrenLanguage() {
		return frenLanguage;
	}

	public void setFrenLanguage(String frenLanguage) {
		this.frenLanguage = frenLanguage;
	}

	public String getSpanLanguage() {
		return spanLanguage;
	}

	public void setSpanLanguage(String spanLanguage) {
		this.spanLanguage = spanLanguage;
	}

}
