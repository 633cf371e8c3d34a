/*
 * Saves a system module by passing it to the module DAO inside a read-write transaction.
 */
package in.oblaro.sm.service.impl;

import in.oblaro.sm.dao.SystemModuleDAO;
import in.oblaro.sm.entity.SystemModule;
import in.oblaro.sm.service.SystemModuleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The bean is registered under the name systemModuleServie, so injecting it by name must use that
 * exact spelling.
 */
@Service("systemModuleServie")
public class SystemModuleServiceImpl implements SystemModuleService {
    @Autowired
    SystemModuleDAO systemModuleDAO;

    @Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void create(SystemModule systemModule) {
        systemModuleDAO.create(systemModule);
    }
}
