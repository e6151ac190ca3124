package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

/**
 * The purpose of this class is to provide a wrapper implementation of IGLObject which is necessary to be able to 
 * instance- dependent modifications of the OpenGL matrix state (e.g. glTranslatef) and be able to maintain the 
 * responsibility of pushing and popping the current matrix (e.g. glPushMatrix, glPopMatrix) it is necessary 
 * to be made in a calling object (e.g. the class's draw(GLAutoDrawable) method). If something
 * is to be drawn with a transformation and responsibility of saving the current state is to be contained in the 
 * GLObject, implementing the same wrapper concept might be a good idea.
 */
public class GLMatrixLoader
	implements IGLObject
{
	private IGLObject _glObject;

	/**
	 * Sole Constructor
	 *
	 * @param glObject will be saved and drawn with a draw call to the saved GLAutoDrawable.
	 */
	public GLMatrixLoader(IGLObject glObject)
	{
		_glObject = glObject;
	}

	/**
	 * @param glDrawable reference of the available OpenGL context
	 */
	public void draw( GLAutoDrawable glDrawable )
	{
		GL gl = glDrawable.getGL();
		// The push and pop bracket the inner draw so that matrix changes made inside it, such as
		// by GLTranslate2D or GLRotate2D, do not reach whatever is drawn next. There is exactly
		// one pop for each push.
		gl.glPushMatrix();
		_glObject.draw(glDrawable);
		gl.glPopMatrix();
	}
}
