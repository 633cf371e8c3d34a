package in.oblaro.sm.service;

import in.oblaro.sm.entity.Privilege;

import java.util.Map;

/**
 * Privilege Service Interface
 **/
public interface PrivilegeService {

    /**
     * <p>
     * This service is used to get all privileges.
     * </p>
     *
     * @return map of Privilege
     */
    Map<String, Privilege> findAll();

}
