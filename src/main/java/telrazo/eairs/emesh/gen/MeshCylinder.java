/*
 * Holds points in a four-level array indexed by grid position i, j and k, with x, y and z in the
 * last level, and draws all of them as red points of size 2.
 */
package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;

public class MeshCylinder extends MeshVolume {
    public double startPt, endPt;

    /**
     * Keeps the caller's array itself rather than a copy, so later changes to it show up in draw.
     */
    public void set_cylinder(double[][][][] mdata) {
        this.volumeArray = mdata;
    }

    public void create_cylinder(double[][][][] mdata) {
        // Fills a 30 by 30 by 30 grid of 27000 points, where each coordinate is its index over
        // 100, so every axis runs from 0 to 0.29 in steps of 0.01.
        int imax = 30;
        int jmax = 30;
        int kmax = 30;
        volumeArray = new double[imax][jmax][kmax][3];
        for (int i = 0; i < imax; i++) {
            for (int j = 0; j < jmax; j++) {
                for (int k = 0; k < kmax; k++) {
                    volumeArray[i][j][k][0] = i / 100.0;
                    volumeArray[i][j][k][1] = j / 100.0;
                    volumeArray[i][j][k][2] = k / 100.0;
                }
            }
        }
    }

    @Override
    public void draw(GL gl) {
        // Draws every point held in volumeArray.
        gl.glPushMatrix();
        // The inner loops use each sub-array's own length, so uneven arrays are walked fully;
        // volumeArray must be set before drawing.
        int imax = volumeArray.length;
        gl.glPointSize(2.f);
        gl.glColor3f(1.f, 0.f, 0.f);
        gl.glBegin(gl.GL_POINTS);
        for (int i = 0; i < imax; i++) {
            for (int j = 0; j < volumeArray[i].length; j++) {
                for (int k = 0; k < volumeArray[i][j].length; k++) {
                    gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
                }
            }
        }
        gl.glEnd();
        gl.glPopMatrix();
    }
}
