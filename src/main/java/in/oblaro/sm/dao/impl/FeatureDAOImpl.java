package in.oblaro.sm.dao.impl;

import in.oblaro.cb.dao.impl.CBGenericDAOImpl;
import in.oblaro.sm.dao.FeatureDAO;
import in.oblaro.sm.entity.Feature;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.springframework.stereotype.Repository;

/**
 * An implementation of @see FeatureDAO
 */
@Repository("featureDAO")
public class FeatureDAOImpl extends CBGenericDAOImpl<Feature, Long> implements FeatureDAO {

	public FeatureDAOImpl() {
		super(Feature.class);
	}

	@Override
	public Long findfeatureIdbyPortalAndFeatureCode(Long portalId, String featureCode) {
		// The id of the portal's feature with this code, or null when there is none; if the
		// feature was loaded twice the first one wins.
		Criteria criteria = getCriteria();
		// Only the id is selected, so no Feature entity is loaded.
		criteria.setProjection(Projections.property("id"));
		criteria.add(Restrictions.eq("portal.id", portalId));
		criteria.add(Restrictions.eq("code", featureCode));
		// The ascending order plus the one-row limit keep uniqueResult from throwing on
		// duplicates. Without either, duplicates raise NonUniqueResultException.
		criteria.addOrder(Order.asc("id"));
		criteria.setMaxResults(1);
		return (Long) criteria.uniqueResult();
	}

}
