/*
 * Maps the system menu table as a tree. Each row belongs to a portal, may hang under a parent
 * menu, and may be guarded by a feature and privilege pair. The parent field is the owning side,
 * and the child list is its inverse with all operations cascaded. Lists start empty, so a whole
 * tree can be built in memory, as the menu converter does, and then saved from the root. The
 * display and view fields are plain columns that are filled from the menu XML.
 */
package in.oblaro.sm.entity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A menu entry of a portal, guarded by an optional feature privilege; saving a menu saves its
 * child menus.
 */
@Entity
@Table(name = "system_menu")
@SequenceGenerator(name = "generator", sequenceName = "system_menu_seq")
public class SystemMenu extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Portal portal;
	private String menuColorCls;
	private String iconCls;
	private String launchView;
	private FeaturePrivilege featurePrivilege;
	private String displayCode;
	/**
	 * Boxed, so a menu with no order in its XML is stored as null rather than 0.
	 */
	private Integer displayOrder;
	private String configCode;
	private String viewCode;
	private SystemMenu parent;
	/**
	 * The list is mapped by the parent field, so adding to it writes no parentId: each child must
	 * also have its parent set.
	 */
	private List<SystemMenu> childMenus = new ArrayList<>();

	public SystemMenu() {
	}

	/**
	 * Declared not null and loaded lazily. The menu converter leaves the portal unset when neither
	 * the menu nor any of its ancestors gives a portalId.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "portalId", nullable = false)
	public Portal getPortal() {
		return portal;
	}

	public void setPortal(Portal portal) {
		this.portal = portal;
	}

	@Column(name = "menuColorCls")
	public String getMenuColorCls() {
		return menuColorCls;
	}

	public void setMenuColorCls(String menuColorCls) {
		this.menuColorCls = menuColorCls;
	}

	@Column(name = "iconCls")
	public String getIconCls() {
		return iconCls;
	}

	public void setIconCls(String iconCls) {
		this.iconCls = iconCls;
	}

	@Column(name = "launchView")
	public String getLaunchView() {
		return launchView;
	}

	public void setLaunchView(String launchView) {
		this.launchView = launchView;
	}

	/**
	 * Null for a menu open to everyone, or whose feature or privilege is unknown.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "featurePrivilegeId", nullable = true)
	public FeaturePrivilege getFeaturePrivilege() {
		return featurePrivilege;
	}

	public void setFeaturePrivilege(FeaturePrivilege featurePrivilege) {
		this.featurePrivilege = featurePrivilege;
	}

	@Column(name = "displayCode")
	public String getDisplayCode() {
		return displayCode;
	}

	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	@Column(name = "displayOrder")
	public Integer getDisplayOrder() {
		return displayOrder;
	}

	public void setDisplayOrder(Integer displayOrder) {
		this.displayOrder = displayOrder;
	}

	@Column(name = "configCode")
	public String getConfigCode() {
		return configCode;
	}

	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	@Column(name = "viewCode")
	public String getViewCode() {
		return viewCode;
	}

	public void setViewCode(String viewCode) {
		this.viewCode = viewCode;
	}

	/**
	 * Null for a top-level menu.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "parentId", nullable = true)
	public SystemMenu getParent() {
		return parent;
	}

	public void setParent(SystemMenu parent) {
		this.parent = parent;
	}

	/**
	 * Left out of XML: each child menu points back at this menu.
	 */
	@XmlTransient
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "parent", cascade = CascadeType.ALL)
	public List<SystemMenu> getChildMenus() {
		// Returns the live list, so callers that add children change this entity directly. With
		// cascade ALL, removing a menu also removes its children.
		return childMenus;
	}

	public void setChildMenus(List<SystemMenu> childMenus) {
		this.childMenus = childMenus;
	}

}
