/*
 * Drives the BoundaryCondition form on surfaces and volumes made through the line, ruled-surface
 * and extrusion forms. It checks the canvas highlight of the chosen face and what SAVE leaves in
 * the applet's bcm arrays and in idChecker's save lists. The form() helper confirms the object and
 * then the solver, in that order, before any face list is set. Message boxes the form opens are
 * closed through errorBox, which returns their text.
 */
package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import org.junit.jupiter.api.Test;

/** The BoundaryCondition main button and its form, on objects made through their own forms. */
class BoundaryConditionJobsTest extends AppletTestBase {

	/** The form with the object in this combo entry chosen and the external solver confirmed. */
	BoundaryCondition form(String object) {
		BoundaryCondition bc = press("BoundaryCondition").bc;
		bc.boundary_Obj.setSelectedItem(object);
		bc.ObjListOK.doClick();
		bc.SolverOK.doClick();
		return bc;
	}

	@Test
	void surfaceFacesAreHighlightedAndSaveStoresTheirConditions() throws Exception {
		ruledSurface(2, 1, 5, 3); // surface 1: 5 x 3 points over x 0..2, y 1..2
		BoundaryCondition bc = form("Surface Object ID (1)");
		assertFalse(bc.k.isEnabled(), "a surface has no k faces");
		bc.imx.doClick();
		// The imax edge is the line x = 2, and the imin edge is x = 0; both are probed at
		// mid-height y = 1.5.
		assertTrue(lit(at(2, 1.5)), "imax curve highlighted");
		assertFalse(lit(at(0, 1.5)), "surface lines hidden while a face is shown");
		bc.boundary_imx_List.setSelectedItem("supersonic outlet");
		assertEquals("Boundary condition is saved", errorBox(bc.boundarySave::doClick));
		// bcValue holds one entry per face at indices 1 to 4 for i, imax, j and jmax. Only imax
		// was changed; the other three keep what their lists showed.
		assertEquals(List.of("interface", "supersonic outlet", "inviscid wall", "inflow or outflow BC"),
				List.of(applet.bcm.bcValue).subList(1, 5));
		assertEquals(List.of(1), applet.idChecker.SaveObjID);
		// Type 2 is a surface, the same code that stored() uses for surfaces.
		assertEquals(List.of(2), applet.idChecker.SaveObjType);
		assertTrue(lit(at(0, 1.5)), "lines back after SAVE");

		errorBox(bc.boundarySave::doClick);
		// A second SAVE of the same object adds no second entry to the save lists.
		assertEquals(1, applet.idChecker.SaveObjID.size(), "saved once per object");
	}

	@Test
	void internalSolverShowsAndSavesItsOwnLists() throws Exception {
		ruledSurface(2, 1, 5, 3);
		BoundaryCondition bc = press("BoundaryCondition").bc;
		bc.ObjListOK.doClick();
		bc.solver_Obj.setSelectedItem("Internal Solver BC");
		bc.SolverOK.doClick();
		assertTrue(bc.Iboundary_imx_List.isVisible() && bc.Iboundary_imx_List.isEnabled());
		assertFalse(bc.boundary_imx_List.isVisible());
		bc.Iboundary_imx_List.setSelectedItem("outlet");
		errorBox(bc.boundarySave::doClick);
		// With the internal solver, every face defaults to wall, and imax at index 2 takes the
		// chosen outlet.
		assertEquals(List.of("wall", "outlet", "wall", "wall"), List.of(applet.bcm.bcValue).subList(1, 5));
	}

	@Test
	void volumeFacesAreHighlighted_aSecondOpeningStartsAfresh() throws Exception {
		ruledSurface(2, 1, 5, 3);
		ThreeDOperation tho = path("Mesh", "ThreeD", "Extrusion").tho;
		tho.numPointsValue.setValue(3);
		// Extruding surface 1 with 3 points makes volume 1.
		tho.extrusionOk.doClick();
		// The form is opened once for the surface and then again for the volume. The volume's k
		// faces must be enabled, so nothing from the surface opening may carry over.
		form("Surface Object ID (1)");
		BoundaryCondition bc = form("Volume Object ID (1)");
		assertTrue(bc.kmx.isEnabled());
		bc.i.doClick();
		assertTrue(lit(at(0, 1.5)), "imin face highlighted");
		assertFalse(lit(at(2, 1.5)));
		errorBox(bc.boundarySave::doClick);
		// Type 3 marks the saved object as a volume.
		assertEquals(List.of(3), applet.idChecker.SaveObjType, "saved as a volume");

		bc.SolverOK.doClick(); // Retry
		bc.solver_Obj.setSelectedItem("Internal Solver BC");
		bc.SolverOK.doClick();
		assertTrue(bc.Iboundary_kmx_List.isVisible() && bc.Iboundary_kmx_List.isEnabled());
		assertFalse(bc.boundary_kmx_List.isVisible(), "a volume shows the internal lists too");
	}

