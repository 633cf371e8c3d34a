/*
 * Loads every privilege through the DAO and indexes it by privilege name, so callers can look one
 * up by name.
 */
package in.oblaro.sm.service.impl;

import in.oblaro.sm.dao.PrivilegeDAO;
import in.oblaro.sm.entity.Privilege;
import in.oblaro.sm.service.PrivilegeService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Privilege Service Implementation.
 *
 **/
@Service("privilegeService")
public class PrivilegeServiceImpl implements PrivilegeService {
    @Autowired
    PrivilegeDAO privilegeDAO;

    @Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Map<String, Privilege> findAll() {
        List<Privilege> privileges = privilegeDAO.findAllPrivilege();
        Map<String, Privilege> map = new HashMap<>();
        for (Privilege privilege : privileges) {
            // If two privileges share a name, the later one in the DAO's list replaces the earlier
            // one; an empty list gives an empty map.
            map.put(privilege.getPrivilegeName(), privilege);
        }
        return map;
    }

}
