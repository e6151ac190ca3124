package telrazo.eairs.db;

/**
 * One row of the mesh list: a mesh a user stored, with the folder it was put in.
 */
public class MeshList {

	String userName;
	String meshName;
	String description;
	String createTime;
	String directory;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setMeshName(String meshName) {
		this.meshName = meshName;
	}

	public String getMeshName() {
		return meshName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** "yyyy-MM-dd HH:mm:ss" */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}
}
