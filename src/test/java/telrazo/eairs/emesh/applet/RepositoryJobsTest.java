package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.repository.RepositoryStandIn;

/** File > Open from / Save to repository, against the repository stand-in on a free loopback port. */
class RepositoryJobsTest extends AppletTestBase {

	@TempDir
	Path dir;
	HttpServer repository;
	String home;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	PrintStream stdout = System.out;

	@BeforeEach
	void startRepository() throws Exception {
		repository = RepositoryStandIn.start(0, dir.resolve("repository").toFile());
		// what init reads from the page's restUrl and paramUri parameters
		eMeshApplet.url = "http://127.0.0.1:" + repository.getAddress().getPort();
		eMeshApplet.paramUri = "p1";
		home = System.setProperty("user.home", dir.toString());
		System.setOut(new PrintStream(out, true));
	}

	@AfterEach
	void stopRepository() {
		System.setOut(stdout);
		System.setProperty("user.home", home);
		repository.stop(0);
	}

	void menu(String name) {
		for (int i = 0; i < applet.getJMenuBar().getMenu(0).getItemCount(); i++) {
			JMenuItem item = applet.getJMenuBar().getMenu(0).getItem(i);
			if (item != null && name.equals(item.getText())) {
				item.doClick();
				return;
			}
		}
		fail(name);
	}

	static void sleep(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static JDialog dialog(String title) {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
				return (JDialog) w;
			}
		}
		return null;
	}

	static <T extends Component> T component(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(((AbstractButton) child).getText().trim()))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = component((Container) child, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	void saveToRepositoryPostsTheSurfaceWithItsBoundaryConditions_refusedWithoutSavedBc() throws Exception {
		assertEquals("Please impose boundary condition before save mesh file", errorBox(() -> menu("Save to repository")));
		RemoteFilesApacheHandler.postMeshFile(Files.writeString(dir.resolve("duct.msh"), "1\n").toFile(), "kim@example.org");

		line("0,0,0", "1,0,0");
		line("0,1,0", "1,1,0");
		TwoDOperation to = path("Mesh", "TwoD", "RuledSurface").to;
		to.edgeObjList2.setSelectedIndex(1);
		to.ruledSurfOk.doClick();

		BoundaryCondition bc = path("BoundaryCondition").bc;
		bc.ObjListOK.doClick();
		bc.SolverOK.doClick();
		bc.boundary_i_List.setSelectedItem("symmetric condition");
		assertEquals("Boundary condition is saved", errorBox(bc.boundarySave::doClick));

		menu("Save to repository");
		JDialog save = dialog("File Save");
		JList<?> list = component(save, JList.class, null);
		assertEquals("duct.msh", list.getModel().getElementAt(0), "the user's files listed");
		component(save, JTextField.class, null).setText("wing");
		component(save, JButton.class, "Save").doClick();

		String written = Files.readString(dir.resolve("wing.msh"));
		assertTrue(written.startsWith("1\n2 60 1\n4 8 3 -3 \n"), "one 2 x 60 surface and its boundary conditions");
		Map<String, String> files = RemoteFilesApacheHandler.getMshFileList("kim@example.org");
		String fileId = files.entrySet().stream().filter(f -> f.getValue().equals("wing.msh")).findFirst().get().getKey();
		assertEquals(written, RemoteFilesApacheHandler.getFile(fileId), "posted to the repository");
		assertTrue(out.toString().contains("page call: meshAppletDatasetSelected["
				+ RemoteFilesApacheHandler.fileDatasetMap.get(fileId) + ", p1]"), "page told the dataset");

		// a listed name is saved again once the user answers Yes
		menu("Save to repository");
		save = dialog("File Save");
		component(save, JTextField.class, null).setText("duct");
		Thread yes = new Thread(() -> {
			for (int i = 0; i < 500 && dialog("File name already exists") == null; i++) {
				sleep(20);
			}
			JDialog ask = dialog("File name already exists");
			// showing posts the event that clears the pane's answer, under the tree lock: answer after it
			synchronized (ask.getTreeLock()) {
			}
			JOptionPane pane = component(ask, JOptionPane.class, null);
			SwingUtilities.invokeLater(() -> pane.setValue(JOptionPane.YES_OPTION));
		});
		yes.start();
		component(save, JButton.class, "Save").doClick();
		yes.join();
		assertEquals(2, Collections.frequency(RemoteFilesApacheHandler.getMshFileList("kim@example.org").values(), "duct.msh"));
	}

	@Test
	void openFromRepositoryLoadsTheChosenFileOntoTheCanvas_emptyListIsRefused() throws Exception {
		String message = errorBox(() -> menu("Open from repository"));
		assertTrue(message.startsWith("There is no file in repository created by \nkim@example.org"), message);

		String plate = "1\n2 2 1\n0 0 0 0\n0 0 0 0\n0 1 0 1\n0 0 2 2\n0 0 0 0\n";
		String datasetId = RemoteFilesApacheHandler.postMeshFile(Files.writeString(dir.resolve("plate.msh"), plate).toFile(), "kim@example.org");
		menu("Open from repository");
		JDialog open = dialog("File Open");
		JList<?> list = component(open, JList.class, null);
		list.setSelectedIndex(0);
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		component(open, JButton.class, "Open").doClick();

		assertArrayEquals(new double[][][] { { { 0, 0, 0 }, { 0, 2, 0 } }, { { 1, 0, 0 }, { 1, 2, 0 } } },
				((MeshFace) stored(2, 1)).surfArray, "surface read and stored");
		assertTrue(out.toString().contains("page call: meshAppletDatasetSelected[" + datasetId + ", p1]"), "page told the dataset");
		assertFalse(open.isShowing());
	}
}
