package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.image.BufferedImage;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import telrazo.eairs.db.EairsDBBean;
import telrazo.eairs.db.MeshList;
import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.repository.RepositoryStandIn;

/**
 * A started eMeshApplet, built as a browser host builds it, and the ways a user reaches it: the
 * right-panel buttons, the forms they open, the canvas picture, and the error boxes.
 */
public abstract class AppletTestBase {

	eMeshApplet applet;
	JoglEventMediator jem;
	/** The page's parameters, which the applet reads in init(). */
	final Map<String, String> parameters = new HashMap<>(Map.of("userEmail", "kim@example.org"));

	/** Starts what the applet reaches from init() and adds its parameters; nothing here. */
	void startServers() throws Exception {
	}

	@BeforeEach
	void startApplet() throws Exception {
		startServers();
		applet = new eMeshApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		applet.init();
		jem = applet.listener;
	}

	/**
	 * Disposes on the event thread: the dialogs' shared owner frame disposes itself there when its
	 * last dialog closes, and a dispose from this thread as well can wait forever.
	 */
	@AfterEach
	void closeWindows() throws Exception {
		EventQueue.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	/** Clicks the right-panel button with this key (its tool tip) and returns its SelectInput. */
	SelectInput press(String key) {
		AbstractButton b = find(applet.r_PanelList[0], AbstractButton.class, a -> key.equals(a.getToolTipText()));
		assertNotNull(b, key);
		b.doClick();
		return (SelectInput) b.getActionListeners()[0];
	}

	/** Clicks through the button path, e.g. "Geometry", "Point", "SetPoint", and returns the last one's SelectInput. */
	SelectInput path(String... keys) {
		SelectInput si = null;
		for (String key : keys) {
			si = press(key);
		}
		return si;
	}

	/** The first component of this type in c, depth first, that the test accepts. */
	static <T extends Component> T find(Container c, Class<T> type, Predicate<T> test) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && test.test(type.cast(child))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T t = find((Container) child, type, test);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** The first component of this type that the test accepts, in any showing window. */
	static <T extends Component> T showing(Class<T> type, Predicate<T> test) {
		for (Window w : Window.getWindows()) {
			T c = w.isShowing() ? find(w, type, test) : null;
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	/** The button in c whose text, trimmed, is this. */
	static JButton button(Container c, String text) {
		return find(c, JButton.class, b -> text.equals(b.getText().trim()));
	}

	/** The showing dialog with this title, or null. */
	static JDialog dialog(String title) {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
				return (JDialog) w;
			}
		}
		return null;
	}

	/** The applet's File menu item with this text. */
	JMenuItem item(String text) {
		JMenu file = applet.getJMenuBar().getMenu(0);
		for (int i = 0; i < file.getItemCount(); i++) {
			if (file.getItem(i) != null && text.equals(file.getItem(i).getText())) {
				return file.getItem(i);
			}
		}
		return fail(text);
	}

	/**
	 * Starts a daemon thread that hands each showing dialog to the handler every 20 ms, until the
	 * handler returns true, the thread is interrupted or 10 s have passed.
	 */
	static Thread watch(Predicate<JDialog> handler) {
		Thread t = new Thread(() -> {
			for (int i = 0; i < 500; i++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing() && handler.test((JDialog) w)) {
						return;
					}
				}
				try {
					Thread.sleep(20);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	/** Runs the action, which must open a modal message box, closes the box and returns its message. */
	static String errorBox(Runnable action) throws InterruptedException {
		AtomicReference<String> message = new AtomicReference<>();
		Thread closer = watch(d -> {
			if (!d.isModal()) {
				return false;
			}
			JOptionPane pane = (JOptionPane) d.getContentPane().getComponent(0);
			message.set(String.valueOf(pane.getMessage()));
			d.dispose();
			return true;
		});
		action.run();
		closer.join(10000);
		return message.get();
	}

	/** Message boxes closed while the last chooseFile action ran. */
	final List<String> messages = new ArrayList<>();

	/**
	 * Runs the action on the event thread while a helper thread picks the file in the chooser it
	 * opens and closes any message box; returns the chooser, or null. The pick is queued on the
	 * event thread, which is then inside the chooser's modal loop, so it cannot come too early.
	 */
	JFileChooser chooseFile(Runnable action, File pick) throws Exception {
		return chooseFile(action, pick, true);
	}

	/** As chooseFile, but with approve false the file is highlighted and the chooser cancelled. */
	JFileChooser chooseFile(Runnable action, File pick, boolean approve) throws Exception {
		AtomicReference<JFileChooser> shown = new AtomicReference<>();
		messages.clear();
		Thread helper = watch(d -> {
			Component c = d.getContentPane().getComponentCount() > 0 ? d.getContentPane().getComponent(0) : null;
			if (c instanceof JFileChooser && shown.get() == null) {
				JFileChooser fc = (JFileChooser) c;
				shown.set(fc);
				EventQueue.invokeLater(() -> {
					fc.setSelectedFile(pick);
					if (approve) {
						fc.approveSelection();
					} else {
						fc.cancelSelection();
					}
				});
			} else if (c instanceof JOptionPane) {
				messages.add(String.valueOf(((JOptionPane) c).getMessage()));
				d.dispose();
			}
			return false;
		});
		try {
			EventQueue.invokeAndWait(action);
		} finally {
			helper.interrupt();
		}
		helper.join();
		return shown.get();
	}

	/** Stored object of this type (0 point, 1 curve) and ID, or null. */
	MeshObject stored(int type, int id) {
		MeshObject o = jem._commandMediator.get_single_block_data(type, id);
		return o != null && o.obid == id && o.type == type ? o : null;
	}

	MeshEdge curve(int id) {
		MeshEdge e = (MeshEdge) stored(1, id);
		assertNotNull(e, "curve " + id + " stored");
		return e;
	}

	/** The grid of the stored surface with this ID. */
	double[][][] surface(int id) {
		MeshFace s = (MeshFace) stored(2, id);
		assertNotNull(s, "surface " + id + " stored");
		return s.surfArray;
	}

	/** Makes a point through the Set Point form. */
	void point(String xyz) {
		GeometryOperation go = path("Geometry", "Point", "SetPoint").go;
		go.setPointXValue.setText(xyz);
		go.setPointOk.doClick();
	}

	/** Makes a two-point straight line through its form. */
	void line(String first, String last) {
		line(first, last, 2);
	}

	/** Makes a straight line of n points through its form. */
	void line(String first, String last, int n) {
		GeometryOperation go = path("Geometry", "Edge", "StraightLine").go;
		go.sLineFirstPointValue.setText(first);
		go.sLineLastPointValue.setText(last);
		go.sLineNumPointValue.setValue(n);
		go.sLineOk.doClick();
	}

	/** Makes a ruled surface of n points from curve c1 (J=1) to curve c2 (J=Jmax) through its form. */
	void ruled(int c1, int c2, int n) {
		TwoDOperation to = path("Mesh", "TwoD", "RuledSurface").to;
		to.edgeObjList1.setSelectedItem("L " + c1);
		to.edgeObjList2.setSelectedItem("L " + c2);
		to.ruledSurfNumPointValue.setValue(n);
		to.ruledSurfOk.doClick();
	}

	/**
	 * Two new lines of ni points, (0,y,0)-(w,y,0) and (0,y+1,0)-(w,y+1,0), and the ruled surface of nj
	 * points from the first to the second.
	 */
	void ruledSurface(int w, int y, int ni, int nj) {
		line("0," + y + ",0", w + "," + y + ",0", ni);
		line("0," + (y + 1) + ",0", w + "," + (y + 1) + ",0", ni);
		int last = applet.idChecker.L_ObjList.size();
		ruled(last - 1, last, nj);
	}

	/**
	 * A ruled surface (ID 1) of n points between two 2-point lines (0,0,0)-(1,0,0) and (0,1,0)-(1,1,0),
	 * with this boundary condition SAVEd.
	 */
	void bcSavedSurface(int n, String condition) throws InterruptedException {
		ruledSurface(1, 0, 2, n);
		BoundaryCondition bc = press("BoundaryCondition").bc;
		bc.ObjListOK.doClick();
		bc.SolverOK.doClick();
		bc.boundary_i_List.setSelectedItem(condition);
		assertEquals("Boundary condition is saved", errorBox(bc.boundarySave::doClick));
	}

	/**
	 * Starts the repository stand-in on a free loopback port with its files in folder, and points
	 * RemoteFilesApacheHandler at it.
	 */
	static HttpServer repository(File folder) throws IOException {
		HttpServer server = RepositoryStandIn.start(0, folder);
		RemoteFilesApacheHandler.url = "http://127.0.0.1:" + server.getAddress().getPort();
		return server;
	}

	/** A mesh-table row of this user and mesh name. */
	public static MeshList meshRow(String user, String name) {
		MeshList mesh = new MeshList();
		mesh.setUserName(user);
		mesh.setMeshName(name);
		return mesh;
	}

	/** The mesh names that the mesh table lists for this user. */
	public static List<String> meshNames(String user) throws Exception {
		List<String> names = new ArrayList<String>();
		for (MeshList m : EairsDBBean.getInstance().getMeshList(user)) {
			names.add(m.getMeshName());
		}
		return names;
	}

	/** Canvas pixel of world point (x, y) at the current scale with no shift (the -2..2 view on a 600-pixel viewport). */
	int[] at(double x, double y) {
		BufferedImage img = applet.canvas.getImage();
		double s = 150 * jem._commandMediator.view4scale;
		return new int[] { (int) Math.round(300 + s * x), (int) Math.round(img.getHeight() - 300 - s * y) };
	}

	/** Brightest red, green and blue within one pixel of (x, y) on the last frame. */
	int[] rgb(int[] p) {
		BufferedImage img = applet.canvas.getImage();
		int[] c = new int[3];
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				int v = img.getRGB(p[0] + dx, p[1] + dy);
				c[0] = Math.max(c[0], v >> 16 & 255);
				c[1] = Math.max(c[1], v >> 8 & 255);
				c[2] = Math.max(c[2], v & 255);
			}
		}
		return c;
	}

	/** The channels ("r", "g", "b") that are clearly lit near p, e.g. "gb" for cyan, "" for black. */
	String hue(int[] p) {
		int[] c = rgb(p);
		return (c[0] > 80 ? "r" : "") + (c[1] > 80 ? "g" : "") + (c[2] > 80 ? "b" : "");
	}

	boolean lit(int[] p) {
		int[] c = rgb(p);
		return c[0] + c[1] + c[2] > 150;
	}

	/** Lit pixels in the square of half-size r around p. */
	int litArea(int[] p, int r) {
		BufferedImage img = applet.canvas.getImage();
		int n = 0;
		for (int x = p[0] - r; x <= p[0] + r; x++) {
			for (int y = p[1] - r; y <= p[1] + r; y++) {
				n += (img.getRGB(x, y) & 0xffffff) != 0 ? 1 : 0;
			}
		}
		return n;
	}
}
