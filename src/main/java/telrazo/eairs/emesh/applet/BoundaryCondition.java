/*
 * Builds and drives a Swing panel that assigns a boundary condition to each of the six faces (imin
 * through kmax) of a surface or volume mesh object, and stores the choices in a shared value
 * manager. goB wires the instance to the applet's panel list, event mediator, ID checker and value
 * manager; boundaryCond then builds the widgets and calls InsertList to fill the object chooser
 * from the ID checker. The user confirms an object and then a solver, which enables the face
 * buttons and the matching condition lists; a face button asks the mediator to highlight that face
 * of the chosen object. Picking certain conditions opens a small input panel whose OK handler
 * stores an extra value under the face recorded in index. SAVE copies every face's choice into the
 * value manager and records the object as saved.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.io.MeshWriter;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * One instance holds every widget reference and all selection state; the nested listener classes
 * read and write its fields directly, so none of them can run before boundaryCond has created the
 * widgets.
 */
public class BoundaryCondition implements ActionListener {
	private static final long serialVersionUID = 1L;
	
	JSpinner blockId;
	JSpinner blockId1,blockId2,blockId3,blockId4,blockId5,blockId6,blockId7;
	JTextField blockId8, blockId9;
	/**
	 * Object ID copied from the confirmed selection when the solver is confirmed; the face buttons
	 * are enabled in that same step and pass this ID to the highlight calls.
	 */
	int bblockID;
	ObjectList ObjectList;
	int countP=0, countL=0, countS=0, countB=0;
	/**
	 * ObjectID and ObjectType run parallel to the items of boundary_Obj: entry n holds the ID and
	 * the type (2 or 3) of the object shown as item n, so one getSelectedIndex() value indexes
	 * both vectors.
	 */
	public Vector ObjectID = new Vector(); 
	public Vector ObjectType = new Vector(); 
	/**
	 * Two-state toggles for the OK/Retry buttons: true means the next press confirms the selection
	 * and locks it, false means the next press unlocks it again.
	 */
	boolean isBCObj_OK = true;
	boolean isSolver_OK = true;
	/**
	 * Object ID and face number (1-6) captured when "multi-boundary" is picked, then handed to
	 * MultibcInput once the number of boundaries is confirmed.
	 */
	int multibc_cur_ID, multibc_cur_Edge;
	JComboBox boundary_Obj, solver_Obj;
	JComboBox boundary_i_List, boundary_imx_List; 
	JComboBox boundary_j_List, boundary_jmx_List; 
	JComboBox boundary_k_List, boundary_kmx_List; 
	JComboBox Iboundary_i_List, Iboundary_imx_List; 
	JComboBox Iboundary_j_List, Iboundary_jmx_List; 
	JComboBox Iboundary_k_List, Iboundary_kmx_List; 
	JButton boundarySave, mixpointOK, nmultibcOK, backppointOK, i, imx, j, jmx, k, kmx, ObjListOK, SolverOK;
	JPanel theList[];
	JPanel rSubPanel;
	JoglEventMediator listenerP;
	IDchecker idChecker;
	BCValueManage bcm;
	MeshWriter mwr;
	JRadioButton fileObject2, fileObject3;
	eMeshApplet eM;
	MixedBCmanager mixbc;
	MultiBCManager multibc;
	BackpBCmanager backpbc;
	MultibcInput multibcinput;
	BCSaveMsg savebc;
	JPanel mixpoint, backppoint, multibcpanel;

