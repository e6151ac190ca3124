package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

/**
 * Frame with the copy, ID-change and rescale controls. Each inner listener branches on the event
 * source, so one listener instance can serve every button and radio button of its group.
 */
public class CommonOperation extends JFrame {
	ErrorMsgDialog error_Msg;
	String e_Msg = "";
	JComboBox CopyObjList1 = new JComboBox();
	JComboBox CopyObjList2 = new JComboBox();
	JComboBox CopyObjList3 = new JComboBox();
	JComboBox CopyObjList4 = new JComboBox();
	/**
	 * Each ID vector is index-aligned with its combo box: the element at a combo's selected index
	 * is the ID of that item. Both must be kept in step when items are added or removed.
	 */
	public Vector CopyObjectID1 = new Vector();
	public Vector CopyObjectID2 = new Vector();
	public Vector CopyObjectID3 = new Vector();
	public Vector CopyObjectID4 = new Vector();
	JComboBox ResclObjList1 = new JComboBox();
	JComboBox ResclObjList2 = new JComboBox();
	JComboBox ResclObjList3 = new JComboBox();
	public Vector ResclObjectID1 = new Vector();
	public Vector ResclObjectID2 = new Vector();
	public Vector ResclObjectID3 = new Vector();
	
	/**
	 * Copy types run 0..3 (point, curve, surface, block) and pick CopyObjList1..4. Rescale types
	 * run 1..3 (curve, surface, block) and pick ResclObjList1..3, so rescale type 2 uses list 2,
	 * not list 3.
	 */
	int copyObjType = 0;
	int rescalObjType = 1;
	int rescalOperType = 0;
	
	boolean id_check;
	
	JRadioButton rescalCurve, rescalSurface, rescalBlock, rescalOperNew, rescalOperModify;
	JRadioButton copyPoint, copyCurve, copySurface, copyBlock;
	JTextField rescalFactXYZValue;
	JSpinner copyNewValue, rescalNewIDValue, changeIdInit, changeIdNew;
	JButton copyOk, copyPre, copyUndo, rescalOk, rescalPre
			, rescalUndo, changeIdOk, changeIdPre, changeIdUndo;
	
	JoglEventMediator listenerP;
	IDchecker idChecker;
	
	/**
	 * Shared by all three listeners: 0 for the Ok buttons, 1 for the Pre buttons, 2 for the Undo
	 * buttons. It is passed to listenerP unchanged.
	 */
	int gen_mode = 0;
	
	class Copy implements ActionListener{
		/**
		 * These are fields, not locals. If the try block below throws, for example elementAt(-1)
		 * when nothing is selected, they keep the values from the previous click.
		 */
		int copyRef, copyNew;
		int ObjID;
		
