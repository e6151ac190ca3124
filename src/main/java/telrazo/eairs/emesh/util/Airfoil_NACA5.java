package telrazo.eairs.emesh.util;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshEdge;

import javax.media.opengl.GL;

/**
 * <p>Title: Airfoil_NACA5 class</p>
 *
 * <p>Description: Contain the generation of a splined NACA 5-digit series airfoil</p>
 *
 */
public class Airfoil_NACA5 extends MeshEdge {
	double chord;
	int npts;
	int num_meshpt_half;  //Total number of edge points is 2*num_meshpt_half-1
	double step;
	double x;
	double init_position = 0.0;
	double[] y_c;
	double[] y_t;
	double[] angle;
	double[] x_upper;
	double[] x_lower;
	double[] y_upper;
	double[] y_lower;
	int id;
	double p, t, m, cld;

	double[][] ptarray;
	ErrorMsgDialog error_Msg;
	String e_Msg;
	int i;

	/**
	 * Default constructor
	 */
	public Airfoil_NACA5() {
		super(1);
	}

	/**
	 * Takes a list of parameters to create the airfoil shape
	 *
	 * @param chord chord length
	 * @param clddd design lift Coefficient
	 * @param position position of max camber
	 * @param k1 parameter k1
	 * @param m parameter m (max. camber)
	 * @param tickness airfoil tickness
	 * @param npts number of nodes in the edge
	 * @param distArray the array which stores the increase of node size along the edge
	 * @param objID object id of this newly created MeshEdge object
	 * @return true if successful, otherwise false
	 */
	public boolean Airfoil_NACA5(double chord, double clddd, double position, double k1, double m, double tickness, int npts, double[] distArray, int objID) {
		error_Msg = new ErrorMsgDialog();
			// npts must be odd: the lower half fills indices 0..num_meshpt_half-1 and the upper
			// half fills the remaining num_meshpt_half-1 slots, sharing the leading-edge point.
			// For example, 21 points give 11 lower and 10 upper.
			if (npts % 2 == 0) // should be odd number
				{
					e_Msg = "You should input odd number of points";
					error_Msg.creat_error_Msg(e_Msg);
					return false;
				}

				// Design lift input scaled by 0.15, so clddd = 2 gives cld = 0.3 and the cld / 0.3
				// factor below becomes 1.
				cld = clddd * 1.5 / 10.0;
		  // Max camber position in percent, halved, as a chord fraction: position 30 gives p =
		  // 0.15.
		  p = 0.5 * position / 100;
		  // Thickness in percent of chord: 12 gives t = 0.12.
		  t = tickness / 100;
		  this.m = m;
		id = objID;
		obid = objID;
		this.npts = npts; //Total number of edge points is 2*num_meshpt_half-1

		// With an odd npts this is exact: npts = 21 gives 11 points per surface.
		num_meshpt_half = (npts + 1) / 2;

		// One slot longer than the point count so that y_c[i + 1] in the angle loops stays in
		// range at i = num_meshpt_half-1.
		y_c = new double[num_meshpt_half + 1];
		y_t = new double[num_meshpt_half + 1];
		angle = new double[num_meshpt_half + 1];
		x_upper = new double[num_meshpt_half + 1];
		x_lower = new double[num_meshpt_half + 1];
		y_upper = new double[num_meshpt_half + 1];
		y_lower = new double[num_meshpt_half + 1];
		// NACA curve fitting
		step = (double)1 / (num_meshpt_half - 1);
		//Calculating the coordinates
		int i;
		for (i = 0; i < num_meshpt_half; i++) {
			// calculate the x coordinate of i'th point  *** cosine spacing ***//

			x = distArray[i]*0.5*(1 - Math.cos(Math.PI / (num_meshpt_half - 1) * i));

			// Camber line is a cubic ahead of m and a straight line behind it that reaches zero at
			// x = 1.
			if ( x <= m)
				 y_c[i] = cld / 0.3 * (k1 / 6) * (Math.pow(x, 3) - 3 * m * Math.pow(x, 2) + Math.pow(m, 2) * (3 - m) * x);

			if (x > m)
				 y_c[i] = cld / 0.3 * (k1 / 6) * Math.pow(m, 3) * (1 - x);
		}

		// Zero camber position gives a symmetric section: each surface is offset straight up or
		// down by the half-thickness, and y_c is not used.
		if (p == 0) {
			for (i = 0; i < num_meshpt_half; i++) {
				//calculate the x coordinate of i'th point  *** cosine spacing ***//
				x = distArray[i] * 0.5*(1 - Math.cos(Math.PI / (num_meshpt_half - 1) * i));
				angle[i] = Math.atan2(y_c[i + 1] - y_c[i], step);
				// Both weights multiply the same angle, so aang2 always equals angle[i].
				double aang2 = (1 - distArray[i]) * angle[i] + (distArray[i]) * angle[i];
				// Thickness polynomial scaled by t / 0.2. Its coefficients sum to zero, so y_t is
				// 0 at x = 1 and the trailing edge closes.
				y_t[i] = t / 0.2 * (0.2969 * Math.sqrt(x) - 0.126 * x - 0.3516 * Math.pow(x, 2) +
									0.2843 * Math.pow(x, 3) - 0.1036 * Math.pow(x, 4));
				// calculate the points on the  upper and lower surface of airfoil
				x_upper[i] = x; 
				y_upper[i] = y_t[i];
				x_lower[i] = x;
				y_lower[i] = -y_t[i];
			}
		} else {
			for (i = 0; i < num_meshpt_half; i++) {

				// calculate the x coordinate of i'th point  *** cosine spacing ***//
				x = distArray[i]*0.5*(1 - Math.cos(Math.PI /(num_meshpt_half - 1) * i));
				double dx = (i < num_meshpt_half - 1) ? distArray[i + 1]*0.5*(1 - Math.cos(Math.PI /(num_meshpt_half - 1) * (i + 1))) - x : step;
				angle[i] = Math.atan2(y_c[i + 1] - y_c[i], dx);
				double aang2 = (1 - distArray[i]) * angle[i] + (distArray[i]) * angle[i];
				y_t[i] = t / 0.2 * (0.2969 * Math.sqrt(x) - 0.126 * x - 0.3516 * Math.pow(x, 2) +
									0.2843 * Math.pow(x, 3) - 0.1036 * Math.pow(x, 4));


				// y_upper and y_lower follow each point's own (local) angle
				// calculate the points on the  upper and lower surface of airfoil
				x_upper[i] = x - y_t[i] * Math.sin(aang2);
				y_upper[i] = y_c[i] + y_t[i] * Math.cos(aang2);
				x_lower[i] = x + y_t[i] * Math.sin(aang2);
				y_lower[i] = y_c[i] - y_t[i] * Math.cos(aang2);
			}
		}
		// Calculation of coordinates of foil points:
		// lower surface from trailing edge to leading edge, then upper surface back to trailing edge

		ptarray = new double[npts][3];

		// lower surface
		for (i = 0; i < num_meshpt_half; i++) {
			// Lower surface is stored in reverse, so index 0 is the trailing edge. Dividing by the
			// last upper x makes the section span exactly chord, and subtracting half a chord
			// centres it on x = 0.
			ptarray[i][0] = chord * x_lower[num_meshpt_half-1 - i] / x_upper[num_meshpt_half-1] - 0.5* chord;
			ptarray[i][1] = chord * y_lower[num_meshpt_half-1 - i] / x_upper[num_meshpt_half-1];
			ptarray[i][2] = 0;
		}

		// upper surface
		for (i = num_meshpt_half; i < npts; i++) {
			// Source index starts at 1, skipping the leading-edge point already stored at index
			// num_meshpt_half-1.
			ptarray[i][0] = chord * x_upper[i+1-num_meshpt_half] / x_upper[num_meshpt_half-1] - 0.5* chord;
			ptarray[i][1] = chord * y_upper[i+1-num_meshpt_half] / x_upper[num_meshpt_half-1];
			ptarray[i][2] = 0;
		}
        
		// trailing edge points UP and DOWN get the same y coordinate (horizontal, in line with x direction)
		ptarray[0][1]=(ptarray[0][1]+ptarray[npts-1][1])/2;
		ptarray[npts-1][1] = ptarray[0][1];

		stx = ptarray[0][0]; sty = ptarray[0][1]; stz = ptarray[0][2];
		edx = ptarray[npts-1][0]; edy = ptarray[npts-1][1]; edz = ptarray[npts-1][2];
        // The base class holds the same array object, so later writes through either reference are
        // seen by both.
        super.ptarray=ptarray;
		return true;

	}


