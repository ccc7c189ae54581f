package cat.gencat.justicia.epsig.utils;

import java.io.StringReader;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.stream.XMLStreamReader;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.description.AxisService;
import org.apache.axis2.wsdl.WSDLConstants;
import org.apache.xmlbeans.XmlObject;

/**
 * Base dels clients SOAP 1.1 dels serveis externs: envia un document XMLBeans com a cos de la
 * petició i dona el missatge de resposta. Una resposta SOAP Fault arriba com a AxisFault.
 */
public abstract class SOAPClientStub extends Stub {

	private static final AtomicInteger COMPTADOR = new AtomicInteger();

	protected SOAPClientStub(String nomServei, String url) throws AxisFault {
		// The counter gives every stub its own service name, for example "PSISService1" and then
		// "PSISService2", so no two instances share one.
		_service = new AxisService(nomServei + COMPTADOR.incrementAndGet());
		addAnonymousOperations();
		// The client configuration is read from /axis2-client.xml on the classpath each time a
		// stub is built.
		_serviceClient = new ServiceClient(ConfigurationContextFactory.createConfigurationContextFromURIs(
				SOAPClientStub.class.getResource("/axis2-client.xml"), null), _service);
		_serviceClient.getOptions().setTo(new EndpointReference(url));
	}

	/** Envia la petició amb l'acció SOAP donada i retorna el context del missatge de resposta. */
	protected MessageContext envia(String accio, XmlObject peticio) throws AxisFault {
		// A new operation client per call, so one stub can send several requests one after
		// another.
		OperationClient client = _serviceClient.createClient(ServiceClient.ANON_OUT_IN_OP);
		client.getOptions().setAction(accio);
		SOAPEnvelope sobre = OMAbstractFactory.getSOAP11Factory().getDefaultEnvelope();
		// The XMLBeans document is written to text and parsed again, so it becomes the first child
		// of the SOAP body.
		sobre.getBody().addChild(OMXMLBuilderFactory.createOMBuilder(new StringReader(peticio.xmlText()))
				.getDocumentElement(true));
		MessageContext sortida = new MessageContext();
		sortida.setEnvelope(sobre);
		client.addMessageContext(sortida);
		// true blocks until the response has arrived.
		client.execute(true);
		return client.getMessageContext(WSDLConstants.MESSAGE_LABEL_IN_VALUE);
	}

	/** El primer element del cos de la resposta, per llegir-lo amb la Factory del seu tipus. */
	protected static XMLStreamReader cos(MessageContext resposta) {
		// Without caching the element can be read only once, and it must be read before
		// cleanupTransport releases the connection.
		return resposta.getEnvelope().getBody().getFirstElement().getXMLStreamReaderWithoutCaching();
	}
}
