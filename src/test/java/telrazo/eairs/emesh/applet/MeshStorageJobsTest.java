/*
 * Exercises three ways of storing and loading mesh files. Save to Local writes a chosen .msh file,
 * copies it under the user's mesh folder on FTP and records its name in the mesh table. The AWT
 * File > Save lists the user's recorded meshes and posts the chosen object to the repository. File
 * > Open fetches a listed name from FTP into the user's home and loads it onto the canvas.
 * startServers starts a loopback FTP server and an HTTP repository in the temp directory, points
 * user.home there and deletes the user's rows from the eairs mesh table, so each test starts with
 * an empty list; stopStorage restores user.home and stops both servers.
 */
package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import org.apache.ftpserver.FtpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import telrazo.eairs.db.EairsDBBean;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.net.FtpServerStandIn;

/**
 * The mesh-storage jobs: Save to Local (FileSave2) and the AWT File > Open and File > Save
 * (FileOpen, FileSave), with MariaDB and the FTP storage and repository stand-ins on loopback.
 */
class MeshStorageJobsTest extends AppletTestBase {

	/**
	 * The one account used for database rows, the FTP folder and the repository posts.
	 */
	static final String USER = "kim@example.org";

	@TempDir
	File tmp;
	FtpServer ftp;
	HttpServer repository;
	/**
	 * Read when the test instance is created, before startServers replaces it, so stopStorage can
	 * put the real value back.
	 */
	String home = System.getProperty("user.home");

	@Override
	void startServers() throws Exception {
		System.setProperty("eairs.ftp.host", "127.0.0.1");
		ftp = FtpServerStandIn.start(new File(tmp, "ftp"));
		repository = repository(new File(tmp, "repository"));
		parameters.put("restUrl", RemoteFilesApacheHandler.url);
		new File(tmp, "home").mkdir();
		// Redirected so that files the jobs place in user.home land in tmp/home, where the tests
		// read them.
		System.setProperty("user.home", new File(tmp, "home").getPath());
		// Needs a database on localhost:3306 with the eairs account. The DELETE clears only this
		// user's mesh rows.
		try (Connection con = DriverManager.getConnection("jdbc:mariadb://localhost:3306/eairs", "eairs", "eairs")) {
			PreparedStatement delete = con.prepareStatement("DELETE FROM mesh WHERE user_name = ?");
			delete.setString(1, USER);
			delete.executeUpdate();
		}
	}

	@AfterEach
	void stopStorage() {
		System.setProperty("user.home", home);
		ftp.stop();
		repository.stop(0);
	}

	static JButton button(String text) {
		// The showing button whose label, trimmed, equals text exactly.
		return showing(JButton.class, b -> b.getText().trim().equals(text));
	}

	/** The AWT File menu item of the applet, once a frame holds it. */
	MenuItem awtFileItem(String label) {
		JFrame frame = new JFrame();
		// The applet is put in a frame so that createMenus can install its AWT menu bar there.
		// Menu 0 is File, and null comes back when no item has this label.
		frame.getContentPane().add(applet);
		applet.createMenus();
		java.awt.Menu file = frame.getMenuBar().getMenu(0);
		for (int i = 0; i < file.getItemCount(); i++)
			if (file.getItem(i).getLabel().equals(label))
				return file.getItem(i);
		return null;
	}

	static void click(MenuItem item) {
		// AWT MenuItem has no doClick, so an ACTION_PERFORMED event carrying the item's command is
		// dispatched to it directly.
		item.dispatchEvent(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
	}

	@Test
	void saveToLocalWritesTheChosenFilePutsItOnFtpAndRecordsIt() throws Exception {
		bcSavedSurface(3, "inviscid wall");
		// The third entry of the first Swing menu must be Save to Local. chooseFile answers the
		// dialog with tmp/wing, and the job adds the .msh suffix.
		JMenuItem item = (JMenuItem) applet.getJMenuBar().getMenu(0).getMenuComponent(2);
		assertEquals("Save to Local", item.getText());
		chooseFile(item::doClick, new File(tmp, "wing"));

		File written = new File(tmp, "wing.msh");
		assertTrue(written.isFile(), "written to the chosen file");
		String mesh = Files.readString(written.toPath());
		assertTrue(mesh.startsWith("1\n"), mesh);
		assertEquals(mesh, Files.readString(new File(tmp, "ftp/" + USER + "/mesh/wing.msh").toPath()));
		// The saved name is recorded in the database under this user alone.
		assertEquals(List.of("wing.msh"), meshNames(USER));
	}

	@Test
	void fileSaveListsTheUsersMeshesAndPostsTheChosenObject() throws Exception {
		bcSavedSurface(3, "inviscid wall");
		// This row is what makes wing.msh appear in the Save dialog's list.
		EairsDBBean.getInstance().setMesh(meshRow(USER, "wing.msh"));

		MenuItem item = awtFileItem("Save");
		// The first listener on the item is the FileSave object, so its fields can be read after
		// the click.
		FileSave save = (FileSave) item.getActionListeners()[0];
		click(item);
		assertArrayEquals(new String[] { "wing.msh" }, save.file_info);
		assertEquals("Surface Object ID (1)", save.Save_Obj.getSelectedItem());
		save.saveC1.setText("duct");
		button("Save").doClick();

		String mesh = Files.readString(new File(tmp, "home/duct.msh").toPath());
		File[] posted = new File(tmp, "repository").listFiles();
		// The local copy goes to user.home, and the repository directory must hold exactly one
		// posted entry whose file/duct.msh matches it.
		assertEquals(1, posted.length);
		assertEquals(mesh, Files.readString(new File(posted[0], "file/duct.msh").toPath()));
	}

	@Test
	void fileOpenListsTheUsersMeshesAndLoadsOneFromFtp() throws Exception {
		// a 3 x 2 surface, as Save to Local writes it
		File stored = new File(tmp, "ftp/" + USER + "/mesh/wing.msh");
		stored.getParentFile().mkdirs();
		Files.writeString(stored.toPath(), "1\n2 3 1\n3 8 3 -3\n0 0 0 0\n0 1 0 1\n0 1\n0 0 0.5 0.5\n1 1\n0 0 0 0\n0 0\n");
		EairsDBBean.getInstance().setMesh(meshRow(USER, "wing.msh"));

		MenuItem item = awtFileItem("Open");
		FileOpen open = (FileOpen) item.getActionListeners()[0];
		click(item);
		assertArrayEquals(new String[] { "wing.msh" }, open.file_info);
		open.saveC1.setText("wing.msh");
		// The dialog's load button is found by its label text as it stands.
		button("\u00bf\u00ad\u00b1\u00e2").doClick();
		assertEquals(Files.readString(stored.toPath()), Files.readString(new File(tmp, "home/wing.msh").toPath()));
		// The loaded surface becomes the first entry of mmsurface. Two of its nodes are checked
		// against the file above.
		MeshFace surface = (MeshFace) jem._commandMediator.mmsurface[0];
		assertEquals(0.5, surface.surfArray[1][1][1], 1e-9);
		assertEquals(1.0, surface.surfArray[1][2][0], 1e-9);

		// an unknown name is only printed, and the loaded mesh stays
		click(item);
		open.saveC1.setText("none.msh");
		button("\u00bf\u00ad\u00b1\u00e2").doClick();
		// No copy is fetched into home, and mmsurface[0] is still the very object loaded before.
		assertFalse(new File(tmp, "home/none.msh").exists());
		assertSame(surface, jem._commandMediator.mmsurface[0]);
	}
}
