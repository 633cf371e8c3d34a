/*
 * GenericDAO for SystemMenu with a Long key that adds no methods of its own.
 */
package in.oblaro.sm.dao;

import in.oblaro.sm.entity.SystemMenu;

public interface SystemMenuDAO extends GenericDAO<SystemMenu,Long> {

}
