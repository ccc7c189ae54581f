/*
 * Sends three kinds of request to the SARCAT registry through a synchronous SOAP dispatcher:
 * looking up an entry, looking up a code in a master table, and registering a new incoming or
 * outgoing entry. Each public operation follows the same path. It builds the operation-specific
 * XML with session credentials read from the Parametres table, wraps it with crearPeticio into a
 * generic request envelope, opens a stub on the URL_OSB address, sends the call and maps the
 * specific data of the reply into a result bean. Whatever the outcome, insertaPeticio then stores
 * the masked request text and the response in the log tables. Only injected collaborators and
 * immutable formatters are held in fields, so calls share no mutable state.
 */
package cat.gencat.justicia.epsig.bc.impl;

import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;
import cat.gencat.justicia.epsig.bc.SarcatBC;
import cat.gencat.justicia.epsig.model.entity.Parametres;
import cat.gencat.justicia.epsig.model.entity.PeticionsPICA;
import cat.gencat.justicia.epsig.model.xmlbeans.PeticioAltaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornAltaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornConsultaAssentament;
import cat.gencat.justicia.epsig.model.xmlbeans.RetornTaulaMestre;
import cat.gencat.justicia.epsig.utils.CopyUtils;
import cat.gencat.justicia.epsig.utils.IdPeticioUtils;
import cat.gencat.justicia.utils.bc.JusticiaMainBC;
import cat.gencat.justicia.utils.dao.Condicio;
import cat.gencat.justicia.utils.dao.JusticiaEntityDAO;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.exception.JusticiaSystemException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.pica.api.peticio.beans.DadesEspecifiques;
import cat.gencat.pica.api.peticio.beans.ProducteModalitat;
import cat.gencat.pica.api.peticio.beans.Requeridor;
import cat.gencat.pica.api.peticio.core.exception.PICAException;

import com.generalitat.mp.ws.CridaSincronaDocument;
import com.generalitat.mp.ws.CridaSincronaResponseDocument;
import com.generalitat.mp.ws.WsDispatcherServiceSoapBindingQSServiceStub;

import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.gencat.scsp.esquemes.peticion.AtributosDocument.Atributos;
import net.gencat.scsp.esquemes.peticion.ConsentimientoDocument;
import net.gencat.scsp.esquemes.peticion.DatosAutorizacionDocument.DatosAutorizacion;
import net.gencat.scsp.esquemes.peticion.DatosGenericosDocument.DatosGenericos;
import net.gencat.scsp.esquemes.peticion.EmisorDocument.Emisor;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument.Peticion;
import net.gencat.scsp.esquemes.peticion.SolicitanteDocument.Solicitante;
import net.gencat.scsp.esquemes.peticion.SolicitudTransmisionDocument.SolicitudTransmision;
import net.gencat.scsp.esquemes.peticion.SolicitudesDocument.Solicitudes;
import net.gencat.scsp.esquemes.peticion.TransmisionDocument.Transmision;
import net.gencat.scsp.esquemes.peticion.alta.AssentamentEntradaInfo;
import net.gencat.scsp.esquemes.peticion.alta.Info;
import net.gencat.scsp.esquemes.peticion.alta.SarcatAlAltaRequestDocument;
import net.gencat.scsp.esquemes.peticion.alta.SarcatAlAltaResponseDocument;
import net.gencat.scsp.esquemes.peticion.alta.SarcatAlAltaResponseDocument.SarcatAlAltaResponse.AssentamentRetorn;
import net.gencat.scsp.esquemes.peticion.common.Error;
import net.gencat.scsp.esquemes.peticion.common.IdMetodoDocument.IdMetodo;
import net.gencat.scsp.esquemes.peticion.common.TipusAssentament;
import net.gencat.scsp.esquemes.peticion.consulta.AssentamentInfo;
import net.gencat.scsp.esquemes.peticion.consulta.SarcatAlConsultaRequestDocument;
import net.gencat.scsp.esquemes.peticion.consulta.SarcatAlConsultaResponseDocument;
import net.gencat.scsp.esquemes.peticion.llista.SarcatApLlistaRequestDocument;
import net.gencat.scsp.esquemes.peticion.llista.SarcatApLlistaRequestDocument.SarcatApLlistaRequest;
import net.gencat.scsp.esquemes.peticion.llista.SarcatApLlistaResponseDocument;
import net.gencat.scsp.esquemes.peticion.llista.SarcatApLlistaResponseDocument.SarcatApLlistaResponse.TaulaMestra;
import net.gencat.scsp.esquemes.peticion.llista.TipusTaula;
import net.gencat.scsp.esquemes.respuesta.RespuestaDocument.Respuesta;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDocument.TransmisionDatos;

import org.apache.axis2.AxisFault;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton registered as "sarcatBC"; every public call builds its own request, stub and
 * result, so concurrent callers do not share per-call objects.
 */
@Service("sarcatBC")
public class SarcatBCImpl extends JusticiaMainBC implements SarcatBC {

    /**
     * Supplies the per-modality endpoint URLs and the FINALITAT purpose text read in
     * omplirModalitat.
     */
    @Autowired
    protected PropertiesConfiguration propertiesConfiguration;

