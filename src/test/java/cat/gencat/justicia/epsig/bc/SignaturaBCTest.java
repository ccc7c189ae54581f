/*
 * Tests the SignaturaBC bean taken from the shared test context. The tests cover authentic copy
 * with CSV lookup, secure digitization, seal signing with later validation, and reading and
 * writing the shared folders. Besides what each call returns, the tests check the modalities
 * logged in PETICIONS_PICA, in call order. One test rewrites a PARAMETRES row and must put it back
 * so the other tests still reach the verifier.
 */
package cat.gencat.justicia.epsig.bc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import schema.core._0._1.dss.tc.names.oasis.VerifyResponseDocument;

public class SignaturaBCTest extends ContextTest {

	private static SignaturaBC signatura() {
		return context.getBean(SignaturaBC.class);
	}

	private static byte[] bytes(String text) {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	/** The modalities of the log rows, oldest first, the same in the historic table. */
	private static List<String> registrat() {
		List<String> modalitats = jdbc.queryForList("SELECT modalitatConsumida FROM PETICIONS_PICA ORDER BY dataPeticio", String.class);
		assertEquals(modalitats,
				jdbc.queryForList("SELECT modalitatConsumida FROM PETICIONS_PICA_HISTORIC ORDER BY dataPeticio", String.class));
		return modalitats;
	}

	private static String resultat(byte[] resposta) throws Exception {
		// Returns the full ResultMajor URI of the verify answer; callers check only its ending,
		// such as ":Success".
		return VerifyResponseDocument.Factory.parse(new String(resposta, StandardCharsets.UTF_8)).getVerifyResponse().getResult().getResultMajor();
	}

	@Test
	public void copiaAutenticaIConsultaDelCsv() throws Exception {
		byte[] document = bytes("document original");
		String csv = signatura().copiaAutentica("original.pdf", document, bytes("<signatura/>"));
		String url = signatura().consultaCSV(csv);
		assertArrayEquals(document, signatura().descargar(url));
		try {
			signatura().consultaCSV("DESCONEGUT");
			fail();
		} catch (JusticiaBusinessException e) {
			// A failed lookup reports the unknown CSV in its message.
			assertTrue(e.getMessage(), e.getMessage().contains("DESCONEGUT"));
		}
		// The failed lookup of DESCONEGUT still logs a CONSULTA_CSV row, while descargar logs
		// none.
		assertEquals(Arrays.asList("ECOPIA_COPIA_AUTENTICA", "CONSULTA_CSV", "CONSULTA_CSV"), registrat());
		// The fixed name "urlDummy" yields a PDF; ISO_8859_1 maps each byte to one char, so the
		// binary header can be read as text.
		assertTrue(new String(signatura().descargar("urlDummy"), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
	}

	@Test
	public void digitalitzacioSegura() throws Exception {
		byte[] document = bytes("document escanejat");
		String url = signatura().digitalitzacioDoc("escanejat.pdf", document, "12345678Z", "Joan", "Garcia");
		assertArrayEquals(document, signatura().descargar(url));
		assertEquals(Arrays.asList("DIGITALITZACIO_COMPULSA"), registrat());
	}

	@Test
	public void signaturaAmbSegellIValidacio() throws Exception {
		byte[] document = bytes("document a signar");
		byte[] signat = signatura().signaSegell("SEGELL_EPSIG", document);
		MessageDigest sha1 = MessageDigest.getInstance("SHA-1");

		// The hash of the signed document verifies; the hash of any other document gives
		// RequesterError, and both calls log VALIDAR_PSIS.
		assertTrue(resultat(signatura().validaSignatura(signat, sha1.digest(document))).endsWith(":Success"));
		assertTrue(resultat(signatura().validaSignatura(signat, sha1.digest(bytes("un altre document")))).endsWith(":RequesterError"));
		assertEquals(Arrays.asList("PSIS_SIGNATURA_CENTRALITZADA_SSC", "VALIDAR_PSIS", "VALIDAR_PSIS"), registrat());
	}

	@Test
	public void ambElValidadorMockNoEsValida() throws Exception {
		byte[] signat = signatura().signaSegell("SEGELL_EPSIG", bytes("document"));
		// With the verifier URL set to 'MOCK', validation returns an empty fragment and logs no
		// VALIDAR_PSIS row.
		jdbc.update("UPDATE PARAMETRES SET valor = 'MOCK' WHERE clau = 'URL_OSB_PSIS'");
		try {
			// new byte[20] only matches the length of a SHA-1 hash.
			assertEquals("<xml-fragment/>", new String(signatura().validaSignatura(signat, new byte[20]), StandardCharsets.UTF_8));
		} finally {
			// Restored in finally so that a failed assertion does not leave 'MOCK' for later
			// tests.
			jdbc.update("UPDATE PARAMETRES SET valor = ? WHERE clau = 'URL_OSB_PSIS'", "http://127.0.0.1:18083/PSIS");
		}
		assertEquals(Arrays.asList("PSIS_SIGNATURA_CENTRALITZADA_SSC"), registrat());
	}

	@Test
	public void documentsDeLesCarpetesCompartides() throws Exception {
		byte[] document = bytes("document de la carpeta");
		Files.write(Paths.get(parametre("shared_folder_in") + "carpeta.txt"), document);
		assertArrayEquals(document, signatura().obtenirDocumentSharedFolder("carpeta.txt"));
		// obtenirHashDocument returns the raw SHA-1 bytes, not an encoded string.
		assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(document), signatura().obtenirHashDocument("carpeta.txt"));
		String desat = signatura().desaDocumenSharedFolder(document, "desat.txt");
		assertArrayEquals(document, Files.readAllBytes(Paths.get(desat)));
		// Names that climb out of the folder must be refused by both read and write, with the name
		// in the message.
		for (String nom : new String[] { "../fora.txt", "../../fora.txt" }) {
			try {
				signatura().obtenirDocumentSharedFolder(nom);
				fail(nom);
			} catch (JusticiaBusinessException e) {
				assertTrue(e.getMessage().contains(nom));
			}
			try {
				signatura().desaDocumenSharedFolder(document, nom);
				fail(nom);
			} catch (JusticiaBusinessException e) {
				assertTrue(e.getMessage().contains(nom));
			}
		}
	}
}
