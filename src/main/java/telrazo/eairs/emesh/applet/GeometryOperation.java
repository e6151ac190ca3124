/*
 * Builds Swing input panels for creating a point, an end point, straight and poly lines, circles,
 * an ellipse, a parabola and a cubic spline, and turns their field values into calls on a
 * JoglEventMediator. goM must run first, since every builder uses the panel array and ID checker
 * it stores. Each builder clears theList[4], fills it and re-adds it to theList[0]. Inner
 * ActionListener classes then parse the fields and set gen_mode 0, 1 or 2 for OK, Preview or
 * Cancel before calling the mediator. The point, straight line, circle, ellipse and parabola OK
 * handlers check the ID, register it and store a ScriptInfo entry, while the shared dist array
 * carries the stretching choice and end cell spaces.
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

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * A JFrame subclass whose menus are drawn into panels supplied through goM, not into the frame
 * itself. Fields that name widgets are reassigned each time a menu is rebuilt, and the listener
 * classes compare event sources against these fields, so handlers match the widgets of the menu
 * built last.
 */
public class GeometryOperation extends JFrame {
	
	/**
	 * theList[4] holds the menu currently shown and theList[0] is the container it is placed in;
	 * each builder clears index 4 and adds it back to index 0, so the array needs at least five
	 * entries.
	 */
	JPanel[] theList;
	JPanel rSubPanel;
    String which_btn;
    /**
     * Created by goM; handlers report input problems by setting e_Msg and passing it to
     * creat_error_Msg.
     */
    ErrorMsgDialog error_Msg;
    
    //------------ GeometryOperation information section ----------------------------
    JComboBox edgeObjList1 = new JComboBox();
    JComboBox edgeObjList2 = new JComboBox();
    /**
     * Parallel to edgeObjList1; the cubic spline handlers look up the selected combo index here to
     * get the initial curve ID, so reordering the combo without reordering these vectors would
     * pick the wrong curve.
     */
    public Vector EdgeObjectID = new Vector();
    public Vector EdgeObjectType = new Vector();
    String e_Msg;
    
    int setpointid = 1;
    int lineid=1;
    boolean ok_undo;
    /**
     * Object type codes handed to idChecker.set_Type before an ID is checked or proposed, and
     * compared with idChecker.ObjectType entries in InsertListCS; only POINT and LINE are used in
     * this class.
     */
    public static final int POINT = 0;
    public static final int LINE = 1;
    public static final int SURFACE = 2;
    public static final int VOLUME = 3;
    /**
     * Stretching settings shared by the line, conic and spline handlers and passed to the
     * mediator: dist[0] is the type code set by the radio buttons (0 Linear, 1 Sinh, 2 Tanh, 3
     * Both) and dist[1], dist[2] are the two end cell spaces, read from the text fields just
     * before each call. Menu builders reset dist[0] to 0.0 so it matches the Linear radio they
     * create selected.
     */
    double[] dist = new double[3]; 
	/**
	 * Which end point radio is selected: 0 First, 1 Last, 2 Index; setEndPointM resets it to 0 to
	 * match the First default.
	 */
	int endPointR = 0;
	/**
	 * Normalized (0) or Absolute (1) choice in the cubic spline menu, set by the CubicSpline
	 * handler.
	 */
	int NormalAb = 0;
	int centRad_3Points;
	
	JRadioButton setEndPointRbtn1, setEndPointRbtn2, setEndPointRbtn3;
	JRadioButton probeDataRbtn1, probeDataRbtn2, probeDataRbtn3;
	JRadioButton sLineRbtn1, sLineRbtn2, sLineRbtn3, sLineRbtn4;
	JRadioButton sLineR2btn1, sLineR2btn2;
	JRadioButton pLineRbtn1, pLineRbtn2, pLineRbtn3, pLineRbtn4;
	JRadioButton pLineR2btn1, pLineR2btn2;
	JRadioButton circleCentRadius, circle3Point;
	JRadioButton circleRbtn1,circleRbtn2,circleRbtn3,circleRbtn4;
	JRadioButton cubic2Rbtn1, cubic2Rbtn2;
	JRadioButton cubicRbtn1, cubicRbtn2, cubicRbtn3, cubicRbtn4, cubicRbtn5, cubicRbtn6;
	
	
    //JTextFields
    JTextField setPointXValue, setPointYValue, setPointZValue;
    JTextField threedEllErrText;
	JTextField threedEllXText;
	JTextField threedEllYText;
	JTextField threedEllZText;
	JTextField wingTipMOffsetText;
	JTextField wingTipMECSLText;
	JTextField saveStyleFileFilterText;
	JTextField saveStyleFileSelectionText;
	JTextField loadStyleFileFilterText;
	JTextField loadStyleFileSelectionText;
	JTextField caculateFPText;
	JTextField caculateSPText;
	JTextField sLineFirstPointValue, sLineLastPointValue;
	JTextField sLineEndCellSpace1, sLineEndCellSpace2;
	JTextField pLineFirstPointValue, pLineLastPointValue;
	JTextField pLineEndCellSpace1, pLineEndCellSpace2;
	JTextField circleFirstPointValue, circleIDValue, circleBeginAng, circleEndAng;
	JTextField circleEndCellSpace1, circleEndCellSpace2;
	JTextField circleSecondPointValue, circleThirdPointValue;
	JTextField circleRadiusValue;
    JTextField ellipSemi;
	JTextField positiveX;
	JTextField positiveY;
	JTextField ruledSurfEndCellSpace1;
	JTextField ruledSurfEndCellSpace2;
	JTextField	 endCell1, endCell2;
	JTextField TIFSurfP4Text;
	JTextField revolP4Text1, revolP4Text2;
	JTextField revolP5Text;
	JTextField revolP8EndCellSpace1;
	JTextField revolP8EndCellSpace2;
	
    JTextArea selectObjTextA;
	JTextArea probeDataTextA;
	JTextArea caculateTextA;
	
    final int XYZmode = 0;
    final int IDmode = 1;
    
