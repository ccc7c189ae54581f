package cat.gencat.justicia.epsig.bc;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.StandIns;

/**
 * Base of the component tests: the stand-ins in-process, the project's Spring configuration and
 * empty request log tables before each test.
 */
public abstract class ContextTest {

	protected static ClassPathXmlApplicationContext context;

	protected static JdbcTemplate jdbc;

	@BeforeClass
	public static void arrenca() throws Exception {
		// Started before the Spring context is built.
		StandIns.startAll();
		context = new ClassPathXmlApplicationContext("applicationContext.xml");
		jdbc = new JdbcTemplate(context.getBean(DataSource.class));
	}

	@AfterClass
	public static void atura() {
		context.close();
	}

	@Before
	public void buidaRegistre() {
		// Both log tables are emptied, so each test counts only its own requests.
		jdbc.update("DELETE FROM PETICIONS_PICA");
		jdbc.update("DELETE FROM PETICIONS_PICA_HISTORIC");
	}

	protected static String parametre(String clau) {
		// Throws if the key is not in PARAMETRES.
		return jdbc.queryForObject("SELECT valor FROM PARAMETRES WHERE clau = ?", String.class, clau);
	}

	/** The rows of a log table, oldest first; the request and answer as text. */
	protected static List<Map<String, Object>> registre(String taula) {
		// Sorted by dataPeticio, so index 0 is the earlier request.
		List<Map<String, Object>> files = jdbc.queryForList("SELECT * FROM " + taula + " ORDER BY dataPeticio");
		for (Map<String, Object> fila : files) {
			for (String camp : new String[] { "PETICIO", "RESULTAT" }) {
				byte[] valor = (byte[]) fila.get(camp);
				// Decoded with the platform charset, which is enough for the contains checks.
				fila.put(camp, valor == null ? null : new String(valor));
			}
		}
		return files;
	}
}
