package telrazo.eairs.emesh.gen;

import java.awt.geom.Point2D;

/**
 * Data side of a 2D shape. makeGLObject turns it into an IGLObject, which keeps OpenGL calls apart
 * from the state.
 */
public interface IState
{

	/**
	 * Sets the center for the given state object
	 * 
	 * For 2D, center will be lower left most corner of enclosing object
	 * 
	 * @param center a Point2D.Float representing the center of the given 2D shape
	 */
	public void setCenter( Point2D.Float center );

	public Point2D.Float getCenter();

	public float getDegreesRotatedCCW();

	public void setDegreesRotatedCCW( float degreesRotatedCCW );

	/**
	 * Colours can only be the fixed GLColor constants, because GLColor cannot be constructed
	 * outside its own class.
	 */
	public void setColor( GLColor color );

	public GLColor getColor();

	/**
	 * Based on the data associated with this state object, return an object who can carry out 
	 * the rendering of the necessary OpenGL call(s). This allows for some separation between 
	 * the state, in a mainly data driven rendering level and a GL rendering class that is interpretive
	 * on what should be done to build the object which the particular state implementing class 
	 * represents.
	 * 
	 * @return newly created GL rendering object
	 */
	public IGLObject makeGLObject();
}
