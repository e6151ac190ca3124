/*
 * Shows a non-modal save dialog that lists the user's stored mesh names from the database, and
 * writes one mesh object that has a boundary condition under a typed name through
 * MeshWriter.makeFile. actionPerformed rebuilds the whole dialog on every call. It fills file_info
 * from db.getMeshList(userName) and fills Save_Obj through InsertList from idChecker.SaveObjType
 * and SaveObjID. The Save button's FileSaveAction adds the .msh suffix, checks the name against
 * file_info, asks before overwriting, shows a wait box around the write and closes the dialog. The
 * dialog, file_info, Save_Obj, chkName and fileType are fields shared by these steps, so the save
 * action relies on actionPerformed having run first.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.db.EairsDBBean;
import telrazo.eairs.db.MeshList;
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
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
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

public class FileSave extends eMeshApplet implements ActionListener{

  eMeshApplet    emesh;
  ErrorMsgDialog error_Msg;
  String         e_Msg;
  
  JList     file_list2  = new JList();
  String    return_list = new String();
  JTextField saveC1 = new JTextField(12);
  
  IDchecker     idChecker; 
  /**
   * Scratch list of mesh names read from the database. It is a field, so it is emptied after each
   * use on both the success and the failure path; otherwise the next opening of the dialog would
   * list every name twice.
   */
  Vector        vec_file  = new Vector();
  /**
   * Names shown in the list and used by the save action for the overwrite check. It is set to null
   * at the start of each opening, so a null value afterwards means the database read failed.
   */
  String[]      file_info;
  JRadioButton  fileObject1;
  JRadioButton  fileObject2;                           // file object : surface object
  JRadioButton  fileObject3;                           // file object : block object
  private JDialog dialogBox = null;
  
  String        userName;
  /**
   * Starts at 2, which is Surface. The FileType listener changes it on a radio click, and the save
   * action always overwrites it from SaveObjType before writing.
   */
  int           fileType   = 2;
  /**
   * Holds the typed name with the .msh suffix, set by the save action just before the clash check
   * and the write.
   */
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
   * The reference to the parent's idChecker is kept, so objects given boundary conditions after
   * construction still appear when the dialog is next opened.
   */
  protected FileSave(eMeshApplet emP){
	super();
    
    emesh = emP;
    userName = emesh.param; 
    idChecker  = ((eMeshApplet)emesh).idChecker;
    theProgressBar   = new JProgressBar(0);
    db=EairsDBBean.getInstance();
    error_Msg=new ErrorMsgDialog();
  }
 
  /**
   * Builds and shows a fresh dialog on each click: it reads the mesh names, builds the scrolling
   * list, the Surface/Block radio buttons, the object combo, the name field with Save, and the
   * format choice with Cancel.
   */
  public void actionPerformed(ActionEvent e){
    
    JPanel panel =null;
    panel = new JPanel();
    panel.setPreferredSize(new Dimension(350, 300));
    panel.setLayout(new BorderLayout());
    
    // Disposes the dialog from the previous click, so at most one File Save dialog from this
    // instance stays open.
    if (dialogBox != null) {
    	dialogBox.dispose();
    }
    dialogBox = new JDialog((JFrame) null, "File Save", false);
    dialogBox.getContentPane().add(panel, BorderLayout.CENTER);

    JList file_list = new JList();
    
    Vector resultValueList = new Vector();
    // Reset so the check after the try can tell whether the read reached the array assignment.
    file_info = null;
      try{
      int i=0;
    	// Any SQLException, ClassNotFoundException or other exception from here on is printed and
    	// swallowed, and the null check below takes over.
    	ArrayList<MeshList> list = db.getMeshList(userName);
    	System.out.println(userName);
		
		int size = list.size();
		
		Iterator<MeshList> iter = list.iterator();
		MeshList meshes[] = new MeshList[size];
    	  
		MeshList ml;
		while(iter.hasNext()){
			ml=iter.next();
			
			meshes[i]=ml;
			vec_file.addElement(ml.getMeshName());
			i++;
    	}
		saveC1.setText("");
		
		for(Iterator iterator = resultValueList.iterator(); iterator.hasNext();) {
			
			}
	 
		int fileCount = vec_file.size();
		file_info = new String[fileCount];
		for(i=0;i<fileCount;i++){
		
			file_info[i]=vec_file.elementAt(i).toString();
		}
	file_list2=new JList(file_info);
	 // The names now live in file_info, so the scratch vector is cleared for the next opening.
	 vec_file.removeAllElements();
	 
		  MouseListener mouseListener = new MouseAdapter() {
			  	public void mouseClicked(MouseEvent e) {
			  		if (e.getClickCount() == 2) {
			          
			       } else if (e.getClickCount()==1) {
			    	   
			       }
			  	}
			  };
			  file_list2.addMouseListener(mouseListener);
      }catch (SQLException se) {
  		se.printStackTrace();
  	} catch (ClassNotFoundException se) {
  		System.out.println(se.toString());
  		se.printStackTrace();
  	} catch (Exception se) {
  		se.printStackTrace();
  	} 
  	
  // Reached when the read threw before file_info was assigned. It shows an error and uses an empty
  // list, so the rest of the dialog still builds and the overwrite check loops zero times.
  if (file_info == null) {
	  vec_file.removeAllElements();
	  error_Msg.creat_error_Msg("Could not read the saved mesh list.");
	  file_info = new String[0];
	  file_list2 = new JList(file_info);
  }
  JScrollPane sc = new JScrollPane(file_list2,
		  JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
	 		JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	
	// Panel List
	JPanel pan_list = new JPanel();
	
	// Bottom Panel
    JPanel pan_bottom = new JPanel();
    
    // Panel File Name
    JPanel pan_file = new JPanel();
    
    // Panel File Format
    JPanel pan_fileFormat = new JPanel();
    
    // Object toolbar panel
    JPanel pan_stage_1tool  = new JPanel();        
    ButtonGroup btngroup_selectStage = new ButtonGroup();
    
  
    // Preselects Block when idChecker reports type "B", otherwise Surface. Preselecting does not
    // fire the FileType listener, so fileType keeps its value until a click.
    if(idChecker.getFileType().equals("B")) {
      fileObject2 = new JRadioButton("Surface", false);
      fileObject3 = new JRadioButton("Block", true);
    }
    else {
  	  fileObject2 = new JRadioButton("Surface", true);
      fileObject3 = new JRadioButton("Block", false);
    }
    // The group makes the two buttons mutually exclusive.
    btngroup_selectStage.add(fileObject3);
    btngroup_selectStage.add(fileObject2);

    fileObject2.addActionListener(new FileType());
    fileObject3.addActionListener(new FileType());  
    
    JLabel labelOI = new JLabel("Object ID:");
    // The braces open a plain block. InsertList creates a new Save_Obj, so it must run before the
    // combo is added to the panel.
    JPanel pan_objId = new JPanel();{
 
      pan_objId.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));
      
    InsertList(); 
    pan_objId.add(Save_Obj);
    }
   
    // File Name label   
    JLabel label1 = new JLabel(" File Name       :    ");
    saveC1.setSize(new Dimension(80, 24));
   
  
  // Buttons
