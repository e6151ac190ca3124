/*
 * Sweeps a point, edge or face around an axis and draws the swept result. revolObj copies the
 * source into a grid ri[ni][nj], turns the two reference points into a unit axis, spreads npts
 * angles between zero and the given angle, and lets Rotation fill rot_result[ni][nj][npts]. draw
 * then reads rot_result, ni, nj and npts from these fields, so revolObj must run before draw.
 */
package telrazo.eairs.emesh.util;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshCurve;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshLine;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.emesh.gen.MeshPoint;
import telrazo.eairs.emesh.gen.MeshVolume;

import javax.media.opengl.GL;

/**
* This class contains the volume created by revolving a point,
* edge or face around an axis. <P> 
*
*/
public class Revolution extends MeshVolume {
	
	public Revolution(){

	}

	// definition of variables	
	int ni, nj, nk, id, i, j, k;
	int npts;
	int objType ;
	/**
	 * The source grid holds one point for a point, ni by 1 points for an edge and ni by nj for a
	 * face.
	 */
	double [][][] ri; 
	double [][][] wk;	
	/**
	 * Indexed by source row, source column and angle step, then by x, y and z; revolObj returns
	 * this same array.
	 */
	double[][][][] rot_result;	
	double[] vn, p1, p2, dist, ang, distArray;
	double vlen, theta1, theta2;

	Rotation rotFunc;

	MeshPoint mpoint;
	MeshLine mline;
	MeshEdge medge;
	MeshCurve mcurve;
	MeshFace mface;
	Conic mconic;

	String label;

	ErrorMsgDialog error_Msg;
	String e_Msg = null;

	
	
	/**
	 * Cast MeshObject to correct object and create revolved object.
	 */	
	public double[][][][] revolObj(MeshObject tmp_mobject4revolve, int objType, double[] refP1, double[] refP2, double rotAng, int npts, double[] dist, int objID){ 
		
		error_Msg = new ErrorMsgDialog();
		
		id = objID; 
		this.npts = npts; 
		this.dist = dist;
		p1 = refP1;
		p2 = refP2;
		this.objType = objType;
		obid = objID;
		
		
		// A null source returns null after the arguments are stored, leaving ri and rot_result
		// from any earlier call.
		if( tmp_mobject4revolve == null ) return null;

		try{

			// Each case sets the label prefix drawn with the ID: L for a point, S for an edge, B
			// for a face. An objType other than 0, 1 or 2, or a failed cast, leaves ni, nj, ri and
			// label as they were before.
			switch (objType) { // casting
			
			// rotating 0-dimensional point-type data MeshPoint and creating a volume surface.
			case 0: 
				mpoint = (MeshPoint)tmp_mobject4revolve; 
				ni = 1; nj = 1;
				ri = new double [ni][nj][3];			
				ri[ni-1][nj-1][0] = mpoint.get_x(); 
				ri[ni-1][nj-1][1] = mpoint.get_y();
				ri[ni-1][nj-1][2] = mpoint.get_z();
				label = "L";	
				break;
								
			// rotating 1-dimensional edge-type data.
			case 1: // EDGE
				medge = (MeshEdge)tmp_mobject4revolve;
				// The row count comes from ptarray while the coordinates come from get_array(), so
				// that array needs at least ni rows.
				ni = medge.ptarray.length; nj = 1;
				ri = new double [ni][nj][3];
				double[][] medge_tmp = medge.get_array();
				for( i = 0; i < ni; i++ ){					
					ri[i][0][0] = (double)medge_tmp[i][0];
					ri[i][0][1]= (double)medge_tmp[i][1];
					ri[i][0][2] = (double)medge_tmp[i][2];						
				}				
				
				label = "S";				
				break;
				
			// rotating 2-dimensional face-type data.
			case 2: // FACE
				mface = (MeshFace)tmp_mobject4revolve; 
				ni = mface.surfArray.length;
				// nj is taken from the first row, so every row of surfArray is read as having that
				// many columns.
				nj = mface.surfArray[0].length;
				ri = new double [ni][nj][3];
				double[][][] mface_tmp = mface.get_surfArray();
				for( i = 0; i < ni; i++ ){
					for( j = 0; j < nj; j++ ){					
						ri[i][j][0] = (double)mface_tmp[i][j][0];
						ri[i][j][1]= (double)mface_tmp[i][j][1];
						ri[i][j][2] = (double)mface_tmp[i][j][2];
					}
				}	
				label = "B";
				break;

			}
		}catch(NullPointerException e){
			
			System.out.println("Exception : revolObj");
			
		} catch (ClassCastException e){ 
			
			System.out.println("Class Exception : revolObj"); 
			
		}
		
		wk = new double [ni][nj][3];

		// setting the unit vector of the axis of revolution(rotation) ex. x-axis, y-axis,..
		vn = new double[3];		
		vn[0] = p2[0] - p1[0]; 
		vn[1] = p2[1] - p1[1]; 
		vn[2] = p2[2] - p1[2];
		
		// Dividing by the length makes vn a unit vector for Rotation; if refP1 and refP2 coincide,
		// vlen is zero and every component becomes NaN.
		vlen = Math.sqrt( vn[0]*vn[0] + vn[1]*vn[1] + vn[2]*vn[2] );
		vn[0] /= vlen; vn[1] /= vlen; vn[2] /= vlen;	

		// setting the rotation angle.
		ang = new double[2];

		ang[0] = 0.0; 
		ang[1] = rotAng;
		// rotAng is in degrees; theta1 is always 0 and theta2 is rotAng converted to radians.
		theta1 = Math.toRadians(ang[0]); theta2 = Math.toRadians(ang[1]);
		rot_result = new double [ni][nj][npts][3];
		// setting the rotation angles.
		distArray = new double[npts];
		// Each dist entry is a fraction of the full angle, and dist needs at least npts entries.
		// With rotAng 90, npts 3 and dist {0, 0.5, 1}, distArray becomes {0, π/4, π/2}.
		for(i=0; i<npts; i++)
			distArray[i] = (1.0-dist[i])*theta1 + dist[i]*theta2;
			
		// rotating the object.
		rotFunc = new Rotation();
		
		// rotation fills rot_result in place, so the returned array is the one draw uses later.
		rotFunc.rotation(ri, rot_result, ni, nj, npts, vn, distArray);
		return rot_result;
	}	


	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move = false;
	int mode = 0; // 0: NORMAL, 1: HILOGHT, 2:SELECT 

