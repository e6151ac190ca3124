/*
 * Takes an edge, face or volume (objType 1, 2 or 3) and copies its points into the grid ri, whose
 * size is recorded in ni, nj and nk. It then writes rotated, scaled and shifted points into the
 * inherited volumeArray, which draw renders. rescale and draw read ri, ni, nj, nk, label and id as
 * the last transformation call left them, so transformation has to run first. The loop counters
 * are fields shared by every method, so calls on one instance must not overlap.
 */
package telrazo.eairs.emesh.util;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshCircle;
import telrazo.eairs.emesh.gen.MeshCurve;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.emesh.gen.MeshVolume;

import javax.media.opengl.GL;

// this class transform position of the volume and surface points
public class Transform extends MeshVolume {

	MeshEdge medge;
	MeshEdge medge1;
	MeshFace mface;
	MeshFace mface1;
	MeshCurve mcurve;
	MeshVolume mvolume;
	MeshVolume mvolume1;
	/**
	 * New object built and returned by rescale.
	 */
	MeshObject transObject1;
	/**
	 * Prefix that draw writes before id: E for an edge, S for a face, B for a volume.
	 */
	String label;
	MeshCircle mcircle;
	ErrorMsgDialog error_Msg;
	String e_Msg = null;
	/**
	 * ni, nj and nk hold the grid shape of the last transformed object. i, j, k and kk are
	 * overwritten by every loop in every method.
	 */
	int i, j, k, kk, id, ni, nj, nk;
	/**
	 * Copy of the last transformed object's points, indexed [i][j][k][xyz]. An edge fills only i,
	 * a face fills i and j.
	 */
	double[][][][] ri;
	
	// rescale the selected edge, face or volume into a new object
	public MeshObject rescale(MeshObject transObject, int objType, double[] scl, int objID) {
		
		error_Msg = new ErrorMsgDialog();
		// A null object shows a dialog message and returns null without building a new object.
		if(transObject == null )
		{
		e_Msg = "Selected object is not exist";
		error_Msg.creat_error_Msg(e_Msg);
		return null;
		}
		
		// The casts throw ClassCastException if the object has another type. An objType outside 1
		// to 3 returns whatever transObject1 the previous call left.
		switch (objType) {
		case 1:
			medge = (MeshEdge) transObject;
			mcurve = new MeshCurve();
			mcurve.new_rescale_edge(medge.ptarray,scl,objID);
			label = "E";
			transObject1 = mcurve;
			break;

		case 2:
			mface = (MeshFace) transObject;
			mface1 = new MeshFace();
			mface1.new_rescale_face(mface.surfArray,scl,objID);
			label = "S";
			transObject1 = mface1;
			break;

		case 3:
			mvolume = (MeshVolume) transObject;
			mvolume1 = new MeshVolume();
			mvolume1.new_rescale_volume(mvolume.volumeArray,scl,objID);
			label = "B";
			transObject1 = mvolume1;
			break;
		}
		// scale the points kept from the last transformation
		volumeArray = new double[ni][nj][nk][3];
		// This step fills this instance's volumeArray, not the returned object. Example: scl
		// {2,1,1} turns the stored point (1,3,5) into (2,3,5).
		for (i = 0; i < ni; i++)
			for (j = 0; j < nj; j++)
				for (k = 0; k < nk; k++) {
					volumeArray[i][j][k][0] = scl[0] * ri[i][j][k][0];
					volumeArray[i][j][k][1] = scl[1] * ri[i][j][k][1];
					volumeArray[i][j][k][2] = scl[2] * ri[i][j][k][2];
				}

		return transObject1;
	}

	// it doesn't preform functions
	public void newObj(double[][] ptarray, int objID) {

	}

	// copies r into rr with the first two indices swapped
	public void switchf(double r[][][], double rr[][][], int ni, int nj) {
		// Example: r of shape [ni][nj][3] lands in rr[j][i]. rr must be at least [nj][ni][3], and
		// only the first three components of each point are copied.
		for (i = 0; i < ni; i++) {
			for (j = 0; j < nj; j++) {
				rr[j][i][0] = r[i][j][0];
				rr[j][i][1] = r[i][j][1];
				rr[j][i][2] = r[i][j][2];
			}
		}
	}
	
