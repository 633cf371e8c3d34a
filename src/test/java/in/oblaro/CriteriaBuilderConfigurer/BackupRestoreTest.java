/*
 * Tests backup and restore of saved searches and ID-generator result views against the test
 * database. Before each test, importConfigurations resets the database and imports two shipped
 * search configurations. Helpers write temporary XML folders, read shipped files, and flatten the
 * stored searches, criteria trees and views into sorted text lines. A test takes such a snapshot,
 * backs up, imports afresh, restores and compares again, so any field lost on the way shows up as
 * a differing line. Two tests check the exact failure message given for a bad file.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import in.oblaro.TestDatabase;
import in.oblaro.cb.MetadataFiller.Dao;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.helper.ConfigurationHelper;
import in.oblaro.cb.service.SearchConfiguratonService;
import in.oblaro.cb.xmlParser.ConfigurationReader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Saved searches and ID-generator views backed up to XML and restored over a fresh import.
 */
public class BackupRestoreTest {

	/**
	 * The paths are relative, so they resolve only when the tests run from the folder that holds
	 * src.
	 */
	static final String XML = "src/main/resources/XMLParser/";
	static final String SAVED = XML + "savedSearches/";
	static final String VIEWS = XML + "searchResultViews/";
	/**
	 * The only shipped saved search; tests copy it and change names and codes by string
	 * replacement to make further searches.
	 */
	static final String SHIPPED_SEARCH = SAVED + "Courses_of_a_program.xml";

	/**
	 * JUnit gives each test new temporary folders and deletes them afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Set by importConfigurations, which runs before each test and again inside the tests that
	 * re-import.
	 */
	JdbcTemplate jdbc;

	/**
	 * A fresh database holding the shipped configurations, imported the way DataConfigurerApp
	 * does (without its saved-search restore).
	 */
	@Before
	public void importConfigurations() throws Exception {
		TestDatabase.reset();
		new Dao().updateTableDetails();
		ApplicationContext context = TestDatabase.context();
		SearchConfiguratonService service = (SearchConfiguratonService) context.getBean("searchConfiguratonService");
		// The tables and relations are read once and shared by both configuration imports in the
		// loop below.
		Map<String, SearchTable> tables = ConfigurationHelper.getSearchTablesMap(service.findAllSearchTables());
		List<SearchTableRelation> relations = service.findAllSearchTableRelations();
		for (String file : new String[] { "cbxml/CourseListSearchConfig.xml", "idGeneratorXML/CourseIdGeneratorSearchConfig.xml" }) {
			service.createSearchConfig(service.configureAll(ConfigurationReader.readXmlFile(XML + file), tables, relations));
		}
		service.updateStandardMasterColumns();
		jdbc = TestDatabase.jdbc(context);
	}

	/**
	 * Makes a temporary folder from name and content pairs: files[0] is a file name, files[1] is
	 * its content, and so on, so the argument count must be even. With no arguments the folder is
	 * empty. The path ends in '/' so that callers can append file names.
	 */
	String folder(String... files) throws Exception {
		File dir = tmp.newFolder();
		for (int i = 0; i < files.length; i += 2) {
			Files.write(new File(dir, files[i]).toPath(), files[i + 1].getBytes("UTF-8"));
		}
		return dir.getPath() + "/";
	}

	/**
	 * Reads the whole file as UTF-8 text so that its XML can be edited by string replacement.
	 */
	static String shipped(String file) throws Exception {
		return new String(Files.readAllBytes(Paths.get(file)), "UTF-8");
	}

	/**
	 * Runs a query with one column and returns one string per row.
	 */
	List<String> list(String sql) {
		return jdbc.queryForList(sql, String.class);
	}

