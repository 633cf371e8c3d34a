/*
 * Configures a SQL view from each file in the viewDefinition folder and returns the paths of the
 * files whose configureSQLView call threw. main runs this alone and throws if any path came back.
 * DataConfigurerApp runs it before its search configs and adds the returned paths to its own
 * failure list.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import in.oblaro.cb.model.SQLViewDTO;
import in.oblaro.cb.service.SearchConfiguratonService;
import in.oblaro.cb.xmlParser.ConfigurationReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class ViewDefinitionConfigurationApp {
	
	public static void main(String[] args) {

		ApplicationContext appContext = new ClassPathXmlApplicationContext(
				"spring/oblaro-academia-spring-bean.xml");
		SearchConfiguratonService searchConfiguratonService = (SearchConfiguratonService) appContext.getBean("searchConfiguratonService");
		
		List<String> nonExecutedXmls = inserViewDefinitions(searchConfiguratonService);
		if (!nonExecutedXmls.isEmpty()) {
			throw new IllegalStateException("Not configured: " + nonExecutedXmls);
		}
	}

	public static List<String> inserViewDefinitions(SearchConfiguratonService searchConfiguratonService) {

		File viewDefinitionXMLfolder = new File("src/main/resources/XMLParser/viewDefinition/");
		// A missing folder gives null here, and the loop below then throws.
		File[] viewDefinitionXMLFiles = viewDefinitionXMLfolder.listFiles();

		List<File> listofFiles = new ArrayList<>();

		for (File file : viewDefinitionXMLFiles) {
			listofFiles.add(file);
		}

		List<String> nonExecutedXmls = new ArrayList<>();

		for (File file : listofFiles) {

			String fileName = file.getPath();
			// Reading sits outside the try, so a parse failure ends the whole method instead of
			// being recorded. Every folder entry is read, with no .xml filter.
			SQLViewDTO sqlViewDTO = ConfigurationReader.readSQLViewXmlFile(fileName);

			try {
				searchConfiguratonService.configureSQLView(sqlViewDTO);
			} catch (Exception e) {
				e.printStackTrace();
				nonExecutedXmls.add(fileName);
			}
		}
		return nonExecutedXmls;
	}
}
