package in.oblaro.translation.utility;

/**
 * Holder for one parsed line of a translation source file. A line that is not a key:value pair is
 * kept whole as the key, with a null value.
 */
public class KeyValue {
	String key;
	String value;
	/**
	 * Whether the source line ended with a comma after the quoted value.
	 */
	boolean comma;

	public KeyValue() {
	}

	/**
	 * For a line that is not a key:value pair; value stays null and comma false.
	 */
	public KeyValue(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isComma() {
		return comma;
	}

	public void setComma(boolean comma) {
		this.comma = comma;
	}

}
