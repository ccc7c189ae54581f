package cat.gencat.pica.api.peticio.beans;

/**
 * Replacement of the outside PICA library's settings of one product modality: what the request
 * names (certificate code, purpose, issuer) and how the library would send it (URL, SFTP folders,
 * password type, signing and validation), which the project sets and the dispatcher call does not use.
 */
public class ProducteModalitat {

	private String codCertificado;
	private String codProducto;
	private String urlPICA;
	private String finalidad;
	private String nifEmisor;
	private String nombreEmisor;
	private String pathSftpIn;
	private String pathSftpOut;
	private String pathSftpErr;
	private String passwordType;
	private Boolean signat;
	private boolean validaXsdPeticionEspecifica;
	private boolean validaXsdRespuestaEspecifica;

	public String getCodCertificado() {
		return codCertificado;
	}

	public void setCodCertificado(String codCertificado) {
		this.codCertificado = codCertificado;
	}

	public void setCodProducto(String codProducto) {
		this.codProducto = codProducto;
	}

	public void setUrlPICA(String urlPICA) {
		this.urlPICA = urlPICA;
	}

	public String getFinalidad() {
		return finalidad;
	}

	public void setFinalidad(String finalidad) {
		this.finalidad = finalidad;
	}

	public String getNifEmisor() {
		return nifEmisor;
	}

	public void setNifEmisor(String nifEmisor) {
		this.nifEmisor = nifEmisor;
	}

	public String getNombreEmisor() {
		return nombreEmisor;
	}

	public void setNombreEmisor(String nombreEmisor) {
		this.nombreEmisor = nombreEmisor;
	}

	public void setPathSftpIn(String pathSftpIn) {
		this.pathSftpIn = pathSftpIn;
	}

	public void setPathSftpOut(String pathSftpOut) {
		this.pathSftpOut = pathSftpOut;
	}

	public void setPathSftpErr(String pathSftpErr) {
		this.pathSftpErr = pathSftpErr;
	}

	public void setPasswordType(String passwordType) {
		this.passwordType = passwordType;
	}

	public void setSignat(Boolean signat) {
		this.signat = signat;
	}

	public void setValidaXsdPeticionEspecifica(boolean validaXsdPeticionEspecifica) {
		this.validaXsdPeticionEspecifica = validaXsdPeticionEspecifica;
	}

	public void setValidaXsdRespuestaEspecifica(boolean validaXsdRespuestaEspecifica) {
		this.validaXsdRespuestaEspecifica = validaXsdRespuestaEspecifica;
	}
}
