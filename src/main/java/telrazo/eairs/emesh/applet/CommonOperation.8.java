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
 * Frame holding the Transform panel. Object types 1, 2 and 3 each have their own combo box and a
 * parallel ID vector. The selected index in the combo box is used directly as the index into the
 * vector.
 */
public class CommonOperation extends javax.swing.JFrame 
{
	ErrorMsgDialog error_Msg;
	String e_Msg = "";
	//-------------------------------------------
	//TransForm
	JComboBox TransObjList1 = new JComboBox();
	JComboBox TransObjList2 = new JComboBox();
	JComboBox TransObjList3 = new JComboBox();
	/**
	 * Must stay index-aligned with TransObjList1, because the selected index is looked up here.
	 */
	public Vector TransObjectID1 = new Vector();
	public Vector TransObjectID2 = new Vector();
	public Vector TransObjectID3 = new Vector();
	/**
	 * 1, 2 or 3, matching transCurve, transSurface and transBlock, and choosing which list and ID
	 * vector are read.
	 */
	int transObjType = 1;
	/**
	 * 0 for new, 1 for modify. It is passed unchanged to creat_Transform.
	 */
	int transOperType = 0;
	boolean id_check; 
	JRadioButton transCurve; JRadioButton transSurface; JRadioButton transBlock;
	JRadioButton transNew; JRadioButton transModify;
	JTextField transStartPoint;
	JTextField transEndPoint;
	JTextField transRotateAng;
	JTextField transScaleFact;
	JSpinner transID;
	JButton transOk; JButton transPre; JButton transUndo;
	JoglEventMediator listenerP ;
	IDchecker idChecker;
	/**
	 * 0 for OK, 1 for Preview and 2 for Undo. It is set at the start of each branch and passed to
	 * creat_Transform.
	 */
	int gen_mode = 0;
	
