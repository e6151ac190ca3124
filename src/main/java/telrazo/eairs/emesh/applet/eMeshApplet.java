/*
 * Builds the browser applet's user interface for a mesh editor and sends user input to a single
 * JoglEventMediator that draws the scene and holds the objects. init reads the applet parameters,
 * builds the File and View menus, the GLJPanel canvas, the top toolbar and a right-hand stack of
 * panels, and places them in a split pane. actionPerformed and itemStateChanged turn button, menu
 * and checkbox events into view and visibility calls on the mediator. They also copy each
 * visibility state between the AWT checkboxes and the matching menu items. Every handler uses the
 * listener, idChecker and panels that init creates, so init must run before any event arrives.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.net.URL;

import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLJPanel;
import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * Serves as the ActionListener for the toolbar buttons and Swing menu items and as the
 * ItemListener for the AWT visibility checkboxes, so one object sees every view-related event.
 */
public class eMeshApplet extends JApplet implements ActionListener, ItemListener {

	private static final long serialVersionUID = 1L;
	/**
	 * Created in init and used as both the GL drawing surface and the source of key and mouse
	 * input for the mediator.
	 */
	public GLJPanel canvas;

	GLCapabilities glc;
	MakeButton sb1;
	/**
	 * The single mediator shared by the canvas, for drawing and input, and by every view handler
	 * here; it is null until init runs.
	 */
	public JoglEventMediator listener;
	/**
	 * Shared by reference with the mediator, with each ObjectCheckList and with FileNew, which
	 * resets its IDs.
	 */
	public IDchecker idChecker = new IDchecker();

	/**
	 * A fixed array of 100 slots that is passed to the mediator when it is built; both sides then
	 * hold the same array object.
	 */
	ScriptInfo[] scriptInfo = new ScriptInfo[100];

	public BCValueManage bcm = new BCValueManage();
	/**
	 * Holds five panels. Index 0 is the right-hand container, and 1 to 4 are built inside it.
	 * mainButton fills 1, the Window Control panel goes into 4, and FileNew empties 2 to 4.
	 */
	public JPanel[] r_PanelList;
	public JPanel r_panel;

	public JFrame frame = null;

	/**
	 * AWT twins of the visibility menu items; each handler copies a new state to the other so the
	 * two controls never disagree.
	 */
	public Checkbox cbGlobAxis;
	public Checkbox cbLocalAxis;
	public Checkbox cbPoint;
	public Checkbox cbLine;
	public Checkbox cbLabel;

	/**
	 * Both items share one ButtonGroup, so selecting one clears the other.
	 */
	JCheckBoxMenuItem D2Mode;
	JCheckBoxMenuItem D3Mode;
	JCheckBoxMenuItem GloAxiCBMenu;
	JCheckBoxMenuItem LocAxiCBMenu;
	JCheckBoxMenuItem PointCBMenu;
	JCheckBoxMenuItem LineCBMenu;
	JCheckBoxMenuItem LabelCBMenu;

	public JButton saveB;
	public JButton openB;
	public JButton openB2;
	public JButton newB;
	public JButton saveAsB;
	public JButton fit2window;
	public JButton xyPlane;
	public JButton yzPlane;
	public JButton zxPlane;
	public JButton windowControl;
	public JButton objectList;

	JMenuItem fitAction;
	JMenuItem XYplaneAction;
	JMenuItem YZplaneAction;
	JMenuItem ZXplaneAction;
	JMenuItem ctrlPanelAction;
	JMenuItem objListAction;

	JMenuItem GeoSetP;
	JMenuItem GeoSetEdge;
	JMenuItem GeoSetCirc;
	JMenuItem GeoSetNaca;
	JMenuItem GeoSetCusm;
	JMenuItem Mesh2DRuled;
	JMenuItem Mesh2DTFI;
	JMenuItem Mesh3DTFI;
	JMenuItem Mesh3DRevol;
	JMenuItem Mesh3DExtru;
	JMenuItem SetBC;
	JMenuItem ToolTrans;
	JMenuItem ToolCopy;
	JMenuItem ToolResca;
	JMenuItem ToolChangeDirec;
	JMenuItem TooAddObj;
	JMenuItem ToolErase;

	/**
	 * The one background colour used by every panel and icon button and by the ancestors that
	 * createMenus visits.
	 */
	Color backColor = new Color(238, 238, 226);

	JDesktopPane desktop = null;

