/*
 * Replays a text script of geometry commands, read from a file inside the user's folder, as
 * creation calls on the shared JoglEventMediator, then asks it to redraw. readFile first stores
 * the applet, its listener, the user name and the file name in fields, and checks that the
 * resolved path stays inside the user folder through isWithin. It then walks the file: a keyword
 * line picks a mode, and in mode 0 a numeric code selects how many following lines to parse for
 * one shape. Each shape is recorded in listener._scriptInfo, built through a creat_* call and
 * registered with listener._idChecker. ftp_connect reads userName, filePath and fileName, so it
 * only has inputs once readFile has set them.
 */
package telrazo.eairs.emesh.io;

import telrazo.eairs.emesh.app.CommandMediator;
import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.applet.ScriptInfo;
import telrazo.eairs.emesh.applet.eMeshApplet;
import telrazo.eairs.net.EairsNetworkException;
import telrazo.eairs.net.FTPInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/*-----------------------------------------------------------------------------
 
 ScriptReader : Script File Input

 -----------------------------------------------------------------------------*/

public class ScriptReader extends eMeshApplet {
  	/**
  	 * Copied from the applet passed to readFile; all parsed shapes, their ScriptInfo records and
  	 * the ID checker live on this object, not on ScriptReader.
  	 */
  	JoglEventMediator listener;
	CommandMediator _commandMediator;
	/**
	 * Set by readFile and reused by ftp_connect as the remote name under "mesh/".
	 */
	String fileName;
	/**
	 * Built by readFile as userName plus the platform separator plus fileName, so it is relative
	 * to the working directory unless userName is absolute.
	 */
	String filePath;
	eMeshApplet emesh;
	int all_num_each_zone     = 0;
	int num_zone              = 0;
	double[] data;
        /**
         * Used both as the folder that must contain the script and as the FTP user name and
         * password in ftp_connect.
         */
        String userName;

  	int theCurrentValue;
 	JProgressBar statusBar;
  	JDialog loadingBox;
		
	public void readPlot3D() {
	}
	
	public void readGeometry() {
	}

