/*
 * Maps the row that pairs one feature with one privilege, both loaded lazily and declared not
 * null. The feature field is the owning side of the privilege list of Feature, so this row holds
 * the featureId.
 */
package in.oblaro.sm.entity;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Grants one privilege on one feature; a menu is guarded by one such pair.
 */
@Entity
@Table(name = "feature_privilege")
@SequenceGenerator(name = "generator", sequenceName = "feature_privilege_seq")
public class FeaturePrivilege extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private Feature feature;
	/**
	 * The column is declared not null, so a pair built with a null privilege cannot be written as
	 * a valid row.
	 */
	private Privilege privilege;

	public FeaturePrivilege() {
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "featureId", nullable = false)
	public Feature getFeature() {
		return feature;
	}

	public void setFeature(Feature feature) {
		this.feature = feature;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "privilegeId", nullable = false)
	public Privilege getPrivilege() {
		return privilege;
	}

	public void setPrivilege(Privilege privilege) {
		this.privilege = privilege;
	}

}
