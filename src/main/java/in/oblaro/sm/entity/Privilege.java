/*
 * Maps the privilege table: a row holds a name and a code, and its id comes from privilege_seq
 * through the generator that BaseEntity names.
 */
package in.oblaro.sm.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * A privilege such as View or Edit; modules find it by name, menus by code.
 */
@Entity
@Table(name = "privilege")
@SequenceGenerator(name = "generator", sequenceName = "privilege_seq")
public class Privilege extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String privilegeName;
	/**
	 * PrivilegeDAOImpl looks rows up by this code and takes the lowest id when several rows share
	 * it.
	 */
	private String privilegeCode;

	public Privilege() {
	}

	@Column(name = "privilegeName")
	public String getPrivilegeName() {
		return privilegeName;
	}

	public void setPrivilegeName(String privilegeName) {
		this.privilegeName = privilegeName;
	}

	@Column(name = "privilegeCode")
	public String getPrivilegeCode() {
		return privilegeCode;
	}

	public void setPrivilegeCode(String privilegeCode) {
		this.privilegeCode = privilegeCode;
	}

}
