package telrazo.eairs.emesh.applet;
import telrazo.eairs.emesh.util.IDchecker;
import java.awt.Color;
import java.awt.Dimension;
import java.util.Vector;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Builds the Pickup and Add Object option panels into theList[4] and shows them inside theList[0];
 * theList needs at least five panels and idChecker must be set before either builder runs.
 */
public class CommonOperation extends JFrame {

	JPanel theList[];

	JComboBox AddObjList1 = new JComboBox();
	JComboBox AddObjList2 = new JComboBox();
	JComboBox AddObjList3 = new JComboBox();
	JComboBox AddObjList11 = new JComboBox();
	JComboBox AddObjList12 = new JComboBox();
	JComboBox AddObjList13 = new JComboBox();
	public Vector AddObjectID1 = new Vector();
	public Vector AddObjectID2 = new Vector();
	public Vector AddObjectID3 = new Vector();
	public Vector AddObjectID11 = new Vector();
	public Vector AddObjectID12 = new Vector();
	public Vector AddObjectID13 = new Vector();

	int pickupParentType;
	int pickupMode;

	JRadioButton pickupCurve, pickupSurface, pickupBlock;
	JRadioButton pickupIndexNpts, pickupIndexIndex;

	JRadioButton addObjectHostCurve, addObjectHostSurface, addObjectHostBlock;
	JRadioButton addObjectDirection1, addObjectDirection2, addObjectDirection3;
	JRadioButton addObjectGuestCurve, addObjectGuestSurface, addObjectGuestBlock;

	JTextField addObjectDistanceValue;

	/**
	 * Spinner models are fields, so values persist across panel rebuilds. Each one is shared by a
	 * spinner in both panels: model1 by Parent ID and Host ID, model1_1 by Start Index and Guest
	 * ID, model1_2 by Number of Points and New Object ID. Setting one changes the other.
	 */
	SpinnerModel model1 = new SpinnerNumberModel(new Integer(1),
			new Integer(1), // min
			new Integer(1000), // max
			new Integer(1)); // step

	SpinnerModel model1_1 = new SpinnerNumberModel(new Integer(1),
			new Integer(1), // min
			new Integer(1000), // max
			new Integer(1)); // step
	SpinnerModel model1_2 = new SpinnerNumberModel(new Integer(1),
			new Integer(1), // min
			new Integer(1000), // max
			new Integer(1)); // step
	SpinnerModel model1_3 = new SpinnerNumberModel(new Integer(1),
			new Integer(1), // min
			new Integer(1000), // max
			new Integer(1)); // step
	JSpinner pickupPIDValue;
	JSpinner pickupStartIndexValue;
	JSpinner addObjectHostIDValue;
	JSpinner addObjectGuestIDValue;
	JSpinner pickupNumberValue;
	JSpinner pickupNewIDValue;
	JSpinner addObjectNewIDValue;
	JButton pickupOk, pickupUndo, pickupDefault;
	JButton addObjectOk, addObjectPre, addObjectUndo, addObjectDefault;
	IDchecker idChecker;

