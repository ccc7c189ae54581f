package cat.gencat.justicia.epsig.bc;

import java.util.List;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import schema.core._0._1.dss.tc.names.oasis.VerifyRequestDocument;

/**
 * Serveis de signatura: còpia autèntica, digitalització segura, consulta de CSV, signatura amb
 * segell, validació de signatures, descàrrega de documents i documents de les carpetes
 * compartides.
 */
public interface SignaturaBC {

	/** Puja el document (i la seva signatura, si n'hi ha) per SFTP, en demana la còpia autèntica i en retorna el CSV. */
	String copiaAutentica(String nomDocument, byte[] document, byte[] signatura) throws JusticiaBusinessException;

	/** Puja el document per SFTP, en demana la digitalització segura i en retorna la URL. */
	String digitalitzacioDoc(String nomDocument, byte[] document, String usuariAcaramentDocument, String usuariAcaramentNom,
			String usuariAcaramentCognom) throws JusticiaBusinessException;

	/** La URL del document que té el CSV. */
	String consultaCSV(String csv) throws JusticiaBusinessException;

	/** Signatura amb segell del hash SHA-1 del document. */
	byte[] cridaPICAsignaSegell(String identificadorSignatura, byte[] document) throws JusticiaBusinessException;

	byte[] signaSegell(String identificadorSignatura, byte[] document) throws JusticiaBusinessException;

	/** La petició de validació de la signatura contra el hash del document. */
	VerifyRequestDocument preparaVerifyXades(byte[] signatura, byte[] hash, List<String> atributs, String signaturaARetornar,
			String encodingSig) throws JusticiaBusinessException;

	/** Valida la signatura contra el hash i retorna la resposta del validador. */
	byte[] validaSignatura(byte[] document, byte[] hash) throws JusticiaBusinessException;

	/**
	 * Returns the content found at the URL.
	 */
	byte[] descargar(String url) throws JusticiaBusinessException;

	/**
	 * Writes the bytes to a shared folder under nombreArchivoDestino. ValidBC declares the same
	 * method, so keep both in step when changing either.
	 */
	String desaDocumenSharedFolder(byte[] fileBytes, String nombreArchivoDestino) throws JusticiaBusinessException;

	/**
	 * Reads a shared-folder document by file name. Unlike obtenirHashDocument, it returns the
	 * content itself, not its SHA-1 hash.
	 */
	byte[] obtenirDocumentSharedFolder(String nomFitxer) throws JusticiaBusinessException;

	/** El hash SHA-1 d'un document de shared_folder_in. */
	byte[] obtenirHashDocument(String nomFitxer) throws JusticiaBusinessException;
}
