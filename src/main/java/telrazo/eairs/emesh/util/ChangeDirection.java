/*
 * Builds a reordered copy of a mesh edge or mesh surface: an edge's points come out in reverse
 * order, and a surface grid is reversed along i, reversed along j, or transposed. The input object
 * is only read; new coordinates go into the inherited ptarray or surfArray fields, allocated
 * afresh on each call, and are handed to a new MeshCurve or MeshFace stamped with the given id and
 * object type. Invalid input opens an error dialog and makes switchdata return null.
 */
package telrazo.eairs.emesh.util;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshCurve;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;

/**
 * This class reverses the point order of a mesh edge or a mesh surface.
 */	

public class ChangeDirection extends MeshFace { 
    public ChangeDirection() {
    }

    MeshEdge medge;
    MeshCurve mcurve;
    MeshFace mface;
    MeshFace mface1;
    String label;
    ErrorMsgDialog error_Msg;
    String e_Msg = null;

    /**
     * These match the case labels of the outer switch in switchdata, and Ireverse, Jreverse and
     * SwitchIJ match the inner one.
     */
    public static final int EDGE = 1;
    public static final int SURFACE = 2;

    public static final int Ireverse = 0;
    public static final int Jreverse = 1;
    public static final int SwitchIJ = 2;

    /**
     * Loop counters and sizes are fields, so calls on one instance share them.
     */
    int i,ii,j,jj,ni,nj,id;
    double r1[][],r2[][];

    MeshObject switchedObj;

    /**
     * switchMode is read only for surfaces; an edge is always reversed.
     */
    public MeshObject switchdata(MeshObject switchObj, int switchObjType, int switchMode,
			int objID) {

	error_Msg = new ErrorMsgDialog();
	switchedObj = null;
	
	if (switchObj == null) {
        e_Msg = "Selected object is not exist";
	    error_Msg.creat_error_Msg(e_Msg);	
	    return null;
	}

	try {
	    switch(switchObjType) {
            
        // switchObjType = EDGE
        case 1: 
		medge = (MeshEdge)switchObj;
        mcurve = new MeshCurve();
        double r1[][] = medge.get_array();

        ni = r1.length;

        // Reverses point order: with ni = 3, ptarray[0] takes r1[2], ptarray[1] takes r1[1] and
        // ptarray[2] takes r1[0].
        ptarray = new double[ni][3];
        label = "E";
		
		//ireverse
		for(i=0; i<ni; i++) {
		ii = ni-1-i;
		ptarray[i][0]= r1[ii][0];
		ptarray[i][1]= r1[ii][1];
		ptarray[i][2]= r1[ii][2];
		}
        	((MeshCurve)mcurve).ptarray = ptarray;
		    mcurve.npts = ptarray.length;
  		    mcurve.obid = objID;;
	        ((MeshCurve)mcurve).type = switchObjType;
	        switchedObj = mcurve;

	    break;

        // switchObjType = SURFACE
        case 2:
		mface = (MeshFace)switchObj;
        mface1 =new MeshFace ();
        double r2[][][] = mface.get_surfArray();

        ni = r2.length;
        nj = r2[0].length;
        surfArray = new double[ni][nj][3];
        label = "S";

        // check whether dimension is correct or not.
        if( (switchMode == SwitchIJ) && (ni != nj) ) {
            e_Msg = "Dimension of initial and new data mismatched";
            error_Msg.creat_error_Msg(e_Msg);
            // This break leaves the outer switch with switchedObj still null. The square check
            // matters because the swap fills an ni by nj array from r2[j][i].
            break;
        }


		switch(switchMode) {

        // switchMode = I-direction
	    case 0 :
        for(j=0; j<nj; j++) {
        for(i=0; i<ni; i++) {
		ii = ni-1-i;
		surfArray[i][j][0]= r2[ii][j][0];
		surfArray[i][j][1]= r2[ii][j][1];
		surfArray[i][j][2]= r2[ii][j][2];
		}
		}
			((MeshFace)mface1).surfArray = surfArray;
			((MeshFace)mface1).ni = surfArray.length;
	        ((MeshFace)mface1).nj = surfArray[0].length;
		    mface1.obid = objID;;
	        ((MeshFace)mface1).type = switchObjType;
	        switchedObj = mface1;
            break;
	
        // switchMode = J-direction
	    case 1 :
		for(i=0; i<ni; i++) {
		for(j=0; j<nj; j++) {
		jj = nj-1-j;
		surfArray[i][j][0]= r2[i][jj][0];
		surfArray[i][j][1]= r2[i][jj][1];
		surfArray[i][j][2]= r2[i][jj][2];
		}
		}
			((MeshFace)mface1).surfArray = surfArray;
			((MeshFace)mface1).ni = surfArray.length;
	        ((MeshFace)mface1).nj = surfArray[0].length;
		    mface1.obid = objID;
	        ((MeshFace)mface1).type = switchObjType;
	        switchedObj = mface1;

		    break;

        // switchMode = SWAP I-J
	    case 2 :
		// Transposes the grid: surfArray[i][j] takes r2[j][i], so with ni = nj = 2 the points at
		// (0,1) and (1,0) trade places.
		for(i=0;i< ni;i++) {
		for(j=0; j<nj; j++) {
		surfArray[i][j][0]= r2[j][i][0];
		surfArray[i][j][1]= r2[j][i][1];
		surfArray[i][j][2]= r2[j][i][2];
		}
		}
			((MeshFace)mface1).surfArray = surfArray;
			((MeshFace)mface1).ni = surfArray.length;
	        ((MeshFace)mface1).nj = surfArray[0].length;
		    mface1.obid = objID;
	        ((MeshFace)mface1).type = switchObjType;

		    break;
		}

        // Needed for the swap case, whose branch does not set switchedObj itself.
        switchedObj = mface1;

	    break;

	}
	} catch( NullPointerException e ) {
        System.out.println("Exception : switchdata ");
     } catch( ClassCastException e ) {
        System.out.println("ClassCastException : switchdata ");
     }

        // A caught NullPointerException or ClassCastException only prints a message, and the value
        // returned is then null.
        return switchedObj;

     }









}
