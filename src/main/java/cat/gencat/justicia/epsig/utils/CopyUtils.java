/*
 * Builds the history row for a logged request by copying the request id and every DadesPeticio
 * field. The generated id is left unset so that the database assigns it.
 */
package cat.gencat.justicia.epsig.utils;

import cat.gencat.justicia.epsig.model.entity.PeticionsPICA;
import cat.gencat.justicia.epsig.model.entity.PeticionsPICAHistoric;

/**
 * Còpies entre entitats.
 */
public final class CopyUtils {

	private static final CopyUtils INSTANCE = new CopyUtils();

	private CopyUtils() {
	}

	public static CopyUtils instance() {
		return INSTANCE;
	}

	/** Nova còpia històrica amb les dades de la petició. */
	public PeticionsPICAHistoric copyPeticioPICAToHistoric(PeticionsPICA p) {
		// The setters store the arrays they are given, so the new row shares the peticio and
		// resultat arrays with the source.
		PeticionsPICAHistoric h = new PeticionsPICAHistoric();
		h.setIdPeticioPICA(p.getIdPeticioPICA());
		h.setModalitatConsumida(p.getModalitatConsumida());
		h.setPeticio(p.getPeticio());
		h.setResultat(p.getResultat());
		h.setUsuari(p.getUsuari());
		h.setDataPeticio(p.getDataPeticio());
		return h;
	}
}
