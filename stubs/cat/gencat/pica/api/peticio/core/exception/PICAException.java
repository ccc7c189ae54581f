package cat.gencat.pica.api.peticio.core.exception;

/**
 * Replacement of the outside PICA library's exception: a request could not be built.
 */
public class PICAException extends Exception {

	private static final long serialVersionUID = 1L;

	public PICAException(Throwable cause) {
		super(cause);
	}
}
