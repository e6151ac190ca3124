package telrazo.eairs.db;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mesh list in MariaDB (database eairs with db/schema.sql loaded). */
class EairsDBBeanTest {

	@BeforeEach
	void clear() throws Exception {
		System.clearProperty("eairs.db.url");
		try (Connection con = DriverManager.getConnection("jdbc:mariadb://localhost:3306/eairs", "eairs", "eairs")) {
			con.createStatement().executeUpdate("DELETE FROM mesh WHERE user_name LIKE 'dbtest-%'");
		}
	}

	static MeshList mesh(String user, String name) {
		MeshList mesh = new MeshList();
		mesh.setUserName(user);
		mesh.setMeshName(name);
		mesh.setDescription("");
		mesh.setCreateTime("2024-05-06 07:08:09");
		mesh.setDirectory("/storage1/telrazo/eairs/data3/" + user + "/mesh");
		return mesh;
	}

	static List<String> names(ArrayList<MeshList> list) {
		List<String> names = new ArrayList<String>();
		for (MeshList m : list)
			names.add(m.getMeshName());
		return names;
	}

	@Test
	void storesAndListsPerUser() throws Exception {
		EairsDBBean db = EairsDBBean.getInstance();
		db.setMesh(mesh("dbtest-ann", "wing.msh"));
		db.setMesh(mesh("dbtest-ann", "o'hare.msh"));
		db.setMesh(mesh("dbtest-ann", "wing.msh"));
		db.setMesh(mesh("dbtest-ben", "duct.msh"));

		assertEquals(List.of("o'hare.msh", "wing.msh"), names(db.getMeshList("dbtest-ann")));
		assertEquals(List.of("duct.msh"), names(db.getMeshList("dbtest-ben")));
		assertEquals(List.of(), names(db.getMeshList("dbtest-' OR '1'='1")));
	}

	@Test
	void noDatabase() {
		System.setProperty("eairs.db.url", "jdbc:mariadb://127.0.0.1:1/eairs");
		EairsDBBean db = EairsDBBean.getInstance();
		db.setMesh(mesh("dbtest-ann", "lost.msh"));
		assertThrows(SQLException.class, () -> db.getMeshList("dbtest-ann"));
		System.clearProperty("eairs.db.url");
	}
}
