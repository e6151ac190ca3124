/*
 * Holds an arc edge as an ordered list of 3D points in ptarray and draws it with OpenGL. The
 * points are computed by create_conic_circ from a center, radius, degree range and distribution
 * fractions in a chosen coordinate plane, or copied from four-dimensional results by the
 * revolution and transformation setters. All three setters make ptarray and conicArray the same
 * array and set npts. The draw method, the getters and the direction arrows read that array; the
 * arrows are computed in the xy plane only.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;

public class  MeshCircle extends MeshEdge
{
		int ipln, iflag;
		int id;
	
		int ni;

		double rad, rad1, rad2;
		double dh;
		double[] ang;

		double[][] conicArray;
		double[][] conicArray1;
		double[][] conicArray2;


		public MeshCircle()
		{
			super(1);
		}

		/**
		 * Scratch vector reused for each point; only its j-th entry is read on each pass.
		 */
		double[] x = new double[3];
		double[] y = new double[3];

		double[] cenP;
		double init_position;

		int i;

		/**
		 * Fills the caller's conicArray, which needs npts rows of three, and keeps it as ptarray;
		 * ang holds start and end angles in degrees, and dist holds npts fractions.
		 */
		public void create_conic_circ(double[] cenP, double rad, double[] ang, int npts, double[] dist, int objID, int plane, double[][] conicArray)
		{
			this.conicArray=conicArray;

			id = objID; 

			this.npts = npts;	

			obid = objID;
	
			this.distArray=dist;

			this.ni = npts;

			// The outer loop runs per coordinate, so each point is recomputed three times and one
			// coordinate is stored on each pass.
			for(int j = 0; j <3; j++) {
				for(int i = 0; i < ni; i++) {

					double aang = ang[0] + i*((ang[1] - ang[0])/(npts-1));

					// Interpolates between the end angles; ang = {0, 90} with dist[i] = 0.5 gives
					// 45 degrees, or pi/4.
					double aang2=(1-distArray[i])*Math.toRadians(ang[0])+distArray[i]*Math.toRadians(ang[1]); 

					// plane 0 puts cos on x and sin on y with z = 0. Plane 1 puts cos on z and sin
					// on x with y = 0. Plane 2 puts cos on y and sin on z with x = 0.
					int a1 = (3-plane)%3;
					int a2 = (4-plane)%3;
					int a3 = (5-plane)%3;

					// Negating the angle flips only the sine term; rad = 2 at 90 degrees gives 0
					// on the first axis and -2 on the second.
					x[a1] = rad*Math.cos(-aang2); //3차원이기 때문에 Plane을 지정해 줌.
					x[a2] = rad*Math.sin(-aang2);
					x[a3] = 0;

					conicArray[i][j] = x[j] + cenP[j];
				} 
			}

			this.stx = conicArray[0][0];   // start point
			this.sty = conicArray[0][1];
			this.stz = conicArray[0][2];
			this.edx = conicArray[npts-1][0];   // end point
			this.edy = conicArray[npts-1][1];
			this.edz = conicArray[npts-1][2];

			ptarray = this.conicArray;
				
		}

			/**
			 * Copies the points rot_result[0][0][i] for i below npts. If that dimension is
			 * shorter, ptarray stays partly filled and a message is printed.
			 */
			public void set_circle_points_by_revolution(int npts, int objID, double[][][][] rot_result)
			{
				id = objID;
				obid = objID;
				this.npts = npts;
				ni = npts;

				try {
					
					ptarray = conicArray = new double[npts][3];

					this.stx = conicArray[0][0] = rot_result[0][0][0][0];   // start point
					this.sty = conicArray[0][1] = rot_result[0][0][0][1];
					this.stz = conicArray[0][2] = rot_result[0][0][0][2];
					this.edx = conicArray[npts-1][0] = rot_result[0][0][npts-1][0];   // end point
					this.edy = conicArray[npts-1][1] = rot_result[0][0][npts-1][1];
					this.edz = conicArray[npts-1][2] = rot_result[0][0][npts-1][2];
								
					for(int i= 0; i < npts; i++) {
						ptarray[i][0] = rot_result[0][0][i][0];
						ptarray[i][1] = rot_result[0][0][i][1];
						ptarray[i][2] = rot_result[0][0][i][2];
					}
				}
				catch(ArrayIndexOutOfBoundsException e) {
					System.out.println("ArrayIndexOutOfBoundsException : set_circle_points_by_revolution");
				}
			}

			/**
			 * Takes one point per leading index, trans_result[i][0][0], and sets npts to their count;
			 * the start and end coordinates are not updated here.
			 */
			public void set_circle_points_by_transformation(int objID, double[][][][] trans_result)
			{
				id = objID;
				obid = objID;

					// The point count comes from the first dimension, so an empty trans_result
					// gives zero-length arrays.
					ni = trans_result.length;
					npts = ni;

					ptarray = conicArray = new double[ni][3];

					for(int i= 0; i < ni; i++) {
						ptarray[i][0] = trans_result[i][0][0][0];
						ptarray[i][1] = trans_result[i][0][0][1];
						ptarray[i][2] = trans_result[i][0][0][2];
					}
			}

			// gl 을 위한 작업.

		int mode = 0;  //Variable (stick)
		boolean _drawPoint = true;
		boolean _drawLine = true;
		boolean _drawLabel = true;
		boolean _Move = false;

		public void drawdummy(GL gl)
		{
		}

		@Override
		public void draw(GL gl,  boolean drawPoint, boolean drawLine, boolean drawLabel, int mode,  boolean Move) 
		{
			if (Show == false)
				return;	

			this.mode = mode;
			_drawPoint = drawPoint;
			_drawLine = drawLine;
			_drawLabel = drawLabel;

			try{

			// Needs at least two points, and the first and last segments must have non-zero xy
			// length; a zero-length segment makes the cosine NaN.
			if(_drawDirection) {
				// Arrowheads at the start and end point, rotated to follow the edge direction
				double cross_product = 0, inner_product = 0, sign_ang=1;

				double tmp_arrow_ang=0;
				double arrow_len = 0.075;
				
				double arrow[][]=new double[4][2]; // Initial Start Point & End Point
				double arrow_S[][]=new double[4][2]; // Rotate Start Array Data
				double arrow_E[][]=new double[4][2]; // Rotate End Array Data

// Start Point
			cross_product= arrow_len * ( ptarray[1][1] - ptarray[0][1]);

			inner_product= (arrow_len * ( ptarray[1][0] - ptarray[0][0])) / 
						   (Math.sqrt((Math.pow(arrow_len,2))) * 
						   Math.sqrt(Math.pow(( ptarray[1][0] - ptarray[0][0]),2) + 
							    	 Math.pow(( ptarray[1][1] - ptarray[0][1]),2)));

			tmp_arrow_ang=Math.acos(inner_product);

			gl.glColor3f(1.0f, 0.5f, 0.0f); //Orange

			// Local arrow shape: tip at (arrow_len, 0), back corners at (0, ±0.05), and a notch at
			// (0.02, 0).
			arrow[0][0]=arrow_len;
			arrow[0][1]=0;
			arrow[1][0]=0;
			arrow[1][1]=0.05;
			arrow[2][0]=0.02;
			arrow[2][1]=0;
			arrow[3][0]=0;
			arrow[3][1]=-0.05;

			if (cross_product <0) 
				sign_ang=-1;				

			tmp_arrow_ang=sign_ang*tmp_arrow_ang;
			// Applies a standard 2D rotation by tmp_arrow_ang to each of the four shape points.
			for (int ii=0;ii<4;ii++)
			{
				arrow_S[ii][0] = Math.cos(tmp_arrow_ang) * arrow[ii][0] 
							   - Math.sin(tmp_arrow_ang) * arrow[ii][1];
				arrow_S[ii][1] = Math.sin(tmp_arrow_ang) * arrow[ii][0] 
				               + Math.cos(tmp_arrow_ang) * arrow[ii][1] ;					
			}

			// Drawn with two-coordinate vertices at the start point, so the arrow lies at z = 0
			// whatever the edge's z is.
			gl.glBegin(GL.GL_POLYGON);
				gl.glVertex2d(arrow_S[0][0] + ptarray[0][0]  ,arrow_S[0][1] + ptarray[0][1]);
				gl.glVertex2d(arrow_S[1][0] + ptarray[0][0] , arrow_S[1][1] + ptarray[0][1]);
				gl.glVertex2d(arrow_S[2][0] + ptarray[0][0], arrow_S[2][1] + ptarray[0][1]);
				gl.glVertex2d(arrow_S[3][0] + ptarray[0][0], arrow_S[3][1] + ptarray[0][1]);				
				gl.glVertex2d(arrow_S[0][0] + ptarray[0][0]  ,arrow_S[0][1] + ptarray[0][1]);				
			gl.glEnd();

//Last Point
			cross_product= -arrow_len * ( ptarray[npts-2][1] - ptarray[npts-1][1]);

			inner_product= (-arrow_len * ( ptarray[npts-2][0] - ptarray[npts-1][0])) / 
						   (Math.sqrt((Math.pow(-arrow_len,2))) * 
						   Math.sqrt(Math.pow(( ptarray[npts-2][0] - ptarray[npts-1][0]),2) + 
							    	 Math.pow(( ptarray[npts-2][1] - ptarray[npts-1][1]),2)));

			tmp_arrow_ang=Math.acos(inner_product);

			gl.glColor3f(0.0f, 0.0f, 1.0f); //Blue

			// The end arrow's tip sits on the end point, with its body extending backward along -x
			// before rotation.
			arrow[0][0]=0;
			arrow[0][1]=0;
			arrow[1][0]=-arrow_len;
			arrow[1][1]=0.05;
			arrow[2][0]=-0.055;
			arrow[2][1]=0;
			arrow[3][0]=-arrow_len;
			arrow[3][1]=-0.05;

			// The sign is set both ways here because sign_ang may still hold -1 from the start
			// arrow.
			if (cross_product <0) 
				sign_ang=-1;				

			else sign_ang=1;
			
			tmp_arrow_ang=sign_ang*tmp_arrow_ang;
			for (int ii=0;ii<4;ii++)
			{
				arrow_E[ii][0] = Math.cos(tmp_arrow_ang) * arrow[ii][0] 
							   - Math.sin(tmp_arrow_ang) * arrow[ii][1];
				arrow_E[ii][1] = Math.sin(tmp_arrow_ang) * arrow[ii][0] 
				               + Math.cos(tmp_arrow_ang) * arrow[ii][1] ;					
			}

			gl.glBegin(GL.GL_POLYGON);
				gl.glVertex2d(arrow_E[0][0] + ptarray[npts-1][0]  ,arrow_E[0][1] + ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[1][0] + ptarray[npts-1][0] , arrow_E[1][1] + ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[2][0] + ptarray[npts-1][0], arrow_E[2][1] + ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[3][0] + ptarray[npts-1][0], arrow_E[3][1] + ptarray[npts-1][1]);				
				gl.glVertex2d(arrow_E[0][0] + ptarray[npts-1][0]  ,arrow_E[0][1] + ptarray[npts-1][1]);				
			gl.glEnd();
		}

			if (_drawPoint) {				
				gl.glPushMatrix();
				// Mode 0 is cyan and mode 1 is white; other modes keep the current color.
				if(mode == 0) gl.glColor3f(0.0f, 1.0f, 1.0f);   // Variable (stick)
				if(mode == 1) gl.glColor3f(1.0f, 1.0f, 1.0f);   // Fix (normal)

				gl.glBegin(GL.GL_POINTS);
					for (i = 0; i < ni; i++) {
					// ptarry[i][0] = x, [i][1]=y, [i][2]=z
					gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
					}
				gl.glEnd();
				gl.glPopMatrix();
			}
			if(_drawLine) {
				gl.glPushMatrix();
				if(mode == 0) gl.glColor3f(0.0f, 1.0f, 1.0f); //Cyan
				if(mode == 1) gl.glColor3f(1.0f, 1.0f, 0.0f); // Yellow
				
				gl.glBegin(GL.GL_LINE_STRIP);
					for (i = 0; i < ni; i++) {
						gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);								
					}
				gl.glEnd();
				gl.glPopMatrix();
			}

			if(_drawLabel) {
				gl.glPushMatrix();

				GLUT glut=new GLUT();
				String lID = Integer.toString(id);
			
				int label=0;
				// The label index is npts/2 for even npts and (npts+1)/2 for odd, so 4 gives 2 and
				// 5 gives 3. With npts = 1 the index is past the end, and the exception is caught
				// and printed.
				if(npts%2 == 0) label = npts/2;
				else label=(npts+1)/2;

				if(mode == 0) gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1) gl.glColor3f(1.0f, 1.0f, 1.0f);

				gl.glRasterPos3d( ptarray[label][0]+0.1, ptarray[label][1]+.1, ptarray[label][2]);
				// Produces text such as "L7(20pts)", with the count taken from ptarray's length.
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12,"L"+lID+"("+ptarray.length+"pts)");
				gl.glPopMatrix();
			}
		} catch (Exception e) {
			System.out.println("Exception : draw");
		}
			
		}

		@Override
		public int get_id()
		{
			return obid;
		}

		@Override
		public int get_npts()
		{
			return npts;
		}
	
		public double get_x(int i)
		{
			// No bounds check; an index outside 0 to npts-1 throws.
			return ptarray[i][0];
		}

		public double get_y(int i)
		{
			return ptarray[i][1];
		}

		public double get_z(int i)
		{
			return ptarray[i][2];
		}


		public double[] get_edge_array(int i)
		{
			// Returns the stored row itself, so writes through it change the edge.
			return ptarray[i];
		}

		@Override
		public double[][] get_array()
		{
			return ptarray;
		}

}
