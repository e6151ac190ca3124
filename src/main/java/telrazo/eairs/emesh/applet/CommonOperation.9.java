package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;

public class CommonOperation extends JFrame {
  // Point, Curve, Surface, Block삭제시 index를 보여주기 위한 ComboBox
  JComboBox  EraseObjList1 = new JComboBox(), EraseObjList2 = new JComboBox(),
        EraseObjList3 = new JComboBox(), EraseObjList4 = new JComboBox();
  //삭제하기 위한 index값을 가지는 Vector
  public Vector EraseObjectID1 = new Vector(),
        EraseObjectID2 = new Vector(),
        EraseObjectID3 = new Vector(),
        EraseObjectID4 = new Vector();
  
  //index변경을 위한 ComboBox
  JComboBox  ChngObjList1 = new JComboBox(), ChngObjList2 = new JComboBox();
  
  //변경하기 위한 index값을 가지는 vector
  public Vector ChngObjectID1 = new Vector(),  ChngObjectID2 = new Vector();
 


  /**
   * eraseObjType runs from 0 to 3 for point, curve, surface and block. changeObjectType is 1 or 2,
   * changeDirection runs from 0 to 2, and changeOperType is 0 or 1.
   */
  int eraseObjType, metricObjType, changeObjectType = 1, changeDirection = 1, changeOperType = 1;
  int changeIndexDirObjType = 1; //디폴트로 Element로 지정합니다.
  boolean id_check;

  
  JRadioButton changeRbtn1, changeRbtn2, changeR2btn1, changeR2btn2, changeR2btn3,
  changeR3btn1, changeR3btn2, erasePoint, eraseCurve, eraseSurface,
  eraseBlock, metricCheckP2Rbtn1, metricCheckP2Rbtn2, changeEdge, changeSurface;
  JSpinner changeNewIDValue, eraseObjIDValue, metricCheckP3spinner;
  JButton changeOk, changePre, changeUndo, setcolorSet, setcolorClose, setcolorCurrent,
  eraseOk, eraseUndo, eraseHelp, metricCheckP4Start, metricCheckUndo;  

  ErrorMsgDialog error_Msg;

  String e_Msg = "";
  int gen_mode = 0;
  
  
  JoglEventMediator listenerP;


  
  IDchecker idChecker;

