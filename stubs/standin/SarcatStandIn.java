package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.apache.xmlbeans.XmlObject;

import net.gencat.scsp.esquemes.peticion.alta.DadesAssentament;
import net.gencat.scsp.esquemes.peticion.alta.SarcatAlAltaRequestDocument;
import net.gencat.scsp.esquemes.peticion.alta.SarcatAlAltaRequestDocument.SarcatAlAltaRequest;
import net.gencat.scsp.esquemes.peticion.alta.SarcatAlAltaResponseDocument;
import net.gencat.scsp.esquemes.peticion.alta.SarcatAlAltaResponseDocument.SarcatAlAltaResponse;
import net.gencat.scsp.esquemes.peticion.alta.SarcatAlAltaResponseDocument.SarcatAlAltaResponse.AssentamentRetorn;
import net.gencat.scsp.esquemes.peticion.common.DadesSessio;
import net.gencat.scsp.esquemes.peticion.common.Error;
import net.gencat.scsp.esquemes.peticion.common.TipusAssentament;
import net.gencat.scsp.esquemes.peticion.consulta.AssentamentInfo;
import net.gencat.scsp.esquemes.peticion.consulta.SarcatAlConsultaRequestDocument;
import net.gencat.scsp.esquemes.peticion.consulta.SarcatAlConsultaRequestDocument.SarcatAlConsultaRequest;
import net.gencat.scsp.esquemes.peticion.consulta.SarcatAlConsultaRequestDocument.SarcatAlConsultaRequest.AssentamentConsulta;
import net.gencat.scsp.esquemes.peticion.consulta.SarcatAlConsultaResponseDocument;
import net.gencat.scsp.esquemes.peticion.consulta.SarcatAlConsultaResponseDocument.SarcatAlConsultaResponse;
import net.gencat.scsp.esquemes.peticion.llista.SarcatApLlistaRequestDocument;
import net.gencat.scsp.esquemes.peticion.llista.SarcatApLlistaRequestDocument.SarcatApLlistaRequest;
import net.gencat.scsp.esquemes.peticion.llista.SarcatApLlistaResponseDocument;
import net.gencat.scsp.esquemes.peticion.llista.SarcatApLlistaResponseDocument.SarcatApLlistaResponse;

/**
 * Stand-in of the public register behind the PICA dispatcher: the modalities SARCAT_AL_ALTA,
 * SARCAT_AL_CONSULTA and SARCAT_AP_LLISTA. It keeps the register in memory: an alta gets the next
 * number of its type, year and unit and is stored with what it was sent; a consulta answers what
 * was stored, or an Error (code 2) when nothing matches. A llista answers the rows of the master
 * table (read from sarcat-taules.txt) whose code begins with the one asked, in the order asked;
 * an unknown table has none.
 * Wrong session credentials are answered with an Error (code 1).
 */
final class SarcatStandIn {

	private final String usuari;

	private final String password;

	/** The entries registered, as a consulta answers them, by type, year, unit and number. */
	private final Map<String, AssentamentInfo> registre = new ConcurrentHashMap<String, AssentamentInfo>();

	/** The last number given, by type, year and unit. */
	private final Map<String, Long> darrers = new ConcurrentHashMap<String, Long>();

	/** The rows of the master tables: table, code, description. */
	private final List<String[]> taules = new ArrayList<String[]>();

	SarcatStandIn(String usuari, String password) throws IOException {
		this.usuari = usuari;
		this.password = password;
		try (BufferedReader in = new BufferedReader(
				new InputStreamReader(SarcatStandIn.class.getResourceAsStream("sarcat-taules.txt"), StandardCharsets.UTF_8))) {
			for (String linia = in.readLine(); linia != null; linia = in.readLine()) {
				if (!linia.isEmpty() && !linia.startsWith("#")) {
					taules.add(linia.split(";", 3));
				}
			}
		}
	}

	/** Adds the register's modalities to the dispatcher. */
	void afegeix(PICAStandIn pica) {
		pica.modalitat("SARCAT_AL_ALTA", d -> alta(((SarcatAlAltaRequestDocument) d).getSarcatAlAltaRequest()))
				.modalitat("SARCAT_AL_CONSULTA", d -> consulta(((SarcatAlConsultaRequestDocument) d).getSarcatAlConsultaRequest()))
				.modalitat("SARCAT_AP_LLISTA", d -> llista(((SarcatApLlistaRequestDocument) d).getSarcatApLlistaRequest()));
	}

