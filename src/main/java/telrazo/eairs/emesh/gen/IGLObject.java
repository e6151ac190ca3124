package telrazo.eairs.emesh.gen;

import javax.media.opengl.GLAutoDrawable;

/**
 * Interface which provides for an implementing class to define draw method which has modeled
 * its implementation strictly towards directly carrying out OpenGL specific functionality
 */
public interface IGLObject
{
	/**
	 * Method call which allows for implementation to carry out OpenGL function calls on 
	 * the given GLAutoDrawable reference.
	 * 
	 * @param glDrawable reference of the available OpenGL context
	 */
	public void draw( GLAutoDrawable glDrawable );
}
