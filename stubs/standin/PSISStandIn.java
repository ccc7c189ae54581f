package standin;

import java.util.Arrays;

import org.w3.www._2000._09.xmldsig.ReferenceType;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;

import schema.core._0._1.dss.tc.names.oasis.ResultDocument.Result;
import schema.core._0._1.dss.tc.names.oasis.VerifyRequestDocument;
import schema.core._0._1.dss.tc.names.oasis.VerifyResponseDocument;

/**
 * Stand-in of the signature verifier (PSIS, URL_OSB_PSIS): answers verify with ResultMajor Success
 * when a Reference of the signature whose Id names the signed document has the request's
 * DocumentHash as its digest and the SignatureValue checks with the stand-ins' key, and with
 * RequesterError (IncorrectSignature) otherwise.
 */
final class PSISStandIn extends SoapStandIn {

	private static final String DSS = "urn:oasis:names:tc:dss:1.0:";

	@Override
	protected String respon(Element peticio, HttpExchange ex) throws Exception {
		VerifyRequestDocument.VerifyRequest in = VerifyRequestDocument.Factory.parse(peticio).getVerifyRequest();
		byte[] hash = in.getInputDocuments().getDocumentHash().getDigestValue();
		boolean valida = false;
		for (ReferenceType referencia : in.getSignatureObject().getSignature().getSignedInfo().getReferenceArray()) {
			valida |= referencia.getId() != null && referencia.getId().contains("SignedDocument")
					&& Arrays.equals(hash, referencia.getDigestValue());
		}
		valida = valida && Signador.verifica(peticio.getElementsByTagNameNS("http://www.w3.org/2000/09/xmldsig#", "Signature").item(0));
		VerifyResponseDocument out = VerifyResponseDocument.Factory.newInstance();
		Result resultat = out.addNewVerifyResponse().addNewResult();
		resultat.setResultMajor(DSS + (valida ? "resultmajor:Success" : "resultmajor:RequesterError"));
		if (!valida) {
			resultat.setResultMinor(DSS + "resultminor:invalid:IncorrectSignature");
		}
		return out.xmlText();
	}
}
