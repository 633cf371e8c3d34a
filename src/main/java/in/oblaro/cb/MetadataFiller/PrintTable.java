/*
 * Declares a main method with an empty body, so running it does nothing.
 */
package in.oblaro.cb.MetadataFiller;

import java.sql.SQLException;

public class PrintTable {

	public static void main(String[] args)
			throws InstantiationException, IllegalAccessException, SQLException, ClassNotFoundException {
	}

}
