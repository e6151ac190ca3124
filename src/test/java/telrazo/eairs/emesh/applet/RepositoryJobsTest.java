/*
 * Drives File > Open from repository and File > Save to repository against an HTTP repository
 * started for each test. startServers passes the applet the repository URL and a paramUri of p1.
 * redirect points user.home at the temp directory, where the save job writes its local copy, and
 * captures System.out, where the applet prints its page calls; stopRepository undoes both and
 * stops the server. Files are posted and listed directly through RemoteFilesApacheHandler to seed
 * the dialogs' lists and to check what the jobs posted.
 */
package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import telrazo.eairs.emesh.gen.MeshFace;

/** File > Open from / Save to repository, against the repository stand-in on a free loopback port. */
class RepositoryJobsTest extends AppletTestBase {

	@TempDir
	Path dir;
	HttpServer repository;
	String home;
	/**
	 * Collects all printed output during a test, which is searched for "page call:" lines.
	 */
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream stdout = System.out;

	@Override
	void startServers() throws Exception {
		repository = repository(dir.resolve("repository").toFile());
		parameters.put("restUrl", RemoteFilesApacheHandler.url);
		parameters.put("paramUri", "p1");
	}

	@BeforeEach
	void redirect() {
		// setProperty returns the previous value, which is kept so stopRepository can restore it.
		home = System.setProperty("user.home", dir.toString());
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void stopRepository() {
		System.setOut(stdout);
		System.setProperty("user.home", home);
		repository.stop(0);
	}

	@Test
	void saveToRepositoryPostsTheSurfaceWithItsBoundaryConditions_refusedWithoutSavedBc() throws Exception {
		// With no surface that has saved boundary conditions, the save is refused before any
		// dialog opens.
		assertEquals("Please impose boundary condition before save mesh file", errorBox(() -> item("Save to repository").doClick()));
		// This posted duct.msh fills the dialog's list and lets the second save hit a name that is
		// already taken.
		RemoteFilesApacheHandler.postMeshFile(Files.writeString(dir.resolve("duct.msh"), "1\n").toFile(), "kim@example.org");

		bcSavedSurface(60, "symmetric condition"); // 60, the form's default

		item("Save to repository").doClick();
		JDialog save = dialog("File Save");
		JList<?> list = find(save, JList.class, c -> true);
		assertEquals("duct.msh", list.getModel().getElementAt(0), "the user's files listed");
		find(save, JTextField.class, c -> true).setText("wing");
		button(save, "Save").doClick();

		String written = Files.readString(dir.resolve("wing.msh"));
		assertTrue(written.startsWith("1\n2 60 1\n4 8 3 -3 \n"), "one 2 x 60 surface and its boundary conditions");
		Map<String, String> files = RemoteFilesApacheHandler.getMshFileList("kim@example.org");
		String fileId = files.entrySet().stream().filter(f -> f.getValue().equals("wing.msh")).findFirst().get().getKey();
		assertEquals(written, RemoteFilesApacheHandler.getFile(fileId), "posted to the repository");
		// After posting, the applet prints a page call naming the new file's dataset and the
		// paramUri p1.
		assertTrue(out.toString().contains("page call: meshAppletDatasetSelected["
				+ RemoteFilesApacheHandler.fileDatasetMap.get(fileId) + ", p1]"), "page told the dataset");

		// a listed name is saved again once the user answers Yes
		item("Save to repository").doClick();
		save = dialog("File Save");
		find(save, JTextField.class, c -> true).setText("duct");
		// watch checks each appearing dialog on another thread, and the predicate returns true
		// once it has answered the overwrite question.
		Thread yes = watch(ask -> {
			if (!"File name already exists".equals(ask.getTitle())) {
				return false;
			}
			// showing posts the event that clears the pane's answer, under the tree lock: answer after it
			synchronized (ask.getTreeLock()) {
			}
			JOptionPane pane = find(ask, JOptionPane.class, p -> true);
			// The answer is set on the event thread, so it lands after the pane's show-time reset
			// instead of being cleared by it.
			SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.YES_OPTION));
			return true;
		});
		button(save, "Save").doClick();
		// Joining waits until Yes was given. Two duct.msh entries then show that a taken name is
		// posted again as a second file.
		yes.join();
		assertEquals(2, Collections.frequency(RemoteFilesApacheHandler.getMshFileList("kim@example.org").values(), "duct.msh"));
	}

	@Test
	void openFromRepositoryLoadsTheChosenFileOntoTheCanvas_emptyListIsRefused() throws Exception {
		String message = errorBox(() -> item("Open from repository").doClick());
		// With nothing posted, the refusal text begins with the user's name.
		assertTrue(message.startsWith("There is no file in repository created by \nkim@example.org"), message);

		String plate = "1\n2 2 1\n0 0 0 0\n0 0 0 0\n0 1 0 1\n0 0 2 2\n0 0 0 0\n";
		String datasetId = RemoteFilesApacheHandler.postMeshFile(Files.writeString(dir.resolve("plate.msh"), plate).toFile(), "kim@example.org");
		item("Open from repository").doClick();
		JDialog open = dialog("File Open");
		JList<?> list = find(open, JList.class, c -> true);
		list.setSelectedIndex(0);
		// A click on the selected row is dispatched before Open, as a user would make it.
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		button(open, "Open").doClick();

		assertArrayEquals(new double[][][] { { { 0, 0, 0 }, { 0, 2, 0 } }, { { 1, 0, 0 }, { 1, 2, 0 } } },
				((MeshFace) stored(2, 1)).surfArray, "surface read and stored");
		assertTrue(out.toString().contains("page call: meshAppletDatasetSelected[" + datasetId + ", p1]"), "page told the dataset");
		// The dialog closes once the file is loaded.
		assertFalse(open.isShowing());

		// a listed file that is not a mesh stores nothing
		RemoteFilesApacheHandler.postMeshFile(Files.writeString(dir.resolve("hello.msh"), "hello world\n").toFile(), "kim@example.org");
		item("Open from repository").doClick();
		open = dialog("File Open");
		list = find(open, JList.class, c -> true);
		list.setSelectedValue("hello.msh", false);
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		button(open, "Open").doClick();
		// numberObj stays at 1 because text that is not a mesh adds no object.
		assertEquals(1, applet.idChecker.numberObj, "the plate only");
	}
}
