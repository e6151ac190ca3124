/*
 * Checks the mesh table through EairsDBBean against a local MariaDB database named eairs. One test
 * stores rows for two users and reads each user's list back. The other points the bean at a URL
 * where no server answers and expects listing to fail. Each test starts with no rows for users
 * named dbtest- and with no eairs.db.url property set.
 */
package telrazo.eairs.db;

import static org.junit.jupiter.api.Assertions.*;
import static telrazo.eairs.emesh.applet.AppletTestBase.meshNames;
import static telrazo.eairs.emesh.applet.AppletTestBase.meshRow;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mesh list in MariaDB (database eairs with db/schema.sql loaded). */
class EairsDBBeanTest {

	@BeforeEach
	void clear() throws Exception {
		// noDatabase sets this property, so it is cleared here as well as at that test's end.
		System.clearProperty("eairs.db.url");
		try (Connection con = DriverManager.getConnection("jdbc:mariadb://localhost:3306/eairs", "eairs", "eairs")) {
			// Only rows of users named dbtest- are deleted, so other users' meshes in the same
			// database stay.
			con.createStatement().executeUpdate("DELETE FROM mesh WHERE user_name LIKE 'dbtest-%'");
		}
	}

	@Test
	void storesAndListsPerUser() throws Exception {
		EairsDBBean db = EairsDBBean.getInstance();
		db.setMesh(meshRow("dbtest-ann", "wing.msh"));
		db.setMesh(meshRow("dbtest-ann", "o'hare.msh"));
		db.setMesh(meshRow("dbtest-ann", "wing.msh"));
		db.setMesh(meshRow("dbtest-ben", "duct.msh"));

		// wing.msh was stored twice and before o'hare.msh, yet the test expects each name once, in
		// name order.
		assertEquals(List.of("o'hare.msh", "wing.msh"), meshNames("dbtest-ann"));
		assertEquals(List.of("duct.msh"), meshNames("dbtest-ben"));
		// A user name that holds quotes and OR '1'='1' must list no rows. The quotes may not widen
		// the query to other users.
		assertEquals(List.of(), meshNames("dbtest-' OR '1'='1"));
	}

	@Test
	void noDatabase() {
		// Nothing is expected to listen on port 1 of the loopback address.
		System.setProperty("eairs.db.url", "jdbc:mariadb://127.0.0.1:1/eairs");
		EairsDBBean db = EairsDBBean.getInstance();
		// Storing with no reachable server must return without throwing, since this test declares
		// no checked exception; only the listing below must throw SQLException.
		db.setMesh(meshRow("dbtest-ann", "lost.msh"));
		assertThrows(SQLException.class, () -> db.getMeshList("dbtest-ann"));
		System.clearProperty("eairs.db.url");
	}
}
