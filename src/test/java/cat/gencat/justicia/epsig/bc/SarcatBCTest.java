/*
 * Tests the public register component end to end: recording an entry and an exit, reading them
 * back, looking up master-table codes and reporting register errors. Each register call is
 * expected to leave one row in the live log and one in the history. The logged request must carry
 * the register user name and must never contain the password. The password test edits PARAMETRES
 * and restores it in a finally block so that later tests are unaffected.
 */
package cat.gencat.justicia.epsig.bc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import cat.gencat.justicia.epsig.model.xmlbeans.PeticioAltaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornAltaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornConsultaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornTaulaMestre;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

public class SarcatBCTest extends ContextTest {

	private static SarcatBC sarcat() {
		return context.getBean(SarcatBC.class);
	}

	/**
	 * tipus chooses entry (1) or exit (2). It also goes into the subject and description, so the
	 * two records can be told apart when read back.
	 */
	private static PeticioAltaAssentament peticio(int tipus, int tipusTramesa) {
		PeticioAltaAssentament p = PeticioAltaAssentament.Factory.newInstance();
		p.setTipusAssentament(tipus);
		p.setAnyPK(2024);
		p.setCodiURPK("0801");
		p.setDataPresentacio(new GregorianCalendar(2024, 2, 5, 10, 30));
		p.setAssumpte("Recurs " + tipus);
		p.setIdTipusTramesa(tipusTramesa);
		p.setNom("Maria");
		p.setCognom1("Puig");
		p.setCognom2("Soler");
		p.setDescripcio("Escrit " + tipus);
		p.setIdCentreProcedencia("0802");
		p.setIdCentreDestInterna("0801");
		p.setIdCentreDestinacio("1701");
		return p;
	}

	/**
	 * Reads a record back using the keys its insert returned and lists the fields in a fixed
	 * order, so a single assertEquals checks them all.
	 */
	private static List<Object> consulta(int tipus, RetornAltaAssentament alta) throws JusticiaBusinessException {
		RetornConsultaAssentament r = sarcat().consultaAssentament(tipus, alta.getAnyPK(), alta.getNumPK(), alta.getCodiURPK());
		return Arrays.asList(r.getCodiResultat(), r.getAssumpte(), r.getNom(), r.getCognom1(), r.getCognom2(), r.getDescripcio(),
				r.getDataPresentacio(), r.getProcedencia(), r.getDestinacio(), r.getOrganisme());
	}

	@Test
	public void registraIConsultaUnaEntradaIUnaSortida() throws Exception {
		RetornAltaAssentament entrada = sarcat().insertaAssentament(peticio(1, 1));
		RetornAltaAssentament sortida = sarcat().insertaAssentament(peticio(2, 3));
		// Code 0 means success. GregorianCalendar months are zero-based, which is why the expected
		// text shows one month higher than the constructor argument.
		assertEquals(Arrays.asList(0, 2024L, "0801", "05/03/2024 10:30"),
				Arrays.asList(entrada.getCodiResultat(), entrada.getAnyPK(), entrada.getCodiURPK(), entrada.getDataPresentacio()));
		// A second entry gets the first entry's number plus one, so the exit recorded in between
		// does not use an entry number.
		assertEquals(entrada.getNumPK() + 1, sarcat().insertaAssentament(peticio(1, 1)).getNumPK());

		// The fields read back depend on the type. The entry (transfer type 1) shows a text as its
		// origin and the origin centre as organisme. The exit (transfer type 3) shows a text as
		// its destination and the destination centre as organisme.
		assertEquals(Arrays.asList(0, "Recurs 1", "Maria", "Puig", "Soler", "Escrit 1", "05/03/2024", "Persona física", "0801", "0802"),
				consulta(1, entrada));
		assertEquals(Arrays.asList(0, "Recurs 2", "Maria", "Puig", "Soler", "Escrit 2", "05/03/2024", "0802", "Administració", "1701"),
				consulta(2, sortida));
		// Five calls (three inserts and two lookups), each logged once in each table.
		assertEquals(5, registre("PETICIONS_PICA").size());
		assertEquals(5, registre("PETICIONS_PICA_HISTORIC").size());
		for (Map<String, Object> fila : registre("PETICIONS_PICA")) {
			String peticio = (String) fila.get("PETICIO");
			// The user name must be the whole text of an element, and the password must appear
			// nowhere in any logged request.
			assertTrue(peticio, peticio.contains(">" + parametre("USUARI_SARCAT") + "<") && !peticio.contains(parametre("PASSWORD_SARCAT")));
		}
	}

