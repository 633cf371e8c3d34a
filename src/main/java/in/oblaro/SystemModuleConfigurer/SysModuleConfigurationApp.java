/*
 * Reads system module definitions from an XML file and stores each one, linked to privileges
 * already held by the privilege service. All privileges are fetched once into a map before
 * parsing, and that map is handed to the converter for every module.
 */
package in.oblaro.SystemModuleConfigurer;

import in.oblaro.sm.entity.Privilege;
import in.oblaro.sm.entity.SystemModule;
import in.oblaro.sm.helper.SystemModuleDtoTOEntityConverter;
import in.oblaro.sm.model.SystemModuleDTO;
import in.oblaro.sm.model.SystemModulesListDTO;
import in.oblaro.sm.service.PrivilegeService;
import in.oblaro.sm.service.SystemModuleService;
import in.oblaro.sm.xmlparser.XmlReader;

import java.util.List;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class SysModuleConfigurationApp {
	public static void main(String args[]) {
		
		ApplicationContext appContext = new ClassPathXmlApplicationContext("spring/oblaro-academia-spring-bean.xml");
		PrivilegeService privilegeService = (PrivilegeService) appContext.getBean("privilegeService");		
		SystemModuleService systemModuleService = (SystemModuleService) appContext.getBean("systemModuleServie");
		// Fetched once up front, so each module's conversion uses this map.
		Map<String,Privilege> privilegeMap = privilegeService.findAll();
		
		String fileName = "src/main/resources/XMLParser/systemModule/System_Module.xml";
		SystemModulesListDTO sModuleListDTO = XmlReader.readXmlFile(fileName);
		List<SystemModuleDTO> systemmoduleList = sModuleListDTO.getModule();		
		SystemModuleDtoTOEntityConverter systemModuleDtoTOEntity = new SystemModuleDtoTOEntityConverter();
		
		for (SystemModuleDTO systemModuleDTO : systemmoduleList) {
			SystemModule systemModule = systemModuleDtoTOEntity.convertsystemModuleDtotoEntity(systemModuleDTO,privilegeMap);
			// Every module gets the same fixed display code, replacing whatever value the
			// converter set.
			systemModule.setDisplayCode("displayCode");
			// Each create is guarded separately, so one failing module does not stop the rest.
			try{systemModuleService.create(systemModule);} 
			catch(Exception e){
				// The error is only printed, and the loop goes on to the next module.
				e.printStackTrace();
			}
		}
	}
}
