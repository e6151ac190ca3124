package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

public class GLRectangle2D
	implements IGLObject
{
	private RectangleState _rectangle;

	/**
	 * Sole Constructor
	 * 
	 * @param rectangle a reference to a RectangleState in which the created instance will use to determine how to draw a rectangle.
	 */
	public GLRectangle2D( RectangleState rectangle )
	{
		_rectangle = rectangle;
	}

	/**
	 * @param glDrawable reference of the available OpenGL context
	 */
	public void draw( GLAutoDrawable glDrawable )
	{
        GL gl = glDrawable.getGL();
        float x = 0;
        float y = 0;
        float width = _rectangle.getWidth();
        float height = _rectangle.getHeight();
        // width and height act as half-extents around the current origin. For example, width 2 and
        // height 1 give a 4 by 2 rectangle from (-2,-1) to (2,1).
        gl.glRectf( x - width, y - height, x + width, y + height );
	}
}
