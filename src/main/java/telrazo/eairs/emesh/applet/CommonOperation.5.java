package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.util.IDchecker;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CommonOperation extends JFrame{

  JPanel[] theList;

  JComboBox EraseObjList1 = new JComboBox();
  JComboBox EraseObjList2 = new JComboBox();
  JComboBox EraseObjList3 = new JComboBox();
  JComboBox EraseObjList4 = new JComboBox();

  public Vector EraseObjectID1 = new Vector();
  public Vector EraseObjectID2 = new Vector();
  public Vector EraseObjectID3 = new Vector();
  public Vector EraseObjectID4 = new Vector();

  // metric-check
  int metricObjType;

  // erase
  JRadioButton erasePoint;
  JRadioButton eraseCurve;
  JRadioButton eraseSurface;
  JRadioButton eraseBlock;

  // metric-check
  JRadioButton metricCheckP2Rbtn1;
  JRadioButton metricCheckP2Rbtn2;
  JTextArea metricCheckP5Text;

  /**
   * One model is shared by the set-color, erase and metric-check spinners, so a value set through
   * any of them shows in all three. The range is 1 to 1000 with step 1.
   */
  SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));

  // erase
  JSpinner eraseObjIDValue;

  // metric-check
  JSpinner metricCheckP3spinner;

  // erase
  JButton eraseOk;
  JButton eraseUndo;
  JButton eraseHelp;

  // metric-check
  JButton metricCheckP4Start;
  JButton metricCheckUndo;

  // set-color
  Color color;
  JSlider red;
  JSlider green;
  JSlider blue;
  JPanel DisplayPanel;

  IDchecker idChecker;

  /**
   * This is the background shared by the erase panels and radio buttons. The components are RGB
   * 238, 238, 226.
   */
  Color backColor = new Color(238, 238, 226);


  // metric-check
  class MetricCheck implements ActionListener{

    int metricID;

    public void actionPerformed(ActionEvent e){

      // Surface maps to metricObjType 0 and Block maps to 1.
      if (e.getSource().equals(metricCheckP2Rbtn1))
	metricObjType = 0;
      else if (e.getSource().equals(metricCheckP2Rbtn2))
	metricObjType = 1;
      else if (e.getSource().equals(metricCheckP4Start)){
	// The spinner value goes through toString and parseInt, so the ID is read as whatever model1
	// currently holds, including a value set from another panel.
	metricID = Integer.parseInt(metricCheckP3spinner.getValue().toString());
      }
      else if (e.getSource().equals(metricCheckUndo)){
	metricID = Integer.parseInt(metricCheckP3spinner.getValue().toString());
      }
    }
  }


  // set-color 
  public void setColorM(){

    // The content slot theList[4] is emptied before the new panels go in, so views from earlier
    // calls do not pile up. Precondition: theList holds at least five panels.
    theList[4].removeAll();

    JPanel setcolorSC0 = new JPanel();
    JPanel setcolorSC1 = new JPanel();
    JPanel setcolorSC2 = new JPanel();
    JPanel setcolorSC3 = new JPanel();
    JPanel setcolorSC4 = new JPanel();
    JPanel setcolorSC5 = new JPanel();
    JPanel setcolorSC6 = new JPanel();

    JLabel setcolor = new JLabel("Change Color");
    setcolorSC1.add(setcolor);
    TitledBorder titledBorder1 = new TitledBorder("Object Type");
    ButtonGroup setcolorBGroup = new ButtonGroup();
    JRadioButton setcolorPoint = new JRadioButton("Point", true);
    JRadioButton setcolorCurve = new JRadioButton("Curve", false);
    JRadioButton setcolorSurface = new JRadioButton("Surface", false);
    JRadioButton setcolorBlock = new JRadioButton("Block", false);
    setcolorBGroup.add(setcolorPoint);
    setcolorBGroup.add(setcolorCurve);
    setcolorBGroup.add(setcolorSurface);
    setcolorBGroup.add(setcolorBlock);
    setcolorSC2.setPreferredSize(new Dimension(220, 96));
    JPanel setcolorSC22 = new JPanel();
    setcolorSC22.setPreferredSize(new Dimension(220, 80));
    setcolorSC2.setBorder(titledBorder1);
    setcolorSC22.add(setcolorPoint);
    setcolorSC22.add(setcolorCurve);
    setcolorSC22.add(setcolorSurface);
    setcolorSC22.add(setcolorBlock);
    setcolorSC2.add(setcolorSC22);

    setcolorSC1.add(setcolorSC2);
    JLabel SC3Label = new JLabel("Object ID");
    JSpinner SC3spinner = new JSpinner(model1);
    SC3spinner.setPreferredSize(new Dimension(100, 30));
    setcolorSC3.setBorder(new LineBorder(Color.GRAY));
    setcolorSC3.setPreferredSize(new Dimension(220, 22));
    setcolorSC3.add(SC3Label);
    setcolorSC3.add(SC3spinner);
    TitledBorder titledBorder3 = new TitledBorder("Color Control");

    // Create RGB sliders
    red = new JSlider(0, 0, 255, 100);
    red.setBorder(BorderFactory.createTitledBorder (" red "));
    red.setMajorTickSpacing(50);
    red.setPaintLabels(true);
    // Each listener rebuilds the colour from all three sliders, so moving one keeps the other two
    // values. The listeners use green, blue and DisplayPanel, which are assigned later in this
    // method. This works because the listeners run only on later changes.
    red.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
	color = new Color(red.getValue(), green.getValue(), blue.getValue());
	DisplayPanel.setBackground(color);
      }
    });
    green = new JSlider(0, 0, 255, 100);
    green.setBorder(BorderFactory.createTitledBorder (" green "));
    green.setMajorTickSpacing(50);
    green.setPaintLabels(true);
    green.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
	color = new Color(red.getValue(), green.getValue(), blue.getValue());
	DisplayPanel.setBackground(color);
      }
    });
    blue = new JSlider(0, 0, 255, 100);
    blue.setBorder(BorderFactory.createTitledBorder (" Blue "));
    blue.setMajorTickSpacing(50);
    blue.setPaintLabels(true);
    blue.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
	color = new Color(red.getValue(), green.getValue(), blue.getValue());
	DisplayPanel.setBackground(color);
      }
    });
    // Create a panel to hold the RGB sliders
    JPanel ControlPanel = new JPanel();
    // Axis 1 is BoxLayout.Y_AXIS, so the sliders stack vertically.
    ControlPanel.setLayout(new BoxLayout(ControlPanel,1));
    ControlPanel.add(red);
    ControlPanel.add(green);
    ControlPanel.add(blue);


    // Create a panel to hold the display
    int r = red.getValue();
    int g = green.getValue();
    int b = blue.getValue();
    // Create a border
    TitledBorder titledBorder4 = new TitledBorder("Color");
    JPanel ColorPanel = new JPanel();
    // Put a border to the Color panel
    ColorPanel.setBorder(titledBorder4);
    ColorPanel.setPreferredSize(new Dimension(170, 40));
    DisplayPanel = new JPanel();
    DisplayPanel.setBackground(new Color(r, g, b));
    DisplayPanel.setPreferredSize(new Dimension(168, 40));
    ColorPanel.add(DisplayPanel);

    setcolorSC4.setBorder(titledBorder3);

    //set the layout of setcolorSC4 to BoxLayout
    setcolorSC4.setLayout(new BoxLayout(setcolorSC4,1));
    setcolorSC4.add(ColorPanel);
    setcolorSC4.add(ControlPanel);

    JButton setcolorSet = new JButton("Set");
    JButton setcolorClose = new JButton("Close");
    JButton setcolorCurrent = new JButton("Current");
    setcolorSet.setPreferredSize(new Dimension(40, 25));
    setcolorClose.setPreferredSize(new Dimension(60, 25));
    setcolorCurrent.setPreferredSize(new Dimension(70, 25));
    setcolorSC5.setPreferredSize(new Dimension(220, 80));
    setcolorSC5.add(setcolorSet);
    setcolorSC5.add(setcolorClose);
    setcolorSC5.add(setcolorCurrent);

    JScrollPane setcolorSC0Scroll = new JScrollPane(setcolorSC6);
    // The content is 450 high inside a 400-high holder, so the scroll pane has room to scroll.
    setcolorSC6.setPreferredSize(new Dimension(222, 450));
    setcolorSC0.setPreferredSize(new Dimension(222, 400));
    setcolorSC0.setLayout(new BoxLayout(setcolorSC0, 1));
    setcolorSC6.add(setcolorSC1);
    setcolorSC6.add(setcolorSC3);
    setcolorSC6.add(setcolorSC4);
    setcolorSC6.add(setcolorSC5);
    setcolorSC0.add(setcolorSC0Scroll);

    theList[4].add(setcolorSC0);
    // Container.add first removes theList[4] from any earlier parent, so calling this again does
    // not add a second copy.
    theList[0].add(theList[4]);
    theList[0].validate();
    theList[0].repaint();

  }


  // put object IDs in each list
  private void InsertListErase(){

    // Precondition: idChecker is non-null before erase is opened.
    int num_obj = idChecker.numberObj;

    // When there are no objects, the lists are not cleared before "Nothing" is added.
    if (num_obj == 0){
      EraseObjList1.addItem("Nothing");
      EraseObjList2.addItem("Nothing");
      EraseObjList3.addItem("Nothing");
      EraseObjList4.addItem("Nothing");
    }
    else{
      // From here on, item i of EraseObjListN pairs with element i of EraseObjectIDN. A "Nothing"
      // placeholder has no ID entry, so its ID vector stays empty.
      EraseObjList1.removeAllItems();
      EraseObjList2.removeAllItems();
      EraseObjList3.removeAllItems();
      EraseObjList4.removeAllItems();
      EraseObjectID1.removeAllElements();
      EraseObjectID2.removeAllElements();
      EraseObjectID3.removeAllElements();
      EraseObjectID4.removeAllElements();

      // Each ID vector is read with the same index as its name list. If an ID vector is shorter
      // than its name list, elementAt throws ArrayIndexOutOfBoundsException.
      if (idChecker.P_ObjList.size() != 0){
	for (int i = 0; i <= idChecker.P_ObjList.size() - 1; i++){
	  EraseObjList1.addItem(idChecker.P_ObjList.elementAt(i));
	  EraseObjectID1.addElement(idChecker.P_ObjListID.elementAt(i));
	}
      }
      else
	EraseObjList1.addItem("Nothing");

      if (idChecker.L_ObjList.size()!= 0){
	for (int i = 0; i <= idChecker.L_ObjList.size() - 1; i++){
	  EraseObjList2.addItem(idChecker.L_ObjList.elementAt(i));
	  EraseObjectID2.addElement(idChecker.L_ObjListID.elementAt(i));
	}
      }
      else
	EraseObjList2.addItem("Nothing");

      if (idChecker.S_ObjList.size() != 0){
	for (int i = 0; i <= idChecker.S_ObjList.size() - 1; i++){
	  EraseObjList3.addItem(idChecker.S_ObjList.elementAt(i));
	  EraseObjectID3.addElement(idChecker.S_ObjListID.elementAt(i));
	}
      }
      else
	EraseObjList3.addItem("Nothing");

      if (idChecker.B_ObjList.size() != 0){
	for (int i = 0; i <= idChecker.B_ObjList.size() - 1; i++){
	  EraseObjList4.addItem(idChecker.B_ObjList.elementAt(i));
	  EraseObjectID4.addElement(idChecker.B_ObjListID.elementAt(i));
	}
      }
      else
	EraseObjList4.addItem("Nothing");

    } // else
  }


  // open erase interface
  public void eraseM(){

    // The erase lists are refilled on every open, so they reflect idChecker's current state.
    theList[4].removeAll();

    // get object id
    InsertListErase();

    JPanel eraseP0 = new JPanel();
    eraseP0.setPreferredSize(new Dimension(222, 250));
    JPanel eraseP1 = new JPanel();
    JPanel eraseP2 = new JPanel();
    eraseP2.setPreferredSize(new Dimension(220, 56));
    eraseP2.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Object Type"));
    eraseP2.setLayout(new GridLayout(2,2));
    JPanel eraseP3 = new JPanel();
    eraseP3.setPreferredSize(new Dimension(220, 34));
    eraseP3.setBorder(new LineBorder(Color.gray, 1));
    JPanel eraseP4 = new JPanel();

    JLabel erase = new JLabel("Erase");
    eraseP1.add(erase);

    ButtonGroup eraseBGroup = new ButtonGroup();
    erasePoint = new JRadioButton("Point", true);
    eraseCurve = new JRadioButton("Curve", false);
    eraseSurface = new JRadioButton("Surface", false);
    eraseBlock = new JRadioButton("Block", false);

    erasePoint.setBackground(backColor);
    eraseCurve.setBackground(backColor);
    eraseSurface.setBackground(backColor);
    eraseBlock.setBackground(backColor);

    erasePoint.addActionListener(new Erase());
    eraseCurve.addActionListener(new Erase());
    eraseSurface.addActionListener(new Erase());
    eraseBlock.addActionListener(new Erase());

    eraseBGroup.add(erasePoint);
    eraseBGroup.add(eraseCurve);
    eraseBGroup.add(eraseSurface);
    eraseBGroup.add(eraseBlock);

    eraseP2.add(erasePoint);
    eraseP2.add(eraseCurve);
    eraseP2.add(eraseSurface);
    eraseP2.add(eraseBlock);

    JLabel eraseObjID = new JLabel("Target Object ID");

    // This spinner shares model1, so setting it to the max ID also moves the other spinners that
    // use model1.
    eraseObjIDValue = new JSpinner(model1);
    // The type is set to 0 before get_Max_ID is read, so the value belongs to the Point type that
    // starts selected.
    idChecker.set_Type(0);
    eraseObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));

    eraseObjIDValue.setPreferredSize(new Dimension(80, 24));
    EraseObjList1.setPreferredSize(new Dimension(80, 24));
    EraseObjList2.setPreferredSize(new Dimension(80, 24));
    EraseObjList3.setPreferredSize(new Dimension(80, 24));
    EraseObjList4.setPreferredSize(new Dimension(80, 24));
    eraseP3.add(eraseObjID);
    eraseP3.add(EraseObjList1);
    eraseP3.add(EraseObjList2);
    eraseP3.add(EraseObjList3);
    eraseP3.add(EraseObjList4);
    // Only list 1 is shown, to match erasePoint, which starts selected. The other three start
    // hidden.
    EraseObjList1.setVisible(true);
    EraseObjList2.setVisible(false);
    EraseObjList3.setVisible(false);
    EraseObjList4.setVisible(false);

    eraseOk = new JButton("Ok");
    eraseUndo = new JButton("Undo");
    eraseHelp = new JButton("Help");
    eraseP4.add(eraseOk);
    eraseOk.addActionListener(new Erase());
    eraseUndo.addActionListener(new Erase());

    eraseP0.add(eraseP1);
    eraseP0.add(eraseP2);
    eraseP0.add(eraseP3);
    eraseP0.add(eraseP4);

    eraseP0.setBackground(backColor);
    eraseP1.setBackground(backColor);
    eraseP2.setBackground(backColor);
    eraseP3.setBackground(backColor);
    eraseP4.setBackground(backColor);

    theList[4].add(eraseP0);
    theList[0].add(theList[4]);
    theList[0].validate();
    theList[0].repaint();

  }

  // open metric-check interface
  public void metricCheckM(){

    theList[4].removeAll();

    // The type is reset to 0 so it matches the Surface button, which starts selected on every
    // open.
    metricObjType = 0;

    JPanel metricCheckP0 = new JPanel();
    JPanel metricCheckP1 = new JPanel();
    JPanel metricCheckP2 = new JPanel();
    JPanel metricCheckP3 = new JPanel();
    JPanel metricCheckP4 = new JPanel();
    JPanel metricCheckP5 = new JPanel();
    JPanel metricCheckP6 = new JPanel();

    JLabel metricCheck = new JLabel("Metric-Check");
    metricCheckP1.setPreferredSize(new Dimension(220, 90));
    metricCheckP1.add(metricCheck);
    TitledBorder titledBorder1 = new TitledBorder("Object Type");
    ButtonGroup metricCheckP2BGroup = new ButtonGroup();
    metricCheckP2Rbtn1 = new JRadioButton("Surface", true);
    metricCheckP2Rbtn2 = new JRadioButton("Block", false);
    metricCheckP2BGroup.add(metricCheckP2Rbtn1);
    metricCheckP2BGroup.add(metricCheckP2Rbtn2);
    metricCheckP2.setBorder(titledBorder1);
    metricCheckP2.setPreferredSize(new Dimension(220, 60));
    metricCheckP2.add(metricCheckP2Rbtn1);
    metricCheckP2.add(metricCheckP2Rbtn2);

    metricCheckP1.add(metricCheckP2);

    JLabel metricCheckP3Label = new JLabel("Object ID");
    metricCheckP3spinner = new JSpinner(model1);
    metricCheckP3spinner.setPreferredSize(new Dimension(80, 24));
    metricCheckP3.setBorder(new LineBorder(Color.GRAY));
    metricCheckP3.setPreferredSize(new Dimension(220, 34));
    metricCheckP3.add(metricCheckP3Label);
    metricCheckP3.add(metricCheckP3spinner);

    metricCheckP4Start = new JButton("Start");
    metricCheckP4Start.setPreferredSize(new Dimension(220, 15));
    metricCheckP4.add(metricCheckP4Start);

    metricCheckP5Text = new JTextArea(4, 16);
    // Both scroll bars always show, so the 4x16 text area keeps its frame size whatever its
    // contents.
    JScrollPane metricCheckSP = new JScrollPane(metricCheckP5Text, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, 
						JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    metricCheckP5.setPreferredSize(new Dimension(198, 96));
    metricCheckP5.add(metricCheckSP);
    metricCheckP5.setBorder(new LineBorder(Color.GRAY));

    metricCheckUndo = new JButton("Undo");
    metricCheckUndo.addActionListener(new MetricCheck());
    metricCheckP6.setPreferredSize(new Dimension(220, 70));
    metricCheckP6.add(metricCheckUndo);

    metricCheckP0.setPreferredSize(new Dimension(222, 700));
    metricCheckP0.add(metricCheckP1);
    metricCheckP0.add(metricCheckP3);
    metricCheckP0.add(metricCheckP4);
    metricCheckP0.add(metricCheckP5);
    metricCheckP0.add(metricCheckP6);

    theList[4].add(metricCheckP0);
    theList[0].add(theList[4]);
    theList[0].validate();


  }


}