	/**
	 * Handles every button in the Transform panel. All three actions resolve the selected source
	 * object and parse the same four text fields.
	 */
	class Tansform implements ActionListener 
	{	
		int transObjID;
		int transNewId;
		int ObjID;
		public void actionPerformed(ActionEvent e) 
		{
			if (e.getSource().equals(transCurve)) 
			{
				transObjType = 1;
				TransObjList1.setVisible(true);
				TransObjList2.setVisible(false);
				TransObjList3.setVisible(false);
				// set_Type comes first so that get_Max_ID, which takes no type, suggests an ID for
				// the newly chosen type.
				idChecker.set_Type(transObjType);
				transID.setValue(new Integer(idChecker.get_Max_ID()));
			}
			else if (e.getSource().equals(transSurface)) 
			{
				transObjType = 2;
				TransObjList1.setVisible(false);
				TransObjList2.setVisible(true);
				TransObjList3.setVisible(false);
				idChecker.set_Type(transObjType);
				transID.setValue(new Integer(idChecker.get_Max_ID()));
			}
			else if (e.getSource().equals(transBlock)) 
			{
				transObjType = 3;
				TransObjList1.setVisible(false);
				TransObjList2.setVisible(false); 
				TransObjList3.setVisible(true);
				idChecker.set_Type(transObjType);
				transID.setValue(new Integer(idChecker.get_Max_ID()));
			} 
			else if (e.getSource().equals(transNew)) 
			{
				transOperType = 0;
				transID.setEnabled(true);
			}
			else if (e.getSource().equals(transModify))
			{
				transOperType = 1;
				// The target ID spinner can only be edited when creating a new object.
				transID.setEnabled(false);
			}
			//--------------------------------------------------------------
			//Okay!!
			else if (e.getSource().equals(transOk))
			{
				double[] transSP = new double[4];
				double[] transRA = new double[4]; // for rotation angles
				double[] transEP = new double[4];
				double[] transSF = new double[4]; // for scale factor
				gen_mode = 0;
				// make sure that selected object ID is correct
				try
				{
					if (transObjType == 1) 
						transObjID = Integer.parseInt(TransObjectID1.elementAt(TransObjList1.getSelectedIndex()).toString());
					else if (transObjType == 2) 
						transObjID = Integer.parseInt(TransObjectID2.elementAt(TransObjList2.getSelectedIndex()).toString());
					else if (transObjType == 3)
						transObjID = Integer.parseInt(TransObjectID3.elementAt(TransObjList3.getSelectedIndex()).toString());
				}
				catch(Exception e1)
				{
					
				}
				// The source object is checked against its own type before any field is parsed. On
				// failure nothing else runs.
				if (!idChecker.ID_check(transObjType,transObjID)) 
				{
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}
				else 
				{
					String strSP = transStartPoint.getText(); // Get Start points
					StringTokenizer st = new StringTokenizer(strSP, ",");
					try
					{
						// Text longer than four characters is read as three comma-separated
						// doubles with w = 0, e.g. "1,2,3" gives {1,2,3,0}. Anything shorter is
						// read as one integer, e.g. "5" gives {5,0,0,1}.
						if (st.hasMoreTokens() && strSP.length() > 4) 
						{
							transSP[0] = Double.parseDouble(st.nextToken());
							transSP[1] = Double.parseDouble(st.nextToken());
							transSP[2] = Double.parseDouble(st.nextToken());
							transSP[3] = 0; //for a vector type
						}
						else
						{
							if (strSP.equals("")) 
							{
								e_Msg = "You should enter the value.";
								error_Msg.creat_error_Msg(e_Msg);
								return ;
							}
							else
							{
								// Integer.parseInt rejects text such as "1,2" or "2.5". The catch
								// below leaves transSP at all zeros, and the action continues.
								transSP[0] = Integer.parseInt(strSP);
								transSP[1] = 0;
								transSP[2] = 0;
								transSP[3] = 1;
							}
						}
					}
					catch(NumberFormatException e1)
					{}
				
					String strEP = transEndPoint.getText(); // Get end points
					StringTokenizer st2 = new StringTokenizer(strEP, ",");
					try
					{
						if (st2.hasMoreTokens() && strEP.length()>4) 
						{
							transEP[0] = Double.parseDouble(st2.nextToken());
							transEP[1] = Double.parseDouble(st2.nextToken());
							transEP[2] = Double.parseDouble(st2.nextToken());
							transEP[3] = 0;
						}
						else 
						{
							if (strEP.equals("")) 
							{
								e_Msg = "You should enter the value.";
								error_Msg.creat_error_Msg(e_Msg);
								return ;
							}
							else 
							{
								transEP[0] = Integer.parseInt(strEP);
								transEP[1] = 0;
								transEP[2] = 0;
								transEP[3] = 1;
							}
						}
					}
					catch(NumberFormatException e1)
					{}
					String strRA = transRotateAng.getText(); // Get rotation angles
					StringTokenizer st3 = new StringTokenizer(strRA, ",");
					if(strRA.equals(""))
					{
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
					// Exactly three comma-separated values are read. Fewer tokens throw
					// NoSuchElementException, which nothing in this branch catches.
					transRA[0] = Double.parseDouble(st3.nextToken());
					transRA[1] = Double.parseDouble(st3.nextToken());
					transRA[2] = Double.parseDouble(st3.nextToken());
					String strSF = transScaleFact.getText(); // Get scale factors
					StringTokenizer st4 = new StringTokenizer(strSF, ",");
					if(strSF.equals(""))
					{
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
					transSF[0] = Double.parseDouble(st4.nextToken());
					transSF[1] = Double.parseDouble(st4.nextToken());
					transSF[2] = Double.parseDouble(st4.nextToken());
					ObjID = Integer.parseInt(transID.getValue().toString());
					// The new ID must not already be taken. If it is, the spinner is reset to a
					// suggested ID and nothing is created.
					id_check = idChecker.ID_check(ObjID);
					if (id_check)
					{
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg);
						transID.setValue(new Integer(idChecker.get_Max_ID()));
					}
					else 
					{
						listenerP.creat_Transform(gen_mode,transObjType,transOperType,transObjID,transSP,transEP,transRA,transSF,ObjID);
						// Registering the ID after creation means a second OK with the same
						// spinner value is rejected above.
						idChecker.ID_register(ObjID);
						InsertListTrans();
						// The next suggested ID is read after registration, so it reflects the ID
						// just used.
						transID.setValue(new Integer(idChecker.get_Max_ID()));
					}
				}
			} 
			//--------------------------------------------------------------
			//Preview!!
			else if (e.getSource().equals(transPre))
			{
				// Preview sends the transform with mode 1 but neither checks nor registers the
				// target ID, so previewing does not use up an ID.
				gen_mode = 1;
				try 
				{
					if (transObjType == 1) 
						transObjID = Integer.parseInt(TransObjectID1.elementAt(TransObjList1.getSelectedIndex()).toString());
					else if (transObjType == 2) 
						transObjID = Integer.parseInt(TransObjectID2.elementAt(TransObjList2.getSelectedIndex()).toString());
					else if (transObjType == 3) 
						transObjID = Integer.parseInt(TransObjectID3.elementAt(TransObjList3.getSelectedIndex()).toString());
				}
				catch(Exception e1)
				{
					
				}
				if (!idChecker.ID_check(transObjType,transObjID)) 
				{
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}
				else 
				{
					double[] transSP = new double[4];
					String strSP = transStartPoint.getText(); // Get Start points
					StringTokenizer st = new StringTokenizer(strSP, ",");
					try 
					{
						if (st.hasMoreTokens() && strSP.length() > 4) 
						{
							transSP[0] = Double.parseDouble(st.nextToken());
							transSP[1] = Double.parseDouble(st.nextToken());
							transSP[2] = Double.parseDouble(st.nextToken());		
							transSP[3] = 0;
						}
						else
						{
							if (strSP.equals("")) 
							{
								e_Msg = "You should enter the value.";
								error_Msg.creat_error_Msg(e_Msg);
								return ;
							}
							else 
							{
								transSP[0] = Integer.parseInt(strSP);
								transSP[1] = 0;
								transSP[2] = 0;
								transSP[3] = 1;
							}
						}
					}
					catch(NumberFormatException e1)
					{}
					double[] transEP = new double[4];
					String strEP = transEndPoint.getText(); // Get end points
					StringTokenizer st2 = new StringTokenizer(strEP, ",");
					try 
					{
						if (st2.hasMoreTokens() && strEP.length()>4) 
						{
							transEP[0] = Double.parseDouble(st2.nextToken());
							transEP[1] = Double.parseDouble(st2.nextToken());
							transEP[2] = Double.parseDouble(st2.nextToken());
							transEP[3] = 0;
						}
						else 
						{
							if (strEP.equals("")) 
							{
								e_Msg = "You should enter the value.";
								error_Msg.creat_error_Msg(e_Msg);
								return ;
							}
							else 
							{
								transEP[0] = Integer.parseInt(strEP);
								transEP[1] = 0;
								transEP[2] = 0;
								transEP[3] = 1;
							}
						}

					}
					catch(NumberFormatException e1)
					{}
					double[] transRA = new double[3];
					String strRA = transRotateAng.getText(); // Get rotation angles
					StringTokenizer st3 = new StringTokenizer(strRA, ",");
					if(strRA.equals(""))
					{
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
					transRA[0] = Double.parseDouble(st3.nextToken());
					transRA[1] = Double.parseDouble(st3.nextToken());
					transRA[2] = Double.parseDouble(st3.nextToken());
					double[] transSF = new double[3]; // for scale factor
					String strSF = transScaleFact.getText(); // Get scale factors
					StringTokenizer st4 = new StringTokenizer(strSF, ",");
					if(strSF.equals(""))
					{
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
					transSF[0] = Double.parseDouble(st4.nextToken());
					transSF[1] = Double.parseDouble(st4.nextToken());
					transSF[2] = Double.parseDouble(st4.nextToken());
					ObjID = Integer.parseInt(transID.getValue().toString());	
					// Unlike OK, the ID list and spinner are not refreshed here.
					listenerP.creat_Transform(gen_mode,transObjType,transOperType,transObjID,transSP,transEP,transRA, transSF,ObjID);
				}
			}

			//--------------------------------------------------------------
			//Undo!!
			else if (e.getSource().equals(transUndo))
			{
				// Undo applies no empty-field checks. Empty or single-value text that fails to
				// parse leaves the point arrays at zero.
				gen_mode = 2;
				try
				{
					if (transObjType == 1) 
						transObjID = Integer.parseInt(TransObjectID1.elementAt(TransObjList1.getSelectedIndex()).toString());
					else if (transObjType == 2) 
						transObjID = Integer.parseInt(TransObjectID2.elementAt(TransObjList2.getSelectedIndex()).toString());
					else if (transObjType == 3) 
						transObjID = Integer.parseInt(TransObjectID3.elementAt(TransObjList3.getSelectedIndex()).toString());
				}
				catch(Exception e1)
				{
					
				}
				if (!idChecker.ID_check(transObjType,transObjID)) 
				{
					e_Msg = "Selected object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}
				else 
				{
					double[] transSP = new double[4];
					String strSP = transStartPoint.getText(); // Get Start points
					StringTokenizer st = new StringTokenizer(strSP, ",");
					try
					{
						if (st.hasMoreTokens() && strSP.length() > 4) 
						{
							transSP[0] = Double.parseDouble(st.nextToken());
							transSP[1] = Double.parseDouble(st.nextToken());
							transSP[2] = Double.parseDouble(st.nextToken());
							transSP[3] = 0;
						}
						else
						{
							transSP[0] = Integer.parseInt(strSP);
							transSP[1] = 0;
							transSP[2] = 0;
							transSP[3] = 1;
						}
					}
					catch(NumberFormatException e1)
					{}
				
					double[] transEP = new double[4];
					String strEP = transEndPoint.getText(); // Get end points
					StringTokenizer st2 = new StringTokenizer(strEP, ",");
					try
					{
						if (st2.hasMoreTokens() && strEP.length()>4) 
						{
							transEP[0] = Double.parseDouble(st2.nextToken());
							transEP[1] = Double.parseDouble(st2.nextToken());
							transEP[2] = Double.parseDouble(st2.nextToken());
							transEP[3] = 0;
						}
						else 
						{
							transEP[0] = Integer.parseInt(strEP);
							transEP[1] = 0;
							transEP[2] = 0;
							transEP[3] = 1;
						}
					}
					catch(NumberFormatException e1)
					{}
					double[] transRA = new double[3];
					String strRA = transRotateAng.getText(); // Get rotation angles
					StringTokenizer st3 = new StringTokenizer(strRA, ",");
					// Here a rotation or scale list with fewer than three values ends the action
					// silently through the catch below, and creat_Transform is not called.
					try
					{
						transRA[0] = Double.parseDouble(st3.nextToken());
						transRA[1] = Double.parseDouble(st3.nextToken());
						transRA[2] = Double.parseDouble(st3.nextToken());       
						double[] transSF = new double[3]; // for scale factor
						String strSF = transScaleFact.getText(); // Get scale factors
						StringTokenizer st4 = new StringTokenizer(strSF, ",");
						transSF[0] = Double.parseDouble(st4.nextToken());
						transSF[1] = Double.parseDouble(st4.nextToken());
						transSF[2] = Double.parseDouble(st4.nextToken());
						ObjID = Integer.parseInt(transID.getValue().toString());
						listenerP.creat_Transform(gen_mode,transObjType,transOperType,transObjID,transSP,transEP,transRA, transSF, ObjID);
					}
					catch (NoSuchElementException e1)
					{
					}
				}
			}
		}
	}
}
