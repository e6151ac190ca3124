package telrazo.eairs.emesh.applet;
import telrazo.eairs.emesh.util.IDchecker;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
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
 * Frame for the copy and rescaling tools. Each tool method rebuilds its panel inside theList[4]
 * and shows it through theList[0], so theList must hold at least five panels and idChecker must be
 * set before any of them runs.
 */
public class CommonOperation extends JFrame {
	//-----------------------------------------------------
	// Variables for Copy Tool
	//-----------------------------------------------------
	JComboBox CopyObjList1 = new JComboBox(); JComboBox CopyObjList2 = new JComboBox();
	JComboBox CopyObjList3 = new JComboBox(); JComboBox CopyObjList4 = new JComboBox();
	//ITEM ID
	public Vector CopyObjectID1 = new Vector(); public Vector CopyObjectID2 = new Vector();
	public Vector CopyObjectID3 = new Vector(); public Vector CopyObjectID4 = new Vector();

	//-----------------------------------------------------
	// Variables for Rescaling
	//-----------------------------------------------------
	JComboBox ResclObjList1 = new JComboBox(); JComboBox ResclObjList2 = new JComboBox(); JComboBox ResclObjList3 = new JComboBox();
	//ITEM ID
	public Vector ResclObjectID1 = new Vector(); public Vector ResclObjectID2 = new Vector();
	public Vector ResclObjectID3 = new Vector();
	int rescalObjType = 1;
	
	JRadioButton rescalCurve; JRadioButton rescalSurface; JRadioButton rescalBlock; 
	JRadioButton rescalOperNew; 	 JRadioButton rescalOperModify; 
	JRadioButton copyPoint; JRadioButton copyCurve; JRadioButton copySurface; JRadioButton copyBlock;
	JTextField rescalFactXYZValue;
	
	/**
	 * The three models allow 1 to 1000 in steps of 1. They are fields, so every spinner built on
	 * one model shares its value. model1 backs both copyRefValue and rescalObjIDValue, and
	 * model1_2 backs the New ID spinner of both rescaling panels. SpinnerNumberModel.setValue does
	 * not clamp, so a value outside 1..1000 is stored as given.
	 */
	SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model1_1 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model1_2 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
	JSpinner copyRefValue; JSpinner copyNewValue; JSpinner rescalObjIDValue; JSpinner rescalNewIDValue;
	JButton copyOk; JButton copyPre; JButton copyUndo;
	JButton rescalOk; JButton rescalPre; JButton rescalUndo;

	JPanel[] theList;

	IDchecker idChecker;
	Color backColor = new Color(238,238,226);
	

	/**
	 * Refills the four copy lists from idChecker. List 1 comes from P_ObjList, 2 from L_ObjList, 3
	 * from S_ObjList and 4 from B_ObjList, each paired with its matching ...ID vector.
	 */
	private void InsertListCopy()
	{
		int i;
		int num_obj = idChecker.numberObj;
		
				
		// With no objects at all, neither the combo boxes nor the ID vectors are cleared.
		// "Nothing" is appended to whatever they already hold.
		if(num_obj == 0)	{
			CopyObjList1.addItem("Nothing");
			CopyObjList2.addItem("Nothing");
			CopyObjList3.addItem("Nothing");
			CopyObjList4.addItem("Nothing");
		}
		else {
			CopyObjList1.removeAllItems();
			CopyObjList2.removeAllItems();
			CopyObjList3.removeAllItems();
			CopyObjList4.removeAllItems();

			CopyObjectID1.removeAllElements();
			CopyObjectID2.removeAllElements();
			CopyObjectID3.removeAllElements();
			CopyObjectID4.removeAllElements();

			if(idChecker.P_ObjList.size()!= 0) {
				for(i = 0;i< idChecker.P_ObjList.size(); i++)	{
					CopyObjList1.addItem(idChecker.P_ObjList.elementAt(i));
					// The combo box and its ID vector are filled in step, so item i of
					// CopyObjList1 has its ID at CopyObjectID1 index i. When a type has no
					// objects, the combo gets "Nothing" but the vector stays empty, so item 0 then
					// has no ID.
					CopyObjectID1.addElement(idChecker.P_ObjListID.elementAt(i));
				}
			}
			else
				CopyObjList1.addItem("Nothing");

			if(idChecker.L_ObjList.size()!= 0) {
				for(i = 0; i< idChecker.L_ObjList.size(); i++)	{
					CopyObjList2.addItem(idChecker.L_ObjList.elementAt(i));
					CopyObjectID2.addElement(idChecker.L_ObjListID.elementAt(i));
				}
			}
			else
				CopyObjList2.addItem("Nothing");
			if(idChecker.S_ObjList.size()!= 0) {
				for(i = 0; i< idChecker.S_ObjList.size(); i++)	{
					CopyObjList3.addItem(idChecker.S_ObjList.elementAt(i));
					CopyObjectID3.addElement(idChecker.S_ObjListID.elementAt(i));
				}
			}
			else
				CopyObjList3.addItem("Nothing");
			if(idChecker.B_ObjList.size()!= 0) {
				for(i = 0; i< idChecker.B_ObjList.size(); i++)	{
					CopyObjList4.addItem(idChecker.B_ObjList.elementAt(i));
					CopyObjectID4.addElement(idChecker.B_ObjListID.elementAt(i));
				}
			} else 
				CopyObjList4.addItem("Nothing");
		}
	}

