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
import javax.swing.JTextField;

/**
 * A frame holding the pick-up and add-object controls. Its listeners read the widget state and
 * pass the add-object request on to listenerP.
 */
public class CommonOperation extends JFrame {

	ErrorMsgDialog error_Msg;
	String e_Msg = "";

	// AddObject List
	JComboBox AddObjList1 = new JComboBox();
	JComboBox AddObjList2 = new JComboBox();
	JComboBox AddObjList3 = new JComboBox();

	JComboBox AddObjList11 = new JComboBox();
	JComboBox AddObjList12 = new JComboBox();
	JComboBox AddObjList13 = new JComboBox();

	// AddObject List ID vector
	public Vector AddObjectID1 = new Vector();
	public Vector AddObjectID2 = new Vector();
	public Vector AddObjectID3 = new Vector();

	public Vector AddObjectID11 = new Vector();
	public Vector AddObjectID12 = new Vector();
	public Vector AddObjectID13 = new Vector();

	// PickUp Parameter
	int pickupParentType;
	int pickupMode;

	// AddObject Parameter
	int addObjectHost = 1;
	int addObjectGuest = 1;
	int objectDirection = 1;

	boolean id_check; // check ID register or not

	// Pick up component
	JRadioButton pickupCurve;
	JRadioButton pickupSurface;
	JRadioButton pickupBlock;
	JRadioButton pickupIndexNpts;
	JRadioButton pickupIndexIndex;

	// AddObject component
	JRadioButton addObjectHostCurve;
	JRadioButton addObjectHostSurface;
	JRadioButton addObjectHostBlock;
	JRadioButton addObjectDirection1;
	JRadioButton addObjectDirection2;
	JRadioButton addObjectDirection3;
	JRadioButton addObjectGuestCurve;
	JRadioButton addObjectGuestSurface;
	JRadioButton addObjectGuestBlock;

	JTextField addObjectDistanceValue;

	JSpinner pickupPIDValue;
	JSpinner pickupStartIndexValue;
	JSpinner addObjectHostIDValue;
	JSpinner addObjectGuestIDValue;
	JSpinner pickupNumberValue;
	JSpinner pickupNewIDValue;
	JSpinner addObjectNewIDValue;

	JButton pickupOk;
	JButton pickupUndo;
	JButton pickupDefault;
	JButton addObjectOk;
	JButton addObjectPre;
	JButton addObjectUndo;
	JButton addObjectDefault;

	JoglEventMediator listenerP;
	IDchecker idChecker;

	/**
	 * Ok sets 0 and Pre sets 1. Undo and Default set 2 in AddObject, while in PickUp Undo sets 1
	 * and Default sets 2. It is passed first to addObject.
	 */
	int gen_mode = 0;  // for command generator mode

	/**
	 * The radio buttons record the parent type and mode. The Ok, Undo and Default buttons set
	 * gen_mode and read the four spinners.
	 */
	class PickUp implements ActionListener {

