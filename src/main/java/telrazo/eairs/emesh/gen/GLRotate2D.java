package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

public class GLRotate2D
	implements IGLObject
{
	private float _degreesToRotateCCW;
	private IGLObject _glObject;

	/**
	 * Alternate but Non-Wrapping Sole Constructor
	 * 
	 * Constructor which does not allow transformations to be wrapped around a draw style command. Will
	 * call the wrapping constructor.
	 * 
	 * @param degreesToRotateCCW degree angle by which an object would be rotated (counter-clockwise)
	 */
	public GLRotate2D( float degreesToRotateCCW )
	{
		// With an EmptyGLObject inside, draw only changes the matrix state.
		this( degreesToRotateCCW, new EmptyGLObject() );
	}

	/**
	 * Sole Wrapping Constructor
	 * 
	 * Constructor which wraps transformations wrapped around a draw style command. This removes the 
	 * responsibility from the caller to manage the transform state around a draw style command of 
	 * a given object.
	 * 
	 * @param degreesToRotateCCW degree angle by which glObject will be rotated (counter-clockwise)
	 * @param glObject object to be rotated, will be drawn with draw method.
	 */
	public GLRotate2D( float degreesToRotateCCW, IGLObject glObject )
	{
		_degreesToRotateCCW = degreesToRotateCCW;
		_glObject = glObject;
	}

	/**
	 * @param glDrawable reference of the available OpenGL context
	 */
	public void draw( GLAutoDrawable glDrawable )
	{
		GL gl = glDrawable.getGL();
		// The rotation about the z axis is multiplied onto the current matrix and is not undone
		// here. It therefore also applies to everything drawn afterwards unless a GLMatrixLoader
		// wraps this object.
		gl.glRotatef( _degreesToRotateCCW, 0, 0, 1 );

		_glObject.draw(glDrawable);
	}
}