		/**
		 * Every type branch calls set_Type before get_Max_ID, so the suggested new ID is read
		 * after the type has been switched.
		 */
		public void actionPerformed(ActionEvent e){
			if(e.getSource().equals(copyPoint)){
				copyObjType = 0; // Point copy.
				idChecker.set_Type(0);
				
				CopyObjList1.setVisible(true);
				CopyObjList2.setVisible(false);
				CopyObjList3.setVisible(false);
				CopyObjList4.setVisible(false);
				
				copyNewValue.setValue(new Integer(idChecker.get_Max_ID()));
				
			}else if(e.getSource().equals(copyCurve)){
				copyObjType = 1; // Curve copy.
				idChecker.set_Type(1);
				
				CopyObjList1.setVisible(false);
				CopyObjList2.setVisible(true);
				CopyObjList3.setVisible(false);
				CopyObjList4.setVisible(false);
				
				copyNewValue.setValue(new Integer(idChecker.get_Max_ID()));
				
			}else if(e.getSource().equals(copySurface)){
				copyObjType = 2; // Surface copy.
				
				CopyObjList1.setVisible(false);
				CopyObjList2.setVisible(false);
				CopyObjList3.setVisible(true);
				CopyObjList4.setVisible(false);
				
				idChecker.set_Type(2);
				copyNewValue.setValue(new Integer(idChecker.get_Max_ID()));
							
			}else if(e.getSource().equals(copyBlock)){
				copyObjType = 3; // Block copy.
				idChecker.set_Type(3);
				
				CopyObjList1.setVisible(false);
				CopyObjList2.setVisible(false);
				CopyObjList3.setVisible(false);
				CopyObjList4.setVisible(true);
				
				copyNewValue.setValue(new Integer(idChecker.get_Max_ID()));
			}else if(e.getSource().equals(copyOk)){
				gen_mode = 0;
				
				try{
					if(copyObjType == 0)
						copyRef = Integer.parseInt(CopyObjectID1.elementAt(CopyObjList1.getSelectedIndex()).toString());
					else if(copyObjType == 1)
						copyRef = Integer.parseInt(CopyObjectID2.elementAt(CopyObjList2.getSelectedIndex()).toString());
					else if(copyObjType == 2)
						copyRef = Integer.parseInt(CopyObjectID3.elementAt(CopyObjList3.getSelectedIndex()).toString());
					else if(copyObjType == 3)
						copyRef = Integer.parseInt(CopyObjectID4.elementAt(CopyObjList4.getSelectedIndex()).toString());
					ObjID = Integer.parseInt(copyNewValue.getValue().toString());
					
				} catch(Exception e1) {}
				
				// The source must exist under the current type before anything is sent. For Ok,
				// the new ID must also be unused.
				if(!idChecker.ID_check(copyObjType, copyRef)){
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else{
					id_check = idChecker.ID_check(ObjID);
				
					if(id_check){
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg);
						copyNewValue.setValue(new Integer(idChecker.get_Max_ID()));
					}else{						
						// The ID is registered only after creat_Copy returns, and only on the Ok
						// path. The Pre and Undo paths neither check nor register the new ID.
						listenerP.creat_Copy(gen_mode, copyObjType, copyRef, ObjID);
		
						idChecker.ID_register(ObjID);
						InsertListCopy();
						// Resets the spinner after the list refresh, so the next suggestion
						// reflects the ID just registered.
						copyNewValue.setValue(new Integer(idChecker.get_Max_ID()));
					}
				}
			}else if(e.getSource().equals(copyPre)){
				gen_mode = 1;
				
				try{
					if(copyObjType == 0)
						copyRef = Integer.parseInt(CopyObjectID1.elementAt(CopyObjList1.getSelectedIndex()).toString());
					else if(copyObjType == 1)
						copyRef = Integer.parseInt(CopyObjectID2.elementAt(CopyObjList2.getSelectedIndex()).toString());
					else if(copyObjType == 2)
						copyRef = Integer.parseInt(CopyObjectID3.elementAt(CopyObjList3.getSelectedIndex()).toString());
					else if(copyObjType == 3)
						copyRef = Integer.parseInt(CopyObjectID4.elementAt(CopyObjList4.getSelectedIndex()).toString());
					ObjID = Integer.parseInt(copyNewValue.getValue().toString());
				} catch(Exception e1) {}
				
				if(!idChecker.ID_check(copyObjType, copyRef)){
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else{
					listenerP.creat_Copy(gen_mode, copyObjType, copyRef, ObjID);
				}
				
			}else if(e.getSource().equals(copyUndo)){
				gen_mode = 2;
				
				try{
					if(copyObjType == 0)
						copyRef = Integer.parseInt(CopyObjectID1.elementAt(CopyObjList1.getSelectedIndex()).toString());
					else if(copyObjType == 1)
						copyRef = Integer.parseInt(CopyObjectID2.elementAt(CopyObjList2.getSelectedIndex()).toString());
					else if(copyObjType == 2)
						copyRef = Integer.parseInt(CopyObjectID3.elementAt(CopyObjList3.getSelectedIndex()).toString());
					else if(copyObjType == 3)
						copyRef = Integer.parseInt(CopyObjectID4.elementAt(CopyObjList4.getSelectedIndex()).toString());
					ObjID = Integer.parseInt(copyNewValue.getValue().toString());
					
				} catch(Exception e1) {}
				
				if(!idChecker.ID_check(copyObjType, copyRef)){
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else{
					listenerP.creat_Copy(gen_mode, copyObjType, copyRef, ObjID);
				}
			}
		}
	};
	
	class ChangeId implements ActionListener{
		int changeId_Init, changeId_New;
		int ObjID; 
		
		public void actionPerformed(ActionEvent e){
			if(e.getSource().equals(changeIdOk)){
				gen_mode = 0;
				
				changeId_Init = Integer.parseInt(changeIdInit.getValue().toString());
				changeId_New = Integer.parseInt(changeIdNew.getValue().toString());
				ObjID = Integer.parseInt(changeIdNew.getValue().toString());
				
			}else if(e.getSource().equals(changeIdPre)){
				gen_mode = 1;

				changeId_Init = Integer.parseInt(changeIdInit.getValue().toString());
				changeId_New = Integer.parseInt(changeIdNew.getValue().toString());
				
			}else if(e.getSource().equals(changeIdUndo)){
				gen_mode = 2;
				changeId_Init = Integer.parseInt(changeIdInit.getValue().toString());	
				ObjID = Integer.parseInt(changeIdNew.getValue().toString());
			}
		}
	};
	
	class Rescaling implements ActionListener{
		/**
		 * refObjId and ObjID persist across clicks, as in Copy. If the selection lookup fails, the
		 * previous reference is checked and used.
		 */
		int refObjId, fact;
		int ObjID;
		
		public void actionPerformed(ActionEvent e){
			if(e.getSource().equals(rescalCurve)){
				rescalObjType = 1; // type = curve
				
				ResclObjList1.setVisible(true);
				ResclObjList2.setVisible(false);
				ResclObjList3.setVisible(false);
				
				idChecker.set_Type(rescalObjType);
				rescalNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
			}else if(e.getSource().equals(rescalSurface)){
				rescalObjType = 2; // type = surface

				ResclObjList1.setVisible(false);
				ResclObjList2.setVisible(true);
				ResclObjList3.setVisible(false);
				
				idChecker.set_Type(rescalObjType);
				rescalNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
			}else if(e.getSource().equals(rescalBlock)){
				rescalObjType = 3; // type = block
				
				ResclObjList1.setVisible(false);
				ResclObjList2.setVisible(false);
				ResclObjList3.setVisible(true);
				
				idChecker.set_Type(rescalObjType);
				rescalNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
			}else if(e.getSource().equals(rescalOperNew)){
				// rescalOperType only records the choice: 0 for rescalOperNew, 1 for
				// rescalOperModify. It takes effect when creat_Rescaling receives it.
				rescalOperType = 0; // type = new
				
			}else if(e.getSource().equals(rescalOperModify)){
				rescalOperType = 1; // type = modify
				
			}else if(e.getSource().equals(rescalOk)){
				gen_mode = 0;
				
				try{
					if(rescalObjType == 1)
						refObjId = Integer.parseInt(ResclObjectID1.elementAt(ResclObjList1.getSelectedIndex()).toString());
					else if(rescalObjType == 2)
						refObjId = Integer.parseInt(ResclObjectID2.elementAt(ResclObjList2.getSelectedIndex()).toString());
					else if(rescalObjType == 3)
						refObjId = Integer.parseInt(ResclObjectID3.elementAt(ResclObjList3.getSelectedIndex()).toString());
				} catch(Exception e1) {}
				
				if(!idChecker.ID_check(rescalObjType, refObjId)){
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else{
					// The factor text must hold three comma-separated numbers. For example,
					// "2,1,0.5" gives resclF = {2.0, 1.0, 0.5}. Spaces around a number are
					// accepted because parseDouble trims them, and tokens after the third are
					// ignored.
					double[] resclF = new double[3];
					String strP = rescalFactXYZValue.getText();
					StringTokenizer st = new StringTokenizer(strP, ",");
					
					// Only an empty field is caught here. Fewer than three tokens throws
					// NoSuchElementException, and a non-number throws NumberFormatException; both
					// propagate out of actionPerformed before any ID check or call.
					if(strP.equals("")){
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
					} else{
						resclF[0] = Double.parseDouble(st.nextToken());
						resclF[1] = Double.parseDouble(st.nextToken());
						resclF[2] = Double.parseDouble(st.nextToken());
						
						ObjID = Integer.parseInt(rescalNewIDValue.getValue().toString());
						
						id_check = idChecker.ID_check(ObjID);
						
						if(id_check){
							e_Msg = "Selected object ID is exist, please change ID number";
							error_Msg.creat_error_Msg(e_Msg);
							rescalNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
						}else{						
	
							listenerP.creat_Rescaling(gen_mode, rescalObjType, 
									rescalOperType, refObjId, resclF, ObjID);
							
							// Registering the ID after the call keeps the ID checker in step with
							// what listenerP created, which lets the next get_Max_ID move past it.
							idChecker.ID_register(ObjID);
							
							InsertListRescl();
							rescalNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
						}
					}
				}
			}else if(e.getSource().equals(rescalPre)){
				gen_mode = 1;
				
				try{
					if(rescalObjType == 1)
						refObjId = Integer.parseInt(ResclObjectID1.elementAt(ResclObjList1.getSelectedIndex()).toString());
					else if(rescalObjType == 2)
						refObjId = Integer.parseInt(ResclObjectID2.elementAt(ResclObjList2.getSelectedIndex()).toString());
					else if(rescalObjType == 3)
						refObjId = Integer.parseInt(ResclObjectID3.elementAt(ResclObjList3.getSelectedIndex()).toString());
				} catch(Exception e1) {}
				
				if(!idChecker.ID_check(rescalObjType, refObjId)){
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else{
			
					double[] resclF = new double[3];
					String strP = rescalFactXYZValue.getText();
					StringTokenizer st = new StringTokenizer(strP, ",");
					
					if(strP.equals("")){
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
					} else{
						resclF[0] = Double.parseDouble(st.nextToken());
						resclF[1] = Double.parseDouble(st.nextToken());
						resclF[2] = Double.parseDouble(st.nextToken());
						
						// The new ID is sent without a duplicate check or registration, as in the
						// copy Pre path.
						ObjID = Integer.parseInt(rescalNewIDValue.getValue().toString());
						
						listenerP.creat_Rescaling(gen_mode, rescalObjType, 
								rescalOperType, refObjId, resclF, ObjID);
					}
				}				
			}else if(e.getSource().equals(rescalUndo)){
				gen_mode = 2;
				
				try{
					if(rescalObjType == 1)
						refObjId = Integer.parseInt(ResclObjectID1.elementAt(ResclObjList1.getSelectedIndex()).toString());
					else if(rescalObjType == 2)
						refObjId = Integer.parseInt(ResclObjectID2.elementAt(ResclObjList2.getSelectedIndex()).toString());
					else if(rescalObjType == 3)
						refObjId = Integer.parseInt(ResclObjectID3.elementAt(ResclObjList3.getSelectedIndex()).toString());
				} catch(Exception e1) {}
				
				if(!idChecker.ID_check(rescalObjType, refObjId)){
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
					
				}else{
			
					double[] resclF = new double[3];
					
					// Unlike Ok and Pre, the Undo path catches malformed factor text. An empty
					// field throws NoSuchElementException on the first token, and then nothing is
					// sent to listenerP.
					try{
						String strP = rescalFactXYZValue.getText();
						StringTokenizer st = new StringTokenizer(strP, ",");
				
						resclF[0] = Double.parseDouble(st.nextToken());
						resclF[1] = Double.parseDouble(st.nextToken());
						resclF[2] = Double.parseDouble(st.nextToken());
						
						ObjID = Integer.parseInt(rescalNewIDValue.getValue().toString());
						
						listenerP.creat_Rescaling(gen_mode, rescalObjType, 
								rescalOperType, refObjId, resclF, ObjID);
					}catch(NumberFormatException nfe){
						
					}catch(NoSuchElementException nsee){
						
					}
				}
			}
		}
	};

}