		public void actionPerformed(ActionEvent e) {

			int parentID = 0;
			int startIndex = 0;
			int numOfPoints = 0;
			int newID = 0;

			// Parent type here counts from 0 (curve 0, surface 1, block 2), one below the host and
			// guest codes.
			if (e.getSource().equals(pickupCurve)) {
				pickupParentType = 0;
			} else if (e.getSource().equals(pickupSurface)) {
				pickupParentType = 1;
			} else if (e.getSource().equals(pickupBlock)) {
				pickupParentType = 2;
			} else if (e.getSource().equals(pickupIndexNpts)) {
				pickupMode = 0;
			} else if (e.getSource().equals(pickupIndexIndex)) {
				pickupMode = 1;
			} else if (e.getSource().equals(pickupOk)) {

				gen_mode = 0;

				parentID = Integer.parseInt(pickupPIDValue.getValue()
						.toString());
				startIndex = Integer.parseInt(pickupStartIndexValue.getValue()
						.toString());
				numOfPoints = Integer.parseInt(pickupNumberValue.getValue()
						.toString());
				newID = Integer.parseInt(pickupNewIDValue.getValue().toString());
			}

			else if (e.getSource().equals(pickupUndo)) {

				gen_mode = 1;

				parentID = Integer.parseInt(pickupPIDValue.getValue()
						.toString());
				startIndex = Integer.parseInt(pickupStartIndexValue.getValue()
						.toString());
				numOfPoints = Integer.parseInt(pickupNumberValue.getValue()
						.toString());
				newID = Integer.parseInt(pickupNewIDValue.getValue().toString());

			} else if (e.getSource().equals(pickupDefault)) {

				gen_mode = 2;

				parentID = Integer.parseInt(pickupPIDValue.getValue()
						.toString());
				startIndex = Integer.parseInt(pickupStartIndexValue.getValue()
						.toString());
				numOfPoints = Integer.parseInt(pickupNumberValue.getValue()
						.toString());
				newID = Integer.parseInt(pickupNewIDValue.getValue().toString());
			}
		}
	}

	/**
	 * Its fields live as long as the listener, so a field not reassigned in an event keeps the
	 * value from the last event that set it.
	 */
	class AddObject implements ActionListener {

		int objectHostId;
		int objectGuestId;
		int objectDistance;
		int objectNewID;
		int ObjID;

