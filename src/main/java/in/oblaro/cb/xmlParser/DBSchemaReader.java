package in.oblaro.cb.xmlParser;

import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

public class DBSchemaReader {
	/**
	 * Marshals a JAXB root DTO, formatted, to the file, replacing it if present. A JAXB failure is
	 * only printed, so the caller cannot tell whether the file was written.
	 */
	public static void readSchemaToWriteXmlFile(Object dto, String fileName) {
		try {
			File file = new File(fileName);
			JAXBContext jaxbContext = JAXBContext.newInstance(dto.getClass());

			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			jaxbMarshaller.marshal(dto, file);
		} catch (JAXBException e) {
			e.printStackTrace();
		}
	}
}
