package telrazo.eairs.emesh.gui;

import telrazo.eairs.emesh.app.CommandMediator;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

/*
 The SetPoint class is intended for drawing and editing point(s).
 */

public class SetPoint extends JFrame
{
	JTextField tf;
	JTextField tfCoordinate;
	CommandMediator _command;

	JButton button;

	/**
	 * The mediator is stored as given; nothing here calls it or checks it for null.
	 */
	public SetPoint(String title, CommandMediator _commandMediator) {
		// creating a new JFrame
		super(title);
		_command = _commandMediator;
		getContentPane().setLayout(new FlowLayout());

		// creating a new text field
		tf = new JTextField("Set Point");
		// adds the specified component to this container
		getContentPane().add(tf);

		// adding another text box for point coordinates
		tfCoordinate = new JTextField("Coordinates(x,y,z) : ...");
		tfCoordinate.setLocation(340, 50);
		// adds the specified component to this container
		getContentPane().add(tfCoordinate);

		// creating a new button
		button = new JButton("test");
		// adds the specified component to this container
		getContentPane().add(button);
	}

	public void setCoordinate(float inx, float iny, float inz)

	{
		float x = inx;
		float y = iny;
		float z = inz;

	}

	/**
	 * Always returns 0, whatever was passed to setCoordinate.
	 */
	public float getx() {
		float temx = 0;
		return temx;
	}

	void setPointID(int inID) {

	}

	/**
	 * Always returns 0, whatever was passed to setPointID.
	 */
	int getPointID() {
		int temPointID = 0;
		return temPointID;
	}

}
