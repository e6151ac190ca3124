/*
 * Fills the inherited volumeArray with a 30×30×30 grid of coordinates, or takes an array from the
 * caller, and draws every grid node as a red point of size 2.
 */
package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;

/**
 * MeshSphere class / methods
 *
 */
public class MeshSphere extends MeshVolume{
 public double startPt;
 public double endPt;

 public MeshSphere(){
 }

 public void set_sphere(double[][][][] mdata){
    volumeArray=mdata;
 }

 public void create_sphere(double[][][][] mdata){
   int imax=30, jmax=30, kmax=30;
   // Each node stores its indices divided by 100, so index 29 gives 0.29 and the grid spans 0 to
   // 0.29 on each axis.
   volumeArray=new double[imax][jmax][kmax][3];

   for(int i=0; i<imax; i++){
     for(int j=0; j<jmax; j++){
       for(int k=0; k<kmax; k++){
         volumeArray[i][j][k][0]=(double)(i/(double)100);
         volumeArray[i][j][k][1]=(double)(j/(double)100);
         volumeArray[i][j][k][2]=(double)(k/(double)100);
       }
     }
   }
 }

/**
 * Draws the volume points.
 *
 * @param   gl  its the gl object used for OpenGL rendering
 */
  @Override
  public void draw(GL gl) {
    gl.glPushMatrix();
    // The bounds are fixed at 30, so an array passed to set_sphere must have at least 30 entries
    // in each of its first three dimensions.
    int imax=30, jmax=30, kmax=30;

    // Draw sphere
    gl.glPointSize(2.0f);
    gl.glColor3f(1.0f,0.0f,0.0f);
    gl.glBegin(GL.GL_POINTS);
    for(int i=0; i<imax; i++){
      for(int j=0; j<jmax; j++){
        for(int k=0; k<kmax; k++){
          gl.glVertex3d(volumeArray[i][j][k][0],
                        volumeArray[i][j][k][1],
                        volumeArray[i][j][k][2]);
        }
      }
    }
    gl.glEnd();
    gl.glPopMatrix();
  }



}
