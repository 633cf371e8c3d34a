/*
 * Tests each import tool against a database rebuilt before every test, then check the stored rows
 * with plain SQL through a JdbcTemplate on the context's DataSource. Some tests seed extra tables
 * or rows first so that a rule of the tool has input to act on. Others skip the apps and call
 * SearchConfiguratonService directly, with a SearchConfigDTO read by ConfigurationReader and a
 * SearchConfigIdModel. runDataConfigurer puts back the XML folders it touches, so every test
 * starts from the shipped files as well as a fresh database.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import in.oblaro.TestDatabase;
import in.oblaro.cb.MetadataFiller.Dao;
import in.oblaro.cb.model.SearchConfigDTO;
import in.oblaro.cb.model.SearchConfigIdModel;
import in.oblaro.cb.service.SearchConfiguratonService;
import in.oblaro.cb.xmlParser.ConfigurationReader;

/**
 * Search metadata and configuration import: the three tools, then the rules of the metadata
 * filler, the '#' virtual column and the stored procedure that replaces a configuration.
 */
public class SearchImportTest {

	/**
	 * A relative path, resolved against the working directory, so the tests must run from the
	 * project root.
	 */
	private static final String XML = "src/main/resources/XMLParser/";
	/**
	 * Built anew for each test, after the database reset.
	 */
	private ApplicationContext context;
	private JdbcTemplate jdbc;

	@Before
	public void reset() throws Exception {
		// The reset must come before the context and template are made, so that they only ever see
		// the freshly loaded database.
		TestDatabase.reset();
		context = TestDatabase.context();
		jdbc = TestDatabase.jdbc(context);
	}

	/**
	 * Also used for single id lookups. queryForObject throws unless the query yields exactly one
	 * row.
	 */
	private long count(String sql, Object... args) {
		return jdbc.queryForObject(sql, Long.class, args);
	}

	/**
	 * Yields null when a GROUP_CONCAT runs over no rows.
	 */
	private String text(String sql, Object... args) {
		return jdbc.queryForObject(sql, String.class, args);
	}

	/** DataConfigurerApp.main with an optional report XML, leaving the folders it touches as they were. */
	private static void runDataConfigurer(String report) throws Exception {
		// The snapshots are taken before Report.xml is overwritten. restoreFolder then deletes
		// files not in a snapshot and rewrites every saved file, undoing both the overwrite and
		// anything the app writes into these folders.
		Map<Path, byte[]> saved = TestDatabase.copyFolder(XML + "savedSearches");
		Map<Path, byte[]> views = TestDatabase.copyFolder(XML + "searchResultViews");
		Map<Path, byte[]> reports = TestDatabase.copyFolder(XML + "reportXML");
		try {
			// With null the shipped Report.xml is used unchanged.
			if (report != null) {
				Files.write(Paths.get(XML + "reportXML/Report.xml"), report.getBytes(StandardCharsets.UTF_8));
			}
			DataConfigurerApp.main(new String[0]);
		} finally {
			TestDatabase.restoreFolder(XML + "savedSearches", saved);
			TestDatabase.restoreFolder(XML + "searchResultViews", views);
			TestDatabase.restoreFolder(XML + "reportXML", reports);
		}
	}

