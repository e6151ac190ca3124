package telrazo.eairs.emesh.util;

/**
 * Arc-length parameterisation of point sets and of a grid bounded by four curves.
 */
public class ArcLength 
{
  double[][] r;

  /*
  # Description: Compute the arc length of a set of points in ndim-D space. The nflag switches between
  # normalised (0.0 to 1.0) and un-normalised arc-length.
  #
  # ndim: the number of spatial indices required to define a point, e.g. ndim = 2 for a set of 2D
  # co-ordinates and ndim = 3 for a set of three-dimensional points.
  # ni: the number of points.
  */

public void arclen(int ndim, int ni, double[][] r, double[] arc, int nflag, int iflag)
{
  // A total length at or below this is treated as degenerate and falls back to index-based
  // spacing.
  double epsilon = 1.e-20;

  double tot, tmp;

  try
  {
      this.r = r;
      arc[0] = 0.0;
  }
  catch (Exception e)
  {
  System.out.println("Exception : arclen");
  }


    /* Get distances from original points. */
  for (int i=1; i<ni; i++)
    {
      tmp = 0.0;

      tmp = distf(ndim, r[i], r[i-1]);
      // Running sum, so arc is non-decreasing and arc[0] stays 0.
      arc[i] = arc[i-1]+Math.sqrt(tmp);
    }

    /* If flag set, set all the points to lie 0->1. */
  tot = 0.0;
  if (nflag==1)
    {
      try
      { 
          tot = arc[ni-1];
      }
      catch (Exception e)
      {
      System.out.println("Exception : arclen");
      }
      if (tot <= epsilon)
          for(int i=1; i<ni;i++)
          {
	    arc[i] = (double)i/(ni-1);
          }
    
      else
      {
	  // Scales by the reciprocal; with a total of 4, an arc value of 2 becomes 0.5.
	  tot = 1.0/tot;
        for (int i=1; i<ni;i++)
	  arc[i] = arc[i]*tot;
      }
      try
      {
          // Forces the end to exactly 1.0, removing rounding from the scaling.
          arc[ni-1] = 1.0;
      }
      catch (Exception e)
      {
      System.out.println("Exception : arclen");
      }
    }

  iflag = 1;
}

/**
 * s and t are [ni][nj] grids. The two j-boundary curves give s on columns 0 and nj-1, and the two
 * i-boundary curves give t on rows 0 and ni-1; interior values are blended linearly from those
 * edges.
 */
public void calcst(int ni, int nj, double[][] rj1, double[][] rjm, double[][] ri1, double[][] rim, double[][] s, double[][] t, double[] arc)
{
  int iflag = 1; 
  double et, xi;

  double[] arc_s1 = new double[ni]; 
  double[] arc_s2 = new double[ni]; 
  
  arclen(3, ni, rj1, arc_s1, 1, iflag);
  arclen(3, ni, rjm, arc_s2, 1, iflag);

  for (int i=0; i<ni; i++)
  {
    s[i][0] = arc_s1[i];
    s[i][nj-1] = arc_s2[i];
  }

  // arc is reused for both i-boundaries, so it must hold at least nj entries.
  arclen(3, nj, ri1, arc, 1, iflag);
  for (int j=0; j<nj; j++)
    t[0][j] = arc[j];

  arclen( 3, nj, rim, arc, 1, iflag);
  for (int j=0; j<nj; j++)
    t[ni-1][j] = arc[j];

    /* Use spacing on i=1 and i=ni to compute i-interpolating profiles. */

  for (int i=0; i<ni; i++)
  {
    xi = (double)i/( ni - 1);
    for (int j=1; j<nj-1; j++)
    {
      // Blends the two boundary t profiles by position in i, then uses that fraction to blend s
      // between its j-edges.
      et = (1.0-xi)*t[0][j]+xi*t[ni-1][j];
      s[i][j] = (1.0-et)*s[i][0]+et*s[i][nj-1];
    }
  }

    /* Use spacing on j=1 and j=nj to compute j-interpolating profiles. */

  for (int j=0; j<nj; j++)
  {
    et = (double)j/( nj - 1);
    for (int i=0; i<ni-1; i++)
    {
      xi = (1.0-et)*s[i][0]+et*s[i][nj-1];
      t[i][j] = (1.0-xi)*t[0][j]+xi*t[ni-1][j];
    }
  }
}


public double distf(int ndim, double[] r1, double[] r2)
{
  // squared distance between two points in ndim-D space
  double dist = 0.0;
  for(int i=0; i<ndim; i++)
    dist = dist + (Math.pow(r2[i]-r1[i], 2.0));
  return dist;
}
}
