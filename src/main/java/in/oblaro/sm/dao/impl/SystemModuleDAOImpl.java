/*
 * Gives data access for modules with no queries of its own; every operation it offers comes from
 * the generic DAO base, which is bound to SystemModule here.
 */
package in.oblaro.sm.dao.impl;

import in.oblaro.cb.dao.impl.CBGenericDAOImpl;
import in.oblaro.sm.dao.SystemModuleDAO;
import in.oblaro.sm.entity.SystemModule;

import org.springframework.stereotype.Repository;

/**
 * An implementation of @see SystemModuleDAO
 */
@Repository("systemModuleDAO")
public class SystemModuleDAOImpl extends CBGenericDAOImpl<SystemModule, Long> implements SystemModuleDAO {

	public SystemModuleDAOImpl() {
		super(SystemModule.class);
	}

}
