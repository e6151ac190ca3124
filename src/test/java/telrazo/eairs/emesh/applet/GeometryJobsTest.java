/*
 * Builds geometry through the Geometry forms: points, straight lines, circle, ellipse, parabola
 * and NACA 4- and 5-digit airfoils. It checks the coordinates CommandMediator stores, the script
 * entries, the canvas drawing and the messages for refused input. Two helpers measure an airfoil
 * from its point array, pairing point i with point n-1-i. thickness takes the largest vertical gap
 * of a pair. offsetSlant tests that each pair's offset stands normal to the local mean line.
 */
package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import telrazo.eairs.emesh.gen.MeshPoint;

/** The Geometry jobs, each through its right-panel buttons and form, checked in what CommandMediator stored. */
class GeometryJobsTest extends AppletTestBase {

	@Test
	void pointIsStoredDrawnAndScripted_duplicateIdAndEmptyFieldAreRefused() throws Exception {
		GeometryOperation go = path("Geometry", "Point", "SetPoint").go;
		go.setPointXValue.setText("1,1,0.5");
		go.setPointOk.doClick();
		MeshPoint p = (MeshPoint) stored(0, 1);
		assertArrayEquals(new double[] { 1, 1, 0.5 }, p.pt);
		// The point's script entry carries code 10, the same code Save Script writes for each
		// point record.
		assertEquals(10, jem._scriptInfo[0].mid);
		assertEquals(2, ((Number) go.setPointPIDValue.getValue()).intValue(), "next free ID offered");
		applet.PointCBMenu.doClick();
		// Cyan means green and blue above 80 and red at or below 80 near the point's pixel.
		assertEquals("gb", hue(at(1, 1)), "stored point drawn cyan");

		go.setPointPIDValue.setValue(1);
		assertEquals("Selected object ID is exist, please change ID number", errorBox(go.setPointOk::doClick));
		go.setPointXValue.setText("");
		assertEquals("You should enter all input values", errorBox(go.setPointOk::doClick));
		// Both refusals stored nothing, so only the first point counts.
		assertEquals(1, applet.idChecker.numberObj);
	}

	@Test
	void straightLineFromPointIdToCoordinates_emptyEndAndUnknownPointAreRefused() throws Exception {
		point("-1,0.5,0");
		GeometryOperation go = path("Geometry", "Edge", "StraightLine").go;
		go.sLineFirstPointValue.setText("1");
		go.sLineLastPointValue.setText("1,0.5,0");
		go.sLineNumPointValue.setValue(5);
		go.sLineOk.doClick();
		double[][] r = curve(1).ptarray;
		assertEquals(5, r.length);
		assertArrayEquals(new double[] { -1, 0.5, 0 }, r[0], 1e-12);
		// Five points from x = -1 to x = 1 are 0.5 apart, so index 2 falls at x = 0.
		assertArrayEquals(new double[] { 0, 0.5, 0 }, r[2], 1e-12);
		assertArrayEquals(new double[] { 1, 0.5, 0 }, r[4], 1e-12);
		assertTrue(lit(at(0.5, 0.5)), "line drawn");

		go.sLineLastPointValue.setText("");
		assertEquals("You should enter the last point value.", errorBox(go.sLineOk::doClick));
		assertEquals(2, applet.idChecker.numberObj);
		go.sLineFirstPointValue.setText("7");
		go.sLineLastPointValue.setText("1,0.5,0");
		assertEquals("Selected first point is not exist", errorBox(go.sLineOk::doClick));
		// No point has ID 7, so no second curve is stored.
		assertNull(stored(1, 2));

		// a refused distribution neither changes the first line's script entry nor stops a later object
		go.sLineFirstPointValue.setText("1");
		go.sLineEndCellSpace1.setText("2");
		assertTrue(errorBox(go.sLineOk::doClick).startsWith("Too large end spacing"));
		// Script entry 1 belongs to the first line, since entry 0 is the point. Its end spacing
		// keeps 0.01 after the refused value of 2.
		assertEquals(0.01, jem._scriptInfo[1].dist[1]);
		go = path("Geometry", "ConicLines", "Circle").go;
		go.circleFirstPointValue.setText("0,0,0");
		go.circleRadiusValue.setText("1");
		int id = ((Number) go.circleObjIDValue.getValue()).intValue();
		go.circleOk.doClick();
		assertNotNull(stored(1, id), "circle stored after the refused line");
	}

	@Test
	void circleAroundCentre() {
		GeometryOperation go = path("Geometry", "ConicLines", "Circle").go;
		go.circleFirstPointValue.setText("0.5,0,0");
		go.circleRadiusValue.setText("1.5");
		go.circleNumPointValue.setValue(37);
		go.circleOk.doClick();
		double[][] r = curve(1).ptarray;
		assertEquals(37, r.length);
		for (double[] q : r) {
			assertEquals(1.5, Math.hypot(q[0] - 0.5, q[1]), 1e-9);
		}
		// The first and last of the 37 points coincide, so the circle is closed.
		assertArrayEquals(r[0], r[36], 1e-9);
	}

