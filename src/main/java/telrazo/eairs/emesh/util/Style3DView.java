package telrazo.eairs.emesh.util;

/**
 * Has only a no-argument constructor, so instances hold no state or behaviour.
 */
public class Style3DView {

	/**
	* constructor to initialize
	*/
	public Style3DView(){
		
	}

}
