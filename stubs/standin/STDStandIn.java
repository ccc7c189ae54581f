package standin;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;

import cat.gencat.std.ws.std.ConvertirComposarDocument;
import cat.gencat.std.ws.std.ConvertirComposarResponseDocument;

/**
 * Stand-in of the document-transformation service (STD), a renderer that is not rebuilt here: it
 * answers convertirComposar with code "0" and, as a SOAP attachment, the input file it was sent,
 * under a new name; a request without an input file is answered with code "1".
 */
public class STDStandIn extends SoapStandIn {

	private final AtomicInteger comptador = new AtomicInteger();

	@Override
	protected String respon(Element peticio, HttpExchange ex) throws Exception {
		ConvertirComposarDocument.ConvertirComposar in = ConvertirComposarDocument.Factory.parse(peticio).getConvertirComposar();
		ConvertirComposarResponseDocument out = ConvertirComposarResponseDocument.Factory.newInstance();
		ConvertirComposarResponseDocument.ConvertirComposarResponse resposta = out.addNewConvertirComposarResponse();
		byte[] entrada = in.getFitxerEntrada();
		if (entrada == null || entrada.length == 0) {
			resposta.setCodiError("1");
			return out.xmlText();
		}
		String nom = in.getNomPlantilla() + "_" + comptador.incrementAndGet() + "." + in.getFormatEntrada();
		resposta.setCodiError("0");
		resposta.setContentIdFitxerSortidaAttachment(nom);

		String limit = "MIMEBoundary_std";
		ByteArrayOutputStream cos = new ByteArrayOutputStream();
		cos.write(("--" + limit + "\r\nContent-Type: text/xml; charset=UTF-8\r\nContent-ID: <root.message>\r\n\r\n" + sobre(out.xmlText())
				+ "\r\n--" + limit + "\r\nContent-Type: application/octet-stream\r\nContent-Transfer-Encoding: binary\r\nContent-ID: <" + nom
				+ ">\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		cos.write(entrada);
		cos.write(("\r\n--" + limit + "--\r\n").getBytes(StandardCharsets.UTF_8));
		envia(ex, 200, "multipart/related; type=\"text/xml\"; start=\"<root.message>\"; boundary=" + limit, cos.toByteArray());
		return null;
	}
}
