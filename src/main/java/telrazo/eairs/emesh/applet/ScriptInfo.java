package telrazo.eairs.emesh.applet;

/*****************************************************************************/
/*
 * Used to store Script File Information 
 * & Used during Script Language implementation 
 *****************************************************************************/

public class ScriptInfo 
{
//INITIALIZE : (eg.) if previous surface mesh is not present then else
	//default values

	public int mid;		//Basic meshing point
	/**
	 * All fields start at Java defaults: counters at 0 and every 3-d vector null. Each vector must
	 * be allocated before its elements are set.
	 */
	public int ObjID;	//Global Counter (ObjectID+Initi no.+mint);
	public int npts;	//number of inflow shape pts
	public int initID;  //Initi shape number
	
//RECTANGLE :
	public double[] setP;//3-d vector defining lower LHS (basis point)
	public double[] setP1;//3-d vector defining upper....
	public double[] setP2;//3-d vector defining lower RHS
	public double[] cenP;//3-d vector defining centre point
	public int halfnpts;//No.of points on influw length on half of the rectangle
			 
	
//CUBOID :
	public double[] dist; //3-d vector cuboid dimensions
	public double[] ang; //3-d vector cuboid rotations
	
	
//ELLIPSE :
	public double[] semiax; //3-d vector defining semiaxes		 
	
//INITIALIZE : (Only for Initi=2, if values are not present then else
	//default values)
	public double[] intps; //Basic intense pts for Initi
	
//AEROFOIL :
	public double rad; //Radius
	/**
	 * Unset lengths and camber values read as 0.0 and cannot be told apart from a real zero.
	 */
	public double chord; //Chord length
	
	public double maxCamber;//Maximum camber
	public double position;//Position
	public double thickness;//Thickness of aerofoil (%)
	
	//These are the attributes added to all cadshapes to be able to store the
	//children mesh IDs. 0 is used for unallocated/unused IDs. 
	//Initi in it's nodes hold 1 for Initialisation mesh, 2 for inflow mesh
	//Structured, Unstructured structures hold 3 for Structured centre surface mesh, 
	// and 4 for Unstructured Centre surface mesh.
	public int cid1; //Initialization mesh ID
	/**
	 * A cid keeps 0 until a child mesh is assigned, so 0 can never serve as a real mesh ID.
	 */
	public int cid2; //Inflow mesh ID
	public int cid3; //Structured centre surface mesh ID
	public int cid4; //UnStructured centre surface mesh ID

}
