package telrazo.eairs.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The users' mesh list in the database (table mesh, db/schema.sql). Every call opens its own
 * connection, so the applet starts whether or not the database can be reached. The system
 * properties eairs.db.url, eairs.db.user and eairs.db.password name the database.
 */
public class EairsDBBean {

	private static EairsDBBean instance = new EairsDBBean();

	public static EairsDBBean getInstance() {
		return instance;
	}

	private Connection getConnection() throws SQLException, ClassNotFoundException {
		Class.forName("org.mariadb.jdbc.Driver");
		return DriverManager.getConnection(
				System.getProperty("eairs.db.url", "jdbc:mariadb://localhost:3306/eairs"),
				System.getProperty("eairs.db.user", "eairs"),
				System.getProperty("eairs.db.password", "eairs"));
	}

	/**
	 * The meshes stored by userName, by name.
	 */
	public ArrayList<MeshList> getMeshList(String userName) throws SQLException, ClassNotFoundException {
		ArrayList<MeshList> list = new ArrayList<MeshList>();
		try (Connection con = getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT user_name, mesh_name, description, "
						+ "create_time, directory FROM mesh WHERE user_name = ? ORDER BY mesh_name")) {
			ps.setString(1, userName);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				MeshList mesh = new MeshList();
				mesh.setUserName(rs.getString(1));
				mesh.setMeshName(rs.getString(2));
				mesh.setDescription(rs.getString(3));
				mesh.setCreateTime(rs.getString(4));
				mesh.setDirectory(rs.getString(5));
				list.add(mesh);
			}
		}
		return list;
	}

	/**
	 * Records a stored mesh. A mesh saved again under the same name replaces its row, as its file
	 * replaces the stored file. Failures are only printed.
	 */
	public void setMesh(MeshList mesh) {
		try (Connection con = getConnection();
				PreparedStatement ps = con.prepareStatement("REPLACE INTO mesh (user_name, mesh_name, "
						+ "description, create_time, directory) VALUES (?, ?, ?, ?, ?)")) {
			ps.setString(1, mesh.userName);
			ps.setString(2, mesh.meshName);
			ps.setString(3, mesh.description);
			ps.setString(4, mesh.createTime);
			ps.setString(5, mesh.directory);
			ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
