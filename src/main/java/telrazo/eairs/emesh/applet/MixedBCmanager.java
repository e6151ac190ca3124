/*
 * Frame sized 400 by 300 with a desktop pane as its layered pane; creat_MixedBCmanager shows the
 * given text in an information dialog titled with BOX_TITLE.
 */
package telrazo.eairs.emesh.applet;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class MixedBCmanager extends JFrame{

	private static final long serialVersionUID = 1L;

	static final String BOX_TITLE = "Mixed Boundary Manager";
	private JDialog dialogBox=null;
	
    JPanel bpanel;
    JButton boundarySave;
    public MixedBCmanager(){
    	setSize(400, 300);
		setLayeredPane(new JDesktopPane());
    }
	
	public void creat_MixedBCmanager(String e_Msg){
		
			// Modal: the call returns only after the user closes the dialog.
			JOptionPane.showMessageDialog(this, e_Msg, BOX_TITLE, JOptionPane.INFORMATION_MESSAGE);

	}
	
}
