/*
 * Lets the user pick a file stored in a remote repository and load it into the applet. A button
 * press fetches a URI-to-name map for the current user through RemoteFilesApacheHandler and copies
 * it into two parallel static lists. It then opens a non-modal dialog listing the names that end
 * in ".msh", sorted. A file-type choice refilters the same names by ".tec" or ".dat", and a single
 * click copies a name into the text field. The Open action maps that text back to its URI,
 * downloads the content and hands it to MeshReader with the applet; Open and Cancel both clear the
 * lists and close the dialog.
 */
package telrazo.eairs.emesh.applet;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

import org.json.JSONException;

/**
 * Serves as the ActionListener for the open command; url and userEmail, read by the handlers
 * below, come from the inherited eMeshApplet state.
 */
public class FileOpen3 extends eMeshApplet implements ActionListener
{
	private static final long serialVersionUID = 1L;

	/**
	 * Applet that receives the loaded mesh; it is the one passed to the constructor, not this
	 * object itself.
	 */
	eMeshApplet emesh;

	/**
	 * List shown in the dialog; it is replaced by a new JList on each filter change, so listeners
	 * attached to an older instance do not carry over.
	 */
	JList file_list2=new JList();
	String return_list=new String();
	/**
	 * Holds the chosen file name; the Open action looks this exact text up in fileNameList, so a
	 * typed name must match a stored name in full, case included.
	 */
	JTextField saveC1=new JTextField(12);
	/**
	 * Scratch buffer filled while building the first list and emptied right after, so it holds
	 * nothing between dialogs.
	 */
	Vector vec_file=new Vector();
	/**
	 * Filtered, sorted names currently displayed; list rows map straight onto this array, which is
	 * why the click handlers index it with getSelectedIndex().
	 */
	String[] file_info;

	private JDialog dialogBox = null;
	
	JProgressBar theProgressBar;
 	
 	/**
 	 * Parallel lists: entry i of fileUriList is the URI of entry i of fileNameList. They are
 	 * static, so every instance shares them; they are rebuilt on each open and cleared on Open or
 	 * Cancel.
 	 */
 	private static ArrayList<String> fileUriList = new ArrayList<String>();
	private static ArrayList<String> fileNameList = new ArrayList<String>();
	private static ArrayList<String> fileDescList = new ArrayList<String>();

