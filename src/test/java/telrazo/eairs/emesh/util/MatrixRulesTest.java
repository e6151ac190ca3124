/*
 * Pins down conventions the rest of the code relies on, through public calls only: MatrixFuncs
 * builds column-major 4x4 rotations from degrees and multiplies them with its first argument
 * applied first, even into one of its inputs; CubicSplineFast returns node values exactly;
 * FunctionLib multiplies, inverts and applies matrices.
 */
package telrazo.eairs.emesh.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The matrix and spline rules the view rotation, revolution and NACA 5-digit airfoils rest on. */
class MatrixRulesTest {

	/** Column-major 4x4 matrix applied to a point. */
	static float[] apply(float[] m, float x, float y, float z) {
		// The fourth row is never read, so w is taken as 1 and only the affine part counts, with
		// m[12..14] as the translation.
		return new float[] { m[0] * x + m[4] * y + m[8] * z + m[12], m[1] * x + m[5] * y + m[9] * z + m[13],
				m[2] * x + m[6] * y + m[10] * z + m[14] };
	}

	@Test
	void rotationsInDegreesAndProductAppliesFirstArgumentFirst() {
		MatrixFuncs f = new MatrixFuncs();
		float[] rx = new float[16], ry = new float[16], rz = new float[16];
		// A 90 degree turn sends +y to +z about X, +z to +x about Y and +x to +y about Z, so the
		// rotations are right-handed; the tolerance absorbs float cos(90°) not being exactly zero.
		f.rotateAroundX(90, rx);
		f.rotateAroundY(90, ry);
		f.rotateAroundZ(90, rz);
		assertArrayEquals(new float[] { 0, 0, 1 }, apply(rx, 0, 1, 0), 1e-6f);
		assertArrayEquals(new float[] { 1, 0, 0 }, apply(ry, 0, 0, 1), 1e-6f);
		assertArrayEquals(new float[] { 0, 1, 0 }, apply(rz, 1, 0, 0), 1e-6f);
		assertEquals(1f, rx[15]);

		float[] product = new float[16];
		// With column vectors this product equals rx times rz, the reverse of the argument order.
		f.multiplyMatrices(rz, rx, product);
		// x -> (z turn) y -> (x turn) z
		assertArrayEquals(new float[] { 0, 0, 1 }, apply(product, 1, 0, 0), 1e-6f);
		// The result may be an argument, as in multiplyMatrices(rot_matrix, step, rot_matrix).
		f.multiplyMatrices(rz, rx, rz);
		assertArrayEquals(product, rz, 1e-6f);
	}

	@Test
	void naturalCubicSplinePassesThroughTheNodes() {
		double[] pp = { .05, .1, .15, .2, .25 };
		double[] mm = { .058, .126, .2025, .29, .391 };
		double[] kk = { 361.4, 51.64, 15.957, 6.643, 3.23 };
		assertEquals(.2025, new CubicSplineFast(pp, mm).interpolate(.15), 1e-12);
		assertEquals(15.957, new CubicSplineFast(mm, kk).interpolate(.2025), 1e-9);
		assertEquals(3.23, new CubicSplineFast(mm, kk).interpolate(.391), 1e-9);
		// Between nodes: zero end curvature gives S''(1) = -3 here, so S(0.5) = 0.5 + 1.125 / 6.
		assertEquals(0.6875, new CubicSplineFast(new double[] { 0, 1, 2 }, new double[] { 0, 1, 0 }).interpolate(.5), 1e-12);
	}

	@Test
	void functionLibProductsAndInverse() {
		FunctionLib lib = new FunctionLib();
		double[][] a = { { 1, 2, 3 }, { 0, 1, 4 } };
		double[][] b = { { 1, 0 }, { 0, 1 }, { 1, 1 } };
		double[][] c = new double[2][2];
		// The sizes are rows of a, shared size, columns of b; row 0 gives 1+3=4 and 2+3=5, row 1
		// gives 0+4=4 and 1+4=5.
		lib.matMulti(a, b, c, 2, 3, 2);
		assertArrayEquals(new double[] { 4, 5 }, c[0]);
		assertArrayEquals(new double[] { 4, 5 }, c[1]);

		double[][] m = { { 2, 0, 1 }, { 1, 3, 0 }, { 0, 1, 4 } };
		double[][] inv = new double[3][3], id = new double[3][3];
		lib.m3x3inv(m, inv);
		lib.matMulti(m, inv, id, 3, 3, 3);
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				assertEquals(i == j ? 1 : 0, id[i][j], 1e-12);
			}
		}

		double[][][] grid = { { { 1, 0, 0 }, { 0, 1, 0 } } };
		double[][][] out = new double[1][2][3];
		// Each point of the 1x2 grid is used as a column vector, so the unit vectors pick out
		// columns of m: (2,1,0) and (0,3,1).
		lib.matMulti2(m, grid, out, 3, 3, 1, 2);
		assertArrayEquals(new double[] { 2, 1, 0 }, out[0][0]);
		assertArrayEquals(new double[] { 0, 3, 1 }, out[0][1]);
	}
}
