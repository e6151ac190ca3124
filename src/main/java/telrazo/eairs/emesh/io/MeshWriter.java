/*
 * Writes one mesh object (an edge, face or block fetched from the command mediator) to a
 * plain-text grid file with integer boundary-condition codes, then sends the file on. makeFile2
 * writes under a given folder, uploads through ftp_connect and records the mesh through db_insert.
 * makeFile writes under the user's home folder, posts the file over HTTP and hands the returned
 * dataset id to a JavaScript function on the hosting page. Both read boundary-condition labels
 * from the applet's BCValueManage and turn them into codes before writing. ftp_connect and
 * db_insert read the shared fields fileName, filePath and userName, so makeFile2 sets these before
 * calling them.
 */
package telrazo.eairs.emesh.io;

import telrazo.eairs.db.EairsDBBean;
import telrazo.eairs.db.MeshList;
import telrazo.eairs.emesh.app.CommandMediator;
import telrazo.eairs.emesh.applet.BCValueManage;
import telrazo.eairs.emesh.applet.BoundaryCondition;
import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.applet.RemoteFilesApacheHandler;
import telrazo.eairs.emesh.applet.eMeshApplet;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.emesh.gen.MeshVolume;
import telrazo.eairs.net.EairsNetworkException;
import telrazo.eairs.net.FTPInterface;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

public class MeshWriter extends eMeshApplet
{  
  private static final long serialVersionUID = 1L;
  CommandMediator _commandMediator;   // Interface to the commands 
  /**
   * Scientific notation with one integer digit, eleven fraction digits and at least two exponent
   * digits; for example 1234.5 is written as 1.23450000000E03 and 0.001 as 1.00000000000E-03.
   */
  DecimalFormat decimalFormat = new DecimalFormat("0.00000000000E00");
  
  eMeshApplet emesh;
  // Info about file name
  String fileName;
  String filePath;
  String installDirectory;
  BCValueManage bcm;
  int fileID;
 

  /**
   * The object kinds accepted as fileType; makeFile switches on these names, while makeFile2 uses
   * the same values as the literals 1, 2 and 3.
   */
  public static final int EDGE = 1, SURFACE = 2, BLOCK = 3;
  
  // write file
  int ni,nj,nk,l;
  /**
   * Holds the object fetched for the current write; it is then cast to exactly one of the three
   * typed fields below, chosen by objType.
   */
  MeshObject tmp_fileout;
  MeshEdge  edge_fileout;
  MeshFace  face_fileout;
  MeshVolume volume_fileout;
  
  /**
   * Coordinate arrays of the current object, whose last index is the x, y or z component; every
   * writer prints all x values first, then all y, then all z.
   */
  double[][] ptArray;
  double[][][] surfArray;
  double[][][][] volumeArray;
  
  /**
   * Together these select both the writer branch and the object the command mediator returns.
   */
  int objType, objID;
 
  String userName;
  private String url;
  private String userID;
  private String password;
  private String driver;
  private Connection con;
  
  public void get_menuname()
  {
  }
  
  public int setBlockInfo()
  {
    return 1; 
  }
  /**
   * Its goB is called with the applet just before each file is written.
   */
  BoundaryCondition bc = new BoundaryCondition();


  /**
   * Writes the mesh and its boundary conditions to the file filename in the folder filepath,
   * uploads it by FTP and records it in the database.
   */
  public void makeFile2(String filepath,String filename, int fileId, eMeshApplet applet, int fileType, String user)

