/*
 * Reconfigures one search from the CourseListSearchConfig XML file. It reads the file into a DTO,
 * fetches the id model for its config code and configures the search. It then disables sorting for
 * aggregate columns in each result view of that file. Last, it passes the same id model to
 * deleteOldSearchConfigData.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import in.oblaro.cb.model.SearchConfigDTO;
import in.oblaro.cb.model.SearchConfigIdModel;
import in.oblaro.cb.model.SearchResultViewDTO;
import in.oblaro.cb.service.SearchConfiguratonService;
import in.oblaro.cb.xmlParser.ConfigurationReader;

import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SearchConfigurationApp {

	public static void main(String[] args) {

		ApplicationContext appContext = new ClassPathXmlApplicationContext(
				"spring/oblaro-academia-spring-bean.xml");
		
		SearchConfiguratonService searchConfiguratonService = (SearchConfiguratonService) appContext.getBean("searchConfiguratonService");
		
		String fileName="src/main/resources/XMLParser/cbxml/CourseListSearchConfig.xml";
		
		SearchConfigDTO searchConfigDTO = ConfigurationReader.readXmlFile(fileName);
		
		// This model is fetched before configure, and the same object is reused by the delete step
		// at the end.
		SearchConfigIdModel searchConfigIdModel = searchConfiguratonService.getSearchConfigModel(searchConfigDTO.getConfigCode());
		
		searchConfiguratonService.configure(searchConfigDTO,searchConfigIdModel);
		
		System.out.println("----Done----");
		
		disableSortingForAggregateColumns(searchConfiguratonService,searchConfigDTO.getSearchResultViews());
		
		searchConfiguratonService.deleteOldSearchConfigData(searchConfigIdModel);
	}

	/**
	 * Unlike DataConfigurerApp, which calls the service with no view code, this limits the sort
	 * change to the view codes of the file just read.
	 */
	private static void disableSortingForAggregateColumns(SearchConfiguratonService searchConfiguratonService,List<SearchResultViewDTO> searchResultViews) {

		for(SearchResultViewDTO searchResultViewDTO: searchResultViews){

			searchConfiguratonService.disableSortingForAggregateColumns(searchResultViewDTO.getViewCode());

		}

	}

}
