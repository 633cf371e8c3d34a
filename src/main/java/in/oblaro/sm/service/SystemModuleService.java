/*
 * Declares the single operation for saving a system module.
 */
package in.oblaro.sm.service;

import in.oblaro.sm.entity.SystemModule;

public interface SystemModuleService {

    void create(SystemModule systemModule);
}
