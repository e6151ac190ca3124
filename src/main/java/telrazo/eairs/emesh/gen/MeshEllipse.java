/*
 * Generates and draws a polyline of points on an ellipse arc in one coordinate plane.
 * create_conic_ellip fills a caller-supplied array with one point per row, records the start and
 * end coordinates and makes that array the inherited ptarray. draw reads ptarray to render points,
 * a line strip, start and end direction arrows and a text label. The getters read the same array,
 * so it must be created before any of them are called.
 */
package telrazo.eairs.emesh.gen;

import com.sun.opengl.util.GLUT;

import javax.media.opengl.GL;

public class MeshEllipse extends MeshEdge{

	public MeshEllipse(){
		super(1);
	}
	int ipln;
	int iflag;
	int id;
	int ni;
	double rad, rad1, rad2;
	double dh;
	double[] ang;
	
	double[][] conicArray;
	double[][] conicArray1;
	double[][] conicArray2;
	/**
	 * Fills conicArray with npts points on an ellipse centred at cenP with semi-axes semiax[0] and
	 * semiax[1], between the angles ang[0] and ang[1] in degrees. conicArray needs at least npts
	 * rows of 3 columns, and dist needs at least npts fractions. The caller's array is kept by
	 * reference and becomes ptarray.
	 */
	public void create_conic_ellip(double[] cenP, double[] semiax,
			double[] ang,
			int npts,  double[] dist, int objID, int plane, double[][] conicArray ){
		
		this.conicArray=conicArray;
		id=objID;
		this.npts=npts; ni=npts;
		obid=objID;
		distArray=dist;
		double aang;
		
		double ee =Math.sqrt(Math.pow(semiax[0],2)+Math.pow(semiax[1],2))/semiax[0];
		
		for(int j=0; j<3;j++){
			for(int i=0; i<npts; i++) {
				 aang = ang[0] + (i) * ((ang[1]-ang[0])/(npts-1));
				 // The angle is interpolated linearly between the two end angles by the fraction
				 // dist[i]. dist[i]=0 gives ang[0], 1 gives ang[1], and 0.5 gives their midpoint.
				 aang =(1.0 - dist[i]) * Math.toRadians(ang[0]) + dist[i] * Math.toRadians(ang[1]);
					double sin_tht =Math.sin(aang);
					double cos_tht =Math.cos(aang);
					
				    // These three indices pick which axes hold the ellipse. Plane 0 maps to
				    // (0,1,2), plane 1 to (2,0,1) and plane 2 to (1,2,0), so the third index
				    // always gets the zero coordinate.
				    int a1 = (3 - (plane)) % 3;
					int a2 = (4 - (plane)) % 3;
					int a3  = (5 - (plane)) % 3;
					// This is the polar radius of the ellipse at the angle. With semi-axes 2 and
					// 1, angle 0 gives 1/sqrt(0.25)=2 and 90 degrees gives 1/sqrt(1)=1. The second
					// coordinate is negated, so the point runs the other way round.
					double tmp = 1.0 / Math.sqrt(Math.pow(cos_tht / semiax[0],2) + Math.pow(sin_tht / semiax[1],2));
					x[a1] = tmp * cos_tht;
					x[a2] = -tmp * sin_tht;
					x[a3] = 0.0; 				
				
				// Each pass of the outer loop rebuilds the whole point in x but stores only its
				// component j, offset by the centre.
				conicArray[i][j]=x[j]+cenP[j];
			}			
		}
		// The first and last rows become the edge's start and end coordinates.
		stx=conicArray[0][0]; sty=conicArray[0][1]; stz=conicArray[0][2];
		edx=conicArray[npts-1][0];edy=conicArray[npts-1][1];edz=conicArray[npts-1][2];	
		ptarray=this.conicArray;
	}	
	double[] x = new double[3];
	double[] y = new double[3];
	double[] cenP, cenP2,
		semiax, intps;
	int i;
	
	int mode = 0;
	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move=false;
	
	public void drawdummy(GL gl) {
	}
	
