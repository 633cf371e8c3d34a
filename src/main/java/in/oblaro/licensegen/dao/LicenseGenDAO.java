/*
 * Persistence contract for the entitlement record: look it up, create it when missing, or update
 * it.
 */
package in.oblaro.licensegen.dao;

import in.oblaro.licensegen.domain.Entitlement;

public interface LicenseGenDAO   {
  
	public Entitlement findEntitlement() throws Exception;

	public void update(Entitlement entity) throws Exception;

	public void create(Entitlement entity) throws Exception;	
}
