/*
 * Typed by entity T and serializable key ID, so a single implementation can serve many entities;
 * every operation declares CriteriaBuilderException as its checked failure.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.exception.CriteriaBuilderException;

import java.io.Serializable;
import java.util.List;

/**
 * Generic data access operations shared by every DAO.
 */
public interface CBGenericDAO<T, ID extends Serializable> {

	ID create(T entity) throws CriteriaBuilderException;

	void update(T entity) throws CriteriaBuilderException;

	T merge(T entity) throws CriteriaBuilderException;

	List<T> findAll() throws CriteriaBuilderException;

	T findById(ID id) throws CriteriaBuilderException;
}
