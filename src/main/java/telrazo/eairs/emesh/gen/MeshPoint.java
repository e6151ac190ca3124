/*
 * Holds one 3D point with an integer id and draws it in OpenGL as a single vertex plus a "P" id
 * label; draw reads pt, while the getters return x, y and z as set at construction.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;

/**
 * MeshPoint class / methods
 *
 */
public class MeshPoint extends MeshObject{

  int id=0;
  double x=0.0;
  double y=0.0;
  double z=0.0;
  public  double[] pt;

  public MeshPoint(){
    // Leaves pt null, so draw needs an object built with the two-argument constructor.
    type=0;
  }
  public MeshPoint(double[] setP,int objID){
    id=objID;
    obid=objID;
    x=setP[0];
    y=setP[1];
    z=setP[2];
    pt=new double[3];
    // pt refers to the caller's array itself, so later writes to setP move the drawn point but not
    // the values the getters report.
    pt=setP;
  }

int mode=0;
boolean _drawPoint=true;
boolean _drawLine=true;
boolean _drawLabel=true;

  @Override
 public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
   if(Show){
   this.mode=mode;
   _drawPoint=drawPoint;
   _drawLine=drawLine;
   _drawLabel=drawLabel;
   try{

       //Draw Point
       if(_drawPoint){
         gl.glPushMatrix();
         // Mode 0 draws cyan and mode 1 white; any other mode keeps the current GL color.
         if(mode==0)gl.glColor3f(0.0f,1.0f,1.0f);
         else if(mode==1)gl.glColor3f(1.0f,1.0f,1.0f);

         gl.glBegin(GL.GL_POINTS);
         gl.glVertex3d(pt[0],pt[1],pt[2]);
         gl.glEnd();
         gl.glPopMatrix();
       }
       //Draw Point label
       if(_drawLabel){
         gl.glPushMatrix();
         GLUT glut = new GLUT();
         String pID = Integer.toString(obid);
         if(mode==0)gl.glColor3f(0.0f,1.0f,1.0f);
         else if(mode==1)gl.glColor3f(1.0f,1.0f,1.0f);

         // The 0.05 offset on each axis places the label beside the point rather than on it.
         gl.glRasterPos3d( pt[0]+0.05,
                           pt[1]+0.05,
                           pt[2]+0.05 );
         glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, "P"+pID);
         gl.glPopMatrix();
       }
   }catch(Exception e){ System.out.println("Exception : draw");}
   }
 }
 @Override
public void drawLine(GL gl){
}

  @Override
  public int get_id() {
    return obid;
  }

  public int get_npts() {
    return 1;
  }

  public double get_x() {
    return x;
  }

  public double get_y() {
    return y;
  }

  public double get_z() {
    return z;
  }

}
