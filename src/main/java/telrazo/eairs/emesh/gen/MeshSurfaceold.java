/*
 * Builds a row of points along x and draws it as a line strip and blue dots over a flat grid on z
 * = 0, placed by the start fields of a MeshSurfaceState; draw(GLAutoDrawable) draws only that
 * grid. create_face must run before draw_face or the getters, since it allocates ptarray.
 */
package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

/**
 * MeshSurfaceold class / methods
 *
 */
public class MeshSurfaceold implements IGLObject{
 private MeshSurfaceState _msurface = new MeshSurfaceState();
 public double startPt;
 public double endPt;
 private MeshPoint[][] mesh2d;
 public  double[][] ptarray;
 public  int npts;

 public void create_face(double startPx, double startPy, double startPz, double endPx, double endPy, double endPz, int npts){


   ptarray=new double[npts][3];
   this.npts=npts;
   int i;

   for(i=0; i<npts; i++){
     // The step is the span divided by npts, so the end point is never reached: start 0, end 1 and
     // npts 4 give x = 0, 0.25, 0.5, 0.75.
     ptarray[i][0]=startPx+(i)*(endPx-startPx)/npts;
     ptarray[i][1]=startPy;
     ptarray[i][2]=startPz;
   }
 }
 public void draw_face(GL gl){
    gl.glPushMatrix();
    // Draw Edge Line
    gl.glBegin(GL.GL_LINE_STRIP);
    int i;
    for ( i = 0; i < npts; ++i) {
    gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
    }
    gl.glEnd();

    int imax=20, jmax=20;
    // Each pass draws a vertical segment of length 1 at x = stposX + 0.1·i1 and a horizontal
    // segment of length 2 at y = stposY + 0.1·j1; with both start fields at 0, the lines lie
    // between 0 and 1.9.
    for(int i1=0; i1<imax; i1++){
      for(int j1=0; j1<jmax; j1++){
        gl.glBegin(GL.GL_LINE_STRIP);
          gl.glVertex3f(_msurface._stposX+0.1f*i1,_msurface._stposY+0.0f,0);
          gl.glVertex3f(_msurface._stposX+0.1f*i1,_msurface._stposY+1.0f,0);
        gl.glEnd();
        gl.glBegin(GL.GL_LINE_STRIP);
          gl.glVertex3f(_msurface._stposX+0,_msurface._stposY+0+0.1f*j1,0);
          gl.glVertex3f(_msurface._stposX+2,_msurface._stposY+0+0.1f*j1,0);
        gl.glEnd();
      }

    }

    gl.glPointSize(2.0f);
    // Blue is set only here, so the polyline and grid above use whatever color was current before
    // the call.
    gl.glColor3f(0.0f,0.0f,1.0f);
    gl.glBegin(GL.GL_POINTS);
    for ( i = 0; i < npts; ++i) {
      gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
    }
    gl.glEnd();

    gl.glPopMatrix();
 }

  public double get_x(int i){
    return ptarray[i][0];
  }

  public double get_y(int i){
    return ptarray[i][1];
  }

  public double get_z(int i){
    return ptarray[i][2];
  }

  public double[] get_edge_array(int i){
    return ptarray[i];
  }

  public double[][] get_array(){
    return ptarray;
  }
  @Override
  public void draw(GLAutoDrawable glDrawable)
    {
        GL gl = glDrawable.getGL();
        int imax=20, jmax=20;
        for (int i = 0; i < imax; ++i)
        {
          for (int i1 = 0; i1 < jmax; ++i1)

        {

          gl.glBegin(GL.GL_LINE_STRIP);
          gl.glVertex3f(_msurface._stposX+0.1f*i,_msurface._stposY+0.0f,0);
          gl.glVertex3f(_msurface._stposX+0.1f*i,_msurface._stposY+1.0f,0);
          gl.glEnd();

          gl.glBegin(GL.GL_LINE_STRIP);
          gl.glVertex3f(_msurface._stposX+0,_msurface._stposY+0+0.1f*i1,0);
          gl.glVertex3f(_msurface._stposX+2,_msurface._stposY+0+0.1f*i1,0);
          gl.glEnd();


        }

        }

    }


}