	public void draw( GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move ){
		if (Show) {
			nk = npts;
			this.mode = mode;

			_drawPoint = drawPoint;
			_drawLine = drawLine;
			_drawLabel = drawLabel;	
			_Move = Move;
			// Without Move, the full grid is drawn: every vertex as a point, then line strips
			// along i, along j and along the sweep direction k for each fixed pair of the other
			// two indices. Mode 0 uses cyan and mode 1 white or yellow.
			if( ! _Move ){
			
				// Drawing Point
				if( _drawPoint ) {	
					gl.glPushMatrix();
					if( mode == 0 )
						gl.glColor3f(0.0f,1.0f,1.0f);
					if( mode == 1 )
						gl.glColor3f(1.0f, 1.0f, 1.0f);
				
					gl.glBegin(GL.GL_POINTS);
					for( k = 0; k < nk; k++ ){
						for( j = 0; j < nj; j++ ){
							for( i = 0; i < ni; i++ ){
								gl.glVertex3d(rot_result[i][j][k][0],rot_result[i][j][k][1],rot_result[i][j][k][2]);
								
							}
						}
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
					
					for( k = 0; k < nk; k++ ){
						for( j = 0; j < nj; j++ ){
							gl.glBegin(GL.GL_LINE_STRIP);
							for( i = 0; i < ni; i++ ){							
								gl.glVertex3d(rot_result[i][j][k][0],rot_result[i][j][k][1],rot_result[i][j][k][2]);
																	
							}
							gl.glEnd();
						}
					}
					for( k = 0; k < nk; k++ ){
						for( i = 0; i < ni; i++ ){
							gl.glBegin(GL.GL_LINE_STRIP);
							for( j = 0; j < nj; j++ ){
								gl.glVertex3d(rot_result[i][j][k][0],rot_result[i][j][k][1],rot_result[i][j][k][2]);
							}
							gl.glEnd();
						}
					}
					for( i = 0; i < ni; i++ ){
						for( j = 0; j < nj; j++ ){
							gl.glBegin(GL.GL_LINE_STRIP);
							for( k = 0; k < nk; k++ ){
								gl.glVertex3d(rot_result[i][j][k][0],rot_result[i][j][k][1],rot_result[i][j][k][2]);
							}
							gl.glEnd();
						}
					}
					gl.glPopMatrix();
				}
			
				// Drawing Label
				if( _drawLabel ) {	
					gl.glPushMatrix();
					GLUT glut = new GLUT();
					String sID = Integer.toString(id);
				
					if( mode == 0 )
						gl.glColor3f(0.0f,1.0f,1.0f);
					if( mode == 1 )
						gl.glColor3f(1.0f, 1.0f, 1.0f);

					// Draw a label to display type & ID.
					gl.glRasterPos3d(rot_result[0][0][0][0],rot_result[0][0][0][1],rot_result[0][0][0][2]);
						glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, label + sID);
					gl.glPopMatrix();
				}
			
			}
				// In Move mode only an outline is drawn: the four border strips of the grid at the
				// first angle, in dark red and only when drawLine is set, then the same four
				// borders at the last angle and four strips along the sweep through the grid
				// corners, in whatever color is current.
				if( _Move ){	
					gl.glPushMatrix();
					if( _drawLine ) {	
						// Wire Line
						gl.glColor3f(0.5f,0.0f,0.0f);						
						gl.glBegin(GL.GL_LINE_STRIP);		
						
						for( i = 0; i < ni; i++ ){						
							gl.glVertex3d(rot_result[i][0][0][0],rot_result[i][0][0][1],rot_result[i][0][0][2]);							
						}					
						gl.glEnd();

						gl.glBegin(GL.GL_LINE_STRIP);		
						
						for( i = 0; i < ni; i++ ){						
							gl.glVertex3d(rot_result[i][nj-1][0][0],rot_result[i][nj-1][0][1],rot_result[i][nj-1][0][2]);							
						}					
						gl.glEnd();

						gl.glBegin(GL.GL_LINE_STRIP);	
						
						for( j = 0; j < nj; j++ ){						
							gl.glVertex3d(rot_result[0][j][0][0],rot_result[0][j][0][1],rot_result[0][j][0][2]);							
						}					
						gl.glEnd();

						gl.glBegin(GL.GL_LINE_STRIP);		
						
						for( j = 0; j < nj; j++ ){						
							gl.glVertex3d(rot_result[ni-1][j][0][0],rot_result[ni-1][j][0][1],rot_result[ni-1][j][0][2]);							
						}					
						gl.glEnd();
						
					}	
									
					gl.glBegin(GL.GL_LINE_STRIP);	
								
					for( i = 0; i < ni; i++ ){								
						gl.glVertex3d(rot_result[i][0][nk-1][0],rot_result[i][0][nk-1][1],rot_result[i][0][nk-1][2]);						
					}							
					gl.glEnd();

					gl.glBegin(GL.GL_LINE_STRIP);		
						
					for( i = 0; i < ni; i++ ){						
						gl.glVertex3d(rot_result[i][nj-1][nk-1][0],rot_result[i][nj-1][nk-1][1],rot_result[i][nj-1][nk-1][2]);							
					}					
					gl.glEnd();

					gl.glBegin(GL.GL_LINE_STRIP);	
						
					for( j = 0; j < nj; j++ ){						
						gl.glVertex3d(rot_result[0][j][nk-1][0],rot_result[0][j][nk-1][1],rot_result[0][j][nk-1][2]);							
					}					
					gl.glEnd();

					gl.glBegin(GL.GL_LINE_STRIP);		
						
					for( j = 0; j < nj; j++ ){						
						gl.glVertex3d(rot_result[ni-1][j][nk-1][0],rot_result[ni-1][j][nk-1][1],rot_result[ni-1][j][nk-1][2]);							
					}					
					gl.glEnd();

					// Wire line
					gl.glBegin(GL.GL_LINE_STRIP);		
					 
					for( k = 0; k < nk; k++ ){						
						gl.glVertex3d(rot_result[0][0][k][0],rot_result[0][0][k][1],rot_result[0][0][k][2]);							
					}					
					gl.glEnd();
					// Wire Line
					gl.glBegin(GL.GL_LINE_STRIP);		
					 
					for( k = 0; k < nk; k++ ){						
						gl.glVertex3d(rot_result[ni-1][0][k][0],rot_result[ni-1][0][k][1],rot_result[ni-1][0][k][2]);							
					}					
					gl.glEnd();
					// Wire Line
					gl.glBegin(GL.GL_LINE_STRIP);		
					 
					for( k = 0; k < nk; k++ ){						
						gl.glVertex3d(rot_result[ni-1][nj-1][k][0],rot_result[ni-1][nj-1][k][1],rot_result[ni-1][nj-1][k][2]);							
					}					
					gl.glEnd();
					// Wire Line
					gl.glBegin(GL.GL_LINE_STRIP);		
					 
					for( k = 0; k < nk; k++ ){						
						gl.glVertex3d(rot_result[0][nj-1][k][0],rot_result[0][nj-1][k][1],rot_result[0][nj-1][k][2]);							
					}					
					gl.glEnd();
					
					gl.glPopMatrix();
				}		
		}
	}		
	
}