    Object line_ID, point_objID, circle_objID, newcurve_objID;
    
    
    /**
     * Integer spinner models, each with step 1 and maximum 1000; model0 allows 0, the rest have
     * minimum 1. A SpinnerNumberModel holds one value, so every JSpinner built on the same model
     * shows and changes that one value.
     */
    SpinnerModel model0 = new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(1000), new Integer(1));
    /**
     * model1 backs the point ID, end point curve ID, straight, poly and conic line IDs, the
     * ellipse and parabola line IDs, the 3-point circle object ID and the cubic spline initial ID
     * spinners. Each builder that sets it from get_Max_ID overwrites what the previous menu left:
     * a point menu leaves the proposed point ID, and a straight line menu opened next replaces it
     * with the proposed line ID.
     */
    SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    /**
     * Shared by the straight and poly line point counts, so a count chosen in one menu carries
     * into the other; it starts at 2.
     */
    SpinnerModel model2 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model2_1 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));    
    SpinnerModel model2_2 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model3 = new SpinnerNumberModel(new Integer(3), new Integer(1), new Integer(1000), new Integer(1));
    /**
     * model1_1 backs both the end point Index spinner and the cubic spline New Curve ID spinner,
     * so those two share one value.
     */
    SpinnerModel model1_1 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model1_2 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model1_3 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model1_4 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel model1_5 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
    /**
     * Both start at 101 points; model10 is used only by the ellipse menu and modelDemo by the
     * center-radius circle, parabola and 3-point circle menus, which therefore share one point
     * count.
     */
    SpinnerModel model10 = new SpinnerNumberModel(new Integer(101), new Integer(1), new Integer(1000), new Integer(1));
    SpinnerModel modelDemo = new SpinnerNumberModel(new Integer(101), new Integer(1), new Integer(1000), new Integer(1));
    
    JSpinner setPointPIDValue, setEndPointCIDValue, setEndPointIndexValue, 
	setEndPointPIDValue, pickupPIDValue, pickupStartIndexValue;
    JSpinner sLineNumPointValue, sLineLIDValue;
    JSpinner pLineNumPointValue, pLineLIDValue;
    JSpinner circleNumPointValue, circleObjIDValue;
    JSpinner numberPoints, initialId, newCurveID;
    
    JButton setPointOk,setPointPre,setPointUndo;
    JButton setEndPointOk, setEndPointPre, setEndPointUndo;
    JButton sLineOk, sLinePre, sLineUndo;
    JButton pLineOk, pLinePre, pLineUndo;
    JButton circleOk, circlePre, circleUndo;
    JButton circle2Ok, circle2Pre, circle2Undo;
    JButton ellipseOk, ellipsePre, ellipseUndo;
    JButton parabolaOk, parabolaPre, parabolaUndo;
    JButton ruledSurfOk, ruledSurfPre;
	JButton cubicOk,cubicPre, cubicUndo;
	
	
	Checkbox selectObjCBox1;
	Checkbox selectObjCBox2;
	Checkbox selectObjCBox3;
	Checkbox selectObjCBox4;
	JPanel DisplayPanel;
	
	//------------------------- JoglEventMediator DataField-----------------------------
	JoglEventMediator listenerP;
	IDchecker idChecker;
	/**
	 * gen_mode is set by each handler right before it calls the mediator: 0 for OK, 1 for Preview,
	 * 2 for Cancel.
	 */
	int gen_mode=0, linewidth=1, changeAngle=10, pointsize=4;
	float zoom_sens=0.2f;
	Color backColor = new Color(238,238,226);	
	boolean id_check;// true when the ID already exists
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stores the panels, mediator and ID checker that the menu builders and handlers use, and
	 * creates the error dialog. It must run before any menu method, since those dereference
	 * theList and idChecker and would throw NullPointerException while these are still null.
	 */
	public void goM(JPanel[] panelList, JPanel subPanel, String btnName, JoglEventMediator listener, IDchecker idCheckerP)
	{
		theList = panelList;
		rSubPanel = subPanel;
		which_btn = btnName;
		listenerP = listener;
		idChecker = idCheckerP;
		error_Msg = new ErrorMsgDialog();
	}
	
    //-------------------- point menu set -----------------	
	public Object setPointM(Object point_objID)
    { 	
    	// Builds the Set Point menu: a vertex text field, a point ID spinner prefilled from
    	// idChecker, and OK, Preview and Cancel buttons wired to SetPoint. It returns the
    	// point_objID argument unchanged; building the panel is its only effect.
    	theList[4].removeAll();
	    JLabel setPointL = new JLabel("Set Point");
	    JLabel setPointXL = new JLabel("Vertex(x, y, z) ");
	    JLabel setPointPID= new JLabel("Point ID        ");
	    
	    // The default "1,1,1" parses in SetPoint as x=1, y=1, z=1; the handler reads exactly three
	    // comma-separated tokens, so any further tokens are ignored.
	    setPointXValue = new JTextField("1,1,1", 5);
	    setPointPIDValue = new JSpinner(model1);
	    // set_Type is called before get_Max_ID so the proposed ID is asked for under POINT; the
	    // same type-then-query order appears in every builder that proposes an ID.
	    idChecker.set_Type(POINT);
	    setPointPIDValue.setValue(new Integer(idChecker.get_Max_ID()));
	    
	    setPointPIDValue.setPreferredSize(new Dimension(80,24));
	    
	    setPointOk = new JButton("OK");
	    setPointPre = new JButton("Preview");
	    setPointUndo = new JButton("Cancel");
	    // Each button gets its own SetPoint instance; the handler decides what to do by comparing
	    // the event source with setPointOk, setPointPre and setPointUndo.
	    setPointOk.addActionListener(new SetPoint());
	    setPointPre.addActionListener(new SetPoint());
	    setPointUndo.addActionListener(new SetPoint());	
    
	    JPanel setPointP0 = new JPanel();
	    setPointP0.setBackground(backColor);
	    JPanel setPointP1 = new JPanel();
	    setPointP1.setBackground(backColor);
	    setPointP0.setPreferredSize(new Dimension(222,220));
	    
	    JPanel setPointP3 = new JPanel();
	    setPointP3.setBackground(backColor);
	    setPointP3.setLayout(new BoxLayout(setPointP3, BoxLayout.Y_AXIS));
	    
	    JPanel setPointP4 = new JPanel();
	    setPointP4.setBackground(backColor);
	    setPointP4.add(setPointXL);
	    setPointP4.add(setPointXValue);
	    setPointP4.setBorder(new LineBorder(Color.gray));
	    setPointP4.setPreferredSize(new Dimension(220,34));
	    	    
	    setPointP3.add(setPointP1);
	    setPointP3.add(setPointP4);
	    
	    JPanel setPointP7 = new JPanel();
	    setPointP7.setBackground(backColor);
	    setPointP7.add(setPointPID);
	    setPointP7.add(setPointPIDValue);
	    setPointP7.setBorder(new LineBorder(Color.gray));
	    setPointP7.setPreferredSize(new Dimension(220,40));
	    
	    JPanel setPointP9 = new JPanel();
	    setPointP9.setBackground(backColor);
	    setPointP9.add(setPointOk);
	    setPointP9.add(setPointPre);
	    setPointP9.add(setPointUndo);
	    
	    setPointP0.add(setPointL);
	    setPointP0.add(setPointP3);
	    setPointP0.add(setPointP7);
	    setPointP0.add(setPointP9);
	    
	    // Adding theList[4] to theList[0] again does not duplicate it, because AWT moves a
	    // component that already has a parent. validate lays out the freshly added children and
	    // repaint shows them; without validate the new fields would not appear until some other
	    // layout pass.
	    theList[4].add(setPointP0);
	    theList[0].add(theList[4]);
	    theList[0].validate();
	    theList[0].repaint();
	    
	    // The parameter hides the field of the same name, so this returns exactly what the caller
	    // passed in.
	    return point_objID;
    }
        
    //-------------------- end point menu set -----------------	
    public void  setEndPointM()
    { 
    	// Builds the Set End Point menu: curve ID, a First/Last/Index radio group, an index
    	// spinner and a point ID spinner, with every radio and button wired to its own SetEndPoint
    	// listener. Unlike the other builders it does not ask idChecker for a proposed ID.
    	theList[4].removeAll();
    	
    	endPointR = 0;
    	
    	JLabel setEndPointL = new JLabel("Set End Point");
	    JLabel setEndPointCID = new JLabel("Curve ID");
	    JLabel setEndPointIndex= new JLabel("Index(1-N)");
	    JLabel setEndPointPID= new JLabel("PointID:");
	    
	    // Uses model1, so the curve ID shown is whatever the last menu left in the shared model,
	    // such as a proposed point or line ID.
	    setEndPointCIDValue = new JSpinner(model1);
	    setEndPointCIDValue.setPreferredSize(new Dimension(60,24));
	    
	    ButtonGroup setEndPointBGroup = new ButtonGroup();
	    setEndPointRbtn1 = new JRadioButton("First", true);
	    setEndPointRbtn2 = new JRadioButton("Last", false);
	    setEndPointRbtn3 = new JRadioButton("Index", false);
	    setEndPointBGroup.add(setEndPointRbtn1);
	    setEndPointBGroup.add(setEndPointRbtn2);
	    setEndPointBGroup.add(setEndPointRbtn3);
	    setEndPointRbtn1.addActionListener(new SetEndPoint());
	    setEndPointRbtn2.addActionListener(new SetEndPoint());
	    setEndPointRbtn3.addActionListener(new SetEndPoint());
	    setEndPointIndexValue = new JSpinner(model1_1);
	    
	    setEndPointIndexValue.setPreferredSize(new Dimension(60,24));
	    
	    setEndPointPIDValue = new JSpinner(model1_2);
	    setEndPointPIDValue.setPreferredSize(new Dimension(60,24));
	    
	    setEndPointPre = new JButton("Preview");
	    setEndPointOk = new JButton("OK");
	    setEndPointUndo = new JButton("Cancel");
	    setEndPointPre.addActionListener(new SetEndPoint());
	    setEndPointOk.addActionListener(new SetEndPoint());
	    setEndPointUndo.addActionListener(new SetEndPoint());
	    
	    JPanel setEndPointP0 = new JPanel();
	    JPanel setEndPointP1 = new JPanel();
	    JPanel setEndPointP2 = new JPanel();
	    JPanel setEndPointP3 = new JPanel();
	    JPanel setEndPointP4 = new JPanel();
	    JPanel setEndPointP5 = new JPanel();
	    JPanel setEndPointP6 = new JPanel();
	    setEndPointP0.setBackground(backColor);
	    setEndPointP1.setBackground(backColor);
	    setEndPointP2.setBackground(backColor); 
	    setEndPointP3.setBackground(backColor);
	    setEndPointP4.setBackground(backColor);
	    setEndPointP5.setBackground(backColor);
	    setEndPointP6.setBackground(backColor);
	    
	    setEndPointP0.setPreferredSize(new Dimension(222,250));
	    
	    setEndPointP1.add(setEndPointL);
	    setEndPointP2.add(setEndPointCID);	    
	    setEndPointP2.setBorder(new LineBorder(Color.gray));
	    setEndPointP2.setPreferredSize(new Dimension(220,34));
	    setEndPointP2.add(setEndPointCIDValue);
	    
	    setEndPointP3.add(setEndPointRbtn1);
	    setEndPointP3.add(setEndPointRbtn2);
	    setEndPointP3.add(setEndPointRbtn3);
	    setEndPointP3.setBorder(new LineBorder(Color.gray));
	    setEndPointP3.setPreferredSize(new Dimension(220,34));
	    
	    setEndPointP4.add(setEndPointIndex);
	    setEndPointP4.add(setEndPointIndexValue);
	    setEndPointP4.setBorder(new LineBorder(Color.gray));
	    setEndPointP4.setPreferredSize(new Dimension(220,34));
	    setEndPointP5.add(setEndPointPID);
	    setEndPointP5.add(setEndPointPIDValue);
	    setEndPointP5.setBorder(new LineBorder(Color.gray));
	    setEndPointP5.setPreferredSize(new Dimension(220,34));
	    	    
	    setEndPointP6.add(setEndPointOk);
	    setEndPointP6.add(setEndPointPre);
	    setEndPointP6.add(setEndPointUndo);
	    	    
	    setEndPointP0.add(setEndPointP1);
	    setEndPointP0.add(setEndPointP2);	    
	    setEndPointP0.add(setEndPointP3);
	    setEndPointP0.add(setEndPointP4);
	    setEndPointP0.add(setEndPointP5);
	    setEndPointP0.add(setEndPointP6);
	    
	    theList[4].add(setEndPointP0);
	    theList[0].add(theList[4]);
	    theList[0].validate();
	    theList[0].repaint();
    }
    
    //------------------- Straight Line menu -----------------
    public void straightLineM()
    { 
	    // Builds the Straight Line menu: start and end points, a point count, stretching and
	    // normalization radios, end cell spaces, a line ID and buttons, all wired to SLine.
	    // dist[0] is reset here because the Linear radio starts selected and SLine only changes
	    // dist[0] when a radio is clicked.
	    theList[4].removeAll();
	    dist[0] = 0.0;
	    JPanel sLineP0 = new JPanel();
	    sLineP0.setPreferredSize(new Dimension(222,380));
	    JPanel sLineP1 = new JPanel();
	    sLineP1.setPreferredSize(new Dimension(220,34));
	    JPanel sLineP2 = new JPanel();
	    sLineP2.setBorder(new LineBorder(Color.gray,1));
	    sLineP2.setPreferredSize(new Dimension(220,34));
	    JPanel sLineP3 = new JPanel();
	    sLineP3.setBorder(new LineBorder(Color.gray,1));
	    sLineP3.setPreferredSize(new Dimension(220,34));
	    JPanel sLineP4 = new JPanel();
	    sLineP4.setBorder(new LineBorder(Color.gray,1));
	    sLineP4.setPreferredSize(new Dimension(220,34));
	    JPanel sLineP5 = new JPanel();
	    sLineP5.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Stretching Types"));
	    sLineP5.setPreferredSize(new Dimension(220,60));
	    JPanel sLineP6 = new JPanel();
	    sLineP6.setBorder(new LineBorder(Color.gray,1));
	    sLineP6.setPreferredSize(new Dimension(220,34));
	    JPanel sLineP7 = new JPanel();
	    sLineP7.setBorder(new LineBorder(Color.gray,1));
	    sLineP7.setPreferredSize(new Dimension(220,34));
	    JPanel sLineP8 = new JPanel();
	    sLineP8.setBorder(new LineBorder(Color.gray,1));
	    sLineP8.setPreferredSize(new Dimension(220,34));
	    JPanel sLineP9 = new JPanel();
	    
	    sLineP0.setBackground(backColor);
	    sLineP1.setBackground(backColor);
	    sLineP2.setBackground(backColor);
	    sLineP3.setBackground(backColor);
	    sLineP4.setBackground(backColor);
	    sLineP5.setBackground(backColor);
	    sLineP6.setBackground(backColor);
	    sLineP7.setBackground(backColor);
	    sLineP8.setBackground(backColor);
	    sLineP9.setBackground(backColor);
	    
	    JLabel sLineL = new JLabel("Straight Line");
	    sLineP1.add(sLineL);
	    
	    JLabel sLineFirstPoint = new JLabel("Start P(x,y,z)");
	    // The default "0,0,0" is five characters, so SLine takes the coordinate path; entering a
	    // short value such as "7" makes it a point ID instead.
	    sLineFirstPointValue = new JTextField("0,0,0",10);	    
	    sLineP2.add(sLineFirstPoint);
	    sLineP2.add(sLineFirstPointValue);
	    JLabel sLineLastPoint = new JLabel("End P(x,y,z)");
	    sLineLastPointValue = new JTextField("1,0,0",10);
	    sLineP3.add(sLineLastPoint);
	    sLineP3.add(sLineLastPointValue);
	    
	    JLabel sLineNumPoint = new JLabel("Number of Points");
	    sLineNumPointValue = new JSpinner(model2);
	    sLineNumPointValue.setPreferredSize(new Dimension(80,24));
	    sLineP4.add(sLineNumPoint);
	    sLineP4.add(sLineNumPointValue);
	    
	    sLineP5.setLayout(new GridLayout(2,2));
	    
	    ButtonGroup sLineBGroup = new ButtonGroup();
	    // dist[0] follows these radios only through their SLine listeners; the OK branch does not
	    // read the selected radio, which is why the builder must reset dist[0] itself.
	    sLineRbtn1 = new JRadioButton("Linear", true);
	    sLineRbtn2 = new JRadioButton("Sinh", false);
	    sLineRbtn3 = new JRadioButton("Tanh", false);
	    sLineRbtn4 = new JRadioButton("Both", false);
	    sLineRbtn1.setBackground(backColor);
	    sLineRbtn2.setBackground(backColor);
	    sLineRbtn3.setBackground(backColor);
	    sLineRbtn4.setBackground(backColor);
	    sLineBGroup.add(sLineRbtn1);
	    sLineBGroup.add(sLineRbtn2);
	    sLineBGroup.add(sLineRbtn3);
	    sLineBGroup.add(sLineRbtn4);
	    sLineP5.add(sLineRbtn1);
	    sLineP5.add(sLineRbtn2);
	    sLineP5.add(sLineRbtn3);
	    sLineP5.add(sLineRbtn4);
	    sLineRbtn1.addActionListener(new SLine());
	    sLineRbtn2.addActionListener(new SLine());
	    sLineRbtn3.addActionListener(new SLine());
	    sLineRbtn4.addActionListener(new SLine());
	    
	    ButtonGroup sLineBGroup2 = new ButtonGroup();
	    JRadioButton sLineR2btn1 = new JRadioButton("Normalized  ", true);
	    JRadioButton sLineR2btn2 = new JRadioButton("Absolute", false);
	    sLineR2btn1.setBackground(backColor);
	    sLineR2btn2.setBackground(backColor);
	    sLineBGroup2.add(sLineR2btn1);
	    sLineBGroup2.add(sLineR2btn2);
	    sLineP6.add(sLineR2btn1);
	    sLineP6.add(sLineR2btn2);
	    sLineR2btn1.addActionListener(new SLine());
	    sLineR2btn2.addActionListener(new SLine());
	    
	    JLabel sLineEndCellSpace = new JLabel("End Cell Space :");
	    // Both end cell fields start read-only to match Linear, yet SLine parses them on every OK,
	    // Preview and Cancel, so their text must stay a valid number even while locked.
	    sLineEndCellSpace1 = new JTextField("0.01",3);
	    sLineEndCellSpace2 = new JTextField("0.01",3);
	    sLineEndCellSpace1.setEditable(false);
	    sLineEndCellSpace2.setEditable(false);
	    sLineP7.add(sLineEndCellSpace);
	    sLineP7.add(sLineEndCellSpace1);
	    sLineP7.add(sLineEndCellSpace2);
	    
	    JLabel sLineLID = new JLabel("Line ID                 ");
	    sLineLIDValue = new JSpinner(model1);
	    // Line type is selected before asking for the next line ID; setting the spinner also
	    // overwrites the shared model1 value left by any earlier menu.
	    idChecker.set_Type(LINE);
	    sLineLIDValue.setValue(new Integer(idChecker.get_Max_ID()));
	    sLineLIDValue.setPreferredSize(new Dimension(80,24));
	    sLineP8.add(sLineLID);
	    sLineP8.add(sLineLIDValue);
	    
	    sLineOk = new JButton("OK");
	    sLinePre = new JButton("Preview");
	    sLineUndo = new JButton("Cancel");
	    sLineOk.addActionListener(new SLine());
	    sLinePre.addActionListener(new SLine());
	    sLineUndo.addActionListener(new SLine());
	    sLineP9.add(sLineOk);
	    sLineP9.add(sLinePre);
	    sLineP9.add(sLineUndo);
	    
	    sLineP0.add(sLineP1);
	    sLineP0.add(sLineP2);
	    sLineP0.add(sLineP3);
	    sLineP0.add(sLineP4);
	    sLineP0.add(sLineP5);
	    // Panels are added in this order, so the end cell row appears above the
	    // Normalized/Absolute row even though it was built after it.
	    sLineP0.add(sLineP7);
	    sLineP0.add(sLineP6);
	    sLineP0.add(sLineP8);
	    sLineP0.add(sLineP9);
	    
	    theList[4].add(sLineP0);
	    theList[0].add(theList[4]);
	    theList[0].validate();
	    theList[0].repaint();    
     }
    
    //-------------------- poly Line menu ----------------------
    public void PolyLineM()
    {
    	// Builds the Poly Line menu with the same layout as the straight line menu but its own
    	// pLine fields, with every button and radio wired to a PLine listener. It shares model2
    	// and model1 with the straight line menu, so the point count and line ID carry over
    	// between the two.
    	theList[4].removeAll();
    	dist[0] = 0.0;
    	JPanel pLineP0 = new JPanel();
	    pLineP0.setPreferredSize(new Dimension(222,380));
	    JPanel pLineP1 = new JPanel();
	    pLineP1.setPreferredSize(new Dimension(220,34));
	    JPanel pLineP2 = new JPanel();
	    pLineP2.setBorder(new LineBorder(Color.gray,1));
	    pLineP2.setPreferredSize(new Dimension(220,34));
	    JPanel pLineP3 = new JPanel();
	    pLineP3.setBorder(new LineBorder(Color.gray,1));
	    pLineP3.setPreferredSize(new Dimension(220,34));
	    JPanel pLineP4 = new JPanel();
	    pLineP4.setBorder(new LineBorder(Color.gray,1));
	    pLineP4.setPreferredSize(new Dimension(220,34));
	    JPanel pLineP5 = new JPanel();
	    pLineP5.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Stretching Types"));
	    pLineP5.setPreferredSize(new Dimension(220,60));
	    JPanel pLineP6 = new JPanel();
	    pLineP6.setBorder(new LineBorder(Color.gray,1));
	    pLineP6.setPreferredSize(new Dimension(220,34));
	    JPanel pLineP7 = new JPanel();
	    pLineP7.setBorder(new LineBorder(Color.gray,1));
	    pLineP7.setPreferredSize(new Dimension(220,34));
	    JPanel pLineP8 = new JPanel();
	    pLineP8.setBorder(new LineBorder(Color.gray,1));
	    pLineP8.setPreferredSize(new Dimension(220,34));
	    JPanel pLineP9 = new JPanel();
	    
	    pLineP0.setBackground(backColor);
	    pLineP1.setBackground(backColor);
	    pLineP2.setBackground(backColor);
	    pLineP3.setBackground(backColor);
	    pLineP4.setBackground(backColor);
	    pLineP5.setBackground(backColor);
	    pLineP6.setBackground(backColor);
	    pLineP7.setBackground(backColor);
	    pLineP8.setBackground(backColor);
	    pLineP9.setBackground(backColor);
	    
	    JLabel pLineL = new JLabel("Poly Line");
	    pLineP1.add(pLineL);
	    
	    JLabel pLineFirstPoint = new JLabel("First Point(x,y,z) or ID");
	    pLineFirstPointValue = new JTextField("0,0,0",5);	    
	    pLineP2.add(pLineFirstPoint);
	    pLineP2.add(pLineFirstPointValue);
	    JLabel pLineLastPoint = new JLabel("Last Point(x,y,z) or ID");
	    pLineLastPointValue = new JTextField("1,0,0",5);
	    pLineP3.add(pLineLastPoint);
	    pLineP3.add(pLineLastPointValue);
	    
	    JLabel pLineNumPoint = new JLabel("Number of Points");
	    pLineNumPointValue = new JSpinner(model2);
	    pLineNumPointValue.setPreferredSize(new Dimension(80,24));
	    pLineP4.add(pLineNumPoint);
	    pLineP4.add(pLineNumPointValue);
	    
	    pLineP5.setLayout(new GridLayout(2,2));
	    
	    ButtonGroup pLineBGroup = new ButtonGroup();
	    pLineRbtn1 = new JRadioButton("Linear", true);
	    pLineRbtn2 = new JRadioButton("Sinh", false);
	    pLineRbtn3 = new JRadioButton("Tanh", false);
	    pLineRbtn4 = new JRadioButton("Both", false);
	    pLineRbtn1.setBackground(backColor);
	    pLineRbtn2.setBackground(backColor);
	    pLineRbtn3.setBackground(backColor);
	    pLineRbtn4.setBackground(backColor);
	    pLineBGroup.add(pLineRbtn1);
	    pLineBGroup.add(pLineRbtn2);
	    pLineBGroup.add(pLineRbtn3);
	    pLineBGroup.add(pLineRbtn4);
	    pLineP5.add(pLineRbtn1);
	    pLineP5.add(pLineRbtn2);
	    pLineP5.add(pLineRbtn3);
	    pLineP5.add(pLineRbtn4);
	    pLineRbtn1.addActionListener(new PLine());
	    pLineRbtn2.addActionListener(new PLine());
	    pLineRbtn3.addActionListener(new PLine());
	    pLineRbtn4.addActionListener(new PLine());
	    
	    ButtonGroup pLineBGroup2 = new ButtonGroup();
	    JRadioButton pLineR2btn1 = new JRadioButton("Normalized  ", true);
	    JRadioButton pLineR2btn2 = new JRadioButton("Absolute", false);
	    pLineR2btn1.setBackground(backColor);
	    pLineR2btn2.setBackground(backColor);
	    pLineBGroup2.add(pLineR2btn1);
	    pLineBGroup2.add(pLineR2btn2);
	    pLineP6.add(pLineR2btn1);
	    pLineP6.add(pLineR2btn2);
	    pLineR2btn1.addActionListener(new PLine());
	    pLineR2btn2.addActionListener(new PLine());
	    
	    JLabel pLineEndCellSpace = new JLabel("End Cell Space :");
	    pLineEndCellSpace1 = new JTextField("0.01",3);
	    pLineEndCellSpace2 = new JTextField("0.01",3);
	    pLineEndCellSpace1.setEditable(false);
	    pLineEndCellSpace2.setEditable(false);
	    pLineP7.add(pLineEndCellSpace);
	    pLineP7.add(pLineEndCellSpace1);
	    pLineP7.add(pLineEndCellSpace2);
	    
	    JLabel pLineLID = new JLabel("Line ID                 ");
	    pLineLIDValue = new JSpinner(model1);
	    idChecker.set_Type(LINE);
	    pLineLIDValue.setValue(new Integer(idChecker.get_Max_ID()));
	    pLineLIDValue.setPreferredSize(new Dimension(80,24));
	    pLineP8.add(pLineLID);
	    pLineP8.add(pLineLIDValue);
	    
	    pLineOk = new JButton("OK");
	    pLinePre = new JButton("Preview");
	    pLineUndo = new JButton("Cancel");
	    pLineOk.addActionListener(new PLine());
	    pLinePre.addActionListener(new PLine());
	    pLineUndo.addActionListener(new PLine());
	    pLineP9.add(pLineOk);
	    pLineP9.add(pLinePre);
	    pLineP9.add(pLineUndo);
	    
	    pLineP0.add(pLineP1);
	    pLineP0.add(pLineP2);
	    pLineP0.add(pLineP3);
	    pLineP0.add(pLineP4);
	    pLineP0.add(pLineP5);
	    pLineP0.add(pLineP7);
	    pLineP0.add(pLineP6);
	    pLineP0.add(pLineP8);
	    pLineP0.add(pLineP9);
	    
	    theList[4].add(pLineP0);
	    theList[0].add(theList[4]);	   
	    theList[0].validate();
	    theList[0].repaint(); 
    }
    
    //-------------------- Conic Line menu ----------------------
    public void conicLineM()
    { 
    	// Builds the center-radius circle menu: center point or ID, radius, begin and end angles,
    	// point count, stretching radios, end cell spaces, a line ID and buttons, all wired to
    	// Circle. The circle fields it fills are reassigned by Ellipse, Parabola and circle2 as
    	// well, so Circle reads whichever of these menus was built last.
    	theList[4].removeAll();
    	dist[0] = 0.0;
    	JPanel circleP0 = new JPanel();
    	circleP0.setPreferredSize(new Dimension(222,450));
	    JPanel circleP1 = new JPanel();	    
	    JPanel circleP2 = new JPanel(); 
	    circleP2.setBorder(new LineBorder(Color.gray,1));
	    circleP2.setPreferredSize(new Dimension(220,34));
	    JPanel circleP3 = new JPanel();
	    circleP3.setPreferredSize(new Dimension(220,56));
	    circleP3.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP4 = new JPanel();
	    circleP4.setPreferredSize(new Dimension(220,56));
	    circleP4.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP5 = new JPanel();
	    circleP5.setPreferredSize(new Dimension(220,34));
	    circleP5.setBorder(new LineBorder(Color.gray,1));
	    circleP0.setBackground(backColor);
	    circleP1.setBackground(backColor);
	    circleP2.setBackground(backColor);
	    circleP3.setBackground(backColor);
	    circleP4.setBackground(backColor);
	    circleP5.setBackground(backColor);
	    JPanel circleP6 = new JPanel();
	    circleP6.setPreferredSize(new Dimension(220,56));
	    JPanel circleP7 = new JPanel();
	    circleP7.setPreferredSize(new Dimension(220,34));
	    circleP7.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP8 = new JPanel();
	    circleP8.setBorder(new LineBorder(Color.gray,1));
	    circleP8.setPreferredSize(new Dimension(220,34));
	    JPanel circleP9 = new JPanel();
	    
	    JLabel circle = new JLabel("Circle");
	    circleP1.add(circle);
	    
	    // ------------------ create sub Panel ---------------
	    ButtonGroup circleBGroup = new ButtonGroup();
	    // Selecting 3-Point would make Circle call circle2, but that radio is disabled here;
	    // circle2 builds its own pair with both radios enabled.
	    circleCentRadius = new JRadioButton("Center-Radius", true);
	    circle3Point = new JRadioButton("3-Point", false);
	    circleBGroup.add(circleCentRadius);
	    circleBGroup.add(circle3Point);
	    circleCentRadius.setBackground(backColor);
	    circle3Point.setBackground(backColor);
	    circleCentRadius.addActionListener(new Circle());
	    circle3Point.addActionListener(new Circle());
	    circle3Point.setEnabled(false);
	    circleP2.add(circleCentRadius);
	    circleP2.add(circle3Point);
	    
	    JPanel circleP12 = new JPanel();  
	    circleP12.setBackground(backColor);
	    JPanel circleP13 = new JPanel();  
	    circleP13.setBackground(backColor);
	    JLabel circleFirstPoint = new JLabel("Center Point(x,y,z) or ID ");
	    // As with the line end points, more than four characters means x,y,z and a shorter entry
	    // is parsed as an integer point ID; the default "0,0,0" takes the coordinate path.
	    circleFirstPointValue = new JTextField("0,0,0",5);
	    circleP12.add(circleFirstPoint);
	    circleP12.add(circleFirstPointValue);
	    
	    JLabel circleRadius = new JLabel("Radius                         ");
	    // Read only by the center-radius OK, Preview and Cancel branches; the ellipse and parabola
	    // branches never read it.
	    circleRadiusValue = new JTextField("3",5);
	    circleP13.add(circleRadius);
	    circleP13.add(circleRadiusValue);
	    
	    circleP3.setLayout(new GridLayout(2,1));
	    circleP3.add(circleP12);
	    circleP3.add(circleP13);
	           
	    JLabel circleBeginAngL = new JLabel("Begin Ang(Deg.)           ");
	    JLabel circleEndAngL = new JLabel("End Ang(Deg.)               ");
	    circleBeginAng = new JTextField("0",5);
	    // Angles are plain numbers in degrees, parsed with parseDouble; the default 0 to 360 spans
	    // a full turn.
	    circleEndAng = new JTextField("360",5);
	    
	    JPanel circleP10 = new JPanel();
	    JPanel circleP11 = new JPanel();
	    circleP10.setBackground(backColor);
	    circleP11.setBackground(backColor);
	    circleP10.add(circleBeginAngL);
	    circleP10.add(circleBeginAng);
	    circleP11.add(circleEndAngL);
	    circleP11.add(circleEndAng);
	    circleP4.setLayout(new GridLayout(2,1));
	    circleP4.add(circleP10);
	    circleP4.add(circleP11);
	    
	    JLabel circleNumPoint = new JLabel("Number of Points     ");
	    // Shared modelDemo, starting at 101 points, the same value the parabola and 3-point circle
	    // menus show.
	    circleNumPointValue = new JSpinner(modelDemo);
	    circleNumPointValue.setPreferredSize(new Dimension(80,24));
	    circleP5.add(circleNumPoint);
	    circleP5.add(circleNumPointValue);
	    
	    ButtonGroup circleBGroup2 = new ButtonGroup();
	    circleRbtn1 = new JRadioButton("Linear", true);
	    circleRbtn2 = new JRadioButton("Sinh", false);
	    circleRbtn3 = new JRadioButton("Tanh", false);
	    circleRbtn4 = new JRadioButton("Both", false);
	    circleRbtn1.setBackground(backColor);
	    circleRbtn2.setBackground(backColor);
	    circleRbtn3.setBackground(backColor);
	    circleRbtn4.setBackground(backColor);
	    circleRbtn1.addActionListener(new Circle());
	    circleRbtn2.addActionListener(new Circle());
	    circleRbtn3.addActionListener(new Circle());
	    circleRbtn4.addActionListener(new Circle());
	    circleBGroup2.add(circleRbtn1);
	    circleBGroup2.add(circleRbtn2);
	    circleBGroup2.add(circleRbtn3);
	    circleBGroup2.add(circleRbtn4);
	    circleP6.setLayout(new GridLayout(2,2));
	    circleP6.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Stretching Types"));
	    circleP6.add(circleRbtn1);
	    circleP6.add(circleRbtn2);
	    circleP6.add(circleRbtn3);
	    circleP6.add(circleRbtn4);
	    
	    JLabel circleEndCellSpace = new JLabel("End Cell Space         ");
	    circleEndCellSpace1 = new JTextField("0.01",3);
	    circleEndCellSpace2 = new JTextField("0.01",3);
	    circleEndCellSpace1.setEditable(false);
	    circleEndCellSpace2.setEditable(false);
	    circleP7.add(circleEndCellSpace);
	    circleP7.add(circleEndCellSpace1);
	    circleP7.add(circleEndCellSpace2);
	    
	    JLabel circleObjID = new JLabel("Line   ID                    ");
	    circleObjIDValue = new JSpinner(model1);
	    circleObjIDValue.setPreferredSize(new Dimension(80,24));
	    idChecker.set_Type(LINE);
	    circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
	    circleP8.add(circleObjID);
	    circleP8.add(circleObjIDValue);
	    
	    circleOk = new JButton("OK");
	    circlePre = new JButton("Preview");
	    circleUndo = new JButton("Cancel");
	    circleOk.addActionListener(new Circle());
	    circlePre.addActionListener(new Circle());
	    circleUndo.addActionListener(new Circle());	   
	    circleP9.add(circleOk);
	    circleP9.add(circlePre);
	    circleP9.add(circleUndo);
	    circleP9.setBackground(backColor);
	    circleP6.setBackground(backColor);
	    circleP7.setBackground(backColor);
	    circleP8.setBackground(backColor);
	    
	    circleP0.add(circleP1);
	    circleP0.add(circleP2);
	    circleP0.add(circleP3);
	    circleP0.add(circleP4);	    
	    circleP0.add(circleP5);
	    circleP0.add(circleP6);
	    circleP0.add(circleP7);
	    circleP0.add(circleP8);
	    circleP0.add(circleP9);
	    
	    theList[4].add(circleP0);	   
	    theList[0].add(theList[4]);
	    theList[0].validate();
	    theList[0].repaint();   
    }
    
    //------------------- Ellipse menu ---------------------------------
    public void Ellipse() 
    {
    	// Builds the Ellipse menu by reassigning the shared circle fields (center, angles, point
    	// count, stretching radios, end cell spaces, line ID) plus ellipSemi, with its own OK,
    	// Preview and Cancel buttons handled by Circle. It uses model10 for the point count, so
    	// that count is independent of the circle and parabola menus.
    	theList[4].removeAll();
    	
    	JPanel circleP0 = new JPanel();
	    circleP0.setPreferredSize(new Dimension(222,400));
	    JPanel circleP1 = new JPanel();	    
	    JPanel circleP2 = new JPanel();
	    circleP2.setBorder(new LineBorder(Color.gray,1)); 
	    circleP2.setPreferredSize(new Dimension(220,34));
	    JPanel circleP3 = new JPanel();
	    circleP3.setPreferredSize(new Dimension(220,34));
	    circleP3.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP4 = new JPanel();
	    circleP4.setPreferredSize(new Dimension(220,56));
	    circleP4.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP5 = new JPanel();
	    circleP5.setPreferredSize(new Dimension(220,34));
	    circleP5.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP6 = new JPanel();
	    circleP6.setBorder(new LineBorder(Color.gray,1));
	    circleP6.setPreferredSize(new Dimension(220,56));
	    JPanel circleP7 = new JPanel();
	    circleP7.setBorder(new LineBorder(Color.gray,1));
	    circleP7.setPreferredSize(new Dimension(220,34));
	    JPanel circleP8 = new JPanel();
	    circleP8.setBorder(new LineBorder(Color.gray,1));
	    circleP8.setPreferredSize(new Dimension(220,34));
	    JPanel circleP9 = new JPanel();
	    
	    dist[0] = 0.0;
	    JLabel circle = new JLabel("Ellipse");
	    circleP1.add(circle);	   
	    
	    JLabel semi = new JLabel("Semi-Axes (x,y)");
	    // The ellipse branches split this on commas: the first token becomes semiax[0] and the
	    // second semiax[1], so "1,2" gives 1 and 2; a third token is ignored.
	    ellipSemi = new JTextField("1,2", 5);	    
	    circleP2.add(semi);
	    circleP2.add(ellipSemi);	    
	    
	    JLabel circleFirstPoint = new JLabel("Center Point(x,y,z)");
	    circleFirstPointValue = new JTextField("0,0,0",5);	    
	    circleP3.add(circleFirstPoint);
	    circleP3.add(circleFirstPointValue);
	    
	    JLabel circleBeginAngL = new JLabel("Begin Angle(Deg.)");
	    JLabel circleEndAngL = new JLabel("End Angle(Deg.)");
	    circleBeginAng = new JTextField("0",5);
	    // Defaults to a half turn, 0 to 180 degrees.
	    circleEndAng = new JTextField("180",5);
	    JPanel circleP10 = new JPanel();
	    JPanel circleP11 = new JPanel();
	    circleP10.add(circleBeginAngL);
	    circleP10.add(circleBeginAng);
	    circleP11.add(circleEndAngL);
	    circleP11.add(circleEndAng);
	    circleP4.setLayout(new GridLayout(2,1));
	    circleP4.add(circleP10);
	    circleP4.add(circleP11);
	    
	    JLabel circleNumPoint = new JLabel("Number of Points");
	    circleNumPointValue = new JSpinner(model10);
	    circleNumPointValue.setPreferredSize(new Dimension(80,24));
	    circleP5.add(circleNumPoint);
	    circleP5.add(circleNumPointValue);
	    
	    ButtonGroup circleBGroup2 = new ButtonGroup();
	    circleRbtn1 = new JRadioButton("Linear", true);
	    circleRbtn2 = new JRadioButton("Sinh", false);
	    circleRbtn3 = new JRadioButton("Tanh", false);
	    circleRbtn4 = new JRadioButton("Both", false);
	    circleRbtn1.setBackground(backColor);
	    circleRbtn2.setBackground(backColor);
	    circleRbtn3.setBackground(backColor);
	    circleRbtn4.setBackground(backColor);
	    circleRbtn1.addActionListener(new Circle());
	    circleRbtn2.addActionListener(new Circle());
	    circleRbtn3.addActionListener(new Circle());
	    circleRbtn4.addActionListener(new Circle());
	    circleBGroup2.add(circleRbtn1);
	    circleBGroup2.add(circleRbtn2);
	    circleBGroup2.add(circleRbtn3);
	    circleBGroup2.add(circleRbtn4);
	    circleP6.setLayout(new GridLayout(2,2));
	    circleP6.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Stretching Types"));
	    circleP6.add(circleRbtn1);
	    circleP6.add(circleRbtn2);
	    circleP6.add(circleRbtn3);
	    circleP6.add(circleRbtn4);
	    
	    JLabel circleEndCellSpace = new JLabel("End Cell Space :");
	    circleEndCellSpace1 = new JTextField("0.01",3);
	    circleEndCellSpace2 = new JTextField("0.01",3);
	    circleEndCellSpace1.setEditable(false);
	    circleEndCellSpace2.setEditable(false);
	    circleP7.add(circleEndCellSpace);
	    circleP7.add(circleEndCellSpace1);
	    circleP7.add(circleEndCellSpace2);
	    
	    JLabel circleObjID = new JLabel("Line ID :");
	    circleObjIDValue = new JSpinner(model1);
	    circleObjIDValue.setPreferredSize(new Dimension(80,24));
	    
	    idChecker.set_Type(LINE);
	    circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
	    circleP8.add(circleObjID);
	    circleP8.add(circleObjIDValue);
	   
	    ellipseOk = new JButton("OK");
	    ellipsePre = new JButton("Preview");
	    ellipseUndo = new JButton("Cancel");
	    ellipseOk.addActionListener(new Circle());
	    ellipsePre.addActionListener(new Circle());
	    ellipseUndo.addActionListener(new Circle());	   
	    circleP9.add(ellipseOk);
	    circleP9.add(ellipsePre);
	    circleP9.add(ellipseUndo);
	    
	    circleP0.add(circleP1);
	    circleP0.add(circleP2);
	    circleP0.add(circleP3);
	    // The point count row is added before the angle rows here, unlike in the circle and
	    // parabola menus.
	    circleP0.add(circleP5);
	    circleP0.add(circleP4);
	    circleP0.add(circleP6);
	    circleP0.add(circleP7);
	    circleP0.add(circleP8);
	    circleP0.add(circleP9);
	    circleP0.setBackground(backColor);
	    circleP1.setBackground(backColor);
	    circleP2.setBackground(backColor);
	    circleP3.setBackground(backColor);
	    circleP4.setBackground(backColor);
	    circleP5.setBackground(backColor);
	    circleP6.setBackground(backColor);
	    circleP7.setBackground(backColor);
	    circleP8.setBackground(backColor);
	    circleP9.setBackground(backColor);
	    circleP10.setBackground(backColor);
	    circleP11.setBackground(backColor);
	    
	    theList[4].add(circleP0);
	    theList[0].add(theList[4]);
	    theList[0].validate();
	    theList[0].repaint();
    }
    
    //------------------------------------------------------------------------------
    public void Parabola() 
    { 
    	// Builds the Parabola menu from the shared circle fields plus the positiveX and positiveY
    	// intercept fields; its buttons go to Circle, which passes the intercepts, angles and
    	// first point to creat_PARABOLA.
    	theList[4].removeAll();
    	
    	JPanel circleP0 = new JPanel();
	    circleP0.setPreferredSize(new Dimension(222,400));
	    JPanel circleP1 = new JPanel();	    
	    JPanel circleP2 = new JPanel();
	    circleP2.setBorder(new LineBorder(Color.gray,1)); 
	    circleP2.setPreferredSize(new Dimension(220,56));
	    JPanel circleP3 = new JPanel();
	    circleP3.setPreferredSize(new Dimension(220,34));
	    circleP3.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP4 = new JPanel();
	    circleP4.setPreferredSize(new Dimension(220,56));
	    circleP4.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP5 = new JPanel();
	    circleP5.setPreferredSize(new Dimension(220,34));
	    circleP5.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP6 = new JPanel();
	    circleP6.setBorder(new LineBorder(Color.gray,1));
	    circleP6.setPreferredSize(new Dimension(220,56));
	    JPanel circleP7 = new JPanel();
	    circleP7.setBorder(new LineBorder(Color.gray,1));
	    circleP7.setPreferredSize(new Dimension(220,34));
	    JPanel circleP8 = new JPanel();
	    circleP8.setBorder(new LineBorder(Color.gray,1));
	    circleP8.setPreferredSize(new Dimension(220,34));
	    JPanel circleP9 = new JPanel();
	    
	    dist[0] = 0.0;
	    JLabel circle = new JLabel("Parabola");
	    circleP1.add(circle);	   
	    
	    JPanel circleP12 = new JPanel();
	    JLabel posX = new JLabel("Positive X-Intercepts");
	    // Each intercept field holds one number parsed with parseDouble, so "1" becomes 1.0 and an
	    // empty field raises NumberFormatException, which the parabola branches catch with a
	    // message.
	    positiveX = new JTextField("1", 5);
	    JPanel circleP13 = new JPanel();    
	    JLabel posY = new JLabel("Positive Y-Intercepts");
	    positiveY = new JTextField("2", 5);	    
	    circleP12.add(posX);
	    circleP12.add(positiveX);
	    circleP13.add(posY);
	    circleP13.add(positiveY);
	    circleP2.setLayout(new GridLayout(2,1));
	    circleP2.add(circleP12);
	    circleP2.add(circleP13);
	    
	    JLabel circleFirstPoint = new JLabel("First Point(x,y,z)");
	    circleFirstPointValue = new JTextField("0,0,0",5);	    
	    circleP3.add(circleFirstPoint);
	    circleP3.add(circleFirstPointValue);
	    
	    JLabel circleBeginAngL = new JLabel("Begin Angle(Deg.)");
	    JLabel circleEndAngL = new JLabel("End Angle(Deg.)");
	    circleBeginAng = new JTextField("0",5);
	    // Default range 0 to 90 degrees.
	    circleEndAng = new JTextField("90",5);
	    JPanel circleP10 = new JPanel();
	    JPanel circleP11 = new JPanel();
	    circleP10.add(circleBeginAngL);
	    circleP10.add(circleBeginAng);
	    circleP11.add(circleEndAngL);
	    circleP11.add(circleEndAng);
	    circleP4.setLayout(new GridLayout(2,1));
	    circleP4.add(circleP10);
	    circleP4.add(circleP11);
	    
	    JLabel circleNumPoint = new JLabel("Number of Points");
	    circleNumPointValue = new JSpinner(modelDemo);
	    circleNumPointValue.setPreferredSize(new Dimension(80,24));
	    circleP5.add(circleNumPoint);
	    circleP5.add(circleNumPointValue);
	    
	    ButtonGroup circleBGroup2 = new ButtonGroup();
	    circleRbtn1 = new JRadioButton("Linear", true);
	    circleRbtn2 = new JRadioButton("Sinh", false);
	    circleRbtn3 = new JRadioButton("Tanh", false);
	    circleRbtn4 = new JRadioButton("Both", false);
	    circleRbtn1.setBackground(backColor);
	    circleRbtn2.setBackground(backColor);
	    circleRbtn3.setBackground(backColor);
	    circleRbtn4.setBackground(backColor);
	    circleRbtn1.addActionListener(new Circle());
	    circleRbtn2.addActionListener(new Circle());
	    circleRbtn3.addActionListener(new Circle());
	    circleRbtn4.addActionListener(new Circle());
	    circleBGroup2.add(circleRbtn1);
	    circleBGroup2.add(circleRbtn2);
	    circleBGroup2.add(circleRbtn3);
	    circleBGroup2.add(circleRbtn4);
	    circleP6.setLayout(new GridLayout(2,2));
	    circleP6.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Stretching Types"));
	    circleP6.add(circleRbtn1);
	    circleP6.add(circleRbtn2);
	    circleP6.add(circleRbtn3);
	    circleP6.add(circleRbtn4);
	    
	    JLabel circleEndCellSpace = new JLabel("End Cell Space :");
	    circleEndCellSpace1 = new JTextField("0.01",3);
	    circleEndCellSpace2 = new JTextField("0.01",3);
	    circleEndCellSpace1.setEditable(false);
	    circleEndCellSpace2.setEditable(false);
	    circleP7.add(circleEndCellSpace);
	    circleP7.add(circleEndCellSpace1);
	    circleP7.add(circleEndCellSpace2);
	    
	    JLabel circleObjID = new JLabel("Line ID :");
	    circleObjIDValue = new JSpinner(model1);
	    circleObjIDValue.setPreferredSize(new Dimension(80,24));
	    idChecker.set_Type(LINE);
	    circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
	    circleP8.add(circleObjID);
	    circleP8.add(circleObjIDValue);
	   
	    parabolaOk = new JButton("OK");
	    parabolaPre = new JButton("Preview");
	    parabolaUndo = new JButton("Cancel");
	    parabolaOk.addActionListener(new Circle());
	    parabolaPre.addActionListener(new Circle());
	    parabolaUndo.addActionListener(new Circle());	   
	    circleP9.add(parabolaOk);
	    circleP9.add(parabolaPre);
	    circleP9.add(parabolaUndo);
	    
	    circleP0.add(circleP1);
	    circleP0.add(circleP2);
	    circleP0.add(circleP3);
	    circleP0.add(circleP4);
	    circleP0.add(circleP5);
	    circleP0.add(circleP6);
	    circleP0.add(circleP7);
	    circleP0.add(circleP8);
	    circleP0.add(circleP9);
	    circleP0.setBackground(backColor);
	    circleP12.setBackground(backColor);
	    circleP13.setBackground(backColor);
	    circleP1.setBackground(backColor);
	    circleP2.setBackground(backColor);
	    circleP3.setBackground(backColor);
	    circleP4.setBackground(backColor);
	    circleP5.setBackground(backColor);
	    circleP6.setBackground(backColor);
	    circleP7.setBackground(backColor);
	    circleP8.setBackground(backColor);
	    circleP9.setBackground(backColor);
	    circleP10.setBackground(backColor);
	    circleP11.setBackground(backColor);
	    
	    theList[4].add(circleP0);
	    theList[0].add(theList[4]);
	    theList[0].validate();
	    theList[0].repaint();
    }
    
    //-------------------- Circle2
    public void circle2() 
    { 
    	// Builds the 3-point circle menu with three point fields, angle fields, point count,
    	// stretching radios, end cell spaces, an object ID spinner and OK, Preview and Cancel
    	// buttons registered with Circle. Its radios are created with 3-Point selected and
    	// Center-Radius enabled, so clicking Center-Radius switches back to conicLineM.
    	theList[4].removeAll();
    	
    	JPanel circleP0 = new JPanel();
    	circleP0.setPreferredSize(new Dimension(222,450));
	    JPanel circleP1 = new JPanel();	    
	    JPanel circleP2 = new JPanel();
	    circleP2.setBorder(new LineBorder(Color.gray,1));
	    circleP2.setPreferredSize(new Dimension(220,34));
	    JPanel circleP3 = new JPanel();
	    circleP3.setPreferredSize(new Dimension(220,80));
	    circleP3.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP4 = new JPanel();
	    circleP4.setPreferredSize(new Dimension(220,56));
	    circleP4.setBorder(new LineBorder(Color.gray,1));
	    JPanel circleP5 = new JPanel();
	    circleP5.setPreferredSize(new Dimension(220,56));
	    circleP5.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Stretching Types"));
	    JPanel circleP6 = new JPanel();
	    circleP6.setBorder(new LineBorder(Color.gray,1));
	    circleP6.setPreferredSize(new Dimension(220,34));
	    JPanel circleP7 = new JPanel();
	    circleP7.setBorder(new LineBorder(Color.gray,1));
	    circleP7.setPreferredSize(new Dimension(220,34));
	    JPanel circleP8 = new JPanel();
	    circleP8.setBorder(new LineBorder(Color.gray,1));
	    circleP8.setPreferredSize(new Dimension(220,34));
	    JPanel circleP9 = new JPanel();
	    
	    JLabel circle = new JLabel("Circle");
	    circleP1.add(circle);
	    
	    ButtonGroup circleBGroup = new ButtonGroup();
	    dist[0] = 0.0;
	    circleCentRadius = new JRadioButton("Center-Radius", false);
	    circle3Point = new JRadioButton("3-Point", true);
	    circleCentRadius.setBackground(backColor);
	    circle3Point.setBackground(backColor);
	    circleBGroup.add(circleCentRadius);
	    circleBGroup.add(circle3Point);
	    circleCentRadius.addActionListener(new Circle());
	    circle3Point.addActionListener(new Circle());
	    circleP2.add(circleCentRadius);
	    circleP2.add(circle3Point);
	    
	    JLabel circleFirstPoint = new JLabel("First Point(x,y,z)");
	    circleFirstPointValue = new JTextField("0,0,0",5);
	    JLabel circleSecondPoint = new JLabel("Second Point(x,y,z)");
	    circleSecondPointValue = new JTextField("0,0,0",5);
	    JLabel circleThirdPoint = new JLabel("Third Point(x,y,z)");
	    circleThirdPointValue = new JTextField("0,0,0",5);
	    
	    JPanel circleP12 = new JPanel();
	    circleP12.add(circleFirstPoint);
	    circleP12.add(circleFirstPointValue);
	    JPanel circleP13 = new JPanel();
	    circleP13.add(circleSecondPoint);
	    circleP13.add(circleSecondPointValue);
	    JPanel circleP14 = new JPanel();
	    circleP14.add(circleThirdPoint);
	    circleP14.add(circleThirdPointValue);
	    
	    circleP3.setLayout(new GridLayout(3,1));
	    circleP3.add(circleP12);
	    circleP3.add(circleP13);
	    circleP3.add(circleP14);
	    circleP12.setBackground(backColor);
	    circleP13.setBackground(backColor);
	    circleP14.setBackground(backColor);
	    
	    JLabel circleBeginAngL = new JLabel("Begin Angle(Deg.)");
	    JLabel circleEndAngL = new JLabel("End Angle(Deg.)");
	    circleBeginAng = new JTextField("0,0,0",5);
	    circleEndAng = new JTextField("0,0,0",5);
	    JPanel circleP10 = new JPanel();
	    JPanel circleP11 = new JPanel();
	    circleP10.add(circleBeginAngL);
	    circleP10.add(circleBeginAng);
	    circleP11.add(circleEndAngL);
	    circleP11.add(circleEndAng);
	    circleP10.setBackground(backColor);
	    circleP11.setBackground(backColor);
	    circleP4.setLayout(new GridLayout(2,1));
	    circleP4.add(circleP10);
	    circleP4.add(circleP11);
	    
	    JLabel circleNumPoint = new JLabel("Number of Points");
	    circleNumPointValue = new JSpinner(modelDemo);
	    circleNumPointValue.setPreferredSize(new Dimension(80,24));
	    circleP5.add(circleNumPoint);
	    circleP5.add(circleNumPointValue);
	    
	    ButtonGroup circleBGroup2 = new ButtonGroup();
	    circleRbtn1 = new JRadioButton("Linear", true);
	    circleRbtn2 = new JRadioButton("Sinh", false);
	    circleRbtn3 = new JRadioButton("Tanh", false);
	    circleRbtn4 = new JRadioButton("Both", false);
	    circleRbtn1.addActionListener(new Circle());
	    circleRbtn2.addActionListener(new Circle());
	    circleRbtn3.addActionListener(new Circle());
	    circleRbtn4.addActionListener(new Circle());
	    circleRbtn1.setBackground(backColor);
	    circleRbtn2.setBackground(backColor);
	    circleRbtn3.setBackground(backColor);
	    circleRbtn4.setBackground(backColor);
	    circleBGroup2.add(circleRbtn1);
	    circleBGroup2.add(circleRbtn2);
	    circleBGroup2.add(circleRbtn3);
	    circleBGroup2.add(circleRbtn4);
	    circleP6.add(circleRbtn1);
	    circleP6.add(circleRbtn2);
	    circleP6.add(circleRbtn3);
	    circleP6.add(circleRbtn4);
	    
	    JLabel circleEndCellSpace = new JLabel("End Cell Space :");
	    circleEndCellSpace1 = new JTextField("0.01",3);
	    circleEndCellSpace2 = new JTextField("0.01",3);
	    circleEndCellSpace1.setEditable(false);
	    circleEndCellSpace2.setEditable(false);
	    circleP7.add(circleEndCellSpace);
	    circleP7.add(circleEndCellSpace1);
	    circleP7.add(circleEndCellSpace2);
	    
	    JLabel circleObjID = new JLabel("Object ID :");
	    // This object ID spinner is not refreshed from idChecker; it shows whatever value model1
	    // already holds.
	    circleObjIDValue = new JSpinner(model1);
	    circleObjIDValue.setPreferredSize(new Dimension(80,24));
	    circleP8.add(circleObjID);
	    circleP8.add(circleObjIDValue);
	   
	    circle2Ok = new JButton("OK");
	    circle2Pre = new JButton("Preview");
	    circle2Undo = new JButton("Cancel");
	    circle2Ok.addActionListener(new Circle());
	    circle2Pre.addActionListener(new Circle());
	    circle2Undo.addActionListener(new Circle());	   
	    circleP9.add(circle2Ok);
	    circleP9.add(circle2Pre);
	    circleP9.add(circle2Undo);
	    
	    circleP0.add(circleP1);
	    circleP0.add(circleP2);
	    circleP0.add(circleP3);
	    circleP0.add(circleP4);
	    circleP0.add(circleP5);
	    circleP0.add(circleP6);
	    circleP0.add(circleP7);
	    circleP0.add(circleP8);
	    circleP0.add(circleP9);
	    circleP0.setBackground(backColor);
	    circleP1.setBackground(backColor);
	    circleP2.setBackground(backColor);
	    circleP3.setBackground(backColor);
	    circleP4.setBackground(backColor);
	    circleP5.setBackground(backColor);
	    circleP6.setBackground(backColor);
	    circleP7.setBackground(backColor);
	    circleP8.setBackground(backColor);
	    circleP9.setBackground(backColor);
	    
	    theList[4].add(circleP0);
	    theList[0].add(theList[4]);
	    theList[0].validate();
	    theList[0].repaint();
    }
    
    // fills the initial curve list with the registered line objects
