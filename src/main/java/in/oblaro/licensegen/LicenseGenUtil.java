/*
 * Command-line entry point that builds the Spring context from the classpath XML file and runs the
 * license generator bean, letting any exception end the program.
 */
package in.oblaro.licensegen;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class LicenseGenUtil {

	public static void main(String[] args) throws Exception {
	    ApplicationContext appContext = new ClassPathXmlApplicationContext("spring/oblaro-academia-spring-bean.xml");
	    LicenseGenerator licenseGenerator = (LicenseGenerator) appContext.getBean("licenseGenerator");
	    licenseGenerator.generateLicense();
	}

}