	@Test
	public void dataConfigurerAppFillsMetadataConfigsAndSavedSearch() throws Exception {
		// The table with a religion column and the custom category row naming 'religion' give the
		// filler a custom-category column to link. The check at the end expects the category row
		// to point at person_cd's religion column.
		jdbc.execute("CREATE TABLE person_cd (id BIGINT PRIMARY KEY, religion VARCHAR(50))");
		jdbc.update("INSERT INTO search_table_column_custom_category (columnName) VALUES ('religion')");
		// Marking courses as a standard master is what leads to courseCode getting the reference
		// 'courses#courseCode' checked below.
		jdbc.update("INSERT INTO standard_master (tableName) VALUES ('courses')");
		// These three rows chain by id 1: custom_table_configs names courses, column_mappings
		// names credits, and custom_field_config joins the two. That chain gives 'Credit points'
		// as the display code of the credits result column.
		jdbc.update("INSERT INTO custom_table_configs (id, customTableName) VALUES (1, 'courses')");
		jdbc.update("INSERT INTO column_mappings (id, columnName, customType) VALUES (1, 'credits', 'TEXT')");
		jdbc.update("INSERT INTO custom_field_config (displayName, customTableConfigId, columnMappingId,"
				+ " whetherCustomField, whetherStandardMaster) VALUES ('Credit points', 1, 1, 1, 0)");
		String idg = new String(Files.readAllBytes(Paths.get(XML + "idGeneratorXML/CourseIdGeneratorSearchConfig.xml")),
				StandardCharsets.UTF_8);
		// The ID-generator configuration is reused as the report, with its codes renamed so it is
		// stored as a third configuration (REPORT with view REPORT_VIEW). Its sortable flags are
		// also switched on.
		runDataConfigurer(idg.replace("ID_GENERATOR_COURSE", "REPORT").replace("IDG_COURSE_VIEW", "REPORT_VIEW")
				.replace("<sortable>false", "<sortable>true"));

		assertEquals(40, count("SELECT COUNT(*) FROM search_table"));
		assertEquals(4, count("SELECT COUNT(*) FROM search_table_column c JOIN search_table t ON t.id = c.searchTableId"
				+ " WHERE t.dbTableName = 'STUDENT_ATTENDENCE_DASHBOARD_VIEW'"));
		assertEquals("COURSE_LIST,ID_GENERATOR_COURSE,REPORT",
				text("SELECT GROUP_CONCAT(configCode ORDER BY configCode) FROM search_config"));
		assertEquals("COURSE_LIST_VIEW", text("SELECT v.viewCode FROM saved_search s"
				+ " JOIN search_result_view v ON v.id = s.searchViewId WHERE s.searchName = 'Courses of a program'"));
		// "2 0" means two view columns tied to an SQL group, with sortable summing to 0. So
		// grouped columns are expected to be stored unsortable even though the REPORT copy asked
		// for sortable.
		assertEquals("2 0", text("SELECT CONCAT(COUNT(*), ' ', SUM(sortable)) FROM search_result_view_column"
				+ " WHERE searchSQLGroupId IS NOT NULL"));
		assertEquals("courses#courseCode", text("SELECT tableColumnReff FROM search_table_column"
				+ " WHERE columnName = 'courseCode' AND whetherStandardMaster"));
		assertEquals("Credit points", text("SELECT displayCode FROM search_result_view_column WHERE resultKey = 'credits'"));
		assertEquals("person_cd", text("SELECT t.dbTableName FROM search_table_column_custom_category k"
				+ " JOIN search_table_column c ON c.id = k.searchTableColumnId JOIN search_table t ON t.id = k.searchTableId"
				+ " WHERE c.columnName = 'religion'"));
	}

	@Test
	public void viewDefinitionConfigurationAppMakesSearchTableWithColumns() {
		// Expects the view's search table to get the display code 'cb.' plus the view name. The
		// check below reads the whole search_table_column table, so after a reset it must hold
		// only this view's four columns.
		ViewDefinitionConfigurationApp.main(new String[0]);
		assertEquals("cb.STUDENT_ATTENDENCE_DASHBOARD_VIEW", text("SELECT i18nDisplayCode FROM search_table"
				+ " WHERE dbTableName = 'STUDENT_ATTENDENCE_DASHBOARD_VIEW'"));
		assertEquals("attendancePercentage NUMBER,courseName STRING,lastAttendedOn DATE,studentName STRING",
				text("SELECT GROUP_CONCAT(columnName, ' ', dataType ORDER BY columnName) FROM search_table_column"));
	}

