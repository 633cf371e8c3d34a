/*
 * Backs up the service's saved searches into one XML file per search and restores them by reading
 * every file in a folder. The restore sends all the searches to configureSavedSearch in one call.
 * Each method starts its own Spring context from the bean file and closes it when it finishes.
 * main runs a backup into the default saved-search folder.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import in.oblaro.cb.model.SavedSearchDTO;
import in.oblaro.cb.model.SavedSearchesDTO;
import in.oblaro.cb.service.SearchConfiguratonService;
import in.oblaro.cb.xmlParser.ConfigurationReader;
import in.oblaro.cb.xmlParser.DBSchemaReader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SavedSearchConfigurationApp {

    public static void main(String[] args) {

        String fileName="src/main/resources/XMLParser/savedSearches/";

        backup(fileName);
    }

    public static void backup(String fileName){
        ClassPathXmlApplicationContext appContext = new ClassPathXmlApplicationContext(
                "spring/oblaro-academia-spring-bean.xml");

        SearchConfiguratonService searchConfiguratonService = (SearchConfiguratonService) appContext.getBean("searchConfiguratonService");

        SavedSearchesDTO savedSearchDTOs = searchConfiguratonService.readSavedSearches();
        Set<String> searchFileNames = new HashSet<>();

        for(SavedSearchDTO searchDTO: savedSearchDTOs.getSavedSearchDTOs()){
            try {
                SavedSearchesDTO searchesDTO = new SavedSearchesDTO();
                List<SavedSearchDTO> dtos = new ArrayList<>();
                dtos.add(searchDTO);
                searchesDTO.setSavedSearchDTOs(dtos);

                // Spaces, slashes and the characters - + . ^ : , become underscores. For example,
                // "Fee Report/2.1" becomes Fee_Report_2_1. A name that another search of this
                // backup already gave gets _2, _3 and so on.
                String searchFileName = searchDTO.getSearchName().replace(" ", "_").replace("/","_").replaceAll("[-+.^:,]","_");
                String uniqueFileName = searchFileName;
                // Set.add returns false for a name this backup already used. Three searches that
                // clean to Fee_Report, Fee_Report and Fee_Report_2 therefore get Fee_Report,
                // Fee_Report_2 and Fee_Report_2_2.
                for (int number = 2; !searchFileNames.add(uniqueFileName); number++) {
                    uniqueFileName = searchFileName + "_" + number;
                }
                // The name is appended straight onto fileName, so the folder path must end with a
                // separator.
                DBSchemaReader.readSchemaToWriteXmlFile(searchesDTO, fileName + uniqueFileName + ".xml");
            }catch(Exception e){
                // One failed search stops the whole backup, and the exception carries that
                // search's name.
                throw new IllegalStateException("Saved search not backed up: " + searchDTO.getSearchName(), e);
            }
        }
        appContext.close();
    }

    public static void restore(String fileName){
        ClassPathXmlApplicationContext appContext = new ClassPathXmlApplicationContext(
                "spring/oblaro-academia-spring-bean.xml");

        SearchConfiguratonService searchConfiguratonService = (SearchConfiguratonService) appContext.getBean("searchConfiguratonService");

        File folder = new File(fileName);
        File[] listofFiles = folder.listFiles();

        SavedSearchesDTO mainSavedSearcheDTO = new SavedSearchesDTO();
        List<SavedSearchDTO> dtos = new ArrayList<>();

        // Every folder entry is read as a saved-search file, with no .xml filter. A missing folder
        // gives a null array, and this loop then throws.
        for(File file: listofFiles) {

            SavedSearchesDTO savedSearcheDTO = ConfigurationReader.readSavedSearchXmlFile(fileName+file.getName());

            dtos.addAll(savedSearcheDTO.getSavedSearchDTOs());

        }

        mainSavedSearcheDTO.setSavedSearchDTOs(dtos);

        // All searches from all files go to the service in a single call.
        searchConfiguratonService.configureSavedSearch(mainSavedSearcheDTO);
        appContext.close();
    }
}
