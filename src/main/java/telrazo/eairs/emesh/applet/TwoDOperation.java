/*
 * Builds the side-panel forms for ruled surfaces, transfinite interpolation (TFI) surfaces,
 * revolutions, 2D elliptic grids, 2D elliptic smoothing and 2D hyperbolic grids, and turns their
 * button clicks into calls on a JoglEventMediator. goM must run first, since it stores the panel
 * array, the mediator and the IDchecker that the builders and listeners use. Each builder empties
 * theList[4], lays a fresh form into it and adds it under theList[0]. The ruled, TFI and
 * revolution builders first refill their combo boxes from the IDchecker's object lists, keeping a
 * parallel vector of IDs for each combo. Listener instances read the form, check IDs against the
 * IDchecker and call the mediator's creat_ methods with gen_mode 0 for OK (which also registers
 * the new ID), 1 for Preview or 2 for Cancel. Spinner models, dist and objType live outside any
 * one form, so values left by one form carry into the next.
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
import java.util.StringTokenizer;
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
 * The forms are placed into the panels handed to goM, not into this frame's own content pane.
 */
public class TwoDOperation extends JFrame{
	/**
	 * Panel slots from goM. Index 4 holds the current form and is emptied by every builder. Index
	 * 0 is the container that index 4 is added to before validate. Both must be set, so goM has to
	 * run before any builder.
	 */
	JPanel theList[];
	JPanel rSubPanel;

	int	countL = 0;		
	int	countP = 0;
	int	countS = 0;

	String	which_btn;

	String	setEndPointRbtn = "First";
	
	JToolBar sensToolBar;
	
	/**
	 * Reference object type for revolution: 0 point, 1 curve, 2 surface, one below the type of the
	 * object made, which is the code passed to idChecker.set_Type. It is static, starts at 0 and
	 * keeps the last radio choice until the revolution panel is rebuilt, which resets it to 0.
	 */
	static int objType;
	
	/**
	 * Shared by every instance and by both the ruled-surface and revolution panels. dist[0] is the
	 * stretching type: 0 Linear, 1 Sinh, 2 Tanh, 3 Both. dist[1] and dist[2] are the two end cell
	 * spaces. The stretching radio buttons write dist[0], and rebuilding either panel resets it to
	 * Linear.
	 */
	static double dist[] = new double[3];
	
	/**
	 * Holds the result of the most recent one-argument ID_check made by any listener, and is
	 * tested straight after it is set.
	 */
	boolean id_check;
		
	Object surfID;
	
	/**
	 * One reference-object combo for each kind: 1 for points, 2 for curves, 3 for surfaces.
	 * revolutionM and the type radios show only the combo matching objType, and the revol listener
	 * reads only that one, so a selection left in a hidden combo is ignored.
	 */
	JComboBox RevolObjList1 = new JComboBox();
	JComboBox RevolObjList2 = new JComboBox();
	JComboBox RevolObjList3 = new JComboBox();	
  	/**
  	 * Element i of RevolObjectID1, 2 or 3 is the ID behind entry i of RevolObjList1, 2 or 3.
  	 * InsertListRevol clears and refills each pair together, so their indices stay aligned.
  	 */
  	public Vector  RevolObjectID1 = new Vector();
  	public Vector  RevolObjectType1 = new Vector();
  	public Vector  RevolObjectID2 = new Vector();
  	public Vector  RevolObjectType2 = new Vector();
  	public Vector  RevolObjectID3 = new Vector();
  	public Vector  RevolObjectType3 = new Vector();
	
	/**
	 * Curve choices for the ruled surface's J=1 and J=Jmax edges. InsertListRuledS fills both from
	 * the same curve list.
	 */
	JComboBox edgeObjList1 = new JComboBox();
	JComboBox edgeObjList2 = new JComboBox();
	
	/**
	 * Curve choices for the TFI edges, in the order I=1, I=Imax, J=1 and J=Jmax. This order
	 * matches the panel labels and the four curve checks in TFISurf.
	 */
	JComboBox TedgeObjList1 = new JComboBox();
	JComboBox TedgeObjList2 = new JComboBox();
	JComboBox TedgeObjList3 = new JComboBox();
	JComboBox TedgeObjList4 = new JComboBox();
		
	/**
	 * Each ID vector is index-aligned with its combo box. When a combo holds only "Nothing", its
	 * vector is empty, so elementAt(0) throws ArrayIndexOutOfBoundsException. The surface
	 * listeners catch this without a message and keep whatever IDs they already had.
	 */
	public Vector  EdgeObjectID1 = new Vector();
  	public Vector  EdgeObjectID2 = new Vector();
  	public Vector  EdgeObjectType = new Vector();
  	
	public Vector  TEdgeObjectID1 = new Vector();
  	public Vector  TEdgeObjectID2 = new Vector();
  	public Vector  TEdgeObjectID3 = new Vector();
  	public Vector  TEdgeObjectID4 = new Vector();
  	public Vector  TEdgeObjectType = new Vector();
	
	int	centRad_3Points;

	/**
	 * Background for the ruled, TFI and revolution form panels and their radio buttons. The
	 * elliptic and hyperbolic forms do not set it.
	 */
	Color backColor = new Color(238,238,226);
	                
	JRadioButton ruledSurfRbtn1, ruledSurfRbtn2, ruledSurfRbtn3, ruledSurfRbtn4, ruledSurfRbtn5;
	JRadioButton twodEGridP3Rbtn1, twodEGridP3Rbtn2, twodEGridP3Rbtn3;
	JRadioButton twodEGridP4Rbtn1, twodEGridP4Rbtn2, twodEGridP4Rbtn3;
	JRadioButton twodEGridP5Rbtn11, twodEGridP5Rbtn12, twodEGridP5Rbtn13;
	JRadioButton twodEGridP5Rbtn21, twodEGridP5Rbtn22, twodEGridP5Rbtn23;
	JRadioButton twodEGridP5Rbtn31, twodEGridP5Rbtn32, twodEGridP5Rbtn33;
	JRadioButton twodEGridP5Rbtn41, twodEGridP5Rbtn42, twodEGridP5Rbtn43;
	JRadioButton revolP2Rbtn1, revolP2Rbtn2, revolP2Rbtn3;
	JRadioButton revolP7Rbtn1, revolP7Rbtn2, revolP7Rbtn4, revolP7Rbtn5;
	
	JTextField setPointXValue, setPointYValue, setPointZValue;
	JTextField threedEllErrText;
	JTextField threedEllXText, threedEllYText, threedEllZText;
	JTextField wingTipMOffsetText, wingTipMECSLText;
	JTextField saveStyleFileFilterText, saveStyleFileSelectionText;
	JTextField loadStyleFileFilterText, loadStyleFileSelectionText;
	JTextField caculateFPText, caculateSPText;
	JTextField sLineFirstPointValue, sLineLastPointValue;
	JTextField sLineEndCellSpace1, sLineEndCellSpace2;
	JTextField circleFirstPointValue, circleBeginAng, circleEndAng;
	JTextField circleEndCellSpace1, circleEndCellSpace2;
	JTextField circleSecondPointValue, circleThirdPointValue;
	JTextField circleRadiusValue;
	JTextField ellipSemi, positiveX, positiveY;
	JTextField ruledSurfEndCellSpace1, ruledSurfEndCellSpace2;	
	JTextField endCell1, endCell2;
	JTextField TFISurfP4Text;
	JTextField revolP4Text1,revolP4Text2;
	JTextField revolP5Text;
	JTextField revolP8EndCellSpace1, revolP8EndCellSpace2;
							
	JTextArea selectObjTextA;
	JTextArea probeDataTextA;
	JTextArea caculateTextA;
	
	final int XYZmode = 0;
	final int IDmode = 1;
		
	Object ruledsurface_objID;
	Object TISsurface_objID;
	Object revol_surfID;
	
	int	preruledid[] = new int[1000];
	int	prer_index = 0;

	int	preTISid[] = new int[1000]; 
    int   preTIS_index = 0;
	
	int	prerevolid[] = new int[1000];
	int	prerev_index = 0;

