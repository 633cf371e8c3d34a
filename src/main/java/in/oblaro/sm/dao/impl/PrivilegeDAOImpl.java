/*
 * Queries the privilege table through the criteria helpers of the generic DAO base. One method
 * lists every privilege in id order; the other turns a privilege code into the id of the matching
 * row.
 */
package in.oblaro.sm.dao.impl;

import in.oblaro.cb.dao.impl.CBGenericDAOImpl;
import in.oblaro.sm.dao.PrivilegeDAO;
import in.oblaro.sm.entity.Privilege;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

/**
 * An implementation of @see PrivilegeDAO
 */
@Repository("privilegeDAO")
public class PrivilegeDAOImpl extends CBGenericDAOImpl<Privilege, Long> implements PrivilegeDAO {

	public PrivilegeDAOImpl() {
		super(Privilege.class);
	}

	@Override
	public List<Privilege> findAllPrivilege() {
		Criteria criteria = getCriteria();
		criteria.addOrder(Order.asc("id"));
		return executeCriteria(criteria);
	}

	@Override
	public Long findPrivilegeIdbyPrevelegeCode(String privilegeCode) {
		// The id of the privilege with this code, or null when there is none.
		Criteria criteria = getCriteria();
		// Projecting only the id makes the query yield a Long rather than a Privilege entity,
		// which is why the result is cast below.
		criteria.setProjection(Projections.property("id"));
		criteria.add(Restrictions.eq("privilegeCode", privilegeCode));
		criteria.addOrder(Order.asc("id"));
		// When several rows share the code, the id order and the one-row limit pick the lowest id,
		// and uniqueResult does not fail on more than one match.
		criteria.setMaxResults(1);
		return (Long) criteria.uniqueResult();
	}

}
