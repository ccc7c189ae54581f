package cat.gencat.justicia.epsig.model.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Petició enviada a un servei extern i la seva resposta. Es conserven els darrers dies.
 */
@Entity
@Table(name = "PETICIONS_PICA")
public class PeticionsPICA extends DadesPeticio {

	/**
	 * Assigned by the application, not generated. Two requests with the same id cannot both be
	 * stored.
	 */
	@Id
	private String idPeticioPICA;

	public String getIdPeticioPICA() {
		return idPeticioPICA;
	}

	public void setIdPeticioPICA(String idPeticioPICA) {
		this.idPeticioPICA = idPeticioPICA;
	}
}
