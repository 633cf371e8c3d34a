/*
 * DAO for Privilege that lists every privilege and resolves a privilege id from its code.
 */
package in.oblaro.sm.dao;

import in.oblaro.cb.dao.CBGenericDAO;
import in.oblaro.sm.entity.Privilege;

import java.util.List;

public interface PrivilegeDAO extends CBGenericDAO<Privilege, Long> {
	
	public List<Privilege> findAllPrivilege();

	public Long findPrivilegeIdbyPrevelegeCode(String privilegeCode);

}
