/*
 * Saves one mesh object that has a boundary condition to a local file chosen in a file chooser,
 * using MeshWriter.makeFile2 with the chosen directory and name. actionPerformed shows the chooser
 * with a .msh filter, adds the .msh suffix when it is missing, rebuilds Save_Obj through
 * InsertList and writes the first listed object. FileSaveAction2 offers a second path with .msh
 * and .dat filters, an overwrite confirmation against file_info and a wait box around the write.
 * Both paths read the object ID and type from idChecker.SaveObjID and SaveObjType at the combo's
 * selected index, so Save_Obj must be built by InsertList before either path writes.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.db.EairsDBBean;
import telrazo.eairs.emesh.io.MeshWriter;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.Connection;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

public class FileSave2 extends eMeshApplet implements ActionListener{

  eMeshApplet    emesh;
  ErrorMsgDialog error_Msg;
  String         e_Msg;
  
  JList     file_list2  = new JList();
  String    return_list = new String();
  JTextField saveC1 = new JTextField(12);
  
  IDchecker     idChecker; 
  Vector        vec_file  = new Vector();
  String[]      file_info;
  JRadioButton  fileObject1;
  JRadioButton  fileObject2;                           // file object : surface object
  JRadioButton  fileObject3;                           // file object : block object
  private JDialog dialogBox = null;
  
  String        userName;
  /**
   * Starts at 2, which is Surface. Each save path overwrites it from SaveObjType before writing.
   */
  int           fileType   = 2;
  String        chkName    = "";  // file Name (choose to over write)
  
  JComboBox Save_Obj;

  // DB관련 변수들
  private String  url;
  private String userID;
  private String password;
  private String driver;
  private Connection con;
  
  EairsDBBean db;

  JProgressBar     theProgressBar;
  SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), //initial value
      new Integer(1), //min
      new Integer(1000), //max
      new Integer(1)); //step
  /**
   * The user name comes from the static eMeshApplet.userEmail and is passed to makeFile2 as the
   * owner of the written file.
   */
  protected FileSave2(eMeshApplet emP){
	super();
    
    emesh = emP;
    userName = eMeshApplet.userEmail; 
    idChecker  = ((eMeshApplet)emesh).idChecker;
    theProgressBar   = new JProgressBar(0);
    db=EairsDBBean.getInstance();
    error_Msg=new ErrorMsgDialog();
  }
 
  /**
   * Handles the save click directly: the chooser, the suffix, the object lookup and the write all
   * run on this call with no confirmation step.
   */
  public void actionPerformed(ActionEvent e){
	  JFileChooser chooser = new JFileChooser();
	  String choosertitle=new String();
	  ExampleFileFilter filter1 = new ExampleFileFilter();
	  ExampleFileFilter filter2 = new ExampleFileFilter();
	  ExampleFileFilter filter3 = new ExampleFileFilter();

	  filter1.addExtension("msh");
	  filter1.setDescription("eAIRSmesh Files");

	  // Only the .msh filter is installed here.
	  chooser.setFileFilter(filter1);

	  //folder path set
	  File currentDir = new File("C:\\iSystems\\VRML");

	  chooser.setCurrentDirectory(currentDir);

	  //title set
	  chooser.setDialogTitle("Save Files");

	  // nothing to save when the dialog is cancelled
	  if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION
			  || chooser.getSelectedFile() == null) {
		  return;
	  }

	  String sDir, sFile;

	  sDir = chooser.getSelectedFile().getParent();
	  sFile= chooser.getSelectedFile().getName();
	  
	  // For example, choosing "wing" writes "wing.msh" in the chosen directory, and "wing.msh" is
	  // kept as it is.
	  if(!sFile.endsWith(".msh")){
	     	sFile = sFile+".msh";
		 }
	  
	  // Called before the size check, so with no objects the user still sees the error dialog from
	  // InsertList before this method returns.
	  InsertList(); 
	  MeshWriter mw = new MeshWriter();
      
  	   // Save_Obj was rebuilt just above and is never shown, so its selection is the first item
  	   // added, and the first Surface or Volume object is the one written. Its index is used
  	   // directly as an index into SaveObjID and SaveObjType, so the combo order must match those
  	   // vectors. With no object that has a boundary condition, nothing is written.
  	   if (idChecker.SaveObjID.size() == 0) {
  		   return;
  	   }
  	   int fileIDValue = Integer.parseInt(idChecker.SaveObjID.elementAt(Save_Obj.getSelectedIndex()).toString());
		   fileType 	   = Integer.parseInt(idChecker.SaveObjType.elementAt(Save_Obj.getSelectedIndex()).toString());
    	   // Prints the chosen object ID to standard output before the write.
    	   System.out.println(fileIDValue);
     	  mw.makeFile2(sDir,sFile,fileIDValue, (eMeshApplet)emesh,fileType,userName);

  }
  /**
   * Builds a new combo with one entry for each object of type "2" (Surface) or "3" (Volume), in
   * vector order. Entries of any other type are skipped, which would shift combo indices away from
   * the vector indices used by both save paths.
   */
  private void InsertList(){
	  
	  Save_Obj = new JComboBox();
	  int num_obj=0;
	  num_obj = idChecker.SaveObjType.size();
	 
	  if(num_obj != 0){
		  Save_Obj.removeAllItems();
		for ( int i=0; i<num_obj; i++) {
		   if (idChecker.SaveObjType.elementAt(i).toString().equals("2")){
			  Save_Obj.addItem("Surface Object ID ("+idChecker.SaveObjID.elementAt(i).toString()+")");
		   }
		   else if (idChecker.SaveObjType.elementAt(i).toString().equals("3"))
		      Save_Obj.addItem("Volume Object ID ("+idChecker.SaveObjID.elementAt(i).toString()+")");
		}	  
	  }
	  else{
			  // With no objects it shows the error and adds one placeholder entry, so the combo is
			  // never empty.
			  e_Msg="Please impose boundary condition before save mesh file";
			  error_Msg.creat_error_Msg(e_Msg);
			  Save_Obj.addItem("There is no 'mesh object' which have B.C.");
	  }
  }
  
  
  /**
   * Second save path: it adds a confirmation before overwriting a listed name and a wait box
   * around makeFile2.
   */
  class FileSaveAction2 extends AbstractAction {
      public void FileSaveAction2() {}

      public void actionPerformed(ActionEvent e) {
    	  JFileChooser chooser = new JFileChooser();
    	  String choosertitle=new String();
    	  ExampleFileFilter filter1 = new ExampleFileFilter();
    	  ExampleFileFilter filter2 = new ExampleFileFilter();
    	  ExampleFileFilter filter3 = new ExampleFileFilter();

    	  filter2.addExtension("tec");
    	  filter2.setDescription("Tecplot Files");

    	  filter1.addExtension("msh");
    	  filter1.setDescription("eAIRSmesh Files");

    	  filter3.addExtension("dat");
    	  filter3.setDescription("PLOT3D Files");

    	  // Each setFileFilter call sets the active filter, so the .dat filter is the one selected
    	  // when the chooser opens.
    	  chooser.setFileFilter(filter1);
    	  chooser.setFileFilter(filter3);

    	  //folder path set
    	  File currentDir = new File("C:\\iSystems\\VRML");

    	  chooser.setCurrentDirectory(currentDir);

    	  //title set
    	  chooser.setDialogTitle("Save Files");

    	  // The chooser opens as an open dialog under the title "Save Files". Cancelling or
    	  // choosing nothing writes nothing.
    	  if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION
    			  || chooser.getSelectedFile() == null) {
    		  return;
    	  }

    	  String sDir, sFile;

    	  sDir = chooser.getSelectedFile().getParent();
    	  sFile= chooser.getSelectedFile().getName();
    	  
    	  
    	  String message ="Would you like to overwrite the file name ?";
   	    boolean chk = false;
   	    
   	    // Whatever filter was used, the written name ends in .msh: choosing "grid.dat" gives
   	    // "grid.dat.msh".
   	    if(sFile.endsWith(".msh"))
         		chkName = sFile;  
     	else
     		chkName = sFile+".msh";
       	
     	// The loop runs only when file_info is non-null. Without a name list, chk stays false and
     	// the no-clash branch writes directly.
     	for(int i=0;file_info != null && i<file_info.length;i++){
     		if(chkName.equalsIgnoreCase(file_info[i])) chk =true;
         
     	}
     	  	
  	    if(chk){  		      	  
     	  int jop = JOptionPane.showConfirmDialog(null, 
                       message, 
                       "File name already exists", 
                       JOptionPane.YES_NO_OPTION);

           // Yes writes over the name. No clears saveC1 and writes nothing.
           if (jop == JOptionPane.YES_OPTION) {
        	   String title = "";
        	   JDialog jd = new JDialog((JFrame) null,title,false);
        	   jd.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        	     
        	     jd.setResizable(false);
        	        
        	        JPanel jp = new JPanel();
        	        Label loading = new Label();
          	        String loadingMsg = new String("Please wait to loading....");
        	      	Font font = new Font("TimesRoman", Font.BOLD, 13);
        	      	loading.setForeground(Color.blue);
        	      	loading.setFont(font);	
        	      	loading.setText(loadingMsg);
        	      	  	           
        	      jp.add(loading);
        	        jd.getContentPane().add(jp);
        	        
        	        jd.pack();
        	        
        	        jd.setLocation(450,450);
        	     
        	        jd.show();
        	   
               MeshWriter mw = new MeshWriter();
               
           	   // The selected combo index picks both the object ID and its type from the parallel
           	   // vectors.
           	   int fileIDValue = Integer.parseInt(idChecker.SaveObjID.elementAt(Save_Obj.getSelectedIndex()).toString());
     		   fileType 	   = Integer.parseInt(idChecker.SaveObjType.elementAt(Save_Obj.getSelectedIndex()).toString());

          	   //저장 시작
          	  mw.makeFile2(sDir,chkName,fileIDValue, (eMeshApplet)emesh,fileType,userName);
     		   jd.setVisible(false);
     		   jd.dispose();
     		  
     		  // dialogBox is closed only if one exists, because this path never creates it.
     		  if (dialogBox != null) {
     		  dialogBox.setVisible(false);
     	      dialogBox.dispose();
     		  }
              
           } else {
        	   saveC1.setText("");  
           }

  	   }
  	   else {
  		  	// No clash: the same wait box, lookup and write as the Yes path, with a different
  		  	// message.
  		  	String title = "";
    	   JDialog jd = new JDialog((JFrame) null,title,false);
    	   jd.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    	     
    	     jd.setResizable(false);
    	        
    	        JPanel jp = new JPanel();
    	        Label loading = new Label();
      	        String loadingMsg = new String("Wait until save is completed....");
    	      	Font font = new Font("TimesRoman", Font.BOLD, 13);
    	      	loading.setForeground(Color.blue);
    	      	loading.setFont(font);	
    	      	loading.setText(loadingMsg);
    	      	  	           
    	      jp.add(loading);
    	        jd.getContentPane().add(jp);
    	        
    	        jd.pack();
    	        
    	        jd.setLocation(450,450);
    	     
    	        jd.show();
    	   
           MeshWriter mw = new MeshWriter();
           
       	   int fileIDValue = Integer.parseInt(idChecker.SaveObjID.elementAt(Save_Obj.getSelectedIndex()).toString());
 		   fileType 	   = Integer.parseInt(idChecker.SaveObjType.elementAt(Save_Obj.getSelectedIndex()).toString());

      	   //저장 시작
      	  mw.makeFile2(sDir,chkName,fileIDValue, (eMeshApplet)emesh,fileType,userName);
 		   jd.setVisible(false);
 		   jd.dispose();
 		  
 		  if (dialogBox != null) {
 		  dialogBox.setVisible(false);
 	      dialogBox.dispose();
 		  }
 	     	     
      }  
      }         
  }
    	  
  
  
  
  /**
   * Closes dialogBox when one exists and writes nothing.
   */
  class FileCancelAction2 extends AbstractAction {
      public void FileCancelAction() {}

      public void actionPerformed(ActionEvent e) {
    	  
    	  if (dialogBox != null) {
    	  dialogBox.setVisible(false);
    	  dialogBox.dispose();
    	  }
    	  
    	  
      }
  
    
}
  /**
   * File type action class.
   */
  class FileType2 implements ActionListener {
   
    /**
     * Maps the clicked radio button to fileType: Surface gives 2 and Block gives 3. Any other
     * source leaves the value unchanged.
     */
    public void actionPerformed(ActionEvent e) {
    	if (e.getSource().equals(fileObject1)){
    		fileType = 1;
    	} else if (e.getSource().equals(fileObject2)){ //Surface=2
    		fileType = 2;
        }
        else if (e.getSource().equals(fileObject3)){ //Volume=3
    		fileType = 3;
          }
        }
      
    }


  
}
