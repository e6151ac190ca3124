/*
 * Drives the Mesh > TwoD and Mesh > ThreeD forms end to end. Each test first builds curves or
 * surfaces with the inherited helpers (line, point, ruledSurface, ruled). It then opens a form
 * with path(...), sets its widgets, clicks its buttons and reads the result back with stored(kind,
 * id), surface(id) or a block's volumeArray. The lookups use kind 1 for curves, 2 for surfaces and
 * 3 for blocks. Refusals are checked through the text errorBox returns for the click, and drawing
 * through lit(at(x, y)) on the canvas.
 */
package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import telrazo.eairs.emesh.gen.MeshBlock;
import telrazo.eairs.emesh.gen.MeshCircle;
import telrazo.eairs.emesh.gen.MeshFaceTFI;
import telrazo.eairs.emesh.gen.MeshVolume;
import telrazo.eairs.emesh.gen.MeshVolumeTFI3D;

/** The Mesh jobs (Mesh > TwoD, Mesh > ThreeD), each through its form, checked in what CommandMediator stored. */
class MeshJobsTest extends AppletTestBase {

	@Test
	void ruledSurfaceBetweenTwoLines() {
		// The expected 5 x 3 grid spaces x over 0..2 in quarters and y over 0..1 in halves, so
		// index (2,1) lands on (1, 0.5) and index (4,2) lands on the far corner (2, 1).
		ruledSurface(2, 0, 5, 3);
		double[][][] s = surface(1);
		assertEquals(5, s.length);
		assertEquals(3, s[0].length);
		assertArrayEquals(new double[] { 1, 0.5, 0 }, s[2][1], 1e-12);
		assertArrayEquals(new double[] { 2, 1, 0 }, s[4][2], 1e-12);
		assertEquals(100, jem._scriptInfo[2].mid);
		assertTrue(lit(at(1.5, 0.5)), "surface drawn");
	}

	@Test
	void ruledSurfacePreviewIsOnlyDrawn_cancelDropsIt_takenIdIsRefused() throws Exception {
		line("0,0,0", "2,0,0", 3);
		line("0,1,0", "2,1,0", 3);
		TwoDOperation to = path("Mesh", "TwoD", "RuledSurface").to;
		to.edgeObjList2.setSelectedItem("L 2");
		to.ruledSurfNumPointValue.setValue(3);
		// Preview only draws: nothing is stored under surface 1 until Ok is clicked.
		to.ruledSurfPre.doClick();
		assertNull(stored(2, 1));
		assertTrue(lit(at(1.5, 0.5)), "preview drawn");
		// The undo button removes the preview drawing and still leaves storage empty.
		to.ruledSurfUndo.doClick();
		assertFalse(lit(at(1.5, 0.5)), "preview dropped");
		assertNull(stored(2, 1));
		to.ruledSurfOk.doClick();
		assertNotNull(stored(2, 1));

		// Asking for id 1 again must be refused, and the form then offers the next free id, 2,
		// without storing anything under it.
		to.ruledSurfObjIDValue.setValue(1);
		assertEquals("Selected object ID is exist, please change ID number", errorBox(to.ruledSurfOk::doClick));
		assertEquals(2, ((Number) to.ruledSurfObjIDValue.getValue()).intValue(), "next free ID offered");
		assertNull(stored(2, 2));
	}

