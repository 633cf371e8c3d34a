package in.oblaro.content.loginPageContentUtility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeFalse;

import in.oblaro.TestDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The tool finds the web project from the code's location, split on "CriteriaBuilderConfigurer";
 * the test works the base out with the same expression, lays out constants.js there and removes
 * the web project folder it made.
 */
public class LoginPageContentTest {

	private Path project;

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
		String base = new File(LoginPageContentConfigurationApp.class.getProtectionDomain().getCodeSource().getLocation()
				.getPath()).getPath().split("CriteriaBuilderConfigurer")[0].replace("%20", " ");
		Path parent = Paths.get(base + "oblaro-academia-parent");
		assumeFalse("a real " + parent + " exists", Files.exists(parent));
		project = parent;
		Path constants = Paths.get(base + "oblaro-academia-parent/oblaro-academia-web/src/main/webapp/resources/js/constants.js");
		Files.createDirectories(constants.getParent());
		Files.write(constants, "var CONSTANTS = {\nAPP:'x',\nPAGE:{\nold:'stale'\n}\n};\n".getBytes(StandardCharsets.UTF_8));
		TestDatabase.reset();
		JdbcTemplate jdbc = TestDatabase.jdbc(TestDatabase.context());
		jdbc.update("insert into login_page_content (pageName, htmlContent) values (?, ?), (?, ?)",
				"loginHeader", "'<h1>a\\\\nb</h1>'", "loginFooter", "'<p>f</p>'");

		LoginPageContentConfigurationApp.main(new String[0]);

		assertEquals("var CONSTANTS = {\nAPP:'x',\nPAGE:{\nloginHeader:'<h1>a\\nb</h1>',\nloginFooter:'<p>f</p>'\n}\n};",
				new String(Files.readAllBytes(constants), StandardCharsets.UTF_8));
	}
}
