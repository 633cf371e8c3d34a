package in.oblaro.sm.dao;

import in.oblaro.cb.dao.CBGenericDAO;

import java.io.Serializable;

/**
 * The system module DAOs' name for {@link CBGenericDAO}.
 */
public interface GenericDAO<T, ID extends Serializable> extends CBGenericDAO<T, ID> {

}
