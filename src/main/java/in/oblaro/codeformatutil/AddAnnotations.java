/*
 * Rewrites Java sources under a fixed server source tree in place, adding a @PreAuthorize line
 * before the method that follows each HTTP method annotation. main resolves the tree from the
 * parent of the working directory, add lists its entries, and addAnnotations walks them
 * recursively, buffering each file and then overwriting it.
 */
package in.oblaro.codeformatutil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class AddAnnotations {

	public static void main(String[] args) throws IOException {

		// Goes up one level from the working directory, so that parent must contain
		// oblaro-academia-parent.
		File currentDirectory = new File(new File("." + File.separatorChar + ".." + File.separatorChar)
				.getAbsolutePath());
		String canonicalPath = currentDirectory.getCanonicalPath();
		canonicalPath = canonicalPath + File.separatorChar + "oblaro-academia-parent" + File.separatorChar
				+ "oblaro-academia-service" + File.separatorChar + "src" + File.separatorChar + "main"
				+ File.separatorChar + "java" + File.separatorChar + "in" + File.separatorChar + "oblaro"
				+ File.separatorChar + "academia" + File.separatorChar + "server" + File.separatorChar;
		new AddAnnotations().add(canonicalPath);

	}

	void add(String filePath) throws IOException {
		File[] files = null;
		File directoryPath = new File(filePath);
		if (directoryPath.isDirectory()) {
			files = directoryPath.listFiles();

		}
		addAnnotations(files);
	}

	private void addAnnotations(File[] fileslist) throws IOException {
		for (File file : fileslist) {
			if (file.isDirectory()) {
				addAnnotations(file.listFiles());
			} else {

				BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
				StringBuilder newLines = new StringBuilder();
				try {
					String line;

					while ((line = bufferedReader.readLine()) != null) {
						// Newlines are put before each line rather than after it, so the output
						// starts with a blank line and has no newline after its last line.
						newLines.append("\n");
						newLines.append(line);
						// A plain substring test: a match inside a comment or string also triggers
						// the insertion.
						if(line.contains("@POST")||line.contains("@GET")||line.contains("@PUT")||line.contains("@DELETE")) {
							// put the annotation just before the next method declaration
							while ((line = bufferedReader.readLine()) != null) {
								// The first later line containing "public" is taken as the method;
								// if none exists, the inner loop reads to the end of the file and
								// the outer loop then stops.
								if(line.contains("public")) {
									newLines.append("\n");
									newLines.append("\t@PreAuthorize(\"hasAuthority('COREERP')\")");
									newLines.append("\n");
									newLines.append(line);
									break;
								}
								newLines.append("\n");
								newLines.append(line);
							}
						}
					}
				} catch (Exception exc) {
					exc.printStackTrace();
				} finally {
					
					bufferedReader.close();
				}

				// The file is rewritten whether or not anything was added, and getBytes uses the
				// platform default charset.
				FileOutputStream fileOutputStream = new FileOutputStream(file);
				fileOutputStream.write(newLines.toString().getBytes());
				fileOutputStream.close();
			}
		}

	}

}
