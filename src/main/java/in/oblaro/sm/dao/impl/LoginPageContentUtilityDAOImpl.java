/*
 * Turns the login page content rows into a map for display, using the criteria helpers inherited
 * from the generic DAO base. The one query method sorts the rows by id, runs the query and folds
 * each row into an insertion-ordered map.
 */
package in.oblaro.sm.dao.impl;

import in.oblaro.cb.dao.impl.CBGenericDAOImpl;
import in.oblaro.cb.entity.LoginPageContent;
import in.oblaro.sm.dao.LoginPageContentUtilityDAO;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.criterion.Order;
import org.springframework.stereotype.Repository;

/**
 * An implementation of @see LoginPageContentUtilityDAO
 */
@Repository("loginPageContentUtilityDAO")
public class LoginPageContentUtilityDAOImpl extends CBGenericDAOImpl<LoginPageContent, Long> implements LoginPageContentUtilityDAO {

	public LoginPageContentUtilityDAOImpl() {
		super(LoginPageContent.class);
	}

	@Override
	public Map<String, String> getLoginPageContentData() {
		// Page name to html content, in id order; a later row with the same page name wins.
		Criteria criteria = getCriteria();
		// The id order decides which duplicate wins: with rows 3 and 7 both named 'home', the
		// content of row 7 is the one returned.
		criteria.addOrder(Order.asc("id"));
		List<LoginPageContent> loginPageContents = executeCriteria(criteria);
		// A LinkedHashMap keeps each page name at the position of its first row, even when a later
		// row replaces the value; with no rows the result is an empty map.
		Map<String, String> loginPageContentData = new LinkedHashMap<>();
		for (LoginPageContent loginPageContent : loginPageContents) {
			loginPageContentData.put(loginPageContent.getPageName(), loginPageContent.getHtmlContent());
		}
		return loginPageContentData;
	}

}
