/*
 * Implements the generic DAO on Hibernate's contextual session: every operation fetches the
 * session bound to the running context, so calls must happen inside one, such as a transaction, or
 * getCurrentSession throws. The entity class a subclass passes in sets the type for the default
 * Criteria and lookups, and names the entity in error messages. Writes wrap HibernateException in
 * CriteriaBuilderException; reads let it propagate.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.CBGenericDAO;
import in.oblaro.cb.exception.CriteriaBuilderException;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Hibernate implementation of {@link CBGenericDAO} on the current (transaction bound) session.
 */
public abstract class CBGenericDAOImpl<T, ID extends Serializable> implements CBGenericDAO<T, ID> {

	@Autowired
	protected SessionFactory sessionFactory;

	private final Class<T> entityClass;

	public CBGenericDAOImpl(Class<T> entityClass) {
		this.entityClass = entityClass;
	}

	protected Session getCrntSession() {
		return sessionFactory.getCurrentSession();
	}

	protected Criteria getCriteria() {
		return getCriteria(entityClass);
	}

	protected Criteria getCriteria(Class<?> clazz) {
		return getCrntSession().createCriteria(clazz);
	}

	@SuppressWarnings("unchecked")
	protected <E> List<E> executeCriteria(Criteria criteria) {
		return criteria.list();
	}

	@Override
	@SuppressWarnings("unchecked")
	public ID create(T entity) throws CriteriaBuilderException {
		try {
			// Returns the identifier Hibernate generated or assigned. The cast is unchecked, so if
			// ID differs from the mapped key type, the failure shows only where the caller uses
			// the value.
			return (ID) getCrntSession().save(entity);
		} catch (HibernateException e) {
			throw new CriteriaBuilderException("Failed to create " + entityClass.getSimpleName(), e);
		}
	}

	@Override
	public void update(T entity) throws CriteriaBuilderException {
		try {
			getCrntSession().update(entity);
		} catch (HibernateException e) {
			throw new CriteriaBuilderException("Failed to update " + entityClass.getSimpleName(), e);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public T merge(T entity) throws CriteriaBuilderException {
		try {
			// Returns the managed copy while the argument stays detached, so callers should keep
			// working with the returned instance.
			return (T) getCrntSession().merge(entity);
		} catch (HibernateException e) {
			throw new CriteriaBuilderException("Failed to merge " + entityClass.getSimpleName(), e);
		}
	}

	@Override
	public List<T> findAll() throws CriteriaBuilderException {
		return executeCriteria(getCriteria());
	}

	@Override
	public T findById(ID id) throws CriteriaBuilderException {
		// Returns null when no row has this id, rather than throwing.
		return getCrntSession().get(entityClass, id);
	}
}
