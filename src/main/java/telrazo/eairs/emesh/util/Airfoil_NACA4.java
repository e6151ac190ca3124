/*
 * Builds a closed 2-D outline of a NACA four-digit airfoil as a MeshEdge and draws it with OpenGL.
 * The boolean Airfoil_NACA4 method computes camber, thickness and surface points on a
 * cosine-spaced set of stations, then joins them into ptarray, running from the lower trailing
 * edge around the nose to the upper trailing edge. The draw methods and getters all read ptarray,
 * npts and num_meshpt_half, so the generating method must succeed before any of them is called.
 */
package telrazo.eairs.emesh.util;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshEdge;

import javax.media.opengl.GL;

public class Airfoil_NACA4 extends MeshEdge{

	   double init_position=0.0;
	   double y_c[];             // mean camber line 
	   double y_t[];             // thickness curve
	   double angle[];		     // angle between mean camber and x axis
	   double x_upper[];		 // x coordinate on the upper surface
	   /**
	    * Lower-surface counterparts of x_upper and y_upper; all seven per-station arrays hold
	    * num_meshpt_half+1 entries, one more than the stations filled.
	    */
	   double x_lower[];
	   double y_upper[];		 // y coordinate,surface
	   double y_lower[];
	   double p; 	   	         // the location of maximum chamber m (/10)
	   double t;  		         // the maximum thickness (fraction of chord)
	   double m; 	 	         // the maximum camber (fraction of chord)
	   double chord;
	   double x;
	   /**
	    * Final outline with one row of x, y, z per point, npts rows in all; the generator sets
	    * every z to 0.0.
	    */
	   double ptarray[][];
	   /**
	    * npts is odd and equals 2*num_meshpt_half-1, because both surfaces share the leading-edge
	    * point.
	    */
	   int npts, num_meshpt_half,id;
	   double step;     // the interval of each points along the axis

	   ErrorMsgDialog error_Msg; 
	   String e_Msg;

	   /**
	    * Loop counter shared by the loops in draw.
	    */
	   int i;  

