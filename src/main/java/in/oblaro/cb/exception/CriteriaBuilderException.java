package in.oblaro.cb.exception;

/**
 * Unchecked failure of a criteria builder data operation; the DAOs wrap Hibernate errors in it.
 */
public class CriteriaBuilderException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the Hibernate error as the cause, so its stack trace travels with the message.
	 */
	public CriteriaBuilderException(String message, Throwable cause) {
		super(message, cause);
	}
}
