/*
 * Groups fitting operations whose bodies are empty; set only returns 1.
 */
package telrazo.eairs.emesh.gen;

public class Fitter {

	public Fitter(){

	}

	public void nubsCurve(){
	}

	public void nubsSurface(){

	}

	public void cubicSpline(){

	}

	public void spline(){

	}

	public void get(){


	}

	public void back(){

	}

	public int set(){

		return 1;
	}

}
