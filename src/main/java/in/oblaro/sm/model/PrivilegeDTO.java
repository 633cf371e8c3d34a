package in.oblaro.sm.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java Bean Class for marshaling and unmarshaling of privileges.
 * </p>
 */
@XmlRootElement(name = "privileges")
public class PrivilegeDTO {
    /**
     * Used by PrivilegeServiceImpl as the map key, so names should be unique.
     */
    private String privilegeName;
    /**
     * Id of the feature-privilege pairing this privilege was read through, not of the privilege
     * alone.
     */
    private Long featurePrivilegeId;

    /**
     * Gets the privilege name.
     *
     * @return the privilegeName
     */
    public String getPrivilegeName() {
        return privilegeName;
    }

    /**
     * Sets the privilege name.
     *
     * @param privilegeName the privilegeName to set
     */
    @XmlElement
    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    /**
     * Gets the feature privilege id.
     *
     * @return the featurePrivilegeId
     */
    public Long getFeaturePrivilegeId() {
        return featurePrivilegeId;
    }

    /**
     * Sets the feature privilege id.
     *
     * @param featurePrivilegeId the featurePrivilegeId to set
     */
    @XmlElement(name = "featurePrivilegeId")
    public void setFeaturePrivilegeId(Long featurePrivilegeId) {
        this.featurePrivilegeId = featurePrivilegeId;
    }


}
