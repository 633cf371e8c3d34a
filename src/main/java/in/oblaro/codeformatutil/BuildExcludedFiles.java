/*
 * Prints the files under the web app's model, store, view and controller folders that bootstrap.js
 * does not name. readBootStrapFile turns each bootstrap line containing "Academia." into a dotted
 * name plus ".js", getAllFiles walks the four folders into names of the same dotted form, and test
 * prints each disk name missing from the bootstrap list. Both paths are built from the parent of
 * the working directory.
 */
package in.oblaro.codeformatutil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BuildExcludedFiles {

	public static void main(String[] args) throws IOException {
		new BuildExcludedFiles().test();

	}

	private void test() throws IOException {
		List<String> fileNotFound = new ArrayList<>();
		List<String> mergedFiles = readBootStrapFile();
		List<String> allFiles = getAllFiles();
		for (String string : allFiles) {
			// Lists files found on disk but not named in bootstrap.js and prints each on its own
			// line.
			if (!mergedFiles.contains(string)) {
				fileNotFound.add(string);
				System.out.println(string);
			}
		}
	}

	List<String> readBootStrapFile() throws IOException {
		List<String> mergedFiles = new ArrayList<>(500);

		File currentDirectory = new File(new File("." + File.separatorChar + ".." + File.separatorChar + "")
				.getAbsolutePath());
		String canonicalPath = currentDirectory.getCanonicalPath();
		canonicalPath = canonicalPath + File.separatorChar + "oblaro-academia-parent" + File.separatorChar
				+ "oblaro-academia-web" + File.separatorChar + "src" + File.separatorChar + "main"
				+ File.separatorChar + "webapp" + File.separatorChar + "bootstrap.js";

		File file = new File(canonicalPath);

		BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
		String line = bufferedReader.readLine();
		while (line != null) {
			// Any line containing the substring counts, including comments or values that mention
			// it.
			if (line.contains("Academia.")) {
				// Takes the text before the first colon, e.g. '  "Academia.view.Main":
				// "app/view/Main.js",' becomes Academia.view.Main.js after trimming and removing
				// the quotes; a line with no colon keeps its whole trimmed text.
				String[] namespace = line.split(":");
				String name = namespace[0].trim();
				name = name.replaceAll("\"", "");
				name = name + ".js";
				mergedFiles.add(name);
			}
			line = bufferedReader.readLine();
		}
		bufferedReader.close();
		return mergedFiles;
	}

	List<String> getAllFiles() throws IOException {
		List<String> allFiles = new ArrayList<String>();

		File currentDirectory = new File(new File("." + File.separatorChar + ".." + File.separatorChar + "")
				.getAbsolutePath());
		String canonicalPath = currentDirectory.getCanonicalPath();
		String parentPath = canonicalPath + File.separatorChar + "oblaro-academia-parent";
		// The same path is rebuilt for each of the four folders; only componentName changes
		// between the calls, and all names go into one list.
		String componentName = "model";
		canonicalPath = parentPath + File.separatorChar
				+ "oblaro-academia-web" + File.separatorChar + "src" + File.separatorChar + "main"
				+ File.separatorChar + "webapp" + File.separatorChar + "app" + File.separatorChar + componentName;

		File directoryPath = new File(canonicalPath);
		// The folder's own name becomes the segment after the prefix, because getFileName appends
		// each directory's name; e.g. app/model/user/User.js yields Academia.model.user.User.js.
		getFileName(directoryPath, "Academia." , allFiles);

		componentName = "store";
		canonicalPath = parentPath + File.separatorChar + "oblaro-academia-web" + File.separatorChar + "src"
				+ File.separatorChar + "main" + File.separatorChar + "webapp" + File.separatorChar + "app"
				+ File.separatorChar + componentName;

		directoryPath = new File(canonicalPath);
		getFileName(directoryPath, "Academia." , allFiles);

		componentName = "view";
		canonicalPath = parentPath + File.separatorChar + "oblaro-academia-web" + File.separatorChar + "src"
				+ File.separatorChar + "main" + File.separatorChar + "webapp" + File.separatorChar + "app"
				+ File.separatorChar + componentName;

		directoryPath = new File(canonicalPath);
		getFileName(directoryPath, "Academia." , allFiles);

		componentName = "controller";
		canonicalPath = parentPath + File.separatorChar + "oblaro-academia-web" + File.separatorChar + "src"
				+ File.separatorChar + "main" + File.separatorChar + "webapp" + File.separatorChar + "app"
				+ File.separatorChar + componentName;

		directoryPath = new File(canonicalPath);
		getFileName(directoryPath, "Academia." , allFiles);
		return allFiles;
	}

	/**
	 * Works by recursion: each directory level appends its name and a dot to the prefix, and each
	 * plain file adds the prefix plus its own name, keeping the extension.
	 */
	private void getFileName(File file, String dirName,List<String> allFiles) throws IOException {

		if (file.isDirectory()) {
			dirName = dirName + file.getName();
			dirName = dirName + ".";

			File[] files = file.listFiles();

			for (File childFile : files) {
				getFileName(childFile, dirName , allFiles);
			}

		} else {
			// Files of any type are added, so a non-JS file always shows up as missing from
			// bootstrap.js.
			String filename = dirName + file.getName();
			allFiles.add(filename);
		}
	}
}
