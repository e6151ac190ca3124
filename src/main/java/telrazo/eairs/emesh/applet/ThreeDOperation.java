/*
 * Builds the input panels for four 3D grid operations (transfinite interpolation, extrusion, 3D
 * elliptic and wing tip merge) and turns their button clicks into calls on a JoglEventMediator.
 * goM must run first, because it stores the panel array, the mediator, the IDchecker and the error
 * dialog that every menu and listener uses. Each menu method empties theList[4], fills it with
 * newly created widgets, nests it in theList[0] and revalidates. The TFI and extrusion menus first
 * refill their combo boxes and parallel ID vectors from the checker's surface lists. The TFI and
 * extrusion listeners read the widgets, check IDs through the checker, call the mediator and
 * register any new ID; mode codes live in shared outer fields such as gen_mode and direction.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
 * The shown code never adds anything to this frame's own content pane; every menu is built into
 * the panels handed to goM.
 */
public class ThreeDOperation extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * theList[0] is the host panel and theList[4] is the slot that each menu method empties and
	 * refills, so the array must have at least five entries before any menu method runs.
	 */
	JPanel theList[], rSubPanel;
	String which_btn;
	JToolBar sensToolBar;
	/**
	 * Axis code read by the extrusion listener: X sets 0, Y sets 1 and Z sets 2, and extrusionM
	 * resets it to 2 to match its Z default.
	 */
	int direction = 0;
	int countS = 0;

	// listener variables

	boolean id_check;

	/***********Data variables*******************/
	double[] dist = new double[3];

	int centRad_3Points;

	/*********** class variables *************/
	ErrorMsgDialog error_Msg;

	/********* variables ******/
	String e_Msg;

	/**********************************************************
	extrusion variable
	**********************************************************/
	JComboBox ExtruObjList1 = new JComboBox();// extrusion surface
	/**
	 * Six surface boxes, two for each of the I, J and K directions; box n is matched to
	 * TSurfObjectID n by index.
	 */
	JComboBox TsurfObjList1 = new JComboBox();//TSFI
	JComboBox TsurfObjList2 = new JComboBox();
	JComboBox TsurfObjList3 = new JComboBox();
	JComboBox TsurfObjList4 = new JComboBox();
	JComboBox TsurfObjList5 = new JComboBox();
	JComboBox TsurfObjList6 = new JComboBox();
	/**
	 * Holds the surface IDs for ExtruObjList1 in the same order, so the box's selected index finds
	 * the ID. Index 0 of the box can be "Nothing" while this vector is empty.
	 */
	public Vector ExtruObjectID = new Vector();
	public Vector ExtruObjectType = new Vector();
	/**
	 * Each of these vectors is rebuilt together with its combo box by InsertList3TFIS, so their
	 * indexes stay aligned.
	 */
	public Vector TSurfObjectID1 = new Vector();
	public Vector TSurfObjectID2 = new Vector();
	public Vector TSurfObjectID3 = new Vector();
	public Vector TSurfObjectID4 = new Vector();
	public Vector TSurfObjectID5 = new Vector();
	public Vector TSurfObjectID6 = new Vector();
	public Vector TSurfObjectType = new Vector();

	boolean ok_undo;

	JRadioButton wingTipMP3Rbtn1, wingTipMP3Rbtn2, wingTipMP4Rbtn1,
			wingTipMP4Rbtn2, wingTipMStretRbtn1, wingTipMStretRbtn2,
			wingTipMStretRbtn3, wingTipMStretRbtn4, wingTipMStretRbtn5,
			threedEllP4Rbtn1, threedEllP4Rbtn2;

	JRadioButton directionX, directionY, directionZ, extrusionRbtn1,
			extrusionRbtn2, extrusionRbtn3, extrusionRbtn4;

	JTextField distanceTx, extrusionEndCellSpace1, extrusionEndCellSpace2,
			wingTipMOffsetText, wingTipMECSLText, threedEllErrText,
			threedEllXText, threedEllYText, threedEllZText;

	JTextArea selectObjTextA, probeDataTextA, caculateTextA;
	Object TIFnewblock_objID, extobj_objID;
	int[] preTIFid = new int[1000];
	int preTIF_index = 0;
	int[] preextid = new int[1000];
	int pree_index = 0;

	/**
	 * Every model allows 1 to 1000 in steps of 1. A JSpinner uses the model it is given rather
	 * than a copy, so spinners built on the same model in different menus show and change one
	 * shared value.
	 */
	SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), // initial
																	// value
			new Integer(1), // min
			new Integer(1000), // max
			new Integer(1) // step
	), model2 = new SpinnerNumberModel(new Integer(2), // initial value
			new Integer(1), // min
			new Integer(1000), // max
			new Integer(1) // step
	),
			model2_1 = new SpinnerNumberModel(new Integer(2), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),
			model2_2 = new SpinnerNumberModel(new Integer(2), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),

			model3 = new SpinnerNumberModel(new Integer(3), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),

			model1_1 = new SpinnerNumberModel(new Integer(10), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),

			model1_2 = new SpinnerNumberModel(new Integer(1), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),

			model1_3 = new SpinnerNumberModel(new Integer(1), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),
			model1_4 = new SpinnerNumberModel(new Integer(1), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),
			model1_5 = new SpinnerNumberModel(new Integer(1), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),
			model1_6 = new SpinnerNumberModel(new Integer(1), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			),
			model10 = new SpinnerNumberModel(new Integer(10), // initial value
					new Integer(1), // min
					new Integer(1000), // max
					new Integer(1) // step
			);
			
	/**
	 * The six TFI spinners sit on model1, model1_1 and model1_2 through model1_5, so setting their
	 * values in threedTIFM also changes other spinners that use those models.
	 */
	JSpinner threedTIFP2spinner1, threedTIFP2spinner2, threedTIFP3spinner1,threedTIFP3spinner2,threedTIFP4spinner1,threedTIFP4spinner2;
			
	/**
	 * Built anew by each menu method. Several of them share a model with spinners in other menus:
	 * refSurIdValue, threedEIGIDspin and wingTipMIniSurfspin use model1, while numPointsValue,
	 * threedEllMaxspin and wingTipMPointspin use model1_1.
	 */
	JSpinner threedTIFnewBlockIDspinner, refSurIdValue, numPointsValue,
			extrusionObjIDValue, threedEIGIDspin, threedEllMaxspin,
			threedEllNewGIDspin, wingTipMIniSurfspin, wingTipMPointspin;
	
	/**
	 * These buttons are recreated whenever their menu is rebuilt, and the listeners identify the
	 * clicked button by comparing it with the current field value.
	 */
	JButton metricCheckUndo, DefaultColorDone, DefaultColorHelp,
			threedTIFOK, threedTIFUndo, threedTIFHelp, threedEllSetR,
			threedEllOK, threedEllUndo, threedEllHelp, wingTipMOK,
			wingTipMUndo, wingTipMHelp, extrusionOk, extrusionPre,
			extrusionUndo;
	Checkbox selectObjCBox1, selectObjCBox2, selectObjCBox3, selectObjCBox4;

	/*********** backgroundColor variables **********/

	Color color;
	JSlider red, green, blue;
	
	/**********display variables************/

	JPanel DisplayPanel;
	/**
	 * The mediator that receives the TFI and extrusion requests; it is set by goM.
	 */
	JoglEventMediator listenerP;
	/**
	 * The source of the surface lists, the object count and the ID checks. It is set by goM and
	 * must be in place before any menu or listener method runs.
	 */
	IDchecker idChecker;

	/*********define variables**********************/
	int gen_mode = 0;
	/**
	 * Set to 0 by the T-M radio button and to 1 by the Laplace button.
	 */
	int TM = 0;
	/**
	 * Choice codes for wing tip merge. wingR1 is set by the span buttons (0 or 1), wingR2 by the
	 * section type buttons (Circular 0, Wedge 1), and wingR3 by the stretching buttons (Linear 0,
	 * Sinh 1, Copy 2, Tanh 3, Both 4).
	 */
	int wingR1 = 0, wingR2 = 0, wingR3 = 0;

	int linewidth = 1;
	int changeAngle = 10;
	int pointsize = 4;
	
	float zoom_sens = 0.2f;

	/**
	 * The panel background that the menus apply to their panels and radio buttons.
	 */
	Color backColor = new Color(238, 238, 226);

	/**
	 * Must be called before any menu method, because those methods dereference theList and
	 * idChecker and the listeners use listenerP and error_Msg. A later call replaces all of them,
	 * including the error dialog.
	 */
	public void goM(JPanel[] panelList, JPanel subPanel, String btnName,
			JoglEventMediator listener, IDchecker idCheckerP) {
		theList = panelList;
		rSubPanel = subPanel;

		which_btn = btnName;
		listenerP = listener;
		idChecker = idCheckerP;
		error_Msg = new ErrorMsgDialog();
	}

	/**
	 * Refills all six TFI boxes and their ID vectors from idChecker.S_ObjList (the labels) and
	 * S_ObjListID (the IDs), clearing everything first so that index i of a box always matches
	 * element i of its vector.
	 */
	private void InsertList3TFIS() {

		int num_obj = idChecker.numberObj;
		TsurfObjList1.removeAllItems();
		TsurfObjList2.removeAllItems();
		TsurfObjList3.removeAllItems();
		TsurfObjList4.removeAllItems();
		TsurfObjList5.removeAllItems();
		TsurfObjList6.removeAllItems();
		TSurfObjectID1.removeAllElements();
		TSurfObjectID2.removeAllElements();
		TSurfObjectID3.removeAllElements();
		TSurfObjectID4.removeAllElements();
		TSurfObjectID5.removeAllElements();
		TSurfObjectID6.removeAllElements();
		// With no objects, each box gets only "Nothing", and no ID is added for it.
		if (num_obj == 0) {
			TsurfObjList1.addItem("Nothing");
			TsurfObjList2.addItem("Nothing");
			TsurfObjList3.addItem("Nothing");
			TsurfObjList4.addItem("Nothing");
			TsurfObjList5.addItem("Nothing");
			TsurfObjList6.addItem("Nothing");
		} else {
			// The object count can be nonzero while the surface list is empty, for example when
			// only non-surface objects exist; that case falls back to the same "Nothing" entries.
			if (idChecker.S_ObjList.size() != 0) {
				// Every box gets the same surfaces in the same order. With two surfaces labelled A
				// and B, each box lists A and B, and each ID vector holds their two IDs at indexes
				// 0 and 1.
				for (int i=0; i< idChecker.S_ObjList.size(); i++) {
					TsurfObjList1.addItem( idChecker.S_ObjList.elementAt(i));
					TSurfObjectID1.addElement( 
							idChecker.S_ObjListID.elementAt(i));
					TsurfObjList2.addItem( idChecker.S_ObjList.elementAt(i));
					TSurfObjectID2.addElement(idChecker.S_ObjListID
							.elementAt(i));
					TsurfObjList3.addItem( idChecker.S_ObjList
							.elementAt(i));
					TSurfObjectID3.addElement(idChecker.S_ObjListID
							.elementAt(i));
					TsurfObjList4.addItem( idChecker.S_ObjList.elementAt(i));
					TSurfObjectID4.addElement(idChecker.S_ObjListID
							.elementAt(i));
					TsurfObjList5.addItem( idChecker.S_ObjList.elementAt(i));
					TSurfObjectID5.addElement(idChecker.S_ObjListID
							.elementAt(i));
					TsurfObjList6.addItem( idChecker.S_ObjList.elementAt(i));
					TSurfObjectID6.addElement(idChecker.S_ObjListID
							.elementAt(i));
				}
			} else {
				TsurfObjList1.addItem("Nothing");
				TsurfObjList2.addItem("Nothing");
				TsurfObjList3.addItem("Nothing");
				TsurfObjList4.addItem("Nothing");
				TsurfObjList5.addItem("Nothing");
				TsurfObjList6.addItem("Nothing");
			}
		}
	}

	/**
	 * Builds the transfinite interpolation menu. It refreshes the surface lists before building,
	 * so every box reflects the checker's state at the moment the menu opens.
	 */
	public void threedTIFM() {
		// Clears whatever menu occupied the slot before, so that panels from the previous
		// operation do not stack up.
		theList[4].removeAll();
		InsertList3TFIS();
		JPanel threedTIFP0 = new JPanel();
		JPanel threedTIFP1 = new JPanel();
		JPanel threedTIFP2 = new JPanel();
		JPanel threedTIFP3 = new JPanel();
		JPanel threedTIFP4 = new JPanel();
		JPanel threedTIFP5 = new JPanel();
		JPanel threedTIFP6 = new JPanel();

		JLabel threedTIF = new JLabel("3D-Transfinite Interpolation");

		threedTIFP1.setPreferredSize(new Dimension(220, 120));
		threedTIFP1.add(threedTIF);

		TsurfObjList1.setPreferredSize(new Dimension(80, 24));
		TsurfObjList2.setPreferredSize(new Dimension(80, 24));
		TsurfObjList3.setPreferredSize(new Dimension(80, 24));
		TsurfObjList4.setPreferredSize(new Dimension(80, 24));
		TsurfObjList5.setPreferredSize(new Dimension(80, 24));
		TsurfObjList6.setPreferredSize(new Dimension(80, 24));

		TitledBorder titledBorder1 = new TitledBorder("I-Direction");
        JLabel threedTIFP2Label1=new JLabel("Surface ID (I=1)");
        JLabel threedTIFP2Label2=new JLabel("Surface ID (I=Imax)");
        
        // Setting a value here writes into model1, which refSurIdValue, threedEIGIDspin and
        // wingTipMIniSurfspin share.
        threedTIFP2spinner1=new JSpinner(model1);
        threedTIFP2spinner1.setPreferredSize(new Dimension(80, 24));
        threedTIFP2spinner1.setValue(new Integer(1)); 
        
        // model1_1 also backs the extrusion "Number of Points" spinner, so after this menu opens
        // that spinner shows 2 instead of the model's starting value of 10.
        threedTIFP2spinner2=new JSpinner(model1_1);
        threedTIFP2spinner2.setPreferredSize(new Dimension(70, 24));
		threedTIFP2spinner2.setValue(new Integer(2));

		threedTIFP2.setBorder(titledBorder1);
		threedTIFP2.setPreferredSize(new Dimension(220, 90));
		threedTIFP2.add(threedTIFP2Label1);
		threedTIFP2.add(TsurfObjList1);
		threedTIFP2.add(threedTIFP2Label2);
		threedTIFP2.add(TsurfObjList2);
		// The I-direction panel is nested inside the title panel rather than added to threedTIFP0
		// directly, so it appears under the title.
		threedTIFP1.add(threedTIFP2);

		TitledBorder titledBorder2 = new TitledBorder("J-Direction");
		JLabel threedTIFP3Label1 = new JLabel("Surface ID (J=1)");
		JLabel threedTIFP3Label2 = new JLabel("Surface ID (J=Jmax)");

		// model1_2 is shared with the extrusion Object ID and the elliptic New Grid ID spinners;
		// setting 3 here changes them, and extrusionM later resets the model to 1.
		threedTIFP3spinner1=new JSpinner(model1_2);
		threedTIFP3spinner1.setPreferredSize(new Dimension(80, 24));
        threedTIFP3spinner1.setValue(new Integer(3));
        threedTIFP3spinner2=new JSpinner(model1_3);
		threedTIFP3spinner2.setPreferredSize(new Dimension(60, 24));
		threedTIFP3spinner2.setValue(new Integer(4));
		
		threedTIFP3.setBorder(titledBorder2);
		threedTIFP3.setPreferredSize(new Dimension(220, 90));
		threedTIFP3.add(threedTIFP3Label1);
		threedTIFP3.add(TsurfObjList3);
		threedTIFP3.add(threedTIFP3Label2);
		threedTIFP3.add(TsurfObjList4);

		TitledBorder titledBorder3 = new TitledBorder("K-Direction");
		JLabel threedTIFP4Label1 = new JLabel("Surface ID (K=1)");
		JLabel threedTIFP4Label2 = new JLabel("Surface ID (K=Jmax)");

		threedTIFP4spinner1=new JSpinner(model1_4);
		threedTIFP4spinner1.setPreferredSize(new Dimension(80, 24));
		threedTIFP4spinner1.setValue(new Integer(5));
		threedTIFP4spinner2=new JSpinner(model1_5);
		threedTIFP4spinner2.setPreferredSize(new Dimension(60, 24));
		threedTIFP4spinner2.setValue(new Integer(6));
		
		threedTIFP4.setBorder(titledBorder3);
		threedTIFP4.setPreferredSize(new Dimension(220, 90));
		threedTIFP4.add(threedTIFP4Label1);
		threedTIFP4.add(TsurfObjList5);
		threedTIFP4.add(threedTIFP4Label2);
		threedTIFP4.add(TsurfObjList6);

		JLabel threedTIFnewBlockIDLabel = new JLabel("New Block ID");
		// model1_6 is used by no other spinner, so the block ID value survives other menus being
		// opened. The OK listener overwrites it with the checker's max ID after every attempt.
		threedTIFnewBlockIDspinner = new JSpinner(model1_6);
		threedTIFnewBlockIDspinner.setPreferredSize(new Dimension(80, 24));
		
		threedTIFP5.setBorder(new LineBorder(Color.GRAY));
		threedTIFP5.setPreferredSize(new Dimension(220, 34));
		threedTIFP5.add(threedTIFnewBlockIDLabel);
		threedTIFP5.add(threedTIFnewBlockIDspinner);

		threedTIFOK = new JButton("OK");
		threedTIFUndo = new JButton("Undo");
		threedTIFHelp = new JButton("Help");

		threedTIFP6.setPreferredSize(new Dimension(220, 70));
		threedTIFP6.add(threedTIFOK);

		// Each button gets its own ThreeDTFI instance, so the instance fields such as ObjID are
		// not shared between buttons. The source check inside actionPerformed picks the branch.
		threedTIFOK.addActionListener(new ThreeDTFI());
		threedTIFUndo.addActionListener(new ThreeDTFI());
		threedTIFHelp.addActionListener(new ThreeDTFI());

		// The 700-pixel height leaves room for all the stacked sub-panels in the host's layout.
		threedTIFP0.setPreferredSize(new Dimension(240, 700));
		threedTIFP0.add(threedTIFP1);
		threedTIFP0.add(threedTIFP3);
		threedTIFP0.add(threedTIFP4);
		threedTIFP0.add(threedTIFP5);
		threedTIFP0.add(threedTIFP6);
		threedTIFP0.setBackground(backColor);
		threedTIFP1.setBackground(backColor);
		threedTIFP2.setBackground(backColor);
		threedTIFP3.setBackground(backColor);
		threedTIFP4.setBackground(backColor);
		threedTIFP5.setBackground(backColor);
		threedTIFP6.setBackground(backColor);

		// theList[4] is re-added to theList[0] on every call, and validate makes the host lay out
		// the new children.
		theList[4].add(threedTIFP0);
		theList[0].add(theList[4]);
		theList[0].validate();
	}

	/*****************************************************************
		
				Extrusion Methods
		
	*****************************************************************/

	private void InsertListExtru() {
		// Each label is "S " plus the surface ID, so ID 7 shows as "S 7". ExtruObjectID keeps the
		// same index order as the box.
		int num_obj = idChecker.numberObj;
		// The box and ExtruObjectID are cleared together so that the selected index keeps pointing
		// at the matching ID.
		ExtruObjList1.removeAllItems();
		ExtruObjectID.removeAllElements();
		if (num_obj == 0) {
			ExtruObjList1.addItem("Nothing");

		} else {
			if (idChecker.S_ObjList.size() != 0) {
				for (int i=0; i< idChecker.S_ObjList.size(); i++) {
					ExtruObjList1.addItem("S "
							+ idChecker.S_ObjListID.elementAt(i)
									.toString());
					ExtruObjectID.addElement(
							idChecker.S_ObjListID.elementAt(i));
				}
			} else {
				ExtruObjList1.addItem("Nothing");
			}
		}
	}

	/**
	 * Builds the extrusion menu. Unlike threedTIFM, it refills the surface box before clearing the
	 * slot; both steps finish before any new panel is added.
	 */
	public void extrusionM() {
		InsertListExtru();
		theList[4].removeAll();

		JPanel extrusionP0 = new JPanel();
		extrusionP0.setPreferredSize(new Dimension(240, 400));
		
		JPanel extrusionP1 = new JPanel();
		JLabel extrusion = new JLabel("Extrusion");
		
		extrusionP1.add(extrusion);
		extrusionP1.setPreferredSize(new Dimension(220, 34));

		ExtruObjList1.setPreferredSize(new Dimension(80, 24));

		JPanel extrusionP2 = new JPanel();
		extrusionP2.setPreferredSize(new Dimension(220, 34));
		extrusionP2.setBorder(new LineBorder(Color.gray, 1));
		JLabel refSurfIdL = new JLabel("Reference Surface ID");	
		refSurIdValue=new  JSpinner(model1);
	
		
		extrusionP2.add(refSurfIdL);
		extrusionP2.add(ExtruObjList1);

		JPanel extrusionP3 = new JPanel();
		extrusionP3.setPreferredSize(new Dimension(220, 34));
		extrusionP3.setBorder(new LineBorder(Color.gray, 1));
		JLabel directionL = new JLabel("Direction");

		// The three axis buttons are grouped so only one can be on, and each click stores its code
		// in the outer direction field.
		ButtonGroup directionBG = new ButtonGroup();
		directionX = new JRadioButton("X", false);
		directionY = new JRadioButton("Y", false);
		directionZ = new JRadioButton("Z", true);
		// match the default selections (Z, Linear)
		direction = 2;
		// dist[0] holds the spacing type code (Linear 0, Sinh 1, Tanh 2, Both 3); it is reset to 0
		// here to match the Linear default selected below.
		dist[0] = 0.0;
		directionX.setBackground(backColor);
		directionY.setBackground(backColor);
		directionZ.setBackground(backColor);
		directionBG.add(directionX);
		directionBG.add(directionY);
		directionBG.add(directionZ);

		directionX.addActionListener(new ExtrusionAction());
		directionY.addActionListener(new ExtrusionAction());
		directionZ.addActionListener(new ExtrusionAction());

		extrusionP3.add(directionL);
		extrusionP3.add(directionX);
		extrusionP3.add(directionY);
		extrusionP3.add(directionZ);

		JPanel extrusionP4 = new JPanel();
		extrusionP4.setPreferredSize(new Dimension(220, 34));
		extrusionP4.setBorder(new LineBorder(Color.gray, 1));
		JLabel distanceL = new JLabel("Distance");
		// Starts at "2". OK and Preview reject only an empty string, so any other text must parse
		// as a double or Double.parseDouble throws.
		distanceTx = new JTextField("2", 5);
		extrusionP4.add(distanceL);
		extrusionP4.add(distanceTx);
		

		JPanel extrusionP5 = new JPanel();
		extrusionP5.setPreferredSize(new Dimension(220, 34));
		extrusionP5.setBorder(new LineBorder(Color.gray, 1));
		JLabel numPoints = new JLabel("Number of Points :");
		// Shares model1_1 with the TFI, elliptic and wing tip spinners, so its shown value depends
		// on which menus were opened before.
		numPointsValue=new JSpinner(model1_1);
		extrusionP5.add(numPoints);
		extrusionP5.add(numPointsValue);

		JPanel extrusionP6 = new JPanel();
		extrusionP6.setPreferredSize(new Dimension(220, 34));
		extrusionP6.setBorder(new LineBorder(Color.gray, 1));
		ButtonGroup extrusionBGroup2 = new ButtonGroup();
		extrusionRbtn1 = new JRadioButton("Linear", true);
		extrusionRbtn2 = new JRadioButton("Sinh", false);
		extrusionRbtn3 = new JRadioButton("Tanh", false);
		extrusionRbtn4 = new JRadioButton("Both", false);
		extrusionRbtn1.setBackground(backColor);
		extrusionRbtn2.setBackground(backColor);
		extrusionRbtn3.setBackground(backColor);
		extrusionRbtn4.setBackground(backColor);

		extrusionBGroup2.add(extrusionRbtn1);
		extrusionBGroup2.add(extrusionRbtn2);
		extrusionBGroup2.add(extrusionRbtn3);
		extrusionBGroup2.add(extrusionRbtn4);

		extrusionRbtn1.addActionListener(new ExtrusionAction());
		extrusionRbtn2.addActionListener(new ExtrusionAction());
		extrusionRbtn3.addActionListener(new ExtrusionAction());
		extrusionRbtn4.addActionListener(new ExtrusionAction());

		extrusionBGroup2.add(extrusionRbtn1);
		extrusionBGroup2.add(extrusionRbtn2);
		extrusionBGroup2.add(extrusionRbtn3);
		extrusionBGroup2.add(extrusionRbtn4);

		extrusionP6.add(extrusionRbtn1);
		extrusionP6.add(extrusionRbtn2);
		extrusionP6.add(extrusionRbtn3);
		extrusionP6.add(extrusionRbtn4);

		JPanel extrusionP7 = new JPanel();
		extrusionP7.setPreferredSize(new Dimension(220, 34));
		extrusionP7.setBorder(new LineBorder(Color.gray, 1));
		JLabel extrusionEndCellSpace = new JLabel("End Cell Space :");
		// Both end cell fields start at "0.01" and are read-only for Linear. OK, Preview and Undo
		// parse them whatever their editability, so they must always hold a number.
		extrusionEndCellSpace1 = new JTextField("0.01", 3);
		extrusionEndCellSpace2 = new JTextField("0.01", 3);

		extrusionEndCellSpace1.setEditable(false);
		extrusionEndCellSpace2.setEditable(false);
		extrusionP7.add(extrusionEndCellSpace);
		extrusionP7.add(extrusionEndCellSpace1);
		extrusionP7.add(extrusionEndCellSpace2);

		JPanel extrusionP8 = new JPanel();
		extrusionP8.setPreferredSize(new Dimension(220, 34));
		extrusionP8.setBorder(new LineBorder(Color.gray, 1));
		JLabel extrusionObjID = new JLabel("Object ID :");
		// Shares model1_2 with threedTIFP3spinner1 and threedEllNewGIDspin, so this reset to 1
		// also changes those spinners.
		extrusionObjIDValue=new JSpinner(model1_2);
		extrusionObjIDValue.setValue(new Integer(1));
		extrusionObjIDValue.setPreferredSize(new Dimension(80, 24));
		extrusionP8.add(extrusionObjID);
		
		extrusionP8.add(extrusionObjIDValue);

		JPanel extrusionP9 = new JPanel();
		extrusionOk = new JButton("OK");
		extrusionPre = new JButton("Preview");
		extrusionUndo = new JButton("Undo");

		// Each button has its own ExtrusionAction instance, but direction and dist are outer
		// fields, so the radio button listeners and the OK and Preview listeners see the same
		// values.
		extrusionOk.addActionListener(new ExtrusionAction());
		extrusionPre.addActionListener(new ExtrusionAction());
		extrusionUndo.addActionListener(new ExtrusionAction());
		extrusionP9.add(extrusionOk);
		extrusionP9.add(extrusionPre);

		extrusionP0.add(extrusionP1);
		extrusionP0.add(extrusionP2);
		extrusionP0.add(extrusionP3);
		extrusionP0.add(extrusionP4);
		extrusionP0.add(extrusionP5);
		extrusionP0.add(extrusionP6);
		extrusionP0.add(extrusionP7);
		extrusionP0.add(extrusionP8);
		extrusionP0.add(extrusionP9);

		extrusionP0.setBackground(backColor);
		extrusionP1.setBackground(backColor);
		extrusionP2.setBackground(backColor);
		extrusionP3.setBackground(backColor);
		extrusionP4.setBackground(backColor);
		extrusionP5.setBackground(backColor);
		extrusionP6.setBackground(backColor);
		extrusionP7.setBackground(backColor);
		extrusionP8.setBackground(backColor);
		extrusionP9.setBackground(backColor);

		// The extra repaint after validate redraws the host at once with the new menu.
		theList[4].add(extrusionP0);
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}

	/******************************************************************************
		
				threedEllipticM
		
	*******************************************************************************/

	public void threedEllipticM() {
		// Builds the 3D elliptic menu. Unlike the TFI and extrusion menus, it reads no object
		// lists from the checker.
		theList[4].removeAll();

		JPanel threedEllP0 = new JPanel();
		JPanel threedEllP1 = new JPanel();
		JPanel threedEllP2 = new JPanel();
		JPanel threedEllP3 = new JPanel();
		JPanel threedEllP4 = new JPanel();
		JPanel threedEllP5 = new JPanel();
		JPanel threedEllP6 = new JPanel();
		JPanel threedEllP7 = new JPanel();
		JPanel threedEllP8 = new JPanel();
		JPanel threedEllP9 = new JPanel();

		JLabel threedEll = new JLabel("3D Elliptic(Thomas method)");

		threedEllP1.setPreferredSize(new Dimension(220, 65));
		threedEllP1.add(threedEll);

		JLabel threedEIGDLabel = new JLabel("Initial Grid ID");
		
		// Shares model1 with the extrusion reference spinner and the wing tip initial surface
		// spinner.
		threedEIGIDspin=new JSpinner(model1);
		threedEIGIDspin.setPreferredSize(new Dimension(80, 24));
		
		threedEllP2.setBorder(new LineBorder(Color.GRAY));
		threedEllP2.setPreferredSize(new Dimension(220, 34));
		threedEllP2.add(threedEIGDLabel);
		threedEllP2.add(threedEIGIDspin);
		threedEllP1.add(threedEllP2);

		threedEllSetR = new JButton("Set Range");
		threedEllSetR.setPreferredSize(new Dimension(220, 15));
		threedEllP3.add(threedEllSetR);

		ButtonGroup threedEllP4BGroup = new ButtonGroup();
		threedEllP4Rbtn1 = new JRadioButton("T-M", true);
		threedEllP4Rbtn2 = new JRadioButton("Laplace", false);

		threedEllP4BGroup.add(threedEllP4Rbtn1);
		threedEllP4BGroup.add(threedEllP4Rbtn2);

		threedEllP4Rbtn1.addActionListener(new ThreeDElliptic());
		threedEllP4Rbtn2.addActionListener(new ThreeDElliptic());

		threedEllP4.setBorder(new LineBorder(Color.GRAY));
		threedEllP4.setPreferredSize(new Dimension(220, 34));
		threedEllP4.add(threedEllP4Rbtn1);
		threedEllP4.add(threedEllP4Rbtn2);

		JLabel threedEllMaxLabel = new JLabel("Max.Iteration");
		// Shares model1_1, so the default shown here is 10, or 2 if threedTIFM ran before.
		threedEllMaxspin=new JSpinner(model1_1);
		threedEllMaxspin.setPreferredSize(new Dimension(80, 24));
		
		threedEllP5.setBorder(new LineBorder(Color.GRAY));
		threedEllP5.setPreferredSize(new Dimension(220, 34));
		threedEllP5.add(threedEllMaxLabel);
		threedEllP5.add(threedEllMaxspin);

		JLabel threedEllErrLabel = new JLabel("Error Tolerance");
		// The tolerance and the three relaxation fields start at "0" and are read with
		// Integer.parseInt, so a decimal such as "0.5" makes the parse throw.
		threedEllErrText = new JTextField("0",7);
		threedEllP6.setBorder(new LineBorder(Color.GRAY));
		threedEllP6.setPreferredSize(new Dimension(220, 30));
		threedEllP6.add(threedEllErrLabel);
		threedEllP6.add(threedEllErrText);

		TitledBorder titledBorder1 = new TitledBorder("Relaxation Factors");
		
		JLabel threedEllXLabel = new JLabel("X");
		JLabel threedEllYLabel = new JLabel("Y");
		JLabel threedEllZLabel = new JLabel("Z");
		threedEllXText = new JTextField("0",3);
		threedEllYText = new JTextField("0",3);
		threedEllZText = new JTextField("0",3);

		threedEllP7.setBorder(titledBorder1);
		threedEllP7.setPreferredSize(new Dimension(220, 60));
		threedEllP7.add(threedEllXLabel);
		threedEllP7.add(threedEllXText);
		threedEllP7.add(threedEllYLabel);
		threedEllP7.add(threedEllYText);
		threedEllP7.add(threedEllZLabel);
		threedEllP7.add(threedEllZText);

		JLabel threedEllNewGIDLabel = new JLabel("New Grid ID");	
		// Shares model1_2 with the extrusion Object ID spinner and threedTIFP3spinner1.
		threedEllNewGIDspin=new JSpinner(model1_2);
		threedEllNewGIDspin.setPreferredSize(new Dimension(80,24));
		
		threedEllP8.setBorder(new LineBorder(Color.GRAY));
		threedEllP8.setPreferredSize(new Dimension(220, 34));
		threedEllP8.add(threedEllNewGIDLabel);
		threedEllP8.add(threedEllNewGIDspin);

		threedEllOK = new JButton("OK");
		threedEllUndo = new JButton("Undo");
		threedEllHelp = new JButton("Help");

		threedEllP9.setPreferredSize(new Dimension(220, 70));
		threedEllP9.add(threedEllOK);

		// Each button gets a separate ThreeDElliptic instance, so the values parsed on one
		// button's click stay in that instance's fields.
		threedEllOK.addActionListener(new ThreeDElliptic());
		threedEllUndo.addActionListener(new ThreeDElliptic());
		threedEllHelp.addActionListener(new ThreeDElliptic());

		threedEllP0.setPreferredSize(new Dimension(240, 700));
		threedEllP0.add(threedEllP1);
		threedEllP0.add(threedEllP3);
		threedEllP0.add(threedEllP4);
		threedEllP0.add(threedEllP5);
		threedEllP0.add(threedEllP6);
		threedEllP0.add(threedEllP7);
		threedEllP0.add(threedEllP8);
		threedEllP0.add(threedEllP9);

		theList[4].add(threedEllP0);
		theList[0].add(theList[4]);
		theList[0].validate();
	}

	/*******************************************************************
				
					Wing Tip Merge Menu
				
	*******************************************************************/
	public void wingTipMergeM() {
		// Builds the wing tip merge menu in the same slot, replacing any other operation's menu.
		theList[4].removeAll();
		JPanel wingTipMP0 = new JPanel();
		JPanel wingTipMP1 = new JPanel();
		JPanel wingTipMP2 = new JPanel();
		JPanel wingTipMP3 = new JPanel();
		JPanel wingTipMP4 = new JPanel();
		JPanel wingTipMP5 = new JPanel();
		JPanel wingTipMP6 = new JPanel();
		JPanel wingTipMP7 = new JPanel();
		JPanel wingTipMP8 = new JPanel();
		JPanel wingTipMP9 = new JPanel();

		JLabel wingTipM = new JLabel("Wing Tip Merge");

		wingTipMP1.setPreferredSize(new Dimension(220, 65));
		wingTipMP1.add(wingTipM);

		JLabel wingTipMIniSurfLabel = new JLabel("Initial Surf. ID");
		// Shares model1 with the reference and initial grid spinners of the other menus.
		wingTipMIniSurfspin=new JSpinner(model1);
		wingTipMIniSurfspin.setPreferredSize(new Dimension(80, 24));
		
		wingTipMP2.setBorder(new LineBorder(Color.GRAY));
		wingTipMP2.setPreferredSize(new Dimension(220, 34));
		wingTipMP2.add(wingTipMIniSurfLabel);
		wingTipMP2.add(wingTipMIniSurfspin);
		wingTipMP1.add(wingTipMP2);

		TitledBorder titledBorder1 = new TitledBorder("Span direction");
		ButtonGroup wingTipMP3BGroup = new ButtonGroup();
		wingTipMP3Rbtn1 = new JRadioButton("First-Dir.(I)", true);
		wingTipMP3Rbtn2 = new JRadioButton("First-Dir.(I)", false);

		wingTipMP3BGroup.add(wingTipMP3Rbtn1);
		wingTipMP3BGroup.add(wingTipMP3Rbtn2);

		wingTipMP3.setBorder(titledBorder1);
		wingTipMP3.setPreferredSize(new Dimension(220, 60));
		wingTipMP3.add(wingTipMP3Rbtn1);
		wingTipMP3.add(wingTipMP3Rbtn2);
		wingTipMP3Rbtn1.addActionListener(new WingTip());
		wingTipMP3Rbtn2.addActionListener(new WingTip());

		TitledBorder titledBorder2 = new TitledBorder("Merge-Section Type");
		ButtonGroup wingTipMP4BGroup = new ButtonGroup();

		wingTipMP4Rbtn1 = new JRadioButton("Circular", true);
		wingTipMP4Rbtn2 = new JRadioButton("Wedge", false);

		wingTipMP4BGroup.add(wingTipMP4Rbtn1);
		wingTipMP4BGroup.add(wingTipMP4Rbtn2);

		wingTipMP4.setBorder(titledBorder2);
		wingTipMP4.setPreferredSize(new Dimension(220, 60));
		wingTipMP4.add(wingTipMP4Rbtn1);
		wingTipMP4.add(wingTipMP4Rbtn2);
		wingTipMP4Rbtn1.addActionListener(new WingTip());
		wingTipMP4Rbtn2.addActionListener(new WingTip());

		JLabel wingTipMOffsetLabel = new JLabel("Offset");
		// Offset and end cell space start at "0" and are parsed as ints by the WingTip listener,
		// so fractional input throws NumberFormatException.
		wingTipMOffsetText = new JTextField("0",7);
		wingTipMP5.setBorder(new LineBorder(Color.GRAY));
		wingTipMP5.setPreferredSize(new Dimension(220, 30));
		wingTipMP5.add(wingTipMOffsetLabel);
		wingTipMP5.add(wingTipMOffsetText);

		JLabel wingTipMPointLabel = new JLabel("No.of Points");
		// Shares model1_1 with numPointsValue and threedEllMaxspin.
		wingTipMPointspin=new JSpinner(model1_1);
		wingTipMPointspin.setPreferredSize(new Dimension(80, 24));
		
		wingTipMP6.setBorder(new LineBorder(Color.GRAY));
		wingTipMP6.setPreferredSize(new Dimension(220, 34));
		wingTipMP6.add(wingTipMPointLabel);
		wingTipMP6.add(wingTipMPointspin);

		TitledBorder titledBorder3 = new TitledBorder("Stretching Type");
		ButtonGroup wingTipMStretBGroup = new ButtonGroup();

		// The five stretching buttons map to wingR3 codes 0 to 4 in the order they are created
		// here.
		wingTipMStretRbtn1 = new JRadioButton("Linear", true);
		wingTipMStretRbtn2 = new JRadioButton("Sinh", false);
		wingTipMStretRbtn3 = new JRadioButton("Copy", false);
		wingTipMStretRbtn4 = new JRadioButton("Tanh", false);
		wingTipMStretRbtn5 = new JRadioButton("Both", false);

		wingTipMStretBGroup.add(wingTipMStretRbtn1);
		wingTipMStretBGroup.add(wingTipMStretRbtn2);
		wingTipMStretBGroup.add(wingTipMStretRbtn3);
		wingTipMStretBGroup.add(wingTipMStretRbtn4);
		wingTipMStretBGroup.add(wingTipMStretRbtn5);

		wingTipMStretRbtn1.addActionListener(new WingTip());
		wingTipMStretRbtn2.addActionListener(new WingTip());
		wingTipMStretRbtn3.addActionListener(new WingTip());
		wingTipMStretRbtn4.addActionListener(new WingTip());
		wingTipMStretRbtn5.addActionListener(new WingTip());

		wingTipMP7.setBorder(titledBorder3);
		wingTipMP7.setPreferredSize(new Dimension(220, 100));
		wingTipMP7.add(wingTipMStretRbtn1);
		wingTipMP7.add(wingTipMStretRbtn2);
		wingTipMP7.add(wingTipMStretRbtn3);
		wingTipMP7.add(wingTipMStretRbtn4);
		wingTipMP7.add(wingTipMStretRbtn5);

		JLabel wingTipMECSLabel = new JLabel("End Cell Space");
		wingTipMECSLText = new JTextField("0",7);

		wingTipMP8.setBorder(new LineBorder(Color.GRAY));
		wingTipMP8.setPreferredSize(new Dimension(220, 30));
		wingTipMP8.add(wingTipMECSLabel);
		wingTipMP8.add(wingTipMECSLText);

		wingTipMOK = new JButton("OK");
		wingTipMUndo = new JButton("Undo");
		wingTipMHelp = new JButton("Help");

		// Each button gets its own WingTip instance; the radio button codes go to outer fields,
		// while the parsed numbers stay in each instance.
		wingTipMOK.addActionListener(new WingTip());
		wingTipMUndo.addActionListener(new WingTip());
		wingTipMHelp.addActionListener(new WingTip());

		wingTipMP9.setPreferredSize(new Dimension(220, 70));
		wingTipMP9.add(wingTipMOK);

		wingTipMP0.setPreferredSize(new Dimension(222, 700));
		wingTipMP0.add(wingTipMP1);
		wingTipMP0.add(wingTipMP3);
		wingTipMP0.add(wingTipMP4);
		wingTipMP0.add(wingTipMP5);
		wingTipMP0.add(wingTipMP6);
		wingTipMP0.add(wingTipMP7);
		wingTipMP0.add(wingTipMP8);
		wingTipMP0.add(wingTipMP9);

		theList[4].add(wingTipMP0);
		theList[0].add(theList[4]);
		theList[0].validate();
	}

	/*****************************************************
		
					Inner listener class
		
	*****************************************************/

	class ThreeDTFI implements ActionListener {

		/**
		 * Per-instance fields; each button owns a separate ThreeDTFI, so values are not carried
		 * from one button's listener to another's.
		 */
		int initID = 0;
		int NumOfPoints = 0;
		int NewCurID = 0;
		int endCellValue1 = 0;
		int endCellValue2 = 0;
		int ObjID;

		/**
		 * Finds the clicked button and reads the six selected surface IDs. OK checks them and
		 * creates a block, Undo sends them without checks, and Help sends them with block ID 0.
		 */
		public void actionPerformed(ActionEvent e) {
			int iDirection1=0, iDirection2=0, jDirection1=0, jDirection2=0, kDirection1=0, kDirection2=0,bID=0;
			// Runs before any lookup, so every ID_check call below is made after the checker's
			// type is set to 3.
			idChecker.set_Type(3);
			// gen_mode 0 marks a create request to the mediator.
			if (e.getSource().equals(threedTIFOK)) {
				gen_mode = 0;
				// A box showing only "Nothing" has an empty ID vector, and an unselected box gives
				// index -1. In either case elementAt throws, the catch swallows it, and the
				// directions read so far plus any still at 0 go on to the checks.
				try {
					iDirection1 = Integer.parseInt(TSurfObjectID1
							.elementAt(TsurfObjList1.getSelectedIndex())
							.toString());
					iDirection2 = Integer.parseInt(TSurfObjectID2
							.elementAt(TsurfObjList2.getSelectedIndex())
							.toString());
					jDirection1 = Integer.parseInt(TSurfObjectID3
							.elementAt(TsurfObjList3.getSelectedIndex())
							.toString());
					jDirection2 = Integer.parseInt(TSurfObjectID4
							.elementAt(TsurfObjList4.getSelectedIndex())
							.toString());
					kDirection1 = Integer.parseInt(TSurfObjectID5
							.elementAt(TsurfObjList5.getSelectedIndex())
							.toString());
					kDirection2 = Integer.parseInt(TSurfObjectID6
							.elementAt(TsurfObjList6.getSelectedIndex())
							.toString());
					ObjID = Integer.parseInt(threedTIFnewBlockIDspinner.getValue().toString());
				
				} catch (Exception ex) {
				}

				// The surfaces are checked in the order I=1, I=MAX, J=1, J=MAX, K=1, K=MAX; only
				// the first missing one is reported and nothing is created.
				if (!idChecker.ID_check(2,iDirection1)) {
					e_Msg = "Selected object Surface(I=1) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else if (!idChecker.ID_check(2,iDirection2)) {
					e_Msg = "Selected object Surface(I=MAX) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else if (!idChecker.ID_check(2,jDirection1)) {
					e_Msg = "Selected object Surface(J=1) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				} else if (!idChecker.ID_check(2,jDirection2)) {
					e_Msg = "Selected object Surface(J=MAX) isn't exist.";			
					error_Msg.creat_error_Msg(e_Msg);
				} else if (!idChecker.ID_check(2,kDirection1)) {
					e_Msg = "Selected object Surface(K=1) isn't exist.";			
					error_Msg.creat_error_Msg(e_Msg);
				} else if (!idChecker.ID_check(2,kDirection2)) {
					e_Msg = "Selected object Surface(K=MAX) isn't exist.";			
					error_Msg.creat_error_Msg(e_Msg);
				} else {
					// The one-argument check must return false, meaning the new block ID is not
					// already taken, before the block is created.
					id_check = idChecker.ID_check(ObjID);
					if (id_check) {
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg);
						// On a clash the spinner is moved to get_Max_ID() so that the next attempt
						// starts from the checker's value.
						threedTIFnewBlockIDspinner.setValue(new Integer(idChecker.get_Max_ID()));
					} else {
						// The mediator is called before ID_register, so the ID is recorded only
						// after the creation call returns normally.
						listenerP.creat_TFI3D(gen_mode, iDirection1, iDirection2,jDirection1,
							jDirection2, kDirection1, kDirection2, ObjID);
						idChecker.ID_register(ObjID);
						threedTIFnewBlockIDspinner.setValue(new Integer(idChecker.get_Max_ID()));
					}
				}
				
				
			} else if (e.getSource().equals(threedTIFUndo)) {
				// Undo sends mode 2 with the current selections and block ID and skips all
				// existence checks. Any lookup or parse failure skips the mediator call
				// completely, since the call is inside the try.
				gen_mode = 2;
				try {
					iDirection1 = Integer.parseInt(TSurfObjectID1
							.elementAt(TsurfObjList1.getSelectedIndex())
							.toString());
					iDirection2 = Integer.parseInt(TSurfObjectID2
							.elementAt(TsurfObjList2.getSelectedIndex())
							.toString());
					jDirection1 = Integer.parseInt(TSurfObjectID3
							.elementAt(TsurfObjList3.getSelectedIndex())
							.toString());
					jDirection2 = Integer.parseInt(TSurfObjectID4
							.elementAt(TsurfObjList4.getSelectedIndex())
							.toString());
					kDirection1 = Integer.parseInt(TSurfObjectID5
							.elementAt(TsurfObjList5.getSelectedIndex())
							.toString());
					kDirection2 = Integer.parseInt(TSurfObjectID6
							.elementAt(TsurfObjList6.getSelectedIndex())
							.toString());
					ObjID = Integer.parseInt(threedTIFnewBlockIDspinner.getValue().toString());
					listenerP.creat_TFI3D(gen_mode, iDirection1, iDirection2, jDirection1, jDirection2, kDirection1, kDirection2, ObjID);
				} catch (Exception ex) {
				}

			} else if (e.getSource().equals(threedTIFHelp)) {
				// Help sends mode 3 and the local bID, which is never assigned and so is always 0
				// here.
				gen_mode = 3;
				try {
					iDirection1 = Integer.parseInt(TSurfObjectID1
							.elementAt(TsurfObjList1.getSelectedIndex())
							.toString());
					iDirection2 = Integer.parseInt(TSurfObjectID2
							.elementAt(TsurfObjList2.getSelectedIndex())
							.toString());
					jDirection1 = Integer.parseInt(TSurfObjectID3
							.elementAt(TsurfObjList3.getSelectedIndex())
							.toString());
					jDirection2 = Integer.parseInt(TSurfObjectID4
							.elementAt(TsurfObjList4.getSelectedIndex())
							.toString());
					kDirection1 = Integer.parseInt(TSurfObjectID5
							.elementAt(TsurfObjList5.getSelectedIndex())
							.toString());
					kDirection2 = Integer.parseInt(TSurfObjectID6
							.elementAt(TsurfObjList6.getSelectedIndex())
							.toString());
						listenerP.creat_TFI3D(gen_mode, iDirection1, iDirection2, jDirection1, jDirection2, kDirection1, kDirection2, bID);
				} catch (Exception ex) {
				}
			}
		}
	}

	/**
	 * Handles every extrusion widget. The axis and spacing buttons only update shared state, while
	 * OK (mode 0), Preview (mode 1) and Undo (mode 2) build a creat_Extrude call from it.
	 */
	class ExtrusionAction implements ActionListener {
		/**
		 * refSurfId is a per-instance field, so if its lookup fails it keeps this button's last
		 * value, or 0 on the first click.
		 */
		int refSurfId, numPnt, newBlID, ObjID, undoExtru;
		double distance;

		public void actionPerformed(ActionEvent e) {

			// Set before the ID checks, as in the TFI listener.
			idChecker.set_Type(3);
			// The axis buttons write direction only; the value is used the next time OK, Preview
			// or Undo is clicked.
			if (e.getSource().equals(directionX)) {
				direction = 0;
			} else if (e.getSource().equals(directionY)) {
				direction = 1;
			} else if (e.getSource().equals(directionZ)) {
				direction = 2;
			} else if (e.getSource().equals(extrusionRbtn1)) {
				// Each spacing button sets the type code in dist[0] and unlocks the end cell
				// fields that type uses: none for Linear, the first for Sinh and Tanh, both for
				// Both.
				dist[0] = 0.0;
				extrusionEndCellSpace1.setEditable(false);
				extrusionEndCellSpace2.setEditable(false);
			} else if (e.getSource().equals(extrusionRbtn2)) {
				dist[0] = 1.0;
				extrusionEndCellSpace1.setEditable(true);
				extrusionEndCellSpace2.setEditable(false);
			} else if (e.getSource().equals(extrusionRbtn3)) {
				dist[0] = 2.0;
				extrusionEndCellSpace1.setEditable(true);
				extrusionEndCellSpace2.setEditable(false);
			} else if (e.getSource().equals(extrusionRbtn4)) {
				dist[0] = 3.0;

				extrusionEndCellSpace1.setEditable(true);
				extrusionEndCellSpace2.setEditable(true);
			} else if (e.getSource().equals(extrusionOk)) {
				gen_mode = 0;
				// If the box shows only "Nothing", elementAt throws, the exception is swallowed
				// and refSurfId keeps its earlier value for the check below.
				try {
					refSurfId = Integer.parseInt(ExtruObjectID
							.elementAt(ExtruObjList1.getSelectedIndex())
							.toString());
				} catch (Exception ex) {
				}
				// A reference surface that fails the two-argument check stops the click with an
				// error before any text is parsed.
				if (!idChecker.ID_check(2,refSurfId)){
					e_Msg = "Selected reference Surface isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}
				else {
					// Only an empty distance is rejected here; text such as "abc" reaches
					// parseDouble and throws outside any try.
					if (distanceTx.getText().equals("")) {
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
					} else {  
						distance = Double.parseDouble(distanceTx.getText());
						numPnt = Integer.parseInt(numPointsValue.getValue().toString());
						// dist is filled in place, so dist[0] from the spacing buttons and these
						// two end cell values travel together in the one array passed to the
						// mediator.
						dist[1] = Double
								.parseDouble(extrusionEndCellSpace1.getText());
						dist[2] = Double
								.parseDouble(extrusionEndCellSpace2.getText());
						ObjID = Integer.parseInt(extrusionObjIDValue.getValue().toString());
						// A true result means the ID is taken; the user gets an error and the
						// spinner jumps to the checker's max ID instead of creating anything.
						id_check = idChecker.ID_check(ObjID);
						if (id_check) {
							e_Msg = "Selected object ID is exist, please change ID number";
							error_Msg.creat_error_Msg(e_Msg);
							extrusionObjIDValue.setValue(new Integer((idChecker.get_Max_ID())));
						} else {
							// Registration follows the mediator call, so an exception thrown
							// inside creat_Extrude leaves the ID unregistered.
							listenerP.creat_Extrude(gen_mode, refSurfId,
								direction, distance, numPnt, dist, ObjID);
							idChecker.ID_register(ObjID);
							extrusionObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
						}
					}
				}
			} else if (e.getSource().equals(extrusionPre)) {
				// Preview uses mode 1 and repeats the OK validation, except that it neither checks
				// whether ObjID is taken nor registers it, so clicking twice with ID 5 sends 5
				// both times.
				gen_mode = 1;
				try {
					refSurfId = Integer.parseInt(ExtruObjectID
							.elementAt(ExtruObjList1.getSelectedIndex())
							.toString());
				} catch (Exception ex) {
				}
				if (!idChecker.ID_check(2,refSurfId)){
					e_Msg = "Selected reference Surface isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else {
					if (distanceTx.getText().equals("")) {
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
					} else {
						distance = Double.parseDouble(distanceTx.getText());
						numPnt = Integer.parseInt(numPointsValue.getValue().toString());
						dist[1] = Double
								.parseDouble(extrusionEndCellSpace1.getText());
						dist[2] = Double
								.parseDouble(extrusionEndCellSpace2.getText());
						ObjID = Integer.parseInt(extrusionObjIDValue.getValue().toString());

						listenerP.creat_Extrude(gen_mode, refSurfId, direction,
								distance, numPnt, dist, ObjID);
					}
				}
			} else if (e.getSource().equals(extrusionUndo)) {
				// Undo uses mode 2 and validates only the reference surface; the empty distance
				// check is skipped, so an empty field fails at parseDouble.
				gen_mode = 2;
				try {
					refSurfId = Integer.parseInt(ExtruObjectID
							.elementAt(ExtruObjList1.getSelectedIndex())
							.toString());
				
				
					// Because this check sits inside the try, a failed index lookup skips it and
					// the mediator call alike. Only NumberFormatException is caught, though, so an
					// index exception still leaves this method.
					if (!idChecker.ID_check(2,refSurfId)) {
						e_Msg = "Selected reference Surface isn't exist.";
						error_Msg.creat_error_Msg(e_Msg);
					} else {
					distance = Double.parseDouble(distanceTx.getText());
					numPnt = Integer.parseInt(numPointsValue.getValue().toString());

					dist[1] = Double.parseDouble(extrusionEndCellSpace1.getText());
					dist[2] = Double.parseDouble(extrusionEndCellSpace2.getText());
					// newBlID and ObjID are read from the same spinner, and newBlID is the one
					// sent to the mediator.
					newBlID=Integer.parseInt(extrusionObjIDValue.getValue().toString());
					ObjID=Integer.parseInt(extrusionObjIDValue.getValue().toString());
					listenerP.creat_Extrude(gen_mode, refSurfId, direction, distance, numPnt,dist,newBlID);
				
					}
		
				} catch (NumberFormatException ex) {	
				}
			}
		}
	}

	/**
	 * Parses the elliptic menu's inputs into this instance's fields. Each button has its own
	 * instance, so the values parsed by one button are not visible to the others.
	 */
	class ThreeDElliptic implements ActionListener {
		int initID = 0;
		int maxIter = 0;
		int ErrorToler = 0;
		int RelaxX = 0;
		int RelaxY = 0;
		int RelaxZ = 0;
		int newID = 0;

		public void actionPerformed(ActionEvent e) {
			// The two method buttons store their choice in the outer TM field, not in this
			// instance.
			if (e.getSource().equals(threedEllP4Rbtn1)) {
				TM = 0;
			} else if (e.getSource().equals(threedEllP4Rbtn2)) {
				TM = 1;
			} else if (e.getSource().equals(threedEllOK)) {
				// OK, Undo and Help parse the same inputs and differ only in gen_mode: 0, 1 and 2.
				gen_mode = 0;
				initID = Integer.parseInt(threedEIGIDspin.getValue().toString());
				maxIter = Integer.parseInt(threedEllMaxspin.getValue().toString());
				// Integer.parseInt accepts only whole numbers, so a tolerance entered as "0.001"
				// throws NumberFormatException; the exception is not caught here.
				ErrorToler = Integer.parseInt(threedEllErrText.getText());
				RelaxX = Integer.parseInt(threedEllXText.getText());
				RelaxY = Integer.parseInt(threedEllYText.getText());
				RelaxZ = Integer.parseInt(threedEllZText.getText());
				newID = Integer.parseInt(threedEllNewGIDspin.getValue().toString());
			} else if (e.getSource().equals(threedEllUndo)) {
				gen_mode = 1;
				initID = Integer.parseInt(threedEIGIDspin.getValue().toString());
				maxIter = Integer.parseInt(threedEllMaxspin.getValue().toString());
				ErrorToler = Integer.parseInt(threedEllErrText.getText());
				RelaxX = Integer.parseInt(threedEllXText.getText());
				RelaxY = Integer.parseInt(threedEllYText.getText());
				RelaxZ = Integer.parseInt(threedEllZText.getText());
				newID = Integer.parseInt(threedEllNewGIDspin.getValue().toString());
			} else if (e.getSource().equals(threedEllHelp)) {
				gen_mode = 2;
				initID = Integer.parseInt(threedEIGIDspin.getValue().toString());
				maxIter = Integer.parseInt(threedEllMaxspin.getValue().toString());
				ErrorToler = Integer.parseInt(threedEllErrText.getText());
				RelaxX = Integer.parseInt(threedEllXText.getText());
				RelaxY = Integer.parseInt(threedEllYText.getText());
				RelaxZ = Integer.parseInt(threedEllZText.getText());
				newID = Integer.parseInt(threedEllNewGIDspin.getValue().toString());
			}
		}
	}

	/**
	 * Maps the wing tip radio buttons to the wingR codes and parses the numeric inputs when OK,
	 * Undo or Help is clicked.
	 */
	class WingTip implements ActionListener {

		int initID = 0;
		int wingOff = 0;
		int noOfPoints = 0;
		int endCell = 0;

		public void actionPerformed(ActionEvent e) {
			// The span buttons set wingR1, the section type buttons set wingR2 and the stretching
			// buttons set wingR3, all shared outer fields that survive a rebuild of the menu.
			if (e.getSource().equals(wingTipMP3Rbtn1)) {
				wingR1 = 0;
			} else if (e.getSource().equals(wingTipMP3Rbtn2)) {
				wingR1 = 1;
			} else if (e.getSource().equals(wingTipMP4Rbtn1)) {
				wingR2 = 0;
			} else if (e.getSource().equals(wingTipMP4Rbtn2)) {
				wingR2 = 1;
			} else if (e.getSource().equals(wingTipMStretRbtn1)) {
				wingR3 = 0;
			} else if (e.getSource().equals(wingTipMStretRbtn2)) {
				wingR3 = 1;
			} else if (e.getSource().equals(wingTipMStretRbtn3)) {
				wingR3 = 2;
			} else if (e.getSource().equals(wingTipMStretRbtn4)) {
				wingR3 = 3;
			} else if (e.getSource().equals(wingTipMStretRbtn5)) {
				wingR3 = 4;
			} else if (e.getSource().equals(wingTipMOK)) {
				// The four values are parsed as ints into this instance's fields; a non-integer
				// offset or end cell space throws NumberFormatException, which nothing here
				// catches.
				initID = Integer.parseInt(wingTipMIniSurfspin.getValue().toString());
				wingOff = Integer.parseInt(wingTipMOffsetText.getText());
				noOfPoints = Integer.parseInt(wingTipMPointspin.getValue().toString());
				endCell = Integer.parseInt(wingTipMECSLText.getText());
			} else if (e.getSource().equals(wingTipMUndo)) {
				initID = Integer.parseInt(wingTipMIniSurfspin.getValue().toString());
				wingOff = Integer.parseInt(wingTipMOffsetText.getText());
				noOfPoints = Integer.parseInt(wingTipMPointspin.getValue().toString());
				endCell = Integer.parseInt(wingTipMECSLText.getText());
			} else if (e.getSource().equals(wingTipMHelp)) {
				initID = Integer.parseInt(wingTipMIniSurfspin.getValue().toString());
				wingOff = Integer.parseInt(wingTipMOffsetText.getText());
				noOfPoints = Integer.parseInt(wingTipMPointspin.getValue().toString());
				endCell = Integer.parseInt(wingTipMECSLText.getText());
			}
		}
	}
}