	private XmlObject alta(SarcatAlAltaRequest in) {
		SarcatAlAltaResponseDocument out = SarcatAlAltaResponseDocument.Factory.newInstance();
		SarcatAlAltaResponse resposta = out.addNewSarcatAlAltaResponse();
		if (sessioValida(in.getDadesSessio(), resposta::addNewError)) {
			boolean entrada = in.isSetAssentamentEntrada();
			DadesAssentament dades = entrada ? in.getAssentamentEntrada() : in.getAssentamentSortida().getInfo();
			String llibre = (entrada ? TipusAssentament.ENTRADA : TipusAssentament.SORTIDA) + "/" + dades.getAnyPK() + "/" + dades.getCodiURPK();
			long numero = darrers.merge(llibre, 1L, Long::sum);

			AssentamentInfo info = AssentamentInfo.Factory.newInstance();
			info.setDataPresentacio(dades.getDataPresentacio());
			info.setAssumpte(dades.getAssumpte());
			info.setIdTipusTramesa(dades.getIdTipusTramesa());
			info.setNom(dades.getNom());
			info.setCognom1(dades.getCognom1());
			info.setCognom2(dades.getCognom2());
			info.setDescripcio(dades.getDescripcio());
			info.setUoProcedencia(dades.getIdCentreProcedencia());
			if (entrada) {
				info.setUoDestInterna(in.getAssentamentEntrada().getIdCentreDestInterna());
			} else {
				info.setUoDestinacio(in.getAssentamentSortida().getInfo().getIdCentreDestinacio());
			}
			registre.put(llibre + "/" + numero, info);

			AssentamentRetorn retorn = resposta.addNewAssentamentRetorn();
			retorn.setNumPK(numero);
			retorn.setAnyPK(dades.getAnyPK());
			retorn.setCodiURPK(dades.getCodiURPK());
		}
		return out;
	}

	private XmlObject consulta(SarcatAlConsultaRequest in) {
		SarcatAlConsultaResponseDocument out = SarcatAlConsultaResponseDocument.Factory.newInstance();
		SarcatAlConsultaResponse resposta = out.addNewSarcatAlConsultaResponse();
		if (sessioValida(in.getDadesSessio(), resposta::addNewError)) {
			AssentamentConsulta a = in.getAssentamentConsulta();
			AssentamentInfo info = registre.get(a.getTipus() + "/" + a.getConsulta().getAnyPK() + "/" + a.getConsulta().getCodiURPK() + "/"
					+ a.getConsulta().getNumPK());
			if (info == null) {
				error(resposta.addNewError(), 2, "No existeix l'assentament");
			} else {
				resposta.setAssentamentConsultaRetorn(info);
			}
		}
		return out;
	}

	private XmlObject llista(SarcatApLlistaRequest in) {
		SarcatApLlistaResponseDocument out = SarcatApLlistaResponseDocument.Factory.newInstance();
		SarcatApLlistaResponse resposta = out.addNewSarcatApLlistaResponse();
		if (sessioValida(in.getDadesSessio(), resposta::addNewError)) {
			String taula = String.valueOf(in.getParametresCercaTaulaMestra().getIdTaula());
			String codi = in.getParametresCercaTaulaMestra().getCodi();
			int camp = in.getOrdreTaulaMestra() == SarcatApLlistaRequest.OrdreTaulaMestra.DESCRIPCIO ? 2 : 1;
			Comparator<String[]> ordre = Comparator.comparing((String[] fila) -> fila[camp]);
			taules.stream().filter(fila -> fila[0].equals(taula) && fila[1].startsWith(codi))
					.sorted(in.getDescendent() ? ordre.reversed() : ordre).forEach(fila -> {
						SarcatApLlistaResponse.TaulaMestra t = resposta.addNewTaulaMestra();
						t.setCodi(fila[1]);
						t.setDescripcio(fila[2]);
					});
		}
		return out;
	}

	/** Whether the session carries the register's credentials; if not, fills in the answer's error. */
	private boolean sessioValida(DadesSessio sessio, Supplier<Error> error) {
		if (usuari.equals(sessio.getUsuari()) && password.equals(sessio.getPassword())) {
			return true;
		}
		error(error.get(), 1, "Usuari o contrasenya incorrectes");
		return false;
	}

	private static void error(Error error, int codi, String descripcio) {
		error.setCodi(codi);
		error.setDescripcio(descripcio);
	}
}
