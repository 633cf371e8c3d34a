/*
 * Declares an entry point whose main holds the string COUNT#DISTINCT in a local variable.
 */
package in.oblaro.CriteriaBuilderConfigurer;

public class Myapp {

	public static void main(String[] args) {

		String groupFunction="COUNT#DISTINCT";
		
	}

}