	// Pickup Selection
	public void pickupM() {
		// Clears whichever option panel was shown before, so the pickup controls replace it
		// instead of stacking below it.
		theList[4].removeAll();

		// These defaults must match the radio buttons created as selected below (Curve,
		// Index-Npts).
		pickupParentType = 0; // type = Curve
		pickupMode = 0; // mode = Index-Npts
		JPanel pickupP0 = new JPanel();
		// At 222 wide, two 220-wide child panels can never share a row, so the default FlowLayout
		// stacks each child on its own row. The fixed heights (60+34+60+34+34+34 = 256) plus the
		// label and button rows fit in 380.
		pickupP0.setPreferredSize(new Dimension(222, 380));
		JPanel pickupP1 = new JPanel();
		JPanel pickupP2 = new JPanel();
		pickupP2.setBorder(new TitledBorder(new LineBorder(Color.gray, 1),
				"Parent Object Type"));
		pickupP2.setPreferredSize(new Dimension(220, 60));
		JPanel pickupP3 = new JPanel();
		pickupP3.setBorder(new LineBorder(Color.gray, 1));
		pickupP3.setPreferredSize(new Dimension(220, 34));
		JPanel pickupP4 = new JPanel();
		pickupP4.setBorder(new TitledBorder(new LineBorder(Color.gray, 1),
				"Pickup Mode"));
		pickupP4.setPreferredSize(new Dimension(220, 60));
		JPanel pickupP5 = new JPanel();
		pickupP5.setBorder(new LineBorder(Color.gray, 1));
		pickupP5.setPreferredSize(new Dimension(220, 34));
		JPanel pickupP6 = new JPanel();
		pickupP6.setBorder(new LineBorder(Color.gray, 1));
		pickupP6.setPreferredSize(new Dimension(220, 34));
		JPanel pickupP7 = new JPanel();
		pickupP7.setBorder(new LineBorder(Color.gray, 1));
		pickupP7.setPreferredSize(new Dimension(220, 34));
		JPanel pickupP8 = new JPanel();

		JLabel pickup = new JLabel("Pickup");
		pickupP1.add(pickup);
		ButtonGroup pickupBGroup = new ButtonGroup();
		pickupCurve = new JRadioButton("Curve", true);
		pickupSurface = new JRadioButton("Surface", false);
		pickupBlock = new JRadioButton("Block", false);
		pickupBGroup.add(pickupCurve);
		pickupBGroup.add(pickupSurface);
		pickupBGroup.add(pickupBlock);
		pickupP2.add(pickupCurve);
		pickupP2.add(pickupSurface);
		pickupP2.add(pickupBlock);
		pickupCurve.addActionListener(new PickUp());
		pickupSurface.addActionListener(new PickUp());
		pickupBlock.addActionListener(new PickUp());

		JLabel pickupPID = new JLabel("Parent ID");
		pickupPIDValue = new JSpinner(model1);
		pickupPIDValue.setPreferredSize(new Dimension(80, 24));
		pickupP3.add(pickupPID);
		pickupP3.add(pickupPIDValue);

		ButtonGroup pickupBGroup2 = new ButtonGroup();
		pickupIndexNpts = new JRadioButton("Index-Npts", true);
		pickupIndexIndex = new JRadioButton("Index-Index", false);
		pickupBGroup2.add(pickupIndexNpts);
		pickupBGroup2.add(pickupIndexIndex);
		pickupP4.add(pickupIndexNpts);
		pickupP4.add(pickupIndexIndex);
		pickupIndexNpts.addActionListener(new PickUp());
		pickupIndexIndex.addActionListener(new PickUp());

		JLabel pickupStartIndex = new JLabel("Start Index");
		pickupStartIndexValue = new JSpinner(model1_1);
		pickupStartIndexValue.setPreferredSize(new Dimension(80, 24));
		pickupP5.add(pickupStartIndex);
		pickupP5.add(pickupStartIndexValue);
		JLabel pickupNumber = new JLabel("Number of Points");
		pickupNumberValue = new JSpinner(model1_2);
		pickupNumberValue.setPreferredSize(new Dimension(80, 24));
		pickupP6.add(pickupNumber);
		pickupP6.add(pickupNumberValue);
		JLabel pickupNewID = new JLabel("New ID");
		pickupNewIDValue = new JSpinner(model1_3);
		pickupNewIDValue.setPreferredSize(new Dimension(80, 24));
		pickupP7.add(pickupNewID);
		pickupP7.add(pickupNewIDValue);

		pickupOk = new JButton("Ok");
		pickupUndo = new JButton("Undo");
		pickupDefault = new JButton("Default");
		pickupOk.addActionListener(new PickUp());
		pickupUndo.addActionListener(new PickUp());
		pickupDefault.addActionListener(new PickUp());
		pickupP8.add(pickupOk);
		pickupP0.add(pickupP1);
		pickupP0.add(pickupP2);
		pickupP0.add(pickupP3);
		pickupP0.add(pickupP4);
		pickupP0.add(pickupP5);
		pickupP0.add(pickupP6);
		pickupP0.add(pickupP7);
		pickupP0.add(pickupP8);
		theList[4].add(pickupP0);
		// Adding a component that already has a parent moves it rather than duplicating it.
		// validate and repaint are needed because the children change after the frame is shown.
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}

