/*
 * Loads structured mesh coordinates into the viewer from three sources: a file fetched by FTP into
 * the user's home folder, a file in a given folder, or text already held in memory. Each reader
 * parses a header of a block count and per-block i, j and k sizes, clears the view, and has the
 * command mediator allocate arrays for those sizes. It then tokenizes the rest of the input and
 * fills the x, y and z coordinates, one whole component at a time. The readers share the listener,
 * emesh and file name fields, and each ends by drawing the blocks and refreshing the display, even
 * after a parse failure.
 */
package telrazo.eairs.emesh.io;

import telrazo.eairs.emesh.app.CommandMediator;
import telrazo.eairs.emesh.app.JoglEventMediator;
import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.applet.RemoteFilesApacheHandler;
import telrazo.eairs.emesh.applet.eMeshApplet;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.net.EairsNetworkException;
import telrazo.eairs.net.FTPInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import netscape.javascript.JSException;
import netscape.javascript.JSObject;

/**
 * Reads mesh data from files or strings into the mesh viewer.
 *
 */
public class MeshReader extends eMeshApplet {
/**
 * Display-side mediator taken from the applet passed to each reader; its command mediator owns the
 * surface and block arrays that the readers fill.
 */
JoglEventMediator listener;
CommandMediator _commandMediator;
/**
 * Bare file name, shared by readFile and ftp_connect as the remote name under "mesh/" and the
 * local name.
 */
String fileName;
/**
 * Full local path that readFile builds and ftp_connect downloads to; readFile2 takes a folder
 * parameter of the same name and does not update this field.
 */
String filePath;
eMeshApplet emesh;


int all_num_each_zone = 0;
int num_zone = 0;
double[] data;
/**
 * Used by ftp_connect as the login, so readFile sets it before the download.
 */
String userName;
int theCurrentValue;
JProgressBar statusBar;
JDialog loadingBox;




/**
 * These readers have empty bodies and return without doing anything.
 */
public void readPlot3D() {}
public void readGeometry() {}
/**
 * Downloads the named file over FTP into the user's home folder, then parses it. The header is a
 * block count, followed by three lines per block; the i, j and k sizes are taken from the first of
 * those three lines. Any exception sets the block count to zero. The draw call still runs
 * afterwards, so the display is redrawn with no blocks.
 */
public void readFile(String filename,eMeshApplet ema,String userNameP) {

	
	
                emesh = ema;
                listener = ema.listener;
                userName = userNameP;
                BufferedReader br = null;

	
		fileName = filename;

       
        boolean isException = false;
  

 	Vector v_fileData = new Vector();

	int bmax = 0;
	// Fixed capacity of 40 blocks; a header count above 40 overflows these arrays and is handled
	// by the catch below.
	int imax[] = new int[40];
	int jmax[] = new int[40];
	int kmax[] = new int[40];	

	int index = 0;
	try{
		
                // Rejects names that resolve outside the home folder before filePath is built and
                // the download writes to it.
                checkInsideFolder(System.getProperty("user.home"), fileName);
                filePath = System.getProperty("user.home") + System.getProperty("file.separator") + fileName;
		System.out.println("filePath : " + filePath );
                // A failed login or network error turns into an IOException, so the catch path
                // handles it the same way as a parse error.
                if (!ftp_connect()) throw new IOException("Download failed: " + fileName);
                
		
		String line = null;
		String boundary = null;
		String boundary2 = null;
		Vector v_boundary = new Vector();
		StringTokenizer st;
		br = new BufferedReader(new FileReader(filePath ));
		line = br.readLine();
		line = line.trim();
		// A missing first line makes readLine return null, and trim then throws, which lands in
		// the catch with bmax reset to zero.
		bmax = Integer.parseInt(line);
		
		for(int i=0; i < bmax ; i++){
			line = br.readLine();
			line = line.trim();
			boundary = br.readLine();
			boundary = line.trim();
			boundary2 = br.readLine();
			boundary2 = line.trim();
			st = new StringTokenizer(line);
			// Exactly three whitespace tokens are expected; a missing one throws
			// NoSuchElementException.
			imax[i] = Integer.parseInt(st.nextToken().toString());	
			jmax[i] = Integer.parseInt(st.nextToken().toString());
			kmax[i] = Integer.parseInt(st.nextToken().toString());
		}
		
		// The view is cleared before the body is read, so a later failure leaves it empty rather
		// than showing the old mesh.
		listener.removeAllObj();
                listener.set_view(0, 0);
		listener.fit_to_window();

         	// The allocation runs with the parsed sizes before any surfArray or volumeArray write
         	// below.
         	listener._commandMediator.makeArray4readingData(bmax, imax, jmax, kmax);


		// Flattens every remaining token into one list, so line breaks in the body do not matter;
		// only token order counts.
		while((line = br.readLine()) != null){
			line = line.trim();
			st = new StringTokenizer(line);
			while(st.hasMoreTokens()){
				v_fileData.addElement(st.nextToken().toString());
			}
		}

	
		int m;
		// A single running index walks the token list across all blocks, so each block's values
		// must follow the previous block's values directly.
		for(m=0 ; m<bmax ; m++){
			// Blocks with kmax 1 are surfaces. All x values come first with i varying fastest,
			// then all y, then all z. For imax 2 and jmax 3, x at [1][2] is token 1+2*2=5, and its
			// y is token 6+5=11.
			if(kmax[m] == 1){
                                
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][0] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][1] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][2] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
			}else{
				// Volume blocks use the same layout with k as the slowest loop: for imax 2, jmax
				// 2, kmax 2, the 8 x values occupy tokens 0 to 7 and the y values tokens 8 to 15.
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][0] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][1] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][2] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
			}
		}
		
		v_fileData = null;

	}catch(Exception e){
		System.out.println("Exception = " + e);
                e.printStackTrace();
		// Nothing is stored from a file that failed: the arrays may still hold the previous file's blocks.
		bmax = 0;
}finally{
		// The reader is closed whether parsing succeeded or not; a close failure is ignored.
		if (br != null) try { br.close(); } catch (IOException ce) { }
};

	// Only the first block's sizes are passed along with the count; after a failure bmax is zero.
	listener._commandMediator.draw_file_read(bmax , imax[0] , jmax[0] , kmax[0] );
	 listener.refreshDisplay();
}


