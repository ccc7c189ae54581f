/*
 * Tests document conversion through the project's Spring context. A successful conversion writes
 * the file under shared_folder_out and logs the request in both log tables. An error code from the
 * transformation service becomes a business exception and is still logged. Requests five days old
 * or older are purged from the live log when a new request is made.
 */
package cat.gencat.justicia.epsig.bc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

public class ConversorBCTest extends ContextTest {

	/**
	 * Every test uses the same template, format, scale, seal flag and a single parameter named
	 * nom, so the logged request can be checked for clau="nom".
	 */
	private String converteix(byte[] document) throws JusticiaBusinessException {
		Map<String, String> parametres = new HashMap<String, String>();
		parametres.put("nom", "Maria");
		return context.getBean(ConversorBC.class).convertir(document, "ofici", "pdf", 80f, true, parametres);
	}

	@Test
	public void convertirDesaElDocumentIRegistraLaPeticio() throws Exception {
		byte[] document = "document a convertir".getBytes(StandardCharsets.UTF_8);
		String cami = converteix(document);

		assertTrue(cami, cami.startsWith(parametre("shared_folder_out")));
		// The converted file is expected to hold exactly the input bytes.
		assertArrayEquals(document, Files.readAllBytes(Paths.get(cami)));
		for (String taula : new String[] { "PETICIONS_PICA", "PETICIONS_PICA_HISTORIC" }) {
			List<Map<String, Object>> files = registre(taula);
			assertEquals(1, files.size());
			assertEquals("STD_CONVERTIR_COMPOSAR", files.get(0).get("MODALITATCONSUMIDA"));
			assertTrue(((String) files.get(0).get("PETICIO")).contains("clau=\"nom\""));
			// The logged reply must contain the output file name, which is the part of the
			// returned path after the last '/'.
			assertTrue(((String) files.get(0).get("RESULTAT")).contains(cami.substring(cami.lastIndexOf('/') + 1)));
		}
	}

	@Test
	public void unCodiDErrorDeSTDEsUnErrorDeNegociIQuedaRegistrat() {
		try {
			// An empty document is expected to draw error code 1, which appears as the message
			// ending ":1".
			converteix(new byte[0]);
			fail();
		} catch (JusticiaBusinessException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(":1"));
		}
		List<Map<String, Object>> files = registre("PETICIONS_PICA");
		assertEquals(1, files.size());
		assertTrue(((String) files.get(0).get("RESULTAT")).contains("<codiError>1</codiError>"));
		// The history row is written even though the call failed.
		assertEquals(1, registre("PETICIONS_PICA_HISTORIC").size());
	}

	@Test
	public void esborraLesPeticionsDeFaCincDiesOMes() throws Exception {
		long dia = 24L * 60 * 60 * 1000;
		String insert = "INSERT INTO PETICIONS_PICA (idPeticioPICA, modalitatConsumida, usuari, dataPeticio) VALUES (?, 'STD_CONVERTIR_COMPOSAR', 'EPSIG', ?)";
		// One row is a minute past the five-day limit and one a minute short of it. After the
		// conversion, "recent" and the new request remain, giving 2 rows.
		jdbc.update(insert, "vella", new Timestamp(System.currentTimeMillis() - 5 * dia - 60000));
		jdbc.update(insert, "recent", new Timestamp(System.currentTimeMillis() - 5 * dia + 60000));

		converteix("document".getBytes(StandardCharsets.UTF_8));

		List<String> ids = jdbc.queryForList("SELECT idPeticioPICA FROM PETICIONS_PICA", String.class);
		assertEquals(2, ids.size());
		assertTrue(ids.contains("recent"));
	}
}
