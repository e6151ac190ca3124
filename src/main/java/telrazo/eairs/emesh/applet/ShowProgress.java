/*
 * Opens a small window with a progress bar above a status label and runs the bar from 0 to 100
 * inside the constructor. It also loads an icon through the applet class's resource lookup.
 */
package telrazo.eairs.emesh.applet;

import java.awt.BorderLayout;
import java.awt.Label;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class ShowProgress extends JFrame {

	JProgressBar pBar = new JProgressBar();
	Label status = new Label();
	ImageIcon xy = new ImageIcon();

public ShowProgress(){
	JPanel panel = new JPanel();
	panel.setLayout(new BorderLayout());


	pBar.setMinimum(0);
    pBar.setMaximum(100);
    pBar.setValue(0);


    xy=createImageIcon("image/xy.png");

	panel.add("Center" , pBar);
	panel.add("South" , status);

	getContentPane().add("Center", panel);
	setSize(300,100);
	// The window is shown before go runs, so the bar already exists on screen while its value is
	// being set.
	show();
	go();
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	}

	public void go(){

	// Sets 101 values, 0 through 100, with no pause, each overwriting the last, and writes the
	// same status text on every pass.
	for(int i=0; i<=100; i++)
	{
		pBar.setValue(i);
		status.setText("\u00c0\u00e1\u00bd\u00c3\u00b8\u00b8 \u00b1\u00e2\u00b4\u00d9\u00b7\u00c1 \u00c1\u00d6\u00bd\u00ca\u00bd\u00c3\u00bf\u00e4 \u00c6\u00c4\u00c0\u00cf \u00b4\u00d9\u00bf\u00ee\u00b7\u00ce\u00b5\u00e5 \u00c1\u00df\u00c0\u00d4\u00b4\u00cf\u00b4\u00d9.");
	}

	}
	public static void main (String args[]) {
     Object t = new ShowProgress();

    }

	public ImageIcon createImageIcon(String path){

				// The path has no leading "/", so it is resolved relative to eMeshApplet's
				// package; if the resource is missing, the method prints the path and returns
				// null.
				URL imgURL = eMeshApplet.class.getResource(path);

		if (imgURL != null)
			return new ImageIcon(imgURL);
		else {
			System.err.println("Couldn't find file: "+ path);
			return null;
		}
	}
}
