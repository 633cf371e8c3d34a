/*
 * DAO for FeaturePrivilege that finds the entry matching a given feature id and privilege id.
 */
package in.oblaro.sm.dao;

import in.oblaro.sm.entity.FeaturePrivilege;

public interface FeaturePrivilegeDAO extends GenericDAO<FeaturePrivilege,Long> {

	FeaturePrivilege findFeaturePrivilegeByFeatureIdAndPrivilegeId(Long featureId, Long privilegeId);

}