    /**
     * DateTimeFormatter is immutable, so this singleton service can share these instances across
     * concurrent calls.
     */
    private DateTimeFormatter dateFormatTimestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    /**
     * Formatting an Instant needs a zone to resolve year, month and time fields, so both
     * formatters carry withZone(systemDefault()); without it format(Instant) would throw. This one
     * yields only the day part, as yyyy-MM-dd, for the transmission's generation date.
     */
    private DateTimeFormatter dateFormatFechaGeneracion = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());

    /**
     * Reads configuration rows from the Parametres entity by key (credentials, dispatcher URL,
     * timeout) and writes and deletes the PeticionsPICA log rows.
     */
    @Autowired
    protected JusticiaEntityDAO justiciaDAO;
    
	/**
	 * Builds the requester identity whose id and name crearPeticio copies into both
	 * DatosAutorizacion and Solicitante. A fresh instance is built on every call.
	 */
	private Requeridor omplirRequeridor(){
		// Configuració requeridor de PICA
		Requeridor req = new Requeridor();
		req.setIdSolicitante("ID_SOLICITANTE");
		req.setNombreSolicitante("Dept. de justícia.");
		req.setValidaXsdPeticionGenerica(false);
		req.setValidaXsdRespuestaGenerica(false);
		req.setCrearSoapHeader(true);
	
		return req;
	}
	
	/**
	 * Builds the product settings for one modality. crearPeticio reads only the certificate code,
	 * purpose, issuer NIF and issuer name from the result.
	 */
	private ProducteModalitat omplirModalitat(String modalitat){
		// Directoris d'intercanvi SFTP
		ProducteModalitat prod = new ProducteModalitat();
		prod.setPathSftpIn("/in");   //(path del directori de lectura de resultats)
		prod.setPathSftpOut("/out");	//(path del directori d'escriptura de peticions)
		prod.setPathSftpErr("/err");	//(path del directori d'errors)
	
		// Tipus de contrasenya: PasswordText
		prod.setPasswordType("PasswordText");
	
		// Codi PICA dels productes a executar
		prod.setSignat(Boolean.FALSE);
		// The modality string doubles as the certificate code that crearPeticio copies into the
		// Transmision.
		prod.setCodCertificado(modalitat);
		prod.setCodProducto("SARCAT");
		
		// Picks the endpoint property by exact modality name; a modality other than the three
		// listed leaves the URL unset.
		if ("SARCAT_AL_CONSULTA".equals(modalitat))
			prod.setUrlPICA(propertiesConfiguration.getProperty("URL_SARCAT_AL_CONSULTA"));
		else if ("SARCAT_AP_LLISTA".equals(modalitat))
			prod.setUrlPICA(propertiesConfiguration.getProperty("URL_SARCAT_AP_LLISTA"));
		else if ("SARCAT_AL_ALTA".equals(modalitat))
			prod.setUrlPICA(propertiesConfiguration.getProperty("URL_SARCAT_AL_ALTA"));
		
		// Finalitat de la petició
		prod.setFinalidad(propertiesConfiguration.getProperty("FINALITAT"));
	
		// Dades de l'emissor
		prod.setNifEmisor("Q0801175A");
		prod.setNombreEmisor("CONSORCI ADM. OBERTA ELECTRONICA DE CAT.");
	
		// Sense validació XSD de les dades específiques
		prod.setValidaXsdPeticionEspecifica(false);
		prod.setValidaXsdRespuestaEspecifica(false);
		
		return prod;
	}
	
	/**
	 * Assembles the generic request envelope around one piece of specific XML. Atributos carries
	 * the certificate and product codes, the authorisation data, the issuer, the given request id,
	 * an element count of 1 and a timestamp. Solicitudes holds a single SolicitudTransmision whose
	 * generic data reuse the same issuer and requester, and whose specific data are parsed from
	 * datosEsp. XML that cannot be parsed is logged and rethrown as PICAException, so callers
	 * never receive a partial envelope.
	 */
	public Peticion crearPeticio(String modalitat, String idPeticio, DadesEspecifiques datosEsp) throws PICAException {
		ProducteModalitat prodMod = omplirModalitat(modalitat);
		Requeridor req = omplirRequeridor();
		
		Peticion peticion = PeticionDocument.Peticion.Factory.newInstance();
		// One Date instance feeds both the timestamp and the generation date, so the two always
		// describe the same instant.
		Date ara = new Date();
		
		//ATRIBUTOS
		Atributos atributos = Atributos.Factory.newInstance();
		atributos.setCodigoCertificado(modalitat);
		atributos.setCodigoProducto("SARCAT");
		
		DatosAutorizacion datosAutorizacion = DatosAutorizacion.Factory.newInstance();
		datosAutorizacion.setFinalidad(prodMod.getFinalidad());
		datosAutorizacion.setIdentificadorSolicitante(req.getIdSolicitante());
		datosAutorizacion.setNombreSolicitante(req.getNombreSolicitante());
		atributos.setDatosAutorizacion(datosAutorizacion);
		
		Emisor emisor = Emisor.Factory.newInstance();
		emisor.setNifEmisor(prodMod.getNifEmisor());
		emisor.setNombreEmisor(prodMod.getNombreEmisor());
		atributos.setEmisor(emisor);
		
		Solicitante solicitante = Solicitante.Factory.newInstance();
		solicitante.setIdentificadorSolicitante(req.getIdSolicitante());
		solicitante.setNombreSolicitante(req.getNombreSolicitante());
		solicitante.setFinalidad(prodMod.getFinalidad());
		solicitante.setConsentimiento(ConsentimientoDocument.Consentimiento.SI);
			
		
	
		atributos.setIdPeticion(idPeticio);
		// Matches the single SolicitudTransmision added below.
		atributos.setNumElementos(1);
		// Pattern yyyy-MM-dd HH:mm:ss in the system default zone.
		atributos.setTimeStamp(this.dateFormatTimestamp.format(ara.toInstant()));
		
		// SOLICITUDES	
		Solicitudes solicitudes = Solicitudes.Factory.newInstance();
		List<SolicitudTransmision> solicitudesTransmision = new ArrayList<SolicitudTransmision>();
		
		SolicitudTransmision solTrans = SolicitudTransmision.Factory.newInstance();
		
		Transmision transmision = Transmision.Factory.newInstance();
		transmision.setCodigoCertificado(prodMod.getCodCertificado());
		transmision.setFechaGeneracion(this.dateFormatFechaGeneracion.format(ara.toInstant()));
		transmision.setIdSolicitud(datosEsp.getIdSolicitud());
		transmision.setIdTransmision(req.getIdTransmision());
		
		// Aquí incorporem les dades específiques
		XmlObject datosEspecificos = null;
		try {
			// Parsing turns the caller's XML text into an XmlObject that can be set as
			// DatosEspecificos. A malformed string fails here, before any envelope part is
			// attached to peticion.
			datosEspecificos = XmlObject.Factory.parse(datosEsp.getDadesXML());
		} catch (Exception e) {
			peticion = null;
			JusticiaLogger.error(this.getClass(), e);
			throw new PICAException(e);
		}


		solTrans.setDatosEspecificos(datosEspecificos);
		
		DatosGenericos datosGenericos = DatosGenericos.Factory.newInstance();
		datosGenericos.setEmisor(emisor);
		datosGenericos.setSolicitante(solicitante);
		datosGenericos.setTransmision(transmision);
		
		solTrans.setDatosGenericos(datosGenericos);
		solTrans.setDatosEspecificos(datosEspecificos);
		solicitudesTransmision.add(solTrans);
		
		// The list is turned into an array because the XMLBeans setter takes an array; it holds
		// exactly one element.
		solicitudes.setSolicitudTransmisionArray(solicitudesTransmision.toArray(new SolicitudTransmision[solicitudesTransmision.size()]));
		
		peticion.setAtributos(atributos);
	
		peticion.setSolicitudes(solicitudes);
		
		return peticion;
	}
	
	/**
	 * Looks up one registry entry by year, number and unit code. tipusAssentament 1 selects an
	 * incoming entry and 2 an outgoing one. Any other value sets no type in the request and is
	 * mapped as outgoing. A service-side error code other than 0 becomes a result carrying that
	 * code and description. Local or transport failures become JusticiaBusinessException, and the
	 * call is logged in every case.
	 */
	public RetornConsultaAssentament consultaAssentament (int tipusAssentament, long anyPK, long numPK, String codiURPK)
											throws JusticiaBusinessException {
		
		JusticiaLogger.debug(this.getClass(),"consultaAssentament");
		
		SarcatAlConsultaRequestDocument in = SarcatAlConsultaRequestDocument.Factory.newInstance();
		// addNew* creates the request root and the nested Consulta element. The get* calls that
		// follow depend on these elements already existing.
		in.addNewSarcatAlConsultaRequest().addNewAssentamentConsulta().addNewConsulta().setAnyPK(anyPK);
		in.getSarcatAlConsultaRequest().addNewDadesSessio().setIdMetodo(IdMetodo.OP_CONSULTA_ASSENTAMENTS);
		
		// Credentials come from the Parametres table, not from properties, so they can be changed
		// without a redeploy.
		Parametres usuariSarcat = justiciaDAO.obtenir(Parametres.class, "USUARI_SARCAT");
		Parametres passwordSarcat = justiciaDAO.obtenir(Parametres.class, "PASSWORD_SARCAT");
		
		in.getSarcatAlConsultaRequest().getDadesSessio().setUsuari(usuariSarcat.getValor());
		in.getSarcatAlConsultaRequest().getDadesSessio().setPassword(passwordSarcat.getValor());
		
		in.getSarcatAlConsultaRequest().getAssentamentConsulta().getConsulta().setNumPK(numPK);
		in.getSarcatAlConsultaRequest().getAssentamentConsulta().getConsulta().setCodiURPK(codiURPK);
		
		// 1: entrada, 2: sortida
		if (1 == tipusAssentament){
			in.getSarcatAlConsultaRequest().getAssentamentConsulta().setTipus(TipusAssentament.ENTRADA);
		}else if (2 == tipusAssentament){
			in.getSarcatAlConsultaRequest().getAssentamentConsulta().setTipus(TipusAssentament.SORTIDA);
		}
		
		DadesEspecifiques datosEsp = new DadesEspecifiques();
		// The same solicitation id "1" is used by all three operations.
		datosEsp.setIdSolicitud("1");
		datosEsp.setDadesXML(in.xmlText());
		
		Peticion peticion = null;
		
		try {
			// The id comes from the millisecond clock, moved on past the last id given.
			peticion = this.crearPeticio("SARCAT_AL_CONSULTA", "SIEP-SARCAT-" + IdPeticioUtils.nouId(), datosEsp);
		} catch (PICAException e1) {
			JusticiaLogger.error(this.getClass(),e1);
			// The business exception carries the code "2" and the message of the exception's cause
			// alongside the top-level message.
			throw new JusticiaBusinessException(e1.getMessage(), "2", e1.getCause().getMessage(), null);
		}
		
		CridaSincronaDocument cridaSincronaDocument = CridaSincronaDocument.Factory.newInstance();
		cridaSincronaDocument.addNewCridaSincrona().setPeticion(peticion);
		// The masked text is taken before the call so the finally block can log it even when
		// sending fails.
		String peticioSensePassword = textSensePassword(cridaSincronaDocument);

		// Starts as an empty document so that the finally block can still serialize a response
		// when the call throws before one arrives.
		CridaSincronaResponseDocument response = CridaSincronaResponseDocument.Factory.newInstance();
		WsDispatcherServiceSoapBindingQSServiceStub stub = null;
		
		AssentamentInfo retorn = null;
		RetornConsultaAssentament r = null;

		Parametres URL_OSB = justiciaDAO.obtenir(Parametres.class, "URL_OSB");
		Parametres timeout = justiciaDAO.obtenir(Parametres.class, "TIMEOUT_OSB");
		
		try {  
			stub = new WsDispatcherServiceSoapBindingQSServiceStub(URL_OSB.getValor());
			// Without a TIMEOUT_OSB row the stub keeps the Axis2 defaults. When present, its
			// numeric value is applied as milliseconds to the overall, socket and connection
			// timeouts.
			if (timeout!=null){
				stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(Integer.valueOf(timeout.getValor()));
				stub._getServiceClient().getOptions().setProperty("SO_TIMEOUT",Integer.valueOf(timeout.getValor()));
				stub._getServiceClient().getOptions().setProperty("CONNECTION_TIMEOUT",Integer.valueOf(timeout.getValor()));
			}
		} catch (AxisFault e1) {
			JusticiaLogger.error(this.getClass(),"Error: " + e1);
			throw new JusticiaBusinessException(e1.getMessage());
		}		
		
		try {  
			
			JusticiaLogger.debug(this.getClass(),"cridaSincronaDocument: " + peticioSensePassword);
			response = stub.cridaSincrona(cridaSincronaDocument);
			
			Respuesta respuesta = response.getCridaSincronaResponse().getRespuesta();

			TransmisionDatos[] tdArray = respuesta.getTransmisiones().getTransmisionDatosArray();

			// Each transmission is processed, but r is overwritten each time, so the last one
			// decides the result. An empty array leaves r null and the method returns null.
			for (TransmisionDatos td : tdArray) {
				
				JusticiaLogger.debug(this.getClass(),new Object[]{td.getDatosEspecificos()});
				
				SarcatAlConsultaResponseDocument out = SarcatAlConsultaResponseDocument.Factory.parse(td.getDatosEspecificos().toString());
				
				Error error = out.getSarcatAlConsultaResponse().getError();
				
				// An absent error element or code 0 both count as success.
				if (error != null && error.getCodi()!=0){
					JusticiaLogger.error(this.getClass(),"Codi error: " + error.getCodi());
					JusticiaLogger.error(this.getClass(),"Descripció: " + error.getDescripcio());
					JusticiaLogger.error(this.getClass(),"Descripció extesa: " + error.getDescripcioExtesa());	
					r = RetornConsultaAssentament.Factory.newInstance();
					
					r.setCodiResultat(error.getCodi());
					r.setResultat(error.getDescripcio());
					
				}else{
					retorn = out.getSarcatAlConsultaResponse().getAssentamentConsultaRetorn();
					// The incoming flag decides which side of the entry is labelled from the
					// transfer type in assentamentInfoTODTO.
					if (1 == tipusAssentament)
						r = this.assentamentInfoTODTO(retorn, true);	
					else
						r = this.assentamentInfoTODTO(retorn,false);
				}	 
			}
		} catch( AxisFault af ) {
			JusticiaLogger.error(this.getClass(),"S'ha produït una excepció: " + af);
			
			// For SOAP faults the fault detail, when present, is preferred over the generic
			// message as the exception text.
			throw new JusticiaBusinessException(af.detail != null ? af.detail.toString() : af.getMessage());
		}catch( Exception e ) {
			JusticiaLogger.error(this.getClass(),"S'ha produït una excepció: " + e);
			throw new JusticiaBusinessException(e.getMessage());
		}finally{
			// Runs on success and on every exception path; after a failed call it stores the empty
			// initial response.
			this.insertaPeticio(
					cridaSincronaDocument.getCridaSincrona().getPeticion().getAtributos().getIdPeticion(), 
					"SARCAT_AL_CONSULTA", 
					peticioSensePassword.getBytes(), 
					response.xmlText().getBytes());
		}
		return r;
	}
	
	/**
	 * Looks up code codi in the master table idTaula as seen from unit urUsuari. The service is
	 * asked for the table filtered by code and sorted by code ascending. The returned rows are
	 * then searched again locally for an exact match. A service error maps to its code and
	 * description, an empty table to code -1, and a missing local match to code 14.
	 */
	public RetornTaulaMestre consultaTaulaMestre (String idTaula, String codi, String urUsuari) 
			throws JusticiaBusinessException {
		
		JusticiaLogger.debug(this.getClass(),"llistaTaulaMestre");
		
		SarcatApLlistaRequestDocument in = SarcatApLlistaRequestDocument.Factory.newInstance();
		
		in.addNewSarcatApLlistaRequest().addNewDadesSessio().setIdMetodo(IdMetodo.OP_LLISTA_TAULA_MESTRA);
		
		Parametres usuariSarcat = justiciaDAO.obtenir(Parametres.class, "USUARI_SARCAT");
		Parametres passwordSarcat = justiciaDAO.obtenir(Parametres.class, "PASSWORD_SARCAT");
		
		in.getSarcatApLlistaRequest().getDadesSessio().setUsuari(usuariSarcat.getValor());
		in.getSarcatApLlistaRequest().getDadesSessio().setPassword(passwordSarcat.getValor());
		
		in.getSarcatApLlistaRequest().setUrUsuari(urUsuari);
		
		// idTaula must be the text of one of the TipusTaula enumeration values.
		in.getSarcatApLlistaRequest().addNewParametresCercaTaulaMestra().setIdTaula(TipusTaula.Enum.forString(idTaula));
		in.getSarcatApLlistaRequest().getParametresCercaTaulaMestra().setCodi(codi);
		
		in.getSarcatApLlistaRequest().setOrdreTaulaMestra(SarcatApLlistaRequest.OrdreTaulaMestra.CODI);
		
		in.getSarcatApLlistaRequest().setDescendent(false);
		
		DadesEspecifiques datosEsp = new DadesEspecifiques();
		datosEsp.setIdSolicitud("1");
		datosEsp.setDadesXML(in.xmlText());
		
		Peticion peticion = null;
		
		try {
			peticion = this.crearPeticio("SARCAT_AP_LLISTA",
								"SIEP-SARCAT_AP_LLISTA-" + IdPeticioUtils.nouId(),
								datosEsp);
		} catch (PICAException e1) {
			JusticiaLogger.error(this.getClass(),e1);
			// Unlike consultaAssentament, only the message is passed on here, with no result code.
			throw new JusticiaBusinessException(e1.getMessage());
		}
		
		CridaSincronaDocument cridaSincronaDocument = CridaSincronaDocument.Factory.newInstance();
		cridaSincronaDocument.addNewCridaSincrona().setPeticion(peticion);
		String peticioSensePassword = textSensePassword(cridaSincronaDocument);
		
		CridaSincronaResponseDocument response = CridaSincronaResponseDocument.Factory.newInstance();
		
		WsDispatcherServiceSoapBindingQSServiceStub stub = null;
		
		TaulaMestra[] tm = null;
		RetornTaulaMestre r = null;

		Parametres URL_OSB = justiciaDAO.obtenir(Parametres.class, "URL_OSB");
		Parametres timeout = justiciaDAO.obtenir(Parametres.class, "TIMEOUT_OSB");
		
		try {  
			stub = new WsDispatcherServiceSoapBindingQSServiceStub(URL_OSB.getValor());
			if (timeout!=null){
				stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(Integer.valueOf(timeout.getValor()));
				stub._getServiceClient().getOptions().setProperty("SO_TIMEOUT",Integer.valueOf(timeout.getValor()));
				stub._getServiceClient().getOptions().setProperty("CONNECTION_TIMEOUT",Integer.valueOf(timeout.getValor()));
			}
		} catch (AxisFault e1) {
			JusticiaLogger.error(this.getClass(),"Error: " + e1);
			throw new JusticiaBusinessException(e1.getMessage());
		}	
		
		try {  
			
			JusticiaLogger.debug(this.getClass(),"cridaSincronaDocument: " + peticioSensePassword);
			
			
			response = stub.cridaSincrona(cridaSincronaDocument);
			Respuesta respuesta = response.getCridaSincronaResponse().getRespuesta();

			TransmisionDatos[] tdArray = respuesta.getTransmisiones().getTransmisionDatosArray();

			// As in consultaAssentament, the last transmission determines r; with no transmissions
			// the method returns null.
			for (TransmisionDatos td : tdArray) {
				JusticiaLogger.debug(this.getClass(),new Object[]{td.getDatosEspecificos()});
				
				SarcatApLlistaResponseDocument out = SarcatApLlistaResponseDocument.Factory.parse(td.getDatosEspecificos().toString());
				Error error = out.getSarcatApLlistaResponse().getError();
				
				if (error != null && error.getCodi()!=0){
					JusticiaLogger.error(this.getClass(),"Codi error: " + error.getCodi());
					JusticiaLogger.error(this.getClass(),"Descripció: " + error.getDescripcio());
					JusticiaLogger.error(this.getClass(),"Descripció extesa: " + error.getDescripcioExtesa());	
					
					r = RetornTaulaMestre.Factory.newInstance();
					r.setCodiResultat(error.getCodi());
					r.setResultat(error.getDescripcio());
					
				}else{
					tm = out.getSarcatApLlistaResponse().getTaulaMestraArray();
					
					// A non-empty list is narrowed again by llistaTaulamestreTODTO, because the
					// service filter is not relied on for an exact match.
					if (tm != null && tm.length != 0){
						r = llistaTaulamestreTODTO(tm, codi);
					}else{
						r = RetornTaulaMestre.Factory.newInstance();
						r.setCodiResultat(-1);
						// error may be null on this path: the result is then the code -1 alone.
						if (error != null)
							r.setResultat(error.xmlText());
					}
				}
					
			}
			
		}catch(Exception e ) {
			JusticiaLogger.error(this.getClass(),"S'ha produït una excepció: " + e);
			throw new JusticiaBusinessException(e.getMessage());
		}finally{
			this.insertaPeticio(
					cridaSincronaDocument.getCridaSincrona().getPeticion().getAtributos().getIdPeticion(), 
					"SARCAT_AP_LLISTA",
					peticioSensePassword.getBytes(),
					response.xmlText().getBytes());
		}
		return r;
	}

	/**
	 * REQUIRES_NEW runs the registration and its log writes in a transaction of their own,
	 * committed or rolled back independently of any caller's transaction. Rollback is declared for
	 * JusticiaSystemException and RuntimeException; under Spring's defaults other checked
	 * exceptions let the transaction commit.
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW, rollbackFor = {JusticiaSystemException.class, RuntimeException.class})
	public RetornAltaAssentament insertaAssentament(PeticioAltaAssentament p) 
			throws JusticiaBusinessException {
		
		JusticiaLogger.debug(this.getClass(),"altaAssentament");

		SarcatAlAltaRequestDocument in = SarcatAlAltaRequestDocument.Factory.newInstance();
				
		in.addNewSarcatAlAltaRequest().setUrUsuari(p.getUrUsuari());
		
		Parametres usuariSarcat = justiciaDAO.obtenir(Parametres.class, "USUARI_SARCAT");
		Parametres passwordSarcat = justiciaDAO.obtenir(Parametres.class, "PASSWORD_SARCAT");
		
		// 1: entrada, 2: sortida
		if (1 == p.getTipusAssentament()){
			in.getSarcatAlAltaRequest().addNewDadesSessio().setIdMetodo(IdMetodo.OP_INSERTAR_ASSENTAMENTS_ENTRADA);
			
			AssentamentEntradaInfo assEntradaInfo = in.getSarcatAlAltaRequest().addNewAssentamentEntrada(); 
			
			assEntradaInfo.setAnyPK(p.getAnyPK());
			assEntradaInfo.setCodiURPK(p.getCodiURPK());
			// A new SimpleDateFormat is built per call; the request expects the presentation date
			// as day/month/year, with no time.
			assEntradaInfo.setDataPresentacio(new SimpleDateFormat("dd/MM/yyyy").format(p.getDataPresentacio().getTime()));
			assEntradaInfo.setAssumpte(p.getAssumpte());
			assEntradaInfo.setIdViaPresentacio(p.getIdViaPresentacio());
			assEntradaInfo.setIdTipusTramesa(p.getIdTipusTramesa());
			assEntradaInfo.setNom(p.getNom());
			assEntradaInfo.setCognom1(p.getCognom1());
			assEntradaInfo.setCognom2(p.getCognom2());
			assEntradaInfo.setDescripcio(p.getDescripcio());
			assEntradaInfo.setIdCentreProcedencia(p.getIdCentreProcedencia());
			assEntradaInfo.setIdCentreDestInterna(p.getIdCentreDestInterna());
			assEntradaInfo.setIdPoblacioDest(p.getIdPoblacioDest());
			assEntradaInfo.setIdPoblacioProc(p.getIdPoblacioProc());
			assEntradaInfo.setPoblacioEstrangerProc(p.getPoblacioEstrangerProc());
			assEntradaInfo.setPaisEstrangerProc(p.getPaisEstrangerProc());
			
		}else if (2 == p.getTipusAssentament()){
			in.getSarcatAlAltaRequest().addNewDadesSessio().setIdMetodo(IdMetodo.OP_INSERTAR_ASSENTAMENTS_SORTIDA);
			
			Info info = in.getSarcatAlAltaRequest().addNewAssentamentSortida().addNewInfo();
			
			info.setAnyPK(p.getAnyPK());
			info.setCodiURPK(p.getCodiURPK());
			info.setDataPresentacio(new SimpleDateFormat("dd/MM/yyyy").format(p.getDataPresentacio().getTime()));
			info.setAssumpte(p.getAssumpte());
			// Outgoing entries carry a dispatch route (IdViaTramesa) and destination fields, where
			// incoming ones carry a presentation route and origin fields.
			info.setIdViaTramesa(p.getIdViaTramesa());
			info.setIdTipusTramesa(p.getIdTipusTramesa());
			info.setNom(p.getNom());
			info.setCognom1(p.getCognom1());
			info.setCognom2(p.getCognom2());
			info.setDescripcio(p.getDescripcio());
			info.setIdCentreDestinacio(p.getIdCentreDestinacio());
			info.setIdCentreProcedencia(p.getIdCentreProcedencia());
			info.setCodiPoblacioProc(p.getCodiPoblacioProc());
			info.setCodiPoblacioDest(p.getCodiPoblacioDest());
			info.setPoblacioEstrangerDest(p.getPoblacioEstrangerDest());
			info.setPaisEstrangerDest(p.getPaisEstrangerDest());
			
		}else{
			JusticiaLogger.error(this.getClass(),"Error registrant a S@rcat: No es pot donar d'alta un tipus assentament " + p.getTipusAssentament());
			throw new JusticiaBusinessException("Error registrant a S@rcat: No es pot donar d'alta un tipus assentament " + p.getTipusAssentament());
		}
		
		// DadesSessio is created inside the type branches, so credentials can only be set after
		// them. Setting them earlier would meet a missing element.
		in.getSarcatAlAltaRequest().getDadesSessio().setUsuari(usuariSarcat.getValor());
		in.getSarcatAlAltaRequest().getDadesSessio().setPassword(passwordSarcat.getValor());
		
		DadesEspecifiques datosEsp = new DadesEspecifiques();
		datosEsp.setIdSolicitud("1");
		datosEsp.setDadesXML(in.xmlText());
		
		Peticion peticion = null;
		
		try {
			peticion = this.crearPeticio("SARCAT_AL_ALTA", "SIEP-SARCAT-" + IdPeticioUtils.nouId(), datosEsp);
		} catch (PICAException e1) {
			JusticiaLogger.error(this.getClass(),e1);
			throw new JusticiaBusinessException("Error registrant a S@rcat: " + e1.getMessage());
		}
		
		CridaSincronaDocument cridaSincronaDocument = CridaSincronaDocument.Factory.newInstance();
		cridaSincronaDocument.addNewCridaSincrona().setPeticion(peticion);
		String peticioSensePassword = textSensePassword(cridaSincronaDocument);
		
		CridaSincronaResponseDocument response = CridaSincronaResponseDocument.Factory.newInstance();
		
		WsDispatcherServiceSoapBindingQSServiceStub stub = null;
		
		AssentamentRetorn retorn = null;
		RetornAltaAssentament r = null;

		Parametres URL_OSB = justiciaDAO.obtenir(Parametres.class, "URL_OSB");

		// Unlike the consultation methods, no timeout is applied here.
		try {  
			stub = new WsDispatcherServiceSoapBindingQSServiceStub(URL_OSB.getValor());
		} catch (AxisFault e1) {
			JusticiaLogger.error(this.getClass(),"Error registrant a S@rcat: " + e1);
			throw new JusticiaBusinessException("Error registrant a S@rcat: " + e1.getMessage());
		}	
		
		try {  
			
			JusticiaLogger.debug(this.getClass(),"cridaSincronaDocument: " + peticioSensePassword);
			
			response = stub.cridaSincrona(cridaSincronaDocument);
			Respuesta respuesta = response.getCridaSincronaResponse().getRespuesta();

			TransmisionDatos[] tdArray = respuesta.getTransmisiones().getTransmisionDatosArray();

			for (TransmisionDatos td : tdArray) {
				JusticiaLogger.debug(this.getClass(),new Object[]{td.getDatosEspecificos()});
				
				SarcatAlAltaResponseDocument out = SarcatAlAltaResponseDocument.Factory.parse(td.getDatosEspecificos().toString());
				
				Error error = out.getSarcatAlAltaResponse().getError();
				
				// Two error levels are checked: the response-wide error first, then the error
				// attached to the returned entry.
				if (error != null && error.getCodi()!=0){
					JusticiaLogger.error(this.getClass(),"Codi error: " + error.getCodi());
					JusticiaLogger.error(this.getClass(),"Descripció: " + error.getDescripcio());
					JusticiaLogger.error(this.getClass(),"Descripció extesa: " + error.getDescripcioExtesa());
					
					r = RetornAltaAssentament.Factory.newInstance();
					r.setCodiResultat(error.getCodi());
					r.setResultat("Error registrant a S@rcat: " + error.getDescripcio());
					
				}else{
					// Only the first returned entry is read, matching the single entry sent.
					retorn = out.getSarcatAlAltaResponse().getAssentamentRetornArray()[0];
					
					if (null != retorn.getErrorAssentament() && retorn.getErrorAssentament().getCodi() != 0){
						JusticiaLogger.error(this.getClass(),"Codi error: " + retorn.getErrorAssentament().getCodi());
						JusticiaLogger.error(this.getClass(),"Descripció: " + retorn.getErrorAssentament().getDescripcio());
						JusticiaLogger.error(this.getClass(),"Descripció extesa: " + retorn.getErrorAssentament().getDescripcioExtesa());
						
						r = RetornAltaAssentament.Factory.newInstance();
						r.setCodiResultat(retorn.getErrorAssentament().getCodi());
						r.setResultat("Error registrant a S@rcat: " + retorn.getErrorAssentament().getDescripcio());
					}else{
						r = assentamentRetornTODTO(retorn);
						// The date in the result is the caller's presentation date reformatted
						// with hours and minutes, not a value returned by the service.
						r.setDataPresentacio(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(p.getDataPresentacio().getTime()));
					}
				}
			}
			
		}catch(Exception e ) {
			JusticiaLogger.error(this.getClass(),"S'ha produït una excepció: " + e);
			throw new JusticiaBusinessException("Error registrant a S@rcat: " + e.getMessage());
		}finally{
			this.insertaPeticio(
					cridaSincronaDocument.getCridaSincrona().getPeticion().getAtributos().getIdPeticion(), 
					"SARCAT_AL_ALTA",
					peticioSensePassword.getBytes(),
					response.xmlText().getBytes());
		}
		return r;
	}
	
	/**
	 * Before each new log row, deletes every PeticionsPICA row whose dataPeticio is at or before
	 * now minus five days. For a call at noon on day 10, rows up to noon on day 5 are removed. It
	 * then inserts the new row and a historic copy made by CopyUtils. The pruning affects only the
	 * PeticionsPICA entity, so the historic copy is the only one that persists past the window.
	 */
	private void insertaPeticio(String idPeticion, String modalidad, byte[] in, byte[] out){
		Date fecha = new Date();
		
		// Esborra les peticions de fa 5 dies o més
		Calendar calendar = Calendar.getInstance();  
		// Calendar.DATE with -5 moves back five calendar days and keeps the time of day, so the
		// cutoff is exact to the moment rather than to midnight.
		calendar.add(Calendar.DATE, -5);
		
		List<Condicio> condicions = new ArrayList<Condicio>();
        condicions.add(new Condicio(Condicio.ConditionType.LESS_THAN_OR_EQUAL, "dataPeticio", calendar.getTime()));
        
        int esborrats = justiciaDAO.esborrarCondicions(PeticionsPICA.class, condicions);
        
		JusticiaLogger.info(this.getClass(),"Esborrats: " + esborrats + "amb data anterior o igual a:" + calendar.getTime());
		
		
        PeticionsPICA p = new PeticionsPICA();
		p.setIdPeticioPICA(idPeticion);
		p.setModalitatConsumida(modalidad);
		p.setPeticio(in);
		p.setResultat(out);
		// Every row is attributed to the fixed user "EPSIG", whichever operation produced it.
		p.setUsuari("EPSIG");
		p.setDataPeticio(fecha);
		justiciaDAO.inserir(p);
        justiciaDAO.inserir(CopyUtils.instance().copyPeticioPICAToHistoric(p));
	}
	
	/**
	 * Text of the request for the debug log and the log tables, with the S@rcat password masked.
	 */
	private String textSensePassword(CridaSincronaDocument crida) {
		// Works on a copy so the document actually sent keeps the real password.
		XmlObject copia = crida.copy();
		XmlCursor cursor = copia.newCursor();
		// Matches every Password element in the common namespace at any depth, including inside
		// the embedded specific data. For example, a Password element holding any value ends up as
		// eight asterisks.
		cursor.selectPath("declare namespace com='http://gencat.net/scsp/esquemes/peticion/common' .//com:Password");
		while (cursor.toNextSelection()) {
			cursor.setTextValue("********");
		}
		// Releases the cursor before serializing; the copy is then discarded once its text is
		// taken.
		cursor.dispose();
		return copia.xmlText();
	}
	
	/**
	 * Maps a consulted entry to the result bean with code 0. Transfer type 1, 2 or 3 becomes a
	 * text label; any other value leaves that field unset. For an incoming entry the label is the
	 * origin, the destination is the internal unit if non-empty and otherwise the external one,
	 * and the organisation is the origin unit. For an outgoing entry the label is the destination,
	 * the origin is the origin unit and the organisation is the destination unit.
	 */
	public RetornConsultaAssentament assentamentInfoTODTO (AssentamentInfo info, boolean isEntrada){
		RetornConsultaAssentament retorn = RetornConsultaAssentament.Factory.newInstance();
		
		retorn.setAssumpte(info.getAssumpte());
		retorn.setCognom1(info.getCognom1());
		retorn.setCognom2(info.getCognom2());
		retorn.setDataPresentacio(info.getDataPresentacio());
		retorn.setDescripcio(info.getDescripcio());
		retorn.setNom(info.getNom());
		retorn.setCodiResultat(0);
		retorn.setResultat("Informació del assentament retornada correctament");
		
		if (!isEntrada){
			if (info.getIdTipusTramesa()==1)
				retorn.setDestinacio("Persona física");
			else if (info.getIdTipusTramesa()==2)
				retorn.setDestinacio("Entitat jurídica");
			else if (info.getIdTipusTramesa()==3)
				retorn.setDestinacio("Administració");
			retorn.setProcedencia(info.getUoProcedencia());
			retorn.setOrganisme(info.getUoDestinacio());
		}else{
			if (info.getIdTipusTramesa()==1)
				retorn.setProcedencia("Persona física");
			else if (info.getIdTipusTramesa()==2)
				retorn.setProcedencia("Entitat jurídica");
			else if (info.getIdTipusTramesa()==3)
				retorn.setProcedencia("Administració");
			// An empty internal unit is treated like a missing one and falls back to the external
			// destination.
			if (info.getUoDestInterna()!=null && !info.getUoDestInterna().equals("")){
				retorn.setDestinacio(info.getUoDestInterna());
			}else
				retorn.setDestinacio(info.getUoDestExterna());
			
			retorn.setOrganisme(info.getUoProcedencia());
		}
		return retorn;
	}
	
	/**
	 * Searches the returned rows for one whose code equals codi exactly. With several matches the
	 * last one's code and description remain, for example rows A, B, A give the second A. No match
	 * yields code 14 with a not-found message.
	 */
	public RetornTaulaMestre llistaTaulamestreTODTO (TaulaMestra[] tm, String codi){
		RetornTaulaMestre retorn = RetornTaulaMestre.Factory.newInstance();
		boolean trobat = false;
		
		for (TaulaMestra taula : tm){
			if (taula.getCodi().equals(codi)){
				retorn.setCodiTaulaMestre(taula.getCodi());
				retorn.setDescTaulaMestre(taula.getDescripcio());
				trobat = true;
			}
		}
		if (trobat){
			retorn.setCodiResultat(0);
			retorn.setResultat("Informació de la taula mestre retornada correctament");
		}else{
			retorn.setCodiResultat(14);
			retorn.setResultat("No s'han trobat resultats coincidents");
		}
		
		return retorn;
	}
	
	/**
	 * Copies only the number, year and unit code that identify the new entry; result code and text
	 * are left unset here, and the caller adds the presentation date.
	 */
	public RetornAltaAssentament assentamentRetornTODTO (AssentamentRetorn assRet){
		RetornAltaAssentament retorn = RetornAltaAssentament.Factory.newInstance();
		retorn.setNumPK(assRet.getNumPK());
		retorn.setAnyPK(assRet.getAnyPK());
		retorn.setCodiURPK(assRet.getCodiURPK());
		
		return retorn;
	}
}