	/** A view definition that fails is reported by main, after the others are configured. */
	@Test
	public void viewDefinitionConfigurationAppReportsFailedFile() throws Exception {
		String folder = XML + "viewDefinition";
		Map<Path, byte[]> views = TestDatabase.copyFolder(folder);
		try {
			// "<view>" is never closed, so this file cannot be parsed.
			Files.write(Paths.get(folder, "Broken.xml"), "<view>".getBytes(StandardCharsets.UTF_8));
			ViewDefinitionConfigurationApp.main(new String[0]);
			// fail throws an AssertionError, which the IllegalStateException catch below does not
			// take, so a normal return fails the test.
			fail("main ended normally");
		} catch (IllegalStateException e) {
			// The message lists the failed paths in brackets, each built as the folder string plus
			// "/" plus the file name.
			assertEquals("Not configured: [" + folder + "/Broken.xml]", e.getMessage());
		} finally {
			TestDatabase.restoreFolder(folder, views);
		}
		// Runs after the folder is restored. Four columns mean the good view definition was still
		// configured despite the broken file.
		assertEquals(4, count("SELECT COUNT(*) FROM search_table_column"));
	}

	/** SearchConfigurationApp, then the procedure's delete of SQL groups, group-bys and aggregates. */
	@Test
	public void searchConfigurationAppMovesSavedSearchAndDeletesOldConfig() throws Exception {
		// Gives the first COURSE_LIST configuration, whose id is kept as old.
		runDataConfigurer(null);
		long old = count("SELECT id FROM search_config WHERE configCode = 'COURSE_LIST'");
		// Re-importing under the same code is expected to create a new id, move the saved search
		// and its criteria to it, and delete every row of the old one.
		SearchConfigurationApp.main(new String[0]);

		long now = count("SELECT id FROM search_config WHERE configCode = 'COURSE_LIST'");
		assertEquals(1, count("SELECT COUNT(*) FROM saved_search s JOIN search_result_view v ON v.id = s.searchViewId"
				+ " WHERE s.searchConfigId = ? AND v.searchConfigId = ? AND v.viewCode = 'COURSE_LIST_VIEW'", now, now));
		assertEquals("prg", text("SELECT t.alias FROM saved_search_criteria c JOIN search_config_table t"
				+ " ON t.id = c.searchConfigTableId WHERE t.searchConfigId = ?", now));
		for (String table : new String[] { "search_result_view", "search_config_table", "basic_search_config",
				"default_search_criterias", "saved_search" }) {
			assertEquals(table, 0, count("SELECT COUNT(*) FROM " + table + " WHERE searchConfigId = ?", old));
		}
		assertEquals(0, count("SELECT COUNT(*) FROM search_config WHERE id = ?", old));
		// Exactly one parameter and one sort row remain, so the old configuration's copies were
		// removed rather than left beside the new ones.
		assertEquals(1, count("SELECT COUNT(*) FROM basic_search_config_param"));
		assertEquals(1, count("SELECT COUNT(*) FROM search_result_view_sort"));

		long idg = count("SELECT id FROM search_config WHERE configCode = 'ID_GENERATOR_COURSE'");
		SearchConfigDTO dto = ConfigurationReader.readXmlFile(XML + "idGeneratorXML/CourseIdGeneratorSearchConfig.xml");
		dto.setConfigCode("IDG_COPY");
		SearchConfigIdModel ids = new SearchConfigIdModel();
		// configure gets a model carrying ID_GENERATOR_COURSE's id. deleteOldSearchConfigData then
		// takes the same model, so it removes that old configuration after IDG_COPY is stored.
		ids.setSearchConfigId(idg);
		SearchConfiguratonService service = context.getBean(SearchConfiguratonService.class);
		service.configure(dto, ids);
		service.deleteOldSearchConfigData(ids);
		assertEquals("IDG_COPY", text("SELECT GROUP_CONCAT(configCode) FROM search_config WHERE configCode <> 'COURSE_LIST'"));
		// "1 1 1 6" expects one SQL group, one group-by, one aggregation column and six view
		// columns in total. Any rows left from the deleted configuration would raise these counts.
		assertEquals("1 1 1 6", text("SELECT CONCAT_WS(' ', (SELECT COUNT(*) FROM search_sql_group),"
				+ " (SELECT COUNT(*) FROM search_sql_groupby), (SELECT COUNT(*) FROM search_aggregation_column),"
				+ " (SELECT COUNT(*) FROM search_result_view_column))"));
	}

