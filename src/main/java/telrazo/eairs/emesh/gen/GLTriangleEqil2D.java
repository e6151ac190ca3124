package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

public class GLTriangleEqil2D
	implements IGLObject
{
	private TriangleEqilState _triangle;

	/**
	 * Sole Constructor
	 *
	 * @param triangle a reference to a TriangleState in which the created instance will use to determine how to draw a triangle.
	 * 
	 */
	public GLTriangleEqil2D( TriangleEqilState triangle )
	{
		_triangle = triangle;
	}

	/**
	 * @param glDrawable reference of the available OpenGL context
	 */
	public void draw( GLAutoDrawable glDrawable )
	{
		GL gl = glDrawable.getGL();
		float x = 0;
		float y = 0;
		float length = _triangle.getLength();
		float half_length = .5f * length;
		// For side L, hypotenus is the circumradius L/√3 and adjacent the inradius L/(2√3). For
		// example, L = 2 gives 1.155 and 0.577, which centres the triangle on the origin.
		float hypotenus = (float) ( half_length / Math.sin( Math.toRadians( 60 ) ) );	// java.lang.Math.toRadians
		float adjacent = (float) ( half_length / Math.tan( Math.toRadians( 60 ) ) );

		gl.glBegin( GL.GL_POLYGON );
			// The vertices run apex, lower left, lower right. This is counter-clockwise, so the
			// triangle is front-facing under OpenGL's default winding.
			gl.glVertex2f( x, hypotenus );
			gl.glVertex2f( x - half_length, y - adjacent );
			gl.glVertex2f( x + half_length, y - adjacent );
		gl.glEnd();
	}
}