	public void copyMtool()
	{
		// The lists are refilled before the panel is built, so the combo boxes added below show
		// current objects. The same combo box fields are reused across calls; adding them to a new
		// panel takes them out of the previous one.
		this.InsertListCopy();
		// Clears whatever tool was shown before. Buttons, spinners and listeners are created new
		// on every call, and the fields point at the latest ones.
		theList[4].removeAll();
		JPanel copyP = new JPanel();
		copyP.setPreferredSize(new Dimension(222,250));
		JPanel copyP1 = new JPanel();
		copyP1.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Object Types"));
		copyP1.setPreferredSize(new Dimension(220,60));
		// Two by two grid for the four object type buttons.
		copyP1.setLayout(new GridLayout(2,2));
		ButtonGroup copyBGroup = new ButtonGroup();
		copyPoint = new JRadioButton("Point  ", true);
		copyCurve = new JRadioButton("Edge   ", false);
		copySurface = new JRadioButton("Surface", false);
		copyBlock = new JRadioButton("Block  ", false);
		copyPoint.setBackground(backColor);
		copyCurve.setBackground(backColor);
		copySurface.setBackground(backColor);
		copyBlock.setBackground(backColor);
		copyBGroup.add(copyPoint);
		copyBGroup.add(copyCurve);
		copyBGroup.add(copySurface);
		copyBGroup.add(copyBlock);
		copyP1.add(copyPoint);
		copyP1.add(copyCurve);
		copyP1.add(copySurface);
		copyP1.add(copyBlock);
		copyPoint.addActionListener(new Copy());
		copyCurve.addActionListener(new Copy());
		copySurface.addActionListener(new Copy());
		copyBlock.addActionListener(new Copy());
		
		JLabel copyL1 = new JLabel("Copy");
		JLabel copyL2 = new JLabel("Ref.  Object ID");
		copyRefValue = new JSpinner(model1);
		copyRefValue.setPreferredSize(new Dimension(80, 24));
		copyRefValue.getValue();
		CopyObjList1.setPreferredSize(new Dimension(80, 24));
		CopyObjList2.setPreferredSize(new Dimension(80, 24));
		CopyObjList3.setPreferredSize(new Dimension(80, 24));
		CopyObjList4.setPreferredSize(new Dimension(80, 24));
		JPanel copyRefP = new JPanel();
		copyRefP.setPreferredSize(new Dimension(220, 40));
		copyRefP.setBorder(new LineBorder(Color.gray, 1));
		copyRefP.add(copyL2); copyRefP.add(CopyObjList1); copyRefP.add(CopyObjList2); copyRefP.add(CopyObjList3); copyRefP.add(CopyObjList4);
		// Only the first list starts visible, matching the preselected Point button.
		CopyObjList1.setVisible(true); CopyObjList2.setVisible(false); CopyObjList3.setVisible(false); CopyObjList4.setVisible(false);
		JLabel copyL3 = new JLabel("New  Object ID");
		// set_Type runs before get_Max_ID is read, so the New ID suggestion is taken after the
		// type is set; 0 sits alongside the preselected Point button.
		idChecker.set_Type(0);
		copyNewValue = new JSpinner(model1_1);
		copyNewValue.setPreferredSize(new Dimension(80,24));
		copyNewValue.setValue(new Integer(idChecker.get_Max_ID()));
		JPanel copyNewP = new JPanel();
		copyNewP.setPreferredSize(new Dimension(220, 40));
		copyNewP.setBorder(new LineBorder(Color.gray, 1));
		copyNewP.add(copyL3); copyNewP.add(copyNewValue);
		copyOk = new JButton("OK"); copyPre = new JButton("Preview"); copyUndo = new JButton("Undo");
		JPanel copyBtnP = new JPanel();
		copyOk.addActionListener(new Copy());
		copyPre.addActionListener(new Copy());
		copyUndo.addActionListener(new Copy());
		copyBtnP.add(copyOk); copyBtnP.add(copyPre);
		copyP.add(copyL1); copyP.add(copyP1); copyP.add(copyRefP); copyP.add(copyNewP); copyP.add(copyBtnP);
		copyP.setBackground(backColor); copyP1.setBackground(backColor); copyNewP.setBackground(backColor);
		copyBtnP.setBackground(backColor);
		copyRefP.setBackground(backColor);
		theList[4].add(copyP);
		// theList[4] is added again on every call. Container.add first removes it from its current
		// parent, so it is not duplicated. validate and repaint are needed after the child list
		// changes.
		theList[0].add(this.theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}
	public int copy_filetype = 0;


	
	
	/**
	 * Same scheme as InsertListCopy with three lists: 1 from L_ObjList, 2 from S_ObjList, 3 from
	 * B_ObjList. There is no point list here.
	 */
	private void InsertListRescl() {
		int i;
		int num_obj = idChecker.numberObj;


		if(num_obj == 0)
		{
			ResclObjList1.addItem("Nothing");
			ResclObjList2.addItem("Nothing");
			ResclObjList3.addItem("Nothing");
		}
		else {
			ResclObjList1.removeAllItems();
			ResclObjList2.removeAllItems();
			ResclObjList3.removeAllItems();

			ResclObjectID1.removeAllElements();
			ResclObjectID2.removeAllElements();
			ResclObjectID3.removeAllElements();

			if(idChecker.L_ObjList.size()!= 0) {
				for(i = 0; i< idChecker.L_ObjList.size(); i++)	{
					ResclObjList1.addItem(idChecker.L_ObjList.elementAt(i));
					ResclObjectID1.addElement(idChecker.L_ObjListID.elementAt(i));
				}
			}
			else
				ResclObjList1.addItem("Nothing");
			if(idChecker.S_ObjList.size()!= 0) {
				for(i = 0; i< idChecker.S_ObjList.size(); i++)	{
					ResclObjList2.addItem(idChecker.S_ObjList.elementAt(i));
					ResclObjectID2.addElement(idChecker.S_ObjListID.elementAt(i));
				}
			}
			else
				ResclObjList2.addItem("Nothing");
			if(idChecker.B_ObjList.size()!= 0) {

				for(i = 0; i< idChecker.B_ObjList.size(); i++)	{

					ResclObjList3.addItem(idChecker.B_ObjList.elementAt(i));
					ResclObjectID3.addElement(idChecker.B_ObjListID.elementAt(i));
				}
			} else 
				ResclObjList3.addItem("Nothing");
		}
	}

	/**
	 * Builds the rescaling panel with an object type choice, where the initial object is picked
	 * from the ResclObjList combo boxes.
	 */
	public void rescalingMtool() {
		InsertListRescl();
		theList[4].removeAll();
		JPanel rescalP0 = new JPanel();
		rescalP0.setPreferredSize(new Dimension(222, 350));
		JPanel rescalP1 = new JPanel();
		JPanel rescalP2 = new JPanel();
		rescalP2.setPreferredSize(new Dimension(220, 56));
		rescalP2.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Object Type"));
		JPanel rescalP3 = new JPanel();
		rescalP3.setPreferredSize(new Dimension(220, 56));
		rescalP3.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Operation Type"));
		JPanel rescalP4 = new JPanel();
		rescalP4.setPreferredSize(new Dimension(220, 34));
		rescalP4.setBorder(new LineBorder(Color.gray, 1));
		JPanel rescalP5 = new JPanel();
		rescalP5.setPreferredSize(new Dimension(220, 34));
		rescalP5.setBorder(new LineBorder(Color.gray, 1));
		JPanel rescalP6 = new JPanel();
		rescalP6.setPreferredSize(new Dimension(220, 34));
		rescalP6.setBorder(new LineBorder(Color.gray, 1));
		JPanel rescalP7 = new JPanel();
		// Panel 1
		JLabel rescal = new JLabel("Rescaling");
		rescalP1.add(rescal);
		// panel 2
		ButtonGroup rescalBGroup = new ButtonGroup();
		rescalCurve = new JRadioButton("Curve", true);
		rescalSurface = new JRadioButton("Surface", false);
		rescalBlock = new JRadioButton("Block", false);
		rescalCurve.setBackground(backColor);
		rescalSurface.setBackground(backColor);
		rescalBlock.setBackground(backColor);
		rescalP0.setBackground(backColor);
		rescalBGroup.add(rescalCurve);
		rescalBGroup.add(rescalSurface);
		rescalBGroup.add(rescalBlock);
		rescalCurve.addActionListener(new Rescaling());
		rescalSurface.addActionListener(new Rescaling());
		rescalBlock.addActionListener(new Rescaling());

		rescalP2.add(rescalCurve);
		rescalP2.add(rescalSurface);
		rescalP2.add(rescalBlock);

		// panel 3
		ButtonGroup rescalBGroup2 = new ButtonGroup();
		rescalOperNew = new JRadioButton("New", true); 		 rescalOperModify = new JRadioButton("Modify", false);
		// Modify is disabled here, so New is the only operation; rescalingM leaves it enabled.
		rescalOperModify.setEnabled(false);
		rescalOperNew.setBackground(backColor);
		rescalOperModify.setBackground(backColor);
		rescalBGroup2.add(rescalOperNew); rescalBGroup2.add(rescalOperModify);
		rescalP3.add(rescalOperNew); rescalP3.add(rescalOperModify);
		rescalOperNew.addActionListener(new Rescaling()); rescalOperModify.addActionListener(new Rescaling());
		//panel 4
		JLabel rescalObjID = new JLabel("Initial Object ID");
		rescalObjIDValue = new JSpinner(model1);
		rescalObjIDValue.setPreferredSize(new Dimension(80, 24));
		rescalObjIDValue.getValue();
		ResclObjList1.setPreferredSize(new Dimension(80, 24));
		ResclObjList2.setPreferredSize(new Dimension(80, 24));
		ResclObjList3.setPreferredSize(new Dimension(80, 24));
		rescalP4.add(rescalObjID); rescalP4.add(ResclObjList1); rescalP4.add(ResclObjList2); rescalP4.add(ResclObjList3);
		// Only the curve list starts visible, matching the preselected Curve button.
		ResclObjList1.setVisible(true); ResclObjList2.setVisible(false); ResclObjList3.setVisible(false);
		//panel 5
		JLabel rescalFact = new JLabel("Scale Factors(x,y,z)");
		// Factors are entered as comma separated x,y,z; the default 1,1,1 is a factor of one on
		// every axis.
		rescalFactXYZValue = new JTextField("1,1,1", 5);
		rescalFactXYZValue.setPreferredSize(new Dimension(80, 24));
		rescalP5.add(rescalFact); rescalP5.add(rescalFactXYZValue);
		//panel 6
		JLabel rescalNewID = new JLabel("New ID");
		rescalNewIDValue = new JSpinner(model1_2);
		rescalNewIDValue.setPreferredSize(new Dimension(80, 24));
		// rescalObjType starts at 1 and is set before get_Max_ID is read, so the suggested New ID
		// is taken with that type in place.
		idChecker.set_Type(rescalObjType);
		rescalNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		rescalP6.add(rescalNewID); rescalP6.add(rescalNewIDValue);
		//panel 7
		rescalOk = new JButton("Ok"); rescalPre = new JButton("Preview"); rescalUndo = new JButton("Undo");
		rescalP7.add(rescalOk); rescalP7.add(rescalPre);
		rescalOk.addActionListener(new Rescaling()); rescalPre.addActionListener(new Rescaling()); rescalUndo.addActionListener(new Rescaling());
		rescalP0.add(rescalP1); rescalP0.add(rescalP2); rescalP0.add(rescalP3); rescalP0.add(rescalP4); 
        rescalP0.add(rescalP5); rescalP0.add(rescalP6); rescalP0.add(rescalP7);
		rescalP0.setBackground(backColor); rescalP1.setBackground(backColor); rescalP2.setBackground(backColor); rescalP3.setBackground(backColor); rescalP4.setBackground(backColor);
		rescalP5.setBackground(backColor); rescalP6.setBackground(backColor); rescalP7.setBackground(backColor);

		theList[4].add(rescalP0); theList[0].add(theList[4]); theList[0].validate(); theList[0].repaint();
	}

	/**
	 * Variant of rescalingMtool without the object type panel. The initial object ID is typed into
	 * a spinner instead of chosen from a list, the type is fixed at 1, and the lists are not
	 * refilled.
	 */
	public void rescalingM() 
	{
		theList[4].removeAll();
		JPanel rescalP0 = new JPanel();
		rescalP0.setPreferredSize(new Dimension(222, 350));
		JPanel rescalP1 = new JPanel();
		JPanel rescalP3 = new JPanel();
			/*
 			* panel 3
 			* Operation Type setting 
			*/ 
		rescalP3.setPreferredSize(new Dimension(220, 56));
		rescalP3.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Operation Type"));
		JPanel rescalP4 = new JPanel();
		rescalP4.setPreferredSize(new Dimension(220, 34));
		rescalP4.setBorder(new LineBorder(Color.gray, 1));
		JPanel rescalP5 = new JPanel();
		rescalP5.setPreferredSize(new Dimension(220, 34));
		rescalP5.setBorder(new LineBorder(Color.gray, 1));
		JPanel rescalP6 = new JPanel();
		rescalP6.setPreferredSize(new Dimension(220, 34));
		rescalP6.setBorder(new LineBorder(Color.gray, 1));
		JPanel rescalP7 = new JPanel();
		// Panel 1
		JLabel rescal = new JLabel("Rescaling");
		rescalP1.add(rescal);
		
		//panel 3
		ButtonGroup rescalBGroup2 = new ButtonGroup();
		rescalOperNew = new JRadioButton("New", true); 		 rescalOperModify = new JRadioButton("Modify", false);
		rescalBGroup2.add(rescalOperNew); rescalBGroup2.add(rescalOperModify);
		rescalP3.add(rescalOperNew); rescalP3.add(rescalOperModify);
		rescalOperNew.addActionListener(new Rescaling()); rescalOperModify.addActionListener(new Rescaling());
		//panel 4
		JLabel rescalObjID = new JLabel("Initial Object ID");
		rescalObjIDValue = new JSpinner(model1);
		rescalObjIDValue.setPreferredSize(new Dimension(80, 24));
		// Resets model1 to 1. Because copyRefValue shares that model, its value changes too.
		rescalObjIDValue.setValue(new Integer(1));
		rescalP4.add(rescalObjID); rescalP4.add(rescalObjIDValue);
		//panel 5
		JLabel rescalFact = new JLabel("Scale Factors(x,y,z)");
		rescalFactXYZValue = new JTextField("1,1,1", 5);
		rescalFactXYZValue.setPreferredSize(new Dimension(80, 24));
		rescalP5.add(rescalFact); rescalP5.add(rescalFactXYZValue);
		//panel 6
		JLabel rescalNewID = new JLabel("New ID");
		rescalNewIDValue = new JSpinner(model1_2);
		idChecker.set_Type(1);
		rescalNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		rescalNewIDValue.setPreferredSize(new Dimension(80, 24));
		rescalP6.add(rescalNewID); rescalP6.add(rescalNewIDValue);
		//panel 7
		rescalOk = new JButton("Ok"); rescalPre = new JButton("Preview"); rescalUndo = new JButton("Undo");
		rescalP7.add(rescalOk); rescalP7.add(rescalPre);
		rescalOk.addActionListener(new Rescaling()); rescalPre.addActionListener(new Rescaling()); rescalUndo.addActionListener(new Rescaling());
		
		
		rescalP0.add(rescalP1); 
		rescalP0.add(rescalP3); rescalP0.add(rescalP4); 
        rescalP0.add(rescalP5); rescalP0.add(rescalP6); rescalP0.add(rescalP7);
        rescalOperNew.setBackground(backColor);
        rescalOperModify.setBackground(backColor);
		rescalP0.setBackground(backColor); rescalP1.setBackground(backColor); rescalP3.setBackground(backColor); rescalP4.setBackground(backColor);
		rescalP5.setBackground(backColor); rescalP6.setBackground(backColor); rescalP7.setBackground(backColor);
		theList[4].add(rescalP0); theList[0].add(theList[4]); theList[0].validate(); theList[0].repaint();
	}

}
