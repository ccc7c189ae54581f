package cat.gencat.justicia.epsig.bc;

import java.util.Map;

import cat.gencat.justicia.utils.exception.JusticiaBusinessException;

/**
 * Conversió de documents amb el servei de transformació de documents (STD).
 */
public interface ConversorBC {

	/**
	 * Converteix el document amb la plantilla indicada i retorna la ruta del document convertit
	 * dins la carpeta compartida de sortida.
	 */
	String convertir(byte[] document, String plantilla, String formatEntrada, float percentatgeEscalat,
			boolean segellOrgan, Map<String, String> parametres) throws JusticiaBusinessException;
}
