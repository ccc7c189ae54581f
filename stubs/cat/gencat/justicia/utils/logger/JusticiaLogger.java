package cat.gencat.justicia.utils.logger;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Replacement of the outside library's logger: logs through java.util.logging under the name of
 * the calling class. A Throwable is logged with its stack trace.
 */
public final class JusticiaLogger {

	private JusticiaLogger() {
	}

	public static void error(Class<?> origen, Object missatge) {
		log(Level.SEVERE, origen, missatge);
	}

	public static void info(Class<?> origen, Object missatge) {
		log(Level.INFO, origen, missatge);
	}

	public static void debug(Class<?> origen, Object missatge) {
		log(Level.FINE, origen, missatge);
	}

	private static void log(Level level, Class<?> origen, Object missatge) {
		Logger logger = Logger.getLogger(origen.getName());
		if (!logger.isLoggable(level)) {
			return;
		}
		if (missatge instanceof Throwable) {
			logger.log(level, ((Throwable) missatge).getMessage(), (Throwable) missatge);
		} else if (missatge instanceof Object[]) {
			logger.log(level, Arrays.toString((Object[]) missatge));
		} else {
			logger.log(level, String.valueOf(missatge));
		}
	}
}
