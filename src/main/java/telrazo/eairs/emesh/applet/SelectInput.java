/*
 * Handles a click on one button of a cascading toolbar by turning that button's stored image path
 * into a command name. It then either rebuilds the next level of buttons or starts a modelling
 * operation. The constructor takes the applet's shared panel array, where slot 0 holds slots 1 to
 * 4 and slots 2, 3 and 4 hold successive levels. Category names clear the levels below and fill
 * the next slot with a fresh MakeButton row. Operation names call goM on a helper with the panels
 * and slot 4, then call that helper's specific method.
 */
package telrazo.eairs.emesh.applet;

import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.JPanel;

public class SelectInput extends eMeshApplet implements ActionListener
{

	private static final long serialVersionUID = 1L;
	/**
	 * The owning applet; its panels, listener and ID checker are read once in the constructor.
	 */
	eMeshApplet  emesh;
	/**
	 * Panel array taken from the applet, so every SelectInput edits the same panels; index 0 is
	 * the container and indexes 1 to 4 must exist.
	 */
	JPanel []  theList;   
	JPanel subPanel;

	/**
	 * Image path of the button this listener belongs to, set once in the constructor and parsed
	 * again on every click.
	 */
	String which_btn;
	String tmp_str,tmp2_str;
	String which_str;

	/**
	 * Each SelectInput creates its own four operation helpers and keeps them as fields, so state
	 * inside them lasts as long as this listener.
	 */
	CommonOperation co=new CommonOperation();
	GeometryOperation go=new GeometryOperation();
	TwoDOperation to=new TwoDOperation();
	ThreeDOperation tho=new ThreeDOperation();

	JoglEventMediator listenerP;
	JPanel DisplayPanel;

	BoundaryCondition bc;
	MeshTemplate mt=new MeshTemplate();
	IDchecker idChecker;
	/**
	 * Result of the last setPointM call, passed back in on the next SetPoint click; it is null
	 * before the first one.
	 */
	Object point_ObjID;


	/**
	 * Each instance is bound to one button path given as str, for example "image/Point.png".
	 */
	public SelectInput(eMeshApplet emeshP,final JPanel rPanel,String str)
	{
		emesh =emeshP;
		bc=new BoundaryCondition();
		theList=emesh.r_PanelList;
		subPanel=emesh.r_panel;
		which_btn=str;

		listenerP = ((eMeshApplet)emesh).listener;
		idChecker = ((eMeshApplet)emesh).idChecker;

		// Adds the four level panels to slot 0 in the order 1 to 4; Swing moves a component out of
		// its current parent when it is added, so building several SelectInput objects still
		// leaves one copy of each in slot 0.
		theList[0].add(theList[1]);
		theList[0].add(theList[2]);
		theList[0].add(theList[3]);
		theList[0].add(theList[4]);

	}

