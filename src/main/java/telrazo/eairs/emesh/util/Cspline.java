/*
 * Fits a cubic spline through the points of a given mesh edge and resamples it at new parameter
 * values, storing the samples as this edge's own point list. cspline and cspline2 read the source
 * points and their parameters, call calc_rprm to build per-coordinate segment polynomials into wk,
 * then call findv to evaluate the interior samples, and finally copy the two end samples straight
 * from the source edge. cspline2 first rewrites the source edge's parameters as normalized xy
 * chord length. draw renders the stored samples as points, a line strip and a label.
 */
package telrazo.eairs.emesh.util;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshEdge;

import javax.media.opengl.GL;

public class Cspline extends MeshEdge {
	/**=============================================
	 * 
	 * Cubic spline through the points of a mesh edge
	 * 
	 ================================================*/
	int i,j,k,kk,id;
	int nx, dim = 3;
	double [] t1, t2;
	double [][] pptarray;
	/**
	 * Spline coefficients indexed [coordinate][power 0..3][segment]; segment s covers
	 * t1[s]..t1[s+1] and is evaluated in the local offset t - t1[s].
	 */
	double [][][] wk;
	ErrorMsgDialog error_Msg;
	String e_Msg = null;
	double [] dt, df, a, b, c, d;
	
	/**
	 * Needs at least two source points with strictly increasing parameters, and distArray values
	 * that do not decrease and stay inside that range; npts is the output count. Samples are built
	 * in a local array and assigned to ptarray only once filled, so a caught NullPointerException
	 * leaves the previous points in place.
	 */
	public void cspline(MeshEdge edge, int dtype, int npts, double [] distArray, int objID) {
		
		try {
			id = objID;
			obid = objID;
			error_Msg = new ErrorMsgDialog();
			if(edge != null) {
				pptarray = edge.get_array();
				nx = edge.get_npts(); 
				t1 = edge.get_distArray();
				t2 = distArray;
				wk = new double [dim] [4] [nx];
				
				calc_rprm(dim, t1, pptarray, nx, wk);
				double [][] out = new double [npts] [dim];
				findv(dim, t1, nx, wk, t2, npts, out);
				System.out.println("check");
				
				System.out.println(nx + " " + npts + " " + out.length);
				
				// findv fills only indices 1..npts-2, so both ends are pinned to the exact source
				// endpoints rather than evaluated.
				for (int ii = 0; ii < dim; ii++) {
					out [0][ii] = pptarray[0][ii];
					out [npts- 1][ii] = pptarray[nx - 1][ii];
				}
				ptarray = out;
				this.npts= npts;
				
			}else {
				e_Msg = "Selected edge is not exist";
				error_Msg.creat_error_Msg(e_Msg);
			}
	 		
		} catch (NullPointerException e){
			System.out.println("NullPointerException : cspline(");
		}
	}
	
	
	public void cspline2(MeshEdge edge, int dtype, int npts, double [] distArray, int objID) {
		
		try {
			id = objID;
			obid = objID;
			// Unlike cspline, npts is set before any work and the spline writes straight into
			// ptarray.
			this.npts= npts;
			
			error_Msg = new ErrorMsgDialog();
			if(edge != null) {
				pptarray = edge.get_array();
				nx = edge.get_npts(); 
				{
					double length = 0., total_length = 0.;
					double d_length = 0.;
				
					// Total length uses x and y only, ignoring z; points (0,0), (3,4), (3,10) give
					// segments 5 and 6, total 11.
					for (int ii = 1; ii < edge.ptarray.length; ii ++) {
						d_length = Math.pow( Math.pow( edge.ptarray[ii][0] - edge.ptarray[ii - 1][0] , 2 ) + Math.pow( edge.ptarray[ii][1] - edge.ptarray[ii - 1][1] , 2 ), 0.5 );
						length += d_length;
					}
				
					total_length = length;//total curve length in the xy plane
				
					// normalized cumulative length along the edge
					length = 0.; d_length = 0.;
					// Replaces the source edge's own parameters, so later users of that edge see
					// them too; the example above becomes 0, 5/11, 1.
					edge.distArray = new double [edge.ptarray.length];
					for (int ii = 1; ii < edge.ptarray.length; ii++) {
						d_length = Math.pow( Math.pow( edge.ptarray[ii][0] - edge.ptarray[ii - 1][0] , 2 ) + Math.pow( edge.ptarray[ii][1] - edge.ptarray[ii - 1][1] , 2 ), 0.5 );
						length += d_length;
						edge.distArray[ii] = length/total_length;

					}
					edge.distArray[0] = 0.;
				}
				
				t1 = edge.get_distArray();
				t2 = distArray;

				wk = new double [dim] [4] [nx];

				calc_rprm(dim, t1, pptarray, nx, wk);
				ptarray = new double [npts] [dim];
				findv(dim, t1, nx, wk, t2, npts, ptarray);

				for (int ii = 0; ii < dim; ii++) {
					ptarray [0][ii] = pptarray[0][ii];
					ptarray [npts- 1][ii] = pptarray[nx - 1][ii];
				}

			}else {
				e_Msg = "Selected edge is not exist";
				error_Msg.creat_error_Msg(e_Msg);
			}

		} catch (NullPointerException e){
			System.out.println("NullPointerException : cspline(");
		}
	}
	/**
	 * dim = dimensions
	 * t1 = parameter values of the curve points
	 * pptarray = the curve points ( nx * dim )
	 * nx = the length of t1 and pptarray
	 * r = output spline coefficients ( dim * 4 * nx )
	 */
	public void calc_rprm(int dim, double [] t1, double [][] pptarray, int nx, double [][][] r ) {
		
		
		// Solves for the slope m at every knot of each coordinate, then turns each segment into a
		// cubic in the offset from its left knot. Each dt is a divisor, so equal consecutive
		// parameters must not occur.
		dt = new double [nx];
		df = new double [nx];
		a = new double [nx];
		b = new double [nx];
		c = new double [nx];
		d = new double [nx];
		
		double dt1, dt2;
		
		// dt[i] is the parameter length of the segment from knot i-1 to i; dt[0] stays 0 and is
		// never read.
		i = 1;
		while (i < nx) {
			dt[i] = t1[i] - t1[i-1];
			i++;
		}
		
		kk = 0;
		while (kk < dim) {
			i = 1;
			while(i < nx) {
				df[i] = pptarray[i][kk] - pptarray[i-1][kk];
				i++;
			}
			
			// End rows impose zero second derivative: row 0 is 2m0 + m1 = 3s halved, the last row
			// is m(n-2) + 2m(n-1) = 3s doubled, with s the end segment's slope.
			a[0] = 0.;
			b[0] = 1;
			c[0] = 0.5;
			d[0] = (3./2)*( pptarray[1][kk] - pptarray[0][kk])/dt[1];
			a[nx-1] = 2;
			b[nx-1] = 4;
			c[nx-1] = 0.;
			d[nx-1] = 6*( pptarray[nx-1][kk] - pptarray[nx-2][kk])/dt[nx-1];
			
			// Interior rows make the second derivative continuous: dt2*m(i-1) + 2(dt1+dt2)*m(i) +
			// dt1*m(i+1) equals three times the cross-weighted neighbour slopes; a is the
			// sub-diagonal, b the diagonal, c the super-diagonal.
			i = 1;
			while (i < nx-1) {
				dt1 = dt[i];
				dt2 = dt[i+1];
				a[i] = dt2;
				b[i] = 2*(dt1 + dt2);
				c[i] = dt1;
				d[i] = 3*(df[i]*dt2/dt1 + df[i+1]*dt1/dt2);
				i++;
			}
			
			// tdma leaves the slopes in d and overwrites a, b and c, which is why all four are
			// rebuilt for each coordinate.
			tdma (a, b, c, d, 1, nx);
			
			i = 0;
			while (i < nx) {
				r [kk] [1] [i] = d[i];
				i++;
			}
			
			// Hermite form on segment i with h = dt2 and s = df[i+1]/h: power 2 is (3s - 2m_i -
			// m_(i+1))/h and power 3 is (m_i + m_(i+1) - 2s)/h^2, so value and slope match both
			// knots. For a straight line every m equals s and both vanish. Index nx-1 holds only a
			// slope.
			i = 0;
			while(i < nx-1) {
				dt2 = dt[i+1];
				r[kk][0][i] = pptarray[i][kk];
				r[kk][2] [i] = (3*df[i+1]/dt2 - 2*r[kk][1][i] - r[kk][1][i+1])/dt2;
				r [kk] [3] [i] = (r[kk][1][i] + r[kk][1][i+1] - 2*df[i+1]/dt2 )/Math.pow(dt2, 2);
				
				i++;
			}
			
			kk++;
		}
	}
	
	
	/**
	 * Thomas algorithm for a tridiagonal system starting at 1-based row n1, called here with 1:
	 * the forward sweep keeps reciprocals of the reduced diagonal in bb, the scaled super-diagonal
	 * in cc and partial solutions in aa; back substitution then writes the solution into ff.
	 * aa[n1-1] is never read as a sub-diagonal.
	 */
	public void tdma(double [] aa, double [] bb, double [] cc, double [] ff, int n1, int n) {
		bb[n1 - 1] = 1/bb[n1 - 1];
		aa[n1 - 1] = ff[n1 - 1]*bb[n1 - 1];

		int n2 = n1 + 1;
		int n1n = n - n1;

		k = n2 - 1;
		while (k < n) {
			int k1 = k - 1;
			cc[k1] = cc[k1]*bb[k1];
			bb[k] = bb[k] - aa[k]*cc[k1];
			bb[k] = 1./bb[k];
			aa[k] = (ff[k] - aa[k]*aa[k1])*bb[k];
			k++;
		}

		ff[n - 1] = aa[n - 1];
		int k1 = n2 - 1;
		// With n1 = 1, k runs from n-2 down to 0 as k1 counts up.
		while (k1 < n) {
			k = n1n - k1;
			ff[k] = aa[k] - cc[k]*ff[k + 1];
			k1 += 1;
		}
	}

