package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.Checkbox;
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
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * Holds the widgets, combo lists and ID vectors for the object operations; transformM builds the
 * Transform form into theList[4] inside theList[0].
 */
public class CommonOperation extends JFrame{

    // panel
    JPanel[] theList;
    JPanel rSubPanel;
    // button reference
    String which_btn;
 // tool bar for sensor 
    JToolBar sensToolBar;
    // array for calculation
    double dist[] = new double[3];


    // error message
    ErrorMsgDialog error_Msg;
    String e_Msg = "";
    
    // new object number information
    int countP = 0;
    int countL = 0;
    int countS = 0;
    int countB = 0;

    // for combo box
    JComboBox AddObjList1 = new JComboBox();
    JComboBox AddObjList2 = new JComboBox();
    JComboBox AddObjList3 = new JComboBox();

    // for combo box2
    JComboBox AddObjList11 = new JComboBox();
    JComboBox AddObjList12 = new JComboBox();
    JComboBox AddObjList13 = new JComboBox();

    // for ID vector
    public Vector AddObjectID1 = new Vector();
    public Vector AddObjectID2 = new Vector();
    public Vector AddObjectID3 = new Vector();

    // for ID vector2
    public Vector AddObjectID11 = new Vector();
    public Vector AddObjectID12 = new Vector();
    public Vector AddObjectID13 = new Vector();

    // combo list for copy 
    JComboBox CopyObjList1 = new JComboBox();
    JComboBox CopyObjList2 = new JComboBox();
    JComboBox CopyObjList3 = new JComboBox();
    JComboBox CopyObjList4 = new JComboBox();
    
    // ID vector for copy
    public Vector CopyObjectID1 = new Vector();
    public Vector CopyObjectID2 = new Vector();
    public Vector CopyObjectID3 = new Vector();
    public Vector CopyObjectID4 = new Vector();
    
    // combo list for erase 
    JComboBox EraseObjList1 = new JComboBox();
    JComboBox EraseObjList2 = new JComboBox();
    JComboBox EraseObjList3 = new JComboBox();
    JComboBox EraseObjList4 = new JComboBox();
    
    // ID vector for erase
    public Vector EraseObjectID1 = new Vector();
    public Vector EraseObjectID2 = new Vector();
    public Vector EraseObjectID3 = new Vector();
    public Vector EraseObjectID4 = new Vector();
    
    // combo list for transform
    JComboBox TransObjList1 = new JComboBox();
    JComboBox TransObjList2 = new JComboBox();
    JComboBox TransObjList3 = new JComboBox();
    
    // ID vector for transform
    public Vector TransObjectID1 = new Vector();
    public Vector TransObjectID2 = new Vector();
    public Vector TransObjectID3 = new Vector();
    
    // combo list for change point
    JComboBox ChngObjList1 = new JComboBox();
    JComboBox ChngObjList2 = new JComboBox();
    
    // ID vector for change point
    public Vector ChngObjectID1 = new Vector();
    public Vector ChngObjectID2 = new Vector();
    
    // combo list for rescal
    JComboBox ResclObjList1 = new JComboBox();
    JComboBox ResclObjList2 = new JComboBox();
    JComboBox ResclObjList3 = new JComboBox();
    
    // ID vector for rescal
    public Vector ResclObjectID1 = new Vector();
    public Vector ResclObjectID2 = new Vector();
    public Vector ResclObjectID3 = new Vector();
     
     // Pickup Information...
    int pickupParentType;
    int pickupMode;
    int eraseObjType;
    int metricObjType;
    int addObjectHost = 1;
    int addObjectGuest = 1;
    int objectDirection = 1;
    int changeObjectType = 1;
    int changeDirection = 1;
    int changeOperType = 1;
    int copyObjType = 0;
    int changeIndexDirObjType = 1;
    int rescalObjType = 1;
    int rescalOperType = 0;
    int transObjType = 1;
    int transOperType = 0;
    boolean id_check; 
    
