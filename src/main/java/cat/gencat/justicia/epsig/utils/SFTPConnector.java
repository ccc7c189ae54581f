package cat.gencat.justicia.epsig.utils;

import java.io.IOException;
import java.io.InputStream;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpException;

/**
 * Connexió SFTP per pujar documents a una carpeta del servidor.
 */
public class SFTPConnector {

	private Session session;

	/** Obre la sessió amb usuari i contrasenya. */
	public void connect(String usuari, String password, String host, int port) throws JSchException {
		session = new JSch().getSession(usuari, host, port);
		session.setPassword(password);
		session.setConfig("StrictHostKeyChecking", "no");
		// A daemon thread lets the JVM exit even if the session is never disconnected.
		session.setDaemonThread(true);
		session.connect();
	}

	/** Puja el contingut a carpeta/nom del servidor; cal haver connectat abans. */
	public void addFile(String carpeta, InputStream contingut, String nom) throws IllegalAccessException, JSchException, SftpException,
			IOException {
		// connect must have succeeded first.
		if (session == null || !session.isConnected()) {
			throw new IllegalAccessException("La connexió SFTP no és oberta");
		}
		// One channel per file, always disconnected afterwards, while the session stays open.
		ChannelSftp canal = (ChannelSftp) session.openChannel("sftp");
		try {
			canal.connect();
			// carpeta should not end with "/", since one is added here.
			canal.put(contingut, carpeta + "/" + nom);
		} finally {
			canal.disconnect();
			// The stream is closed even when the upload fails, so callers must not reuse it.
			contingut.close();
		}
	}
}
