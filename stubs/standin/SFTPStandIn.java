package standin;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Collections;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

/**
 * Stand-in of the file-transfer server: SFTP (Apache MINA SSHD) on 127.0.0.1, password login for
 * one user, all of it inside one root folder.
 */
final class SFTPStandIn {

	private SFTPStandIn() {
	}

	static SshServer start(int port, String usuari, String password, Path arrel) throws IOException {
		SshServer sshd = SshServer.setUpDefaultServer();
		sshd.setHost("127.0.0.1");
		sshd.setPort(port);
		sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		sshd.setPasswordAuthenticator((u, p, sessio) -> usuari.equals(u) && password.equals(p));
		sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
		sshd.setFileSystemFactory(new VirtualFileSystemFactory(arrel));
		sshd.start();
		return sshd;
	}
}
