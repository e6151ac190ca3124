package telrazo.eairs.emesh.gen;

public class DoubleLink4MeshObject {

	MeshObject meshObject;
	public DoubleLink4MeshObject prvObjt ;
	public DoubleLink4MeshObject nxtObjt;
	int Gid;

	double Color;

	public DoubleLink4MeshObject(){
	}


	public DoubleLink4MeshObject(MeshObject inmobject,
			DoubleLink4MeshObject beforeLink, DoubleLink4MeshObject afterLink){
		// beforeLink is stored as prvObjt and afterLink as nxtObjt; the list walks from head to
		// tail through nxtObjt.
		this.meshObject = inmobject;
		this.prvObjt = beforeLink;
		this.nxtObjt = afterLink;
	}

	public MeshObject getObject(){
		return ((MeshObject)meshObject);
	}


	public int getID(){
		int tmpobid = ((MeshObject)this.meshObject).obid;
		return tmpobid;
	}

	public int getType(){
		int tmptype = ((MeshObject)meshObject).type;
		return tmptype;
	}


}
