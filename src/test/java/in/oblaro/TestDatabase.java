package in.oblaro;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import javax.sql.DataSource;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Test fixture: a fresh database loaded by setup-db.sh, the tools' Spring context, plain SQL on
 * it, and a copy of the tracked files that a tool rewrites.
 */
public final class TestDatabase {

	private TestDatabase() {
	}

	/**
	 * Drops and loads the database of database.properties afresh, as the README's setup does.
	 */
	public static void reset() throws Exception {
		// Runs from the working directory with output on the console. A nonzero exit fails the
		// test.
		Process process = new ProcessBuilder("bash", "setup-db.sh").inheritIO().start();
		assertEquals("setup-db.sh failed", 0, process.waitFor());
	}

	public static ApplicationContext context() {
		// Every call builds a new context, and none is closed here.
		return new ClassPathXmlApplicationContext("spring/oblaro-academia-spring-bean.xml");
	}

	public static JdbcTemplate jdbc(ApplicationContext context) {
		return new JdbcTemplate(context.getBean(DataSource.class));
	}

	/**
	 * The files of a folder and their bytes, to put back with {@link #restoreFolder}.
	 */
	public static Map<Path, byte[]> copyFolder(String folder) throws IOException {
		Map<Path, byte[]> files = new HashMap<>();
		// Files.list is not recursive, and readAllBytes throws on a subfolder, so this supports
		// flat folders only.
		try (Stream<Path> paths = Files.list(Paths.get(folder))) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				files.put(path, Files.readAllBytes(path));
			}
		}
		return files;
	}

	/**
	 * Leaves the folder holding exactly the copied files, as they were.
	 */
	public static void restoreFolder(String folder, Map<Path, byte[]> files) throws IOException {
		try (Stream<Path> paths = Files.list(Paths.get(folder))) {
			for (Path path : (Iterable<Path>) paths::iterator) {
				// Anything added since the copy is deleted. Files removed since the copy are
				// written back by the loop below.
				if (!files.containsKey(path)) {
					Files.delete(path);
				}
			}
		}
		for (Map.Entry<Path, byte[]> file : files.entrySet()) {
			Files.write(file.getKey(), file.getValue());
		}
	}
}
