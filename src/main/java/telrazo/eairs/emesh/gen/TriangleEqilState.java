package telrazo.eairs.emesh.gen;

import java.awt.geom.Point2D;

/**
 * Equilateral triangle state: the GenericState centre, rotation and colour plus the side length
 * GLTriangleEqil2D draws with.
 */
public class TriangleEqilState
	extends GenericState
{
	private float _length;

	public TriangleEqilState( float x, float y, float length, float degreesRotatedCCW, GLColor color )
	{
		setCenter( new Point2D.Float( x, y ) );
		_length = length;
		setDegreesRotatedCCW( degreesRotatedCCW );
		setColor( color );
	}

	public float getLength()
	{
		return _length;
	}

	/**
	 * Drawn about the origin, so rotated, then moved to its centre, with the matrix restored
	 * afterwards.
	 */
	public IGLObject makeGLObject()
	{
		return new GLMatrixLoader( new GLTranslate2D( getCenter().x, getCenter().y,
				new GLRotate2D( getDegreesRotatedCCW(), new GLTriangleEqil2D( this ) ) ) );
	}
}
