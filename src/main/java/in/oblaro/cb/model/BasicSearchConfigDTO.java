/*
 * Carries a search configuration code and its list of basic search parameters, bound to XML
 * through JAXB.
 */
package in.oblaro.cb.model;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BasicSearchConfigDTO {
	private String configCode;
	private List<BasicSearchConfigParamsDTO> basicSearchConfigParams;

	public String getConfigCode() {
		return configCode;
	}

	@XmlElement
	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public List<BasicSearchConfigParamsDTO> getBasicSearchConfigParams() {
		return basicSearchConfigParams;
	}

	/**
	 * The list is written as one basicSearchConfigParams element that wraps one
	 * basicSearchConfigParam element per entry. A null list leaves the wrapper out.
	 */
	@XmlElementWrapper(name = "basicSearchConfigParams")
	@XmlElement(name = "basicSearchConfigParam")
	public void setBasicSearchConfigParams(List<BasicSearchConfigParamsDTO> basicSearchConfigParams) {
		this.basicSearchConfigParams = basicSearchConfigParams;
	}
}