	int index; // face index (1-6) of the boundary being edited
	int count = 0;
	/**
	 * 2 for a surface object and 3 for a volume object; each face button uses it to choose between
	 * curve_highlight and face_highlight.
	 */
	int fileType = 3;
	Color backColor = new Color(238, 238, 226);
	/**
	 * model1 and model111 allow 1 to 1000 in steps of 1, and model99 allows 1 to 10, which bounds
	 * the number of boundaries passed on from the multi-boundary panel.
	 */
	SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), new Integer(1),new Integer(1000), new Integer(1));
	SpinnerModel model111 = new SpinnerNumberModel(new Integer(1), new Integer(1),new Integer(1000), new Integer(1));
	SpinnerModel model99 = new SpinnerNumberModel(new Integer(1), new Integer(1),new Integer(10), new Integer(1));

	JPanel massflowpoint;
	JButton massflowpointOK;
	
	MassflowBCmanager massflowbc;

	public BoundaryCondition() {
	}

	/**
	 * Must run before boundaryCond, which relies on theList, idChecker and bcm being set here.
	 * Panels 1 to 4 of the applet's list are nested inside panel 0.
	 */
	public void goB(eMeshApplet emesh){
		theList = emesh.r_PanelList;
		rSubPanel = emesh.r_PanelList[4];
		listenerP = emesh.listener;
		idChecker = emesh.idChecker;
		bcm = emesh.bcm;
		eM = emesh;
		theList[0].add(theList[1]);
		theList[0].add(theList[2]);
		theList[0].add(theList[3]);
	    theList[0].add(theList[4]);
	}

	/**
	 * Dispatches on the event source: SAVE, the two OK/Retry toggles, and the six face buttons,
	 * which map imin..kmax to face numbers 1..6.
	 */
	public void actionPerformed(ActionEvent e) {
		if( e.getSource().equals(boundarySave) ) {
			 listenerP.toggle_Line(true);
			 listenerP.toggle_bc_highlight(false);
			// Slot 0 of bcValue holds the selected object's ID as a string; slots 1 to 6 hold the
			// conditions for faces imin, imax, jmin, jmax, kmin and kmax in that order.
			bcm.bcValue[0] = ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString();

			// solver_Obj has exactly two items, so index 0 reads the external-solver lists and
			// index 1 the internal-solver lists; the hidden set of lists is not read.
			if(solver_Obj.getSelectedIndex() == 0) {
				bcm.bcValue[1] = (String)boundary_i_List.getSelectedItem();
				bcm.bcValue[2] = (String)boundary_imx_List.getSelectedItem();
				bcm.bcValue[3] = (String)boundary_j_List.getSelectedItem();
				bcm.bcValue[4] = (String)boundary_jmx_List.getSelectedItem();
				bcm.bcValue[5] = (String)boundary_k_List.getSelectedItem();
				bcm.bcValue[6] = (String)boundary_kmx_List.getSelectedItem();
			} else if(solver_Obj.getSelectedIndex() == 1) {
				bcm.bcValue[1] = (String)Iboundary_i_List.getSelectedItem();
				bcm.bcValue[2] = (String)Iboundary_imx_List.getSelectedItem();
				bcm.bcValue[3] = (String)Iboundary_j_List.getSelectedItem();
				bcm.bcValue[4] = (String)Iboundary_jmx_List.getSelectedItem();
				bcm.bcValue[5] = (String)Iboundary_k_List.getSelectedItem();
				bcm.bcValue[6] = (String)Iboundary_kmx_List.getSelectedItem();
			}
			// The filled arrays are handed back to the value manager through its setters after all
			// seven slots have been written.
			bcm.setBCValue(bcm.bcValue);
			bcm.setBCValue2(bcm.bcValue2);
			
		    // The ID comes from the object confirmed in boundary_Obj, which holds an integer
		    // string.
		    int ObjID = Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
		 
		    // The ID checker is told which object is being saved before the saved-object table is
		    // consulted.
		    idChecker.setFileID(ObjID);
		    // save obj checking
		    idChecker.SaveObjID.size();
		    // SaveObj is indexed by object ID and by type minus 2, so a surface uses column 0 and
		    // a volume column 1; for example a volume with ID 5 is checked at SaveObj[5][1]. Once
		    // that cell holds 1, saving the same object again adds no second entry to SaveObjID
		    // and SaveObjType.
		    if(idChecker.SaveObj[Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString())][Integer.parseInt(ObjectType.elementAt(boundary_Obj.getSelectedIndex()).toString())-2]!=1)
			{
		    	idChecker.SaveObjID.addElement(ObjectID.elementAt(boundary_Obj.getSelectedIndex()));	
		    	idChecker.SaveObjType.addElement(ObjectType.elementAt(boundary_Obj.getSelectedIndex()));
		    	idChecker.SaveObj[Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString())][Integer.parseInt(ObjectType.elementAt(boundary_Obj.getSelectedIndex()).toString())-2] = 1;
		    	}
			// Panel 2 of the applet's list is emptied and redrawn after the save.
			theList[2].removeAll();
			theList[2].validate();
			theList[2].repaint();

			savebc = new BCSaveMsg();
			savebc.creat_savebc("Boundary condition is saved");


		} else if( e.getSource().equals(ObjListOK) ) {
			// First press locks the object chooser and unlocks the solver step; Retry reverses
			// this and locks the solver step again, so a solver can only be confirmed for a locked
			// object.
			if( isBCObj_OK ) {
				ObjListOK.setText("Retry");
				isBCObj_OK = false;
				boundary_Obj.setEnabled(false);
				solver_Obj.setEnabled(true);
				SolverOK.setEnabled(true);
			} else {
				ObjListOK.setText("OK");
				isBCObj_OK = true;
				boundary_Obj.setEnabled(true);
			    	solver_Obj.setEnabled(false);
				SolverOK.setEnabled(false);
			}

		} else if( e.getSource().equals(SolverOK) ) {
			// Confirming the solver enables the face buttons that fit the object's type and the
			// visible lists of the chosen solver; the type string is tested by its last character,
			// so "2" selects the four-face surface path and "3" the six-face volume path.
			if( isSolver_OK){
				SolverOK.setText("Retry");
				isSolver_OK = false;
				solver_Obj.setEnabled(false);
 				// For a surface the k and kmax buttons are not enabled here, so only the four i
 				// and j faces can be highlighted.
 				if(ObjectType.elementAt(boundary_Obj.getSelectedIndex()).toString().endsWith("2")){
					fileType = 2;
					i.setEnabled(true);
					imx.setEnabled(true);
					j.setEnabled(true);
					jmx.setEnabled(true);

					boundarySave.setEnabled(true);
					if(solver_Obj.getSelectedIndex() == 0) {
						boundary_i_List.setEnabled(true);
						boundary_imx_List.setEnabled(true);
						boundary_j_List.setEnabled(true);
						boundary_jmx_List.setEnabled(true);
						
						boundary_i_List.setVisible(true);
						boundary_imx_List.setVisible(true);
						boundary_j_List.setVisible(true);
						boundary_jmx_List.setVisible(true);
						Iboundary_i_List.setVisible(false);
						Iboundary_imx_List.setVisible(false);
						Iboundary_j_List.setVisible(false);
						Iboundary_jmx_List.setVisible(false);
					} else if (solver_Obj.getSelectedIndex() == 1) {
						Iboundary_i_List.setVisible(true);
						Iboundary_imx_List.setVisible(true);
						Iboundary_j_List.setVisible(true);
						Iboundary_jmx_List.setVisible(true);
						boundary_i_List.setVisible(false);
						boundary_imx_List.setVisible(false);
						boundary_j_List.setVisible(false);
						boundary_jmx_List.setVisible(false);
						
						Iboundary_i_List.setEnabled(true);
						Iboundary_imx_List.setEnabled(true);
						Iboundary_j_List.setEnabled(true);
						Iboundary_jmx_List.setEnabled(true);
					}
					// Recorded here because the face buttons, enabled just above, need the object
					// ID for highlighting.
					bblockID=Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
				}
				if(ObjectType.elementAt(boundary_Obj.getSelectedIndex()).toString().endsWith("3")){
					fileType = 3;
					i.setEnabled(true);
					imx.setEnabled(true);
					j.setEnabled(true);
					jmx.setEnabled(true);
					k.setEnabled(true);
					kmx.setEnabled(true);

					boundarySave.setEnabled(true);
					// Each face shows the list of the chosen solver, as for a surface.
					boolean external = solver_Obj.getSelectedIndex() == 0;
					boundary_i_List.setVisible(external);
					boundary_imx_List.setVisible(external);
					boundary_j_List.setVisible(external);
					boundary_jmx_List.setVisible(external);
					boundary_k_List.setVisible(external);
					boundary_kmx_List.setVisible(external);
					Iboundary_i_List.setVisible(!external);
					Iboundary_imx_List.setVisible(!external);
					Iboundary_j_List.setVisible(!external);
					Iboundary_jmx_List.setVisible(!external);
					Iboundary_k_List.setVisible(!external);
					Iboundary_kmx_List.setVisible(!external);
					// Only the lists of the chosen solver are enabled; the other set stays hidden.
					if(solver_Obj.getSelectedIndex() == 0) {
						boundary_i_List.setEnabled(true);
						boundary_imx_List.setEnabled(true);
						boundary_j_List.setEnabled(true);
						boundary_jmx_List.setEnabled(true);
						boundary_k_List.setEnabled(true);
						boundary_kmx_List.setEnabled(true);
					} else if (solver_Obj.getSelectedIndex() == 1) {
						Iboundary_i_List.setEnabled(true);
						Iboundary_imx_List.setEnabled(true);
						Iboundary_j_List.setEnabled(true);
						Iboundary_jmx_List.setEnabled(true);
						Iboundary_k_List.setEnabled(true);
						Iboundary_kmx_List.setEnabled(true);
					}
					bblockID=Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
				}
	
			} else {
				// Retry disables all six face buttons, the external-solver lists and SAVE, so a
				// new solver must be confirmed before another save.
				SolverOK.setText("OK");
				isSolver_OK = true;
				solver_Obj.setEnabled(true);
				i.setEnabled(false);
				imx.setEnabled(false);
				j.setEnabled(false);
				jmx.setEnabled(false);
				k.setEnabled(false);
				kmx.setEnabled(false);

				boundary_i_List.setEnabled(false);
				boundary_imx_List.setEnabled(false);
				boundary_j_List.setEnabled(false);
				boundary_jmx_List.setEnabled(false);
				boundary_k_List.setEnabled(false);
				boundary_kmx_List.setEnabled(false);

				boundarySave.setEnabled(false);
 			}
		}
		else if(e.getSource().equals(i)){
			// Turns lines off before highlighting; the SAVE path turns them back on and clears the
			// highlight. With fileType 2 the face number goes to curve_highlight, with 3 to
			// face_highlight.
			int face = 1; 
			listenerP.toggle_Line(false);
			if(fileType ==2 )
			listenerP.curve_highlight(bblockID, face);	//this method is for surface facial display
			if(fileType ==3 )
			listenerP.face_highlight(bblockID, face);	//this method is for volume facial highlighter
			
		}
		else if(e.getSource().equals(imx)){
			int face = 2;
			listenerP.toggle_Line(false);
			if(fileType ==2 )
			listenerP.curve_highlight(bblockID, face);	//this method is for surface facial display
			if(fileType ==3 )
			listenerP.face_highlight(bblockID, face);	//this method is for volume facial highlighter
		}
		else if(e.getSource().equals(j)){
			int face = 3;
			listenerP.toggle_Line(false);
			
			if(fileType ==2 )
			listenerP.curve_highlight(bblockID, face);	//this method is for surface facial display
			if(fileType ==3 )
			listenerP.face_highlight(bblockID, face);	//this method is for volume facial highlighter

		}
		else if(e.getSource().equals(jmx)){
			int face = 4;
			listenerP.toggle_Line(false);
			
			if(fileType ==2 )
			listenerP.curve_highlight(bblockID, face);	//this method is for surface facial display
			if(fileType ==3 )
			listenerP.face_highlight(bblockID, face);	//this method is for volume facial highlighter

		}
		else if(e.getSource().equals(k)){
			int face = 5;
			listenerP.toggle_Line(false);
			
			if(fileType ==2 )
			listenerP.curve_highlight(bblockID, face);	//this method is for surface facial display
			if(fileType ==3 )
			listenerP.face_highlight(bblockID, face);	//this method is for volume facial highlighter

		}
		else if(e.getSource().equals(kmx)){
			int face= 6;
			listenerP.toggle_Line(false);
			
			if(fileType ==2 )
			listenerP.curve_highlight(bblockID, face);	//this method is for surface facial display
			if(fileType ==3 )
			listenerP.face_highlight(bblockID, face);	//this method is for volume facial highlighter
		}
	}

	// handles boundary condition selections in the face combo boxes
	class JComboBoxHandler implements ActionListener {
		/**
		 * This field hides the outer massflowbc, so the instance built by this handler is separate
		 * from the one MassflowpointOK creates.
		 */
		MassflowBCmanager massflowbc;
		/**
		 * Each source list writes its choice into the matching bcValue slot (imin to slot 1
		 * through kmax to slot 6) and, for the four conditions that need extra input, shows
		 * exactly one of the four input panels and hides the other three.
		 */
		public void actionPerformed(ActionEvent e) {
			// Fresh manager objects are created on every selection event, whichever list fired it.
			mixbc = new MixedBCmanager();
			multibc = new MultiBCManager();
			backpbc = new BackpBCmanager();
			massflowbc = new MassflowBCmanager();
			if( e.getSource().equals(boundary_i_List) ) {
				bcm.bcValue[1] = (String)boundary_i_List.getSelectedItem();
				// The comparison is by reference; it matches because the selected item is the same
				// String object as the literal in ConditionStr, both being compile-time literals
				// of this class.
				if ( bcm.bcValue[1] == "mixed boundary" ) {
					// index records the face so that the later OK handler stores its value under
					// that face, for example bcValue2[1] for imin.
					index = 1;
					// The division-point spinner is reset to 1 each time the mixed panel is
					// opened.
					model111.setValue(new Integer(1));
					multibcpanel.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					mixpoint.setVisible(true);
					mixbc.creat_MixedBCmanager("Enter division point of mixed boundary");
				}
				else if ( bcm.bcValue[1] == "multi-boundary" ) {
					index = 1;
					model99.setValue(new Integer(1));
					mixpoint.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					multibcpanel.setVisible(true);	
					multibc.creat_MultiBCManager("Enter number of boundaries");
					// The current object and the edge number are kept for NmultibcOK, which runs
					// only after the number of boundaries is entered.
					multibc_cur_ID = Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
					multibc_cur_Edge = 1;
				} 
				else if ( bcm.bcValue[1] == "back pressure BC" ) {
					index = 1;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(false);
					backppoint.setVisible(true);	
					backpbc.creat_BackpBCmanager("Enter back pressure");
				}
				else if ( bcm.bcValue[1] == "constant mass flow rate BC" ) {
					index = 1;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(true);
					backppoint.setVisible(false);	
					massflowbc.create_MassflowBCmanager("Enter mass flow rate");
				}
			}
			else if( e.getSource().equals(boundary_imx_List) ) {
				bcm.bcValue[2] = (String)boundary_imx_List.getSelectedItem();
				if ( bcm.bcValue[2] == "mixed boundary" ) {
					index = 2;
					model111.setValue(new Integer(1));
					multibcpanel.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					mixpoint.setVisible(true);
					mixbc.creat_MixedBCmanager("Enter division point of mixed boundary");
				}
				else if ( bcm.bcValue[2] == "multi-boundary" ) {
					index = 2;
					model99.setValue(new Integer(1));
					mixpoint.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					multibcpanel.setVisible(true);
					multibc.creat_MultiBCManager("Enter number of boundaries");
					multibc_cur_ID = Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
					multibc_cur_Edge = 2;
				} 
				else if ( bcm.bcValue[2] == "back pressure BC" ) {
					index = 2;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(false);
					backppoint.setVisible(true);	
					backpbc.creat_BackpBCmanager("Enter back pressure");
				}
				else if ( bcm.bcValue[2] == "constant mass flow rate BC" ) {
					index = 2;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(true);
					backppoint.setVisible(false);	
					massflowbc.create_MassflowBCmanager("Enter mass flow rate");
				}
			}
			else if( e.getSource().equals(boundary_j_List) ) {
				bcm.bcValue[3] = (String)boundary_j_List.getSelectedItem();
				if ( bcm.bcValue[3] == "mixed boundary" ) {
					index = 3;
					model111.setValue(new Integer(1));
					multibcpanel.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					mixpoint.setVisible(true);
					mixbc.creat_MixedBCmanager("Enter division point of mixed boundary");
				}
				else if ( bcm.bcValue[3] == "multi-boundary" ) {
					index = 3;
					model99.setValue(new Integer(1));
					mixpoint.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					multibcpanel.setVisible(true);
					multibc.creat_MultiBCManager("Enter number of boundaries");
					multibc_cur_ID = Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
					multibc_cur_Edge = 3;
				} 
				else if ( bcm.bcValue[3] == "back pressure BC" ) {
					index = 3;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(false);
					backppoint.setVisible(true);	
					backpbc.creat_BackpBCmanager("Enter back pressure");
				}
				else if ( bcm.bcValue[3] == "constant mass flow rate BC" ) {
					index = 3;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(true);
					backppoint.setVisible(false);	
					massflowbc.create_MassflowBCmanager("Enter mass flow rate");
				}
			}
			else if( e.getSource().equals(boundary_jmx_List) ) {
				bcm.bcValue[4] = (String)boundary_jmx_List.getSelectedItem();
				if ( bcm.bcValue[4] == "mixed boundary" ) {
					index = 4;
					model111.setValue(new Integer(1));
					multibcpanel.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					mixpoint.setVisible(true);
					mixbc.creat_MixedBCmanager("Enter division point of mixed boundary");
				}
				else if ( bcm.bcValue[4] == "multi-boundary" ) {
					index = 4;
					model99.setValue(new Integer(1));
					mixpoint.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					multibcpanel.setVisible(true);
					multibc.creat_MultiBCManager("Enter number of boundaries");
					multibc_cur_ID = Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
					multibc_cur_Edge = 4;
				} 
				else if ( bcm.bcValue[4] == "back pressure BC" ) {
					index = 4;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(false);
					backppoint.setVisible(true);	
					backpbc.creat_BackpBCmanager("Enter back pressure");
				}
				else if ( bcm.bcValue[4] == "constant mass flow rate BC" ) {
					index = 4;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(true);
					backppoint.setVisible(false);	
					massflowbc.create_MassflowBCmanager("Enter mass flow rate");
				}
			}
			else if( e.getSource().equals(boundary_k_List) ) {
				bcm.bcValue[5] = (String)boundary_k_List.getSelectedItem();
				if ( bcm.bcValue[5] == "mixed boundary" ) {
					index = 5;
					model111.setValue(new Integer(1));
					multibcpanel.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					mixpoint.setVisible(true);
					mixbc.creat_MixedBCmanager("Enter division point of mixed boundary");
				}
				else if ( bcm.bcValue[5] == "multi-boundary" ) {
					index = 5;
					model99.setValue(new Integer(1));
					mixpoint.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					multibcpanel.setVisible(true);
					multibc.creat_MultiBCManager("Enter number of boundaries");
					multibc_cur_ID = Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
					multibc_cur_Edge = 5;
				} 
				
				else if ( bcm.bcValue[5] == "back pressure BC" ) {
					index = 5;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(false);
					backppoint.setVisible(true);	
					backpbc.creat_BackpBCmanager("Enter back pressure");
				}
				else if ( bcm.bcValue[5] == "constant mass flow rate BC" ) {
					index = 5;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(true);
					backppoint.setVisible(false);	
					massflowbc.create_MassflowBCmanager("Enter mass flow rate");
				}
			}
			else if( e.getSource().equals(boundary_kmx_List) ) {
				bcm.bcValue[6] = (String)boundary_kmx_List.getSelectedItem();
				if ( bcm.bcValue[6] == "mixed boundary" ) {
					index = 6;
					model111.setValue(new Integer(1));
					multibcpanel.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					mixpoint.setVisible(true);
					mixbc.creat_MixedBCmanager("Enter division point of mixed boundary");
				}
				else if ( bcm.bcValue[6] == "multi-boundary" ) {
					index = 6;
					model99.setValue(new Integer(1));
					mixpoint.setVisible(false);
					backppoint.setVisible(false);
					massflowpoint.setVisible(false);
					multibcpanel.setVisible(true);
					multibc.creat_MultiBCManager("Enter number of boundaries");
					multibc_cur_ID = Integer.parseInt(ObjectID.elementAt(boundary_Obj.getSelectedIndex()).toString());
					multibc_cur_Edge = 6;
				} 
				else if ( bcm.bcValue[6] == "back pressure BC" ) {
					index = 6;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(false);
					backppoint.setVisible(true);	
					backpbc.creat_BackpBCmanager("Enter back pressure");
				}
				else if ( bcm.bcValue[6] == "constant mass flow rate BC" ) {
					index = 6;
					mixpoint.setVisible(false);
					multibcpanel.setVisible(false);
					massflowpoint.setVisible(true);
					backppoint.setVisible(false);	
					massflowbc.create_MassflowBCmanager("Enter mass flow rate");
				}
			}
		}
	}

	/**
	 * Rebuilds the whole panel from scratch and resets both toggles to their confirm state.
	 * ObjListOK must exist before InsertList runs, because InsertList enables it when it finds an
	 * object.
	 */
	public void boundaryCond() {
		isBCObj_OK = true;
		isSolver_OK = true;
		// solver type radio buttons
		JPanel fileObjPanel=new JPanel();
		fileObjPanel.setPreferredSize(new Dimension(238, 56));
		ObjListOK = new JButton("OK");
		ObjListOK.addActionListener(this);
		ObjListOK.setEnabled(false);
		SolverOK = new JButton("OK");
		SolverOK.addActionListener(this);
		SolverOK.setEnabled(false);

		ButtonGroup  fileObjBGroup = new ButtonGroup();
		fileObject2 = new JRadioButton("External Solver BC", true);
		fileObject3 = new JRadioButton("Internal Solver BC", false);
		fileObject2.setBackground(backColor);
		fileObject3.setBackground(backColor);

		fileObjBGroup.add(fileObject2);
		fileObjBGroup.add(fileObject3);
		fileObject2.addActionListener(new Boundary_FileType());
		fileObject3.addActionListener(new Boundary_FileType());

		fileObjPanel.add(fileObject2);
		fileObjPanel.add(fileObject3);
		// Order matters: the default selections below are positions in this array, and the handler
		// recognises four of these strings by identity.
		String[] ConditionStr = {"extrapolation", "viscous adiabatic wall","inviscid wall","symmetric condition", "const. pressure inflow", "free stream inflow",
				"inflow or outflow BC","interface", "subsonic outlet", "supersonic outlet", "mixed boundary", "wing-tip merge","multi-boundary", "back pressure BC", "constant mass flow rate BC"
				};	
		
		boundary_i_List = new JComboBox( ConditionStr );
		boundary_imx_List = new JComboBox( ConditionStr );
		boundary_j_List = new JComboBox( ConditionStr );
		boundary_jmx_List = new JComboBox( ConditionStr );
		boundary_k_List = new JComboBox( ConditionStr );
		boundary_kmx_List = new JComboBox( ConditionStr );
		
		boundary_i_List.setPreferredSize(new Dimension(150, 20));
		boundary_imx_List.setPreferredSize(new Dimension(150, 20));
		boundary_j_List.setPreferredSize(new Dimension(150, 20));
		boundary_jmx_List.setPreferredSize(new Dimension(150, 20));
		boundary_k_List.setPreferredSize(new Dimension(150, 20));
		boundary_kmx_List.setPreferredSize(new Dimension(150, 20));
		
		boundary_i_List.setBackground(backColor);
		boundary_imx_List.setBackground(backColor);
		boundary_j_List.setBackground(backColor);
		boundary_jmx_List.setBackground(backColor);
		boundary_k_List.setBackground(backColor);
		boundary_kmx_List.setBackground(backColor);
		
		
		// Choices for the internal solver; these lists start hidden and are shown only when the
		// internal solver is confirmed.
		String[] ConditionStr2 = {"wall", "inlet","outlet","inlet + wall", "wall + inlet", "outlet + wall",
				"wall + outlet", "symmetric"
				};	
		Iboundary_i_List = new JComboBox( ConditionStr2 );
		Iboundary_imx_List = new JComboBox( ConditionStr2 );
		Iboundary_j_List = new JComboBox( ConditionStr2 );
		Iboundary_jmx_List = new JComboBox( ConditionStr2 );
		Iboundary_k_List = new JComboBox( ConditionStr2 );
		Iboundary_kmx_List = new JComboBox( ConditionStr2 );
		
		Iboundary_i_List.setPreferredSize(new Dimension(150, 20));
		Iboundary_imx_List.setPreferredSize(new Dimension(150, 20));
		Iboundary_j_List.setPreferredSize(new Dimension(150, 20));
		Iboundary_jmx_List.setPreferredSize(new Dimension(150, 20));
		Iboundary_k_List.setPreferredSize(new Dimension(150, 20));
		Iboundary_kmx_List.setPreferredSize(new Dimension(150, 20));
		
		Iboundary_i_List.setBackground(backColor);
		Iboundary_imx_List.setBackground(backColor);
		Iboundary_j_List.setBackground(backColor);
		Iboundary_jmx_List.setBackground(backColor);
		Iboundary_k_List.setBackground(backColor);
		Iboundary_kmx_List.setBackground(backColor);
		
		// default setting
		boundary_i_List.setSelectedIndex(7);
		// Defaults are set before each handler is attached, so they fire no handler: imin and imax
		// start at "interface" (7), jmin at "inviscid wall" (2), jmax at "inflow or outflow BC"
		// (6), and kmin and kmax at "symmetric condition" (3).
		boundary_i_List.addActionListener( new JComboBoxHandler());
		boundary_imx_List.setSelectedIndex(7);
		boundary_imx_List.addActionListener( new JComboBoxHandler());
		boundary_j_List.setSelectedIndex(2);
		boundary_j_List.addActionListener( new JComboBoxHandler());
		boundary_jmx_List.setSelectedIndex(6);
		boundary_jmx_List.addActionListener( new JComboBoxHandler());
		boundary_k_List.setSelectedIndex(3);
		boundary_k_List.addActionListener( new JComboBoxHandler());
		boundary_kmx_List.setSelectedIndex(3);
		boundary_kmx_List.addActionListener( new JComboBoxHandler());
		
		//add for internalpanel
		Iboundary_i_List.addActionListener( new JComboBoxHandler());
		// The internal-solver lists get the same handler class as the external lists.
		Iboundary_imx_List.addActionListener( new JComboBoxHandler());
		Iboundary_j_List.addActionListener( new JComboBoxHandler());
		Iboundary_jmx_List.addActionListener( new JComboBoxHandler());
		Iboundary_k_List.addActionListener( new JComboBoxHandler());
		Iboundary_kmx_List.addActionListener( new JComboBoxHandler());
		
		// Clearing panels 2 to 4 keeps a rebuild from stacking a second copy of the widgets on top
		// of the first.
		theList[2].removeAll();
		theList[3].removeAll();
		theList[4].removeAll();
		JLabel blockIdL = new JLabel("Object ID #  :");
		blockId = new JSpinner(model1);
		blockId.setPreferredSize( new Dimension(100, 24) );
		
		// for Mixed Boudary condition
		JLabel blockdivide = new JLabel("Division point # :");
		blockId6 = new JSpinner(model111);
		blockId6.setPreferredSize( new Dimension(50, 24) );

		//for back pressure 
		JLabel backpL = new JLabel("Back pressure :");
		// The default text is "1.0"; BackppointOK parses this field with Double.parseDouble, so
		// text that is not a number throws NumberFormatException there.
		blockId8 = new JTextField("1.0", 5);
		
		//for Massflow rate BC
		JLabel massflowL = new JLabel("Mass flow rate :");
		blockId9 = new JTextField("1.0", 5);
		
		// Face ID panel
		 i = new JButton("imin");
		 imx = new JButton("imax");
		 j = new JButton("jmin");
		 jmx = new JButton("jmax");
		 k = new JButton("kmin");
		 kmx = new JButton("kmax");

		JPanel mainPanel = new JPanel();
		mainPanel.setPreferredSize(new Dimension(240, 480));
		JPanel objIdPanel = new JPanel();
		objIdPanel.add(blockIdL);
		objIdPanel.add(blockId);

		JPanel iFacePanel = new JPanel();
		i.setPreferredSize(new Dimension(62, 28));
		i.addActionListener(this);
		iFacePanel.add(i);
		iFacePanel.add(boundary_i_List);
		iFacePanel.add(Iboundary_i_List);
		// Each face row holds both lists, but only the external-solver list is visible until a
		// solver is confirmed.
		Iboundary_i_List.setVisible(false);
		JPanel imxFacePanel = new JPanel();
		imx.setPreferredSize(new Dimension(62, 28));
		imx.addActionListener(this);
		imxFacePanel.add(imx);
		
		imxFacePanel.add(boundary_imx_List);
		imxFacePanel.add(Iboundary_imx_List);
		Iboundary_imx_List.setVisible(false);
		JPanel jFacePanel = new JPanel();
		j.setPreferredSize(new Dimension(62, 28));
		j.addActionListener(this);
		jFacePanel.add(j);
		jFacePanel.add(boundary_j_List);
		jFacePanel.add(Iboundary_j_List);
		Iboundary_j_List.setVisible(false);
		JPanel jmxFacePanel = new JPanel();
		jmx.setPreferredSize(new Dimension(62, 28));
		jmx.addActionListener(this);
		jmxFacePanel.add(jmx);
		jmxFacePanel.add(boundary_jmx_List);
		jmxFacePanel.add(Iboundary_jmx_List);
		Iboundary_jmx_List.setVisible(false);
		JPanel kFacePanel = new JPanel();
		k.setPreferredSize(new Dimension(62, 28));
		k.addActionListener(this);
		kFacePanel.add(k);
		kFacePanel.add(boundary_k_List);
		kFacePanel.add(Iboundary_k_List);
		Iboundary_k_List.setVisible(false);
		JPanel kmxFacePanel = new JPanel();
		kmx.setPreferredSize(new Dimension(64, 28));
		kmx.addActionListener(this);
		kmxFacePanel.add(kmx);
		kmxFacePanel.add(boundary_kmx_List);
		kmxFacePanel.add(Iboundary_kmx_List);
		Iboundary_kmx_List.setVisible(false);
		
		// The four extra-input panels start hidden; the combo handler shows at most one of them at
		// a time.
		backppoint = new JPanel();
		backppointOK = new JButton("OK");
		backppoint.add(backpL);
		backppoint.add(blockId8);
		backppoint.add(backppointOK);
		backppoint.setVisible(false);
		
		massflowpoint = new JPanel();
		massflowpointOK = new JButton("OK");
		massflowpoint.add(massflowL);
		massflowpoint.add(blockId9);
		massflowpoint.add(massflowpointOK);
		massflowpoint.setVisible(false);
		
		mixpoint = new JPanel();
		mixpointOK = new JButton("OK");
		mixpoint.add(blockdivide);
		mixpoint.add(blockId6);
		mixpoint.add(mixpointOK);
		mixpoint.setVisible(false);
		
		JLabel nmultiblock = new JLabel("Number of BCs:");
		multibcpanel = new JPanel();
		nmultibcOK = new JButton("OK");
		multibcpanel.add(nmultiblock);
		blockId7 = new JSpinner(model99);
		blockId7.setPreferredSize( new Dimension(50, 24) );
		multibcpanel.add(blockId7);
		multibcpanel.add(nmultibcOK);
		multibcpanel.setVisible(false);
		
		JPanel savePanel = new JPanel();
		savePanel.setPreferredSize(new Dimension(240, 34));
		boundarySave = new JButton("SAVE");
		savePanel.add(boundarySave);
		boundarySave.addActionListener(this);
		
		// Each OK button gets its own handler class, and each handler checks the source again
		// before acting.
		mixpointOK.addActionListener( new MixpointOK());
		nmultibcOK.addActionListener( new NmultibcOK());
		backppointOK.addActionListener( new BackppointOK());
		massflowpointOK.addActionListener(new MassflowpointOK());
		
		// Faces, lists and SAVE stay disabled until the object and the solver have both been
		// confirmed.
		i.setEnabled(false);
		imx.setEnabled(false);
		j.setEnabled(false);
		jmx.setEnabled(false);
		k.setEnabled(false);
		kmx.setEnabled(false);

		boundary_i_List.setEnabled(false);
		boundary_imx_List.setEnabled(false);
		boundary_j_List.setEnabled(false);
		boundary_jmx_List.setEnabled(false);
		boundary_k_List.setEnabled(false);
		boundary_kmx_List.setEnabled(false);

		boundarySave.setEnabled(false);

		// boundary_Obj is created inside InsertList, so this call must come before the chooser is
		// sized and added below.
		InsertList();

		// Item 0 is the external solver and item 1 the internal one; actionPerformed depends on
		// this order when reading and showing lists.
		solver_Obj = new JComboBox();
		solver_Obj.addItem("External Solver BC");
		solver_Obj.addItem("Internal Solver BC");
		solver_Obj.setEnabled(false);
 		
		boundary_Obj.setPreferredSize(new Dimension(140, 20));
		solver_Obj.setPreferredSize(new Dimension(140, 20));
		mainPanel.add(boundary_Obj);
		mainPanel.add(ObjListOK);
		mainPanel.add(solver_Obj);
		mainPanel.add(SolverOK);
		mainPanel.add(iFacePanel);
		mainPanel.add(imxFacePanel);
		mainPanel.add(jFacePanel);
		mainPanel.add(jmxFacePanel);
		mainPanel.add(kFacePanel);
		mainPanel.add(kmxFacePanel);
		mainPanel.add(savePanel);
		mainPanel.add(mixpoint);
		mainPanel.add(multibcpanel);
		mainPanel.add(backppoint);
		mainPanel.add(massflowpoint);
		mainPanel.setBackground(backColor);
		fileObjPanel.setBackground(backColor);
		objIdPanel.setBackground(backColor);
		iFacePanel.setBackground(backColor);
		imxFacePanel.setBackground(backColor);
		jFacePanel.setBackground(backColor);
		jmxFacePanel.setBackground(backColor);
		kFacePanel.setBackground(backColor);
		kmxFacePanel.setBackground(backColor);
		savePanel.setBackground(backColor);

		// Re-adding panel 4 to panel 0 moves it to the end, and validate plus repaint make the
		// rebuilt panel appear.
		theList[4].add(mainPanel);
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();

	}

	/**
	 * Creates a new object chooser and refills the parallel ID and type vectors from the ID
	 * checker, keeping only types 2 and 3. For example, types [2,3,1] with IDs [4,7,9] give the
	 * items "Surface Object ID (4)" and "Volume Object ID (7)" and ObjectID [4,7].
	 */
	private void InsertList() {
		boundary_Obj = new JComboBox();
   		int num_obj = idChecker.numberObj;
		int    num_BCobj=0;
		// The counters and the ID and type lists are reset on each call, and only countS and countB
		// are incremented here.
		countP=0;countL=0;countS=0;countB=0;
		ObjectID.removeAllElements();
		ObjectType.removeAllElements();
		// With no object at all, or none of type 2 or 3, the chooser shows a single placeholder
		// item, the vectors stay empty and ObjListOK stays disabled, so the flow cannot reach code
		// that indexes the vectors.
		if( num_obj != 0 ){
			boundary_Obj.removeAllItems();
			for(int i = 0; i < num_obj; i ++){
				 // The type is parsed as an integer here, while SolverOK later tests the same
				 // value by its final character.
				 if(Integer.parseInt(idChecker.ObjectType.elementAt(i).toString()) == 2){
					 	countS++;
					 	boundary_Obj.addItem("Surface Object ID (" + idChecker.ObjectID.elementAt(i).toString() + ")");
					 	ObjectID.addElement(idChecker.ObjectID.elementAt(i));
					 	ObjectType.addElement(idChecker.ObjectType.elementAt(i));
						// ObjListOK becomes usable only once at least one selectable object has
						// been added.
						ObjListOK.setEnabled(true);
				 } else if(Integer.parseInt(idChecker.ObjectType.elementAt(i).toString()) == 3){
					 	countB++;
					 	boundary_Obj.addItem("Volume Object ID (" + idChecker.ObjectID.elementAt(i).toString() + ")");
					 	ObjectID.addElement(idChecker.ObjectID.elementAt(i));
					 	ObjectType.addElement(idChecker.ObjectType.elementAt(i));
						ObjListOK.setEnabled(true);
				}
			}
			if(countS==0 && countB==0) boundary_Obj.addItem("There is no Object");
		}
		else boundary_Obj.addItem("There is no Object");
	}

	/**
	 * Stores the division point from the spinner (1 to 1000) under the face in index and hides the
	 * panel.
	 */
	class MixpointOK implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	    	if( e.getSource().equals(mixpointOK) ) {
	    		mixbc = new MixedBCmanager();
	    		mixpoint.setVisible(false);
				// bcValue2 is indexed by face number 1 to 6, taken from the last face whose list
				// picked "mixed boundary".
				bcm.bcValue2[index] = Integer.parseInt(blockId6.getValue().toString());
				mixbc.creat_MixedBCmanager("# of mixed boundary division point is saved");
	    	}
	    }
	}
	
	/**
	 * Passes the object and edge captured at selection time, plus the spinner count (1 to 10), to
	 * a new MultibcInput together with the mediator and the applet.
	 */
	class NmultibcOK implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	    	if( e.getSource().equals(nmultibcOK) ) {
	    		multibcinput = new MultibcInput();
	    		multibcpanel.setVisible(false);
	    		int numbc = 1;
	    		// The initial 1 is overwritten at once by the spinner value, which model99 keeps
	    		// between 1 and 10.
	    		numbc = Integer.parseInt(blockId7.getValue().toString());
	    		multibcinput.creat_MultibcInput(multibc_cur_ID, multibc_cur_Edge, numbc, listenerP, eM);
	    	}
	    }
	}
	
	/**
	 * Parses the back-pressure text and stores it under the face in index, then prints the face
	 * and value to standard output.
	 */
	class BackppointOK implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	    	if( e.getSource().equals(backppointOK) ) {
	    		backpbc = new BackpBCmanager();
	    		backppoint.setVisible(false);
				// Back pressure and mass flow rate share bcValue3, so for a given face the value
				// confirmed last is the one kept.
				bcm.bcValue3[index] = Double.parseDouble(blockId8.getText().toString());
				backpbc.creat_BackpBCmanager("Back pressure value is saved");
				System.out.println("index:"+index+" bcvalue:"+ bcm.bcValue3[index]);
	    	}
	    }
	}
	/**
	 * Same pattern as BackppointOK, but reads the mass-flow field and writes it to the same
	 * bcValue3 slot.
	 */
	class MassflowpointOK implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	    	if( e.getSource().equals(massflowpointOK) ) {
	    		massflowbc = new MassflowBCmanager();
	    		massflowpoint.setVisible(false);
				bcm.bcValue3[index] = Double.parseDouble(blockId9.getText().toString());
				massflowbc.create_MassflowBCmanager("Mass flow rate value is saved");
				System.out.println("index:"+index+" bcvalue:"+ bcm.bcValue3[index]);
	    	}
	    }
	}
	/**
	 * Radio-button handler: the surface choice sets fileType 2 and disables the k faces, the
	 * volume choice sets 3 and enables them, and each also passes "S" or "B" to the ID checker.
	 */
	class Boundary_FileType implements ActionListener {
	     public void actionPerformed(ActionEvent e) {
	      if( e.getSource().equals(fileObject2) ) {
	          fileType = 2;
	          k.setEnabled(false);
	          kmx.setEnabled(false);
	          boundary_k_List.setEnabled(false);
	          boundary_kmx_List.setEnabled(false);
	          // The ID checker receives a one-letter code that matches the fileType set just
	          // above.
	          idChecker.setFileType("S");
	      } else if( e.getSource().equals(fileObject3) ) {
	          fileType = 3;
	          k.setEnabled(true);
	          kmx.setEnabled(true);
	          boundary_k_List.setEnabled(true);
	          boundary_kmx_List.setEnabled(true);
	          idChecker.setFileType("B");
	      	}
	     }
	}
}
