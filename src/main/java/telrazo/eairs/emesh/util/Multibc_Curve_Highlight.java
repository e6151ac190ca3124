/*
 * Extracts one boundary line of a structured mesh face and draws it with OpenGL as points, a line
 * strip, optional direction arrows and highlighted marker points. cut_curve must run first: it
 * copies the chosen boundary row or column of the face's surfArray into the inherited ptarray,
 * sets ni to its point count and keeps the marker indices and modes that draw reads later. draw
 * renders from that shared state and catches its own exceptions, printing a message and skipping
 * the rest of that call.
 */
package telrazo.eairs.emesh.util;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;

import javax.media.opengl.GL;

public class Multibc_Curve_Highlight extends MeshEdge
{
	MeshFace mface;
	int		ni,nj,nk;
	int			i,j,k,m;
	/**
	 * Marker indices are 1-based into ptarray; cut_curve replaces this array with a reference to
	 * the caller's, so later changes by the caller show up in draw.
	 */
	int			point[] = new int[10];
	/**
	 * Both stay -1 until cut_curve runs, and with -1 draw shows no markers.
	 */
	int			nth=-1,imode=-1;
	ErrorMsgDialog error_Msg = new ErrorMsgDialog ();
	String e_Msg = null;

	/**
	 * face 1 copies the first row surfArray[0], 2 the last row, 3 the first column
	 * surfArray[i][0], 4 the last column; other values leave ptarray unchanged. For 3 and 4 the
	 * roles of m and ni swap, so ni is always the extracted line's length.
	 */
	public void cut_curve(MeshObject  mobj, int face, int [ ] pt, int th, int mode)
	{
		point = pt;
		nth   = th;
		imode = mode;
		try{
			// If mobj is not a MeshFace, mface keeps its previous value and the copy below reads
			// that face.
			mface = (MeshFace) mobj;
		}
		catch(ClassCastException e) {System.out.println("ClassCastException : cut_curve");}
		switch( face )
		{
		case 1://i==0
		{
			try {
				m = mface.surfArray.length;
				ni = mface.surfArray[0].length;
				ptarray = new double[ni][3];
			} catch(Exception e) {System.out.println("Exception : cut_face");}
			for( k=0;k<3;k++ )
				for( i=0;i<ni;i++ )
				{
					ptarray[i][k] = mface.surfArray[0][i][k];
				}
			break;
		}
		case 2://i==m-1, imax
		{
			try {
				m = mface.surfArray.length;
				ni = mface.surfArray[0].length;
				ptarray = new double[ni][3];
			} catch(Exception e) {System.out.println("Exception : cut_face");}
			for( k=0;k<3;k++ )
				for( i=0;i<ni;i++ )
				{
					ptarray[i][k] = mface.surfArray[m-1][i][k];
				}
			break;
		}
		case 3://j==0
		{
			try {
				ni = mface.surfArray.length;
				m = mface.surfArray[0].length;
				ptarray = new double[ni][3];
			} catch(Exception e) {System.out.println("Exception : cut_face");}
			for( k=0;k<3;k++ )
				for( i=0;i<ni;i++ )
				{
					ptarray[i][k] = mface.surfArray[i][0][k];
				}
			break;
		}
		case 4://j==m-1, jmax
		{
			try {
				ni = mface.surfArray.length;
				m = mface.surfArray[0].length;
				ptarray = new double[ni][3];
			}
			catch(Exception e) {System.out.println("Exception : cut_face");}
			for( k=0;k<3;k++ )
				for( i=0;i<ni;i++ )
				{
					ptarray[i][k] = mface.surfArray[i][m-1][k];
				}
			break;
		}
		}
	}

	boolean _drawPoint = true; 
	boolean _drawLine  = true; 
	boolean _drawLabel = true; 
	boolean _Move      = false;
	int     mode       = 0;