	public int DESKTOP_WIDTH = 700;
	public int DESKTOP_HEIGHT = 500;
	public int CANVAS_WIDTH = 700;
	public int CANVAS_HEIGHT = 500;

	public String param;
	GlobalControl gc;

	ObjectCheckList CheckList;

	ImageIcon openImg;
	ImageIcon openImg2;
	ImageIcon saveImg;
	ImageIcon newImg;
	ImageIcon xy;
	ImageIcon yz;
	ImageIcon zx;
	ImageIcon fit;
	ImageIcon wincon;
	ImageIcon objList;
	
	/**
	 * These are static, so each init overwrites the values for every instance loaded by the same
	 * class loader.
	 */
	public static String userEmail;
	public static String url;
	public static String paramUri;

	/**
	 * Builds the whole interface in a fixed order. The listener must exist before mainButton, the
	 * toolbar and the handlers use it, and r_PanelList must be filled before mainButton indexes
	 * it.
	 */
	public void init() {
		
		// Failure is ignored, so the default look and feel stays in use wherever the Windows one
		// is unavailable or not supported.
		try {
			UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {}
		
		setSize(820, 635);
		// Menus and tooltips then open in heavyweight windows instead of being painted inside the
		// applet's own component layer.
		JPopupMenu.setDefaultLightWeightPopupEnabled(false);
		ToolTipManager.sharedInstance().setLightWeightPopupEnabled(false);

		// getParameter returns null when the page gives no such parameter, and null then flows
		// into param and the static fields.
		userEmail = this.getParameter("userEmail");
		System.out.println("userEmail is "+userEmail);
		// FileOpen and FileSave read the user name from param.
		param = userEmail;
		
		url = this.getParameter("restUrl");
		// Stored in a static field of RemoteFilesApacheHandler before any repository action can
		// run, so the repository open and save actions see this base URL.
		RemoteFilesApacheHandler.url = url;
		System.out.println("The rest url is: "+url);
		
		paramUri = this.getParameter("paramUri");
		System.out.println("The param uri is: "+paramUri);

		final JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);
		final JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		JMenuItem newAction = new JMenuItem("New");
		// Each file action gets this applet so it can reach the shared fields; the toolbar in
		// open_save builds separate instances of the same classes.
		newAction.addActionListener(new FileNew());
		JMenuItem openLocAction = new JMenuItem("Open from Local");
		openLocAction.addActionListener(new FileOpen2(this));
		JMenuItem saveLocAction = new JMenuItem("Save to Local");
		saveLocAction.addActionListener(new FileSave2(this));
		JMenuItem openDbAction = new JMenuItem("Open from repository");
		openDbAction.addActionListener(new FileOpen3(this));
		JMenuItem saveDbAction = new JMenuItem("Save to repository");
		saveDbAction.addActionListener(new FileSave3(this));
		JMenuItem openScrAction = new JMenuItem("Open Script");
		openScrAction.addActionListener(new ScrFileOpen(this));
		JMenuItem saveScrAction = new JMenuItem("Save Script");
		saveScrAction.addActionListener(new ScrFileSave(this));
		openDbAction.setMnemonic(KeyEvent.VK_O);
		newAction.setMnemonic(KeyEvent.VK_N);
		fileMenu.add(newAction);
		fileMenu.add(openLocAction);
		fileMenu.add(saveLocAction);
		fileMenu.add(openDbAction);
		fileMenu.add(saveDbAction);
		fileMenu.addSeparator();
		fileMenu.add(openScrAction);
		fileMenu.add(saveScrAction);

		final JMenu viewMenu = new JMenu("View");
		viewMenu.setMnemonic(KeyEvent.VK_V);
		fitAction = new JMenuItem("Fit to Window");
		XYplaneAction = new JMenuItem("XY Plane");
		YZplaneAction = new JMenuItem("YZ Plane");
		ZXplaneAction = new JMenuItem("ZX Plane");
		ctrlPanelAction = new JMenuItem("Window Control Panel");
		objListAction = new JMenuItem("Object List");
		fitAction.addActionListener(this);
		XYplaneAction.addActionListener(this);
		YZplaneAction.addActionListener(this);
		ZXplaneAction.addActionListener(this);
		ctrlPanelAction.addActionListener(this);
		objListAction.addActionListener(this);

		// Both items start selected, but ButtonGroup.add deselects an added button when the group
		// already has a selection. D2Mode therefore ends selected and D3Mode unselected.
		D2Mode = new JCheckBoxMenuItem("2D Mode");
		D2Mode.setState(true);
		D2Mode.addActionListener(this);
		D3Mode = new JCheckBoxMenuItem("3D Mode");
		D3Mode.setState(true);
		D3Mode.addActionListener(this);

		ButtonGroup bg = new ButtonGroup();
		bg.add(D2Mode);
		bg.add(D3Mode);

		// These start states match the AWT checkboxes in toggleButton: global axis, local axis and
		// line on, point and label off.
		GloAxiCBMenu = new JCheckBoxMenuItem("Global Axis");
		GloAxiCBMenu.setState(true);
		GloAxiCBMenu.addActionListener(this);
		LocAxiCBMenu = new JCheckBoxMenuItem("Local Axis");
		LocAxiCBMenu.setState(true);
		LocAxiCBMenu.addActionListener(this);
		PointCBMenu = new JCheckBoxMenuItem("Point");
		PointCBMenu.setState(false);
		PointCBMenu.addActionListener(this);
		LineCBMenu = new JCheckBoxMenuItem("Line");
		LineCBMenu.setState(true);
		LineCBMenu.addActionListener(this);
		LabelCBMenu = new JCheckBoxMenuItem("Label");
		LabelCBMenu.setState(false);
		LabelCBMenu.addActionListener(this);

		viewMenu.add(D2Mode);
		viewMenu.add(D3Mode);
		viewMenu.addSeparator();
		viewMenu.add(fitAction);
		viewMenu.add(XYplaneAction);
		viewMenu.add(YZplaneAction);
		viewMenu.add(ZXplaneAction);
		viewMenu.add(ctrlPanelAction);
		viewMenu.addSeparator();
		viewMenu.add(objListAction);
		viewMenu.addSeparator();
		viewMenu.add(GloAxiCBMenu);
		viewMenu.add(LocAxiCBMenu);
		viewMenu.add(PointCBMenu);
		viewMenu.add(LineCBMenu);
		viewMenu.add(LabelCBMenu);

		final JMenu menuMenu = new JMenu("Menu");
		menuMenu.setMnemonic(KeyEvent.VK_M);
		GeoSetP = new JMenuItem("Set Point");
		GeoSetP.addActionListener(this);
		GeoSetEdge = new JMenuItem("Set Line");
		GeoSetEdge.addActionListener(this);
		GeoSetCirc = new JMenuItem("Set Circle");
		GeoSetCirc.addActionListener(this);
		GeoSetNaca = new JMenuItem("Set NACA Airfoil");
		GeoSetNaca.addActionListener(this);
		GeoSetCusm = new JMenuItem("Set Import Points");
		GeoSetCusm.addActionListener(this);
		Mesh2DRuled = new JMenuItem("Ruled Surface");
		Mesh2DRuled.addActionListener(this);
		Mesh2DTFI = new JMenuItem("2D TFI");
		Mesh2DTFI.addActionListener(this);
		Mesh3DTFI = new JMenuItem("3D TFI");
		Mesh3DTFI.addActionListener(this);
		Mesh3DRevol = new JMenuItem("Revolution");
		Mesh3DRevol.addActionListener(this);
		Mesh3DExtru = new JMenuItem("Extrusion");
		Mesh3DExtru.addActionListener(this);
		SetBC = new JMenuItem("Set Boundary Condition");
		SetBC.addActionListener(this);
		ToolTrans = new JMenuItem("Translation");
		ToolTrans.addActionListener(this);
		ToolCopy = new JMenuItem("Copy");
		ToolCopy.addActionListener(this);
		ToolResca = new JMenuItem("Rescaling");
		ToolResca.addActionListener(this);
		ToolChangeDirec = new JMenuItem("Change Direction");
		ToolChangeDirec.addActionListener(this);
		TooAddObj = new JMenuItem("Add Object");
		TooAddObj.addActionListener(this);
		ToolErase = new JMenuItem("Erase Object");
		ToolErase.addActionListener(this);

		menuMenu.add(GeoSetP);
		menuMenu.add(GeoSetEdge);
		menuMenu.add(GeoSetCirc);
		menuMenu.add(GeoSetNaca);
		menuMenu.add(GeoSetCusm);
		menuMenu.addSeparator();
		menuMenu.add(Mesh2DRuled);
		menuMenu.add(Mesh2DTFI);
		menuMenu.add(Mesh3DTFI);
		menuMenu.add(Mesh3DRevol);
		menuMenu.add(Mesh3DExtru);
		menuMenu.addSeparator();
		menuMenu.add(SetBC);
		menuMenu.addSeparator();
		menuMenu.add(ToolTrans);
		menuMenu.add(ToolCopy);
		menuMenu.add(ToolResca);
		menuMenu.add(ToolChangeDirec);
		menuMenu.add(TooAddObj);
		menuMenu.add(ToolErase);

		// Only File and View go onto the bar.
		menuBar.add(fileMenu);
		menuBar.add(viewMenu);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBackground(backColor);

		// GLCapabilitiesを作成.
		new GLCapabilities();
		glc = new GLCapabilities();
		// Double buffering lets the GL panel draw each frame off screen and then show it whole.
		glc.setDoubleBuffered(true);

		// GLJPanelを作成.
		canvas = new GLJPanel(glc);

		// GLEventListenerを登録.
		listener = new JoglEventMediator(canvas, idChecker, scriptInfo);
		// One object both renders and takes key, mouse, motion and wheel input, so view changes
		// from input and from the buttons act on the same state.
		canvas.addGLEventListener(listener);

		// イベントリスナーを登録.
		canvas.addKeyListener(listener);
		canvas.addMouseListener(listener);
		canvas.addMouseMotionListener(listener);
		canvas.addMouseWheelListener(listener);

		//set size
		canvas.setSize(new Dimension(590, 590));

		final JInternalFrame jif = new JInternalFrame();
		jif.setTitle("eMesh Canvas");
		jif.setMaximizable(true);
		jif.setResizable(true);
		jif.setBounds(0, 0, 590, 590);

		// 配置.
		mainPanel.add(canvas, BorderLayout.CENTER);

		// FrameTop
		final JPanel top = new JPanel();
		top.setBackground(backColor);

		// MAIN ROOT
		final JPanel topButtons = new JPanel();
		topButtons.setBackground(backColor);

		final JPanel blank = new JPanel();
		blank.setBackground(backColor);
		final JLabel blankL = new JLabel("    ");
		blank.add(blankL);

		final JPanel blank2 = new JPanel();
		blank2.setBackground(backColor);
		final JLabel blank2L = new JLabel("");
		blank2.add(blank2L);

		// Left to right: file buttons, view buttons, then visibility checkboxes. BorderLayout.WEST
		// keeps them at their preferred widths on the left.
		topButtons.add(open_save());
		topButtons.add(globalControl());
		topButtons.add(toggleButton());

		top.setLayout(new BorderLayout());
		top.add(topButtons, BorderLayout.WEST);

		mainPanel.add(top, BorderLayout.NORTH);

		// ---右パネル作成---------------------------------------------------
		final JPanel right = new JPanel();
		right.setBackground(backColor);
		// The 210-pixel width plus the divider at 590 gives 800 pixels, inside the 820 set by
		// setSize.
		right.setPreferredSize(new Dimension(210, 590));
		right.setLayout(new FlowLayout());

		// Index 0 reuses the right panel itself; indices 1 to 4 are nested inside it in order.
		r_PanelList = new JPanel[5];

		r_PanelList[0] = right;
		r_PanelList[1] = new JPanel();
		r_PanelList[1].setBackground(backColor);
		r_PanelList[2] = new JPanel();
		r_PanelList[2].setBackground(backColor);
		r_PanelList[3] = new JPanel();
		r_PanelList[3].setBackground(backColor);
		r_PanelList[4] = new JPanel();
		r_PanelList[4].setBackground(backColor);

		r_PanelList[0].add(r_PanelList[1]);
		r_PanelList[0].add(r_PanelList[2]);
		r_PanelList[0].add(r_PanelList[3]);
		r_PanelList[0].add(r_PanelList[4]);

		// Must follow the filling of r_PanelList, because mainButton indexes slots 0 and 1.
		mainButton(r_PanelList, listener);

		JSplitPane splitHorizon = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
				mainPanel, right);