	List<String> savedSearches() {
		// Gives one line per saved search: its name, its configuration code, its view code and the
		// view's own configuration code, sorted.
		List<String> rows = list("SELECT CONCAT_WS(' ', s.searchName, c.configCode, v.viewCode, vc.configCode) FROM saved_search s"
				+ " JOIN search_config c ON c.id = s.searchConfigId JOIN search_result_view v ON v.id = s.searchViewId"
				+ " JOIN search_config vc ON vc.id = v.searchConfigId ORDER BY 1");
		// Walks each criteria tree recursively. A root line holds the search name, type and
		// operator; each child line appends ' / ' to its parent's path, then its own type,
		// operator, table alias, column, operator display code and operand. CONCAT_WS skips nulls,
		// so a LOGICAL node shows no column fields. Sorting puts each parent right before its
		// children, for example 'My courses LOGICAL AND' before 'My courses LOGICAL AND / LOGICAL
		// OR'.
		rows.addAll(list("WITH RECURSIVE t (id, path) AS (SELECT k.id, CONCAT_WS(' ', s.searchName, k.criteriaType, k.logicalOperator)"
				+ " FROM saved_search_criteria k JOIN saved_search s ON s.id = k.savedSearchId UNION ALL"
				+ " SELECT k.id, CONCAT_WS(' ', t.path, '/', k.criteriaType, k.logicalOperator, ct.alias, col.columnName, o.displayCode, k.operandValue)"
				+ " FROM saved_search_criteria k JOIN t ON k.parentId = t.id LEFT JOIN search_config_table ct ON ct.id = k.searchConfigTableId"
				+ " LEFT JOIN search_table_column col ON col.id = k.searchTableColumnId"
				+ " LEFT JOIN search_criteria_operator o ON o.id = k.searchCriteriaOperatorId) SELECT path FROM t ORDER BY 1"));
		return rows;
	}

	/**
	 * Columns, SQL groups and sorts of every view, one line each.
	 */
	List<String> views() {
		// This join from a view column to its view is appended to all three queries below.
		String view = " JOIN search_result_view v ON v.id = c.searchResultViewId";
		// The SQL group and the aggregate are left joins so that columns without them still give a
		// line; inner joins would drop those columns.
		List<String> rows = list("SELECT CONCAT_WS(' ', v.viewCode, cf.configCode, c.resultKey, c.displayCode, c.displayOrder, t.alias,"
				+ " tc.columnName, g.groupName, a.aggregateFunction) FROM search_result_view_column c" + view
				+ " JOIN search_config cf ON cf.id = v.searchConfigId JOIN search_config_table t ON t.id = c.searchConfigTableId"
				+ " JOIN search_table_column tc ON tc.id = c.searchTableColumnId LEFT JOIN search_sql_group g ON g.id = c.searchSQLGroupId"
				+ " LEFT JOIN search_aggregation_column a ON a.id = c.searchAggregateColumnId ORDER BY 1");
		// Gives one line per group-by entry: view, group name, group order, position and column.
		rows.addAll(list("SELECT CONCAT_WS(' ', v.viewCode, g.groupName, g.groupOrder, b.groupByOrder, c.resultKey) FROM search_sql_groupby b"
				+ " JOIN search_sql_group g ON g.id = b.searchSQLGroupId JOIN search_result_view_column c ON c.id = b.searchResultViewColumnId"
				+ view + " ORDER BY 1"));
		// Gives one line per sort entry: view, direction, sequence and column.
		rows.addAll(list("SELECT CONCAT_WS(' ', v.viewCode, s.sortOrder, s.sortSequence, c.resultKey) FROM search_result_view_sort s"
				+ " JOIN search_result_view_column c ON c.id = s.searchResultViewColumnId" + view + " ORDER BY 1"));
		return rows;
	}

	/**
	 * The names are sorted because File.list returns them in no fixed order.
	 */
	static List<String> files(String folder) {
		String[] names = new File(folder).list();
		Arrays.sort(names);
		return Arrays.asList(names);
	}

	/**
	 * Backs the saved searches up into these files, then restores them over a fresh import as
	 * they were.
	 */
	void assertBackupRestoresSavedSearches(String... backupFiles) throws Exception {
		// This snapshot is taken before the backup; the same lines must come back after the
		// re-import and restore.
		List<String> searches = savedSearches();
		String backup = folder();
		// Backing up into an empty folder means the file list checked next holds only what the
		// backup wrote.
		SavedSearchConfigurationApp.backup(backup);
		assertEquals(Arrays.asList(backupFiles), files(backup));

		// Re-imports from a reset database, the same way as before each test, so that the restore
		// starts from a fresh import.
		importConfigurations();
		SavedSearchConfigurationApp.restore(backup);
		assertEquals(searches, savedSearches());
	}

