package cat.gencat.justicia.epsig.dao;

/**
 * Client del servei de signatura.
 */
public interface ValidDAO {

	/** El testimoni de sessió que dona el servei, o null si no l'obre. */
	String login();

	/** Envia els documents i els seus hash (llistes separades per ";") i retorna l'estat. */
	String startSignProcess(String token, String docsName, String hashDocuments, String signature_mode, String hash_algorithm,
			String nif, String redirectUrl);

	/** Retorna {estat, resultat de la signatura o missatge d'error, tipus: XML, CMS o ZIP}. */
	String[] getSignature(String token);
}
