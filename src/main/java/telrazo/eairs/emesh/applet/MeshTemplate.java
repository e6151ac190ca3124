/*
 * Builds three Swing input forms (two parameterised airfoil forms, labelled NACA 4-digit and
 * 5-digit, and an external point import form) and handles every button and radio event from them
 * in one actionPerformed. Each builder empties theList[4], fills it with fresh widgets, re-adds it
 * to theList[0] and redraws, so only one form is shown at a time. Events read the widgets into
 * shared fields (dist, chordLength, camber, thickness, objID and so on) and pass them, with
 * gen_mode 0 for OK or Make Line, 1 for Preview or Open and 2 for Cancel, to the mediator's
 * creation methods. goM must run first, since the builders use idChecker and the events use
 * listenerP and error_Msg. A successful OK also registers the object ID and stores a ScriptInfo
 * record of the inputs in the mediator.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.NoSuchElementException;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * One listener instance serves all three forms; the fields below are rebound each time a builder
 * runs, so events always compare against the widgets of the most recently built forms.
 */
public class MeshTemplate implements ActionListener{
	
	/**
	 * Only indices 0 and 4 are used: the active form is placed in theList[4], which is then added
	 * to theList[0].
	 */
	JPanel[] theList;
	JPanel rSubPanel;
	/**
	 * Receives the creat_* calls and owns the _scriptInfo array that a successful OK writes into.
	 */
	JoglEventMediator listenerP;
	/**
	 * Every event and builder calls set_Type(1) before asking it for IDs, so ID checks,
	 * registration and get_Max_ID all run under that type.
	 */
	IDchecker idChecker;
	
	boolean ok_undo = false;
		
	/**
	 * 4-digit form widgets, created by nacaAirfoilM; they stay null until that builder has run,
	 * and equals(null) is false, so events never match them before then.
	 */
	JTextField nacaAirchordLength, nacaAirEndCellSpace1, nacaAirEndCellSpace2;
	JSpinner nacaAirMaxCam, nacaAirMaxCam2, nacaAirThick, nacaNumPoint, nacaAirID;
	JLabel nacaName;
	/**
	 * 5-digit form widgets, created by naca5AirfoilM and rebound on every rebuild.
	 */
	JTextField naca5AirchordLength, naca5AirEndCellSpace1, naca5AirEndCellSpace2;
	JSpinner naca5AirMaxCam, naca5AirMaxCam2, naca5AirThick, naca5NumPoint, naca5AirID;
	JLabel naca5Name;
	/**
	 * Import form widgets, created by ExtPointM.
	 */
	JButton OpenExtP;
	
	JRadioButton nacaAirStretch1, nacaAirStretch2, nacaAirStretch3, nacaAirStretch4;
	JRadioButton nacaAirNormal, nacaAirAbsolute;
	JButton nacaAirOk, nacaAirPrev, nacaAirUndo;
	JRadioButton naca5AirStretch1, naca5AirStretch2, naca5AirStretch3, naca5AirStretch4;
	JRadioButton naca5AirNormal, naca5AirAbsolute;
	JButton naca5AirOk, naca5AirPrev, naca5AirUndo;
	JButton makeLine, makeLineCancel;
	
	/**
	 * Pieces of the 4-digit name label, kept in step by the change listeners; the defaults match
	 * the spinner defaults (0, 0, 12), giving an initial label of "NACA 0012".
	 */
	String nacaAirMaxPoints="0", nacaAirMax = "0", nacaThick="12";
	/**
	 * Pieces of the 5-digit name label; with the spinner defaults 2, 30 and 12 the first label
	 * reads "NACA 23012".
	 */
	String naca5AirMaxPoints="30", naca5AirMax = "2", naca5Thick="12";
	
	Object nacaair_curID;

	int[] prenacaid = new int[1000];
	int pren_index=0;
	
	/**
	 * Created in goM; every parse or ID failure is reported through it.
	 */
	ErrorMsgDialog error_Msg;
	String e_Msg="";


