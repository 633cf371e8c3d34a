package in.oblaro.cb.xmlParser;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class DBSchemaReader {
	/**
	 * Marshals a JAXB root DTO, formatted, to the file, replacing it if present. A JAXB failure,
	 * such as a folder that cannot be written, is thrown to the caller.
	 */
	public static void readSchemaToWriteXmlFile(Object dto, String fileName) {
		try {
			File file = new File(fileName);
			// The context is built per call from the runtime class, so any JAXB root DTO works. A
			// null dto throws NullPointerException.
			JAXBContext jaxbContext = JAXBContext.newInstance(dto.getClass());

			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			jaxbMarshaller.marshal(dto, file);
		} catch (JAXBException e) {
			throw new IllegalStateException("Could not write " + fileName, e);
		}
	}
}
