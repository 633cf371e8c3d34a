package in.oblaro.sm.model;

import in.oblaro.sm.entity.FeaturePrivilege;
import in.oblaro.sm.entity.Portal;
import in.oblaro.sm.entity.SystemMenu;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * <p>
 * Java Bean Class for marshaling and unmarshaling of system menus.
 * </p>
 */
@XmlRootElement(name = "menu")
public class SystemMenuDTO {
    /**
     * Holds the entity itself rather than a DTO, so marshalling walks the entity's own fields.
     */
    private SystemMenu systemMenu;
    private Portal portal;
    private String menuColorCls;
    private String iconCls;
    private String launchView;
    /**
     * Entity reference; the featureCode and privilegeCode strings below can be resolved into it
     * through SystemMenuService.
     */
    private FeaturePrivilege featurePrivilege;
    private String displayCode;
    /**
     * Boxed so that an absent order stays null instead of becoming 0.
     */
    private Integer displayOrder;

    /**
     * Plain ids and codes used as lookup keys, e.g. portalId and featureCode for the feature id,
     * privilegeCode for the privilege id.
     */
    private Long portalId;
    private String featureCode;
    private String privilegeCode;
    private String configCode;
    private String viewCode;

    /**
     * Both lists start empty, never null, so an empty submenu list still marshals and can be added
     * to directly.
     */
    private List<SystemMenuDTO> systemMenus = new ArrayList<>();
    /**
     * Kept apart from systemMenus and written under its own childMenus wrapper, though both hold
     * the same type.
     */
    private List<SystemMenuDTO> childMenus = new ArrayList<>();


    /**
     * Gets the system menu.
     *
     * @return the systemMenu
     */
    public SystemMenu getSystemMenu() {
        return systemMenu;
    }

    /**
     * Sets the system menu.
     *
     * @param systemMenu the systemMenu to set
     */
    @XmlElement
    public void setSystemMenu(SystemMenu systemMenu) {
        this.systemMenu = systemMenu;
    }

    /**
     * Gets the portal.
     *
     * @return the portal
     */
    public Portal getPortal() {
        return portal;
    }

    /**
     * Sets the portal.
     *
     * @param portal the portal to set
     */
    @XmlElement
    public void setPortal(Portal portal) {
        this.portal = portal;
    }

    /**
     * Gets the menu color cls.
     *
     * @return the menuColorCls
     */
    public String getMenuColorCls() {
        return menuColorCls;
    }

    /**
     * Sets the menu color cls.
     *
     * @param menuColorCls the menuColorCls to set
     */
    @XmlElement
    public void setMenuColorCls(String menuColorCls) {
        this.menuColorCls = menuColorCls;
    }

    /**
     * Gets the icon cls.
     *
     * @return the iconCls
     */
    public String getIconCls() {
        return iconCls;
    }

    /**
     * Sets the icon cls.
     *
     * @param iconCls the iconCls to set
     */
    @XmlElement
    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    /**
     * Gets the launch view.
     *
     * @return the launchView
     */
    public String getLaunchView() {
        return launchView;
    }

    /**
     * Sets the launch view.
     *
     * @param launchView the launchView to set
     */
    @XmlElement
    public void setLaunchView(String launchView) {
        this.launchView = launchView;
    }

    /**
     * Gets the feature privilege.
     *
     * @return the featurePrivilege
     */
    public FeaturePrivilege getFeaturePrivilege() {
        return featurePrivilege;
    }

    /**
     * Sets the feature privilege.
     *
     * @param featurePrivilege the featurePrivilege to set
     */
    @XmlElement
    public void setFeaturePrivilege(FeaturePrivilege featurePrivilege) {
        this.featurePrivilege = featurePrivilege;
    }


    /**
     * Gets the display code.
     *
     * @return the displayCode
     */
    public String getDisplayCode() {
        return displayCode;
    }

    /**
     * Sets the display code.
     *
     * @param displayCode the displayCode to set
     */
    @XmlElement
    public void setDisplayCode(String displayCode) {
        this.displayCode = displayCode;
    }

    /**
     * Gets the display order.
     *
     * @return the displayOrder
     */
    public Integer getDisplayOrder() {
        return displayOrder;
    }

    /**
     * Sets the display order.
     *
     * @param displayOrder the displayOrder to set
     */
    @XmlElement
    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Gets the system menus.
     *
     * @return the systemMenus
     */
    public List<SystemMenuDTO> getSystemMenus() {
        // Returns the live list; changes by the caller alter this menu.
        return systemMenus;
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
     * Gets the feature code.
     *
     * @return the featureCode
     */
    public String getFeatureCode() {
        return featureCode;
    }

    /**
     * Sets the feature code.
     *
     * @param featureCode the featureCode to set
     */
    @XmlElement
    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    /**
     * Gets the privilege code.
     *
     * @return the privilegeCode
     */
    public String getPrivilegeCode() {
        return privilegeCode;
    }

    /**
     * Sets the privilege code.
     *
     * @param privilegeCode the privilegeCode to set
     */
    @XmlElement
    public void setPrivilegeCode(String privilegeCode) {
        this.privilegeCode = privilegeCode;
    }

    /**
     * Sets the system menus.
     *
     * @param systemMenus the systemMenus to set
     */
    @XmlElementWrapper(name = "submenus")
    @XmlElement(name = "menu")
    public void setSystemMenus(List<SystemMenuDTO> systemMenus) {
        this.systemMenus = systemMenus;
    }

    /**
     * Gets the child menus.
     *
     * @return the childMenus
     */
    public List<SystemMenuDTO> getChildMenus() {
        return childMenus;
    }

    /**
     * Sets the child menus.
     *
     * @param childMenus the childMenus to set
     */
    @XmlElementWrapper(name = "childMenus")
    @XmlElement(name = "menu")
    public void setChildMenus(List<SystemMenuDTO> childMenus) {
        // Replaces the list as given; passing null drops the empty default and the wrapper is then
        // left out.
        this.childMenus = childMenus;
    }

    /**
     * Gets the config code.
     *
     * @return the configCode
     */
    public String getConfigCode() {
        return configCode;
    }

    /**
     * Sets the config code.
     *
     * @param configCode the configCode to set
     */
    @XmlElement
    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    /**
     * Gets the view code.
     *
     * @return the viewCode
     */
    public String getViewCode() {
        return viewCode;
    }

    /**
     * Sets the view code.
     *
     * @param viewCode the viewCode to set
     */
    @XmlElement
    public void setViewCode(String viewCode) {
        this.viewCode = viewCode;
    }


}
