package telrazo.eairs.emesh.util;

/**
 * Small dense-matrix helpers on double[][] arrays indexed [row][column].
 */
public class FunctionLib {

	/**
	 * c = a * b, where a is l x m, b is m x n and c is l x n. c must not be a or b.
	 */
	public void matMulti(double[][] a, double[][] b, double[][] c, int l, int m, int n) {
		for (int i = 0; i < l; i++) {
			for (int j = 0; j < n; j++) {
				double sum = 0.0;
				for (int k = 0; k < m; k++) {
					sum += a[i][k] * b[k][j];
				}
				c[i][j] = sum;
			}
		}
	}

	/**
	 * Applies the l x m matrix a to every point of an ni x nj grid: c[i][j] = a * b[i][j], where
	 * b[i][j] has m components and c[i][j] l components.
	 */
	public void matMulti2(double[][] a, double[][][] b, double[][][] c, int l, int m, int ni,
			int nj) {
		for (int i = 0; i < ni; i++) {
			for (int j = 0; j < nj; j++) {
				for (int r = 0; r < l; r++) {
					double sum = 0.0;
					for (int k = 0; k < m; k++) {
						sum += a[r][k] * b[i][j][k];
					}
					c[i][j][r] = sum;
				}
			}
		}
	}

	/**
	 * ainv = inverse of the 3 x 3 matrix a, by cofactors over the determinant.
	 */
	public void m3x3inv(double[][] a, double[][] ainv) {
		double det = a[0][0] * (a[1][1] * a[2][2] - a[1][2] * a[2][1])
				- a[0][1] * (a[1][0] * a[2][2] - a[1][2] * a[2][0])
				+ a[0][2] * (a[1][0] * a[2][1] - a[1][1] * a[2][0]);
		ainv[0][0] = (a[1][1] * a[2][2] - a[1][2] * a[2][1]) / det;
		ainv[0][1] = (a[0][2] * a[2][1] - a[0][1] * a[2][2]) / det;
		ainv[0][2] = (a[0][1] * a[1][2] - a[0][2] * a[1][1]) / det;
		ainv[1][0] = (a[1][2] * a[2][0] - a[1][0] * a[2][2]) / det;
		ainv[1][1] = (a[0][0] * a[2][2] - a[0][2] * a[2][0]) / det;
		ainv[1][2] = (a[0][2] * a[1][0] - a[0][0] * a[1][2]) / det;
		ainv[2][0] = (a[1][0] * a[2][1] - a[1][1] * a[2][0]) / det;
		ainv[2][1] = (a[0][1] * a[2][0] - a[0][0] * a[2][1]) / det;
		ainv[2][2] = (a[0][0] * a[1][1] - a[0][1] * a[1][0]) / det;
	}
}
