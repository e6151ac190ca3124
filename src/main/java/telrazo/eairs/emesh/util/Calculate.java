package telrazo.eairs.emesh.util;

public class Calculate {

    public Calculate() {}

     /**
      * Returns the sum of squared differences of the first ndim components; no square root is
      * taken.
      */
     public double distf(int ndim, double r1[], double r2[], double dist) {
         dist = 0;
         for( int i = 0; i < ndim; ++i) {
             dist +=  Math.pow( ( r2[i] - r1[i] ), 2 );
          }
         return dist;
    }

}
