/*
 * Checks that CertificateAttributes lists each attribute URN once and that initAttrsHM labels
 * exactly those URNs.
 */
package cat.gencat.justicia.epsig.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class CertificateAttributesTest {

	@Test
	public void totsElsAtributsTenenEtiqueta() {
		List<String> atributs = CertificateAttributes.getAllAttributes();
		HashMap<String, String> etiquetes = CertificateAttributes.initAttrsHM();
		// A duplicate URN would make the set smaller than the list.
		assertEquals(atributs.size(), new HashSet<String>(atributs).size());
		for (String urn : atributs) {
			assertNotNull(urn, etiquetes.get(urn));
		}
		// Every URN has a label and the sizes match, so no label key is extra.
		assertEquals(etiquetes.size(), atributs.size());
	}
}
