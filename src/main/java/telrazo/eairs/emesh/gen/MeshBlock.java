/*
 * Builds a structured three-dimensional grid of points by sweeping a face's two-dimensional point
 * grid along one axis, and draws it with OpenGL. Each extrude method reads the face's surface
 * array, sets the grid sizes ni, nj and nk, and fills volumeArray, indexed [i][j][k][coordinate].
 * The flagged draw then reads volumeArray and recomputes those sizes, so an extrude or set_block
 * must run before it. The loop counters i, j and k are fields shared by the extrude and draw
 * loops.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;

public class MeshBlock extends MeshVolume
{
	public double startPt, endPt;
	/**
	 * Surface grid of the face most recently extruded; its index order differs per axis: [k][j]
	 * for X, [k][i] for Y, [i][j] for Z.
	 */
	double[][][] refSurfArray;
	double dist[];

	int i, j, k;
	int npts;
	int id;
	
	MeshFace faceYZ, faceZX, faceXY;
	/**
	 * Read only by the draw(GL) overload, which bounds it by imax, jmax and kmax rather than by
	 * ni, nj and nk.
	 */
	public double[][][][] multiVolumeArray;

	public int imax, jmax, kmax;
	public int ni, nj, nk;

	public MeshBlock()
	{
		super(3);
	}
	/**
	 * Replaces the grid without touching ni, nj or nk; the flagged draw recomputes those from the
	 * array itself.
	 */
	public void set_block(double mdata[][][][])
	{
		volumeArray = mdata;
	}

	public void create_block()
	{
	
	}

	
	public void create_block(int imax, int jmax, int kmax)
	{
		id = 10;
		npts = npts;		
		obid = 10; 
	}

	/**
	 * Allocates a fixed 30x10x30 grid and fills only the k = 0 layer, ignoring tmpSurf; for
	 * example i = 5, j = 3 gives the point (0.05, 0.03, 0).
	 */
	public void tmp_create_surfaceXZ(MeshFace tmpSurf)
	{
		int imax=30;
		int jmax=10;
		int kmax=30;			

		volumeArray = new double[imax][jmax][kmax][3];

		for(int i = 0; i < imax; i++) {
			for(int j = 0; j < jmax; j++) {
				int k = 0; 
					volumeArray[i][j][k][0] = i/100.0;
					volumeArray[i][j][k][1] = j/100.0;
					volumeArray[i][j][k][2] = k/100.0;
			}
		}
		
	}
	
	// Y Direction!!!!
	public void tmp_extrude_y(MeshFace tmpSurf)
	{
		// Writes x and y for every k and leaves z as it was, so volumeArray must already be at
		// least 30x10x30, as tmp_create_surfaceXZ leaves it.
		int imax=30;
		int jmax=10;
		int kmax=30;			

		for(int i = 0; i < imax; i++) {
			for(int j = 0; j < jmax; j++) {
				for(int k = 0; k < kmax; k++) {
					volumeArray[i][j][k][0] = i/100.0;
					volumeArray[i][j][k][1] = j/100.0;
				}
			}
		}
		
	}

	/**
	 * Makes npts copies of the face along x, one per i, with the face's rows mapped to k and its
	 * columns to j; distArray needs at least npts entries.
	 */
	public void extrude_X( MeshFace faceYZ,double distance, int npts, double[] distArray, int objID)
	{
		id = objID;
		this.npts = npts;	
		
		obid = objID; 		
		
		// A null face throws before allocation and leaves volumeArray unchanged; a null distArray
		// throws after allocation and leaves a zero-filled grid. An empty surface array throws an
		// index exception, which this catch does not handle.
		try {
			refSurfArray = faceYZ.get_surfArray();

			ni = npts;
			nk = refSurfArray.length;
			nj = refSurfArray[0].length;

			volumeArray = new double[ni][nj][nk][3];

			for(j = 0; j < nj; j++) {
				for(k = 0; k < nk; k++) {
					for(i = 0; i < ni; i++) {
						// Simplifies to x0 + distArray[i]*distance; for example x0 = 1, distance =
						// 2 and distArray[i] = 0.5 give 0.5*1 + 0.5*3 = 2.
						volumeArray[i][j][k][0] = (1-distArray[i])*refSurfArray[k][j][0] +distArray[i]*(refSurfArray[k][j][0] + distance);
						volumeArray[i][j][k][1] = refSurfArray[k][j][1];
						volumeArray[i][j][k][2] = refSurfArray[k][j][2];
					}
				}
			}			
		}
		catch(NullPointerException e) {
			System.out.println("Exception : extrude_X");
		}
	}

	/**
	 * Sweeps along y instead: nj = npts copies, with face rows mapped to k and columns to i, and
	 * only y shifted by distArray[j]*distance.
	 */
	public void extrude_Y( MeshFace faceZX,double distance, int npts, double[] distArray, int objID)
	{
		id = objID;
		this.npts = npts;	
		
		obid = objID; 		
	
		try {

			refSurfArray = faceZX.get_surfArray();

			nk = refSurfArray.length;
			ni = refSurfArray[0].length;
			nj = npts;

			volumeArray = new double[ni][nj][nk][3];
	
			for(i = 0; i < ni; i++) {
				for(k = 0; k < nk; k++) {
					for(j = 0; j < nj; j++) {
						volumeArray[i][j][k][0] = refSurfArray[k][i][0];
						volumeArray[i][j][k][1] = (1-distArray[j])*refSurfArray[k][i][1] +distArray[j]*(refSurfArray[k][i][1] + distance);
						volumeArray[i][j][k][2] = refSurfArray[k][i][2];
					}
				}
			}
		}
		catch(NullPointerException e) {
			System.out.println("Exception : extrude_X");
		}	
	}

	/**
	 * Sweeps along z: face rows map to i and columns to j, nk = npts copies, and only z is shifted
	 * by distArray[k]*distance.
	 */
	public void extrude_Z( MeshFace faceXY,double distance, int npts, double[] distArray, int objID)
	{
		id = objID;
		this.npts = npts;	
		
		obid = objID; 		
	
		try {

			refSurfArray = faceXY.get_surfArray();

			ni = refSurfArray.length;
			nj = refSurfArray[0].length;
			nk = npts;

			volumeArray = new double[ni][nj][nk][3];
	
			for(i = 0; i < ni; i++) {
				for(j = 0; j < nj; j++) {
					for(k = 0; k < nk; k++) {
						volumeArray[i][j][k][0] = refSurfArray[i][j][0];
						volumeArray[i][j][k][1] = refSurfArray[i][j][1];
						volumeArray[i][j][k][2] = (1-distArray[k])*refSurfArray[i][j][2] +distArray[k]*(refSurfArray[i][j][2] + distance);
					}
				}
			}
		}
		catch(NullPointerException e) {
			System.out.println("Exception : extrude_X");
		}
	}

	public void setarray(int inimax, int injmax, int inkmax)
	{
		
	}

	
	// gl 을 위한 작업.
	@Override
	public void draw(GL gl)
	{
		// Plots every point in red at one thousandth of its coordinates, so a stored 2500 is drawn
		// at 2.5.
		gl.glPushMatrix();
		gl.glPointSize(2.0f);

		gl.glColor3f(1.0f,0.0f, 0.0f);

		gl.glBegin(GL.GL_POINTS);
			for(int i = 0; i < imax; i++)
			{
				for(int j = 0; j < jmax; j++)
				{
					for(int k = 0; k < kmax; k++)
					{
					gl.glVertex3d(multiVolumeArray[i][j][k][0]/1000.,
								  multiVolumeArray[i][j][k][1]/1000., 								  
								  multiVolumeArray[i][j][k][2]/1000.);
					}
				}
			}
		gl.glEnd();
	

		gl.glPopMatrix();

	}

	/**
	 * Hold the flags from the most recent call to the flagged draw.
	 */
	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move =false;
	int mode =0;

	@Override
	public void draw(GL gl,  boolean drawPoint, boolean drawLine, boolean drawLabel, int mode,  boolean Move) 
	{
		// These sizes are read before the Show check and outside the try, so a null volumeArray,
		// or one with no elements along i or j, throws to the caller.
		ni = volumeArray.length;
		nj = volumeArray[0].length;
		nk = volumeArray[0][0].length;
		
		if (Show == false) return;	

		this.mode = mode;
		_drawPoint = drawPoint;
		_drawLine = drawLine;
		_drawLabel = drawLabel;
		_Move = Move;


	try{
		if (_Move == false) 
		{

			if (_drawPoint) {				
				gl.glPushMatrix();
				// Mode 0 is cyan and mode 1 is white; any other mode keeps the current GL color.
				if(mode == 0) gl.glColor3f(0.0f, 1.0f, 1.0f);   // Variable
				if(mode == 1) gl.glColor3f(1.0f, 1.0f, 1.0f);   // Fix

				gl.glBegin(GL.GL_POINTS);
					for(k = 0; k < nk; k++) {
						for(j = 0; j < nj; j++) {
							for(i = 0; i < ni; i++) {
								gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
							}
						}
					}
				gl.glEnd();
				gl.glPopMatrix();
			}
			if(_drawLine) {
				gl.glPushMatrix();
				if(mode == 0) gl.glColor3f(0.0f, 1.0f, 1.0f); //Cyan
				if(mode == 1) gl.glColor3f(1.0f, 1.0f, 0.0f); // Yellow

				// The three loop groups draw grid lines along i, then j, then k. A 3x2x2 grid
				// gives 4, 6 and 6 strips.
				for(k = 0; k < nk; k++) {
					for(j = 0; j < nj; j++) {
						gl.glBegin(GL.GL_LINE_STRIP);
						for(i = 0; i < ni; i++) {
							gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);								
						}
						gl.glEnd();
					}
				}
	
				for(k = 0; k < nk; k++) {
					for(i = 0; i < ni; i++) {
						gl.glBegin(GL.GL_LINE_STRIP);
						for(j = 0; j < nj; j++) {
							gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);								
						}
						gl.glEnd();
					}
				}

				for(i = 0; i < ni; i++) {
					for(j = 0; j < nj; j++) {
						gl.glBegin(GL.GL_LINE_STRIP);
						for(k = 0; k < nk; k++) {
							gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);								
						}
						gl.glEnd();
					}
				}

				gl.glPopMatrix();					
			}
			if(_drawLabel) {
				gl.glPushMatrix();
				GLUT glut=new GLUT();
				String bID = Integer.toString(id);
			
				if(mode == 0) gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1) gl.glColor3f(1.0f, 1.0f, 1.0f);

				// Places the label "B" plus id at grid corner [0][0][0].
				gl.glRasterPos3d( volumeArray[0][0][0][0], volumeArray[0][0][0][1], volumeArray[0][0][0][2]);
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12,"B"+bID);
				gl.glPopMatrix();
			}
		}
		// Draws the bounding box's twelve edges in dark red: the four k = 0 edges only when
		// _drawLine is set, then the four k = nk-1 edges and the four edges running along k.
		if(_Move == true) 
		{
			gl.glPushMatrix();
			gl.glColor3f(0.5f,0.0f,0.0f); //Dark Red
			if(_drawLine) {	

				gl.glBegin(GL.GL_LINE_STRIP);
					for (i=0; i < ni; i++) 
						gl.glVertex3d(volumeArray[i][0][0][0], volumeArray[i][0][0][1],volumeArray[i][0][0][2]);	
				gl.glEnd();	
				gl.glBegin(GL.GL_LINE_STRIP);
					for (i=0; i < ni; i++) 
						gl.glVertex3d(volumeArray[i][nj-1][0][0], volumeArray[i][nj-1][0][1],volumeArray[i][nj-1][0][2]);	
				gl.glEnd();	
				gl.glBegin(GL.GL_LINE_STRIP);
					for (j=0; j < nj; j++) 
						gl.glVertex3d(volumeArray[0][j][0][0], volumeArray[0][j][0][1],volumeArray[0][j][0][2]);	
				gl.glEnd();	
				gl.glBegin(GL.GL_LINE_STRIP);
					for (j=0; j < nj; j++) 
						gl.glVertex3d(volumeArray[ni-1][j][0][0], volumeArray[ni-1][j][0][1],volumeArray[ni-1][j][0][2]);	
				gl.glEnd();	
			}// if _drawLine	
			gl.glBegin(GL.GL_LINE_STRIP);
				for (i=0; i < ni; i++) 
					gl.glVertex3d(volumeArray[i][0][nk-1][0], volumeArray[i][0][nk-1][1],volumeArray[i][0][nk-1][2]);	
			gl.glEnd();	
			gl.glBegin(GL.GL_LINE_STRIP);
				for (i=0; i < ni; i++) 
					gl.glVertex3d(volumeArray[i][nj-1][nk-1][0], volumeArray[i][nj-1][nk-1][1],volumeArray[i][nj-1][nk-1][2]);	
			gl.glEnd();	
			gl.glBegin(GL.GL_LINE_STRIP);
				for (j=0; j < nj; j++) 
					gl.glVertex3d(volumeArray[0][j][nk-1][0], volumeArray[0][j][nk-1][1],volumeArray[0][j][nk-1][2]);	
			gl.glEnd();	
			gl.glBegin(GL.GL_LINE_STRIP);
				for (j=0; j < nj; j++) 
					gl.glVertex3d(volumeArray[ni-1][j][nk-1][0], volumeArray[ni-1][j][nk-1][1],volumeArray[ni-1][j][nk-1][2]);	
			gl.glEnd();	
			gl.glBegin(GL.GL_LINE_STRIP);
				for (k=0; k < nk; k++) 
					gl.glVertex3d(volumeArray[0][0][k][0], volumeArray[0][0][k][1],volumeArray[0][0][k][2]);	
			gl.glEnd();	
			gl.glBegin(GL.GL_LINE_STRIP);
				for (k=0; k < nk; k++) 
					gl.glVertex3d(volumeArray[ni-1][0][k][0], volumeArray[ni-1][0][k][1],volumeArray[ni-1][0][k][2]);	
			gl.glEnd();	
			gl.glBegin(GL.GL_LINE_STRIP);
				for (k=0; k < nk; k++) 
					gl.glVertex3d(volumeArray[ni-1][nj-1][k][0], volumeArray[ni-1][nj-1][k][1],volumeArray[ni-1][nj-1][k][2]);	
			gl.glEnd();	
			gl.glBegin(GL.GL_LINE_STRIP);
				for (k=0; k < nk; k++) 
					gl.glVertex3d(volumeArray[0][nj-1][k][0], volumeArray[0][nj-1][k][1],volumeArray[0][nj-1][k][2]);	
			gl.glEnd();	

			gl.glPopMatrix();
		}// if is "Move" mode
	} catch (Exception e) {
		System.out.println("Exception : draw");
	}

	}

	@Override
	public void drawLine(GL gl)
	{
				
	}

	@Override
	public int get_id()
	{
		// obid is set to objID by each extrude, and to 10 by create_block(int, int, int).
		return obid;
	}

}
