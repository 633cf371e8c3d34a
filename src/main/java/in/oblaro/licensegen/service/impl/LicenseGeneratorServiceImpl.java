/*
 * Transactional layer over LicenseGenDAO. Each method passes straight through to the DAO inside a
 * transaction that joins the caller's transaction or starts a new one.
 */
package in.oblaro.licensegen.service.impl;

import in.oblaro.licensegen.dao.LicenseGenDAO;
import in.oblaro.licensegen.domain.Entitlement;
import in.oblaro.licensegen.service.LicenseGeneratorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service("licenseGeneratorService")
public class LicenseGeneratorServiceImpl implements LicenseGeneratorService {
@Autowired
private LicenseGenDAO licenseGenDAO;
	
	/**
	 * The lookup runs read-only while create and update run writable, and each gets the
	 * transaction the DAO's current session depends on.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public Entitlement findEntitlement() throws Exception{
		return licenseGenDAO.findEntitlement();
	}
	
	@Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void create(Entitlement entitlement) throws Exception{
		licenseGenDAO.create(entitlement);
	}
	
	@Override
    @Transactional(propagation = Propagation.REQUIRED, readOnly = false)
    public void update(Entitlement entitlement) throws Exception{
		licenseGenDAO.update(entitlement);
	}

}