	/**
	 * The shipped saved search and a user's own (USER_SAVED_VIEW, nested criteria) are restored;
	 * backup writes one file per search, which a restore over a fresh import turns back into the
	 * same searches, criteria trees and views.
	 */
	@Test
	public void savedSearchesSurviveBackupAndRestore() throws Exception {
		// Builds a second search from the shipped one, with a new name, its own view code, and an
		// extra OR node that holds a credits >= 3 condition. The expected lines show that this
		// node ends up under the root AND node.
		String mine = shipped(SHIPPED_SEARCH).replace("Courses of a program", "My courses").replace("COURSE_LIST_VIEW", "MY_USER_SAVED_VIEW")
				.replace("</childSavedSearchCriterias>", "<savedSearchCriteria><childSavedSearchCriterias><savedSearchCriteria>"
						+ "<columnName>credits</columnName><criteriaType>SQL</criteriaType><operandValue>3</operandValue>"
						+ "<operatorCode>greater_than_or_equal_to</operatorCode><tableName>crs#courses</tableName></savedSearchCriteria>"
						+ "</childSavedSearchCriterias><criteriaType>LOGICAL</criteriaType><logicalOperator>OR</logicalOperator>"
						+ "</savedSearchCriteria></childSavedSearchCriterias>");
		// Both searches are restored together into the freshly imported database.
		SavedSearchConfigurationApp.restore(folder("a.xml", shipped(SHIPPED_SEARCH), "b.xml", mine));

		List<String> searches = savedSearches();
		// The two search lines come first, then the criteria paths, because each of the helper's
		// two queries is sorted on its own.
		assertEquals(Arrays.asList("Courses of a program COURSE_LIST COURSE_LIST_VIEW COURSE_LIST",
				"My courses COURSE_LIST MY_USER_SAVED_VIEW COURSE_LIST",
				"Courses of a program LOGICAL AND",
				"Courses of a program LOGICAL AND / SQL prg programName contains Science",
				"My courses LOGICAL AND",
				"My courses LOGICAL AND / LOGICAL OR",
				"My courses LOGICAL AND / LOGICAL OR / SQL crs credits greater_than_or_equal_to 3",
				"My courses LOGICAL AND / SQL prg programName contains Science"), searches);
		// the user's view is built from the XML over COURSE_LIST's own tables
		assertEquals(Arrays.asList("MY_USER_SAVED_VIEW COURSE_LIST courseCode cb.courses.courseCode 2 crs courseCode",
				"MY_USER_SAVED_VIEW COURSE_LIST courseName cb.courses.courseName 1 crs courseName",
				"MY_USER_SAVED_VIEW COURSE_LIST credits cb.courses.credits 3 crs credits",
				"MY_USER_SAVED_VIEW COURSE_LIST programName cb.programs.programName 4 prg programName"),
				list("SELECT CONCAT_WS(' ', v.viewCode, cf.configCode, c.resultKey, c.displayCode, c.displayOrder, t.alias, tc.columnName)"
						+ " FROM search_result_view_column c JOIN search_result_view v ON v.id = c.searchResultViewId"
						+ " JOIN search_config cf ON cf.id = v.searchConfigId JOIN search_config_table t ON t.id = c.searchConfigTableId"
						+ " JOIN search_table_column tc ON tc.id = c.searchTableColumnId WHERE v.viewCode = 'MY_USER_SAVED_VIEW' ORDER BY 1"));
		// The views are snapshotted after the first restore, so the backup round trip below must
		// keep the user's view unchanged.
		List<String> views = views();

		// Backup file names come from the search names with spaces turned into underscores: 'My
		// courses' gives My_courses.xml.
		assertBackupRestoresSavedSearches("Courses_of_a_program.xml", "My_courses.xml");
		assertEquals(views, views());
	}

	/**
	 * An operator code that names no OperatorEnum constant fails the whole restore.
	 */
	@Test
	public void unknownOperatorFailsSavedSearchRestore() throws Exception {
		// Only the operator text changes; the expected message shows that it is looked up as
		// STRING_RESEMBLES in OperatorEnum.
		String bad = shipped(SHIPPED_SEARCH).replace(">contains<", ">resembles<");
		try {
			SavedSearchConfigurationApp.restore(folder("a.xml", bad));
			fail("restore accepted an unknown operator");
		} catch (IllegalArgumentException e) {
			assertEquals("No enum constant in.oblaro.cb.enumeration.OperatorEnum.STRING_RESEMBLES", e.getMessage());
		}
		// A count of zero shows that nothing from the failed file was kept in saved_search.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM saved_search", Integer.class));
	}

