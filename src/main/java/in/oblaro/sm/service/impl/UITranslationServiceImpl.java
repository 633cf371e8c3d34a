package in.oblaro.sm.service.impl;

import in.oblaro.cb.entity.UITranslation;
import in.oblaro.cb.exception.CriteriaBuilderException;
import in.oblaro.sm.dao.UITranslationDao;
import in.oblaro.sm.service.UITranslationService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * UITranslation Service Implementation: exports the translations to a tab-separated UTF-8 file
 * and reads such a file back.
 *
 **/
@Service("UITranslationService")
public class UITranslationServiceImpl implements UITranslationService {

	static final String FILE_NAME = "ui_translation.txt";

	/**
	 * The column order must match the list from getTranslationData and the indexes read in
	 * updateTranslationFromFile.
	 */
	static final String HEADER = "objectName\tkeyName\tdefaultValue\tcustomerDefineValue\trussLanguage\tvietLanguage\tafriLanguage\tfrenLanguage\tspanLanguage";

	@Autowired
	UITranslationDao uiTranslationDao;

	/**
	 * Writes every translation to ui_translation.txt in the working directory, one line per row.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = true)
	public void generateTranslationFile() {
		Map<String, List<String>> translationData = uiTranslationDao.getTranslationData();
		File file = new File(FILE_NAME);
		try (BufferedWriter writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			writer.write(HEADER);
			// A plain \n on every platform, whatever the system line separator.
			writer.write("\n");
			for (List<String> values : translationData.values()) {
				// Values must not hold tabs or newlines, because the file has no quoting.
				writer.write(String.join("\t", values));
				writer.write("\n");
			}
		} catch (IOException e) {
			throw new CriteriaBuilderException("Failed to write " + file.getAbsolutePath(), e);
		}
		System.out.println(file.getAbsolutePath());
	}

	/**
	 * Reads a file written by generateTranslationFile (header first) and updates or adds each row;
	 * an empty customer value or language column becomes null, as it was before export.
	 */
	@Override
	@Transactional(propagation = Propagation.REQUIRED, readOnly = false)
	public void updateTranslationFromFile(String fileName) {
		try (BufferedReader reader = Files.newBufferedReader(new File(fileName).toPath(), StandardCharsets.UTF_8)) {
			// The first line is the header and is discarded; an empty file does nothing.
			String line = reader.readLine();
			while ((line = reader.readLine()) != null) {
				if (line.endsWith("\r")) {
					line = line.substring(0, line.length() - 1);
				}
				if (line.trim().isEmpty()) {
					continue;
				}
				// The -1 limit keeps trailing empty columns, so a row ending in empty language
				// columns still has nine entries.
				String[] columns = line.split("\t", -1);
				UITranslation translation = new UITranslation();
				translation.setObjectName(column(columns, 0));
				translation.setKeyName(column(columns, 1));
				// The default value keeps an empty string; only columns 3 to 8 turn empty into
				// null.
				translation.setDefaultValue(column(columns, 2));
				translation.setCustomerDefineValue(emptyToNull(column(columns, 3)));
				translation.setRussLanguage(emptyToNull(column(columns, 4)));
				translation.setVietLanguage(emptyToNull(column(columns, 5)));
				translation.setAfriLanguage(emptyToNull(column(columns, 6)));
				translation.setFrenLanguage(emptyToNull(column(columns, 7)));
				translation.setSpanLanguage(emptyToNull(column(columns, 8)));
				// All rows are written in this one transaction; the exception thrown on a read
				// error is unchecked, so Spring rolls back rows already applied.
				uiTranslationDao.updateTranslationFromFile(translation);
			}
		} catch (IOException e) {
			throw new CriteriaBuilderException("Failed to read " + fileName, e);
		}
	}

	/**
	 * The column at this index, or null when the line is shorter.
	 */
	private static String column(String[] columns, int index) {
		return index < columns.length ? columns[index] : null;
	}

	private static String emptyToNull(String value) {
		return value == null || value.isEmpty() ? null : value;
	}

}
