package in.oblaro.codeformatutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The three utilities work on the web project beside the working directory. Each test lays out a
 * fresh ../oblaro-academia-parent and deletes it afterwards; a real one already there is left
 * alone and the tests are skipped.
 */
public class CodeFormatUtilTest {

	private static final String ANNOTATION = "\t@PreAuthorize(\"hasAuthority('COREERP')\")";
	private Path parent;
	private Path webapp;

	@Before
	public void setUp() throws IOException {
		parent = new File("..", "oblaro-academia-parent").getCanonicalFile().toPath();
		assumeFalse("a real " + parent + " exists", Files.exists(parent));
		webapp = parent.resolve("oblaro-academia-web/src/main/webapp");
		Files.createDirectories(parent);
	}

	@After
	public void tearDown() throws IOException {
		if (webapp == null) {
			return;
		}
		try (Stream<Path> paths = Files.walk(parent)) {
			paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	private static Path write(Path file, String... lines) throws IOException {
		Files.createDirectories(file.getParent());
		return Files.write(file, Arrays.asList(lines), StandardCharsets.UTF_8);
	}

	@Test
	public void addAnnotationsGuardsHttpMethodsOnly() throws IOException {
		Path service = write(
				parent.resolve("oblaro-academia-service/src/main/java/in/oblaro/academia/server/course/CourseService.java"),
				"public class CourseService {", "\t@GET", "\t@Path(\"/list\")", "\tpublic Response list() {",
				"\t\treturn null;", "\t}", "\tpublic Response helper() {", "\t\treturn null;", "\t}", "}");

		AddAnnotations.main(new String[0]);

		List<String> lines = Files.readAllLines(service);
		assertEquals(ANNOTATION, lines.get(lines.indexOf("\tpublic Response list() {") - 1));
		assertEquals("\t}", lines.get(lines.indexOf("\tpublic Response helper() {") - 1));
		assertEquals(1, lines.stream().filter(ANNOTATION::equals).count());
	}

	@Test
	public void buildExcludedFilesPrintsFilesMissingFromBootstrap() throws IOException {
		write(webapp.resolve("bootstrap.js"), "Ext.Loader.addClassPathMappings({",
				"  \"Academia.model.Listed\": \"app/model/Listed.js\",",
				"  \"Academia.store.Listed\": \"app/store/Listed.js\",",
				"  \"Academia.view.a.Listed\": \"app/view/a/Listed.js\",",
				"  \"Academia.controller.Listed\": \"app/controller/Listed.js\"", "});");
		for (String dir : new String[] { "model", "store", "view/a", "controller" }) {
			write(webapp.resolve("app/" + dir + "/Listed.js"), "// listed");
			write(webapp.resolve("app/" + dir + "/Unlisted.js"), "// unlisted");
		}

		PrintStream stdout = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			BuildExcludedFiles.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}

		List<String> printed = Arrays.asList(captured.toString("UTF-8").split("\\R"));
		for (String dir : new String[] { "model", "store", "view.a", "controller" }) {
			assertTrue(printed.toString(), printed.contains("Academia." + dir + ".Unlisted.js"));
			assertFalse(printed.toString(), printed.contains("Academia." + dir + ".Listed.js"));
		}
	}

	@Test
	public void removeCommaDropsDanglingCommasWithoutDuplicatingLines() throws IOException {
		Path js = write(webapp.resolve("app/view/Form.js"), "var a = {x: 1, };", "var o = {", "  y: 2,", "};",
				"var b = [1, 2];", "f(a, ), g(b, ));", "var c = [1, 2, ]");

		RemoveComma.main(new String[0]);

		assertEquals(Arrays.asList("var a = {x: 1};", "var o = {", "  y: 2", "};", "var b = [1, 2];",
				"f(a), g(b));", "var c = [1, 2]"), Files.readAllLines(js));
	}
}
