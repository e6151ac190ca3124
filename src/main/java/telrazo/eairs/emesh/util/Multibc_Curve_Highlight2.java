/*
 * Extracts one boundary row or column of a face's surfArray grid into the inherited ptarray, then
 * keeps only the index range of one of its segments for drawing. cut_curve must run before draw:
 * it sets ptarray, ni, startP and endP, which draw reads to emit the points from startP up to but
 * not including endP, first as single points and then as a line strip. Until cut_curve runs,
 * startP and endP are both -1, so the drawing loops emit no vertices.
 */
package telrazo.eairs.emesh.util;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;

import javax.media.opengl.GL;

/**
* This class contains control data for composite 
* curve exteriors. <P> 
*
*/
public class Multibc_Curve_Highlight2 extends MeshEdge {

 

	public Multibc_Curve_Highlight2() {
		
	}


	MeshFace mface;
	int ni, nj, nk, i, j, k, m;
	/**
	 * The caller's array replaces this field on each cut_curve call; only entries nth and nth+1
	 * are read.
	 */
	int [] point = new int [10];
	int nth = -1;
	int numBCs = -1;
	int startP = -1;
	int endP = -1;
	ErrorMsgDialog error_Msg = new ErrorMsgDialog();
	String e_Msg = null;


	/**
	 * This method takes one boundary curve of a face and selects the
	 * nth of its segments, split at the indices in point.
	 */
	public void cut_curve(MeshObject mobj, int face, int [] point, int nth, int numBCs) {
		
		this.point = point;
		this.nth = nth;
		this.numBCs = numBCs;

		try{				
			mface = (MeshFace)mobj;				
		} catch (ClassCastException e){ 
			System.out.println("ClassCastException : cut_curve"); 
		}		
		
		// Faces 1 and 2 take the first and last row, surfArray[0] and surfArray[m-1]; faces 3 and
		// 4 take the first and last column, index 0 and m-1 of every row. Any other face value
		// copies nothing and leaves ptarray and ni from the previous call.
		switch (face) {
		case 1: // FACE 1
			try{		
				m =mface.surfArray.length;									
				ni =mface.surfArray[0].length;
				ptarray = new double [ni][3];
			}catch(Exception e){ System.out.println("Exception : cut_face"); }
			for( k = 0; k < 3; k++ ){		
				for( i = 0; i < ni; i++ ){		
					ptarray[i][k] = mface.surfArray[0][i][k];						
				}
			}

			break;

		case 2: // FACE 2
			try{		
				m =mface.surfArray.length;									
				ni =mface.surfArray[0].length;
				ptarray = new double [ni][3];
			}catch(Exception e){ System.out.println("Exception : cut_face"); }
			for( k = 0; k < 3; k++ ){		
				for( i = 0; i < ni; i++ ){		
					ptarray[i][k] = mface.surfArray[m-1][i][k];						
				}
			}
			
			break;
		case 3: // FACE 3
			try{		
				ni =mface.surfArray.length;									
				m =mface.surfArray[0].length;
				ptarray = new double [ni][3];
			}catch(Exception e){ System.out.println("Exception : cut_face"); }
			for( k = 0; k < 3; k++ ){		
				for( i = 0; i < ni; i++ ){		
					ptarray[i][k] = mface.surfArray[i][0][k];						
				}
			}

			break;
			
		case 4: // FACE 4	
			try{		
				ni =mface.surfArray.length;									
				m =mface.surfArray[0].length;
				ptarray = new double [ni][3];
			}catch(Exception e){ System.out.println("Exception : cut_face"); }
			for( k = 0; k < 3; k++ ){		
				for( i = 0; i < ni; i++ ){		
					ptarray[i][k] = mface.surfArray[i][m-1][k];						
				}
			}
	
			break;
		}
				
		// Consecutive segments share one point, because startP is point[nth]-1 while the previous
		// segment ends before point[nth]. With ni = 20, numBCs = 3, point[1] = 7 and point[2] =
		// 14, the ranges are 0 to 7, 6 to 14 and 13 to 20, end exclusive; point[0] is never read.
		if(nth == 0){
			startP = 0;
		}else{
			startP = point[nth]-1;
		}
		if(nth == numBCs-1){
			endP = ni;
		}else{
			endP = point[nth+1];			
		}
	}

	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move = false;
	int mode = 0; //0: NORMAL, 1: HILOGHT, 2:SELECT 

	public void draw( GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move ){
		// When Show is set, points and the line strip are drawn whatever drawPoint and drawLine
		// say. Mode 0 uses cyan, mode 1 white points and yellow lines, and other modes keep the
		// current GL color.
		if (Show) {
			this.mode = mode;
			_drawPoint = true;
			_drawLine = true;
			_drawLabel = drawLabel;		
			try{
				// Drawing Point		
				if( _drawPoint ) {
					gl.glPushMatrix();
					gl.glBegin(GL.GL_POINTS);
					if( mode == 0 )
						gl.glColor3f(0.0f,1.0f,1.0f);
					if( mode == 1 )
						gl.glColor3f(1.0f, 1.0f, 1.0f);
					
					for( i = startP; i < endP; i++ ){
					
						gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);							
					}
					
					gl.glEnd();
					gl.glPopMatrix();					
				}			
			
				// Drawing Line
				if( _drawLine ) {
					gl.glPushMatrix();
					if( mode == 0 )
						gl.glColor3f(0.0f,1.0f,1.0f);
					if( mode == 1 )
						gl.glColor3f(1.0f,1.0f,0.0f);
					
					gl.glBegin(GL.GL_LINE_STRIP);
					for( i = startP; i < endP; i++ ){
					
						gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);							
					}
					
					gl.glEnd();
					gl.glPopMatrix();					
				}
			
			}catch( Exception e ){
				
				System.out.println("Exception : draw");
			}
			
		}
	}
}
