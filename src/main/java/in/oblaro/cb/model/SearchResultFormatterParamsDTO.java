/*
 * JAXB bean for one set of formatter settings attached to a result view column; every property is
 * an optional child element bound through its setter.
 */
package in.oblaro.cb.model;

import javax.xml.bind.annotation.XmlElement;

/**
 * Formatter parameters of a result column.
 */
public class SearchResultFormatterParamsDTO {
	private Long id;
	/**
	 * Spelled formatterParamskey, which is also its XML element name, since the annotation gives
	 * no name.
	 */
	private String formatterParamskey;
	private String resultColumnResultKey;
	/**
	 * A Boolean, so an absent element leaves it null rather than false.
	 */
	private Boolean whetherResultColumn;

	public Long getId() {
		return id;
	}

	@XmlElement
	public void setId(Long id) {
		this.id = id;
	}

	public String getFormatterParamskey() {
		return formatterParamskey;
	}

	@XmlElement
	public void setFormatterParamskey(String formatterParamskey) {
		this.formatterParamskey = formatterParamskey;
	}

	public String getResultColumnResultKey() {
		return resultColumnResultKey;
	}

	@XmlElement
	public void setResultColumnResultKey(String resultColumnResultKey) {
		this.resultColumnResultKey = resultColumnResultKey;
	}

	public Boolean getWhetherResultColumn() {
		return whetherResultColumn;
	}

	@XmlElement
	public void setWhetherResultColumn(Boolean whetherResultColumn) {
		this.whetherResultColumn = whetherResultColumn;
	}

}
