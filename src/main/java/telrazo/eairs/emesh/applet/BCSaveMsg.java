/*
 * Shows a boundary-condition information message in a modal box owned by this 400 by 300 frame;
 * creat_savebc blocks until the user closes the box, and the text is shown unchanged.
 */
package telrazo.eairs.emesh.applet;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class BCSaveMsg extends JFrame{

	private static final long serialVersionUID = 1L;
	
    static final String BOX_TITLE = "Boundary Condition";
    
    JButton boundarySave;
    JPanel bpanel;
    private JDialog dialogBox = null;

    public BCSaveMsg() {
        setSize(400, 300);
        setLayeredPane(new JDesktopPane());

    }

    public void creat_savebc(String e_Msg) {
        JOptionPane.showMessageDialog(this, e_Msg, BOX_TITLE, JOptionPane.INFORMATION_MESSAGE);
    }

}