		public void actionPerformed(ActionEvent e) {

			// The host type limits the guest types: a curve host allows only a curve guest, a
			// surface host allows a curve or surface guest, and a block host allows a surface or
			// block guest. Only the combo box for the chosen type stays visible.
			if (e.getSource().equals(addObjectHostCurve)) {

				addObjectHost = 1;
				addObjectGuestCurve.setEnabled(true);
				addObjectGuestSurface.setEnabled(false);
				addObjectGuestBlock.setEnabled(false);

				AddObjList1.setVisible(true);
				AddObjList2.setVisible(false);
				AddObjList3.setVisible(false);

				// The type is set before get_Max_ID is called, so the new-ID spinner is refilled
				// after the checker knows the host type.
				idChecker.set_Type(addObjectHost);
				addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));

			} else if (e.getSource().equals(addObjectHostSurface)) {

				addObjectHost = 2;
				addObjectGuestCurve.setEnabled(true);
				addObjectGuestSurface.setEnabled(true);
				addObjectGuestBlock.setEnabled(false);

				AddObjList1.setVisible(false);
				AddObjList2.setVisible(true);
				AddObjList3.setVisible(false);

				idChecker.set_Type(addObjectHost);
				addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));

			} else if (e.getSource().equals(addObjectHostBlock)) {

				addObjectHost = 3;
				addObjectGuestCurve.setEnabled(false);
				addObjectGuestSurface.setEnabled(true);
				addObjectGuestBlock.setEnabled(true);
				AddObjList1.setVisible(false);
				AddObjList2.setVisible(false);
				AddObjList3.setVisible(true);

				idChecker.set_Type(addObjectHost);
				addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));

			} else if (e.getSource().equals(addObjectGuestCurve)) {

				addObjectGuest = 1;
				AddObjList11.setVisible(true);
				AddObjList12.setVisible(false);
				AddObjList13.setVisible(false);

			} else if (e.getSource().equals(addObjectGuestSurface)) {

				addObjectGuest = 2;
				AddObjList11.setVisible(false);
				AddObjList12.setVisible(true);
				AddObjList13.setVisible(false);

			} else if (e.getSource().equals(addObjectGuestBlock)) {

				addObjectGuest = 3;
				AddObjList11.setVisible(false);
				AddObjList12.setVisible(false);
				AddObjList13.setVisible(true);

			} else if (e.getSource().equals(addObjectDirection1)) {

				objectDirection = 1;

			} else if (e.getSource().equals(addObjectDirection2)) {

				objectDirection = 2;

			} else if (e.getSource().equals(addObjectDirection3)) {

				objectDirection = 3;

			} else if (e.getSource().equals(addObjectOk)) {

				// If a list is empty its selected index is -1 and elementAt throws, and a distance
				// like "2.5" makes parseInt throw. The catch then leaves these listener fields
				// holding whatever an earlier click stored, and the checks below still run on
				// those values.
				try {
					gen_mode = 0;
					if (addObjectHost == 1) {
						objectHostId = Integer.parseInt(AddObjectID1.elementAt(
							AddObjList1.getSelectedIndex()).toString());

					} else if (addObjectHost == 2) {
						objectHostId = Integer.parseInt(AddObjectID2.elementAt(
							AddObjList2.getSelectedIndex()).toString());

					} else if (addObjectHost == 3) {
						objectHostId = Integer.parseInt(AddObjectID3.elementAt(
							AddObjList3.getSelectedIndex()).toString());
					}

					if (addObjectGuest == 1) {
						objectGuestId = Integer.parseInt(AddObjectID11.elementAt(
							AddObjList11.getSelectedIndex()).toString());
					} else if (addObjectGuest == 2) {
						objectGuestId = Integer.parseInt(AddObjectID12.elementAt(
							AddObjList12.getSelectedIndex()).toString());
					} else if (addObjectGuest == 3) {
						objectGuestId = Integer.parseInt(AddObjectID13.elementAt(
							AddObjList13.getSelectedIndex()).toString());
					}

					objectDistance = Integer.parseInt(addObjectDistanceValue.getText().toString());

				} catch (Exception ex) {
				}
				// check the input ID
				if (idChecker.ID_check(addObjectHost, objectHostId) != true) {
					e_Msg = "Selected Host object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);

				} else if (idChecker.ID_check(addObjectGuest, objectGuestId) != true) {
					e_Msg = "Selected Guest object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else if (objectHostId == objectGuestId) {
					e_Msg = "Please select different two objects.";
					error_Msg.creat_error_Msg(e_Msg);
				} else {

					ObjID = Integer.parseInt(addObjectNewIDValue.getValue().toString());

					id_check = idChecker.ID_check(ObjID);
					if (id_check) {
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg);
						// When the ID is taken, the spinner is reset so the next attempt starts
						// from the checker's value.
						addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					} else {
						listenerP.addObject(gen_mode, addObjectHost, objectHostId,
							addObjectGuest, objectGuestId, objectDirection,
							objectDistance, ObjID);

						// Only Ok registers the new ID and refreshes the lists. Pre and Undo pass
						// the same arguments without registering anything.
						idChecker.ID_register(ObjID); // register ID
						InsertListAddObj();
						addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					}
				}

			} else if (e.getSource().equals(addObjectPre)) {

				// Same lookup and checks as Ok, but with gen_mode 1.
				try {
					gen_mode = 1;
					if (addObjectHost == 1) {
						objectHostId = Integer.parseInt(AddObjectID1.elementAt(
							AddObjList1.getSelectedIndex()).toString());

					} else if (addObjectHost == 2) {
						objectHostId = Integer.parseInt(AddObjectID2.elementAt(
							AddObjList2.getSelectedIndex()).toString());

					} else if (addObjectHost == 3) {
						objectHostId = Integer.parseInt(AddObjectID3.elementAt(
							AddObjList3.getSelectedIndex()).toString());
					}

					if (addObjectGuest == 1) {
						objectGuestId = Integer.parseInt(AddObjectID11.elementAt(
							AddObjList11.getSelectedIndex()).toString());
					} else if (addObjectGuest == 2) {
						objectGuestId = Integer.parseInt(AddObjectID12.elementAt(
							AddObjList12.getSelectedIndex()).toString());
					} else if (addObjectGuest == 3) {
						objectGuestId = Integer.parseInt(AddObjectID13.elementAt(
							AddObjList13.getSelectedIndex()).toString());
					}

					objectDistance = Integer.parseInt(addObjectDistanceValue.getText().toString());

				} catch (Exception ex) {
				}
				// check the input ID
				if (idChecker.ID_check(addObjectHost, objectHostId) != true) {
					e_Msg = "Selected Host object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);

				} else if (idChecker.ID_check(addObjectGuest, objectGuestId) != true) {
					e_Msg = "Selected Guest object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else if (objectHostId == objectGuestId) {
					e_Msg = "Please select different two objects.";
					error_Msg.creat_error_Msg(e_Msg);
				} else {

					ObjID = Integer.parseInt(addObjectNewIDValue.getValue().toString());

					id_check = idChecker.ID_check(ObjID);
					if (id_check) {
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg);
						addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					} else {

						listenerP.addObject(gen_mode, addObjectHost, objectHostId,
							addObjectGuest, objectGuestId, objectDirection,
							objectDistance, ObjID);
					}

				}

			} else if (e.getSource().equals(addObjectUndo)) {

				// Same lookup and checks as Ok, but with gen_mode 2.
				try {
					gen_mode = 2;

					if (addObjectHost == 1) {
						objectHostId = Integer.parseInt(AddObjectID1.elementAt(
							AddObjList1.getSelectedIndex()).toString());
					} else if (addObjectHost == 2) {
						objectHostId = Integer.parseInt(AddObjectID2.elementAt(
							AddObjList2.getSelectedIndex()).toString());

					} else if (addObjectHost == 3) {
						objectHostId = Integer.parseInt(AddObjectID3.elementAt(
							AddObjList3.getSelectedIndex()).toString());
					}

					if (addObjectGuest == 1) {
						objectGuestId = Integer.parseInt(AddObjectID11.elementAt(
							AddObjList11.getSelectedIndex()).toString());
					} else if (addObjectGuest == 2) {
						objectGuestId = Integer.parseInt(AddObjectID12.elementAt(
							AddObjList12.getSelectedIndex()).toString());
					} else if (addObjectGuest == 3) {
						objectGuestId = Integer.parseInt(AddObjectID13.elementAt(
							AddObjList13.getSelectedIndex()).toString());
					}

					objectDistance = Integer.parseInt(addObjectDistanceValue.getText().toString());

				} catch (Exception ex) {
				}
				// check the input ID
				if (idChecker.ID_check(addObjectHost, objectHostId) != true) {
					e_Msg = "Selected Host object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);

				} else if (idChecker.ID_check(addObjectGuest, objectGuestId) != true) {
					e_Msg = "Selected Guest object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else if (objectHostId == objectGuestId) {
					e_Msg = "Please select different two objects.";
					error_Msg.creat_error_Msg(e_Msg);
				} else {

					ObjID = Integer.parseInt(addObjectNewIDValue.getValue().toString());

					id_check = idChecker.ID_check(ObjID);
					if (id_check) {
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg);
						addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					} else {

						listenerP.addObject(gen_mode, addObjectHost, objectHostId,
							addObjectGuest, objectGuestId, objectDirection,
							objectDistance, ObjID);
					}

				}

			} else if (e.getSource().equals(addObjectDefault)) {

				// Default reads the host and guest IDs straight from the spinners instead of the
				// lists. It runs none of the checks above and has no catch, so a parse failure
				// leaves this handler.
				gen_mode = 2;
				objectHostId = Integer.parseInt(addObjectHostIDValue.getValue().toString());
				objectGuestId = Integer.parseInt(addObjectGuestIDValue.getValue().toString());
				objectDistance = Integer.parseInt(addObjectDistanceValue.getText().toString());
				objectNewID = Integer.parseInt(addObjectNewIDValue.getValue().toString());

				listenerP.addObject(gen_mode, addObjectHost, objectHostId, addObjectGuest,
					objectGuestId, objectDirection, objectDistance, objectNewID);
			}

		}
	}
}