JButton b1 = new JButton(" Save  ");
b1.addActionListener(new FileSaveAction());

pan_file.add(label1);
pan_file.add(saveC1);
pan_file.add(b1);
    
    // File format
    JLabel label2 = new JLabel(" File Format       :       ");
    Choice saveC2 = new Choice();
    
    // Only one format is offered, and the save action never reads this Choice.
    String ff[] = {"     mesh(*.msh)  "};
    for(int i=0;i<ff.length;i++) saveC2.addItem(ff[i]);
    // Buttons
    JButton b2 = new JButton(" Cancel ");
    b2.addActionListener(new FileCancelAction());
    
    pan_fileFormat.add(label2);
    pan_fileFormat.add(saveC2);
    pan_fileFormat.add(b2);
  
  
    pan_list.setLayout(new BoxLayout(pan_list, BoxLayout.Y_AXIS));
    pan_bottom.setLayout(new BoxLayout(pan_bottom, BoxLayout.Y_AXIS));
    JPanel p1=new JPanel();
    
    p1.add(pan_stage_1tool);
    p1.add(pan_objId);
    pan_bottom.add(p1);
    pan_bottom.add(pan_file);
    pan_bottom.add(pan_fileFormat);
     
    // This second setLayout replaces the BoxLayout set on pan_list above, so the list fills the
    // centre and the controls sit below it.
    pan_list.setLayout(new BorderLayout());
    pan_list.add(sc,"Center");
    pan_list.add(pan_bottom,"South");
    
  panel.add(pan_list);
        
  // Packing sizes the dialog from the 350x300 preferred size of the outer panel.
  dialogBox.pack();
  dialogBox.setLocation(250, 250);
  dialogBox.show();
}
  /**
   * Builds a new combo with one entry for each object of type "2" (Surface) or "3" (Volume).
   * Entries of any other type are skipped. The save action uses the combo index directly as an
   * index into SaveObjID and SaveObjType, so the two line up only while every entry is type 2 or
   * 3.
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
   * Handles the Save button. It writes the object selected in Save_Obj under the typed name,
   * asking for confirmation first when that name is already listed.
   */
  class FileSaveAction extends AbstractAction {
      public void FileSaveAction() {}

      public void actionPerformed(ActionEvent e) {
   	    
    	// Stops before any index lookup, because the combo then holds only the placeholder entry.
    	if (idChecker.SaveObjID.size() == 0) {
    		error_Msg.creat_error_Msg("Please impose boundary condition before save mesh file");
    		return;
    	}
    	String message ="Would you like to overwrite the file name ?";
   	    boolean chk = false;
   	    
   	    // The suffix test is case-sensitive: "wing" becomes "wing.msh", "wing.msh" stays as it is,
   	    // and "wing.MSH" becomes "wing.MSH.msh".
   	    if((saveC1.getText()).endsWith(".msh"))
         		chkName = saveC1.getText();  
     	else
     		chkName = saveC1.getText()+".msh";
       	
     	// The name clashes if it matches any listed name ignoring case, so "Wing.msh" clashes with
     	// a stored "wing.msh".
     	for(int i=0;i<file_info.length;i++){
     		if(chkName.equalsIgnoreCase(file_info[i])) chk =true;
         
     	}
     	  	
  	    if(chk){  		      	  
     	  int jop = JOptionPane.showConfirmDialog(dialogBox, 
                       message, 
                       "File name already exists", 
                       JOptionPane.YES_NO_OPTION);

           // Yes writes over the existing name. No clears the name field and leaves the File Save
           // dialog open for another name.
           if (jop == JOptionPane.YES_OPTION) {
        	   String title = "";
        	   JDialog jd = new JDialog((JFrame) null,title,false);
        	   // The user cannot close the wait box. It is hidden and disposed when makeFile returns
        	   // or throws; the File Save dialog is closed only after makeFile returns.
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
               
           	   try {
           	   // The selected combo index picks both the object ID and its type. For example,
           	   // selection 1 reads SaveObjID[1] and SaveObjType[1], and the type becomes fileType
           	   // (2 or 3).
           	   int fileIDValue = Integer.parseInt(idChecker.SaveObjID.elementAt(Save_Obj.getSelectedIndex()).toString());
     		   fileType 	   = Integer.parseInt(idChecker.SaveObjType.elementAt(Save_Obj.getSelectedIndex()).toString());

          	   //저장 시작
          	  mw.makeFile(chkName,fileIDValue, (eMeshApplet)emesh,fileType,userName);
           	   } finally {
     		   jd.setVisible(false);
     		   jd.dispose();
           	   }
     		  
     		  // The dialog is closed only when makeFile returns normally. If it throws, the
     		  // finally block still removes the wait box and the dialog stays open.
     		  dialogBox.setVisible(false);
     	      dialogBox.dispose();
              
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
           
       	   try {
       	   int fileIDValue = Integer.parseInt(idChecker.SaveObjID.elementAt(Save_Obj.getSelectedIndex()).toString());
 		   fileType 	   = Integer.parseInt(idChecker.SaveObjType.elementAt(Save_Obj.getSelectedIndex()).toString());

      	   //저장 시작
      	  mw.makeFile(chkName,fileIDValue, (eMeshApplet)emesh,fileType,userName);
       	   } finally {
 		   jd.setVisible(false);
 		   jd.dispose();
       	   }
 		  
 		  dialogBox.setVisible(false);
 	      dialogBox.dispose();
 	     	     
      }  
      }         
  }
    	  
  
  
  
  /**
   * Closes the dialog without writing.
   */
  class FileCancelAction extends AbstractAction {
      public void FileCancelAction() {}

      public void actionPerformed(ActionEvent e) {
    	  
    	  dialogBox.setVisible(false);
    	  dialogBox.dispose();
    	  
    	  
      }
  
    
}
  /**
   * File type action class.
   */
  class FileType implements ActionListener {
   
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
