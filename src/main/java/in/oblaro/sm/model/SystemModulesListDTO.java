package in.oblaro.sm.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java Bean Class for marshaling and unmarshaling of a list of modules.
 * </p>
 */
@XmlRootElement(name = "modulelist")
public class SystemModulesListDTO {
    /**
     * Package-private with an empty default, so an empty result still marshals a modules wrapper.
     */
    List<SystemModuleDTO> module = new ArrayList<>();

    /**
     * Gets the module.
     *
     * @return the module
     */
    public List<SystemModuleDTO> getModule() {
        return module;
    }

    /**
     * Sets the module.
     *
     * @param module the module to set
     */
    @XmlElementWrapper(name = "modules")
    @XmlElement(name = "module")
    public void setModule(List<SystemModuleDTO> module) {
        this.module = module;
    }


}