    // Mode for creating edge or surface...
    int gen_mode = 0;
    final int XYZmode = 0;
    final int IDmode = 1;
    int centRad_3Points;
    // parent
    JRadioButton pickupCurve;
    JRadioButton pickupSurface;
    JRadioButton pickupBlock;
    // Index mode
    JRadioButton pickupIndexNpts;
    JRadioButton pickupIndexIndex;
    // 3 point mode
    JRadioButton wingTipMP3Rbtn1;
    JRadioButton wingTipMP3Rbtn2;
    // add object
    JRadioButton addObjectHostCurve;
    JRadioButton addObjectHostSurface;
    JRadioButton addObjectHostBlock;
    JRadioButton addObjectDirection1;
    JRadioButton addObjectDirection2;
    JRadioButton addObjectDirection3;
    JRadioButton addObjectGuestCurve;
    JRadioButton addObjectGuestSurface;
    JRadioButton addObjectGuestBlock;
    // rescal
    JRadioButton rescalCurve;
    JRadioButton rescalSurface;
    JRadioButton rescalBlock;
    JRadioButton rescalOperNew;
    JRadioButton rescalOperModify;
    // change
    JRadioButton changeRbtn1;
    JRadioButton changeRbtn2;
    // change point
    JRadioButton changeR2btn1;
    JRadioButton changeR2btn2;
    JRadioButton changeR2btn3;
    // change direction
    JRadioButton changeR3btn1;
    JRadioButton changeR3btn2;
    // erase
    JRadioButton erasePoint;
    JRadioButton eraseCurve;
    JRadioButton eraseSurface;
    JRadioButton eraseBlock;
    // metric checker part2
    JRadioButton metricCheckP2Rbtn1;
    JRadioButton metricCheckP2Rbtn2;
    // trans formation
    JRadioButton transCurve;
    JRadioButton transSurface;
    JRadioButton transBlock;
    JRadioButton transNew;
    JRadioButton transModify;
    // change ID
    JRadioButton changeIdRbtn1;
    JRadioButton changeIdRbtn2;
    JRadioButton changeIdRbtn3;
    JRadioButton changeIdRbtn4;
    //copy
    JRadioButton copyPoint;
    JRadioButton copyCurve;
    JRadioButton copySurface;
    JRadioButton copyBlock;
    // change direction
    JRadioButton changeEdge;
    JRadioButton changeSurface;
    
    // text field
    JTextField addObjectDistanceValue;
    JTextField changeInitObjIDValue;
    JTextField rescalFactXYZValue;
    JTextField transStartPoint;
    JTextField transEndPoint;
    JTextField transRotateAng;
    JTextField transScaleFact;
    
    // text area
    JTextArea selectObjTextA;
    JTextArea probeDataTextA;
    JTextArea caculateTextA;
    JTextArea metricCheckP5Text;

    // spinner object
    Object trans_objID;
    Object copy_objID;
    
    Object rescale_newID;
    Object changepoint_newID;
    Object addobj_newID;
    Object erase_targetID;
    Object changeindex_newID;

    // history for transformation
    int[] pretranid = new int[1000];    
    int pret_index = 0;

    // history for copy
    int[] precopyid = new int[1000];    
    int prec_index = 0;

    // history for rescal
    int[] prereid = new int[1000];    
    int prer_index = 0;

    // history for change point
    int[] prechangepid = new int[1000];    
    int prechp_index = 0;

    // history for add
    int[] preaddid = new int[1000];    
    int prea_index = 0;

    // history for erase
    int[] preeraid = new int[1000];    
    int pree_index = 0;

    // history for change index
    int[] prechangeiid = new int[1000];    
    int prechi_index = 0;

    /**
     * All spinner models run from 1 to 1000 in steps of 1; the first argument is the starting
     * value. A model holds one value, so two spinners built on the same model always show the same
     * number.
     */
    SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model2 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model2_1 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model2_2 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model3 = new SpinnerNumberModel(new Integer(3), new Integer(1), new Integer(1000), new Integer(1));

    SpinnerModel model1_1 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model1_2 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model1_3 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model1_4 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model1_5 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model10 = new SpinnerNumberModel(new Integer(10), new Integer(1), new Integer(1000), new Integer(1));

