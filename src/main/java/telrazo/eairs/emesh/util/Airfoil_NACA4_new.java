package telrazo.eairs.emesh.util;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshEdge;

import javax.media.opengl.GL;

/**
 * Edge of npts points along a NACA 4-digit profile, running from the lower trailing edge to the
 * leading edge and on to the upper trailing edge. ptarray stays null until Airfoil_NACA4 succeeds,
 * so the draw and get methods need a successful call first.
 */
public class Airfoil_NACA4_new extends MeshEdge{

  double  chord;
  int     npts;
  int     num_meshpt_half; 
  double  step, x, x_tmp;
  double  init_position = 0.0;
  double  y_c[], y_t[], angle[];
  double  x_upper[], x_lower[], y_upper[], y_lower[];  
  /*  Definitions of meanings of variables.    
      
      npts               :  number of mesh points requested
      num_meshpt_half    :  (npts + 1) / 2, number of points per surface
      chord              :  Chord Length
      x_tmp              :  Coordinates in Chord Line, in [0,1]
      y_c                :  Mean Camber Line
      y_t                :  Distance from Mean Camber Line Corresponding to
                            a Symmetric Airfoil
      angle              :  Angle between Mean Camber Line and Chord Line(x axis)
      x_upper            :  X Coordinate of Upper Surface
      x_lower            :  X Coordinate of Lower Surface     
      y_upper            :  Y Coordinate of Upper Surface
      y_lower            :  Y Coordinate of Lower Surface                                              
  */ 
  double  y_c_tmp[], y_t_tmp[], angle_tmp[];
  double  x_upper_tmp[], x_lower_tmp[], y_upper_tmp[], y_lower_tmp[];
  /*  Definitions are similar to the previous one                                  
  */ 
  int id;
  double  p, t, m;

  double [][] ptarray;
  
  //  Error Handler
  //---------------------------------------------------------------------    
  ErrorMsgDialog error_Msg;
  String  e_Msg;
  //----------------------------------------------------------------------       

  int i;


  public Airfoil_NACA4_new() {
		super(1);

	}
	
  
    