	//Constructor
	public Airfoil_NACA4(){
		// Only passes 1 to MeshEdge; ptarray stays null until the generating method below returns
		// true.
		super(1);
		
	}
	//------------------------------------------
	// create mesh-points using Cosine-distribution algorithms
	public boolean Airfoil_NACA4(double chord, double max_camber, double position, double tickness, int npts, double distArray[],int objID){
		
		error_Msg = new ErrorMsgDialog();
		// An even count is rejected with a dialog and no state is changed, since two surfaces of
		// num_meshpt_half points sharing one point always give an odd total.
		if(npts % 2 ==0)
		{
			e_Msg = "You should input odd number of points";
			error_Msg.creat_error_Msg(e_Msg);			
			return false;
		}else{
			 // Inputs follow the four-digit code, so 2, 4, 12 give m = 0.02, p = 0.4, t = 0.12.
			 m = max_camber/100;
			 p = position/10;
			 t = tickness/100;			 
			 this.id = objID;
			 this.obid = objID;
			 this.npts = npts;
			 // For example npts = 5 gives 3 stations per surface.
			 num_meshpt_half = (npts+1)/2;
			 // The extra entry lets y_c[i+1] stay in range at the last station;
			 // y_c[num_meshpt_half] itself is never assigned and stays 0.
			 y_c = new double[num_meshpt_half+1];
			 y_t = new double[num_meshpt_half+1];
			 angle = new double[num_meshpt_half+1];
			 x_upper = new double[num_meshpt_half+1];
			 x_lower = new double[num_meshpt_half+1];
			 y_upper = new double[num_meshpt_half+1];
			 y_lower = new double[num_meshpt_half+1];
			 // With 3 stations step is 0.5.
			 step = 1.0/(num_meshpt_half-1);
			 int i;
												
			 //calculate the mean camber line
			 for(i=0; i<num_meshpt_half;i++){	
				 
					 //use 'Cosine Distribution' method to arrange points
					  x = distArray[i]*0.5*(1-Math.cos(Math.PI/(num_meshpt_half-1)*i));
					 // x comes from the cosine spacing 0.5*(1-cos(pi*i/(n-1))) scaled by
					 // distArray[i]; with n = 3 the factors are 0, 0.5 and 1, clustering stations
					 // toward both ends. The camber parabola switches branch at the max-camber
					 // position p.
					 if (x<=p){
						 y_c[i]=(m/Math.pow(p,2))*(2*p*x - Math.pow(x,2));
					 }
					 if(x>p){
						 y_c[i]=(m/Math.pow((1-p),2))*(1-2*p+2*p*x-Math.pow(x,2));
					 }
				 
			 }
			
			 // With zero camber position the surfaces are mirror images of the thickness curve and
			 // the camber values are not used for the points.
			 if (p==0)   //symmetrical airfoil
			 {
				 for(i=0;i<num_meshpt_half;i++){										 
					 //use 'Cosine Distribution' method to arrange points	 				
					 x = distArray[i]*0.5*(1-Math.cos(Math.PI/(num_meshpt_half-1)*i));
					 angle[i]=Math.atan2(y_c[i+1]-y_c[i],step);
					 double aang2 = (1.0-distArray[i])*angle[i]+distArray[i]*angle[i];
					 // Thickness polynomial scaled by t/0.2; its coefficients sum to 0 at x = 1,
					 // so y_t is 0 at the trailing edge.
					 y_t[i]=(t/0.2)*(0.2969*(Math.sqrt(x))-0.1260*x-0.3516*(Math.pow(x, 2.0))+0.2843*(Math.pow(x, 3.0))-0.1036*(Math.pow(x, 4.0)));
					 x_upper[i]=x;
					 y_upper[i]=y_t[i];
					 x_lower[i]=x;
					 y_lower[i]=-y_t[i];
				 }
			 }else{
				 for(i=0;i<num_meshpt_half;i++){							 
					 //use 'Cosine Distribution' method to arrange points				 
					 x = distArray[i]*0.5*(1-Math.cos(Math.PI/(num_meshpt_half-1)*i));
					 // dx is the spacing to the next station; the last station has no next one and
					 // uses step instead.
					 double dx = (i<num_meshpt_half-1) ? distArray[i+1]*0.5*(1-Math.cos(Math.PI/(num_meshpt_half-1)*(i+1)))-x : step;
					 // Slope angle of the camber line between this station and the next.
					 angle[i]=Math.atan2(y_c[i+1]-y_c[i],dx);
					 double aang2 = (1.0-distArray[i])*angle[i]+distArray[i]*angle[i];
					 y_t[i]=(t/0.2)*(0.2969*(Math.sqrt(x))-0.1260*x-0.3516*(Math.pow(x, 2.0))+0.2843*(Math.pow(x,3.0))-0.1036*(Math.pow(x,4.0)));
					 // Thickness is laid off perpendicular to the camber line: the upper point
					 // moves by (-y_t*sin, y_t*cos) and the lower point by the opposite vector.
					 x_upper[i]=x-y_t[i]*Math.sin(aang2);
					 y_upper[i]=y_c[i]+y_t[i]*Math.cos(aang2);
					 x_lower[i]=x+y_t[i]*Math.sin(aang2);
					 y_lower[i]=y_c[i]-y_t[i]*Math.cos(aang2);
				 }	
			 }
			// get the edge_array of this airfoil needed to draw
			 ptarray = new double[npts][3];
			 // Lower surface goes in reverse, from trailing edge to nose, so the outline is one
			 // continuous path.
			 for (i=0;i<num_meshpt_half;i++) {
		         // Dividing by the last upper x and subtracting half the chord puts that upper
		         // trailing-edge point at x = chord/2.
		         ptarray[i][0]= (chord*x_lower[num_meshpt_half-1-i]/x_upper[num_meshpt_half-1])-0.5*chord;
		         ptarray[i][1]= (chord*y_lower[num_meshpt_half-1-i]/x_upper[num_meshpt_half-1]);         
		         ptarray[i][2]=0.0;
		     }
			 // Upper surface starts at index 1 to skip the shared nose point; for npts = 5 rows 0
			 // to 2 hold lower[2], lower[1], lower[0] and rows 3 to 4 hold upper[1], upper[2].
			 for(i=num_meshpt_half;i<npts;i++){						
		         ptarray[i][0] = (chord*x_upper[i+1-num_meshpt_half]/x_upper[num_meshpt_half-1])-0.5*chord;
		         ptarray[i][1] = (chord*y_upper[i+1-num_meshpt_half]/x_upper[num_meshpt_half-1]);
		         ptarray[i][2]=0.0;
			 }
			 // Both trailing-edge ends take the mean of their y values so the outline meets at one
			 // height.
			 ptarray[0][1] = (ptarray[0][1] + ptarray[npts-1][1])/2.0;
			 ptarray[npts-1][1] = ptarray[0][1];
			 
			 // Endpoints are copied into the inherited start and end fields.
			 stx = ptarray[0][0];
			 sty = ptarray[0][1];
			 stz = ptarray[0][2];
			 edx = ptarray[npts-1][0];
			 edy = ptarray[npts-1][1];
			 edz = ptarray[npts-1][2];
			 // The superclass receives the same array reference, so later edits to either are
			 // shared.
			 super.ptarray = ptarray;
			 return true;
		}
	}

