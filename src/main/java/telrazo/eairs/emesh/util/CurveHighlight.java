/*
 * Extracts one boundary line of a mesh face's point grid as this edge's polyline and draws it,
 * optionally with direction arrows at both ends. cut_curve copies the chosen row or column of
 * surfArray into ptarray and stores its point count in ni. draw relies on both, so cut_curve has
 * to run first.
 */
package telrazo.eairs.emesh.util;

import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;

import javax.media.opengl.GL;

public class CurveHighlight extends MeshEdge{
	MeshFace mface;
	/**
	 * ni is the point count of the extracted line; m is the grid size along the other index, used
	 * to reach the last row or column.
	 */
	int ni, nj, nk;
	int i,j,k, m;
	
	
	/**
	 * Faces 1 and 2 take the first and last row, surfArray[0] and surfArray[m-1]; faces 3 and 4
	 * take the first and last column. For a 5 x 7 grid, faces 1 and 2 give 7 points and faces 3
	 * and 4 give 5. Any other face value leaves ptarray and ni as they were.
	 */
	public void cut_curve(MeshObject mobj, int face) {
		
		// A failed cast only prints a message, so mface keeps whatever it held before.
		try {
			mface = (MeshFace) mobj;
		} catch (ClassCastException e) {
			System.out.println("ClassCastException : cut_curve");
		}
		
		
		switch(face) {
		
		case 1:  //face1	
			
			try{
				m = mface.surfArray.length;
				ni = mface.surfArray[0].length;
				ptarray = new double[ni][3];	
			} catch (Exception e) {
				System.out.println("Exception : cut_face");
			}
			
			for(k=0; k<3; k++) {//xyz		
				for(i=0; i<ni; i++) {
					ptarray[i][k] = mface.surfArray[0][i][k];
				}				
			}
						
			break;			
		case 2: //face2	

			try {
				m = mface.surfArray.length;
				ni = mface.surfArray[0].length;
				ptarray = new double[ni][3];
			} catch (Exception e) {
				System.out.println("Exception : cut_face");
			}

	
			for(k=0; k<3; k++) {//xyz
				for(i=0; i<ni; i++) {
					ptarray[i][k] = mface.surfArray[m-1][i][k];
				}
			}
			
			break;			
		case 3: //face3	
			try {
				ni = mface.surfArray.length;
				m = mface.surfArray[0].length;
				ptarray = new double[ni][3];
			} catch (Exception e) {
				System.out.println("Exception : cut_face");
			}	

		

			for(k=0; k<3; k++) {//xyz
				for(i=0; i<ni; i++) {
					ptarray[i][k] = mface.surfArray[i][0][k];
				}
			}
			
			break;			
		case 4: //face4	
			try {
				ni = mface.surfArray.length;
				m = mface.surfArray[0].length;
				ptarray = new double[ni][3];
			} catch (Exception e) {
				System.out.println("Exception : cut_face");
			}


			for(k=0; k<3; k++) {//xyz
				for(i=0; i<ni; i++) {
					ptarray[i][k] = mface.surfArray[i][m-1][k];
				}
			}
			
			break;	
		}
		
	}
	
