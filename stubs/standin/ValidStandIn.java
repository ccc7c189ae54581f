package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import cat.gencat.justicia.epsig.dao.impl.ValidDAOImpl;

/**
 * Stand-in of the signing service, a sign-in service that is not rebuilt here. login issues a
 * token for the right user and password; start keeps the token's document names and hashes;
 * signature answers OK with signatures it computes over those hashes: for one document an XML
 * signature or, when signature_mode is CMS, a raw RSA one, Base64-encoded; for several, a ZIP with
 * one XML signature per document, named "document name.xml". An unknown token, or one with no
 * started process, is answered KO with a message.
 */
public class ValidStandIn implements HttpHandler {

	private static final class Proces {
		String[] documents;
		String[] hashes;
		String mode;
	}

	private final String usuari;

	private final String password;

	private final Map<String, Proces> sessions = new ConcurrentHashMap<String, Proces>();

	public ValidStandIn(String usuari, String password) {
		this.usuari = usuari;
		this.password = password;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try {
			Map<String, String> in = ValidDAOImpl.llegeixFormulari(IOUtils.toString(ex.getRequestBody(), StandardCharsets.UTF_8));
			String operacio = ex.getRequestURI().getPath().substring(ex.getRequestURI().getPath().lastIndexOf('/') + 1);
			Map<String, String> out = new LinkedHashMap<String, String>();
			try {
				respon(operacio, in, out);
			} catch (Exception e) {
				out.put("status", "KO");
				out.put("signResult", String.valueOf(e.getMessage()));
			}
			SoapStandIn.envia(ex, 200, "application/x-www-form-urlencoded", ValidDAOImpl.formulari(out).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void respon(String operacio, Map<String, String> in, Map<String, String> out) throws Exception {
		if ("login".equals(operacio)) {
			if (!usuari.equals(in.get("usuari")) || !password.equals(in.get("password"))) {
				throw new IllegalArgumentException("Credencials incorrectes");
			}
			String token = UUID.randomUUID().toString();
			sessions.put(token, new Proces());
			out.put("status", "OK");
			out.put("token", token);
			return;
		}
		Proces proces = in.get("token") == null ? null : sessions.get(in.get("token"));
		if (proces == null) {
			throw new IllegalArgumentException("Testimoni desconegut");
		}
		if ("start".equals(operacio)) {
			proces.documents = in.get("docsName").split(";");
			proces.hashes = in.get("hashDocuments").split(";");
			proces.mode = in.get("signature_mode");
			out.put("status", "OK");
		} else if ("signature".equals(operacio)) {
			if (proces.documents == null) {
				throw new IllegalArgumentException("No hi ha cap procés de signatura iniciat");
			}
			out.put("status", "OK");
			if (proces.documents.length > 1) {
				out.put("signResult", Base64.getEncoder().encodeToString(zip(proces)));
				out.put("type", "ZIP");
			} else if ("CMS".equals(proces.mode)) {
				out.put("signResult", Base64.getEncoder().encodeToString(Signador.signaturaCms(Base64.getDecoder().decode(proces.hashes[0]))));
				out.put("type", "CMS");
			} else {
				out.put("signResult", Base64.getEncoder().encodeToString(xml(proces, 0)));
				out.put("type", "XML");
			}
		} else {
			throw new IllegalArgumentException("Operació desconeguda: " + operacio);
		}
	}

	private static byte[] xml(Proces proces, int i) throws Exception {
		return Signador.signaturaXml(proces.documents[i], Base64.getDecoder().decode(proces.hashes[i])).getBytes(StandardCharsets.UTF_8);
	}

	private static byte[] zip(Proces proces) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (int i = 0; i < proces.documents.length; i++) {
				zip.putNextEntry(new ZipEntry(proces.documents[i] + ".xml"));
				zip.write(xml(proces, i));
				zip.closeEntry();
			}
		}
		return bytes.toByteArray();
	}
}
