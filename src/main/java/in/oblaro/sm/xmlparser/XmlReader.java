package in.oblaro.sm.xmlparser;

import in.oblaro.sm.model.SystemModulesListDTO;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class XmlReader {
	/**
	 * Reads a module list; returns null when the file cannot be read or parsed.
	 */
	public static SystemModulesListDTO readXmlFile(String fileName) {

		try {
			File file = new File(fileName);
			// The context knows only SystemModulesListDTO and the classes it refers to, and it is
			// rebuilt on every call.
			JAXBContext jaxbContext = JAXBContext.newInstance(SystemModulesListDTO.class);

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			return (SystemModulesListDTO) jaxbUnmarshaller.unmarshal(file);
		} catch (JAXBException e) {
			e.printStackTrace();
			return null;
		}

	}
}
