/*
 * Lets the user pick a comma-separated ".dat" point file, reads one x,y pair per line, and returns
 * the points as rows of {x, y, 0}. The same points are also copied column by column into the
 * static airfoil_Array, and the count goes into the static npts, so get_airfoilArray and get_npts
 * report the latest successful load to any instance. Airfoil_Data_Load must run first; until then
 * the getters return null and 0.
 */
package telrazo.eairs.emesh.applet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;

public class Airfoil_Load {

    /**
     * Column layout: row 0 holds x, row 1 y, row 2 z, each indexed by point number; a new array
     * replaces it on each load.
     */
    static double[][] airfoil_Array;
    
    InputStream is = null;
    /**
     * One chooser shared by all instances, so the filter stays set between loads.
     */
    static JFileChooser chooser = new JFileChooser();
    String sPath = new String();
    static String sFile = new String();
    static String sDir = new String();
    static int npts;
    Vector x_fileData = new Vector();
    Vector y_fileData = new Vector();
    int returnVal;
    double importPt[][];
        
    public Airfoil_Load()
    {
    }
    
    public double[][] Airfoil_Data_Load()
    {

        try {
            ExampleFileFilter filter = new ExampleFileFilter();
            filter.addExtension("dat");
            filter.setDescription("Data Files");
            chooser.setFileFilter(filter);

            // The start folder is set again before every open, overriding where the shared chooser
            // was left.
            File currentDir = new File("D:");
            chooser.setCurrentDirectory(currentDir);
            chooser.setDialogTitle("Open Files");
            returnVal = chooser.showOpenDialog(null);
            // Cancel loads nothing, even with a file highlighted.
            if (returnVal != JFileChooser.APPROVE_OPTION) {
                return null;
            }
            // sDir and sFile are static, so if a lookup here throws, the names from the previous
            // load are kept.
            try {
                sDir = chooser.getSelectedFile().getParent();
            } catch (NullPointerException e) {
            }
            try {
                sFile = chooser.getSelectedFile().getName();
            } catch (NullPointerException e) {
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }


        BufferedReader in = null;
        PrintWriter out = null;

        // Joins folder and name with the platform separator, e.g. folder "D:\foils" and name
        // "a.dat" give "D:\foils\a.dat" on Windows.
        String fileName = sDir + System.getProperty("file.separator") + sFile;
        String line = null;
        try {
            // If the file cannot be opened, in stays null, the first readLine below throws, and
            // the outer catch turns that into a null return.
            FileReader fis = new FileReader(fileName);
            in = new BufferedReader(fis);

        } catch (FileNotFoundException fnfe) {
        }

        try {
            StringTokenizer st;
            airfoil_Array = new double[3][npts];
            // Starts at -1 so that after counting it is the last valid index: three lines leave it
            // at 2, which gives 3 points.
            int import_npts = -1;

            System.out.println("open");
            // each line holds one "x,y" point
            while ((line = in.readLine()) != null) {
                line = line.trim();
                // A line without a comma, including a blank line, makes the second nextToken throw
                // and aborts the whole load; tokens after the second are ignored.
                st = new StringTokenizer(line, ",");
                import_npts++;
                x_fileData.addElement(st.nextToken().toString());
                y_fileData.addElement(st.nextToken().toString());
            }
            
            // Parsing happens only after every line is read; a token that is not a number makes
            // parseDouble throw, and the method returns null.
            importPt = new double[import_npts+1][3];
            
            for(int i=0; i<=import_npts; i++)
            {               
                importPt[i][0] = Double.parseDouble(x_fileData.elementAt(i).toString());
                importPt[i][1] = Double.parseDouble(y_fileData.elementAt(i).toString());
                importPt[i][2] = 0.0;
            }           

            npts = import_npts + 1;
            // Allocated again with the true count, because the allocation above used the npts from
            // the previous load.
            airfoil_Array = new double[3][npts];
            for (int i = 0; i < npts; i++) {
                airfoil_Array[0][i] = importPt[i][0];
                airfoil_Array[1][i] = importPt[i][1];
                airfoil_Array[2][i] = importPt[i][2];
            }
            // Callers get the row-per-point array; the column copy stays in the static field for
            // the getters.
            return importPt;
            
        } catch (Exception e) {
            System.err.println("File input error");
            return null;
        } finally {
            try { if (in != null) in.close(); } catch (Exception e) {}
        }

    }
    
    public double[][] get_airfoilArray() {
        return airfoil_Array;
    }

    public int get_npts() {
        return npts;
    }

}
