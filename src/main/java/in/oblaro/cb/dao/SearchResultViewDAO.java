/*
 * Data-access contract for search result views, with a lookup by exact view code and a listing of
 * id-generator views.
 */
package in.oblaro.cb.dao;

import in.oblaro.cb.entity.SearchResultView;

import java.util.List;

public interface SearchResultViewDAO extends CBGenericDAO<SearchResultView, Long> {
	public List<SearchResultView> findIdGeneratorSearchResultView();
	SearchResultView findByViewCode(String viewCode);
}
