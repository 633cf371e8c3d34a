/*
 * Gives data access for menus with no queries of its own; every operation it offers comes from the
 * generic DAO base, which is bound to SystemMenu here.
 */
package in.oblaro.sm.dao.impl;

import in.oblaro.cb.dao.impl.CBGenericDAOImpl;
import in.oblaro.sm.dao.SystemMenuDAO;
import in.oblaro.sm.entity.SystemMenu;

import org.springframework.stereotype.Repository;

/**
 * An implementation of @see SystemMenuDAO
 */
@Repository("systemMenuDAO")
public class SystemMenuDAOImpl extends CBGenericDAOImpl<SystemMenu, Long> implements SystemMenuDAO {

	public SystemMenuDAOImpl() {
		super(SystemMenu.class);
	}

}
