package in.oblaro.sm.dao.impl;

import in.oblaro.cb.dao.impl.CBGenericDAOImpl;
import in.oblaro.sm.dao.FeaturePrivilegeDAO;
import in.oblaro.sm.entity.FeaturePrivilege;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

/**
 * An implementation of @see FeaturePrivilegeDAO
 */
@Repository("featurePrivilegeDAO")
public class FeaturePrivilegeDAOImpl extends CBGenericDAOImpl<FeaturePrivilege, Long> implements FeaturePrivilegeDAO {

	public FeaturePrivilegeDAOImpl() {
		super(FeaturePrivilege.class);
	}

	@Override
	public FeaturePrivilege findFeaturePrivilegeByFeatureIdAndPrivilegeId(Long featureId, Long privilegeId) {
		// The pair of this feature and privilege, or null when the feature does not grant it.
		Criteria criteria = getCriteria();
		// No alias is needed because only the association's id is named. Any other feature
		// property would need createAlias.
		criteria.add(Restrictions.eq("feature.id", featureId));
		criteria.add(Restrictions.eq("privilege.id", privilegeId));
		// Ordering by id and taking one row keeps uniqueResult from throwing if the pair is stored
		// twice; the lowest id wins.
		criteria.addOrder(Order.asc("id"));
		criteria.setMaxResults(1);
		return (FeaturePrivilege) criteria.uniqueResult();
	}

}