	@Test
	void tfiSurfaceFromFourCurves() throws Exception {
		line("3,0,0", "5,0,0", 5);
		line("3.5,1,0", "4.5,1,0", 5);
		line("3,0,0", "3.5,1,0", 3);
		line("5,0,0", "4.5,1,0", 3);
		TwoDOperation to = path("Mesh", "TwoD", "TFISurface").to;
		// Lists 1 and 2 take the side curves (3 points each) and lists 3 and 4 the bottom and top
		// curves (5 points each), which gives the expected 5 x 3 grid.
		to.TedgeObjList1.setSelectedItem("L 3");
		to.TedgeObjList2.setSelectedItem("L 4");
		to.TedgeObjList3.setSelectedItem("L 1");
		to.TedgeObjList4.setSelectedItem("L 2");
		to.TFISurfP5spinner.setValue(1);
		to.TFISurfOk.doClick();
		assertTrue(stored(2, 1) instanceof MeshFaceTFI);
		double[][][] s = surface(1);
		assertEquals(5, s.length);
		assertEquals(3, s[0].length);
		// Each middle-row point is the mean of the bottom and top points at the same i. For
		// example, at i = 1 it is (3.5 + 3.75) / 2 = 3.625, the linear blend expected halfway
		// between them.
		double[] middle = { 3.25, 3.625, 4, 4.375, 4.75 };
		for (int i = 0; i < 5; i++) {
			assertArrayEquals(new double[] { middle[i], 0.5, 0 }, s[i][1], 1e-9, "middle row, i = " + i);
		}

		// With this field emptied, Ok is refused before any surface is built.
		to.TFISurfP4Text.setText("");
		assertEquals("You should enter the value.", errorBox(to.TFISurfOk::doClick));
	}