  {
	 
	  emesh = applet; 
	  // listener is inherited from eMeshApplet; copying the applet's instance gives access to its
	  // command mediator below.
	  listener = ((eMeshApplet) emesh).listener;
	  bcm = ((eMeshApplet) emesh).bcm;
	  
	  userName = user;
	  
	  filePath = filePath;
	  fileName = filename;
	  objType = fileType;
	  objID = fileId;

	  File file = new File(filePath,fileName);
	  
	  // read GUI	
	  String bcStrValue[] = new String[7];
	  int bcValue2[] = new int[7];
	  double bcValue3[] = new double[7];
	  
	  int nmultibc[] = new int[7];
	  int multibc[][][] = new int [3][10][7];
	  String multibcbcValue[][] = new String[10][7];
	  double multibackpvalue[][] = new double[10][7];
	  
	  // Slots 1 to 6 of the per-side arrays belong to the object's sides (faces use 1 to 4, blocks
	  // 1 to 6); the multi-boundary arrays are indexed by segment and then side, and in multibc
	  // first index 2 holds a segment's code.
	  bcStrValue = bcm.getBCValue();
	  bcValue2 = bcm.getBCValue2();
	  bcValue3 = bcm.getBCValue3();
	  
	  nmultibc = bcm.get_nmultibc();
	  multibackpvalue = bcm.getbackpValue();
	  multibc = bcm.get_multibc();
	  multibcbcValue = bcm.get_multibcbcValue();
	  

	  // Slot 0 holds either the NoBC marker, which sends control to the message in the else
	  // branch, or a number parsed below.
	  if(bcStrValue[0] != "NoBC")
	  {
		  tmp_fileout = listener._commandMediator.get_single_block_data(objType,objID);

		  bc.goB(emesh);
		  
		  int bcValue[] = new int[7];

		  for (int i=1;i<7;i++)
			  bcValue[i] = 0;
		  // A non-numeric slot 0 throws NumberFormatException here, outside the try, so the
		  // exception leaves makeFile2 instead of reaching the error dialog. Slot 0 is never
		  // written to the file.
		  bcValue[0] = Integer.parseInt(bcStrValue[0]);


		  // Maps each side's label to a solver code, and a label that matches no branch keeps the
		  // 0 set above. Two label families share codes: "extrapolation" and "wall" both give 0,
		  // and "inviscid wall" and "inlet + wall" both give 3.
		  for( int i=1; i<7; i++)
		  {
			  if(bcStrValue[i] == "extrapolation" )
			  {
				  bcValue[i] = 0;
			  }
			  else if(bcStrValue[i] == "viscous adiabatic wall" )
			  {
				  bcValue[i] = 2;
			  }
			  else if(bcStrValue[i] == "inviscid wall" )
			  {
				  bcValue[i] = 3;
			  }
			  else if(bcStrValue[i] == "symmetric condition" )
			  {
				  bcValue[i] = 4;
			  }
			  else if(bcStrValue[i] == "const. pressure inflow" )
			  {
				  bcValue[i] = -1;
			  }
			  else if(bcStrValue[i] == "free stream inflow" )
			  {
				  bcValue[i] = -4;
			  }
			  else if(bcStrValue[i] == "inflow or outflow BC" )
			  {
				  bcValue[i] = -3;
			  }
			  else if(bcStrValue[i] == "interface" )
			  {
				  bcValue[i] = 8;
			  }
			  else if(bcStrValue[i] == "subsonic outlet" )
			  {
				  bcValue[i] = 9;
			  }
			  else if(bcStrValue[i] == "supersonic outlet" )
			  {
				  bcValue[i] = 10;
			  }
			  else if(bcStrValue[i] == "mixed boundary" )
			  {
				  bcValue[i] = 11;
			  }
			  else if(bcStrValue[i] == "wing-tip merge" )
			  {
				  bcValue[i] = 12;
			  }
			  else if(bcStrValue[i] == "multi-boundary" )
			  {
				  bcValue[i] = 13;
			  }
			  else if(bcStrValue[i] == "back pressure BC" )
			  {
				  bcValue[i] = 14;
			  }
			  else if(bcStrValue[i] == "constant mass flow rate BC" )
			  {
				  bcValue[i] = 15;
			  }
			  else if(bcStrValue[i] == "wall" )
			  {
				  bcValue[i] = 0;
			  }
			  else if(bcStrValue[i] == "inlet" )
			  {
				  bcValue[i] = 1;
			  }
			  else if(bcStrValue[i] == "outlet" )
			  {
				  bcValue[i] = 2;
			  }
			  else if(bcStrValue[i] == "inlet + wall" )
			  {
				  bcValue[i] = 3;
			  }
			  else if(bcStrValue[i] == "wall + inlet" )
			  {
				  bcValue[i] = 4;
			  }
			  else if(bcStrValue[i] == "outlet + wall" )
			  {
				  bcValue[i] = 5;
			  }
			  else if(bcStrValue[i] == "wall + outlet" )
			  {
				  bcValue[i] = 6;
			  }
			  else if(bcStrValue[i] == "symmetric" )
			  {
				  bcValue[i] = 7;
			  }

		  }



		  boolean isException = false;
		  try 
		  {   	
			  // ftp_connect uploads from this field, so the assignment must come before it.
			  filePath = filepath + System.getProperty("file.separator") + fileName;

			  BufferedWriter  bw_w = new BufferedWriter(new FileWriter(filePath));
			  PrintWriter outFile = new PrintWriter(bw_w);
			  try {
			  // Running count of printed values, used to break the line after every fourth one.
			  int count = -1;
			  switch( objType ) 
			  {
			  case 1: // edge 
				  // The cast assumes the mediator returned an edge; a mismatch throws
				  // ClassCastException, which the catch below shows as the save error.
				  edge_fileout = (MeshEdge)tmp_fileout;
				  ni = ((MeshEdge)edge_fileout).ptarray.length;
				  nj = 1;
				  nk = 1;

				  ptArray = new double[ni][3];
				  ptArray = ((MeshEdge)edge_fileout).ptarray;

				  // The header is a block count of 1 followed by the three grid sizes, with 1 for
				  // each dimension the edge lacks.
				  outFile.print("1" + "\n");
				  outFile.print(ni + " " + 1 + " " + 1 +"\n");
				  // count is not reset between components, so line breaks follow the running
				  // total. With ni = 3 the nine values print as lines of 4, 4 and 1, one line
				  // mixes x and y values, and no closing newline is written.
				  for(int l=0; l<3; l++)
					  for(int i=0; i<ni; i++)
					  {
						  count++;
						  outFile.print(decimalFormat.format(ptArray[i][l]) + " ");
						  if(count % 4 == 3) 
							  outFile.print("\n");
					  }
				  break;
				  
			  case 2: // face 		
				  face_fileout = (MeshFace)tmp_fileout;
				  ni = ((MeshFace)face_fileout).surfArray.length;
				  nj = ((MeshFace)face_fileout).surfArray[0].length;
				  nk = 1;

				  surfArray = new double[ni][nj][3];
				  surfArray = ((MeshFace)face_fileout).surfArray;


				  outFile.print("1" + "\n");
				  outFile.print(ni + " " + nj + " " + 1 +"\n");

				  // One code per side for sides 1 to 4, then the matching getBCValue2 entries on
				  // the next line.
				  for(int i=1;i<5;i++)	
				  {
					  outFile.print(bcValue[i] + " ");
				  }
				  outFile.print("\n");	


				  for(int i=1;i<5;i++)
				  {
					  outFile.print(bcValue2[i] + " ");
				  }
				  outFile.print("\n");	


				  for(int l=0; l<3; l++) 
				  {	
					  // Restarting the count per component makes each component begin on a fresh
					  // line, unlike the edge and block branches.
					  count = -1;
					  for(int j=0; j<nj; j++)
						  for(int i=0; i<ni; i++) 
						  {
							  count++;
							  outFile.print(decimalFormat.format(surfArray[i][j][l]) + " ");

							  if(count % 4 == 3) 
								  outFile.print("\n");
						  }
					  // Ends a component's partial last line. With ni = 3 and nj = 2 the six
					  // values print as 4 and then 2; count ends at 5, 5 % 4 is not 3, so a
					  // newline is added.
					  if(count % 4 != 3)
					  {
						  outFile.print("\n");
					  }

				  }

				  // Each side with code 13 gets its segment count on one line, then one line per
				  // segment.
				  for(int i=1;i<5;i++)
				  {
					  if(bcValue[i] == 13)
					  {
						  outFile.print(nmultibc[i] + "\n");
						  for(int ii = 0; ii < nmultibc[i]; ii++)
						  {
							  String multibcValue = null;
							  // Same label mapping as the side codes but without the
							  // wall/inlet/outlet family; an unmatched label keeps whatever code
							  // the array from get_multibc already held.
							  if(multibcbcValue[ii][i] == "extrapolation" )
							  {
								  multibc[2][ii][i] = 0;
							  }
							  else if(multibcbcValue[ii][i] == "viscous adiabatic wall" )
							  {
								  multibc[2][ii][i] = 2;
							  }
							  else if(multibcbcValue[ii][i] == "inviscid wall" )
							  {
								  multibc[2][ii][i] = 3;
							  }
							  else if(multibcbcValue[ii][i] == "symmetric condition" )
							  {
								  multibc[2][ii][i] = 4;
							  }
							  else if(multibcbcValue[ii][i] == "const. pressure inflow" )
							  {
								  multibc[2][ii][i] = -1;
							  }
							  else if(multibcbcValue[ii][i] == "free stream inflow" )
							  {
								  multibc[2][ii][i] = -4;
							  }
							  else if(multibcbcValue[ii][i] == "inflow or outflow BC" )
							  {
								  multibc[2][ii][i] = -3;
							  }
							  else if(multibcbcValue[ii][i] == "interface" )
							  {
								  multibc[2][ii][i] = 8;
							  }
							  else if(multibcbcValue[ii][i] == "subsonic outlet" )
							  {
								  multibc[2][ii][i] = 9;
							  }
							  else if(multibcbcValue[ii][i] == "supersonic outlet" )
							  {
								  multibc[2][ii][i] = 10;
							  }
							  else if(multibcbcValue[ii][i] == "mixed boundary" )
							  {
								  multibc[2][ii][i] = 11;
							  }
							  else if(multibcbcValue[ii][i] == "wing-tip merge" )
							  {
								  multibc[2][ii][i] = 12;
							  }
							  else if(multibcbcValue[ii][i] == "multi-boundary" )
							  {
								  multibc[2][ii][i] = 13;
							  }
							  else if(multibcbcValue[ii][i] == "back pressure BC" )
							  {
								  multibc[2][ii][i] = 14;
							  }
							  else if(multibcbcValue[ii][i] == "constant mass flow rate BC" )
							  {
								  multibc[2][ii][i] = 15;
							  }
							  // The last segment's second value is forced to the grid's final
							  // index along that side: nj - 1 for sides 1 and 2, ni - 1 for sides
							  // 3 and 4. With nj = 5 on side 1 it becomes 4.
							  if(ii == (nmultibc[i]-1) && (i<3))
							  {
								  multibc[1][ii][i] = nj - 1;

							  }
							  else if(ii == (nmultibc[i]-1) && (i>2))
							  {
								  multibc[1][ii][i] = ni - 1;
							  }
							  // Both index values are printed with 2 added, so the forced 4 above
							  // appears as 6. The code and the back-pressure value are printed
							  // unchanged, the latter in Double's default text form rather than
							  // through decimalFormat.
							  outFile.print(((multibc[0][ii][i])+2) + " " + ((multibc[1][ii][i])+2) + " " + (multibc[2][ii][i]) + " " + (multibackpvalue[ii][i]) +"\n");

						  }


					  }
				  }
				  //back pressure
				  for(int i=1;i<5;i++)
				  {
					  
					  // Sides with code 14 or 15 take their value from getBCValue3 and every other
					  // side gets 0.0, so this line always holds four numbers.
					  if(bcValue[i] == 14 || bcValue[i] == 15)
					  {
						  outFile.print(bcValue3[i] +" ");
					  }
					  else
					  {
						  outFile.print("0.0 ");
					  }

				  }
				  outFile.print("\n");
				  
				  break; // end face type

				  
			  case 3: // block
				  volume_fileout = (MeshVolume)tmp_fileout;
				  // Sizes are read from the first row and first plane, so the volume array is
				  // treated as rectangular.
				  ni = volume_fileout.volumeArray.length;
				  nj = volume_fileout.volumeArray[0].length;
				  nk = volume_fileout.volumeArray[0][0].length;	  
				  volumeArray = new double [ni][nj][nk][3];
				  volumeArray = volume_fileout.volumeArray;

				  outFile.print("1" + "\n");
				  outFile.print(ni + " " + nj + " " + nk +"\n");

				  // Blocks write codes and values for all six sides, and no multi-boundary or
				  // back-pressure lines follow their coordinates.
				  for(int i=1;i<7;i++)	
				  {
					  outFile.print(bcValue[i] + " ");
				  }
				  outFile.print("\n");	


				  for(int i=1;i<7;i++)
				  {
					  outFile.print(bcValue2[i] + " ");
				  }
				  outFile.print("\n");

				  // As in the edge branch, count runs on across components and the last line gets
				  // no closing newline.
				  for(int l=0; l<3; l++)
					  for(int k=0; k<nk; k++)
						  for(int j=0; j<nj; j++)
							  for(int i=0; i<ni; i++) 
							  {
								  count++;
								  outFile.print(decimalFormat.format(volumeArray[i][j][k][l]) + " ");
								  if(count % 4 == 3) 
									  outFile.print("\n");
							  }

				  break; // end block type

			  // Any other objType writes nothing, leaving an empty file that is still uploaded and
			  // recorded.
			  default:
				  break;
			  }  


			  // A second close of a PrintWriter has no effect, so the finally below matters only
			  // when a step above throws.
			  outFile.close();	
			  } finally {
				  outFile.close();
			  }
			  // using ftp
			  ftp_connect();			
			  
			  // Adding to the WebSite using MySql
			  db_insert();

		  }
		  catch(Exception e) 
		  {
			  // Failures are printed and reported to the user in a dialog. A failed write also skips
			  // the upload and the database record.
			  System.out.println("Exception = " + e);
			  e.printStackTrace();
			  // Also reached when the FTP login fails, because ftp_connect does not catch its
			  // IllegalStateException; db_insert is then skipped.
			  new ErrorMsgDialog().creat_error_Msg("Failed to save the mesh file");
		  }
	  }  // if bcStrValue[0] != "NoBC"

	  else
	  {
		  // Nothing is fetched or written when no boundary conditions are set.
		  ErrorMsgDialog error_Msg = new ErrorMsgDialog();
		  String e_Msg = "Enter the Boundary Conditions";
		  error_Msg.creat_error_Msg(e_Msg);
	  }
  }
  
  
  /**
   * Fetches, maps and writes the object as makeFile2 does, but writes into the user's home folder
   * and then posts the file over HTTP instead of using FTP and the database.
   */
  public void makeFile(String filename, int fileId, eMeshApplet applet, int fileType, String user) {
	  
	  emesh = applet; 
	  listener = ((eMeshApplet) emesh).listener;
	  bcm = ((eMeshApplet) emesh).bcm;
	  
	  userName = user;
	  
	  fileName = filename;
	  objType = fileType;
	  objID = fileId;

	  File file = new File(filePath,fileName);
	  
	  // read GUI	
	  String bcStrValue[] = new String[7];
	  int bcValue2[] = new int[7];
	  double bcValue3[] = new double[7];
	  
	  int nmultibc[] = new int[7];
	  int multibc[][][] = new int [3][10][7];
	  String multibcbcValue[][] = new String[10][7];
	  double multibackpvalue[][] = new double[10][7];
	  
	  
	  

	  bcStrValue = bcm.getBCValue();
	  bcValue2 = bcm.getBCValue2();
	  bcValue3 = bcm.getBCValue3();
	  
	  nmultibc = bcm.get_nmultibc();
	  multibackpvalue = bcm.getbackpValue();
	  multibc = bcm.get_multibc();
	  multibcbcValue = bcm.get_multibcbcValue();

	  if (bcStrValue[0] != "NoBC") {
		  tmp_fileout = listener._commandMediator.get_single_block_data(objType,objID);

		  bc.goB(emesh);

		  int bcValue[] = new int[7];

		  for (int i = 1; i < 7; i++)
			  bcValue[i] = 0;
		  bcValue[0] = Integer.parseInt(bcStrValue[0]);


		  for( int i = 1; i < 7; i++) {
			  if(bcStrValue[i] == "extrapolation" ) {
				  bcValue[i] = 0;
			  } else if(bcStrValue[i] == "viscous adiabatic wall" ) {
				  bcValue[i] = 2;
			  } else if(bcStrValue[i] == "inviscid wall" ) {
				  bcValue[i] = 3;
			  } else if(bcStrValue[i] == "symmetric condition" ) {
				  bcValue[i] = 4;
			  } else if(bcStrValue[i] == "const. pressure inflow" ) {
				  bcValue[i] = -1;
			  } else if(bcStrValue[i] == "free stream inflow" ) {
				  bcValue[i] = -4;
			  } else if(bcStrValue[i] == "inflow or outflow BC" ) {
				  bcValue[i] = -3;
			  } else if(bcStrValue[i] == "interface" ) {
				  bcValue[i] = 8;
			  } else if(bcStrValue[i] == "subsonic outlet" ) {
				  bcValue[i] = 9;
			  } else if(bcStrValue[i] == "supersonic outlet" ) {
				  bcValue[i] = 10;
			  } else if(bcStrValue[i] == "mixed boundary" ) {
				  bcValue[i] = 11;
			  } else if(bcStrValue[i] == "wing-tip merge" ) {
				  bcValue[i] = 12;
			  } else if(bcStrValue[i] == "multi-boundary" ) {
				  bcValue[i] = 13;
			  } else if(bcStrValue[i] == "back pressure BC" ) {
				  bcValue[i] = 14;
			  } else if(bcStrValue[i] == "constant mass flow rate BC" ) {
				  bcValue[i] = 15;
			  }
			  else if(bcStrValue[i] == "wall" ) {
				  bcValue[i] = 0;
			  } else if(bcStrValue[i] == "inlet" ) {
				  bcValue[i] = 1;
			  } else if(bcStrValue[i] == "outlet" ) {
				  bcValue[i] = 2;
			  } else if(bcStrValue[i] == "inlet + wall" ) {
				  bcValue[i] = 3;
			  } else if(bcStrValue[i] == "wall + inlet" ) {
				  bcValue[i] = 4;
			  } else if(bcStrValue[i] == "outlet + wall" ) {
				  bcValue[i] = 5;
			  } else if(bcStrValue[i] == "wall + outlet" ) {
				  bcValue[i] = 6;
			  } else if(bcStrValue[i] == "symmetric" ) {
				  bcValue[i] = 7;
			  }
		  }

		  boolean isException = false;
		  try {   
			  // The home-folder path is kept in filePath so that the upload below reads the same
			  // file.
			  filePath = System.getProperty("user.home") + System.getProperty("file.separator") + fileName;
			  BufferedWriter  bw_w = new BufferedWriter(new FileWriter(filePath));
			  PrintWriter outFile = new PrintWriter(bw_w);
			  try {
			  int count = -1;

			  // Same three branches and file layout as in makeFile2.
			  switch( objType ) {
			  case EDGE: // edge 
				  edge_fileout = (MeshEdge)tmp_fileout;
				  ni = ((MeshEdge)edge_fileout).ptarray.length;
				  nj = 1;
				  nk = 1;

				  ptArray = new double[ni][3];
				  ptArray = ((MeshEdge)edge_fileout).ptarray;

				  outFile.print("1" + "\n");
				  outFile.print(ni + " " + 1 + " " + 1 +"\n");
				  for(int l=0; l<3; l++)
					  for(int i=0; i<ni; i++) {
						  count++;
						  outFile.print(decimalFormat.format(ptArray[i][l]) + " ");
						  if(count % 4 == 3) 
							  outFile.print("\n");
					  }
				  break;

			  case SURFACE: // face 		
				  face_fileout = (MeshFace)tmp_fileout;
				  ni = ((MeshFace)face_fileout).surfArray.length;
				  nj = ((MeshFace)face_fileout).surfArray[0].length;
				  nk = 1;

				  surfArray = new double[ni][nj][3];
				  surfArray = ((MeshFace)face_fileout).surfArray;


				  outFile.print("1" + "\n");
				  outFile.print(ni + " " + nj + " " + 1 +"\n");

				  for(int i=1;i<5;i++){
					  outFile.print(bcValue[i] + " ");
				  }
				  outFile.print("\n");	

				  for(int i=1;i<5;i++){
					  outFile.print(bcValue2[i] + " ");
				  }
				  outFile.print("\n");	

				  for(int l=0; l<3; l++) {	
					  count = -1;
					  for(int j=0; j<nj; j++)
						  for(int i=0; i<ni; i++) {
							  count++;
							  outFile.print(decimalFormat.format(surfArray[i][j][l]) + " ");

							  if(count % 4 == 3) 
								  outFile.print("\n");
						  }
					  if(count % 4 != 3) {
						  outFile.print("\n");
					  }
				  }

				  for(int i=1;i<5;i++) {
					  if(bcValue[i] == 13) {
						  outFile.print(nmultibc[i] + "\n");
						  for(int ii = 0; ii < nmultibc[i]; ii++) {
							  if(multibcbcValue[ii][i] == "extrapolation" ) {
								  multibc[2][ii][i] = 0;
							  } else if(multibcbcValue[ii][i] == "viscous adiabatic wall" ) {
								  multibc[2][ii][i] = 2;
							  } else if(multibcbcValue[ii][i] == "inviscid wall" ) {
								  multibc[2][ii][i] = 3;
							  } else if(multibcbcValue[ii][i] == "symmetric condition" ) {
								  multibc[2][ii][i] = 4;
							  } else if(multibcbcValue[ii][i] == "const. pressure inflow" ) {
								  multibc[2][ii][i] = -1;
							  } else if(multibcbcValue[ii][i] == "free stream inflow" ) {
								  multibc[2][ii][i] = -4;
							  } else if(multibcbcValue[ii][i] == "inflow or outflow BC" ) {
								  multibc[2][ii][i] = -3;
							  } else if(multibcbcValue[ii][i] == "interface" ) {
								  multibc[2][ii][i] = 8;
							  } else if(multibcbcValue[ii][i] == "subsonic outlet" ) {
								  multibc[2][ii][i] = 9;
							  } else if(multibcbcValue[ii][i] == "supersonic outlet" ) {
								  multibc[2][ii][i] = 10;
							  } else if(multibcbcValue[ii][i] == "mixed boundary" ) {
								  multibc[2][ii][i] = 11;
							  } else if(multibcbcValue[ii][i] == "wing-tip merge" ) {
								  multibc[2][ii][i] = 12;
							  } else if(multibcbcValue[ii][i] == "multi-boundary" ) {
								  multibc[2][ii][i] = 13;
							  } else if(multibcbcValue[ii][i] == "back pressure BC" ) {
								  multibc[2][ii][i] = 14;
							  } else if(multibcbcValue[ii][i] == "constant mass flow rate BC" ) {
								  multibc[2][ii][i] = 15;
							  }
							  if(ii == (nmultibc[i]-1) && (i<3)) {
								  multibc[1][ii][i] = nj - 1;
							  } else if(ii == (nmultibc[i]-1) && (i>2)) {
								  multibc[1][ii][i] = ni - 1;
							  }
							  outFile.print(((multibc[0][ii][i])+2) + " " + ((multibc[1][ii][i])+2) + " " + (multibc[2][ii][i]) + " " + (multibackpvalue[ii][i]) +"\n");
						  }
					  }
				  }

				  // backpressure value
				  for(int i=1;i<5;i++) {		// wall and extrapolation value should write 0.0
					  if(bcValue[i] == 14 || bcValue[i] == 15) {
						  outFile.print(bcValue3[i] + " ");
					  } else {
						  outFile.print("0.0 ");
					  }
				  }
				  outFile.print("\n");
				  break; // end face type

			  case BLOCK: // block
				  volume_fileout = (MeshVolume)tmp_fileout;
				  ni = volume_fileout.volumeArray.length;
				  nj = volume_fileout.volumeArray[0].length;
				  nk = volume_fileout.volumeArray[0][0].length;	  
				  volumeArray = new double [ni][nj][nk][3];
				  volumeArray = volume_fileout.volumeArray;

				  outFile.print("1" + "\n");
				  outFile.print(ni + " " + nj + " " + nk +"\n");

				  for(int i=1;i<7;i++)
					  outFile.print(bcValue[i] + " ");
				  outFile.print("\n");	

				  for(int i=1;i<7;i++)
					  outFile.print(bcValue2[i] + " ");
				  outFile.print("\n");

				  for(int l=0; l<3; l++)
					  for(int k=0; k<nk; k++)
						  for(int j=0; j<nj; j++)
							  for(int i=0; i<ni; i++) {
								  count++;
								  outFile.print(decimalFormat.format(volumeArray[i][j][k][l]) + " ");
								  if(count % 4 == 3) 
									  outFile.print("\n");
							  }
				  break; // end block type
				  
			  default:
			    break;
			  }  

			  outFile.close();	
	
			  
			  } finally {
				  outFile.close();
			  }
			  File meshFile = new File(filePath);
			  // If the post throws, control jumps to the outer catch, so the page is not notified
			  // and the save error is shown.
			  String datasetId = RemoteFilesApacheHandler.postMeshFile(meshFile, userEmail);
			  
			  try {
				  // notify the hosting page about the uploaded dataset
				  JSObject win = JSObject.getWindow(emesh);
				  // userEmail and paramUri are not declared in this class, so they are inherited
				  // fields; the page function receives the dataset id and paramUri in that order.
				  String args[] = {datasetId, paramUri};
				  System.out.println("Calling javascript method with datasetId (" + datasetId + ") and paramId (" + paramUri + ")");
				  win.call("meshAppletDatasetSelected", args);
				  System.out.println("Javascript method called");
				  
				    
			  } catch ( JSException jse ) {
				  // Failures in the page call are only printed; by this point the file has already
				  // been posted, so no error dialog appears.
				  jse.printStackTrace();
			  } catch ( Exception e2 ) {
				  e2.printStackTrace();
			  }
			  
		  } catch(Exception e) {
			  System.out.println("Exception = " + e);
			  e.printStackTrace();
			  new ErrorMsgDialog().creat_error_Msg("Failed to save the mesh file");
		  }
	  } else { 		// if bcStrValue[0] != "NoBC"
		  ErrorMsgDialog error_Msg = new ErrorMsgDialog();
		  String e_Msg = "Enter the Boundary Conditions";
		  error_Msg.creat_error_Msg(e_Msg);
	  }
  }
  
