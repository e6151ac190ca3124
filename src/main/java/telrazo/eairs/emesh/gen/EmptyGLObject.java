package telrazo.eairs.emesh.gen;

import javax.media.opengl.GLAutoDrawable;

/**
 * The non-wrapping constructors of GLRotate2D and GLTranslate2D use this as the inner object, so
 * their draw never needs a null check.
 */
public class EmptyGLObject
	implements IGLObject
{
	/**
	 * Sole Constructor
	 */
	public EmptyGLObject()
	{
	}

	/**
	 * This is a convenience implementation for interface method of same name
	 *
	 * @param glDrawable reference of the available OpenGL context
	 */
	public void draw( GLAutoDrawable glDrawable )
	{
		/**
		 * This object draws nothing, so there is nothing to be done here, deliberately.
		 */
	}
}
