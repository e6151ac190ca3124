package telrazo.eairs.emesh.gen;

public class GLColor
{
	public final static GLColor RED = new GLColor( new float[] { 1f,0f,0f } );
	public final static GLColor BLUE = new GLColor( new float[] { 0f,0f,1f } );
	public final static GLColor GREEN = new GLColor( new float[] { 0f,1f,0f } );
	public final static GLColor BLACK = new GLColor( new float[] { 0f,0f,0f } );
	/**
	 * Only GRAY carries alpha, so getColor arrays have three or four entries and callers need to
	 * handle both lengths.
	 */
	public final static GLColor GRAY = new GLColor( new float[] { .5f,.5f,.5f,1f } );
	
	private float[] _color;

	/**
	 * Sole Constructor
	 * 
	 * Private to prevent other objects from creating instances, as it represents one of a fixed number 
	 * of colors
	 * 
	 * @param color array of float values for red, green, blue, and optionally alpha (opacity). 0<=x<=1
	 */
	private GLColor( float[] color )
	{
		_color = color;
	}

	/**
	 * @return float array (deliberately not returning a copy) where the values represent the red, 
	 *  green, blue, and alpha (opacity). 0<=color[x]<=1. Closed Interval
	 */
	public float[] getColor()
	{
		// This shared array backs the constant, so writing to it changes that colour everywhere.
		return _color;
	}
}
