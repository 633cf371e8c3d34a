/*
 * Reads menu definitions from an XML file and stores each one through the menu service taken from
 * the Spring context. DTOs are converted to entities and created in file order, and since nothing
 * is caught, any failure ends the run.
 */
package in.oblaro.SystemMenuConfigurer;

import in.oblaro.sm.entity.SystemMenu;
import in.oblaro.sm.helper.SystemMenuDtoTOEntityConverter;
import in.oblaro.sm.model.SystemMenuDTO;
import in.oblaro.sm.model.SystemMenusListDTO;
import in.oblaro.sm.service.SystemMenuService;
import in.oblaro.sm.xmlparser.SystemMenuDtoReader;

import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SystemMenuConfigurationApp {
	public static void main(String args[]) {

		ApplicationContext appContext = new ClassPathXmlApplicationContext("spring/oblaro-academia-spring-bean.xml");
		// The bean name must match the one in the Spring XML; the cast fails at runtime if the
		// bean has another type.
		SystemMenuService systemMenuService = (SystemMenuService) appContext.getBean("systemMenuService");

		String fileName = "src/main/resources/XMLParser/systemMenu/menu.xml";
		SystemMenusListDTO systemMenusListDTO = SystemMenuDtoReader.readXmlFile(fileName);
		List<SystemMenuDTO> systemMenuList = systemMenusListDTO.getMenu();

		SystemMenuDtoTOEntityConverter systemMenuDtoTOEntityConverter = new SystemMenuDtoTOEntityConverter();

		for (SystemMenuDTO systemMenuDTO : systemMenuList) {
			// The same service bean is passed to the converter as well as used to create the
			// entity.
			SystemMenu systemMenu = systemMenuDtoTOEntityConverter.convertSystemMenuDtoToEntity(systemMenuDTO, systemMenuService);
			systemMenuService.create(systemMenu);
		}
	}
}
