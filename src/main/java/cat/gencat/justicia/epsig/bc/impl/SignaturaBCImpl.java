package cat.gencat.justicia.epsig.bc.impl;

import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;
import cat.gencat.justicia.epsig.bc.SignaturaBC;
import cat.gencat.justicia.epsig.model.entity.Parametres;
import cat.gencat.justicia.epsig.model.entity.PeticionsPICA;
import cat.gencat.justicia.epsig.utils.Canigo32FileUtils;
import cat.gencat.justicia.epsig.utils.CopyUtils;
import cat.gencat.justicia.epsig.utils.IdPeticioUtils;
import cat.gencat.justicia.epsig.utils.SFTPConnector;
import cat.gencat.justicia.utils.bc.JusticiaMainBC;
import cat.gencat.justicia.utils.dao.Condicio;
import cat.gencat.justicia.utils.dao.JusticiaEntityDAO;
import cat.gencat.justicia.utils.exception.JusticiaBusinessException;
import cat.gencat.justicia.utils.logger.JusticiaLogger;
import cat.gencat.pica.api.peticio.beans.DadesEspecifiques;
import cat.gencat.pica.api.peticio.beans.ProducteModalitat;
import cat.gencat.pica.api.peticio.beans.Requeridor;
import cat.gencat.pica.api.peticio.core.exception.PICAException;

import com.generalitat.mp.ws.CridaSincronaDocument;
import com.generalitat.mp.ws.CridaSincronaResponseDocument;
import com.generalitat.mp.ws.WsDispatcherServiceSoapBindingQSServiceStub;
import com.generalitat.psis.ws.SOAPBindingQSServiceStub;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import net.gencat.pica.csv.schemes.csvpicaRequest.PeticioVerificacioEPDocument;
import net.gencat.pica.csv.schemes.csvpicaResponse.RespostaVerificacioEPDocument;
import net.gencat.pica.psis.schemes.signaturaSSCPICARequest.SignaturaSSCPICARequestDocument;
import net.gencat.pica.psis.schemes.signaturaSSCPICARequest.TipusSignaturaType;
import net.gencat.pica.psis.schemes.signaturaSSCPICAResponse.SignaturaSSCPICAResponseDocument;
import net.gencat.scsp.esquemes.digitalitzacio.PeticioDigitalitzacioSeguraDocument;
import net.gencat.scsp.esquemes.digitalitzacio.RespostaDigitalitzacioSeguraDocument;
import net.gencat.scsp.esquemes.ecopia.Credencials;
import net.gencat.scsp.esquemes.ecopia.DocumentOrigen;
import net.gencat.scsp.esquemes.ecopia.MetadadesDocument1;
import net.gencat.scsp.esquemes.ecopia.PeticioECopiaAutenticaDocument;
import net.gencat.scsp.esquemes.ecopia.PeticioECopiaAutenticaSincDocument;
import net.gencat.scsp.esquemes.ecopia.RespostaECopiaAutenticaDocument;
import net.gencat.scsp.esquemes.peticion.AtributosDocument;
import net.gencat.scsp.esquemes.peticion.ConsentimientoDocument;
import net.gencat.scsp.esquemes.peticion.DatosAutorizacionDocument;
import net.gencat.scsp.esquemes.peticion.DatosGenericosDocument;
import net.gencat.scsp.esquemes.peticion.EmisorDocument;
import net.gencat.scsp.esquemes.peticion.PeticionDocument;
import net.gencat.scsp.esquemes.peticion.SolicitanteDocument;
import net.gencat.scsp.esquemes.peticion.SolicitudTransmisionDocument;
import net.gencat.scsp.esquemes.peticion.SolicitudesDocument;
import net.gencat.scsp.esquemes.peticion.TransmisionDocument;
import net.gencat.scsp.esquemes.picaError.PICAErrorDocument;
import net.gencat.scsp.esquemes.respuesta.RespuestaDocument;
import net.gencat.scsp.esquemes.respuesta.TransmisionDatosDocument;

import org.apache.axis2.AxisFault;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.w3.www._2000._09.xmldsig.ReferenceType;

import schema.core._0._1.dss.tc.names.oasis.DocumentHashDocument;
import schema.core._0._1.dss.tc.names.oasis.InputDocumentsDocument;
import schema.core._0._1.dss.tc.names.oasis.SignatureObjectType;
import schema.core._0._1.dss.tc.names.oasis.VerifyRequestDocument;
import schema.core._0._1.dss.tc.names.oasis.VerifyResponseDocument;

/**
 * Implementacio dels metodes dels Serveis de Signatura.
 */
@Service("signaturaBC")
public class SignaturaBCImpl extends JusticiaMainBC implements SignaturaBC {

	/**
	 * Supplies the per-modality endpoint URL properties and the FINALITAT purpose read in
	 * omplirModalitat; every other setting in this class is looked up as a Parametres row through
	 * justiciaDAO instead.
	 */
	@Autowired
	protected PropertiesConfiguration propertiesConfiguration;
	
	/**
	 * Second-precision local time in the JVM default zone for Atributos.TimeStamp; a
	 * DateTimeFormatter is immutable, so one instance can serve concurrent calls on this singleton
	 * Spring service.
	 */
	private DateTimeFormatter dateFormatTimestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
	
