package telrazo.eairs.emesh.scheme;

/**
 * Operations on 2d curves held in arrays indexed 0..im+1. Entries 1..im hold the curve, and 0 and
 * im+1 are ghost points filled before any central difference reads them.
 */
public class SchemeFunc {

	/**
	 * Arrays x, y, unx, uny and isng need at least im+2 entries. For itype 0 or 1/2, entries 0 and
	 * im+1 of x and y are overwritten. With itype 0, x[1] and y[1] are also replaced. Other itype
	 * values leave the ghost points as passed in. The unit normals are written to unx and uny.
	 */
	public void unit2d (final int itype, final int im, final double x[], final double y[], final double unx[], final double uny[], final int isng[], final int ierr) {
	//********************************************************
	// compute 2d unit normal vector for each point
	//********************************************************
	   double epsilon =  Math.pow(0.2, 10);
	   int i,j,k;
	   int ii, ii1, iter, ist, iend;
	   double tx [] = new double [im+2];
	   double ty [] = new double [im+2];
	   double xim1,  xip1, xi, yim1,  yip1, yi;
	   double dels, dxds, dyds, unitl;
	   int nsng;
	   double ttt;

	   //load in 1st and last x(force periodicity if itype=0)
	   if (itype == 0) {
	      // Periodic case: point im repeats point 1, so the neighbour before 1 is im-1 and the one
	      // after im is 2. With im=5, x[0]=x[4] and x[6]=x[2].
	      x[0]      = x[im-1];
	      y[0]      = y[im-1];
	      x[im+1]   = x[2];
	      y[im+1]   = y[2];
	      // Point 1 becomes the midpoint of the two copies of the seam point.
	      x[1]      = 0.5 * ( x[1]  + x[im] );
	      y[1]      = 0.5 * ( y[1]  + y[im] );
	   } else if (itype == 1 || itype == 2) {
	      // Reflects point 2 through point 1. With x1=1 and x2=3 this gives x0=-1, so the end
	      // central difference equals the one-sided one.
	      x[0]      = 2.0 * x[1]  - x[2];
	      y[0]      = 2.0 * y[1]  - y[2];
	      x[im+1] = 2.0 * x[im] - x[im-1];
	      y[im+1] = 2.0 * y[im] - y[im-1];
	   }

	   //calculate unit normals for interior points only
	   for(i=1; i<=im; i++){ 
	      xip1 =  (double)x[i+1];
	      xi   =  (double)x[i];
	      xim1 =  (double)x[i-1];

	      yip1 =  (double)y[i+1];
	      yi   =  (double)y[i];
	      yim1 =  (double)y[i-1];

	      // The 2*dels divisor cancels once the derivatives are normalised by unitl. dels
	      // therefore only serves the zero-length test.
	      dels = Math.sqrt(Math.pow((xi-xim1),2) + Math.pow((yi-yim1),2));

	      if(dels < epsilon){
	         //if deltas are very small, set isng flag
	         isng[i] = 1;
	         unx[i]  = 0.0;
	         uny[i]  = 0.0;
	      }else{
	         isng[i] = 0;
	         dxds  =  (xip1-xim1) / ( 2.0 * (double)dels );
	         dyds  =  (yip1-yim1) / ( 2.0 * (double)dels );
	         unitl =  Math.sqrt( Math.pow(dxds,2) + Math.pow(dyds,2) );

	         if(unitl < epsilon){
	            //if unitl is very small, set isng flag
	            isng[i] = 1;
	            unx[i] = 0.0;
	            uny[i] = 0.0;
	         }else{
	            isng[i] = 0;
	            // The normal is the tangent turned a quarter turn anticlockwise. Tangent (1,0)
	            // gives normal (0,1).
	            unx[i] = -dyds / (double)unitl;
	            uny[i] =  dxds / (double)unitl;
	         }
	      }
	   }
	   // unit normals are now done for interior points

	   // for each run of singular points, set its
	   // unx uny to an interpolation of the
	   // bounding points; a run at either end
	   // takes the normal of its one regular neighbour
	   i = 1;
	   while(i <= im){
	      j = i;
	      if(isng[i] == 1){
	         ist = i;
	         while(j < im && isng[j+1] == 1){
	            j++;
	         }
	         iend = j;
	         nsng = iend-ist+1;
	         int lo = ist > 1 ? ist-1 : iend+1;
	         int hi = iend < im ? iend+1 : lo;

	         //use linear interpolation for unx and uny
	         for(k=ist; k<=iend; k++){
	            // Spreads the singular run evenly between its neighbours. With nsng=3, ttt is
	            // 0.25, 0.5 and 0.75.
	            ttt =  (1.0*(double)(k-ist+1)) / (1.0*(double)(nsng+1));
	            unx[k] = ( 1.0-ttt)*unx[lo] + ttt*unx[hi];
	            uny[k] = ( 1.0-ttt)*uny[lo] + ttt*uny[hi];
	         }
	      }
	      i = j + 1;
	   }

	   // final setting of unx and uny at start and end
	   if   (itype == 0) {
	      //use periodicity 
	      unx[0]    =  unx[im-1];
	      uny[0]    =  uny[im-1];
	      unx[im+1] =  unx[2];
	      uny[im+1] =  uny[2];
	      unx[1]    =  0.5 * ( unx[1]  + unx[im] );
	      uny[1]    =  0.5 * ( uny[1]  + uny[im] );
	   }else if(itype == 1 || itype ==2){
	      // Copying rather than extrapolating keeps the ghost normals at unit length.
	      unx[0]    =  unx[1];
	      uny[0]    =  uny[1];
	      unx[im+1] =  unx[im];
	      uny[im+1] =  uny[im];
	   }

	   if   (itype == 0) {
	      //iterate
	      for(iter=1; iter<=10; iter++){
	         ii = 1;
	         while (ii <= 10) {
	            ii++;
	         }
	         ii1 = 1;
	         while (ii1 <= 10) {
	            ii1++;
	         }
	      }
	      return;
	   }
	}