    // spinner number
    JSpinner pickupPIDValue;
    JSpinner pickupStartIndexValue;
    JSpinner addObjectHostIDValue;
    JSpinner addObjectGuestIDValue;
    JSpinner pickupNumberValue;
    JSpinner pickupNewIDValue;
    JSpinner addObjectNewIDValue;
    JSpinner copyRefValue;
    JSpinner copyNewValue;
    JSpinner rescalObjIDValue;
    JSpinner rescalFactValue;
    JSpinner rescalNewIDValue;
    JSpinner changeNewIDValue;
    JSpinner eraseObjIDValue;
    JSpinner metricCheckP3spinner;
    JSpinner transInitID;
    JSpinner transID;
    JSpinner changeIdInit;
    JSpinner changeIdNew;
         
    // button 
    JButton pickupOk;
    JButton pickupUndo;
    JButton pickupDefault;
    JButton copyOk;
    JButton copyPre;
    JButton copyUndo;
    JButton rescalOk;
    JButton rescalPre;
    JButton rescalUndo;
    JButton rescalDefault;
    JButton changeOk;
    JButton changePre;
    JButton changeUndo;
    JButton setcolorSet;
    JButton setcolorClose;
    JButton setcolorCurrent;
    JButton eraseOk;
    JButton eraseUndo;
    JButton eraseHelp;
    JButton selectObjApply;
    JButton selectObjClose;
    JButton selectObjRefresh;
    JButton setDColorbtn;
    JButton addObjectOk;
    JButton addObjectPre;
    JButton addObjectUndo;
    JButton addObjectDefault;
    JButton metricCheckP4Start;
    JButton metricCheckUndo;
    JButton transOk;
    JButton transPre;
    JButton transUndo;
    JButton changeIdOk;
    JButton changeIdPre;
    JButton changeIdUndo;

    // obj box 
    Checkbox selectObjCBox1;
    Checkbox selectObjCBox2;
    Checkbox selectObjCBox3;
    Checkbox selectObjCBox4;

    // slider
    Color color;
    JSlider red;
    JSlider green;
    JSlider blue;

    JPanel DisplayPanel;

    // listener
    JoglEventMediator listenerP;
    
    IDchecker idChecker;      
     // Default Color...
    Color backColor = new Color(238,238,226);
        
    /**
     * JFrame is Serializable, so a fixed serialVersionUID is declared.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Stores the panels, listener and idChecker that the builder methods use; call this before
     * transformM or InsertListTrans, which dereference theList and idChecker.
     */
    public void goM(JPanel[] pRList, JPanel rsp, String str, JoglEventMediator listener, IDchecker idCheckerP)
    {
        theList = pRList;
        rSubPanel = rsp;
        which_btn = str;
        listenerP = listener;
        idChecker = idCheckerP;
        // create a Result and Debug message Window
        error_Msg = new ErrorMsgDialog();
    }
    
    /**
     * Transformation
     */ 
    private void InsertListTrans()
    {

	// Reads idChecker, so goM must have run first; before that idChecker is null and this throws a
	// NullPointerException.
	int num_obj = idChecker.numberObj;
	
	// With no objects at all, only a "Nothing" entry is added to each box; nothing is removed from
	// the boxes or the ID vectors in this branch.
	if(num_obj==0)
	    {
		TransObjList1.addItem( "Nothing" );
		TransObjList2.addItem( "Nothing" );
		TransObjList3.addItem( "Nothing" );
	    }
	else{
	    // set combo box
	    TransObjList1.removeAllItems();
	    TransObjList2.removeAllItems();
	    TransObjList3.removeAllItems();
	    // set vector
	    TransObjectID1.removeAllElements(); 
	    TransObjectID2.removeAllElements();
	    TransObjectID3.removeAllElements();
	    
	    // set line
	    if(idChecker.L_ObjList.size() != 0)
		{
		    for(int i=0; i<idChecker.L_ObjList.size();i++)
			{
			    TransObjList1.addItem( idChecker.L_ObjList.elementAt(i) );
			    TransObjectID1.addElement( idChecker.L_ObjListID.elementAt(i) );
			}
		}
	    else
		{
		    // The "Nothing" placeholder has no ID, so here the box shows one entry while its
		    // vector stays empty.
		    TransObjList1.addItem( "Nothing" );
		}
	    // set surface
	    if(idChecker.S_ObjList.size() != 0)
		{
		    for(int i=0; i<idChecker.S_ObjList.size();i++)
			{
			    TransObjList2.addItem( idChecker.S_ObjList.elementAt(i) );
			    TransObjectID2.addElement( idChecker.S_ObjListID.elementAt(i) );
			}
		}
	    else
		{
		    TransObjList2.addItem( "Nothing" );
		}		    
	    // set solid
	    if(idChecker.B_ObjList.size() != 0)
		{
		    for(int i=0; i<idChecker.B_ObjList.size();i++)
			{
			    TransObjList3.addItem( idChecker.B_ObjList.elementAt(i) );
			    TransObjectID3.addElement( idChecker.B_ObjListID.elementAt(i) );
			}
		}
	    else
		{
		    TransObjList3.addItem( "Nothing" );
		}
	}
    }   

