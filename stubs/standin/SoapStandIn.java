package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

/**
 * Stand-in support: a SOAP 1.1 endpoint over HTTP that hands the first element of the request
 * body to the stand-in and sends back what it answers. An exception becomes a SOAP Fault.
 */
public abstract class SoapStandIn implements HttpHandler {

	static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	/** Answers the request: the XML of the response body, or writes the whole answer itself. */
	protected abstract String respon(Element peticio, HttpExchange ex) throws Exception;

	@Override
	public void handle(HttpExchange ex) throws IOException {
		try (InputStream in = ex.getRequestBody()) {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setNamespaceAware(true);
			Element body = (Element) dbf.newDocumentBuilder().parse(in).getElementsByTagNameNS(SOAP_NS, "Body").item(0);
			String resposta = respon(primerElement(body), ex);
			if (resposta != null) {
				envia(ex, 200, "text/xml; charset=UTF-8", sobre(resposta).getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			String fault = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escapa(String.valueOf(e.getMessage()))
					+ "</faultstring></soapenv:Fault>";
			envia(ex, 500, "text/xml; charset=UTF-8", sobre(fault).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	static Element primerElement(Node pare) {
		for (Node n = pare.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	static String sobre(String cos) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"" + SOAP_NS + "\"><soapenv:Body>" + cos
				+ "</soapenv:Body></soapenv:Envelope>";
	}

	static String escapa(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static void envia(HttpExchange ex, int codi, String tipus, byte[] cos) throws IOException {
		ex.getResponseHeaders().set("Content-Type", tipus);
		ex.sendResponseHeaders(codi, cos.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(cos);
		}
	}
}
