package telrazo.eairs.emesh.applet;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import telrazo.eairs.emesh.gen.MeshBlock;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.emesh.gen.MeshPoint;

/** File > Open from Local, Save Script and Open Script, each through its menu item and file chooser. */
class LocalFileJobsTest extends AppletTestBase {

	@TempDir
	File dir;

	/** Clicks the File menu item and picks the file in the chooser it opens; returns the chooser. */
	JFileChooser fileMenu(String text, File pick) throws Exception {
		JFileChooser shown = chooseFile(item(text)::doClick, pick);
		assertNotNull(shown, text + " opened a file chooser");
		return shown;
	}

	File write(String name, String text) throws Exception {
		File f = new File(dir, name);
		Files.writeString(f.toPath(), text);
		return f;
	}

	/** What the program prints while the menu action runs. */
	String printed(String text, File pick) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			fileMenu(text, pick);
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	void openFromLocalShowsMshDatAndTecplotMeshes_otherFormatIsReportedAndLoadsNothing() throws Exception {
		// A 3 x 2 surface as MeshWriter writes it: count, sizes, two BC lines, then x, y and z, four values a line.
		fileMenu("Open from Local", write("wing.msh",
				"1\n3 2 1\n2 3 2 3 \n0 0 0 0 \n0.00000000000E00 5.00000000000E-01 1.00000000000E00 0 \n0.5 1 \n"
						+ "0 0 0 0.5 \n0.5 0.5 \n0 0 0 0 \n0 0 \n"));
		MeshFace wing = (MeshFace) stored(2, 1);
		assertArrayEquals(new double[] { 1, 0.5, 0 }, wing.surfArray[2][1]);
		assertArrayEquals(new double[] { 0.5, 0, 0 }, wing.surfArray[1][0]);
		assertEquals(List.of("S 1"), applet.idChecker.S_ObjList);
		assertTrue(lit(at(0.25, 0.5)), "surface drawn");

		// PLOT3D-like: the sizes on the first line, then all x, all y, all z.
		fileMenu("Open from Local", write("box.dat", "2 2 2\n0 1 0 1 0 1 0 1\n0 0 1 1 0 0 1 1\n0 0 0 0 1 1 1 1\n"));
		MeshBlock box = (MeshBlock) stored(3, 1);
		assertArrayEquals(new double[] { 1, 1, 1 }, box.volumeArray[1][1][1]);
		assertArrayEquals(new double[] { 1, 0, 0 }, box.volumeArray[1][0][0]);
		assertEquals(List.of("B 1"), applet.idChecker.B_ObjList);
		assertEquals(1, applet.idChecker.numberObj, "the surface read before is gone");
		assertTrue(lit(at(0.5, 1)), "block drawn");

		String notes = printed("Open from Local", write("notes.txt", "hello world\n"));
		assertTrue(notes.contains("Exception = java.lang.NumberFormatException: For input string: \"hello\""), notes);
		assertEquals(List.of("Failed to open the mesh file"), messages);
		assertEquals(List.of("B 1"), applet.idChecker.B_ObjList, "nothing read, nothing stored again");
		assertEquals(1, applet.idChecker.numberObj);

		// Tecplot: an empty first line, a zone line with its name and I, J, then "x y" per point, j fastest.
		fileMenu("Open from Local", write("plate.tec", "\nzone T=\"plate\", I=2, J=3\n0 0\n0 0.4\n0 0.8\n0.6 0\n0.6 0.4\n0.6 0.8\n"));
		MeshFace plate = (MeshFace) stored(2, 1);
		assertArrayEquals(new double[] { 0.6, 0.8, 0 }, plate.surfArray[1][2]);
		assertArrayEquals(new double[] { 0, 0.4, 0 }, plate.surfArray[0][1]);
		assertEquals(List.of("S 1"), applet.idChecker.S_ObjList);
		assertEquals(List.of(), applet.idChecker.B_ObjList);
		assertTrue(lit(at(0.3, 0.8)), "plate drawn");
		assertEquals(List.of(), messages);

		// Cancel loads nothing, even with a file highlighted.
		chooseFile(item("Open from Local")::doClick, new File(dir, "box.dat"), false);
		assertEquals(List.of(), applet.idChecker.B_ObjList);
	}

	@Test
	void chooserShowsDatFilesAndFolders_blockCountLineAndFlatJSurfaces() throws Exception {
		// A block count on a short first line, each block's sizes on its own line, no BC lines outside .msh.
		JFileChooser chooser = fileMenu("Open from Local", write("two.dat",
				"2\n2 2 1\n3 1 2\n0 1 0 1\n0 0 1 1\n0 0 0 0\n0 1 2 0 1 2\n5 5 5 5 5 5\n0 0 0 3 3 3\n"));
		FileFilter filter = chooser.getFileFilter();
		assertEquals("PLOT3D Files", filter.getDescription());
		assertTrue(filter.accept(new File(dir, "box.DAT")));
		assertTrue(filter.accept(dir), "folders are shown");
		assertFalse(filter.accept(new File(dir, "wing.msh")));
		assertFalse(filter.accept(new File(dir, "notes.txt")));

		// Blocks of one kind: the first sets it. A J size of 1 keeps (k, i) as the surface's two indices.
		assertArrayEquals(new double[] { 1, 1, 0 }, ((MeshFace) stored(2, 1)).surfArray[1][1]);
		MeshFace flat = (MeshFace) stored(2, 2);
		assertEquals(2, flat.surfArray.length);
		assertArrayEquals(new double[] { 2, 5, 3 }, flat.surfArray[1][2]);
		assertArrayEquals(new double[] { 1, 5, 0 }, flat.surfArray[0][1]);
		assertEquals(List.of("S 1", "S 2"), applet.idChecker.S_ObjList);
	}

