package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import cat.gencat.ctti.canigo.arch.core.config.PropertiesConfiguration;

/**
 * Starts the stand-in servers of stubs/ on loopback, at the addresses that the project's settings
 * name, and keeps them up until the program is stopped. Tests start the same stand-ins in-process.
 */
public final class StandIns {

	private static boolean started;

	/** The PICA dispatcher's address: the URL_OSB row of db/data.sql. */
	static final String URL_OSB = "http://127.0.0.1:18082/PICA";

	/** The public register's credentials: the USUARI_SARCAT and PASSWORD_SARCAT rows of db/data.sql. */
	static final String USUARI_SARCAT = "epsig";

	static final String PASSWORD_SARCAT = "sarcat-epsig";

	/** The signature verifier's address: the URL_OSB_PSIS row of db/data.sql. */
	static final String URL_OSB_PSIS = "http://127.0.0.1:18083/PSIS";

	/** The SFTP server's user and password: the usuarioSFTP and pwdSFTP rows of db/data.sql. */
	static final String USUARI_SFTP = "epsig";

	static final String PASSWORD_SFTP = "sftp-epsig";

	/** Where the signature services serve their documents. */
	static final String URL_DOCUMENTS = "http://127.0.0.1:18085/documents/";

	private StandIns() {
	}

	public static synchronized void startAll() throws IOException {
		if (started) {
			return;
		}
		PropertiesConfiguration conf = new PropertiesConfiguration("epsig.properties");
		serveix(conf.getProperty("URL_STD"), new STDStandIn());
		serveix(conf.getProperty("URL_VALID"), new ValidStandIn(conf.getProperty("USUARI_VALID"), conf.getProperty("PASSWORD_VALID")));
		PICAStandIn pica = new PICAStandIn();
		new SarcatStandIn(USUARI_SARCAT, PASSWORD_SARCAT).afegeix(pica);
		Path sftp = Files.createTempDirectory("epsig-sftp");
		SignaturaStandIn signatura = new SignaturaStandIn(Files.createDirectory(sftp.resolve("ecopia")), URL_DOCUMENTS);
		signatura.afegeix(pica);
		serveix(URL_OSB, pica);
		serveix(URL_DOCUMENTS, signatura);
		serveix(URL_OSB_PSIS, new PSISStandIn());
		SFTPStandIn.start(22, USUARI_SFTP, PASSWORD_SFTP, sftp);
		started = true;
	}

	/** Serves the handler at the port and path of the URL, on 127.0.0.1. */
	static void serveix(String url, HttpHandler handler) throws IOException {
		URL u = new URL(url);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", u.getPort()), 0);
		server.createContext(u.getPath(), handler);
		server.start();
	}

	public static void main(String[] args) throws Exception {
		startAll();
		System.out.println("Stand-ins up; stop with Ctrl-C");
		Thread.currentThread().join();
	}
}
