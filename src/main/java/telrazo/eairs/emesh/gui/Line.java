package telrazo.eairs.emesh.gui;

/*
 The Line class is intended for drawing and editing lines.
 The coordinates of a line change according to the new coordinates of the related
 points and/or lines.
 */

public class Line
{
	/**
	 * Being void, this is a plain method that new Line() never runs.
	 */
	public void Line() {

	}

	public float getx() {
		float temx = 0;
		return temx;
	}

	void setLine() {

	}

	void setLineID(int inID) {
	}
}
