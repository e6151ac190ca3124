/*
 * Represents a mesh edge as a list of 3D points between a start point and an end point, and draws
 * it with OpenGL. The points come either from even spacing in the constructor or from a fraction
 * array in create_line, and both also record the end coordinates. draw renders optional direction
 * arrows, the polyline, the points and a label. drawLine and drawPoint are simpler fixed-colour
 * versions, and the getters return ptarray's rows themselves.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;


 
public class MeshLine extends MeshEdge{
	int direction ;
	int option4clustering;
	int id;
	
	double [] setP1 ; 
	double [] setP2 ;
	double [][] r;
	int i;
	
	public MeshLine(){
		super(1);
	}

	/**
	 * Spaces npts points evenly; e.g. start x 0, end x 2 and npts 5 give 0, 0.5, 1, 1.5, 2. The
	 * max with 1 keeps npts = 1 from dividing by zero and leaves that single point at the start.
	 * No array is allocated here, so ptarray must already hold at least npts rows.
	 */
	public MeshLine(double startPx, double startPy, double startPz, double endPx, double endPy, double endPz, int npts){
		super(1);
		stx = startPx; sty = startPy; stz = startPz;
		edx = endPx; edy = endPy; edz = endPz;
		this.npts = npts;

		for( int i=0; i< npts; i++){
			ptarray[i][0] = startPx + i*(endPx-startPx)/Math.max(npts-1, 1);
			ptarray[i][1] = startPy + i*(endPy-startPy)/Math.max(npts-1, 1);
			ptarray[i][2] = startPz + i*(endPz-startPz)/Math.max(npts-1, 1);
		}
	}
	

	
	
	/**
	 * Each dist[i] is a fraction running from setP1 (0) to setP2 (1); e.g. 0.25 between x = 0 and
	 * x = 4 gives x = 1. dist needs at least npts entries and is kept by reference in distArray,
	 * and both id and obid get objID.
	 */
	public void create_line(double [] setP1, double [] setP2, int npts, double [] dist, int objID){
		
		ptarray = new double [npts][3];
		this.npts = npts;
		distArray = dist;
		id = objID;
		obid = objID; 
		
		for( int j=0;j< 3; j++){
			for( int i=0; i< npts; i++){
										ptarray[i][j] = (1-dist[i])*setP1[j] + dist[i]*setP2[j]; 
										}
					}
		
		stx = setP1[0]; sty = setP1[1]; stz = setP1[2];
		edx = setP2[0]; edy = setP2[1]; edz = setP2[2];
		
		
	}
	
	
	

	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move = false;
	int mode=0;
	@Override
	public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
		if(Show){
		this.mode = mode;
		
		_drawPoint = drawPoint;
		_drawLine = drawLine;
		_drawLabel = drawLabel;
		_Move = Move;
		
		
		try{
			// The arrows are drawn in the XY plane only, through glVertex2d. With fewer than two
			// points an index fails inside the try, so the message is printed and nothing else in
			// draw is drawn.
			if(_drawDirection){			
					double arrow_gap = 0.075;
					double [][] arrow = new double[4][2];
					double [][] arrow_S = new double[4][2];
					double [][] arrow_E = new double[4][2];
						
					// arrow at the start point, rotated to the direction of the first segment
					double tmp_cross_product = arrow_gap*(ptarray[1][1] - ptarray[0][1]);
					// This is dx over the first segment's length, the cosine of its angle, and
					// acos gives 0 to π. The sign of dy, carried in the cross term, then flips the
					// angle to cover the lower half-plane. For a segment straight up, dx 0 and dy
					// 1 give +90°, which turns the tip (0.075, 0) to (0, 0.075). A zero-length
					// segment yields NaN.
					double tmp_inner_product = (arrow_gap)*(ptarray[1][0] - ptarray[0][0])/
										(Math.sqrt(Math.pow(arrow_gap, 2))*Math.sqrt(Math.pow(ptarray[1][0] - ptarray[0][0],2)
											+   Math.pow(ptarray[1][1] - ptarray[0][1],2)));
					double tmp_arrow_ang = Math.acos(tmp_inner_product);
					gl.glColor3f(1.0f, 0.5f, 0.0f);
					
					// The shape is a notched arrowhead pointing along +x, with its tip 0.075 ahead
					// of the start point.
					arrow[0][0] = arrow_gap; arrow[0][1] = 0.0;
					arrow[1][0] = 0.0; arrow[1][1] = 0.05;
					arrow[2][0] = 0.02; arrow[2][1] = 0.0;
					arrow[3][0] = 0.0; arrow[3][1] = -0.05;
					if(tmp_cross_product < 0)
					tmp_arrow_ang = - tmp_arrow_ang;
					for(int i=0; i < 4 ; i++){
						arrow_S[i][0] = Math.cos(tmp_arrow_ang)*arrow[i][0] - Math.sin(tmp_arrow_ang)*arrow[i][1];
						arrow_S[i][1] = Math.sin(tmp_arrow_ang)*arrow[i][0] + Math.cos(tmp_arrow_ang)*arrow[i][1];
					}
					
					gl.glBegin(GL.GL_POLYGON);
					gl.glVertex2d(arrow_S[0][0]+ptarray[0][0], arrow_S[0][1]+ptarray[0][1]);
					gl.glVertex2d(arrow_S[1][0]+ptarray[0][0], arrow_S[1][1]+ptarray[0][1]);
					gl.glVertex2d(arrow_S[2][0]+ptarray[0][0], arrow_S[2][1]+ptarray[0][1]);
					gl.glVertex2d(arrow_S[3][0]+ptarray[0][0], arrow_S[3][1]+ptarray[0][1]);
					gl.glVertex2d(arrow_S[0][0]+ptarray[0][0], arrow_S[0][1]+ptarray[0][1]);
					gl.glEnd(); 
							
					// arrow at the end point, rotated to the direction of the last segment
					tmp_cross_product = - arrow_gap*(ptarray[npts-2][1] - ptarray[npts-1][1]);
					tmp_inner_product = (-arrow_gap)*(ptarray[npts-2][0] - ptarray[npts-1][0])/
									(Math.sqrt(Math.pow(-arrow_gap, 2))*Math.sqrt(Math.pow(ptarray[npts-2][0] - ptarray[npts-1][0],2)
										+   Math.pow(ptarray[npts-2][1] - ptarray[npts-1][1],2)));
					tmp_arrow_ang = Math.acos(tmp_inner_product);
					gl.glColor3f(0.0f, 0.0f, 1.0f);
					
					// Here the tip is at the origin, so after translation it touches the last
					// point and the arrow trails behind it.
					arrow[0][0] = 0.0; arrow[0][1] = 0.0;
					arrow[1][0] = -0.075; arrow[1][1] = 0.05;
					arrow[2][0] = -0.055; arrow[2][1] = 0.0;
					arrow[3][0] = -0.075; arrow[3][1] = -0.05;
					if(tmp_cross_product < 0)
					tmp_arrow_ang = - tmp_arrow_ang;
					for(int i=0; i < 4 ; i++){
							arrow_E[i][0] = Math.cos(tmp_arrow_ang)*arrow[i][0] - Math.sin(tmp_arrow_ang)*arrow[i][1];
							arrow_E[i][1] = Math.sin(tmp_arrow_ang)*arrow[i][0] + Math.cos(tmp_arrow_ang)*arrow[i][1];
					}
					gl.glBegin(GL.GL_POLYGON);
					gl.glVertex2d(arrow_E[0][0]+ptarray[npts-1][0], arrow_E[0][1]+ptarray[npts-1][1]);
					gl.glVertex2d(arrow_E[1][0]+ptarray[npts-1][0], arrow_E[1][1]+ptarray[npts-1][1]);
					gl.glVertex2d(arrow_E[2][0]+ptarray[npts-1][0], arrow_E[2][1]+ptarray[npts-1][1]);
					gl.glVertex2d(arrow_E[3][0]+ptarray[npts-1][0], arrow_E[3][1]+ptarray[npts-1][1]);
					gl.glVertex2d(arrow_E[0][0]+ptarray[npts-1][0], arrow_E[0][1]+ptarray[npts-1][1]);
					gl.glEnd(); 
					
				
			}
		if(_drawLine){
			gl.glPushMatrix();
				if(mode == 0)
				gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1)
				gl.glColor3f(1.0f, 1.0f, 0.0f);
				gl.glBegin(GL.GL_LINE_STRIP);
				for( i=0; i< npts; i++)
					gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
				gl.glEnd();
			gl.glPopMatrix();
		}
		 
		
		if(_drawPoint){
		gl.glPushMatrix();
			if(mode == 0)
			gl.glColor3f(0.0f, 1.0f, 1.0f);
			if(mode == 1)
			gl.glColor3f(1.0f, 1.0f, 1.0f);
			gl.glBegin(GL.GL_POINTS);
			for( i=0; i< npts; i++)
			gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
			gl.glEnd();
		gl.glPopMatrix();
		}
		
		if(_drawLabel){
		gl.glPushMatrix();
			GLUT glut = new GLUT();
			String lID = Integer.toString(id);
			int label = 0;
			
			if (npts%2 == 0)label = (npts/2);
			else label = (npts+1)/2;
			
 			if(mode == 0)
			gl.glColor3f(0.0f, 1.0f, 1.0f);
			if(mode == 1)
			gl.glColor3f(1.0f, 1.0f, 1.0f);
			// The label is placed 0.1 off the last point in x and y, and its count is
			// ptarray.length.
			gl.glRasterPos3d(ptarray[npts-1][0]+0.1,ptarray[npts-1][1]+0.1,ptarray[npts-1][2]);
			
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12,new StringBuilder("L").append(lID).append("(").append(ptarray.length).append("pts)").toString());
		gl.glPopMatrix();
		}
		
		}catch(Exception e){
			System.out.println("Exception : draw");
		}
	}	
	}
	
	
	public void drawdummy(GL gl) {
		  
	}
	@Override
	public void drawLine(GL gl){
		GLUT glut = new GLUT();
		// The label here uses obid, whereas draw uses id; create_line sets both to the same value.
		String lID = Integer.toString(obid);
		gl.glPushMatrix();
			gl.glColor3f(0.0f, 1.0f, 1.0f);	
			gl.glBegin(GL.GL_LINE_STRIP);
			for( i=0; i< npts; i++)
			gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
			gl.glEnd();
			
			// For an odd count the index falls just past the middle: 4 points give index 2, and 5
			// points give index 3.
			int label = 0;
			if (npts%2 == 0)label = (npts/2);
			else label = (npts+1)/2;
			gl.glColor3f(1.0f, 0.0f, 0.0f); 
			gl.glRasterPos3d(ptarray[label][0],ptarray[label][1],ptarray[label][2]);
			glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12,new StringBuilder("L").append(lID).toString());
		gl.glPopMatrix();
	}
	
	@Override
	public void drawPoint(GL gl){
		gl.glColor3f(1.0f, 1.0f, 1.0f);	
		gl.glBegin(GL.GL_POINTS);
		for( i=0; i< npts; i++)
		gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
		gl.glEnd();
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
	/**
	 * Returns the row itself, so writing to it moves that point of the line.
	 */
	public double [] get_edge_array(int i)
	{
		return ptarray[i];
	}
	
	@Override
	public double [][] get_array()
 	{
 		
 		return ptarray;
 	}
}