		getContentPane().add(splitHorizon, BorderLayout.CENTER);

		splitHorizon.setContinuousLayout(true);
		// The canvas side gets 590 pixels. With a divider size of 0 no handle is drawn to drag.
		splitHorizon.setDividerLocation(590);
		splitHorizon.setDividerSize(0);
	}

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}

	/**
	 * The listener is attached before setState. AWT Checkbox.setState fires no ItemEvent, so these
	 * start values reach the mediator only through whatever defaults it already has.
	 */
	public JPanel toggleButton() {

		JPanel toggleP = new JPanel();
		toggleP.setBackground(backColor);

		toggleP.setBorder(new LineBorder(Color.gray, 1));

		cbGlobAxis = new Checkbox("Glo. Axi");
		cbGlobAxis.addItemListener(this);
		cbGlobAxis.setState(true);
		cbLocalAxis = new Checkbox("Loc. Axi");
		cbLocalAxis.addItemListener(this);
		cbLocalAxis.setState(true);
		cbPoint = new Checkbox("Point");
		cbPoint.addItemListener(this);
		cbPoint.setState(false);
		cbLine = new Checkbox("Line");
		cbLine.addItemListener(this);
		cbLine.setState(true);
		cbLabel = new Checkbox("Label");
		cbLabel.addItemListener(this);
		cbLabel.setState(false);

		toggleP.add(cbGlobAxis);
		toggleP.add(cbLocalAxis);
		toggleP.add(cbPoint);
		toggleP.add(cbLine);
		toggleP.add(cbLabel);

		return toggleP;
	}

	/**
	 * The new ImageIcon() placeholders are replaced at once. createImageIcon can return null,
	 * which leaves a button with no icon but still a working action.
	 */
	public JPanel globalControl() {

		JPanel globalCtrl = new JPanel();
		globalCtrl.setBackground(backColor);

		xy = new ImageIcon();
		yz = new ImageIcon();
		zx = new ImageIcon();
		fit = new ImageIcon();
		wincon = new ImageIcon();
		objList = new ImageIcon();

		// Each path resolves against this class's package, for example image/xy.png becomes
		// telrazo/eairs/emesh/applet/image/xy.png.
		xy = createImageIcon("image/xy.png");
		yz = createImageIcon("image/zy.png");
		zx = createImageIcon("image/zx.png");
		fit = createImageIcon("image/fit.png");
		wincon = createImageIcon("image/wincon.png");
		objList = createImageIcon("image/ObjectList.png");

		fit2window = new JButton(fit);
		fit2window.setToolTipText("Fit To Window");
		fit2window.setPreferredSize(new Dimension(30, 30));
		fit2window.setBackground(backColor);

		xyPlane = new JButton(xy);
		xyPlane.setToolTipText("XY Plane");
		xyPlane.setPreferredSize(new Dimension(30, 30));
		xyPlane.setBackground(backColor);

		yzPlane = new JButton(yz);
		yzPlane.setToolTipText("YZ Plane");
		yzPlane.setPreferredSize(new Dimension(30, 30));
		yzPlane.setBackground(backColor);

		zxPlane = new JButton(zx);
		zxPlane.setToolTipText("ZX Plane");
		zxPlane.setPreferredSize(new Dimension(30, 30));
		zxPlane.setBackground(backColor);

		windowControl = new JButton(wincon);
		windowControl.setToolTipText("Window Control");
		windowControl.setPreferredSize(new Dimension(30, 30));
		windowControl.setBackground(backColor);

		objectList = new JButton(objList);
		objectList.setToolTipText("Object List");
		objectList.setPreferredSize(new Dimension(30, 30));
		objectList.setBackground(backColor);

		// All six buttons report to actionPerformed, which matches them by reference against the
		// fields set here.
		fit2window.addActionListener(this);
		xyPlane.addActionListener(this);
		yzPlane.addActionListener(this);
		zxPlane.addActionListener(this);
		windowControl.addActionListener(this);
		objectList.addActionListener(this);

		globalCtrl.add(fit2window);
		globalCtrl.add(xyPlane);
		globalCtrl.add(yzPlane);
		globalCtrl.add(zxPlane);

		return globalCtrl;
	}

	/**
	 * Builds New, Open From Local, Open From DB and Save To DB. They are wired to fresh FileNew,
	 * FileOpen2, FileOpen3 and FileSave3 objects, the same classes the File menu uses.
	 */
	public JPanel open_save() {

		JPanel openSaveP = new JPanel();
		openSaveP.setBackground(backColor);

		openImg = new ImageIcon();
		openImg2 = new ImageIcon();
		saveImg = new ImageIcon();
		newImg = new ImageIcon();

		openImg = createImageIcon("image/openLocal.png");
		openImg2 = createImageIcon("image/open.png");
		saveImg = createImageIcon("image/save.png");
		newImg = createImageIcon("image/new.png");

		openB = new JButton(openImg);
		openB.setToolTipText("Open From Local");
		openB.setPreferredSize(new Dimension(30, 30));
		openB2 = new JButton(openImg2);
		openB2.setToolTipText("Open From DB");
		openB2.setPreferredSize(new Dimension(30, 30));
		saveB = new JButton(saveImg);
		saveB.setToolTipText("Save To DB");
		saveB.setPreferredSize(new Dimension(30, 30));
		newB = new JButton(newImg);
		newB.setToolTipText("New");
		newB.setPreferredSize(new Dimension(30, 30));

		openB.addActionListener(new FileOpen2(this));
		openB2.addActionListener(new FileOpen3(this));
		saveB.addActionListener(new FileSave3(this));
		newB.addActionListener(new FileNew());

		openSaveP.add(newB);
		openSaveP.add(openB);
		openSaveP.add(openB2);
		openSaveP.add(saveB);

		return openSaveP;
	}

	/**
	 * The cast holds because only the five Checkboxes register this object as an ItemListener.
	 * Copying the state with JCheckBoxMenuItem.setState fires no ActionEvent, so the two handlers
	 * do not call each other in a loop.
	 */
	public void itemStateChanged(ItemEvent e) {
		Checkbox cb = (Checkbox) e.getSource();

		if (cb.equals(cbGlobAxis)) {
			listener.toggle_SmallAxis(cb.getState());
			GloAxiCBMenu.setState(cb.getState());
		} else if (cb.equals(cbLocalAxis)) {
			listener.toggle_Axis(cb.getState());
			LocAxiCBMenu.setState(cb.getState());
		} else if (cb.equals(cbPoint)) {
			listener.toggle_Point(cb.getState());
			PointCBMenu.setState(cb.getState());
		} else if (cb.equals(cbLine)) {
			listener.toggle_Line(cb.getState());
			LineCBMenu.setState(cb.getState());
		} else if (cb.equals(cbLabel)) {
			listener.toggle_Label(cb.getState());
			LabelCBMenu.setState(cb.getState());
		}
	}

	/**
	 * Sources are compared to the stored component fields, so each toolbar button and its menu
	 * twin take the same branch. The view pairs are fit (0, 0) then fit_to_window, XY (0, 0), YZ
	 * (-90, -90) and ZX (0, -90).
	 */
	public void actionPerformed(ActionEvent e) {

		if (e.getSource().equals(fit2window)
				|| e.getSource().equals(fitAction)) {
			listener.set_view(0, 0);
			listener.fit_to_window();
		} else if (e.getSource().equals(xyPlane)
				|| e.getSource().equals(XYplaneAction)) {
			listener.set_view(0, 0);
		} else if (e.getSource().equals(yzPlane)
				|| e.getSource().equals(YZplaneAction)) {
			listener.set_view(-90, -90);
		} else if (e.getSource().equals(zxPlane)
				|| e.getSource().equals(ZXplaneAction)) {
			listener.set_view(0, -90);
		} else if (e.getSource().equals(windowControl)
				|| e.getSource().equals(ctrlPanelAction)) {
			// Each click builds a new GlobalControl in r_PanelList[4] and replaces the old
			// reference in gc.
			gc = new GlobalControl();
			gc.goM(r_PanelList, r_PanelList[4], "Window Control", listener);
			gc.sensitivityControl();
		} else if (e.getSource().equals(objectList)
				|| e.getSource().equals(objListAction)) {
			// Each click builds a new list. Only the latest one is held in CheckList, and that is
			// the one FileNew clears.
			CheckList = new ObjectCheckList(idChecker, listener);
		} else if (e.getSource().equals(GloAxiCBMenu)) {
			// Menu-side twin of itemStateChanged: apply the menu item's new state to the mediator,
			// then mirror it onto the AWT checkbox. Checkbox.setState fires no ItemEvent back.
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			listener.toggle_SmallAxis(cb.getState());
			cbGlobAxis.setState(cb.getState());
		} else if (e.getSource().equals(LocAxiCBMenu)) {
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			listener.toggle_Axis(cb.getState());
			cbLocalAxis.setState(cb.getState());
		} else if (e.getSource().equals(PointCBMenu)) {
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			listener.toggle_Point(cb.getState());
			cbPoint.setState(cb.getState());
		} else if (e.getSource().equals(LineCBMenu)) {
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			listener.toggle_Line(cb.getState());
			cbLine.setState(cb.getState());
		} else if (e.getSource().equals(D2Mode)) {
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			// The ButtonGroup keeps D2Mode selected after a click on it, so this normally passes
			// true.
			listener.toggle_2DMode(cb.getState());
		} else if (e.getSource().equals(D3Mode)) {
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			// The view is reset to (0, 0) before 3D mode is switched, the same pair used by the XY
			// plane button.
			listener.set_view(0, 0);
			listener.toggle_3DMode(cb.getState());
		} else if (e.getSource().equals(LabelCBMenu)) {
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			listener.toggle_Label(cb.getState());
			cbLabel.setState(cb.getState());
		} else if (e.getSource().equals(LabelCBMenu)) {
			JCheckBoxMenuItem cb = (JCheckBoxMenuItem) e.getSource();
			listener.toggle_Label(cb.getState());
			cbLabel.setState(cb.getState());
		} else if (e.getSource().equals(GeoSetP)) {
			System.out.println("REDO");
			String mainList[] = { "image/Geometry.png", "image/Mesh.png",
					"image/BoundaryCondition.png", "image/Tool.png" };
			// Replaces sb1 with a new MakeButton over the same four images that mainButton uses.
			sb1 = new MakeButton(this, r_panel, mainList);
		} else if (e.getSource().equals(GeoSetEdge)) {
		} else if (e.getSource().equals(GeoSetCirc)) {
		} else if (e.getSource().equals(GeoSetNaca)) {
		} else if (e.getSource().equals(GeoSetCusm)) {
		} else if (e.getSource().equals(Mesh2DRuled)) {
		} else if (e.getSource().equals(Mesh2DTFI)) {
		} else if (e.getSource().equals(Mesh3DTFI)) {
		} else if (e.getSource().equals(Mesh3DRevol)) {
		} else if (e.getSource().equals(Mesh3DExtru)) {
		} else if (e.getSource().equals(SetBC)) {
		} else if (e.getSource().equals(ToolTrans)) {
		} else if (e.getSource().equals(ToolCopy)) {
		} else if (e.getSource().equals(ToolResca)) {
		} else if (e.getSource().equals(ToolChangeDirec)) {
		} else if (e.getSource().equals(TooAddObj)) {
		} else if (e.getSource().equals(ToolErase)) {
		}
	}

	/**
	 * The path has no leading slash, so it resolves against this class's package: "image/xy.png"
	 * becomes telrazo/eairs/emesh/applet/image/xy.png on the class path. A missing file gives
	 * null, and the JButton built from it shows no icon.
	 */
	private ImageIcon createImageIcon(String path) {
		java.net.URL imgURL = eMeshApplet.class.getResource(path);
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			return null;
		}
	}

	/**
	 * Puts an AWT MenuBar on the enclosing Frame. The loop walks parents upward from the applet,
	 * painting each visited ancestor with backColor, until it reaches a Frame. Of the items built
	 * here, only Open, Save and Fit to Window get listeners, and the others are added disabled or
	 * with no action.
	 */
	public void createMenus() {

		MenuBar menuBar = new MenuBar();
		Component c = this;

		while (c != null && !(c instanceof Frame)) {
			c = c.getParent();
			c.setBackground(backColor);

		}

		((Frame) c).setMenuBar(menuBar);

		Menu mFile = new Menu("File");
		MenuItem itemNew = new MenuItem("New", new MenuShortcut(KeyEvent.VK_N));
		MenuItem itemOpen = new MenuItem("Open",
				new MenuShortcut(KeyEvent.VK_O));
		// This menu bar uses FileOpen and FileSave, unlike the local and repository variants on
		// the Swing menu.
		itemOpen.addActionListener(new FileOpen(this));
		MenuItem itemAdd = new MenuItem("Add", new MenuShortcut(KeyEvent.VK_D));
		itemAdd.setEnabled(false);
		MenuItem itemSave = new MenuItem("Save",
				new MenuShortcut(KeyEvent.VK_S));
		itemSave.addActionListener(new FileSave(this));
		MenuItem itemSaveAs = new MenuItem("Save As", new MenuShortcut(
				KeyEvent.VK_A));
		itemSaveAs.setEnabled(false);
		MenuItem itemQuit = new MenuItem("Quit", new MenuShortcut(KeyEvent.VK_Q));

		mFile.add(itemNew);
		mFile.add(itemOpen);
		mFile.add(itemAdd);
		mFile.addSeparator();
		mFile.add(itemSave);
		mFile.add(itemSaveAs);
		mFile.addSeparator();
		mFile.add(itemQuit);

		menuBar.add(mFile);


		final Menu mGlobal;
		mGlobal = new Menu("Glbobal Control");
		MenuItem itemUndo = new MenuItem("Undo");
		itemUndo.setEnabled(false);
		MenuItem itemFitToWindow = new MenuItem("Fit to Window");
		itemFitToWindow.addActionListener(new Fit2Wind(this));
		MenuItem itemWindCond = new MenuItem("Window Control");
		itemWindCond.setEnabled(false);
		MenuItem itemHiddenLineRv = new MenuItem("Hidden Line Removal");
		itemHiddenLineRv.setEnabled(false);
		MenuItem itemSelectObj = new MenuItem("Select Object");
		itemSelectObj.setEnabled(false);
		MenuItem itemSetDefColor = new MenuItem("Set Default Color");
		itemSetDefColor.setEnabled(false);
		MenuItem itemLoadStyleFile = new MenuItem("Load Style File");
		itemLoadStyleFile.setEnabled(false);
		MenuItem itemSaveStyleFile = new MenuItem("Save Style File");
		itemSaveStyleFile.setEnabled(false);
		mGlobal.add(itemUndo);
		mGlobal.addSeparator();
		mGlobal.add(itemFitToWindow);
		mGlobal.add(itemWindCond);
		mGlobal.add(itemHiddenLineRv);
		mGlobal.add(itemSelectObj);
		mGlobal.addSeparator();
		mGlobal.add(itemSetDefColor);
		mGlobal.add(itemLoadStyleFile);
		mGlobal.add(itemSaveStyleFile);
		menuBar.add(mGlobal);

		Menu mHelp;
		mHelp = new Menu("Help");
		MenuItem itemHelp = new MenuItem("Help");

		mHelp.add(itemHelp);
		menuBar.add(mHelp);
	}

	/**
	 * Empties PanelList[0] of every child, including the sub-panels init nested in it. It then
	 * adds the MakeButton's button panel to PanelList[1] and revalidates PanelList[0] so the
	 * layout picks up the change.
	 */
	private void mainButton(JPanel[] PanelList, JoglEventMediator listener) {
		new ButtonGroup();
		PanelList[0].removeAll();

		String mainList[] = { "image/Geometry.png", "image/Mesh.png",
				"image/BoundaryCondition.png", "image/Tool.png" };
		sb1 = new MakeButton(this, r_panel, mainList);
		PanelList[1].add(sb1.addButton());

		PanelList[0].validate();
	}

	//=========================================================================================================
	/**
	 * 新規作成
	 */
	class FileNew extends AbstractAction {
		protected FileNew() {
		}

		/**
		 * Steps run in order: clear panels 2 to 4, drop every object from the mediator, reset the
		 * IDs, then reset and fit the view. If no object list has been opened, CheckList is null
		 * and removeAllList throws. The catch swallows that after the earlier steps have already
		 * taken effect.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				r_PanelList[2].removeAll();
				r_PanelList[3].removeAll();
				r_PanelList[4].removeAll();
				// Revalidating the container at index 0 lays out again the sub-panels just
				// emptied.
				r_PanelList[0].validate();

				listener.removeAllObj();

				// Reset after the objects are removed, so new objects start from fresh IDs that no
				// leftover object can collide with.
				idChecker.reset_ALL_ID();

				listener.set_view(0, 0);
				listener.fit_to_window();

				CheckList.removeAllList();
			} catch (NullPointerException a) {
			}
		}
	}

	//=========================================================================================================
	/**
	 * Fit To Window
	 */
	class Fit2Wind extends AbstractAction {
		/**
		 * Works through the enclosing applet's listener field; the em argument is not stored.
		 */
		protected Fit2Wind(eMeshApplet em) {
			super("Fit to Window");
		}

		public void actionPerformed(ActionEvent e) {

			// The same two calls as the Fit to Window toolbar button: view pair (0, 0), then
			// fit_to_window.
			listener.set_view(0, 0);
			listener.fit_to_window();
		}
	}
}
