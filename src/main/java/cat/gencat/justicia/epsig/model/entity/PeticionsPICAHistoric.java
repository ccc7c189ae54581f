/*
 * Stores a copy of a logged request under its own database-generated key.
 */
package cat.gencat.justicia.epsig.model.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Còpia històrica d'una petició: no s'esborra mai.
 */
@Entity
@Table(name = "PETICIONS_PICA_HISTORIC")
public class PeticionsPICAHistoric extends DadesPeticio {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long id;

	/**
	 * A plain column here, not the key as in PeticionsPICA, so the same value may appear in
	 * several rows.
	 */
	private String idPeticioPICA;

	public String getIdPeticioPICA() {
		return idPeticioPICA;
	}

	public void setIdPeticioPICA(String idPeticioPICA) {
		this.idPeticioPICA = idPeticioPICA;
	}
}
