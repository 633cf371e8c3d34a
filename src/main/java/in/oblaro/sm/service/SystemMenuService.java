package in.oblaro.sm.service;

import in.oblaro.sm.entity.FeaturePrivilege;
import in.oblaro.sm.entity.SystemMenu;

/**
 * SystemMenu Service Interface
 **/
public interface SystemMenuService {

    /**
     * <p>
     * This service is used to get Privilege ID by Privilege Code.
     * </p>
     *
     * @param previlegeCode Privilege's Code
     * @return Long ID
     */
    Long findPrivilegeIdbyPrevelegeCode(String previlegeCode);

    /**
     * <p>
     * This service is used to get Feature ID by Portal ID and Feature Code.
     * </p>
     *
     * @param portalId    Portal ID
     * @param featureCode Feature Code
     * @return Long ID
     */
    Long findfeatureIdbyPortalAndFeatureCode(Long portalId, String featureCode);

    /**
     * <p>
     * Get Feature Privilege by Feature ID and Privilege ID
     * </p>
     *
     * @param featureId   Feature Id
     * @param previlegeId Privilege Id
     * @return FeaturePrivilege
     */

    FeaturePrivilege findFeaturePrivilegeByFeatureIdAndPrivilegeId(Long featureId, Long previlegeId);

    /**
     * Creates a systemMenu.
     *
     * @param systemMenu the system menu
     */
    void create(SystemMenu systemMenu);


}
