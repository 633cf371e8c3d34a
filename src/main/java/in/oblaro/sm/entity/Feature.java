/*
 * Maps the feature table. Each row belongs to one portal and one system module, both loaded lazily
 * and declared not null, and owns a list of feature privileges. That list is mapped by the feature
 * field of FeaturePrivilege and cascades all operations, so persisting or removing a feature does
 * the same to its privilege pairs.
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
 * A feature of a module, found by portal and code, with the privileges it grants.
 */
@Entity
@Table(name = "feature")
@SequenceGenerator(name = "generator", sequenceName = "feature_seq")
public class Feature extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Portal portal;
	private String code;
	private String featureName;
	private SystemModule systemModule;
	/**
	 * The list starts empty so that converters can add to it at once. Since
	 * FeaturePrivilege.feature is the owning side, each element added here must also point back at
	 * this feature for its featureId to be stored.
	 */
	private List<FeaturePrivilege> featurePrivileges = new ArrayList<>();

	public Feature() {
	}

	/**
	 * The portal is loaded lazily, on first access, which needs an open session; its join column
	 * is declared not null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "portalId", nullable = false)
	public Portal getPortal() {
		return portal;
	}

	public void setPortal(Portal portal) {
		this.portal = portal;
	}

	@Column(name = "code")
	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Column(name = "featureName")
	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}

	/**
	 * This is the owning side of SystemModule.features: setting it here is what stores the module
	 * link of this feature.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "systemModuleId", nullable = false)
	public SystemModule getSystemModule() {
		return systemModule;
	}

	public void setSystemModule(SystemModule systemModule) {
		this.systemModule = systemModule;
	}

	/**
	 * Left out of XML: each feature privilege points back at this feature.
	 */
	@XmlTransient
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "feature", cascade = CascadeType.ALL)
	public List<FeaturePrivilege> getFeaturePrivileges() {
		return featurePrivileges;
	}

	public void setFeaturePrivileges(List<FeaturePrivilege> featurePrivileges) {
		this.featurePrivileges = featurePrivileges;
	}

}