	@Test
	public void updateTableDetailsMakesRelationsRefIdentityAndEnumColumnsOnce() throws Exception {
		// academies references courses, so the filler should derive a relation and typed columns.
		// courses must already exist after the reset.
		jdbc.execute("CREATE TABLE academies (id BIGINT PRIMARY KEY, academicTypeCode VARCHAR(50), courseId BIGINT,"
				+ " FOREIGN KEY (courseId) REFERENCES courses (id))");
		jdbc.execute("CREATE TABLE scholarship_organizations (id BIGINT PRIMARY KEY, organizationType VARCHAR(50))");
		new Dao().updateTableDetails();
		// The second run checks that repeating the filler adds no duplicate columns or relations,
		// which the two GROUP BY checks below count.
		new Dao().updateTableDetails();

		assertEquals("cb.academies", text("SELECT i18nDisplayCode FROM search_table WHERE dbTableName = 'academies'"));
		// The relation is expected from the referenced table (courses) to the referencing one
		// (academies). Its join clause uses the FROMTABLE and TOTABLE placeholders.
		assertEquals(1, count("SELECT COUNT(*) FROM search_table_relation r JOIN search_table f ON f.id = r.fromTableId"
				+ " JOIN search_table t ON t.id = r.toTableId WHERE f.dbTableName = 'courses' AND t.dbTableName = 'academies'"
				+ " AND r.joinClause = 'FROMTABLE.id = TOTABLE.courseId'"));
		assertEquals("academicTypeCode ENUM in.oblaro.academia.common.enumeration.AcademyType,courseId REF_IDENTITY,id IDENTITY",
				text("SELECT GROUP_CONCAT(CONCAT_WS(' ', columnName, dataType, enumType) ORDER BY columnName)"
						+ " FROM search_table_column c JOIN search_table t ON t.id = c.searchTableId WHERE t.dbTableName = 'academies'"));
		assertEquals("in.oblaro.academia.common.enumeration.OrganizationType", text("SELECT enumType FROM search_table_column"
				+ " WHERE columnName = 'organizationType'"));
		assertEquals(0, count("SELECT COUNT(*) FROM (SELECT 1 FROM search_table_column"
				+ " GROUP BY searchTableId, columnName HAVING COUNT(*) > 1) d"));
		assertEquals(0, count("SELECT COUNT(*) FROM (SELECT 1 FROM search_table_relation"
				+ " GROUP BY fromTableId, toTableId, joinClause HAVING COUNT(*) > 1) d"));
		// The tool's own search_config table is expected to get no search columns.
		assertEquals(0, count("SELECT COUNT(*) FROM search_table_column c JOIN search_table t ON t.id = c.searchTableId"
				+ " WHERE t.dbTableName = 'search_config'"));
	}

	@Test
	public void hashColumnOfImportedViewIsCreatedVirtual() throws Exception {
		// The search tables and columns must exist before a configuration can point at them.
		new Dao().updateTableDetails();
		SearchConfigDTO dto = ConfigurationReader.readXmlFile(XML + "cbxml/CourseListSearchConfig.xml");
		// Index 3 is the fourth column of the first view. It is retargeted to the
		// alias-hash-column form 'prg#programName', which has no real column behind it.
		dto.getSearchResultViews().get(0).getSearchResultViewColumns().get(3).setSearchTableColumnName("prg#programName");
		context.getBean(SearchConfiguratonService.class).configure(dto, new SearchConfigIdModel());

		// Expects a virtual column (virtualField 1) of type STRING, whose display code is
		// 'cb.programs.' followed by the hash name.
		assertEquals("1 STRING cb.programs.prg#programName", text("SELECT CONCAT_WS(' ', c.virtualField, c.dataType,"
				+ " c.displayCode) FROM search_result_view_column v JOIN search_table_column c ON c.id = v.searchTableColumnId"
				+ " WHERE v.resultKey = 'programName'"));
	}
}
