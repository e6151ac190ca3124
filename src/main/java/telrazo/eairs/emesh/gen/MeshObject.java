/*
 * Abstract base for drawable mesh entities. It holds their shared id, type, name and display
 * flags, and requires an id getter and two GL draw methods.
 */
package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;

public abstract class MeshObject	{

		double something;
		
		public int obid;
		public int type;
		public String meshName;
		
		public boolean Show;
		public boolean Delete;
	
		public boolean _drawDirection = false;
		public boolean _isNegative = false;
		
		MeshObject(){		
			
		}
		
		/**
		 * The argument is ignored, so the fields keep their defaults.
		 */
		MeshObject(int intype){
			
			
		}
		
		public abstract int get_id();
		 
		public abstract void drawLine(GL gl); 
		
		public abstract void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel,int mode, boolean Move); 
		
		}