private void InsertListCS() {
    	
    	int i;
    	int num_obj;
    	
    	// numberObj is read once, and the loop then indexes ObjectType and ObjectID up to that
    	// count, so both must hold at least numberObj elements.
    	num_obj = idChecker.numberObj;    	
    	
    	// edgeObjList1 and the two vectors are fields that outlive a menu build, so they are
    	// cleared first; without this each rebuild would append the same lines again.
    	edgeObjList1.removeAllItems();
    	EdgeObjectID.removeAllElements();
    	EdgeObjectType.removeAllElements();
    	// With no registered objects the combo gets a single "Nothing" item and the vectors stay
    	// empty; if objects exist but none is a line, the combo ends up with no items at all.
    	if(num_obj != 0){
    		for(i=0; i< num_obj; i++){    	        	
            	// Types are compared through their string form, e.g. an entry whose toString is
            	// "1" parses to 1 and matches LINE, and is then listed as "L " followed by its ID.
            	if(Integer.parseInt(idChecker.ObjectType.elementAt(i).toString()) == LINE){
            		edgeObjList1.addItem("L "+ idChecker.ObjectID.elementAt(i).toString());
              	      EdgeObjectID.addElement(idChecker.ObjectID.elementAt(i));
              	      EdgeObjectType.addElement(idChecker.ObjectType.elementAt(i));
            		}
            }
    	}else{
    		edgeObjList1.addItem("Nothing");
    	}
    }
    //--------------------- cubic spline menu set --------------------
    
    public void  cubicSplineM()
    { 
    	// InsertListCS runs first so the initial curve combo reflects the line objects registered
    	// at this moment; a line created later appears only after the menu is built again.
    	InsertListCS();
    	theList[4].removeAll();
	    dist[0] = 0.0;
	    JPanel cubicSplineP0 = new JPanel();
	    cubicSplineP0.setPreferredSize(new Dimension(222,400));
	    JPanel cubicSplineP1 = new JPanel();
	    JLabel title = new JLabel("Cubic Spline");
	    cubicSplineP1.add(title);
	    
	    JPanel cubicSplineP2 = new JPanel();	  
	    JLabel initialIdL = new JLabel("Initial Curve ID");
	    initialId = new JSpinner(model1);    
	    initialId.setPreferredSize(new Dimension(80,24));
	    edgeObjList1.setPreferredSize(new Dimension(80,24));
	    cubicSplineP2.add(initialIdL);
	    cubicSplineP2.add(edgeObjList1);
	    cubicSplineP2.setBorder(new LineBorder(Color.gray,1));
	    cubicSplineP2.setPreferredSize(new Dimension(220,34));
	    
	    JPanel cubicSplineP3 = new JPanel();
	    JLabel numberPointsL = new JLabel("Number of Points");
	    // Spline point count starts at 3 via model3, which no other spinner uses.
	    numberPoints = new JSpinner(model3);
	    numberPoints.setPreferredSize(new Dimension(80,24));
	    cubicSplineP3.add(numberPointsL);
	    cubicSplineP3.add(numberPoints);
	    cubicSplineP3.setBorder(new LineBorder(Color.gray,1));
	    cubicSplineP3.setPreferredSize(new Dimension(220,34));
	    
	    JPanel cubicSplineP4 = new JPanel();
	    cubicSplineP4.setLayout(new GridLayout(2,2));
	    ButtonGroup cubicBGroup = new ButtonGroup();
	    // These four radios map to dist[0] in CubicSpline as for the lines: Linear 0, Sinh 1, the
	    // third button 2, Both 3.
	    cubicRbtn1 = new JRadioButton("Linear", true);
	    cubicRbtn2 = new JRadioButton("Sinh", false);
	    cubicRbtn4 = new JRadioButton("Tahn", false);
	    cubicRbtn5 = new JRadioButton("Both", false);
	    cubicRbtn1.setBackground(backColor);
	    cubicRbtn2.setBackground(backColor);
	    cubicRbtn4.setBackground(backColor);
	    cubicRbtn5.setBackground(backColor);
	    cubicBGroup.add(cubicRbtn1);
	    cubicBGroup.add(cubicRbtn2);
	    cubicBGroup.add(cubicRbtn4);
	    cubicBGroup.add(cubicRbtn5);
	    cubicRbtn1.addActionListener(new CubicSpline());
	    cubicRbtn2.addActionListener(new CubicSpline());
	    cubicRbtn4.addActionListener(new CubicSpline());
	    cubicRbtn5.addActionListener(new CubicSpline());
	    cubicSplineP4.add(cubicRbtn1);
	    cubicSplineP4.add(cubicRbtn2);
	    cubicSplineP4.add(cubicRbtn4);
	    cubicSplineP4.add(cubicRbtn5);
	    cubicSplineP4.setPreferredSize(new Dimension(220,86));
	    cubicSplineP4.setBorder(new TitledBorder(new LineBorder(Color.gray,1), "Stretching Types"));
	    
	    JPanel cubicSplineP5 = new JPanel();
	    ButtonGroup cubicBGroup2 = new ButtonGroup();  
	    cubic2Rbtn1 = new JRadioButton("Normalized", true);
	    cubic2Rbtn2 = new JRadioButton("Absolute", false);
	    cubic2Rbtn1.setBackground(backColor);
	    cubic2Rbtn2.setBackground(backColor);
	    cubicBGroup2.add(cubic2Rbtn1);
	    cubicBGroup2.add(cubic2Rbtn2);
	    cubicSplineP5.setBorder(new LineBorder(Color.gray,1));
	    cubicSplineP5.setPreferredSize(new Dimension(220,34));
	    cubic2Rbtn1.addActionListener(new CubicSpline());
	    cubic2Rbtn2.addActionListener(new CubicSpline());
	    
	    cubicSplineP5.add(cubic2Rbtn1);
	    cubicSplineP5.add(cubic2Rbtn2);
	    JLabel endCellL = new JLabel("End Cell Space");
	    endCell1 = new JTextField("0.01",3);
	    endCell2 = new JTextField("0.01",3);
	    endCell1.setEditable(false);
	    endCell2.setEditable(false);
	    cubicSplineP5.setBorder(new LineBorder(Color.gray,1));
	    // The second preferred size replaces the first, so this panel is 220 by 60, tall enough
	    // for the radios and the end cell row together.
	    cubicSplineP5.setPreferredSize(new Dimension(220,60));
	    cubicSplineP5.add(endCellL);
	    cubicSplineP5.add(endCell1);
	    cubicSplineP5.add(endCell2);
	    
	    JPanel cubicSplineP6 = new JPanel(); 
	    JLabel newCurveIDL = new JLabel("New Curve ID");
	    // model1_1 is shared with the end point Index spinner, so the value set from get_Max_ID
	    // here also appears there.
	    newCurveID = new JSpinner(model1_1);
	    
	    idChecker.set_Type(LINE);
	    newCurveID.setValue(new Integer(idChecker.get_Max_ID()));
	    newCurveID.setPreferredSize(new Dimension(80,24));
	    cubicSplineP6.setBorder(new LineBorder(Color.gray,1));
	    cubicSplineP6.setPreferredSize(new Dimension(220,34));
	    cubicSplineP6.add(newCurveIDL);
	    cubicSplineP6.add(newCurveID);
	    
	    JPanel cubicSplineP7 = new JPanel();
	    cubicOk = new JButton("OK");
	    cubicPre = new JButton("Preview");
	    cubicUndo = new JButton("Cancel");
	    cubicOk.addActionListener(new CubicSpline());
	    cubicPre.addActionListener(new CubicSpline());
	    cubicUndo.addActionListener(new CubicSpline());
	    cubicSplineP7.add(cubicOk);
	    cubicSplineP7.add(cubicPre);
	    cubicSplineP7.add(cubicUndo);
	    
	    cubicSplineP0.add(cubicSplineP1);
	    cubicSplineP0.add(cubicSplineP2);
	    cubicSplineP0.add(cubicSplineP3);
	    cubicSplineP0.add(cubicSplineP4);
	    cubicSplineP0.add(cubicSplineP5);
	    cubicSplineP0.add(cubicSplineP6);
	    cubicSplineP0.add(cubicSplineP7);
	    cubicSplineP0.setBackground(backColor);
	    cubicSplineP1.setBackground(backColor);
	    cubicSplineP2.setBackground(backColor);
	    cubicSplineP3.setBackground(backColor);
	    cubicSplineP4.setBackground(backColor);
	    cubicSplineP5.setBackground(backColor);
	    cubicSplineP6.setBackground(backColor);
	    cubicSplineP7.setBackground(backColor);
	    
	    theList[4].add(cubicSplineP0);
	    theList[0].add(theList[4]);
	    theList[0].validate();
	    theList[0].repaint();
    }
    
    
    /**
     * Handles the Set Point buttons. All three read the vertex text as comma-separated numbers
     * plus the ID spinner; OK also checks and registers the ID, while Preview and Cancel pass the
     * same values straight to creat_setXYZ with gen_mode 1 or 2.
     */
    class SetPoint implements ActionListener {    
        /**
         * Holds the last parsed ID for this listener only; each button has its own SetPoint
         * instance, so the value is not shared between OK, Preview and Cancel.
         */
        int ObjID;
        
    	public void actionPerformed(ActionEvent e) {
    		
    		// Setting the type first means the ID_check and get_Max_ID calls below run after POINT
    		// has been selected, whichever menu set the type before.
    		idChecker.set_Type(POINT);
    	    if(e.getSource().equals(setPointOk)){
    	    	gen_mode = 0;
    	    	double[] setP = new double[3]; 	    	
    	    	String strP = setPointXValue.getText();
    	    	// StringTokenizer skips empty tokens, so "1,,2,3" yields 1, 2 and 3; "1,2" runs
    	    	// out after two tokens and the third nextToken throws NoSuchElementException,
    	    	// reported as missing input.
    	    	StringTokenizer st = new StringTokenizer(strP, ",");
    	    	try{    	    		
    	    		setP[0] = Double.parseDouble(st.nextToken());
    	    		setP[1] = Double.parseDouble(st.nextToken());
    	    		// Input such as "1,2,x" throws NumberFormatException at the failing token and
    	    		// is reported as a wrong value.
    	    		setP[2] = Double.parseDouble(st.nextToken());
    	    		ObjID = Integer.parseInt(setPointPIDValue.getValue().toString());
    	    		
    	    		// ID_check returns true when the ID is already taken; the point is then not
    	    		// created and the spinner jumps to get_Max_ID so the user can press OK again
    	    		// with the proposed ID.
    	    		id_check = idChecker.ID_check(ObjID);
    	    		if(id_check){ 
    	    			e_Msg = "Selected object ID is exist, please change ID number";
    	    			error_Msg.creat_error_Msg(e_Msg);
    	    			setPointPIDValue.setValue(new Integer(idChecker.get_Max_ID()));    	    			
    	    		}else{
    	    			// The mediator call comes before ID_register, so if creat_setXYZ throws,
    	    			// the ID stays unregistered and no script entry is written.
    	    			listenerP.creat_setXYZ(gen_mode, setP, ObjID);
	    				idChecker.ID_register(ObjID);
	    				// The spinner is refreshed only after registration, so get_Max_ID is asked
	    				// after the new ID has been recorded.
	    				setPointPIDValue.setValue(new Integer(idChecker.get_Max_ID()));
	    	    		
	    				//------ script information
	    	    		listenerP._scriptInfo[idChecker.numberObj-1] = new ScriptInfo();
	    	    		// setP is a new array on every press, so storing the reference cannot be
	    	    		// disturbed by later input, unlike dist which must be copied.
	    	    		listenerP._scriptInfo[idChecker.numberObj-1].setP = setP;
	    	    		// Script entries for points use mid 10; the other forms write 30, 40, 50
	    	    		// and 60.
	    	    		listenerP._scriptInfo[idChecker.numberObj-1].mid = 10; 
	    	    		listenerP._scriptInfo[idChecker.numberObj-1].ObjID = ObjID;
    	    		}    	    		
    	    	}catch(NoSuchElementException e1){
    	    		e_Msg = "You should enter all input values";
    	    		error_Msg.creat_error_Msg(e_Msg);
    	    	}catch(NumberFormatException e1){
    	    		e_Msg = "You should enter correct values";
    	    		error_Msg.creat_error_Msg(e_Msg);
    	    	}
		    			
    	    }else if(e.getSource().equals(setPointPre)){
    	    	// Preview parses the same way but never checks or registers the ID, so it can be
    	    	// pressed repeatedly with any ID.
    	    	gen_mode = 1;
    	    	double[] setP = new double[3];

    	    	String strP = setPointXValue.getText();
    	    	StringTokenizer st = new StringTokenizer(strP, ",");
    	    	try{    	    		
    	    		setP[0] = Double.parseDouble(st.nextToken());
    	    		setP[1] = Double.parseDouble(st.nextToken());
    	    		setP[2] = Double.parseDouble(st.nextToken());
    	    		ObjID = Integer.parseInt(setPointPIDValue.getValue().toString());
    	    		listenerP.creat_setXYZ(gen_mode, setP, ObjID);
    	    	}catch(NoSuchElementException e1){
    	    		e_Msg = "You should enter all input values";
    	    		error_Msg.creat_error_Msg(e_Msg);
    	    	}catch(NumberFormatException e1){
    	    		e_Msg = "You should enter correct values";
    	    		error_Msg.creat_error_Msg(e_Msg);
    	    	}
		    			
    	    }else if(e.getSource().equals(setPointUndo)){
    	    	// Cancel catches only NoSuchElementException; a value such as "a,b,c" throws
    	    	// NumberFormatException out of this handler.
    	    	gen_mode = 2;
    	    	
    	    	double[] setP = new double[3];
    	    	try{
    	    		String strP = setPointXValue.getText();
    	    		StringTokenizer st = new StringTokenizer(strP, ",");    	    	
	    	    	setP[0] = Double.parseDouble(st.nextToken());
	    	    	setP[1] = Double.parseDouble(st.nextToken());
	    	    	setP[2] = Double.parseDouble(st.nextToken());
	    	    	ObjID = Integer.parseInt(setPointPIDValue.getValue().toString());
	    	    	listenerP.creat_setXYZ(gen_mode, setP, ObjID);
    	    	}catch(NoSuchElementException e1){
    	    		e_Msg = "You should enter all input values";
    	    		error_Msg.creat_error_Msg(e_Msg);
    	    	}
    	    		    	    	    	    	
    	    }
    	 }    
    }
    
    /**
     * Handles the end point menu. Its three radios set endPointR; its OK, Preview and Cancel
     * branches read the curve ID, index and point ID spinners into locals.
     */
    class SetEndPoint implements ActionListener     {
    	
    	public void actionPerformed(ActionEvent e) { 
    		
    		if(e.getSource().equals(setEndPointOk)){
    			int cID = Integer.parseInt(setEndPointCIDValue.getValue().toString());
    			int index = Integer.parseInt(setEndPointIndexValue.getValue().toString());
    			int pointID = Integer.parseInt(setEndPointPIDValue.getValue().toString());
    		}else if(e.getSource().equals(setEndPointPre)){
    			int cID = Integer.parseInt(setEndPointCIDValue.getValue().toString());
    			int index = Integer.parseInt(setEndPointIndexValue.getValue().toString());
    			int pointID = Integer.parseInt(setEndPointPIDValue.getValue().toString());
    		}else if(e.getSource().equals(setEndPointUndo)){
    			int cID = Integer.parseInt(setEndPointCIDValue.getValue().toString());
    			int index = Integer.parseInt(setEndPointIndexValue.getValue().toString());
    			int pointID = Integer.parseInt(setEndPointPIDValue.getValue().toString());
    		}else if(e.getSource().equals(setEndPointRbtn1)){
    			endPointR = 0;
    		}else if(e.getSource().equals(setEndPointRbtn2)){
    			endPointR = 1;
    		}else if(e.getSource().equals(setEndPointRbtn3)){
    			endPointR = 2;
    		}
    	 }    
    }
    
    /**
     * Handles the straight line radios and buttons. Radios change only dist[0] and which end cell
     * fields are editable; OK, Preview and Cancel each parse both end points, read the point
     * count, end cell spaces and line ID, and call creat_LINE. Only OK checks and registers the ID
     * and writes a script entry.
     */
    class SLine implements ActionListener{
    	
    	public void actionPerformed(ActionEvent e) {
    		
    		// All line IDs are checked and registered under the LINE type, so it is set before any
    		// branch runs.
    		idChecker.set_Type(LINE);
    		
    		// Linear locks both end cell fields, Sinh and Tanh unlock only the first, Both unlocks
    		// the second as well; dist[0] becomes 0.0, 1.0, 2.0 or 3.0 in that order.
    		if(e.getSource().equals(sLineRbtn1)){
    			dist[0] = 0.0;
    			sLineEndCellSpace1.setEditable(false);
    			sLineEndCellSpace2.setEditable(false);
    		}else if(e.getSource().equals(sLineRbtn2)){
    			dist[0] = 1.0;
    			sLineEndCellSpace1.setEditable(true);
    			sLineEndCellSpace2.setEditable(false);
    		}else if(e.getSource().equals(sLineRbtn3)){
    			dist[0] = 2.0;
    			sLineEndCellSpace1.setEditable(true);
    			sLineEndCellSpace2.setEditable(false);
    		}else if(e.getSource().equals(sLineRbtn4)){
    			dist[0] = 3.0;
    			sLineEndCellSpace1.setEditable(true);
    			sLineEndCellSpace2.setEditable(true);
    		}else if(e.getSource().equals(sLineOk)){	    		
    			
    			gen_mode = 0;	    			
    			double[] setP1 = new double[4];
    			double[] setP2 = new double[4];
    			String strP1 = sLineFirstPointValue.getText();
    			String strP2 = sLineLastPointValue.getText();
    			
    			// "x,y,z" gives coordinates ([3] = 0), a single number gives a point ID ([3] = 1)
    			StringTokenizer st = new StringTokenizer(strP1, ",");
    			try{
	    		// The length test picks the path: "0,0,0" (5 characters) is read as coordinates,
	    		// while "12" or "1,2" (3 characters) go to the ID path, where "1,2" fails
	    		// parseInt. A five-character entry without commas, such as "12345", takes the
	    		// coordinate path and runs out of tokens, which the catch reports as missing
	    		// input.
	    		if(st.hasMoreTokens() && strP1.length()>4){
		    		setP1[0] = Double.parseDouble(st.nextToken());
		    		setP1[1] = Double.parseDouble(st.nextToken());
		    		setP1[2] = Double.parseDouble(st.nextToken());
		    		setP1[3] = 0;
	    		}else {
	    			// An empty field has no tokens, so it lands here and stops with a message
	    			// before anything else is read.
	    			if(strP1.equals("")){
	    				e_Msg = "You should enter the first point value."; 
	    				error_Msg.creat_error_Msg(e_Msg);
	    				return;
	    			} else{
	    				// IDs go through parseInt, so "3.0" is rejected with NumberFormatException
	    				// even though it is numeric.
	    				setP1[0] = Integer.parseInt(strP1);
	    				setP1[1] = 0.0;
	    				setP1[2] = 0.0;
	    				setP1[3] = 1;
	    			}
	    		}
	    		
	    		StringTokenizer st2 = new StringTokenizer(strP2, ",");
	    		if(st2.hasMoreTokens() && strP2.length()>4){
	    			setP2[0] = Double.parseDouble(st2.nextToken());
	    			setP2[1] = Double.parseDouble(st2.nextToken());
	    			setP2[2] = Double.parseDouble(st2.nextToken());
	    			setP2[3] = 0;
	    		}else{
	    			if(strP2.equals("")){
	    				 e_Msg = "You should enter the last point value."; 
	    				 error_Msg.creat_error_Msg(e_Msg);
	    				 return;
	    			}else{
	    				setP2[0] = Integer.parseInt(strP2);
	    				setP2[1] = 0.0;
	    				setP2[2] = 0.0;
	    				setP2[3] = 1;
	    			} 
	    		}
	    		
	    		// Any parse failure here or above shows a message, and nothing is created or
	    		// registered.
	    		int npts = Integer.parseInt(sLineNumPointValue.getValue().toString());
	    		// End cell spaces are parsed whatever the stretching type, even while the fields
	    		// are locked; with the defaults and Linear selected, dist holds 0.0, 0.01 and
	    		// 0.01.
	    		dist[1] = Double.parseDouble(sLineEndCellSpace1.getText());
	    		dist[2] = Double.parseDouble(sLineEndCellSpace2.getText());
	    		int objID = Integer.parseInt(sLineLIDValue.getValue().toString());
	    		
	    		// On a taken ID nothing is created, the parsed points are discarded and the
	    		// spinner is reset to get_Max_ID.
	    		id_check = idChecker.ID_check(objID);
	    		if(id_check){ 
	    			e_Msg = "Selected object ID is exist, please change ID number";
	    			error_Msg.creat_error_Msg(e_Msg);
	    			sLineLIDValue.setValue(new Integer(idChecker.get_Max_ID()));    	    			
	    		}else{
	    			// Creating before registering means an exception from creat_LINE leaves the ID
	    			// unregistered and no script entry written.
	    			listenerP.creat_LINE(gen_mode, setP1, setP2, npts, dist, objID); 
	    			idChecker.ID_register(objID);
	    			sLineLIDValue.setValue(new Integer(idChecker.get_Max_ID()));	    			
    	    		
    				//------ script information
	    			listenerP._scriptInfo[idChecker.numberObj-1] = new ScriptInfo();
	    			// setP1 and setP2 are fresh arrays on each press, so the entry can keep these
	    			// references directly.
	    			listenerP._scriptInfo[idChecker.numberObj-1].setP1 = setP1;
	    			listenerP._scriptInfo[idChecker.numberObj-1].setP2 = setP2;
	    			listenerP._scriptInfo[idChecker.numberObj-1].mid = 30; 
	    			listenerP._scriptInfo[idChecker.numberObj-1].ObjID = objID;
	    			listenerP._scriptInfo[idChecker.numberObj-1].npts = npts;
	    			// This stores a copy of dist, so later changes to dist do not affect this
	    			// entry.
	    			listenerP._scriptInfo[idChecker.numberObj-1].dist = dist.clone();
    	    	}    			

    			}catch(NoSuchElementException ne){
    				e_Msg = "You should enter all input values";
    				error_Msg.creat_error_Msg(e_Msg);
    			}catch(NumberFormatException ne){
    				e_Msg = "You should enter correct values";
    				error_Msg.creat_error_Msg(e_Msg);
    			}
    		}else if(e.getSource().equals(sLinePre)){    	    	
    	    	// Preview parses in two try blocks: a bad point aborts with "enter all values", a
    	    	// bad count, end cell or ID gives "check number format". Neither block catches
    	    	// NoSuchElementException, so "12345" in a point field throws out of the handler.
    	    	gen_mode = 1;    	    	    	    	
    	    	double[] setP1 = new double[4];
    			double[] setP2 = new double[4];
    			String strP1 = sLineFirstPointValue.getText();
    			String strP2 = sLineLastPointValue.getText();
    			
    			StringTokenizer st = new StringTokenizer(strP1, ",");
    			
    			try{
    				
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		setP1[0] = Double.parseDouble(st.nextToken());
			    		setP1[1] = Double.parseDouble(st.nextToken());
			    		setP1[2] = Double.parseDouble(st.nextToken());
			    		setP1[3] = 0;
		    		}else {
		    			if(strP1.equals("")){
		    				e_Msg = "You should enter the first point value.";
		    				error_Msg.creat_error_Msg(e_Msg);
		    				return;
		    			}
		    			else{
		    				setP1[0] = Integer.parseInt(strP1);
		    				setP1[1] = 0.0;
		    				setP1[2] = 0.0;
		    				setP1[3] = 1;
		    				}
		    		}
		    		
		    		StringTokenizer st2 = new StringTokenizer(strP2, ",");
		    		if(st2.hasMoreTokens() && strP2.length()>4){
			    			setP2[0] = Double.parseDouble(st2.nextToken());
			    			setP2[1] = Double.parseDouble(st2.nextToken());
			    			setP2[2] = Double.parseDouble(st2.nextToken());
			    			setP2[3] = 0;
		    		}else{
		    			if(strP2.equals("")){
		    				 e_Msg = "You should enter the last point value.";
		    				 error_Msg.creat_error_Msg(e_Msg);
		    				 return;
		    			}else{
				    			setP2[0] = Integer.parseInt(strP2);
				    			setP2[1] = 0.0;
				    			setP2[2] = 0.0;
				    			setP2[3] = 1;
		    			}
		    		}
    			}catch (NumberFormatException ne){
    				e_Msg = "You should enter all values.";
    				error_Msg.creat_error_Msg(e_Msg);
    				return;
    			}
    			
    			try{
		    		int npts = Integer.parseInt(sLineNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(sLineEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(sLineEndCellSpace2.getText());
		    		int objID = Integer.parseInt(sLineLIDValue.getValue().toString());
		    		listenerP.creat_LINE(gen_mode, setP1, setP2, npts, dist, objID);
	    		}catch (NumberFormatException ne){
	    			e_Msg = "You should check number format";
    	    		error_Msg.creat_error_Msg(e_Msg);
	    		}
    		    		
    	    }else if(e.getSource().equals(sLineUndo)){
    	    	// Cancel sends the current inputs with gen_mode 2 and, like Preview, neither
    	    	// registers an ID nor writes a script entry.
    	    	gen_mode = 2;
    	    	double[] setP1 = new double[4];
    			double[] setP2 = new double[4];
    			String strP1 = sLineFirstPointValue.getText();
    			String strP2 = sLineLastPointValue.getText();
    			
    			StringTokenizer st = new StringTokenizer(strP1, ",");
    			try{
		    		// Cancel has no empty-field check. An empty or malformed entry fails in
		    		// parseInt or parseDouble; a message is shown and the call is skipped.
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		setP1[0] = Double.parseDouble(st.nextToken());
			    		setP1[1] = Double.parseDouble(st.nextToken());
			    		setP1[2] = Double.parseDouble(st.nextToken());
			    		setP1[3] = 0;
		    		}else {
		    				setP1[0] = Integer.parseInt(strP1);
		    				setP1[1] = 0.0;
		    				setP1[2] = 0.0;
		    				setP1[3] = 1;
		    		}
		    		
		    		StringTokenizer st2 = new StringTokenizer(strP2, ",");
		    		if(st2.hasMoreTokens() && strP2.length()>4){
			    			setP2[0] = Double.parseDouble(st2.nextToken());
			    			setP2[1] = Double.parseDouble(st2.nextToken());
			    			setP2[2] = Double.parseDouble(st2.nextToken());
			    			setP2[3] = 0;
		    		}else{
			    			setP2[0] = Integer.parseInt(strP2);
			    			setP2[1] = 0.0;
			    			setP2[2] = 0.0;
			    			setP2[3] = 1;
		    		}
		    		
		    		int npts = Integer.parseInt(sLineNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(sLineEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(sLineEndCellSpace2.getText());
		    		int objID = Integer.parseInt(sLineLIDValue.getValue().toString());
		    		listenerP.creat_LINE(gen_mode, setP1, setP2, npts, dist, objID);
    			}catch(NumberFormatException ne){
    				e_Msg = "You should enter correct values";
    				error_Msg.creat_error_Msg(e_Msg);
    			}	    		
    	    }
    	 }    
    }
    
    
    class PLine implements ActionListener     {
    	
    	public void actionPerformed(ActionEvent e) { 
    	 }    
    }
    
    /**
     * Shared handler for the center-radius circle, 3-point circle, ellipse and parabola menus,
     * since all four reuse the circle field names and register Circle on their widgets. The mode
     * radios rebuild the menu through conicLineM or circle2, the stretching radios update dist[0]
     * and end cell editability, and each menu's buttons parse their own inputs for creat_CIRCLE,
     * creat_ELLIPSE or creat_PARABOLA.
     */
    class Circle implements ActionListener     {
    	
    	public void actionPerformed(ActionEvent e) {    		
    		// Circle, ellipse and parabola IDs are all checked and registered under the LINE type.
    		idChecker.set_Type(LINE);
    		
    		// Switching rebuilds the whole panel, so values typed in the current menu are lost and
    		// the fields revert to the new menu's defaults; clicking the already selected radio
    		// rebuilds as well.
    		if(e.getSource().equals(circleCentRadius)){
    			conicLineM();
    		}else if(e.getSource().equals(circle3Point)){
    			circle2();    		
    		}else if(e.getSource().equals(circleCentRadius)){
    			centRad_3Points = 0;
    		}else if(e.getSource().equals(circle3Point)){
    			centRad_3Points = 1;
    		}else if(e.getSource().equals(circleRbtn1)){
    			dist[0] = 0.0;
    			circleEndCellSpace1.setEditable(false);
    			circleEndCellSpace2.setEditable(false);
    		}else if(e.getSource().equals(circleRbtn2)){
    			dist[0] = 1.0;
    			circleEndCellSpace1.setEditable(true);
    			circleEndCellSpace2.setEditable(false);
    		}else if(e.getSource().equals(circleRbtn3)){
    			dist[0] = 2.0;
    			circleEndCellSpace1.setEditable(true);
    			circleEndCellSpace2.setEditable(false);
    		}else if(e.getSource().equals(circleRbtn4)){
    			dist[0] = 3.0;
    			circleEndCellSpace1.setEditable(true);
    			circleEndCellSpace2.setEditable(true);
    		}else if(e.getSource().equals(circleOk)){
    			// Center-radius OK reads angles, center, point count, end cell spaces, ID and
    			// radius in that order, so the first unparsable field stops the rest; the ID check
    			// runs only when every field parsed.
    			gen_mode = 0;
    			
    			double[] cenP = new double[4];
    			double[] ang = new double[2];
    			double rad = 0;
    			
    			String strP1 = circleFirstPointValue.getText();
    			try{
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
    			
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				// A short center entry is taken as an integer point ID, as for line
		    				// end points; an empty field fails parseInt and is reported.
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
		    		int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
		    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
		    		rad = Double.parseDouble(circleRadiusValue.getText());
		    		// plane is fixed at 0 for every circle, ellipse and parabola call in this
		    		// class.
		    		int plane = 0;
		    		
		    		id_check = idChecker.ID_check(objID);
		    		if(id_check){ 
		    			e_Msg = "Selected object ID is exist, please change ID number";
		    			error_Msg.creat_error_Msg(e_Msg);
		    			circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));    	    			
		    		}else{
		    			// As with lines, the mediator call precedes ID_register, so an exception
		    			// from creat_CIRCLE leaves the ID free and skips the script entry.
		    			listenerP.creat_CIRCLE(gen_mode, cenP, rad, ang, npts, dist, objID, plane);
			    		idChecker.ID_register(objID);
		    			circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));	 
		    			
		    			// -------- gather script information ---------------
		    	    	listenerP._scriptInfo[idChecker.numberObj-1] = new ScriptInfo();
		    	    	// cenP and ang are created fresh on each press, so the entry can hold them
		    	    	// directly; only dist needs a copy.
		    	    	listenerP._scriptInfo[idChecker.numberObj-1].cenP = cenP;
		    	    	listenerP._scriptInfo[idChecker.numberObj-1].rad = rad;
		    	    	listenerP._scriptInfo[idChecker.numberObj-1].ang = ang;
		    	    	listenerP._scriptInfo[idChecker.numberObj-1].mid = 40; 
		    	    	listenerP._scriptInfo[idChecker.numberObj-1].ObjID = objID;
		    	    	listenerP._scriptInfo[idChecker.numberObj-1].npts = npts;
		    			listenerP._scriptInfo[idChecker.numberObj-1].dist = dist.clone();
		    			
		    		}
    			} catch(NumberFormatException en){
    				e_Msg = "You should enter the value.";
    	    		error_Msg.creat_error_Msg(e_Msg);    				
    			}
    		    		
    		}else if(e.getSource().equals(circlePre)){
    			// Preview catches NoSuchElementException as well, so a center such as "12345" gets
    			// the missing-input message instead of escaping the handler.
    			gen_mode = 1;
    			double[] cenP = new double[4];
    			double[] ang = new double[2];
    			double rad = 0;
    			
    			try{
    				String strP1 = circleFirstPointValue.getText();
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
		    		int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
		    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
		    		rad = Double.parseDouble(circleRadiusValue.getText());
		    		int plane = 0;
		    		listenerP.creat_CIRCLE(gen_mode, cenP, rad, ang, npts, dist, objID, plane); 
    			} catch(NoSuchElementException e1){
    				e_Msg = "You should enter all input values";
    	    		error_Msg.creat_error_Msg(e_Msg); 
    	    	}catch(NumberFormatException e1){
    				e_Msg = "You should enter correct values";
    	    		error_Msg.creat_error_Msg(e_Msg);
    			}
    		
    		}else if(e.getSource().equals(circleUndo)){
    			// Cancel repeats the OK parsing with gen_mode 2 and no ID check; only
    			// NumberFormatException is caught.
    			gen_mode = 2;
    			double[] cenP = new double[4];
    			double[] ang = new double[2];
    			
    			try{
    				String strP1 = circleFirstPointValue.getText();
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
		    		int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
		    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
		    		double rad = Double.parseDouble(circleRadiusValue.getText());
		    		int plane = 0;
		    		listenerP.creat_CIRCLE(gen_mode, cenP, rad, ang, npts, dist, objID, plane);
    			}catch(NumberFormatException e1){
    				e_Msg = "You should enter correct values";
    				error_Msg.creat_error_Msg(e_Msg);
    			}
    		}else if(e.getSource().equals(ellipseOk)){
    			// Ellipse OK uses the circle's center and angle parsing plus two semi-axis tokens;
    			// the radius field is not read, so it does not have to exist in this menu.
    			gen_mode = 0;
    			double[] cenP = new double[4];
    			double[] semiax = new double[2];
    			double[] ang = new double[2];    			
    			
    			String strP1 = circleFirstPointValue.getText();
    			try{
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
		    		
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
		    		// get semi-axis values
		    		String strP2 = ellipSemi.getText();
		    		StringTokenizer st2 = new StringTokenizer(strP2, ",");
		    		// A one-token entry such as "2" fills semiax[0] and then throws
		    		// NoSuchElementException at the second nextToken, which this catch does not
		    		// cover.
		    		semiax[0] = Double.parseDouble(st2.nextToken());
		    		semiax[1] = Double.parseDouble(st2.nextToken());
		    		
		    		int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
		    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
		    		int plane = 0;
		    		
		    		// Same taken-ID handling as the circle: message, spinner reset, no ellipse
		    		// created.
		    		id_check = idChecker.ID_check(objID);
		    		if(id_check){ 
		    			e_Msg = "Selected object ID is exist, please change ID number";
		    			error_Msg.creat_error_Msg(e_Msg);
		    			circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));    	    			
		    		}else{
		    			listenerP.creat_ELLIPSE(gen_mode, cenP, semiax, ang, npts, dist, objID, plane);
		    			idChecker.ID_register(objID);
		    			circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		    			
		    			// -------- gather script information ---------------
		    			listenerP._scriptInfo[idChecker.numberObj-1] = new ScriptInfo();
		    			listenerP._scriptInfo[idChecker.numberObj-1].cenP = cenP;
		    			listenerP._scriptInfo[idChecker.numberObj-1].semiax = semiax;
		    			listenerP._scriptInfo[idChecker.numberObj-1].ang = ang;
		    			listenerP._scriptInfo[idChecker.numberObj-1].mid = 50; 
		    			listenerP._scriptInfo[idChecker.numberObj-1].ObjID = objID;
		    			listenerP._scriptInfo[idChecker.numberObj-1].npts = npts;
		    			listenerP._scriptInfo[idChecker.numberObj-1].dist = dist.clone();
		    		}
    			}catch(NumberFormatException ne){
    				e_Msg = "You should enter the value.";
    				error_Msg.creat_error_Msg(e_Msg);
    			}
    		}else if(e.getSource().equals(ellipsePre)){
    			// Ellipse Preview repeats the OK parsing with gen_mode 1 and passes the values on
    			// without checking or registering the ID.
    			gen_mode = 1;
    			double[] cenP = new double[4];
    			double[] semiax = new double[2];
    			double[] ang = new double[2];
    			
    			
    			String strP1 = circleFirstPointValue.getText();
    			try{
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
		    		
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
		    		// get semi-axis values
		    		String strP2 = ellipSemi.getText();
		    		StringTokenizer st2 = new StringTokenizer(strP2, ",");
		    		semiax[0] = Double.parseDouble(st2.nextToken());
		    		semiax[1] = Double.parseDouble(st2.nextToken());
		    		
		    		int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
		    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
		    		int plane = 0;
		    		listenerP.creat_ELLIPSE(gen_mode, cenP, semiax, ang, npts, dist, objID, plane); 
    			}catch(NumberFormatException ne){
    				e_Msg = "You should enter the value.";
    				error_Msg.creat_error_Msg(e_Msg);
    			 }
    			
    			
    		}else if(e.getSource().equals(ellipseUndo)){
    			// Ellipse Cancel sends the same inputs with gen_mode 2.
    			gen_mode = 2;
    			double[] cenP = new double[4];
    			double[] semiax = new double[2];
    			double[] ang = new double[2];
    			
    			
    			String strP1 = circleFirstPointValue.getText();
    			try{
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
		    		
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
		    		// get semi-axis values
		    		String strP2 = ellipSemi.getText();
		    		StringTokenizer st2 = new StringTokenizer(strP2, ",");
		    		semiax[0] = Double.parseDouble(st2.nextToken());
		    		semiax[1] = Double.parseDouble(st2.nextToken());
		    		
		    		int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
		    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
		    		int plane = 0;
		    		listenerP.creat_ELLIPSE(gen_mode, cenP, semiax, ang, npts, dist, objID, plane); 
    			}catch(NumberFormatException ne){
    				e_Msg = "You should enter the value.";
    				error_Msg.creat_error_Msg(e_Msg);
    			 }
    			
    		}else if(e.getSource().equals(parabolaOk)){
    			// Parabola OK reads the intercepts first, then angles, then the first point, so a
    			// bad intercept is reported before anything else is checked.
    			gen_mode = 0;
    			double[] cenP = new double[4];
    			double[] ang = new double[2];
    			double[] intps = new double[2];  
    			
    			String strP1 = circleFirstPointValue.getText();
    			try{
    				// get intercept values
    				intps[0] = Double.parseDouble(positiveX.getText());
    				intps[1] = Double.parseDouble(positiveY.getText());
    				
    				// get angle values
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
		    		
		    		// get position values
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
		    		int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
		    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
		    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
		    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
		    		int rad = 3;
		    		int plane = 0;
		    		
		    		id_check = idChecker.ID_check(objID);
		    		if(id_check){ 
		    			e_Msg = "Selected object ID is exist, please change ID number";
		    			error_Msg.creat_error_Msg(e_Msg);
		    			circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));    	    			
		    		}else{
		    			// Creation precedes ID_register here too, so a failing creat_PARABOLA
		    			// leaves the ID unregistered.
		    			listenerP.creat_PARABOLA(gen_mode, cenP, intps, ang, npts, dist, objID, plane);
		    			idChecker.ID_register(objID);
		    			circleObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		    			
		    			// -------- gather script information ---------------
		    			listenerP._scriptInfo[idChecker.numberObj-1] = new ScriptInfo();
		    			listenerP._scriptInfo[idChecker.numberObj-1].cenP = cenP;
		    			listenerP._scriptInfo[idChecker.numberObj-1].intps = intps;
		    			listenerP._scriptInfo[idChecker.numberObj-1].ang = ang;
		    			listenerP._scriptInfo[idChecker.numberObj-1].mid = 60; 
		    			listenerP._scriptInfo[idChecker.numberObj-1].ObjID = objID;
		    			listenerP._scriptInfo[idChecker.numberObj-1].npts = npts;
		    			listenerP._scriptInfo[idChecker.numberObj-1].dist = dist.clone();
		    		}
    			} catch(NumberFormatException ne){
    				e_Msg = "You should enter the value.";
    				error_Msg.creat_error_Msg(e_Msg);
    			}
    			
    		}else if(e.getSource().equals(parabolaPre)){
    			// Parabola Preview guards only the intercept, angle and point parsing; the
    			// remaining reads follow after the try.
    			gen_mode = 1;
    			int centRad_3Points = 0;
    			double[] cenP = new double[4];
    			double[] ang = new double[2];
    			double[] intps = new double[2];    
    			
    			String strP1 = circleFirstPointValue.getText();
    			try{
					intps[0] = Double.parseDouble(positiveX.getText());
    				intps[1] = Double.parseDouble(positiveY.getText());
    				
    				// get angle values
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
    			}catch(NumberFormatException e1){
    				e_Msg = "You should enter correct values";
    				error_Msg.creat_error_Msg(e_Msg);
    				return;
    			}
    			// These reads sit outside the try, so a bad end cell value throws out of
    			// actionPerformed. A bad intercept, angle or point is caught above and stops the
    			// preview with a message.
    			int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
	    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
	    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
	    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
	    		int rad = 3;
	    		int plane = 0;
	    		listenerP.creat_PARABOLA(gen_mode, cenP, intps, ang, npts, dist, objID, plane);
    			
    		}else if(e.getSource().equals(parabolaUndo)){
    			// Parabola Cancel mirrors Preview with gen_mode 2, including the reads placed
    			// after the try.
    			gen_mode = 2;
    			int centRad_3Points = 0;
    			double[] cenP = new double[4];
    			double[] ang = new double[2];
    			double[] intps = new double[2];
    			
    			String strP1 = circleFirstPointValue.getText();
    			try{
					intps[0] = Double.parseDouble(positiveX.getText());
    				intps[1] = Double.parseDouble(positiveY.getText());
    				
    				// get angle values
		    		ang[0] = Double.parseDouble(circleBeginAng.getText());
		    		ang[1] = Double.parseDouble(circleEndAng.getText());
		    		StringTokenizer st = new StringTokenizer(strP1, ",");
		    		if(st.hasMoreTokens() && strP1.length()>4){
			    		cenP[0] = Double.parseDouble(st.nextToken());
			    		cenP[1] = Double.parseDouble(st.nextToken());
			    		cenP[2] = Double.parseDouble(st.nextToken());
			    		cenP[3] = 0;
		    		}else{
		    				cenP[0] = Integer.parseInt(strP1);
		    				cenP[1] = 0.0;
		    				cenP[2] = 0.0;
		    				cenP[3] = 1;
		    		}
    			}catch(NumberFormatException e1){
    				e_Msg = "You should enter correct values";
    				error_Msg.creat_error_Msg(e_Msg);
    				return;
    			}
    			int npts = Integer.parseInt(circleNumPointValue.getValue().toString());
	    		dist[1] = Double.parseDouble(circleEndCellSpace1.getText());
	    		dist[2] = Double.parseDouble(circleEndCellSpace2.getText());
	    		int objID = Integer.parseInt(circleObjIDValue.getValue().toString());
	    		int rad = 3;
	    		int plane = 0;
	    		listenerP.creat_PARABOLA(gen_mode, cenP, intps, ang, npts, dist, objID, plane);
    		}
    	 }    
    }
    
    /**
     * Handles the cubic spline menu. Stretching radios set dist[0] and end cell editability, the
     * Normalized/Absolute radios set NormalAb, and OK and Preview read the selected initial curve,
     * point count, new curve ID and end cell spaces before calling creat_CubicSpline with gen_mode
     * 0 or 1.
     */
    class CubicSpline implements ActionListener     {
    	/**
    	 * Per-instance fields: every widget gets its own CubicSpline, so values parsed by the OK
    	 * listener are not visible to the Preview listener and each press overwrites only its own
    	 * copy.
    	 */
    	int initID = 0, NumOfPoints = 0, NewCurID=0;
    	int endCellValue1 = 0, endCellValue2 = 0;
    	int ObjID;
    	
    	public void actionPerformed(ActionEvent e) {  
    		
    		idChecker.set_Type(LINE);
    		
    		// Same mapping as the line radios: Linear 0, Sinh 1, the third button 2, Both 3, with
    		// the same editability rules on endCell1 and endCell2.
    		if(e.getSource().equals(cubicRbtn1)){
    			dist[0] = 0.0;
    			endCell1.setEditable(false);
    			endCell2.setEditable(false);
    		}else if(e.getSource().equals(cubicRbtn2)){
    			dist[0] = 1.0;
    			endCell1.setEditable(true);
    			endCell2.setEditable(false);
    		}else if(e.getSource().equals(cubicRbtn4)){
    			dist[0] = 2.0;
    			endCell1.setEditable(true);
    			endCell2.setEditable(false);
    		}else if(e.getSource().equals(cubicRbtn5)){
    			dist[0] = 3.0;
    			endCell1.setEditable(true);
    			endCell2.setEditable(true);
    		}else if(e.getSource().equals(cubic2Rbtn1)){
    			NormalAb = 0;
    		}else if(e.getSource().equals(cubic2Rbtn2)){
    			NormalAb = 1;
    		}else if(e.getSource().equals(cubicOk)){
    			// If any read in this block fails, a message is shown and nothing is created.
    			try{
    				gen_mode = 0;
    				// The combo's selected index is used directly as an index into EdgeObjectID.
    				// With the "Nothing" item or an empty combo this lookup throws and is
    				// reported by the catch below.
    				initID = Integer.parseInt(EdgeObjectID.elementAt(edgeObjList1.getSelectedIndex()).toString());
	    			NumOfPoints = Integer.parseInt(numberPoints.getValue().toString());
	    			NewCurID = Integer.parseInt(newCurveID.getValue().toString());
	    			dist[1] = Double.parseDouble(endCell1.getText());
	    			dist[2] = Double.parseDouble(endCell2.getText());
    			}catch(Exception e1){
    				e_Msg = "You should enter correct values";
    				error_Msg.creat_error_Msg(e_Msg);
    				return;
    			}
    			
    			// Read outside the try; the ID check uses the spinner value.
    			ObjID = Integer.parseInt(newCurveID.getValue().toString());
	    		
	    		// The ID check, registration and spinner refresh follow the order of the other OK
	    		// handlers; this branch writes no ScriptInfo entry.
	    		id_check = idChecker.ID_check(ObjID);
	    		if(id_check){ 
	    			e_Msg = "Selected object ID is exist, please change ID number";
	    			error_Msg.creat_error_Msg(e_Msg);
	    			newCurveID.setValue(new Integer(idChecker.get_Max_ID()));    	    			
	    		}else{
	    			// initID comes from EdgeObjectID at the combo's selected index: with items "L
	    			// 3" and "L 7" and the second selected, initID is 7.
	    			listenerP.creat_CubicSpline(gen_mode, initID, NumOfPoints, dist, NewCurID);
	    			idChecker.ID_register(ObjID);
	    			newCurveID.setValue(new Integer(idChecker.get_Max_ID()));	    			
    	    	}
    			
    		}else if(e.getSource().equals(cubicPre)){
    			// Preview parses the same values but skips the ID check, so a taken ID can still
    			// be previewed.
    			try{
    				gen_mode = 1;
    				initID = Integer.parseInt(EdgeObjectID.elementAt(edgeObjList1.getSelectedIndex()).toString());
	    			NumOfPoints = Integer.parseInt(numberPoints.getValue().toString());
	    			NewCurID = Integer.parseInt(newCurveID.getValue().toString());
	    			dist[1] = Double.parseDouble(endCell1.getText());
	    			dist[2] = Double.parseDouble(endCell2.getText());
    			}catch(Exception e1){
    				e_Msg = "You should enter correct values";
    				error_Msg.creat_error_Msg(e_Msg);
    				return;
    			}
    			listenerP.creat_CubicSpline(gen_mode, initID, NumOfPoints, dist, NewCurID);
    		}else if(e.getSource().equals(cubicUndo)){
    			gen_mode = 2;
    		}
    	 }    
    }
    

}
