package telrazo.eairs.emesh.util;

/**
 * Natural cubic spline through the nodes (x[i], y[i]); x must be strictly increasing. The second
 * derivatives are solved once in the constructor, so each interpolate call is cheap.
 */
public class CubicSplineFast {

	private double[] x, y, d2y;

	public CubicSplineFast(double[] x, double[] y) {
		int n = x.length;
		this.x = x;
		this.y = y;
		d2y = new double[n];
		// Tridiagonal system for the second derivatives, which are zero at both ends (natural
		// spline), solved by forward elimination and back substitution.
		double[] u = new double[n];
		for (int i = 1; i < n - 1; i++) {
			double sig = (x[i] - x[i - 1]) / (x[i + 1] - x[i - 1]);
			double p = sig * d2y[i - 1] + 2.0;
			d2y[i] = (sig - 1.0) / p;
			u[i] = (y[i + 1] - y[i]) / (x[i + 1] - x[i]) - (y[i] - y[i - 1]) / (x[i] - x[i - 1]);
			u[i] = (6.0 * u[i] / (x[i + 1] - x[i - 1]) - sig * u[i - 1]) / p;
		}
		d2y[n - 1] = 0.0;
		for (int k = n - 2; k >= 0; k--) {
			d2y[k] = d2y[k] * d2y[k + 1] + u[k];
		}
	}

	/**
	 * Value at xx, which should lie within the node range.
	 */
	public double interpolate(double xx) {
		int lo = 0;
		int hi = x.length - 1;
		while (hi - lo > 1) {
			int k = (hi + lo) / 2;
			if (x[k] > xx) {
				hi = k;
			} else {
				lo = k;
			}
		}
		double h = x[hi] - x[lo];
		double a = (x[hi] - xx) / h;
		double b = (xx - x[lo]) / h;
		return a * y[lo] + b * y[hi]
				+ ((a * a * a - a) * d2y[lo] + (b * b * b - b) * d2y[hi]) * (h * h) / 6.0;
	}
}
