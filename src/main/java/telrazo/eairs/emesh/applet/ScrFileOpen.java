/*
 * Opens an eAIRSmesh script. As an action listener, it shows a file chooser filtered to .scr files
 * and hands the chosen file's name and folder to ScriptReader, along with the applet given to the
 * constructor. The inner FileOkAction instead shows a non-modal loading message, reads the mesh
 * file named in saveC1 through MeshReader for userName, and then closes the message.
 * FileCancelAction only hides dialogBox. Exceptions from choosing or reading are caught and
 * dropped, so a failed open shows nothing.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.io.MeshReader;
import telrazo.eairs.emesh.io.ScriptReader;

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

/*****************************************************************
The ScrFileOpen class defines the window and
its components for the file opening
*****************************************************************/
public class ScrFileOpen extends eMeshApplet implements ActionListener
{
	private static final long serialVersionUID = 1L;
	/**
	 * The applet passed in at construction; reads load into it rather than into this object.
	 */
	eMeshApplet emesh;

	JList file_list2 = new JList(); 
	String return_list = new String();
	JTextField saveC1 = new JTextField(12);
	Vector vec_file = new Vector();
	String[] file_info;

	private JDialog dialogBox = null;
	
	String userName;
	
	// progress bar
	JProgressBar theProgressBar;
	
/*****************************************************************
ScrFileOpen		- Constructor of this class
*****************************************************************/
    protected ScrFileOpen(eMeshApplet emP)
    {    	
    	emesh = emP; 
    }

	
public void actionPerformed(ActionEvent e) 
{
	try
	{
		System.out.println("Local File open");
	  
	  JFileChooser chooser = new JFileChooser();
	  String filenameS = new String(); 
      ExampleFileFilter filter1 = new ExampleFileFilter();
      
      filter1.addExtension("scr");
      filter1.setDescription("eAIRSmesh Script Files");
      chooser.setFileFilter(filter1);
      
      File currentDir = new File("C:\\iSystems\\VRML");
      chooser.setCurrentDirectory(currentDir);
      
      chooser.setDialogTitle("Open Files");
      
	  // Nothing is read when the dialog is cancelled, even with a file highlighted.
	  if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) return;
      
      //Get the name and directory of the selected file 
      String sDir = chooser.getSelectedFile().getParent();
	  String sFile = chooser.getSelectedFile().getName();
	  
      ScriptReader reader=new ScriptReader();
      
      // ScriptReader takes the bare file name and its parent directory separately, and both come
      // from the same selected File.
      reader.readFile(sFile, emesh, sDir);

	}
	catch(Exception e1)
	{}	
}


public void setProgressBar(JProgressBar progBar)
{
	theProgressBar = progBar;
}


public JProgressBar getProgressBar()
{
	return theProgressBar;
}


/*****************************************************************
FileOkAction -  Shows a loading message and reads the mesh file
******************************************************************/
class FileOkAction extends AbstractAction 
{
	
    public void FileOkAction() 
    {  
    }

    public void actionPerformed(ActionEvent e) 
    {
   		theProgressBar = getProgressBar();
   		
   		String TITLE ="";
   		
	    // With a null owner and modal set to false, show() returns at once, so the read below runs
	    // while the message is on screen.
	    JDialog jd = new JDialog((JFrame) null, TITLE, false);    
	    
	    jd.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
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
		jd.setLocation(450,450);
		jd.show();
		
		//Reading Mesh File Now.
		MeshReader reader=new MeshReader();				
		// The text field's content is used as the mesh file name as it stands, so an empty field
		// is passed through unchanged.
		reader.readFile(saveC1.getText(), emesh, userName);

		// dialogBox is private and starts out null; it is closed only if something has assigned
		// it.
		if (dialogBox != null)
		{
			dialogBox.setVisible(false);
			dialogBox.dispose();
		}
		jd.setVisible(false);
		jd.dispose();
    }
}   

/*****************************************************************
FileCancelAction -  The window closing action 
******************************************************************/
class FileCancelAction extends AbstractAction 
{
	
    public void FileCancelAction() 
    {  
    }

    public void actionPerformed(ActionEvent e) 
    {
		if (dialogBox != null)
		{
			dialogBox.setVisible(false);
			dialogBox.dispose();
		}
        
    }
} 
 //end class FileCancelAction


/*****************************************************************
createImageIcon -  Creates image icon
*****************************************************************/
public ImageIcon createImageIcon(String path) 
{
	// The path resolves against eMeshApplet's package, or against the classpath root if it starts
	// with a slash. A missing resource logs a message and returns null, which callers must check.
	URL imgURL = eMeshApplet.class.getResource(path);
	
    if (imgURL != null) 
	{
		return new ImageIcon(imgURL);
    } 
	else 
	{
		System.err.println("Couldn't find file: " + path);
		return null;
    }
    
} 
 //end method createImageIcon

} //end class ScrFileOpen
