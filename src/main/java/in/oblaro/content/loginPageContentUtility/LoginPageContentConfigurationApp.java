/*
 * Command-line entry point: it loads the Spring bean context from the classpath XML file, fetches
 * the login page content utility service bean by name and asks it to generate the content file.
 */
package in.oblaro.content.loginPageContentUtility;

import in.oblaro.sm.service.LoginPageContentUtilityService;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class LoginPageContentConfigurationApp {

    public static void main(String[] args) { 

    	ApplicationContext appContext = new ClassPathXmlApplicationContext("spring/oblaro-academia-spring-bean.xml");
    	LoginPageContentUtilityService loginPageContentUtilityService =  (LoginPageContentUtilityService) appContext.getBean("loginPageContentUtilityService");
    	loginPageContentUtilityService.generateContentFile();

     }
	
}