	// rotates, scales and translates the points of the given object
	public double[][][][] transformation(MeshObject transObject, int objType, double[] transSP, double[] transEP,
			double[] transRA, double[] transSF, int objID) {
		// id becomes the number printed after the label in draw.
		id =  objID;
		obid = objID;
		error_Msg = new ErrorMsgDialog();
		if(transObject == null )
		{
		  return null;
		}
		// A null or wrongly typed object prints a message and returns null. An objType outside
		// 1 to 3 runs the code after the try on whatever ri, ni, nj and nk the previous call left.
		try
		{
			switch (objType) {
			case 1:
				medge = (MeshEdge) transObject;
				
				double[][] medge_tmp=medge.ptarray;
				// An edge becomes an ni by 1 by 1 grid, so the j and k loops later run once.
				ni=medge_tmp.length;
				nj=1;
				nk=1;
				
				ri = new double[ni][nj][nk][3];
				for (i = 0; i < ni; i++) {

					ri[i][0][0][0] = medge_tmp[i][0];
					ri[i][0][0][1] = medge_tmp[i][1];
					ri[i][0][0][2] = medge_tmp[i][2];
				}
				
				label = "E";
				break;

			case 2:
				mface = (MeshFace) transObject;
				
				double[][][] mface_tmp=mface.get_surfArray();
				ni=mface_tmp.length;
				// nj comes from row 0, so every row must be at least that long.
				nj=mface_tmp[0].length;
				nk=1;
				
				ri = new double[ni][nj][nk][3];
				for (i = 0; i < ni; i++)
					for (j = 0; j < nj; j++) {
						ri[i][j][0][0] = mface_tmp[i][j][0];
						ri[i][j][0][1] = mface_tmp[i][j][1];
						ri[i][j][0][2] = mface_tmp[i][j][2];
					}
				
				label = "S";
				break;

			case 3:
				mvolume = (MeshVolume) transObject;
				
				double[][][][] mvolume_tmp=mvolume.get_volumeArray();
				ni=mvolume_tmp.length;
				nj=mvolume_tmp[0].length;
				nk=mvolume_tmp[0][0].length;
				
				ri = new double[ni][nj][nk][3];
				for (i = 0; i < ni; i++)
					for (j = 0; j < nj; j++)
						for (k = 0; k < nk; k++) {
							ri[i][j][k][0] = mvolume_tmp[i][j][k][0];
							ri[i][j][k][1] = mvolume_tmp[i][j][k][1];
							ri[i][j][k][2] = mvolume_tmp[i][j][k][2];
						}
				label = "B";
				break;
				
			}
		}
		catch(NullPointerException e)
		{System.out.println("NullPointerException : transformation"); return null;}
		catch(ClassCastException e)
		{System.out.println("ClassCastException : transformation"); return null;}

		// rotation matrix from the three angles in degrees
		double[][] a = new double[3][3];
		double phi, theta, psi;
		phi = Math.toRadians(transRA[0]);
		theta = Math.toRadians(transRA[1]);
		psi = Math.toRadians(transRA[2]);
		// With all three angles at 0, a reduces to the identity, so only the scaling and the shift
		// apply.
		a[0][0] = Math.cos(psi) * Math.cos(phi) - Math.sin(theta) * Math.sin(phi) * Math.sin(psi);
		a[0][1] = -Math.cos(theta) * Math.sin(phi);
		a[0][2] = Math.sin(theta) * Math.sin(phi) * Math.cos(psi) + Math.cos(phi) * Math.sin(psi);
		a[1][0] = Math.cos(psi) * Math.sin(phi) + Math.sin(theta) * Math.cos(phi) * Math.sin(psi);
		a[1][1] = Math.cos(theta) * Math.cos(phi);
		a[1][2] = -Math.sin(theta) * Math.cos(phi) * Math.cos(psi) + Math.sin(phi) * Math.sin(psi);
		a[2][0] = -Math.cos(theta) * Math.sin(psi);
		a[2][1] = Math.sin(theta);
		a[2][2] = Math.cos(theta) * Math.cos(psi);

		// draw reads this field. A later call replaces what draw shows, while arrays already
		// returned keep their values.
		volumeArray = new double[ni][nj][nk][3];
		for (i = 0; i < ni; i++)
			for (j = 0; j < nj; j++)
				for (k = 0; k < nk; k++)
					for (kk = 0; kk < 3; kk++) {
						// Each coordinate is scaled by transSF, then rotated by row kk of a, then
						// shifted by transEP minus transSP. Example: zero angles, transSF {2,2,2},
						// transSP (1,0,0) and transEP (4,0,0) turn the point (1,1,1) into (5,2,2).
						volumeArray[i][j][k][kk] = a[kk][0] * ri[i][j][k][0] * transSF[0]
								+ a[kk][1] * ri[i][j][k][1] * transSF[1] + a[kk][2] * ri[i][j][k][2] * transSF[2]
								+ (transEP[kk] - transSP[kk]);
					}
		return volumeArray;
	}
	