	/**
	 * Date-only form of the same instant for Transmision.FechaGeneracion; crearPeticio formats
	 * both fields from one Date, so they can never fall on different days.
	 */
	private DateTimeFormatter dateFormatFechaGeneracion = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneId.systemDefault());
	
	public static String CORE = "urn:oasis:names:tc:dss:1.0:core:schema"; 
	
	/**
	 * Shared prefix of the DSS profile URNs below; it must stay declared above them, because a
	 * static initialiser cannot read a later static field by its simple name.
	 */
	private static String profilesPrefix = "urn:oasis:names:tc:dss:1.0:profiles:";
    /**
     * preparaVerifyXades writes the same XSS profile URN as a literal string rather than reading
     * this field.
     */
    public static String XSS = profilesPrefix + "XSS";
    public static String XADES = profilesPrefix + "XAdES";
    public static String TIMESTAMPING = profilesPrefix + "timestamping";
    public static String PDF = profilesPrefix + "DSS_PDF";
    
    /**
     * Prefix for XSS signature attribute URIs; it spells out profilesPrefix plus XSS again instead
     * of concatenating those fields.
     */
    private static String XSSPrefix = "urn:oasis:names:tc:dss:1.0:profiles:XSS:signatureAttributes:";
    public static String DigestAlgorithm = XSSPrefix + "DigestAlgorithm";
    public static String DigestEncryptionAlgorithm = XSSPrefix + "DigestEncryptionAlgorithm";
    public static String SignatureAlgorithm = XSSPrefix + "SignatureAlgorithm";
    public static String SignatureValue = XSSPrefix + "SignatureValue";
    public static String ExpirationDate = XSSPrefix + "SignatureExpirationDate";
	
	/**
	 * Looks up configuration by string key on every call, with no caching in this class, and
	 * stores and purges PeticionsPICA records in insertaPeticio.
	 */
	@Autowired
	protected JusticiaEntityDAO justiciaDAO;

	/**
	 * Fixed requester identity shared by all modalities; crearPeticio copies its id and name into
	 * both DatosAutorizacion and Solicitante, and reads its transmission id for Transmision.
	 */
	private Requeridor omplirRequeridor() {
		
		Requeridor req = new Requeridor();
		req.setIdSolicitante("1DPJU000");
		req.setNombreSolicitante("Dept. de justícia.");
		// Schema validation of the generic request and response is switched off, while a SOAP
		// header is requested for the call.
		req.setValidaXsdPeticionGenerica(false);
		req.setValidaXsdRespuestaGenerica(false);
		req.setCrearSoapHeader(true);
		
		return req;
	}
	
	/**
	 * Maps a modality name to certificate code, product code and endpoint URL; a name other than
	 * the four handled leaves those three unset but still fills paths, purpose, issuer and
	 * validation flags. crearPeticio reads back only the certificate code, purpose and issuer
	 * fields.
	 */
	private ProducteModalitat omplirModalitat(final String modalitat) {
	
		ProducteModalitat prod = new ProducteModalitat();
		prod.setPathSftpIn("/in");
		prod.setPathSftpOut("/out");
		prod.setPathSftpErr("/err");
		prod.setPasswordType("PasswordText");
		prod.setSignat(Boolean.FALSE);
		
		// Comparisons are exact and case-sensitive, e.g. CONSULTA_CSV takes its URL from the
		// URL_CONSULTA_CSV_VERIFICACIO_EP property while consulta_csv matches nothing.
		if ("CONSULTA_CSV".equals(modalitat)) {
			
			prod.setCodCertificado("CONSULTA_CSV_VERIFICACIO_EP");
			prod.setCodProducto("CONSULTA_CSV");
			prod.setUrlPICA(propertiesConfiguration.getProperty("URL_CONSULTA_CSV_VERIFICACIO_EP"));
			
		} else if ("DIGITALITZACIO".equals(modalitat)) {
			
			prod.setCodCertificado("DIGITALITZACIO_COMPULSA");
			prod.setCodProducto("DIGITALITZACIO");
			prod.setUrlPICA(propertiesConfiguration.getProperty("URL_DIGITALITZACIO_COMPULSA"));
			
		} else if ("ECOPIA".equals(modalitat)) {
			
			prod.setCodCertificado("ECOPIA_COPIA_AUTENTICA");
			prod.setCodProducto("ECOPIA");
			prod.setUrlPICA(propertiesConfiguration.getProperty("URL_ECOPIA"));
			
		} else	if ("PSIS".equals(modalitat)) {
			
			prod.setCodCertificado("PSIS_SIGNATURA_CENTRALITZADA_SSC");
			prod.setCodProducto("PSIS");
			prod.setUrlPICA(propertiesConfiguration.getProperty("URL_PSIS"));
			
		}
		
		// Set after the branch so every modality, recognised or not, carries the same purpose and
		// issuer values.
		prod.setFinalidad(propertiesConfiguration.getProperty("FINALITAT"));
		prod.setNifEmisor("Q0801175A");
		prod.setNombreEmisor("CONSORCI ADM. OBERTA ELECTRONICA DE CAT.");
		prod.setValidaXsdPeticionEspecifica(false);
		prod.setValidaXsdRespuestaEspecifica(false);
		
		return prod;
	}	
	
	/**
	 * Crea peticio
	 */
	public PeticionDocument.Peticion crearPeticio(final String modalitat, final String idPeticio, final DadesEspecifiques datosEsp) throws PICAException {
		// Wraps the caller's specific XML in the generic envelope: one SolicitudTransmision
		// holding that XML as DatosEspecificos, plus DatosGenericos with issuer, requester and a
		// Transmision. Atributos gets its certificate and product codes from a branch below that
		// repeats the mapping in omplirModalitat, so a new modality must be added in both places.
		ProducteModalitat prodMod = omplirModalitat(modalitat);
        Requeridor req = omplirRequeridor();

        // Crear petición
        PeticionDocument.Peticion peticion = PeticionDocument.Peticion.Factory.newInstance();
        // Atributos
        Date ara = new Date();
        // One Date feeds both the second-level TimeStamp and the date-only FechaGeneracion, so
        // they describe the same moment even across midnight.
        AtributosDocument.Atributos atributos = AtributosDocument.Atributos.Factory.newInstance();
        
        if ("CONSULTA_CSV".equals(modalitat)) { 
			atributos.setCodigoCertificado("CONSULTA_CSV_VERIFICACIO_EP");
			atributos.setCodigoProducto("CONSULTA_CSV");
		} else if ("DIGITALITZACIO".equals(modalitat)) {
			atributos.setCodigoCertificado("DIGITALITZACIO_COMPULSA");
			atributos.setCodigoProducto("DIGITALITZACIO");
		} else if ("ECOPIA".equals(modalitat)) {
	        atributos.setCodigoCertificado("ECOPIA_COPIA_AUTENTICA");
	        atributos.setCodigoProducto("ECOPIA");
		} else if ("PSIS".equals(modalitat)) {
			atributos.setCodigoCertificado("PSIS_SIGNATURA_CENTRALITZADA_SSC");
			atributos.setCodigoProducto("PSIS");
		}
		
		// Authorisation data repeats the requester id and name from Requeridor and the purpose
		// from the properties.
		DatosAutorizacionDocument.DatosAutorizacion datosAutorizacion = DatosAutorizacionDocument.DatosAutorizacion.Factory.newInstance();
		datosAutorizacion.setFinalidad(prodMod.getFinalidad());
		datosAutorizacion.setIdentificadorSolicitante(req.getIdSolicitante());
		datosAutorizacion.setNombreSolicitante(req.getNombreSolicitante());
		atributos.setDatosAutorizacion(datosAutorizacion);
		
		//Emisor
		EmisorDocument.Emisor emisor = EmisorDocument.Emisor.Factory.newInstance();
		emisor.setNifEmisor(prodMod.getNifEmisor());
		emisor.setNombreEmisor(prodMod.getNombreEmisor());
		atributos.setEmisor(emisor);
		
		//Solicitante (opcional)
		SolicitanteDocument.Solicitante solicitante = SolicitanteDocument.Solicitante.Factory.newInstance();
		// This Solicitante is attached only to DatosGenericos, not to Atributos, and always
		// declares consent as SI.
		solicitante.setIdentificadorSolicitante(req.getIdSolicitante());
		solicitante.setNombreSolicitante(req.getNombreSolicitante());
		solicitante.setFinalidad(prodMod.getFinalidad());
		solicitante.setConsentimiento(ConsentimientoDocument.Consentimiento.SI);
		
		// Callers pass a modality prefix plus IdPeticioUtils.nouId(), e.g. SIEP-COPIA- followed by
		// the new id; insertaPeticio later stores the exchange under this same id, read back from
		// Atributos.
		atributos.setIdPeticion(idPeticio);
		// Fixed at 1, matching the single SolicitudTransmision added to the list below.
		atributos.setNumElementos(1);
		atributos.setTimeStamp(dateFormatTimestamp.format(ara.toInstant()));		
		
		//Solicitudes de transmisiones
		SolicitudesDocument.Solicitudes solicitudes = SolicitudesDocument.Solicitudes.Factory.newInstance();
		List<SolicitudTransmisionDocument.SolicitudTransmision> solicitudesTransmision = new ArrayList<SolicitudTransmisionDocument.SolicitudTransmision>();

		
		//Solicitud de transmisión 1..n
		SolicitudTransmisionDocument.SolicitudTransmision solTrans = SolicitudTransmisionDocument.SolicitudTransmision.Factory.newInstance();
		
		//Datos especificos
		XmlObject datosEspecificos = null;
		// The XML is the xmlText of the caller's XmlBeans document; a parse failure is logged and
		// rethrown as PICAException, which each caller in this class converts to
		// JusticiaBusinessException.
		try {
			datosEspecificos = XmlObject.Factory.parse(datosEsp.getDadesXML());
		} catch (Exception e) {
			peticion = null;
			JusticiaLogger.error(this.getClass(), e.getMessage());
			throw new PICAException(e);
		}
		
		solTrans.setDatosEspecificos(datosEspecificos);

		//Datos genericos
		DatosGenericosDocument.DatosGenericos datosGenericos = DatosGenericosDocument.DatosGenericos.Factory.newInstance();
		datosGenericos.setEmisor(emisor);
		datosGenericos.setSolicitante(solicitante);

    	//Transmision...
    	TransmisionDocument.Transmision transmision = TransmisionDocument.Transmision.Factory.newInstance();
    	//TODO Está en Atributos
    	transmision.setCodigoCertificado(prodMod.getCodCertificado());
    	// The certificate code here comes from ProducteModalitat, not from Atributos, so both
    	// mappings must name the same code for a modality.
    	transmision.setFechaGeneracion(dateFormatFechaGeneracion.format(ara.toInstant()));    	
    	// Every caller in this class sets IdSolicitud to 1.
    	transmision.setIdSolicitud(datosEsp.getIdSolicitud());
    	transmision.setIdTransmision(req.getIdTransmision());
    	datosGenericos.setTransmision(transmision);
    
    	//Datos genericos...
    	solTrans.setDatosGenericos(datosGenericos);    
 
    	//Datos especificos
    	solTrans.setDatosEspecificos(datosEspecificos);
    	
    	//Añadir solTrans a lista y esta a solicitudes
        solicitudesTransmision.add(solTrans);
        // The XmlBeans setter takes an array; the list always holds exactly one element here.
        solicitudes.setSolicitudTransmisionArray(solicitudesTransmision.toArray(new SolicitudTransmisionDocument.SolicitudTransmision[solicitudesTransmision.size()]));
        //Añadir atributos y solicitudes a peticion
        peticion.setAtributos(atributos);
        peticion.setSolicitudes(solicitudes);
		
        return peticion;
	}
	
	
	
	/**
	 * Returns the CRC32 of the whole array as an unsigned decimal string, e.g. the three ASCII
	 * bytes of abc give 891568578. getValue is always between 0 and 2^32-1, so no minus sign
	 * appears; the result is placed beside the file name in DocumentOrigen.
	 */
	private String calculaCheckSum(byte[] dataBytes) {

	    Checksum checksum = new CRC32();

	    // update the current checksum with the specified array of bytes
	    checksum.update(dataBytes, 0, dataBytes.length);

	    // get the current checksum value
	    long checksumValue = checksum.getValue();
	    
	    JusticiaLogger.debug(getClass(), "CRC32 checksum for input string is: " + checksumValue);
	    
	    return String.valueOf(checksumValue);
	}
	
	/**
	 * Requests an authentic copy. It builds a PeticioECopiaAutentica with credentials and
	 * metadata, uploads the document and an optional detached signature by SFTP to the ecopia
	 * folder, names both files with their CRC32 in the request, sends the synchronous ECOPIA call
	 * and returns the CSV from the response. The upload must finish before the call, because the
	 * request carries only file names and checksums, not the bytes.
	 */
	public String copiaAutentica(String nomDocument, byte[] document, byte[] signatura) throws JusticiaBusinessException {
		
		//Obtener parámetros de configuración de la base de datos
		Parametres usuariSFTP = justiciaDAO.obtenir(Parametres.class, "usuarioSFTP");
		Parametres pwdSFTP = justiciaDAO.obtenir(Parametres.class, "pwdSFTP");
		Parametres urlSFTP = justiciaDAO.obtenir(Parametres.class, "urlSFTP");
		
		//Crear peticion
        PeticioECopiaAutenticaDocument inDoc = PeticioECopiaAutenticaDocument.Factory.newInstance();
        PeticioECopiaAutenticaSincDocument.PeticioECopiaAutenticaSinc sinc = inDoc.addNewPeticioECopiaAutentica().addNewPeticioECopiaAutenticaSinc();

        //Solicitud
        Credencials c = sinc.addNewSolicitud().addNewCredencials();
        c.setIdOrganisme("1DPJU000");
        // The back-office id is the same Parametres value that is used as the SFTP login below.
        c.setIdBackOffice(usuariSFTP.getValor());
        c.setNIFUsuari("11111111H");

        //MetadadesDocument
        MetadadesDocument1 d = sinc.getSolicitud().addNewDocMetadades();
        d.setNomDocOrigen(nomDocument);
        d.setTipusOrigen("PAPER");
        d.setEstatElaboracio("CAT"); //Estado elaboracion
        
        //Establecemos fecha caducidad documento(actual + 10 años)
        Calendar dataCaducitat = Calendar.getInstance();
        // Expiry is ten years after the moment of the call; Calendar keeps the day and time and
        // moves 29 February to 28 February when the target year is not a leap year.
        dataCaducitat.add(Calendar.YEAR, 10);
        d.setDataCaducitat(dataCaducitat);             
             
        d.setDocumentIntern(false);
        // The configuring organisation uses the same fixed value as the organisation id in the
        // credentials.
        sinc.getSolicitud().setOrgConfiguracio("1DPJU000");
        
        //subimos los documentos al PickUp Directory de la AC definida
        JusticiaLogger.error (getClass(), "Copia autentica - SFTPConnector: "  + nomDocument);
        // When the configured SFTP host equals this fixed value the upload is skipped, yet the
        // request is still sent naming the file, with a checksum computed from the local bytes.
        if (!"dev-filetransfer.example".equals(urlSFTP.getValor())) {
            SFTPConnector sshConnector = new SFTPConnector();
            try {
            	
            	JusticiaLogger.error (getClass(), "SFTPConnector connect: "  + nomDocument);
                // Port 22 is fixed; only the user, password and host come from Parametres rows.
                sshConnector.connect(usuariSFTP.getValor(), pwdSFTP.getValor(), urlSFTP.getValor(), 22);
                
                JusticiaLogger.error (getClass(), "SFTPConnector addFile: "  + nomDocument);
                // The document goes into the ecopia remote folder under the caller's name, which
                // DocumentOrigen repeats below as the origin path.
                sshConnector.addFile("ecopia", new ByteArrayInputStream(document), nomDocument);
                if (signatura != null) {
                	JusticiaLogger.error (getClass(), "SFTPConnector subiendo firma: "  + 
                			"signatura_" + nomDocument.replace("pdf", "xml"));
                	// The signature name prefixes signatura_ and replaces every pdf with xml, e.g.
                	// acta.pdf gives signatura_acta.xml and pdfs.pdf gives signatura_xmls.xml,
                	// while ACTA.PDF keeps PDF because replace is case-sensitive. The same
                	// expression is rebuilt where DocumentOrigen is filled, so both must change
                	// together.
                	sshConnector.addFile("ecopia", new ByteArrayInputStream(signatura), "signatura_" + nomDocument.replace("pdf", "xml"));
                }
                JusticiaLogger.error (getClass(), "SFTPConnector subido");
            } catch (IllegalAccessException | JSchException | IOException | SftpException e) {
                JusticiaLogger.error(this.getClass(), e.getMessage());
                // A connection or transfer failure aborts before any request is built, so no
                // PeticionsPICA record is written for it.
                throw new JusticiaBusinessException(e.getMessage());
            }
        }
        
        //Documento
        DocumentOrigen doc = sinc.getSolicitud().addNewDocOrigen();
        doc.setRutaFitxerOrigen(nomDocument);
        // The checksum covers the in-memory bytes, the same array that was streamed to SFTP above.
        doc.setCheckSumFitxerOrigen(calculaCheckSum(document));
        
        //Signatura
        if (signatura != null) {
        	// These fields are set only when a signature is given; without one, the metadata
        	// carries no signature type and DocumentOrigen has no signed file.
        	doc.setRutaFitxerSignat("signatura_" + nomDocument.replace("pdf", "xml"));                     
        	doc.setCheckSumFitxerSignat(calculaCheckSum(signatura));
        	d.setTipusSignatura("XAdES-detached");
        }

        DadesEspecifiques datosEsp = new DadesEspecifiques();
        datosEsp.setIdSolicitud("1");
        datosEsp.setDadesXML(inDoc.xmlText());

        PeticionDocument.Peticion peticion = null;
        
        try {
			// Request id is SIEP-COPIA- followed by a fresh IdPeticioUtils id; crearPeticio copies
			// it into Atributos.
			peticion = crearPeticio("ECOPIA", "SIEP-COPIA-" + IdPeticioUtils.nouId(), datosEsp);
		} catch (PICAException e1) {
			JusticiaLogger.error (this.getClass(), e1.getMessage());
			throw new JusticiaBusinessException(e1.getMessage());
		}
        
		//Crea la peticion sincrona al PICA
        CridaSincronaDocument cridaSincronaDocument = CridaSincronaDocument.Factory.newInstance();
        cridaSincronaDocument.addNewCridaSincrona().setPeticion(peticion);

        //Objects necesarios para la conexion
        WsDispatcherServiceSoapBindingQSServiceStub stub = null;
		String documentCopia = null;
		String csv = null;
        // Starts as an empty document so the finally block can still log response.xmlText() when
        // cridaSincrona throws before replacing it.
        CridaSincronaResponseDocument response = CridaSincronaResponseDocument.Factory.newInstance();
        
        //Obtener parámetros de PICA
        Parametres URL_OSB = justiciaDAO.obtenir(Parametres.class, "URL_OSB");
        // TIMEOUT_OSB is read on every call; its single value is applied to all three timeout
        // settings below.
        Parametres timeout = justiciaDAO.obtenir(Parametres.class, "TIMEOUT_OSB");
        
        //Crear autenticación PICA
        try {
			stub = new WsDispatcherServiceSoapBindingQSServiceStub (URL_OSB.getValor());
			// With no timeout row the stub keeps its own defaults; otherwise the value is the
			// overall timeout in milliseconds and is also set as SO_TIMEOUT and
			// CONNECTION_TIMEOUT.
			if (timeout != null) {
				stub._getServiceClient().getOptions().setTimeOutInMilliSeconds
				(Integer.valueOf(timeout.getValor()).intValue());
				stub._getServiceClient().getOptions().setProperty("SO_TIMEOUT", 
						Integer.valueOf(timeout.getValor()));
				stub._getServiceClient().getOptions().setProperty("CONNECTION_TIMEOUT", 
						Integer.valueOf(timeout.getValor()));
			}
		} catch (AxisFault e1) {
			JusticiaLogger.error (this.getClass(), "Error: " + e1.getMessage());
			throw new JusticiaBusinessException(e1.getMessage());
		}       

        //Enviar peticion a PICA
        try {

			JusticiaLogger.debug(this.getClass(), "cridaSincronaDocument: " + cridaSincronaDocument);

			// Blocking SOAP call to the dispatcher; the response variable is replaced only when it
			// returns normally.
			response = stub.cridaSincrona(cridaSincronaDocument);

			RespuestaDocument.Respuesta respuesta = response
					.getCridaSincronaResponse().getRespuesta();
			TransmisionDatosDocument.TransmisionDatos[] tdArray = respuesta
					.getTransmisiones().getTransmisionDatosArray();

			// Each transmission's DatosEspecificos is reparsed as an ECOPIA response; with several
			// transmissions the CSV of the last one is returned, and with none the method returns
			// null.
			for (TransmisionDatosDocument.TransmisionDatos td : tdArray) {
				JusticiaLogger.debug(this.getClass(), new Object[]{td.getDatosEspecificos()});
				RespostaECopiaAutenticaDocument out = RespostaECopiaAutenticaDocument.Factory.parse(td
						.getDatosEspecificos().toString());
								
				// A PICAError in any transmission stops the loop before a CSV is read from that
				// transmission.
				PICAErrorDocument.PICAError error = out.getRespostaECopiaAutentica().getPICAError();
				// Mirar si hay error			
				if(error !=null){ 
				
				// Code, description and cause are joined with labels but no separators, e.g. code
				// E1 and description X give Codi error: E1Descripció: XCausa: followed by the
				// cause.
				documentCopia = "Codi error: ".concat(error.getCodiError()).concat("Descripció: ").concat(error.getDescripcio()).concat("Causa: " + error.getCausa());
				JusticiaLogger.error(this.getClass(), documentCopia);
				throw new JusticiaBusinessException(documentCopia);
				}

				//Coger el campo csv (copia autentica) de la respuesta sincrona
				csv = out.getRespostaECopiaAutentica().getRespostaSincECopia().getSolicitudArray(0).getCsv();
			}
		} catch (JusticiaBusinessException jb) {
			// Rethrown unchanged so the PICA error text reaches the caller instead of being
			// wrapped again by the generic handler below.
			throw jb;
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), "Error:" + e.toString());
			JusticiaLogger.error(this.getClass(), "Error:" + e.getMessage());
			JusticiaLogger.error(this.getClass(), e);
			// Any other failure, such as a parse error or a missing response element, is logged
			// with its stack trace and becomes a JusticiaBusinessException carrying only the
			// message text.
			throw new JusticiaBusinessException(e.getMessage());
        } finally {
        	 // Runs on success and on every failure after the stub is built, storing the request
        	 // id, the certificate code, the sent XML and the response XML, which is empty if the
        	 // call failed. getBytes uses the platform default charset. An exception thrown here
        	 // replaces the one already propagating.
        	 insertaPeticio(cridaSincronaDocument.getCridaSincrona().getPeticion().getAtributos().getIdPeticion(), "ECOPIA_COPIA_AUTENTICA", 
        			 	cridaSincronaDocument.xmlText().getBytes(), response.xmlText().getBytes());
		}

		return csv;
	}

	/************************************************************************/
	/**
	 * Digitalitzacio de Document
	 * @param String nomDocument (Nombre documento)
	 * @param byte [] document (Bytes documento)
	 * @param String usuariAcaramentDocument (Numero de acarament del usuario)
	 * @param String usuariAcaramentNom (Nombre usuario que acara)
	 * @param String usuariAcaramentCognom (Apellido usuario que acara)

	 * @return String urlDocument (URL document)
	 */
	public String digitalitzacioDoc(String nomDocument, byte[] document, String usuariAcaramentDocument, String usuariAcaramentNom, String usuariAcaramentCognom) throws JusticiaBusinessException {

		//Obtener parámetros de configuración de la base de datos
		Parametres usuariSFTP = justiciaDAO.obtenir(Parametres.class, "usuarioSFTP");
		// Digitisation follows the same order as copiaAutentica: credentials and metadata, SFTP
		// upload of the single document to the ecopia folder, a DocumentOrigen naming it with its
		// CRC32, then a synchronous DIGITALITZACIO call. It returns the document URL from the
		// response, always declares CAdES-detached and uploads no signature file.
		Parametres pwdSFTP = justiciaDAO.obtenir(Parametres.class, "pwdSFTP");
		Parametres urlSFTP = justiciaDAO.obtenir(Parametres.class, "urlSFTP");
		
		//Crear peticion
        PeticioDigitalitzacioSeguraDocument inDoc = PeticioDigitalitzacioSeguraDocument.Factory.newInstance();
        
        net.gencat.scsp.esquemes.digitalitzacio.Credencials c = inDoc.addNewPeticioDigitalitzacioSegura().addNewSolicitud().addNewCredencials();
        c.setIdOrganisme("1DPJU000");
        // As in the copy request, the back-office id is the same value used as the SFTP login.
        c.setIdBackOffice(usuariSFTP.getValor());
        
        //Usuario de acarament
        c.addNewUsuariAcarament().setDocumentID(usuariAcaramentDocument);
        // addNewUsuariAcarament created the element once; these getters fill that same instance
        // with name and first surname.
        c.getUsuariAcarament().setNomUsuari(usuariAcaramentNom);
        c.getUsuariAcarament().setPrimerCognomUsuari(usuariAcaramentCognom);
        
        //MetadadesDocument
        net.gencat.scsp.esquemes.digitalitzacio.MetadadesDocument1 d = inDoc.getPeticioDigitalitzacioSegura().getSolicitud().addNewDocMetadades();
        d.setNomDocOrigen(nomDocument);
        d.setTipusOrigen("PAPER");
        // DGS state and DOC_COP generic type are fixed for every digitisation, whereas the copy
        // request uses CAT and sets no generic type.
        d.setEstatElaboracio("DGS");
		d.setTipusSignatura("CAdES-detached"); 
        d.setTipusDocumentGeneric("DOC_COP"); 
        
        //Establecemos fecha caducidad documento(actual + 10 años)
        Calendar dataCaducitat = Calendar.getInstance();
        dataCaducitat.add(Calendar.YEAR, 10);
        d.setDataCaducitat(dataCaducitat); 
        
        d.setDocumentIntern(false);
        
        //subimos los documentos al PickUp Directory de la AC definida
        JusticiaLogger.error (getClass(), "digitalitzacioDoc - SFTPConnector: "  + nomDocument);
        // Same skip rule as the copy request: a matching host value sends the request without
        // uploading the file.
        if (!"dev-filetransfer.example".equals(urlSFTP.getValor())) {
            SFTPConnector sshConnector = new SFTPConnector();
            try {
            	
            	JusticiaLogger.error (getClass(), "SFTPConnector connect: "  + nomDocument);
                sshConnector.connect(usuariSFTP.getValor(), pwdSFTP.getValor(), urlSFTP.getValor(), 22);
                
                JusticiaLogger.error (getClass(), "SFTPConnector addFile: "  + nomDocument);
                sshConnector.addFile("ecopia", new ByteArrayInputStream(document), nomDocument);
                JusticiaLogger.error (getClass(), "SFTPConnector subido");
            } catch (IllegalAccessException | JSchException | IOException | SftpException e) {
                JusticiaLogger.error(this.getClass(), e.getMessage());
                throw new JusticiaBusinessException(e.getMessage());
            }
        } 
        
        //Documento
        net.gencat.scsp.esquemes.digitalitzacio.DocumentOrigen doc = inDoc.getPeticioDigitalitzacioSegura().getSolicitud().addNewDocOrigen();
        doc.setRutaFitxerOrigen(nomDocument);
        // Checksum of the bytes held in memory, whether or not they were uploaded.
        doc.setCheckSumFitxerOrigen(calculaCheckSum(document));

        DadesEspecifiques datosEsp = new DadesEspecifiques();
        datosEsp.setIdSolicitud("1");
        datosEsp.setDadesXML(inDoc.xmlText());

        PeticionDocument.Peticion peticion = null;
        
        try {
			// Request id is SIEP-DIGIT- followed by a fresh IdPeticioUtils id.
			peticion = crearPeticio("DIGITALITZACIO", "SIEP-DIGIT-" + IdPeticioUtils.nouId(), datosEsp);
		} catch (PICAException e1) {
			JusticiaLogger.error (this.getClass(), e1.getMessage());
			throw new JusticiaBusinessException(e1.getMessage());
		}
        
		//Crea la peticion sincrona al PICA
        CridaSincronaDocument cridaSincronaDocument = CridaSincronaDocument.Factory.newInstance();
        cridaSincronaDocument.addNewCridaSincrona().setPeticion(peticion);

        //Objects necesarios para la conexion
        WsDispatcherServiceSoapBindingQSServiceStub stub = null;
        // Empty placeholder so the finally block always has XML to store.
        CridaSincronaResponseDocument response = CridaSincronaResponseDocument.Factory.newInstance();   
        String urlDocument = null;
        
        //Obtener parámetros de PICA
        Parametres URL_OSB = justiciaDAO.obtenir(Parametres.class, "URL_OSB");
        Parametres timeout = justiciaDAO.obtenir(Parametres.class, "TIMEOUT_OSB");
        
        //Crear autenticación PICA
        try {
			stub = new WsDispatcherServiceSoapBindingQSServiceStub (URL_OSB.getValor());
			if (timeout != null) {
				stub._getServiceClient().getOptions().setTimeOutInMilliSeconds
				(Integer.valueOf(timeout.getValor()).intValue());
				stub._getServiceClient().getOptions().setProperty("SO_TIMEOUT", 
						Integer.valueOf(timeout.getValor()));
				stub._getServiceClient().getOptions().setProperty("CONNECTION_TIMEOUT", 
						Integer.valueOf(timeout.getValor()));
			}
		} catch (AxisFault e1) {
			JusticiaLogger.error (this.getClass(), e1.getMessage());
			throw new JusticiaBusinessException(e1.getMessage());
		}       

        //Enviar peticion a PICA
        try {

			JusticiaLogger.debug(this.getClass(), "cridaSincronaDocument: " + cridaSincronaDocument);

			response = stub.cridaSincrona(cridaSincronaDocument);

			RespuestaDocument.Respuesta respuesta = response
					.getCridaSincronaResponse().getRespuesta();
			TransmisionDatosDocument.TransmisionDatos[] tdArray = respuesta
					.getTransmisiones().getTransmisionDatosArray();

			// As for ECOPIA, the URL of the last transmission wins and the result is null when
			// there are none; on error the code, description and cause are also logged separately.
			for (TransmisionDatosDocument.TransmisionDatos td : tdArray) {
				JusticiaLogger.debug(this.getClass(), new Object[]{td.getDatosEspecificos()});
				RespostaDigitalitzacioSeguraDocument out = RespostaDigitalitzacioSeguraDocument.Factory.parse(td
						.getDatosEspecificos().toString());

				PICAErrorDocument.PICAError error = out.getRespostaDigitalitzacioSegura().getPICAError();
				// Mirar si hay error			
				if(error !=null){
					JusticiaLogger.error(this.getClass(), "Codi error: " + error.getCodiError());
					JusticiaLogger.error(this.getClass(), "Descripció: " + error.getDescripcio());
					JusticiaLogger.error(this.getClass(), "Causa: " + error.getCausa());
					urlDocument = "Codi error: ".concat(error.getCodiError()).concat("Descripció: ").concat(error.getDescripcio()).concat("Causa: " + error.getCausa());				
					JusticiaLogger.error(this.getClass(), urlDocument);
					throw new JusticiaBusinessException(urlDocument);
				}
				
				//Coger la url del documento de la respuesta sincrona
				urlDocument = out.getRespostaDigitalitzacioSegura().getResultatDigitalitzacioSegura().getSolicitud().getUrl();
			}
		} catch (JusticiaBusinessException jb) {
			throw jb;
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), "Error . Exception=" + e.toString());
			JusticiaLogger.error(this.getClass(), "Error . Message=" + e.getMessage());
			JusticiaLogger.error(this.getClass(), e);
			throw new JusticiaBusinessException(e.getMessage());
        } finally {
       	 // Stored under DIGITALITZACIO_COMPULSA, the certificate code of this modality.
       	 insertaPeticio(cridaSincronaDocument.getCridaSincrona().getPeticion().getAtributos().getIdPeticion(), "DIGITALITZACIO_COMPULSA", 
    			 	cridaSincronaDocument.xmlText().getBytes(), response.xmlText().getBytes());
        }
		return urlDocument;
	}
	
	/*****************************************************************************/
	/**
	 * Consulta CSV
	 * @param String csv (codigo seguro verificación)
	 * @return String urlDocument (URL documento)
	 */
	public String consultaCSV(String csv) throws JusticiaBusinessException {
		
        // A CSV lookup needs no SFTP step: the code is the only content of the specific request,
        // and the result is the document URL from the verification response.
        JusticiaLogger.debug(this.getClass(), "consultaCSV");
        
        //Crear peticion
        PeticioVerificacioEPDocument in = PeticioVerificacioEPDocument.Factory.newInstance();
        in.addNewPeticioVerificacioEP().setCsv(csv);
        
        DadesEspecifiques datosEsp = new DadesEspecifiques();
        datosEsp.setIdSolicitud("1");
        datosEsp.setDadesXML(in.xmlText());
        
        PeticionDocument.Peticion peticion = null;
        
        try {
			// Request id is SIEP-CVS- followed by a fresh IdPeticioUtils id.
			peticion = crearPeticio("CONSULTA_CSV", "SIEP-CVS-" + IdPeticioUtils.nouId(), datosEsp);
		} catch (PICAException e1) {
			JusticiaLogger.error (this.getClass(), e1.getMessage());
			throw new JusticiaBusinessException(e1.getMessage());
		}
        
		//Crea la peticion sincrona al PICA
        CridaSincronaDocument cridaSincronaDocument = CridaSincronaDocument.Factory.newInstance();
        cridaSincronaDocument.addNewCridaSincrona().setPeticion(peticion);

        //Objects necesarios para la conexion
        CridaSincronaResponseDocument response = CridaSincronaResponseDocument.Factory.newInstance();   
        WsDispatcherServiceSoapBindingQSServiceStub stub = null;
        String urlDocument = null;
        
        //Obtener parámetros de PICA
        Parametres URL_OSB = justiciaDAO.obtenir(Parametres.class, "URL_OSB");
        Parametres timeout = justiciaDAO.obtenir(Parametres.class, "TIMEOUT_OSB");
        
        //Crear autenticación PICA
        try {
			stub = new WsDispatcherServiceSoapBindingQSServiceStub (URL_OSB.getValor());
			if (timeout != null) {
				stub._getServiceClient().getOptions().setTimeOutInMilliSeconds
				(Integer.valueOf(timeout.getValor()).intValue());
				stub._getServiceClient().getOptions().setProperty("SO_TIMEOUT", 
						Integer.valueOf(timeout.getValor()));
				stub._getServiceClient().getOptions().setProperty("CONNECTION_TIMEOUT", 
						Integer.valueOf(timeout.getValor()));
			}
		} catch (AxisFault e1) {
			JusticiaLogger.error (this.getClass(), "Error: " + e1.getMessage());
			throw new JusticiaBusinessException(e1.getMessage());
		}       

        //Enviar peticion a PICA
        try {

			JusticiaLogger.debug(this.getClass(), "cridaSincronaDocument: " + cridaSincronaDocument);

			response = stub.cridaSincrona(cridaSincronaDocument);

			RespuestaDocument.Respuesta respuesta = response.getCridaSincronaResponse().getRespuesta();
			TransmisionDatosDocument.TransmisionDatos[] tdArray = respuesta.getTransmisiones().getTransmisionDatosArray();

			// The URL of the last transmission is returned, and null when the response has none; a
			// PICAError ends the loop with the combined message.
			for (TransmisionDatosDocument.TransmisionDatos td : tdArray) {
				JusticiaLogger.debug(this.getClass(), new Object[]{td.getDatosEspecificos()});
				RespostaVerificacioEPDocument out = RespostaVerificacioEPDocument.Factory.parse(td
						.getDatosEspecificos().toString());

				PICAErrorDocument.PICAError error = out.getRespostaVerificacioEP().getPICAError();
				// Mirar si hay error			
				if(error !=null){
					JusticiaLogger.error(this.getClass(), "Codi error: " + error.getCodiError());
					JusticiaLogger.error(this.getClass(), "Descripció: " + error.getDescripcio());
					JusticiaLogger.error(this.getClass(), "Causa: " + error.getCausa());
					urlDocument = "Codi error: ".concat(error.getCodiError()).concat("Descripció: ").concat(error.getDescripcio()).concat("Causa: " + error.getCausa());				
					JusticiaLogger.error(this.getClass(), urlDocument);
					throw new JusticiaBusinessException(urlDocument);
				}
				
				//Coger la url del documento de la respuesta sincrona
				urlDocument = out.getRespostaVerificacioEP().getUrl();
			}
		} catch (JusticiaBusinessException jb) {
			throw jb;
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), "Error . Exception=" + e.toString());
			JusticiaLogger.error(this.getClass(), "Error . Message=" + e.getMessage());
			JusticiaLogger.error(this.getClass(), e);
			throw new JusticiaBusinessException(e.getMessage());
         } finally {
         	 // Stored under the product code CONSULTA_CSV, whereas the other dispatcher operations
         	 // store their certificate code.
         	 insertaPeticio(cridaSincronaDocument.getCridaSincrona().getPeticion().getAtributos().getIdPeticion(), "CONSULTA_CSV", 
     			 	cridaSincronaDocument.xmlText().getBytes(), response.xmlText().getBytes());
         }
		return urlDocument;
	}
	
	/*****************************************************************************************/
	/**
	 * Model com es crida al PICA per obtenir una signatura, rep un document, envia el seu
	 * hash SHA1 a signar i retorna la signatura obtinguda
	 * @param identificadorSignatura
	 * @param document
	 * @return byte[] signatura
	 */
	public byte[] cridaPICAsignaSegell(String identificadorSignatura, byte [] document) throws JusticiaBusinessException {
	
		// Asks the PSIS service for a detached XAdES-T signature over the document's SHA-1 hash,
		// so the request carries only the 20-byte digest, never the document.
		// identificadorSignatura is sent as the Signatura field.
		SignaturaSSCPICARequestDocument in = SignaturaSSCPICARequestDocument.Factory.newInstance();
		in.addNewSignaturaSSCPICARequest().setSignatura(identificadorSignatura);
		in.getSignaturaSSCPICARequest().setTipusSignatura(TipusSignaturaType.XADES_T_DETACHED_HASH);
	
		byte[] sha1Digest = null;

		try {
			in.getSignaturaSSCPICARequest().setTipusDocument("HASH");
			// The digest is taken with SHA1 over the whole array; any failure at this stage is
			// reported before a request is built, so nothing is stored.
			sha1Digest = MessageDigest.getInstance("SHA1").digest(document);
			in.getSignaturaSSCPICARequest().setHashDocument(sha1Digest);
		} catch (Exception e) {
			JusticiaLogger.error (this.getClass(), e.getMessage());
			throw new JusticiaBusinessException(e.getMessage());
		}

		DadesEspecifiques datosEsp = new DadesEspecifiques();
		datosEsp.setIdSolicitud("1");
		datosEsp.setDadesXML(in.xmlText());

		PeticionDocument.Peticion peticion = null;
		try {
			// Request id is SIEP-SIGNA- followed by a fresh IdPeticioUtils id.
			peticion = crearPeticio("PSIS", "SIEP-SIGNA-" + IdPeticioUtils.nouId(), datosEsp);
		} catch (PICAException e1) {
			JusticiaLogger.error (this.getClass(), e1.getMessage());
			throw new JusticiaBusinessException(e1.getMessage());
		}

		// CRIDA al PICA
		// Crea la peticion sincrona al PICA
		CridaSincronaDocument cridaSincronaDocument = CridaSincronaDocument.Factory.newInstance();
		cridaSincronaDocument.addNewCridaSincrona().setPeticion(peticion);

		// Objects necesarios para la conexion
		CridaSincronaResponseDocument response = CridaSincronaResponseDocument.Factory.newInstance();
		WsDispatcherServiceSoapBindingQSServiceStub stub = null;
		byte [] documentSignat = null;
		byte [] signaturaDecoded = null;
		boolean isBase64EncodedDocument = false;
		
		// Obtener parámetros de PICA
		Parametres URL_OSB = justiciaDAO.obtenir(Parametres.class, "URL_OSB");
		Parametres timeout = justiciaDAO.obtenir(Parametres.class, "TIMEOUT_OSB");

		// Crear autenticación PICA
		try {
			stub = new WsDispatcherServiceSoapBindingQSServiceStub(URL_OSB.getValor());
			if (timeout != null) {
				stub._getServiceClient().getOptions().setTimeOutInMilliSeconds(Integer.valueOf(timeout.getValor())
								.intValue());
				stub._getServiceClient().getOptions().setProperty("SO_TIMEOUT",
						Integer.valueOf(timeout.getValor()));
				stub._getServiceClient().getOptions().setProperty("CONNECTION_TIMEOUT",
						Integer.valueOf(timeout.getValor()));
			}
		} catch (AxisFault e1) {
			JusticiaLogger.error (this.getClass(), "Error: " + e1.getMessage());
			throw new JusticiaBusinessException(e1.getMessage());
		}

		// Enviar documento a firmar a PICA
		try {
			JusticiaLogger.error(this.getClass(), "cridaPICAsignaSegell >> ");
			JusticiaLogger.debug(this.getClass(), "cridaSincronaDocument: " + cridaSincronaDocument);
			response = stub.cridaSincrona(cridaSincronaDocument);
			JusticiaLogger.error(this.getClass(), "<< cridaPICAsignaSegell ");

			RespuestaDocument.Respuesta respuesta = response.getCridaSincronaResponse().getRespuesta();
			TransmisionDatosDocument.TransmisionDatos[] tdArray = respuesta.getTransmisiones().getTransmisionDatosArray();
		 
			// The signature of the last transmission is returned, and null when the response has
			// none.
			for (TransmisionDatosDocument.TransmisionDatos td : tdArray) {
				JusticiaLogger.debug(this.getClass(), new Object[]{td.getDatosEspecificos()});
				SignaturaSSCPICAResponseDocument out = 	SignaturaSSCPICAResponseDocument.Factory.parse(td.getDatosEspecificos().toString());

				PICAErrorDocument.PICAError error = out.getSignaturaSSCPICAResponse().getPICAError();
				// Mirar si hay error
				if (error != null) {
					JusticiaLogger.error(this.getClass(), "Codi error: " + error.getCodiError());
					JusticiaLogger.error(this.getClass(), "Descripció: " + error.getDescripcio());
					JusticiaLogger.error(this.getClass(), "Causa: " + error.getCausa());
					String missatge = "Codi error: ".concat(error.getCodiError())
							.concat("Descripció: ").concat(error.getDescripcio())
							.concat("Causa: " + error.getCausa());
					JusticiaLogger.error(this.getClass(), missatge);
					throw new JusticiaBusinessException(missatge);
				}

				// Coger la signatura de la respuesta sincrona, decodificandola si viene en Base64
				documentSignat = out.getSignaturaSSCPICAResponse().getDocumentSignat();
				// Base64.isBase64 is true only when every byte is a Base64 alphabet character or
				// whitespace, so an encoded signature is decoded and raw bytes pass through
				// unchanged; an empty array counts as Base64 and decodes to an empty array.
				isBase64EncodedDocument = Base64.isBase64(documentSignat);
				if(isBase64EncodedDocument) {
					signaturaDecoded = Base64.decodeBase64(documentSignat);
		        } else {
		        	signaturaDecoded = documentSignat;
		        }
			}
		} catch (JusticiaBusinessException jb) {
			throw jb;
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), "Error . Exception=" + e.toString());
			JusticiaLogger.error(this.getClass(), "Error . Message=" + e.getMessage());
			JusticiaLogger.error(this.getClass(), e);
			throw new JusticiaBusinessException(e.getMessage());
		} finally {
			// Stored under PSIS_SIGNATURA_CENTRALITZADA_SSC, including when the call or the
			// decoding fails.
			insertaPeticio(cridaSincronaDocument.getCridaSincrona().getPeticion().getAtributos().getIdPeticion(), "PSIS_SIGNATURA_CENTRALITZADA_SSC", 
          			cridaSincronaDocument.xmlText().getBytes(), response.xmlText().getBytes());
		}

		return signaturaDecoded;
	}
	
	/**
	 * Crida al PICA per obtenir una signatura, rep un document a signar i retorna
	 * la signatura obtinguda.
	 */
	public byte[] signaSegell(String identificadorSignatura, byte [] document) throws JusticiaBusinessException {
	
		// Any exception from cridaPICAsignaSegell, even a JusticiaBusinessException, is wrapped in
		// a new one with the same message, so the original type and stack trace are not passed on.
		byte [] signaturaDecoded = null;
		try {
			signaturaDecoded = cridaPICAsignaSegell(identificadorSignatura, document);
		} catch (Exception e) {
			JusticiaLogger.error(this.getClass(), e.getMessage());
			throw new JusticiaBusinessException(e.getMessage());
		}	

		return signaturaDecoded;
	}
	
	/**
	 * Converteix un InputStream en un array de bytes
	 * @param stream InputStream del fitxer d'entrada
	 * @return Array de bytes amb el contingut del fitxer d'entrada
	 * @throws IOException Si es produeix algun error al llegir el fitxer
	 */
	public static byte[] streamToByteArray(InputStream stream)
			throws IOException {
		// Comprovacions inicials
		if (stream == null) {
			// A null stream gives null, not an empty array.
			return null;
		}

		// Llegir el fitxer en un array de bytes
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int c = 0;

		// Reads chunks of up to 1024 bytes until read returns 0 or -1, e.g. a 2500-byte stream
		// read in full buffers gives 1024, 1024 and 452 appended in order; the caller keeps
		// ownership and must close the stream.
		while ((c = stream.read(buffer)) > 0) {
			byteArray.write(buffer, 0, c);
		}
		byteArray.flush();

		// Retornar array de bytes
		return byteArray.toByteArray();
	}
	
	
