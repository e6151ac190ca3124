/*
 * Holds a volume as a grid of 3D points, volumeArray[i][j][k][xyz], and draws it with OpenGL. The
 * grid can come in four ways: a revolution or transformation result assigned by reference, a
 * scaled copy from new_rescale_volume, or a fixed test grid from tmp_create_volume. The
 * six-argument draw reads ni, nj and nk from whatever grid is current, so one of these must run
 * first. The counters i, j, k and the sizes ni, nj, nk are fields shared by every method that
 * loops over the grid. create_Premitive fills ptarray, which the get_x, get_y, get_z and
 * get_edge_array getters then read.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;

public class MeshVolume extends MeshObject{
	
	protected int npts; // num of pts of the edge
	
	/***for manupulating array points****/
	int id;
	int ni,nj,nk;
	/**
	 * These are fields, not locals, so new_rescale_volume and the six-argument draw share them;
	 * any call made inside one of those loops would overwrite the outer loop's counters.
	 */
	int i,j,k;
	
	
	//back
	protected double b1x,b1y,b1z; // coordinates (edge1)
	protected double b2x,b2y,b2z; // (edge2)
	protected double b3x,b3y,b3z; // (edge3)
	protected double b4x,b4y,b4z; // (edge4)
	//up 
	protected double u1x,u1y,u1z; // coordinates (edge1)
	protected double u2x,u2y,u2z; // (edge2)
	protected double u3x,u3y,u3z; // (edge3)
	protected double u4x,u4y,u4z; // (edge4)
	
	
	protected MeshEdge medge1;
	protected MeshEdge medge2;
	protected MeshEdge medge3;
	protected MeshEdge medge4;
	protected MeshEdge medge5;
	protected MeshEdge medge6;
	protected MeshEdge medge7;
	protected MeshEdge medge8;
	protected MeshEdge medge9;
	protected MeshEdge medge10;
	protected MeshEdge medge11;
	protected MeshEdge medge12;
	
	
	int direction;
	/**
	 * Last index is 0 for x, 1 for y and 2 for z.
	 */
	public double[][][][] volumeArray;
	public double startPt, endPt;
	
	
	double [][][][] mesh3d;
	
	/**
	 * The middle dimension has size 1, so each point sits at ptarray[n][0].
	 */
	double [][][] ptarray ;



	public MeshVolume() {
		// A volume gets type 3 unless another value is passed to the other constructor.
		type = 3;
	}
	public MeshVolume(int intype) {
		type = intype;
	}
		
	public void set_volume(double[][][][] mdata) {
		volumeArray = mdata;		
	}
	
	public void create_volume()
	{
		
	}
	
	
	/**
	 * Sizes come from the first row and first column, so rot_result must be non-empty in its first
	 * three dimensions; afterwards volumeArray is the caller's array itself.
	 */
	public void set_volume_point_by_revolution(int npts, int objID, double[][][][] rot_result){
		
		id = objID;
		obid=objID;
		
		this.npts = npts;
		

	
		ni = rot_result.length;
		nj = rot_result[0].length;
		nk = rot_result[0][0].length;
		
		volumeArray = new double[ni][nj][nk][3];
		
		
		volumeArray= rot_result; 
		
	}
	
	public void set_volume_point_by_transformation(int objID, double[][][][] trans_result)
	{
		
		id = objID;
		obid=objID;
		
		
	
		ni = trans_result.length;
		nj = trans_result[0].length;
		nk = trans_result[0][0].length;
		
		volumeArray = new double[ni][nj][nk][3];
		
		
		volumeArray= trans_result; 
		
	}
       
	/**
	 * Writes into a new array, so the input stays unchanged; resclF needs at least three entries,
	 * one per axis. With factors (0.5, 1, 2), the point (2, 4, 6) becomes (1, 4, 12).
	 */
	public void new_rescale_volume(double resultVolArray[][][][],double resclF[],int objID)
	{

		id = objID;
		obid = objID;		
		
		ni = resultVolArray.length;
		nj = resultVolArray[0].length;
		nk = resultVolArray[0][0].length;
		
		volumeArray = new double[ni][nj][nk][3];
		
      
		 for (i = 0; i < ni; i++) {

			    for (j = 0; j < nj; j++) {
			    	
			        for (k = 0; k < nk; k++) {
			        	
			        	volumeArray[i][j][k][0] = resultVolArray[i][j][k][0] * resclF[0];
			        	volumeArray[i][j][k][1] = resultVolArray[i][j][k][1] * resclF[1];
			        	volumeArray[i][j][k][2] = resultVolArray[i][j][k][2] * resclF[2];		
			        }
			    }
			}  
		 
		 
	}
        
	 /**
	  * Each coordinate is its index divided by 100, so [5][10][29] holds (0.05, 0.10, 0.29) and
	  * the whole grid spans 0 to 0.29 on each axis.
	  */
	 public void tmp_create_volume ()
	    {		 

		 	int imax = 30;								  		
		 	int jmax = 30;
			int kmax = 30;	 
			
			volumeArray = new double[imax][jmax][kmax][3];
	 
			 int i,j,k;
			 
			  	for(i =0; i<imax; i++) {
			  		
			    	for(j=0; j<jmax; j++) {
 			    	
			       		for(k=0; k<kmax; k++) {
			       	    	
			       			volumeArray[i][j][k][0] = (double)i/100;
			       			volumeArray[i][j][k][1] = (double)j/100;
			       			volumeArray[i][j][k][2] = (double)k/100;     			
			       					       			
			       	   	}
			       	}   	
			     } 


	    }
	 
	 
        /**
         * Always walks exactly 30 by 30 by 30 indices, so volumeArray must be at least that large
         * in every dimension, as tmp_create_volume produces.
         */
        public void draw(GL gl)
        {
            gl.glPushMatrix();
                        
            int imax = 30;								  		
		 	int jmax = 30;
			int kmax = 30;  	
			
			gl.glPointSize(2.0f);
			gl.glColor3f(1.0f,0.0f,0.0f);
			
			int i,j,k;
            
            gl.glBegin(gl.GL_POINTS);
			  	for(i =0; i<imax; i++) {			    	
			    	for(j=0; j<jmax; j++) {			    	
			       		for(k=0; k<kmax; k++) {			       	    	
			       			gl.glVertex3d(volumeArray[i][j][k][0],				        						        
			        			      volumeArray[i][j][k][1],
			        			      volumeArray[i][j][k][2]);
		                }
			       	}   	
			     } 
            
            
            gl.glEnd();
            gl.glPopMatrix();
            
        }  
	/**
	 * Only allocates a 40-cubed mesh3d and records the id and point count.
	 */
	public void create_Rulded_Surface(MeshFace edge1, MeshFace edge2, int numpt,
			  int stretch, int objID) {
		 mesh3d = new double[40][40][40][3];
		 id = objID;
		 npts = numpt;
		 stretch = 0;
		
	
	}
	
	/**
	 * Each value is a linear step from edge1's start toward its end at fraction i/npts. With
	 * stx=0, edx=10 and npts=5, x takes 0, 2, 4, 6 and 8, so the end point itself is never
	 * reached. Only i affects the values, so the j and k loops rewrite the same ptarray rows.
	 * mesh3d has 40 slots per axis, so npts above 40 goes out of bounds.
	 */
	public void create_Premitive(MeshEdge edge1,
			                        MeshEdge edge3,
			                        MeshEdge edge5,
			                        MeshEdge edge7,
			                        int     numpt,
			                        int     stretch,
			                        int     id) {
         
	 	       mesh3d = new double[40][40][40][3];
	 	       
	 			npts = numpt;
	 			ptarray= new double[npts][1][3];
	
	 			
			stretch = 0;
			MeshFace edge2 = new MeshFace();
						
			for(int k= 0; k< npts; k++)
	        	 for(int j = 0; j< npts; j++)
		        	      for(int i = 0; i< npts; i++)		        	   
		        	      {
		        	    	  // Because stretch is set to 0 just above, this branch is the one
		        	    	  // that runs.
		        	    	  if(stretch ==0)
		        	    	  {		        	    		       	    		 
		        	    		  mesh3d[i][j][k][0] = edge1.stx + i*(edge1.edx-edge1.stx)/npts;
		        	              ptarray[i][0][0] = mesh3d[i][j][k][0];
		        	              ptarray[i][0][1] = edge1.sty + i*(edge1.edy - edge1.sty)/npts;
		        	              ptarray[i][0][2] = edge1.stz + i*(edge1.edz-edge1.stz)/npts;
		        	              
		        	    		  
		        	    	  }		        	    	  
		        	    	 
		        	    	 else if(stretch == 1)
			        		  {
		        	    		  
				        			 ptarray[i][0][0] = edge1.stx + i * (edge1.edx - edge1.stx)/npts;
				        			 ptarray[i][0][1] = edge1.sty + i*(edge1.edy - edge1.sty)/npts;
				        			 ptarray[i][0][2] = edge1.stz + i * (edge1.edz - edge1.stz)/npts;
			        		   }
		        	    	  
		        	    	 		 
		        	    	  
		        	      }
	                    
			
	}
	
	
	public void create_Revolution(MeshEdge edge1, MeshEdge edge2, int numpt,int stretch, int id) 
	{
		 
		
	}	
	
	@Override
	public void drawLine(GL gl) {
	}
	
	
	   /**
	    * These copy the flags from the latest six-argument draw call.
	    */
	   boolean _drawPoint = true;
	   boolean _drawLine = true;
	   boolean _drawLabel = true;
	   boolean _Move = false;
	   int mode = 0;// 0: draw 1: selcted
	
	   
	   @Override
	   public void draw (GL gl, boolean drawPoint,boolean drawLine,boolean drawLabel,int mode,boolean Move) {
		   
		   // These run before the Show check and outside the try block, so volumeArray must be set
		   // and non-empty even when the volume is hidden.
		   ni=volumeArray.length;
		   nj=volumeArray[0].length;
		   nk=volumeArray[0][0].length;
		   
		   if (Show == false) return;
		   this.mode =mode;
		   _drawPoint=drawPoint;
		   _drawLine=drawLine;
		   _drawLabel=drawLabel;
		   _Move = Move;
		   
		 // Any exception raised while drawing, such as an index out of range, stops the rest of
		 // the drawing and only prints a message.
		 try{   
		  // Outside move mode, the full grid is drawn as points, grid lines and a label, each
		  // behind its own flag.
		  if(_Move==false){
					   
			   
			   
		if (_drawPoint == true) {
			
			   gl.glPushMatrix();

			   // Mode 0 draws cyan and mode 1 draws white; any other mode keeps the current GL
			   // color.
			   if (mode == 0)
				gl.glColor3f(0.0f, 1.0f, 1.0f);
			   if (mode == 1)
				gl.glColor3f(1.0f, 1.0f, 1.0f);

			   gl.glBegin(gl.GL_POINTS);

			   for (k = 0; k < nk; k++)
				   for (j = 0; j < nj; j++)
					   for (i = 0; i < ni; i++)

													
							gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
						
			

			   gl.glEnd();
			   gl.glPopMatrix();
			  }
		
	if(_drawLine == true){
		
		
		
		gl.glPushMatrix();

    	if (mode == 0)    	
    	gl.glColor3f(0f, 1.0f, 1.0f);    	
    	if (mode == 1)    	
    	gl.glColor3f(1.0f, 1.0f, 0f);     	
    	
    
// line for i direction   
	for (k = 0; k < nk; k++ ){

   	  for (j = 0; j < nj; j++ ){
   		  
   		gl.glBegin(gl.GL_LINE_STRIP);
   		
   		for (i = 0; i < ni; i++ ){
   			
   			
   			gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
   				
   		}
   	   gl.glEnd();
           }
    }

	for (k = 0; k < nk; k++ ){

	   	  for (i = 0; i < ni; i++ ){
	   		  
	   		gl.glBegin(gl.GL_LINE_STRIP);
	   		
	   		for (j = 0; j < nj; j++ ){
	   				
	   			gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
	   				
	   		}
	   	   gl.glEnd();
	           }
	    }

	for (i = 0; i < ni; i++ ){

	   	  for (j = 0; j < nj; j++ ){
	   		  
	   		gl.glBegin(gl.GL_LINE_STRIP);
	   		
	   		for (k = 0; k < nk; k++ ){
	   				
	   			gl.glVertex3d(volumeArray[i][j][k][0], volumeArray[i][j][k][1], volumeArray[i][j][k][2]);
	   				
	   		}
	   	   gl.glEnd();
	           }
	    }

    gl.glPopMatrix();    	
		   	
		
		
	}	
	
		
	if(_drawLabel == true){
		gl.glPushMatrix();
		// The label is "B" followed by the id, placed at corner [0][0][0]; id 7 shows "B7".
		GLUT glut = new GLUT();
        String bID = Integer.toString(id);
                
		
		
	    	if (mode == 0)    	
		    	gl.glColor3f(0.0f, 1.0f, 1.0f);    	
		    if (mode == 1)    	
		    	gl.glColor3f(1.0f, 1.0f, 1.0f);    
		    
		    
	        gl.glRasterPos3d(volumeArray[0][0][0][0], volumeArray[0][0][0][1],
	        		              volumeArray[0][0][0][2]);
		    glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, "B" + bID);
		
		   gl.glPopMatrix();
	}
		  }
		  
// Move mode draws only the box outline. The four edges of the k=0 face are drawn only when the
// line flag is set, but the other eight edges are always drawn.
if(_Move == true){
	
	gl.glPushMatrix();
	
	if(_drawLine == true){
    
    	// This dark red is set only inside the line-flag branch; when that flag is off, the
    	// remaining edges use whatever color was current.
    	gl.glColor3f(0.5f, 0.0f, 0.0f);
    	
    // line for 4 surface from 6 surfaces   
	
	gl.glBegin(gl.GL_LINE_STRIP);
	   		
		for (i = 0; i < ni; i++ ){
			gl.glVertex3d(volumeArray[i][0][0][0], volumeArray[i][0][0][1], volumeArray[i][0][0][2]);
		}
	gl.glEnd();

	gl.glBegin(gl.GL_LINE_STRIP);
		
		for (i = 0; i < ni; i++ ){			
			gl.glVertex3d(volumeArray[i][nj-1][0][0], volumeArray[i][nj-1][0][1], volumeArray[i][nj-1][0][2]);
		}
	gl.glEnd();
	
	gl.glBegin(gl.GL_LINE_STRIP);
	   		
		for (j = 0; j < nj; j++ ){
			gl.glVertex3d(volumeArray[0][j][0][0], volumeArray[0][j][0][1], volumeArray[0][j][0][2]);
		}
	gl.glEnd();

	gl.glBegin(gl.GL_LINE_STRIP);
		
		for (j = 0; j < nj; j++ ){			
			gl.glVertex3d(volumeArray[ni-1][j][0][0], volumeArray[ni-1][j][0][1], volumeArray[ni-1][j][0][2]);
		}
	gl.glEnd();
	
	}
	
	
	
    // line for 4 surface from 6 surfaces   

	gl.glBegin(gl.GL_LINE_STRIP);
   		
	// These are the four edges of the k = nk-1 face, mirroring the k=0 set above.
	for (i = 0; i < ni; i++ ){
		gl.glVertex3d(volumeArray[i][0][nk-1][0], volumeArray[i][0][nk-1][1], volumeArray[i][0][nk-1][2]);
	}
	
	gl.glEnd();

	gl.glBegin(gl.GL_LINE_STRIP);
		
	for (i = 0; i < ni; i++ ){			
		gl.glVertex3d(volumeArray[i][nj-1][nk-1][0], volumeArray[i][nj-1][nk-1][1], volumeArray[i][nj-1][nk-1][2]);
	}
	
	gl.glEnd();
	
	gl.glBegin(gl.GL_LINE_STRIP);
   		
	for (j = 0; j < nj; j++ ){
		gl.glVertex3d(volumeArray[0][j][nk-1][0], volumeArray[0][j][nk-1][1], volumeArray[0][j][nk-1][2]);
	}
	
	gl.glEnd();

	gl.glBegin(gl.GL_LINE_STRIP);
		
	for (j = 0; j < nj; j++ ){			
		gl.glVertex3d(volumeArray[ni-1][j][nk-1][0], volumeArray[ni-1][j][nk-1][1], volumeArray[ni-1][j][nk-1][2]);
	}
	
	gl.glEnd();
	
// line for k direction 	

   gl.glBegin(gl.GL_LINE_STRIP);
   	
	// These four strips run along k through the corners (0,0), (ni-1,0), (ni-1,nj-1) and (0,nj-1),
	// joining the two faces.
	for (k = 0; k < nk; k++ ){
		gl.glVertex3d(volumeArray[0][0][k][0], volumeArray[0][0][k][1], volumeArray[0][0][k][2]);
	}
	
   gl.glEnd();

   gl.glBegin(gl.GL_LINE_STRIP);
	
	for (k = 0; k < nk; k++ ){			
		gl.glVertex3d(volumeArray[ni-1][0][k][0], volumeArray[ni-1][0][k][1], volumeArray[ni-1][0][k][2]);
	}
   gl.glEnd();
   
   gl.glBegin(gl.GL_LINE_STRIP);
  	
	for (k = 0; k < nk; k++ ){
		gl.glVertex3d(volumeArray[ni-1][nj-1][k][0], volumeArray[ni-1][nj-1][k][1], volumeArray[ni-1][nj-1][k][2]);
	}
	
  gl.glEnd();

  gl.glBegin(gl.GL_LINE_STRIP);
	
	for (k = 0; k < nk; k++ ){			
		gl.glVertex3d(volumeArray[0][nj-1][k][0], volumeArray[0][nj-1][k][1], volumeArray[0][nj-1][k][2]);
	}
  gl.glEnd();
  
    gl.glPopMatrix();
		}
	
		   } catch(Exception e) { System.out.println("Exception : draw"); } 
	
   }
	
	
	
	
    
    /**
     * obid is set next to id in the three setters that take an object id.
     */
    @Override
    public int get_id() {return obid;}
	public int get_npts() {
		return npts;
	}

	/**
	 * Valid only after create_Premitive has filled ptarray, for i from 0 to npts-1.
	 */
	public double get_x(int i) {
		return ptarray[i][0][0];

	}

	public double get_y(int i) {
		return ptarray[i][0][1];

	}

	public double get_z(int i) {
		return ptarray[i][0][2];

	}

	public double[] get_edge_array(int i)
	{

		return ptarray[i][0];

	}
	
		
	/**
	 * Returns the live array, so changes made by the caller show up in later draws.
	 */
	public double [][][][] get_volumeArray(){
		
		return volumeArray;
	}

}
