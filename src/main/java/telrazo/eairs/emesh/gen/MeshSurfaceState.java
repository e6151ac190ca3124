/*
 * Holds a surface's type, start position, width and height, and passes center, rotation and color
 * through to a GenericState created by the no-argument constructor.
 */
package telrazo.eairs.emesh.gen;

import java.awt.geom.Point2D;

public class MeshSurfaceState
{
    private IState _state;
    private float _width;
    private float _height;
	private int id;
	private int _type;
	public float _stposX;
	public float _stposY;
	public float _stposZ;

    public MeshSurfaceState()
    {
        _state = new GenericState();
        id=0;
    }

	/**
	 * This constructor creates no _state, so the center, rotation and color methods need an object
	 * built with the no-argument one.
	 */
	public MeshSurfaceState(int type,float stposX,float stposY,float stposZ)
	{
    	// id starts at 0 in each new object, so this sets it to 1.
    	id=id+1;
		_type=type;
		_stposX=stposX;
		_stposY=stposY;
		_stposZ=stposZ;
	}

    public void setCenter(Point2D.Float center)
    {
        _state.setCenter(center);
    }

    public Point2D.Float getCenter()
    {
        return _state.getCenter();
    }

    public float getDegreesRotatedCCW()
    {
        return _state.getDegreesRotatedCCW();
    }

    public void setDegreesRotatedCCW(float degreesRotated)
    {
        _state.setDegreesRotatedCCW(degreesRotated);
    }

    public float getWidth()
    {
        return _width;
    }

    public void setWidth(float width)
    {
        _width = width;
    }

    public float getHeight()
    {
        return _height;
    }

    public void setHeight(float height)
    {
        _height = height;
    }

    public void setColor(GLColor color)
    {
        _state.setColor(color);
    }

    public GLColor getColor()
    {
        return _state.getColor();
    }
}
