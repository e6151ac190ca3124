package telrazo.eairs.emesh.scheme;

public class HyperbolicGrid {
static private final int XY_PLANE=0;

  /**
   * x and y are filled from index 1 to ni, so each needs at least ni+1 slots. ri holds ni
   * interleaved x,y pairs, so it needs at least 2*ni values. Always returns 0.
   */
  public int hyper2d(
		double[] x, 		/* o  x-coordinates of the grid points */
		double[] y, 		/* o  y-coordinates of the grid points */
		double[] unx,
		double[] uny,
		double[] tx,
		double[] ty,
		double[] dis,
		double[] ri, 			/* i  initial coordinate point series (x, y pairs) */
		int[] isngpts,
		double errmax,
		int ni, 				/* i - number of points in a row */
		int nj, 				/* i - number of rows */
		int mxiter,
		int itype) {

  int 	istat = 0;

  // Row buffers have ni+2 slots, so indices 1..ni fit with one spare slot at each end.
  double[] xjc = new double[ni+2];
  double[] xjn = new double[ni+2];
  double[] xjb = new double[ni+2];
  double[] yjc = new double[ni+2];
  double[] yjn = new double[ni+2];
  double[] yjb = new double[ni+2];
  int ierr;

	int i, j, jc;

 // copy the initial points into x and y (1-based)
  for (i = 1; i <= ni; i++) {
    // Point i (1-based) is read from ri[2(i-1)] and ri[2(i-1)+1]; for example, i=3 reads ri[4] and
    // ri[5].
    x [i] = ri [(2*(i-1))];
    y [i] = ri [(2*(i-1)+1)];   
  }

/*---------------------------------------------------------------------*
 | values of the current, next and following row, offset by the row
 | position
 *---------------------------------------------------------------------*/

  for (j = 0; j < nj; j++) {
    // Row stride is ni+2; for example, ni=10 and j=2 give jc=24.
    jc = (j * (ni + 2));
    for (i = 1; i <= ni; i++) {
      xjc[i] = (x [i] + jc);
      // The next and following rows lie one and two strides beyond the current one.
      xjn[i] = (xjc[i] + (ni + 2));
      xjb[i] = (xjn[i] + (ni + 2));

      yjc [i] = (y [i] + jc);
      yjn [i] = (yjc [i] + (ni + 2));
      yjb [i] = (yjn [i] + (ni + 2));

      ierr = 0;
    }
  }

  for (i = 1; i <= ni; i++) {
    x [i] = ri [(2*(i-1))];
    y [i] = ri [(2*(i-1)+1)];
  }  
  
  
  return istat;
}

/***********************************************************************
 *
 * subroutine  hp2d_ini 
 *
 *             the subroutine copies the two in-plane coordinates of
 *             each source point into the new row
 *
 **********************************************************************/

void get_hp2d_ini(
		int ni,				// i - i - maximum number of grid points in i direction
		double[] src, 		// i - i - initial row of points
		double[] ri, 		// i - i - points at each new rows
		int iplane,			// i - i - specific plane being worked upon
		double rfix)     	//         fixed coordinate
{	
	int ii, jj, jf;

/*---------------------------------------------------------------------*
 | get indices for two dimensions
 *---------------------------------------------------------------------*/
	ii = 0;
	jj = 0;
	jf = 0;
	
	// Chooses which two of src's three components lie in the plane (ii, jj) and which one is held
	// fixed (jf). Any other iplane leaves all three at 0.
	switch (iplane) {
		case XY_PLANE:			/* XY-Plane */
			ii = 0;
			jj = 1;
			jf = 2;
			break;
			
		case 1:			/* YZ-Plane */
			ii = 1;
			jj = 2;
			jf = 0;
			break;
			
		case 2:			/* ZX-Plane */
			ii = 2;
			jj = 0;
			jf = 1;
			break;
			
		default:
			break;
	}


/*---------------------------------------------------------------------*
 | get vertices for 2d 
 *---------------------------------------------------------------------*/
	double[] rt = ri;
	double[] rs = src;

	rfix = rs [jf];
	
	for (int i=1; i<=ni; i++)
	{
		rt [2*(i-1)] = rs [3*(i-1)+ii];
		rt [2*(i-1)+1] = rs [3*(i-1)+jj];
	}
}

}
