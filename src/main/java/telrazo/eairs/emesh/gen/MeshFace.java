/*
 * Holds a surface as an ni by nj grid of 3D points in surfArray and draws it with OpenGL. The grid
 * is filled in one of four ways: from revolution results, from transform results, by rescaling an
 * existing grid, or as a ruled surface between two edges with matching point counts. draw first
 * runs MetricCheck on the grid. It then renders points, grid lines and a label, or only the
 * boundary while moving, plus a direction arrow, and marks flagged points in red. All of these
 * share the fields ni, nj and surfArray, so draw resets ni and nj from the current array.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.util.MetricCheck;

import javax.media.opengl.GL;

public class MeshFace extends MeshEdge{
	

	public MeshFace(){
		super(2);
	}
	
	int npts;
	int id;
	int i, j, k;
	public int ni, nj;
	double[] dist;
	double[][] lineArray1;
	double[][] lineArray2;
	public double[][][] surfArray;
	double startPt, endPt;
	// Check the normal on each face
	MetricCheck metricChk = new MetricCheck();
	ErrorMsgDialog error_Msg;
	String e_Msg =null;
	
	/**
	 * Copies the revolution result into a new grid. Rows come from the first index, and only entry
	 * 0 of the second index is read. Each rot_result[i][0] must hold at least npts points, and
	 * those points become the nj columns.
	 */
	public void set_face_lines_by_revolution(int npts, int objID, double[][][][] rot_result) {
		this.id = objID;
		this.obid = objID;
		this.npts = npts;
		int npts4edge1 = rot_result.length;
		ni = npts4edge1;		nj = npts;
		surfArray = new double[ni][nj][3];
		
		for(int i = 0; i < ni; i++)
		   for(int j = 0; j < nj; j++){
			   surfArray[i][j][0] = rot_result[i][0][j][0];
			   surfArray[i][j][1] = rot_result[i][0][j][1];
			   surfArray[i][j][2] = rot_result[i][0][j][2];
		   }
	}
	
	/**
	 * Copies trans_result into a new grid, reading only entry 0 at the third index. nj comes from
	 * the first row, so every row must be at least that long.
	 */
	public void set_face_lines_by_transform(int objID, double[][][][] trans_result){
		this.id = objID;
		this.obid = objID;
		ni = trans_result.length; nj = trans_result[0].length;
		surfArray = new double[ni][nj][3];
		
		for(int i = 0; i < ni; i++)
			   for(int j = 0; j < nj; j++){
				   surfArray[i][j][0] = trans_result[i][j][0][0];
				   surfArray[i][j][1] = trans_result[i][j][0][1];
				   surfArray[i][j][2] = trans_result[i][j][0][2];
			   }
		}
	
    /**
     * Builds a new grid by scaling each axis separately. For example, resclF {2,1,1} doubles every
     * x and keeps y and z. The input array is only read.
     */
    public void new_rescale_face(double[][][] surfArray1, double[] resclF, int objID){
    	this.id = objID;
		this.obid = objID;
		ni = surfArray1.length;
		nj = surfArray1[0].length;
		surfArray = new double[ni][nj][3];
		for(int i = 0; i < ni; i++)
    		for(int j = 0; j < nj; j++){
    			surfArray[i][j][0] = surfArray1[i][j][0] * resclF[0];
    			surfArray[i][j][1] = surfArray1[i][j][1] * resclF[1];
    			surfArray[i][j][2] = surfArray1[i][j][2] * resclF[2];
    		}
	}
	
	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move=false;
	int mode=0;
	
	@Override
	public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel,  int mode, boolean Move){
		if (this.Show) {
		try {
		
			// ni and nj are taken again from surfArray, so drawing matches whichever builder ran
			// last. The metric check is also redone on every draw and decides whether flagged
			// points are shown.
			ni=this.surfArray.length;
			nj=this.surfArray[0].length;
			this.mode=mode; _drawPoint=drawPoint; _drawLine=drawLine; _drawLabel=drawLabel; this._Move=Move;
			//Check normal
			_isNegative = metricChk.MetricCheck(surfArray);
			
			// When not moving, the full mesh is drawn.
			if(!_Move){
				if(_drawPoint){
					gl.glPushMatrix();
					if(mode==0) gl.glColor3f(0,1,1);
					if(mode==1) gl.glColor3f(1,1,1);
					gl.glBegin( GL.GL_POINTS );
					for(i=0; i<ni; i++) { 
						for(j=0; j<nj; j++){
						gl.glVertex3d(surfArray[i][j][0],surfArray[i][j][1],surfArray[i][j][2]);
						}
					}
					gl.glEnd( );
					gl.glPopMatrix();
				}
				if(_drawLine){	
					
					gl.glPushMatrix();
					if(mode==0) gl.glColor3f(0,1,1);
					if(mode==1) gl.glColor3f(1,1,0);
					// Grid lines are drawn in both directions: one strip per row i across j, then
					// one strip per column j across i.
					for(i=0; i<ni; i++) { 
						gl.glBegin(GL.GL_LINE_STRIP);
						for(j=0; j<nj; j++){
							gl.glVertex3d(surfArray[i][j][0],surfArray[i][j][1],surfArray[i][j][2]);
						}
						gl.glEnd(); 
					}
					for(j=0; j<nj; j++){
						gl.glBegin(GL.GL_LINE_STRIP);
						for(i=0; i<ni; i++) { 
							gl.glVertex3d(surfArray[i][j][0],surfArray[i][j][1],surfArray[i][j][2]);
						}
						gl.glEnd(); 
					}
					gl.glPopMatrix();
				}	

				
				if(_drawLabel){
					gl.glPushMatrix();
					GLUT glut = new GLUT();
					String sID = Integer.toString(this.obid);
					if(mode==0) gl.glColor3f(0,1,1);
					if(mode==1) gl.glColor3f(1,1,1);
					// The label sits at the last grid corner and shows the id and the grid size,
					// for example "S3(10X5pts)".
					gl.glRasterPos3d(surfArray[ni-1][nj-1][0], surfArray[ni-1][nj-1][1], surfArray[ni-1][nj-1][2]);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, "S" + sID +"(" + surfArray.length + "X" + surfArray[0].length + "pts)");
					gl.glPopMatrix();
					}
				}
			// Draw mesh curves when rotate edge 
			if(_Move && _drawLine){
					// While moving, only the four boundary curves are drawn, in dark red. These
					// are the first and last rows and the first and last columns.
					gl.glPushMatrix();
					gl.glColor3f(0.5f,0,0);
					gl.glBegin(GL.GL_LINE_STRIP);//far left
						for(j=0; j<nj; j++){	gl.glVertex3d(surfArray[0][j][0],surfArray[0][j][1],surfArray[0][j][2]);}	
					gl.glEnd();
					
					gl.glBegin(GL.GL_LINE_STRIP);//far Right
						for(j=0; j<nj; j++){	gl.glVertex3d(surfArray[ni-1][j][0],surfArray[ni-1][j][1],surfArray[ni-1][j][2]);}	
					gl.glEnd();
					
					gl.glBegin(GL.GL_LINE_STRIP);//Top side
					for(i=0; i<ni; i++){	gl.glVertex3d(surfArray[i][0][0],surfArray[i][0][1],surfArray[i][0][2]);}	
					gl.glEnd();

					gl.glBegin(GL.GL_LINE_STRIP);//Bottom side 
						for(i=0; i<ni; i++){gl.glVertex3d(surfArray[i][nj-1][0],surfArray[i][nj-1][1],surfArray[i][nj-1][2]);}	
					gl.glEnd();
					gl.glPopMatrix();
			}
				
			if(_drawDirection){
				double[][] arrow=new double[6][2];
				double[][] arrow_S=new double[6][2];
				
				// The arrow length is half the xy distance from surfArray[0][0] to
				// surfArray[0][nj-1]. A row spanning 4 units gives an arrow 2 long. The arrow is
				// rotated to the first step along j and drawn at z=0, with its base on
				// surfArray[0][0].
				double arrow_Length=0.5*Math.sqrt(Math.pow(surfArray[0][nj-1][0]-surfArray[0][0][0],2)+Math.pow(surfArray[0][nj-1][1]-surfArray[0][0][1],2));
				double cross_product=arrow_Length*(surfArray[0][1][1]-surfArray[0][0][1]);
				double inner_product=arrow_Length*(surfArray[0][1][0]-surfArray[0][0][0])/(Math.sqrt(Math.pow(arrow_Length,2))*Math.sqrt(Math.pow(surfArray[0][1][0]-surfArray[0][0][0],2)+Math.pow(surfArray[0][1][1]-surfArray[0][0][1],2)));
				double tmp_arrow_ang=(double)Math.acos(inner_product);
					
					gl.glColor3f(0,0,1);
					arrow[0][0]=arrow_Length; arrow[0][1]=0;
					arrow[1][0]=arrow_Length*0.8;		arrow[1][1]=arrow_Length*0.1;
					arrow[2][0]=arrow_Length*0.85;		arrow[2][1]=arrow_Length*0.04;

					arrow[3][0]=0;		arrow[3][1]=0;
					arrow[4][0]=arrow_Length*0.85;		arrow[4][1]=-arrow_Length*0.04;
					arrow[5][0]=arrow_Length*0.8;		arrow[5][1]=-arrow_Length*0.1;
					// The sign of the y component chooses the turn direction, because acos alone
					// only gives angles from 0 to pi.
					if(cross_product<0) tmp_arrow_ang=-tmp_arrow_ang;
					        
	        		for(int ii=0;ii<6;ii++){
	        			arrow_S[ii][0]=Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
	        			arrow_S[ii][1]=Math.sin(tmp_arrow_ang)*arrow[ii][0]+Math.cos(tmp_arrow_ang)*arrow[ii][1];
	        		}
	        		
	        		gl.glBegin(GL.GL_POLYGON);
	        		gl.glVertex2d(arrow_S[0][0]+surfArray[0][0][0], arrow_S[0][1]+surfArray[0][0][1]);
					gl.glVertex2d(arrow_S[1][0]+surfArray[0][0][0], arrow_S[1][1]+surfArray[0][0][1]);
					gl.glVertex2d(arrow_S[2][0]+surfArray[0][0][0], arrow_S[2][1]+surfArray[0][0][1]);
					gl.glVertex2d(arrow_S[3][0]+surfArray[0][0][0], arrow_S[3][1]+surfArray[0][0][1]);
					gl.glVertex2d(arrow_S[4][0]+surfArray[0][0][0], arrow_S[4][1]+surfArray[0][0][1]);
					gl.glVertex2d(arrow_S[5][0]+surfArray[0][0][0], arrow_S[5][1]+surfArray[0][0][1]);
					gl.glVertex2d(arrow_S[0][0]+surfArray[0][0][0], arrow_S[0][1]+surfArray[0][0][1]);
					gl.glEnd();
			}
			
			// When MetricCheck reports a problem, each flagged grid position is drawn as a red
			// point. The indices are read from its two index vectors by parsing their string form.
			if(_isNegative){
				gl.glPushMatrix();
				gl.glColor3f(1,0,0);
				gl.glBegin( GL.GL_POINTS );
				
				for(int mm = 0;  mm < metricChk.numPts; mm++){
					int ii = Integer.parseInt(metricChk.nxIndex.elementAt(mm).toString());
					int jj = Integer.parseInt(metricChk.nyIndex.elementAt(mm).toString());	
					gl.glVertex3d(surfArray[ii][jj][0],surfArray[ii][jj][1],surfArray[ii][jj][2]);				 
				}
				gl.glEnd( );
				gl.glPopMatrix();
				return;
				}

		}	catch(Exception e){
				System.out.println("Exception : draw");	
				}
		}
	}
	
	/**
	 * Builds a ruled surface between two edges. It returns false and shows a message dialog if
	 * either edge is null, if their point counts differ, or if both have the same obid. The id is
	 * set even when the call fails. On success there are ni rows, one per edge point, and npts
	 * columns. dist must have at least npts entries.
	 */
	public boolean create_Rulded_Surf(MeshEdge edge1, MeshEdge edge2, int npts, double[] dist, int objID){		
		this.id=objID; 	this.obid=objID;
		this.dist=dist;
		error_Msg = new ErrorMsgDialog();
		boolean ok_undo=true;
		if(edge1==null || edge2==null){
			e_Msg = "Selected edge is not exist";
			error_Msg.creat_error_Msg(e_Msg);
			ok_undo=false;
		}
		else if(edge1.ptarray.length != edge2.ptarray.length){
			System.out.println(edge1.ptarray.length);
			System.out.println(edge2.ptarray.length);
			e_Msg = "two edge's number of point is dismatch.";
			error_Msg.creat_error_Msg(e_Msg);
			ok_undo=false;
		}
		else if(edge1.obid==edge2.obid){
			e_Msg = "Please select two different edges.";
			error_Msg.creat_error_Msg(e_Msg);
			ok_undo=false;
		}
		else{
		try {
				ni=edge1.ptarray.length;
				nj=npts;
				surfArray=new double[ni][nj][3];
				

				ok_undo=true;
			}
			catch (Exception e)	{
			}
			// Each column j is a linear blend of the two edges at the fraction dist[j]. With
			// dist[j]=0.25, edge1 x=0 and edge2 x=4, the point's x is 0.75*0+0.25*4=1.
			for( k=0; k<3; k++)
			    for ( i=0; i<ni; i++) {
		              for ( j=0; j<nj; j++) {
		                 surfArray[i][j][k] = (1.0 - dist[j]) * edge1.ptarray[i][k] + dist[j] * edge2.ptarray[i][k];
		              }
			    }
		}
		return ok_undo;
	}

	/**
	 * Returns the grid array itself, so changes the caller makes show up in later draws.
	 */
	public double[][][] get_surfArray(){
		return this.surfArray;
	}
		
	}