	@Test
	void ellipseWithSemiAxes() {
		GeometryOperation go = path("Geometry", "ConicLines", "Ellipse").go;
		go.ellipSemi.setText("1,2");
		go.circleNumPointValue.setValue(21);
		go.ellipseOk.doClick();
		double[][] r = curve(1).ptarray;
		assertEquals(21, r.length);
		for (double[] q : r) {
			// Semi-axes 1 and 2 give x² + y²/4 = 1. The 21 points run from (1,0,0) to (-1,0,0),
			// over half the ellipse.
			assertEquals(1, q[0] * q[0] + q[1] * q[1] / 4, 1e-9);
		}
		assertArrayEquals(new double[] { 1, 0, 0 }, r[0], 1e-9);
		assertArrayEquals(new double[] { -1, 0, 0 }, r[20], 1e-9);
	}

	@Test
	void parabolaThroughItsIntercepts() {
		GeometryOperation go = path("Geometry", "ConicLines", "Parabola").go;
		go.positiveX.setText("1");
		go.positiveY.setText("2");
		go.circleNumPointValue.setValue(11);
		go.parabolaOk.doClick();
		double[][] r = curve(1).ptarray;
		assertEquals(11, r.length);
		for (double[] q : r) {
			// Intercepts x = 1 and y = 2 give y² = 4(1 - x). At x = 0 this gives y = ±2, and the
			// points run from the vertex (1,0,0) to (0,-2,0).
			assertEquals(4 * (1 - q[0]), q[1] * q[1], 1e-9);
		}
		assertArrayEquals(new double[] { 1, 0, 0 }, r[0], 1e-9);
		assertArrayEquals(new double[] { 0, -2, 0 }, r[10], 1e-9);
	}

	/** Largest upper-minus-lower gap over the chord, for an airfoil stored lower surface first. */
	static double thickness(double[][] r) {
		int n = r.length;
		double t = 0;
		// For n = 61 this pairs points 0 and 60 through 29 and 31. Point 30, the leading edge, has
		// no pair.
		for (int i = 0; i < n / 2; i++) {
			t = Math.max(t, r[n - 1 - i][1] - r[i][1]);
		}
		return t;
	}

	/**
	 * Largest cosine between a surface pair's offset and the mean line towards the trailing edge,
	 * for the pairs i, n-1-i short of the trailing edge.
	 */
	static double offsetSlant(double[][] r) {
		int n = r.length;
		double slant = 0;
		for (int i = 2; i < n / 2; i++) {
			double dx = r[n - 1 - i][0] - r[i][0], dy = r[n - 1 - i][1] - r[i][1];
			// m is the sum of the neighbouring pair i-1, n-i minus the pair i, n-1-i: twice the
			// step of the pair's midpoint towards the trailing edge at index 0.
			double mx = r[n - i][0] + r[i - 1][0] - r[n - 1 - i][0] - r[i][0];
			double my = r[n - i][1] + r[i - 1][1] - r[n - 1 - i][1] - r[i][1];
			// The absolute cosine is 0 when the offset is normal to the mean line, so the largest
			// value over all pairs must stay near 0.
			slant = Math.max(slant, Math.abs(dx * mx + dy * my) / Math.hypot(dx, dy) / Math.hypot(mx, my));
		}
		return slant;
	}

	@Test
	void naca0012Airfoil() {
		MeshTemplate mt = path("Geometry", "Templates", "NacaAirfoil").mt;
		mt.nacaNumPoint.setValue(61);
		mt.nacaAirOk.doClick();
		double[][] r = curve(1).ptarray;
		assertEquals(61, r.length);
		// The chord of 1 is centred on the origin, from the leading edge at x = -0.5 to the
		// trailing edge at x = 0.5.
		assertEquals(-0.5, r[30][0], 1e-9, "leading edge at the middle point");
		assertEquals(0.5, r[0][0], 1e-9);
		// Maximum thickness 0.12 of the chord matches the digits 12.
		assertEquals(0.12, thickness(r), 0.005);
		for (int i = 0; i < 61; i++) {
			assertEquals(-r[60 - i][1], r[i][1], 1e-9, "symmetric section");
		}

		mt.nacaAirMaxCam.setValue(2);
		mt.nacaAirMaxCam2.setValue(4);
		mt.nacaAirOk.doClick();
		// Setting camber digits 2 and 4 makes the second curve a NACA 2412.
		assertEquals(0, offsetSlant(curve(2).ptarray), 1e-6, "NACA 2412 thickness laid off normal to the mean line");
	}

	@Test
	void naca23012Airfoil() {
		MeshTemplate mt = path("Geometry", "Templates", "Naca5Airfoil").mt;
		mt.naca5NumPoint.setValue(61);
		mt.naca5AirOk.doClick();
		double[][] r = curve(1).ptarray;
		assertEquals(61, r.length);
		assertEquals(0.12, thickness(r), 0.005);
		double camber = 0;
		for (int i = 0; i < 30; i++) {
			// The camber is read as the largest midpoint height over the 30 pairs.
			camber = Math.max(camber, (r[60 - i][1] + r[i][1]) / 2);
		}
		assertEquals(0.0176, camber, 0.002, "mean line of the 230 series: k1 / 6 * m^3 * (1 - m)");
		assertEquals(0, offsetSlant(r), 1e-6, "thickness laid off normal to the mean line");
	}
}
