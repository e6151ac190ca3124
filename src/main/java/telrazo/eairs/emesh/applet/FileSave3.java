/*
 * Shows a non-modal "File Save" dialog that lists the user's remote mesh files and writes the mesh
 * object chosen in a combo box to a named .msh file. actionPerformed fetches the remote name map,
 * sorts the names into file_info and a JList, and fills Save_Obj from idChecker's SaveObjType and
 * SaveObjID vectors. The Save listener normalizes the typed name, checks it against file_info
 * without regard to case, asks before overwriting, and then calls MeshWriter.makeFile.
 * actionPerformed must run before Save, since it builds file_info and Save_Obj, and the combo
 * box's selected index is used to read both idChecker vectors.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.db.EairsDBBean;
import telrazo.eairs.emesh.io.MeshWriter;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;

import org.json.JSONException;

public class FileSave3  extends eMeshApplet implements ActionListener{
   /**
    * Host applet whose email and ID checker are copied at construction; it is also passed to
    * MeshWriter.makeFile as the mesh source.
    */
   eMeshApplet emesh;
   ErrorMsgDialog error_Msg;
   String e_Msg;
   JList file_list2=new JList();
   String return_list = new String();
   JTextField saveC1 = new JTextField(12);
   IDchecker idChecker;
   Vector vec_file = new Vector();
   /**
    * Sorted remote file names from the latest open; Save compares typed names against it, and it
    * stays null until actionPerformed has run.
    */
   String[] file_info;
   JRadioButton fileObject1, fileObject2, fileObject3;
   private JDialog dialogBox = null;
   String userName;
   /**
    * Starts at 2 and is set by the radio buttons through FileType, but Save overwrites it with the
    * selected object's SaveObjType before writing.
    */
   int fileType = 2;
   /**
    * The typed file name, always ending in ".msh" once Save has run.
    */
   String chkName = "" ;
   JComboBox Save_Obj;
   private String userID, password, driver;
   private Connection con;
   EairsDBBean db;
   JProgressBar theProgressBar;
   SpinnerModel model1 = new SpinnerNumberModel(1,1,1000,1);
   
   /**
    * Static lists are shared by every instance; fileUriList and fileNameList are filled in
    * parallel, so index i of one belongs with index i of the other.
    */
   private static ArrayList<String> fileUriList = new ArrayList<String>();
   private static ArrayList<String> fileNameList = new ArrayList<String>();
   private static ArrayList<String> fileDescList = new ArrayList<String>();
  
  
   
   /**
    * The email string is read once here, so a later reassignment of emP.userEmail is not picked up
    * by this dialog.
    */
   protected FileSave3(eMeshApplet emP) {
	  this.emesh=emP;
      userName = emesh.userEmail;
      idChecker = emesh.idChecker;
      theProgressBar = new JProgressBar(0);
      db = EairsDBBean.getInstance();
      error_Msg= new ErrorMsgDialog();
   }
   public void actionPerformed(ActionEvent e)
   {
	  // Fresh lists, so names from an earlier open are not carried into this one.
	  fileUriList = new ArrayList<String>();
      fileNameList = new ArrayList<String>();
      fileDescList = new ArrayList<String>(); 
      
      // The handler's static URL is set before the fetch, because getMshFileList is called
      // statically.
      RemoteFilesApacheHandler.url = url;
      Map<String, String> fileList = new HashMap<String, String>();
      // If the fetch throws, an error is shown and fileList stays the empty map. The dialog still
      // opens, with an empty list, and no typed name counts as existing.
      try {
      	fileList = RemoteFilesApacheHandler.getMshFileList(userName);
      } catch (JSONException | IOException e1) {
      	e1.printStackTrace();
      	error_Msg.creat_error_Msg("Could not load the file list. Please try again later.");
      }
      
								
	  // HashMap order is arbitrary, which is harmless because the names are sorted below; two URIs
	  // with the same name both appear in the list.
	  for(String fileUri: fileList.keySet()){
    	  String filename = fileList.get(fileUri);
    	  fileUriList.add(fileUri);
    	  fileNameList.add(filename);		
      }   
	  
	  JPanel panel = new JPanel();
      panel.setPreferredSize(new Dimension(350,300));
      panel.setLayout(new BorderLayout());
      // Disposes the previous dialog so that repeated opens do not leave extra windows.
      if (dialogBox != null) {
      	dialogBox.dispose();
      }
      // A null owner and modeless mode mean this call returns at once, and the Save and Cancel
      // listeners do the rest.
      dialogBox = new JDialog((JFrame) null, "File Save", false);
      dialogBox.getContentPane().add(panel, BorderLayout.CENTER);
      JList file_list = new JList();
      Vector resultValueList = new Vector();
      try
      {
         int size = fileNameList.size();
         Iterator<String> it = fileNameList.iterator();
         String[] meshes = new String[size];
         int i=0;
         while(it.hasNext()){
      	    String ml = it.next();
      	    meshes[i] = ml;
      	    vec_file.addElement(ml);
      	    i++;
         }
         saveC1.setText("");
         Iterator motion = resultValueList.iterator();
         int j = vec_file.size();
         file_info = new String[j];
         for(i=0; i<j ; i++)
            file_info[i] =  vec_file.elementAt(i).toString();
        
         // Natural String order compares UTF-16 codes, so {"b.msh","a.msh","A.msh"} becomes
         // {"A.msh","a.msh","b.msh"}.
         Arrays.sort(file_info);
         file_list2 = new JList(file_info);  /* mesh file name List generation */
         vec_file.removeAllElements(); /* 처음엔 vec_file에 저장되나 file_info에 저장후 vec_file은 지워준다.*/
         
         MouseListener mouseListener = new MouseAdapter(){
            public void mouseClicked(MouseEvent e)
            {
               if(e.getClickCount() == 2)
               {
               }
               else if(e.getClickCount() == 2)
               {
               }
            }
         };
         file_list2.addMouseListener(mouseListener);
      }
      catch (Exception se)
      {
         // If this block throws, file_list2 keeps the list it held before and the dialog is still
         // built.
         se.printStackTrace();
      }
      JScrollPane sc = new JScrollPane(file_list2,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      JPanel mainPanel = new JPanel();
      JPanel southPanel = new JPanel();
      JPanel saveRowPanel = new JPanel();
      JPanel formatRowPanel = new JPanel();
      JPanel blankPanel = new JPanel();
      // File type "B" preselects Block, and anything else preselects Surface; in both cases both
      // buttons report to FileType.
      if(idChecker.getFileType().equals("B"))
      {
    	 ButtonGroup fileObjBGroup = new ButtonGroup();
    	 fileObject2 = new JRadioButton("Surface", false);
    	 fileObject3 = new JRadioButton("Block", true);
	     fileObjBGroup.add(fileObject3);  
	     fileObjBGroup.add(fileObject2);
	 	 fileObject2.addActionListener(new FileType());
	 	 fileObject3.addActionListener(new FileType());
      }
      else
      {
    	 ButtonGroup fileObjBGroup = new ButtonGroup();
    	 fileObject2 = new JRadioButton("Surface", true);
    	 fileObject3 = new JRadioButton("Block", false);
	     fileObjBGroup.add(fileObject3);  
	     fileObjBGroup.add(fileObject2);
	 	 fileObject2.addActionListener(new FileType());
	 	 fileObject3.addActionListener(new FileType());
      }      
      JLabel saveL3 = new JLabel("Object ID:");

      JPanel objPanel = new JPanel();
      objPanel.setBorder(new LineBorder(Color.LIGHT_GRAY,1));
      // When there are zero saved objects, only the error message appears, because the dialog is
      // created but never packed or shown.
      int idCheck = InsertList();
      if(idCheck==0){
      
      } else {
      objPanel.add(Save_Obj);      
      JLabel saveL1 = new JLabel(" File Name       :    ");
      saveC1.setSize(new Dimension(80, 24));
      
      JButton openB = new JButton(" Save  ");
      openB.addActionListener(new FileSaveAction());
      saveRowPanel.add(saveL1);
      saveRowPanel.add(saveC1);
      saveRowPanel.add(openB);
      
      JLabel saveL2 = new JLabel(" File Format       :       ");
      Choice saveC2 = new Choice();
      // Only one format is offered, and Save appends ".msh" no matter what this Choice holds.
      String[] choiceItem2 = { "     mesh(*.msh)  " };

      for (int i = 0; i < choiceItem2.length; i++) 
         saveC2.addItem(choiceItem2[i]);
      	 JButton cancelB = new JButton(" Cancel ");
      	 cancelB.addActionListener(new FileCancelAction());
      	 formatRowPanel.add(saveL2);
      	 formatRowPanel.add(saveC2);
      	 formatRowPanel.add(cancelB);
         mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
         southPanel.setLayout(new BoxLayout(southPanel, BoxLayout.Y_AXIS));
         JPanel topPanel = new JPanel(); 
         topPanel.add(blankPanel);
         topPanel.add(objPanel);
         southPanel.add(topPanel);
         southPanel.add(saveRowPanel);
         southPanel.add(formatRowPanel);
         mainPanel.setLayout(new BorderLayout());
         mainPanel.add(sc, BorderLayout.CENTER);
         mainPanel.add(southPanel, BorderLayout.SOUTH);
         panel.add(mainPanel);
         dialogBox.pack();
         dialogBox.setLocation(250,250);
         dialogBox.show();
        
      }
   }
   /**
    * Builds a new combo box with one entry per saved object of type "2" (Surface) or "3" (Volume).
    * For example, types {"2","3"} with IDs {"5","9"} give "Surface Object ID (5)" and "Volume
    * Object ID (9)", and the method returns 2. The return value is the vector size, not the number
    * of entries added.
    */
   private int InsertList()
   {
      int i;
      Save_Obj = new JComboBox();
      int num_obj = idChecker.SaveObjType.size();
      // With no objects, an error is shown and a placeholder entry is added; the caller stops
      // building the dialog.
      if(num_obj == 0){
      	e_Msg= "Please impose boundary condition before save mesh file";
      	error_Msg.creat_error_Msg(e_Msg);
      	Save_Obj.addItem("There is no 'mesh object' which have B.C.");     
      }
      else{
    	  Save_Obj.removeAllItems();
	      for(i=0;i<num_obj;i++) 
	      {
	         if(idChecker.SaveObjType.elementAt(i).toString().equals("2"))
	         {
	            Save_Obj.addItem("Surface Object ID ("+
	                        idChecker.SaveObjID.elementAt(i).toString()+
	                  ")");		
	         }
	         else if(idChecker.SaveObjType.elementAt(i).toString().equals("3"))
	         {
	            Save_Obj.addItem("Volume Object ID ("+
	                        idChecker.SaveObjID.elementAt(i).toString()+
	                  ")");
	         }
	      }
      }
      return num_obj;
   }
   class FileSaveAction extends AbstractAction
   {
      public void FileSaveAction()
      {
      }
    public void actionPerformed(ActionEvent e)
      {
          int i;
          String message = "Would you like to overwrite the file name ?";
          boolean chk = false;
          // "wing" becomes "wing.msh", while "wing.msh" is kept as it is.
          if(saveC1.getText().endsWith(".msh"))
             chkName = saveC1.getText();
          else 
             chkName = saveC1.getText()+".msh";
         String TITLE = "";
          // The match ignores case, so "WING.MSH" counts as the existing "wing.msh".
          for(i=0; i<file_info.length;i++)
          {
             if(chkName.equalsIgnoreCase(file_info[i]))
             {
                chk = true;
             }
          }
          if(chk) 
          {
             // Yes overwrites the file; No clears the name field and leaves the dialog open for
             // another try.
             if(JOptionPane.showConfirmDialog(dialogBox, message, "File name already exists", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
             {
           	 // The wait popup is shown, makeFile runs within this same call, and then both the
           	 // popup and the save dialog are disposed.
           	 JDialog jd = new JDialog((JFrame) null, TITLE, false);    // Pop-Up Wait Progress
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
    	     jd.setLocation(450,450);
    	     jd.show();            
          MeshWriter mw= new MeshWriter();

          // The selected index reads both vectors. For example, index 1 with IDs {"5","9"} and
          // types {"2","3"} gives ID 9 and type 3. Parsing throws NumberFormatException for
          // non-numeric entries.
          int fileIDValue = Integer.parseInt(idChecker.SaveObjID.elementAt(Save_Obj.getSelectedIndex()).toString());
          fileType = Integer.parseInt(idChecker.SaveObjType.elementAt(Save_Obj.getSelectedIndex()).toString());
          
             mw.makeFile(chkName, fileIDValue, emesh, fileType, userName);
           jd.setVisible(false);
           jd.dispose();
           dialogBox.setVisible(false);   
           dialogBox.dispose(); 
             }
             else
             {
                 saveC1.setText("");
             }
          }else
          {
        	  
        	  JDialog jd = new JDialog((JFrame) null, TITLE, false);    // Pop-Up Wait Progress
     	      jd.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
      	      jd.setResizable(false);
    	      JPanel jp = new JPanel();
    	      Label loading = new Label();
    	      String loadingMsg = new String("Wait until save is completed....");
    	      Font f = new Font("TimesRoman", Font.BOLD, 13);
    	      loading.setForeground(Color.blue);
    	      loading.setFont(f);
    	      loading.setText(loadingMsg);
    	      jp.add(loading);
    	      jd.getContentPane().add(jp);
    	      jd.pack();
    	      jd.setLocation(450,450);
    	      jd.show();     
        	  
              MeshWriter mw= new MeshWriter();
              int fileIDValue = Integer.parseInt(idChecker.SaveObjID.elementAt(Save_Obj.getSelectedIndex()).toString());
              fileType = Integer.parseInt(idChecker.SaveObjType.elementAt(Save_Obj.getSelectedIndex()).toString());
              mw.makeFile(chkName, fileIDValue, emesh, fileType, userName);

            	// Only the new-name path resets the shared lists before closing.
            	fileUriList = new ArrayList<String>();
            	fileNameList = new ArrayList<String>();
            	fileDescList = new ArrayList<String>();
            	
            	jd.setVisible(false);
    	        jd.dispose();
    	        dialogBox.setVisible(false);
    	        dialogBox.dispose();          
          }
      }
   }
   class FileCancelAction extends AbstractAction
   {
      public void FileCancelAction() 
      {
      }
      public void actionPerformed(ActionEvent e)
      {
      	// Cancel resets the shared lists and closes the dialog without writing anything.
      	fileUriList = new ArrayList<String>();
        fileNameList = new ArrayList<String>();
        fileDescList = new ArrayList<String>();
        
         dialogBox.setVisible(false);
         dialogBox.dispose();
      }
   }
   /**
    * Maps the clicked radio button to a fileType value of 2 for Surface or 3 for Block; the value
    * applies until the next Save, which replaces it.
    */
   class FileType implements ActionListener
   {
	  public void actionPerformed(ActionEvent e)
      {
         if(e.getSource().equals(fileObject1))
         {   	 
            fileType = 1;
         }
         else if(e.getSource().equals(fileObject2))
         {
            fileType = 2;
         }
         else if(e.getSource().equals(fileObject3))
         {
            fileType = 3;
         }
      }
   }    
}
