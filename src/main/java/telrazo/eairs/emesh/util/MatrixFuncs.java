package telrazo.eairs.emesh.util;

/**
 * 4x4 float matrices in the column-major order glMultMatrixf reads: element (row, col) is at index
 * col * 4 + row, so indices 12 to 14 hold the translation. Angles are in degrees.
 */
public class MatrixFuncs {

	public void rotateAroundX(float angle, float[] out) {
		float c = (float) Math.cos(Math.toRadians(angle));
		float s = (float) Math.sin(Math.toRadians(angle));
		set(out, 1, 0, 0, 0, c, s, 0, -s, c);
	}

	public void rotateAroundY(float angle, float[] out) {
		float c = (float) Math.cos(Math.toRadians(angle));
		float s = (float) Math.sin(Math.toRadians(angle));
		set(out, c, 0, -s, 0, 1, 0, s, 0, c);
	}

	public void rotateAroundZ(float angle, float[] out) {
		float c = (float) Math.cos(Math.toRadians(angle));
		float s = (float) Math.sin(Math.toRadians(angle));
		set(out, c, s, 0, -s, c, 0, 0, 0, 1);
	}

	/**
	 * The three columns of the rotation part; every other entry is that of the identity.
	 */
	private void set(float[] out, float x0, float y0, float z0, float x1, float y1, float z1,
			float x2, float y2, float z2) {
		out[0] = x0; out[1] = y0; out[2] = z0; out[3] = 0;
		out[4] = x1; out[5] = y1; out[6] = z1; out[7] = 0;
		out[8] = x2; out[9] = y2; out[10] = z2; out[11] = 0;
		out[12] = 0; out[13] = 0; out[14] = 0; out[15] = 1;
	}

	/**
	 * result = b * a in column-major terms: a point is transformed by a first, then by b. For
	 * example multiplyMatrices(rot_matrix, step, rot_matrix) turns the current view by step. result
	 * may be a or b, since the product is built in a buffer first.
	 */
	public void multiplyMatrices(float[] a, float[] b, float[] result) {
		float[] r = new float[16];
		for (int col = 0; col < 4; col++) {
			for (int row = 0; row < 4; row++) {
				float sum = 0;
				for (int k = 0; k < 4; k++) {
					sum += b[k * 4 + row] * a[col * 4 + k];
				}
				r[col * 4 + row] = sum;
			}
		}
		System.arraycopy(r, 0, result, 0, 16);
	}
}
