package in.oblaro.sm.helper;

import in.oblaro.sm.entity.FeaturePrivilege;
import in.oblaro.sm.entity.Portal;
import in.oblaro.sm.entity.SystemMenu;
import in.oblaro.sm.model.SystemMenuDTO;
import in.oblaro.sm.service.SystemMenuService;

import java.util.List;

/**
 * Turns a menu read from XML into a menu entity tree, resolving each menu's feature privilege
 * from its portal, feature code and privilege code.
 */
public class SystemMenuDtoTOEntityConverter {

	/**
	 * Converts a menu with its submenus and child menus; both lists become child menus.
	 */
	public SystemMenu convertSystemMenuDtoToEntity(SystemMenuDTO systemMenuDTO, SystemMenuService systemMenuService) {
		return convert(systemMenuDTO, null, systemMenuService);
	}

	/**
	 * parent is null only for the root; each call sets both the child's parent and the parent's
	 * list so the cascade can save the tree.
	 */
	private SystemMenu convert(SystemMenuDTO systemMenuDTO, SystemMenu parent, SystemMenuService systemMenuService) {
		SystemMenu systemMenu = new SystemMenu();
		systemMenu.setMenuColorCls(systemMenuDTO.getMenuColorCls());
		systemMenu.setIconCls(systemMenuDTO.getIconCls());
		systemMenu.setLaunchView(systemMenuDTO.getLaunchView());
		systemMenu.setDisplayCode(systemMenuDTO.getDisplayCode());
		systemMenu.setDisplayOrder(systemMenuDTO.getDisplayOrder());
		systemMenu.setConfigCode(systemMenuDTO.getConfigCode());
		systemMenu.setViewCode(systemMenuDTO.getViewCode());
		systemMenu.setParent(parent);

		// A child menu without its own portalId belongs to its parent's portal.
		Long portalId = systemMenuDTO.getPortalId();
		// The parent's portal is set before its children are converted, so inheritance reaches
		// down any depth.
		if (portalId == null && parent != null && parent.getPortal() != null) {
			portalId = parent.getPortal().getId();
		}
		if (portalId != null) {
			systemMenu.setPortal(new Portal(portalId));
		}
		systemMenu.setFeaturePrivilege(findFeaturePrivilege(portalId, systemMenuDTO, systemMenuService));

		// Submenus go into the list before child menus.
		addChildMenus(systemMenu, systemMenuDTO.getSystemMenus(), systemMenuService);
		addChildMenus(systemMenu, systemMenuDTO.getChildMenus(), systemMenuService);
		return systemMenu;
	}

	private void addChildMenus(SystemMenu systemMenu, List<SystemMenuDTO> childMenuDTOs, SystemMenuService systemMenuService) {
		if (childMenuDTOs == null) {
			return;
		}
		for (SystemMenuDTO childMenuDTO : childMenuDTOs) {
			systemMenu.getChildMenus().add(convert(childMenuDTO, systemMenu, systemMenuService));
		}
	}

	/**
	 * Null when the menu names no feature or privilege, or names one that does not exist.
	 */
	private FeaturePrivilege findFeaturePrivilege(Long portalId, SystemMenuDTO systemMenuDTO, SystemMenuService systemMenuService) {
		// A blank code counts as missing, and without a portal no lookup is made.
		if (portalId == null || isEmpty(systemMenuDTO.getFeatureCode()) || isEmpty(systemMenuDTO.getPrivilegeCode())) {
			return null;
		}
		// Each lookup stops at the first miss, so a later query runs only with ids that were
		// found.
		Long featureId = systemMenuService.findfeatureIdbyPortalAndFeatureCode(portalId, systemMenuDTO.getFeatureCode());
		if (featureId == null) {
			return null;
		}
		Long privilegeId = systemMenuService.findPrivilegeIdbyPrevelegeCode(systemMenuDTO.getPrivilegeCode());
		if (privilegeId == null) {
			return null;
		}
		return systemMenuService.findFeaturePrivilegeByFeatureIdAndPrivilegeId(featureId, privilegeId);
	}

	/**
	 * Whitespace-only counts as empty, so a code of spaces names no feature.
	 */
	private static boolean isEmpty(String value) {
		return value == null || value.trim().isEmpty();
	}

}
