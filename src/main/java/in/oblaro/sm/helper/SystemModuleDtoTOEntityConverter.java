package in.oblaro.sm.helper;

import in.oblaro.sm.entity.Feature;
import in.oblaro.sm.entity.FeaturePrivilege;
import in.oblaro.sm.entity.Portal;
import in.oblaro.sm.entity.Privilege;
import in.oblaro.sm.entity.SystemModule;
import in.oblaro.sm.model.FeatureDTO;
import in.oblaro.sm.model.PrivilegeDTO;
import in.oblaro.sm.model.SystemModuleDTO;

import java.util.Map;

/**
 * Turns a module read from XML into a module entity tree: submodules, features and their
 * feature privileges, all linked both ways so that saving the root saves the tree.
 */
public class SystemModuleDtoTOEntityConverter {

	/**
	 * Converts a module and everything under it; privileges are taken from the map by name.
	 */
	public SystemModule convertsystemModuleDtotoEntity(SystemModuleDTO systemModuleDTO, Map<String, Privilege> privilegeMap) {
		return convert(systemModuleDTO, null, privilegeMap);
	}

	/**
	 * Children see this module's portal because it is set here before features and submodules are
	 * converted.
	 */
	private SystemModule convert(SystemModuleDTO systemModuleDTO, SystemModule parent, Map<String, Privilege> privilegeMap) {
		SystemModule systemModule = new SystemModule();
		// A submodule without its own portalId belongs to its parent's portal.
		if (systemModuleDTO.getPortalId() != null) {
			systemModule.setPortal(new Portal(systemModuleDTO.getPortalId()));
		} else if (parent != null) {
			// Shares the parent's Portal instance, which is itself null when no ancestor had a
			// portalId.
			systemModule.setPortal(parent.getPortal());
		}
		systemModule.setModuleName(systemModuleDTO.getModuleName());
		systemModule.setModuleDesc(systemModuleDTO.getModuleDesc());
		systemModule.setParent(parent);

		if (systemModuleDTO.getFeatures() != null) {
			for (FeatureDTO featureDTO : systemModuleDTO.getFeatures()) {
				systemModule.getFeatures().add(convertFeature(featureDTO, systemModule, privilegeMap));
			}
		}
		if (systemModuleDTO.getSubmodules() != null) {
			for (SystemModuleDTO submoduleDTO : systemModuleDTO.getSubmodules()) {
				systemModule.getSubmodules().add(convert(submoduleDTO, systemModule, privilegeMap));
			}
		}
		return systemModule;
	}

	private Feature convertFeature(FeatureDTO featureDTO, SystemModule systemModule, Map<String, Privilege> privilegeMap) {
		Feature feature = new Feature();
		// A feature's portal is always its module's, never its own.
		feature.setPortal(systemModule.getPortal());
		feature.setCode(featureDTO.getCode());
		feature.setFeatureName(featureDTO.getFeatureName());
		feature.setSystemModule(systemModule);

		if (featureDTO.getPrivileges() != null) {
			for (PrivilegeDTO privilegeDTO : featureDTO.getPrivileges()) {
				Privilege privilege = privilegeMap.get(privilegeDTO.getPrivilegeName());
				// An unknown name leaves the privilege empty, so saving this module fails while the
				// other modules are still saved.
				if (privilege == null) {
					System.err.println("Unknown privilege '" + privilegeDTO.getPrivilegeName() + "' for feature " + featureDTO.getCode());
				}
				// The entry is added even for an unknown name, so the feature keeps one entry per
				// listed privilege.
				FeaturePrivilege featurePrivilege = new FeaturePrivilege();
				// Setting the feature is what writes featureId; adding to the list alone does not.
				featurePrivilege.setFeature(feature);
				featurePrivilege.setPrivilege(privilege);
				feature.getFeaturePrivileges().add(featurePrivilege);
			}
		}
		return feature;
	}

}
