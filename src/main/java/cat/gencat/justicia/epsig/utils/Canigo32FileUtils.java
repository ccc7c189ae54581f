/*
 * Closes streams without letting a close failure escape. The IOException is logged against the
 * caller's class and swallowed, and a null stream is ignored.
 */
package cat.gencat.justicia.epsig.utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cat.gencat.justicia.utils.logger.JusticiaLogger;

/**
 * Tancament de fluxos: un error en tancar només es registra.
 */
public final class Canigo32FileUtils {

	private Canigo32FileUtils() {
	}

	public static void tancaInputStream(Class<?> origen, InputStream in) {
		tanca(origen, in);
	}

	public static void tancaOutputStream(Class<?> origen, OutputStream out) {
		tanca(origen, out);
	}

	/**
	 * Both public methods pass through here, since both stream types are Closeable.
	 */
	private static void tanca(Class<?> origen, Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException e) {
			JusticiaLogger.error(origen, e);
		}
	}
}
