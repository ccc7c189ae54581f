package cat.gencat.ctti.canigo.arch.core.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Replacement of the outside framework's configuration: the values of one properties file of
 * the class path.
 */
public class PropertiesConfiguration {

	private final Properties properties = new Properties();

	public PropertiesConfiguration(String recurs) throws IOException {
		try (InputStream in = PropertiesConfiguration.class.getClassLoader().getResourceAsStream(recurs)) {
			if (in == null) {
				throw new IOException("No es troba " + recurs);
			}
			properties.load(in);
		}
	}

	public String getProperty(String clau) {
		return properties.getProperty(clau);
	}
}
