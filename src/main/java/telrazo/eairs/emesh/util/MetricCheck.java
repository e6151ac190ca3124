/*
 * Flags folded cells in a structured grid: for each cell it averages edge differences of the first
 * two coordinates, takes the reciprocal of their cross product and records the cells where that
 * value is not positive. Each call clears numPts, isNegative and both index lists first, so
 * results replace those of earlier calls.
 */
package telrazo.eairs.emesh.util;

import java.util.Vector;

public class MetricCheck 
{
	int			nfx,nfy;
	int		i,j,ii,jj;
	double		chx[][],chy[][],etx[][],ety[][],zac[][];
	public int				numPts;
    boolean isNegative;
    public Vector nxIndex=new Vector();
    public Vector nyIndex=new Vector();

	public boolean MetricCheck(double [][][] surfArray) 
	{
		try{
			numPts = 0;
			isNegative = false;
			nxIndex.removeAllElements();
			nyIndex.removeAllElements();
			nfx=surfArray.length;
			nfy=surfArray[0].length;
			chx = new double[nfx][nfy];
			chy = new double[nfx][nfy];
			etx = new double[nfx][nfy];
			ety = new double[nfx][nfy];
			zac = new double[nfx][nfy];

			for(j=0;j<nfy-1;j++){
				jj = j+1;
				for(i=0;i<nfx-1;i++){
					ii = i+1;
					chx[i][j] = 0.5*(surfArray[i][jj][1] + surfArray[ii][jj][1]- surfArray[i][j][1] - surfArray[ii][j][1] );
					chy[i][j] = 0.5*(surfArray[i][jj][0] + surfArray[ii][jj][0]- surfArray[i][j][0] - surfArray[ii][j][0] );
					etx[i][j] = 0.5*(surfArray[ii][j][1] + surfArray[ii][jj][1]- surfArray[i][j][1] - surfArray[i][jj][1] );
					ety[i][j] = 0.5*(surfArray[ii][j][0] + surfArray[ii][jj][0]- surfArray[i][j][0] - surfArray[i][jj][0] );
					// Example: x = i and y = j give chx = ety = 1 and chy = etx = 0, so zac = 1
					// and the cell passes; swapping x and y gives -1 and the cell is recorded.
					zac[i][j] = 1.0/(chx[i][j]*ety[i][j]-chy[i][j]*etx[i][j]);
				     if(zac[i][j] <= 0.0)
				    	{
					    	 isNegative = true;
					    	 nxIndex.addElement(i);
					    	 nyIndex.addElement(j);
					    	 numPts++;
				    	}
				     else 
				    	 isNegative = numPts > 0;
				}
			}
		}
		catch(NullPointerException e)
		{
			
		}
	 return isNegative;
	}

}
