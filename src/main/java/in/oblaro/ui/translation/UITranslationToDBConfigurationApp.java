/*
 * Uses the same Spring startup, then passes the first command-line argument to
 * updateTranslationFromFile. Without arguments, args[0] throws ArrayIndexOutOfBoundsException
 * before any update.
 */
package in.oblaro.ui.translation;

import in.oblaro.sm.service.UITranslationService;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class UITranslationToDBConfigurationApp {

	public static void main(String[] args) {
		ApplicationContext appContext = new ClassPathXmlApplicationContext("spring/oblaro-academia-spring-bean.xml");
		UITranslationService uiTranslationService = (UITranslationService) appContext.getBean("UITranslationService");
		uiTranslationService.updateTranslationFromFile(args[0]);
	}
}
