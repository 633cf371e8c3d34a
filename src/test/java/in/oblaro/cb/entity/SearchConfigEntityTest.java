/*
 * Checks two kinds of rules of the configuration entities against a real database and in memory.
 * The first test configures the course list, copies its 'prg' configured table as 'prg2', deletes
 * that copy through a Hibernate session, and compares a row snapshot taken before and after. The
 * second calls the compare methods of view columns and SQL groups with equal orders.
 */
package in.oblaro.cb.entity;

import static org.junit.Assert.assertEquals;

import in.oblaro.TestDatabase;
import in.oblaro.cb.MetadataFiller.Dao;
import in.oblaro.cb.model.SearchConfigIdModel;
import in.oblaro.cb.service.SearchConfiguratonService;
import in.oblaro.cb.xmlParser.ConfigurationReader;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Rules of the configuration entities: what removing a configured table reaches, and the order
 * of view columns and SQL groups.
 */
public class SearchConfigEntityTest {

	/**
	 * A configured table that shares its search table, parent table, configuration and relation
	 * with another is removed alone.
	 */
	@Test
	public void removingConfigTableLeavesItsParentsAndSharedRows() throws Exception {
		// This class has no @Before, so the test resets the database itself.
		TestDatabase.reset();
		new Dao().updateTableDetails();
		ApplicationContext context = TestDatabase.context();
		context.getBean(SearchConfiguratonService.class).configure(
				ConfigurationReader.readXmlFile("src/main/resources/XMLParser/cbxml/CourseListSearchConfig.xml"), new SearchConfigIdModel());
		JdbcTemplate jdbc = TestDatabase.jdbc(context);
		// INSERT ... SELECT copies the 'prg' row as 'prg2' with the same configuration, relation
		// link and search table. Every parent row is then shared by two configured tables.
		jdbc.update("INSERT INTO search_config_table (alias, availableForCriteriaSearch, joinType, searchConfigId, relationLinkId,"
				+ " searchTableId, joinClause) SELECT 'prg2', availableForCriteriaSearch, joinType, searchConfigId, relationLinkId,"
				+ " searchTableId, joinClause FROM search_config_table WHERE alias = 'prg'");
		// The snapshot holds the counts of configurations, search tables and relations, plus the
		// sorted aliases, e.g. "1 40 12 prg,prg2" (numbers illustrative).
		String rows = "SELECT CONCAT_WS(' ', (SELECT COUNT(*) FROM search_config), (SELECT COUNT(*) FROM search_table),"
				+ " (SELECT COUNT(*) FROM search_table_relation), (SELECT GROUP_CONCAT(alias ORDER BY alias) FROM search_config_table))";
		String before = jdbc.queryForObject(rows, String.class);
		Long id = jdbc.queryForObject("SELECT id FROM search_config_table WHERE alias = 'prg2'", Long.class);

		try (Session session = context.getBean(SessionFactory.class).openSession()) {
			Transaction transaction = session.beginTransaction();
			// Deleting through the session applies the entity mappings' cascades, which a plain
			// SQL delete would bypass.
			session.delete(session.get(SearchConfigTable.class, id));
			transaction.commit();
		}
		// Since 'prg' sorts before 'prg2', the alias list always holds ",prg2". Removing that text
		// gives the expected snapshot, with every count unchanged.
		assertEquals(before.replace(",prg2", ""), jdbc.queryForObject(rows, String.class));
	}

	@Test
	public void equalOrdersCompareAsEqual() {
		SearchResultViewColumn column = new SearchResultViewColumn();
		column.setDisplayOrder(300);
		SearchResultViewColumn sameOrder = new SearchResultViewColumn();
		sameOrder.setDisplayOrder(300);
		// compare is called on an instance with two arguments, the first being the receiver
		// itself.
		assertEquals(0, column.compare(column, sameOrder));

		SearchSQLGroup group = new SearchSQLGroup();
		group.setOrder(300);
		SearchSQLGroup sameGroupOrder = new SearchSQLGroup();
		sameGroupOrder.setOrder(300);
		assertEquals(0, group.compare(group, sameGroupOrder));
	}
}
