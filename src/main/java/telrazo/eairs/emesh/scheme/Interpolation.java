/*
 * Builds a 5-by-5 surface of x, y, z points from four boundary edges by transfinite interpolation.
 * tfi2d passes the edges' point arrays and the s and t weight arrays to calcst, copies the edges
 * into the grid borders with cpbnd, then fills the interior with tfi. Apart from set, which
 * returns 1, the remaining methods have empty bodies.
 */
package telrazo.eairs.emesh.scheme;

import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.util.ArcLength;

import javax.media.opengl.GL;

public class Interpolation extends MeshEdge {
	int type;
	int ni, nj;
	int id;

	double rj1[][];
	double rjm[][];
	double ri1[][];
	double rim[][];

	double surfArray[][][];

	ArcLength _ArcLength;
	double[][]s;
	double[][]t;
	double[] wk;

	public Interpolation() {
		super();

		type = 3;
	}

	public void interpolation2d() {
	}

	/**
	 * Uses a fixed 5x5 grid with x,y,z at each node. me1 and me2 bound the i=0 and i=ni-1 sides,
	 * me3 and me4 the j=0 and j=nj-1 sides. The boundary must be copied before tfi runs, because
	 * tfi reads only the edge rows.
	 */
	public void tfi2d(MeshEdge me1, MeshEdge me2, MeshEdge me3, MeshEdge me4,
			int obid) {
		ni = 5;
		nj = 5;

		id = obid;
		this.obid = obid;
		surfArray = new double[ni][nj][3];
		s = new double[ni][nj];
		t = new double[ni][nj];
		wk = new double[nj];
		ri1 = me1.ptarray;
		rim = me2.ptarray;
		rj1 = me3.ptarray;
		rjm = me4.ptarray;
		_ArcLength = new ArcLength();

		_ArcLength.calcst(ni, nj, rj1, rjm, ri1, rim, s, t, wk);

		cpbnd(ni, nj, surfArray, ri1, rim, rj1, rjm);

		tfi(ni, nj, surfArray, s, t);
	}

	/**
	 * ri1 and rim need nj points and rj1 and rjm need ni, each with three coordinates. The row
	 * loop runs after the column loop, so at the corners the rj1 and rjm points win; for example,
	 * snbac[0][0] ends as rj1[0].
	 */
	public void cpbnd(int ni, int nj, double snbac[][][], double ri1[][],
			double rim[][], double rj1[][], double rjm[][]) {
		for (int k = 0; k < 3; k++) {
			for (int j = 0; j < nj; j++) {
				snbac[0][j][k] = ri1[j][k];
				snbac[ni-1][j][k] = rim[j][k];
			}
			for (int i = 0; i < ni; i++) {
				snbac[i][0][k] = rj1[i][k];
				snbac[i][nj-1][k] = rjm[i][k];
			}
		}		
	}

	/**
	 * Only interior nodes, 1 to ni-2 and 1 to nj-2, are written, so the borders set by cpbnd are
	 * kept.
	 */
	public void tfi(int ni, int nj, double rr[][][], double s[][], double t[][]) {
		for (int j = 1; j < nj-1; j++) {
			for (int i = 1; i < ni-1; i++) {
				for (int k = 0; k < 3; k++) {
					// The linear blends across both directions are added and the bilinear corner
					// blend subtracted; with s = t = 0.5, a node gets half the sum of its four
					// border points minus a quarter of the four corners.
					rr[i][j][k] = (1.0 - s[i][j]) * rr[0][j][k]
							+ s[i][j] * rr[ni-1][j][k] 
							+ (1.0 - t[i][j]) * rr[i][0][k]
							+ t[i][j] * rr[i][nj-1][k] 
							- (1.0 - s[i][j]) * (1.0 - t[i][j])
							* rr[0][0][k] 
							- (1.0 - s[i][j]) * t[i][j]
							* rr[0][nj-1][k] 
							- s[i][j] * (1.0 - t[i][j])
							* rr[ni-1][0][k] 
							- s[i][j] * t[i][j]
							* rr[ni-1][nj-1][k];
				}
			}				
		}
	}

	public void tfi3d() {
	}
	
	public void spline() {
	}

	public void get() {
	}

	public void back() {
	}

	public int set() {
		return 1;
	}

	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	int mode = 0;

	public void draw(GL gl, boolean drawPoint, boolean drawLine,
			boolean drawLabel, int mode) {

	}

}
