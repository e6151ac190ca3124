package telrazo.eairs.emesh.gen;

public class DoubleLink4MeshObject {

	MeshObject meshObject;
	public DoubleLink4MeshObject nxtObjt ;
	public DoubleLink4MeshObject prvObjt;
	int Gid;

	double Color;

	public DoubleLink4MeshObject(){
	}


	public DoubleLink4MeshObject(MeshObject inmobject,
			DoubleLink4MeshObject beforeLink, DoubleLink4MeshObject afterLink){
		// beforeLink is stored as nxtObjt and afterLink as prvObjt; the list walks from head to
		// tail through prvObjt.
		this.meshObject = inmobject;
		this.nxtObjt = beforeLink;
		this.prvObjt = afterLink;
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
