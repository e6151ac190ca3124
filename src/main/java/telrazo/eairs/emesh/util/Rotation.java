package telrazo.eairs.emesh.util;

/**
* This class rotates grids of points about an axis given by a unit vector.
*
*/
public class Rotation {

	/**
	* constructor to initialize
	*/
	public Rotation(){
		
	}

	double[][] rx, ry, rxy, rxyi, ri_tmp, rin_tmp;
	double[] rp, vn, dist;
	double[][][] rin, rri;
	double d, epsilon;
	int irotflag;
	int i, j, k;
	double costh, sinth;

	FunctionLib function;
	
	
	/**
	 * Halves from 1 until adding the value to 1.0 no longer changes 1.0. For IEEE doubles this
	 * returns 2^-53.
	 */
	public double machineZero(){
		
		double tmp = 1.0; 
		while ((tmp + 1.0) > 1.0) 
			tmp = tmp / 2.0;
		return tmp;
		
	}
	
	/**
	 * ro must already be sized [ni][nj][nk][3], and dist must hold at least nk angles in radians.
	 */
	public void rotation(double[][][]ri, double[][][][]ro, int ni, int nj, int nk, double[]vn, double[]dist){
		
		epsilon = machineZero();
		
		rx = new double[3][3]; ry = new double[3][3];
		rxy = new double[3][3]; rxyi = new double[3][3];
	
		rx[0][0] = 1.; rx[0][1] = 0.; rx[0][2] = 0.; rx[1][0] = 0.; rx[2][0] = 0.;
		// d is the length of the unit vector vn projected onto the plane x=0.
		d = Math.sqrt(Math.pow(vn[1], 2.0)+Math.pow(vn[2], 2.0));
		// When vn has almost no y or z part, the axis already lies along x, so rx stays the
		// identity.
		if(d > epsilon){	// d>0.
		 irotflag=1;
		 rx[1][1] = vn[2]/d; rx[1][2] = vn[1]/d; 
		 rx[2][1] = -vn[1]/d; rx[2][2] = vn[2]/d;
		 }
		 else{
		 rx[1][1] = 1.; rx[1][2] = 0.; rx[2][1] = 0.; rx[2][2] = 1.;
		 }

		// ry is a rotation only while d*d + vn[0]*vn[0] = 1, so vn must be a unit vector. Example:
		// vn = (0,0,1) gives d = 1, and rx, ry and rxy are all the identity.
		ry[0][0] = d; ry[0][1] = 0.; ry[0][2] = vn[0];
		ry[1][0] = 0.; ry[1][1] = 1.; ry[1][2] = 0.;
		ry[2][0] = -vn[0]; ry[2][1] = 0.; ry[2][2] = d;
		
		//Matrix multiply rxyi = rx * ry, which takes the z axis onto vn.
		function = new FunctionLib();		
		function.matMulti(rx, ry, rxyi, 3, 3, 3);
		
		//Matrix inversion rxyi[][] to get rxy[][], which takes vn onto the z axis.
		function.m3x3inv(rxyi, rxy);

		rin = new double[ni][nj][3];
		rp = new double[3];
		// rin[][][] holds the input points transformed by rxy[][].
		for(k = 0; k < nk; k++){
			
			function.matMulti2(rxy, ri, rin, 3, 3, ni, nj);
		
		costh=Math.cos(dist[k]); sinth=Math.sin(dist[k]);
		for(j = 0; j < nj; j++){
			
			for(i = 0; i < ni; i++){
				
				// Each point is turned by dist[k] radians about z in the aligned frame, and its z
				// part is kept.
				rp[0] =  costh * rin[i][j][0] + sinth * rin[i][j][1];
				rp[1] = -sinth * rin[i][j][0] + costh * rin[i][j][1];
				rp[2] = rin[i][j][2];
				// Transform rp[] back by multiplying by rxyi[][] into ro[][][][].
				ro[i][j][k][0] = rxyi[0][0] * rp[0] + rxyi[0][1] * rp[1] + rxyi[0][2] * rp[2];
				ro[i][j][k][1] = rxyi[1][0] * rp[0] + rxyi[1][1] * rp[1] + rxyi[1][2] * rp[2];
				ro[i][j][k][2] = rxyi[2][0] * rp[0] + rxyi[2][1] * rp[1] + rxyi[2][2] * rp[2];
				
			}
		}
	}	
	}
	
}
