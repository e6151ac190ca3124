/*
 * Runs the Tool forms on surface 1 or on two lines and checks what they store. Transform, copy,
 * rescale, change direction and add each store a new object under the next free id and leave the
 * source as it was; erase removes an object. The last test covers preview and the refusals. Each
 * form is opened with path("Tool", ...), which returns a CommonOperation whose fields are the
 * form's widgets.
 */
package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import telrazo.eairs.emesh.gen.MeshEdge;

/** The Tool jobs, each through its form on a surface or curves made through theirs. */
class ToolJobsTest extends AppletTestBase {

	/** Surface 1: the 3 x 3 grid (i, j / 2, 0), i = 0..2, j = 0..2. */
	void unitSurface() {
		// The resulting grid matches the comment above, so node (2,2) is (2, 1, 0) and node (2,1)
		// is (2, 0.5, 0).
		ruledSurface(2, 0, 3, 3);
	}

	@Test
	void transformTurnsScalesAndShiftsASurfaceIntoANewOne() {
		unitSurface();
		CommonOperation co = path("Tool", "TransformTool").co;
		co.transSurface.doClick();
		// Choosing the surface kind makes the form offer id 2 for the result.
		assertEquals(2, ((Number) co.transID.getValue()).intValue());
		co.transRotateAng.setText("90,0,45");
		co.transScaleFact.setText("1,2,1");
		co.transEndPoint.setText("0,0,1");
		co.transOk.doClick();
		double h = Math.sqrt(2);
		assertArrayEquals(new double[] { -2, h, 1 - h }, surface(2)[2][2], 1e-12);
		// The source node (2, 1, 0) must be unchanged after the transform.
		assertArrayEquals(new double[] { 2, 1, 0 }, surface(1)[2][2], 1e-12, "source kept");
	}

	@Test
	void copyStoresTheSameGridUnderANewId() {
		unitSurface();
		CommonOperation co = path("Tool", "CopyTool").co;
		co.copySurface.doClick();
		co.copyOk.doClick();
		assertArrayEquals(surface(1)[2][1], surface(2)[2][1]);
		assertTrue(applet.idChecker.S_ObjList.contains("S 2"));
	}

	@Test
	void rescaleMultipliesEachAxis() {
		unitSurface();
		CommonOperation co = path("Tool", "RescalingTool").co;
		co.rescalSurface.doClick();
		co.rescalFactXYZValue.setText("2,3,1");
		co.rescalOk.doClick();
		// Each coordinate of (2, 1, 0) is multiplied by 2, 3 and 1 in turn, giving (4, 3, 0).
		assertArrayEquals(new double[] { 4, 3, 0 }, surface(2)[2][2], 1e-12);
	}

	@Test
	void changeDirectionReversesTheShownIndex() throws Exception {
		unitSurface();
		CommonOperation co = path("Tool", "ChangeTool").co;
		co.changeSurface.doClick();
		assertTrue(co.changeR2btn1.isSelected(), "I-Dir shown");
		co.changeOk.doClick();
		assertArrayEquals(new double[] { 2, 0.5, 0 }, surface(2)[0][1], 1e-12);
		co.changeR2btn3.doClick();
		co.changeOk.doClick();
		// Switching i and j makes the new node (0,1) equal the old node (1,0), which is (1, 0, 0).
		assertArrayEquals(new double[] { 1, 0, 0 }, surface(3)[0][1], 1e-12, "switched i and j");

		ruledSurface(2, 0, 5, 3);
		co = path("Tool", "ChangeTool").co;
		co.changeSurface.doClick();
		co.ChngObjList2.setSelectedItem("S 4");
		co.changeR2btn3.doClick();
		// The 3 x 3 surface was switched, but the 5 x 3 surface 4 is refused with the dimension
		// message.
		assertEquals("Dimension of initial and new data mismatched", errorBox(co.changeOk::doClick));
		assertNull(stored(2, 5), "a 5 x 3 surface is not switched");
		line("0,2,0", "2,2,0");
		// A later job still stores its curve after the refusal.
		assertNotNull(stored(1, 5), "a line made after the refusal");
	}

	@Test
	void addJoinsTwoCurvesEndToStart() {
		line("0,0,0", "1,0,0", 3);
		line("1,0,0", "1,1,0", 3);
		CommonOperation co = path("Tool", "AddObjectTool").co;
		co.AddObjList11.setSelectedItem("L 2");
		// After L 2 is picked as the second curve, the form offers id 3, the next free curve id.
		assertEquals(3, ((Number) co.addObjectNewIDValue.getValue()).intValue());
		co.addObjectOk.doClick();
		double[][] r = ((MeshEdge) stored(1, 3)).ptarray;
		// Two 3-point curves sharing (1, 0, 0) join into 5 points, with the shared point appearing
		// once, at index 2.
		assertEquals(5, r.length);
		assertArrayEquals(new double[] { 0, 0, 0 }, r[0], 1e-12);
		assertArrayEquals(new double[] { 1, 0, 0 }, r[2], 1e-12);
		assertArrayEquals(new double[] { 1, 1, 0 }, r[4], 1e-12);
	}

	@Test
	void eraseRemovesTheObjectAndMarksItDeleted() {
		unitSurface();
		assertTrue(lit(at(1.5, 0.5)));
		CommonOperation co = path("Tool", "EraseTool").co;
		co.eraseSurface.doClick();
		co.EraseObjList3.setSelectedItem("S 1");
		co.eraseOk.doClick();
		assertNull(stored(2, 1));
		assertEquals("Deleted", applet.idChecker.S_ObjList.get(0));
		assertEquals(true, applet.idChecker.ObjectDelete.get(2));
		// The canvas is redrawn explicitly before the pixel check.
		applet.canvas.display();
		assertFalse(lit(at(1.5, 0.5)), "no longer drawn");
	}

	@Test
	void previewOnlyDraws_missingSourceTakenIdAndSameObjectAreRefused() throws Exception {
		unitSurface();
		CommonOperation co = path("Tool", "TransformTool").co;
		co.transSurface.doClick();
		co.transRotateAng.setText("0,0,0");
		// The end point (0, -1, 0) shifts the grid down by 1, so the node at (1.5, 0.5) is
		// previewed at (1.5, -0.5).
		co.transEndPoint.setText("0,-1,0");
		co.transPre.doClick();
		assertNull(stored(2, 2));
		assertTrue(lit(at(1.5, -0.5)), "preview drawn");
		co.transOk.doClick();
		assertNotNull(stored(2, 2));

		co = path("Tool", "CopyTool").co;
		co.copyBlock.doClick();
		// No block exists, so copying a block is refused.
		assertEquals("Selected object isn't exist.", errorBox(co.copyOk::doClick));
		co = path("Tool", "RescalingTool").co;
		co.rescalSurface.doClick();
		co.rescalNewIDValue.setValue(1);
		assertEquals("Selected object ID is exist, please change ID number", errorBox(co.rescalOk::doClick));
		co = path("Tool", "AddObjectTool").co;
		// Both lists start on the same object, which is refused.
		assertEquals("Please select different two objects.", errorBox(co.addObjectOk::doClick));
		assertNull(stored(2, 3));
	}
}
