/*
 * Backs up every search result view from the service into an XML file named after its view code.
 * The restore reads each .xml file in a folder and passes all the views together to
 * updateSearchResultViews. Each method opens and closes its own Spring context, and main runs a
 * restore from the default folder.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import in.oblaro.cb.model.SearchResultViewDTO;
import in.oblaro.cb.service.SearchConfiguratonService;
import in.oblaro.cb.xmlParser.ConfigurationReader;
import in.oblaro.cb.xmlParser.DBSchemaReader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SearchResultViewConfigurationApp {

	public static void main(String[] args) {

		String filepath = "src/main/resources/XMLParser/searchResultViews/";

			 restore(filepath);
		
	}

	public static void backup(String filepath){

		ClassPathXmlApplicationContext appContext = new ClassPathXmlApplicationContext(
				"spring/oblaro-academia-spring-bean.xml");

		SearchConfiguratonService searchConfiguratonService = (SearchConfiguratonService) appContext.getBean("searchConfiguratonService");

		List<SearchResultViewDTO> searchResultViewDTOs  = searchConfiguratonService.readSearchResultViews();

		for(SearchResultViewDTO searchResultViewDTO: searchResultViewDTOs){

			// Files are named by view code alone, so two views with the same code write the same
			// path; filepath must end with a separator.
			DBSchemaReader.readSchemaToWriteXmlFile(searchResultViewDTO, filepath + searchResultViewDTO.getViewCode() + ".xml");

		}
		appContext.close();
	}
	
	public static void restore(String filepath) {
		
		ClassPathXmlApplicationContext appContext = new ClassPathXmlApplicationContext(
				"spring/oblaro-academia-spring-bean.xml");

		SearchConfiguratonService searchConfiguratonService = (SearchConfiguratonService) appContext.getBean("searchConfiguratonService");
		
		List<SearchResultViewDTO> searchResultViewDTOs = new ArrayList<>();
		
		File folder = new File(filepath); 
        File[] listofFiles = folder.listFiles(); 
  
        // Subfolders and non-.xml files are skipped; a missing folder gives a null array, and
        // reading its length then throws.
        for (int j = 0; j < listofFiles.length; j++) { 
  
                File file = listofFiles[j]; 
  
                if (file.isFile() && file.getName().endsWith(".xml")) { 
                	String fileName = file.getPath(); 
                	
                	SearchResultViewDTO searchResultViewDTO = ConfigurationReader.readSearchResultViewsXmlFile(fileName);
                	searchResultViewDTOs.add(searchResultViewDTO);
                } 
        } 
        
        List<String> nonExecutedViews = searchConfiguratonService.updateSearchResultViews(searchResultViewDTOs);
        // The context is closed before the failure check, so it is closed even when the restore
        // then throws.
        appContext.close();
        if (!nonExecutedViews.isEmpty()) {
            throw new IllegalStateException("Views not updated: " + nonExecutedViews);
        }
	}
}
