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
 * Swing frame that builds the option panels for the "Change Index Direction" and "Change Point ID"
 * tools into the shared panel slot theList[4].
 */
public class CommonOperation extends JFrame {
	/**
	 * theList[0] is the host container and theList[4] the tool slot; every builder clears slot 4
	 * before filling it, so only one tool panel shows at a time.
	 */
	JPanel[] theList;

	JComboBox ChngObjList1 = new JComboBox();
	JComboBox ChngObjList2 = new JComboBox();
	/**
	 * Parallel to ChngObjList1: element i is the ID of combo item i. This pairing holds only when
	 * the list has objects; the "Nothing" placeholder gets no ID.
	 */
	public Vector ChngObjectID1 = new Vector();
	public Vector ChngObjectID2 = new Vector();

	/**
	 * changeM resets this to 1 each time its panel is rebuilt.
	 */
	int changeIndexDirObjType = 1;

	JRadioButton changeR2btn1, changeR2btn2, changeR2btn3;
	JRadioButton changeR3btn1, changeR3btn2;
	JRadioButton changeIdRbtn1, changeIdRbtn2, changeIdRbtn3, changeIdRbtn4;
	JRadioButton changeEdge, changeSurface;

	JTextField changeInitObjIDValue;
	/**
	 * Range 1..1000, step 1. This model is shared by changeNewIDValue and changeIdInit, so a value
	 * set on one spinner shows in the other.
	 */
	SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), // Initial value
			new Integer(1), // Min
			new Integer(1000), // Max
			new Integer(1)); // Step

	/**
	 * A separate model, so changeIdNew keeps its own value apart from changeIdInit.
	 */
	SpinnerModel model1_1 = new SpinnerNumberModel(new Integer(1), // Initial value
			new Integer(1), // Min
			new Integer(1000), // Max
			new Integer(1)); // Step

	JSpinner changeNewIDValue, changeIdInit, changeIdNew;
	JButton changeOk, changePre, changeUndo;
	JButton changeIdOk, changeIdPre, changeIdUndo;

	IDchecker idChecker;
	Color backColor = new Color(238, 238, 226);

	/**
	 * Refills both object combos and their ID vectors from idChecker. Edge entries come from the
	 * L_ lists and surface entries from the S_ lists.
	 */
	private void InsertListChangeIndex() {
		int num_obj = idChecker.numberObj;

		// With no objects, each combo gets a "Nothing" entry and the ID vectors are left as they
		// are.
		if (num_obj == 0) {
			ChngObjList1.addItem("Nothing");
			ChngObjList2.addItem("Nothing");
		} else {
			// Combos and ID vectors are cleared together so that index i still pairs a name with
			// its ID.
			ChngObjList1.removeAllItems();
			ChngObjList2.removeAllItems();
			ChngObjectID1.removeAllElements();
			ChngObjectID2.removeAllElements();

			// An empty edge or surface list gets a "Nothing" placeholder, so the combo is never
			// blank.
			if (idChecker.L_ObjList.size() != 0) {
				for (int i = 0; i < idChecker.L_ObjList.size(); i++) {
					ChngObjList1.addItem(idChecker.L_ObjList.elementAt(i));
					ChngObjectID1.addElement(idChecker.L_ObjListID.elementAt(i));
				}
			} else {
				ChngObjList1.addItem("Nothing");
			}

			if (idChecker.S_ObjList.size() != 0) {
				for (int i = 0; i < idChecker.S_ObjList.size(); i++) {
					ChngObjList2.addItem(idChecker.S_ObjList.elementAt(i));
					ChngObjectID2.addElement(idChecker.S_ObjListID.elementAt(i));
				}
			} else {
				ChngObjList2.addItem("Nothing");
			}
		}
	}

	/**
	 * Builds the index-direction panel with an Edge/Surface choice and object combos. The combos
	 * must be refilled first so they match idChecker's current objects.
	 */
	public void changeMtool() {
		InsertListChangeIndex();

		// Drops whatever tool panel was shown before.
		theList[4].removeAll();

		JPanel changeP0 = new JPanel();
		changeP0.setPreferredSize(new Dimension(222, 380));

		JPanel changeP1 = new JPanel();
		JPanel changeP2 = new JPanel();
		changeP2.setPreferredSize(new Dimension(220, 56));
		changeP2.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Object Type"));

		ButtonGroup changeBGroup = new ButtonGroup();

		changeEdge = new JRadioButton("Edge", true);
		changeSurface = new JRadioButton("Surface", false);

		changeEdge.setBackground(backColor);
		changeSurface.setBackground(backColor);

		changeBGroup.add(changeEdge);
		changeBGroup.add(changeSurface);

		changeP2.add(changeEdge);
		changeP2.add(changeSurface);

		changeEdge.addActionListener(new Change());
		changeSurface.addActionListener(new Change());

		JPanel changeP3 = new JPanel();
		changeP3.setPreferredSize(new Dimension(220, 34));
		changeP3.setBorder(new LineBorder(Color.gray, 1));

		JPanel changeP4 = new JPanel();
		changeP4.setPreferredSize(new Dimension(220, 56));
		changeP4.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Change Direction"));

		JPanel changeP5 = new JPanel();
		changeP5.setPreferredSize(new Dimension(220, 56));
		changeP5.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Operation Type"));

		JPanel changeP6 = new JPanel();
		changeP6.setPreferredSize(new Dimension(220, 34));
		changeP6.setBorder(new LineBorder(Color.gray, 1));

		JPanel changeP7 = new JPanel();

		JLabel changeL = new JLabel("Change Index Direction");
		changeP1.add(changeL);

		ChngObjList1.setPreferredSize(new Dimension(80, 24));
		ChngObjList2.setPreferredSize(new Dimension(80, 24));

		JLabel changeInitObjID = new JLabel("Initial Object ID");
		changeInitObjIDValue = new JTextField("1", 5);

		changeP3.add(changeInitObjID);

		changeP3.add(ChngObjList1);
		changeP3.add(ChngObjList2);

		// Only the edge combo starts visible, which matches the default Edge selection.
		ChngObjList1.setVisible(true);
		ChngObjList2.setVisible(false);

		ButtonGroup changeBGroup2 = new ButtonGroup();

		changeR2btn1 = new JRadioButton("I-Dir", true);
		changeR2btn2 = new JRadioButton("J-Dir", false);
		changeR2btn3 = new JRadioButton("Switching", false);

		changeR2btn1.setBackground(backColor);
		changeR2btn2.setBackground(backColor);
		changeR2btn3.setBackground(backColor);

		changeBGroup2.add(changeR2btn1);
		changeBGroup2.add(changeR2btn2);
		changeBGroup2.add(changeR2btn3);

		// In this panel the direction choice starts disabled. changeM builds the same buttons
		// enabled.
		changeR2btn1.setEnabled(false);
		changeR2btn2.setEnabled(false);
		changeR2btn3.setEnabled(false);

		changeP4.add(changeR2btn1);
		changeP4.add(changeR2btn2);
		changeP4.add(changeR2btn3);

		changeR2btn1.addActionListener(new Change());
		changeR2btn2.addActionListener(new Change());
		changeR2btn3.addActionListener(new Change());

		ButtonGroup changeBGroup3 = new ButtonGroup();

		changeR3btn1 = new JRadioButton("New", true);
		changeR3btn2 = new JRadioButton("Modify", false);

		// "Modify" is disabled in every builder, so "New" is the only operation that can be chosen
		// here.
		changeR3btn2.setEnabled(false);

		changeR3btn1.setBackground(backColor);
		changeR3btn2.setBackground(backColor);

		changeBGroup3.add(changeR3btn1);
		changeBGroup3.add(changeR3btn2);

		changeP5.add(changeR3btn1);
		changeP5.add(changeR3btn2);

		changeR3btn1.addActionListener(new Change());
		changeR3btn2.addActionListener(new Change());

		JLabel changeNewID = new JLabel("New ID");
		changeNewIDValue = new JSpinner(model1);
		changeNewIDValue.setPreferredSize(new Dimension(80, 24));
		// set_Type(1) runs before get_Max_ID, so the starting New ID is read with type 1 selected.
		idChecker.set_Type(1);
		changeNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		changeNewIDValue.setEnabled(true);

		changeP6.add(changeNewID);
		changeP6.add(changeNewIDValue);

		changeOk = new JButton("OK");
		changePre = new JButton("Preview");
		changeUndo = new JButton("Undo");

		changeOk.addActionListener(new Change());
		changePre.addActionListener(new Change());
		changeUndo.addActionListener(new Change());

		changeP7.add(changeOk);
		changeP7.add(changePre);

		changeP0.add(changeP1);
		changeP0.add(changeP2);
		changeP0.add(changeP3);
		changeP0.add(changeP4);
		changeP0.add(changeP5);
		changeP0.add(changeP6);
		changeP0.add(changeP7);

		changeP0.setBackground(backColor);
		changeP1.setBackground(backColor);
		changeP2.setBackground(backColor);
		changeP3.setBackground(backColor);
		changeP4.setBackground(backColor);
		changeP5.setBackground(backColor);
		changeP6.setBackground(backColor);
		changeP7.setBackground(backColor);

		theList[4].add(changeP0);
		// Adding theList[4] again moves it to the end of theList[0], because a Swing component has
		// only one parent.
		theList[0].add(theList[4]);
		// validate() lays out the swapped children and repaint() redraws them. Without these calls
		// the old panel can stay on screen.
		theList[0].validate();
		theList[0].repaint();
	}

	/**
	 * Same layout as changeMtool, but without the object-type choice or combos. It takes a typed
	 * initial object ID, and the direction buttons are enabled.
	 */
	public void changeM() {
		changeIndexDirObjType = 1;
		theList[4].removeAll();

		JPanel changeP0 = new JPanel();
		changeP0.setPreferredSize(new Dimension(222, 380));

		JPanel changeP1 = new JPanel();

		JPanel changeP3 = new JPanel();
		changeP3.setPreferredSize(new Dimension(220, 34));
		changeP3.setBorder(new LineBorder(Color.gray, 1));

		JPanel changeP4 = new JPanel();
		changeP4.setPreferredSize(new Dimension(220, 56));
		changeP4.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Change Direction"));

		JPanel changeP5 = new JPanel();
		changeP5.setPreferredSize(new Dimension(220, 56));
		changeP5.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Operation Type"));

		JPanel changeP6 = new JPanel();
		changeP6.setPreferredSize(new Dimension(220, 34));
		changeP6.setBorder(new LineBorder(Color.gray, 1));

		JPanel changeP7 = new JPanel();

		JLabel changeL = new JLabel("Change Index Direction");
		changeP1.add(changeL);

		JLabel changeInitObjID = new JLabel("Initial Object ID");
		changeInitObjIDValue = new JTextField("1", 5);

		changeP3.add(changeInitObjID);
		changeP3.add(changeInitObjIDValue);

		ButtonGroup changeBGroup2 = new ButtonGroup();

		changeR2btn1 = new JRadioButton("I-Dir", true);
		changeR2btn2 = new JRadioButton("J-Dir", false);
		changeR2btn3 = new JRadioButton("Switching", false);

		changeR2btn1.setBackground(backColor);
		changeR2btn2.setBackground(backColor);
		changeR2btn3.setBackground(backColor);

		changeBGroup2.add(changeR2btn1);
		changeBGroup2.add(changeR2btn2);
		changeBGroup2.add(changeR2btn3);

		changeP4.add(changeR2btn1);
		changeP4.add(changeR2btn2);
		changeP4.add(changeR2btn3);

		changeR2btn1.addActionListener(new Change());
		changeR2btn2.addActionListener(new Change());
		changeR2btn3.addActionListener(new Change());

		ButtonGroup changeBGroup3 = new ButtonGroup();

		changeR3btn1 = new JRadioButton("New", true);
		changeR3btn2 = new JRadioButton("Modify", false);

		changeR3btn2.setEnabled(false);

		changeR3btn1.setBackground(backColor);
		changeR3btn2.setBackground(backColor);

		changeBGroup3.add(changeR3btn1);
		changeBGroup3.add(changeR3btn2);

		changeP5.add(changeR3btn1);
		changeP5.add(changeR3btn2);

		changeR3btn1.addActionListener(new Change());
		changeR3btn2.addActionListener(new Change());

		JLabel changeNewID = new JLabel("New ID");
		// This reuses model1, so the spinner shows the value left by any earlier panel until
		// setValue below replaces it.
		changeNewIDValue = new JSpinner(model1);

		idChecker.set_Type(1);
		changeNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));

		changeNewIDValue.setPreferredSize(new Dimension(80, 24));
		changeNewIDValue.setEnabled(true);

		changeP6.add(changeNewID);
		changeP6.add(changeNewIDValue);

		changeOk = new JButton("OK");
		changePre = new JButton("Preview");
		changeUndo = new JButton("Undo");

		changeOk.addActionListener(new Change());
		changePre.addActionListener(new Change());
		changeUndo.addActionListener(new Change());

		changeP7.add(changeOk);
		changeP7.add(changePre);

		changeP0.add(changeP1);
		changeP0.add(changeP3);
		changeP0.add(changeP4);
		changeP0.add(changeP5);
		changeP0.add(changeP6);
		changeP0.add(changeP7);

		changeP0.setBackground(backColor);
		changeP1.setBackground(backColor);
		changeP3.setBackground(backColor);
		changeP4.setBackground(backColor);
		changeP5.setBackground(backColor);
		changeP6.setBackground(backColor);
		changeP7.setBackground(backColor);

		theList[4].add(changeP0);
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}

	/**
	 * Builds the "Change Point ID" panel. Its initial and new IDs come from two spinners.
	 */
	public void changeIdM() {
		theList[4].removeAll();

		JPanel changeIdP0 = new JPanel();
		changeIdP0.setPreferredSize(new Dimension(222, 200));

		JLabel changeIdL = new JLabel("Change Point ID    ");

		JPanel changeIdP1 = new JPanel();
		changeIdP1.setPreferredSize(new Dimension(220, 56));
		changeIdP1.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Object Type"));

		ButtonGroup changeBGroup = new ButtonGroup();

		changeIdRbtn1 = new JRadioButton("Point", true);
		changeIdRbtn2 = new JRadioButton("Curve", false);
		changeIdRbtn3 = new JRadioButton("Surface", false);
		changeIdRbtn4 = new JRadioButton("Block", false);

		changeIdRbtn1.setBackground(backColor);
		changeIdRbtn2.setBackground(backColor);
		changeIdRbtn3.setBackground(backColor);
		changeIdRbtn4.setBackground(backColor);

		changeBGroup.add(changeIdRbtn1);
		changeBGroup.add(changeIdRbtn2);
		changeBGroup.add(changeIdRbtn3);
		changeBGroup.add(changeIdRbtn4);

		changeIdP1.add(changeIdRbtn1);
		changeIdP1.add(changeIdRbtn2);
		changeIdP1.add(changeIdRbtn3);
		changeIdP1.add(changeIdRbtn4);

		changeIdRbtn1.addActionListener(new ChangeId());
		changeIdRbtn2.addActionListener(new ChangeId());
		changeIdRbtn3.addActionListener(new ChangeId());
		changeIdRbtn4.addActionListener(new ChangeId());

		JPanel changeIdP2 = new JPanel();
		changeIdP2.setPreferredSize(new Dimension(220, 40));
		changeIdP2.setBorder(new LineBorder(Color.gray, 1));

		JLabel changeIdL1 = new JLabel("Initial ID ");
		// Because this spinner shares model1 with changeNewIDValue, its value starts at whatever
		// that spinner last held.
		changeIdInit = new JSpinner(model1);
		changeIdInit.setPreferredSize(new Dimension(80, 24));

		changeIdP2.add(changeIdL1);
		changeIdP2.add(changeIdInit);

		JPanel changeIdP3 = new JPanel();
		changeIdP3.setPreferredSize(new Dimension(220, 40));
		changeIdP3.setBorder(new LineBorder(Color.gray, 1));

		JLabel changeIdL2 = new JLabel("New ID     ");

		changeIdNew = new JSpinner(model1_1);
		// No set_Type call precedes this, so get_Max_ID reads with whatever type was set last.
		changeIdNew.setValue(new Integer(idChecker.get_Max_ID()));
		changeIdNew.setPreferredSize(new Dimension(80, 24));

		changeIdP3.add(changeIdL2);
		changeIdP3.add(changeIdNew);

		JPanel changeIdP4 = new JPanel();

		changeIdOk = new JButton("OK");
		changeIdPre = new JButton("Preview");
		changeIdUndo = new JButton("Undo");

		changeIdOk.addActionListener(new ChangeId());
		changeIdPre.addActionListener(new ChangeId());
		changeIdUndo.addActionListener(new ChangeId());

		changeIdP4.add(changeIdOk);
		changeIdP4.add(changeIdPre);

		changeIdP0.add(changeIdL);
		changeIdP0.add(changeIdP2);
		changeIdP0.add(changeIdP3);
		changeIdP0.add(changeIdP4);

		changeIdP0.setBackground(backColor);
		changeIdP2.setBackground(backColor);
		changeIdP3.setBackground(backColor);
		changeIdP4.setBackground(backColor);

		theList[4].add(changeIdP0);
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}
}
