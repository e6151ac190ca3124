package telrazo.eairs.emesh.gen;

import java.awt.geom.Point2D;

/**
 * Plain holder of the centre, rotation and colour every 2D shape state has. Shape states keep
 * one of these (MeshSurfaceState) or extend it (TriangleEqilState) and add their own size.
 */
public class GenericState
	implements IState
{
	private Point2D.Float _center = new Point2D.Float();
	private float _degreesRotatedCCW;
	private GLColor _color;

	public void setCenter( Point2D.Float center )
	{
		_center = center;
	}

	public Point2D.Float getCenter()
	{
		return _center;
	}

	public float getDegreesRotatedCCW()
	{
		return _degreesRotatedCCW;
	}

	public void setDegreesRotatedCCW( float degreesRotatedCCW )
	{
		_degreesRotatedCCW = degreesRotatedCCW;
	}

	public void setColor( GLColor color )
	{
		_color = color;
	}

	public GLColor getColor()
	{
		return _color;
	}

	/**
	 * A state without a shape draws nothing.
	 */
	public IGLObject makeGLObject()
	{
		return new EmptyGLObject();
	}
}