	@Test
	void externalPointsFileMakesALine_cancelLoadsNothing() throws Exception {
		MeshTemplate mt = path("Geometry", "Templates", "ExtPoint").mt;
		File foil = write("foil.dat", "0,0\n0.5,0.1\n1,0\n");
		chooseFile(mt.OpenExtP::doClick, foil);
		mt.makeLine.doClick();
		assertArrayEquals(new double[] { 0.5, 0.1, 0 }, ((MeshEdge) stored(1, 1)).ptarray[1]);
		chooseFile(mt.OpenExtP::doClick, foil, false);
		assertFalse(mt.makeLine.isEnabled(), "Cancel loads nothing");
	}

	/** The points of each stored object, by its list label. */
	Map<String, String> shapes() {
		Map<String, String> m = new LinkedHashMap<>();
		for (int type = 0; type < 3; type++) {
			for (int id = 1; id < 10; id++) {
				MeshObject o = stored(type, id);
				if (o != null) {
					m.put("PLS".charAt(type) + " " + id, type == 0 ? Arrays.toString(((MeshPoint) o).pt)
							: type == 1 ? Arrays.deepToString(((MeshEdge) o).ptarray) : Arrays.deepToString(((MeshFace) o).surfArray));
				}
			}
		}
		return m;
	}

	@Test
	void saveScriptThenOpenScriptRebuildsTheFormObjects() throws Exception {
		point("0.2,0,0");
		point("1.2,0,0");
		line("1", "2");
		GeometryOperation go = path("Geometry", "ConicLines", "Circle").go;
		go.circleFirstPointValue.setText("2");
		go.circleRadiusValue.setText("0.5");
		go.circleNumPointValue.setValue(37);
		go.circleOk.doClick();
		go = path("Geometry", "ConicLines", "Ellipse").go;
		go.ellipSemi.setText("1,2");
		go.circleNumPointValue.setValue(21);
		go.ellipseOk.doClick();
		go = path("Geometry", "ConicLines", "Parabola").go;
		go.positiveX.setText("0.8");
		go.positiveY.setText("0.6");
		go.circleNumPointValue.setValue(11);
		go.parabolaOk.doClick();
		path("Tool", "CopyTool").co.copyOk.doClick(); // point 3, an object with no script entry
		line("0,1,0", "1,1,0");
		TwoDOperation to = path("Mesh", "TwoD", "RuledSurface").to;
		to.edgeObjList2.setSelectedIndex(4);
		to.ruledSurfNumPointValue.setValue(5);
		to.ruledSurfOk.doClick();
		MeshTemplate mt = path("Geometry", "Templates", "NacaAirfoil").mt;
		mt.nacaNumPoint.setValue(41);
		mt.nacaAirOk.doClick();
		Map<String, String> made = shapes();
		assertEquals(List.of("P 1", "P 2", "P 3", "L 1", "L 2", "L 3", "L 4", "L 5", "L 6", "S 1"), List.copyOf(made.keySet()));

		fileMenu("Save Script", new File(dir, "demo"));
		List<String> lines = Files.readAllLines(new File(dir, "demo.scr").toPath());
		List<String> mids = new ArrayList<>();
		for (int i = 0; i < lines.size(); i++) {
			if (lines.get(i).equals("Start")) {
				mids.add(lines.get(i + 1));
			}
		}
		assertEquals(List.of("10", "10", "30", "40", "50", "60", "30", "100", "600"), mids);
		assertEquals("End", lines.get(lines.size() - 1));

		item("New").doClick();
		assertEquals(0, applet.idChecker.numberObj);
		assertFalse(lit(at(0.5, 1)), "scene cleared");

		chooseFile(item("Open Script")::doClick, new File(dir, "demo.scr"), false);
		assertEquals(0, applet.idChecker.numberObj, "Cancel reads nothing");
		fileMenu("Open Script", new File(dir, "demo.scr"));
		assertEquals(List.of(), messages);
		made.remove("P 3");
		assertEquals(made, shapes());
		assertEquals(9, applet.idChecker.numberObj);
		assertEquals(List.of("L 1", "L 2", "L 3", "L 4", "L 5", "L 6"), applet.idChecker.L_ObjList);
		assertTrue(lit(at(0.5, 1)), "rebuilt line drawn");

		// after New, a read mesh has no script entry, and no removed object is written
		item("New").doClick();
		fileMenu("Open from Local", write("plate.msh", "1\n2 2 1\n0 0 0 0\n0 0 0 0\n0 1 0 1\n0 0 2 2\n0 0 0 0\n"));
		fileMenu("Save Script", new File(dir, "after"));
		assertFalse(Files.readAllLines(new File(dir, "after.scr").toPath()).contains("Start"));
		// Cancel writes nothing, even with a name highlighted; a folder that isn't there is reported.
		chooseFile(item("Save Script")::doClick, new File(dir, "cancelled"), false);
		assertFalse(new File(dir, "cancelled.scr").exists());
		fileMenu("Save Script", new File(dir, "missing/demo"));
		assertEquals(List.of("Failed to save the script file"), messages);
		// a record that fails to read is skipped up to the next Start, and the records after it are built
		item("New").doClick();
		fileMenu("Open Script", write("broken.scr", "Start\n10\nx 0 0\n1\nEnd\nStart\n10\n1 2 0\n2\nEnd\n"));
		assertArrayEquals(new double[] { 1, 2, 0 }, ((MeshPoint) stored(0, 2)).pt);
	}
}
