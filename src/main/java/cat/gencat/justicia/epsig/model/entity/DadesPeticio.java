/*
 * Holds the columns shared by the live request log and its history table. As a mapped superclass
 * it has no table of its own, and each subclass adds its own identifier. CopyUtils copies these
 * fields one by one, so a field added here must also be copied there.
 */
package cat.gencat.justicia.epsig.model.entity;

import java.util.Date;

import javax.persistence.Lob;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Dades comunes d'una petició i de la seva còpia històrica.
 */
@MappedSuperclass
public abstract class DadesPeticio {

	private String modalitatConsumida;

	/**
	 * The raw request and reply bytes are stored as large objects; the tests read them back as
	 * text.
	 */
	@Lob
	private byte[] peticio;

	@Lob
	private byte[] resultat;

	private String usuari;

	/**
	 * Stored with the time of day; the five-day purge in the tests depends on it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dataPeticio;

	public String getModalitatConsumida() {
		return modalitatConsumida;
	}

	public void setModalitatConsumida(String modalitatConsumida) {
		this.modalitatConsumida = modalitatConsumida;
	}

	public byte[] getPeticio() {
		return peticio;
	}

	public void setPeticio(byte[] peticio) {
		this.peticio = peticio;
	}

	public byte[] getResultat() {
		return resultat;
	}

	public void setResultat(byte[] resultat) {
		this.resultat = resultat;
	}

	public String getUsuari() {
		return usuari;
	}

	public void setUsuari(String usuari) {
		this.usuari = usuari;
	}

	public Date getDataPeticio() {
		return dataPeticio;
	}

	public void setDataPeticio(Date dataPeticio) {
		this.dataPeticio = dataPeticio;
	}
}
