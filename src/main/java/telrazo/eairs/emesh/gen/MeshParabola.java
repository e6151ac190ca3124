package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;

/**
 * MeshParabola class / methods
 *
 */
public class MeshParabola extends MeshEdge{
  int ipln, iflag, id;
  double rad,rad1,rad2,dh;
  double[] ang;
  double[][] conicArray, conicArray1, conicArray2;

  public MeshParabola(){
    super(1);
  }

 double x[]=new double[3];
 double y[]=new double[3];
 double[] cenP, cenP2, semiax, intps;
 int i;

  /**
  * Fills an array of points describing the parabola. Sets iflag to 1 and
  * stops if a point cannot be placed on the parabola.
  *
  * @param   cenP    the offset added to every point in physical space
  * @param   intps   intps[0] is the distance to the vertex, intps[1] together
  *                  with intps[0] gives the parabola coefficient
  * @param   ang     the start and end angle in degrees
  * @param   npts    the number of points describing the parabola
  * @param   dist    the fraction between start and end angle for each point
  * @param   objID   the id of the edge
  * @param   plane   the plane of the parabola 0-xy plane
  *                  1-xz plane, 2-yz plane
  * @param   conicArray  the array receiving the points
  */
 public void create_conic_parab(double[] cenP, double[] intps,
                            double[] ang, int npts,
                            double[] dist, int objID,
                            int plane, double[][] conicArray) {


   this.conicArray=conicArray;
   ptarray=conicArray;
   double aang=0;
   id=objID;
   this.npts = npts;
   obid = objID;
   distArray = dist;
   int j;
   // Example: intps = {2, 4} gives a = 16/2 = 8 and cc = -8*2 = -16, so cc is always -intps[1]^2.
   // intps[0] must not be zero.
   double a=Math.pow(intps[1],2)/intps[0];
   double cc=-a*intps[0];

   // Each pass over j recomputes every point but stores only coordinate j of it in conicArray.
   for (j=0; j<3; j++){
     for (int i=0; i<npts; i++){
       double tmp;
       aang=ang[0] + (i)*((ang[1]-ang[0])/(npts-1));
       // dist[i] blends the two angles in radians: 0 gives ang[0], 1 gives ang[1]. dist needs at
       // least npts entries.
       double aang2=(1-dist[i])*Math.toRadians(ang[0])+dist[i]*Math.toRadians(ang[1]);
         double sin_tht=Math.sin(aang2);
         double cos_tht=Math.cos(aang2);

         // These rotate the axis roles by plane: plane 0 gives 0,1,2, plane 1 gives 2,0,1, and
         // plane 2 gives 1,2,0. The +3 keeps the left operand of % from going negative for plane 0
         // to 2.
         int a1 = (3-plane) % 3;
         int a2 = (3+1-plane) % 3;
         int a3 = (3+2-plane) % 3;

         // At angle zero aa is 0 and the quadratic would divide by zero. It reduces to bb*t + cc =
         // 0, so t = -cc/bb = intps[0].
         if(aang2!=0){

           // Solve aa*t^2 + bb*t + cc = 0 for the distance along the ray
           double aa=Math.pow(sin_tht,2);
           double bb=(a)*cos_tht;

           // On this exit, points and columns already written stay in conicArray. This method
           // never clears iflag.
           double arg=Math.pow(bb,2)-4*aa*cc;
           if(arg<=0){
             iflag=1; return;//No parab points
           }
           // Only the + root is used.
           tmp=(-bb+Math.sqrt(arg))/(2*aa);
         }
         else tmp=intps[0];

         x[a1]=(tmp)*cos_tht;//% Surface cordinates
         x[a2]=-(tmp)*sin_tht;
         x[a3]=0;


         conicArray[i][j]=x[j]+cenP[j];

     }
   }
 }

int mode=0;
boolean _drawPoint=true;
boolean _drawLine=true;
boolean _drawLabel=true;
boolean _Move=false;

  /**
  * Draws the parabola points, line and label in 3D.
  *
  * @param   gl  its the gl object used for OpenGL rendering
  */
 @Override
 public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
   int label;
  if(Show){
   this.mode=mode;
   _drawPoint=drawPoint;
   _drawLine=drawLine;
   _drawLabel=drawLabel;
   // An exception in any step skips the remaining steps of this call and only prints a message.
   try{

       //Draw Edge Points
       if(_drawPoint){
         gl.glPushMatrix();
         // Modes other than 0 and 1 leave the current GL colour unchanged.
         if(mode==0)gl.glColor3f(0.0f,1.0f,1.0f);
         if(mode==1)gl.glColor3f(1.0f,1.0f,1.0f);

         gl.glBegin(GL.GL_POINTS);
         for ( i = 0; i < npts; ++i) {
           gl.glVertex3d(conicArray[i][0],conicArray[i][1],conicArray[i][2]);
         }
         gl.glEnd();
         gl.glPopMatrix();
       }
       //Draw Edge Line
       if(_drawLine){
         gl.glPushMatrix();
         if(mode==0)gl.glColor3f(0.0f,1.0f,1.0f);
         if(mode==1) gl.glColor3f(1.0f,1.0f,0.0f);

         gl.glBegin(GL.GL_LINE_STRIP);
         for ( i = 0; i < npts; ++i) {
           gl.glVertex3d(conicArray[i][0],conicArray[i][1],conicArray[i][2]);
         }
         gl.glEnd();
         gl.glPopMatrix();
       }
       //Draw Edgelabel
       if(_drawLabel){
         gl.glPushMatrix();
         GLUT glut = new GLUT();
         String lID = Integer.toString(id); // the id of the edge
         // The label sits at the middle index. npts = 4 gives 2, and npts = 5 gives 3.
         if( (npts % 2) == 0) {
              label = (int)(npts/2);
         } else {
              label = (int)((npts + 1)/2);
         }
         if(mode==0)gl.glColor3f(0.0f,1.0f,1.0f);
         if(mode==1)gl.glColor3f(1.0f,1.0f,1.0f);

         gl.glRasterPos3d( conicArray[label][0],
                           conicArray[label][1],
                           conicArray[label][2] );
         glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, "L"+lID+"("+npts+"pts)");
         gl.glPopMatrix();
       }
   }
   catch(Exception e){ System.out.println("Exception : draw");}
  }
 }


  @Override
  public int get_id() {
    return obid;
  }

  @Override
  public int get_npts() {
    return npts;
  }

  public double get_x(int i) {
    return conicArray[i][0];
  }

  public double get_y(int i) {
    return conicArray[i][1];
  }

  public double get_z(int i) {
    return conicArray[i][2];
  }

  /**
   * Returns the stored row itself, so writes through it change the edge.
   */
  public double[] get_edge_array(int i){
    return conicArray[i];
  }

  @Override
  public double[][] get_array(){
    return conicArray;
  }



}