	@Test
	public void unAltaDUnAltreTipusEsRebutjaSenseEnviarRes() {
		try {
			// Type 3 is rejected before anything is sent, so nothing is logged.
			sarcat().insertaAssentament(peticio(3, 1));
			fail();
		} catch (JusticiaBusinessException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith("tipus assentament 3"));
		}
		assertTrue(registre("PETICIONS_PICA").isEmpty());
	}

	@Test
	public void consultaUnCodiDUnaTaulaMestra() throws Exception {
		RetornTaulaMestre r = sarcat().consultaTaulaMestre("UNITAT_REGISTRAL", "0801", "0801");
		assertEquals(Arrays.asList(0, "0801", "Oficina de registre de Barcelona"),
				Arrays.asList(r.getCodiResultat(), r.getCodiTaulaMestre(), r.getDescTaulaMestre()));
		// the register answers 0801 and 0802, neither of them exactly 08
		assertEquals(14, sarcat().consultaTaulaMestre("UNITAT_REGISTRAL", "08", "0801").getCodiResultat());
		// A third result, -1, is expected for this code, distinct from the 14 above.
		assertEquals(-1, sarcat().consultaTaulaMestre("UNITAT_REGISTRAL", "09", "0801").getCodiResultat());
		// History rows are ordered by dataPeticio, so row 1 is the second lookup.
		assertEquals("SARCAT_AP_LLISTA", registre("PETICIONS_PICA_HISTORIC").get(1).get("MODALITATCONSUMIDA"));
	}

	@Test
	public void unErrorDelRegistreEsRetornaAmbElSeuCodiIElSeuText() throws Exception {
		// A record that does not exist comes back as result code 2 with its text, not as an
		// exception.
		RetornConsultaAssentament r = sarcat().consultaAssentament(1, 1999, 1, "0801");
		assertEquals(Arrays.asList(2, "No existeix l'assentament"), Arrays.asList(r.getCodiResultat(), r.getResultat()));

		String password = parametre("PASSWORD_SARCAT");
		// Sets a wrong password for one insert; the finally block restores the saved value.
		jdbc.update("UPDATE PARAMETRES SET valor = ? WHERE clau = ?", "incorrecta", "PASSWORD_SARCAT");
		try {
			RetornAltaAssentament a = sarcat().insertaAssentament(peticio(1, 1));
			// Rejected credentials also come back as a code and message rather than an exception.
			assertEquals(Arrays.asList(1, "Error registrant a S@rcat: Usuari o contrasenya incorrectes"),
					Arrays.asList(a.getCodiResultat(), a.getResultat()));
		} finally {
			jdbc.update("UPDATE PARAMETRES SET valor = ? WHERE clau = ?", password, "PASSWORD_SARCAT");
		}
		// Both calls are logged even though the insert failed, and ordering by dataPeticio puts
		// the lookup first.
		for (String taula : new String[] { "PETICIONS_PICA", "PETICIONS_PICA_HISTORIC" }) {
			List<Map<String, Object>> files = registre(taula);
			assertEquals(2, files.size());
			assertTrue(files.get(0).get("MODALITATCONSUMIDA") + " " + files.get(1).get("MODALITATCONSUMIDA"),
					files.get(0).get("MODALITATCONSUMIDA").equals("SARCAT_AL_CONSULTA") && files.get(1).get("MODALITATCONSUMIDA").equals("SARCAT_AL_ALTA"));
			assertTrue((String) files.get(1).get("RESULTAT"), ((String) files.get(1).get("RESULTAT")).contains("Usuari o contrasenya incorrectes"));
		}
	}
}
