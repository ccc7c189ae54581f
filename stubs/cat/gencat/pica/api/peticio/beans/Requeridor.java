package cat.gencat.pica.api.peticio.beans;

/**
 * Replacement of the outside PICA library's requester: who asks (id and name), and how the
 * library would handle the generic messages (validation, SOAP header), which the dispatcher call
 * does not use.
 */
public class Requeridor {

	private String idSolicitante;
	private String nombreSolicitante;
	private boolean validaXsdPeticionGenerica;
	private boolean validaXsdRespuestaGenerica;
	private boolean crearSoapHeader;

	public String getIdSolicitante() {
		return idSolicitante;
	}

	public void setIdSolicitante(String idSolicitante) {
		this.idSolicitante = idSolicitante;
	}

	public String getNombreSolicitante() {
		return nombreSolicitante;
	}

	public void setNombreSolicitante(String nombreSolicitante) {
		this.nombreSolicitante = nombreSolicitante;
	}

	/** None: the dispatcher gives each transmission its id. */
	public String getIdTransmision() {
		return null;
	}

	public void setValidaXsdPeticionGenerica(boolean validaXsdPeticionGenerica) {
		this.validaXsdPeticionGenerica = validaXsdPeticionGenerica;
	}

	public void setValidaXsdRespuestaGenerica(boolean validaXsdRespuestaGenerica) {
		this.validaXsdRespuestaGenerica = validaXsdRespuestaGenerica;
	}

	public void setCrearSoapHeader(boolean crearSoapHeader) {
		this.crearSoapHeader = crearSoapHeader;
	}
}
