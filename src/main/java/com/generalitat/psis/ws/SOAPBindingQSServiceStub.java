package com.generalitat.psis.ws;

import org.apache.axis2.AxisFault;
import org.apache.xmlbeans.XmlException;

import cat.gencat.justicia.epsig.utils.SOAPClientStub;
import schema.core._0._1.dss.tc.names.oasis.VerifyRequestDocument;
import schema.core._0._1.dss.tc.names.oasis.VerifyResponseDocument;

/**
 * Client del validador de signatures (PSIS): la validació d'una signatura (OASIS DSS Verify).
 */
public class SOAPBindingQSServiceStub extends SOAPClientStub {

	public SOAPBindingQSServiceStub(String url) throws AxisFault {
		super("PSISService", url);
	}

	/** Envia la petició de validació i retorna la resposta; un SOAP Fault arriba com a AxisFault. */
	public VerifyResponseDocument verify(VerifyRequestDocument peticio) throws AxisFault {
		try {
			// Parsed before cleanupTransport in finally, because the body is streamed from the
			// open transport.
			return VerifyResponseDocument.Factory.parse(cos(envia("verify", peticio)));
		} catch (XmlException e) {
			// Parse errors become AxisFault, like SOAP faults.
			throw AxisFault.makeFault(e);
		} finally {
			_serviceClient.cleanupTransport();
		}
	}
}
