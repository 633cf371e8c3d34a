package in.oblaro.sm.xmlparser;

import in.oblaro.sm.model.SystemMenusListDTO;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class SystemMenuDtoReader {
	/**
	 * Reads a menu list; returns null when the file cannot be read or parsed.
	 */
	public static SystemMenusListDTO readXmlFile(String fileName) {

		try {
			File file = new File(fileName);
			// The context knows only SystemMenusListDTO and the classes it refers to, and it is
			// rebuilt on every call.
			JAXBContext jaxbContext = JAXBContext.newInstance(SystemMenusListDTO.class);

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			return (SystemMenusListDTO) jaxbUnmarshaller.unmarshal(file);
		} catch (JAXBException e) {
			e.printStackTrace();
			return null;
		}

	}
}
