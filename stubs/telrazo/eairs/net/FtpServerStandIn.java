// Stand-in for the FTP storage server that FTPInterface logs in to (Apache FtpServer on 127.0.0.1:2749).
// Every user has a writable home folder ROOT/name holding a mesh folder, where MeshWriter puts and
// MeshReader gets meshes; a login succeeds when the password equals the name.
// Usage: FtpServerStandIn ROOT
package telrazo.eairs.net;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authentication;
import org.apache.ftpserver.ftplet.AuthenticationFailedException;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.User;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.UsernamePasswordAuthentication;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.ConcurrentLoginPermission;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpServerStandIn implements UserManager {

	final File root;

	FtpServerStandIn(File root) {
		this.root = root;
	}

	public static FtpServer start(File root) throws FtpException {
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listenerFactory = new ListenerFactory();
		listenerFactory.setServerAddress("127.0.0.1");
		listenerFactory.setPort(2749);
		serverFactory.addListener("default", listenerFactory.createListener());
		serverFactory.setUserManager(new FtpServerStandIn(root));
		FtpServer server = serverFactory.createServer();
		server.start();
		return server;
	}

	public static void main(String[] args) throws FtpException {
		start(new File(args[0]));
		System.out.println("FTP storage on 127.0.0.1:2749, folders under " + args[0]);
	}

	public User getUserByName(String name) {
		BaseUser user = new BaseUser();
		user.setName(name);
		user.setHomeDirectory(new File(root, name).getAbsolutePath());
		List<Authority> authorities = new ArrayList<Authority>();
		authorities.add(new WritePermission());
		authorities.add(new ConcurrentLoginPermission(0, 0));
		user.setAuthorities(authorities);
		return user;
	}

	public User authenticate(Authentication authentication) throws AuthenticationFailedException {
		if (authentication instanceof UsernamePasswordAuthentication) {
			UsernamePasswordAuthentication login = (UsernamePasswordAuthentication) authentication;
			String name = login.getUsername();
			if (name != null && !name.isEmpty() && !name.contains("/") && !name.contains("\\")
					&& name.equals(login.getPassword())) {
				new File(new File(root, name), "mesh").mkdirs();
				return getUserByName(name);
			}
		}
		throw new AuthenticationFailedException("Password must equal the user name");
	}

	public String[] getAllUserNames() {
		return root.list();
	}

	public boolean doesExist(String name) {
		return true;
	}

	public void delete(String name) {
	}

	public void save(User user) {
	}

	public String getAdminName() {
		return "";
	}

	public boolean isAdmin(String name) {
		return false;
	}
}
