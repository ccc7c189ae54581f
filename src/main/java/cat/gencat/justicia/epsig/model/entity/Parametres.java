package cat.gencat.justicia.epsig.model.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Paràmetre de configuració de l'aplicació: una clau i el seu valor.
 */
@Entity
@Table(name = "PARAMETRES")
public class Parametres {

	/**
	 * The key is the primary key, so each key, such as shared_folder_out or PASSWORD_SARCAT, has
	 * one value.
	 */
	@Id
	private String clau;

	private String valor;

	public String getClau() {
		return clau;
	}

	public void setClau(String clau) {
		this.clau = clau;
	}

	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}
}