	@Test
	void mixedDivisionBackPressureAndMassFlowValuesGoToTheirFaces() throws Exception {
		ruledSurface(2, 1, 5, 3);
		BoundaryCondition bc = form("Surface Object ID (1)");
		// Choosing mixed boundary on the i face prompts for a division point. The value entered in
		// blockId6 lands in bcValue2 at index 1, the i face.
		assertEquals("Enter division point of mixed boundary",
				errorBox(() -> bc.boundary_i_List.setSelectedItem("mixed boundary")));
		bc.blockId6.setValue(2);
		assertEquals("# of mixed boundary division point is saved", errorBox(bc.mixpointOK::doClick));
		// Back pressure on j goes to bcValue3[3], and mass flow on jmax goes to bcValue3[4]. Each
		// value has its own field and OK button.
		assertEquals("Enter back pressure", errorBox(() -> bc.boundary_j_List.setSelectedItem("back pressure BC")));
		bc.blockId8.setText("2.5");
		assertEquals("Back pressure value is saved", errorBox(bc.backppointOK::doClick));
		errorBox(() -> bc.boundary_jmx_List.setSelectedItem("constant mass flow rate BC"));
		bc.blockId9.setText("0.7");
		assertEquals("Mass flow rate value is saved", errorBox(bc.massflowpointOK::doClick));
		errorBox(bc.boundarySave::doClick);
		assertEquals(2, applet.bcm.bcValue2[1]);
		assertEquals(2.5, applet.bcm.bcValue3[3]);
		assertEquals(0.7, applet.bcm.bcValue3[4]);
		assertEquals("constant mass flow rate BC", applet.bcm.bcValue[4]);
	}

	@Test
	void multiBoundaryDialogSplitsAFace() throws Exception {
		ruledSurface(2, 1, 5, 3);
		BoundaryCondition bc = form("Surface Object ID (1)");
		assertEquals("Enter number of boundaries", errorBox(() -> bc.boundary_j_List.setSelectedItem("multi-boundary")));
		bc.blockId7.setValue(3);
		bc.nmultibcOK.doClick();
		MultibcInput m = bc.multibcinput;
		// The j face has 5 points over x 0..2, 0.5 apart. Division point 2 is therefore at x =
		// 0.5, which is where the highlight is probed.
		m.DVpoint[0].setValue(2);
		m.DVpreview[0].doClick();
		assertTrue(lit(at(0.5, 1)), "division point highlighted");
		assertFalse(lit(at(1.5, 1.5)), "surface lines hidden");
		m.DVok[0].doClick();
		m.DVpoint[1].setValue(4);
		m.DVok[1].doClick();
		m.b0.doClick();
		m.multiboundary[1].setSelectedItem("back pressure BC");
		m.multibackp[1].setText("3.5");
		m.BCLine[1].doClick();
		assertTrue(lit(at(1, 1)), "sub line 2 highlighted");
		m.b1.doClick();
		assertEquals(3, applet.bcm.nmultibc[3]);
		assertArrayEquals(new int[] { 1, 3 }, new int[] { applet.bcm.multibc[0][1][3], applet.bcm.multibc[1][1][3] });
		assertEquals("back pressure BC", applet.bcm.multibcbcValue[1][3]);
		assertEquals(3.5, applet.bcm.multibackpValue[1][3]);
		assertEquals(0.0, applet.bcm.multibackpValue[0][3]);

		// Ten sub-lines, as many as the count allows: the last one has no division point after it.
		bc.blockId7.setValue(10);
		bc.nmultibcOK.doClick();
		MultibcInput ten = bc.multibcinput;
		for (int ii = 0; ii < 9; ii++) {
			ten.DVpoint[ii].setValue(ii + 2);
			ten.DVok[ii].doClick();
		}
		ten.b0.doClick();
		ten.b1.doClick();
		assertEquals(10, applet.bcm.nmultibc[3]);
		assertArrayEquals(new int[] { 8, 9 }, new int[] { applet.bcm.multibc[0][8][3], applet.bcm.multibc[1][8][3] });
		assertEquals(9, applet.bcm.multibc[0][9][3]);
	}
}