  /**
   * Handles index changes. changeOk, changePre and changeUndo pass gen_mode 0, 1 and 2 to
   * change_Direction. Only mode 0 checks the new ID for collision and registers it.
   */
  class Change
  implements ActionListener {
    int initID, newID, ObjID;

    public void actionPerformed(ActionEvent e) {

		// Edge mode disables the three direction buttons, and surface mode enables them.
		if (e.getSource().equals(changeEdge)) {
			changeIndexDirObjType = 1;
			changeR2btn1.setEnabled(false);
			changeR2btn2.setEnabled(false);
			changeR2btn3.setEnabled(false);
			changeObjectType = 1;
			ChngObjList1.setVisible(true);
			ChngObjList2.setVisible(false);

			// The type is passed to idChecker before get_Max_ID is read to seed the new-ID
			// spinner.
			idChecker.set_Type(changeIndexDirObjType);
			changeNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		} else if (e.getSource().equals(changeSurface)) {
			changeIndexDirObjType = 2;
			changeR2btn1.setEnabled(true);
			changeR2btn2.setEnabled(true);
			changeR2btn3.setEnabled(true);
			changeObjectType = 2;
			ChngObjList1.setVisible(false);
			ChngObjList2.setVisible(true);
	  
			idChecker.set_Type(changeIndexDirObjType);
			changeNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		} else if (e.getSource().equals(changeRbtn1)) {
			changeObjectType = 1;
			ChngObjList1.setVisible(true);
			ChngObjList2.setVisible(false);
			
			idChecker.set_Type(changeIndexDirObjType);
			changeNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		} else if (e.getSource().equals(changeRbtn2)) {
			changeObjectType = 2;
			ChngObjList1.setVisible(false);
			ChngObjList2.setVisible(true);
	  
			idChecker.set_Type(changeIndexDirObjType);
			changeNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		} else if (e.getSource().equals(changeR2btn1)) {
			changeDirection = 0;
		} else if (e.getSource().equals(changeR2btn2)) {
			changeDirection = 1;
		} else if (e.getSource().equals(changeR2btn3)) {
			changeDirection = 2;
		} else if (e.getSource().equals(changeR3btn1)) {
			// Operation 0 lets the user type a new ID; operation 1 disables the spinner.
			changeOperType = 0;
			changeNewIDValue.setEnabled(true);
		} else if (e.getSource().equals(changeR3btn2)) {
			changeOperType = 1;
			changeNewIDValue.setEnabled(false);
		} else if (e.getSource().equals(changeOk)) { // only apply button
			// A failed lookup, such as an empty list whose selected index is -1, is swallowed
			// here. initID then keeps the value from the previous click, and the ID_check below
			// judges that value.
			try {
				gen_mode = 0;

				if (changeObjectType == 1) {
					initID =
						Integer
							.parseInt(
								(ChngObjectID1
									.elementAt(ChngObjList1.getSelectedIndex())
									.toString()));
				} else if (changeObjectType == 2) {
					initID =
						Integer
							.parseInt(
								(ChngObjectID2
									.elementAt(ChngObjList2.getSelectedIndex())
									.toString()));
				}
			} catch (Exception e1) {
			}
			
			// double checking id
			
			if ( !idChecker.ID_check(changeObjectType, initID)) {
				e_Msg = "Selected object isn't exist.";
				error_Msg.creat_error_Msg(e_Msg);
			} else {
			
				ObjID =
					Integer.parseInt(changeNewIDValue.getValue().toString());
				
				// This single-argument check asks whether the new ID is already in use. If it is,
				// the spinner is reset to get_Max_ID instead of applying the change.
				id_check = idChecker.ID_check(ObjID);
                         
				if (id_check ) {
					e_Msg = "Selected object ID is exist, please change ID number";
					error_Msg.creat_error_Msg(e_Msg);
					changeNewIDValue.setValue(
						new Integer(idChecker.get_Max_ID()));
				} else {

					listenerP.change_Direction(
						gen_mode,
						changeIndexDirObjType,
						changeDirection,
						changeOperType,
						initID,
						ObjID);
					
					// The new ID is registered before the lists are rebuilt and the spinner is
					// reseeded, so the next suggested ID is read after this one is recorded.
					idChecker.ID_register(ObjID);
				InsertListChangeIndex();
	
				changeNewIDValue.setValue((new Integer(idChecker.get_Max_ID())));
				}
			}
		} else if (e.getSource().equals(changePre)) {

			// apply button
			try {
				// In preview mode the new ID is neither checked for collision nor registered.
				gen_mode = 1;

				if (changeObjectType == 1) {
					initID =
						Integer
							.parseInt(
								(ChngObjectID1
									.elementAt(ChngObjList1.getSelectedIndex())
									.toString()));
				} else if (changeObjectType == 2) {
					initID =
						Integer
							.parseInt(
								(ChngObjectID2
									.elementAt(ChngObjList2.getSelectedIndex())
									.toString()));
				}
			} catch (Exception e1) {
			}
			
			// double checking id
			
			if ( !idChecker.ID_check(changeObjectType, initID)) {
				e_Msg = "Selected object isn't exist.";
				error_Msg.creat_error_Msg(e_Msg);
			} else {
			
				ObjID =
					Integer.parseInt(changeNewIDValue.getValue().toString());

				listenerP.change_Direction(
					gen_mode,
					changeIndexDirObjType,
					changeDirection,
					changeOperType,
					initID,
					ObjID);

			}
		} else if (e.getSource().equals(changeUndo)) {
			
				// Unlike the apply and preview paths, this whole branch sits inside the try. A
				// failed lookup skips the check and the change_Direction call entirely.
				try { 
				gen_mode = 2;

				if (changeObjectType == 1) {
					initID =
						Integer
							.parseInt(
								(ChngObjectID1
									.elementAt(ChngObjList1.getSelectedIndex())
									.toString()));
				} else if (changeObjectType == 2) {
					initID =
						Integer
							.parseInt(
								(ChngObjectID2
									.elementAt(ChngObjList2.getSelectedIndex())
									.toString()));
				}
				
				// double checking id
				
				if ( !idChecker.ID_check(changeObjectType, initID)) {
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else  {
	
					ObjID =
						Integer.parseInt(changeNewIDValue.getValue().toString());
	
					listenerP.change_Direction(
						gen_mode,
						changeIndexDirObjType,
						changeDirection,
						changeOperType,
						initID,
						ObjID);
					}
				} catch (Exception e1) {
				}
		}
    } // end of actionPerformed(ActionEvent e)
  } // end of Change class

  class SetColor
  implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      if (e.getSource().equals(setcolorSet)) {
      } else if (e.getSource().equals(setcolorClose)) {
      } else if (e.getSource().equals(setcolorCurrent)) {
      }

    } // end of actionPerformed(ActionEvent e)
  } // end of SetColor class


  /**
   * eraseObjType 0 to 3 selects EraseObjList1 to EraseObjList4 together with EraseObjectID1 to
   * EraseObjectID4.
   */
  class Erase
  implements ActionListener {
    int eraseObjID, ObjID;

	public void actionPerformed(ActionEvent e) { 

    	if (e.getSource().equals(erasePoint)) {
			eraseObjType = 0;
			idChecker.set_Type(eraseObjType);
			EraseObjList1.setVisible(true);
			EraseObjList2.setVisible(false);
			EraseObjList3.setVisible(false);
			EraseObjList4.setVisible(false);
    	} else if (e.getSource().equals(eraseCurve)) {
			eraseObjType = 1;
			idChecker.set_Type(eraseObjType);
			EraseObjList1.setVisible(false);
			EraseObjList2.setVisible(true);
			EraseObjList3.setVisible(false);
			EraseObjList4.setVisible(false);
    	} else if (e.getSource().equals(eraseSurface)) {
			eraseObjType = 2;
			idChecker.set_Type(eraseObjType);
			EraseObjList1.setVisible(false);
			EraseObjList2.setVisible(false);
			EraseObjList3.setVisible(true);
			EraseObjList4.setVisible(false);
    	} else if (e.getSource().equals(eraseBlock)) {
			eraseObjType = 3;
			idChecker.set_Type(eraseObjType);
			EraseObjList1.setVisible(false);
			EraseObjList2.setVisible(false);
			EraseObjList3.setVisible(false);
			EraseObjList4.setVisible(true);
    	} else if (e.getSource().equals(eraseOk)) {
				//		 apply button
			try { 

				// Entries already marked "Deleted" are passed over, so eraseObjID keeps its
				// earlier value.
				if ( eraseObjType == 0 && EraseObjList1.getSelectedItem() != "Deleted") {

					eraseObjID =
						Integer.parseInt(
							(EraseObjectID1
								.elementAt(EraseObjList1.getSelectedIndex())
								.toString()));
					// The combo box index is used directly as a position in idChecker's lists.
					// Those lists must stay in the same order as EraseObjList1.
					idChecker.P_ObjList.setElementAt("Deleted",
								EraseObjList1.getSelectedIndex());
					// -1 is written at the same position as "Deleted" so that the name list and
					// the ID list stay aligned.
					idChecker.P_ObjListID.setElementAt(
									new Integer(-1),
									EraseObjList1.getSelectedIndex());
								
				}else if ( eraseObjType == 1 && EraseObjList2.getSelectedItem() != "Deleted") {

					eraseObjID =
						Integer.parseInt(
							(EraseObjectID2
								.elementAt(EraseObjList2.getSelectedIndex())
								.toString()));
					idChecker.L_ObjList.setElementAt("Deleted",
								EraseObjList2.getSelectedIndex());
					idChecker.L_ObjListID.setElementAt(
									new Integer(-1),
									EraseObjList2.getSelectedIndex());
								
				}else if ( eraseObjType == 2 && EraseObjList3.getSelectedItem() != "Deleted") {

					eraseObjID =
						Integer.parseInt(
							(EraseObjectID3
								.elementAt(EraseObjList3.getSelectedIndex())
								.toString()));
					idChecker.S_ObjList.setElementAt("Deleted",
								EraseObjList3.getSelectedIndex());
					idChecker.S_ObjListID.setElementAt(
									new Integer(-1),
									EraseObjList3.getSelectedIndex());
			
				} else	if ( eraseObjType == 3 && EraseObjList4.getSelectedItem() != "Deleted") {

					eraseObjID =
						Integer.parseInt(
							(EraseObjectID4
								.elementAt(EraseObjList4.getSelectedIndex())
								.toString()));
					idChecker.B_ObjList.setElementAt("Deleted",
								EraseObjList4.getSelectedIndex());
					idChecker.B_ObjListID.setElementAt(
									new Integer(-1),
									EraseObjList4.getSelectedIndex());
								
				}
			} catch (Exception e1) {
			}
	  
				// double checking id
								
				if ( !idChecker.ID_check(eraseObjType, eraseObjID)) {
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else {

					// The model is erased first, then idChecker's records are updated, and only
					// then are the combo lists rebuilt from them.
					listenerP.eraseObject(eraseObjType, eraseObjID);
		
					idChecker.UpdateDelete(eraseObjType, eraseObjID);
		
					InsertListErase();
				}	
		} else if (e.getSource().equals(eraseUndo)) {
			// Undo button
			ObjID = Integer.parseInt(eraseObjIDValue.getValue().toString());
			listenerP.eraseObject(eraseObjType, eraseObjID);
		} else if (e.getSource().equals(eraseHelp)) {

		}
    }
  } // end of Erase class


  /**
   * Records the metric object type (0 or 1) and reads the ID from the spinner. Nothing is passed
   * to listenerP here.
   */
  class MetricCheck
  implements ActionListener {
    int metricID;

    public void actionPerformed(ActionEvent e) {
      if (e.getSource().equals(metricCheckP2Rbtn1)) {

		metricObjType = 0;

      } else if (e.getSource().equals(metricCheckP2Rbtn2)) {

		metricObjType = 1;

      } else if (e.getSource().equals(metricCheckP4Start)) {

		metricID =
			Integer.parseInt(metricCheckP3spinner.getValue().toString());

      } else if (e.getSource().equals(metricCheckUndo)) {

		metricID =
			Integer.parseInt(metricCheckP3spinner.getValue().toString());
      }

    }
  } // end of MetricCheck


}
