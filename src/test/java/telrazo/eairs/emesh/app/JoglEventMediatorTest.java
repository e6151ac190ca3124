package telrazo.eairs.emesh.app;

import static org.junit.jupiter.api.Assertions.*;

import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLJPanel;
import org.junit.jupiter.api.Test;
import telrazo.eairs.emesh.applet.ScriptInfo;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.util.IDchecker;

/** The pending-object rule JoglEventMediator and CommandMediator share: preview draws, OK stores, cancel drops. */
class JoglEventMediatorTest {

	static final double[] LINEAR = { 0, 0.01, 0.01 };

	@Test
	void previewDrawsOkStoresOnceCancelDrops() {
		GLJPanel canvas = new GLJPanel(new GLCapabilities());
		ScriptInfo[] slots = new ScriptInfo[100];
		IDchecker ids = new IDchecker();
		JoglEventMediator m = new JoglEventMediator(canvas, ids, slots);
		canvas.addGLEventListener(m);
		CommandMediator cm = m._commandMediator;
		assertSame(slots, m._scriptInfo);
		assertSame(ids, m._idChecker);
		m.toggle_Point(true);

		// (1, 1) at the starting scale 0.5 lands at pixel (375, 225) of the 600-pixel view.
		m.creat_setXYZ(1, new double[] { 1, 1, 0 }, 1);
		assertEquals(0, cm.dls4StoreMeshObjt.size());
		assertEquals(0xffffff, canvas.getImage().getRGB(375, 225) & 0xffffff, "preview is drawn white");
		m.refreshDisplay();
		assertEquals(0, cm.dls4StoreMeshObjt.size());

		// Stored on OK, and two OKs back to back (as in script replay) both keep their object.
		m.creat_setXYZ(0, new double[] { 1, 1, 0 }, 1);
		m.creat_setXYZ(0, new double[] { -1, 0, 0 }, 2);
		m.refreshDisplay();
		assertEquals(2, cm.dls4StoreMeshObjt.size());
		assertEquals(0x00ffff, canvas.getImage().getRGB(375, 225) & 0xffffff, "stored points are drawn cyan");

		m.creat_LINE(1, new double[] { 0, 0, 0, 0 }, new double[] { 1, 0, 0, 0 }, 5, LINEAR, 1);
		m.creat_LINE(2, new double[] { 0, 0, 0, 0 }, new double[] { 1, 0, 0, 0 }, 5, LINEAR, 1);
		m.refreshDisplay();
		assertEquals(2, cm.dls4StoreMeshObjt.size());

		// A line from point 2 (given by ID) to (1, 2, 0).
		m.creat_LINE(0, new double[] { 2, 0, 0, 1 }, new double[] { 1, 2, 0, 0 }, 5, LINEAR, 1);
		assertEquals(3, cm.dls4StoreMeshObjt.size());
		MeshEdge line = cm.dls4StoreMeshObjt.getEdgeObject(1);
		assertEquals(5, line.ptarray.length);
		assertArrayEquals(new double[] { -1, 0, 0 }, line.ptarray[0], 1e-12);
		assertArrayEquals(new double[] { 1, 2, 0 }, line.ptarray[4], 1e-12);

		m.eraseObject(0, 1);
		assertEquals(2, cm.dls4StoreMeshObjt.size());
		m.removeAllObj();
		assertEquals(0, cm.dls4StoreMeshObjt.size());
	}
}
