/*
 * Loads XML files into DTOs through JAXB, with one static method per root type, each building a
 * fresh JAXBContext on every call. The first three readers print the stack trace and return null
 * when unmarshalling fails, while the search-result reader returns an empty DTO instead, so
 * callers have to test the two kinds of result differently. A main method runs the SQL view reader
 * on one resource file.
 */
package in.oblaro.cb.xmlParser;

import in.oblaro.cb.model.SQLViewDTO;
import in.oblaro.cb.model.SavedSearchesDTO;
import in.oblaro.cb.model.SearchConfigDTO;
import in.oblaro.cb.model.SearchResultViewDTO;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class ConfigurationReader {
	public static SearchConfigDTO readXmlFile(String fileName) {

		try {
			File file = new File(fileName);
			JAXBContext jaxbContext = JAXBContext.newInstance(SearchConfigDTO.class);

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			// The cast assumes the file's root element maps to SearchConfigDTO, the only class
			// bound in this context.
			return (SearchConfigDTO) jaxbUnmarshaller.unmarshal(file);
		} catch (JAXBException e) {
			e.printStackTrace();
			// Failures are only printed, and the null tells the caller that the file could not be
			// read.
			return null;
		}

	}

	public static SQLViewDTO readSQLViewXmlFile(String fileName) {
		try {
			File file = new File(fileName);
			JAXBContext jaxbContext = JAXBContext.newInstance(SQLViewDTO.class);

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			return (SQLViewDTO) jaxbUnmarshaller.unmarshal(file);
		} catch (JAXBException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static SavedSearchesDTO readSavedSearchXmlFile(String fileName) {
		try {
			File file = new File(fileName);
			JAXBContext jaxbContext = JAXBContext.newInstance(SavedSearchesDTO.class);

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			return (SavedSearchesDTO) jaxbUnmarshaller.unmarshal(file);
		} catch (JAXBException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Runs the SQL view reader on a fixed path relative to the working directory and discards the
	 * result, so its only visible output is a stack trace on failure.
	 */
	public static void main(String[] args) {

		String fileName = "src/main/resources/XMLParser/viewDefinition/STUDENT_ATTENDENCE_DASHBOARD_VIEW.xml";
		readSQLViewXmlFile(fileName);
	}

	public static SearchResultViewDTO readSearchResultViewsXmlFile(String fileName) {
		// Starts from an empty DTO, so a failed parse still returns a non-null object and not null
		// as the other readers do.
		SearchResultViewDTO searchResultView = new SearchResultViewDTO();

		try {
			File file = new File(fileName);
			JAXBContext jaxbContext = JAXBContext.newInstance(SearchResultViewDTO.class);

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			searchResultView = (SearchResultViewDTO) jaxbUnmarshaller.unmarshal(file);

			return searchResultView;
		} catch (JAXBException e) {
			e.printStackTrace();
			return searchResultView;
		}

	}
}
