/*
 * Saves the generation parameters of the mesh objects held by the applet's event listener as a
 * text script, written to the user directory under the chosen name with a ".scr" suffix. writeFile
 * walks the listener's script entries in index order. For each entry whose method id it knows, it
 * prints a block: a "Start" line, the id, the shape values, the object id with its point count,
 * three distribution values and an "End" line. After the file is closed, whether writing worked or
 * not, it asks the listener's command mediator to redraw and refreshes the display.
 */
package telrazo.eairs.emesh.io;

import telrazo.eairs.emesh.app.CommandMediator;
import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.applet.eMeshApplet;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/** The ScriptWriter class writes the generation parameters of the current mesh objects
 * to a ".scr" script file in the user's directory.
 */
public class ScriptWriter extends eMeshApplet {
	/**
	 * Taken from the applet passed to writeFile; it supplies the object count, the per-object
	 * script entries, the command mediator and the display refresh.
	 */
	JoglEventMediator listener;
	CommandMediator _commandMediator;

	String fileName;
	/**
	 * Directory and base name joined by the platform separator, without the ".scr" suffix that
	 * writeFile adds when it opens the file.
	 */
	String filePath;
	eMeshApplet emesh;

	int all_num_each_zone = 0;
	int num_zone = 0;

	double data[];

	String userName;

	int theCurrentValue;

	JProgressBar statusBar;
	JDialog loadingBox;

