package in.oblaro.content.loginPageContentUtility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assume.assumeFalse;

import in.oblaro.TestDatabase;
import in.oblaro.sm.dao.LoginPageContentUtilityDAO;
import in.oblaro.sm.service.impl.LoginPageContentUtilityServiceImpl;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The tool finds the web project from the code's location, split on "CriteriaBuilderConfigurer";
 * the test works the base out with the same expression, lays out constants.js there and removes
 * the web project folder it made.
 */
public class LoginPageContentTest {

	private static final byte[] CONSTANTS = "var CONSTANTS = {\nAPP:'x',\nPAGE:{\nold:'stale'\n}\n};\n"
			.getBytes(StandardCharsets.UTF_8);
	private Path project;
	private Path constants;

	@Before
	public void setUp() throws Exception {
		String base = new File(LoginPageContentConfigurationApp.class.getProtectionDomain().getCodeSource().getLocation()
				.getPath()).getPath().split("CriteriaBuilderConfigurer")[0].replace("%20", " ");
		Path parent = Paths.get(base + "oblaro-academia-parent");
		assumeFalse("a real " + parent + " exists", Files.exists(parent));
		project = parent;
		constants = Paths.get(base + "oblaro-academia-parent/oblaro-academia-web/src/main/webapp/resources/js/constants.js");
		Files.createDirectories(constants.getParent());
	}

	@After
	public void tearDown() throws Exception {
		if (project != null) {
			try (Stream<Path> paths = Files.walk(project)) {
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	@Test
	public void appRewritesPageBlockFromDatabase() throws Exception {
		Files.write(constants, CONSTANTS);
		TestDatabase.reset();
		JdbcTemplate jdbc = TestDatabase.jdbc(TestDatabase.context());
		jdbc.update("insert into login_page_content (pageName, htmlContent) values (?, ?), (?, ?)",
				"loginHeader", "'<h1>a\\\\nb</h1>'", "loginFooter", "'<p>f</p>'");

		LoginPageContentConfigurationApp.main(new String[0]);

		assertEquals("var CONSTANTS = {\nAPP:'x',\nPAGE:{\nloginHeader:'<h1>a\\nb</h1>',\nloginFooter:'<p>f</p>'\n}\n};",
				new String(Files.readAllBytes(constants), StandardCharsets.UTF_8));
	}

	/**
	 * Runs the service without the database, its DAO answering with the given content.
	 */
	private static void generate(LoginPageContentUtilityServiceImpl service, Map<String, String> content)
			throws Exception {
		Field dao = LoginPageContentUtilityServiceImpl.class.getDeclaredField("loginPageContentUtilityDAO");
		dao.setAccessible(true);
		dao.set(service, Proxy.newProxyInstance(LoginPageContentUtilityDAO.class.getClassLoader(),
				new Class<?>[] { LoginPageContentUtilityDAO.class }, (proxy, method, args) -> content));
		service.generateContentFile();
	}

	@Test
	public void emptyContentStillClosesPageBlock() throws Exception {
		Files.write(constants, CONSTANTS);

		generate(new LoginPageContentUtilityServiceImpl(), Collections.emptyMap());

		assertEquals("var CONSTANTS = {\nAPP:'x',\nPAGE:{\n}\n};", new String(Files.readAllBytes(constants),
				StandardCharsets.UTF_8));
	}

	@Test
	public void failuresReachTheCaller() throws Exception {
		// constants.js is missing: the copy left by an earlier run must not take its place
		Files.write(constants.resolveSibling("constantscopy.js"), CONSTANTS);
		assertThrows(UncheckedIOException.class,
				() -> generate(new LoginPageContentUtilityServiceImpl(), Collections.emptyMap()));
		assertFalse(Files.exists(constants));

		// constants.js becomes a folder once opened, so the copy can't be written back
		Files.write(constants, CONSTANTS);
		LoginPageContentUtilityServiceImpl service = new LoginPageContentUtilityServiceImpl() {
			@Override
			public void cleanUp(Path path) throws IOException {
				super.cleanUp(path);
				Files.delete(constants);
				Files.createDirectory(constants);
			}
		};
		assertThrows(UncheckedIOException.class, () -> generate(service, Collections.emptyMap()));
	}
}