	/**
	 * A spinner shows and edits its model's value, and several models are shared between forms.
	 * model1 backs the ruled and TFI first-curve spinners, revolP3spinner, the elliptic initial
	 * grid ID and the hyperbolic J=1 curve ID. model1_1 backs the ruled and TFI second-curve
	 * spinners, the revolution new object ID and the elliptic new grid ID. model1_2 backs the
	 * ruled surface ID and the TFI J=1 spinner, and model2 backs both points spinners. The models
	 * outlive the forms, so a value set in one form is what the next form shows. Arrows and typed
	 * text are held to 1..1000, but setValue from code is not checked against that range.
	 */
	SpinnerModel model1 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model2 = new SpinnerNumberModel(new Integer(60), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model2_1 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model2_2 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model3 = new SpinnerNumberModel(new Integer(3), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model1_1 = new SpinnerNumberModel(new Integer(2), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model1_2 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model1_3 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model1_4 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model1_5 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1));
	SpinnerModel model10 = new SpinnerNumberModel(new Integer(10), new Integer(1), new Integer(1000), new Integer(1));


	JSpinner ruledSurfP2spinner1;
	JSpinner ruledSurfP2spinner2;
	JSpinner ruledSurfNumPointValue;
	JSpinner ruledSurfObjIDValue;
	JSpinner TFISurfP2spinner1;
	JSpinner TFISurfP2spinner2;
	JSpinner TFISurfP3spinner1;
	JSpinner TFISurfP3spinner2;
	JSpinner TFISurfP5spinner;
	JSpinner initialGridIDspinner;
	JSpinner newGridIDspinner;
	JSpinner revolP3spinner;
	JSpinner revolP6NumPointValue;
	JSpinner revolP9ObjIDValue;
	
	JButton ruledSurfOk, ruledSurfPre, ruledSurfUndo;
	JButton TFISurfOk, TFISurfPre, TFISurfUndo;
	JButton revolOk, revolPre, revolUndo;
	JButton twodEGridP6Option, revolDefault;
	JButton twodEGridRun, twodEGridClose, twodEGridHelp;
	JButton twodESmooRun, twodESmooClose, twodESmooHelp;
	JButton twodHGridRun, twodHGridClose, twodHGridHelp;
	JButton metricCheckP4Start;
			
	Checkbox selectObjCBox1, selectObjCBox2, selectObjCBox3, selectObjCBox4;
	
	Color color;
	JSlider red;
	JSlider green;
	JSlider blue;

	JPanel DisplayPanel;
	JoglEventMediator listenerP;
	
	IDchecker idChecker;
	

	/**
	 * gen_mode is the mode code that each button handler sets just before acting and passes as the
	 * first argument to the mediator's creat_ calls: 0 for OK, 1 for Preview, 2 for Cancel. The
	 * elliptic grid buttons set 0, 4 and 5. It is one field shared by all listeners, so it always
	 * holds the code of the last button handled.
	 */
	int gen_mode = 0, linewidth = 1, changeAngle = 10, pointsize = 4;
	
	float zoom_sens = 0.2f;

	private static final long serialVersionUID = 1L;
		
	/**
	 * Rebuilds both ruled-surface combos from idChecker's curve names (L_ObjList) and the parallel
	 * IDs (L_ObjListID). Entry i in a combo and element i in EdgeObjectID1 or EdgeObjectID2
	 * therefore name the same curve. Old items and IDs are removed first, so repeated builds do
	 * not stack duplicates.
	 */
	private void InsertListRuledS() { // Insert List
	int num_obj = idChecker.numberObj;
		edgeObjList1.removeAllItems();
		edgeObjList2.removeAllItems();
		EdgeObjectID1.removeAllElements();
		EdgeObjectID2.removeAllElements();
		// With no objects, each combo gets one "Nothing".
		// The ID vectors stay empty, so selecting "Nothing" makes elementAt throw, and the listener's
		// empty catch leaves the curve ID at 0.
		if (num_obj == 0) {
			edgeObjList1.addItem("Nothing");
			edgeObjList2.addItem("Nothing");
		}else {
			// A nonzero numberObj with an empty curve list still falls back to a single "Nothing"
			// in each combo, the same as having no objects at all.
			if (idChecker.L_ObjList.size() != 0) {
				for(int i = 0; i < idChecker.L_ObjList.size(); i++) {
					edgeObjList1.addItem(idChecker.L_ObjList.elementAt(i));
					EdgeObjectID1.addElement(idChecker.L_ObjListID.elementAt(i));
					
					edgeObjList2.addItem(idChecker.L_ObjList.elementAt(i));
					EdgeObjectID2.addElement(idChecker.L_ObjListID.elementAt(i));
				}
			}else {
				edgeObjList1.addItem("Nothing");
				edgeObjList2.addItem("Nothing");
				}
			}
		}
	/**
	 * Same scheme as InsertListRuledS, but for the four TFI edge combos. All four get the same
	 * curve list, and each gets its own parallel ID vector, which is cleared before refilling.
	 */
	private void InsertListTFIS() { // Insert List
	int num_obj = idChecker.numberObj;
		TedgeObjList1.removeAllItems();
		TedgeObjList2.removeAllItems();
		TedgeObjList3.removeAllItems();
		TedgeObjList4.removeAllItems();
		TEdgeObjectID1.removeAllElements();
		TEdgeObjectID2.removeAllElements();
		TEdgeObjectID3.removeAllElements();
		TEdgeObjectID4.removeAllElements();
		if (num_obj == 0) {
			TedgeObjList1.addItem("Nothing");
			TedgeObjList2.addItem("Nothing");
			TedgeObjList3.addItem("Nothing");
			TedgeObjList4.addItem("Nothing");
		}else {
			// If objects exist but none are curves, all four combos show "Nothing" and every TFI
			// curve lookup throws on selection.
			if (idChecker.L_ObjList.size() != 0) {
				for(int i = 0; i < idChecker.L_ObjList.size(); i++) {
					TedgeObjList1.addItem(idChecker.L_ObjList.elementAt(i));
					TEdgeObjectID1.addElement(idChecker.L_ObjListID.elementAt(i));
					
					TedgeObjList2.addItem(idChecker.L_ObjList.elementAt(i));
					TEdgeObjectID2.addElement(idChecker.L_ObjListID.elementAt(i));

					TedgeObjList3.addItem(idChecker.L_ObjList.elementAt(i));
					TEdgeObjectID3.addElement(idChecker.L_ObjListID.elementAt(i));

					TedgeObjList4.addItem(idChecker.L_ObjList.elementAt(i));
					TEdgeObjectID4.addElement(idChecker.L_ObjListID.elementAt(i));	
				}
			}else {
				TedgeObjList1.addItem("Nothing");
				TedgeObjList2.addItem("Nothing");
				TedgeObjList3.addItem("Nothing");
				TedgeObjList4.addItem("Nothing");
				}
			}
		}
	
	
	

	/**
	 * Stores the panel slots, the mediator that carries out geometry requests and the IDchecker
	 * that supplies object IDs and lists. It then creates the dialog used for every error message.
	 * rSubPanel and which_btn are kept as given. Listeners call error_Msg.creat_error_Msg, so goM
	 * must run before any form is shown. Calling goM again replaces these references and the
	 * dialog for later events.
	 */
	public void goM(JPanel[] pRList, JPanel rsp, String str, JoglEventMediator listener, IDchecker idCheckerP ) {
		theList=pRList;
		rSubPanel=rsp;
		which_btn=str;
		listenerP=listener;

		idChecker=idCheckerP;
		
		error_Msg = new ErrorMsgDialog();	
	}
	
	ErrorMsgDialog error_Msg;
	String e_Msg;
	
	/**
	 * Rebuilds the ruled-surface form. The curve combos are refilled first, then the form is laid
	 * out into theList[4]. Building resets dist[0] to Linear and sets idChecker's type to 2 to
	 * suggest a surface ID. Both changes stay in place after the call and affect other forms that
	 * read them.
	 */
	public void ruledSurfaceM() {
		InsertListRuledS(); // Get Data 

		theList[4].removeAll();			
		JPanel ruledSurfP0 = new JPanel(); //subsubpanel all of panel
		JPanel ruledSurfP1 = new JPanel();
		JPanel ruledSurfP2 = new JPanel();
		JPanel ruledSurfP3 = new JPanel();
		JPanel ruledSurfP4 = new JPanel();
		JPanel ruledSurfP5 = new JPanel();
		JPanel ruledSurfP6 = new JPanel();
		JPanel ruledSurfP7 = new JPanel();

		JLabel ruledSurf1 = new JLabel("Ruled Surface");
		ruledSurfP1.add(ruledSurf1);
				
		// The two curve spinners are created and sized, but only the combo boxes are added to
		// ruledSurfP2. The listener reads curve IDs only through the combos and the EdgeObjectID
		// vectors.
		JLabel ruledSurfP2Label1 = new JLabel("Curve ID (J=1)");
		JLabel ruledSurfP2Label2 = new JLabel("Curve ID (J=Jmax)");
		ruledSurfP2spinner1 = new JSpinner(model1);
		edgeObjList1.setPreferredSize(new Dimension(80,24));
		edgeObjList2.setPreferredSize(new Dimension(80,24));
		
		ruledSurfP2spinner1.setPreferredSize(new Dimension(80,24));
		ruledSurfP2spinner2 = new JSpinner(model1_1);
		ruledSurfP2spinner2.setPreferredSize(new Dimension(80,24));
		ruledSurfP2.setBorder(new LineBorder(Color.GRAY));
		ruledSurfP2.setPreferredSize(new Dimension(222, 70));
		ruledSurfP2.add(ruledSurfP2Label1);
		ruledSurfP2.add(edgeObjList1);
		ruledSurfP2.add(ruledSurfP2Label2);
		ruledSurfP2.add(edgeObjList2);
				
		ruledSurfP1.setPreferredSize(new Dimension(222, 100));
		ruledSurfP1.add(ruledSurf1);
		ruledSurfP1.add(ruledSurfP2);

		JLabel ruledSurfNumPoint = new JLabel("Number of Points");
		ruledSurfNumPointValue = new JSpinner(model2);
		ruledSurfNumPointValue.setPreferredSize(new Dimension(80,24));
		ruledSurfP3.setBorder(new LineBorder(Color.GRAY));;
		ruledSurfP3.setPreferredSize(new Dimension(222, 40));
		ruledSurfP3.add(ruledSurfNumPoint);
		ruledSurfP3.add(ruledSurfNumPointValue);
						
		TitledBorder titledBorder1 = new TitledBorder("Stretching Type");
		ButtonGroup ruledSurfBGroup = new ButtonGroup();
		ruledSurfRbtn1 = new JRadioButton("Linear", true);
		// Matches the Linear button, which is created selected. Without this reset, dist[0] could
		// keep Sinh, Tanh or Both from an earlier form while this form shows Linear.
		dist[0] = 0;
		ruledSurfRbtn2 = new JRadioButton("Sinh", false );
		ruledSurfRbtn4 = new JRadioButton("Tanh", false);
		ruledSurfRbtn5 = new JRadioButton("Both", false );
		ruledSurfRbtn1.setBackground(backColor);
		ruledSurfRbtn2.setBackground(backColor);
		ruledSurfRbtn4.setBackground(backColor);
		ruledSurfRbtn5.setBackground(backColor);
		ruledSurfRbtn1.addActionListener(new ruledSurf());
		ruledSurfRbtn2.addActionListener(new ruledSurf());
		ruledSurfRbtn4.addActionListener(new ruledSurf());
		ruledSurfRbtn5.addActionListener(new ruledSurf());
		
		ruledSurfBGroup.add(ruledSurfRbtn1);
		ruledSurfBGroup.add(ruledSurfRbtn2);
		ruledSurfBGroup.add(ruledSurfRbtn4);
		ruledSurfBGroup.add(ruledSurfRbtn5);
		ruledSurfP4.setBorder(titledBorder1);
		ruledSurfP4.setLayout(new GridLayout(2,2));
		ruledSurfP4.setPreferredSize(new Dimension(222, 80));
		ruledSurfP4.add(ruledSurfRbtn1);
		ruledSurfP4.add(ruledSurfRbtn2);
		ruledSurfP4.add(ruledSurfRbtn4);
		ruledSurfP4.add(ruledSurfRbtn5);

		JLabel ruledSurfEndCellSpaceLabel = new JLabel("End Cell Space");
		// Both fields start read-only at "0.01" to match Linear. Read-only only blocks typing: OK,
		// Preview and Cancel still parse both fields into dist[1] and dist[2], whatever the
		// stretching type.
		ruledSurfEndCellSpace1 = new JTextField("0.01",3);
		ruledSurfEndCellSpace2= new JTextField("0.01",3);
		ruledSurfEndCellSpace1.setEditable(false);
		ruledSurfEndCellSpace2.setEditable(false);
		// Pressing Enter in either field fires ruledSurf, but the source matches no branch, so the
		// only effect is idChecker.set_Type(2).
		ruledSurfEndCellSpace1.addActionListener(new ruledSurf());
		ruledSurfEndCellSpace2.addActionListener(new ruledSurf());
		
		ruledSurfP5.setBorder(new LineBorder(Color.GRAY));
		ruledSurfP5.setPreferredSize(new Dimension(222, 40));
		ruledSurfP5.add(ruledSurfEndCellSpaceLabel);
		ruledSurfP5.add(ruledSurfEndCellSpace1);
		ruledSurfP5.add(ruledSurfEndCellSpace2);

		JLabel ruledSurfObjID = new JLabel("Surface ID");
		ruledSurfObjIDValue = new JSpinner(model1_2);
		// The type must be set before get_Max_ID so the suggested ID is read for surfaces.
		// ruledSurfObjIDValue shares model1_2 with the TFI J=1 spinner, so that spinner shows the
		// same number.
		idChecker.set_Type(2); 
		ruledSurfObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));	
		ruledSurfObjIDValue.setPreferredSize(new Dimension(80,24));
		ruledSurfP6.setBorder(new LineBorder(Color.GRAY));
		ruledSurfP6.setPreferredSize(new Dimension(222, 40));
		ruledSurfP6.add(ruledSurfObjID);
		ruledSurfP6.add(ruledSurfObjIDValue);

		// Every button and radio gets its own ruledSurf instance. The handler keeps its per-click
		// values in locals, so the instances share only the outer fields.
		ruledSurfOk = new JButton("OK");
		ruledSurfPre = new JButton("Preview");
		ruledSurfUndo = new JButton("Cancel");
		ruledSurfOk.addActionListener(new ruledSurf());
		ruledSurfPre.addActionListener(new ruledSurf());
		ruledSurfUndo.addActionListener(new ruledSurf());
		ruledSurfP7.setPreferredSize(new Dimension(222, 80));
		ruledSurfP7.add(ruledSurfOk);
		ruledSurfP7.add(ruledSurfPre);
		ruledSurfP7.add(ruledSurfUndo);
		
		ruledSurfP0.setPreferredSize(new Dimension(222,700));
		ruledSurfP0.add(ruledSurfP1);
		ruledSurfP0.add(ruledSurfP3);
		ruledSurfP0.add(ruledSurfP4);
		ruledSurfP0.add(ruledSurfP5);
		ruledSurfP0.add(ruledSurfP6);
		ruledSurfP0.add(ruledSurfP7);
		
		ruledSurfP0.setBackground(backColor);		
		ruledSurfP1.setBackground(backColor);
		ruledSurfP2.setBackground(backColor);
		ruledSurfP3.setBackground(backColor);
		ruledSurfP4.setBackground(backColor);
		ruledSurfP5.setBackground(backColor);
		ruledSurfP6.setBackground(backColor);
		ruledSurfP7.setBackground(backColor);
		
