/*
 * Tests the ValidBC signing flow. init gives a token, and start sends ';'-separated document names
 * from shared_folder_in, returning "OK" or "KO". getSignature then returns a status, the saved
 * path or paths and the answer type. Signatures are saved in shared_folder_out as
 * signatura_<name>.xml and must carry each document's SHA-1 as their DigestValue.
 */
package cat.gencat.justicia.epsig.bc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;

import org.junit.Test;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

public class ValidBCTest extends ContextTest {

	private static ValidBC valid() {
		return context.getBean(ValidBC.class);
	}

	/** Puts the document in shared_folder_in and returns the Base64 of its SHA-1 hash. */
	private static String posa(String nom) throws Exception {
		// The content includes the name, so each document has its own hash.
		byte[] document = ("contingut de " + nom).getBytes(StandardCharsets.UTF_8);
		Files.write(Paths.get(parametre("shared_folder_in") + nom), document);
		return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(document));
	}

	private static String llegeix(String cami) throws Exception {
		return new String(Files.readAllBytes(Paths.get(cami)), StandardCharsets.UTF_8);
	}

	@Test
	public void signaUnDocumentAmbSignaturaXml() throws Exception {
		String hash = posa("a.pdf");
		posa("b.pdf");
		String token = valid().init();
		assertEquals("OK", valid().start(token, "a.pdf", "XML", "SHA1", "12345678Z", "http://localhost/retorn"));

		String[] signatura = valid().getSignature("a.pdf", token);
		assertEquals("XML", signatura[2]);
		// Element 1 is the path of the saved signature, and element 2 is its type.
		assertEquals(parametre("shared_folder_out") + "signatura_a.xml", signatura[1]);
		assertTrue(llegeix(signatura[1]).contains("<ds:DigestValue>" + hash + "</ds:DigestValue>"));

		// an XML answer is saved for each name given
		signatura = valid().getSignature("a.pdf;b.pdf", token);
		// Only a.pdf was signed, so b's file copies a's answer and element 1 names only the last
		// file written.
		assertEquals(parametre("shared_folder_out") + "signatura_b.xml", signatura[1]);
		assertEquals(llegeix(parametre("shared_folder_out") + "signatura_a.xml"), llegeix(signatura[1]));
	}

	@Test
	public void signaDosDocumentsAmbRespostaZip() throws Exception {
		String hashC = posa("c.pdf");
		String hashD = posa("d.pdf");
		String token = valid().init();
		assertEquals("OK", valid().start(token, "c.pdf;d.pdf", "XML", "SHA1", "12345678Z", "http://localhost/retorn"));

		String[] signatura = valid().getSignature("c.pdf;d.pdf", token);
		String sortida = parametre("shared_folder_out");
		assertEquals("ZIP", signatura[2]);
		// With two signed documents the type becomes ZIP, element 1 joins both paths with ';' in
		// request order, and a ZIP named after the token is written.
		assertEquals(sortida + "signatura_c.xml;" + sortida + "signatura_d.xml", signatura[1]);
		assertTrue(llegeix(sortida + "signatura_c.xml").contains(hashC));
		assertTrue(llegeix(sortida + "signatura_d.xml").contains(hashD));
		assertTrue(new File(sortida + token + ".zip").isFile());
		// the ZIP holds no signature of f.pdf
		try {
			valid().getSignature("c.pdf;f.pdf", token);
			fail();
		} catch (JusticiaBusinessException e) {
		}
	}

	@Test
	public void unDocumentQueNoHiEsNoEsEnvia() throws Exception {
		posa("e.pdf");
		String token = valid().init();
		// One absent file makes the whole start fail, and the later status is KO too.
		assertEquals("KO", valid().start(token, "e.pdf;no-hi-es.pdf", "XML", "SHA1", "12345678Z", "http://localhost/retorn"));
		assertEquals("KO", valid().getSignature("e.pdf", token)[0]);
	}

	@Test
	public void refusaNomsForaDeLaCarpeta() throws Exception {
		// A file one level above the input folder, used to check that outside names are not
		// reached.
		File fora = new File(parametre("shared_folder_in") + "../fora.txt");
		Files.write(fora.toPath(), new byte[] { 1 });
		try {
			// Unlike SignaturaBC, an outside name here reads as null rather than throwing.
			assertNull(valid().obtenirDocumentSharedFolder("../fora.txt"));
			assertArrayEquals(new byte[] { 1 }, Files.readAllBytes(fora.toPath()));
			try {
				valid().desaDocumenSharedFolder(new byte[] { 2 }, "../../fora.txt");
				fail();
			} catch (JusticiaBusinessException e) {
			}
			assertFalse(new File(parametre("shared_folder_out") + "../../fora.txt").exists());
		} finally {
			// Deleted in finally so the outside file never outlives the test.
			fora.delete();
		}
	}
}
