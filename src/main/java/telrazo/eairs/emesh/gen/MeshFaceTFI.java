/*
 * Builds a structured ni-by-nj grid of 3D points for a face from four boundary edges and draws it
 * with OpenGL. tfi2d checks the edges and has ArcLength fill the weight arrays s and t. cpbnd then
 * copies the edges into the grid's outer rows and columns, and tfi fills the interior from them,
 * so cpbnd must run first. draw then reads the ni, nj, id and surfArray that tfi2d left.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.util.ArcLength;

import javax.media.opengl.GL;

public class MeshFaceTFI extends MeshFace{
	
	ErrorMsgDialog error_Msg;
	String e_Msg = null;
	int type;
	
	
	ArcLength _ArcLength;
	double [][] s, t;
	
	int i, j, ni, nj;
	int id;
	double [][] rj1, rjm, ri1, rim;
	double [][][] surfArray;
	double []wk;

	public MeshFaceTFI(){
		super();
		type = 22;
	}

	public void interpolation2d(){
		
	}
	

	
	
	
	/**
	 * Any failed check only shows a dialog and leaves the grid as it was. ni is the j-direction
	 * edges' point count and nj the i-direction edges', so ri1 and rim run along j and rj1 and rjm
	 * run along i.
	 */
	public void tfi2d(MeshEdge e_ri1, MeshEdge e_rim, MeshEdge e_rj1, MeshEdge e_rjm,int objID){
		error_Msg = new ErrorMsgDialog();
		
		if(e_ri1 == null || e_rim == null){
			e_Msg = "Selected i-direction edge is not exist";
			error_Msg.creat_error_Msg(e_Msg);
		}else if(e_rj1 == null || e_rjm == null){
			e_Msg = "Selected j-direction edge is not exist";
			error_Msg.creat_error_Msg(e_Msg);
		}
		else if(e_ri1.get_npts() != e_rim.get_npts()){
			e_Msg = "i-direction edge's number of point is dismatch.";
			error_Msg.creat_error_Msg(e_Msg);
		}
		else if(e_rj1.get_npts() != e_rjm.get_npts()){
			e_Msg = "j-direction edge's number of point is dismatch.";
			error_Msg.creat_error_Msg(e_Msg);
		}
		
		else {

		try{
			ni = e_rj1.get_npts();
			nj = e_ri1.get_npts();
			id = objID;
			obid = objID;
			surfArray = new double  [ni][nj][3];
			s  = new double [ni][nj];
			t =  new double [ni][nj];
			wk =	new double[nj];
			ri1 =	new double [nj][3];
			rim =	new double [nj][3];
			rj1 =	new double[ni][3];
			rjm =	new double[ni][3];
			// These replace the arrays just allocated with the edges' own ptarray objects, so the
			// boundaries are shared with the edges, not copied.
			ri1 = e_ri1.ptarray;
			rim = e_rim.ptarray;
			rj1 = e_rj1.ptarray;
			rjm = e_rjm.ptarray;
			}catch(Exception e){
				System.out.println("Exception : tfi2d");
			}
		 
 			// An exception during setup only prints a message; the steps below still run.
 			_ArcLength = new ArcLength(); 
			System.out.println("ni:"+ni+" nj:"+nj);
			_ArcLength.calcst(ni,nj,rj1,rjm,ri1,rim,s,t,wk);
			cpbnd(ni,nj,surfArray,ri1,rim,rj1,rjm);
			tfi(ni,nj,surfArray,s,t);	
			
			// The grid is also stored in the parent's surfArray, which this class's own field of
			// that name hides.
			super.surfArray = surfArray;
			 
		}
		
	}
	
	
	
	
	
	// copies the four boundary edges into the surface grid
	public void cpbnd(int ni, int nj,double [][][] surfArray, double [][] ri1, double [][] rim, double [][]rj1, double [][] rjm){
		for( int k = 0; k<3; k++){
			for( int j = 0; j< nj; j++){

				surfArray[0][j][k] = ri1[j][k];
				surfArray[ni-1][j][k] = rim[j][k];
			}
			// Because this loop runs after the i-boundary loop, each corner takes the rj1 or rjm
			// value, e.g. surfArray[0][0] = rj1[0].
			for( int i = 0; i< ni; i++){
				surfArray[i][0][k] = rj1[i][k];
				surfArray[i][nj-1][k] = rjm[i][k];
			}
		}
	}	
	
	
	// transfinite interpolation of the interior points from the boundary
	public void tfi(int ni,int nj,double [][][] surfArray,double[][] s, double [][] t){
		// Only interior indices are written, so the copied boundary stays as it is, and a grid
		// with ni or nj below 3 gets no interior points.
		for( int j = 1; j< nj-1; j++){
			for( int i = 1; i< ni-1; i++){
				for(int k = 0; k<3; k++){	
					
					// Adds the linear blends across i and across j, then subtracts the corner
					// blend that both of them counted. For s = 0.25 and t = 0.5 the edge weights
					// are 0.75, 0.25, 0.5 and 0.5 and the corner weights are -0.375, -0.375,
					// -0.125 and -0.125, summing to 1.
					surfArray[i][j][k] = (1.0-s[i][j])*surfArray[0][j][k] + s[i][j]*surfArray[ni-1][j][k] 
					                           +(1.0-t[i][j])*surfArray[i][0][k] + t[i][j]*surfArray[i][nj-1][k]
					                           -(1.0-s[i][j])*(1.0-t[i][j])*surfArray[0][0][k] - (1.0-s[i][j])*t[i][j]*surfArray[0][nj-1][k]
					                           -s[i][j]*(1.0-t[i][j])*surfArray[ni-1][0][k] - s[i][j]*t[i][j]*surfArray[ni-1][nj-1][k];
			}
		}
	}
			
}

	public void tfi3d(){	
		
	}
	public void spline(){	
		
	}

 
	public void get(){

	}
	public void back(){
		
	}
	public int set(){
		return 1;
	}

	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move = false;
	int mode=0;
	@Override
	public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
		// Nothing is drawn unless Show is set. Mode 0 gives cyan, mode 1 gives white or yellow,
		// and any other mode keeps the current GL colour.
		if(Show){
		this.mode = mode;
		
		
		_drawPoint = drawPoint;
		_drawLine = drawLine;
		_drawLabel = drawLabel;
		_Move = Move;
	 
			try{
		
 		if(!_Move){			
 		    
		if(_drawPoint){
			gl.glPushMatrix();
				if(mode == 0)
				gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1)
				gl.glColor3f(1.0f, 1.0f, 1.0f);
				gl.glBegin(GL.GL_POINTS);
				for( i=0; i< ni; i++)
								for(j=0; j< nj; j++)
										gl.glVertex3d(surfArray[i][j][0],surfArray[i][j][1],surfArray[i][j][2]);
				gl.glEnd();
			gl.glPopMatrix();
			}
			if(_drawLine){
				gl.glPushMatrix();
					if(mode == 0)
					gl.glColor3f(0.0f, 1.0f, 1.0f);
					if(mode == 1)
					gl.glColor3f(1.0f, 1.0f, 0.0f);
					for( i=0; i< ni; i++){  
 									gl.glBegin(GL.GL_LINE_STRIP);
									for(j=0; j< nj; j++)
									gl.glVertex3d(surfArray[i][j][0],surfArray[i][j][1],surfArray[i][j][2]);
 									gl.glEnd();
					}
 					for( j=0; j< nj; j++){  
 									gl.glBegin(GL.GL_LINE_STRIP);
									for(i=0; i< ni; i++)
									gl.glVertex3d(surfArray[i][j][0],surfArray[i][j][1],surfArray[i][j][2]);
									gl.glEnd();
 					}
				gl.glPopMatrix();
			}
			if(_drawLabel){
				gl.glPushMatrix();
					GLUT glut = new GLUT();
					String sID = Integer.toString(id);
					if(mode == 0)
					gl.glColor3f(0.0f, 1.0f, 1.0f);
					if(mode == 1)
					gl.glColor3f(1.0f, 1.0f, 1.0f);
					// The label sits at the last corner and reads S, then the id, then the grid's
					// dimensions, e.g. S3(10X5pts).
					gl.glRasterPos3d(surfArray[ni-1][nj-1][0],surfArray[ni-1][nj-1][1],surfArray[ni-1][nj-1][2]);
					glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12,new StringBuilder("S").append(sID).append("(").append(surfArray.length).append("X").append(surfArray[0].length).append("pts)").toString());
				gl.glPopMatrix();
			}
		}
		   
		
		// In move mode only the four boundary strips are drawn, in dark red, and the method
		// returns.
		if(_Move && _drawLine){ 
			gl.glPushMatrix();
				gl.glColor3f(0.5f, 0.0f, 0.0f);
				gl.glBegin(GL.GL_LINE_STRIP);
		 
				for(j=0; j< nj; j++)
				gl.glVertex3d(surfArray[0][j][0],surfArray[0][j][1],surfArray[0][j][2]);
					
				gl.glEnd();
				
				gl.glBegin(GL.GL_LINE_STRIP);
 
				for(j=0; j< nj; j++)
				gl.glVertex3d(surfArray[ni-1][j][0],surfArray[ni-1][j][1],surfArray[ni-1][j][2]);
				
				gl.glEnd();
				
				gl.glBegin(GL.GL_LINE_STRIP);
				for(i=0; i< ni; i++)
				gl.glVertex3d(surfArray[i][0][0],surfArray[i][0][1],surfArray[i][0][2]);
			 	
					gl.glEnd();
					
					gl.glBegin(GL.GL_LINE_STRIP);
					for(i=0; i< ni; i++)
					gl.glVertex3d(surfArray[i][nj-1][0],surfArray[i][nj-1][1],surfArray[i][nj-1][2]);
				
				gl.glEnd();
					
			gl.glPopMatrix();
   			  return; 
			}
 	 
			}catch(Exception e){
				System.out.println("Exception : draw");
			}
		 
		}	
	}
}