	/**
	 * Evaluates samples 1..npts-2 only. is only moves forward, so t2 must not decrease and must
	 * stay within t1[0]..t1[nx-1]; it stops at the first knot with t1[is] >= entry and uses
	 * segment is-1. With t1 = {0, 0.5, 1} and entry 0.7, is becomes 2 and the offset is 0.2.
	 */
	public void findv(int dim, double [] t1, int nx, double [][][] ro, double [] t2, int npts, double [][] ptarray) {
		int is = 1;
		for (int i = 1; i < npts-1; i ++) {
			double entry = t2[i];
			while (entry > t1[is]) {
				is ++;
			}
			double dtt = entry - t1[is-1];
			double dtt2 = dtt * dtt;
			double dtt3 = dtt2 * dtt;
			for (int k = 0; k < dim; k ++) {
				double xx = ro [k] [0] [is-1] + ro[k][1][is-1]*dtt + ro[k][2][is-1]*dtt2 + ro[k][3][is-1]*dtt3;
				ptarray [i] [k] = xx;
			}
		}


	}
	
	
	//--------------------------------------
	// new draw
	//--------------------------------------
	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move = false;
	int mode = 0;
	
	public void drawdummy(GL gl) {
	}
	
	/**
	 * Mode 0 draws cyan points, line and label; mode 1 white points and label and a yellow line;
	 * other modes keep the current GL colour.
	 */
	@Override
	public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
		if(Show) {
			this.mode = mode;
			_drawPoint = drawPoint;
			_drawLine = drawLine;
			_drawLabel = drawLabel;
			_Move = Move;
			
			if(_drawPoint) {
				gl.glPushMatrix();
				if(mode == 0) 
					gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1) 
					gl.glColor3f(1.0f, 1.0f, 1.0f);
				
				gl.glBegin(GL.GL_POINTS);

				for(i = 0; i < npts; i++) {
					gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
				}

				gl.glEnd();
				gl.glPopMatrix();
			}

