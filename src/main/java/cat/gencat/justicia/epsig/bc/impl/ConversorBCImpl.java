/*
 * Converts a document through the STD SOAP service's convertirComposar operation and records each
 * attempt in the database. convertir fills the request from its arguments and opens a stub at the
 * URL_STD property. It sends the request with the shared_folder_out path read from the Parametres
 * table and returns the converted file's full path in that folder. Once the stub exists,
 * insertaPeticio runs in a finally block whether the call succeeds or not: it purges old
 * PeticionsPICA rows, then stores the request and any response there and in the history table.
 */
package cat.gencat.justicia.epsig.bc.impl;

import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;
import cat.gencat.justicia.epsig.bc.ConversorBC;
import cat.gencat.justicia.epsig.model.entity.PeticionsPICA;
import cat.gencat.justicia.epsig.utils.CopyUtils;
import cat.gencat.justicia.epsig.utils.IdPeticioUtils;
import cat.gencat.justicia.utils.bc.JusticiaMainBC;
import cat.gencat.justicia.utils.dao.Condicio;
import cat.gencat.justicia.utils.dao.JusticiaEntityDAO;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.std.ws.std.ConvertirComposarDocument;
import cat.gencat.std.ws.std.ConvertirComposarResponseDocument;
import cat.gencat.std.ws.std.Parametre;
import cat.gencat.std.ws.std.Parametres;

import com.generalitat.std.ws.STDSOAPQSServiceStub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.axis2.AxisFault;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @see cat.gencat.justicia.epsig.bc.ConversorBC
 */
@Service("conversorBC")
@SuppressWarnings("unchecked")
public class ConversorBCImpl extends JusticiaMainBC implements ConversorBC {

	@Autowired
	protected PropertiesConfiguration propertiesConfiguration;

  	/** The justiciaDAO. */
  	@Autowired
  	protected JusticiaEntityDAO justiciaDAO;

  	@Override
	public String convertir(byte[] document, String plantilla, String formatEntrada, float percentatgeEscalat,
			boolean segellOrgan, Map<String, String> parametres) throws JusticiaBusinessException {
		
		ConvertirComposarDocument in = ConvertirComposarDocument.Factory.newInstance();
		in.addNewConvertirComposar().setFitxerEntrada(document);
		in.getConvertirComposar().setFormatEntrada(formatEntrada);
		in.getConvertirComposar().setNomPlantilla(plantilla);
		in.getConvertirComposar().setUsuari("EPSIG");
		in.getConvertirComposar().setGenerarCSV(false);
		in.getConvertirComposar().setSegellOrgan(segellOrgan);
		in.getConvertirComposar().setPercentatgeEscalat(percentatgeEscalat);
		// The map must not be null; an empty map adds no Parametres element, otherwise each key
		// becomes one Parametre with its value as text.
		if (!parametres.isEmpty()) {
			Parametres p = in.getConvertirComposar().addNewParametres();
			for (String clau : parametres.keySet()) {
				Parametre param = p.addNewParametre();
				param.setClau(clau);
				param.setText(parametres.get(clau));
			}
		}
		
		STDSOAPQSServiceStub stub = null;
		// If creating the stub fails, the call is not sent and no request is recorded.
		try {
			stub = new STDSOAPQSServiceStub(propertiesConfiguration.getProperty("URL_STD"));
		} catch (AxisFault e1) {
			JusticiaLogger.error(this.getClass(), e1.getMessage());
			throw new JusticiaBusinessException("Error al conectar amb STD:" + e1.getMessage());
		}
		ConvertirComposarResponseDocument out = null;
		String docConvertit = null;

		// The output folder path is read once and serves both as the call's second argument and as
		// the prefix of the returned path.
		cat.gencat.justicia.epsig.model.entity.Parametres pathShared = justiciaDAO
				.obtenir(cat.gencat.justicia.epsig.model.entity.Parametres.class, "shared_folder_out");

		try {
			JusticiaLogger.debug(this.getClass(), in);
			out = stub.convertirComposar(in, pathShared.getValor());
			JusticiaLogger.debug(this.getClass(), out);
			
			String codiError = out.getConvertirComposarResponse().getCodiError();
			// Any code other than the string "0", including a null code, is a failure; the
			// exception still passes through the finally block, so the request and response are
			// stored.
			if (!"0".equals(codiError)) {
				throw new JusticiaBusinessException("STD ha retornat:" + codiError);
			}
			String nomDocument = out.getConvertirComposarResponse().getContentIdFitxerSortidaAttachment(); // nom del fitxer.
			// The folder value is joined with no separator added, so it must end with one; for
			// example folder "/out/" and name "a.pdf" give "/out/a.pdf".
			docConvertit = pathShared.getValor() + nomDocument;
		} catch (IOException e) {
			JusticiaLogger.error(this.getClass(), e.getMessage());
			throw new JusticiaBusinessException("Error al conectar amb STD:" + e.getMessage()); 
		} finally {
			byte[] retorn = null;
			// out is still null when the call itself threw, so the row is stored with a null
			// result.
			if (out != null) {
				retorn = out.xmlText().getBytes();
			}
			insertaPeticio(in.xmlText().getBytes(), retorn);
		}
		return docConvertit;
  	}
  	
  	/**
  	 * Persisteix la petición a BBDD.
  	 * 
  	 * @param in
  	 * @param out
  	 */
  	private void insertaPeticio(byte[] in, byte[] out) {
		Date fecha = new Date();
    	//esborrem les que tenim a PeticionsPICA de fa 5 dies o més.
    	Calendar calendar = Calendar.getInstance();
		// The cutoff is the current time minus five days at the same time of day; for example a
		// call at 10:00 on day 12 deletes every row dated at or before 10:00 on day 7.
		calendar.add(Calendar.DAY_OF_MONTH, -5);
		List<Condicio> condicions = new ArrayList<Condicio>();
		condicions.add(new Condicio(Condicio.ConditionType.LESS_THAN_OR_EQUAL, "dataPeticio", calendar.getTime()));
		int esborrats = justiciaDAO.esborrarCondicions(PeticionsPICA.class, condicions);
		JusticiaLogger.info(this.getClass(), "Esborrats: " + esborrats + "amb data anterior o igual a:" + calendar.getTime());
  	
    	PeticionsPICA p = new PeticionsPICA();
  		// The id is based on milliseconds, moved on past the last id given.
  		p.setIdPeticioPICA("STD" + IdPeticioUtils.nouId());
  		p.setModalitatConsumida("STD_CONVERTIR_COMPOSAR");
  		p.setPeticio(in);
  		p.setResultat(out);
  		p.setUsuari("EPSIG");
  		p.setDataPeticio(fecha);
  		justiciaDAO.inserir(p);
  		
    	// Only the live table is purged above, so this history copy outlives the five-day window.
    	justiciaDAO.inserir(CopyUtils.instance().copyPeticioPICAToHistoric(p));
    }
  	
}
