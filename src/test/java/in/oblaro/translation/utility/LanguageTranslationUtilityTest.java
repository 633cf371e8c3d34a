package in.oblaro.translation.utility;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the tool's main against the translation stand-in in stubs/. The tool reads and writes fixed
 * folders, so the test uses a file name of its own there and removes what it made.
 */
public class LanguageTranslationUtilityTest {

	private final File englishDir = new File(LanguageTranslationUtility.SOURCE_FILE_PATH);
	private final File convertedDir = new File(LanguageTranslationUtility.DESTINATION_FILE_PATH);
	private final String name = "LanguageTranslationUtilityTest-" + System.nanoTime() + ".js";
	private final List<File> createdDirs = new ArrayList<>();
	private Process stub;

	@Before
	public void setUp() throws Exception {
		for (File dir : new File[] { englishDir, convertedDir }) {
			for (File missing = dir; !missing.exists(); missing = missing.getParentFile()) {
				createdDirs.add(missing);
			}
			dir.mkdirs();
		}
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/TranslationApiStub.java",
				String.valueOf(port)).inheritIO().start();
		long deadline = System.currentTimeMillis() + 60000;
		while (true) {
			try (Socket probe = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception notYet) {
				if (!stub.isAlive() || System.currentTimeMillis() > deadline) {
					throw new IllegalStateException("translation stub did not start on port " + port);
				}
				Thread.sleep(200);
			}
		}
		System.setProperty("translate.endpoint", "http://127.0.0.1:" + port + "/language/translate/v2");
	}

	@After
	public void tearDown() {
		System.clearProperty("translate.endpoint");
		if (stub != null) {
			stub.destroy();
		}
		new File(englishDir, name).delete();
		new File(convertedDir, name).delete();
		// deepest first, so each folder is empty when its turn comes
		createdDirs.sort(Comparator.comparing(File::getPath).reversed());
		createdDirs.forEach(File::delete);
	}

	@Test
	public void translatesValuesAndKeepsOtherLines() throws Exception {
		Files.write(new File(englishDir, name).toPath(), Arrays.asList("firstName:'firstName',",
				"lastName:'last_name'", "note:'a, b'", "", "Ext.define('X', {"), StandardCharsets.UTF_8);

		LanguageTranslationUtility.main(new String[0]);

		List<String> out = Files.readAllLines(new File(convertedDir, name).toPath(), StandardCharsets.UTF_8);
		assertEquals(Arrays.asList("firstName:'[afr] First Name',", "lastName:'[afr] Last Name'",
				"note:'[afr] A, B'", "", "Ext.define('X', {"), out);
	}
}
