/*
 * Shows a File Open dialog listing the meshes that the database holds for the current user, and
 * loads the one named in the text field through MeshReader. actionPerformed runs the query again
 * and rebuilds the dialog on each call. A single click on a list entry fills the name field. The
 * open button's FileOkAction reads that name while a loading notice is shown. FileOkAction and
 * FileCancelAction both close the dialog held in dialogBox, which each call to actionPerformed
 * replaces.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.db.EairsDBBean;
import telrazo.eairs.db.MeshList;
import telrazo.eairs.emesh.io.MeshReader;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class FileOpen extends eMeshApplet implements ActionListener {

    private static final long serialVersionUID = 1L;
    /**
     * The applet that receives the loaded mesh; its param field supplies the user name for both
     * the query and the load.
     */
    eMeshApplet emesh;
    /**
     * Assigned a new list on each query, so the mouse listener and the scroll pane use the list
     * from the latest call.
     */
    JList file_list2 = new JList();
    String return_list = new String();
    /**
     * Shared across dialogs and cleared at the start of each query, so a name from an earlier
     * dialog does not carry over.
     */
    JTextField saveC1 = new JTextField(12);
    EairsDBBean db;

    /**
     * Scratch buffer for names during one query; it is emptied after the list is built, or by
     * showListError on failure.
     */
    Vector vec_file = new Vector();
    /**
     * Names in list order; the click handler maps the selected index back into this array.
     */
    String[] file_info;

    private JDialog dialogBox = null;
    String userName;
    JProgressBar theProgressBar;

    protected FileOpen(eMeshApplet emP) {
        emesh = emP;
        userName = emesh.param;
        theProgressBar = new JProgressBar(JProgressBar.HORIZONTAL);

        db = EairsDBBean.getInstance();
    }

    /**
     * Builds a new non-modal dialog on every call and closes the earlier one, so the open dialog is
     * the one that the OK and Cancel actions close.
     */
    public void actionPerformed(ActionEvent e) {
        JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(350, 300));
        panel.setLayout(new BorderLayout());
        if (dialogBox != null) {
            dialogBox.dispose();
        }
        dialogBox = new JDialog((JFrame) null, "File Open", false);
        dialogBox.getContentPane().add(panel, BorderLayout.CENTER);

        JList file_list = new JList();
        try {
           
        	saveC1.setText("");
        	// A database failure here jumps to the catch, which puts an empty list in place and
        	// shows the error box.
        	ArrayList<MeshList> list = db.getMeshList(userName);

            int size = list.size();    
            
            Iterator<MeshList> iter = list.iterator();
            MeshList Meshes[] = new MeshList[size];
            MeshList ml;
            int i = 0;

            while (iter.hasNext())
            {
                ml = iter.next();
                Meshes[i] = ml;
                vec_file.addElement(ml.getMeshName());
                i++;
            }

            int j = vec_file.size();
            file_info = new String[j];
            for (i = 0; i < j; i++) {
                file_info[i] = vec_file.elementAt(i).toString();
            }

            file_list2 = new JList(file_info);

            // Emptied so that names from this call do not show up again in the next call's list.
            vec_file.removeAllElements();
            // a single click copies the selected mesh name into the name field
            MouseListener mouseListener = new MouseAdapter() {

                public void mouseClicked(MouseEvent e) {

                    // An index of -1, when nothing is selected, is skipped so it is never used to
                    // index the array.
                    if (e.getClickCount() == 1 && file_list2.getSelectedIndex() >= 0) {
                        saveC1.setText(file_info[file_list2.getSelectedIndex()]);
                    }
                }
            };
            file_list2.addMouseListener(mouseListener);
        } catch (Exception se) {
            se.printStackTrace();
            showListError();
        }
        // The list shown is the one just read for this user; if the query failed, it is empty.
        JScrollPane sc = new JScrollPane(file_list2, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        JPanel p0 = new JPanel();
        JPanel p1 = new JPanel();
        JPanel p2 = new JPanel();
        JPanel p3 = new JPanel();

        // file name row
        JLabel saveL1 = new JLabel(" \u00c6\u00c4\u00c0\u00cf \u00c0\u00cc\u00b8\u00a7       :    ");

        saveC1.setSize(new Dimension(80, 24));
        JButton openB = new JButton(" \u00bf\u00ad\u00b1\u00e2  ");
        openB.addActionListener(new FileOkAction());
        p2.add(saveL1);
        p2.add(saveC1);
        p2.add(openB);


        // file type row
        JLabel saveL2 = new JLabel(" \u00c6\u00c4\u00c0\u00cf \u00c7\u00fc\u00bd\u00c4       :       ");
        Choice saveC2 = new Choice();
        String[] choiceItem2 = {"     mesh(*.msh)  "};
        for (int i = 0; i < choiceItem2.length; i++) {
            saveC2.addItem(choiceItem2[i]);
        }
        JButton cancelB = new JButton(" \u00c3\u00eb\u00bc\u00d2 ");
        cancelB.addActionListener(new FileCancelAction());
        p3.add(saveL2);
        p3.add(saveC2);
        p3.add(cancelB);

        p0.setLayout(new BoxLayout(p0, BoxLayout.Y_AXIS));
        p1.setLayout(new GridLayout(2, 1));
        p1.add(p2);
        p1.add(p3);

        p0.add(p1);

        // This BorderLayout is the one in force: the list fills the center, and the two rows of
        // fields and buttons sit below it.
        p0.setLayout(new BorderLayout());
        p0.add(sc, BorderLayout.CENTER);
        p0.add(p1, BorderLayout.SOUTH);

        panel.add(p0);
        dialogBox.pack();
        dialogBox.setLocation(250, 250);
        // Non-modal, so show returns at once and the buttons act later through their listeners.
        dialogBox.show();
    }

    public void setProgressBar(JProgressBar progBar) {
        theProgressBar = progBar;
    }

    public JProgressBar getProgressBar() {
        return theProgressBar;
    }

    private void showListError() {
        vec_file.removeAllElements();
        file_list2 = new JList();
        JOptionPane.showMessageDialog(null, "The mesh list could not be read.", "File Open",
                JOptionPane.ERROR_MESSAGE);
    }

    class FileOkAction extends AbstractAction {

        public void FileOkAction() {
        }

        public void actionPerformed(ActionEvent e) {

            theProgressBar = getProgressBar();

            final String TITLE = "";
            final JDialog jd = new JDialog((JFrame) null, TITLE, false);
            // The user cannot close the loading notice; it goes away only once the read returns.
            jd.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
            jd.setResizable(false);

            JPanel jp = new JPanel();
            Label loading = new Label();
            String loadingMsg = new String("Please wait to loading....");
            Font f = new Font("TimesRoman", Font.BOLD, 13);

            loading.setForeground(Color.blue);
            loading.setFont(f);
            loading.setText(loadingMsg);
            jp.add(loading);
            jd.getContentPane().add(jp);
            jd.pack();
            jd.setLocation(450, 450);
            jd.show();

            MeshReader reader = new MeshReader();
            // Runs on the calling thread, so this handler returns only after the read; the name is
            // whatever the field holds, clicked or typed.
            reader.readFile(saveC1.getText(), emesh, userName);
            // Both the file dialog and the loading notice are closed once the read returns.
            dialogBox.setVisible(false);
            dialogBox.dispose();

            jd.setVisible(false);
            jd.dispose();
        }
    }

    class FileCancelAction extends AbstractAction {

        public void FileCancelAction() {
        }

        public void actionPerformed(ActionEvent e) {
            // Closes without loading; the name in the field stays until the next actionPerformed
            // clears it.
            dialogBox.setVisible(false);
            dialogBox.dispose();
        }
    }

    public ImageIcon createImageIcon(String path) {
        // Looked up against eMeshApplet's class, so the path is treated as a classpath resource.
        URL imgURL = eMeshApplet.class.getResource(path);
        if (imgURL != null) {
            return new ImageIcon(imgURL);
        } else {
            System.err.println("Couldn't find file: " + path);
            return null;
        }
    }
}
