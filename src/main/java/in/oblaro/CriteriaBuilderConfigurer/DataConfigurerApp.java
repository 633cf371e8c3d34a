/*
 * Runs a full reconfiguration in a fixed order. It backs up saved searches and result views to
 * XML, runs the Dao table update and configures SQL view definitions. It then parses every file
 * from four XML folders in parallel pool jobs; each job turns one file into a SearchConfig through
 * configureAll, using the table map and relation list built once beforehand. After the pool
 * drains, the main thread creates the configs one by one and then updates master columns, restores
 * saved searches, disables aggregate sorting, and updates custom fields and person_cd categories.
 * Failures are gathered by file path or config code and thrown together at the very end.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import in.oblaro.cb.MetadataFiller.Dao;
import in.oblaro.cb.entity.SearchConfig;
import in.oblaro.cb.entity.SearchTable;
import in.oblaro.cb.entity.SearchTableColumn;
import in.oblaro.cb.entity.SearchTableColumnCustomCategory;
import in.oblaro.cb.entity.SearchTableRelation;
import in.oblaro.cb.helper.ConfigurationHelper;
import in.oblaro.cb.model.CustomField;
import in.oblaro.cb.model.SearchConfigDTO;
import in.oblaro.cb.service.SearchConfiguratonService;
import in.oblaro.cb.service.SearchTableColumnCustomCategoryService;
import in.oblaro.cb.service.SearchTableColumnService;
import in.oblaro.cb.service.SearchTableService;
import in.oblaro.cb.util.threadPool.ThreadJob;
import in.oblaro.cb.util.threadPool.ThreadPool;
import in.oblaro.cb.xmlParser.ConfigurationReader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DataConfigurerApp {

	public static void main(String[] args) throws Exception{
		
		ApplicationContext appContext = new ClassPathXmlApplicationContext(
				"spring/oblaro-academia-spring-bean.xml");
		
		SearchConfiguratonService searchConfiguratonService = (SearchConfiguratonService) appContext.getBean("searchConfiguratonService");
		// The backups write into the folders that the later restores read; postConfigure runs only
		// after createSearchConfig, so it reads back the saved-search files written here.
		preConfigure();
		
		Dao cbdb = new Dao();
		cbdb.updateTableDetails();
		
		// The returned list holds the paths of view definition files whose configuration threw; it
		// seeds the failure list below instead of stopping the run.
		List<String> nonExecutedViewDefinitions = ViewDefinitionConfigurationApp.inserViewDefinitions(searchConfiguratonService);
		
		List<File> listofFiles = readFileNames();
		
		List<SearchTable> searchTables = searchConfiguratonService.findAllSearchTables();
		// The map and relation list are handed to every pool job as the same instances, not
		// copies.
		Map<String,SearchTable> searchTablesMap = ConfigurationHelper.getSearchTablesMap(searchTables);
		
		List<SearchTableRelation> searchTableRelations = searchConfiguratonService.findAllSearchTableRelations();
		// Jobs append concurrently, so a thread-safe list is used; its order follows job
		// completion, not file order.
		List<SearchConfig> searchConfigs = new CopyOnWriteArrayList<>();
		
		// Pool jobs add to this list from several threads at once; it starts with the view
		// definitions that failed.
		List<String> nonExecutedXmls = new CopyOnWriteArrayList<>(nonExecutedViewDefinitions);
		
		ExecutorService executor = ThreadPool.getExecutor();
		
		// each XML file is parsed and configured in its own pool job
		int counter = listofFiles.size();
		for (File cbXmlFIle : listofFiles) {
			
			// Each job gets a descending number: with three files the jobs get 3, 2 and 1 in list
			// order.
			Runnable newJob = new ThreadJob(counter--) {
				
				@Override
				public void run() {
					
					try {
						// Subfolders and files not ending in .xml are skipped without being
						// configured or reported.
						if(cbXmlFIle.isFile() && cbXmlFIle.getName().endsWith(".xml")) {
						String fileName = cbXmlFIle.getPath();
	                 	SearchConfigDTO searchConfigDTO = ConfigurationReader.readXmlFile(fileName);
	                 	// A parse failure falls to the outer catch and a configureAll failure to
	                 	// this one; both record the file path and let the other jobs go on.
	                 	try {
							searchConfigs.add(searchConfiguratonService.configureAll(searchConfigDTO, searchTablesMap, searchTableRelations));
						} catch (Exception e) {
							e.printStackTrace();
							nonExecutedXmls.add(fileName);
						}
	                 }
					} catch (Exception e) {
						e.printStackTrace();
						nonExecutedXmls.add(cbXmlFIle.getPath());
					}
					
				}
			};
			
			executor.execute(newJob);
		}
		
		try {
			
			// shutdown refuses new jobs but lets queued ones run; an interrupt while waiting is
			// only printed, and the run goes on with the configs finished so far.
			executor.shutdown();
			
			// Waits for every job, so the configs below are all that the files give.
			executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		// Creation runs on the main thread after all parsing; a failed config is recorded as issue
		// on create- plus its config code, and the loop moves on.
		for (SearchConfig searchConfig : searchConfigs) {
			try {
				searchConfiguratonService.createSearchConfig(searchConfig);
			} catch (Exception e) {
				e.printStackTrace();
				nonExecutedXmls.add("issue on create- "+searchConfig.getConfigCode());
			}
		}
		
		updateStandardMasterFields(searchConfiguratonService);

		postConfigure();

		searchConfiguratonService.disableSortingForAggregateColumns();

		updateCustomFields(searchConfiguratonService, appContext);
		
		// An exception here is only printed and never added to the failure list, so on its own it
		// does not make the run throw.
		try {
			updateSearchTableCustomCategory(appContext);
		}catch (Exception e) {
			e.printStackTrace();
		}

		// Every step above has already run and saved its work, so this exception reports failures
		// without undoing anything.
		if (!nonExecutedXmls.isEmpty()) {
			throw new IllegalStateException("Not configured: " + nonExecutedXmls);
		}
	}

	private static void updateStandardMasterFields(SearchConfiguratonService searchConfiguratonService) {
		searchConfiguratonService.updateStandardMasterColumns();
	}

	/**
	 * Standard master is checked first, so a field flagged both standard master and simple
	 * category only loses the simple-category flag. Other simple-category fields point at
	 * categories_info#subCategoryName, and the rest have column reference and config id set to
	 * null. Every field is saved, whichever case applied.
	 */
	private static void updateCustomFields(SearchConfiguratonService searchConfiguratonService, ApplicationContext appContext){
		SearchTableColumnService searchTableColumnService = (SearchTableColumnService) appContext.getBean("searchTableColumnService");
		List<CustomField> customFields = searchConfiguratonService.findAllCustomFields();
		for (CustomField customField : customFields) {

            if (customField.getWhetherStandardMaster()){
				customField.setWhetherSimpleCatagory(false);
			} else if (customField.getWhetherSimpleCatagory()){
				customField.setTableColumnReff("categories_info#subCategoryName");
			} else {
            	customField.setTableColumnReff(null);
				customField.setCustomFieldConfigId(null);
			}
            searchTableColumnService.updateCBCustomField(customField);
        }
	}

	/**
	 * Entries are gathered in the order cbxml, idGeneratorXML, reportXML, msgxml, relative to the
	 * working directory, with no filtering here. The folders must exist: listFiles gives null for
	 * a missing one, and the loop over it then throws NullPointerException.
	 */
	private static List<File> readFileNames(){
		
		File idGeneratorXMLfolder = new File("src/main/resources/XMLParser/idGeneratorXML/");
		File[] idGeneratorlistofFiles = idGeneratorXMLfolder.listFiles();
		
		File folder = new File("src/main/resources/XMLParser/cbxml/");
		File reportFolder = new File("src/main/resources/XMLParser/reportXML/");
		File msgxmlFolder = new File("src/main/resources/XMLParser/msgxml/");
		List<File> listofFiles = new ArrayList<>();
		File[] cblistofFiles = folder.listFiles();
		File[] reportFileList = reportFolder.listFiles();
		File[] msgxmlFileList = msgxmlFolder.listFiles();
		for(File file: cblistofFiles){
			listofFiles.add(file);
		}
		for(File file: idGeneratorlistofFiles){
			listofFiles.add(file);
		}
		for(File file: reportFileList){
			listofFiles.add(file);
		}
		for(File file: msgxmlFileList){
			listofFiles.add(file);
		}
		
		return listofFiles;
	}

	private static void postConfigure(){
		SavedSearchConfigurationApp.restore("src/main/resources/XMLParser/savedSearches/");
	}

	private static void preConfigure(){
		SearchResultViewConfigurationApp.backup("src/main/resources/XMLParser/searchResultViews/");
		SavedSearchConfigurationApp.backup("src/main/resources/XMLParser/savedSearches/");
	}
	/**
	 * Links user-type custom categories to the person_cd columns whose names match, copying each
	 * column's id and search table before saving. Categories with no matching column are not
	 * saved, and nothing is updated when person_cd has no search table id. If two columns share a
	 * name, the later one in the list wins the map entry.
	 */
	private static void updateSearchTableCustomCategory(ApplicationContext appContext)
	{
		SearchTableColumnCustomCategoryService categoryService=(SearchTableColumnCustomCategoryService) appContext.getBean("searchTableColumnCustomCategoryService");
		SearchTableService searchTableService=(SearchTableService) appContext.getBean("searchTableService");
		SearchTableColumnService searchTableColumnService=(SearchTableColumnService) appContext.getBean("searchTableColumnService");
		Long searchTableId=searchTableService.findSearchTableIdByTableName("person_cd");
		List<SearchTableColumnCustomCategory> searchTableColumnCustomCategories=categoryService.findAllUserTypeCategory();
		if(searchTableId!=null)
		{
			List<SearchTableColumn> searchTableColumns=searchTableColumnService.findColumnBySearchTableId(searchTableId);
			Map<String,SearchTableColumn> ColNameAndSearchTableColumn = new HashMap<String,SearchTableColumn>();
			for(SearchTableColumn searchTableColumn:searchTableColumns) {
				ColNameAndSearchTableColumn.put(searchTableColumn.getColumnName(), searchTableColumn);
			}
			for(SearchTableColumnCustomCategory sCustomCategory:searchTableColumnCustomCategories)
			{
				if(ColNameAndSearchTableColumn.containsKey(sCustomCategory.getColumnName())){
					sCustomCategory.setSearchTableColumnId(ColNameAndSearchTableColumn.get(sCustomCategory.getColumnName()).getId());
					sCustomCategory.setSearchTable(ColNameAndSearchTableColumn.get(sCustomCategory.getColumnName()).getSearchTable());
					categoryService.updateCustomCategory(sCustomCategory);
				}
			}
		}
	}
}