    // build the transform panel
    public void transformM()
    {
	// Fill the combo boxes before building the panel; they are fields, so the same boxes are
	// reused on every rebuild.
	InsertListTrans();
	// Clear the old contents first so that repeated calls do not stack a second copy of the form.
	theList[4].removeAll();

	JPanel transP0 = new JPanel();
	// With the JPanel default FlowLayout (5-pixel gaps), two 220-wide children cannot share a
	// 222-wide row (220+5+220 > 222), so each sub-panel gets its own row and the form stacks
	// vertically.
	transP0.setPreferredSize(new Dimension(222,500));

	// title
	JPanel transP1 = new JPanel();
	transP1.setPreferredSize(new Dimension(220,34));
	JLabel transL = new JLabel("Transform");
	transP1.add(transL);

	// object type
	JPanel transP2 = new JPanel();
	transP2.setPreferredSize(new Dimension(220,56));
	transP2.setBorder(new TitledBorder(new LineBorder(Color.gray,1),"Object Type"));
	// The group keeps the three object type buttons mutually exclusive.
	ButtonGroup rescalBGroup = new ButtonGroup();
	transCurve = new JRadioButton("Curve", true);
	transSurface = new JRadioButton("Surface", false);
	transBlock = new JRadioButton("Block", false);
	transCurve.setBackground(backColor);
	transSurface.setBackground(backColor);
	transBlock.setBackground(backColor);
	rescalBGroup.add(transCurve);
	rescalBGroup.add(transSurface);
	rescalBGroup.add(transBlock);
	transP2.add(transCurve);
	transP2.add(transSurface);
	transP2.add(transBlock);
	// Each button gets its own Tansform instance.
	transCurve.addActionListener(new Tansform());
	transSurface.addActionListener(new Tansform());
	transBlock.addActionListener(new Tansform());

	// operation type
	JPanel transP3 = new JPanel();
	transP3.setPreferredSize(new Dimension(220,56));
	transP3.setBorder(new TitledBorder(new LineBorder(Color.gray,1),"Operation Type"));
	ButtonGroup rescalBGroup2 = new ButtonGroup();
	transNew = new JRadioButton("New", true);
	transModify = new JRadioButton("Modify", false);
	transNew.setBackground(backColor);
	transModify.setBackground(backColor);
	// Only New can be chosen; Modify stays disabled.
	transModify.setEnabled(false);
	rescalBGroup2.add(transNew);
	rescalBGroup2.add(transModify);
	transP3.add(transNew);
	transP3.add(transModify);
	transNew.addActionListener(new Tansform());
	transModify.addActionListener(new Tansform());

	// initial object ID
	JPanel transP4 = new JPanel();
	transP4.setPreferredSize(new Dimension(220,34));
	transP4.setBorder(new LineBorder(Color.gray,1));
	// The three boxes get the same size because only one is visible at a time and they take turns
	// in the same spot.
	TransObjList1.setPreferredSize(new Dimension(80,24));
	TransObjList2.setPreferredSize(new Dimension(80,24));
	TransObjList3.setPreferredSize(new Dimension(80,24));
	JLabel transInitIDL = new JLabel("Initial Object ID:");
	transInitID = new JSpinner(model1);
	transP4.add(transInitIDL);
	transP4.add(TransObjList1);
	transP4.add(TransObjList2);
	transP4.add(TransObjList3);
	// Curve is preselected, so only the curve list starts visible.
	TransObjList2.setVisible(false);
	TransObjList3.setVisible(false);

	// start and end point
	JPanel transP5 = new JPanel();
	// GridLayout gives each of the two rows an equal cell, about 35 of the 70 pixels, whatever the
	// 20-pixel preferred height of the row panels.
	transP5.setLayout(new GridLayout(2,1));
	transP5.setPreferredSize(new Dimension(220,70));
	transP5.setBorder(new LineBorder(Color.gray,1));
	JPanel tmp2 = new JPanel();
	tmp2.setPreferredSize(new Dimension(220,20));
	JPanel tmp3 = new JPanel();
	tmp3.setPreferredSize(new Dimension(220,20));
	tmp2.setBackground(backColor);
	tmp3.setBackground(backColor);
	JLabel transStartPointL = new JLabel("Start Point(x,y,z or ID)");
	// The defaults 0,0,0 and 1,0,0 span one unit along x.
	transStartPoint = new JTextField("0,0,0",5);
	JLabel transEndPointL = new JLabel("End Point(x,y,z or ID)");
	transEndPoint = new JTextField("1,0,0",5);
	tmp2.add(transStartPointL);
	tmp2.add(transStartPoint);
	tmp3.add(transEndPointL);
	tmp3.add(transEndPoint);
	transP5.add(tmp2);
	transP5.add(tmp3);

	// rotation angle and scale factor
	JPanel transP6 = new JPanel();
	transP6.setLayout(new GridLayout(2,1));
	transP6.setPreferredSize(new Dimension(220,70));
	transP6.setBorder(new LineBorder(Color.gray,1));
	JPanel tmp4 = new JPanel();
	tmp4.setPreferredSize(new Dimension(220,20));
	JPanel tmp5 = new JPanel();
	tmp5.setPreferredSize(new Dimension(220,20));
	tmp4.setBackground(backColor);
	tmp5.setBackground(backColor);
	JLabel transRotateL = new JLabel("Rotation Angle(Z-,X-,Y-)");
	// The label gives the angle order as Z, X, Y; the default turns 30 about Z only, and a scale
	// of 1,1,1 leaves the size unchanged.
	transRotateAng = new JTextField("30,0,0",5);
	JLabel transScaleL = new JLabel("Scale Factor(x,y,z)");
	transScaleFact = new JTextField("1,1,1",5);
	tmp4.add(transRotateL);
	tmp4.add(transRotateAng);
	tmp5.add(transScaleL);
	tmp5.add(transScaleFact);
	transP6.add(tmp4);
	transP6.add(tmp5);

	// new object ID
	JPanel transP7 = new JPanel();
	transP7.setPreferredSize(new Dimension(220,34));
	transP7.setBorder(new LineBorder(Color.gray,1));
	JLabel transIDL = new JLabel("New Object ID:");
	transID = new JSpinner(model1_1);
	// set_Type is called right before get_Max_ID, so the spinner starts from the value returned
	// after that type is set; keep this order.
	idChecker.set_Type(1);
	transID.setValue(new Integer(idChecker.get_Max_ID()));
	transP7.add(transIDL);
	transP7.add(transID);

	// buttons
	JPanel transP8 = new JPanel();
	transOk = new JButton("OK");
	transPre = new JButton("Preview");
	transUndo = new JButton("Undo");
	transOk.addActionListener(new Tansform());
	transPre.addActionListener(new Tansform());
	transUndo.addActionListener(new Tansform());
	transP8.add(transOk);
	transP8.add(transPre);

	transP0.add(transP1);
	transP0.add(transP2);
	transP0.add(transP3);
	transP0.add(transP4);
	transP0.add(transP5);
	transP0.add(transP6);
	transP0.add(transP7);
	transP0.add(transP8);

	transP0.setBackground(backColor);
	transP1.setBackground(backColor);
	transP2.setBackground(backColor);
	transP3.setBackground(backColor);
	transP4.setBackground(backColor);
	transP5.setBackground(backColor);
	transP6.setBackground(backColor);
	transP7.setBackground(backColor);
	transP8.setBackground(backColor);

	theList[4].add(transP0);
	// theList[4] goes inside theList[0]; validate runs before repaint so the new layout is
	// computed before it is painted.
	theList[0].add(theList[4]);
	theList[0].validate();
	theList[0].repaint();
    }
}