	/**
	 * Parses the whole script in one pass and draws the result even when reading stops early. A
	 * shape that fails to parse switches to mode 1, which skips lines until the next "Start", so
	 * one bad block does not stop the rest of the file.
	 */
	public void readFile(String filename, eMeshApplet ema, String userNameP) {
		emesh      = ema;
		listener = ema.listener;
                userName   = userNameP;
		fileName   = filename;
		
		boolean isException = false;
		Vector v = new Vector();
		int bmax            = 0;
		int imax[]          = new int[40];
		int jmax[]          = new int[40];
		int kmax[]          = new int[40];
		int index           = 0;
		
		try {
			// For example, userName "alice" and filename "wing.txt" give "alice/wing.txt" on a
			// system whose separator is "/".
			filePath = userName+System.getProperty("file.separator")+fileName;
			System.out.println("filePath : "+filePath);
			// Checked before the reader opens, so a name such as "../other/x.txt" fails here and
			// the outer catch reports it instead of reading the file.
			if (!isWithin(new File(userName), new File(filePath))) {
				throw new IOException("File is outside the user folder: " + fileName);
			}
			String line = null;
			Vector header = new Vector();
			BufferedReader br = new BufferedReader(new FileReader(filePath));			
			try {
			// Mode 0 parses shape blocks, mode 1 follows "End" or a parse failure, and mode 2
			// follows "Final". Only mode 0 does any work, so lines in modes 1 and 2 are read and
			// ignored.
			int swtmode = 0;
			int mid     = 0;
			// Starts at -1 so the first outer read fills slot 0. The lines consumed inside a shape
			// block do not advance it, so each slot matches one outer read, not one file line.
			int NO = -1;
			
			while ((line = br.readLine()) != null) {
				NO++;
				// A fresh record is made for every outer read, including keyword and separator
				// lines. If the file needs more slots than _scriptInfo holds, the array access
				// throws outside the inner try and ends reading through the outer catch.
				listener._scriptInfo[NO] = new ScriptInfo();
				// A line that is none of the three keywords leaves the mode unchanged. In mode 0
				// such a line acts as a separator, and the next line is taken as the next shape
				// code.
				if (line.equals("Start")) swtmode = 0;
				else if (line.equals("End")) swtmode = 1;
				else if (line.equals("Final")) swtmode = 2;
				switch (swtmode) {
					
					case 0 : //Use mid instead variable CAD
					{
						// This read and parse sit outside the per-shape try. A missing line (null)
						// or a non-numeric code therefore ends the whole read through the outer
						// catch, not just the block. An unknown code reads nothing more and falls
						// through to the next outer line.
						line = (br.readLine()).trim(); 
						listener._scriptInfo[NO].mid = Integer.parseInt(line.toString());
						switch (listener._scriptInfo[NO].mid) {
							case 10 : //POINT
							// A point block is one line of three space-separated coordinates, then
							// an ID line, then one line that is read and discarded. Any failure in
							// the block prints a tag and drops to mode 1. Fields already filled
							// stay in the record, but creat_setXYZ is not called.
							try{
								line = (br.readLine()).trim();
								StringTokenizer st = new StringTokenizer(line," "); 
								listener._scriptInfo[NO].setP  = new double[3];
								listener._scriptInfo[NO].setP[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].setP[1]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].setP[2]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 
								listener._scriptInfo[NO].ObjID = Integer.parseInt(line.toString());
							
								// The line closing each block is consumed so that the next outer
								// read lands on a keyword or separator line.
								line = (br.readLine()).trim(); 										
								
								listener.creat_setXYZ(0,listener._scriptInfo[NO].setP,listener._scriptInfo[NO].ObjID);
								// set_Type is always called just before ID_register: 0 for points,
								// 1 for lines, circles, ellipses, parabolas and airfoils, and 2
								// for ruled surfaces.
								listener._idChecker.set_Type(0);
								listener._idChecker.ID_register(listener._scriptInfo[NO].ObjID);
							}catch(Exception e){System.out.println("Script Set Point"); swtmode = 1;};
							break;
							
							// A line block holds two lines of four values each for the end points,
							// then "ObjID npts", then three spacing values, then a discarded line.
							case 30  : //Line
							try{
								line = (br.readLine()).trim();
								StringTokenizer st = new StringTokenizer(line," ");

								listener._scriptInfo[NO].setP1  = new double[4];
								listener._scriptInfo[NO].setP2  = new double[4];
								listener._scriptInfo[NO].dist   = new double[3];

								listener._scriptInfo[NO].setP1[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].setP1[1]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].setP1[2]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].setP1[3]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");

								listener._scriptInfo[NO].setP2[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].setP2[1]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].setP2[2]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].setP2[3]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");
								// Tokens beyond the ones requested are ignored. Too few tokens
								// throw NoSuchElementException, which the block's catch turns into
								// mode 1. Only spaces separate tokens, so a tab between two
								// numbers makes a single token that fails to parse.
								listener._scriptInfo[NO].ObjID = Integer.parseInt(st.nextToken().toString());
								listener._scriptInfo[NO].npts  = Integer.parseInt(st.nextToken().toString());

								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].dist[0] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[1] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[2] = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 
								listener.creat_LINE(0,listener._scriptInfo[NO].setP1,listener._scriptInfo[NO].setP2,listener._scriptInfo[NO].npts,listener._scriptInfo[NO].dist,listener._scriptInfo[NO].ObjID);
								listener._idChecker.set_Type(1);
								listener._idChecker.ID_register(listener._scriptInfo[NO].ObjID);
							}catch(Exception e){System.out.println("set_gen_Copy"); swtmode = 1;}
							break;
							
							// A circle block holds a 4-value center, a radius, two angles, "ObjID
							// npts", three spacing values and a discarded line.
							case 40 : //Circle
							try{
								listener._scriptInfo[NO].cenP   = new double[4];
								listener._scriptInfo[NO].ang    = new double[2];
								listener._scriptInfo[NO].dist   = new double[3];
								line = (br.readLine()).trim();
								StringTokenizer st = new StringTokenizer(line," ");
 
								listener._scriptInfo[NO].cenP[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].cenP[1]  = Double.parseDouble(st.nextToken().toString());								
								listener._scriptInfo[NO].cenP[2]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].cenP[3]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 
								st = new StringTokenizer(line," ");
									
								listener._scriptInfo[NO].rad  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim();
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].ang[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].ang[1]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].ObjID = Integer.parseInt(st.nextToken().toString());
								listener._scriptInfo[NO].npts  = Integer.parseInt(st.nextToken().toString());
								
								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].dist[0] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[1] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[2] = Double.parseDouble(st.nextToken().toString());
								
								line = (br.readLine()).trim(); 																
								listener.creat_CIRCLE(0,listener._scriptInfo[NO].cenP,listener._scriptInfo[NO].rad,listener._scriptInfo[NO].ang
								,listener._scriptInfo[NO].npts,listener._scriptInfo[NO].dist,listener._scriptInfo[NO].ObjID,0);
								listener._idChecker.set_Type(1);
								listener._idChecker.ID_register(listener._scriptInfo[NO].ObjID);
							}catch(Exception e){System.out.println("set_gen_Copy"); swtmode = 1;
								};
							break;
							
							// An ellipse block has the same layout as a circle, with two semi-axis
							// values in place of the radius.
							case 50 : //Ellipse
							try{
								listener._scriptInfo[NO].cenP   = new double[4];
								listener._scriptInfo[NO].semiax = new double[2];
								listener._scriptInfo[NO].ang    = new double[2];
								listener._scriptInfo[NO].dist   = new double[3];
								line = (br.readLine()).trim();
								StringTokenizer st = new StringTokenizer(line," ");

								listener._scriptInfo[NO].cenP[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].cenP[1]  = Double.parseDouble(st.nextToken().toString());								
								listener._scriptInfo[NO].cenP[2]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].cenP[3]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].semiax[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].semiax[1]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim();
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].ang[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].ang[1]  = Double.parseDouble(st.nextToken().toString());
								
								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].ObjID = Integer.parseInt(st.nextToken().toString());
								listener._scriptInfo[NO].npts  = Integer.parseInt(st.nextToken().toString());
								
								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].dist[0] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[1] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[2] = Double.parseDouble(st.nextToken().toString());
								
								line = (br.readLine()).trim(); 							
								listener.creat_ELLIPSE(0,listener._scriptInfo[NO].cenP,listener._scriptInfo[NO].semiax,listener._scriptInfo[NO].ang
								,listener._scriptInfo[NO].npts,listener._scriptInfo[NO].dist,listener._scriptInfo[NO].ObjID,0);
								listener._idChecker.set_Type(1);
								listener._idChecker.ID_register(listener._scriptInfo[NO].ObjID);
							}catch(Exception e){System.out.println("set_gen_Copy"); swtmode = 1;};
								
							break;
							
							// A parabola block has the same layout as an ellipse, with the two
							// values stored in intps in place of the semi-axes.
							case 60 : //Parabola
							try{
								listener._scriptInfo[NO].cenP  = new double[4];
								listener._scriptInfo[NO].intps = new double[2];
								listener._scriptInfo[NO].ang   = new double[2];
								listener._scriptInfo[NO].dist  = new double[3];
						  	
								line = (br.readLine()).trim();
								StringTokenizer st = new StringTokenizer(line," ");

								listener._scriptInfo[NO].cenP[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].cenP[1]  = Double.parseDouble(st.nextToken().toString());								
								listener._scriptInfo[NO].cenP[2]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].cenP[3]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 
								st = new StringTokenizer(line," ");
									
								listener._scriptInfo[NO].intps[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].intps[1]  = Double.parseDouble(st.nextToken().toString());									
	
								line = (br.readLine()).trim(); 								
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].ang[0]  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].ang[1]  = Double.parseDouble(st.nextToken().toString());

								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].ObjID = Integer.parseInt(st.nextToken().toString());
								listener._scriptInfo[NO].npts  = Integer.parseInt(st.nextToken().toString());
										
								line = (br.readLine()).trim(); 										
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].dist[0] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[1] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[2] = Double.parseDouble(st.nextToken().toString());
				
								line = (br.readLine()).trim(); 												
								listener.creat_PARABOLA(0,listener._scriptInfo[NO].cenP,listener._scriptInfo[NO].intps,listener._scriptInfo[NO].ang
								,listener._scriptInfo[NO].npts,listener._scriptInfo[NO].dist,listener._scriptInfo[NO].ObjID,0);
								listener._idChecker.set_Type(1);
								listener._idChecker.ID_register(listener._scriptInfo[NO].ObjID);
							}catch(Exception e){System.out.println("set_gen_Copy"); swtmode = 1;}
							break;
							
							// A ruled surface block names two existing object IDs (cid1, cid2),
							// then "ObjID npts", three spacing values and a discarded line. It is
							// passed to creat_RuledSurf by ID, so the two referenced objects must
							// already exist on the listener.
							case 100 : //Ruled Surface
							try{
							  listener._scriptInfo[NO].dist  = new double[3];
								line                             = (br.readLine()).trim(); 			
								StringTokenizer st               = new StringTokenizer(line," ");
							  listener._scriptInfo[NO].cid1 = Integer.parseInt(st.nextToken().toString());			
							  listener._scriptInfo[NO].cid2 = Integer.parseInt(st.nextToken().toString());			
							  line                             = (br.readLine()).trim(); 
								st                               = new StringTokenizer(line," ");
								listener._scriptInfo[NO].ObjID = Integer.parseInt(st.nextToken().toString());										
							  listener._scriptInfo[NO].npts  = Integer.parseInt(st.nextToken().toString());										
								line                             = (br.readLine()).trim(); 	
								st                               = new StringTokenizer(line," ");
					      listener._scriptInfo[NO].dist[0] = Double.parseDouble(st.nextToken().toString());
						    listener._scriptInfo[NO].dist[1] = Double.parseDouble(st.nextToken().toString());
							  listener._scriptInfo[NO].dist[2] = Double.parseDouble(st.nextToken().toString());
								line                             = (br.readLine()).trim(); 					
					      listener.creat_RuledSurf(0,listener._scriptInfo[NO].cid1,listener._scriptInfo[NO].cid2      
							  	                             ,listener._scriptInfo[NO].npts,listener._scriptInfo[NO].dist,listener._scriptInfo[NO].ObjID);													
								listener._idChecker.set_Type(2);
							  listener._idChecker.ID_register(listener._scriptInfo[NO].ObjID);
						  }catch(Exception e){System.out.println("set_gen_Copy"); swtmode = 1;}
							break;											
							
							// An airfoil block holds chord, maxCamber, position and thickness on
							// one line, then "ObjID halfnpts", three spacing values and a
							// discarded line.
							case 600 : //Naca airfoil
							try{
								listener._scriptInfo[NO].dist  = new double[3];
								line = (br.readLine()).trim(); 												
								StringTokenizer st = new StringTokenizer(line," ");

								listener._scriptInfo[NO].chord = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].maxCamber= Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].position  = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].thickness = Double.parseDouble(st.nextToken().toString());
								line = (br.readLine()).trim(); 												
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].ObjID = Integer.parseInt(st.nextToken().toString());

								listener._scriptInfo[NO].halfnpts  = Integer.parseInt(st.nextToken().toString());
								line = (br.readLine()).trim(); 												
								st = new StringTokenizer(line," ");
								listener._scriptInfo[NO].dist[0] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[1] = Double.parseDouble(st.nextToken().toString());
								listener._scriptInfo[NO].dist[2] = Double.parseDouble(st.nextToken().toString());
								line = (br.readLine()).trim(); 												
								listener.creat_nacaAirfoil(0,listener._scriptInfo[NO].chord, listener._scriptInfo[NO].maxCamber, listener._scriptInfo[NO].position, listener._scriptInfo[NO].thickness, listener._scriptInfo[NO].halfnpts, listener._scriptInfo[NO].dist, listener._scriptInfo[NO].ObjID);
								listener._idChecker.set_Type(1);
							  listener._idChecker.ID_register(listener._scriptInfo[NO].ObjID);
							}catch(Exception e){System.out.println("set_gen_Copy"); swtmode = 1;}
							break;
						}
							// Ends mode 0 handling; control returns to the while loop for the next
							// outer read.
							break;
						}

					}
				}
				
		}
		finally {
			// Runs on normal end, on a thrown parse error and on an out-of-range slot, so the file
			// handle is released in every case that reaches the inner try.
			br.close();
		}
		}
		catch (Exception e) {
			// Catches the containment failure, a missing file, and errors raised outside the
			// per-shape try blocks. It only prints them, so the caller is not told that reading
			// failed.
			System.out.println("Exception = " + e);
			e.printStackTrace();
		}
  	// Runs after both success and failure, so whatever shapes were built before an error are still
  	// drawn.
  	listener._commandMediator.draw_file_read(bmax,imax[0],jmax[0],kmax[0]);
		listener.refreshDisplay();
	}
	
	/**
	 * Compares canonical paths, which resolve ".." segments and symbolic links, so
	 * "alice/../bob/x" is judged by where it really points. It throws IOException if either path
	 * cannot be resolved.
	 */
	private static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The trailing separator keeps a sibling folder from matching: with base "/home/al",
		// target "/home/alice/x" fails because it does not start with "/home/al/". A target equal
		// to the base folder itself also fails.
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.startsWith(prefix);
	}

	public void readDXF() {
	}
	
	public void readIGES() {
	}
	
	public void readScript() {
	}
	
	//--- Get File for Display Menu Name
	public void get_menuname() {
	}

	public void backdata() {
	}

	/**
	 * Always returns 1 and reads no state.
	 */
	public int setBlockInfo() {
		return 1;
	}

	/**
	 * Opens an FTP session and transfers between filePath and "mesh/" plus fileName, using the
	 * fields readFile set. Only EairsNetworkException is caught and printed here.
	 */
	public void ftp_connect() {
		try {
			FTPInterface ftp = new FTPInterface();
			try {
			// The user name serves as both login and password. On a refused login the early return
			// still passes through the finally block, so the connection is closed.
			if ( !ftp.login(userName, userName) ) {
			    System.out.println("Can't login ftp server");
			    return;
			}
			ftp.get(filePath, "mesh/"+fileName);
			} finally {
			// Runs after a successful transfer, a refused login or a network exception from get,
			// so the session is always released once it has been created.
			ftp.close();
			}
		} catch (EairsNetworkException e) {
		    e.printStackTrace();
		}

				
	}
}
