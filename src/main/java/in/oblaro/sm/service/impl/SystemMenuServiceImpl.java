/*
 * Passes each menu operation straight to one DAO. The three lookups run in read-only transactions,
 * and create runs in a read-write one. The third lookup takes a feature id and a privilege id,
 * which are the kinds of value the first two lookups return.
 */
package in.oblaro.sm.service.impl;

import in.oblaro.sm.dao.FeatureDAO;
import in.oblaro.sm.dao.FeaturePrivilegeDAO;
import in.oblaro.sm.dao.PrivilegeDAO;
import in.oblaro.sm.dao.SystemMenuDAO;
import in.oblaro.sm.entity.FeaturePrivilege;
import in.oblaro.sm.entity.SystemMenu;
import in.oblaro.sm.service.SystemMenuService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * SystemMenu Service Implementation.
 *
 **/
@Service("systemMenuService")
public class SystemMenuServiceImpl implements SystemMenuService {

    @Autowired
    SystemMenuDAO systemMenuDAO;
    @Autowired
    FeatureDAO featureDAO;
    @Autowired
    PrivilegeDAO privilegeDAO;
    @Autowired
    FeaturePrivilegeDAO featurePrivilegeDAO;

    /**
     * Returns whatever the privilege DAO finds for the code, including its result when no
     * privilege matches.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Long findPrivilegeIdbyPrevelegeCode(String previlegeCode) {
        return privilegeDAO.findPrivilegeIdbyPrevelegeCode(previlegeCode);
    }

    /**
     * A feature is identified by the portal id and the feature code together, not by the code
     * alone.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public Long findfeatureIdbyPortalAndFeatureCode(Long portalId, String featureCode) {
        return featureDAO.findfeatureIdbyPortalAndFeatureCode(portalId, featureCode);
    }

    /**
     * Resolves the link between one feature and one privilege from their ids.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = true)
    public FeaturePrivilege findFeaturePrivilegeByFeatureIdAndPrivilegeId(Long featureId, Long previlegeId) {
        return featurePrivilegeDAO.findFeaturePrivilegeByFeatureIdAndPrivilegeId(featureId, previlegeId);
    }

    /**
     * REQUIRED joins a caller's transaction, so the insert commits or rolls back together with the
     * caller's other work.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void create(SystemMenu systemMenu) {
        systemMenuDAO.create(systemMenu);
    }


}
