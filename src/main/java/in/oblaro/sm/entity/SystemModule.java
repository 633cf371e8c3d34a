/*
 * Maps the system module table as a tree of modules, each owning its features. A module points at
 * its portal and at an optional parent. The submodule and feature lists are inverse sides, mapped
 * by parent and by systemModule, with all operations cascaded. Building a tree means adding to
 * these lists and setting the back references, as the module converter does, then saving the root.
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
 * A module of a portal, with its submodules and features; saving a module saves its whole tree.
 */
@Entity
@Table(name = "system_module")
@SequenceGenerator(name = "generator", sequenceName = "system_module_seq")
public class SystemModule extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Portal portal;
	private String moduleName;
	private String moduleDesc;
	private String displayCode;
	private SystemModule parent;
	/**
	 * Both lists start empty so that children can be added without a null check; an element gets
	 * its parentId only from its own parent field.
	 */
	private List<SystemModule> submodules = new ArrayList<>();
	private List<Feature> features = new ArrayList<>();

	public SystemModule() {
	}

	/**
	 * The module converter gives each submodule without its own portalId, and every feature, this
	 * same Portal object, so one portal reference serves the whole tree.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "portalId", nullable = false)
	public Portal getPortal() {
		return portal;
	}

	public void setPortal(Portal portal) {
		this.portal = portal;
	}

	@Column(name = "moduleName")
	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	@Column(name = "moduleDesc")
	public String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	@Column(name = "displayCode")
	public String getDisplayCode() {
		return displayCode;
	}

	public void setDisplayCode(String displayCode) {
		this.displayCode = displayCode;
	}

	/**
	 * Null for a top-level module.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "parentId", nullable = true)
	public SystemModule getParent() {
		return parent;
	}

	public void setParent(SystemModule parent) {
		this.parent = parent;
	}

	/**
	 * Left out of XML: each submodule points back at this module.
	 */
	@XmlTransient
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "parent", cascade = CascadeType.ALL)
	public List<SystemModule> getSubmodules() {
		// Returns the live list; with cascade ALL, removing a module through Hibernate also
		// removes every submodule and feature under it.
		return submodules;
	}

	public void setSubmodules(List<SystemModule> submodules) {
		this.submodules = submodules;
	}

	/**
	 * Left out of XML: each feature points back at this module.
	 */
	@XmlTransient
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "systemModule", cascade = CascadeType.ALL)
	public List<Feature> getFeatures() {
		return features;
	}

	public void setFeatures(List<Feature> features) {
		this.features = features;
	}

}