  /**
   * Logs in with userName as both the name and the password. A failed login is printed and thrown
   * as an IllegalStateException, and the put is not attempted.
   */
  public void ftp_connect()
  {
	try
	{
		// The FTP session is closed in the finally below whether the login or the put fails.
		FTPInterface ftp = new FTPInterface();
		try
		{
		if(!ftp.login(userName, userName))
		{
			System.out.println("Can't login ftp server");
			throw new IllegalStateException("Can't login ftp server");
		}
		// The file at the local path goes into a mesh folder on the server under the same file
		// name.
		ftp.put(filePath,"mesh/"+fileName);
		}
		finally
		{
		ftp.close();
		}
	}
	catch(EairsNetworkException e)
	{
		// Network errors are only printed, so makeFile2 goes on to db_insert even when the upload
		// did not finish.
		e.printStackTrace();
	}	  
  }
  
  
  
  /**
   * Stores one MeshList row for the current file: user name, file name, an empty description, the
   * current local time and a directory built from the fixed storage root, the user name and /mesh.
   */
  public void db_insert()
  {

	  String storage = "/storage1/telrazo/eairs/data3/";
	  EairsDBBean db = EairsDBBean.getInstance();
	  
	  MeshList mesh = new MeshList();
	  
	  mesh.setUserName(userName);
	  mesh.setMeshName(fileName);
	  mesh.setDescription("");
	  mesh.setCreateTime(getCurrent("yyyy-MM-dd HH:mm:ss"));
	  mesh.setDirectory(storage+userName+"/mesh");
	  
	  db.setMesh(mesh);
	
  }
  
  /*
   *  df = timeformat e.g. "mm-dd-yy, hh:mm:ss" 
 	 return String time
   */
  public static String getCurrent(String df)
  {
  	Calendar now = Calendar.getInstance();
  	// Uses the default time zone and locale; an invalid pattern makes the SimpleDateFormat
  	// constructor throw IllegalArgumentException.
  	SimpleDateFormat formatter = new SimpleDateFormat (df); 
  	String current = formatter.format(now.getTime());
  	return current;
  }

}
