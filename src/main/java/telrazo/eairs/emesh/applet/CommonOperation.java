/*
 * Builds the Swing forms for adding, copying, rescaling, transforming, re-indexing, erasing,
 * picking up and colouring point, curve, surface and block objects, and relays their input to a
 * JoglEventMediator. goM has to run first, because it stores the panel array, the mediator and the
 * IDchecker that the builders and listeners read, and it creates the error dialog. Builders with
 * combo boxes reload them from IDchecker's per-type label and ID vectors, and most builders preset
 * a new-ID spinner from get_Max_ID. The matching listener finds the chosen object's ID, tests it
 * with ID_check and calls the mediator. After a successful OK in the add, copy, rescale, transform
 * and change forms, the listener registers the new ID and reloads the combos.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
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
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Holds the widgets, combo lists and ID vectors for the object operations. Each builder (pickupM,
 * addObjectM, copyMtool, rescalingMtool, rescalingM, changeMtool, changeM, changeIdM, setColorM,
 * eraseM, metricCheckM, transformM) clears the tool slot theList[4], builds its form there and
 * shows it inside the host container theList[0], so only one tool panel shows at a time; theList
 * must hold at least five panels and idChecker must be set before any builder runs.
 * Each inner listener branches on the event source, so one instance can serve every button and
 * radio button of its group; the add-object, copy, rescaling, transform, change and erase
 * listeners read the widget state and pass the request on to listenerP. Each ID vector is
 * index-aligned with its combo box (element i is the ID of item i, and the selected index is used
 * directly as the index into the vector), so both must be kept in step; the "Nothing" placeholder
 * gets no ID.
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
    /**
     * Error branches write their text here and pass it to error_Msg.creat_error_Msg. error_Msg is
     * created only in goM, so a listener that reaches an error branch before goM has run would
     * fail on a null dialog.
     */
    String e_Msg = "";
    
    // new object number information
    int countP = 0;
    int countL = 0;
    int countS = 0;
    int countB = 0;

    // for combo box
    JComboBox AddObjList1 = new JComboBox();
    /**
     * AddObjList1 to 3 offer host objects and AddObjList11 to 13 offer guest objects, one combo
     * per type code (1 curve, 2 surface, 3 block). All six sit in the form at once, and AddObject
     * shows just the one that matches addObjectHost or addObjectGuest.
     */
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
    /**
     * Copy combos 1 to 4 hold points, curves, surfaces and blocks, so the visible one is the combo
     * numbered copyObjType + 1. For example, copyObjType 2 shows CopyObjList3 and reads its ID
     * from CopyObjectID3.
     */
    JComboBox CopyObjList2 = new JComboBox();
    JComboBox CopyObjList3 = new JComboBox();
    JComboBox CopyObjList4 = new JComboBox();
    
    // ID vector for copy
    public Vector CopyObjectID1 = new Vector();
    public Vector CopyObjectID2 = new Vector();
    public Vector CopyObjectID3 = new Vector();
    public Vector CopyObjectID4 = new Vector();
	public int copy_filetype = 0;
    
    // combo list for erase: point, curve, surface, block
    JComboBox EraseObjList1 = new JComboBox();
    /**
     * Filled in list order from idChecker's point, curve, surface and block vectors. An erase
     * rewrites the chosen slot of idChecker's vectors to the label "Deleted" and the ID -1 before
     * the combos are reloaded.
     */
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
    /**
     * TransObjList1 to 3 line up with transObjType 1 to 3 (curve, surface, block) with no offset,
     * unlike the copy and erase combos, which are offset by one.
     */
    JComboBox TransObjList2 = new JComboBox();
    JComboBox TransObjList3 = new JComboBox();
    
    // ID vector for transform
    public Vector TransObjectID1 = new Vector();
    public Vector TransObjectID2 = new Vector();
    public Vector TransObjectID3 = new Vector();
    
    // combo list for change point (index change)
    JComboBox ChngObjList1 = new JComboBox();
    /**
     * ChngObjList1 holds edges and ChngObjList2 holds surfaces, matching changeObjectType 1 and 2;
     * there is no block list for the index-direction tool.
     */
    JComboBox ChngObjList2 = new JComboBox();
    
    // ID vector for change point
    public Vector ChngObjectID1 = new Vector();
    public Vector ChngObjectID2 = new Vector();
    
    // combo list for rescal
    JComboBox ResclObjList1 = new JComboBox();
    /**
     * ResclObjList1 to 3 match rescalObjType 1 to 3. The rescalingM form does not show them and
     * takes the initial ID from rescalObjIDValue instead.
     */
    JComboBox ResclObjList2 = new JComboBox();
    JComboBox ResclObjList3 = new JComboBox();
    
    // ID vector for rescal
    public Vector ResclObjectID1 = new Vector();
    public Vector ResclObjectID2 = new Vector();
    public Vector ResclObjectID3 = new Vector();
     
     // Pickup Information...
    // Object types: copy and erase 0..3 (point, curve, surface, block) pick list 1..4; rescale and
    // transform 1..3 (curve, surface, block) pick list 1..3, so type 2 uses list 2.
    // changeObjectType is 1 or 2, changeDirection 0..2, changeOperType 0 or 1; transOperType is 0
    // for new, 1 for modify, passed unchanged to creat_Transform. changeIndexDirObjType is 1 (edge,
    // the default "Element") or 2 (surface); changeM resets it to 1 on every rebuild.
    int pickupParentType;
    int pickupMode;
    int eraseObjType;
    /**
     * metricObjType is 0 for the Surface radio and 1 for Block, and metricCheckM sets it back to 0
     * on each rebuild.
     */
    int metricObjType;
    /**
     * addObjectHost and addObjectGuest use 1 for curve, 2 for surface and 3 for block, and
     * addObjectM resets both to 1. The host code is also passed to idChecker.set_Type, so the
     * new-ID preset follows the host type.
     */
    int addObjectHost = 1;
    int addObjectGuest = 1;
    /**
     * objectDirection is 1, 2 or 3 for the 1st-i, 2nd-j and 3rd-k radios, and it is sent to
     * addObject as given.
     */
    int objectDirection = 1;
    int changeObjectType = 1;
    int changeDirection = 0;
    int changeOperType = 1;
    int copyObjType = 0;
    int changeIndexDirObjType = 1;
    int rescalObjType = 1;
    /**
     * rescalOperType is 0 for New and 1 for Modify. Both rescale builders reset it to 0, and it
     * reaches creat_Rescaling unchanged.
     */
    int rescalOperType = 0;
    int transObjType = 1;
    int transOperType = 0;
    /**
     * Holds the result of the latest one-argument ID_check on a proposed new ID. True means the ID
     * is taken, so the listener shows an error, resets the spinner from get_Max_ID and sends
     * nothing.
     */
    boolean id_check; // check ID register or not
    
    // Mode for creating edge or surface...
    // gen_mode is the command generator mode each listener branch sets and passes on to listenerP
    // unchanged: 0 for OK, 1 for Preview, 2 for Undo and Default (PickUp's Undo sets 1).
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
    /**
     * changeM adds this field to its form, while changeMtool creates it but shows the edge and
     * surface combos instead. The Change listener uses getParent() != null to tell the two forms
     * apart.
     */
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
     * The models are fields, so values persist across panel rebuilds, and the tool panels share
     * them: model1 backs pickupPIDValue, addObjectHostIDValue, copyRefValue, rescalObjIDValue,
     * changeNewIDValue, changeIdInit, transInitID and the set-color, erase and metric-check
     * spinners; model1_1 backs pickupStartIndexValue, addObjectGuestIDValue, copyNewValue, transID
     * and changeIdNew (so changeIdNew keeps its own value apart from changeIdInit); model1_2 backs
     * pickupNumberValue, addObjectNewIDValue and the New ID spinner of both rescaling panels.
     * SpinnerNumberModel.setValue does not clamp, so a value outside 1..1000 is stored as given.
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
    /**
     * pickupNewIDValue is the only spinner on model1_3, so its value is not shared with any other
     * form.
     */
    JSpinner pickupNewIDValue;
    JSpinner addObjectNewIDValue;
    JSpinner copyRefValue;
    JSpinner copyNewValue;
    /**
     * rescalingM places this spinner in its form and rescalingMtool does not. The Rescaling OK and
     * Preview branches take it as the initial ID only when getParent() is not null.
     */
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

    // slider (set-color)
    Color color;
    /**
     * Each slider runs from 0 to 255 and starts at 100. Their change listeners rebuild color from
     * all three sliders and paint DisplayPanel, which setColorM creates before the form is shown.
     */
    JSlider red;
    JSlider green;
    JSlider blue;

    /**
     * The colour swatch is replaced on each setColorM call. The slider listeners read this field
     * rather than a captured local, so they always paint the latest swatch.
     */
    JPanel DisplayPanel;

    // listener
    JoglEventMediator listenerP;
    
    /**
     * Set by goM. The InsertList methods read numberObj and the P, L, S and B ObjList vectors,
     * together with the matching ObjListID vectors at the same index, so each label vector and its
     * ID vector must be equally long. Most builders and listeners call set_Type right before
     * get_Max_ID.
     */
    IDchecker idChecker;      
     // Default Color...: background of the tool panels and their radio buttons
    Color backColor = new Color(238,238,226);
        
    private static final long serialVersionUID = 1L;
    
    /**
     * Must run before any builder or listener. It stores its arguments in fields as given and
     * creates a new ErrorMsgDialog on each call, replacing any earlier dialog.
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

	// Clears all three combos and their ID vectors before refilling, so calling it again after
	// each OK leaves no duplicates. Curves go to list 1, surfaces to list 2 and blocks to list 3.
	// Each combo item is idChecker's display label, and the matching vector element is the ID at
	// the same index.
	int num_obj = idChecker.numberObj;
	
	// set combo box
	TransObjList1.removeAllItems();
	TransObjList2.removeAllItems();
	TransObjList3.removeAllItems();
	// set vector
	TransObjectID1.removeAllElements();
	TransObjectID2.removeAllElements();
	TransObjectID3.removeAllElements();
	// With no objects at all, only a "Nothing" entry is added to each box.
	if(num_obj==0)
	    {
		TransObjList1.addItem( "Nothing" );
		TransObjList2.addItem( "Nothing" );
		TransObjList3.addItem( "Nothing" );
	    }
	else{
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
		    // A type with no objects gets only this placeholder and an empty ID vector. A listener
		    // that looks up index 0 of that vector then throws ArrayIndexOutOfBoundsException and
		    // falls into its catch.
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
	// The combos are reloaded before the tool slot is cleared. transObjType goes back to 1 because
	// the Curve radio below starts selected and only TransObjList1 starts visible, so the state
	// and the form agree.
	InsertListTrans();
	theList[4].removeAll();
	transObjType = 1;

	JPanel transP0 = new JPanel();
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
	// A ButtonGroup keeps one radio of its group selected. The groups are locals, but each radio
	// keeps its group through its button model, so the grouping lasts after transformM returns.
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
	// Each control gets its own Tansform instance, so the scratch fields transObjID and ObjID are
	// kept per button; all shared state lives in the outer fields.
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
	// Modify is created disabled, so a click cannot select it and transOperType keeps its value, 0
	// by default.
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
	TransObjList1.setPreferredSize(new Dimension(80,24));
	TransObjList2.setPreferredSize(new Dimension(80,24));
	TransObjList3.setPreferredSize(new Dimension(80,24));
	JLabel transInitIDL = new JLabel("Initial Object ID:");
	transInitID = new JSpinner(model1);
	transP4.add(transInitIDL);
	transP4.add(TransObjList1);
	transP4.add(TransObjList2);
	transP4.add(TransObjList3);
	// Only the combo for the selected type is visible. The Tansform type branches swap visibility,
	// and OK, Preview and Undo read the combo picked by transObjType, so visibility and
	// transObjType must change together.
	TransObjList1.setVisible(true);
	TransObjList2.setVisible(false);
	TransObjList3.setVisible(false);

	// start and end point
	JPanel transP5 = new JPanel();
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
	// Start and end accept either three comma-separated coordinates or a single point ID, and the
	// listener tells them apart by length. "0,0,0" has five characters and is read as x, y, z,
	// while "12" is read as point ID 12.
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
	// Angles are given in the order the label shows (Z, X, Y) and scale factors as x, y, z. The
	// listener splits both on commas and needs three numbers in each.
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
	// set_Type(1) matches the Curve radio that starts selected. transID is on model1_1, so this
	// preset also shows in the other spinners on that model.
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

	// Container.add detaches a component from its current parent first, so adding theList[4] again
	// on each build leaves one copy. validate and repaint then lay out and draw the new form.
	theList[4].add(transP0);
	theList[0].add(theList[4]);
	theList[0].validate();
	theList[0].repaint();
    }

	// Pickup Selection
	public void pickupM() {
		// The pickup form uses spinners for every value and has no combo lists. pickupParentType
		// and pickupMode are reset to agree with the Curve and Index-Npts radios created selected.
		theList[4].removeAll();

		pickupParentType = 0; // type = Curve
		pickupMode = 0; // mode = Index-Npts
		JPanel pickupP0 = new JPanel();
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
		// PickUp maps Curve, Surface and Block to pickupParentType 0, 1 and 2, and maps Index-Npts
		// and Index-Index to pickupMode 0 and 1.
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
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}

	/**
	 * Refills host combos 1 to 3 and guest combos 11 to 13, labelling each entry with a type
	 * letter and its ID from the ID vector; for example, curve ID 7 becomes "L 7" in both
	 * AddObjList1 and AddObjList11. Host and guest combos of one type therefore always hold the
	 * same entries in the same order. The loops are bounded by the sizes of the label vectors but
	 * read only the ID vectors.
	 */
	private void InsertListAddObj() {

		int num_obj = idChecker.numberObj;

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
		// With no objects, a "Nothing" item is added to each combo and the method returns.
		if (num_obj == 0) {
			AddObjList1.addItem("Nothing");
			AddObjList2.addItem("Nothing");
			AddObjList3.addItem("Nothing");
			AddObjList11.addItem("Nothing");
			AddObjList12.addItem("Nothing");
			AddObjList13.addItem("Nothing");
			return;
		} else {
			if (idChecker.L_ObjList.size() != 0) {
				for (int i = 0; i < idChecker.L_ObjList.size(); i++) {
					AddObjList1.addItem("L "
							+ idChecker.L_ObjListID.elementAt(i).toString());
					AddObjectID1.addElement(idChecker.L_ObjListID.elementAt(i));

					AddObjList11.addItem("L "
							+ idChecker.L_ObjListID.elementAt(i).toString());
					AddObjectID11.addElement(idChecker.L_ObjListID.elementAt(i));
				}
			} else {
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

	// Add Object Selection
	public void addObjectM() {
		// The tool slot is cleared before the lists are reloaded. The three type fields return to
		// 1 to agree with the Curve host, Curve guest and 1st-i radios created selected.
		theList[4].removeAll();
		this.InsertListAddObj();
		addObjectHost = 1;
		addObjectGuest = 1;
		objectDirection = 1;

		JPanel addObjectP0 = new JPanel();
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
		// addObjectHostIDValue and addObjectGuestIDValue are read only by the Default branch of
		// AddObject. OK, Preview and Cancel take the host and guest IDs from the visible combos.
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
		AddObjList1.setVisible(true);
		AddObjList2.setVisible(false);
		AddObjList3.setVisible(false);

		ButtonGroup addObjectBGroup2 = new ButtonGroup();
		addObjectGuestCurve = new JRadioButton("Curve", true);
		addObjectGuestSurface = new JRadioButton("Surface", false);
		addObjectGuestBlock = new JRadioButton("Block", false);
		// Allowed guest types depend on the host: a curve host allows a curve guest, a surface
		// host allows a curve or surface guest, and a block host allows a surface or block guest.
		// AddObject sets the enabled guest radios again on each host change.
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
		// The guest spinner is set to 2, while the host spinner keeps model1's current value,
		// which is 1 unless another form changed it.
		addObjectGuestIDValue.setValue(new Integer(2));
		addObjectP5.add(addObjectGuestID);
		addObjectP5.add(AddObjList11);
		addObjectP5.add(AddObjList12);
		addObjectP5.add(AddObjList13);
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
		// Every AddObject branch parses this text with Integer.parseInt, so the tolerance reaches
		// addObject as a whole number.
		addObjectDistanceValue = new JTextField("1", 5);
		addObjectP7.add(addObjectDistance);
		addObjectP7.add(addObjectDistanceValue);
		// set_Type(1) agrees with the Curve host selected at start, so the New Object ID preset
		// refers to curves until a host radio changes it.
		idChecker.set_Type(1);
		JLabel addObjectNewID = new JLabel("New Object ID");
		addObjectNewIDValue = new JSpinner(model1_2);
		addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		addObjectP8.add(addObjectNewID);
		addObjectP8.add(addObjectNewIDValue);
		addObjectOk = new JButton("OK");
		addObjectPre = new JButton("Preview");
		// The button labelled Cancel is addObjectUndo; its branch repeats the OK checks and sends
		// gen_mode 2.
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

	/**
	 * Clears and refills the four copy combos in point, curve, surface, block order. The items are
	 * idChecker's display labels, and the vector elements are the IDs at the same index.
	 */
	private void InsertListCopy()
	{
		int i;
		int num_obj = idChecker.numberObj;
		
				
		CopyObjList1.removeAllItems();
		CopyObjList2.removeAllItems();
		CopyObjList3.removeAllItems();
		CopyObjList4.removeAllItems();

		CopyObjectID1.removeAllElements();
		CopyObjectID2.removeAllElements();
		CopyObjectID3.removeAllElements();
		CopyObjectID4.removeAllElements();
		// With no objects at all, "Nothing" is added to each box.
		if(num_obj == 0)	{
			CopyObjList1.addItem("Nothing");
			CopyObjList2.addItem("Nothing");
			CopyObjList3.addItem("Nothing");
			CopyObjList4.addItem("Nothing");
		}
		else {
			// Each type is filled independently. When only blocks exist, the point, curve and
			// surface combos get the placeholder and CopyObjList4 gets the real entries.
			if(idChecker.P_ObjList.size()!= 0) {
				for(i = 0;i< idChecker.P_ObjList.size(); i++)	{
					CopyObjList1.addItem(idChecker.P_ObjList.elementAt(i));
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

	/**
	 * Builds the copy form with Point selected. copyObjType therefore resets to 0, CopyObjList1 is
	 * the visible combo, and set_Type(0) comes before the get_Max_ID preset for the new ID.
	 */
	public void copyMtool()
	{
		this.InsertListCopy();
		theList[4].removeAll();
		copyObjType = 0;
		JPanel copyP = new JPanel();
		copyP.setPreferredSize(new Dimension(222,250));
		JPanel copyP1 = new JPanel();
		copyP1.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Object Types"));
		copyP1.setPreferredSize(new Dimension(220,60));
		// GridLayout(2,2) fills row by row, so Point and Edge form the first row and Surface and
		// Block the second.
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
		// Only the point combo starts visible. The Copy type branches show the combo numbered
		// copyObjType + 1 and hide the rest.
		CopyObjList1.setVisible(true); CopyObjList2.setVisible(false); CopyObjList3.setVisible(false); CopyObjList4.setVisible(false);
		JLabel copyL3 = new JLabel("New  Object ID");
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
		theList[0].add(this.theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}

	/**
	 * Refills the rescale combos with curves in list 1, surfaces in list 2 and blocks in list 3,
	 * clearing them and their ID vectors first.
	 */
	private void InsertListRescl() {
		int i;
		int num_obj = idChecker.numberObj;


		ResclObjList1.removeAllItems();
		ResclObjList2.removeAllItems();
		ResclObjList3.removeAllItems();

		ResclObjectID1.removeAllElements();
		ResclObjectID2.removeAllElements();
		ResclObjectID3.removeAllElements();
		if(num_obj == 0)
		{
			ResclObjList1.addItem("Nothing");
			ResclObjList2.addItem("Nothing");
			ResclObjList3.addItem("Nothing");
		}
		else {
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
	 * Builds the combo-based rescale form. rescalObjType and rescalOperType return to 1 and 0 to
	 * agree with the Curve and New radios created selected, and set_Type(rescalObjType) then
	 * drives the New ID preset. rescalObjIDValue is created but not placed in the form, which is
	 * how the Rescaling listener knows to read the combos.
	 */
	public void rescalingMtool() {
		InsertListRescl();
		theList[4].removeAll();
		rescalObjType = 1;
		rescalOperType = 0;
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
		// Modify is disabled in this form, so rescalOperType stays 0 here; rescalingM leaves it
		// enabled.
		rescalOperNew = new JRadioButton("New", true); 		 rescalOperModify = new JRadioButton("Modify", false);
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
		ResclObjList1.setVisible(true); ResclObjList2.setVisible(false); ResclObjList3.setVisible(false);
		//panel 5
		JLabel rescalFact = new JLabel("Scale Factors(x,y,z)");
		rescalFactXYZValue = new JTextField("1,1,1", 5);
		rescalFactXYZValue.setPreferredSize(new Dimension(80, 24));
		rescalP5.add(rescalFact); rescalP5.add(rescalFactXYZValue);
		//panel 6
		JLabel rescalNewID = new JLabel("New ID");
		rescalNewIDValue = new JSpinner(model1_2);
		rescalNewIDValue.setPreferredSize(new Dimension(80, 24));
		idChecker.set_Type(rescalObjType);
		// rescalObjType was just reset to 1, so this preset refers to curves, matching the Curve
		// radio.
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
	 * Builds a rescale form with no type radios or combos. The initial ID is typed into
	 * rescalObjIDValue, which is placed in the form, so the Rescaling listener reads it through
	 * the getParent() test. rescalObjType is not touched here, so the existence check uses the
	 * type last set (1 by default), while the preset uses set_Type(1).
	 */
	public void rescalingM() 
	{
		theList[4].removeAll();
		rescalOperType = 0;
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
		// Setting 1 writes model1, so every spinner on that model, such as the pickup parent ID
		// and the copy reference, also shows 1.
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

	/**
	 * Offers edges in ChngObjList1 and surfaces in ChngObjList2, clearing both combos and both ID
	 * vectors before refilling.
	 */
	private void InsertListChangeIndex() {
		int num_obj = idChecker.numberObj;

		ChngObjList1.removeAllItems();
		ChngObjList2.removeAllItems();
		ChngObjectID1.removeAllElements();
		ChngObjectID2.removeAllElements();
		// With no objects, each combo gets a "Nothing" entry.
		if (num_obj == 0) {
			ChngObjList1.addItem("Nothing");
			ChngObjList2.addItem("Nothing");
		} else {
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
	 * Builds the combo-based index-direction form with Edge selected, so both type fields return
	 * to 1 and changeDirection returns to 0. changeInitObjIDValue is created but not placed in the
	 * form, so the Change listener reads the initial ID from the visible combo.
	 */
	public void changeMtool() {
		InsertListChangeIndex();

		theList[4].removeAll();
		changeObjectType = 1;
		changeIndexDirObjType = 1;
		changeDirection = 0;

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

		// The direction radios start disabled because Edge is selected. The Change listener
		// enables them for Surface and disables them again for Edge.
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
		idChecker.set_Type(1);
		// set_Type(1) agrees with the Edge radio, so the New ID preset refers to edges.
		// changeNewIDValue is on model1 and shares its value with the other model1 spinners.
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
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}

	/**
	 * Builds the index-direction form without type radios or combos: the initial ID is typed as
	 * text, and the direction radios are enabled from the start. changeObjectType is not reset
	 * here, so the listener's existence check uses the type last chosen in changeMtool, or 1.
	 */
	public void changeM() {
		changeIndexDirObjType = 1;
		changeDirection = 0;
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
		// Unlike in changeMtool, this text field is placed in the form, so Change's getParent()
		// test picks it and parses its trimmed text as the initial ID.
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
	 * Builds the change-ID form with separate spinners for the initial ID and the new ID.
	 * changeIdInit is on model1 and changeIdNew is on model1_1, so the two can hold different
	 * numbers.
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
		// changeIdInit shares model1, so it opens with the value last left there by forms such as
		// pickup, copy or erase.
		changeIdInit = new JSpinner(model1);
		changeIdInit.setPreferredSize(new Dimension(80, 24));

		changeIdP2.add(changeIdL1);
		changeIdP2.add(changeIdInit);

		JPanel changeIdP3 = new JPanel();
		changeIdP3.setPreferredSize(new Dimension(220, 40));
		changeIdP3.setBorder(new LineBorder(Color.gray, 1));

		JLabel changeIdL2 = new JLabel("New ID     ");

		changeIdNew = new JSpinner(model1_1);
		// Unlike the other new-ID presets, no set_Type call comes before this get_Max_ID.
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

  // set-color 
  public void setColorM(){

    // Builds the colour form: object-type radios, an object ID spinner on model1, three RGB
    // sliders with a live swatch, and Set, Close and Current buttons. The sliders are the only
    // controls given listeners here.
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
    red.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
	// Rebuilds the colour from all three sliders on each change; for example, red 200, green 100
	// and blue 100 give Color(200, 100, 100). DisplayPanel is assigned further down, before the
	// form can be shown, so it is set by the time a user drags a slider.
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
    // BoxLayout axis 1 is BoxLayout.Y_AXIS, so the sliders stack from top to bottom.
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
    setcolorSC6.setPreferredSize(new Dimension(222, 450));
    setcolorSC0.setPreferredSize(new Dimension(222, 400));
    setcolorSC0.setLayout(new BoxLayout(setcolorSC0, 1));
    setcolorSC6.add(setcolorSC1);
    setcolorSC6.add(setcolorSC3);
    setcolorSC6.add(setcolorSC4);
    setcolorSC6.add(setcolorSC5);
    setcolorSC0.add(setcolorSC0Scroll);

    theList[4].add(setcolorSC0);
    theList[0].add(theList[4]);
    theList[0].validate();
    theList[0].repaint();

  }

  // put object IDs in each list
  private void InsertListErase(){

    // Fills the erase combos in list order: points in 1, curves in 2, surfaces in 3 and blocks in
    // 4, so the visible combo is the one numbered eraseObjType + 1. The selected combo index
    // doubles as the slot index in idChecker's vectors when Erase marks an entry, so nothing may
    // be inserted before the first entry.
    int num_obj = idChecker.numberObj;

    EraseObjList1.removeAllItems();
    EraseObjList2.removeAllItems();
    EraseObjList3.removeAllItems();
    EraseObjList4.removeAllItems();
    EraseObjectID1.removeAllElements();
    EraseObjectID2.removeAllElements();
    EraseObjectID3.removeAllElements();
    EraseObjectID4.removeAllElements();
    // When there are no objects, "Nothing" is added to each list.
    if (num_obj == 0){
      EraseObjList1.addItem("Nothing");
      EraseObjList2.addItem("Nothing");
      EraseObjList3.addItem("Nothing");
      EraseObjList4.addItem("Nothing");
    }
    else{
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

    // The tool slot is cleared and the lists reloaded before the form is built. eraseObjType
    // returns to 0 to agree with the Point radio created selected.
    theList[4].removeAll();

    // get object id
    InsertListErase();
    eraseObjType = 0;

    JPanel eraseP0 = new JPanel();
    eraseP0.setPreferredSize(new Dimension(222, 250));
    JPanel eraseP1 = new JPanel();
    JPanel eraseP2 = new JPanel();
    eraseP2.setPreferredSize(new Dimension(220, 56));
    eraseP2.setBorder(new TitledBorder(new LineBorder(Color.gray, 1), "Object Type"));
    // GridLayout(2,2) puts Point and Curve in the first row and Surface and Block in the second.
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

    eraseObjIDValue = new JSpinner(model1);
    // The spinner is preset from get_Max_ID for type 0. The Erase OK branch takes its target from
    // the combos, and only the Undo branch reads this spinner.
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

    // Builds the metric-check form. metricObjType returns to 0 to agree with the Surface radio
    // created selected, and the MetricCheck listener is attached to the Undo button.
    theList[4].removeAll();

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
    // The object ID spinner is on model1, so it starts with the value left there by the other
    // forms.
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
    // Both scroll bars are always shown around the 4-row, 16-column text area, so its frame does
    // not change as text is added.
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

	/**
	 * Maps the pickup radios to pickupParentType and pickupMode. For Ok, Undo and Default, it sets
	 * gen_mode and parses the four spinners into local ints.
	 */
	class PickUp implements ActionListener {

		public void actionPerformed(ActionEvent e) {

			int parentID = 0;
			int startIndex = 0;
			int numOfPoints = 0;
			int newID = 0;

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

				// Spinner values are Integer objects, so toString followed by parseInt returns the
				// same number; the results live in local variables of this call.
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
	 * Handles every add-object control. Host radios switch the visible host combo, enable the
	 * allowed guest types and preset the new ID; guest and direction radios set their fields. OK,
	 * Preview and Cancel run one sequence: read the host and guest IDs and the distance, check
	 * both objects exist and differ, check the new ID is free, then call listenerP.addObject. Only
	 * OK then registers the ID and reloads the combos.
	 */
	class AddObject implements ActionListener {

		/**
		 * Scratch values for one click. Each control has its own AddObject instance, so these
		 * values persist per button between clicks.
		 */
		int objectHostId;
		int objectGuestId;
		int objectDistance;
		int objectNewID;
		int ObjID;

		public void actionPerformed(ActionEvent e) {

			if (e.getSource().equals(addObjectHostCurve)) {

				addObjectHost = 1;
				addObjectGuestCurve.setEnabled(true);
				addObjectGuestSurface.setEnabled(false);
				addObjectGuestBlock.setEnabled(false);

				AddObjList1.setVisible(true);
				AddObjList2.setVisible(false);
				AddObjList3.setVisible(false);

				// set_Type gets the host code directly (1, 2 or 3), so the New Object ID preset
				// follows the host type.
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

				// Guest radios only switch the visible guest combo; they do not touch idChecker or
				// the new-ID preset.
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
				// like "2.5" makes parseInt throw. The catch then reports the error and ends the
				// action, so the checks below never run on values from an earlier click.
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
					e_Msg = "Please check the selected objects and the distance value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
				}
				// check the input ID
				if (idChecker.ID_check(addObjectHost, objectHostId) != true) {
					// Reached when the host ID fails ID_check. The checks run in a fixed order:
					// host, then guest, then distinctness. Only IDs are compared, so a curve host
					// 4 with a surface guest 4 is refused as well.
					e_Msg = "Selected Host object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);

				} else if (idChecker.ID_check(addObjectGuest, objectGuestId) != true) {
					e_Msg = "Selected Guest object isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else if (objectHostId == objectGuestId) {
					e_Msg = "Please select different two objects.";
					error_Msg.creat_error_Msg(e_Msg);
				} else {

					// The new ID comes from the spinner. When ID_check reports it taken, the user
					// sees the error, the spinner is reset from get_Max_ID, and no request is
					// sent.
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

						// Registration follows the mediator call. Reloading the combos and
						// presetting the spinner again prepares the form for the next object.
						idChecker.ID_register(ObjID); // register ID
						InsertListAddObj();
						addObjectNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					}
				}

			} else if (e.getSource().equals(addObjectPre)) {

				try {
					// Preview repeats the OK checks with gen_mode 1 but neither registers the ID
					// nor reloads the combos, so it can be pressed again with the same new ID.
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
					e_Msg = "Please check the selected objects and the distance value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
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

				try {
					// The Cancel button runs the same checks with gen_mode 2 and registers
					// nothing.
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
					e_Msg = "Please check the selected objects and the distance value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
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

				// Default skips the combos and every check. It sends the host and guest spinner
				// values, the distance and the new ID to addObject with gen_mode 2.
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

	/**
	 * Handles the copy form. Type radios set copyObjType 0 to 3, show the matching combo and
	 * preset the new ID for that type. OK checks that the reference exists and the new ID is free,
	 * calls creat_Copy, registers the ID and reloads the combos. Preview and Undo check only the
	 * reference before calling creat_Copy with gen_mode 1 or 2.
	 */
	class Copy implements ActionListener{
		/**
		 * Kept per button, since each control has its own Copy instance.
		 */
		int copyRef, copyNew;
		int ObjID;
		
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
				
				// A failed lookup or parse is swallowed, so copyRef and ObjID keep this button's
				// previous values (0 on its first click), and the ID_check below decides.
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
				
				// A reference that ID_check rejects stops the copy before the new ID is looked at.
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
						// The new ID is registered and the combos reloaded only after creat_Copy
						// returns; the spinner then gets a fresh get_Max_ID preset.
						listenerP.creat_Copy(gen_mode, copyObjType, copyRef, ObjID);
		
						idChecker.ID_register(ObjID);
						InsertListCopy();
						copyNewValue.setValue(new Integer(idChecker.get_Max_ID()));
					}
				}
			}else if(e.getSource().equals(copyPre)){
				// Preview sends ObjID without the free-ID check that OK applies.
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
				// Fills the change-ID fields by button: OK fills the initial ID, the new ID and
				// ObjID; Preview fills the two IDs; Undo fills the initial ID and ObjID. Each
				// branch also sets gen_mode to 0, 1 or 2.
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

	/**
	 * Handles both rescale forms. Type radios set rescalObjType 1 to 3, show the matching combo
	 * and preset the New ID; New and Modify set rescalOperType. OK, Preview and Undo find
	 * refObjId, check it, parse three scale factors and call creat_Rescaling. Only OK also
	 * requires the new ID to be free and registers it.
	 */
	class Rescaling implements ActionListener{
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
				rescalOperType = 0; // type = new
				
			}else if(e.getSource().equals(rescalOperModify)){
				rescalOperType = 1; // type = modify
				
			}else if(e.getSource().equals(rescalOk)){
				gen_mode = 0;
				
				try{
					// getParent() is non-null only when the spinner sits in a panel, which happens
					// in rescalingM. In rescalingMtool the spinner is never added, so the visible
					// combo supplies the ID.
					if(rescalObjIDValue.getParent() != null)
						refObjId = Integer.parseInt(rescalObjIDValue.getValue().toString());
					else if(rescalObjType == 1)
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
					// Factors are comma-separated; for example, "2,1,0.5" gives resclF = {2.0,
					// 1.0, 0.5}. An empty field is reported before any token is read.
					StringTokenizer st = new StringTokenizer(strP, ",");
					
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
							
							// The ID is registered only after creat_Rescaling; then the combos are
							// reloaded and the New ID is preset again.
							idChecker.ID_register(ObjID);
							
							InsertListRescl();
							rescalNewIDValue.setValue(new Integer(idChecker.get_Max_ID()));
						}
					}
				}
			}else if(e.getSource().equals(rescalPre)){
				// Preview parses the same inputs with gen_mode 1 and sends the New ID without
				// checking or registering it.
				gen_mode = 1;
				
				try{
					if(rescalObjIDValue.getParent() != null)
						refObjId = Integer.parseInt(rescalObjIDValue.getValue().toString());
					else if(rescalObjType == 1)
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
					
					// Undo wraps the factor parsing and the mediator call in one try, so malformed
					// factors end the action without a message.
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

	/**
	 * Handles the transform form. Type radios set transObjType 1 to 3, show the matching combo and
	 * preset transID; New and Modify set transOperType 0 or 1 and enable or disable transID. OK,
	 * Preview and Undo find transObjID, check it, parse start, end, angles and scale, and call
	 * creat_Transform. Only OK requires the new ID to be free, registers it and reloads the
	 * combos.
	 */
	class Tansform implements ActionListener 
	{	
		/**
		 * Scratch values kept per button, because each control has its own Tansform instance. A
		 * lookup that throws leaves transObjID at this button's previous value, or 0.
		 */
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
				// Modify disables transID, but OK, Preview and Undo still read its value and send
				// it as ObjID.
				transID.setEnabled(false);
			}
			//--------------------------------------------------------------
			//Okay!!
			else if (e.getSource().equals(transOk))
			{
				// All four arrays have four slots here, while Preview and Undo use three for
				// angles and scale. For start and end, the fourth slot marks the form of input: 0
				// after three coordinates, and 1 when slot 0 holds a point ID.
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
						// Coordinates are read only when the text is longer than four characters.
						// "1,2,3" (five characters) becomes x, y, z, while "123" (three
						// characters) goes to the point-ID branch and becomes 123, with slot 3 set
						// to 1.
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
								// below reports it and ends the action.
								transSP[0] = Integer.parseInt(strSP);
								transSP[1] = 0;
								transSP[2] = 0;
								transSP[3] = 1;
							}
						}
					}
					catch(NumberFormatException e1)
					{
						e_Msg = "Please check the start point value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
				
					String strEP = transEndPoint.getText(); // Get end points
					StringTokenizer st2 = new StringTokenizer(strEP, ",");
					try
					{
						// The end point follows the same rule as the start point, with its own
						// error message.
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
					{
						e_Msg = "Please check the end point value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
					String strRA = transRotateAng.getText(); // Get rotation angles
					StringTokenizer st3 = new StringTokenizer(strRA, ",");
					if(strRA.equals(""))
					{
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
					// Angles and scale are not length-tested and need three comma-separated
					// numbers each. "30,0,0" fills transRA with 30, 0 and 0 and leaves slot 3 at
					// 0.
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
					// The new ID is checked only after all inputs parse, so a taken ID is reported
					// last.
					ObjID = Integer.parseInt(transID.getValue().toString());
					id_check = idChecker.ID_check(ObjID);
					if (id_check)
					{
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg);
						transID.setValue(new Integer(idChecker.get_Max_ID()));
					}
					else 
					{
						// The ID is registered after the mediator call; then the combos are
						// reloaded and transID is preset again.
						listenerP.creat_Transform(gen_mode,transObjType,transOperType,transObjID,transSP,transEP,transRA,transSF,ObjID);
						idChecker.ID_register(ObjID);
						InsertListTrans();
						transID.setValue(new Integer(idChecker.get_Max_ID()));
					}
				}
			} 
			//--------------------------------------------------------------
			//Preview!!
			else if (e.getSource().equals(transPre))
			{
				// Preview runs the same lookup and parsing as OK with gen_mode 1, and sends
				// transID's value without checking or registering it.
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
					{
						e_Msg = "Please check the start point value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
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
					{
						e_Msg = "Please check the end point value.";
						error_Msg.creat_error_Msg(e_Msg);
						return ;
					}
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
					listenerP.creat_Transform(gen_mode,transObjType,transOperType,transObjID,transSP,transEP,transRA, transSF,ObjID);
				}
			}

			//--------------------------------------------------------------
			//Undo!!
			else if (e.getSource().equals(transUndo))
			{
				// Undo swallows format errors. A bad start or end leaves that array partly filled
				// and the action continues, while a missing angle or scale token skips the
				// creat_Transform call.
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
						// Undo has no empty-text test. An empty start field fails
						// Integer.parseInt, the exception is caught, and transSP stays all zeros.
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

  /**
   * Handles both index-direction forms. Edge and Surface set changeIndexDirObjType and
   * changeObjectType to 1 or 2, show the matching combo and enable the direction radios for
   * surfaces only. The direction radios set changeDirection 0 to 2, and New or Modify set
   * changeOperType. OK, Preview and Undo find initID, check it and call change_Direction. Only OK
   * requires the new ID to be free, registers it and reloads the combos.
   */
  class Change
  implements ActionListener {
    int initID, newID, ObjID;

    public void actionPerformed(ActionEvent e) {

		// Edge and Surface keep changeObjectType equal to changeIndexDirObjType. The apply
		// branches rely on this, because they check the ID with one and send the other.
		if (e.getSource().equals(changeEdge)) {
			changeIndexDirObjType = 1;
			changeR2btn1.setEnabled(false);
			changeR2btn2.setEnabled(false);
			changeR2btn3.setEnabled(false);
			changeObjectType = 1;
			ChngObjList1.setVisible(true);
			ChngObjList2.setVisible(false);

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
			changeOperType = 0;
			// New re-enables the New ID spinner and Modify disables it; the apply branches still
			// read its value either way.
			changeNewIDValue.setEnabled(true);
		} else if (e.getSource().equals(changeR3btn2)) {
			changeOperType = 1;
			changeNewIDValue.setEnabled(false);
		} else if (e.getSource().equals(changeOk)) { // only apply button
			try {
				gen_mode = 0;

				// In changeM the text field is in the form, so the typed ID is used, trimmed so
				// that " 5 " reads as 5. In changeMtool the field is not in the form, and the
				// visible combo supplies the ID.
				if (changeInitObjIDValue.getParent() != null) {
					initID = Integer.parseInt(changeInitObjIDValue.getText().trim());
				} else if (changeObjectType == 1) {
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
				
				id_check = idChecker.ID_check(ObjID);
                         
				if (id_check ) {
					e_Msg = "Selected object ID is exist, please change ID number";
					error_Msg.creat_error_Msg(e_Msg);
					changeNewIDValue.setValue(
						new Integer(idChecker.get_Max_ID()));
				} else {

					// change_Direction gets changeIndexDirObjType, changeDirection and
					// changeOperType as stored by the radios, plus initID and the new ObjID.
					listenerP.change_Direction(
						gen_mode,
						changeIndexDirObjType,
						changeDirection,
						changeOperType,
						initID,
						ObjID);
					
					// Registered only after change_Direction; the combos are then reloaded and the
					// New ID is preset again for the next change.
					idChecker.ID_register(ObjID);
				InsertListChangeIndex();
	
				changeNewIDValue.setValue((new Integer(idChecker.get_Max_ID())));
				}
			}
		} else if (e.getSource().equals(changePre)) {

			// apply button
			try {
				// Preview performs the same lookup and existence check with gen_mode 1, and sends
				// the New ID without checking or registering it.
				gen_mode = 1;

				if (changeInitObjIDValue.getParent() != null) {
					initID = Integer.parseInt(changeInitObjIDValue.getText().trim());
				} else if (changeObjectType == 1) {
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
			
				// Undo always reads the combos, never the text field. One try covers the lookup,
				// the check and the call, so any exception ends the action silently.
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
   * Handles the erase form. Type radios set eraseObjType 0 to 3, pass it to set_Type and show the
   * matching combo. OK reads the selected ID, overwrites that slot in idChecker's label and ID
   * vectors with "Deleted" and -1, checks the ID, calls listenerP.eraseObject and
   * idChecker.UpdateDelete, and reloads the combos. Undo sends eraseObjType and the last ID held
   * in eraseObjID.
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

				// The != compares references. String literals are interned, so an item that
				// idChecker holds as the literal "Deleted" from an earlier erase matches, and that
				// entry is skipped.
				if ( eraseObjType == 0 && EraseObjList1.getSelectedItem() != "Deleted") {

					// eraseObjID is read before its slot is set to -1, so the ID_check below
					// receives the original ID. If the lookup throws, eraseObjID keeps this
					// instance's previous value.
					eraseObjID =
						Integer.parseInt(
							(EraseObjectID1
								.elementAt(EraseObjList1.getSelectedIndex())
								.toString()));
					// The selected combo index is used as the slot in idChecker's vector. This
					// holds because InsertListErase adds entries in vector order from index 0.
					idChecker.P_ObjList.setElementAt("Deleted",
								EraseObjList1.getSelectedIndex());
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

					// The mediator erases first; then idChecker.UpdateDelete and InsertListErase
					// update the registry and the combos.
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
   * Sets metricObjType from the Surface and Block radios and, for Start and Undo, reads the object
   * ID spinner into metricID.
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
