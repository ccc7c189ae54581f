/*
 * Talks to the signature service through HTTP form posts. Each public method passes key/value
 * pairs to crida, which POSTs them URL-encoded to URL_VALID plus "/" plus the operation name and
 * decodes the form-encoded reply into a map. The public methods then take the fields they need
 * from that map, so a field missing from the reply comes back as null rather than as an error.
 * Connection and read failures surface as JusticiaSystemException.
 */
package cat.gencat.justicia.epsig.dao.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;
import cat.gencat.justicia.epsig.dao.ValidDAO;
import cat.gencat.justicia.utils.exception.JusticiaSystemException;

/**
 * Client HTTP del servei de signatura (URL_VALID): cada operació és un POST a URL_VALID/operació
 * amb els valors en un formulari, i la resposta és un formulari amb els valors de retorn.
 */
@Repository("validDAO")
public class ValidDAOImpl implements ValidDAO {

	/**
	 * Gives URL_VALID and the credentials; they are read on every call and not cached in this
	 * class.
	 */
	@Autowired
	protected PropertiesConfiguration propertiesConfiguration;

	@Override
	public String login() {
		// If the reply has no token field, this returns null.
		return crida("login", "usuari", propertiesConfiguration.getProperty("USUARI_VALID"), "password",
				propertiesConfiguration.getProperty("PASSWORD_VALID")).get("token");
	}

	@Override
	public String startSignProcess(String token, String docsName, String hashDocuments, String signature_mode, String hash_algorithm,
			String nif, String redirectUrl) {
		// formulari drops null arguments, so optional values such as redirectUrl are left out of
		// the form rather than sent empty.
		return crida("start", "token", token, "docsName", docsName, "hashDocuments", hashDocuments, "signature_mode", signature_mode,
				"hash_algorithm", hash_algorithm, "nif", nif, "redirectUrl", redirectUrl).get("status");
	}

	@Override
	public String[] getSignature(String token) {
		// The array order (status, signResult, type) is the contract declared on ValidDAO.
		Map<String, String> resposta = crida("signature", "token", token);
		return new String[] { resposta.get("status"), resposta.get("signResult"), resposta.get("type") };
	}

	/**
	 * clauValor alternates keys and values. For example, ("token", "t1") gives {token=t1}. An odd
	 * length throws ArrayIndexOutOfBoundsException at the last key. LinkedHashMap keeps the
	 * argument order in the encoded body.
	 */
	private Map<String, String> crida(String operacio, String... clauValor) {
		Map<String, String> valors = new LinkedHashMap<String, String>();
		for (int i = 0; i < clauValor.length; i += 2) {
			valors.put(clauValor[i], clauValor[i + 1]);
		}
		try {
			HttpURLConnection con = (HttpURLConnection) new URL(propertiesConfiguration.getProperty("URL_VALID") + "/" + operacio)
					.openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// The body must be written and closed before getInputStream, which sends it and waits
			// for the reply.
			try (OutputStream out = con.getOutputStream()) {
				out.write(formulari(valors).getBytes(StandardCharsets.UTF_8));
			}
			// An error HTTP status makes getInputStream throw IOException, which is wrapped below.
			try (InputStream in = con.getInputStream()) {
				return llegeixFormulari(IOUtils.toString(in, StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new JusticiaSystemException("Error al connectar amb el servei de signatura: " + e.getMessage(), e);
		}
	}

	/** Codifica els valors no nuls com a formulari (application/x-www-form-urlencoded). */
	public static String formulari(Map<String, String> valors) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : valors.entrySet()) {
			if (e.getValue() != null) {
				// The separator is added only once something has been written, so skipped nulls
				// leave no leading or doubled "&". For example, {a="x y", b=null, c="1"} gives
				// "a=x+y&c=1".
				sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}

	public static Map<String, String> llegeixFormulari(String text) throws UnsupportedEncodingException {
		Map<String, String> valors = new LinkedHashMap<String, String>();
		// An empty text splits into one empty piece, which is skipped, so the result is an empty
		// map. A pair with no "=" or an empty key is skipped, "k=" gives an empty value, and a
		// repeated key keeps its last value.
		for (String parell : text.split("&")) {
			int igual = parell.indexOf('=');
			if (igual > 0) {
				valors.put(URLDecoder.decode(parell.substring(0, igual), "UTF-8"), URLDecoder.decode(parell.substring(igual + 1), "UTF-8"));
			}
		}
		return valors;
	}
}
