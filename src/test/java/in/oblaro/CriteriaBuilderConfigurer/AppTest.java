/*
 * Checks the search table lookup end to end through the application's Spring context. It resets
 * the test database, inserts a search table row with plain JDBC, and expects the
 * searchTableService bean to return the same id. It then runs App.main.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import static org.junit.Assert.assertEquals;

import in.oblaro.TestDatabase;
import in.oblaro.cb.service.SearchTableService;

import org.junit.Test;
import org.springframework.context.ApplicationContext;

public class AppTest {

	@Test
	public void looksUpTheLocationsSearchTableThroughTheContext() throws Exception {
		TestDatabase.reset();
		ApplicationContext context = App.getappContext();
		TestDatabase.jdbc(context).update("INSERT INTO search_table (dbTableName, i18nDisplayCode) VALUES (?, ?)",
				"locations", "cb.locations");
		Long id = TestDatabase.jdbc(context).queryForObject("SELECT id FROM search_table WHERE dbTableName = ?",
				Long.class, "locations");

		SearchTableService searchTableService = (SearchTableService) context.getBean("searchTableService");
		assertEquals(id, searchTableService.findSearchtableId("locations").getId());
		// The application entry point runs on the same database; nothing is asserted afterwards,
		// so the test only needs main to throw nothing.
		App.main(new String[0]);
	}
}
