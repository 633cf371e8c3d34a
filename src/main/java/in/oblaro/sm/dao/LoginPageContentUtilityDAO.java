package in.oblaro.sm.dao;

import in.oblaro.cb.dao.CBGenericDAO;
import in.oblaro.cb.entity.LoginPageContent;

import java.util.Map;

/**
 * Data access for login page content, read as a map of key to text.
 */
public interface LoginPageContentUtilityDAO extends CBGenericDAO<LoginPageContent, Long> {

	/**
	 * Getting all Login page Content Data.
	 */
	Map<String, String> getLoginPageContentData();

}
