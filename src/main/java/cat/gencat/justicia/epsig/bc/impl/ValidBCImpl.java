/*
 * Drives a remote signing process for documents held in shared folders and stores the signatures
 * it returns. start reads each named document from the shared_folder_in folder, hashes it, and
 * passes the names and hashes to ValidDAO to begin signing. getSignature fetches the result for a
 * token and writes each signature into the shared_folder_out folder. Both folder paths come from
 * the Parametres table, and each read or write first checks through esDinsCarpeta that the
 * resolved path stays inside its folder. obteContingutDeZipBytes unpacks a ZIP result in memory so
 * each document's signature can be picked out by name.
 */
package cat.gencat.justicia.epsig.bc.impl;

import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;
import cat.gencat.justicia.epsig.bc.ValidBC;
import cat.gencat.justicia.epsig.dao.ValidDAO;
import cat.gencat.justicia.epsig.model.entity.Parametres;
import cat.gencat.justicia.epsig.utils.Canigo32FileUtils;
import cat.gencat.justicia.utils.bc.JusticiaMainBC;
import cat.gencat.justicia.utils.dao.JusticiaEntityDAO;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("validBC")
public class ValidBCImpl extends JusticiaMainBC implements ValidBC{

	@Autowired
  	protected PropertiesConfiguration propertiesConfiguration;
	
	@Autowired
	protected ValidDAO validDAO;
	
	  /** The justiciaDAO. */
  	@Autowired
  	protected JusticiaEntityDAO justiciaDAO;
	
	@Override
	public String init() {
		return validDAO.login();
	}

