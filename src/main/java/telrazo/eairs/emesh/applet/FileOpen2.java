/*
 * Opens a mesh from the local file system. actionPerformed shows a file chooser and passes the
 * chosen file's name and folder, with the applet to load into, to MeshReader.readFile2. Any
 * exception while choosing or reading is printed and reported in an error dialog. The inner
 * actions read a name from saveC1 through MeshReader.readFile, then close dialogBox if it is set.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.io.MeshReader;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class FileOpen2 extends eMeshApplet implements ActionListener {

	private static final long serialVersionUID = 1L;
	/**
	 * The applet that receives the loaded mesh.
	 */
	eMeshApplet emesh;
	JList file_list2 = new JList();
	String return_list = new String();
	JTextField saveC1 = new JTextField(12);

	Vector vec_file = new Vector();
	String[] file_info;

	private JDialog dialogBox = null;
	String userName;
	JProgressBar theProgressBar;


	protected FileOpen2(eMeshApplet emP)
	{
		this.emesh = emP;
	}


	public void actionPerformed(ActionEvent e) 
	{
		try{
			System.out.println("Local File open");
			// A new chooser on each call, so the starting folder set below applies every time.
			JFileChooser chooser = new JFileChooser();
			String choosertitle = new String();
			ExampleFileFilter filter1 = new ExampleFileFilter();
			ExampleFileFilter filter2 = new ExampleFileFilter();
			ExampleFileFilter filter3 = new ExampleFileFilter();

			filter2.addExtension("tec");    
			filter2.setDescription("Tecplot Files");	
			
			filter1.addExtension("msh");
			filter1.setDescription("eAIRSmesh Files");

			filter3.addExtension("dat");
			filter3.setDescription("PLOT3D Files");
			chooser.setFileFilter(filter1);
			// setFileFilter picks the current filter, so the ".dat" filter, set last, is the one
			// active when the dialog opens.
			chooser.setFileFilter(filter3);
			File currentDir = new File("C:\\iSystems\\VRML");
			chooser.setCurrentDirectory(currentDir);
			chooser.setDialogTitle("Open Files");

			int returnVal = chooser.showOpenDialog(null);
			// Nothing is loaded when the dialog is cancelled, even with a file highlighted.
			if (returnVal != JFileChooser.APPROVE_OPTION) return;
			// Name and folder are passed separately; readFile2 takes the file name first and the
			// folder last.
			String sDir=chooser.getSelectedFile().getParent();
			String sFile = chooser.getSelectedFile().getName();

			MeshReader reader = new MeshReader();
			reader.readFile2(sFile, emesh, sDir); 

		}
		catch(Exception e1)
		{
			e1.printStackTrace();
			// The error box disposes its own frame after the user closes it.
			new ErrorMsgDialog().creat_error_Msg("Failed to open the mesh file");
		}
	}

	public void setProgressBar(JProgressBar progBar) {
		theProgressBar = progBar;
	}


	public JProgressBar getProgressBar() {
		return theProgressBar;
	}


	class FileOkAction extends AbstractAction {
		public void FileOkAction() {
		}

		public void actionPerformed(ActionEvent e) 
		{
			theProgressBar = getProgressBar();

			final String TITLE="";
			final JDialog jd = new JDialog( (JFrame) null, TITLE, false );
			jd.setDefaultCloseOperation( JFrame.DO_NOTHING_ON_CLOSE );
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
			jd.setLocation( 450, 450 );
			jd.show();

			
			
			MeshReader reader = new MeshReader();
			// Runs on the calling thread, so the loading notice stays up until the read returns.
			reader.readFile(saveC1.getText(), emesh, userName);
			
			
			// The null check keeps the close step from throwing when no dialog is held.
			if (dialogBox != null) {
				dialogBox.setVisible(false);
				dialogBox.dispose();
			}
			jd.setVisible(false);
			jd.dispose();

		}
	}

	class FileCancelAction extends AbstractAction {
		public void FileCancelAction() {
		}

		public void actionPerformed(ActionEvent e) {
			// Same guard as in FileOkAction, so cancelling with no dialog held does nothing.
			if (dialogBox != null) {
				dialogBox.setVisible(false);
				dialogBox.dispose();
			}
		}
	}

	public ImageIcon createImageIcon(String path) 
	{
		// Looked up against eMeshApplet's class; a missing resource prints the path and yields
		// null.
		URL imgURL = eMeshApplet.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

}
