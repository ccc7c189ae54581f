package cat.gencat.justicia.epsig.utils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Números dels identificadors de petició: els mil·lisegons del rellotge, avançats més enllà del
 * darrer donat perquè dues peticions del mateix mil·lisegon no comparteixin identificador.
 */
public final class IdPeticioUtils {

	private static final AtomicLong DARRER = new AtomicLong();

	private IdPeticioUtils() {
	}

	public static long nouId() {
		// Strictly increasing within the JVM, even if the clock goes back. For example, last 1000
		// and clock 1000 give 1001; clock 1500 gives 1500.
		return DARRER.updateAndGet(darrer -> Math.max(darrer + 1, System.currentTimeMillis()));
	}
}
