package cat.gencat.justicia.epsig.bc;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

/**
 * Processos de signatura amb el servei de signatura: sessió, inici del procés i obtenció de les
 * signatures, i lectura i escriptura a les carpetes compartides.
 */
public interface ValidBC {

	/** Obre una sessió amb el servei i en retorna el testimoni. */
	String init();

	/**
	 * Inicia el procés de signatura dels documents de shared_folder_in, separats per ";". Retorna
	 * l'estat que dona el servei, o "KO".
	 */
	String start(String token, String docsName, String signature_mode, String hash_algorithm, String nif, String redirectUrl);

	/** Obté les signatures, les desa a shared_folder_out i retorna {estat, rutes, tipus}. */
	String[] getSignature(String nomDocument, String token) throws JusticiaBusinessException;

	/**
	 * Same name as in SignaturaBC, but this one declares no checked exception.
	 */
	byte[] obtenirDocumentSharedFolder(String nomFitxer);

	/**
	 * Counterpart of obtenirDocumentSharedFolder: writes the bytes under nombreArchivoDestino.
	 */
	String desaDocumenSharedFolder(byte[] fileBytes, String nombreArchivoDestino) throws JusticiaBusinessException;
}