  //-----------------------------------------
  //   ** Create the Profile of the ARIFOIL **
  //-----------------------------------------
  public boolean Airfoil_NACA4(  double  chord,
                        double  max_camber,
                        double  position,
                        double  tickness,
                        int     npts,
                        double[] distArray, 
                        int    objID ) {
                         
    error_Msg = new ErrorMsgDialog();
    
    
    //  Check Whether the Input NUM_MESHPT is Even.
    //-----------------------------------------------------------------
    if ( npts % 2 == 0 ) { 
        e_Msg = "You should input odd number of points";
        error_Msg.creat_error_Msg(e_Msg);
        return false;
    }         
    //----------------------------------------------------------------- 
    m = max_camber / 100.0;
    // Standard NACA digits: camber and thickness are in percent of chord and position is in
    // tenths. For example, 2412 gives m=0.02, p=0.4 and t=0.12.
    p = position / 10.0;
    t = tickness/ 100.0;
    id = objID;
    obid = objID;

    this.npts = npts;
    // For example, npts=31 gives 16 points per surface.
    num_meshpt_half = ( npts + 1 ) / 2;

    // The extra slot exists because the angle step reads y_c[i+1]. distArray must therefore hold
    // at least num_meshpt_half+1 chord fractions.
    y_c = new double[ num_meshpt_half  + 1 ];
    y_t = new double[ num_meshpt_half  + 1];
    angle = new double[ num_meshpt_half  + 1];
    x_upper = new double[ num_meshpt_half  + 1];
    x_lower = new double[ num_meshpt_half  + 1];
    y_upper = new double[ num_meshpt_half  + 1];
    y_lower = new double[ num_meshpt_half  + 1];    
                    
    // Sized for 151 samples plus the i+1 lookup in the angle step.
    y_c_tmp = new double[ 152 ];
    y_t_tmp = new double[ 152 ];
    angle_tmp = new double[ 152 ];
    x_upper_tmp = new double[ 152 ];
    x_lower_tmp = new double[ 152 ];
    y_upper_tmp = new double[ 152 ]; 
    y_lower_tmp = new double[ 152 ];   
        
        
    //  Calculate the Step of the Initial Points in Chord Direction.
    //-----------------------------------------------------------------
    step = 1.0 / ( num_meshpt_half-1 );               
    
    int i;

    //----------------------------------------------------------------------
    //** Use x_tmp[i], y_c_tmp[], x_upper_tmp[], x_lower_tmp[], y_upper_tmp[],
    //   y_lower_tmp[] to calculate the length of upper curve line
    //---------------------------------------------------------------------- 
    
    
    for ( i=0; i<151; i++ ) {
        // 151 evenly spaced samples from 0 to 1, 1/150 apart.
        x_tmp = i*1.0 / 150.0;
        // When p is 0, x_tmp < p never holds, so this branch never divides by zero. At x_tmp = p
        // both branches give m.
        if ( x_tmp < p ) {                 
            y_c_tmp[i] = ( m / Math.pow(p,2) ) * ( 2.0 * p * x_tmp - 
                           Math.pow(x_tmp,2) );
        }

	 if ( x_tmp >= p ) {
             y_c_tmp[i] = ( m / Math.pow((1.0-p),2) ) * ( 1.0 - 2.0 * p +
                            2.0 * p * x_tmp - Math.pow(x_tmp,2) );
        }
    } 
    
    for ( i=0; i<151; i++ ) {
        x_tmp = i*1.0 / 150.0;  

	 //   Calculate Angle.
         //----------------------------------
         angle_tmp[i] = Math.atan2( y_c_tmp[i+1]-y_c_tmp[i], 1.0/150.0 );

         //  Calculate y_t.
         //----------------------------------
         y_t_tmp[i] = ( t / 0.2) * ( 0.2969*Math.sqrt(x_tmp) - 
                                    0.126*x_tmp - 
                                    0.3516*Math.pow(x_tmp,2.0) + 
                                    0.2843*Math.pow(x_tmp,3.0)-
                                    0.1015*Math.pow(x_tmp,4.0) );
	 
	 //   Calculate the Coordinates of Upper and Lower Surfaces.
         //----------------------------------------------------------
         x_upper_tmp[i] = x_tmp - y_t_tmp[i] * Math.sin ( angle_tmp[i] );
         // The thickness is applied perpendicular to the camber line, so the upper point moves
         // against the slope and the lower point moves with it.
         y_upper_tmp[i] = y_c_tmp[i] + y_t_tmp[i] * Math.cos ( angle_tmp[i] );

         x_lower_tmp[i] = x_tmp + y_t_tmp[i] * Math.sin ( angle_tmp[i] );
         y_lower_tmp[i] = y_c_tmp[i] - y_t_tmp[i] * Math.cos ( angle_tmp[i] );
    }

    //  Sum up the length of Upper Curve Line
    //----------------------------------------------------------- 
    double Up_Sum_Tmp = 0.0;
    
    // Chord-normalised polyline length of the upper surface over 150 segments.
    for ( i=1; i< 151 ; i++ ) {
        Up_Sum_Tmp = Up_Sum_Tmp+ 
                     Math.sqrt(Math.pow((x_upper_tmp[i]-x_upper_tmp[i-1]),2.0)+
                     Math.pow((y_upper_tmp[i]-y_upper_tmp[i-1]),2.0))   ;                        
    }
    System.out.println(Up_Sum_Tmp);
               
       
    //---------------------------------------------------------------------- 
    //** Use x[i], y_c[], x_upper[], x_lower[], y_upper[], y_lower[]
    //   to calculate the surface points at the given distribution
    //---------------------------------------------------------------------- 
     
    for ( i=0; i<num_meshpt_half; i++ ) {
        // Values are chord fractions in [0,1].
        x = distArray[i];     
	
	if ( x < p )                 
            y_c[i] = ( m / Math.pow(p,2) ) * ( 2 * p * x - Math.pow(x,2) );

        if ( x >= p )
            y_c[i] = ( m / Math.pow((1-p),2) ) * ( 1 - 2 * p + 2 * p *
                       x - Math.pow(x,2) );
    }

    for ( i=0; i<num_meshpt_half; i++ ) {
        x = distArray[i];

        //   Calculate Angle.
        //----------------------------------
        angle[i] = Math.atan2( y_c[i+1]-y_c[i], distArray[i+1]-distArray[i] );

        // Both weights multiply the same angle, so aang2 equals angle[i] up to rounding.
        double aang2 = (1-distArray[i])*angle[i]+distArray[i]*angle[i];
    
        //  Calculate y_t.
        //----------------------------------
        y_t[i] = ( t / 0.2) * ( 0.2969*Math.sqrt(x) - 0.126*x - 
                 0.3516*Math.pow(x,2) + 0.2843*Math.pow(x,3)-0.1015*Math.pow(x,4) );
	

	//   Calculate the Coordinates of Upper and Lower Surfaces.
        //----------------------------------------------------------
        x_upper[i] = x - y_t[i] * Math.sin ( aang2 ); 
        y_upper[i] = y_c[i] + y_t[i] * Math.cos( aang2 );        
 
        x_lower[i] = x + y_t[i] * Math.sin ( aang2 );
        y_lower[i] = y_c[i] - y_t[i] * Math.cos ( aang2 );                
    }  
     
    //  Lower surface in reverse order, then upper surface,
    //  scaled to the chord length and centred on the origin
    //----------------------------------------------------------------------
    ptarray    = new double[ npts ][ 3 ] ;
    
    for ( i=0; i<num_meshpt_half; i++ ) {
        // Dividing by the last upper x maps the trailing edge to the full chord, and subtracting
        // half a chord centres the profile on x = 0. The lower surface is filled in reverse, from
        // the trailing edge to the leading edge.
        ptarray[i][0] = chord * x_lower[ num_meshpt_half -1-i] / x_upper[num_meshpt_half-1] - 0.5 * chord; 
        ptarray[i][1] = chord * y_lower[ num_meshpt_half -1-i] / x_upper[num_meshpt_half-1]; 
        ptarray[i][2] = 0.0; 
    }
    
    // The upper surface starts at index 1 because index 0 is the leading edge, which the lower
    // loop already placed. For npts=31 this gives 16 lower points plus 15 upper points.
    for ( i=num_meshpt_half; i<npts; i++ ) { 
        ptarray[i][0] = chord * x_upper[ i+1-num_meshpt_half ] / x_upper[num_meshpt_half-1] 
                        -0.5 * chord; 
        ptarray[i][1] = chord * y_upper[ i+1-num_meshpt_half ] / x_upper[num_meshpt_half-1]; 
        ptarray[i][2] = 0.0; 
    } 

    // Both ends lie at the trailing edge: the start on the lower surface and the end on the upper
    // surface.
    stx = ptarray[0][0];	sty = ptarray[0][1];	stz = ptarray[0][2];
	edx = ptarray[npts-1][0];	edy = ptarray[npts-1][1];	edz = ptarray[npts-1][2];
           
    // This class declares its own ptarray, which hides the inherited one, so both fields must
    // refer to the new points.
    super.ptarray = ptarray;      		
    
    return true;
  }
  
