/*
 * Wraps one commons-net FTPClient. openServer connects, login and binary prepare the session, and
 * cd, pwd, listRaw, uploadFile, downloadFile and deleteFile then act on the server's working
 * directory. closeServer ends the session. Several calls return nothing, so callers check
 * isValidResponse after them.
 */
package telrazo.eairs.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * The FTP connection FTPInterface works through, handed on to commons-net's FTPClient.
 * isValidResponse tells whether the last reply was a success.
 */
public class NormalFTPClient {

	FTPClient ftp = new FTPClient();

	public void openServer(String host, int port) throws IOException {
		ftp.connect(host, port);
		// Passive mode is set right after connecting, before any transfer, so the client opens the
		// data connections to the server.
		ftp.enterLocalPassiveMode();
	}

	public void login(String user, String password) throws IOException {
		ftp.login(user, password);
	}

	public void binary() throws IOException {
		ftp.setFileType(FTP.BINARY_FILE_TYPE);
	}

	public boolean isValidResponse() {
		// A positive completion is a 2xx reply to the most recent command.
		return FTPReply.isPositiveCompletion(ftp.getReplyCode());
	}

	public void issueRawCommand(String command) throws IOException {
		ftp.sendCommand(command);
	}

	/**
	 * The lines of a LIST of the current directory, as the server sent them.
	 */
	public Vector listRaw() throws IOException {
		Vector lines = new Vector();
		// listFiles can give null entries for lines its parser cannot read; these are dropped, so
		// the result may have fewer lines than the server sent.
		for (FTPFile file : ftp.listFiles()) {
			if (file != null) {
				lines.add(file.getRawListing());
			}
		}
		return lines;
	}

	public boolean uploadFile(String localPath, String remoteName) throws IOException {
		try (InputStream in = new FileInputStream(localPath)) {
			return ftp.storeFile(remoteName, in);
		}
	}

	/**
	 * A failed download leaves no local file.
	 */
	public boolean downloadFile(String remoteName, String localPath) throws IOException {
		boolean done = false;
		// done stays false when retrieveFile fails or throws; try-with-resources closes the stream
		// before the finally block runs, so a partial file can then be deleted.
		try (OutputStream out = new FileOutputStream(localPath)) {
			done = ftp.retrieveFile(remoteName, out);
		} finally {
			if (!done) {
				new File(localPath).delete();
			}
		}
		return done;
	}

	public boolean deleteFile(String name) throws IOException {
		return ftp.deleteFile(name);
	}

	public void cd(String dir) throws IOException {
		ftp.changeWorkingDirectory(dir);
	}

	public String pwd() throws IOException {
		return ftp.printWorkingDirectory();
	}

	public void closeServer() throws IOException {
		try {
			ftp.logout();
		} finally {
			// disconnect runs even when logout throws, so the socket is released on every path.
			ftp.disconnect();
		}
	}
}
