/*
 * CBGenericDAO for SystemModule with a Long key that adds no methods of its own.
 */
package in.oblaro.sm.dao;

import in.oblaro.cb.dao.CBGenericDAO;
import in.oblaro.sm.entity.SystemModule;

public interface SystemModuleDAO extends CBGenericDAO<SystemModule,Long> {

}
