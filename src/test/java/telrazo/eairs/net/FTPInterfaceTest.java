/*
 * Runs FTPInterface against a loopback FTP server that FtpServerStandIn starts on a fresh storage
 * folder for each test. It checks that a user's uploads land under storage/<user>, that directory
 * and file queries agree with the server, and which failures come back as false and which as
 * EairsNetworkException.
 */
package telrazo.eairs.net;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** FTPInterface over NormalFTPClient against the FTP storage stand-in on loopback. */
class FTPInterfaceTest {

	@TempDir
	File tmp;
	File root;
	FtpServer server;

	@BeforeEach
	void start() throws Exception {
		// The property is JVM-wide and stop() does not clear it, so it stays set for later tests
		// in the same run.
		System.setProperty("eairs.ftp.host", "127.0.0.1");
		root = new File(tmp, "storage");
		server = FtpServerStandIn.start(root);
	}

	@AfterEach
	void stop() {
		server.stop();
	}

	static List<String> list(Iterator it) {
		List<String> names = new ArrayList<String>();
		// The raw Iterator's elements are cast one by one, so a non-String entry fails with
		// ClassCastException.
		it.forEachRemaining(n -> names.add((String) n));
		return names;
	}

	@Test
	void putGetListAndFolders() throws Exception {
		File local = new File(tmp, "wing.msh");
		Files.writeString(local.toPath(), "1\n3 2 1\n0.0 1.0 2.0\n");
		FTPInterface ftp = new FTPInterface();
		assertTrue(ftp.login("alice", "alice"));

		// The remote path names a folder that does not exist yet, and the listing below shows that
		// put created mesh.
		assertTrue(ftp.put(local.getPath(), "mesh/wing.msh"));
		assertArrayEquals(Files.readAllBytes(local.toPath()),
				Files.readAllBytes(new File(root, "alice/mesh/wing.msh").toPath()));

		ftp.makeDirectory("work");
		// This compares an ordered list, so the test depends on mesh being listed before work.
		assertEquals(List.of("mesh", "work"), list(ftp.getDirectoryList()));
		assertTrue(ftp.isDirectoryExist("work"));
		assertTrue(ftp.changeDirectory("mesh"));
		assertEquals("/mesh", ftp.getCurrentDirectory());
		assertEquals(List.of("wing.msh"), list(ftp.getFileList()));
		assertEquals(List.of("wing.msh"), list(ftp.getAllList()));
		assertTrue(ftp.isExist("wing.msh"));
		assertEquals(local.length(), ftp.getFileSize("wing.msh"));

		assertTrue(ftp.get(tmp.getPath() + File.separator, "back.msh", "wing.msh"));
		assertEquals(Files.readString(local.toPath()), Files.readString(new File(tmp, "back.msh").toPath()));
		assertTrue(ftp.delete("wing.msh"));
		assertFalse(ftp.isExist("wing.msh"));

		assertTrue(ftp.changeDirectory("/"));
		assertTrue(ftp.removeDirectory("work"));
		assertFalse(ftp.isDirectoryExist("work"));
		assertFalse(ftp.changeDirectory("work"));
		assertTrue(ftp.close());
	}

	@Test
	void failuresAreReported() throws Exception {
		FTPInterface refused = new FTPInterface();
		assertFalse(refused.login("alice", "secret"));
		refused.close();

		FTPInterface ftp = new FTPInterface();
		assertTrue(ftp.login("bob", "bob"));
		File missing = new File(tmp, "none.msh");
		// A missing remote file gives false and leaves no local file behind, whereas makeDirectory
		// with an empty name throws.
		assertFalse(ftp.get(missing.getPath(), "mesh/none.msh"));
		assertFalse(missing.exists());
		assertThrows(EairsNetworkException.class, () -> ftp.makeDirectory(""));
		ftp.close();

		server.stop();
		// Once the server is stopped, login throws instead of returning false, as it does for a
		// wrong password.
		assertThrows(EairsNetworkException.class, () -> new FTPInterface().login("bob", "bob"));
	}
}
