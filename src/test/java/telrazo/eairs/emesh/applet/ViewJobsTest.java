/*
 * Checks the View toolbar, View menu, window-control sliders, object list and mouse handling by
 * reading canvas pixels. at(x, y) maps model coordinates to a pixel, lit tells whether something
 * is drawn there, hue names its colour by a letter, and litArea counts lit pixels around it. The
 * expected letters show the local x, y and z axes drawn in r, g and b. Mouse input is synthesised
 * by drag and wheel, which dispatch events straight to the canvas, and zoom and pan are read from
 * the CommandMediator's view4scale and shiftX.
 */
package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import org.junit.jupiter.api.Test;

/** The View jobs: toolbar buttons, View menu items, window control, object list and the mouse on the canvas. */
class ViewJobsTest extends AppletTestBase {

	/** Colours of the local axes 2/3 of the way out along screen x, then up along screen y. */
	String axesOnScreen() {
		// Gives one letter per colour, so for example "r,g" means x runs across the screen and y
		// runs up.
		return hue(at(0.67, 0)) + "," + hue(at(0, 0.67));
	}

	@Test
	void planeButtonsTurnTheViewInThreeDMode() {
		applet.D3Mode.doClick();
		applet.yzPlane.doClick();
		assertEquals("g,b", axesOnScreen(), "YZ: y across, z up");
		applet.zxPlane.doClick();
		assertEquals("r,b", axesOnScreen(), "ZX: x across, z up");
		applet.xyPlane.doClick();
		assertEquals("r,g", axesOnScreen(), "XY: x across, y up");
	}

	@Test
	void twoDModeIgnoresTheRotationThreeDModeShowsIt() {
		applet.yzPlane.doClick();
		// In 2D mode the YZ button leaves the XY view in place.
		assertEquals("r,g", axesOnScreen(), "2D mode always shows the XY plane");
		applet.D3Mode.doClick();
		assertEquals("r,g", axesOnScreen(), "3D mode starts from the XY view");
		applet.yzPlane.doClick();
		assertEquals("g,b", axesOnScreen());
		applet.D2Mode.doClick();
		assertEquals("r,g", axesOnScreen());
	}

	@Test
	void fitToWindowUndoesPanAndRotationAndBringsEveryObjectInside() {
		applet.fit2window.doClick();
		assertEquals(0.5f, jem._commandMediator.view4scale, "nothing stored: the starting scale");
		GeometryOperation go = path("Geometry", "ConicLines", "Circle").go;
		go.circleRadiusValue.setText("6");
		go.circleOk.doClick();
		applet.D3Mode.doClick();
		applet.yzPlane.doClick();
		// A shift + left drag pans the view, adding to the rotation that fit2window must undo.
		drag(InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, 300, 300, 360, 300);
		applet.fit2window.doClick();
		assertEquals("r,g", axesOnScreen());
		float scale = jem._commandMediator.view4scale;
		// Fitting the radius-6 circle into the -2..2 view needs 1.5 < 6 * scale < 2, so the scale
		// must lie between 0.25 and 1/3.
		assertTrue(scale * 6 < 2 && scale * 6 > 1.5, "radius 6 fills the -2..2 view: " + scale);
		assertEquals(0f, jem._commandMediator.shiftX);
		assertTrue(lit(at(6, 0)) && lit(at(0, 6)), "circle on the canvas");
	}

	@Test
	void axisPointLineAndLabelToggles() {
		point("1,1,0");
		line("-1,-1,0", "1,-1,0");
		int[] pointAt = at(1, 1), lineAt = at(0.5, -1), smallAxisAt = at(-3.15, -3.2), labelAt = at(1.15, 1.15);
		assertFalse(lit(pointAt), "points start hidden");
		assertTrue(lit(lineAt));
		assertEquals("r", hue(smallAxisAt));
		assertEquals(0, litArea(labelAt, 5));

		applet.PointCBMenu.doClick();
		assertTrue(lit(pointAt));
		applet.LineCBMenu.doClick();
		assertFalse(lit(lineAt));
		assertFalse(applet.cbLine.getState(), "toolbar check box follows the menu");
		applet.LocAxiCBMenu.doClick();
		assertFalse(lit(at(0.67, 0)));
		applet.GloAxiCBMenu.doClick();
		assertFalse(lit(smallAxisAt));
		applet.LabelCBMenu.doClick();
		assertTrue(litArea(labelAt, 5) > 5, "label P1 drawn beside the point");
	}

	/** The slider in c whose panel bears this title. */
	static JSlider slider(Container c, String title) {
		// Finds the slider whose direct parent panel has a titled border with exactly this title.
		return find(c, JSlider.class, s -> s.getParent() instanceof JPanel && ((JPanel) s.getParent()).getBorder() instanceof TitledBorder
				&& ((TitledBorder) ((JPanel) s.getParent()).getBorder()).getTitle().equals(title));
	}

