package standin;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

import org.apache.xmlbeans.XmlObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import net.gencat.pica.csv.schemes.csvpicaRequest.PeticioVerificacioEPDocument;
import net.gencat.pica.csv.schemes.csvpicaResponse.RespostaVerificacioEPDocument;
import net.gencat.pica.psis.schemes.signaturaSSCPICARequest.SignaturaSSCPICARequestDocument;
import net.gencat.pica.psis.schemes.signaturaSSCPICAResponse.SignaturaSSCPICAResponseDocument;
import net.gencat.scsp.esquemes.digitalitzacio.PeticioDigitalitzacioSeguraDocument;
import net.gencat.scsp.esquemes.digitalitzacio.RespostaDigitalitzacioSeguraDocument;
import net.gencat.scsp.esquemes.ecopia.DocumentOrigen;
import net.gencat.scsp.esquemes.ecopia.PeticioECopiaAutenticaDocument;
import net.gencat.scsp.esquemes.ecopia.RespostaECopiaAutenticaDocument;
import net.gencat.scsp.esquemes.picaError.PICAErrorDocument.PICAError;
import org.w3.www._2000._09.xmldsig.SignatureDocument;
import schema.core._0._1.dss.tc.names.oasis.SignatureObjectType;

/**
 * Stand-in of the signature services behind the PICA dispatcher, and of the server of their
 * documents. ECOPIA_COPIA_AUTENTICA and DIGITALITZACIO_COMPULSA read the files the request names
 * from the pickup folder of the SFTP stand-in and check their CRC32 checksums; the authentic copy
 * keeps the document under a new CSV code, the digitisation answers the URL where it is served.
 * CONSULTA_CSV_VERIFICACIO_EP answers the URL of the document kept under a CSV code.
 * PSIS_SIGNATURA_CENTRALITZADA_SSC signs the SHA-1 hash it is sent with the stand-ins' key.
 * A missing file, a wrong checksum or an unknown code is answered with a PICAError. The kept
 * documents are served over HTTP at urlDocuments + code.
 */
final class SignaturaStandIn implements HttpHandler {

	private final Path recollida;

	private final String urlDocuments;

	private final Map<String, byte[]> documents = new ConcurrentHashMap<String, byte[]>();

	/** recollida: the SFTP folder the files are uploaded to; urlDocuments: where this serves them. */
	SignaturaStandIn(Path recollida, String urlDocuments) {
		this.recollida = recollida;
		this.urlDocuments = urlDocuments;
	}

	void afegeix(PICAStandIn pica) {
		pica.modalitat("ECOPIA_COPIA_AUTENTICA", d -> copia((PeticioECopiaAutenticaDocument) d))
				.modalitat("DIGITALITZACIO_COMPULSA", d -> digitalitza((PeticioDigitalitzacioSeguraDocument) d))
				.modalitat("CONSULTA_CSV_VERIFICACIO_EP", d -> consulta((PeticioVerificacioEPDocument) d))
				.modalitat("PSIS_SIGNATURA_CENTRALITZADA_SSC", d -> signa((SignaturaSSCPICARequestDocument) d));
	}

	/** A file of the pickup folder whose CRC32 is the one given. */
	private byte[] fitxer(String nom, String checksum) throws IOException {
		Path cami = recollida.resolve(nom).normalize();
		if (!cami.startsWith(recollida) || !Files.isRegularFile(cami)) {
			throw new IOException("No s'ha trobat el fitxer " + nom);
		}
		byte[] contingut = Files.readAllBytes(cami);
		CRC32 crc = new CRC32();
		crc.update(contingut);
		if (!String.valueOf(crc.getValue()).equals(checksum)) {
			throw new IOException("El checksum del fitxer " + nom + " no és correcte");
		}
		return contingut;
	}

	private static void error(PICAError error, String codi, Exception e) {
		error.setCodiError(codi);
		error.setDescripcio(e.getMessage());
		error.setCausa(e.getClass().getSimpleName());
	}

	private String guarda(byte[] document) {
		String codi = UUID.randomUUID().toString().replace("-", "").toUpperCase();
		documents.put(codi, document);
		return codi;
	}

	private XmlObject copia(PeticioECopiaAutenticaDocument in) {
		DocumentOrigen doc = in.getPeticioECopiaAutentica().getPeticioECopiaAutenticaSinc().getSolicitud().getDocOrigen();
		RespostaECopiaAutenticaDocument out = RespostaECopiaAutenticaDocument.Factory.newInstance();
		try {
			byte[] document = fitxer(doc.getRutaFitxerOrigen(), doc.getCheckSumFitxerOrigen());
			if (doc.getRutaFitxerSignat() != null) {
				fitxer(doc.getRutaFitxerSignat(), doc.getCheckSumFitxerSignat());
			}
			out.addNewRespostaECopiaAutentica().addNewRespostaSincECopia().addNewSolicitud().setCsv(guarda(document));
		} catch (IOException e) {
			error(out.addNewRespostaECopiaAutentica().addNewPICAError(), "0502", e);
		}
		return out;
	}

	private XmlObject digitalitza(PeticioDigitalitzacioSeguraDocument in) {
		net.gencat.scsp.esquemes.digitalitzacio.DocumentOrigen doc = in.getPeticioDigitalitzacioSegura().getSolicitud().getDocOrigen();
		RespostaDigitalitzacioSeguraDocument out = RespostaDigitalitzacioSeguraDocument.Factory.newInstance();
		try {
			String codi = guarda(fitxer(doc.getRutaFitxerOrigen(), doc.getCheckSumFitxerOrigen()));
			out.addNewRespostaDigitalitzacioSegura().addNewResultatDigitalitzacioSegura().addNewSolicitud().setUrl(urlDocuments + codi);
		} catch (IOException e) {
			error(out.addNewRespostaDigitalitzacioSegura().addNewPICAError(), "0502", e);
		}
		return out;
	}

	private XmlObject consulta(PeticioVerificacioEPDocument in) {
		String csv = in.getPeticioVerificacioEP().getCsv();
		RespostaVerificacioEPDocument out = RespostaVerificacioEPDocument.Factory.newInstance();
		if (documents.containsKey(csv)) {
			out.addNewRespostaVerificacioEP().setUrl(urlDocuments + csv);
		} else {
			error(out.addNewRespostaVerificacioEP().addNewPICAError(), "0404", new IllegalArgumentException("CSV desconegut: " + csv));
		}
		return out;
	}

	/** The answer: a signature object holding the ds:Signature of the hash, Base64-encoded. */
	private XmlObject signa(SignaturaSSCPICARequestDocument in) throws Exception {
		SignatureObjectType objecte = SignatureObjectType.Factory.newInstance();
		objecte.setSignature(SignatureDocument.Factory.parse(
				Signador.signaturaXml("document", in.getSignaturaSSCPICARequest().getHashDocument())).getSignature());
		SignaturaSSCPICAResponseDocument out = SignaturaSSCPICAResponseDocument.Factory.newInstance();
		out.addNewSignaturaSSCPICAResponse().setDocumentSignat(java.util.Base64.getEncoder().encode(objecte.xmlText().getBytes("UTF-8")));
		return out;
	}

	/** Serves a kept document. */
	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] document = documents.get(path.substring(path.lastIndexOf('/') + 1));
			if (document == null) {
				SoapStandIn.envia(ex, 404, "text/plain", "No trobat".getBytes("UTF-8"));
			} else {
				SoapStandIn.envia(ex, 200, "application/octet-stream", document);
			}
		} finally {
			ex.close();
		}
	}
}