/**
 * Parses a mesh from the given folder without any download. A first line longer than three
 * characters is taken as the single block's "i j k" sizes. A shorter one is a block count,
 * followed by one size line per block, plus two extra lines per block when the extension is "msh".
 * An empty first line switches to the zone format further down. Failures also show an error
 * dialog.
 */
public void readFile2(String filename,eMeshApplet ema,String filePath) {

	
	
	emesh = ema;
	listener = ema.listener;
	BufferedReader br = null;

	
		fileName = filename;

       
        boolean isException = false;
  

 	Vector v_fileData = new Vector();

	int bmax = 0;
	int imax[] = new int[40];
	int jmax[] = new int[40];
	int kmax[] = new int[40];	

	int index = 0;
	try{
		

		System.out.println("filePath : " + filePath );
                
                // The extension is the token right after the first dot, so "a.b.msh" gives "b". A
                // name with no dot throws here and goes to the error dialog.
                StringTokenizer st3 = new StringTokenizer(fileName,".");
                String fileName1 = st3.nextToken().toString();
                String fileExt = st3.nextToken().toString();
		
		String line = null;
		String boundary = null;
		String boundary2 = null;
		Vector v_boundary = new Vector();
		StringTokenizer st;
		
 
		// The check runs against the given folder, not the home folder, and before the file is
		// opened.
		checkInsideFolder(filePath, fileName);
		br = new BufferedReader(new FileReader(filePath + System.getProperty("file.separator") + fileName));

                String firstline = null;
		firstline = br.readLine().trim();
                StringTokenizer st2 = new StringTokenizer(firstline);
                if(firstline.length() > 0){
                  // "12" is a block count of twelve, while "10 20 1" (seven characters) means one
                  // block of 10 by 20 by 1.
                  if(firstline.length() > 3) bmax=1;
                  else  bmax = Integer.parseInt(firstline);
		
		for(int i=0; i < bmax ; i++){
                        // For the single-block header, the sizes come from tokens already read
                        // from the first line, so no further line is consumed.
                        if(firstline.length() > 3){
	                        imax[i] = Integer.parseInt(st2.nextToken().toString());	
				jmax[i] = Integer.parseInt(st2.nextToken().toString());
				kmax[i] = Integer.parseInt(st2.nextToken().toString());
                        }else{
                        
			line = br.readLine();
			
			line = line.trim();
                        System.out.println(line);
			st = new StringTokenizer(line);
			imax[i] = Integer.parseInt(st.nextToken().toString());	
			jmax[i] = Integer.parseInt(st.nextToken().toString());
			kmax[i] = Integer.parseInt(st.nextToken().toString());
			// For "msh" files, two lines after each size line are read and trimmed but not parsed,
			// so the body starts in the right place.
			if(fileExt.equals("msh")){
				boundary = br.readLine();
				boundary = boundary.trim();
				boundary2 = br.readLine();
				boundary2 = boundary2.trim();
			}// if(fileExt.equals("msh")){
			
                   }// if(firstline.length() > 3){
		}// for(int i=0; i < bmax ; i++){
		
		
		listener.removeAllObj();
                listener.set_view(0, 0);
		listener.fit_to_window();

         	listener._commandMediator.makeArray4readingData(bmax, imax, jmax, kmax);


		while((line = br.readLine()) != null){
			line = line.trim();
			st = new StringTokenizer(line);
			while(st.hasMoreTokens()){
				v_fileData.addElement(st.nextToken().toString());
			}
		}

	
		int m;
		for(m=0 ; m<bmax ; m++){
                  // Surfaces with jmax 1 are stored with k as the first index and i as the second,
                  // k varying slowest. For imax 4 and kmax 3, x at [2][1] is token 2*4+1=9, and y
                  // starts at token 12.
                  if(jmax[m] == 1){
				for(int k=0; k<kmax[m]; k++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[k][i][0] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}

				for(int k=0; k<kmax[m]; k++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[k][i][1] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}

				for(int k=0; k<kmax[m]; k++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[k][i][2] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}

                        }else{
			  // The other shapes match readFile: surfaces when kmax is 1, volumes otherwise.
			  if(kmax[m] == 1){
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][0] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][1] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][2] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
			}else{
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][0] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][1] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][2] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
			}
                    }
		}
		
		v_fileData = null;
                }else{//backup if(firstline.length > 0){ 
                    // Zone format: one surface block with k fixed at 1, sized from a "zone" line.
                    bmax=1;
                    listener.removeAllObj();
                    listener.set_view(0, 0);
                    listener.fit_to_window();   
                    String Templine = null;
                    String variable=null;
                    String zonename=null;
                    String infx=null;
                    String jnfy=null;
                    String knfz=null;
                    String nfx=null;
		    String nfy=null;
		    String nfz=null;

                    boolean tf=false;
                    while(!tf){
			Templine = br.readLine().trim();
			// Non-empty lines whose first word is not "zone" are skipped. Empty lines fall through
			// and only print the separator. Reaching the end of the file first makes readLine
			// return null, so trim throws and the catch runs.
			if(Templine.length() > 0 && !new StringTokenizer(Templine).nextToken().equals("zone")) continue;
                                                                                                                                                                                                     
			if(Templine.length() > 0){
				st = new StringTokenizer(Templine);
				variable = st.nextToken().toString();
                                if(variable.equals("zone")){
                                    tf=true;
                                    // The zone line is split on commas: the first part holds the
                                    // zone word and name, the second "i=N", the third "j=N", and
                                    // an optional fourth "k=N".
                                    st = new StringTokenizer(Templine,",");
                                    int tokencounter=st.countTokens();
                                    zonename=st.nextToken().toString().trim();
                                    infx=st.nextToken().toString().trim();
                                    jnfy=st.nextToken().toString().trim();
                                    // The k size is parsed only when exactly four comma parts
                                    // exist, and it is printed but not used.
                                    if(tokencounter==4){
                                    knfz=st.nextToken().toString().trim();
                                    st = new StringTokenizer(knfz,"=");
                                    nfz=st.nextToken().toString().trim();
                                    nfz=st.nextToken().toString().trim();
                                    
                                    }
				    // The value is the text after "=": "i=3" gives "3". The loop repeats nextToken
				    // to move past the key.
				    st = new StringTokenizer(infx,"=");
				    nfx=st.nextToken().toString().trim();
                                    nfx=st.nextToken().toString().trim();
				    st = new StringTokenizer(jnfy,"=");
				    nfy=st.nextToken().toString().trim();
                                    nfy=st.nextToken().toString().trim();
                                }
                                System.out.println(nfx+"-----"+nfy+"-----"+nfz);
                                // Non-numeric sizes throw NumberFormatException and end in the
                                // catch.
                                int imx=Integer.parseInt(nfx);
                                int jmx=Integer.parseInt(nfy);
                                imax[0] = imx;
		                jmax[0] = jmx;
		                kmax[0] = 1;
                                listener._commandMediator.makeArray4readingData(1, imax, jmax, kmax);
                               // Points are read one per line, with i as the outer loop. For i 3
                               // and j 2, the six lines fill [0][0], [0][1], [1][0], and so on.
                               // Each line gives x and y, and z is set to zero.
                               for(int i = 0; i<imx;i++){
                                               for(int j = 0; j < jmx;j++){
			                                                   line = br.readLine().trim();
			                                                   st = new StringTokenizer(line);
			                                                   ((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][0] = Double.parseDouble(st.nextToken().toString().trim());
                                                                           ((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][1] = Double.parseDouble(st.nextToken().toString().trim());
                                                                           ((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][2] = 0;
                                                   System.out.println(((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][0]+"--"+((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][1]+"--"+"0");
							}
                                                }
			} 
                        System.out.println("-----");
		    }    
		    
                }//end backup if(firstline.length > 00)
  	              
	}catch(Exception e){
		System.out.println("Exception = " + e);
                e.printStackTrace();
		// Nothing is stored from a file that failed: the arrays may still hold the previous file's blocks.
		bmax = 0;
		// The dialog is only shown by this reader; readFile and readString just print the stack
		// trace.
		new ErrorMsgDialog().creat_error_Msg("Failed to open the mesh file");
}finally{
		if (br != null) try { br.close(); } catch (IOException ce) { }
};

		v_fileData = null;	
  	// On the zone path this passes one block with the zone's i and j sizes and k of 1.
  	listener._commandMediator.draw_file_read(bmax , imax[0] , jmax[0] , kmax[0] );
	  listener.refreshDisplay();
}

    /**
     * read a mesh file from a given string instead of a local file
     */
    public void readString(String fileContent, String fileUri, eMeshApplet ema) {
                // Parses mesh text held in a string, using the same layouts as readFile2 with the
                // extension fixed to "msh". After parsing, whether or not it succeeded, it calls
                // the page's meshAppletDatasetSelected function with the dataset id mapped to
                // fileUri, then draws.
                emesh = ema;
                listener = ema.listener;

               // Fixed to "msh", so multi-block headers always skip two extra lines per block.
               String fileExt ="msh";

        boolean isException = false;
 	Vector v_fileData = new Vector();
	int bmax = 0;
	int imax[] = new int[40];
	int jmax[] = new int[40];
	int kmax[] = new int[40];	
	int index = 0;
	try{

                String line = null;
		String boundary = null;
		String boundary2 = null;
		Vector v_boundary = new Vector();
		StringTokenizer st;

                // Splitting on "\n" leaves any "\r" at line ends, which the trim calls remove. An
                // empty string gives one empty line, which leads to the zone format, and then to
                // an exception when no further line exists.
                String[] lines = fileContent.split("\n");
                List<String> lineList = new ArrayList<String>();

                for (int kk=0; kk<lines.length; kk++) {
                    lineList.add(lines[kk]);
                }
                

                Iterator<String> iter = lineList.iterator();
                
                String firstline = null;
		// Running past the last line makes iter.next throw NoSuchElementException instead of
		// returning null. Like the other failures, this is caught and sets bmax to zero.
		firstline = iter.next().trim()  ;
                StringTokenizer st2 = new StringTokenizer(firstline);
                if(firstline.length() > 0){
                  if(firstline.length() > 3) bmax=1;
                  else  bmax = Integer.parseInt(firstline);
		
		for(int i=0; i < bmax ; i++){
                        if(firstline.length() > 3){
	                        imax[i] = Integer.parseInt(st2.nextToken().toString());	
				jmax[i] = Integer.parseInt(st2.nextToken().toString());
				kmax[i] = Integer.parseInt(st2.nextToken().toString());
                        }else{
                        
				line = iter.next().trim() ;
				st = new StringTokenizer(line);
                                imax[i] = Integer.parseInt(st.nextToken().toString());
				jmax[i] = Integer.parseInt(st.nextToken().toString());
				kmax[i] = Integer.parseInt(st.nextToken().toString());
				if(fileExt.equals("msh")){
					boundary = iter.next();
					boundary = boundary.trim();
					boundary2 = iter.next();
					boundary2 = boundary2.trim();
				}// if(fileExt.equals("msh")){
			
		        }// if(firstline.length() > 3){
		}// for(int i=0; i < bmax ; i++){
		
		
		listener.removeAllObj();
                listener.set_view(0, 0);
		listener.fit_to_window();

         	listener._commandMediator.makeArray4readingData(bmax, imax, jmax, kmax);


		// Remaining lines are flattened into tokens just as in the file readers, so the index
		// layouts below are the same.
		while(iter.hasNext()){
                        line = iter.next().trim() ;
			st = new StringTokenizer(line);
			while(st.hasMoreTokens()){
				v_fileData.addElement(st.nextToken().toString());
			}
		}

	
		int m;
		for(m=0 ; m<bmax ; m++){
                  // Same jmax 1 surface layout as readFile2: k is the first array index and varies
                  // slowest.
                  if(jmax[m] == 1){
				for(int k=0; k<kmax[m]; k++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[k][i][0] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}

				for(int k=0; k<kmax[m]; k++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[k][i][1] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}

				for(int k=0; k<kmax[m]; k++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[k][i][2] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}

                        }else{
			  if(kmax[m] == 1){
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][0] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][1] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
				for(int j=0; j<jmax[m]; j++){
					for(int i=0; i<imax[m]; i++){
						((MeshFace) listener._commandMediator.mmsurface[m]).surfArray[i][j][2] = Double.parseDouble(v_fileData.elementAt(index).toString());
						index++;
					}
				}
			}else{
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][0] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][1] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
				for(int k=0; k<kmax[m]; k++){
					for(int j=0; j<jmax[m]; j++){
						for(int i=0; i<imax[m]; i++){
							listener._commandMediator.mmblock[m].volumeArray[i][j][k][2] = Double.parseDouble(v_fileData.elementAt(index).toString());
							index++;
						}		
					}
				}
			}
                    }
		}
		
		v_fileData = null;
                }else{//backup if(firstline.length > 0){ 
                    bmax=1;
                    listener.removeAllObj();
                    listener.set_view(0, 0);
                    listener.fit_to_window();   
                    String Templine = null;
                    String variable=null;
                    String zonename=null;
                    String infx=null;
                    String jnfy=null;
                    String knfz=null;
                    String nfx=null;
		    String nfy=null;
		    String nfz=null;

                    boolean tf=false;
                    while(!tf){
			

			Templine = iter.next().trim() ;
			// As in readFile2, only a line starting with the word "zone" ends the search; empty
			// lines loop without skipping ahead.
			if(Templine.length() > 0 && !new StringTokenizer(Templine).nextToken().equals("zone")) continue;
			if(Templine.length() > 0){

                                                                                                                                                                                                     
				st = new StringTokenizer(Templine);
				variable = st.nextToken().toString();
                                if(variable.equals("zone")){
                                    tf=true;
                                    st = new StringTokenizer(Templine,",");
                                    int tokencounter=st.countTokens();
                                    zonename=st.nextToken().toString().trim();
                                    infx=st.nextToken().toString().trim();
                                    jnfy=st.nextToken().toString().trim();
                                    if(tokencounter==4){
                                    knfz=st.nextToken().toString().trim();
                                    st = new StringTokenizer(knfz,"=");
                                    nfz=st.nextToken().toString().trim();
                                    nfz=st.nextToken().toString().trim();
                                    
                                    }
				    st = new StringTokenizer(infx,"=");
				    nfx=st.nextToken().toString().trim();
                                    nfx=st.nextToken().toString().trim();
				    st = new StringTokenizer(jnfy,"=");
				    nfy=st.nextToken().toString().trim();
                                    nfy=st.nextToken().toString().trim();
                                }
                                System.out.println(nfx+"-----"+nfy+"-----"+nfz);
                                int imx=Integer.parseInt(nfx);
                                int jmx=Integer.parseInt(nfy);
                                imax[0] = imx;
		                jmax[0] = jmx;
		                kmax[0] = 1;
                                listener._commandMediator.makeArray4readingData(1, imax, jmax, kmax);
                               for(int i = 0; i<imx;i++){
                                               for(int j = 0; j < jmx;j++){
			                                                   // One "x y" line per point, with i outer and j
			                                                   // inner. Missing lines throw from iter.next.
			                                                   line = iter.next().trim();
			                                                   st = new StringTokenizer(line);
			                                                   ((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][0] = Double.parseDouble(st.nextToken().toString().trim());
                                                                           ((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][1] = Double.parseDouble(st.nextToken().toString().trim());
                                                                           ((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][2] = 0;
                                                   System.out.println(((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][0]+"--"+((MeshFace) listener._commandMediator.mmsurface[0]).surfArray[i][j][1]+"--"+"0");
						}
                                                }
			} 
                        System.out.println("-----");
		    }    
		    
                }//end backup if(firstline.length > 00)

	}catch(Exception e){
		System.out.println("Exception = " + e);
                e.printStackTrace();
		// Nothing is stored from a file that failed: the arrays may still hold the previous file's blocks.
		bmax = 0;
        };

        // The JavaScript call is kept in its own try, so a browser bridge failure does not stop
        // the draw and refresh below.
        try {
            JSObject win = JSObject.getWindow(emesh);
            // The dataset id is looked up by the same URI the text came from, and it is printed
            // before being passed on.
            String datasetId = RemoteFilesApacheHandler.fileDatasetMap.get(fileUri);
            System.out.println("FileId ( "+ fileUri + ") has datasetId: "+ datasetId);

            // The argument order is fixed: dataset id first, then paramUri.
            String[] args = {datasetId, paramUri};
            System.out.println("Calling javascript method with datasetId ("+ datasetId +") and paramId (" + paramUri +")");
        
            win.call("meshAppletDatasetSelected", args);
            System.out.println("Javascript method called");
        } catch (JSException jse) {
            jse.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        v_fileData = null;
  	// Runs after both try blocks, so the display is redrawn even when parsing failed and bmax was
  	// reset to zero.
  	listener._commandMediator.draw_file_read(bmax , imax[0] , jmax[0] , kmax[0] );
	  listener.refreshDisplay();
    
    }



public void readDXF() {}
public void readIGES() {}
public void readScript() {}
public void get_menuname() {}
public void backdata() {}

/**
 * Returns the constant 1 and reads no state.
 */
public int setBlockInfo(){
	return 1;
}

/**
 * Throws when base joined with name resolves to a path outside base. The check compares canonical
 * paths, so ".." segments are resolved first: with base "/data/u" and name "../x", the target
 * becomes "/data/x" and is rejected.
 */
private static void checkInsideFolder(String base, String name) throws IOException {
	String sep = System.getProperty("file.separator");
	// Canonical forms are used for both paths so that "." and ".." segments cannot slip past the
	// prefix test.
	File baseDir = new File(base + sep).getCanonicalFile();
	File target = new File(base + sep + name).getCanonicalFile();
	String prefix = baseDir.getPath();
	// A trailing separator is added so that a sibling such as "/data/u2/x" does not pass as inside
	// "/data/u".
	if (!prefix.endsWith(File.separator)) {
		prefix += File.separator;
	}
	if (!target.getPath().startsWith(prefix)) {
		throw new IOException("File name outside folder: " + name);
	}
}


 /** False when the server cannot be reached or the login fails; true once the transfer has run. */
 public boolean ftp_connect(){
                  // The only checked exception caught is EairsNetworkException, which gives false.
                  // A successful get returns true.
                  try {
                       FTPInterface ftp = new FTPInterface();
                       try {
                        // userName is passed as both of the login arguments.
                        if (!ftp.login(userName, userName)) {
                              System.out.println("Can't login ftp server");
                              return false;
                        }
                        // Copies remote "mesh/" plus fileName to the local filePath, so readFile
                        // must set both fields before calling this method.
                        ftp.get(filePath,"mesh/" + fileName);
                        return true;
                       } finally {
                        // The connection is closed on every exit from the inner try, including the
                        // early false return after a failed login.
                        ftp.close();
                       }
                        
                    } catch (EairsNetworkException e) {
                        e.printStackTrace();
                    } 
                  return false;
  }






}