	/**
	 * Models are fields, so a rebuilt form reuses them and keeps its last values. model1, model3
	 * and modelDemo are each passed to the spinner of both airfoil forms, so a thickness, ID or
	 * point count set in one form shows up in the other. model14 has min = max = 2, fixing that
	 * spinner at 2; model11 moves in steps of 10 between 0 and 60.
	 */
	SpinnerModel
	model4 = new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(9), new Integer(1)),
	model14 = new SpinnerNumberModel(new Integer(2), new Integer(2), new Integer(2), new Integer(1)),
	model5 = new SpinnerNumberModel(new Integer(0), new Integer(0), new Integer(9), new Integer(1)),
	model1 = new SpinnerNumberModel(new Integer(12), new Integer(0), new Integer(99), new Integer(1)),
	model11 = new SpinnerNumberModel(new Integer(30), new Integer(0), new Integer(60), new Integer(10)),
	model2 = new SpinnerNumberModel(new Integer(41), new Integer(1), new Integer(1000), new Integer(1)),
	model3 = new SpinnerNumberModel(new Integer(1), new Integer(1), new Integer(1000), new Integer(1)),
	modelDemo = new SpinnerNumberModel(new Integer(101), new Integer(1), new Integer(1000), new Integer(1));
	
	
	/**
	 * dist[0] is the stretch choice code (0 Linear, 1 Sinh, 2 Tanh, 3 Both), and dist[1] and
	 * dist[2] are the two end cell spaces. One array serves both airfoil forms and is passed by
	 * reference to the mediator.
	 */
	double[] dist = new double[3];
	/**
	 * Set by Open File and reused unchanged by the later Make Line or Cancel.
	 */
	double[][] importedPt;
	String maxCamber, maxCamPos;
	/**
	 * These hold the last values parsed by an OK or Preview of either airfoil form; the airfoil
	 * Cancel branches send them again as they stand, and they are 0 if nothing has been parsed
	 * yet.
	 */
	double camber;
	double camberPos;
	double thickness;
	double chordLength;
	int half_npts;
	int gen_mode;
	
	/**
	 * Last ID parsed from an ID spinner or, for an import, get_Max_ID() taken when the file was
	 * opened; Make Line registers this stored value.
	 */
	int objID;
	Color backColor = new Color(238, 238, 226);

	/**
	 * Must be called once before any builder or event, because everything else depends on the
	 * references stored here.
	 */
	public void goM( JPanel[] pRList, JPanel rsp, JoglEventMediator listener, IDchecker idCheckerP){ 
		theList = pRList;
		rSubPanel = rsp;
		listenerP = listener;
		idChecker = idCheckerP;

    	// The dialog is created here, so any error path reached before goM would fail on a null
    	// error_Msg.
    	error_Msg = new ErrorMsgDialog();
	}
	
	boolean id_check=false;

	/**
	 * Dispatches on which widget fired. Component equals is Object identity, so only the exact
	 * instances bound by the latest builders match. Text-field Enter presses and the
	 * Normalized/Absolute buttons fall through with no effect beyond set_Type.
	 */
	public void actionPerformed(ActionEvent ae) {
		idChecker.set_Type(1);
		// Linear sets code 0 and locks both end cell space fields, since no end spacing is used
		// for this choice.
		if (ae.getSource().equals(nacaAirStretch1)) {
			dist[0] = 0.0;
			nacaAirEndCellSpace1.setEditable(false);
			nacaAirEndCellSpace2.setEditable(false);
		}
		else if (ae.getSource().equals(nacaAirStretch2)) {
			// Sinh (1) and Tanh (2) unlock only the first end spacing, and Both (3) unlocks both.
			// OK and Preview still parse both fields whatever their editable state, so a locked
			// field contributes its current text, "0.01" by default.
			dist[0] = 1.0;
			nacaAirEndCellSpace1.setEditable(true);
			nacaAirEndCellSpace2.setEditable(false);
		}
		else if (ae.getSource().equals(nacaAirStretch3)) {
			dist[0] = 2.0;
			nacaAirEndCellSpace1.setEditable(true);
			nacaAirEndCellSpace2.setEditable(false);
		}
		else if (ae.getSource().equals(nacaAirStretch4)) {
			dist[0] = 3.0;
			nacaAirEndCellSpace1.setEditable(true);
			nacaAirEndCellSpace2.setEditable(true);
        		}
		else if (ae.getSource().equals(nacaAirNormal) || ae.getSource().equals(nacaAirAbsolute)) {
			// selection only, nothing to do
		}
		else if (ae.getSource().equals(nacaAirOk)) {
			try {
				// The fields are parsed in order into the shared state. If one fails, for example
				// chord text "abc", dist[1] and dist[2] have already been overwritten when the
				// message is shown, but nothing is created or registered.
				gen_mode = 0;
				dist[1] = Double.parseDouble(nacaAirEndCellSpace1.getText());
				dist[2] = Double.parseDouble(nacaAirEndCellSpace2.getText());
				chordLength = Double.parseDouble(nacaAirchordLength.getText());			
				camber = Double.parseDouble(nacaAirMaxCam.getValue().toString());				
				camberPos = Double.parseDouble(nacaAirMaxCam2.getValue().toString());
				thickness = Double.parseDouble(nacaAirThick.getValue().toString());
				half_npts = Integer.parseInt(nacaNumPoint.getValue().toString());

				objID = Integer.parseInt(nacaAirID.getValue().toString());
				// ID_check returning true means the ID is already taken. The form then shows an
				// error and resets the spinner to get_Max_ID(), offering that value instead.
				id_check = idChecker.ID_check(objID);
				
				if(id_check)
				{
					e_Msg = "Selected object ID is exist, please change ID number";
					error_Msg.creat_error_Msg(e_Msg);
					nacaAirID.setValue(new Integer(idChecker.get_Max_ID()));
				}
				else
				{
					// The object is created before its ID is registered, and the spinner is then
					// moved to the new get_Max_ID() so the next OK suggests a fresh ID.
					listenerP.creat_nacaAirfoil(gen_mode, chordLength, camber, camberPos, thickness, half_npts, dist, objID);
					idChecker.ID_register(objID);
					nacaAirID.setValue(new Integer(idChecker.get_Max_ID()));
				
					// numberObj is read after ID_register, so the record goes into the slot for
					// the count after registering. For example, a count of 3 writes
					// _scriptInfo[2].
					listenerP._scriptInfo[idChecker.numberObj-1] = new ScriptInfo();

					listenerP._scriptInfo[idChecker.numberObj-1].chord = chordLength;
					listenerP._scriptInfo[idChecker.numberObj-1].maxCamber = camber;
					listenerP._scriptInfo[idChecker.numberObj-1].position = camberPos;
					listenerP._scriptInfo[idChecker.numberObj-1].thickness= thickness;
					// The same constant 600 is stored for both airfoil families.
					listenerP._scriptInfo[idChecker.numberObj-1].mid = 600;
					listenerP._scriptInfo[idChecker.numberObj-1].ObjID = objID;

					listenerP._scriptInfo[idChecker.numberObj-1].halfnpts = half_npts;
					// A clone is stored because dist is shared and is modified by later clicks and
					// Cancel; without the copy, the saved record would change with them.
					listenerP._scriptInfo[idChecker.numberObj-1].dist = dist.clone();
				}
			} catch (NumberFormatException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			}
		}
		else if (ae.getSource().equals(nacaAirPrev)) {			
			try {
				// Preview parses the same inputs but uses gen_mode 1 and skips the ID check,
				// registration and ScriptInfo record, so it can be repeated with any ID.
				gen_mode = 1;
				dist[1] = Double.parseDouble(nacaAirEndCellSpace1.getText());
				dist[2] = Double.parseDouble(nacaAirEndCellSpace2.getText());
				chordLength = Double.parseDouble(nacaAirchordLength.getText());
				camber = Double.parseDouble(nacaAirMaxCam.getValue().toString());				
				camberPos = Double.parseDouble(nacaAirMaxCam2.getValue().toString());
				thickness = Double.parseDouble(nacaAirThick.getValue().toString());
				half_npts = Integer.parseInt(nacaNumPoint.getValue().toString());

				objID = Integer.parseInt(nacaAirID.getValue().toString());
			listenerP.creat_nacaAirfoil(gen_mode, chordLength, camber, camberPos, thickness, half_npts, dist, objID);
			}catch (NoSuchElementException e1) {
				e_Msg = "You should enter all input values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NumberFormatException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NullPointerException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			}
        		}
		else if (ae.getSource().equals(nacaAirUndo)) {
			// Cancel zeroes both end spacings and resends the last parsed values with gen_mode 2.
			// Because those fields are shared, they may have come from the 5-digit form if that
			// was used last.
			gen_mode = 2;
			dist[1] = 0.0;
			dist[2] = 0.0;
			listenerP.creat_nacaAirfoil(gen_mode, chordLength, camber, camberPos, thickness, half_npts, dist, objID);
        		}

		else if (ae.getSource().equals(naca5AirStretch1)) {
			// The 5-digit stretch buttons follow the same codes and field locking as the 4-digit
			// ones above, writing the same dist[0].
			dist[0] = 0.0;
			naca5AirEndCellSpace1.setEditable(false);
			naca5AirEndCellSpace2.setEditable(false);
		}
		else if (ae.getSource().equals(naca5AirStretch2)) {
			dist[0] = 1.0;
			naca5AirEndCellSpace1.setEditable(true);
			naca5AirEndCellSpace2.setEditable(false);
		}
		else if (ae.getSource().equals(naca5AirStretch3)) {
			dist[0] = 2.0;
			naca5AirEndCellSpace1.setEditable(true);
			naca5AirEndCellSpace2.setEditable(false);
		}
		else if (ae.getSource().equals(naca5AirStretch4)) {
			dist[0] = 3.0;
			naca5AirEndCellSpace1.setEditable(true);
			naca5AirEndCellSpace2.setEditable(true);
        		}
		else if (ae.getSource().equals(naca5AirNormal) || ae.getSource().equals(naca5AirAbsolute)) {
			// selection only, nothing to do
		}
		else if (ae.getSource().equals(naca5AirOk)) {
			try {
				// Same steps as the 4-digit OK (parse, ID check, create, register, record), but
				// reading the 5-digit widgets and calling creat_naca5Airfoil.
				gen_mode = 0;
				dist[1] = Double.parseDouble(naca5AirEndCellSpace1.getText());
				dist[2] = Double.parseDouble(naca5AirEndCellSpace2.getText());
				chordLength = Double.parseDouble(naca5AirchordLength.getText());			
				camber = Double.parseDouble(naca5AirMaxCam.getValue().toString());				
				camberPos = Double.parseDouble(naca5AirMaxCam2.getValue().toString());
				thickness = Double.parseDouble(naca5AirThick.getValue().toString());
				half_npts = Integer.parseInt(naca5NumPoint.getValue().toString());

				objID = Integer.parseInt(naca5AirID.getValue().toString());
				id_check = idChecker.ID_check(objID);
				
				if(id_check)
				{
					e_Msg = "Selected object ID is exist, please change ID number";
					error_Msg.creat_error_Msg(e_Msg);
					naca5AirID.setValue(new Integer(idChecker.get_Max_ID()));
				}
				else
				{
					listenerP.creat_naca5Airfoil(gen_mode, chordLength, camber, camberPos, thickness, half_npts, dist, objID);			
					idChecker.ID_register(objID);
					naca5AirID.setValue(new Integer(idChecker.get_Max_ID()));

					listenerP._scriptInfo[idChecker.numberObj-1] = new ScriptInfo();

					listenerP._scriptInfo[idChecker.numberObj-1].chord = chordLength;
					listenerP._scriptInfo[idChecker.numberObj-1].maxCamber = camber;
					listenerP._scriptInfo[idChecker.numberObj-1].position = camberPos;
					listenerP._scriptInfo[idChecker.numberObj-1].thickness= thickness;
					listenerP._scriptInfo[idChecker.numberObj-1].mid = 600;
					listenerP._scriptInfo[idChecker.numberObj-1].ObjID = objID;

					listenerP._scriptInfo[idChecker.numberObj-1].halfnpts = half_npts;
					listenerP._scriptInfo[idChecker.numberObj-1].dist = dist.clone();
				}
			} catch (NumberFormatException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			}
		}
		
		else if (ae.getSource().equals(naca5AirPrev)) {
			
			try {
				// Same as the 4-digit Preview: gen_mode 1 with no ID check or record.
				gen_mode = 1;
				dist[1] = Double.parseDouble(naca5AirEndCellSpace1.getText());
				dist[2] = Double.parseDouble(naca5AirEndCellSpace2.getText());
				chordLength = Double.parseDouble(naca5AirchordLength.getText());				
				camber = Double.parseDouble(naca5AirMaxCam.getValue().toString());				
				camberPos = Double.parseDouble(naca5AirMaxCam2.getValue().toString());
				thickness = Double.parseDouble(naca5AirThick.getValue().toString());
				half_npts = Integer.parseInt(naca5NumPoint.getValue().toString());

				objID = Integer.parseInt(naca5AirID.getValue().toString());
				listenerP.creat_naca5Airfoil(gen_mode, chordLength, camber, camberPos, thickness, half_npts, dist, objID);
			}catch (NoSuchElementException e1) {
				
				e_Msg = "You should enter all input values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NumberFormatException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NullPointerException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			}
		}
        		
		else if (ae.getSource().equals(naca5AirUndo)) {
			// Same as the 4-digit Cancel, but routed to creat_naca5Airfoil.
			gen_mode = 2;
			dist[1] = 0.0;
			dist[2] = 0.0;
			listenerP.creat_naca5Airfoil(gen_mode, chordLength, camber, camberPos, thickness, half_npts, dist, objID);
		}
		
		else if(ae.getSource().equals(OpenExtP))
		{
			try{
				Airfoil_Load airfoil = new Airfoil_Load();
				gen_mode =1;
				// The ID is fixed when the file is opened; Make Line later registers this stored
				// value rather than asking again.
				objID = idChecker.get_Max_ID();
				importedPt = airfoil.Airfoil_Data_Load();
				// When the loader returns null, nothing is previewed and the buttons keep their
				// state, so Open stays usable.
				if(importedPt != null)
				{
					listenerP.creat_imported_Line(gen_mode, importedPt, objID);
					// Open stays disabled until Make Line or Cancel runs. Make Line and Cancel
					// become usable only once points are loaded.
					OpenExtP.setEnabled(false);					
					makeLine.setEnabled(true);
				    makeLineCancel.setEnabled(true);	
				    
				    airfoil = null;
				}
			}catch (NoSuchElementException e1) {
				e_Msg = "You should enter all input values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NumberFormatException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NullPointerException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			}
		}
		else if(ae.getSource().equals(makeLine))
		{
			try{
				// Commits the stored points with gen_mode 0 under the ID taken at Open, registers
				// that ID, and restores the button state so another file can be opened.
				gen_mode = 0;				
				listenerP.creat_imported_Line(gen_mode, importedPt, objID);	
				idChecker.ID_register(objID);

				makeLine.setEnabled(false);
				makeLineCancel.setEnabled(false);
				OpenExtP.setEnabled(true);
		
			}catch (NoSuchElementException e1) {
				e_Msg = "You should enter all input values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NumberFormatException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NullPointerException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			}
		}
		else if(ae.getSource().equals(makeLineCancel))
		{
			try{
				gen_mode = 2;				
				// Unlike Make Line, this asks for get_Max_ID() at cancel time instead of using the
				// stored objID, and it registers nothing.
				listenerP.creat_imported_Line(gen_mode, importedPt, idChecker.get_Max_ID());	
				makeLine.setEnabled(false);
				makeLineCancel.setEnabled(false);
				OpenExtP.setEnabled(true);
			
			}catch (NoSuchElementException e1) {
				e_Msg = "You should enter all input values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NumberFormatException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			} catch (NullPointerException e1) {
				e_Msg = "You should enter correct values";
				error_Msg.creat_error_Msg(e_Msg);
			}
		}
	}
	
	
	
    /**
     * Runs when the 4-digit camber spinner changes. It stores the new camber digit and the
     * thickness, then rebuilds the label, zero-padding thickness to two digits: camber 2, position
     * 4, thickness 12 gives "NACA 2412", and thickness 6 gives "NACA 2406".
     */
    class NacaAirMax1 implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			nacaAirMax = nacaAirMaxCam.getValue().toString();
			nacaThick = nacaAirThick.getValue().toString();

			int nacaThickInt = Integer.parseInt(nacaAirThick.getValue().toString());

			if(nacaThickInt > 9) {
				nacaName.setText("NACA "+nacaAirMax+nacaAirMaxPoints+ nacaThick);
			
			} else {
				nacaName.setText("NACA "+nacaAirMax+nacaAirMaxPoints+"0"+ nacaThick);
			
			}
		}
	}
    
    
    /**
     * Same label rebuild for the 5-digit form after its camber spinner changes. The position
     * string is not padded, so 2, 30, 12 gives "NACA 23012", while 2, 0, 12 gives "NACA 2012".
     */
    class Naca5AirMax1 implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			naca5AirMax = naca5AirMaxCam.getValue().toString();
			naca5Thick = naca5AirThick.getValue().toString();

			int nacaThickInt = Integer.parseInt(naca5AirThick.getValue().toString());

			if(nacaThickInt > 9) {
				naca5Name.setText("NACA "+naca5AirMax+naca5AirMaxPoints+ naca5Thick);
			}
			else {	
				naca5Name.setText("NACA "+naca5AirMax+naca5AirMaxPoints+"0"+ naca5Thick);
			}
		}
	}
    
    /**
     * Runs when the 4-digit position spinner changes; only the position piece is refreshed here,
     * and the camber piece keeps the value last stored by NacaAirMax1.
     */
    class NacaAirMax2 implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			nacaAirMaxPoints = nacaAirMaxCam2.getValue().toString();
			nacaThick = nacaAirThick.getValue().toString();

			int nacaThickInt = Integer.parseInt(nacaAirThick.getValue().toString());

			if(nacaThickInt > 9) {
				nacaName.setText("NACA "+nacaAirMax+nacaAirMaxPoints+ nacaThick);
			} else {
				nacaName.setText("NACA "+nacaAirMax+nacaAirMaxPoints+"0"+ nacaThick);

			}
		}
	}
    
    /**
     * Position-spinner counterpart for the 5-digit label.
     */
    class Naca5AirMax2 implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			naca5AirMaxPoints = naca5AirMaxCam2.getValue().toString();
			naca5Thick = naca5AirThick.getValue().toString();

			int nacaThickInt = Integer.parseInt(naca5AirThick.getValue().toString());

			if(nacaThickInt > 9) {
				naca5Name.setText("NACA "+naca5AirMax+naca5AirMaxPoints+ naca5Thick);
			} else {
				naca5Name.setText("NACA "+naca5AirMax+naca5AirMaxPoints+"0"+ naca5Thick);
			}
		}
	}
       
    
    
    /**
     * Rebuilds the 5-digit form from scratch on each call. The models are shared fields, so the
     * spinners reopen with their previous values, while dist[0] and the text fields go back to
     * defaults.
     */
    public void naca5AirfoilM () {
        theList[4].removeAll();
        JPanel naca5AirfoilP0 = new JPanel();
        naca5AirfoilP0.setPreferredSize(new Dimension(240,450));
        JPanel naca5AirfoilP1 = new JPanel();
        naca5AirfoilP1.setLayout(new GridLayout(4,1));
        naca5AirfoilP1.setPreferredSize(new Dimension(220,130));
        naca5AirfoilP1.setBorder(new LineBorder(Color.gray, 1));
        JPanel naca5AirfoilP2 = new JPanel();
        JLabel naca5AirchordL = new JLabel("Chord Length");
        naca5AirchordLength = new JTextField("1",5);
        naca5AirchordLength.addActionListener(this);
        naca5AirfoilP2.add(naca5AirchordL);
        naca5AirfoilP2.add(naca5AirchordLength);
        JPanel naca5AirfoilP3 = new JPanel();
        JLabel naca5AirCLDL = new JLabel("Maximum Camber(2-2)");
        naca5AirMaxCam = new JSpinner(model14);
        // Changing camber or position refreshes only that label piece; the thickness spinner has
        // its own listener below.
        naca5AirMaxCam.addChangeListener( new Naca5AirMax1());
        naca5AirfoilP3.add(naca5AirCLDL);
        naca5AirfoilP3.add(naca5AirMaxCam);
        JPanel naca5AirfoilP4 = new JPanel();
        JLabel naca5AirMaxCamL2 = new JLabel("MAX. Camber Pos.(0-60)");
        naca5AirMaxCam2 = new JSpinner(model11);
        naca5AirMaxCam2.addChangeListener(new Naca5AirMax2());
        naca5AirfoilP4.add(naca5AirMaxCamL2);
        naca5AirfoilP4.add(naca5AirMaxCam2);
        JPanel naca5AirfoilP5 = new JPanel();
        JLabel naca5AirThickL = new JLabel("Thickness(0~99)");
        naca5AirThick = new JSpinner(model1);
        // Thickness changes update only the thickness piece and reuse the stored camber and
        // position strings.
        naca5AirThick.addChangeListener( new ChangeListener() {
    		public void stateChanged(ChangeEvent e) {
    			naca5Thick = naca5AirThick.getValue().toString();
    			int naca5ThickInt = Integer.parseInt(naca5AirThick.getValue().toString());

    			if(naca5ThickInt > 9) {
    				naca5Name.setText("NACA "+naca5AirMax+naca5AirMaxPoints+ naca5Thick);
    			} else {
    				naca5Name.setText("NACA "+naca5AirMax+naca5AirMaxPoints+"0"+ naca5Thick);
    			}
    		}
    	});
        naca5AirfoilP5.add(naca5AirThickL);
        naca5AirfoilP5.add(naca5AirThick);
        naca5AirfoilP1.add(naca5AirfoilP2);
        naca5AirfoilP1.add(naca5AirfoilP3);
        naca5AirfoilP1.add(naca5AirfoilP4);
        naca5AirfoilP1.add(naca5AirfoilP5);
        JPanel naca5AirfoilP6 = new JPanel();
        naca5AirfoilP6.setPreferredSize(new Dimension(220, 34));
        naca5AirfoilP6.setBorder(new LineBorder(Color.gray, 1));
        naca5Name = new JLabel( );
    	// The label text is computed directly here because building the spinners fires no change
    	// events. This keeps the label in step with the reused model values, for example a
    	// thickness of 8 left from an earlier visit gives "...08".
    	naca5Thick = naca5AirThick.getValue().toString();

    	int naca5ThickInt = Integer.parseInt(naca5AirThick.getValue().toString());
    	if(naca5ThickInt > 9) {
    		naca5Name.setText("NACA "+naca5AirMax+naca5AirMaxPoints+ naca5Thick);
			
		} else {
			naca5Name.setText("NACA "+naca5AirMax+naca5AirMaxPoints+"0"+ naca5Thick);
			
		}
        naca5AirfoilP6.add(naca5Name);
        
        JPanel naca5AirfoilP7 = new JPanel();
        naca5AirfoilP7.setPreferredSize(new Dimension(220,34));
        naca5AirfoilP7.setBorder(new LineBorder(Color.gray, 1));
        JLabel naca5AirNumPointL = new JLabel("Number of Points");
        naca5NumPoint = new JSpinner(modelDemo);
        naca5AirfoilP7.add(naca5AirNumPointL);
        naca5AirfoilP7.add(naca5NumPoint);
        JPanel naca5AirfoilP8 = new JPanel();
        naca5AirfoilP8.setLayout(new GridLayout(2,2));
        naca5AirfoilP8.setPreferredSize(new Dimension(220,40));
        naca5AirfoilP8.setBorder(new LineBorder(Color.gray, 1));
    	// The group makes the four choices exclusive. The builder selects Linear and resets
    	// dist[0] to match it.
    	dist[0] = 0.0;
    	ButtonGroup naca5AirStretchBG = new ButtonGroup();
    	naca5AirStretch1 = new JRadioButton("Linear", true);
    	naca5AirStretch2 = new JRadioButton("Sinh", false);
    	naca5AirStretch3 = new JRadioButton("Tanh", false);
		naca5AirStretch4 = new JRadioButton("Both", false);
		
		naca5AirStretch1.setBackground(backColor);
		naca5AirStretch2.setBackground(backColor);
		naca5AirStretch3.setBackground(backColor);
		naca5AirStretch4.setBackground(backColor);
		
		naca5AirStretchBG.add(naca5AirStretch1);
		naca5AirStretchBG.add(naca5AirStretch2);
		naca5AirStretchBG.add(naca5AirStretch3);
		naca5AirStretchBG.add(naca5AirStretch4);
		
    	naca5AirfoilP8.add(naca5AirStretch1);
    	naca5AirfoilP8.add(naca5AirStretch2);
    	naca5AirfoilP8.add(naca5AirStretch3);
    	naca5AirfoilP8.add(naca5AirStretch4);
    	naca5AirStretch1.addActionListener(this);
		naca5AirStretch2.addActionListener(this);
		naca5AirStretch3.addActionListener(this);
		naca5AirStretch4.addActionListener(this);
    	
    	JLabel ruledSurfEndCellSpaceLabel = new JLabel("End Cell Space");
		naca5AirEndCellSpace1 = new JTextField("0.01", 3);
		naca5AirEndCellSpace2 = new JTextField("0.01", 3);
		// Locked at start because Linear is preselected; the stretch handlers unlock them.
		naca5AirEndCellSpace1.setEditable(false);
		naca5AirEndCellSpace2.setEditable(false);
		naca5AirEndCellSpace1.addActionListener(this);
		naca5AirEndCellSpace2.addActionListener(this);
				
		JPanel naca5AirfoilP12 = new JPanel();
    	naca5AirfoilP12.setBackground(backColor);
    	naca5AirfoilP12.setBorder(new LineBorder(Color.GRAY));
    	naca5AirfoilP12.setPreferredSize(new Dimension(220, 34));
    	
    	naca5AirfoilP12.add(ruledSurfEndCellSpaceLabel);
		naca5AirfoilP12.add(naca5AirEndCellSpace1);
		naca5AirfoilP12.add(naca5AirEndCellSpace2);
		
        JPanel naca5AirfoilP9 = new JPanel();
        naca5AirfoilP9.setPreferredSize(new Dimension(220, 34));
        naca5AirfoilP9.setBorder(new LineBorder(Color.gray,1));    
        ButtonGroup naca5AirNomalBG = new ButtonGroup();
    	naca5AirNormal = new JRadioButton("Normalized", true);
    	naca5AirAbsolute = new JRadioButton("Absolute", false);
		naca5AirNormal.setBackground(backColor);
		naca5AirAbsolute.setBackground(backColor);        
		
		naca5AirNomalBG.add(naca5AirNormal);
		naca5AirNomalBG.add(naca5AirAbsolute);
		
        naca5AirfoilP9.add(naca5AirNormal);
        naca5AirfoilP9.add(naca5AirAbsolute);
        naca5AirNormal.addActionListener(this);
		naca5AirAbsolute.addActionListener(this);
        
    	JPanel naca5AirfoilP10 = new JPanel();
    	naca5AirfoilP10.setPreferredSize(new Dimension(220, 34));
    	naca5AirfoilP10.setBorder(new LineBorder(Color.gray,1));
    	JLabel naca5AirIDL = new JLabel("New Curve ID");
    	// Uses the ID model shared with the 4-digit form; it is immediately set to the next ID
    	// suggested for type 1.
    	naca5AirID = new JSpinner(model3);
    	// The type must be set before get_Max_ID() so the suggestion applies to the same type used
    	// by the ID check on OK.
    	idChecker.set_Type(1);
        naca5AirID.setValue(new Integer(idChecker.get_Max_ID()));
        naca5AirfoilP10.add(naca5AirIDL);
        naca5AirfoilP10.add(naca5AirID);
        
        JPanel naca5AirfoilP11 = new JPanel();
        naca5AirfoilP11.setPreferredSize(new Dimension(220, 56));
        naca5AirOk = new JButton("OK");
        naca5AirPrev = new JButton("Preview");
        naca5AirUndo = new JButton("Cancel");
        naca5AirfoilP11.add(naca5AirOk);
        naca5AirfoilP11.add(naca5AirPrev);
        naca5AirfoilP11.add(naca5AirUndo);
        naca5AirOk.addActionListener(this);
		naca5AirPrev.addActionListener(this);
		naca5AirUndo.addActionListener(this);
	
        JLabel naca5AirfoilName = new JLabel("   NACA 5-digit Airfoil");

        naca5AirfoilP0.add(naca5AirfoilName);
        naca5AirfoilP0.add(naca5AirfoilP1);
        naca5AirfoilP0.add(naca5AirfoilP6);
        naca5AirfoilP0.add(naca5AirfoilP7);
        naca5AirfoilP0.add(naca5AirfoilP8);
        naca5AirfoilP0.add(naca5AirfoilP12);
        naca5AirfoilP0.add(naca5AirfoilP10);
        naca5AirfoilP0.add(naca5AirfoilP11);
        
        naca5AirfoilP0.setBackground(backColor);
        naca5AirfoilP1.setBackground(backColor);
        naca5AirfoilP2.setBackground(backColor);
        naca5AirfoilP3.setBackground(backColor);
        naca5AirfoilP4.setBackground(backColor);
        naca5AirfoilP5.setBackground(backColor);
        naca5AirfoilP6.setBackground(backColor);
        naca5AirfoilP7.setBackground(backColor);
        naca5AirfoilP8.setBackground(backColor);
        naca5AirfoilP9.setBackground(backColor);
        naca5AirfoilP10.setBackground(backColor);
        naca5AirfoilP11.setBackground(backColor);
                        
        // theList[4] is re-added to theList[0] and the container is validated, because components
        // added to a visible container are not laid out or shown until it is validated and
        // repainted.
        theList[4].add(naca5AirfoilP0);
        theList[0].add(theList[4]);
        theList[0].validate();
        theList[0].repaint();
	}
    
    /**
     * Builds the 4-digit form with the same layout and steps as naca5AirfoilM. Here camber and
     * position are single digits from 0 to 9 (model4, model5) rather than the fixed 2 and 0 to 60
     * range.
     */
    public void nacaAirfoilM() {

    	theList[4].removeAll();

    	JPanel nacaAirfoilP0 = new JPanel(); 
    	nacaAirfoilP0.setPreferredSize(new Dimension(240,450)); 
    	JPanel nacaAirfoilP1 = new JPanel(); 
    	nacaAirfoilP1.setLayout(new GridLayout(4,1)); 
    	nacaAirfoilP1.setPreferredSize(new Dimension(220,130));
    	nacaAirfoilP1.setBorder(new LineBorder(Color.gray, 1)); 
    	JPanel nacaAirfoilP2 = new JPanel(); 
    	JLabel nacaAirchordL = new JLabel("Chord Length"); 
    	nacaAirchordLength = new JTextField("1",5); 
    	nacaAirchordLength.addActionListener(this); 
    	nacaAirfoilP2.add(nacaAirchordL); nacaAirfoilP2.add(nacaAirchordLength); 
    	JPanel nacaAirfoilP3 = new JPanel(); 
    	JLabel nacaAirMaxCamL = new JLabel("MAX. Camber"); 
    	// Each spinner gets its own listener instance, which reads the shared label strings when
    	// it runs.
    	nacaAirMaxCam = new JSpinner(model4); 
    	nacaAirMaxCam.addChangeListener(new NacaAirMax1()); 
    	nacaAirfoilP3.add(nacaAirMaxCamL); 
    	nacaAirfoilP3.add(nacaAirMaxCam); 
    	JPanel nacaAirfoilP4 = new JPanel(); 
    	JLabel nacaAirMaxCamL2 = new JLabel("MAX. Camber Position");
    	nacaAirMaxCam2 = new JSpinner(model5); 
    	nacaAirMaxCam2.addChangeListener(new NacaAirMax2()); 
    	nacaAirfoilP4.add(nacaAirMaxCamL2); 
    	nacaAirfoilP4.add(nacaAirMaxCam2); 
    	JPanel nacaAirfoilP5 = new JPanel(); 
    	JLabel nacaAirThickL = new JLabel("Thickness(0~99)"); 
    	nacaAirThick = new JSpinner(model1); 
    	// Thickness listener for the 4-digit label, mirroring the 5-digit one.
    	nacaAirThick.addChangeListener( new ChangeListener() { 
    		public void stateChanged(ChangeEvent e) { 
    			nacaThick = nacaAirThick.getValue().toString(); 
    			int nacaThickInt = Integer.parseInt(nacaAirThick.getValue().toString()); 
    			if(nacaThickInt > 9) { 
    				nacaName.setText("NACA "+nacaAirMax+nacaAirMaxPoints+ nacaThick); 
    			} else { 
    				nacaName.setText("NACA "+nacaAirMax+nacaAirMaxPoints+"0"+ nacaThick); 
    			} 
    	}
    });

        	nacaAirfoilP5.add(nacaAirThickL);
        	nacaAirfoilP5.add(nacaAirThick);
        	nacaAirfoilP1.add(nacaAirfoilP2);
        	nacaAirfoilP1.add(nacaAirfoilP3);
        	nacaAirfoilP1.add(nacaAirfoilP4);
        	nacaAirfoilP1.add(nacaAirfoilP5);
        	JPanel nacaAirfoilP6 = new JPanel();
        	nacaAirfoilP6.setPreferredSize(new Dimension(220, 34));
        	nacaAirfoilP6.setBorder(new LineBorder(Color.gray, 1));
	
        	// Initial label built from the stored strings and the current thickness value, since
        	// no change event fires during building.
        	nacaName = new JLabel( );
        	nacaThick = nacaAirThick.getValue().toString();
        	int nacaThickInt = Integer.parseInt(nacaAirThick.getValue().toString());
		
        	if(nacaThickInt > 9) {
        		nacaName.setText("NACA "+nacaAirMax+nacaAirMaxPoints+ nacaThick);
			
        	} else {
        		nacaName.setText("NACA "+nacaAirMax+nacaAirMaxPoints+"0"+ nacaThick);
		
        	}

        	nacaAirfoilP6.add(nacaName);
        
        	JPanel nacaAirfoilP7 = new JPanel();
        	nacaAirfoilP7.setPreferredSize(new Dimension(220,34));
        	nacaAirfoilP7.setBorder(new LineBorder(Color.gray, 1));
        	JLabel nacaAirNumPointL = new JLabel("Number of Points");
        	nacaNumPoint = new JSpinner(modelDemo);
        	nacaAirfoilP7.add(nacaAirNumPointL);
        	nacaAirfoilP7.add(nacaNumPoint);
        	JPanel nacaAirfoilP8 = new JPanel();
        	nacaAirfoilP8.setLayout(new GridLayout(2,2));
        	nacaAirfoilP8.setPreferredSize(new Dimension(220,40));
        	nacaAirfoilP8.setBorder(new LineBorder(Color.gray, 1));
        	ButtonGroup nacaAirStretchBG = new ButtonGroup();
        	// Linear is preselected, and dist[0] is reset to match it.
        	dist[0] = 0.0;
        	nacaAirStretch1 = new JRadioButton("Linear", true);
        	nacaAirStretch2 = new JRadioButton("Sinh", false);
        	nacaAirStretch3 = new JRadioButton("Tanh", false);
        	nacaAirStretch4 = new JRadioButton("Both", false);	
		
        	nacaAirStretch1.setBackground(backColor);
        	nacaAirStretch2.setBackground(backColor);
        	nacaAirStretch3.setBackground(backColor);
        	nacaAirStretch4.setBackground(backColor);
		
        	nacaAirStretchBG.add(nacaAirStretch1);
        	nacaAirStretchBG.add(nacaAirStretch2);
        	nacaAirStretchBG.add(nacaAirStretch3);
        	nacaAirStretchBG.add(nacaAirStretch4);
		
        	nacaAirfoilP8.add(nacaAirStretch1);
        	nacaAirfoilP8.add(nacaAirStretch2);
        	nacaAirfoilP8.add(nacaAirStretch3);
        	nacaAirfoilP8.add(nacaAirStretch4);

        	nacaAirStretch1.addActionListener(this);
        	nacaAirStretch2.addActionListener(this);
        	nacaAirStretch3.addActionListener(this);
        	nacaAirStretch4.addActionListener(this);
        
        	JLabel ruledSurfEndCellSpaceLabel = new JLabel("End Cell Space");
        	nacaAirEndCellSpace1 = new JTextField("0.01", 3);
        	nacaAirEndCellSpace2 = new JTextField("0.01", 3);
        	// Locked at start to match the preselected Linear choice.
        	nacaAirEndCellSpace1.setEditable(false);
        	nacaAirEndCellSpace2.setEditable(false);
        	nacaAirEndCellSpace1.addActionListener(this);
        	nacaAirEndCellSpace2.addActionListener(this);
        
        	JPanel nacaAirfoilP12 = new JPanel();
        	nacaAirfoilP12.setBackground(backColor);
        	nacaAirfoilP12.setBorder(new LineBorder(Color.GRAY));
        	nacaAirfoilP12.setPreferredSize(new Dimension(220, 34));
        	nacaAirfoilP12.add(ruledSurfEndCellSpaceLabel);
        	nacaAirfoilP12.add(nacaAirEndCellSpace1);
        	nacaAirfoilP12.add(nacaAirEndCellSpace2);
		
        	JPanel nacaAirfoilP9 = new JPanel();
        	nacaAirfoilP9.setPreferredSize(new Dimension(220, 34));
        	nacaAirfoilP9.setBorder(new LineBorder(Color.gray,1));
	    
            
        	ButtonGroup nacaAirNomalBG = new ButtonGroup();
        	nacaAirNormal = new JRadioButton("Normalized", true);
        	nacaAirAbsolute = new JRadioButton("Absolute", false);
        	nacaAirNormal.setBackground(backColor);
        	nacaAirAbsolute.setBackground(backColor);
			
        	nacaAirNomalBG.add(nacaAirNormal);
        	nacaAirNomalBG.add(nacaAirAbsolute);
			
        	nacaAirfoilP9.add(nacaAirNormal);
        	nacaAirfoilP9.add(nacaAirAbsolute);
        	nacaAirNormal.addActionListener(this);
        	nacaAirAbsolute.addActionListener(this);
        
        	JPanel nacaAirfoilP10 = new JPanel();
        	nacaAirfoilP10.setPreferredSize(new Dimension(220, 34));
        	nacaAirfoilP10.setBorder(new LineBorder(Color.gray,1));
        	JLabel nacaAirIDL = new JLabel("New Curve ID");
        	nacaAirID = new JSpinner(model3);
        	// Sets the type before the ID lookup, as the 5-digit builder does.
        	idChecker.set_Type(1);
        	nacaAirID.setValue(new Integer(idChecker.get_Max_ID()));
        	nacaAirfoilP10.add(nacaAirIDL);
        	nacaAirfoilP10.add(nacaAirID);
        
        	JPanel nacaAirfoilP11 = new JPanel();
        	nacaAirfoilP11.setPreferredSize(new Dimension(220, 56));
        	nacaAirOk = new JButton("OK");
        	nacaAirPrev = new JButton("Preview");
        	nacaAirUndo = new JButton("Cancel");
        	nacaAirfoilP11.add(nacaAirOk);
        	nacaAirfoilP11.add(nacaAirPrev);
        	nacaAirfoilP11.add(nacaAirUndo);
        	nacaAirOk.addActionListener(this);
        	nacaAirPrev.addActionListener(this);
        	nacaAirUndo.addActionListener(this);
	
        	JLabel nacaAirfoilName = new JLabel("   NACA 4-digit Airfoil");

        	nacaAirfoilP0.add(nacaAirfoilName);
        	nacaAirfoilP0.add(nacaAirfoilP1);
        	nacaAirfoilP0.add(nacaAirfoilP6);
        	nacaAirfoilP0.add(nacaAirfoilP7);
        	nacaAirfoilP0.add(nacaAirfoilP8);
        	nacaAirfoilP0.add(nacaAirfoilP12);
        	nacaAirfoilP0.add(nacaAirfoilP10);
        	nacaAirfoilP0.add(nacaAirfoilP11);
        
        	nacaAirfoilP0.setBackground(backColor);
        	nacaAirfoilP1.setBackground(backColor);
        	nacaAirfoilP2.setBackground(backColor);
        	nacaAirfoilP3.setBackground(backColor);
        	nacaAirfoilP4.setBackground(backColor);
        	nacaAirfoilP5.setBackground(backColor);
        	nacaAirfoilP6.setBackground(backColor);
        	nacaAirfoilP7.setBackground(backColor);
        	nacaAirfoilP8.setBackground(backColor);
        	nacaAirfoilP9.setBackground(backColor);
        	nacaAirfoilP10.setBackground(backColor);
        	nacaAirfoilP11.setBackground(backColor);
                        
        	// Same attach, validate and repaint steps as the other builders; this replaces
        	// whatever form theList[4] held.
        	theList[4].add(nacaAirfoilP0);
        	theList[0].add(theList[4]);
        	theList[0].validate();
        	theList[0].repaint();
    }    
    
	/**
	 * Builds the import form. Make Line and Cancel start disabled, so neither can run before Open
	 * has loaded a point set into importedPt.
	 */
	public void ExtPointM()
	{		
		theList[4].removeAll();
		
		JPanel ExtPointP0 = new JPanel();
		ExtPointP0.setPreferredSize(new Dimension(222,450));
	
		JPanel ExtPointP1 = new JPanel();
		ExtPointP1.setPreferredSize(new Dimension(220, 44));
		ExtPointP1.setBorder(new LineBorder(Color.gray, 1));
	
		JPanel ExtPointP2 = new JPanel();
		ExtPointP2.setPreferredSize(new Dimension(200, 34));
		JLabel OpenFile = new JLabel("Open Points File");
	
		OpenExtP = new JButton("Open File");
		OpenExtP.addActionListener(this);
		ExtPointP2.add(OpenFile);
		ExtPointP2.add(OpenExtP);
	
		ExtPointP1.add(ExtPointP2);
		
		// Sets the ID type once while building; every event also sets it again before any ID call.
		idChecker.set_Type(1);
		
		JPanel ExtPointP3 = new JPanel();
		ExtPointP3.setPreferredSize(new Dimension(220, 56));
		makeLine = new JButton("Make Line");
		makeLine.addActionListener(this);
		// Enabled only by a successful Open and disabled again by Make Line or Cancel.
		makeLine.setEnabled(false);
		makeLineCancel = new JButton("Cancel");
		makeLineCancel.addActionListener(this);
		makeLineCancel.setEnabled(false);
		
		ExtPointP3.add(makeLine);
		ExtPointP3.add(makeLineCancel);
	
		JLabel nacaAirfoilName = new JLabel("   Import External Points ");
		ExtPointP0.add(nacaAirfoilName);
		ExtPointP0.add(ExtPointP1);
		ExtPointP0.add(ExtPointP3);
	
		ExtPointP0.setBackground(backColor);
		ExtPointP1.setBackground(backColor);
		ExtPointP2.setBackground(backColor);
		ExtPointP3.setBackground(backColor);
		
		theList[4].add(ExtPointP0);		
		theList[0].add(theList[4]);
		theList[0].validate();
		theList[0].repaint();
	}    

	
}