	public void actionPerformed(ActionEvent e)
	{
		// "image/Point.png" splits on "/" into "image" and "Point.png", and "Point.png" splits on
		// "." to give "Point"; a path with no "/" makes the second nextToken throw
		// NoSuchElementException.
		StringTokenizer st=new StringTokenizer(which_btn,"/");
		tmp_str=st.nextToken();
		tmp2_str=st.nextToken();
		StringTokenizer st2=new StringTokenizer(tmp2_str,".");
		which_str=st2.nextToken();

		boolean Copyflag=false;


		// First-level categories clear slots 2, 3 and 4 so no buttons from an earlier choice stay
		// visible, then fill slot 2.
		if(which_str.equals("Geometry"))
		{
			theList[2].removeAll();		
			theList[3].removeAll();		
			theList[4].removeAll();		

			String[] geoList={"image/Point.png","image/Edge.png","image/ConicLines.png","image/Templates.png"};

			MakeButton sb2 = new MakeButton(emesh,theList[2],geoList);
			theList[2].add(sb2.addButton());
			// validate lays out slot 0 again so the newly added buttons get sizes and positions,
			// and repaint then draws them; without it the panel keeps its layout from before
			// removeAll.
			theList[0].validate();
			theList[0].repaint();
		}

		else if(which_str.equals("Mesh"))
		{
			theList[2].removeAll();		
			theList[3].removeAll();		
			theList[4].removeAll();		


			String[] meshList={"image/TwoD.png","image/ThreeD.png"};

			MakeButton sb2 = new MakeButton(emesh,theList[2],meshList);
			// Wraps the button row in a BorderLayout panel at SOUTH so the row sits along the
			// bottom of the wrapper instead of going into slot 2 directly.
			JPanel tmp =new JPanel();
			tmp.setLayout(new BorderLayout());
			tmp.add(sb2.addButton(),BorderLayout.SOUTH);
			theList[2].add(tmp);
			theList[0].validate();
			theList[0].repaint();

		}

		else if(which_str.equals("MeshTemplate"))
		{
			theList[2].removeAll();		
			theList[3].removeAll();		
			theList[4].removeAll();		


			String[] tmplList={"image/NacaAirfoil.png","image/Naca5Airfoil.png","image/ExtPoint.png"};

			MakeButton sb2 = new MakeButton(emesh,theList[2],tmplList);
			theList[2].add(sb2.addButton());
			theList[0].validate();
			theList[0].repaint();
		}

		else if(which_str.equals("NacaAirfoil"))
		{
			// MeshTemplate's goM takes no command name, unlike the other helpers; it gets the
			// panels and slot 4 before the chosen template method runs.
			mt.goM(theList,theList[4],listenerP,idChecker);
			mt.nacaAirfoilM();
		}

		else if(which_str.equals("Naca5Airfoil"))
		{
			mt.goM(theList,theList[4],listenerP,idChecker);
			mt.naca5AirfoilM();
		}

		else if(which_str.equals("ExtPoint"))
		{
			mt.goM(theList,theList[4],listenerP,idChecker);
			mt.ExtPointM();
		}


		else if(which_str.equals("Tool"))
		{
			theList[2].removeAll();		
			theList[3].removeAll();		
			theList[4].removeAll();		


			String[] toolList={"image/TransformTool.png","image/CopyTool.png",	
							   "image/RescalingTool.png","image/ChangeTool.png",
							   "image/AddObjectTool.png","image/EraseTool.png"};

			MakeButton sb2 = new MakeButton(emesh,theList[2],toolList);
			theList[2].add(sb2.addButton());
			theList[0].validate();
			theList[0].repaint();
		}

		else if (which_str.equals("BoundaryCondition"))	{
			// The boundary-condition helper receives the whole applet instead of the panel array,
			// and goB runs before boundaryCond.
			bc.goB(emesh);	
			bc.boundaryCond();
		}


		// GeometryOperation	
		else if (which_str.equals("Point"))	{

			// Second-level choices leave slot 2 alone so the category row stays, clearing only
			// slots 3 and 4 before filling slot 3.
			theList[3].removeAll();		
			theList[4].removeAll();		

			String[] pointList={"image/SetPoint.png"};

			MakeButton sb3 = new MakeButton(emesh,theList[3],pointList);
			theList[3].add(sb3.addButton());
			theList[0].validate();
			theList[0].repaint();
		}


		else if (which_str.equals("Edge"))
		{
			theList[3].removeAll();		
			theList[4].removeAll();		

			String[] pointList={"image/StraightLine.png"};

			MakeButton sb3 = new MakeButton(emesh,theList[3],pointList);
			theList[3].add(sb3.addButton());
			theList[0].validate();
			theList[0].repaint();
		}

		else if (which_str.equals("ConicLines"))
		{
			theList[3].removeAll();		
			theList[4].removeAll();		

			String[] pointList={"image/Circle.png",
								"image/Ellipse.png","image/Parabola.png"};

			MakeButton sb3 = new MakeButton(emesh,theList[3],pointList);
			theList[3].add(sb3.addButton());
			theList[0].validate();
			theList[0].repaint();
		}

		else if (which_str.equals("Templates"))
		{
			theList[3].removeAll();		
			theList[4].removeAll();		

			String[] pointList={"image/NacaAirfoil.png",
								"image/Naca5Airfoil.png","image/ExtPoint.png"};

			MakeButton sb3 = new MakeButton(emesh,theList[3],pointList);
			theList[3].add(sb3.addButton());
			theList[0].validate();
			theList[0].repaint();
		}

		else if (which_str.equals("Surface"))
		{
		}

		else if (which_str.equals("Volume"))
		{
		}



		//CommonOperation
		else if (which_str.equals("SetPoint"))
		{
			// SetPoint goes through the geometry helper, and point_ObjID is fed in and replaced by
			// the returned object.
			go.goM(theList,theList[4],"SetPoint",listenerP,idChecker);
			point_ObjID = go.setPointM(point_ObjID);
		}

		else if (which_str.equals("PickUp"))
		{
			co.goM(theList,theList[4],"PickUp",listenerP,idChecker);
			co.pickupM();
		}

		else if (which_str.equals("AddObjectTool"))
		{
			co.goM(theList,theList[4],"AddObjectTool",listenerP,idChecker);
			co.addObjectM();
		}

		else if (which_str.equals("Copy"))
		{
			// "Copy" and "CopyTool" reach the same helper call with the same name "CopyTool".
			co.goM(theList,theList[4],"CopyTool",listenerP,idChecker);
			co.copyMtool();		
		}


		else if (which_str.equals("erase"))
		{
			co.goM(theList,theList[4],"erase",listenerP,idChecker);
			co.eraseM();
		}

		else if (which_str.equals("CopyTool"))
		{
			co.goM(theList,theList[4],"CopyTool",listenerP,idChecker);
			co.copyMtool();		
		}


		else if (which_str.equals("ChangeTool"))
		{
			co.goM(theList,theList[4],"ChangeTool",listenerP,idChecker);
			co.changeMtool();	
		}

		else if (which_str.equals("Rescaling"))
		{
			co.goM(theList,theList[4],"Rescaling",listenerP,idChecker);
			co.rescalingM();	
		}


		else if (which_str.equals("RescalingTool"))
		{
			co.goM(theList,theList[4],"RescalingTool",listenerP,idChecker);
			co.rescalingMtool();	
		}

		else if (which_str.equals("TransformTool"))
		{
			// The name given to goM can differ from the clicked name: TransformTool is sent as
			// "Transform".
			co.goM(theList,theList[4],"Transform",listenerP,idChecker);
			co.transformM();			
		}

		else if (which_str.equals("Change"))
		{
			co.goM(theList,theList[4],"Change",listenerP,idChecker);
			co.changeM();	
		}



		else if (which_str.equals("ChangeTool"))
		{
			co.goM(theList,theList[4],"ChangeTool",listenerP,idChecker);
			co.changeMtool();	
		}



		else if (which_str.equals("SetColor"))
		{
			co.goM(theList,theList[4],"SetPoint",listenerP,idChecker);
			co.setColorM();	
		}

		else if (which_str.equals("EraseTool"))
		{
			co.goM(theList,theList[4],"EraseTool",listenerP,idChecker);
			co.eraseM();	
		}


		//GeometryOperation
		else if (which_str.equals("StraightLine"))
		{
			go.goM(theList,theList[4],"StraightLine",listenerP,idChecker);
			go.straightLineM();
		}

		else if (which_str.equals("PolyLine"))
		{
			go.goM(theList,theList[4],"PolyLine",listenerP,idChecker);
			go.PolyLineM();
		}

		else if (which_str.equals("Circle"))
		{
			go.goM(theList,theList[4],"Circle",listenerP,idChecker);
			go.conicLineM();
		}

		else if (which_str.equals("Ellipse"))
		{
			go.goM(theList,theList[4],"Ellipse",listenerP,idChecker);
			go.Ellipse();
		}

		else if (which_str.equals("Parabola"))
		{
			go.goM(theList,theList[4],"Parabola",listenerP,idChecker);
			go.Parabola();
		}

		else if (which_str.equals("Polygon"))
		{
		}

		else if (which_str.equals("CubicSpline"))
		{
			go.goM(theList,theList[4],"CubicSpline",listenerP,idChecker);
			go.cubicSplineM();
		}

		else if (which_str.equals("TwoD"))
		{
			theList[3].removeAll();		
			theList[4].removeAll();		

			String[] twodList={"image/RuledSurface.png",
							   "image/TFISurface.png"};

			// Same pattern as Point, with the row wrapped at SOUTH like the Mesh row.
			MakeButton sb3 = new MakeButton(emesh,theList[3],twodList);
			JPanel tmp2 =new JPanel();
			tmp2.setLayout(new BorderLayout());
			tmp2.add(sb3.addButton(),BorderLayout.SOUTH);
			theList[3].add(tmp2);
			theList[0].validate();
			theList[0].repaint();

		}

		else if (which_str.equals("ThreeD"))
		{
			theList[3].removeAll();		
			theList[4].removeAll();		

			String[] threedList={"image/ThreeDTFI.png",
								 "image/Revolution.png",
								 "image/Extrusion.png"};

			MakeButton sb3 = new MakeButton(emesh,theList[3],threedList);
			JPanel tmp2 =new JPanel();
			tmp2.setLayout(new BorderLayout());
			tmp2.add(sb3.addButton(),BorderLayout.SOUTH);
			theList[3].add(tmp2);
			theList[0].validate();
			theList[0].repaint();
		}



		//TwoDOperation
		else if (which_str.equals("RuledSurface"))
		{
			to.goM(theList,theList[4],"RuledSurface",listenerP,idChecker);
			to.ruledSurfaceM();
		}

		else if (which_str.equals("TFISurface"))
		{
			to.goM(theList,theList[4],"TFISurface",listenerP,idChecker);	
			to.tfiSurfaceM();
		}

		else if (which_str.equals("Revolution"))
		{
			to.goM(theList,theList[4],"Revolution",listenerP,idChecker);
			to.revolutionM();	
		}

		else if (which_str.equals("TwoDEllipticGrid"))
		{
			to.goM(theList,theList[4],"TwodEllipticGrid",listenerP,idChecker);

		to.twodEllipticGridM();
		}


		else if (which_str.equals("TwoDEllipticSmooting"))
		{
			to.goM(theList,theList[4],"TwoDEllipticSmooting",listenerP,idChecker);
			to.twodEllipticSmootingM();

		}

		else if (which_str.equals("TwoDHyperbolicGrid"))
		{
			to.goM(theList,theList[4],"TwoDHyperbolicGrid",listenerP,idChecker);
			to.twodHyperbolicGridM();

		}


		//ThreeDOperation
		else if (which_str.equals("ThreeDTFI"))
		{
			tho.goM(theList,theList[4],"ThreeDTFI",listenerP,idChecker);
			tho.threedTIFM();
		}

		else if (which_str.equals("Extrusion"))
		{
			tho.goM(theList,theList[4],"Extrusion",listenerP,idChecker);
			tho.extrusionM();
		}

		else if (which_str.equals("ThreeDElliptic"))
		{
			tho.goM(theList,theList[4],"ThreeDElliptic",listenerP,idChecker);
			tho.threedEllipticM();
		}

		else if (which_str.equals("WingTipMerge"))
		{
			tho.goM(theList,theList[4],"WingTipMerge",listenerP,idChecker);
			tho.wingTipMergeM();
		}

		else if (which_str.equals("MetricCheck"))
		{
			co.goM(theList,theList[4],"MetricCheck",listenerP,idChecker);
			co.metricCheckM();
		}

		else if (which_str.equals("SetDefaultColor"))
		{
		}




	}


}
