package cat.gencat.justicia.utils.exception;

/**
 * Replacement of the outside library's unchecked system exception.
 */
public class JusticiaSystemException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JusticiaSystemException(String message, Throwable cause) {
		super(message, cause);
	}
}
