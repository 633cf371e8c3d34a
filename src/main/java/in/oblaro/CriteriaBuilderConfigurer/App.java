/*
 * Starts a Spring context from the classpath bean file and asks the searchTableService bean for
 * the search table id of the table name locations. The static getter builds and starts a fresh
 * context from the same file on each call, so callers do not get the context that main made.
 */
package in.oblaro.CriteriaBuilderConfigurer;

import in.oblaro.cb.service.SearchTableService;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class App 
{
    public static void main( String[] args )
    {
    	ApplicationContext appContext = new ClassPathXmlApplicationContext(
				"spring/oblaro-academia-spring-bean.xml");

		SearchTableService searchTableService = (SearchTableService) appContext.getBean("searchTableService");
		String searchTableName="locations";
		searchTableService.findSearchtableId(searchTableName);
    }
    public static ApplicationContext getappContext() {
    	return new ClassPathXmlApplicationContext(
				"spring/oblaro-academia-spring-bean.xml");
    }
}
