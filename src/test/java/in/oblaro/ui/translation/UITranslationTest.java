package in.oblaro.ui.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import in.oblaro.TestDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class UITranslationTest {

	private static final String HEADER = "objectName\tkeyName\tdefaultValue\tcustomerDefineValue\trussLanguage"
			+ "\tvietLanguage\tafriLanguage\tfrenLanguage\tspanLanguage";
	private JdbcTemplate jdbc;

	@Before
	public void setUp() throws Exception {
		TestDatabase.reset();
		jdbc = TestDatabase.jdbc(TestDatabase.context());
		jdbc.update("insert into ui_translation (objectName, keyName, defaultValue, russLanguage, spanLanguage)"
				+ " values ('LoginView', 'title', 'Login', 'Vkhod', null), ('LoginView', 'user', 'User', null, 'Usuario')");
	}

	@Test
	public void exportWritesEveryRowAndPrintsPath() throws Exception {
		File file = new File("ui_translation.txt");
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			UITranslationConfigurationApp.main(new String[0]);
			assertEquals(Arrays.asList(HEADER, "LoginView\ttitle\tLogin\t\tVkhod\t\t\t\t",
					"LoginView\tuser\tUser\t\t\t\t\t\tUsuario"), Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
		} finally {
			System.setOut(out);
			file.delete();
		}
		assertTrue(printed.toString().contains(file.getAbsolutePath()));
	}

	@Test
	public void importUpdatesExistingRowAndAddsNewOne() throws Exception {
		Path file = Files.createTempFile("ui_translation", ".txt");
		try {
			Files.write(file, Arrays.asList(HEADER, "LoginView\ttitle\tSign in\tLog on\t\t\t\tConnexion\t",
					"HomeView\twelcome\tWelcome\t\t\t\t\t\tBienvenido"), StandardCharsets.UTF_8);
			UITranslationToDBConfigurationApp.main(new String[] { file.toString() });
		} finally {
			Files.delete(file);
		}
		assertEquals(Arrays.asList("1|LoginView|title|Sign in|Log on|-|Connexion|-", "2|LoginView|user|User|-|-|-|Usuario",
				"3|HomeView|welcome|Welcome|-|-|-|Bienvenido"),
				jdbc.queryForList("select concat_ws('|', id, objectName, keyName, defaultValue, ifnull(customerDefineValue, '-'),"
						+ " ifnull(russLanguage, '-'), ifnull(frenLanguage, '-'), ifnull(spanLanguage, '-'))"
						+ " from ui_translation order by id", String.class));
	}
}
