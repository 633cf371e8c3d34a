/*
 * DAO for Feature that resolves a feature id from a portal id and a feature code.
 */
package in.oblaro.sm.dao;

import in.oblaro.sm.entity.Feature;

public interface FeatureDAO extends GenericDAO<Feature,Long> {

	Long findfeatureIdbyPortalAndFeatureCode(Long portalId, String featureCode);

}
