package standin;

import java.util.HashMap;
import java.util.Map;

import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Element;

import com.generalitat.mp.ws.CridaSincronaDocument;
import com.generalitat.mp.ws.CridaSincronaResponseDocument;
import com.sun.net.httpserver.HttpExchange;

import net.gencat.scsp.esquemes.peticion.PeticionDocument.Peticion;
import net.gencat.scsp.esquemes.peticion.SolicitudTransmisionDocument.SolicitudTransmision;
import net.gencat.scsp.esquemes.respuesta.RespuestaDocument.Respuesta.Transmisiones;

/**
 * Stand-in of the PICA dispatcher (URL_OSB): answers cridaSincrona by handing the specific data
 * of each transmission of the request to the modality that its CodigoCertificado names, and
 * sends back, one TransmisionDatos for each, the specific data the modality answers. An unknown
 * modality is a SOAP Fault.
 */
public class PICAStandIn extends SoapStandIn {

	/** A modality: from the request's specific data (a document of its root element) to the answer's. */
	public interface Modalitat {
		XmlObject respon(XmlObject dades) throws Exception;
	}

	private final Map<String, Modalitat> modalitats = new HashMap<String, Modalitat>();

	public PICAStandIn modalitat(String codigoCertificado, Modalitat modalitat) {
		modalitats.put(codigoCertificado, modalitat);
		return this;
	}

	@Override
	protected String respon(Element peticio, HttpExchange ex) throws Exception {
		Peticion in = CridaSincronaDocument.Factory.parse(peticio).getCridaSincrona().getPeticion();
		String codi = in.getAtributos().getCodigoCertificado();
		Modalitat modalitat = modalitats.get(codi);
		if (modalitat == null) {
			throw new IllegalArgumentException("Modalitat desconeguda: " + codi);
		}
		CridaSincronaResponseDocument out = CridaSincronaResponseDocument.Factory.newInstance();
		Transmisiones transmisiones = out.addNewCridaSincronaResponse().addNewRespuesta().addNewTransmisiones();
		for (SolicitudTransmision s : in.getSolicitudes().getSolicitudTransmisionArray()) {
			XmlObject dades = XmlObject.Factory.parse(primerElement(s.getDatosEspecificos().getDomNode()));
			transmisiones.addNewTransmisionDatos().setDatosEspecificos(modalitat.respon(dades));
		}
		return out.xmlText();
	}
}
