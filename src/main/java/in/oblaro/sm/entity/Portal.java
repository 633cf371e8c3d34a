package in.oblaro.sm.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A portal of the host application; its rows are made there, here it is only referred to by id.
 */
@Entity
@Table(name = "portal")
@SequenceGenerator(name = "generator", sequenceName = "portal_seq")
public class Portal extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String portalName;

	public Portal() {
	}

	/**
	 * A reference to the existing portal row with this id.
	 */
	public Portal(Long id) {
		// Only the id is set; portalName stays null in this object even if the row has one.
		setId(id);
	}

	@Column(name = "portalName")
	public String getPortalName() {
		return portalName;
	}

	public void setPortalName(String portalName) {
		this.portalName = portalName;
	}

}
