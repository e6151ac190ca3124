package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

public class GLTranslate2D
	implements IGLObject
{
	private float _x;
	private float _y;
	private IGLObject _glObject;;

	/**
	 * Alternate but Non-Wrapping Sole Constructor
	 * 
	 * Constructor which does not allow transformations to be wrapped around a draw style command. Will
	 * call the wrapping constructor.
	 * 
	 * @param x x location to translate to
	 * @param y y location to translate to
	 */
	public GLTranslate2D( float x, float y )
	{
		// With an EmptyGLObject inside, draw only moves the current matrix.
		this( x, y, new EmptyGLObject() );
	}

	/**
	 * Sole Wrapping Constructor
	 * 
	 * Constructor which wraps transformations wrapped around a draw style command. This removes the 
	 * responsibility from the caller to manage the transform state around a draw style command of
	 * a given object.
	 * 
	 * @param x x location to translate move 
	 * @param y y location to translate move
	 * @param glObject object to be translated, will be drawn with draw method.
	 */
	public GLTranslate2D( float x, float y, IGLObject glObject )
	{
		_x = x;
		_y = y;
		_glObject = glObject;
	}

	/**
	 * @param glDrawable reference of the available OpenGL context
	 */
	public void draw( GLAutoDrawable glDrawable )
	{
		GL gl = glDrawable.getGL();
		// The translation stays on the current matrix after draw returns, so wrap this in
		// GLMatrixLoader to confine it. With nested wrappers the outer transform is applied first,
		// and the inner object is drawn in translated coordinates.
		gl.glTranslatef( _x, _y, 0 );

		_glObject.draw(glDrawable);
	}
}
