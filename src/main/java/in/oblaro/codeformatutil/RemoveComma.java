/*
 * Strips trailing commas from files under the web app's app folder and rewrites only the files it
 * changed. checkPath walks directories recursively. Within a line it removes a comma, and the
 * spaces after it, when the next non-space character is another comma or a closing bracket. It
 * also removes a line's final comma when the next line starts with a comma or a closing bracket.
 */
package in.oblaro.codeformatutil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class RemoveComma {

	public static void main(String[] args) throws IOException {
		new RemoveComma().test();

	}

	void test() throws IOException {
		File currentDirectory = new File(new File("." + File.separatorChar + ".." + File.separatorChar)
				.getAbsolutePath());
		String canonicalPath = currentDirectory.getCanonicalPath();
		canonicalPath = canonicalPath + File.separatorChar + "oblaro-academia-parent" + File.separatorChar
				+ "oblaro-academia-web" + File.separatorChar + "src" + File.separatorChar + "main"
				+ File.separatorChar + "webapp" + File.separatorChar + "app";

		new RemoveComma().check(canonicalPath);
	}

	void check(String filePath) throws IOException {
		File[] files = null;
		File directoryPath = new File(filePath);
		if (directoryPath.isDirectory()) {
			files = directoryPath.listFiles();

		}
		checkPath(files);
	}

	private void checkPath(File[] fileslist) throws IOException {
		for (File file : fileslist) {
			if (file.isDirectory()) {
				checkPath(file.listFiles());
			} else {
				// Set by either rule; the file is written back only when at least one comma was
				// removed.
				boolean whetherUpdated = false;
				try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
					String line = bufferedReader.readLine();
					StringBuilder newLine = new StringBuilder();
					

					while (line != null) {

						// This copy is edited while line stays unchanged, so indexes into
						// charArray keep pointing at the original text.
						String lineWithOutTrim = line;
						if (line.contains(",")) {
							char[] charArray = line.toCharArray();
							// Scanning starts at the first comma; the bounds checks keep the scan
							// inside the line.
							for(int i =line.indexOf(',') ;i<charArray.length;i++) {
								char c = charArray[i];
								int commaIndex = i;
								
								

								// Example: in "f(a, )" the comma at 3 is followed by a space and
								// then ")", so i ends at 5 and the copy becomes "f(a)". A comma
								// that is the last character of the line is left to the
								// end-of-line rule below.
								if (c == ',' && i < line.length() - 1) {
									i++;
									// skip spaces after the comma
									c = charArray[i];
									// The scan stops at the last character even if it is a space,
									// so a comma followed only by spaces is not matched here.
									while (c == ' ' && i < line.length() - 1) {
										i++;
										c = charArray[i];
									}
									if (c == ',' || c == '}' || c == ']' || c == ')') {
										// Cuts the comma and the spaces after it out of the copy of
										// the line, shifted by what earlier matches cut; the copy is
										// written once below.
										int cut = line.length() - lineWithOutTrim.length();
										lineWithOutTrim = lineWithOutTrim.substring(0, commaIndex - cut) + lineWithOutTrim.substring(i - cut);
										whetherUpdated = true;
									}

								}
							}

						}

						// The trailing comma, ignoring whitespace after it, is judged against the
						// next line; that line is read now and carried into the next pass by
						// continue instead of being read again.
						if (line.trim().endsWith(",")) {

							// check next line
							String nextLine = bufferedReader.readLine();
							String nextLineWithOutTrim = nextLine;
							// At end of file nextLine is null and counts as empty, so the loop ends.
							nextLine = nextLine == null ? "" : nextLine.trim();

							newLine.append(lineWithOutTrim);
							if (nextLine.startsWith(",") || nextLine.startsWith("}") || nextLine.startsWith("]")
									|| nextLine.startsWith(")")) {
								// lastIndexOf finds this line's trailing comma, since it was just
								// appended; any whitespace after it stays. E.g. "  b: 1," followed
								// by "}" becomes "  b: 1".
								newLine.deleteCharAt(newLine.lastIndexOf(","));
								whetherUpdated = true;
							}

							newLine.append("\n");
							line = nextLineWithOutTrim;

							continue;
						} else {
							newLine.append(lineWithOutTrim);
							newLine.append("\n");
						}

						line = bufferedReader.readLine();
					}

					if (whetherUpdated) {
						// The buffered text replaces the whole file, with every line ending in a
						// newline and bytes taken in the platform default charset.
						FileOutputStream fileWriter = new FileOutputStream(file);
						BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileWriter);
						bufferedOutputStream.write(newLine.toString().getBytes());
						bufferedOutputStream.close();
					}

				} catch (Exception exc) {
					// A failure on one file is printed, and the walk goes on with the next file.
					exc.printStackTrace();
				}
			}
		}

	}
}
