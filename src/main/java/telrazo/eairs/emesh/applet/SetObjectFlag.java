/*
 * Holds five int flags, one each for point, edge, 2-D, 3-D and NACA objects. Each flag starts at
 * zero and is read or replaced only through its own getter and setter pair, with no range check on
 * the value.
 */
package telrazo.eairs.emesh.applet;

public class SetObjectFlag {

	int point_flag;
	int edge_flag;
	int twoD_flag;
	int threeD_flag;
	int naca_flag;

	public SetObjectFlag(){
		point_flag = 0;
		edge_flag = 0;
		twoD_flag = 0;
		threeD_flag = 0;
		naca_flag = 0;
	}

	public void setPointFlag(int flag){
		point_flag = flag;
	}

	public int getPointFlag(){
		return point_flag;
	}

	public void setEdgeFlag(int flag){
		edge_flag = flag;
	}

	public int getEdgeFlag(){
		return edge_flag;
	}

	public void setTwoDFlag(int flag){
		twoD_flag = flag;
	}

	public int getTwoDFlag(){
		return twoD_flag;
	}

	public void setThreeDFlag(int flag){
		threeD_flag = flag;
	}

	public int getThreeDFlag(){
		return threeD_flag;
	}

	public void setNacaFlag(int flag){
		naca_flag = flag;
	}

	public int getNacaFlag(){
		return naca_flag;
	}

}
