/*
 * Scales angles by a fixed multiplier: CW negates them and CCW leaves them unchanged, so CW turns
 * 90 into -90.
 */
package telrazo.eairs.emesh.gen;

public class RotateDirection
{
	public static final RotateDirection CW = new RotateDirection(-1.0f);
	public static final RotateDirection CCW = new RotateDirection(1.0f);
	
	private float _multipler;
	public RotateDirection(float multipler)
	{
		_multipler = multipler;
	}
	
	public float calculateRotation(float degrees)
	{
			return degrees * _multipler;
	}
}
