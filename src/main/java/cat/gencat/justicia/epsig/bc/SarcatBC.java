package cat.gencat.justicia.epsig.bc;

import cat.gencat.justicia.epsig.model.xmlbeans.PeticioAltaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornAltaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornConsultaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornTaulaMestre;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

/**
 * Registre públic (S@rcat) a través del PICA: consulta i alta d'assentaments i consulta de les
 * taules mestres.
 */
public interface SarcatBC {

	/** Consulta l'assentament (tipus 1: entrada, 2: sortida) de l'any, número i unitat registral. */
	RetornConsultaAssentament consultaAssentament(int tipusAssentament, long anyPK, long numPK, String codiURPK)
			throws JusticiaBusinessException;

	/** Busca el codi a la taula mestra idTaula; codiResultat 14 quan no hi és. */
	RetornTaulaMestre consultaTaulaMestre(String idTaula, String codi, String urUsuari) throws JusticiaBusinessException;

	/** Dona d'alta l'assentament (tipus 1: entrada, 2: sortida) en una transacció pròpia. */
	RetornAltaAssentament insertaAssentament(PeticioAltaAssentament p) throws JusticiaBusinessException;
}
