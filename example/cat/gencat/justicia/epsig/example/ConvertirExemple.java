package cat.gencat.justicia.epsig.example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import cat.gencat.justicia.epsig.bc.ConversorBC;

/**
 * Example: converts the file named on the command line through the document-transformation
 * service and prints the path of the converted document.
 */
public class ConvertirExemple {

	public static void main(String[] args) throws Exception {
		try (ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml")) {
			ConversorBC conversor = context.getBean(ConversorBC.class);
			String nom = new File(args[0]).getName();
			// The format is the text after the last dot: "informe.docx" gives "docx". A name with
			// no dot gives the whole name, and a missing argument fails at args[0].
			String format = nom.substring(nom.lastIndexOf('.') + 1);
			byte[] document = Files.readAllBytes(Paths.get(args[0]));
			// Template "plantilla", scale 100, no seal and no template parameters.
			System.out.println(conversor.convertir(document, "plantilla", format, 100f, false, new HashMap<String, String>()));
		}
	}
}
