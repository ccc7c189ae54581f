package com.generalitat.mp.ws;

import org.apache.axis2.AxisFault;
import org.apache.xmlbeans.XmlException;

import cat.gencat.justicia.epsig.utils.SOAPClientStub;

/**
 * Client del despatxador del PICA: la crida síncrona amb una petició genèrica.
 */
public class WsDispatcherServiceSoapBindingQSServiceStub extends SOAPClientStub {

	public WsDispatcherServiceSoapBindingQSServiceStub(String url) throws AxisFault {
		super("WsDispatcherService", url);
	}

	/** Envia la petició i retorna la resposta genèrica; un SOAP Fault arriba com a AxisFault. */
	public CridaSincronaResponseDocument cridaSincrona(CridaSincronaDocument peticio) throws AxisFault {
		try {
			// Parsed inside try, because the finally block releases the transport the body is
			// streamed from.
			return CridaSincronaResponseDocument.Factory.parse(cos(envia("cridaSincrona", peticio)));
		} catch (XmlException e) {
			// Parse errors are wrapped so callers only deal with AxisFault.
			throw AxisFault.makeFault(e);
		} finally {
			_serviceClient.cleanupTransport();
		}
	}
}
