/*
 * Spring repository for search result views, built on Criteria queries from the generic base. It
 * overrides the full listing and the id lookup with the distinct-root-entity transformer so each
 * view appears once. The id lookup also outer-joins the view's configuration and that
 * configuration's tables. It adds a lookup by exact view code and a case-insensitive prefix search
 * for view codes beginning with IDG_.
 */
package in.oblaro.cb.dao.impl;

import in.oblaro.cb.dao.SearchResultViewDAO;
import in.oblaro.cb.entity.SearchResultView;
import in.oblaro.cb.exception.CriteriaBuilderException;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.CriteriaSpecification;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;
import org.hibernate.sql.JoinType;
import org.springframework.stereotype.Repository;

@Repository("searchResultViewDAO")
public class SearchResultViewDAOImpl extends CBGenericDAOImpl<SearchResultView, Long>
		implements SearchResultViewDAO {

	public SearchResultViewDAOImpl() {
		super(SearchResultView.class);
	}

	@Override
	public List<SearchResultView> findAll() throws CriteriaBuilderException {
		
		Criteria criteria = this.getCriteria();
		criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return criteria.list();
	}
	
	@Override
	public SearchResultView findById(Long id) {
		
		Criteria criteria = this.getCriteria();
		// Left outer joins keep a view whose configuration or table list is absent. The join
		// yields one row per configuration table, which the distinct transformer collapses back
		// into a single view.
		criteria.createAlias("searchConfiguration", "searchConfiguration", JoinType.LEFT_OUTER_JOIN);
		criteria.createAlias("searchConfiguration.searchConfigurationTables","searchConfigurationTables",JoinType.LEFT_OUTER_JOIN);
		criteria.add(Restrictions.eq("id", id));
		criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return (SearchResultView) criteria.uniqueResult();

	}

	@Override
	public SearchResultView findByViewCode(String viewCode) {

		Criteria criteria = this.getCriteria();
		criteria.add(Restrictions.eq("viewCode", viewCode));
		// Without a transformer, uniqueResult returns null when no view has the code and throws if
		// several do.
		return (SearchResultView) criteria.uniqueResult();
	}
	
	@Override
	public List<SearchResultView> findIdGeneratorSearchResultView(){
		Criteria criteria = this.getCriteria();
		// ilike with MatchMode.START matches view codes beginning with IDG_ in any letter case.
		criteria.add(Restrictions.ilike("viewCode", "IDG_", MatchMode.START));
		criteria.setResultTransformer(CriteriaSpecification.DISTINCT_ROOT_ENTITY);
		return criteria.list();
	}

}