	/**
	 * Fills the host combos (1/2/3) and guest combos (11/12/13) for curves, surfaces and blocks.
	 * Each combo's item index matches the element index in its AddObjectID vector.
	 */
	private void InsertListAddObj() {

		int num_obj = idChecker.numberObj;

		// With no objects, a "Nothing" item is appended to each combo and the method returns.
		// Existing combo items and ID vectors are left as they are.
		if (num_obj == 0) {
			AddObjList1.addItem("Nothing");
			AddObjList2.addItem("Nothing");
			AddObjList3.addItem("Nothing");
			AddObjList11.addItem("Nothing");
			AddObjList12.addItem("Nothing");
			AddObjList13.addItem("Nothing");
			return;
		} else {
			// Combos and ID vectors are cleared together so their indexes stay aligned.
			AddObjList1.removeAllItems();
			AddObjList2.removeAllItems();
			AddObjList3.removeAllItems();
			AddObjList11.removeAllItems();
			AddObjList12.removeAllItems();
			AddObjList13.removeAllItems();
			AddObjectID1.removeAllElements();
			AddObjectID2.removeAllElements();
			AddObjectID3.removeAllElements();
			AddObjectID11.removeAllElements();
			AddObjectID12.removeAllElements();
			AddObjectID13.removeAllElements();

			if (idChecker.L_ObjList.size() != 0) {
				// The loop bound comes from L_ObjList, but IDs are read from L_ObjListID, so the
				// ID list must be at least as long. Otherwise elementAt throws
				// ArrayIndexOutOfBoundsException.
				for (int i = 0; i < idChecker.L_ObjList.size(); i++) {
					AddObjList1.addItem("L "
							+ idChecker.L_ObjListID.elementAt(i).toString());
					AddObjectID1.addElement(idChecker.L_ObjListID.elementAt(i));

					AddObjList11.addItem("L "
							+ idChecker.L_ObjListID.elementAt(i).toString());
					AddObjectID11.addElement(idChecker.L_ObjListID.elementAt(i));
				}
			} else {
				// The placeholder has no matching ID element, so AddObjectID1 and AddObjectID11
				// stay empty while "Nothing" is shown.
				AddObjList1.addItem("Nothing");
				AddObjList11.addItem("Nothing");
			}
			if (idChecker.S_ObjList.size() != 0) {
				for (int i = 0; i < idChecker.S_ObjList.size(); i++) {
					AddObjList2.addItem("S "
							+ idChecker.S_ObjListID.elementAt(i).toString());
					AddObjectID2.addElement(idChecker.S_ObjListID.elementAt(i));
					AddObjList12.addItem("S "
							+ idChecker.S_ObjListID.elementAt(i).toString());
					AddObjectID12.addElement(idChecker.S_ObjListID.elementAt(i));
				}
			} else {
				AddObjList2.addItem("Nothing");
				AddObjList12.addItem("Nothing");
			}
			if (idChecker.B_ObjList.size() != 0) {
				for (int i = 0; i < idChecker.B_ObjList.size(); i++) {
					AddObjList3.addItem("B "
							+ idChecker.B_ObjListID.elementAt(i).toString());
					AddObjectID3.addElement(idChecker.B_ObjListID.elementAt(i));
					AddObjList13.addItem("B "
							+ idChecker.B_ObjListID.elementAt(i).toString());
					AddObjectID13.addElement(idChecker.B_ObjListID.elementAt(i));
				}
			} else {
				AddObjList3.addItem("Nothing");
				AddObjList13.addItem("Nothing");
			}
		}
	}

	Color backColor = new Color(238, 238, 226);