		// theList[4] was emptied at the start of this method. Adding it to theList[0] and
		// validating lays out the new form, and repaint redraws it.
		theList[4].add(ruledSurfP0);

		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}

	/**
	 * Handles the stretching radios, the end cell fields and the OK, Preview and Cancel buttons of
	 * the ruled-surface form. It tells the sources apart by comparing the event source with the
	 * fields that ruledSurfaceM assigned last. Inside the handler, ObjID is a local that hides the
	 * field of the same name.
	 */
	class ruledSurf implements ActionListener {
		int ObjID;

		public void actionPerformed(ActionEvent e){
			// Runs for every event, radios included, so any click in this form leaves idChecker's
			// type at 2.
			idChecker.set_Type(2); //Type = surface(Ruled=2)
				// These start at zero for each event. If a read in the try block fails, the values
				// after it stay 0 rather than coming from an earlier click.
				int Cid1 = 0; 
				int Cid2 = 0; 
				int npts = 0;
				int ObjID = 0;
			// The radio branches set the stretching code and unlock only the end cell fields that
			// code uses. Linear locks both fields, Sinh and Tanh unlock the first, and Both
			// unlocks both. dist is static, so the code stays set across forms until a builder
			// resets it.
			if( e.getSource().equals(ruledSurfRbtn1) ) {
				dist[0] = 0;
				ruledSurfEndCellSpace1.setEditable(false);
				ruledSurfEndCellSpace2.setEditable(false);
			}else if( e.getSource().equals(ruledSurfRbtn2) ) {
				dist[0] = 1;
				ruledSurfEndCellSpace1.setEditable(true);
				ruledSurfEndCellSpace2.setEditable(false);
			}else if( e.getSource().equals(ruledSurfRbtn4) ) {
				dist[0] = 2;
				ruledSurfEndCellSpace1.setEditable(true);
				ruledSurfEndCellSpace2.setEditable(false);
			}else if( e.getSource().equals(ruledSurfRbtn5) ) {
				dist[0] = 3;
				ruledSurfEndCellSpace1.setEditable(true);
				ruledSurfEndCellSpace2.setEditable(true);
			}else if( e.getSource().equals(ruledSurfOk) )  {
				gen_mode = 0;
				// The reads happen in this order: curve 1, curve 2, points, both end cell spaces,
				// surface ID. Non-numeric end cell text raises NumberFormatException, which stops
				// with a message. A missing ID vector entry raises another exception, which is
				// ignored and leaves every later value unread: npts and ObjID stay 0, and dist[1]
				// and dist[2] keep their previous contents.
				try {
				Cid1 = Integer.parseInt(EdgeObjectID1.elementAt(edgeObjList1.getSelectedIndex()).toString()); 
				Cid2 = Integer.parseInt(EdgeObjectID2.elementAt(edgeObjList2.getSelectedIndex()).toString());
				npts = Integer.parseInt(ruledSurfNumPointValue.getValue().toString());
				dist[1] = Double.parseDouble(ruledSurfEndCellSpace1.getText());
				dist[2] = Double.parseDouble(ruledSurfEndCellSpace2.getText());
				ObjID = Integer.parseInt(ruledSurfObjIDValue.getValue().toString());			
				} catch (NumberFormatException e1) {
					e_Msg = "You should enter the value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
				} catch (Exception e1) {
				}
				// Curves are checked with the two-argument ID_check using 1, the same code that
				// the revolution form's Curve radio stores in objType. With a "Nothing" entry,
				// Cid1 stays 0, and the result of ID_check for 0 decides whether the message
				// appears.
				if(!idChecker.ID_check(1,Cid1)) { // Curve ID Check
					e_Msg = "Selected object Curve(J=1) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else if(!idChecker.ID_check(1,Cid2)) { // Curve ID Check
					e_Msg = "Selected object Curve(J=JMAX) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else {
					// The one-argument ID_check is asked about the new surface ID, under the type
					// set at the top of the handler. A true result is treated as a clash: the
					// message is shown and the spinner is moved to a fresh get_Max_ID suggestion.
					id_check = idChecker.ID_check(ObjID);
					if(id_check) {
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg); //Error Message
						ruledSurfObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					}else {								
					// The order is create, then register, then suggest. get_Max_ID is read after
					// ID_register, so the new suggestion takes the just-used ID into account.
					listenerP.creat_RuledSurf(gen_mode, Cid1, Cid2, npts, dist, ObjID);
					idChecker.ID_register(ObjID); // Register ID
					ruledSurfObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					
					// The record slot is numberObj-1, read after ID_register, so the count that
					// ID_register leaves decides which slot is written. Any entry already in that
					// slot is replaced by a new ScriptInfo.
					listenerP._scriptInfo[idChecker.numberObj-1] = new ScriptInfo();
					listenerP._scriptInfo[idChecker.numberObj-1].cid1 = Cid1;
					listenerP._scriptInfo[idChecker.numberObj-1].cid2 = Cid2;
					listenerP._scriptInfo[idChecker.numberObj-1].mid = 100;
					listenerP._scriptInfo[idChecker.numberObj-1].ObjID = ObjID;
					listenerP._scriptInfo[idChecker.numberObj-1].npts = npts;
					// This stores a copy of the static dist array, so later changes to dist do
					// not reach earlier script entries.
					listenerP._scriptInfo[idChecker.numberObj-1].dist = dist.clone();
					}
					}
			}else if( e.getSource().equals(ruledSurfPre) )  {
				// gen_mode 1 sends the values to creat_RuledSurf after the same parsing and curve
				// checks as OK. It skips the clash check, ID_register and the script record, so
				// the surface ID sent may already be in use.
				try {
				gen_mode = 1;
				Cid1 = Integer.parseInt(EdgeObjectID1.elementAt(edgeObjList1.getSelectedIndex()).toString()); 
				Cid2 = Integer.parseInt(EdgeObjectID2.elementAt(edgeObjList2.getSelectedIndex()).toString());
				npts = Integer.parseInt(ruledSurfNumPointValue.getValue().toString());
				dist[1] = Double.parseDouble(ruledSurfEndCellSpace1.getText());
				dist[2] = Double.parseDouble(ruledSurfEndCellSpace2.getText());
				ObjID = Integer.parseInt(ruledSurfObjIDValue.getValue().toString());	
				} catch (NumberFormatException e1) {
					e_Msg = "You should enter the value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
				} catch (Exception e1) {
				}
				if(!idChecker.ID_check(1,Cid1)) { // Curve ID Check
					e_Msg = "Selected object Curve(J=1) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else if(!idChecker.ID_check(1,Cid2)) { // Curve ID Check
					e_Msg = "Selected object Curve(J=MAX) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else {
				listenerP.creat_RuledSurf(gen_mode, Cid1, Cid2, npts, dist, ObjID);
				}
			}else if( e.getSource().equals(ruledSurfUndo) ) { 
			// gen_mode 2 reads the same values and calls creat_RuledSurf inside the try, with no
			// curve or ID checks and no message. Any failure, including a bad number, skips the
			// call silently.
			gen_mode = 2;
			try {
			Cid1 = Integer.parseInt(EdgeObjectID1.elementAt(edgeObjList1.getSelectedIndex()).toString()); 
			Cid2 = Integer.parseInt(EdgeObjectID2.elementAt(edgeObjList2.getSelectedIndex()).toString());
			npts = Integer.parseInt(ruledSurfNumPointValue.getValue().toString());
			dist[1] = Double.parseDouble(ruledSurfEndCellSpace1.getText());		
			dist[2] = Double.parseDouble(ruledSurfEndCellSpace2.getText());
			ObjID = Integer.parseInt(ruledSurfObjIDValue.getValue().toString());	
			listenerP.creat_RuledSurf(gen_mode, Cid1, Cid2, npts, dist, ObjID);
			} catch (Exception e1) {
			}

			}

		}
	}






	
	/**
	 * Rebuilds the TFI form from four curve combos, a corner offset tolerance and a surface ID.
	 * Like ruledSurfaceM, it leaves idChecker's type at 2. Unlike ruledSurfaceM, it does not touch
	 * dist.
	 */
	public void tfiSurfaceM() {
		InsertListTFIS(); // Get Data 
		theList[4].removeAll();
				
		JPanel TFISurfP0 = new JPanel();
		JPanel TFISurfP1 = new JPanel();
		JPanel TFISurfP2 = new JPanel();
		JPanel TFISurfP3 = new JPanel();
		JPanel TFISurfP4 = new JPanel();
		JPanel TFISurfP5 = new JPanel();
		JPanel TFISurfP6 = new JPanel();
		
		JLabel TFISurf1 = new JLabel("Transfinite Interpolation Surface");
		
		TitledBorder titledBorder1 = new TitledBorder("I Direction");
		JLabel TFISurfP2Label1 = new JLabel("Curve ID (I=1)");
		JLabel TFISurfP2Label2 = new JLabel("Curve ID (I=Imax)");
		TFISurfP2spinner1 = new JSpinner(model1);
		TFISurfP2spinner1.setPreferredSize(new Dimension(80,24));
		TFISurfP2spinner2 = new JSpinner(model1_1);
		TFISurfP2spinner2.setPreferredSize(new Dimension(80,24));
		TedgeObjList1.setPreferredSize(new Dimension(80,24));
		TedgeObjList2.setPreferredSize(new Dimension(80,24));
		TedgeObjList3.setPreferredSize(new Dimension(80,24));
		TedgeObjList4.setPreferredSize(new Dimension(80,24));
				
		TFISurfP2.setBorder(titledBorder1);
		TFISurfP2.setPreferredSize(new Dimension(222, 90));
		TFISurfP2.add(TFISurfP2Label1);
		TFISurfP2.add(TedgeObjList1);
		TFISurfP2.add(TFISurfP2Label2);
		TFISurfP2.add(TedgeObjList2);
		TFISurfP2.setBackground(backColor);
		
		
		TFISurfP1.setPreferredSize(new Dimension(222, 130));
		TFISurfP1.add(TFISurf1);
		TFISurfP1.add(TFISurfP2);
			
		TitledBorder titledBorder2 = new TitledBorder("J Direction");
		JLabel TFISurfP3Label1 = new JLabel("Curve ID (J=1)");
		JLabel TFISurfP3Label2 = new JLabel("Curve ID (J=Jmax)");
		TFISurfP3spinner1 = new JSpinner(model1_2); 
		TFISurfP3spinner1.setPreferredSize(new Dimension(80,24));
		TFISurfP3spinner2 = new JSpinner(model1_3);
		TFISurfP3spinner2.setPreferredSize(new Dimension(70,24));

		TFISurfP3.setBorder(titledBorder2);
		TFISurfP3.setPreferredSize(new Dimension(222, 90));
		TFISurfP3.add(TFISurfP3Label1);
		TFISurfP3.add(TedgeObjList3);
		TFISurfP3.add(TFISurfP3Label2);
		TFISurfP3.add(TedgeObjList4);

				
		JLabel TFISurfP4Label = new JLabel("Corner Offset Tol.");
		// The default tolerance of 0.00005 is passed to creat_TFISurf as cornerOff. OK and Preview
		// reject empty text with a message before parsing. Cancel relies on parseDouble failing
		// instead.
		TFISurfP4Text = new JTextField("0.00005");
		TFISurfP4Text.setPreferredSize(new Dimension(90,24));
		// Pressing Enter here fires TFISurf with no matching branch, so only set_Type(2) runs.
		TFISurfP4Text.addActionListener(new TFISurf());
		TFISurfP4.setBorder(new LineBorder(Color.GRAY));
		TFISurfP4.setPreferredSize(new Dimension(222, 35));
		TFISurfP4.add(TFISurfP4Label);
		TFISurfP4.add(TFISurfP4Text);

		JLabel TFISurfP5Label = new JLabel("Surface ID");
		TFISurfP5spinner = new JSpinner(model1_4);
		// The surface type is set first, so the suggested ID is read under type 2.
		idChecker.set_Type(2);
		TFISurfP5spinner.setValue(new Integer(idChecker.get_Max_ID()));
		
		TFISurfP5.setBorder(new LineBorder(Color.GRAY));
		TFISurfP5spinner.setPreferredSize(new Dimension(80,24));
		TFISurfP5.setPreferredSize(new Dimension(222, 35));
		TFISurfP5.add(TFISurfP5Label);
		TFISurfP5.add(TFISurfP5spinner);

		// Each button gets its own TFISurf instance, which matters because TFISurf keeps its IDs
		// in fields.
		TFISurfOk = new JButton("OK");
		TFISurfPre = new JButton("Preview");
		TFISurfUndo = new JButton("Cancel");
		TFISurfOk.addActionListener(new TFISurf());
		TFISurfPre.addActionListener(new TFISurf());
		TFISurfUndo.addActionListener(new TFISurf());
		TFISurfP6.setPreferredSize(new Dimension(222, 70));
		TFISurfP6.add(TFISurfOk);
		TFISurfP6.add(TFISurfPre);
		TFISurfP6.add(TFISurfUndo);

		TFISurfP0.setPreferredSize(new Dimension(222,700));
		TFISurfP0.add(TFISurfP1);
		TFISurfP0.add(TFISurfP3);
		TFISurfP0.add(TFISurfP4);
		TFISurfP0.add(TFISurfP5);
		TFISurfP0.add(TFISurfP6);

		TFISurfP0.setBackground(backColor);		
		TFISurfP1.setBackground(backColor);
		TFISurfP3.setBackground(backColor);
		TFISurfP4.setBackground(backColor);
		TFISurfP5.setBackground(backColor);
		TFISurfP6.setBackground(backColor);
				
		theList[4].add(TFISurfP0);

		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}
		
	/**
	 * Unlike ruledSurf, the curve IDs and ObjID are fields of the listener, and each button has
	 * its own instance. A lookup that throws inside the try therefore leaves the IDs from that
	 * button's previous click (0 on the first click). Those are the values that the checks and the
	 * mediator then receive.
	 */
	class TFISurf implements ActionListener {
		int iCurvID1, iCurvID2, jCurvID1, jCurvID2, ObjID;
		public void actionPerformed(ActionEvent e){
			// As in ruledSurf, every event, OK included, sets the surface type first, so the clash
			// check and the next suggestion are read under type 2.
			idChecker.set_Type(2); //Type = surface(TFI=2)
		
			if	 ( e.getSource().equals(TFISurfOk) )  {
				gen_mode = 0;
				double cornerOff = 0;
				try {
				// The reads happen in this order: I=1, I=Imax, J=1, J=Jmax, then the empty check,
				// the tolerance and the surface ID. A "Nothing" selection throws at the first
				// lookup that fails, the rest of the block is skipped, and cornerOff stays 0.
				iCurvID1 = Integer.parseInt(TEdgeObjectID1.elementAt(TedgeObjList1.getSelectedIndex()).toString()); 
				iCurvID2 = Integer.parseInt(TEdgeObjectID2.elementAt(TedgeObjList2.getSelectedIndex()).toString());
				jCurvID1 = Integer.parseInt(TEdgeObjectID3.elementAt(TedgeObjList3.getSelectedIndex()).toString()); 
				jCurvID2 = Integer.parseInt(TEdgeObjectID4.elementAt(TedgeObjList4.getSelectedIndex()).toString());
	
				
				if (TFISurfP4Text.getText().equals("")) {
					e_Msg = "You should enter the value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
				}
				// Non-numeric tolerance text throws here. The catch then shows a message and
				// returns before anything is created.
				cornerOff = Double.parseDouble(TFISurfP4Text.getText().toString());
				ObjID = Integer.parseInt(TFISurfP5spinner.getValue().toString());
			} catch (NumberFormatException e1) {
				e_Msg = "You should enter the value.";
				error_Msg.creat_error_Msg(e_Msg);
				return;
			} catch (Exception e1) {
			}

				// The four curves are checked in the order they were read, and only the first
				// missing one is reported.
				if(!idChecker.ID_check(1,iCurvID1)) { // Curve ID Check
					e_Msg = "Selected object Curve(I=1) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else if(!idChecker.ID_check(1,iCurvID2)) { // Curve ID Check
					e_Msg = "Selected object Curve(I=MAX) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else if(!idChecker.ID_check(1,jCurvID1)) { // Curve ID Check
					e_Msg = "Selected object Curve(J=1) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else if(!idChecker.ID_check(1,jCurvID2)) { // Curve ID Check
					e_Msg = "Selected object Curve(J=MAX) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else {
					// The clash check works as in the ruled form: a true result shows the message
					// and moves the spinner to a fresh suggestion.
					id_check = idChecker.ID_check(ObjID);
					if(id_check) {
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg); //Error Message
						TFISurfP5spinner.setValue(new Integer(idChecker.get_Max_ID()));
					}else {	
						// On success, the surface is created, its ID registered and a new
						// suggestion shown. No script record is kept and the combos are not
						// refilled.
						listenerP.creat_TFISurf(gen_mode, iCurvID1, iCurvID2, jCurvID1, jCurvID2, cornerOff, ObjID);
						idChecker.ID_register(ObjID); // Register ID
						TFISurfP5spinner.setValue(new Integer(idChecker.get_Max_ID()));
					}
				}
			}else if( e.getSource().equals(TFISurfPre) )  {
				// Preview repeats OK's reads and curve checks and calls creat_TFISurf with
				// gen_mode 1. It has no clash check and no registration.
				gen_mode = 1;

				double cornerOff = 0;
				try {
				iCurvID1 = Integer.parseInt(TEdgeObjectID1.elementAt(TedgeObjList1.getSelectedIndex()).toString()); 
				iCurvID2 = Integer.parseInt(TEdgeObjectID2.elementAt(TedgeObjList2.getSelectedIndex()).toString());
				jCurvID1 = Integer.parseInt(TEdgeObjectID3.elementAt(TedgeObjList3.getSelectedIndex()).toString()); 
				jCurvID2 = Integer.parseInt(TEdgeObjectID4.elementAt(TedgeObjList4.getSelectedIndex()).toString());
				
				if (TFISurfP4Text.getText().equals("")) {
					e_Msg = "You should enter the value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
				}
				cornerOff = Double.parseDouble(TFISurfP4Text.getText().toString());
				ObjID = Integer.parseInt(TFISurfP5spinner.getValue().toString());
				} catch (NumberFormatException e1) {
					e_Msg = "You should enter the value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
				} catch (Exception e1) {
				}

				if(!idChecker.ID_check(1,iCurvID1)) { // Curve ID Check
					e_Msg = "Selected object Curve(I=1) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else if(!idChecker.ID_check(1,iCurvID2)) { // Curve ID Check
					e_Msg = "Selected object Curve(I=MAX) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else if(!idChecker.ID_check(1,jCurvID1)) { // Curve ID Check
					e_Msg = "Selected object Curve(J=1) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else if(!idChecker.ID_check(1,jCurvID2)) { // Curve ID Check
					e_Msg = "Selected object Curve(J=MAX) isn't exist.";
					error_Msg.creat_error_Msg(e_Msg);
				}else {
				listenerP.creat_TFISurf(gen_mode, iCurvID1, iCurvID2, jCurvID1, jCurvID2, cornerOff, ObjID);
				}
			}else if( e.getSource().equals(TFISurfUndo) ) {
				// Cancel parses every value, including the tolerance without an empty check, and
				// calls creat_TFISurf inside the try. Only NumberFormatException is caught here,
				// and it shows a message. An index failure from a "Nothing" combo is not caught
				// and leaves the handler.
				gen_mode = 2;
				double cornerOff = 0;
				try {
				iCurvID1 = Integer.parseInt(TEdgeObjectID1.elementAt(TedgeObjList1.getSelectedIndex()).toString()); 
				iCurvID2 = Integer.parseInt(TEdgeObjectID2.elementAt(TedgeObjList2.getSelectedIndex()).toString());
				jCurvID1 = Integer.parseInt(TEdgeObjectID3.elementAt(TedgeObjList3.getSelectedIndex()).toString()); 
				jCurvID2 = Integer.parseInt(TEdgeObjectID4.elementAt(TedgeObjList4.getSelectedIndex()).toString());

				cornerOff = Double.parseDouble(TFISurfP4Text.getText().toString());
				Integer.parseInt(TFISurfP5spinner.getValue().toString());
				ObjID = Integer.parseInt(TFISurfP5spinner.getValue().toString());
				listenerP.creat_TFISurf(gen_mode, iCurvID1, iCurvID2, jCurvID1, jCurvID2, cornerOff, ObjID);
				}catch (NumberFormatException ne) {
				e_Msg = "You should enter the value.";
				error_Msg.creat_error_Msg(e_Msg);
				
				}
			
			}
		}
	}

	/**
	 * Refills the three reference combos from idChecker's point, curve and surface lists and their
	 * ID lists. Each kind falls back to "Nothing" on its own. For example, with curves but no
	 * points, the point combo shows "Nothing" while the curve combo is filled. With numberObj at
	 * 0, all three combos show "Nothing".
	 */
	private void InsertListRevol() { // Insert List
	int num_obj = idChecker.numberObj;
		RevolObjList1.removeAllItems();
		RevolObjList2.removeAllItems();
		RevolObjList3.removeAllItems();
		RevolObjectID1.removeAllElements();
		RevolObjectID2.removeAllElements();
		RevolObjectID3.removeAllElements();
		if (num_obj == 0) {
			RevolObjList1.addItem("Nothing");
			RevolObjList2.addItem("Nothing");
			RevolObjList3.addItem("Nothing");
		}else {
			// Points feed RevolObjList1, curves feed RevolObjList2 and surfaces feed
			// RevolObjList3. This is the numbering that objType 0, 1 and 2 selects in the revol
			// listener.
			if (idChecker.P_ObjList.size() != 0) {
				for(int i = 0; i < idChecker.P_ObjList.size(); i++) {
					RevolObjList1.addItem(idChecker.P_ObjList.elementAt(i));
					RevolObjectID1.addElement(idChecker.P_ObjListID.elementAt(i));
				}
			}else {
				RevolObjList1.addItem("Nothing");
			}
			if (idChecker.L_ObjList.size() != 0) {
				for(int i = 0; i < idChecker.L_ObjList.size(); i++) {
					RevolObjList2.addItem(idChecker.L_ObjList.elementAt(i));
					RevolObjectID2.addElement(idChecker.L_ObjListID.elementAt(i));
				}
			}else {
				RevolObjList2.addItem("Nothing");
			}
			if (idChecker.S_ObjList.size() != 0) {
				for(int i = 0; i < idChecker.S_ObjList.size(); i++) {
					RevolObjList3.addItem(idChecker.S_ObjList.elementAt(i));
					RevolObjectID3.addElement(idChecker.S_ObjListID.elementAt(i));
				}
			}else {
				RevolObjList3.addItem("Nothing");
				}
			}
		}

	/**
	 * Rebuilds the revolution form. Building resets objType to 0 (Point), dist[0] to Linear and
	 * idChecker's type to 1, matching the default radios. The combos are refilled first so the
	 * visible point combo is current.
	 */
	public void revolutionM() { // Revolution Function M
		InsertListRevol(); // Get Data 
		theList[4].removeAll();
		
		JPanel revolP0 = new JPanel();
		JPanel revolP1 = new JPanel();
		JPanel revolP2 = new JPanel();
		JPanel revolP3 = new JPanel();
		JPanel revolP4 = new JPanel();
		JPanel revolP5 = new JPanel();
		JPanel revolP6 = new JPanel();
		JPanel revolP7 = new JPanel();
		JPanel revolP8 = new JPanel();
		JPanel revolP9 = new JPanel();
		JPanel revolP10 = new JPanel();

		JLabel revol1 = new JLabel("Revolution");
		revolP1.add(revol1);

		TitledBorder titledBorder1 = new TitledBorder("Reference Object Type");
		ButtonGroup revolBGroup1 = new ButtonGroup();
		revolP2Rbtn1 = new JRadioButton("Point", true);
		// Matches the Point radio, which is created selected. objType is static, so without this
		// reset a type chosen in an earlier build would persist.
		objType = 0;
		revolP2Rbtn2 = new JRadioButton("Curve", false );
		revolP2Rbtn3 = new JRadioButton("Surface", false );
		revolP2Rbtn1.setBackground(backColor);
		revolP2Rbtn2.setBackground(backColor);
		revolP2Rbtn3.setBackground(backColor);

		revolP2Rbtn1.addActionListener(new revol());
		revolP2Rbtn2.addActionListener(new revol());
		revolP2Rbtn3.addActionListener(new revol());
		revolBGroup1.add(revolP2Rbtn1);
		revolBGroup1.add(revolP2Rbtn2);
		revolBGroup1.add(revolP2Rbtn3);

		revolP2.setBorder(titledBorder1);
		revolP2.setPreferredSize(new Dimension(222, 56));
		revolP2.add(revolP2Rbtn1);
		revolP2.add(revolP2Rbtn2);
		revolP2.add(revolP2Rbtn3);
		
		revolP1.setPreferredSize(new Dimension(222, 90));
		revolP1.add(revolP2);

		RevolObjList1.setPreferredSize(new Dimension(80,24));
		RevolObjList2.setPreferredSize(new Dimension(80,24));
		RevolObjList3.setPreferredSize(new Dimension(80,24));
		JLabel revolP3Label = new JLabel("Reference Object ID");
		// revolP3spinner shares model1, so setting it to 1 also resets the value shown by every
		// other spinner built on model1. These include the ruled and TFI curve spinners, the
		// elliptic initial grid ID and the hyperbolic J=1 curve ID. In this form, only Cancel
		// reads it.
		revolP3spinner = new JSpinner(model1);
		revolP3spinner.setValue(new Integer(1));
		revolP3spinner.setPreferredSize(new Dimension(80,24));
		revolP3.setBorder(new LineBorder(Color.GRAY));
		revolP3.setPreferredSize(new Dimension(222, 35));
		revolP3.add(revolP3Label);
		revolP3.add(RevolObjList1);
		revolP3.add(RevolObjList2);
		// The curve and surface combos sit in the same row but start hidden. The type radios in
		// revol switch which combo is visible.
		RevolObjList2.setVisible(false);
		revolP3.add(RevolObjList3);
		RevolObjList3.setVisible(false);
		

		TitledBorder titledBorder2 = new TitledBorder("Reference Axis"); 
		JLabel revolP4Label1 = new JLabel("First Point        ");
		JLabel revolP4Label2 = new JLabel("Last Point         ");
		// The axis runs from the first point to the last. Each field holds either three
		// comma-separated coordinates or one integer, parsed as the revol listener describes.
		revolP4Text1 = new JTextField("0,0,0", 7);
		revolP4Text2 = new JTextField("0,1,0", 7);
		
		revolP4.setBorder(titledBorder2);
		revolP4.setPreferredSize(new Dimension(222, 80));
		revolP4.add(revolP4Label1);
		revolP4.add(revolP4Text1);
		revolP4.add(revolP4Label2);
		revolP4.add(revolP4Text2);
				
		JLabel revolP5Label = new JLabel("Rot.Angles(Deg.)");
		// Rotation in degrees, parsed with parseDouble by OK, Preview and Cancel.
		revolP5Text = new JTextField("90",7);
		revolP5.setBorder(new LineBorder(Color.GRAY));
		revolP5.setPreferredSize(new Dimension(222, 30));
		revolP5.add(revolP5Label);
		revolP5.add(revolP5Text);

		JLabel revolP6NumPoint = new JLabel("Number of Points");
		// Shares model2 with the ruled-surface points spinner. The default is 60, and a change
		// made in either form is what the other form shows next.
		revolP6NumPointValue = new JSpinner(model2);
		revolP6NumPointValue.setPreferredSize(new Dimension(80,24));
		revolP6.setBorder(new LineBorder(Color.GRAY));
		revolP6.setPreferredSize(new Dimension(222, 35));
		revolP6.add(revolP6NumPoint);
		revolP6.add(revolP6NumPointValue);


		TitledBorder titledBorder7 = new TitledBorder("Stretching Type");
		ButtonGroup revolP7BGroup = new ButtonGroup();
		revolP7Rbtn1 = new JRadioButton("Linear",true);
		dist[0] = 0;
		revolP7Rbtn2 = new JRadioButton("Sinh",false);
		revolP7Rbtn4 = new JRadioButton("Tanh",false);
		revolP7Rbtn5 = new JRadioButton("Both",false);
		revolP7Rbtn1.setBackground(backColor);
		revolP7Rbtn2.setBackground(backColor);
		revolP7Rbtn4.setBackground(backColor);
		revolP7Rbtn5.setBackground(backColor);
		revolP7Rbtn1.addActionListener(new revol());
		revolP7Rbtn2.addActionListener(new revol());
		revolP7Rbtn4.addActionListener(new revol());
		revolP7Rbtn5.addActionListener(new revol());

		revolP7BGroup.add(revolP7Rbtn1);
		revolP7BGroup.add(revolP7Rbtn2);
		revolP7BGroup.add(revolP7Rbtn4);
		revolP7BGroup.add(revolP7Rbtn5);
		revolP7.setBorder(new LineBorder(Color.gray, 1));
		revolP7.setPreferredSize(new Dimension(222, 34));
		revolP7.add(revolP7Rbtn1);
		revolP7.add(revolP7Rbtn2);
		revolP7.add(revolP7Rbtn4);
		revolP7.add(revolP7Rbtn5);

		
		JLabel revolP8EndCellSpaceLabel = new JLabel("End Cell Space");
		revolP8EndCellSpace1 = new JTextField("0.01",3);
		revolP8EndCellSpace2= new JTextField("0.01",3);
		
		revolP8.setBorder(new LineBorder(Color.GRAY));
		revolP8.setPreferredSize(new Dimension(222, 30));
		revolP8.add(revolP8EndCellSpaceLabel);
		revolP8.add(revolP8EndCellSpace1);
		revolP8.add(revolP8EndCellSpace2);
		// Read-only to match Linear, but, as in the ruled form, OK and Preview still parse both
		// fields into dist[1] and dist[2].
		revolP8EndCellSpace1.setEditable(false);
		revolP8EndCellSpace2.setEditable(false);
		
				
		JLabel revolP9ObjID = new JLabel("New object ID");
		// Shares model1_1, so the ID suggested here also appears in the ruled J=Jmax and TFI
		// I=Imax spinners and in the elliptic grid's new grid ID spinner.
		revolP9ObjIDValue = new JSpinner(model1_1);
		// The default Point radio button sweeps a point into a curve, so the first suggested new
		// object ID is read under the curve type.
		idChecker.set_Type(1);
		revolP9ObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
		revolP9ObjIDValue.setPreferredSize(new Dimension(80,24));
		revolP9.setBorder(new LineBorder(Color.GRAY));
		revolP9.setPreferredSize(new Dimension(222, 35));
		revolP9.add(revolP9ObjID);
		revolP9.add(revolP9ObjIDValue);
		
		revolOk = new JButton("OK");
		revolPre = new JButton("Preiew");
		revolUndo = new JButton("Cancel");
		// Each button and radio gets its own revol instance. This matters because refObjID and
		// ObjID are fields of the listener.
		revolOk.addActionListener(new revol());
		revolPre.addActionListener(new revol());	
		revolUndo.addActionListener(new revol());
		revolP10.setPreferredSize(new Dimension(222, 100));
		revolP10.add(revolOk);
		revolP10.add(revolPre);
		revolP10.add(revolUndo);

		revolP0.setPreferredSize(new Dimension(222,680));
		revolP0.add(revolP1);
		revolP0.add(revolP3);
		revolP0.add(revolP4);
		revolP0.add(revolP5);
		revolP0.add(revolP6);
		revolP0.add(revolP7);
		revolP0.add(revolP8);
		revolP0.add(revolP9);
		revolP0.add(revolP10);

		revolP0.setBackground(backColor);
		revolP2.setBackground(backColor);
		revolP1.setBackground(backColor);
		revolP3.setBackground(backColor);
		revolP4.setBackground(backColor);
		revolP5.setBackground(backColor);
		revolP6.setBackground(backColor);
		revolP7.setBackground(backColor);
		revolP8.setBackground(backColor);
		revolP9.setBackground(backColor);
		revolP10.setBackground(backColor);

		theList[4].add(revolP0);
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}
		
	/**
	 * Handles the reference type radios, the stretching radios and the OK, Preview and Cancel
	 * buttons of the revolution form. objType decides which combo and ID vector supply the
	 * reference object. It is passed as the reference kind both to ID_check and to
	 * creat_Revolution.
	 */
	class revol implements ActionListener {
		int ObjID, refObjID;
		public void actionPerformed(ActionEvent e){
				// Each type radio stores its reference kind in objType and sets idChecker's type
				// one higher for the object to be made: point 0 gives 1, curve 1 gives 2, surface
				// 2 gives 3. It then shows the matching combo and re-suggests the new object ID
				// under that type.
				if( e.getSource().equals(revolP2Rbtn1) ) {
					objType = 0;
					idChecker.set_Type(1);
					RevolObjList1.setVisible(true);
					RevolObjList2.setVisible(false);
					RevolObjList3.setVisible(false);

					revolP9ObjIDValue.setValue(new Integer(idChecker.get_Max_ID())); // New Object ID
				}else if( e.getSource().equals(revolP2Rbtn2) ) {
					objType = 1;
					idChecker.set_Type(2);
					RevolObjList1.setVisible(false);
					RevolObjList2.setVisible(true);
					RevolObjList3.setVisible(false);
					revolP9ObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
				}else if( e.getSource().equals(revolP2Rbtn3) ) {
					objType = 2;
					idChecker.set_Type(3);
					RevolObjList1.setVisible(false);
					RevolObjList2.setVisible(false);
					RevolObjList3.setVisible(true);
					revolP9ObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
				}else if( e.getSource().equals(revolP7Rbtn1) ) {
					dist[0] = 0;
					revolP8EndCellSpace1.setEditable(false);
					revolP8EndCellSpace2.setEditable(false);
				}else if( e.getSource().equals(revolP7Rbtn2) ) {
					dist[0] = 1;
					revolP8EndCellSpace1.setEditable(true);
					revolP8EndCellSpace2.setEditable(false);
				}else if( e.getSource().equals(revolP7Rbtn4) ) {
					dist[0] = 2;
					revolP8EndCellSpace1.setEditable(true);
					revolP8EndCellSpace2.setEditable(false);
				}else if( e.getSource().equals(revolP7Rbtn5) ) {
					dist[0] = 3;
					revolP8EndCellSpace1.setEditable(true);
					revolP8EndCellSpace2.setEditable(true);
				}else if( e.getSource().equals(revolOk) ) {
					gen_mode = 0;
					
					// refObjID comes from the combo that matches objType. A "Nothing" entry
					// throws, and the empty catch keeps the refObjID from this button's previous
					// click, which is 0 on the first click.
					try {
					if(objType == 0) {
						refObjID = Integer.parseInt(RevolObjectID1.elementAt(RevolObjList1.getSelectedIndex()).toString());
					}else if(objType == 1) {
						refObjID = Integer.parseInt(RevolObjectID2.elementAt(RevolObjList2.getSelectedIndex()).toString());
					}else if(objType == 2) {
						refObjID = Integer.parseInt(RevolObjectID3.elementAt(RevolObjList3.getSelectedIndex()).toString());
					}; 

					} catch (Exception e1) {
					}

					// objType is passed as the kind, so a value of 1 here asks about curves, just
					// as the ruled and TFI curve checks do.
					if(!idChecker.ID_check(objType,refObjID)) { // Reference object ID Check
						e_Msg = "Selected reference object isn't exist";
						error_Msg.creat_error_Msg(e_Msg);
					}else {	
						// Four slots each: three coordinates, plus the flag set below.
						double refP1[] = new double[4];
						double refP2[] = new double[4];
						
						String strP1 = revolP4Text1.getText();
						String strP2 = revolP4Text2.getText();
						double rotAng;
						int npts;
					StringTokenizer st = new StringTokenizer(strP1, ",");
					try {
						// Text longer than 4 characters is read as three comma-separated
						// coordinates, with refP1[3] = 0. Otherwise the whole text is read as one
						// integer, with refP1[3] = 1. For example, "0,0,0" is 5 characters and
						// gives (0,0,0,0), while "12" gives (12,0,0,1). "1,2" is only 3
						// characters, so it goes to parseInt, fails, and a message is shown.
						if (st.hasMoreTokens()&&strP1.length()>4) {
							// With more than 4 characters but fewer than three tokens, such as
							// "10,20" (5 characters, 2 tokens), the third nextToken throws
							// NoSuchElementException. The NumberFormatException catch does not
							// handle it, so it leaves the handler. Tokens after the third are
							// ignored, so "1,2,3,9" gives (1,2,3,0).
							refP1[0] = Double.parseDouble(st.nextToken());
							refP1[1] = Double.parseDouble(st.nextToken());
							refP1[2] = Double.parseDouble(st.nextToken());
							refP1[3] = 0;
						}else{
							if (strP1.equals("")) {
							e_Msg = "You should enter the value.";
							error_Msg.creat_error_Msg(e_Msg);
							return;
							}
							// The short form uses parseInt, not parseDouble. So "1.5", at 3
							// characters, fails and shows the message, while "7" gives (7,0,0,1).
							refP1[0] = Integer.parseInt(strP1);
							refP1[1] = 0;
							refP1[2] = 0;
							refP1[3] = 1;
						}
					}catch (NumberFormatException e1) {
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return;
					}
					
					StringTokenizer st2 = new StringTokenizer(strP2, ",");
					try{
						// The last point follows the same rules as the first, with its own empty
						// check and message.
						if(st2.hasMoreTokens()&&strP2.length()>4) {
							refP2[0] = Double.parseDouble(st2.nextToken());
							refP2[1] = Double.parseDouble(st2.nextToken());
							refP2[2] = Double.parseDouble(st2.nextToken());
							refP2[3] = 0; 
							
						}else{
						if (strP2.equals("")) {
							e_Msg = "You should enter the value.";
							error_Msg.creat_error_Msg(e_Msg);
							return;
						}
						refP2[0] = Integer.parseInt(strP2);
						refP2[1] = 0;
						refP2[2] = 0;
						refP2[3] = 1;
						}
					} catch (NumberFormatException e1) {
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return;
					}
					
					
					// The angle is checked for emptiness, but the angle and the values below are
					// parsed outside any try. Non-numeric text in the angle or end cell fields
					// throws NumberFormatException out of the handler, with no message and nothing
					// created.
					if (revolP5Text.getText().equals("")) {
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return;
					}
					rotAng = Double.parseDouble(revolP5Text.getText());
					npts = Integer.parseInt(revolP6NumPointValue.getValue().toString());
					dist[1] = Double.parseDouble(revolP8EndCellSpace1.getText());
					dist[2] = Double.parseDouble(revolP8EndCellSpace2.getText());
					ObjID = Integer.parseInt(revolP9ObjIDValue.getValue().toString());
					
					// A true result from the one-argument ID_check is treated as a clash under the
					// current type: the message is shown and a fresh suggestion replaces the
					// spinner value.
					id_check = idChecker.ID_check(ObjID);
					if(id_check) {
						e_Msg = "Selected object ID is exist, please change ID number";
						error_Msg.creat_error_Msg(e_Msg); //Error Message
						revolP9ObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					}else {	

					// The reference object ID, the axis arrays with their flags, the angle, the
					// point count and all three dist values go to the mediator together with
					// objType.
					listenerP.creat_Revolution(gen_mode, objType, refObjID, refP1, refP2, rotAng, npts, dist, ObjID);
					
					idChecker.ID_register(ObjID);
					// The combos are refilled after registering, so they reflect idChecker's lists
					// as they stand now. Each combo's selection returns to its first entry, and
					// which combo is visible stays the same.
					InsertListRevol();
					revolP9ObjIDValue.setValue(new Integer(idChecker.get_Max_ID()));
					}
					}
				}else if( e.getSource().equals(revolPre) ) {
					// Preview uses the same lookup, reference check and first-point parsing as OK.
					// It then calls creat_Revolution with gen_mode 1, with no clash check and no
					// registration.
					gen_mode = 1;

					try {
					if(objType == 0) {
						refObjID = Integer.parseInt(RevolObjectID1.elementAt(RevolObjList1.getSelectedIndex()).toString());
					}else if(objType == 1) {
						refObjID = Integer.parseInt(RevolObjectID2.elementAt(RevolObjList2.getSelectedIndex()).toString());
					}else if(objType == 2) {
						refObjID = Integer.parseInt(RevolObjectID3.elementAt(RevolObjList3.getSelectedIndex()).toString());
					}; 
					} catch (Exception e1) {
				}

				if(!idChecker.ID_check(objType,refObjID)) { // Reference object ID Check
					e_Msg = "Selected reference object isn't exist";
					error_Msg.creat_error_Msg(e_Msg);
				}else {				
									
					double refP1[] = new double[4];
					double refP2[] = new double[4];
					
					String strP1 = revolP4Text1.getText();
					String strP2 = revolP4Text2.getText();
					double rotAng;
					int npts;
					
				StringTokenizer st = new StringTokenizer(strP1, ",");
				try {
					if (st.hasMoreTokens()&&strP1.length()>4) {
						refP1[0] = Double.parseDouble(st.nextToken());
						refP1[1] = Double.parseDouble(st.nextToken());
						refP1[2] = Double.parseDouble(st.nextToken());
						refP1[3] = 0;
					}else{
						if (strP1.equals("")) {
							e_Msg = "You should enter the value.";
							error_Msg.creat_error_Msg(e_Msg);
							return;
						}
						refP1[0] = Integer.parseInt(strP1);
						refP1[1] = 0;
						refP1[2] = 0;
						refP1[3] = 1;
					}
				}catch (NumberFormatException e1) {
					e_Msg = "You should enter the value.";
					error_Msg.creat_error_Msg(e_Msg);
					return;
				}
				
				StringTokenizer st2 = new StringTokenizer(strP2, ",");
				try{
					if(st2.hasMoreTokens()&&strP2.length()>4) {
						refP2[0] = Double.parseDouble(st2.nextToken());
						refP2[1] = Double.parseDouble(st2.nextToken());
						refP2[2] = Double.parseDouble(st2.nextToken());
						refP2[3] = 0; 
					}
					// Here the three-coordinate branch has no else, so the single-integer parse
					// also runs after it. For "0,1,0", the tokens give (0,1,0,0), then
					// parseInt("0,1,0") throws, and the empty catch leaves those values. For "12",
					// the first block is skipped and parseInt gives (12,0,0,1). Empty text shows
					// the message and returns.
					if (strP2.equals("")) {
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return;
					}
					refP2[0] = Integer.parseInt(strP2);
					refP2[1] = 0;
					refP2[2] = 0;
					refP2[3] = 1;
				} catch (NumberFormatException e1) { }
				
					if (revolP5Text.getText().equals("")) {
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
						return;
					}
				// As in OK, these parses are outside any try, so bad text throws out of the
				// handler and nothing is sent.
				rotAng = Double.parseDouble(revolP5Text.getText());
				npts = Integer.parseInt(revolP6NumPointValue.getValue().toString());
				dist[1] = Double.parseDouble(revolP8EndCellSpace1.getText());
				dist[2] = Double.parseDouble(revolP8EndCellSpace2.getText());
				ObjID = Integer.parseInt(revolP9ObjIDValue.getValue().toString());
				
				listenerP.creat_Revolution(gen_mode, objType, refObjID, refP1, refP2, rotAng, npts, dist, ObjID);
				}
				}else if( e.getSource().equals(revolUndo) ) {
					gen_mode = 2;
				
					try {
					int refObjID = Integer.parseInt(revolP3spinner.getValue().toString());

					double refP1[] = new double[4];
					double refP2[] = new double[4];
					
					revolP4Text1.getText();
					revolP4Text2.getText();
					
					// Unlike OK and Preview, the angle and point count are parsed inside the try
					// here. Bad angle text therefore shows the message instead of leaving the
					// handler.
					double rotAng = Double.parseDouble(revolP5Text.getText());
					int npts = Integer.parseInt(revolP6NumPointValue.getValue().toString());

					// Cancel passes all-zero axis arrays and reads the reference ID from
					// revolP3spinner rather than from the lists. ObjID is this listener's own
					// field. This button has its own revol instance, and only the OK and Preview
					// branches assign ObjID, so it is 0 here. Any parse failure skips the call
					// and shows a message.
					listenerP.creat_Revolution(gen_mode, objType, refObjID, refP1, refP2, rotAng, npts, dist, ObjID);
					}catch (Exception e1) {
						e_Msg = "You should enter the value.";
						error_Msg.creat_error_Msg(e_Msg);
					}
				}
		}
	}


	/**
	 * Builds the 2D elliptic grid form into theList[4]. It fills no combos and does not call
	 * idChecker. Its two grid ID spinners use the shared model1 and model1_1, and every radio and
	 * button click goes to its own twodEGrid instance.
	 */
	public void twodEllipticGridM() { // Two D Elliptic Grid M
				
		theList[4].removeAll();		
		JPanel twodEGridP0 = new JPanel(); //subsubpanel all of panel
		JPanel twodEGridP1 = new JPanel();
		JPanel twodEGridP2 = new JPanel();
		JPanel twodEGridP3 = new JPanel();
		JPanel twodEGridP4 = new JPanel();
		JPanel twodEGridP5 = new JPanel();
		JPanel twodEGridP6 = new JPanel();
		JPanel twodEGridP7 = new JPanel();
		JPanel twodEGridP8 = new JPanel();
				
		JLabel twodEGridLabel = new JLabel("2D Elliptic Grid");		
		twodEGridP1.setPreferredSize(new Dimension(222, 62));
		twodEGridP1.add(twodEGridLabel);

		JLabel initialGridIDLabel = new JLabel("Initial Grid ID");
		// Shares model1, so this spinner starts at whatever value the last form left in that
		// model, for example 1 after revolutionM.
		initialGridIDspinner = new JSpinner(model1);
		initialGridIDspinner.setPreferredSize(new Dimension(80,24));
		twodEGridP2.setBorder(new LineBorder(Color.GRAY));
		twodEGridP2.setPreferredSize(new Dimension(222, 34));
		twodEGridP2.add(initialGridIDLabel);
		twodEGridP2.add(initialGridIDspinner);
		twodEGridP1.add(twodEGridP2);

		TitledBorder titledBorder1 = new TitledBorder("Clustering Direction"); 
		ButtonGroup twodEGridP3BGroup = new ButtonGroup();
		// Each radio group here has one default selection, and each of its buttons gets its own
		// twodEGrid instance.
		twodEGridP3Rbtn1 = new JRadioButton("Inner BD", true);
		twodEGridP3Rbtn2 = new JRadioButton("Outer BD", false );
		twodEGridP3Rbtn3 = new JRadioButton("Both", false );
		twodEGridP3Rbtn1.addActionListener(new twodEGrid());
		twodEGridP3Rbtn2.addActionListener(new twodEGrid());
		twodEGridP3Rbtn3.addActionListener(new twodEGrid());

		twodEGridP3BGroup.add(twodEGridP3Rbtn1);
		twodEGridP3BGroup.add(twodEGridP3Rbtn2);
		twodEGridP3BGroup.add(twodEGridP3Rbtn3);
		twodEGridP3.setBorder(titledBorder1);
		twodEGridP3.setPreferredSize(new Dimension(222, 56));
		twodEGridP3.add(twodEGridP3Rbtn1);
		twodEGridP3.add(twodEGridP3Rbtn2);
		twodEGridP3.add(twodEGridP3Rbtn3);


		TitledBorder titledBorder2 = new TitledBorder("Initial Grid Plan"); 
		ButtonGroup twodEGridP4BGroup = new ButtonGroup();
		twodEGridP4Rbtn1 = new JRadioButton("Z-Const", true);
		twodEGridP4Rbtn2 = new JRadioButton("Y-Const", false );
		twodEGridP4Rbtn3 = new JRadioButton("X-Const", false );
		twodEGridP4Rbtn1.addActionListener(new twodEGrid());
		twodEGridP4Rbtn2.addActionListener(new twodEGrid());
		twodEGridP4Rbtn3.addActionListener(new twodEGrid());

		twodEGridP4BGroup.add(twodEGridP4Rbtn1);
		twodEGridP4BGroup.add(twodEGridP4Rbtn2);
		twodEGridP4BGroup.add(twodEGridP4Rbtn3);
		twodEGridP4.setBorder(titledBorder2);
		twodEGridP4.setPreferredSize(new Dimension(222, 56));
		twodEGridP4.add(twodEGridP4Rbtn1);
		twodEGridP4.add(twodEGridP4Rbtn2);
		twodEGridP4.add(twodEGridP4Rbtn3);

		TitledBorder titledBorder3 = new TitledBorder("Boundary Conditions");

		JLabel exp =  new JLabel("N : Neumann  P : Periodic  D : Dirichilet");
		JPanel expL = new JPanel();
		expL.add(exp);

		JLabel twodEGridP5Label1 = new JLabel("(I=1) :     ");
		JLabel twodEGridP5Label2 = new JLabel("(I=Max) : ");
		JLabel twodEGridP5Label3 = new JLabel("(I=1) :     ");
		JLabel twodEGridP5Label4 = new JLabel("(I=Max) : ");

		ButtonGroup twodEGridP5BGroup1 = new ButtonGroup();	
		ButtonGroup twodEGridP5BGroup2 = new ButtonGroup();
		ButtonGroup twodEGridP5BGroup3 = new ButtonGroup();
		ButtonGroup twodEGridP5BGroup4 = new ButtonGroup();

		// Four separate boundary-condition groups, one per boundary row, each starting on D.
		// Selecting a button changes only its own group.
		twodEGridP5Rbtn11 = new JRadioButton("D", true);
		twodEGridP5Rbtn12 = new JRadioButton("N" );
		twodEGridP5Rbtn13 = new JRadioButton("P" );
		twodEGridP5Rbtn21 = new JRadioButton("D", true);
		twodEGridP5Rbtn22 = new JRadioButton("N" );
		twodEGridP5Rbtn23 = new JRadioButton("P" );
		twodEGridP5Rbtn31 = new JRadioButton("D", true);
		twodEGridP5Rbtn32 = new JRadioButton("N" );
		twodEGridP5Rbtn33 = new JRadioButton("P" );
		twodEGridP5Rbtn41 = new JRadioButton("D", true);
		twodEGridP5Rbtn42 = new JRadioButton("N" );
		twodEGridP5Rbtn43 = new JRadioButton("P" );

		twodEGridP5BGroup1.add(twodEGridP5Rbtn11);
		twodEGridP5BGroup1.add(twodEGridP5Rbtn12);
		twodEGridP5BGroup1.add(twodEGridP5Rbtn13);
		twodEGridP5BGroup2.add(twodEGridP5Rbtn21);
		twodEGridP5BGroup2.add(twodEGridP5Rbtn22);
		twodEGridP5BGroup2.add(twodEGridP5Rbtn23);
		twodEGridP5BGroup3.add(twodEGridP5Rbtn31);
		twodEGridP5BGroup3.add(twodEGridP5Rbtn32);
		twodEGridP5BGroup3.add(twodEGridP5Rbtn33);
		twodEGridP5BGroup4.add(twodEGridP5Rbtn41);
		twodEGridP5BGroup4.add(twodEGridP5Rbtn42);
		twodEGridP5BGroup4.add(twodEGridP5Rbtn43);
		
		twodEGridP5Rbtn11.addActionListener(new twodEGrid());
		twodEGridP5Rbtn12.addActionListener(new twodEGrid());
		twodEGridP5Rbtn13.addActionListener(new twodEGrid());
		twodEGridP5Rbtn21.addActionListener(new twodEGrid());
		twodEGridP5Rbtn22.addActionListener(new twodEGrid());
		twodEGridP5Rbtn23.addActionListener(new twodEGrid());
		twodEGridP5Rbtn31.addActionListener(new twodEGrid());
		twodEGridP5Rbtn32.addActionListener(new twodEGrid());
		twodEGridP5Rbtn33.addActionListener(new twodEGrid());
		twodEGridP5Rbtn41.addActionListener(new twodEGrid());
		twodEGridP5Rbtn42.addActionListener(new twodEGrid());
		twodEGridP5Rbtn43.addActionListener(new twodEGrid());

		twodEGridP5.setBorder(titledBorder3);
		twodEGridP5.setPreferredSize(new Dimension(222, 230));
		JPanel twodEGridP5_1 = new JPanel();
		JPanel twodEGridP5_2 = new JPanel();
		JPanel twodEGridP5_3 = new JPanel();
		JPanel twodEGridP5_4 = new JPanel();

		twodEGridP5_1.add(twodEGridP5Label1);
		twodEGridP5_1.add(twodEGridP5Rbtn11);
		twodEGridP5_1.add(twodEGridP5Rbtn12);
		twodEGridP5_1.add(twodEGridP5Rbtn13);
		twodEGridP5_2.add(twodEGridP5Label2);
		twodEGridP5_2.add(twodEGridP5Rbtn21);
		twodEGridP5_2.add(twodEGridP5Rbtn22);
		twodEGridP5_2.add(twodEGridP5Rbtn23);
		twodEGridP5_3.add(twodEGridP5Label3);
		twodEGridP5_3.add(twodEGridP5Rbtn31);
		twodEGridP5_3.add(twodEGridP5Rbtn32);
		twodEGridP5_3.add(twodEGridP5Rbtn33);
		twodEGridP5_4.add(twodEGridP5Label4);
		twodEGridP5_4.add(twodEGridP5Rbtn41);
		twodEGridP5_4.add(twodEGridP5Rbtn42);
		twodEGridP5_4.add(twodEGridP5Rbtn43);

		twodEGridP5.add(expL);
		twodEGridP5.add(twodEGridP5_1);
		twodEGridP5.add(twodEGridP5_2);
		twodEGridP5.add(twodEGridP5_3);
		twodEGridP5.add(twodEGridP5_4);

	
		twodEGridP6Option = new JButton("Option Detail");
		twodEGridP6Option.setPreferredSize(new Dimension(220, 15));
		twodEGridP6.add(twodEGridP6Option);
		twodEGridP6Option.addActionListener(new twodEGrid());
		


		JLabel newGridIDLabel = new JLabel("New Grid ID");
		// Shares model1_1, so it starts at the value last placed in that model by the revolution
		// ID suggestion or by the ruled or TFI second-curve spinner.
		newGridIDspinner = new JSpinner(model1_1);
		newGridIDspinner.setPreferredSize(new Dimension(80,24));
		twodEGridP7.setBorder(new LineBorder(Color.GRAY));
		twodEGridP7.setPreferredSize(new Dimension(222, 34));
		twodEGridP7.add(newGridIDLabel);
		twodEGridP7.add(newGridIDspinner);
	

		twodEGridRun = new JButton("Run");
		twodEGridClose = new JButton("Close");
		twodEGridHelp = new JButton("Help");
		twodEGridRun.addActionListener(new twodEGrid());
		twodEGridClose.addActionListener(new twodEGrid());
		twodEGridHelp.addActionListener(new twodEGrid());
		twodEGridP8.setPreferredSize(new Dimension(222, 70));
		twodEGridP8.add(twodEGridRun);
		twodEGridP8.add(twodEGridClose);
		twodEGridP8.add(twodEGridHelp);

		twodEGridP0.setPreferredSize(new Dimension(222,700));
		twodEGridP0.add(twodEGridP1);
		twodEGridP0.add(twodEGridP3);
		twodEGridP0.add(twodEGridP4);
		twodEGridP0.add(twodEGridP5);
		twodEGridP0.add(twodEGridP6);
		twodEGridP0.add(twodEGridP7);
		twodEGridP0.add(twodEGridP8);
		
		theList[4].add(twodEGridP0);
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}

	/**
	 * Only Run, Close and Help change any state. Each one sets the shared gen_mode and reads both
	 * grid IDs from their spinners into locals.
	 */
	class twodEGrid implements ActionListener {
		
		public void actionPerformed(ActionEvent e){	
		if( e.getSource().equals(twodEGridP3Rbtn1) || e.getSource().equals(twodEGridP3Rbtn2) 
			|| e.getSource().equals(twodEGridP3Rbtn3) ) {
			
		}else if ( e.getSource().equals(twodEGridP4Rbtn1) || e.getSource().equals(twodEGridP4Rbtn2) 
			|| e.getSource().equals(twodEGridP4Rbtn3) ) { 
		}else if ( e.getSource().equals(twodEGridP5Rbtn11) || e.getSource().equals(twodEGridP5Rbtn12) 
			|| e.getSource().equals(twodEGridP5Rbtn13) || e.getSource().equals(twodEGridP5Rbtn21)
			|| e.getSource().equals(twodEGridP5Rbtn22) || e.getSource().equals(twodEGridP5Rbtn23)
			|| e.getSource().equals(twodEGridP5Rbtn31) || e.getSource().equals(twodEGridP5Rbtn32)
			|| e.getSource().equals(twodEGridP5Rbtn33) || e.getSource().equals(twodEGridP5Rbtn32)
			|| e.getSource().equals(twodEGridP5Rbtn41) || e.getSource().equals(twodEGridP5Rbtn42)
			|| e.getSource().equals(twodEGridP5Rbtn43))	{
		}else if ( e.getSource().equals(twodEGridP6Option) ) { 
			
		}else if( e.getSource().equals(twodEGridRun) ) { 
			// Code 0 is the same value that OK uses in the surface forms.
			gen_mode = 0;
			int initialGridID = Integer.parseInt(initialGridIDspinner.getValue().toString());
			int newGridID = Integer.parseInt(newGridIDspinner.getValue().toString());

			
		}else if( e.getSource().equals(twodEGridClose) ) { 	
			// Close sets 4 and Help sets 5, outside the 0 to 2 range that the surface listeners
			// use.
			gen_mode = 4;
			int initialGridID = Integer.parseInt(initialGridIDspinner.getValue().toString());
			int newGridID = Integer.parseInt(newGridIDspinner.getValue().toString());
			
		}else if( e.getSource().equals(twodEGridHelp) ) { 	
			gen_mode = 5;
			int initialGridID = Integer.parseInt(initialGridIDspinner.getValue().toString());
			int newGridID = Integer.parseInt(newGridIDspinner.getValue().toString());

		}
		}
	}
	
	/**
	 * Builds the 2D elliptic smoothing panel. Its spinners, fields and buttons are locals, so
	 * their values cannot be read once this method returns. Each spinner has its own model, so
	 * each keeps its own value.
	 */
	public void twodEllipticSmootingM() { // Two D Elliptic Smooting M

		theList[4].removeAll();
		JPanel twodESmooP0 = new JPanel();
		JPanel twodESmooP1 = new JPanel();
		JPanel twodESmooP2 = new JPanel();
		JPanel twodESmooP3 = new JPanel();
		JPanel twodESmooP4 = new JPanel();
		JPanel twodESmooP5 = new JPanel();
		JPanel twodESmooP6 = new JPanel();
		JPanel twodESmooP7 = new JPanel();
		JPanel twodESmooP8 = new JPanel();
		JPanel twodESmooP9 = new JPanel();
		JPanel twodESmooP10 = new JPanel();
		JPanel twodESmooP11 = new JPanel();
				
		JLabel twodESmooLabel = new JLabel("2D Elliptic Smoothing");
		twodESmooP1.setPreferredSize(new Dimension(222, 62));
		twodESmooP1.add(twodESmooLabel);

		JLabel initialSmooIDLabel = new JLabel("Initial Grid ID");
		// A new model starting at 1 is made on each build, so rebuilding this form resets the
		// spinner, and no other form can change it.
		JSpinner initialSmooIDspinner = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		initialSmooIDspinner.setPreferredSize(new Dimension(80,24));
		twodESmooP2.setBorder(new LineBorder(Color.GRAY));
		twodESmooP2.setPreferredSize(new Dimension(222, 34));
		twodESmooP2.add(initialSmooIDLabel);
		twodESmooP2.add(initialSmooIDspinner);
		twodESmooP1.add(twodESmooP2);

		ButtonGroup twodESmooP3BGroup = new ButtonGroup();
		JRadioButton twodESmooP3Rbtn1 = new JRadioButton("T-M", true);
		JRadioButton twodESmooP3Rbtn2 = new JRadioButton("Laplace", false );		
		twodESmooP3BGroup.add(twodESmooP3Rbtn1);
		twodESmooP3BGroup.add(twodESmooP3Rbtn2);
		twodESmooP3.setBorder(new LineBorder(Color.GRAY));
		twodESmooP3.setPreferredSize(new Dimension(222, 34));
		twodESmooP3.add(twodESmooP3Rbtn1);
		twodESmooP3.add(twodESmooP3Rbtn2);
		
		TitledBorder titledBorder1 = new TitledBorder("Initial Grid Plane"); 
		ButtonGroup twodESmooP4BGroup = new ButtonGroup();
		JRadioButton twodESmooP4Rbtn1 = new JRadioButton("X-Y", true);
		JRadioButton twodESmooP4Rbtn2 = new JRadioButton("Y-Z", false );
		JRadioButton twodESmooP4Rbtn3 = new JRadioButton("Z-X", false );
		twodESmooP4BGroup.add(twodESmooP4Rbtn1);
		twodESmooP4BGroup.add(twodESmooP4Rbtn2);
		twodESmooP4BGroup.add(twodESmooP4Rbtn3);
		twodESmooP4.setBorder(titledBorder1);
		twodESmooP4.setPreferredSize(new Dimension(222, 60));
		twodESmooP4.add(twodESmooP4Rbtn1);
		twodESmooP4.add(twodESmooP4Rbtn2);
		twodESmooP4.add(twodESmooP4Rbtn3);

		ButtonGroup twodESmooP5BGroup = new ButtonGroup();
		JRadioButton twodESmooP5Rbtn1 = new JRadioButton("All", true);
		JRadioButton twodESmooP5Rbtn2 = new JRadioButton("Set Range", false );
		twodESmooP5BGroup.add(twodESmooP5Rbtn1);
		twodESmooP5BGroup.add(twodESmooP5Rbtn2);
		
		twodESmooP5.setBorder(new LineBorder(Color.GRAY));
		twodESmooP5.setPreferredSize(new Dimension(222, 34));
		twodESmooP5.add(twodESmooP5Rbtn1);
		twodESmooP5.add(twodESmooP5Rbtn2);

		JLabel twodESmooP6Label1 = new JLabel("I-Start");
		JLabel twodESmooP6Label2 = new JLabel("I-End");
		JSpinner twodESmooP6spinner1 = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		JSpinner twodESmooP6spinner2 = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		twodESmooP6spinner1.setPreferredSize(new Dimension(40,24));
		twodESmooP6spinner2.setPreferredSize(new Dimension(40,24));
		twodESmooP6.setBorder(new LineBorder(Color.GRAY));
		twodESmooP6.setPreferredSize(new Dimension(222, 34));
		twodESmooP6.add(twodESmooP6Label1);
		twodESmooP6.add(twodESmooP6spinner1);
		twodESmooP6.add(twodESmooP6Label2);
		twodESmooP6.add(twodESmooP6spinner2);
		
		JLabel twodESmooP7Label1 = new JLabel("J-Start");
		JLabel twodESmooP7Label2 = new JLabel("J-End");
		JSpinner twodESmooP7spinner1 = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		JSpinner twodESmooP7spinner2 = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		twodESmooP7spinner1.setPreferredSize(new Dimension(40,24));
		twodESmooP7spinner2.setPreferredSize(new Dimension(40,24));
		twodESmooP7.setBorder(new LineBorder(Color.GRAY));
		twodESmooP7.setPreferredSize(new Dimension(222, 34));
		twodESmooP7.add(twodESmooP7Label1);
		twodESmooP7.add(twodESmooP7spinner1);
		twodESmooP7.add(twodESmooP7Label2);
		twodESmooP7.add(twodESmooP7spinner2);


		JLabel twodESmooP8Label = new JLabel("Max. Iteration");
		JSpinner twodESmooP8spinner = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		twodESmooP8spinner.setPreferredSize(new Dimension(80,24));
		twodESmooP8.setBorder(new LineBorder(Color.GRAY));
		twodESmooP8.setPreferredSize(new Dimension(222, 34));
		twodESmooP8.add(twodESmooP8Label);
		twodESmooP8.add(twodESmooP8spinner);

		JLabel revolP9Label = new JLabel("End Cell Space");
		// Starts empty, unlike the "0.01" default of the end cell fields in the surface forms.
		JTextField revolP9Text = new JTextField(7);
		twodESmooP9.setBorder(new LineBorder(Color.GRAY));
		twodESmooP9.setPreferredSize(new Dimension(222, 30));
		twodESmooP9.add(revolP9Label);
		twodESmooP9.add(revolP9Text);

		JLabel newGridIDLabel = new JLabel("New Grid ID");
		JSpinner newGridIDspinner = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		newGridIDspinner.setPreferredSize(new Dimension(80,24));
		twodESmooP10.setBorder(new LineBorder(Color.GRAY));
		twodESmooP10.setPreferredSize(new Dimension(222, 34));
		twodESmooP10.add(newGridIDLabel);
		twodESmooP10.add(newGridIDspinner);

		JButton twodESmooRun = new JButton("Run");
		JButton twodESmooClose = new JButton("Close");
		JButton twodESmooHelp = new JButton("Help");
		twodESmooRun.addActionListener(new twodESmoo());
		twodESmooClose.addActionListener(new twodESmoo());
		twodESmooHelp.addActionListener(new twodESmoo());
		twodESmooP11.setPreferredSize(new Dimension(222, 70));
		twodESmooP11.add(twodESmooRun);
		twodESmooP11.add(twodESmooClose);
		twodESmooP11.add(twodESmooHelp);

		twodESmooP0.setPreferredSize(new Dimension(222,700));
		twodESmooP0.add(twodESmooP1);
		twodESmooP0.add(twodESmooP3);
		twodESmooP0.add(twodESmooP4);
		twodESmooP0.add(twodESmooP5);
		twodESmooP0.add(twodESmooP6);
		twodESmooP0.add(twodESmooP7);
		twodESmooP0.add(twodESmooP8);
		twodESmooP0.add(twodESmooP9);
		twodESmooP0.add(twodESmooP10);
		twodESmooP0.add(twodESmooP11);
		
		// validate lays out the new form. This builder does not call repaint itself.
		theList[4].add(twodESmooP0);
		theList[0].add(theList[4]);
		theList[0].validate();
	}
	
	class twodESmoo implements ActionListener {

		public void actionPerformed(ActionEvent e){
			if  ( e.getSource().equals(twodESmooRun) )  {

			}else if  ( e.getSource().equals(twodESmooClose) )  {

			}
			else if  ( e.getSource().equals(twodESmooHelp) )  {

			}
		
		}
	}

	/**
	 * Builds the 2D hyperbolic grid panel. As with smoothing, all controls are locals, and the
	 * points and new surface ID spinners have their own models.
	 */
	public void twodHyperbolicGridM() { // Two D Hyperbolic Grid M

		theList[4].removeAll();		
		JPanel twodHGridP0 = new JPanel(); //subsubpanel all of panel
		JPanel twodHGridP1 = new JPanel();
		JPanel twodHGridP2 = new JPanel();
		JPanel twodHGridP3 = new JPanel();
		JPanel twodHGridP4 = new JPanel();
		JPanel twodHGridP5 = new JPanel();
		JPanel twodHGridP6 = new JPanel();
		JPanel twodHGridP7 = new JPanel();
		JPanel twodHGridP8 = new JPanel();
				
		JLabel twodHGrid1 = new JLabel("2D Hyperbolic Grid");		
		twodHGridP1.setPreferredSize(new Dimension(222, 62));
		twodHGridP1.add(twodHGrid1);

		JLabel twodHGridP2Label1 = new JLabel("J=1 Curve ID");
		JLabel twodHGridP2Label2 = new JLabel("No.of points in J-dir");
		// Shares model1, so this J=1 curve ID shows the value last left there by another form, for
		// example 1 after revolutionM.
		JSpinner twodHGridP2spinner1 = new JSpinner(model1);
		twodHGridP2spinner1.setPreferredSize(new Dimension(80,24));
		// Its own model, so the J-direction point count starts at 1 on each build.
		JSpinner twodHGridP2spinner2 = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		twodHGridP2spinner2.setPreferredSize(new Dimension(70,24));
		twodHGridP2.setBorder(new LineBorder(Color.GRAY));
		twodHGridP2.setPreferredSize(new Dimension(222, 70));
		twodHGridP2.add(twodHGridP2Label1);
		twodHGridP2.add(twodHGridP2spinner1);
		twodHGridP2.add(twodHGridP2Label2);
		twodHGridP2.add(twodHGridP2spinner2);
		twodHGridP1.setPreferredSize(new Dimension(222, 100));
		twodHGridP1.add(twodHGridP2);

		TitledBorder titledBorder1 = new TitledBorder("Grid Plane"); 
		ButtonGroup twodHGridP3BGroup = new ButtonGroup();
		JRadioButton twodHGridP3Rbtn1 = new JRadioButton("X-Y", true);
		JRadioButton twodHGridP3Rbtn2 = new JRadioButton("Y-Z", false );
		JRadioButton twodHGridP3Rbtn3 = new JRadioButton("Z-X", false );
		twodHGridP3BGroup.add(twodHGridP3Rbtn1);
		twodHGridP3BGroup.add(twodHGridP3Rbtn2);
		twodHGridP3BGroup.add(twodHGridP3Rbtn3);
		twodHGridP3.setBorder(titledBorder1);
		twodHGridP3.setPreferredSize(new Dimension(222, 60));
		twodHGridP3.add(twodHGridP3Rbtn1);
		twodHGridP3.add(twodHGridP3Rbtn2);
		twodHGridP3.add(twodHGridP3Rbtn3);

		TitledBorder titledBorder2 = new TitledBorder("Grid Type"); 
		ButtonGroup twodHGridP4BGroup = new ButtonGroup();
		JRadioButton twodHGridP4Rbtn1 = new JRadioButton("O-type", true);
		JRadioButton twodHGridP4Rbtn2 = new JRadioButton("C-type", false );
		JRadioButton twodHGridP4Rbtn3 = new JRadioButton("H-type", false );
		twodHGridP4BGroup.add(twodHGridP4Rbtn1);
		twodHGridP4BGroup.add(twodHGridP4Rbtn2);
		twodHGridP4BGroup.add(twodHGridP4Rbtn3);
		twodHGridP4.setBorder(titledBorder2);
		twodHGridP4.setPreferredSize(new Dimension(222, 90));
		twodHGridP4.add(twodHGridP4Rbtn1);
		twodHGridP4.add(twodHGridP4Rbtn2);
		twodHGridP4.add(twodHGridP4Rbtn3);

		TitledBorder titledBorder3 = new TitledBorder("Grid Size");
		JLabel twodHGridP5Label1 = new JLabel("First Cell size");
		JLabel twodHGridP5Label2 = new JLabel("Outer boundary size");
		// The cell size, boundary size, iteration and tolerance fields all start empty.
		JTextField twodHGridP5Text1 = new JTextField(7); 
		JTextField twodHGridP5Text2 = new JTextField(5); 
		twodHGridP5.setBorder(titledBorder3);
		twodHGridP5.setPreferredSize(new Dimension(222, 80));
		twodHGridP5.add(twodHGridP5Label1);
		twodHGridP5.add(twodHGridP5Text1);
		twodHGridP5.add(twodHGridP5Label2);
		twodHGridP5.add(twodHGridP5Text2);

		TitledBorder titledBorder4 = new TitledBorder("Smoothing parameters");
		JLabel twodHGridP6Label1 = new JLabel("Max.iteration");
		JLabel twodHGridP6Label2 = new JLabel("Error Tolerance");
		JTextField twodHGridP6Text1 = new JTextField(7); 
		JTextField twodHGridP6Text2 = new JTextField(7); 
		twodHGridP6.setBorder(titledBorder4);
		twodHGridP6.setPreferredSize(new Dimension(222, 80));
		twodHGridP6.add(twodHGridP6Label1);
		twodHGridP6.add(twodHGridP6Text1);
		twodHGridP6.add(twodHGridP6Label2);
		twodHGridP6.add(twodHGridP6Text2);

		JLabel newSurfaceIDLabel = new JLabel("New Surface ID");
		JSpinner newSurfaceIDspinner = new JSpinner(new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)));
		newSurfaceIDspinner.setPreferredSize(new Dimension(80,24));
		twodHGridP7.setBorder(new LineBorder(Color.GRAY));
		twodHGridP7.setPreferredSize(new Dimension(222, 34));
		twodHGridP7.add(newSurfaceIDLabel);
		twodHGridP7.add(newSurfaceIDspinner);
				
		JButton twodHGridRun = new JButton("Run");
		JButton twodHGridClose = new JButton("Close");
		JButton twodHGridHelp = new JButton("Help");
		twodHGridRun.addActionListener(new twodHGrid());
		twodHGridClose.addActionListener(new twodHGrid());
		twodHGridHelp.addActionListener(new twodHGrid());
		twodHGridP8.setPreferredSize(new Dimension(222, 70));
		twodHGridP8.add(twodHGridRun);
		twodHGridP8.add(twodHGridClose);
		twodHGridP8.add(twodHGridHelp);

		twodHGridP0.setPreferredSize(new Dimension(222,700));
		twodHGridP0.add(twodHGridP1);
		twodHGridP0.add(twodHGridP3);
		twodHGridP0.add(twodHGridP4);
		twodHGridP0.add(twodHGridP5);
		twodHGridP0.add(twodHGridP6);
		twodHGridP0.add(twodHGridP7);
		twodHGridP0.add(twodHGridP8);
		
		// As with the smoothing form, the new form is added under theList[0] and validated,
		// without a repaint call here.
		theList[4].add(twodHGridP0);
		theList[0].add(theList[4]);
		theList[0].validate();
	}

	class twodHGrid implements ActionListener {
			
		public void actionPerformed(ActionEvent e){
			if( e.getSource().equals(twodHGridRun) ) {

				}else if( e.getSource().equals(twodHGridClose) ) { 	

				}else if( e.getSource().equals(twodHGridHelp) ) { 	

				}
		}
	}
}