			if(_drawLine) {
				gl.glPushMatrix();
				if(mode == 0)
					gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1) 
					gl.glColor3f(1.0f, 1.0f, 0.0f);
				gl.glBegin(GL.GL_LINE_STRIP);
				for(i=0; i<npts; i++){
					// Each vertex is guarded on its own, so an index error skips only that vertex
					// and the strip continues.
					try{
						gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
					}catch(Exception e){
						System.out.println("Exception : draw ");
					}


				}
				gl.glEnd();
				gl.glPopMatrix();

			}

			if(_drawLabel) {
				gl.glPushMatrix();
				GLUT glut = new GLUT();  
				String lID = Integer.toString(id);
				int label = 0;

				if(npts %2 == 0) {
					label = npts /2;
				}else {
					label = (npts+1)/2;
				}
				
				if(mode == 0)
					gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1) 
					gl.glColor3f(1.0f, 1.0f, 1.0f);
				// The label sits just past the last sample, offset 0.1 in x and y.
				gl.glRasterPos3d(ptarray[npts -1][0] + 0.1, ptarray[npts -1][1] + 0.1, ptarray[npts -1][2]);
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, "L" + lID + "(" + ptarray.length + "pts)");// GLUT bitmap font id

				gl.glPopMatrix();
			}
			
			
		}
	}
}