	@Override
	public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel,  int mode, boolean Move) {
		if (this.Show) { 
			this.mode=mode;
			_drawPoint=drawPoint;
			_drawLine=drawLine;
			_drawLabel=drawLabel;
		try {
		
			// The start arrow is rotated to the direction of the first segment. The angle comes
			// from acos of the segment's normalized x component, and the sign comes from its y
			// component. For a segment along -y, acos(0) gives pi/2, which is flipped to -pi/2.
			// The arrows use glVertex2d, so they lie at z=0 whatever the points' z values.
			if(_drawDirection){
				double[][] arrow=new double[4][2];
				double[][] arrow_S=new double[4][2];
				double[][] arrow_E=new double[4][2];
				
				double cross_product=0.075*(ptarray[1][1]-ptarray[0][1]);
				double inner_product=0.075*(ptarray[1][0]-ptarray[0][0])/(Math.sqrt(Math.pow(0.075,2))*Math.sqrt(Math.pow(ptarray[1][0]-ptarray[0][0],2)+Math.pow(ptarray[1][1]-ptarray[0][1],2)));
				double tmp_arrow_ang=(double)Math.acos(inner_product);
				
				gl.glColor3f(1F,0.5F,0F);
				arrow[0][0]=0.075; arrow[0][1]=0;
				arrow[1][0]=0;		arrow[1][1]=0.05;
				arrow[2][0]=0.02;		arrow[2][1]=0;
				arrow[3][0]=0;		arrow[3][1]=-0.05;
				if(cross_product<0) tmp_arrow_ang=-tmp_arrow_ang;
				        
        		for(int ii=0;ii<4;ii++){
        			arrow_S[ii][0]=Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
        			arrow_S[ii][1]=Math.sin(tmp_arrow_ang)*arrow[ii][0]+Math.cos(tmp_arrow_ang)*arrow[ii][1];
        		}

        		gl.glBegin(GL.GL_POLYGON);
        		gl.glVertex2d(arrow_S[0][0]+ptarray[0][0], arrow_S[0][1]+ptarray[0][1]);
				gl.glVertex2d(arrow_S[1][0]+ptarray[0][0], arrow_S[1][1]+ptarray[0][1]);
				gl.glVertex2d(arrow_S[2][0]+ptarray[0][0], arrow_S[2][1]+ptarray[0][1]);
				gl.glVertex2d(arrow_S[3][0]+ptarray[0][0], arrow_S[3][1]+ptarray[0][1]);
				gl.glVertex2d(arrow_S[0][0]+ptarray[0][0], arrow_S[0][1]+ptarray[0][1]);
				gl.glEnd();
				
				
				
				// The end arrow uses the last segment, from point npts-2 to npts-1. Its shape has
				// its tip at the origin, so after the offset the tip sits on the last point and
				// points along the direction of travel.
				cross_product=-0.075*(ptarray[npts-2][1]-ptarray[npts-1][1]);
				inner_product=-0.075*(ptarray[npts-2][0]-ptarray[npts-1][0])/(Math.sqrt(Math.pow(-0.075,2))*Math.sqrt(Math.pow(ptarray[npts-2][0]-ptarray[npts-1][0],2)+Math.pow(ptarray[npts-2][1]-ptarray[npts-1][1],2)));
				tmp_arrow_ang=(double)Math.acos(inner_product);
				
				gl.glColor3f(0,0,1);
				arrow[0][0]=0; arrow[0][1]=0;
				arrow[1][0]=-0.075;		arrow[1][1]=0.05;
				arrow[2][0]=-0.055;		arrow[2][1]=0;
				arrow[3][0]=-0.075;		arrow[3][1]=-0.05;
				if(cross_product<0) tmp_arrow_ang=-tmp_arrow_ang;
				        
        		for(int ii=0;ii<4;ii++){
        			arrow_E[ii][0]=Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
        			arrow_E[ii][1]=Math.sin(tmp_arrow_ang)*arrow[ii][0]+Math.cos(tmp_arrow_ang)*arrow[ii][1];
        		}
        		
        		gl.glBegin(GL.GL_POLYGON);
        		gl.glVertex2d(arrow_E[0][0]+ptarray[npts-1][0], arrow_E[0][1]+ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[1][0]+ptarray[npts-1][0], arrow_E[1][1]+ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[2][0]+ptarray[npts-1][0], arrow_E[2][1]+ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[3][0]+ptarray[npts-1][0], arrow_E[3][1]+ptarray[npts-1][1]);
				gl.glVertex2d(arrow_E[0][0]+ptarray[npts-1][0], arrow_E[0][1]+ptarray[npts-1][1]);
				gl.glEnd();
			}
			
			if(_drawPoint){
				gl.glPushMatrix();
				// Mode 0 and mode 1 each set a colour. Any other mode leaves the current GL colour
				// in place.
				if(mode==0) gl.glColor3f(0,1,1);	//Initial color set
				if(mode==1) gl.glColor3f(1,1,1);	//mouse over color set
				gl.glBegin( GL.GL_POINTS );
				for(i=0; i<ni; i++) {
					gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
				}
				gl.glEnd( );
				gl.glPopMatrix();
			}
			if(_drawLine){
				gl.glPushMatrix();
				if(mode==0) gl.glColor3f(0,1,1);
				if(mode==1) gl.glColor3f(1,1,0);
				gl.glBegin(GL.GL_LINE_STRIP);
					for(i=0; i<ni; i++) {
					gl.glVertex3d(ptarray[i][0],ptarray[i][1],ptarray[i][2]);
				}
				gl.glEnd();	
				gl.glPopMatrix();
			}

			if(_drawLabel){
				gl.glPushMatrix();
				GLUT glut = new GLUT();
				String lID = Integer.toString(id);
				int label = 0;
				// The label index is the middle point rounded up. npts=4 gives 2 and npts=5 gives
				// 3, so npts must be at least 2 for the index to stay in range.
				if(npts % 2 == 0){
					label = npts / 2; 
				} else 
					label = (npts + 1) /2;						
					
				if(mode==0) gl.glColor3f(0,1,1);
				if(mode==1) gl.glColor3f(1,1,1);
				gl.glRasterPos3d(ptarray[label][0]+0.1 , ptarray[label][1]+0.1 , ptarray[label][2]);
				// The count shown is the number of rows in ptarray, which can be larger than npts
				// if the caller passed a bigger array.
				glut.glutBitmapString(GLUT.BITMAP_HELVETICA_12, "L"+lID+"("+ptarray.length +"pts)" );
				gl.glPopMatrix();
			}
		} catch(Exception e){
			// Any exception, such as an index out of range when npts is too small, ends the rest
			// of this draw call and only prints a message.
			System.out.println("Exception : draw Ellipse");
		}
	} 
	}
	
	@Override
	public int get_id() {
		return this.obid;
	}
	
	@Override
	public int get_npts(){
		return npts;
	}
	
	/**
	 * The coordinate getters index conicArray directly, so i must be in 0..npts-1.
	 */
	public double get_x(int i){
		return conicArray[i][0];
	}
	
	public double get_y(int i){
		return conicArray[i][1];
	}
	
	public double get_z(int i){
		return conicArray[i][2];
	}

	public double[] get_edge_array(int i){
		return conicArray[i];
	}

	@Override
	public double[][] get_array(){
		return conicArray;
	}
	}
