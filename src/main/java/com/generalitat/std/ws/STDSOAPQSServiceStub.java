/*
 * Sends a convert-and-compose request to the document transformation service. It writes the
 * converted file, which arrives as an attachment on the reply, into a local folder. The reply body
 * names the attachment through contentIdFitxerSortidaAttachment, and that same content id becomes
 * the file name. The transport is released on every path, including failures.
 */
package com.generalitat.std.ws;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.activation.DataHandler;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.xmlbeans.XmlException;

import cat.gencat.justicia.epsig.utils.SOAPClientStub;
import cat.gencat.std.ws.std.ConvertirComposarDocument;
import cat.gencat.std.ws.std.ConvertirComposarResponseDocument;

/**
 * Client del servei de transformació de documents (STD).
 */
public class STDSOAPQSServiceStub extends SOAPClientStub {

	public STDSOAPQSServiceStub(String url) throws AxisFault {
		super("STDSOAPQSService", url);
	}

	/**
	 * Demana la conversió i desa a la carpeta, amb el nom que indica contentIdFitxerSortidaAttachment,
	 * el document adjunt a la resposta.
	 */
	public ConvertirComposarResponseDocument convertirComposar(ConvertirComposarDocument peticio, String carpeta)
			throws IOException {
		try {
			MessageContext resposta = envia("convertirComposar", peticio);
			ConvertirComposarResponseDocument out = ConvertirComposarResponseDocument.Factory.parse(cos(resposta));
			String nom = out.getConvertirComposarResponse().getContentIdFitxerSortidaAttachment();
			// With no name, no file is written, but the parsed reply is still returned.
			if (nom != null) {
				DataHandler adjunt = resposta.getAttachment(nom);
				if (adjunt == null) {
					// Fails here rather than returning a reply whose named file was never written.
					throw new AxisFault("La resposta no porta l'adjunt " + nom);
				}
				// carpeta is joined to the name without a separator, so it must end with one; for
				// example, "/out/" and "a.pdf" give "/out/a.pdf".
				try (OutputStream fitxer = new FileOutputStream(new File(carpeta + nom))) {
					adjunt.writeTo(fitxer);
				}
			}
			return out;
		} catch (XmlException e) {
			// AxisFault is an IOException, which is why the method declares only IOException.
			throw AxisFault.makeFault(e);
		} finally {
			_serviceClient.cleanupTransport();
		}
	}
}