	public double[][] getPtarray()
	{
		return ptarray;
	}

	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	int mode = 0;

	/**
	 * The method for drawing the edge object, with special editing effects
	 *
	 * @param gl OpenGL Context
	 * @param drawPoint a boolean flag of drawing points
	 * @param drawLine a boolean flag of drawing lines
	 * @param drawLabel a boolean flag of drawing labels
	 * @param mode display mode, editing mode (1), or normal mode (0)
	 * @param Move moving state flag
	 */
	public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
		// A hidden edge draws nothing, including direction arrows and label.
		if (!Show) // if an edge is not set to show, then skip the following drawing
			return;

		this.mode = mode;
		_drawPoint = drawPoint;
		_drawLine = drawLine;
		_drawLabel = drawLabel;

		//Draw direction
		if(_drawDirection){

		double[][] arrow = new double[4][2];
		double[][] arrow_S = new double[4][2];
		double[][] arrow_E = new double[4][2];
		// Angle between the x axis and the first segment: acos gives 0..pi and the sign comes from
		// the segment's y change, so the arrow is rotated toward the edge direction.
		double cross_product = 0.075*(ptarray[1][1] - ptarray[0][1]);
		double inner_product = 0.075*(ptarray[1][0] - ptarray[0][0])/(Math.sqrt(Math.pow(0.075, 2.0))*Math.sqrt(Math.pow(ptarray[1][0]-ptarray[0][0], 2.0) + Math.pow(ptarray[1][1]-ptarray[0][1], 2.0)));
		double tmp_arrow_ang = Math.acos(inner_product);
		gl.glColor3f(1.0F, 0.5F, 0.0F);
    // Arrowhead shape with its tip 0.075 ahead of the start point.
    arrow[0][0] = 0.075; arrow[0][1] = 0; arrow[1][0] = 0; arrow[1][1] = 0.05;
    arrow[2][0] = 0.02; arrow[2][1] = 0; arrow[3][0] = 0; arrow[3][1] =-0.05;
		if(cross_product<0) {tmp_arrow_ang = -tmp_arrow_ang;}
		for(int ii=0;ii<4;ii++){
			arrow_S[ii][0] = Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
			arrow_S[ii][1] = Math.sin(tmp_arrow_ang)*arrow[ii][0]+Math.cos(tmp_arrow_ang)*arrow[ii][1];
		}
      gl.glBegin(GL.GL_POLYGON);
				gl.glVertex2d(arrow_S[0][0] + ptarray[0][0], arrow_S[0][1] + ptarray[0][1]);
				gl.glVertex2d(arrow_S[1][0] + ptarray[0][0], arrow_S[1][1] + ptarray[0][1]);
				gl.glVertex2d(arrow_S[2][0] + ptarray[0][0], arrow_S[2][1] + ptarray[0][1]);
				gl.glVertex2d(arrow_S[3][0] + ptarray[0][0], arrow_S[3][1] + ptarray[0][1]);
				gl.glVertex2d(arrow_S[0][0] + ptarray[0][0], arrow_S[0][1] + ptarray[0][1]);
      gl.glEnd();

		// Same construction for the last segment; here the tip sits at the origin, so the arrow
		// ends on the final point.
		cross_product = -0.075*(ptarray[npts-2][1] - ptarray[npts-1][1]);
		inner_product = -0.075*(ptarray[npts-2][0] - ptarray[npts-1][0])/(Math.sqrt(Math.pow(-0.075, 2.0))*Math.sqrt(Math.pow(ptarray[npts-2][0]-ptarray[npts-1][0], 2.0) + Math.pow(ptarray[npts-2][1]-ptarray[npts-1][1], 2.0)));
		tmp_arrow_ang = Math.acos(inner_product);
		gl.glColor3f(0.0F, 0.0F, 1.0F);
		arrow[0][0] = 0; arrow[0][1] = 0; arrow[1][0] = -0.075; arrow[1][1] = 0.05;
		arrow[2][0] = -0.055; arrow[2][1] = 0; arrow[3][0] = -0.075; arrow[3][1] = -0.05;
		if(cross_product<0) {tmp_arrow_ang = -tmp_arrow_ang;}
		for(int ii=0;ii<4;ii++){
			arrow_E[ii][0] = Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
			arrow_E[ii][1] = Math.sin(tmp_arrow_ang)*arrow[ii][0]+Math.cos(tmp_arrow_ang)*arrow[ii][1];
		}
      gl.glBegin(GL.GL_POLYGON);
				gl.glVertex2d(arrow_E[0][0] + ptarray[npts-1][0], arrow_E[0][1] + ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[1][0] + ptarray[npts-1][0], arrow_E[1][1] + ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[2][0] + ptarray[npts-1][0], arrow_E[2][1] + ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[3][0] + ptarray[npts-1][0], arrow_E[3][1] + ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[0][0] + ptarray[npts-1][0], arrow_E[0][1] + ptarray[npts-1][1]);
      gl.glEnd();
	 }

