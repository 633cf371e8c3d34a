/*
 * Starts the Spring context from the classpath XML file, looks up the UITranslationService bean by
 * name and runs generateTranslationFile once.
 */
package in.oblaro.ui.translation;

import in.oblaro.sm.service.UITranslationService;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class UITranslationConfigurationApp {

	public static void main(String[] args) {
		ApplicationContext appContext = new ClassPathXmlApplicationContext("spring/oblaro-academia-spring-bean.xml");
		UITranslationService uiTranslationService = (UITranslationService) appContext.getBean("UITranslationService");
		uiTranslationService.generateTranslationFile();
	}
}
