package telrazo.eairs.emesh.gen;

import java.awt.geom.Point2D;

/**
 * Rectangle state: centre, rotation and colour through MeshSurfaceState's GenericState, width and
 * height (half-extents, as GLRectangle2D draws them) in MeshSurfaceState itself.
 */
public class RectangleState
	extends MeshSurfaceState
	implements IState
{
	public RectangleState( float x, float y, float width, float height, float degreesRotatedCCW, GLColor color )
	{
		super();
		setCenter( new Point2D.Float( x, y ) );
		setWidth( width );
		setHeight( height );
		setDegreesRotatedCCW( degreesRotatedCCW );
		setColor( color );
	}

	/**
	 * The rectangle is drawn about the origin, so it is rotated, then moved to its centre, with
	 * the matrix restored afterwards.
	 */
	public IGLObject makeGLObject()
	{
		return new GLMatrixLoader( new GLTranslate2D( getCenter().x, getCenter().y,
				new GLRotate2D( getDegreesRotatedCCW(), new GLRectangle2D( this ) ) ) );
	}
}