		if (_drawPoint) {
			gl.glPushMatrix();

			// Modes other than 0 or 1 keep whatever colour is current.
			if (mode == 0) // mode=0, object is not in focus
				gl.glColor3f(0.0F, 1.0F, 1.0F);  // cyan for non-focus objects

			else if (mode == 1) {// mode==1, object is in focus
				gl.glColor3f(1.0F, 1.0F, 1.0F);
			}

			gl.glBegin(GL.GL_POINTS);
			for (i = 0; i < npts; i++) {
    gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
			}

			gl.glEnd();
			gl.glPopMatrix();
		}

		if (_drawLine) {
			gl.glPushMatrix();

			if (mode == 0) // mode=0, not in edit mode.
				gl.glColor3f(0.0F, 1.0F, 1.0F); // non-focus edge has cyan color

			else if (mode == 1) // mode=1, this edge is selected for editing.
				gl.glColor3f(1.0F, 1.0F, 0.0F); //edge under editing has Yellow color.


			gl.glBegin(GL.GL_LINE_STRIP);
			for (i = 0; i < npts; i++) {
    gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
			}
			gl.glEnd();
			gl.glPopMatrix();
		}

		if (_drawLabel) {
			gl.glPushMatrix();  // push the gl.glColor3f text

			GLUT glut = new GLUT(); // Provide access to GLUT library

			String aID = Integer.toString(id);
			int label=0;
                if (num_meshpt_half%2 == 0)
                    label=num_meshpt_half/2;
                else
                    label=(num_meshpt_half+1)/2;
			if (mode == 0) // mode=0, not in edit mode.
				gl.glColor3f(0.0F, 1.0F, 1.0F); // non-focus edge has cyan color

			else if (mode == 1)
				gl.glColor3f(1.0F, 1.0F, 1.0F); // label of edge under editing is white.


			// Label is offset 0.05 up and right of the last point.
			gl.glRasterPos3d(ptarray[npts-1][0] + 0.0500d, ptarray[npts-1][1] + 0.0500d, 0.0000d); // position the raster (origin of the bitmap)

			// Text reads like "L3(21pts)" for id 3 and 21 points.
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, new String("L"+aID+"("+npts+"pts)"));   // ask GLUT to render your string


