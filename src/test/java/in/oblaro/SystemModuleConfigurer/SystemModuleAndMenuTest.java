/*
 * Tests share one database, loaded once in the static setup, so the rows from every menu run stay
 * for the tests that follow. Each test therefore reads only the display codes it wrote itself.
 * runMenus swaps the systemMenu folder's menu.xml for the given menu elements wrapped in a
 * menulist, runs the menu app, and puts the folder back. menuPrivilege and parentOf read one menu
 * each through left joins.
 */
package in.oblaro.SystemModuleConfigurer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import in.oblaro.SystemMenuConfigurer.SystemMenuConfigurationApp;
import in.oblaro.TestDatabase;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The host rows go in first (portal 1; Edit before View, so ids differ from the XML's order), then
 * the module app loads the shipped System_Module.xml, which every menu run needs.
 */
public class SystemModuleAndMenuTest {

	/**
	 * No trailing slash, because it is joined with Paths.get rather than string concatenation.
	 */
	private static final String MENUS = "src/main/resources/XMLParser/systemMenu";
	private static JdbcTemplate jdbc;

	@BeforeClass
	public static void setUp() throws Exception {
		TestDatabase.reset();
		jdbc = TestDatabase.jdbc(TestDatabase.context());
		jdbc.update("insert into portal (id, portalName) values (1, 'Main')");
		jdbc.update("insert into privilege (privilegeName, privilegeCode) values ('Edit', 'EDIT'), ('View', 'VIEW')");
		SysModuleConfigurationApp.main(new String[0]);
	}

	/** Code of the privilege guarding the menu, or null. */
	private static String menuPrivilege(String displayCode) {
		// The left joins make a menu without a feature privilege give one row with a null code,
		// not an empty result. queryForObject still throws when the display code matches no menu
		// or more than one.
		return jdbc.queryForObject("select p.privilegeCode from system_menu m left join feature_privilege fp"
				+ " on fp.id = m.featurePrivilegeId left join privilege p on p.id = fp.privilegeId"
				+ " where m.displayCode = ?", String.class, displayCode);
	}

	private static String parentOf(String displayCode) {
		return jdbc.queryForObject("select p.displayCode from system_menu m left join system_menu p"
				+ " on p.id = m.parentId where m.displayCode = ?", String.class, displayCode);
	}

	private static void runMenus(String menus) throws Exception {
		Map<Path, byte[]> copy = TestDatabase.copyFolder(MENUS);
		try {
			// Whether menu.xml was overwritten or newly created, restoreFolder puts the folder
			// back as it was.
			Files.write(Paths.get(MENUS, "menu.xml"), ("<menulist><menus>" + menus + "</menus></menulist>")
					.getBytes(StandardCharsets.UTF_8));
			SystemMenuConfigurationApp.main(new String[0]);
		} finally {
			TestDatabase.restoreFolder(MENUS, copy);
		}
	}

	@Test
	public void moduleAppStoresModuleTree() {
		// Rows are read in id order. A root module shows 'null' through ifnull, and both modules
		// carry portal 1.
		assertEquals(Arrays.asList("Student|Student management|null|1", "Admission|Student admission|Student|1"),
				jdbc.queryForList("select concat_ws('|', m.moduleName, m.moduleDesc, ifnull(p.moduleName, 'null'),"
						+ " m.portalId) from system_module m left join system_module p on p.id = m.parentId"
						+ " order by m.id", String.class));
		// queryForObject expects exactly one feature row after the module load.
		assertEquals("STUDENT_ADMISSION|Student Admission|Student|1",
				jdbc.queryForObject("select concat_ws('|', f.code, f.featureName, m.moduleName, f.portalId)"
						+ " from feature f join system_module m on m.id = f.systemModuleId", String.class));
	}

	@Test
	public void featurePrivilegeNamesStoredPrivilege() {
		// Rows are in feature_privilege id order: View, then Edit. The privilege rows were
		// inserted Edit first, so resolving privileges by position instead of by name would swap
		// the two names.
		assertEquals(Arrays.asList("STUDENT_ADMISSION|View", "STUDENT_ADMISSION|Edit"),
				jdbc.queryForList("select concat_ws('|', f.code, p.privilegeName) from feature_privilege fp"
						+ " join feature f on f.id = fp.featureId join privilege p on p.id = fp.privilegeId"
						+ " order by fp.id", String.class));
	}

	@Test
	public void menuAppResolvesFeaturePrivileges() {
		// Runs the shipped menu folder unchanged.
		SystemMenuConfigurationApp.main(new String[0]);
		assertEquals("VIEW", menuPrivilege("STUDENT"));
		assertEquals("EDIT", menuPrivilege("STUDENT_ADMISSION"));
		assertEquals("STUDENT", parentOf("STUDENT_ADMISSION"));
		assertEquals("menu-blue|icon-student|1|1", jdbc.queryForObject("select concat_ws('|', menuColorCls,"
				+ " iconCls, displayOrder, portalId) from system_menu where displayCode = 'STUDENT'", String.class));
	}

	@Test
	public void menuWithUnknownFeatureCodeGetsNoFeaturePrivilege() throws Exception {
		runMenus("<menu><portalId>1</portalId><displayCode>UNKNOWN</displayCode><featureCode>NO_SUCH</featureCode>"
				+ "<privilegeCode>VIEW</privilegeCode></menu>");
		// The menu is still stored, or menuPrivilege would throw, but the unknown feature code
		// leaves it without a feature privilege.
		assertNull(menuPrivilege("UNKNOWN"));
	}

	@Test
	public void childMenusKeepTheirParent() throws Exception {
		// Only TOP carries a portal. Both submenus and childMenus nest, and each nested menu is
		// expected to get the enclosing menu as its parent.
		runMenus("<menu><portalId>1</portalId><displayCode>TOP</displayCode>"
				+ "<submenus><menu><displayCode>SUB</displayCode></menu></submenus>"
				+ "<childMenus><menu><displayCode>CHILD</displayCode><childMenus><menu><displayCode>GRANDCHILD"
				+ "</displayCode></menu></childMenus></menu></childMenus></menu>");
		assertNull(parentOf("TOP"));
		assertEquals("TOP", parentOf("SUB"));
		assertEquals("TOP", parentOf("CHILD"));
		assertEquals("CHILD", parentOf("GRANDCHILD"));
	}
}
