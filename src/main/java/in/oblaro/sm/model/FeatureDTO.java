package in.oblaro.sm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java Bean Class for marshaling and unmarshaling of Feature.
 * </p>
 */

@XmlRootElement(name = "features")
public class FeatureDTO {

    /**
     * Parent module of this feature; marshalled as a nested element, so a module that lists this
     * feature back would recurse without end.
     */
    private SystemModuleDTO systemModuleDto;
    private String code;
    private String featureName;
    private Long id;
    /**
     * Starts empty rather than null, so a feature with no privileges marshals an empty wrapper and
     * callers can add without a null check.
     */
    private List<PrivilegeDTO> privileges = new ArrayList<>();

    /**
     * Gets the system module dto.
     *
     * @return the system module dto
     */
    public SystemModuleDTO getSystemModuleDto() {
        return systemModuleDto;
    }

    /**
     * Sets the system module dto.
     *
     * @param systemModuleDto the systemModuleDto to set
     */
    @XmlElement
    public void setSystemModuleDto(SystemModuleDTO systemModuleDto) {
        this.systemModuleDto = systemModuleDto;
    }

    /**
     * Gets the code.
     *
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * Sets the code.
     *
     * @param code the code to set
     */
    @XmlElement
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Gets the feature name.
     *
     * @return the featureName
     */
    public String getFeatureName() {
        return featureName;
    }

    /**
     * Sets the feature name.
     *
     * @param featureName the featureName to set
     */
    @XmlElement
    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    /**
     * Gets the privileges.
     *
     * @return the privileges
     */
    public List<PrivilegeDTO> getPrivileges() {
        // Returns the live list, so changes by the caller alter this object.
        return privileges;
    }

    /**
     * Sets the privileges.
     *
     * @param privileges the privileges to set
     */
    @XmlElementWrapper(name = "privileges")
    @XmlElement(name = "privilege")
    public void setPrivileges(List<PrivilegeDTO> privileges) {
        // Replaces the list as given; a null here removes the empty-list default.
        this.privileges = privileges;
    }

    /**
     * Gets the id.
     *
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id the id to set
     */
    @XmlElement
    public void setId(Long id) {
        this.id = id;
    }

}