  //get the current array of input points
  public double [][] getPtarray(){return ptarray;}
   
  boolean _drawPoint = true;
  boolean _drawLine = true;
  boolean _drawLabel = true;
  int mode = 0;
  
  //draw edge on screen
  public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
	 
	  //if not checked, won't show this edge
	 if(!Show) return ;
	  
	 // The flags and mode stay in fields after the call, so they reflect the most recent draw.
	 this.mode = mode;
	 
	 _drawPoint = drawPoint;
	 _drawLine  = drawLine;
	 _drawLabel = drawLabel;
	
	  /* Draw the edge */
		
	if(_drawPoint) {
			/* Draw the points */
			gl.glPushMatrix();
			// Modes other than 0 and 1 keep whatever colour is current.
			if(mode==0) gl.glColor3f(0.0f,1.0f,1.0f);
			else if(mode==1) gl.glColor3f(1.0f,1.0f,1.0f);
			 
			gl.glBegin(gl.GL_POINTS);
			for(i=0; i<npts;i++) {
			    gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
			}//end for i
			gl.glEnd();
			gl.glPopMatrix();
	}//end of if on _drawPoint
			
	if(_drawLine) {
			/* Draw the edge line */
            gl.glPushMatrix();
            if(mode==0) gl.glColor3f(0.0f,1.0f,1.0f);
            else if(mode==1) gl.glColor3f(1.0f,1.0f,0.0f);
	        gl.glBegin(gl.GL_LINE_STRIP);
            for(i=0; i<npts; i++) { 
                 gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
            } 
	    gl.glEnd();          
	    gl.glPopMatrix(); 
    }//end of if on _drawLine
			
