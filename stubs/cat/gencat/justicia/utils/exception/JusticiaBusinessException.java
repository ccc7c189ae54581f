package cat.gencat.justicia.utils.exception;

/**
 * Replacement of the outside library's business exception: a message and, optionally, a code
 * and a description of the cause.
 */
public class JusticiaBusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String codi;

	private final String descripcio;

	public JusticiaBusinessException() {
		this(null);
	}

	public JusticiaBusinessException(String message) {
		this(message, null, null, null);
	}

	public JusticiaBusinessException(String message, String codi, String descripcio, Throwable cause) {
		super(message, cause);
		this.codi = codi;
		this.descripcio = descripcio;
	}

	public String getCodi() {
		return codi;
	}

	public String getDescripcio() {
		return descripcio;
	}
}