	/**
	 * ema must already hold a listener, since its fields are read first; userNameP is the
	 * directory that receives the file. The file is created or truncated even when there are no
	 * objects, so in that case it is left empty.
	 */
	public void writeFile(String filename, eMeshApplet ema, String userNameP) {
		emesh = ema;
		listener = ema.listener;
		userName = userNameP;

		fileName = filename;

		boolean isException = false;

		Vector<Double> vectorValues = new Vector<Double>();
		int bmax = 0;
		int imax[] = new int[40];
		int jmax[] = new int[40];
		int kmax[] = new int[40];
		int numberObj;
		int index = 0;
		PrintWriter outFile = null;
		try {
			// For example, directory "work" and name "wing" on a system whose separator is "/"
			// give "work/wing", and the file written is "work/wing.scr".
			filePath = userName + System.getProperty("file.separator")
					+ fileName;
			System.out.println("filePath : " + filePath);

			String line = null;

			// If the file cannot be opened, control jumps to the outer catch, which shows an error
			// dialog; the redraw after the try still runs.
			BufferedWriter bc_w = new BufferedWriter(new FileWriter(filePath
					+ ".scr"));

			outFile = new PrintWriter(bc_w);
			int mid = 0;
			int NO = 0;

			// Entries are read at indexes 0 to numberObj-1, so _scriptInfo must have at least that
			// many slots.
			numberObj = listener._idChecker.numberObj;

			if (numberObj >= 1) {

				// one "Start" ... "End" block per mesh object, keyed by its generation method id
				for (NO = 0; NO < numberObj; NO++) {
					// Objects without a script entry (a TFI surface, a revolution, ...) are skipped.
					if (listener._scriptInfo[NO] == null) continue;
					// Ids not listed below fall to default and write nothing, so such objects
					// leave no block in the script.
					switch (listener._scriptInfo[NO].mid) {
					case 10://copy
						// PrintWriter does not throw on I/O errors, so this catch only sees
						// failures while reading the entry, such as a null or too short array;
						// lines already printed stay in the file and the loop moves on to the next
						// object.
						try {
							outFile.print("Start\n");
							outFile
									.print(listener._scriptInfo[NO].mid + "\n");
							// A copy block holds only the three setP values and the object id,
							// with no point count or distribution line.
							outFile.print(listener._scriptInfo[NO].setP[0]
									+ " " + listener._scriptInfo[NO].setP[1]
									+ " " + listener._scriptInfo[NO].setP[2]
									+ "\n");
							outFile.print(listener._scriptInfo[NO].ObjID + "\n");
							outFile.print("End\n");
						} catch (Exception e) {
							System.out.println("set_gen_Copy");
						}
						break;
					case 30://(Rectangle)
						try {
							outFile.print("Start\n");
							outFile
									.print(listener._scriptInfo[NO].mid + "\n");
							// Two lines of four values each, setP1 then setP2, followed by the
							// object id with point count.
							outFile.print(listener._scriptInfo[NO].setP1[0]
									+ " " + listener._scriptInfo[NO].setP1[1]
									+ " " + listener._scriptInfo[NO].setP1[2]
									+ " " + listener._scriptInfo[NO].setP1[3]
									+ "\n");
							outFile.print(listener._scriptInfo[NO].setP2[0]
									+ " " + listener._scriptInfo[NO].setP2[1]
									+ " " + listener._scriptInfo[NO].setP2[2]
									+ " " + listener._scriptInfo[NO].setP2[3]
									+ "\n");
							outFile.print(listener._scriptInfo[NO].ObjID + " "
									+ listener._scriptInfo[NO].npts + "\n");
							outFile.print(listener._scriptInfo[NO].dist[0]
									+ " " + listener._scriptInfo[NO].dist[1]
									+ " " + listener._scriptInfo[NO].dist[2]
									+ "\n");
							outFile.print("End\n");
						} catch (Exception e) {
							System.out.println("set_gen_Copy");
						}
						break;
					case 40://(Circle)
						try {
							outFile.print("Start\n");
							outFile
									.print(listener._scriptInfo[NO].mid + "\n");
							// Circle, ellipse and hyperbola blocks share this layout: four centre
							// values, one shape line, two angles, object id with point count, then
							// the distribution. Only the shape line differs, and here it is the
							// single radius.
							outFile.print(listener._scriptInfo[NO].cenP[0]
									+ " " + listener._scriptInfo[NO].cenP[1]
									+ " " + listener._scriptInfo[NO].cenP[2]
									+ " " + listener._scriptInfo[NO].cenP[3]
									+ "\n");
							outFile.print(listener._scriptInfo[NO].rad + "\n");
							outFile.print(listener._scriptInfo[NO].ang[0] + " "
									+ listener._scriptInfo[NO].ang[1] + "\n");
							outFile.print(listener._scriptInfo[NO].ObjID + " "
									+ listener._scriptInfo[NO].npts + "\n");
							outFile.print(listener._scriptInfo[NO].dist[0]
									+ " " + listener._scriptInfo[NO].dist[1]
									+ " " + listener._scriptInfo[NO].dist[2]
									+ "\n");
							outFile.print("End\n");
						} catch (Exception e) {
							System.out.println("set_gen_Copy");
						}
						break;
					case 50://(Ellipse)
						try {
							outFile.print("Start\n");
							outFile
									.print(listener._scriptInfo[NO].mid + "\n");
							outFile.print(listener._scriptInfo[NO].cenP[0]
									+ " " + listener._scriptInfo[NO].cenP[1]
									+ " " + listener._scriptInfo[NO].cenP[2]
									+ " " + listener._scriptInfo[NO].cenP[3]
									+ "\n");
							// The two semi-axis values take the place of the circle's radius.
							outFile.print(listener._scriptInfo[NO].semiax[0]
									+ " " + listener._scriptInfo[NO].semiax[1]
									+ "\n");
							outFile.print(listener._scriptInfo[NO].ang[0] + " "
									+ listener._scriptInfo[NO].ang[1] + "\n");
							outFile.print(listener._scriptInfo[NO].ObjID + " "
									+ listener._scriptInfo[NO].npts + "\n");
							outFile.print(listener._scriptInfo[NO].dist[0]
									+ " " + listener._scriptInfo[NO].dist[1]
									+ " " + listener._scriptInfo[NO].dist[2]
									+ "\n");
							outFile.print("End\n");
						} catch (Exception e) {
							System.out.println("set_gen_Copy");
						}
						break;
					case 60://(Hyperbola)
						try {
							outFile.print("Start\n");
							outFile
									.print(listener._scriptInfo[NO].mid + "\n");
							outFile.print(listener._scriptInfo[NO].cenP[0]
									+ " " + listener._scriptInfo[NO].cenP[1]
									+ " " + listener._scriptInfo[NO].cenP[2]
									+ " " + listener._scriptInfo[NO].cenP[3]
									+ "\n");
							// The two intps values fill the shape line for the hyperbola.
							outFile.print(listener._scriptInfo[NO].intps[0]
									+ " " + listener._scriptInfo[NO].intps[1]
									+ "\n");
							outFile.print(listener._scriptInfo[NO].ang[0] + " "
									+ listener._scriptInfo[NO].ang[1] + "\n");
							outFile.print(listener._scriptInfo[NO].ObjID + " "
									+ listener._scriptInfo[NO].npts + "\n");
							outFile.print(listener._scriptInfo[NO].dist[0]
									+ " " + listener._scriptInfo[NO].dist[1]
									+ " " + listener._scriptInfo[NO].dist[2]
									+ "\n");
							outFile.print("End\n");
						} catch (Exception e) {
							System.out.println("set_gen_Copy");
						}
						break;
					case 100://(2D diagloft)
						try {
							outFile.print("Start\n");
							outFile
									.print(listener._scriptInfo[NO].mid + "\n");
							// The two cid values go on one line in place of any shape geometry.
							outFile
									.print(listener._scriptInfo[NO].cid1
											+ " "
											+ listener._scriptInfo[NO].cid2
											+ "\n");
							outFile.print(listener._scriptInfo[NO].ObjID + " "
									+ listener._scriptInfo[NO].npts + "\n");
							outFile.print(listener._scriptInfo[NO].dist[0]
									+ " " + listener._scriptInfo[NO].dist[1]
									+ " " + listener._scriptInfo[NO].dist[2]
									+ "\n");
							outFile.print("End\n");
						} catch (Exception e) {
							System.out.println("set_gen_Copy");
						}
						break;
					case 600://(NACA)
						try {
							outFile.print("Start\n");
							outFile
									.print(listener._scriptInfo[NO].mid + "\n");
							// The four section values are written in the order chord, maxCamber,
							// position, thickness, and whatever reads the script must expect that
							// order.
							outFile.print(listener._scriptInfo[NO].chord + " "
									+ listener._scriptInfo[NO].maxCamber + " "
									+ listener._scriptInfo[NO].position + " "
									+ listener._scriptInfo[NO].thickness + "\n");
							// Unlike the other blocks, the count written after the object id is
							// halfnpts rather than npts.
							outFile.print(listener._scriptInfo[NO].ObjID + " "
									+ listener._scriptInfo[NO].halfnpts + "\n");
							outFile.print(listener._scriptInfo[NO].dist[0]
									+ " " + listener._scriptInfo[NO].dist[1]
									+ " " + listener._scriptInfo[NO].dist[2]
									+ "\n");
							outFile.print("End\n");
						} catch (Exception e) {
							System.out.println("set_gen_Copy");
						}
						break;
					default:
						break;
					}

				}
				outFile.close();

			}

		}
		catch (Exception e) {
			// The message goes to the console and to a dialog, and the method still carries on to
			// the redraw below.
			System.out.println("Exception = " + e);
			e.printStackTrace();
			new ErrorMsgDialog().creat_error_Msg("Failed to save the script file");
		}
		finally {
			// Closes the writer on every path, including when there were no objects and the close
			// inside the try was skipped.
			if (outFile != null) outFile.close();
		}
		// bmax and the first element of each array are never changed above, so all four values
		// passed here are 0.
		listener._commandMediator.draw_file_read(bmax, imax[0], jmax[0],
				kmax[0]);

		listener.refreshDisplay();
	}
}
