package telrazo.eairs.emesh.applet;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Frame that only serves as the owner of an error message box.
 */
public class ErrorMsgDialog extends JFrame {

	private static final long serialVersionUID = 1L;
	
    static final String BOX_TITLE = "Error Message";

    public ErrorMsgDialog() {
        setSize(400, 300);
        setLayeredPane(new JDesktopPane());

    }

    public void creat_error_Msg(String e_Msg) {
        // Blocks until the user closes the box, then releases the owner frame that the box made
        // displayable.
        JOptionPane.showMessageDialog(this, e_Msg, BOX_TITLE, JOptionPane.ERROR_MESSAGE);
        dispose();
    }
	
}