	@Override
	public String start(String token, String docsName, String signature_mode, String hash_algorithm, String nif, String redirectUrl) {
		JusticiaLogger.error(this.getClass(), "Start -> ");
		String status = null;
		// Any failure, such as a missing document or an unavailable SHA1 digest, is logged and
		// returned as the string "KO" instead of an exception, so callers must check the value.
		try {
			//Caldrà descarregar cada document i fer-ne un hash. I concatenar-los tots separats per ";" (encara que N'HI HAGI NOMÉS UN)
			String[] docsNameArray = docsName.split(";");
			String hashDocuments = null;
			// For "a.pdf;b.pdf" the loop builds "Ha;Hb", each H being the Base64 text of that
			// file's SHA1 digest; a single name gives one hash with no separator.
			for (String docName:docsNameArray) {
				JusticiaLogger.error(this.getClass(), ">> docName " + docName); 
				//Obtenim el document
			    byte[] doc = obtenirDocumentSharedFolder(docName);
			    // obtenirDocumentSharedFolder returns null both for a file that cannot be opened
			    // and for a name that escapes the folder, so both cases end here.
			    if (doc == null) {
			    	JusticiaLogger.error(this.getClass(),"No existeix el document: " + docName);
			    	throw new JusticiaBusinessException("No existeix el document: " + docName);
			    }
			    
				byte[] sha1Digest = MessageDigest.getInstance("SHA1").digest(doc);
				String hashDocument = Base64.encodeBase64String(sha1Digest);
				if (hashDocuments == null) {
					hashDocuments = hashDocument;
				}else {
					hashDocuments = hashDocuments.concat(";").concat(hashDocument);
				}
			}
			// The original name list is sent alongside the hash list, so names and hashes stay
			// paired by position.
			status=validDAO.startSignProcess(token, docsName, hashDocuments, signature_mode, hash_algorithm, nif, redirectUrl);
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), e.getMessage());
			return "KO";
		}
		JusticiaLogger.error(this.getClass(), "<- Start ");
		return status;
	}

	@Override
	public String[] getSignature(String nomDocument, String token) throws JusticiaBusinessException {
		// The array is read by position: index 0 holds a status, index 1 the signature or message,
		// and index 2 the result type, which selects the branch below.
		String [] signResult = validDAO.getSignature(token);
		JusticiaLogger.info(this.getClass(), ">> type result " + signResult[2]);
		
		String [] docsNameArray = nomDocument.split(";");
		boolean isPrimer = true;
		byte[] resposta = null;
		Map<String, byte[]> arxiuZIP = null; 
		// The encoded signature is captured before the loop, so in the XML and CMS branch every
		// document gets the same decoded bytes and index 1 ends up holding only the last saved
		// path.
		String hashSignatBase64 = signResult[1];
		for (String docName:docsNameArray) {
			JusticiaLogger.info(this.getClass(), ">> docName " + docName);
			if (("XML").equals(signResult[2]) || ("CMS").equals(signResult[2])) {
				JusticiaLogger.info(this.getClass(), "hashSignatBase64: " + Base64.isBase64(hashSignatBase64));
				byte[] hashSignat = Base64.decodeBase64(hashSignatBase64);
				System.out.println("hashSignat: " + Base64.isBase64(hashSignat));
				// Bytes that still look like Base64 after one decode are decoded again, so a
				// signature encoded twice is unwrapped.
				if (Base64.isBase64(hashSignat)) {
					hashSignat = Base64.decodeBase64(hashSignat);
					JusticiaLogger.info(this.getClass(), "Ara hashSignat??: " + Base64.isBase64(hashSignat));
				}
	            // String.replace changes every "pdf" in the name, not only the extension; for
	            // example "pdf1.pdf" becomes "signatura_xml1.xml".
	            signResult[1] = desaDocumenSharedFolder(hashSignat, "signatura_" + docName.replace("pdf", "xml"));
			}else if (("ZIP").equals(signResult[2])) {
				try {
					// The ZIP is decoded, unpacked and saved as the token plus ".zip" only for the
					// first document; later documents reuse the map.
					if (arxiuZIP == null) {
						resposta = Base64.decodeBase64(signResult[1].getBytes("ISO-8859-1"));
						arxiuZIP = this.obteContingutDeZipBytes(resposta);
						this.desaDocumenSharedFolder(resposta, token + ".zip");
					}
					// Each entry is looked up as the full document name plus ".xml", for example
					// "a.pdf.xml"; a missing entry gives null bytes, the save fails and the catch
					// turns it into a JusticiaBusinessException.
					byte[] hashSignat = arxiuZIP.get(docName.concat(".xml"));
					// Saved paths are joined with ";" in document order, replacing the ZIP text in
					// index 1.
					if (isPrimer) {
						signResult[1] = this.desaDocumenSharedFolder(hashSignat, "signatura_" + docName.replace("pdf", "xml"));
						isPrimer = false;
					}else {
						signResult[1] = signResult[1] + ";" + this.desaDocumenSharedFolder(hashSignat, "signatura_" + docName.replace("pdf", "xml"));
					}
				}catch (Exception e) {
					JusticiaLogger.error(this.getClass(), "Error al extreure les dades del ZIP:" + e.getMessage());
					//re-llançar excepció
					throw new JusticiaBusinessException();
				}
			}else if (("KO").equals(signResult[0]) && !signResult[1].isEmpty()) {
	            JusticiaLogger.error(this.getClass(), signResult[1]);
	        } else {
	        	JusticiaLogger.error(this.getClass(), "Tipus no esperat: " + signResult[2]);
	        }
		}
		return signResult;
	}
	
	@Override
	public byte[] obtenirDocumentSharedFolder(String nomFitxer) {
		/* Obtenim path shared_folder_in de BBDD i recuperem document. */
		Parametres pathShared = justiciaDAO.obtenir(Parametres.class, "shared_folder_in");
		File file = new File(pathShared.getValor() + nomFitxer);
		FileInputStream fis = null;
		byte[] buff = null;
		// Failures are logged and swallowed: a refused name or a file that cannot be opened leaves
		// buff null.
		try {
			if (!esDinsCarpeta(pathShared.getValor(), nomFitxer)) {
				throw new IOException("El fitxer no és dins la carpeta compartida: " + nomFitxer);
			}
			fis = new FileInputStream(file);
			buff = new byte[(int) file.length()];
			fis.read(buff);
		} catch (IOException e) {
			JusticiaLogger.error(this.getClass(),e.getMessage());
		} finally {
			Canigo32FileUtils.tancaInputStream(this.getClass(), fis);
		}
		return buff;
	}
	
	@Override
	public String desaDocumenSharedFolder(byte[] fileBytes, String nombreArchivoDestino) throws JusticiaBusinessException {
		Parametres pathShared = justiciaDAO.obtenir(Parametres.class, "shared_folder_out");
		OutputStream out = null;
		try {
			// A refused name, missing bytes or a failed write is a business error; the path is
			// returned only once the file is written.
			if (!esDinsCarpeta(pathShared.getValor(), nombreArchivoDestino)) {
				throw new IOException("El fitxer no és dins la carpeta compartida: " + nombreArchivoDestino);
			}
			// FileOutputStream replaces any existing file of that name, so saving a signature
			// again for a document overwrites the earlier one.
			out = new FileOutputStream(pathShared.getValor() + nombreArchivoDestino);
			out.write(fileBytes);
			out.close();
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), e.getMessage());
			throw new JusticiaBusinessException("Problemes intentant desar el document:" + pathShared.getValor() + nombreArchivoDestino);
		} finally {
			Canigo32FileUtils.tancaOutputStream(this.getClass(), out);
		}
		return pathShared.getValor() + nombreArchivoDestino;
	}
	
	private boolean esDinsCarpeta(String base, String nomFitxer) throws IOException {
		// The folder is the parent of base plus a dummy "x", so a trailing separator in base
		// decides it; for example base "/data/in/" gives "/data/in", and name "../etc/p" resolves
		// to "/data/etc/p", which fails the prefix test.
		String carpeta = new File(base + "x").getAbsoluteFile().getParentFile().getCanonicalPath();
		// The added separator stops a sibling such as "/data/input" from passing as inside
		// "/data/in".
		if (!carpeta.endsWith(File.separator)) {
			carpeta = carpeta + File.separator;
		}
		String desti = new File(base + nomFitxer).getCanonicalPath();
		return desti.startsWith(carpeta);
	}
	
	/**
	 * A null stream gives null; otherwise bytes are copied in 1024-byte chunks until read returns
	 * zero or -1.
	 */
	public static byte[] streamToByteArray(InputStream stream) throws IOException {
		if (stream == null) {
			return null;
		}
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int c = 0;
		while ((c = stream.read(buffer)) > 0) {
			byteArray.write(buffer, 0, c);
		}
		byteArray.flush();
		return byteArray.toByteArray();
	}
	
	/**
	 * Maps each entry name to its full bytes; one buffer is reused across entries, a repeated name
	 * keeps only the last entry's bytes, and directory entries map to empty arrays.
	 */
	public Map<String, byte[]> obteContingutDeZipBytes(byte[] zipBytes) throws IOException {
		byte[] buffer = new byte[4096];
		Map<String, byte[]> files = new HashMap<String, byte[]>();
	    
		InputStream is = null;
		ZipInputStream zipStream = null;
	    try {
	    	is = new ByteArrayInputStream(zipBytes);
			zipStream = new ZipInputStream(is);
			ZipEntry entry;
			
			while ((entry = zipStream.getNextEntry()) != null) {
				ByteArrayOutputStream output = null;
				
				try {
					output = new ByteArrayOutputStream();
					// On a ZipInputStream, read returns -1 at the end of the current entry, not of
					// the whole archive, so this inner loop stops once per entry.
					int bytesRead = zipStream.read(buffer);
					while (bytesRead != -1) {
						output.write(buffer, 0, bytesRead);
						bytesRead = zipStream.read(buffer);
					}
					
					files.put(entry.getName(), output.toByteArray());
					JusticiaLogger.debug(this.getClass(), "Zip entry:" + entry.getName());
				} finally {
					if (output != null) {
						output.close();
					}
				}
			}
	     } finally {
    		// Closing in finally releases both streams even when a corrupt archive throws partway
    		// through.
    		if (zipStream != null) {
    			zipStream.close();
	    	}
	    	if (is != null) {
	    		is.close();
	    	}
	    }
		return files;
	}
}