    if(_drawLabel)  {
  			/* annotate edge id */            
            gl.glPushMatrix();                         

            GLUT glut = new GLUT();   
            String aID = Integer.toString(id);   
            int label = 0;
            if ( num_meshpt_half % 2 == 0 )
                label = num_meshpt_half / 2;      
            else
                label = ( num_meshpt_half + 1 ) / 2;  
            if(mode==0) gl.glColor3f(0.0f,1.0f,1.0f);
            else if(mode==1) gl.glColor3f(1.0f,1.0f,1.0f);
            // The label sits just off the last point, the upper trailing edge.
            gl.glRasterPos3d( ptarray[npts-1][0]+0.05, ptarray[npts-1][1]+0.05, 0.0 );                      
            glut.glutBitmapString( GLUT.BITMAP_HELVETICA_12, "L" +aID+"("+npts+"pts)" );
                
            gl.glPopMatrix();
    }//end of if on _drawLabel

  }//end of draw
  
  
  //draw the edge on screen without any parameter
  public void drawLine(GL gl) {
          GLUT glut = new GLUT();
          String aID = Integer.toString(obid);
          
          /* color cyan */
          gl.glPushMatrix();
          gl.glColor3f(0.0f,1.0f,1.0f);
          gl.glBegin(gl.GL_LINE_STRIP);
          for (int i=0;i<npts;i++) {
               gl.glVertex3d(ptarray[i][0],ptarray[i][1],0.0);
          }
          gl.glEnd();
          
          int label = 0;
          if ( num_meshpt_half % 2 == 0 )
              label = num_meshpt_half/ 2;      
          else
              label = (num_meshpt_half + 1) / 2;
              
          gl.glColor3f(1.0f, 0.0f, 0.0f);    
          // This index falls within the lower-surface half. For example, num_meshpt_half=16 gives
          // index 8.
          gl.glRasterPos3d( ptarray[label][0]+0.05, ptarray[label][1]+0.05, 0.0 );
                
          glut.glutBitmapString( GLUT.BITMAP_HELVETICA_12, "L" +aID);
          gl.glPopMatrix();
  }//end of drawLine
    
  //only draw points of edge on screen with the curve
  public void drawPoint(GL gl) {    
      gl.glPushMatrix();
            
      /*color white */
      gl.glColor3f(1.0f, 1.0f, 1.0f);
      gl.glBegin(gl.GL_POINTS);        
      for ( int i=0; i<npts; i++){
          gl.glVertex3d (ptarray[i][0],ptarray[i][1],0.0);
      }
      gl.glEnd();
      
      gl.glPopMatrix();
  }
  
  
  public int get_npts() {
	return  npts;
  }
       
  public int get_id() {
      return obid;
  }
    
  public double get_x ( int i ) {
      return  ptarray[i][0];
  }
    
  public double get_y ( int i ) {
      return  ptarray[i][1];
  }
    
  public double get_z ( int i ) {
      return  ptarray[i][2];
  }
    
  public double[] get_edge_array( int i) {
      return ptarray[i];
  }

  public double[][] get_array() {
            return ptarray;
  }
  
} //end of class