	// Add Object Selection
	public void addObjectM() {
		theList[4].removeAll();
		// The combos are refilled before they are added to the panel, so they show the current
		// object IDs.
		this.InsertListAddObj();

		JPanel addObjectP0 = new JPanel();
		// Stacked heights 56+40+56+40+56+32+32 = 312, plus the label and button rows, fit in 450.
		// The 222 width again forces one child per row.
		addObjectP0.setPreferredSize(new Dimension(222, 450));
		JPanel addObjectP1 = new JPanel();
		JPanel addObjectP2 = new JPanel();
		addObjectP2.setPreferredSize(new Dimension(220, 56));
		addObjectP2.setBorder(new TitledBorder(new LineBorder(Color.gray, 1),
				"Host Object Type"));
		JPanel addObjectP3 = new JPanel();
		addObjectP3.setBorder(new LineBorder(Color.gray, 1));
		addObjectP3.setPreferredSize(new Dimension(220, 40));
		JPanel addObjectP4 = new JPanel();
		addObjectP4.setPreferredSize(new Dimension(220, 56));
		addObjectP4.setBorder(new TitledBorder(new LineBorder(Color.gray, 1),
				"Guest Object Type"));
		JPanel addObjectP5 = new JPanel();
		addObjectP5.setBorder(new LineBorder(Color.gray, 1));
		addObjectP5.setPreferredSize(new Dimension(220, 40));
		JPanel addObjectP6 = new JPanel();
		addObjectP6.setPreferredSize(new Dimension(220, 56));
		addObjectP6.setBorder(new TitledBorder(new LineBorder(Color.gray, 1),
				"Direction"));
		JPanel addObjectP7 = new JPanel();
		addObjectP7.setBorder(new LineBorder(Color.gray, 1));
		addObjectP7.setPreferredSize(new Dimension(220, 32));
		JPanel addObjectP8 = new JPanel();
		addObjectP8.setBorder(new LineBorder(Color.gray, 1));
		addObjectP8.setPreferredSize(new Dimension(220, 32));
		JPanel addObjectP9 = new JPanel();

		JLabel addObjectL = new JLabel("Add Object");
		addObjectP1.add(addObjectL);
		ButtonGroup addObjectBGroup = new ButtonGroup();
		addObjectHostCurve = new JRadioButton("Curve", true);
		addObjectHostSurface = new JRadioButton("Surface", false);
		addObjectHostBlock = new JRadioButton("Block", false);
		addObjectHostCurve.setBackground(backColor);
		addObjectHostSurface.setBackground(backColor);
		addObjectHostBlock.setBackground(backColor);
		addObjectBGroup.add(addObjectHostCurve);
		addObjectBGroup.add(addObjectHostSurface);
		addObjectBGroup.add(addObjectHostBlock);
		addObjectP2.add(addObjectHostCurve);
		addObjectP2.add(addObjectHostSurface);
		addObjectP2.add(addObjectHostBlock);

		addObjectHostCurve.addActionListener(new AddObject());
		addObjectHostSurface.addActionListener(new AddObject());
		addObjectHostBlock.addActionListener(new AddObject());

		JLabel addObjectHostID = new JLabel("Host Object ID");
		addObjectHostIDValue = new JSpinner(model1);
		addObjectHostIDValue.setPreferredSize(new Dimension(80, 24));
		addObjectHostIDValue.getValue();

		AddObjList1.setPreferredSize(new Dimension(80, 24));
		AddObjList2.setPreferredSize(new Dimension(80, 24));
		AddObjList3.setPreferredSize(new Dimension(80, 24));
		AddObjList11.setPreferredSize(new Dimension(80, 24));
		AddObjList12.setPreferredSize(new Dimension(80, 24));
		AddObjList13.setPreferredSize(new Dimension(80, 24));

		addObjectP3.add(addObjectHostID);
		addObjectP3.add(AddObjList1);
		addObjectP3.add(AddObjList2);
		addObjectP3.add(AddObjList3);
		// Only the curve combo is visible at first, matching the Curve host radio button created
		// as selected.
		AddObjList1.setVisible(true);
		AddObjList2.setVisible(false);
		AddObjList3.setVisible(false);

		ButtonGroup addObjectBGroup2 = new ButtonGroup();
		addObjectGuestCurve = new JRadioButton("Curve", true);
		addObjectGuestSurface = new JRadioButton("Surface", false);
		addObjectGuestBlock = new JRadioButton("Block", false);
		// Only a curve can be chosen as the guest type when the panel opens.
		addObjectGuestSurface.setEnabled(false);
		addObjectGuestBlock.setEnabled(false);
		addObjectGuestCurve.setBackground(backColor);
		addObjectGuestBlock.setBackground(backColor);
		addObjectGuestSurface.setBackground(backColor);
		addObjectBGroup2.add(addObjectGuestCurve);
		addObjectBGroup2.add(addObjectGuestSurface);
		addObjectBGroup2.add(addObjectGuestBlock);
		addObjectP4.add(addObjectGuestCurve);
		addObjectP4.add(addObjectGuestSurface);
		addObjectP4.add(addObjectGuestBlock);

		addObjectGuestCurve.addActionListener(new AddObject());
		addObjectGuestSurface.addActionListener(new AddObject());
		addObjectGuestBlock.addActionListener(new AddObject());

		JLabel addObjectGuestID = new JLabel("Guest Object ID");
		addObjectGuestIDValue = new JSpinner(model1_1);
		addObjectGuestIDValue.setPreferredSize(new Dimension(80, 24));
		// Because model1_1 is shared, this also sets the pickup Start Index spinner to 2.
		addObjectGuestIDValue.setValue(new Integer(2));
		addObjectP5.add(addObjectGuestID);
		addObjectP5.add(AddObjList11);
		addObjectP5.add(AddObjList12);
		addObjectP5.add(AddObjList13);
		// Only the guest curve combo is visible at first, matching the Guest Curve button.
		AddObjList11.setVisible(true);
		AddObjList12.setVisible(false);
		AddObjList13.setVisible(false);

		ButtonGroup addObjectBGroup3 = new ButtonGroup();
		addObjectDirection1 = new JRadioButton("1st-i", true);
		addObjectDirection2 = new JRadioButton("2nd-j", false);
		addObjectDirection3 = new JRadioButton("3rd-k", false);
		addObjectDirection1.setBackground(backColor);
		addObjectDirection2.setBackground(backColor);
		addObjectDirection3.setBackground(backColor);
		addObjectBGroup3.add(addObjectDirection1);
		addObjectBGroup3.add(addObjectDirection2);
		addObjectBGroup3.add(addObjectDirection3);
		addObjectP6.add(addObjectDirection1);
		addObjectP6.add(addObjectDirection2);
		addObjectP6.add(addObjectDirection3);
		addObjectDirection1.addActionListener(new AddObject());
		addObjectDirection2.addActionListener(new AddObject());
		addObjectDirection3.addActionListener(new AddObject());

		JLabel addObjectDistance = new JLabel("Distance Tolerance");
		addObjectDistanceValue = new JTextField("1", 5);
		addObjectP7.add(addObjectDistance);
		addObjectP7.add(addObjectDistanceValue);
		// The type is set before get_Max_ID is read below for the New Object ID default.
		idChecker.set_Type(1);
		JLabel addObjectNewID = new JLabel("New Object ID");
		addObjectNewIDValue = new JSpinner(model1_2);
		// Writes into model1_2, so the pickup Number of Points spinner shows the same value.
		addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		addObjectP8.add(addObjectNewID);
		addObjectP8.add(addObjectNewIDValue);
		addObjectOk = new JButton("OK");
		addObjectPre = new JButton("Preview");
		addObjectUndo = new JButton("Cancel");
		addObjectDefault = new JButton("Default");
		addObjectP9.add(addObjectOk);
		addObjectP9.add(addObjectPre);
		addObjectP9.add(addObjectUndo);
		addObjectOk.addActionListener(new AddObject());
		addObjectPre.addActionListener(new AddObject());
		addObjectUndo.addActionListener(new AddObject());
		addObjectDefault.addActionListener(new AddObject());
		addObjectP0.add(addObjectP1);
		addObjectP0.add(addObjectP2);
		addObjectP0.add(addObjectP3);
		addObjectP0.add(addObjectP4);
		addObjectP0.add(addObjectP5);
		addObjectP0.add(addObjectP6);
		addObjectP0.add(addObjectP7);
		addObjectP0.add(addObjectP8);
		addObjectP0.add(addObjectP9);

		addObjectP0.setBackground(backColor);
		addObjectP1.setBackground(backColor);
		addObjectP2.setBackground(backColor);
		addObjectP3.setBackground(backColor);
		addObjectP4.setBackground(backColor);
		addObjectP5.setBackground(backColor);
		addObjectP6.setBackground(backColor);
		addObjectP7.setBackground(backColor);
		addObjectP8.setBackground(backColor);
		addObjectP9.setBackground(backColor);
		theList[4].add(addObjectP0);

		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();

	}

}
