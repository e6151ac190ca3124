/*
 * Builds the bottom strip of the window: a wide "Transcript" text area and a narrower
 * "Description" text area, each under a heading label in a bordered panel. makeBottom assembles
 * the strip and returns it, and b replaces the description text.
 */
package telrazo.eairs.emesh.applet;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.border.LineBorder;

public class BottomPanel extends JFrame{

	private static final long serialVersionUID = 1L;

    JPanel p_Bottom = new JPanel();
    JPanel p_transcript = new JPanel();
    JPanel p_descript = new JPanel();
    /**
     * The leading spaces push the heading text to the right inside the panel's north slot.
     */
    JLabel l_transcript = new JLabel("                                                           Transcript");
    JLabel l_descript = new JLabel("                                Description");
    JTextArea t_transcript = new JTextArea(3, 43);
    JTextArea t_descript = new JTextArea(3, 22);
    JToolBar globalCtrl;
    JButton ctrl1, ctrl2, ctrl3, ctrl4, ctrl5;
    /**
     * 22 and 31 are the Swing constants for a vertical scrollbar that is always shown and a
     * horizontal scrollbar that is never shown.
     */
    JScrollPane transcriptP = new JScrollPane(t_transcript, 22, 31);
    JScrollPane descriptP = new JScrollPane(t_descript, 22, 31);
    
    public JPanel makeBottom() {

        p_transcript.setLayout(new BorderLayout());
        p_descript.setLayout(new BorderLayout());

        p_transcript.add("North", l_transcript);
        p_transcript.add("Center", transcriptP);
        p_transcript.setBorder(new LineBorder(Color.gray, 1));

        p_descript.add("North", l_descript);
        p_descript.add("Center", descriptP);
        p_descript.setBorder(new LineBorder(Color.gray, 1));


        // p_Bottom keeps the default flow layout of JPanel, so the two panels sit side by side.
        p_Bottom.add(p_transcript);
        p_Bottom.add(p_descript);


        return p_Bottom;
    }

    public void b(String s)
    {
        t_descript.setText(s);
    }
	
}
