package in.oblaro.sm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java Bean Class for marshaling and unmarshaling of Module.
 * </p>
 */

@XmlRootElement(name = "module")
public class SystemModuleDTO {
    /**
     * Portal this module belongs to, kept as an id only.
     */
    private Long portalId;
    /**
     * Points back to another module of the same type; if it refers to an ancestor, marshalling
     * will loop.
     */
    private SystemModuleDTO systemModuleDTO;
    private String moduleName;
    private String moduleDesc;
    /**
     * Both lists are package-private and start empty, so a module with no features or submodules
     * still marshals its wrappers.
     */
    List<FeatureDTO> features = new ArrayList<>();
    List<SystemModuleDTO> submodules = new ArrayList<>();

    /**
     * Gets the system module dto.
     *
     * @return the systemModuleDTO
     */
    public SystemModuleDTO getSystemModuleDTO() {
        return systemModuleDTO;
    }

    /**
     * Sets the system module dto.
     *
     * @param systemModuleDTO the systemModuleDTO to set
     */
    @XmlElement
    public void setSystemModuleDTO(SystemModuleDTO systemModuleDTO) {
        this.systemModuleDTO = systemModuleDTO;
    }

    /**
     * Gets the portal id.
     *
     * @return the portalId
     */
    public Long getPortalId() {
        return portalId;
    }

    /**
     * Sets the portal id.
     *
     * @param portalId the portalId to set
     */
    @XmlElement
    public void setPortalId(Long portalId) {
        this.portalId = portalId;
    }

    /**
     * Gets the module name.
     *
     * @return the moduleName
     */
    public String getModuleName() {
        return moduleName;
    }

    /**
     * Sets the module name.
     *
     * @param moduleName the moduleName to set
     */
    @XmlElement
    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    /**
     * Gets the module desc.
     *
     * @return the moduleDesc
     */
    public String getModuleDesc() {
        return moduleDesc;
    }

    /**
     * Sets the module desc.
     *
     * @param moduleDesc the moduleDesc to set
     */
    @XmlElement
    public void setModuleDesc(String moduleDesc) {
        this.moduleDesc = moduleDesc;
    }

    /**
     * Gets the submodules.
     *
     * @return the submodules
     */
    public List<SystemModuleDTO> getSubmodules() {
        // Returns the live list; changes by the caller alter this module.
        return submodules;
    }

    /**
     * Sets the submodules.
     *
     * @param submodules the submodules to set
     */
    @XmlElementWrapper(name = "submodules")
    @XmlElement(name = "submodule")
    public void setSubmodules(List<SystemModuleDTO> submodules) {
        this.submodules = submodules;
    }

    /**
     * Gets the features.
     *
     * @return the features
     */
    public List<FeatureDTO> getFeatures() {
        return features;
    }

    /**
     * Sets the features.
     *
     * @param features the features to set
     */
    @XmlElementWrapper(name = "features")
    @XmlElement(name = "feature")
    public void setFeatures(List<FeatureDTO> features) {
        this.features = features;
    }

}