	@Test
	void windowControlSlidersSetPointSizeLineWidthAndZoomStep() {
		point("1,1,0");
		line("-1,-1,0", "1,-1,0");
		applet.PointCBMenu.doClick();
		int pointArea = litArea(at(1, 1), 6), lineArea = litArea(at(0.5, -1), 6);

		applet.ctrlPanelAction.doClick();
		// Both sliders are set to their highest checked value, 10, and each drawn item must then
		// cover more than three times its earlier lit area.
		slider(applet.r_PanelList[4], "Point Size").setValue(10);
		slider(applet.r_PanelList[4], "Line Width").setValue(10);
		assertTrue(litArea(at(1, 1), 6) > 3 * pointArea, "bigger point");
		assertTrue(litArea(at(0.5, -1), 6) > 3 * lineArea, "wider line");

		slider(applet.r_PanelList[4], "Zoom Sensitivity").setValue(10);
		wheel(-1);
		// One wheel notch toward the user (-1) at sensitivity 1.0 takes the scale from 0.5 to 0.6.
		assertEquals(0.6f, jem._commandMediator.view4scale, 1e-6f, "one notch at sensitivity 1.0 zooms by 0.1");
	}

	@Test
	void objectListHidesAndShowsObjects() {
		point("1,1,0");
		point("-1,1,0");
		applet.PointCBMenu.doClick();
		applet.objListAction.doClick();
		ObjectCheckList list = applet.CheckList;
		Rectangle row = list.listCheckBox.getCellBounds(0, 0);
		// The click lands 5 pixels inside row 0, which toggles point 1's check box.
		list.listCheckBox.dispatchEvent(new MouseEvent(list.listCheckBox, MouseEvent.MOUSE_CLICKED, 0, 0,
				row.x + 5, row.y + 5, 1, false, MouseEvent.BUTTON1));
		okOfObjectList().doClick();
		assertFalse(lit(at(1, 1)), "point 1 hidden");
		assertTrue(lit(at(-1, 1)), "point 2 still shown");
		// Kind 0 holds the points, and the hidden point's Show flag is cleared.
		assertFalse(stored(0, 1).Show);
	}

	AbstractButton okOfObjectList() {
		JDialog list = dialog("Object List - Show/Hide");
		// fail returns the expected type, so it fits the conditional while throwing when the
		// dialog is missing.
		return list != null ? button(list.getContentPane(), "OK") : fail("object list dialog not shown");
	}

	void drag(int mods, int x0, int y0, int x1, int y1) {
		// The BUTTON3 mask selects the right button and any other mods the left. The press, one
		// drag event and the release at the end point make up the gesture.
		int button = (mods & InputEvent.BUTTON3_DOWN_MASK) != 0 ? MouseEvent.BUTTON3 : MouseEvent.BUTTON1;
		applet.canvas.dispatchEvent(new MouseEvent(applet.canvas, MouseEvent.MOUSE_PRESSED, 0, mods, x0, y0, 1, false, button));
		applet.canvas.dispatchEvent(new MouseEvent(applet.canvas, MouseEvent.MOUSE_DRAGGED, 0, mods, x1, y1, 0, false, 0));
		applet.canvas.dispatchEvent(new MouseEvent(applet.canvas, MouseEvent.MOUSE_RELEASED, 0, mods, x1, y1, 1, false, button));
	}

	void wheel(int notches) {
		// Scrolls at the canvas centre (300, 300) in unit mode with an amount of 3; the notch
		// count carries the direction.
		applet.canvas.dispatchEvent(new MouseWheelEvent(applet.canvas, MouseEvent.MOUSE_WHEEL, 0, 0, 300, 300, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, notches));
	}

	@Test
	void mouseZoomsPansAndRotates() {
		point("1,1,0");
		applet.PointCBMenu.doClick();
		applet.LocAxiCBMenu.doClick();
		drag(InputEvent.BUTTON3_DOWN_MASK, 300, 300, 300, 250);
		// Right-dragging 50 pixels up gives 0.5 + 0.2 * 50 / 100 = 0.6.
		assertEquals(0.6f, jem._commandMediator.view4scale, 1e-6f, "right drag up by 50 pixels zooms in by 0.2 * 50 / 100");
		assertTrue(lit(at(1, 1)));
		wheel(1);
		// One notch away from the user at the default sensitivity takes 0.6 down to 0.58.
		assertEquals(0.58f, jem._commandMediator.view4scale, 1e-6f);
		applet.fit2window.doClick();

		int[] p = at(1, 1);
		drag(InputEvent.BUTTON1_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, 300, 300, 330, 330);
		// A 30-pixel pan in both directions moves point (1,1) by 30 pixels on each screen axis.
		assertTrue(lit(new int[] { p[0] + 30, p[1] + 30 }), "the picture follows the pointer");

		applet.fit2window.doClick();
		drag(InputEvent.BUTTON1_DOWN_MASK, 300, 300, 480, 300);
		assertTrue(lit(at(1, 1)), "no rotation in 2D mode");
		applet.D3Mode.doClick();
		drag(InputEvent.BUTTON1_DOWN_MASK, 300, 300, 480, 300);
		// In 3D mode the same left drag rotates the view, so the point leaves its 2D spot.
		assertFalse(lit(at(1, 1)));
		assertTrue(lit(at(0, 1)), "180 pixels turn the x axis into the screen");
	}
}