			gl.glPopMatrix();  // pop the gl.glColor3f text
		}

	}

	/**
	 * The  method for drawing the edge object
	 *
	 * @param gl OpenGL Context
	 */
	public void drawLine(GL gl) {
		GLUT glut = new GLUT();         // Provide access to GLUT library

		// Uses obid; the generator sets it and id to the same objID.
		String aID = Integer.toString(this.obid);

		gl.glPushMatrix();
		gl.glColor3f(0.0F, 1.0F, 1.0F);
		gl.glBegin(GL.GL_LINE_STRIP);
		for (int i = 0; i < npts; i++) {
			// Stored z is always 0 after generation, so forcing 0 changes nothing.
			gl.glVertex3d(ptarray[i][0], ptarray[i][1], 0);
		}
		gl.glEnd();

		int label=0;
                // Label anchor index: 11 points per surface give 6, 10 give 5; either way it lies
                // on the lower surface.
                if (num_meshpt_half%2 == 0)
                    label=num_meshpt_half/2;
               else
                    label=(num_meshpt_half+1)/2;
		gl.glColor3f(1.0F, 0.0F, 0.0F);
		gl.glRasterPos3d(ptarray[label][0] + 0.05d, ptarray[label][1] + 0.05d, 0.0000d); // position the raster (origin of the bitmap)
		glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, new String("L"+aID)); // ask GLUT to render your string
		gl.glPopMatrix();
	}

	/**
	 * The  method for drawing the edge object
	 *
	 * @param gl OpenGL Context
	 */
	public void drawPoint(GL gl) {
		gl.glPushMatrix();
		gl.glColor3f(1.0F, 1.0F, 1.0F);
		gl.glBegin(GL.GL_POINTS);
		for (int i = 0; i < npts; i++) {
			gl.glVertex3d(ptarray[i][0], ptarray[i][1], 0);
		}
		gl.glEnd();
		gl.glPopMatrix();
	}

	/**
	 * Get the number of points in this edge
	 *
	 * @return the number of nodes in the edge
	 */
	public int get_npts() {
		return npts;
	}

	/**
	 * Get the edge's object id
	 *
	 * @return id number of the edge
	 */
	public int get_id() {
		return obid;
	}

	/**
	 * Get the x_coordinate of the element of coordinate array
	 *
	 * @param i index of the node in the coordinate array
	 * @return x coordinate of the i-th point in the coordinate array
	 */
	public double get_x(int i) {
		return ptarray[i][0];
	}

	/**
	 * Get the y_coordinate of the element of coordinate array
	 *
	 * @param i index of the node in the coordinate array
	 * @return y coordinate of the i-th point in the coordinate array
	 */
	public double get_y(int i) {
		return ptarray[i][1];
	}

	public double get_z(int i) {
		return ptarray[i][2];
	}

	/**
	 * Get x-y-z coordinates of the i-th element of coordinate array
	 *
	 * @param i index of the node in the coordinate array
	 * @return x,y,z coordinates of the i-th point in the coordinate array
	 */
	public double[] get_edge_array(int i) {
		// Returns the stored row itself, so writes to it change the edge.
		return ptarray[i];
	}

	/**
	 * Get the whole array of x-y-z cooridnates of all nodes in the edge
	 *
	 * @return the coordinate array
	 */
	public double[][] get_array() {
		return ptarray;
	}
}
