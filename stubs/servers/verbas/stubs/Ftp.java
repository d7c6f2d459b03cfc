// Stands in for the company's FTP server ftp.servidor.example (attachment uploads of actsolicitacao), on Apache FtpServer.
package verbas.stubs;

import java.io.File;
import java.util.List;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class Ftp {
	public static final int PORT = 21;
	/** Home folder of the FTP user; the app uploads to /portal.example/anexos/<name> under it. */
	public static File home = new File("target/ftp");
	private static FtpServer server;

	/** The file an upload to /portal.example/anexos/<name> lands in. */
	public static File anexo(String name) {
		return new File(home, "portal.example/anexos/" + name);
	}

	public static synchronized void start() throws Exception {
		if (server != null) return;
		anexo("").mkdirs();
		UserManager users = new PropertiesUserManagerFactory().createUserManager();
		BaseUser u = new BaseUser();
		u.setName("ftpuser");
		u.setPassword("<FTP_PASSWORD>");
		u.setHomeDirectory(home.getAbsolutePath());
		u.setAuthorities(List.of(new WritePermission()));
		users.save(u);
		FtpServerFactory f = new FtpServerFactory();
		ListenerFactory l = new ListenerFactory();
		l.setPort(PORT);
		f.addListener("default", l.createListener());
		f.setUserManager(users);
		server = f.createServer();
		server.start();
	}

	public static synchronized void stop() {
		if (server == null) return;
		server.stop();
		server = null;
	}
}
