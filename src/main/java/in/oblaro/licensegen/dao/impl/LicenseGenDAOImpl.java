/*
 * Hibernate DAO that treats the entitlement table as holding at most one row. The lookup returns
 * that row or null, and create and update save the entity through the current session.
 */
package in.oblaro.licensegen.dao.impl;

import in.oblaro.licensegen.dao.LicenseGenDAO;
import in.oblaro.licensegen.domain.Entitlement;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("licenseGenDAO")
public class LicenseGenDAOImpl implements LicenseGenDAO {
	protected SessionFactory sessionFactory;

	@Autowired
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/**
	 * getCurrentSession needs a session bound to the running transaction, which the transactional
	 * service methods supply. A HibernateException is printed and rethrown wrapped in a checked
	 * Exception.
	 */
	protected Session getCrntSession() throws Exception {
		Session s = null;
		try {
			s = sessionFactory.getCurrentSession();

		} catch (HibernateException e) {
			e.printStackTrace();
			throw new Exception("Failed to get thread session ", e);
		}

		return s;
	}
	
	 @Override
	  public Entitlement findEntitlement() throws Exception {
	    Entitlement entitlement = null;
	    try {
	        Session session = getCrntSession();
	        Criteria criteria = session.createCriteria(Entitlement.class);
	        @SuppressWarnings("unchecked")
	        List<Entitlement> entitlements = criteria.list();
	        // Two or more rows are treated as an error rather than picking one; zero rows leaves
	        // the result null.
	        if (entitlements.size() > 1) {
	          throw new Exception("there_should_be_only_entitlement_record");
	        }
	        if (entitlements.size() == 1) {
	          entitlement = entitlements.get(0);
	        }
	    } catch (HibernateException e) {
				e.printStackTrace();
				throw new Exception("Failed to get thread session ", e);
			}
	    return entitlement;
	  }

	 @Override
	  public void update(Entitlement entitlement) throws Exception {
		 Session session = getCrntSession();
		 session.update(entitlement);
	  }
	 @Override
	  public void create(Entitlement entitlement) throws Exception {		
		 Session session = getCrntSession();
		 session.save(entitlement);  
	  }
}
