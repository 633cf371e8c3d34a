/*
 * Parses the shipped view definition and checks its name, its column count and the column at one
 * position.
 */
package in.oblaro.cb.xmlParser;

import static org.junit.Assert.assertEquals;

import in.oblaro.cb.model.SQLViewColumnDTO;
import in.oblaro.cb.model.SQLViewDTO;

import org.junit.Test;

public class ConfigurationReaderTest {

	@Test
	public void parsesTheShippedViewDefinition() {
		SQLViewDTO view = ConfigurationReader
				.readSQLViewXmlFile("src/main/resources/XMLParser/viewDefinition/STUDENT_ATTENDENCE_DASHBOARD_VIEW.xml");

		assertEquals("STUDENT_ATTENDENCE_DASHBOARD_VIEW", view.getViewName());
		assertEquals(4, view.getViewColumns().size());
		// get(2) relies on the parsed list keeping the columns in the file's order.
		SQLViewColumnDTO column = view.getViewColumns().get(2);
		assertEquals("attendancePercentage", column.getColumnName());
		assertEquals("NUMBER", column.getDataType());
	}
}