	/**
	 * Keeps the target applet and creates a horizontal progress bar that callers can replace
	 * through setProgressBar.
	 */
	protected FileOpen3(eMeshApplet emApplet)
	{ 
  	  	emesh = emApplet;
  	  	theProgressBar = new JProgressBar(JProgressBar.HORIZONTAL);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		
		// Fresh lists on every open, so entries from an earlier open do not accumulate.
		fileUriList = new ArrayList<String>();
		fileNameList = new ArrayList<String>();
		fileDescList = new ArrayList<String>();

		// The handler reads a static url, so it is set before each request.
		RemoteFilesApacheHandler.url = url;
	    Map<String, String> fileList = new HashMap<String, String>();
	    	
	    try 
	    {
	       // The map is keyed by URI with the file name as the value. If the call throws, an error
	       // message is shown and no dialog is opened.
	       fileList = RemoteFilesApacheHandler.getMshFileList(userEmail);
	    } 
	    catch (JSONException | IOException e1) 
	    {
			e1.printStackTrace();
			new ErrorMsgDialog().creat_error_Msg("Could not get the file list from repository\n"+url+" ");
			return;
		}
	    
		// An empty map stops here with a message naming the user and the repository.
		if(fileList.size() == 0)
		{
			String e_Msg = "There is no file in repository created by \n"+userEmail+" \n from repository\n"+url+" ";
			ErrorMsgDialog error_Msg = new ErrorMsgDialog();
			error_Msg.creat_error_Msg(e_Msg);
			return;
		}
		
		// Both lists are filled in the same pass, which keeps each name aligned with its URI even
		// though HashMap order is unspecified; duplicate names stay as separate entries.
		Iterator keySetIt = fileList.keySet().iterator();    	
		
	    while (keySetIt.hasNext()) 
	    {
		  String fileUri = (String) keySetIt.next();
		  String filename = fileList.get(fileUri);
		  fileUriList.add(fileUri);
		  fileNameList.add(filename);	    		   
	    }		 
	    
		if(fileUriList.size() == 0)
		{
			String e_Msg = "There is no msh files in repository created by \n"+userEmail+" \n from repository\n"+url+" ";
			ErrorMsgDialog error_Msg = new ErrorMsgDialog();
			error_Msg.creat_error_Msg(e_Msg);
			return;
		}
		
		JPanel panel=new JPanel();
		panel.setPreferredSize(new Dimension(450,400));
		panel.setLayout(new BorderLayout());
		
		// Reopening discards any dialog still shown from a previous call, so only one is live and
		// Open or Cancel act on the newest.
		if (dialogBox != null) {
			dialogBox.dispose();
		}
		dialogBox = new JDialog((java.awt.Frame) null, "File Open", false);
		dialogBox.getContentPane().add(panel, BorderLayout.CENTER);

		new JList();

		try
			{
			// Clears any name left over from an earlier dialog.
			saveC1.setText("");
	
					int size = fileNameList.size();    	
					Iterator<String> iter = fileNameList.iterator();
					String[] meshes = new String[size];
					int i = 0;	    
					while(iter.hasNext())
					{
						String ml = iter.next();
						meshes[i] = ml;
	
						vec_file.addElement(ml);	    	  		
						i++;
					}	  
			// Counts the .msh names first to size file_info exactly, then fills it in a second
			// pass. The extension is the text after the last dot, lowercased: "wing.MSH" gives
			// lastIndexOf 4 and substring(5) "MSH", which matches; a name with no dot gives mid
			// -1, so the whole name is compared.
			int j=vec_file.size();
			file_info = new String[j];
			int index = 0;
	    		
			for(i=0;i<j;i++)
			{
				String filename = (String) vec_file.elementAt(i).toString();
				int mid = filename.lastIndexOf('.');
				String fileext = filename.substring(mid+1, filename.length());
				if (fileext.toLowerCase().equals("msh"))
				{
					index++;
				}
						
			}
			file_info = new String[index];
			index = 0;

			for(i=0;i<j;i++)
			{
				String filename = (String) vec_file.elementAt(i).toString();
				int mid = filename.lastIndexOf('.');
				String fileext = filename.substring(mid+1, filename.length());
				if (fileext.toLowerCase().equals("msh"))
				{
					file_info[index] =(String) vec_file.elementAt(i).toString();
					index++;
				}	
			}
			
			// Sorting before building the JList keeps the display order and the file_info order
			// the same.
			java.util.Arrays.sort(file_info);	
			file_list2 = new JList(file_info);
							vec_file.removeAllElements();
			
		        // set the current list item when clicked
		        MouseListener mouseListener = new MouseAdapter() {
		            public void mouseClicked(MouseEvent e) {

		                // A double click does nothing; only a single click on a selected row
		                // copies its name into the text field.
		                if (e.getClickCount() == 2)
		                {

			    } // Double Click

		                else	if(e.getClickCount() == 1 && file_list2.getSelectedIndex() >= 0)
	                    saveC1.setText(file_info[file_list2.getSelectedIndex()]);
			                
		            }
		        };
		        file_list2.addMouseListener(mouseListener);
			
			} catch (Exception se) {se.printStackTrace();}

			// Kept in a variable so the file-type listener can swap a new list into its viewport.
			JScrollPane  sc=new JScrollPane(file_list2,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			sc.getViewport();
		
			JPanel mainPanel = new JPanel();
			JPanel buttonPanel=new JPanel();
			JPanel openPanel=new JPanel();
			JPanel cancelPanel=new JPanel();
		
			JLabel saveL1=new JLabel("    Select file :    ");
		
			saveC1.setSize(new Dimension(80,24));
		
			JButton openB=new JButton ("    Open    ");
		
			openB.addActionListener(new FileOkAction());//The action after click OK 
		
			openPanel.add(saveL1);
			openPanel.add(saveC1);
			openPanel.add(openB);
		
			JLabel saveL2 = new JLabel("    File type :    ");
			// Its first item, the mesh type, is selected by default, which matches the .msh list
			// built above.
			final Choice saveC2 = new Choice();
		
			String fileType1 = "   mesh(*.msh)  ";
			String fileType2 = "   Tecplot(*.tec)  ";
			String fileType3 = "   PLOT3D(*.dat)  ";
		
			String choiceItem[] = {fileType1,fileType2,fileType3};
		
			for(int i = 0; i<choiceItem.length; i++)
	   			{
					saveC2.addItem(choiceItem[i]);
	   			}
		
	   // choosing a file type shows the files of that type in the list
			saveC2.addItemListener(
			new ItemListener()
			{
			public void itemStateChanged(ItemEvent e)
				{
              // set the current list item when clicked
              MouseListener mouseListener = new MouseAdapter() 
	 	{
	        
	          public void mouseClicked(MouseEvent e) 
	          {
	              if (e.getClickCount() == 2) 
	              {
	
		    } // Double Click
              else	if(e.getClickCount() == 1)
	                {
				if (file_list2.getSelectedIndex() >= 0)
				saveC1.setText(file_info[file_list2.getSelectedIndex()]);
			    }    
	            }
           };
	
				// These strings must equal the items added to saveC2 character for character,
				// padding included, because e.getItem() is compared with equals.
				String fileType1=new String("   mesh(*.msh)  ");
				String fileType2=new String("   Tecplot(*.tec)  ");
				String fileType3=new String ("   PLOT3D(*.dat)  ");
	 
				// Each branch repeats the count-then-fill filter for its own extension and
				// replaces both file_info and file_list2, so the click handler reads the new
				// array.
				if(fileType1.equals(e.getItem()))
				{  
					int index = 0;  			
				
					for(int i = 0; i<fileNameList.size(); i++)
					{
						String filename = (String) fileNameList.get(i);
						int mid = filename.lastIndexOf('.');
						String fileext = filename.substring(mid+1, filename.length());
						if (fileext.toLowerCase().equals("msh"))
						{
							index++;
						}
								
					}

					file_info = new String[index];
					index = 0;				

					for(int i = 0; i<fileNameList.size(); i++)
					{
						String filename = (String) fileNameList.get(i);
						int mid = filename.lastIndexOf('.');
						String fileext = filename.substring(mid+1, filename.length());
						if (fileext.toLowerCase().equals("msh"))
						{
							file_info[index] = (String) fileNameList.get(i);
							index++;
						}	
					}				
				
					java.util.Arrays.sort(file_info);
					
					file_list2 = new JList(file_info);
					// Swaps the new list into the existing scroll pane, so the dialog needs no
					// rebuilding.
					sc.setViewportView(file_list2);	
					
					// enable picking on the meshes in the directory
					if (file_info.length > 0)
					{
						file_list2.addMouseListener(mouseListener);
					}

				} // End of fileType1
				else if(fileType2.equals(e.getItem()))
				{
				int j;

					int index = 0;

					j = fileNameList.size();
					
					for(int i = 0; i<j; i++)
					{
						String filename = (String) fileNameList.get(i);
						int mid = filename.lastIndexOf('.');
						String fileext = filename.substring(mid+1, filename.length());
						if (fileext.toLowerCase().equals("tec"))
						 {
							index++;
						 }						
					}
					
					file_info = new String[index];
					index = 0;

					for(int i = 0; i<fileNameList.size(); i++)
					{
						String filename = (String) fileNameList.get(i);
						int mid = filename.lastIndexOf('.');
						String fileext = filename.substring(mid+1, filename.length());
						if (fileext.toLowerCase().equals("tec"))
						{
							file_info[index] = (String) fileNameList.get(i);
							index++;
						}	
					}					
				
					java.util.Arrays.sort(file_info);					
					file_list2 = new JList(file_info);
					sc.setViewportView(file_list2);
					
					// enable picking on the meshes in the directory
					if (file_info.length > 0)
					{
						file_list2.addMouseListener(mouseListener);
					}
				}
				else if(fileType3.equals(e.getItem()))
				{
					int j = 0;
					int index = 0;

					j = fileNameList.size();

					for(int i = 0; i<j; i++)
					{
						String filename = (String) fileNameList.get(i);
						int mid = filename.lastIndexOf('.');
						String fileext = filename.substring(mid+1, filename.length());
						if (fileext.toLowerCase().equals("dat"))
						{
							index++;
						}						
					}
					
					file_info = new String[index];
					index = 0;

					for(int i = 0; i<fileNameList.size(); i++)
					{
						String filename = (String) fileNameList.get(i);
						int mid = filename.lastIndexOf('.');
						String fileext = filename.substring(mid+1, filename.length());
						if (fileext.toLowerCase().equals("dat"))
						{
							file_info[index] = (String) fileNameList.get(i);
							index++;
						}	
					}					
				
					java.util.Arrays.sort(file_info);
					
					file_list2 = new JList(file_info);
					sc.setViewportView(file_list2);
					
					// enable picking on the meshes in the directory
					if (file_info.length > 0)
					{
						file_list2.addMouseListener(mouseListener);
					}
				}
			}
		});
	
		JButton cancelB = new JButton(" Cancel ");
			cancelB.addActionListener(new FileCancelAction());//The action after click cancel
	
			cancelPanel.add(saveL2);
			cancelPanel.add(saveC2);
			cancelPanel.add(cancelB);
		
			mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
		
			// Two rows: the name field with Open on top, and the type choice with Cancel below.
			buttonPanel.setLayout(new GridLayout (2,1));
			buttonPanel.add(openPanel);
			buttonPanel.add(cancelPanel);
			mainPanel.add(buttonPanel);
			// The layout is switched to BorderLayout before the final adds, so the list fills the
			// centre and the button rows sit at the bottom.
			mainPanel.setLayout(new BorderLayout());

			mainPanel.add(sc,BorderLayout.CENTER);
			mainPanel.add(buttonPanel,BorderLayout.SOUTH);
	
			panel.add(mainPanel);
		
			// Packs to the 450x400 preferred size of the outer panel and shows the dialog
			// non-modally, so this method returns while the dialog stays open.
			dialogBox.pack();
			dialogBox.setLocation(250,250);
			dialogBox.show();
		}
	
		/**
		 * Handles Open: it shows a wait dialog, resolves the typed name to its URI and loads that
		 * file into the applet.
		 */
		class FileOkAction extends AbstractAction
		{
			public void FileOkAction(){}
			public void actionPerformed(ActionEvent e)
			{
				//adding label info for waiting

				theProgressBar = getProgressBar();				
				String TITLE="";

				JDialog jd = new JDialog((java.awt.Frame) null, TITLE, false);
				
				jd.setDefaultCloseOperation(0);//nothing happen when "X" is pressed
				jd.setResizable(false);
			    JPanel jp = new JPanel();
			    Label loading=new Label();
			    String loadingMsg=new String("Please wait to loading....");
			    Font f=new Font("TimesRoman",Font.BOLD,13);
				loading.setForeground(Color.blue);
				loading.setFont(f);
				loading.setText(loadingMsg);
				
			    jp.add(loading);
			    jd.getContentPane().add(jp);
			        
			    jd.pack();
			    jd.setLocation(450,450);
			    jd.show();
			
				MeshReader reader = new MeshReader();

				// indexOf returns the first match, so with duplicate names the URI of the earliest
				// entry from the map is used.
				int sIndex = fileNameList.indexOf(saveC1.getText());
				// no listed file matches the text box
				if (sIndex < 0)
				{
					// Only the wait dialog closes here; the file dialog and the lists stay, so the
					// user can pick again.
					jd.setVisible(false);
					jd.dispose();
					return;
				}
				String sUri = (String) fileUriList.get(sIndex);

				RemoteFilesApacheHandler.url = url;
				try 
				{
					// Read or network errors are printed and reported, and both dialogs are still
					// closed afterwards.
					String fileContent = RemoteFilesApacheHandler.getFile(sUri);
					reader.readString(fileContent, sUri, emesh);
				} 
				catch (URISyntaxException | IOException e1) 
				{
					e1.printStackTrace();
					new ErrorMsgDialog().creat_error_Msg("Could not open the file "+saveC1.getText()+" from repository\n"+url+" ");
				}

				// Clearing runs whether or not the load succeeded, and the next open fetches the
				// list again.
				fileUriList = new ArrayList<String>();
				fileNameList = new ArrayList<String>();
				fileDescList = new ArrayList<String>();
			
				dialogBox.setVisible(false);
				dialogBox.dispose();

				jd.setVisible(false);
				jd.dispose();			    
			}		
		}

	 /**
	  * Handles Cancel: it drops the fetched lists and closes the file dialog without loading
	  * anything.
	  */
	 class FileCancelAction extends AbstractAction
	 {
		public void FileCancelAction()
			 {
			 }
		public void actionPerformed(ActionEvent e)
			{
				fileUriList = new ArrayList<String>();
				fileNameList = new ArrayList<String>();
				fileDescList = new ArrayList<String>();
				
				dialogBox.setVisible(false);
				dialogBox.dispose();
			}
	 }
	
      /**
       * Resolves the path against eMeshApplet's class resources; a missing resource is reported on
       * stderr and yields null, which callers must handle.
       */
      public ImageIcon createImageIcon(String path) 
      {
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
      
      /***************************************************
       *    METHODS TO SET/GET PROGRESSBAR
       ****************************************************/
      
      public void setProgressBar(JProgressBar progBar){
  		// Lets the caller supply its own bar; the Open action reads it back through
  		// getProgressBar.
  		theProgressBar = progBar;
  	}
  	
  	public JProgressBar getProgressBar()
  	{
  		return theProgressBar;
  	}    
}