/**
 * Builds a DSS VerifyRequest for the XSS profile that checks a signature against a precomputed
 * SHA-1 hash instead of the document. The hash goes into DocumentHash and the parsed signature XML
 * into SignatureObject. RefURI is copied from the signature's reference whose Id marks the signed
 * document, which ties the hash to that reference.
 */
public VerifyRequestDocument preparaVerifyXades(byte[] signatura, byte[] hash, List<String> atributs, String signaturaARetornar, String encodingSig) throws JusticiaBusinessException {
		
		XmlOptions options = new XmlOptions();
		Map<String, String> prefixes = new HashMap<String, String>();
		// Suggested prefixes make the serialised XML use dss and ds for the DSS core and XML-DSig
		// namespaces; they change only the output form, not the content.
		prefixes.put ("urn:oasis:names:tc:dss:1.0:core:schema","dss");
		prefixes.put ("http://www.w3.org/2000/09/xmldsig#","ds");
		options.setSaveSuggestedPrefixes(prefixes);
		
		VerifyRequestDocument reqDoc = VerifyRequestDocument.Factory.newInstance (options);
		VerifyRequestDocument.VerifyRequest request = reqDoc.addNewVerifyRequest();
		request.setProfile("urn:oasis:names:tc:dss:1.0:profiles:XSS");
		
		InputDocumentsDocument.InputDocuments inDoc = request.addNewInputDocuments();
		
		DocumentHashDocument.DocumentHash docHash = inDoc.addNewDocumentHash();
		
		// Declared as the XML-DSig SHA-1 method, so the hash passed in must be a SHA-1 digest, as
		// produced by obtenirHashDocument.
		docHash.addNewDigestMethod().setAlgorithm("http://www.w3.org/2000/09/xmldsig#sha1");
		docHash.setDigestValue(hash);
		encodingSig = "UTF-8";
		try {
			// The signature bytes are decoded as UTF-8 and parsed as SignatureObjectType; a parse
			// error becomes JusticiaBusinessException.
			String signaturaString = (encodingSig == null) ? new String(signatura) : new String(signatura, encodingSig);
			SignatureObjectType signature = SignatureObjectType.Factory.parse(signaturaString);
			request.setSignatureObject(signature);
			// Id del document signat, utilitzar aquest ID per posar al Reference del signedPropertie
			for (ReferenceType type : signature.getSignature().getSignedInfo().getReferenceArray()) { 
				// Only the first reference whose Id contains SignedDocument or SignedDataObject
				// sets RefURI, e.g. Ids KeyInfo-1 then SignedDocument-1 give the URI of the
				// second; with no match RefURI stays unset.
				if (type.getId() != null && (type.getId().contains("SignedDocument") || type.getId().contains("SignedDataObject"))) {
					docHash.setRefURI(type.getURI());
					break;
				}	
			}
		} catch (Exception e) {
			JusticiaLogger.error (this.getClass(), e.getMessage());
			throw new JusticiaBusinessException(e.getMessage());
		}
			
		// Asks the verifier to include processing details in its response.
		request.addNewOptionalInputs().addNewReturnProcessingDetails();
		
		return reqDoc;
	}

	/**
	 * Verifies signature bytes, passed as the document parameter, against a hash by calling the
	 * verify endpoint in URL_OSB_PSIS directly rather than through the dispatcher, and returns the
	 * response XML as bytes in the platform default charset.
	 */
	public byte [] validaSignatura(byte[] document, byte [] hash) throws JusticiaBusinessException {
		
		Parametres url = justiciaDAO.obtenir(Parametres.class, "URL_OSB_PSIS");
		VerifyRequestDocument in = preparaVerifyXades (document, hash, null, null, null);
		SOAPBindingQSServiceStub stub = null;
		VerifyResponseDocument out = VerifyResponseDocument.Factory.newInstance();
		
		// With the URL set to MOCK no call is made, nothing is stored, and the XML of the empty
		// response document is returned.
		if (!"MOCK".equals(url.getValor())) {
			try {
		        stub = new SOAPBindingQSServiceStub (url.getValor());
		        JusticiaLogger.debug(this.getClass(), new Object[]{in});
		        out = stub.verify(in);
		        JusticiaLogger.debug(this.getClass(), new Object[]{out});
			} catch (Exception e1) {
				JusticiaLogger.error (this.getClass(), e1.getMessage());
				throw new JusticiaBusinessException(e1.getMessage());
			} finally {
				// Stored as VALIDAR_PSIS under PSIS joined directly to a new id, which links to no
				// dispatcher request; it runs even when verify throws.
				insertaPeticio("PSIS" + IdPeticioUtils.nouId(), "VALIDAR_PSIS", 
			 			in.xmlText().getBytes(), out.xmlText().getBytes());
			}
		} else {
			JusticiaLogger.error (this.getClass(), "MOCK PSIS");
		}

		return out.xmlText().getBytes();
	}
	
	/**
	 * Downloads the body at a URL through java.net.URL; the value urlDummy instead reads the
	 * classpath resource pdf/CopiaAutentica.pdf.
	 */
	public byte[] descargar(String url) throws JusticiaBusinessException {
		
		JusticiaLogger.info (this.getClass(), ">>>>>>>>>>>>>>> descargar");
		byte[] bytes = null;
		InputStream inputStream = null;
		try {
			if (!"urlDummy".equals(url)) {
				URL ficheroUrl = new URL(url);
				inputStream = ficheroUrl.openStream();
			}
			else {
				JusticiaLogger.info (this.getClass(), ">>>>>>>>>>>>>>> urlDummy");
				inputStream = getClass().getClassLoader().getResourceAsStream ("pdf/CopiaAutentica.pdf");
			}
			// The whole body is read into memory; a malformed URL raises MalformedURLException, an
			// IOException, so it is reported the same way as a read failure.
			bytes = IOUtils.toByteArray(inputStream);
		} catch(IOException e) {
			JusticiaLogger.error (this.getClass(), e.getMessage());
			throw new JusticiaBusinessException(e.getMessage());
		} finally {
			// Closing goes through Canigo32FileUtils on both the success and the failure path.
			Canigo32FileUtils.tancaInputStream(this.getClass(), inputStream);
		}
		JusticiaLogger.info (this.getClass(), "<<<<<<<<<<<<<<<<<< descargar");
		
		return bytes;
	}
	/**
	 * Retorna una cadena amb una representacio XML d'un objecte donat.
	 * @param object Objecte del qual volem obtenir el XML.
	 * @return String
	 * @throws JAXBException
	 */
	protected String objectToXml(Object object) throws JAXBException {
		// XmlBeans objects serialise through toString; anything else is marshalled with a
		// JAXBContext created on each call for its runtime class, which must be a type JAXB can
		// marshal as a root element.
		if (object instanceof XmlObject) {
			return object.toString();
		} else {
			JAXBContext context = JAXBContext.newInstance(object.getClass());
			Marshaller m = context.createMarshaller();
			StringWriter sw = new StringWriter();
			m.marshal(object, sw);
			return sw.toString();
		}
	}
	
	/**
	 * Records one exchange: it first deletes every PeticionsPICA row whose dataPeticio is five
	 * days or more before now, then inserts the new row and a historic copy built by CopyUtils.
	 * Because callers run it in finally blocks, a DAO exception here replaces any exception they
	 * were throwing.
	 */
	private void insertaPeticio(String idPeticion, String modalidad, byte[] in, byte[] out) {
		Date fecha = new Date();
		
		/* Esborra totes les peticions de fa més de 5 dies */
		Calendar calendar = Calendar.getInstance();
		// Example: called at noon on the 10th, the cutoff is noon on the 5th and rows at or before
		// it go; Calendar carries across month ends, so on the 3rd the cutoff falls in the
		// previous month.
		calendar.add(Calendar.DAY_OF_MONTH, -5);
		List<Condicio> condicions = new ArrayList<Condicio>();
		condicions.add(new Condicio(Condicio.ConditionType.LESS_THAN_OR_EQUAL, "dataPeticio", calendar.getTime()));
		int esborrats = justiciaDAO.esborrarCondicions(PeticionsPICA.class, condicions);
		JusticiaLogger.info (this.getClass(), "Esborrats: " + esborrats + "amb data anterior o igual a:" + calendar.getTime());
		
		PeticionsPICA p = new PeticionsPICA();
		
		p.setIdPeticioPICA (idPeticion);
		p.setModalitatConsumida(modalidad);
		p.setPeticio(in);
		p.setResultat(out);
		// Every record gets the fixed user EPSIG and the current time as its request date.
		p.setUsuari("EPSIG");
		p.setDataPeticio(fecha);
		
		justiciaDAO.inserir (p);
		// The historic copy is made from the fully populated row, so every setter above must run
		// before this call.
		justiciaDAO.inserir (CopyUtils.instance().copyPeticioPICAToHistoric (p));
	}

	/**
	* Desa un document origen en el shared folder i retorna la ruta
	* @param fileBytes
	* @param nombreArchivoDestino
	* @return ruta a haber dejado el document
	* @throws JusticiaBusinessException
	*/
	public String desaDocumenSharedFolder(byte[] fileBytes, String nombreArchivoDestino) throws JusticiaBusinessException {
		// Writes the bytes under the shared_folder_out path, which fitxerCarpeta keeps inside that
		// folder, and returns the folder and name concatenated, e.g. /data/out/ and a.pdf give
		// /data/out/a.pdf.
		Parametres pathShared = justiciaDAO.obtenir(Parametres.class, "shared_folder_out");
		OutputStream out = null;
		try {
			// FileOutputStream creates the file or truncates an existing one; any failure,
			// including a name that escapes the folder, is reported with the folder and name only.
			out = new FileOutputStream (fitxerCarpeta(pathShared.getValor(), nombreArchivoDestino));
			out.write (fileBytes);
			out.close();
		} catch (Exception e) {
			JusticiaLogger.error (this.getClass(), e.getMessage());
			throw new JusticiaBusinessException("Problemes intentant desar el document:" + 
				pathShared.getValor() + nombreArchivoDestino);
		} finally {
			Canigo32FileUtils.tancaOutputStream(this.getClass(), out);
		}
		
		// Built by the same plain concatenation that fitxerCarpeta uses, so the returned path
		// matches the file written.
		return pathShared.getValor() + nombreArchivoDestino;
	}
	
	/**
	 * Obte el document del shared folder
	 * @param nomFitxer
	 * @return Cadena de bytes que conté el document obtingut
	 * @throws JusticiaBusinessException
	 */
	public byte[] obtenirDocumentSharedFolder(String nomFitxer) throws JusticiaBusinessException {
		// Reads from shared_folder_in, a different Parametres key from the output folder used by
		// desaDocumenSharedFolder.
		Parametres pathShared = justiciaDAO.obtenir(Parametres.class, "shared_folder_in");
		File file = null;
		FileInputStream fis = null;
		byte[] buff = null;
		try {
			file = fitxerCarpeta(pathShared.getValor(), nomFitxer);
			fis = new FileInputStream(file);
			// The buffer is sized from file.length(), cast to int, and filled by one read call.
			buff = new byte[(int) file.length()];
			fis.read(buff) ;
			fis.close();
			// deleteOnExit only schedules removal for JVM shutdown, so the file stays readable
			// until then.
			file.deleteOnExit();
		} catch (IOException e) {
			JusticiaLogger.error (this.getClass(), e.getMessage());
			throw new JusticiaBusinessException ("Problemes intentant obtenir el document:" +
				pathShared.getValor() + nomFitxer);
		} finally {
			Canigo32FileUtils.tancaInputStream(this.getClass(), fis);
		}

		return buff;
	}

	/**
	 * Construeix el fitxer dins la carpeta donada i comprova que no en surt
	 */
	private File fitxerCarpeta(String carpeta, String nomFitxer) throws IOException {
		// Folder and name are concatenated as plain strings, so a folder without a trailing
		// separator acts as a name prefix, e.g. /data/in plus a.pdf gives /data/ina.pdf.
		File fitxer = new File(carpeta + nomFitxer);
		// The containment root follows that rule: a folder ending in a separator is its own root
		// (. when empty); otherwise its parent is the root, e.g. /data/in gives /data.
		File directori = (carpeta.isEmpty() || carpeta.endsWith("/") || carpeta.endsWith(File.separator))
				? new File(carpeta.isEmpty() ? "." : carpeta)
				: new File(carpeta).getAbsoluteFile().getParentFile();
		// Both paths are canonicalised first, resolving .. segments and symbolic links, so ../x
		// under /data/in/ resolves outside and is refused. Path.startsWith compares whole name
		// elements, so /data/inbox does not count as inside /data/in; a null root, when the folder
		// has no parent, is refused too.
		if (directori == null
				|| !fitxer.getCanonicalFile().toPath().startsWith(directori.getCanonicalFile().toPath())) {
			throw new IOException("Ruta fora de la carpeta compartida: " + nomFitxer);
		}
		return fitxer;
	}

	
	/**
	 * Obte el document del shared folder i el hasheja
	 * @param nomFitxer
	 * @return Cadena de bytes que conté el document hasheado
	 * @throws JusticiaBusinessException
	 */
	public byte[] obtenirHashDocument(String nomFitxer) throws JusticiaBusinessException {
		// Reads the file from the input shared folder, which also schedules it for deletion at JVM
		// exit.
		byte[] docOriginal =  obtenirDocumentSharedFolder (nomFitxer);
		byte[] hashDoc = null;
		try {
			// Returns the 20-byte SHA-1 digest, the form that preparaVerifyXades declares as SHA-1
			// in DocumentHash.
			hashDoc = MessageDigest.getInstance("SHA1").digest(docOriginal);
		} catch (NoSuchAlgorithmException e) {
			JusticiaLogger.error (this.getClass(), e.getMessage());
			throw new JusticiaBusinessException(e.getMessage());
		}
		
		return hashDoc;
		
	}
}
