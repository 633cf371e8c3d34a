package in.oblaro.sm.model;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java Bean Class for marshaling and unmarshaling of feature privileges.
 * </p>
 */
@XmlRootElement
public class FeaturePrivilegeDTO {
    /**
     * The feature side of the pair; marshalled in full, including its own privileges list.
     */
    private FeatureDTO featureDto;
    private PrivilegeDTO privilegeDto;
    /**
     * Identifier of the pairing itself, separate from the feature and privilege ids.
     */
    private Long id;

    /**
     * Gets the featureDto.
     *
     * @return the featureDto
     */
    public FeatureDTO getFeatureDto() {
        return featureDto;
    }

    /**
     * Sets the featureDto.
     *
     * @param featureDto the featureDto to set
     */
    @XmlElement
    public void setFeatureDto(FeatureDTO featureDto) {
        this.featureDto = featureDto;
    }

    /**
     * Gets the privilegeDto.
     *
     * @return the privilegeDto
     */
    public PrivilegeDTO getPrivilegeDto() {
        return privilegeDto;
    }

    /**
     * Sets the privilegeDto.
     *
     * @param privilegeDto the privilegeDto to set
     */
    @XmlElement
    public void setPrivilegeDto(PrivilegeDTO privilegeDto) {
        this.privilegeDto = privilegeDto;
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
