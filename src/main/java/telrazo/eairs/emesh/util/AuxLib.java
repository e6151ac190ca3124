/*
 * Static helpers measure gaps between neighbouring blocks of a structured 3D grid and supply real
 * hyperbolic functions. Point arrays keep x, y, z in the last index, and each distance3D_ method
 * compares the last layer of r1 along one grid index with the first layer of r2 (or with a whole
 * curve r2), returning the largest point-to-point gap. The g-suffixed functions choose a circular
 * or hyperbolic form from a switch value, and tridag, an instance method, solves a tridiagonal
 * system in place.
 */
package telrazo.eairs.emesh.util;

  public class AuxLib {
    public static double distance3D(double r1 [], double r2[]) {
        double d = Math.sqrt(Math.pow((r2[0]-r1[0]),2) + 
	    Math.pow((r2[1]-r1[1]),2) + Math.pow((r2[2]-r1[2]),2));
        return d;
    }
    /**
     * Gap between the last point of curve r1 and the first point of curve r2, where r2 would
     * continue r1; only these two points are read.
     */
    public static double distance3D_edge(double r1 [][], double  r2 [][]) {
	int last=r1.length -1;
        double  d = Math.sqrt(Math.pow((r2[0][0]-r1[last][0]),2) + 
            Math.pow((r2[0][1]-r1[last][1]),2) + Math.pow((r2[0][2]-r1[last][2]),2));
        return d;
    }
   /**
    * Largest gap between the last i-row of surface r1 and curve r2, pairing r1[imax-1][j] with
    * r2[j], so r2 needs at least r1[0].length points. maxdis starts at -1: a row with no points
    * yields -1, while any measured gap, being at least 0, replaces it.
    */
   public static double  distance3D_surface_edge1(double r1 [][][], double r2 [][]) {
        double maxdis=-1;
        double d = 0;
        int imax=r1.length;
        int jmax=r1[0].length;
	for(int j=0; j< jmax; j++) {
         d=Math.sqrt (
           Math.pow((r2[j][0]-r1[imax-1][j][0]),2)+
           Math.pow((r2[j][1]-r1[imax-1][j][1]),2)+
           Math.pow((r2[j][2]-r1[imax-1][j][2]),2)
           );
           maxdis=Math.max(maxdis,d);
        }
     return maxdis;
   }
   /**
    * Same as distance3D_surface_edge1 but along the last j-column, pairing r1[i][jmax-1] with
    * r2[i].
    */
   public static double  distance3D_surface_edge2(double r1 [][][], double r2 [][]) {
        double maxdis=-1;
        double d = 0;
        int imax=r1.length;
        int jmax=r1[0].length;
	for(int i=0; i< imax; i++) {
         d=Math.sqrt (
           Math.pow((r2[i][0]-r1[i][jmax-1][0]),2)+
           Math.pow((r2[i][1]-r1[i][jmax-1][1]),2)+
           Math.pow((r2[i][2]-r1[i][jmax-1][2]),2)
           );
           maxdis=Math.max(maxdis,d);
        }
     return maxdis;
   }
   /**
    * Matches the last i-row of r1 against the first i-row of r2 point by point;
    * distance3D_surface2 does the same with the last and first j-columns.
    */
   public static double  distance3D_surface1(double r1 [][][], double r2 [][][]) {
        double maxdis=-1;
        double d = 0;
        int imax=r1.length;
        int jmax=r1[0].length;
	for(int j=0; j< jmax; j++) {
         d=Math.sqrt (
           Math.pow((r2[0][j][0]-r1[imax-1][j][0]),2)+
           Math.pow((r2[0][j][1]-r1[imax-1][j][1]),2)+
           Math.pow((r2[0][j][2]-r1[imax-1][j][2]),2)
           );
           maxdis=Math.max(maxdis,d);
        }
     return maxdis;
   }
   public static double  distance3D_surface2(double r1 [][][], double r2 [][][]) {
        double maxdis=-1;
        double d = 0;
        int imax=r1.length;
        int jmax=r1[0].length;
	for(int i=0; i< imax; i++) {
         d=Math.sqrt (
           Math.pow((r2[i][0][0]-r1[i][jmax-1][0]),2)+
           Math.pow((r2[i][0][1]-r1[i][jmax-1][1]),2)+
           Math.pow((r2[i][0][2]-r1[i][jmax-1][2]),2)
           );
           maxdis=Math.max(maxdis,d);
        }
     return maxdis;
   }
   /**
    * Volume versions scan the whole touching face: here the i = imax-1 face of r1 against the i =
    * 0 face of r2 over every j and k; volume2 and volume3 use the j and k faces the same way.
    */
   public static double  distance3D_volume1(double r1 [][][][], double r2 [][][][]) {
        double maxdis=-1;
        double d = 0;
        int imax=r1.length;
        int jmax=r1[0].length;
	int kmax=r1[0][0].length;
	for(int j=0; j< jmax; j++) {
	    for(int k=0; k< kmax; k++) {
             d=Math.sqrt (
               Math.pow((r2[0][j][k][0]-r1[imax-1][j][k][0]),2)+
               Math.pow((r2[0][j][k][1]-r1[imax-1][j][k][1]),2)+
               Math.pow((r2[0][j][k][2]-r1[imax-1][j][k][2]),2)
               );
               maxdis=Math.max(maxdis,d);
            }
        }
     return maxdis;
   }
  public static double  distance3D_volume2(double r1 [][][][], double r2 [][][][]) {
        double maxdis=-1;
        double d = 0;
        int imax=r1.length;
        int jmax=r1[0].length;
	int kmax=r1[0][0].length;
	for(int i=0; i< imax; i++) {
	    for(int k=0; k< kmax; k++) {
             d=Math.sqrt (
               Math.pow((r2[i][0][k][0]-r1[i][jmax-1][k][0]),2)+
               Math.pow((r2[i][0][k][1]-r1[i][jmax-1][k][1]),2)+
               Math.pow((r2[i][0][k][2]-r1[i][jmax-1][k][2]),2)
               );
               maxdis=Math.max(maxdis,d);
            }
        }
     return maxdis;
   }
  public static double  distance3D_volume3(double r1 [][][][], double r2 [][][][]) {
        double maxdis=-1;
        double d = 0;
        int imax=r1.length;
        int jmax=r1[0].length;
	int kmax=r1[0][0].length;
	for(int i=0; i< imax; i++) {
	    for(int j=0; j< jmax; j++) {
             d=Math.sqrt (
               Math.pow((r2[i][j][0][0]-r1[i][j][kmax-1][0]),2)+
               Math.pow((r2[i][j][0][1]-r1[i][j][kmax-1][1]),2)+
               Math.pow((r2[i][j][0][2]-r1[i][j][kmax-1][2]),2)
               );
               maxdis=Math.max(maxdis,d);
            }
        }
     return maxdis;
   }
   /**
    * Arguments of magnitude above 1 go to acosh and the rest to Math.acos; for example acosg(0.5)
    * = pi/3.
    */
   public static double acosg(double a){
      double value;
      if( Math.abs(a) > 1.0  ){
	 value=acosh(a);
      }
      else{
	  value=Math.acos(a);
      }
      return value;
   }
   /**
    * b below 1 selects the hyperbolic form and b of 1 or more the circular one; for example
    * cosg(0, 0.5) = cosh(0) = 1.
    */
   public static double cosg(double ang, double b){
      double value;
      if( b < 1.0  ){
	 value=cosh(ang);
      }
      else{
	  value=Math.cos(ang);
      }
      return value;
   }
   public static double sing(double ang, double b){
      double value;
      if( b < 1.0  ){
	 value=sinh(ang);
      }
      else{
	  value=Math.sin(ang);
      }
      return value;
   }
   public static double tang(double ang, double b){
      double value;
      if( b < 1.0  ){
	 value=tanh(ang);
      }
      else{
	  value=Math.tan(ang);
      }
      return value;
   }
   
 /**
  * Thomas algorithm over rows il..iu: bb is the sub-diagonal, dd the diagonal, aa the
  * super-diagonal and cc the right side; dd is overwritten and cc ends up holding the solution.
  */
 public void tridag(int il, int iu, double bb [], double dd [],  double aa [],
		 double cc []){
      int lp;
      int j,i;
      double r;

      lp=il+1;

      for (i=lp;i<=iu;i++){
        r=bb[i]/dd[i-1];
        dd[i]-=r*aa[i-1];
        cc[i]-=r*cc[i-1];
      }

      cc[iu]/=dd[iu];

      for(i=lp;i<=iu;i++){
	 // j runs from iu-1 down to il, so each unknown uses the one solved just above it.
	 j=iu-i+il;
        cc[j]=(cc[j]-aa[j]*cc[j+1])/dd[j];
      }

   }


 public static double sinh(double a){
    return 0.5*(Math.exp(a)-Math.exp(-a));
   }

  /**
   * Works on |a| and restores the sign afterwards; for example asinh(-1) = -ln(1 + sqrt 2).
   */
  public static double asinh(double a){
    double sgn=1.0;
    if( a < 0 ){
      sgn=-1.0;
      a=-a;
    }
    return sgn*Math.log(a+Math.sqrt(a*a+1.0));
   }


  public static double cosh(double a){
    return 0.5*(Math.exp(a)+Math.exp(-a));
   }
  public static double acosh(double a){
    if (a < 1.0) throw new IllegalArgumentException
      ("acosh real number argument (" + a + ") must be >= 1");
    return Math.log(a+Math.sqrt(a*a-1.0));
   }
  public static double tanh(double a){
    return sinh(a)/cosh(a);
   }
  /**
   * At |a| = 1 the second log is of 0, so the result is infinite with the sign of a.
   */
  public static double atanh(double a){
    double sgn=1.0;
    if( a < 0 ){
      sgn=-1.0;
      a=-a;
    }
    if (a > 1.0) throw new IllegalArgumentException
      ("atanh real number argument (" + sgn*a + ") must be >= -1 and <= 1");
    return 0.5*sgn*(Math.log(1.0+a)-Math.log(1.0-a));
   }

 }
