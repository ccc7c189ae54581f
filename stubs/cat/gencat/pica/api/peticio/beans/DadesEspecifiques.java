package cat.gencat.pica.api.peticio.beans;

/**
 * Replacement of the outside PICA library's specific data of a request: the request id and the
 * XML of the modality's own message.
 */
public class DadesEspecifiques {

	private String idSolicitud;

	private String dadesXML;

	public String getIdSolicitud() {
		return idSolicitud;
	}

	public void setIdSolicitud(String idSolicitud) {
		this.idSolicitud = idSolicitud;
	}

	public String getDadesXML() {
		return dadesXML;
	}

	public void setDadesXML(String dadesXML) {
		this.dadesXML = dadesXML;
	}
}