	@Test
	void tfiBlockFromSixSurfaces() {
		// The box x 0..3 (4 points), y 0..2 and z 0..1 (3 points): its edges, ruled pairwise into
		// the faces I=1, I=max (x), J=1, J=max (y), K=1, K=max (z).
		String[][] edges = { { "0,0,0", "0,2,0", "3" }, { "0,0,1", "0,2,1", "3" }, { "3,0,0", "3,2,0", "3" },
				{ "3,0,1", "3,2,1", "3" }, { "0,0,0", "0,0,1", "3" }, { "3,0,0", "3,0,1", "3" },
				{ "0,2,0", "0,2,1", "3" }, { "3,2,0", "3,2,1", "3" }, { "0,0,0", "3,0,0", "4" },
				{ "0,2,0", "3,2,0", "4" }, { "0,0,1", "3,0,1", "4" }, { "0,2,1", "3,2,1", "4" } };
		for (String[] e : edges) {
			line(e[0], e[1], Integer.parseInt(e[2]));
		}
		int[] across = { 3, 3, 4, 4, 3, 3 };
		for (int f = 0; f < 6; f++) {
			ruled(2 * f + 1, 2 * f + 2, across[f]);
		}
		ThreeDOperation tho = path("Mesh", "ThreeD", "ThreeDTFI").tho;
		tho.TsurfObjList1.setSelectedItem("S 1");
		tho.TsurfObjList2.setSelectedItem("S 2");
		tho.TsurfObjList3.setSelectedItem("S 3");
		tho.TsurfObjList4.setSelectedItem("S 4");
		tho.TsurfObjList5.setSelectedItem("S 5");
		tho.TsurfObjList6.setSelectedItem("S 6");
		tho.threedTIFOK.doClick();
		MeshVolume b = (MeshVolume) stored(3, 1);
		assertTrue(b instanceof MeshVolumeTFI3D);
		double[][][][] v = b.volumeArray;
		assertEquals(4, v.length);
		assertEquals(3, v[0].length);
		assertEquals(3, v[0][0].length);
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 3; j++) {
				for (int k = 0; k < 3; k++) {
					// Every node is expected at (i, j, k/2): unit steps in x and y, and halves in
					// z because 3 points span 0..1.
					assertArrayEquals(new double[] { i, j, k / 2.0 }, v[i][j][k], 1e-9, i + "," + j + "," + k);
				}
			}
		}
		assertTrue(applet.idChecker.B_ObjList.contains("B 1"));
	}

	@Test
	void revolutionOfAPointACurveAndASurface() {
		point("1,0,0");
		line("1,0,0", "2,0,0", 3);
		TwoDOperation to = path("Mesh", "ThreeD", "Revolution").to;
		to.revolP4Text2.setText("0,1,1");
		to.revolP6NumPointValue.setValue(5);
		// Radio 1 makes a point the source. The later clicks pick a curve (2) and a surface (3),
		// each with its own object list.
		to.revolP2Rbtn1.doClick();
		to.revolOk.doClick();
		MeshCircle c = (MeshCircle) stored(1, 2);
		assertNotNull(c, "point swept into curve 2");
		assertEquals(5, c.ptarray.length);
		assertArrayEquals(new double[] { 1, 0, 0 }, c.ptarray[0], 1e-9);
		// A quarter turn about the tilted axis keeps the distance 1 from it and the axial position 0,
		// in the sense that takes +X to +Z about +Y.
		assertArrayEquals(new double[] { 0, -Math.sqrt(0.5), Math.sqrt(0.5) }, c.ptarray[4], 1e-9);

		to.revolP2Rbtn2.doClick();
		to.RevolObjList2.setSelectedItem("L 1");
		to.revolOk.doClick();
		double[][][] s = surface(1);
		// Sweeping the 3-point line with 5 points around the axis must give 15 nodes, whichever
		// way the two indices are ordered.
		assertEquals(3 * 5, s.length * s[0].length);
		assertTrue(applet.idChecker.S_ObjList.contains("S 1"), "the new surface is listed as a surface");

		to.revolP2Rbtn3.doClick();
		to.RevolObjList3.setSelectedItem("S 1");
		to.revolOk.doClick();
		double[][][][] v = ((MeshVolume) stored(3, 1)).volumeArray;
		// Sweeping the 3 x 5 surface adds a third index of 5 points: 3 * 5 * 5 = 75 nodes.
		assertEquals(3 * 5 * 5, v.length * v[0].length * v[0][0].length);
		assertTrue(applet.idChecker.B_ObjList.contains("B 1"));
	}

	@Test
	void extrusionOfASurfaceAlongZ() {
		line("0,0,0", "1,0,0", 3);
		line("0,1,0", "1,1,0", 3);
		TwoDOperation to = path("Mesh", "TwoD", "RuledSurface").to;
		to.edgeObjList2.setSelectedItem("L 2");
		to.ruledSurfNumPointValue.setValue(3);
		to.ruledSurfObjIDValue.setValue(2);
		to.ruledSurfOk.doClick();
		ThreeDOperation tho = path("Mesh", "ThreeD", "Extrusion").tho;
		// The Extrusion form preselects the only surface, stored here under id 2.
		assertEquals("S 2", tho.ExtruObjList1.getSelectedItem());
		tho.numPointsValue.setValue(3);
		tho.extrusionOk.doClick();
		MeshBlock b = (MeshBlock) stored(3, 1);
		assertNotNull(b, "block stored");
		double[][][][] v = b.volumeArray;
		assertEquals(3, v[0][0].length);
		// With the distance left at the form's value, the block rises along +z in 3 layers up to z
		// = 2. So node (1,1,1) sits at z = 1 over the grid point (0.5, 0.5).
		assertArrayEquals(new double[] { 0.5, 0.5, 1 }, v[1][1][1], 1e-12);
		assertArrayEquals(new double[] { 1, 1, 2 }, v[2][2][2], 1e-12);
	}

	@Test
	void missingReferencesAndEmptyFieldsAreRefused() throws Exception {
		TwoDOperation to = path("Mesh", "TwoD", "RuledSurface").to;
		// With nothing built, each form's Ok is refused, and the message names the first missing
		// reference.
		assertEquals("Selected object Curve(J=1) isn't exist.", errorBox(to.ruledSurfOk::doClick));
		ThreeDOperation tho = path("Mesh", "ThreeD", "ThreeDTFI").tho;
		assertEquals("Selected object Surface(I=1) isn't exist.", errorBox(tho.threedTIFOK::doClick));
		tho = path("Extrusion").tho;
		assertEquals("Selected reference Surface isn't exist.", errorBox(tho.extrusionOk::doClick));
		to = path("Revolution").to;
		assertEquals("Selected reference object isn't exist", errorBox(to.revolOk::doClick));

		// Once a surface exists, only the emptied distance field stops the extrusion, and no block
		// is stored.
		ruledSurface(1, 0, 3, 3);
		tho = path("Mesh", "ThreeD", "Extrusion").tho;
		tho.distanceTx.setText("");
		assertEquals("You should enter the value.", errorBox(tho.extrusionOk::doClick));
		assertNull(stored(3, 1));
	}
}