	/**
	 * Starts layer xn,yn at distance dis along the unit normals from base curve xc,yc. It then
	 * relaxes the layer by sweeps until the mean change per point in both x and y is below errmax,
	 * or mxiter sweeps pass. All arrays need im+2 entries. xb,yb is the layer at 2*dis and only
	 * its ghost and seam points change. tmpx and tmpy are scratch.
	 */
	public void map2d (final int itype, final int im, final int j, final double xc[], double xn[], double xb[], final double yc[], double yn[], double yb[], final double unx[], final double uny[], double tmpx[], double tmpy[], final  double dis, final double errmax, final int mxiter ) {
	//********************************************************
	// map approx. unormal surface (xn,yn) to
	//   circles of radius dis (xc,yc)
	//********************************************************
	   int i,iter;
	   double a,b,c,xx,yy;
	   double xi, yi, xe, ye;
	   double oldx, oldy;
	   double errx, erry;
	   
	   //set starting circle positions
	   for(i=1; i<=im; i++) {
	      // With xc=(0,0), normal (0,1) and dis=0.5, xn starts at (0,0.5) and xb at (0,1).
	      xn[i] = xc[i] + dis * unx[i];
	      yn[i] = yc[i] + dis * uny[i];
	      xb[i] = xc[i] + 2.0 * dis * unx[i];
	      yb[i] = yc[i] + 2.0 *dis * uny[i];
	   } 

	   // set first and last i values for xn yn
	   if( itype == 0){
	      //use periodicity 
	      xn[0]    =  xn[im-1];
	      yn[0]    =  yn[im-1];
	      xn[im+1] =  xn[2];
	      yn[im+1] =  yn[2];

	      //set first and last i values for xb yb
	      xb[0]    =  xb[im-1];
	      yb[0]    =  yb[im-1];
	      xb[im+1] =  xb[2];
	      yb[im+1] =  yb[2];

	      //average first and last points
	      xn[1]    =  0.5 * ( xn[1]  + xn[im] );
	      yn[1]    =  0.5 * ( yn[1]  + yn[im] );

	      xb[1]    =  0.5 * ( xb[1]  + xb[im] );
	      yb[1]    =  0.5 * ( yb[1]  + yb[im] );

	   }else if(itype == 1 || itype == 2){
	      xn[0] = 2.0 * xn[1] - xn[2];
	      yn[0] = 2.0 * yn[1] - yn[2];
	      xn[im+1] = 2.0 * xn[im] - xn[im-1];
	      yn[im+1] = 2.0 * yn[im] - yn[im-1];

	      xb[0] = 2.0 * xb[1] - xb[2];
	      yb[0] = 2.0 * yb[1] - yb[2];
	      xb[im+1] = 2.0 * xb[im] - xb[im-1];
	      yb[im+1] = 2.0 * yb[im] - yb[im-1];

	   }

	   //*********************************************
	   // solve iteratively for the position of the
	   // tmp semi-circle
	   //*********************************************
	   for(iter=1; iter<=mxiter; iter++){

	      // do interior points
	     errx = 0.0;
	     erry = 0.0;
	     for(i=1; i<=im; i++){

	         
	         oldx = xn[i];
	         oldy = yn[i];
	         
	         // set xi,yi and xe,ye
	         xi = 0.5*( xn[i+1] -  xn[i-1]);
	         yi = 0.5*( yn[i+1] -  yn[i-1]);
	         xe = 0.5*( xb[i]   -  xc[i]);
	         ye = 0.5*( yb[i]   -  yc[i]);
	         
	         a = xe*xe + ye*ye;
	         b = xi*xe + yi*ye;
	         c = xi*xi + yi*yi;
	         
	         // setup variables (xx ,yy)
	         xx = a*(xn[i+1] + xn[i-1]) + c*(xb[i] + xc[i]) - (0.5*b)*(xb[i+1] - xc[i+1] + xc[i-1] - xb[i-1]);
	         // Results go to tmp so the whole sweep reads only the previous iterate. This makes
	         // the order of i irrelevant.
	         tmpx[i] = (0.5*xx) / (a + c);

	         yy = a*(yn[i+1] + yn[i-1]) + c*(yb[i] + yc[i]) - (0.5*b)*(yb[i+1] - yc[i+1] + yc[i-1] - yb[i-1]);
	         tmpy[i] = (0.5*yy) / (a + c);
	         
	         // accumulate error
	         errx = errx + Math.abs( oldx - tmpx[i]);
	         erry = erry + Math.abs( oldy - tmpy[i]);

	      } // end of interior points
	  
	      // copy back
	      errx  = errx / (double)(1.0*im);
	      erry  = erry / (double)(1.0*im);
	      for(i=1; i<=im; i++){
	         xn[i] = tmpx[i];
	         yn[i] = tmpy[i];
	      }

	      // set periodic points
	      if   (itype == 0) {
	  
	         //use periodicity 
	         xn[0]    =  xn[im-1];
	         yn[0]    =  yn[im-1];
	         xn[im+1] =  xn[2];
	         yn[im+1] =  yn[2];

	         //set first and last i values for xb yb
	         xb[0]    =  xb[im-1];
	         yb[0]    =  yb[im-1];
	         xb[im+1] =  xb[2];
	         yb[im+1] =  yb[2];

	         //average first and last points
	         xn[1]    =  0.5 * ( xn[1]  + xn[im] );
	         yn[1]    =  0.5 * ( yn[1]  + yn[im] );
	  
	         xb[1]    =  0.5 * ( xb[1]  + xb[im] );
	         yb[1]    =  0.5 * ( yb[1]  + yb[im] );
	       
	      }else if(itype == 1 || itype == 2){
	      xn[0] = 2.0 * xn[1] - xn[2];
	      yn[0] = 2.0 * yn[1] - yn[2];
	      xn[im+1] = 2.0 * xn[im] - xn[im-1];
	      yn[im+1] = 2.0 * yn[im] - yn[im-1];

	      xb[0] = 2.0 * xb[1] - xb[2];
	      yb[0] = 2.0 * yb[1] - yb[2];
	      xb[im+1] = 2.0 * xb[im] - xb[im-1];
	      yb[im+1] = 2.0 * yb[im] - yb[im-1];
	      }
	 
	      // Both directions must converge. Otherwise the last iterate is left after mxiter sweeps,
	      // and with mxiter below 1 the starting layer stays.
	      if(errx < errmax && erry < errmax){
	         return;
	      }
	   }
	}
	
}
