package telrazo.eairs.emesh.gen;

import telrazo.eairs.emesh.util.FunctionLib;

/**
 * Fits a circular arc through three 3-D points and samples it. Points are stored column-wise:
 * r[i][j] is coordinate i of point j.
 */
public class MeshCircle3d extends MeshEdge {
    int i, j, k;
    double epsilon = Math.pow(10., -11.5);
    FunctionLib matrix;
    double phAng;
    int phIdeg;

    /**
     * r holds the three points as columns. dist gives the fractions along the arc, and only its
     * first npts entries are read. The samples end up in rc, with rb used as scratch. dist is also
     * kept in distArray. Returns iflag, or -1 when the points give no circle.
     */
    public int circle3d (double r [][], double rb [][], double rc [][], double dist[],
        int npts, int iplane, int iflag) {
	double rp [][] = new double [3][3],
	   rx [][] = new double [3][3], ry [][] = new double [3][3], rxy [][] = new double [3][3],
	   rn [][] = new double [3][3], rnp [][] = new double [3][3], rd [][] = new double [3][3],
	   a [] = new double [3], b [] = new double [3], vn [] = new double [3],
   	   cnt [] = new double [3], ang [] = new double [3], angi;
        double tmp, dd, radius;
   	double ang1 = 0.;
	int ideg;
	distArray = dist;
       	matrix = new FunctionLib();
	i = 0;
	while (i < 3) {
	    j = 0;
	    while (j < 3) {
	    	// Moves point 0 to the origin, so column 0 of rp becomes zero. The offset is added
	    	// back before returning.
	    	rp[i][j] = r[i][j] - r[i][0];
		j++;
	    }
	    i++;
	}
	// Only iplane 3 applies the rx and ry transforms. Any other value uses rp unchanged, so those
	// points must already lie in the xy plane.
	if (iplane == 3) {
	    i = 0;
	    while (i < 3) {
	        a[i] = r[i][1] - r[i][0]; 
        	b[i] = r[i][2] - r[i][0]; 
		i++;
	    }
	    int nflag = 1;
    	    vcross (a, b, vn, nflag);
    	    dd = 0.;
	    double d = Math.sqrt(Math.pow(vn[1],2)+Math.pow(vn[2],2));
    	    if (d != 0.) {
       	    	dd = 1./d;
    	    }
    	    rx[0][0] = 1.;
    	    rx[0][1] = 0.;
    	    rx[0][2] = 0.;
    	    rx[2][0] = 0.;
    	    rx[2][1] = vn[1]*dd;
    	    rx[2][2] = d != 0. ? vn[2]*dd : 1.;
    	    rx[1][0] = 0.;
    	    rx[1][1] = rx[2][2];
    	    rx[1][2] = -rx[2][1];
    	    ry[0][0] = d;
    	    ry[0][1] = 0.;
    	    ry[0][2] = -vn[0];
    	    ry[1][0] = 0.;
    	    ry[1][1] = 1.;
    	    ry[1][2] = 0.;
    	    ry[2][0] = vn[0];
    	    ry[2][1] = 0.;
    	    ry[2][2] = d;
   	    matrix.matMulti(ry, rx, rxy, 3, 3, 3);
   	    matrix.matMulti(rxy, rp, rn, 3, 3, 3);
	} else {
	    i = 0;
	    while (i < 3) {
	    	j = 0;
	        while (j < 3) {
		    rn[i][j] = rp[i][j];
		    j++;
		}
		i++;
	    }
 	}
	ideg = 0;
	double tmp4dp1 [] = new double [3], tmp4dp2 [] = new double [3];
	i = 0;
	while (i < 3) {
	    tmp4dp1[i] = rn[i][0];
 	    tmp4dp2[i] = rn[i][1];
	    i++;
	}
        dphaseang (ang1, tmp4dp1, tmp4dp2, ideg);
        ang1 = phAng;
        rd[1][0] =   Math.sin (-ang1);
        rd[1][1] =   Math.cos (-ang1);
        rd[1][2] =   0.;
        rd[0][0] =  rd[1][1];
        rd[0][1] = -rd[1][0];
        rd[0][2] =   0.;
        rd[2][0] =   0.;
        rd[2][1] =   0.;
    	// Rotation about the z axis: phi is the angle in the xy plane starting from zero at the x axis and
        // increasing counterclockwise.
        rd[2][2] =   1.;
 	matrix.matMulti(rd, rn, rnp, 3, 3, 3);
    	// Solve for the circle in the X-Y plane: (x-cntx)**2 + (y - cnty)**2 = radius**2.
    	// Skip the arc when the divisor is too small.
        if (Math.abs(rnp[1][2]) < epsilon) {
	    return -1;
	}
        // Point 0 is at the origin and point 1 at (x1,0), so the centre x is x1/2. Equal distance
        // to point 2 at (x2,y2) gives cy = (y2 + x2(x2-x1)/y2)/2. Example: (0,0),(2,0),(0,2) gives
        // centre (1,1) and radius sqrt(2).
        cnt[0] = 0.5*rnp[0][1];
        cnt[1] = 0.5*(rnp[1][2] + rnp[0][2]/rnp[1][2]*
    	    (rnp[0][2]-rnp[0][1]));
   	cnt[2] = 0.;
        radius = Math.sqrt(Math.pow(cnt[0],2)+Math.pow(cnt[1],2));
     	// Angle of the first point:
	ideg = 0;
	tmp4dp1 = new double [3];
	i = 0;
	while (i < 3) {
	    tmp4dp1[i] = rnp[i][0]; 
	    i++;
	}
	dphaseang (ang[0], cnt, tmp4dp1, ideg);
	ang[0] = phAng;
	ideg = phIdeg;
	if (ideg < 0) {
	    iflag = -1;
	}
	// Angle of the second point:
	ideg = 0;
	tmp4dp1 = new double [3];
	i = 0;
	while (i < 3) {
	    tmp4dp1[i] = rnp[i][1];
	    i++;
	}
	dphaseang (ang[1], cnt, tmp4dp1, ideg);
	ang[1] = phAng;
	ideg = phIdeg;
	if (ideg < 0) {
	    iflag = -1;
	}
	// Angle of the third point:
	ideg = 0;
	tmp4dp1 = new double [3];
	i = 0;
	while (i < 3) {
	   tmp4dp1[i] = rnp[i][2]; 
	    i++;
	}
	dphaseang (ang[2], cnt, tmp4dp1, ideg);
	ang[2] = phAng;
	ideg = phIdeg;
	if (ideg < 0) {
	    iflag = -1;
	}
	// Make sure the arc doesn't go the wrong way.
    	if (ang[1] < ang[2] && ang[2] < ang[0]) {
	    ang[1] = ang[1] + 2.0*Math.PI;
	    ang[2] = ang[2] + 2.0*Math.PI;
    	} else if (ang[2] < ang[0] && ang[0] < ang[1]) {
	    ang[2] =ang[2] + 2.0*Math.PI;
    	} else if (ang[0] < ang[2] && ang[2] < ang[1]) {
	    ang[2] = ang[2] - 2.0*Math.PI;
	} else if (ang[1] < ang[0] && ang[0] < ang[2]) {
	    ang[2] = ang[2] - 2.0*Math.PI;
	    ang[1] = ang[1] - 2.0*Math.PI;
	}
	// Calculate the points on the circle.
	i = 0;
	while (i < npts) {
	    // dist 0 gives the first point and dist 1 the third. 0.5 gives the mid angle.
	    angi = (1-dist[i])*ang[0] + dist[i]*ang[2];
	    rc[0][i] = radius*Math.cos(angi) + cnt[0];
	    rc[1][i] = radius*Math.sin(angi) + cnt[1];
	    rc[2][i] = 0.;
	    i++;
	}
	// Rotate back using the transpose of rd.
        tmp = rd[0][1];
        rd[0][1] = rd[1][0];
        rd[1][0] = tmp;
   	matrix.matMulti(rd, rc, rb, 3, 3, npts);
	if (iplane != 3) {
	    j = 0;
	    while (j < npts) {
	 	rc[0][j] = rb[0][j];
		rc[1][j] = rb[1][j];
		rc[2][j] = rb[2][j];
		j++;
	    }
	} else {
	    // Rotate again using the transposes of ry and rx.
            tmp = ry[0][2];
            ry[0][2] = ry[2][0];
            ry[2][0] = tmp;
            tmp = rx[1][2];
            rx[1][2] = rx[2][1];
            rx[2][1] = tmp;
   	    matrix.matMulti(rx, ry, rxy, 3, 3, 3);
   	    matrix.matMulti(rxy, rb, rc, 3, 3, npts);
    	}
	i = 0;
	while (i < npts) {
	    // Restores the offset of point 0 removed at the start.
	    rc[0][i] = rc[0][i] + r[0][0];
	    rc[1][i] = rc[1][i] + r[1][0];
	    rc[2][i] = rc[2][i] + r[2][0];
	    i++;
	}
	i = 0;
	while (i < 3) {
	    j = 0;
	    while (j < npts) {
	    	if (Math.abs(rc[i][j]) < epsilon) {
		   rc[i][j] = 0.;
		}
		j++;
	    }
	    i++;
	}
	return iflag;
    }
    // This operator takes the cross product of two 3-D vectors.
    public void vcross (double a [], double b [], double vn [], int nflag)
    {
	double vlen;
	vn[0] = a[1]*b[2] - a[2]*b[1];
        vn[1] = a[2]*b[0] - a[0]*b[2];
        vn[2] = a[0]*b[1] - a[1]*b[0];
    	// Normalize if it makes sense.
    	if (nflag == 1) {
	    vlen = Math.sqrt(Math.pow(vn[0],2)
                +Math.pow(vn[1],2)+Math.pow(vn[2],2));
    	    if (vlen > epsilon) {
	    	vlen = 1/vlen;
            	vn[0] = vn[0]*vlen;
            	vn[1] = vn[1]*vlen;
            	vn[2] = vn[2]*vlen;
	    }
     	}

    }
    // This routine calculates the angle between the x axis and a vector joining (x1,y1) to (x2,y2).
    //  angle is measured counterclockwise like r-theta doctrine and polar coord transformations.
    // If (x2,y2)=(x1,y1) then ideg=-1. The angle lies in the range 0 to 2*Pi, in degrees when ideg is 1.
public void dphaseang (double ang, double[] r1, double[] r2, int ideg) {
	double dx = r2[0]-r1[0], dy = r2[1]-r1[1], ds = Math.sqrt(Math.pow(dx,2)+Math.pow(dy,2));
	if (ds != 0) {
	    dx = dx/ds;
            dy = dy/ds;
    // Get rid of roundoff crud.
            if (Math.abs(dx) < epsilon) 
		dx = 0.;
            if (Math.abs(dy) < epsilon) 
		dy = 0.;
            if (dx == 0.) {
                if (dy > 0.) {
            	    ang = 0.5*Math.PI;
                } else {
            	    ang = 1.5*Math.PI;
                }
            } else if (dy == 0.) {
                if (dx > 0.) {
            	    ang = 0.;
                } else {
            	    ang = Math.PI;
                }
	    } else if (dx > 0. && dy > 0.)
		ang = Math.atan(dy/dx);
	    else if (dx > 0. && dy < 0.)
		ang = Math.atan(dy/dx) + 2.*Math.PI;
	    else if (dx < 0 && dy > 0)
		ang = Math.atan(dy/dx) + Math.PI;
	    else if (dx < 0 && dy < 0)
		ang = Math.atan(dy/dx) + Math.PI;
    	    if (ideg == 1) {
            	ang = Math.toDegrees(ang);
    	    }
	    phAng = ang;
	    phIdeg = ideg;
	} else {
    	    ideg = -1;
	    phAng = ang;
	    phIdeg = ideg;
	}	    
}
}
