/*
 * Service contract mirroring LicenseGenDAO, used by the license generator to find, create or
 * update the entitlement record.
 */
package in.oblaro.licensegen.service;

import in.oblaro.licensegen.domain.Entitlement;

public interface LicenseGeneratorService  {
	public Entitlement findEntitlement()throws Exception;

	public void create(Entitlement entitlement) throws Exception;
	
	public void update(Entitlement entitlement) throws Exception;
}