	/**
	 * Only drawLabel and mode come from the caller; points and line are always drawn and Move is
	 * ignored. Mode 0 colors points and line cyan, mode 1 points white and line yellow; other
	 * modes keep the last color set.
	 */
	@Override
	public void draw (GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) 
	{
		if(  !Show ) return;
		this.mode       = mode;
		_drawPoint  = true; 
		_drawLine   = true; 
		_drawLabel  = drawLabel; 
		try{
			if( _drawDirection )//选中的线加显相应的方向箭头
			{
				double arrow  [][] = new double[4][2];
				double arrow_S[][] = new double[4][2];//箭头头部
				double arrow_E[][] = new double[4][2];//箭头尾部
				double ratio = 0.075;
				double cross_product,inner_product,tmp_arrow_ang;
				// The first segment's heading uses only x and y: inner_product reduces to dx over
				// the segment length, acos gives 0 to pi from the +x axis, and the sign of dy
				// picks the half-plane. Example: (0,0) to (0,1) gives pi/2, a quarter turn.
				cross_product = (double)ratio*(ptarray[1][1]-ptarray[0][1]);//叉积
				inner_product = (double)ratio*(ptarray[1][0]-ptarray[0][0])/(Math.sqrt(Math.pow(ratio,2))*Math.sqrt(Math.pow(ptarray[1][0]-ptarray[0][0],2)+Math.pow(ptarray[1][1]-ptarray[0][1],2)));//点积
				tmp_arrow_ang = Math.acos(inner_product);
				gl.glColor3f(1.0f, 0.5f, 0.0f);
				float scale_arrow = 3;
				// Before rotation the start arrow points along +x with corners (0.225,0),
				// (0,0.15), (0.06,0), (0,-0.15); the fifth vertex below repeats the first to close
				// the outline.
				arrow[0][0] = (double)(ratio  *scale_arrow);arrow[0][1] = (double)(0.0  *scale_arrow);
				arrow[1][0] = (double)(0.0*scale_arrow);arrow[1][1] = (double)(0.05 *scale_arrow);
				arrow[2][0] = (double)(0.02*scale_arrow);arrow[2][1] = (double)(0.0  *scale_arrow);
				arrow[3][0] = (double)(0.0*scale_arrow);arrow[3][1] = (double)(-0.05*scale_arrow);
				if (cross_product<0) tmp_arrow_ang = -tmp_arrow_ang;
				for(int ii=0;ii<4;ii++)
				{
					// Rotates each corner about the origin by the heading, then the vertices are
					// translated onto the first point in the z = 0 plane.
					arrow_S[ii][0] = Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
					arrow_S[ii][1] = Math.sin(tmp_arrow_ang)*arrow[ii][0]+Math.cos(tmp_arrow_ang)*arrow[ii][1];
				}
				gl.glBegin(GL.GL_POLYGON);
				gl.glVertex2d(arrow_S[0][0]+ptarray[0][0],arrow_S[0][1]+ptarray[0][1]);
				gl.glVertex2d(arrow_S[1][0]+ptarray[0][0],arrow_S[1][1]+ptarray[0][1]);
				gl.glVertex2d(arrow_S[2][0]+ptarray[0][0],arrow_S[2][1]+ptarray[0][1]);
				gl.glVertex2d(arrow_S[3][0]+ptarray[0][0],arrow_S[3][1]+ptarray[0][1]);
				gl.glVertex2d(arrow_S[0][0]+ptarray[0][0],arrow_S[0][1]+ptarray[0][1]);
				gl.glEnd();
				// The end arrow follows the last segment from ptarray[ni-2] to ptarray[ni-1], the
				// curve's direction of travel; its tip is at the origin, so it lands exactly on
				// the last point.
				cross_product = -(double)ratio*(ptarray[ni-2][1]-ptarray[ni-1][1]);//叉积
				inner_product = -(double)ratio*(ptarray[ni-2][0]-ptarray[ni-1][0])/(Math.sqrt(Math.pow(-ratio,2))*Math.sqrt(Math.pow(ptarray[ni-2][0]-ptarray[ni-1][0],2)+Math.pow(ptarray[ni-2][1]-ptarray[ni-1][1],2)));//点积
				tmp_arrow_ang = Math.acos(inner_product);
				gl.glColor3f(0.0f, 0.0f, 1.0f);
				arrow[0][0] = (double)(0.0    *scale_arrow);arrow[0][1] = (double)(0.0 *scale_arrow);
				arrow[1][0] = (double)(-ratio *scale_arrow);arrow[1][1] = (double)(0.05*scale_arrow);
				arrow[2][0] = (double)(-0.055 *scale_arrow);arrow[2][1] = (double)(0.0 *scale_arrow);
				arrow[3][0] = (double)(-ratio *scale_arrow);arrow[3][1] = (double)(-0.05*scale_arrow);
				if (cross_product<0) 
				{
					tmp_arrow_ang = -tmp_arrow_ang;
				}
				for(int ii=0;ii<4;ii++)
				{
					arrow_E[ii][0] = Math.cos(tmp_arrow_ang)*arrow[ii][0]-Math.sin(tmp_arrow_ang)*arrow[ii][1];
					arrow_E[ii][1] = Math.sin(tmp_arrow_ang)*arrow[ii][0]+Math.cos(tmp_arrow_ang)*arrow[ii][1];
				}
				gl.glBegin(GL.GL_POLYGON);
				gl.glVertex2d(arrow_E[0][0]+ptarray[ni-1][0],arrow_E[0][1]+ptarray[ni-1][1]);
				gl.glVertex2d(arrow_E[1][0]+ptarray[ni-1][0],arrow_E[1][1]+ptarray[ni-1][1]);
				gl.glVertex2d(arrow_E[2][0]+ptarray[ni-1][0],arrow_E[2][1]+ptarray[ni-1][1]);
				gl.glVertex2d(arrow_E[3][0]+ptarray[ni-1][0],arrow_E[3][1]+ptarray[ni-1][1]);
				gl.glVertex2d(arrow_E[0][0]+ptarray[ni-1][0],arrow_E[0][1]+ptarray[ni-1][1]);
				gl.glEnd();
			}
			if(_drawPoint) 
			{
				gl.glPushMatrix();
				gl.glBegin(GL.GL_POINTS);
				if( mode==0 ) gl.glColor3f(0.0f, 1.0f, 1.0f);
				if( mode==1 ) gl.glColor3f(1.0f, 1.0f, 1.0f);
				for(i=0; i<ni; i++) 
					gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
				gl.glEnd();
				gl.glPopMatrix();
			}
			if(_drawLine) 
			{
				gl.glPushMatrix();
				if( mode==0 ) gl.glColor3f(0.0f, 1.0f, 1.0f);
				if( mode==1 ) gl.glColor3f(1.0f, 1.0f, 0.0f);
				gl.glBegin(GL.GL_LINE_STRIP);
				for( i=0; i<ni; i++ ) 
					gl.glVertex3d(ptarray[i][0], ptarray[i][1], ptarray[i][2]);
				gl.glEnd();

				gl.glPopMatrix();
			}

			// A marker entry p is drawn only when 1 <= p < ni-1, at ptarray[p-1]; with ni = 10,
			// values 1 to 8 map to indices 0 to 7. In mode 0 earlier entries are cyan and entry
			// nth, the current one, is red.
			if( imode == 0 )
			{
				if( nth == 0 )
				{
					if( point[nth]>=1 && point[nth]<ni-1 )
					{
						gl.glPushMatrix();
						gl.glColor3f(1.0f, 0.0f, 0.0f);
						gl.glBegin(GL.GL_POINTS);
						gl.glVertex3d(ptarray[point[nth]-1][0], ptarray[point[nth]-1][1], ptarray[point[nth]-1][2]);
						gl.glEnd();

						gl.glPopMatrix();
					}
				}
				else
				{
					if( nth > 0 )
					{
						for( int ii=0;ii<nth;ii++ )
						{
							if( point[ii]>=1 && point[ii]<ni-1 )
							{
								gl.glPushMatrix();
								gl.glColor3f(0.0f, 1.0f, 1.0f);
								gl.glBegin(GL.GL_POINTS);
								gl.glVertex3d(ptarray[point[ii]-1][0], ptarray[point[ii]-1][1], ptarray[point[ii]-1][2]);
								gl.glEnd();

								gl.glPopMatrix();
							}
						}
						if( point[nth]>=1 && point[nth]<ni-1 )
						{
							gl.glPushMatrix();
							gl.glColor3f(1.0f, 0.0f, 0.0f);
							gl.glBegin(GL.GL_POINTS);
							gl.glVertex3d(ptarray[point[nth]-1][0], ptarray[point[nth]-1][1], ptarray[point[nth]-1][2]);
							gl.glEnd();

							gl.glPopMatrix();
						}
					}
				}
			}
			else
			{
				// In mode 1 entries 0 through nth are all cyan with none red; a negative nth or
				// any other imode draws no markers.
				if( imode == 1 )
				{
					if( nth == 0 )
					{
						if( point[nth]>=1 && point[nth]<ni-1 )
						{
							gl.glPushMatrix();
							gl.glColor3f(0.0f, 1.0f, 1.0f);
							gl.glBegin(GL.GL_POINTS);
							gl.glVertex3d(ptarray[point[nth]-1][0], ptarray[point[nth]-1][1], ptarray[point[nth]-1][2]);
							gl.glEnd();

							gl.glPopMatrix();
						}
					}
					else
					{
						if( nth > 0 )
						{
							for( int ii=0;ii<=nth;ii++ )
							{
								if( point[ii]>=1 && point[ii]<ni-1 )
								{
									gl.glPushMatrix();
									gl.glColor3f(0.0f, 1.0f, 1.0f);
									gl.glBegin(GL.GL_POINTS);
									gl.glVertex3d(ptarray[point[ii]-1][0], ptarray[point[ii]-1][1], ptarray[point[ii]-1][2]);
									gl.glEnd();

									gl.glPopMatrix();
								}
							}
						}
					}
				}
			}
		}
		catch (Exception e) {System.out.println("Exception : draw");}	
	}
}