	/**
	 * These flags keep the arguments of the last draw call.
	 */
	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move = false;
	int mode = 0;

	@Override
	public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
		// Nothing is drawn unless the inherited Show flag is set. Mode 0 uses cyan; mode 1 uses
		// white for points and labels and yellow for lines. Any other mode keeps the current GL
		// colour.
		if (Show) {

			this.mode = mode;
			_drawPoint = drawPoint;
			_drawLine = drawLine;
			_drawLabel = drawLabel;
			_Move = Move;
			if (!_Move) {

				if (_drawPoint) {
					gl.glPushMatrix();
					if (mode == 0) {
						gl.glColor3f(0.0f, 1.0f, 1.0f);
						/* default color cyan */}
					if (mode == 1) {
						gl.glColor3f(1.0f, 1.0f, 1.0f);
						}

					gl.glBegin(gl.GL_POINTS);
					// Draws one point for every grid node.
					for (k = 0; k < nk; k++)
						for (j = 0; j < nj; j++)
							for (i = 0; i < ni; i++)
							gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
					gl.glEnd();
					gl.glPopMatrix();
				}

				// Three groups of line strips join the grid along i, then along j, then along k.
				// For an edge, the j and k strips hold one vertex each.
				if (_drawLine) {
					gl.glPushMatrix();
					if (mode == 0) {
						gl.glColor3f(0.0f, 1.0f, 1.0f);
						/* default color cyan */}
					if (mode == 1) {
						gl.glColor3f(1.0f, 1.0f, 0.0f);
						}
					/* automatically connect all points in block */
					for (k = 0; k < nk; k++)
						for (j = 0; j < nj; j++) {
							gl.glBegin(gl.GL_LINE_STRIP);
							for (i = 0; i < ni; i++)
								gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
							gl.glEnd();
						}
					
					for (k = 0; k < nk; k++)
						for (i = 0; i < ni; i++) {
							gl.glBegin(gl.GL_LINE_STRIP);
							for (j = 0; j < nj; j++)
								gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
							gl.glEnd();
						}
					
					
					for (i = 0; i < ni; i++)
						for (j = 0; j < nj; j++) {
							gl.glBegin(gl.GL_LINE_STRIP);
							for (k = 0; k < nk; k++)
								gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
							gl.glEnd();
						}
					gl.glPopMatrix();
				}
				
				if (_drawLabel) {
					gl.glPushMatrix();
					GLUT glut = new GLUT();
					String bID = Integer.toString(id);

					if (mode == 0) {
						gl.glColor3f(0.0f, 1.0f, 1.0f);
						/* default color cyan */}
					if (mode == 1) {
						gl.glColor3f(1.0f, 1.0f, 1.0f);
						}
					// The text sits at the first grid node and reads label then id, for example S7
					// for a face with objID 7.
					gl.glRasterPos3d(volumeArray[0][0][0][0], volumeArray[0][0][0][1], volumeArray[0][0][0][2]);
					glut.glutBitmapString(glut.BITMAP_HELVETICA_12, label + bID);
					gl.glPopMatrix();
				}
			}

			/* draw temporary box while moving */
			
			if (_Move) {
				// While moving, only the outline of the grid is drawn, in dark red.
				gl.glPushMatrix();
				gl.glColor3f(0.5f, 0.0f, 0.0f);
				/* dark red */
				if (_drawLine) {
					/* automatically connect all points */

					gl.glBegin(gl.GL_LINE_STRIP);
					// The drawLine flag gates only these four strips, which run along i and j on
					// the k = 0 layer.
					for (i = 0; i < ni; i++)
						gl.glVertex3d(volumeArray[i][0][0][0], volumeArray[i][0][0][1], volumeArray[i][0][0][2]);
					gl.glEnd();

					gl.glBegin(gl.GL_LINE_STRIP);
					for (i = 0; i < ni; i++)
						gl.glVertex3d(volumeArray[i][nj - 1][0][0], volumeArray[i][nj - 1][0][1], volumeArray[i][nj - 1][0][2]);
					
					gl.glEnd();

					gl.glBegin(gl.GL_LINE_STRIP);
					for (j = 0; j < nj; j++)
						gl.glVertex3d(volumeArray[0][j][0][0], volumeArray[0][j][0][1], volumeArray[0][j][0][2]);
					
					gl.glEnd();

					gl.glBegin(gl.GL_LINE_STRIP);
					for (j = 0; j < nj; j++)
						gl.glVertex3d(volumeArray[ni - 1][j][0][0], volumeArray[ni - 1][j][0][1], volumeArray[ni - 1][j][0][2]);
					

					gl.glEnd();
				}
				
				// These eight strips are drawn whatever drawLine says. Four run along i and j on
				// the last k layer, and four run along k at the corner columns. For an edge or a
				// face, several of them repeat the same line.
				gl.glBegin(gl.GL_LINE_STRIP);
				for (i = 0; i < ni; i++)
					gl.glVertex3d(volumeArray[i][0][nk - 1][0], volumeArray[i][0][nk - 1][1], volumeArray[i][0][nk - 1][2]);
				
				gl.glEnd();

				gl.glBegin(gl.GL_LINE_STRIP);
				for (i = 0; i < ni; i++)
					gl.glVertex3d(volumeArray[i][nj - 1][nk - 1][0], volumeArray[i][nj - 1][nk - 1][1], volumeArray[i][nj - 1][nk - 1][2]);
				gl.glEnd();

				gl.glBegin(gl.GL_LINE_STRIP);
				for (j = 0; j < nj; j++)
					gl.glVertex3d(volumeArray[0][j][nk - 1][0], volumeArray[0][j][nk - 1][1], volumeArray[0][j][nk - 1][2]);
				gl.glEnd();

				gl.glBegin(gl.GL_LINE_STRIP);
				for (j = 0; j < nj; j++)
					gl.glVertex3d(volumeArray[ni - 1][j][nk - 1][0], volumeArray[ni - 1][j][nk - 1][1], volumeArray[ni - 1][j][nk - 1][2]);
				gl.glEnd();

				gl.glBegin(gl.GL_LINE_STRIP);
				for (k = 0; k < nk; k++)
					gl.glVertex3d(volumeArray[0][0][k][0], volumeArray[0][0][k][1], volumeArray[0][0][k][2]);
				gl.glEnd();

				gl.glBegin(gl.GL_LINE_STRIP);
				for (k = 0; k < nk; k++)
					gl.glVertex3d(volumeArray[ni - 1][0][k][0], volumeArray[ni - 1][0][k][1], volumeArray[ni - 1][0][k][2]);
				gl.glEnd();

				gl.glBegin(gl.GL_LINE_STRIP);
				for (k = 0; k < nk; k++)
					gl.glVertex3d(volumeArray[ni - 1][nj - 1][k][0], volumeArray[ni - 1][nj - 1][k][1], volumeArray[ni - 1][nj - 1][k][2]);
				gl.glEnd();

				gl.glBegin(gl.GL_LINE_STRIP);
				for (k = 0; k < nk; k++)
					gl.glVertex3d(volumeArray[0][nj - 1][k][0], volumeArray[0][nj - 1][k][1], volumeArray[0][nj - 1][k][2]);
				gl.glEnd();

				gl.glPopMatrix();
			}
		}
	}

}
