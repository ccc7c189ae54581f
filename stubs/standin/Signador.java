package standin;

import java.io.StringWriter;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.dom.DOMValidateContext;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Stand-in support: the signing key of the stand-ins (made at start) and the signatures they
 * compute with it over the hashes they are sent.
 */
final class Signador {

	private static final KeyPair CLAU = novaClau();

	private static final XMLSignatureFactory XML = XMLSignatureFactory.getInstance("DOM");

	private static final AtomicInteger COMPTADOR = new AtomicInteger();

	private Signador() {
	}

	private static KeyPair novaClau() {
		try {
			KeyPairGenerator generador = KeyPairGenerator.getInstance("RSA");
			generador.initialize(2048);
			return generador.generateKeyPair();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * A detached XML signature (ds:Signature) of the document at uri whose SHA-1 hash is given: one
	 * Reference, Id "SignedDocument-n", with the hash as DigestValue, and the SignatureValue over
	 * the SignedInfo.
	 */
	static String signaturaXml(String uri, byte[] hashSha1) throws Exception {
		Reference referencia = XML.newReference(uri, XML.newDigestMethod(DigestMethod.SHA1, null), null, null,
				"SignedDocument-" + COMPTADOR.incrementAndGet(), hashSha1);
		SignedInfo info = XML.newSignedInfo(XML.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE, (C14NMethodParameterSpec) null),
				XML.newSignatureMethod(SignatureMethod.RSA_SHA256, null), Collections.singletonList(referencia));
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(true);
		Document doc = dbf.newDocumentBuilder().newDocument();
		DOMSignContext context = new DOMSignContext(CLAU.getPrivate(), doc);
		context.setDefaultNamespacePrefix("ds");
		XML.newXMLSignature(info, null).sign(context);
		StringWriter text = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc.getDocumentElement()), new StreamResult(text));
		return text.toString().replaceFirst("^<\\?xml[^>]*\\?>", "");
	}

	/** Whether the SignatureValue of the ds:Signature element checks with the stand-ins' key. */
	static boolean verifica(Node signatura) throws Exception {
		DOMValidateContext context = new DOMValidateContext(CLAU.getPublic(), signatura);
		// the references' digest method is SHA-1, which secure validation refuses
		context.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
		XMLSignature xml = XML.unmarshalXMLSignature(context);
		return xml.getSignatureValue().validate(context);
	}

	/** A raw RSA signature of the hash, the stand-ins' CMS answer. */
	static byte[] signaturaCms(byte[] hash) throws Exception {
		Signature signatura = Signature.getInstance("SHA256withRSA");
		signatura.initSign(CLAU.getPrivate());
		signatura.update(hash);
		return signatura.sign();
	}
}
