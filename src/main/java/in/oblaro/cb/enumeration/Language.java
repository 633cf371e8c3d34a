/*
 * Maps each language to a code name and a lower-case code value, and converts between constant and
 * code name for Jackson JSON. toValue writes the code name and create reads it back, so ENGLISH
 * serialises as "EN" and "EN" parses to ENGLISH; fromCodeName matches constant names instead.
 */
package in.oblaro.cb.enumeration;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonValue;

public enum Language {
	RUSSIAN("RU", "ru"), SPANISH("ES", "es"), ENGLISH("EN", "en"), DEFAULT("DEFAULT", "default"),
	VIETNAMESE("VI", "vi"), AFRIKAANS("AFR", "afr"), FRENCH("FR","fr");

	private String codeName;
	private String codeValue;

	/**
	 * Holds only RUSSIAN, SPANISH, ENGLISH and DEFAULT, in that order, filled by the static block;
	 * getyesNoEnums returns this same mutable list.
	 */
	public static List<Language> enums = new ArrayList<Language>();

	static {
		enums.add(RUSSIAN);
		enums.add(SPANISH);
		enums.add(ENGLISH);
		enums.add(DEFAULT);
	}

	Language(String codeName, String codeValue) {
		this.codeName = codeName;
		this.codeValue = codeValue;
	}

	public String getCodeName() {
		return codeName;
	}

	/**
	 * Changes the shared constant, so create and toValue see the new code name everywhere.
	 */
	public void setCodeName(String codeName) {
		this.codeName = codeName;
	}

	public String getCodeValue() {
		return codeValue;
	}

	public void setCodeValue(String codeValue) {
		this.codeValue = codeValue;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@JsonValue
	public String toValue() {
		StringBuilder builder = new StringBuilder();
		builder.append(codeName);
		return builder.toString();
	}

	/**
	 * Matching is exact and case-sensitive, so "en" fails; null or no match throws
	 * IllegalArgumentException.
	 */
	@JsonCreator
	public static Language create(String value) {
		if (value == null) {
			throw new IllegalArgumentException();
		}
		for (Language v : values()) {
			if (value.equals(v.codeName)) {
				return v;
			}
		}
		throw new IllegalArgumentException();
	}

	public String toCodeName() {
		return this.codeName;
	}

	/**
	 * Matches the constant name such as "ENGLISH", not the code name "EN", covers only four
	 * languages and returns null for any other name; a null argument makes the switch throw
	 * NullPointerException.
	 */
	public static Language fromCodeName(String codeName) {
		switch (codeName) {
		case "RUSSIAN":
			return RUSSIAN;
		case "SPANISH":
			return SPANISH;
		case "ENGLISH":
			return ENGLISH;
		case "DEFAULT":
			return DEFAULT;
		default:
			break;
		}

		return null;
	}

	public static List<Language> getyesNoEnums() {
		return enums;
	}

}