	//--------------------------------------
	// new draw
	//--------------------------------------
	boolean _drawPoint = true;
	boolean _drawLine = true;
	boolean _drawLabel = true;
	boolean _Move = false;
	int mode = 0;
	
	
	/**
	 * Points and lines are always drawn whatever flags are passed. Any exception inside prints a
	 * message and skips the rest of the drawing.
	 */
	@Override
	public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {
		if(Show) {
			this.mode = mode;
			_drawPoint = true;
			_drawLine = true;
			_drawLabel = drawLabel;

		try {

			// Arrows are flat polygons in the xy plane at z = 0. The segment angle is acos of its
			// unit x component, which gives 0..pi; a negative dy, the sign of the cross product
			// with +x, flips it to cover the full circle. A segment from (0,0) to (0,1) gives cos
			// 0 and angle pi/2, pointing along +y. The first and last segments need non-zero xy
			// length.
			if(_drawDirection){
				double [][] arrow = new double [4][2];
				double [][] arrow_S = new double [4][2];
				double [][] arrow_E = new double [4][2];
				double cross_product = 0., inner_product = 0.,tmp_arrow_ang;
				cross_product = 0.075 * (ptarray[1][1] - ptarray[0][1]);
				inner_product = 0.075 * ( ptarray[1][0] - ptarray[0][0] )/(
						Math.sqrt( Math.pow(0.075,2) ) * Math.sqrt( Math.pow( ptarray[1][0] - ptarray[0][0] , 2 ) + Math.pow( ptarray[1][1] - ptarray[0][1] , 2 )));
				tmp_arrow_ang = Math.acos( inner_product );
				gl.glColor3f( 1.f , 0.5f , 0.f );

				// Start arrow outline, scaled by 3: tip at (0.225, 0) ahead of the first point,
				// wings at (0, +-0.15), notch at (0.06, 0); the first vertex is repeated to close
				// it.
				float scale_arrow = 3.0f;
				arrow[0][0] = 0.075 * scale_arrow; arrow[0][1] = 0.00 * scale_arrow;
				arrow[1][0] = 0.00 * scale_arrow; arrow[1][1] = 0.05 * scale_arrow;
				arrow[2][0] = 0.02 * scale_arrow; arrow[2][1] = 0.00 * scale_arrow;
				arrow[3][0] = 0.00 * scale_arrow; arrow[3][1] = -0.05* scale_arrow;

				if(cross_product < 0.){
					tmp_arrow_ang = -tmp_arrow_ang;
				}

				// Rotate each outline vertex by the segment angle, then translate it to the first
				// point.
				for(int ii =0;ii<4;ii++){
					arrow_S[ii][0] = Math.cos( tmp_arrow_ang ) * arrow[ii][0] - Math.sin( tmp_arrow_ang ) * arrow[ii][1];
					arrow_S[ii][1] = Math.sin( tmp_arrow_ang ) * arrow[ii][0] + Math.cos( tmp_arrow_ang ) * arrow[ii][1];
				}

				gl.glBegin(GL.GL_POLYGON);

				gl.glVertex2d( arrow_S[0][0] + ptarray[0][0] ,arrow_S[0][1] + ptarray[0][1]);
				gl.glVertex2d( arrow_S[1][0] + ptarray[0][0] ,arrow_S[1][1] + ptarray[0][1] );
				gl.glVertex2d( arrow_S[2][0] + ptarray[0][0] ,arrow_S[2][1] + ptarray[0][1] );
				gl.glVertex2d( arrow_S[3][0] + ptarray[0][0] ,arrow_S[3][1] + ptarray[0][1] );
				gl.glVertex2d( arrow_S[0][0] + ptarray[0][0] ,arrow_S[0][1] + ptarray[0][1]);
				gl.glEnd();


				// arrow at the end point
				cross_product = -0.075 * (ptarray[ni- 2][1] - ptarray[ni-1][1]);
				// Negating the reversed difference gives the direction of the last segment,
				// p[ni-1] - p[ni-2], so the end arrow points the way the curve runs.
				inner_product = -0.075 * ( ptarray[ni- 2][0] - ptarray[ni-1][0] )/(
				Math.sqrt( Math.pow(-0.075,2) ) * Math.sqrt( Math.pow( ptarray[ni- 2][0] - ptarray[ni-1][0] , 2 ) + Math.pow( ptarray[ni- 2][1] - ptarray[ni-1][1] , 2 )));
				tmp_arrow_ang = Math.acos( inner_product );
				gl.glColor3f( 0.f , 0.f , 1.f );

				

				// The end outline has its tip at the origin, so after translation the tip lands
				// exactly on the last point with the wings 0.225 behind it.
				arrow[0][0] = 0.00 * scale_arrow; 		arrow[0][1] = 0.00 * scale_arrow;
				arrow[1][0] = -0.075* scale_arrow; 		arrow[1][1] = 0.05 * scale_arrow;
				arrow[2][0] = -0.055* scale_arrow; 		arrow[2][1] = 0.00 * scale_arrow;
				arrow[3][0] = -0.075* scale_arrow;		arrow[3][1] = -0.05* scale_arrow;

				if(cross_product < 0.){
					tmp_arrow_ang = -tmp_arrow_ang; 
				}	

				for(int ii =0;ii<4;ii++){
					arrow_E[ii][0] = Math.cos( tmp_arrow_ang ) * arrow[ii][0] - Math.sin( tmp_arrow_ang ) * arrow[ii][1];
					arrow_E[ii][1] = Math.sin( tmp_arrow_ang ) * arrow[ii][0] + Math.cos( tmp_arrow_ang ) * arrow[ii][1];
				}							

				gl.glBegin(GL.GL_POLYGON);

				gl.glVertex2d( arrow_E[0][0] + ptarray[ni-1][0] ,arrow_E[0][1] + ptarray[ni-1][1] );
				gl.glVertex2d( arrow_E[1][0] + ptarray[ni-1][0] ,arrow_E[1][1] + ptarray[ni-1][1] );
				gl.glVertex2d( arrow_E[2][0] + ptarray[ni-1][0] ,arrow_E[2][1] + ptarray[ni-1][1] );
				gl.glVertex2d( arrow_E[3][0] + ptarray[ni-1][0] ,arrow_E[3][1] + ptarray[ni-1][1] );
				gl.glVertex2d( arrow_E[0][0] + ptarray[ni-1][0] ,arrow_E[0][1] + ptarray[ni-1][1] );

				gl.glEnd();
			}


			// Both points and the line use ni from cut_curve; colours follow mode as in the point
			// and line branches below.
			if(_drawPoint) {
				gl.glPushMatrix();
				if(mode == 0) 
					gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1) 
					gl.glColor3f(1.0f, 1.0f, 1.0f);

				gl.glBegin(GL.GL_POINTS);

				for(i = 0; i < ni; i++) {
					gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
				}

				gl.glEnd();
				gl.glPopMatrix();
			}
			if(_drawLine) {
				gl.glPushMatrix();
				if(mode == 0)
					gl.glColor3f(0.0f, 1.0f, 1.0f);
				if(mode == 1) 
					gl.glColor3f(1.0f, 1.0f, 0.0f);
				gl.glBegin(GL.GL_LINE_STRIP);
				for(i=0; i<ni; i++){
					gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
				}
				gl.glEnd();
				gl.glPopMatrix();

			}
		} catch (Exception e) {
			System.out.println("Exception : draw");
			}
		}	
	}

}
