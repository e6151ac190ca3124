/*
 * Holds a polyline of 3-D points in ptarray and draws it with OpenGL. Points come from an x-only
 * sample between a start and an end (the constructor or create_curve) or from a per-axis scaled
 * copy of a caller's array (new_rescale_edge), and modify_rescale scales them again in place. draw
 * reads the show flag, the display flags and the mode, then renders optional direction arrows at
 * both ends, the points, a line strip and a label; drawCurve is a simpler line-plus-points render.
 * Each building method sets npts to the array length, and drawCurve and the arrows index ptarray
 * by npts.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;

public class MeshCurve extends MeshEdge {
    /**
     * This field is separate from MeshEdge's npts; every method of this class reads and writes
     * this one.
     */
    public int npts;
    int i, direction, option4clustering, ni, id;
    /**
     * Type 1 is passed to MeshEdge as the object type, and ptarray stays null until a building
     * method runs.
     */
    public MeshCurve() {
        super (1);
    }
    /**
     * Only x varies: with start x 0, end x 1 and npts 4 the points are 0, 0.25, 0.5 and 0.75, so
     * the end point itself is never stored; y and z stay at the start values, and the end y and z
     * are only kept in edy and edz.
     */
    public MeshCurve( double startPx, double startPy, double startPz, double endPx, double endPy, double endPz, int npts) {
        super (1);
	stx = startPx;
        sty = startPy;
        stz = startPz;
        edx = endPx;
 	edy = endPy;
        edz = endPz;
	ptarray = new double [npts][3];
        this.npts = npts;
	for (int i=0; i<npts; i++) {
    	    ptarray[i][0] = startPx + (i * (endPx - startPx)/npts);
    	    ptarray[i][1] = startPy;
    	    ptarray[i][2] = startPz;
	}
    }

    /**
     * Builds a scaled copy of each point, per axis, and leaves pptarray untouched. npts is set
     * to the point count: draw uses ptarray.length, while drawCurve and the direction arrows use npts.
     */
    public void new_rescale_edge (double [][] pptarray,double[] resclF, int objID) {
        // Both id and the inherited obid get the object ID, and draw's label prints obid.
        id = objID;
        obid = objID;
        ni = pptarray.length;
        npts = ni;
	ptarray = new double [ni][3];
        for (int i=0; i<ni; i++){
	    ptarray[i][0] = pptarray[i][0]*resclF[0];
            ptarray[i][1] = pptarray[i][1]*resclF[1];
            ptarray[i][2] = pptarray[i][2]*resclF[2];
	}
    }
 
    /**
     * Scales the current points in place and leaves npts alone; rows already handed out by
     * get_array or get_edge_array see the change, because they are the same arrays.
     */
    public void modify_rescale (double [] resclF) {
	ni = this.ptarray.length;
	for (int i=0; i<ni; i++) {
	    ptarray[i][0] = ptarray[i][0]*resclF[0];
            ptarray[i][1] = ptarray[i][1]*resclF[1];
            ptarray[i][2] = ptarray[i][2]*resclF[2];
	}
    }

    /**
     * Same sampling as the x-only constructor, but the stored start and end coordinates are left
     * unchanged.
     */
    public void create_curve( 
            double startPx, 
            double startPy, 
            double startPz, 
            double endPx, 
            double endPy, 
            double endPz, 
            int npts
            ) {
	ptarray = new double [npts][3];
        this.npts = npts;
	for (int i=0; i<npts; i++) {
    	    ptarray[i][0] = startPx + (i * (endPx - startPx)/npts);
    	    ptarray[i][1] = startPy;
    	    ptarray[i][2] = startPz; 
	}
    }
    /**
     * The line strip uses whatever color is current, then the points are drawn blue at size 2;
     * glPointSize is set between the two glBegin/glEnd pairs because OpenGL does not accept it
     * inside one.
     */
    public void drawCurve(GL gl){
        gl.glPushMatrix();
        gl.glBegin(GL.GL_LINE_STRIP);
        for (int i=0; i<npts; i++) {
            gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
        }
	gl.glEnd();
        gl.glPointSize(2.f);
        gl.glColor3f(0, 0, 1);
        gl.glBegin(GL.GL_POINTS);
        for (int i=0; i<npts; i++) {
            gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
        }
        gl.glEnd();
        gl.glPopMatrix();
    }

    int mode = 0;
    boolean _drawPoint = true;
    boolean _drawLine = true;
    boolean _drawLabel = true;

        @Override
        public void draw(GL gl, boolean _drawPoint, boolean _drawLine, boolean _drawLabel, int mode, boolean Move){
            // A hidden curve draws nothing and leaves the stored flags and mode as they were.
            if(!Show){
               return;
            }
            this.mode = mode;
            this._drawPoint = _drawPoint;
            this._drawLine = _drawLine;
            this._drawLabel = _drawLabel;
      
            // An index error, such as the arrows on a curve with fewer than two points, lands in
            // the catch below, which prints a message and skips the remaining drawing steps.
            try{
                if(_drawDirection == true){
                    double arrow[][] = new double[4][2];
                    double arrow_S[][] = new double[4][2];
                    double arrow_E[][] = new double[4][2];
                    double cross_product=0.;
                    double inner_product=0., tmp_arrow_ang;
                    // draw arrow for DIRECTION
                    // start point of the arrow
                    cross_product = 0.075*(ptarray[1][1]-ptarray[0][1]);
                    // cross_product is the z part of (0.075, 0) crossed with the first segment,
                    // and inner_product is the cosine of that segment's angle to the x axis; for a
                    // segment (0, 1) the cosine is 0, acos gives pi/2 and the positive cross keeps
                    // it, so the arrow turns 90 degrees.
                    inner_product = 0.075*(ptarray[1][0]-ptarray[0][0]) 
                    /(
                        Math.sqrt(Math.pow(0.075,2.))
                        *  Math.sqrt(Math.pow(ptarray[1][0]-ptarray[0][0],2.)+Math.pow(ptarray[1][1]-ptarray[0][1],2.))
                    );
                    tmp_arrow_ang = Math.acos(inner_product);
                    gl.glColor3f(1,0.5f,0.f);// (R, G, B)
                    // Arrow outline with its tip at (0.075, 0) ahead of the first point, barbs at
                    // (0, 0.05) and (0, -0.05) and a notch at (0.02, 0); it is rotated, then
                    // shifted onto the first point.
                    arrow[0][0] =  0.075;    arrow[0][1] =  0.;
                    arrow[1][0] =        0.;  arrow[1][1] =  0.05;
                    arrow[2][0] =  0.02;  arrow[2][1] =  0.;
                    arrow[3][0] =        0.;  arrow[3][1] = -0.05;
                    // acos only gives 0 to pi, so a segment pointing below the x axis flips the
                    // sign to reach angles down to -pi.
                    if(cross_product<0){
                        tmp_arrow_ang  = -tmp_arrow_ang;
                    }
                    for(int ii=0;ii<4;ii++){
                        arrow_S[ii][0] = Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
                        arrow_S[ii][1] = Math.sin(tmp_arrow_ang)*arrow[ii][0]+ Math.cos(tmp_arrow_ang)*arrow[ii][1];
                    }
                    gl.glBegin(gl.GL_POLYGON);
                    // Vertices are 2-D, so the arrows lie at z = 0 whatever the curve's z values;
                    // the first vertex is repeated to close the outline.
                    gl.glVertex2d(arrow_S[0][0]+ptarray[0][0],arrow_S[0][1]+ptarray[0][1]);
                    gl.glVertex2d(arrow_S[1][0]+ptarray[0][0],arrow_S[1][1]+ptarray[0][1]);
                    gl.glVertex2d(arrow_S[2][0]+ptarray[0][0],arrow_S[2][1]+ptarray[0][1]);
                    gl.glVertex2d(arrow_S[3][0]+ptarray[0][0],arrow_S[3][1]+ptarray[0][1]);
                    gl.glVertex2d(arrow_S[0][0]+ptarray[0][0],arrow_S[0][1]+ptarray[0][1]);
                    gl.glEnd();
                    // end point of the arrow
                    cross_product = -0.075*(ptarray[npts-2][1]-ptarray[npts-1][1]);
                    inner_product = -0.075*(ptarray[npts-2][0]-ptarray[npts-1][0]) 
                    /(
                        Math.sqrt(Math.pow(-0.075,2.) )
                        *  Math.sqrt(Math.pow(ptarray[npts-2][0]-ptarray[npts-1][0],2.)+Math.pow(ptarray[npts-2][1]-ptarray[npts-1][1],2.))
                    );
                    tmp_arrow_ang = Math.acos(inner_product);
                    gl.glColor3f(0.f,0.f,1.f);// (R, G, B)
                    arrow[0][0] =  0.;    arrow[0][1] =  0.;
                    arrow[1][0] =        -0.075;  arrow[1][1] =  0.05;
                    arrow[2][0] =  -0.055;  arrow[2][1] =  0.;
                    arrow[3][0] =        -0.075;  arrow[3][1] = -0.05;
                    if(cross_product<0){
                        tmp_arrow_ang  = -tmp_arrow_ang;
                    }
                    for(int ii=0;ii<4;ii++){
                        arrow_E[ii][0] = Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
                        arrow_E[ii][1] = Math.sin(tmp_arrow_ang)*arrow[ii][0]+ Math.cos(tmp_arrow_ang)*arrow[ii][1];
                    }
                    gl.glBegin(gl.GL_POLYGON);
                    gl.glVertex2d(arrow_E[0][0]+ptarray[npts-1][0],arrow_E[0][1]+ptarray[npts-1][1]);
                    gl.glVertex2d(arrow_E[1][0]+ptarray[npts-1][0],arrow_E[1][1]+ptarray[npts-1][1]);
                    gl.glVertex2d(arrow_E[2][0]+ptarray[npts-1][0],arrow_E[2][1]+ptarray[npts-1][1]);
                    gl.glVertex2d(arrow_E[3][0]+ptarray[npts-1][0],arrow_E[3][1]+ptarray[npts-1][1]);
                    gl.glVertex2d(arrow_E[0][0]+ptarray[npts-1][0],arrow_E[0][1]+ptarray[npts-1][1]);
                    gl.glEnd(); 
                }
                if(_drawPoint == true){
                    gl.glPushMatrix();
                    // Modes other than 0 and 1 keep the color already current.
                    if(mode == 0){
                        gl.glColor3f(0.f, 1.f, 1.f);
                    }
                    if(mode == 1){
                        gl.glColor3f(1.f, 1.f, 1.f);
                    }
                    gl.glBegin(gl.GL_POINTS);
                    for(i=0;i<ptarray.length;i++){
                        gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);                     
                    } 
                    gl.glEnd();
                    gl.glPopMatrix();
                }
                if(_drawLine == true){
                    gl.glPushMatrix();
                    if(mode == 0){
                        gl.glColor3f(0.f, 1.f, 1.f);
                    }
                    if(mode == 1){
                        gl.glColor3f(1.f, 1.f, 0.f);                    
                    }
                    gl.glBegin(gl.GL_LINE_STRIP);
                    for(i=0;i<ptarray.length;i++){
                        gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
                    }
                    gl.glEnd();
                    gl.glPopMatrix();
                }
                if(_drawLabel == true){
                    gl.glPushMatrix();
                    GLUT glut = new GLUT();
                    String lID = Integer.toString(obid);
                    int label = 0;
                    // Length 4 gives index 2 and length 5 gives index 3. Length 1 gives index 0.
                    if(ptarray.length%2 == 0){
                        label = ptarray.length/2;
                    }else{
                        label = Math.min((ptarray.length+1)/2, ptarray.length-1);
                    }
                    if(mode == 0){
                        gl.glColor3f(0.f, 1.f, 1.f);
                    }
                    if(mode == 1){
                        gl.glColor3f(1.f, 1.f, 1.f);                    
                    }
                    // The label reads as L, then obid, then the point count, for example
                    // L7(12pts), placed 0.1 up and right of the middle point.
                    gl.glRasterPos3d(ptarray[label][0]+0.1,ptarray[label][1]+0.1,ptarray[label][2]);
                    glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12,"L"+lID+"("+ptarray.length+"pts)");
                    gl.glPopMatrix();
                }
            }catch (Exception e) {
                System.out.println("Exception : draw");
            }
        }
    
    /**
     * No range check here: an index outside 0 to ptarray.length-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public double get_x(int i) {
        return this.ptarray[i][0]; 
    }

    public double get_y(int i) {
        return this.ptarray[i][1]; 
    }

    public double get_z(int i) {
        return this.ptarray[i][2]; 
    }
    /**
     * Returns the stored row itself, so writing into it changes the curve.
     */
    public double[] get_edge_array(int i) {
        return this.ptarray[i];
    }

    @Override
    public double[][] get_array(){
        return ptarray;
    }
}