	/**
	 * Backup writes the IDG_ views only; a restore over a fresh import replaces the fresh view's
	 * columns, groups and sorts with the backed-up ones, and the view keeps its id and
	 * configuration.
	 */
	@Test
	public void idGeneratorViewsSurviveBackupAndRestore() throws Exception {
		// A column label is edited and a DESC sort is added so that the snapshot differs from a
		// fresh import; only a restore of the backup can bring these edits back.
		jdbc.update("UPDATE search_result_view_column SET displayCode = 'edited' WHERE resultKey = 'programId'");
		jdbc.update("INSERT INTO search_result_view_sort (sortOrder, sortSequence, searchResultViewId, searchResultViewColumnId)"
				+ " SELECT 'DESC', 1, searchResultViewId, id FROM search_result_view_column WHERE resultKey = 'courseCount'");
		List<String> views = views();

		String backup = folder();
		SearchResultViewConfigurationApp.backup(backup);
		assertEquals(Arrays.asList("IDG_COURSE_VIEW.xml"), files(backup));

		importConfigurations();
		// The view's id and configuration id are read before the restore and compared after it,
		// which proves that the view is updated in place.
		String idAndConfig = "SELECT CONCAT_WS(' ', id, searchConfigId) FROM search_result_view WHERE viewCode = 'IDG_COURSE_VIEW'";
		List<String> fresh = list(idAndConfig);
		SearchResultViewConfigurationApp.restore(backup);
		assertEquals(views, views());
		assertEquals(fresh, list(idAndConfig));
	}

	/**
	 * Two names that give the same file name are backed up to two files, and a user's view of an
	 * unknown configuration is skipped while the other searches are restored.
	 */
	@Test
	public void savedSearchesOfClashingNamesAndUnknownConfigs() throws Exception {
		String shipped = shipped(SHIPPED_SEARCH);
		// The names 'Courses of a program' and 'Courses of a-program' both become
		// Courses_of_a_program, so the second backup file gets _2. The third file names the
		// configuration NO_SUCH_CONFIG and is skipped, so two searches of three lines each give
		// six lines.
		SavedSearchConfigurationApp.restore(folder("a.xml", shipped, "b.xml", shipped.replace("Courses of a program", "Courses of a-program"),
				"c.xml", shipped.replace("COURSE_LIST", "NO_SUCH_CONFIG").replace("NO_SUCH_CONFIG_VIEW", "MY_USER_SAVED_VIEW")));
		assertEquals(6, savedSearches().size());

		assertBackupRestoresSavedSearches("Courses_of_a_program.xml", "Courses_of_a_program_2.xml");
	}

	/**
	 * main restores the tracked folder; a file whose view code matches no stored view is skipped
	 * and reported, and the shipped IDG view is still replaced.
	 */
	@Test
	public void mainRestoresShippedViewPastUnknownViewCode() throws Exception {
		List<String> views = views();
		// Every grouped column is edited so that the final comparison shows whether main restored
		// the shipped view over these edits.
		jdbc.update("UPDATE search_result_view_column SET displayCode = 'edited' WHERE searchSQLGroupId IS NOT NULL");

		// The tracked views folder is copied first so that the finally block can put it back
		// without the extra file, whether or not main fails.
		Map<Path, byte[]> copy = TestDatabase.copyFolder(VIEWS);
		try {
			Files.write(Paths.get(VIEWS + "IDG_UNKNOWN_VIEW.xml"),
					shipped(VIEWS + "IDG_COURSE_VIEW.xml").replace("IDG_COURSE_VIEW", "IDG_UNKNOWN_VIEW").getBytes("UTF-8"));
			// main must end with an IllegalStateException that names the skipped view; if it ends
			// normally, the test fails.
			SearchResultViewConfigurationApp.main(new String[0]);
			fail("main ended normally");
		} catch (IllegalStateException e) {
			assertEquals("Views not updated: [IDG_UNKNOWN_VIEW]", e.getMessage());
		} finally {
			TestDatabase.restoreFolder(VIEWS, copy);
		}
		// Comparing with the snapshot taken before the edits shows that the grouped columns were
		// put back.
		assertEquals(views, views());
	}
}