	public double[][] getPtarray() {
		return ptarray;
	}
	
	 //---------Draw;
	 boolean _drawPoint=true, _drawLine=true, _drawLabel=true;
	 int mode = 0;
	 
	 /**
	  * Stores the display flags and mode, then draws the direction arrows, points, line and label
	  * only when Show is set.
	  */
	 public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move){
		if(Show){
			this.mode = mode;
			_drawPoint=drawPoint;
			_drawLine=drawLine;
			_drawLabel=drawLabel;
			if(_drawDirection) {
		    	double arrow[][] = new double[4][2];
		    	double cross_product, inner_product, tmp_arrow_ang;
		    	double arrow_S[][] = new double[4][2];
		    	double arrow_E[][] = new double[4][2];
	
		    	// The z component of (0.075, 0) crossed with the first segment gives the turn
		    	// direction, and the normalized dot product gives the cosine of the segment angle;
		    	// coincident first points make the denominator 0.
		    	cross_product = 0.075 * (ptarray[1][1] - ptarray[0][1]);
		    	inner_product = (0.075 * (ptarray[1][0] - ptarray[0][0])) / (Math.sqrt(Math.pow(0.075,2)) * Math.sqrt((Math.pow((ptarray[1][0] - ptarray[0][0]),2)+Math.pow((ptarray[1][1] - ptarray[0][1]),2))));
		    	// acos returns 0 to pi, so the sign of the cross product below extends it to a
		    	// signed angle.
		    	tmp_arrow_ang = Math.acos(inner_product);
		    	
		    	gl.glColor3f(1.0f, 0.5f, 0.0f);
		    
		    	// Start arrow shape: tip 0.075 ahead, wings at ±0.05, notch at 0.02, rotated by
		    	// the segment angle and moved to the first point.
		    	arrow[0][0] = 0.075;
		    	arrow[0][1] = 0.0;
		    	arrow[1][0] = 0.0;
		    	arrow[1][1] = 0.05;
		    	arrow[2][0] = 0.02;
		    	arrow[2][1] = 0.0;
		    	arrow[3][0] = 0.0;
		    	arrow[3][1] = -0.05;
		    	
		    	if(cross_product < 0)
		    		tmp_arrow_ang = -tmp_arrow_ang;
		    	for(int ii=0;ii<4;ii++)
		    	{
		    		arrow_S[ii][0] = Math.cos(tmp_arrow_ang) * arrow[ii][0] - Math.sin(tmp_arrow_ang) * arrow[ii][1];
		    		arrow_S[ii][1] = Math.sin(tmp_arrow_ang) * arrow[ii][0] + Math.cos(tmp_arrow_ang) * arrow[ii][1];
		    	}
		    	gl.glBegin(GL.GL_POLYGON);
		    		gl.glVertex2d(arrow_S[0][0]+ptarray[0][0],arrow_S[0][1]+ptarray[0][1]);
		    		gl.glVertex2d(arrow_S[1][0]+ptarray[0][0],arrow_S[1][1]+ptarray[0][1]);
		    		gl.glVertex2d(arrow_S[2][0]+ptarray[0][0],arrow_S[2][1]+ptarray[0][1]);
		    		gl.glVertex2d(arrow_S[3][0]+ptarray[0][0],arrow_S[3][1]+ptarray[0][1]);
		    		gl.glVertex2d(arrow_S[0][0]+ptarray[0][0],arrow_S[0][1]+ptarray[0][1]);
		    		
		    	gl.glEnd();
	    		
	    		// The end arrow measures the vector from the last point back to the previous one
	    		// against (-0.075, 0); if that vector points along -x, the angle is 0 and the
	    		// arrow is left unrotated.
	    		cross_product = -0.075 * (ptarray[npts - 2][1] - ptarray[npts - 1][1]);
		    	inner_product = (-0.075 * (ptarray[npts - 2][0] - ptarray[npts - 1][0])) / (Math.sqrt(Math.pow(-0.075,2)) * Math.sqrt((Math.pow((ptarray[npts - 2][0] - ptarray[npts - 1][0]),2)+Math.pow((ptarray[npts - 2][1] - ptarray[npts - 1][1]),2))));
		    	tmp_arrow_ang = Math.acos(inner_product);
		    	
		    	gl.glColor3f(0.0f, 0.0f, 1.0f);
		    
		    	// End arrow has its tip at the last point with the body trailing behind it.
		    	arrow[0][0] = 0.0;
		    	arrow[0][1] = 0.0;
		    	arrow[1][0] = -0.075;
		    	arrow[1][1] = 0.05;
		    	arrow[2][0] = -0.055;
		    	arrow[2][1] = 0.0;
		    	arrow[3][0] = -0.075;
		    	arrow[3][1] = -0.05;
		    	
		    	if(cross_product < 0)
		    		tmp_arrow_ang = -tmp_arrow_ang;
		    	for(int ii=0;ii<4;ii++)
		    	{
		    		arrow_E[ii][0] = Math.cos(tmp_arrow_ang) * arrow[ii][0] - Math.sin(tmp_arrow_ang) * arrow[ii][1];
		    		arrow_E[ii][1] = Math.sin(tmp_arrow_ang) * arrow[ii][0] + Math.cos(tmp_arrow_ang) * arrow[ii][1];
		    	}
		    	gl.glBegin(GL.GL_POLYGON);
		    		gl.glVertex2d(arrow_E[0][0]+ptarray[npts-1][0],arrow_E[0][1]+ptarray[npts-1][1]);
		    		gl.glVertex2d(arrow_E[1][0]+ptarray[npts-1][0],arrow_E[1][1]+ptarray[npts-1][1]);
		    		gl.glVertex2d(arrow_E[2][0]+ptarray[npts-1][0],arrow_E[2][1]+ptarray[npts-1][1]);
		    		gl.glVertex2d(arrow_E[3][0]+ptarray[npts-1][0],arrow_E[3][1]+ptarray[npts-1][1]);
		    		gl.glVertex2d(arrow_E[0][0]+ptarray[npts-1][0],arrow_E[0][1]+ptarray[npts-1][1]);
		    		
		    	gl.glEnd();
		    }
			if(_drawPoint){
				gl.glPushMatrix();
				// Colours exist only for modes 0 and 1; any other mode keeps the current colour.
				if(mode == 0)
				gl.glColor3f(0.0f, 1.0f, 1.0f);
				else if(mode == 1)
				gl.glColor3f(1.0f, 1.0f, 1.0f);
				gl.glBegin(GL.GL_POINTS);
					for (i=0; i<npts; i++)
						gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
				gl.glEnd();
				gl.glPopMatrix();
			}
			if(_drawLine){
				gl.glPushMatrix();
				if(mode == 0)
					gl.glColor3f(0.0f, 1.0f, 1.0f);
				else if(mode == 1)
					gl.glColor3f(1.0f, 1.0f, 0.0f);
				gl.glBegin(GL.GL_LINE_STRIP);
					for (i=0; i<npts; i++)
						gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
				gl.glEnd();
				gl.glPopMatrix();
			}
			if (_drawLabel){
				
				gl.glPushMatrix();
				GLUT glut = new GLUT();
				String aID = Integer.toString(this.id);
				int label=0;
				if(num_meshpt_half % 2==0) //even
					label = num_meshpt_half/2;
				else
					label = (num_meshpt_half+1)/2;
				if(mode == 0)
				    gl.glColor3f(0.0f, 1.0f, 1.0f);
				else if(mode == 1)
					gl.glColor3f(1.0f, 1.0f, 1.0f);
				// Label "L<id>(<npts>pts)" is drawn just up and right of the last point.
				gl.glRasterPos3d(ptarray[npts-1][0]+0.05, ptarray[npts-1][1]+0.05, 0.0);
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12 ,"L"+aID+"("+Integer.toString(npts)+"pts)");
				gl.glPopMatrix();
			}
		}
	}
	
	//--------Draw Line;
	public void drawLine(GL gl){
		
		GLUT glut = new GLUT();
		String aID = Integer.toString(this.obid);
		gl.glPushMatrix();
		gl.glColor3f(0.0f, 1.0f, 1.0f);
		gl.glBegin(GL.GL_LINE_STRIP);
		for (int i=0; i<npts; i++)
			gl.glVertex3d(ptarray[i][0], ptarray[i][1], 0);
		gl.glEnd();
		int label=0;
		// For npts = 5 (3 stations, odd) the label index is 2, which is the nose point.
		if(num_meshpt_half % 2==0) //even
			label = num_meshpt_half/2;
		else
			label = (num_meshpt_half+1)/2;
		gl.glColor3f(1.0f, 0.0f, 0.0f);
	
		// Label shows obid in red beside the chosen point.
		gl.glRasterPos3d(ptarray[label][0]+0.05, ptarray[label][1]+0.05, 0.0);
		glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12 ,"L"+aID);
		gl.glPopMatrix();
	}
	//------------Draw meshpoints
	public void drawPoint(GL gl){
		
		gl.glPushMatrix();
		gl.glColor3f(1.0f, 1.0f, 1.0f);
		gl.glBegin(GL.GL_POINTS);	
		 // Points are drawn in white with z forced to 0.
		 for (int i=0; i<npts; i++)
			 gl.glVertex3d(ptarray[i][0], ptarray[i][1], 0);
		gl.glEnd();
		gl.glPopMatrix();
	
    }
	
	//---------return the number of points which make a meshedge
	public int get_npts(){
		return this.npts;
	}
	
	//----------get object-ID of a meshedge
	public int get_id(){
		return this.obid;
	}
	
	//----------get the X coordinate of a point with given index
	public double get_x(int i){		
			 // Valid indices run from 0 to npts-1.
			 return ptarray[i][0];
	}
	
	//----------get the Y coordinate of a point with given index
	public double get_y(int i){		
			 return ptarray[i][1];
	}
	
	//----------get the Z coordinate of a point with given index
	public double get_z(int i){		
			 return ptarray[i][2];
	}
	
	//----------return the coordinates of  the point with the given index
	public double[] get_edge_array(int i){
 		
		// Returns the stored row itself, so writing into it changes the outline.
		return ptarray[i];
	}
		
	//----------return the coordinates arrays	
	public double[][] get_array(){	
		return ptarray;
	}

}
