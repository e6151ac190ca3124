/*
 * Joins two mesh objects, a host and a guest, each a point curve, a surface grid or a volume grid,
 * into one new object along a chosen index direction. addObject reads each input's grid sizes and
 * checks that the sizes across the join match. It then asks AuxLib for the gap between the host's
 * last layer and the guest's first layer, and rejects the pair when that gap exceeds the
 * tolerance. An accepted pair is merged by System.arraycopy into a freshly sized array, mostly
 * with the guest's first layer overwriting the host's last, so the shared layer appears once. Each
 * failure shows a message through the shared ErrorMsgDialog and yields null.
 */
package telrazo.eairs.emesh.util;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.gen.MeshCurve;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.emesh.gen.MeshVolume;

/**
 * Working state lives in instance fields that each addObject call overwrites, so after a call they
 * hold that call's inputs and result.
 */
public class AddObject extends MeshVolume
{
   /**The dimension of volume**/
   private static final int VOLUME = 3;
   /**The dimension of surface**/
   private static final int SURFACE = 2;
   /**
    * Dimension codes for hostType and guestType; addObject also tests the literal values 1, 2 and
    * 3, so these constants must keep those values.
    */
   private static final int EDGE = 1;
   
   /**
    * Direction codes for objectDirection, naming the array index the join runs along: FIRST the
    * outer index, SECOND the next, THIRD the innermost grid index of a volume.
    */
   private static final int THIRD = 3;
   private static final int SECOND = 2;
   private static final int FIRST = 1;
   boolean AddSuccess;
   AuxLib func;
   /**
    * Host, guest and merged grids for the curve, surface and volume cases; only those of the
    * current case are set, and the others keep values from earlier calls.
    */
   double [][] hostPtArray;
   double [][] guestPtArray;
   double [][] newPtArray;
   double [][][] hostSurfArray;
   double [][][] guestSurfArray;
   double [][][] newSurfArray;
   double [][][][] hostVolumeArray;
   double [][][][] guestVolumeArray;
   double [][][][] newVolumeArray;
   /**
    * Typed views of hostObj and guestObj filled by the cast switches, plus the merged result
    * object of each kind.
    */
   MeshEdge medgeH;
   MeshEdge medgeG;
   MeshCurve medge;
   MeshFace mfaceH;
   MeshFace mfaceG;
   MeshFace mface;
   MeshVolume mvolumeH;
   MeshVolume mvolumeG;
   MeshVolume mvolume;
   /**
    * Result returned at the end; it is reset to null at the start of each call, so any path that
    * never assigns it, such as a size mismatch or an unknown direction, returns null.
    */
   MeshObject tmp_addObject;
   MeshObject null_addObject;
   int id;
   ErrorMsgDialog error_Msg = new ErrorMsgDialog();
   
   
/**
 * Returns the merged object, or null when an input is null, the type pair is unsupported, sizes
 * mismatch, the gap exceeds tolDistance or an exception is thrown. Handled pairs are curve with
 * curve, surface with curve, surface with surface and volume with volume; objID becomes the
 * result's obid.
 */
public MeshObject addObject( MeshObject hostObj, int hostType,
     MeshObject guestObj, int guestType, int objectDirection, double tolDistance, int objID)
   {
      double maxdis=0.0;
      double toldis=tolDistance;
      String e_Msg=null;
      int hn1 = 0;
      int hn2 = 0;
      int hn3 = 0;
      int gn1 = 0;
      int gn2 = 0;
      int gn3 = 0;
      int k=0;
      int hstdim=5, gstdim=6;
     
      func = new AuxLib();
      tmp_addObject = null;
      // A fresh dialog for each call; distance_Error and dimension_Error use whichever dialog this
      // field holds.
      error_Msg = new ErrorMsgDialog();
      if (hostObj==null || guestObj==null)
      {
         e_Msg = "Selected object is not exist";
         error_Msg.creat_error_Msg(e_Msg);
         return null;
      }
      
    try
    {
        // The casts and size reads run inside the try, so a hostObj whose class does not match
        // hostType, or an empty grid with no element 0, ends in the catch below and the call
        // returns null.
        switch (hostType)
      {
           case EDGE :
               {
                  medgeH = (MeshEdge)hostObj; 
                  hn1 = medgeH.ptarray.length;
               }
         break;
         case SURFACE :
               {
                  mfaceH = (MeshFace)hostObj;
                  // Sizes are read from the first row only, so every row is taken to have the same
                  // length as row 0.
                  hn1 = mfaceH.surfArray.length;   
                  hn2 = mfaceH.surfArray[0].length;   
                }
               break;
         case VOLUME :
               {
                  mvolumeH = (MeshVolume)hostObj;
                  hn1 = mvolumeH.volumeArray.length;
                  hn2 = mvolumeH.volumeArray[0].length;
                  hn3 = mvolumeH.volumeArray[0][0].length;
               }
               break;
          default:
            break;
      }
      /* Switch definition of guest object. */
      switch (guestType)
      {
         case EDGE :
               { 
                  medgeG = (MeshEdge)guestObj ;
                  gn1 = medgeG.ptarray.length;
               }
               break;
         case SURFACE :
               {
                  mfaceG = (MeshFace)guestObj ;
                  gn1 = mfaceG.surfArray.length;
                  gn2 = mfaceG.surfArray[0].length;
               } 
               break;
         case VOLUME :
               {
                  mvolumeG = (MeshVolume)guestObj ;
                  gn1 = mvolumeG.volumeArray.length;
                  gn2 = mvolumeG.volumeArray[0].length;
                  gn3 = mvolumeG.volumeArray[0][0].length;
               }  
               break;
         default : 
            break;
      }

//**********case: host is a curve, guest is a curve*****************
        if ((hostType == 1) && (guestType == 1)) {
            hostPtArray = medgeH.ptarray;
            guestPtArray = medgeG.ptarray;
            maxdis = AuxLib.distance3D_edge(hostPtArray, guestPtArray);
            if (maxdis > toldis) {
                e_Msg = "The distance of host object's last point and guest's first point is larger than tolerance.";
                error_Msg.creat_error_Msg(e_Msg);
                return null;
            } else {
                // Host and guest share their joint point, so the merged length is hn1+gn1-1; with
                // 4 host and 3 guest points the result has 6, and the guest copy starting at index
                // 3 overwrites the host's last point with the guest's first.
                newPtArray = new double[(hn1 + gn1) - 1][3];
                // System.arraycopy copies the row references, so the new curve shares its point
                // arrays with host and guest rather than holding copies.
                System.arraycopy(hostPtArray, 0, newPtArray, 0, hostPtArray.length);
                System.arraycopy(guestPtArray, 0, newPtArray, hostPtArray.length - 1, guestPtArray.length);

                medge = new MeshCurve();
                medge.ptarray = newPtArray;
                medge.npts = newPtArray.length;
                //calculate normalised arc length distArray here
                double length = 0;
                double total_length = 0;
                double d_length = 0;
                for (int ii = 1; ii < medge.ptarray.length; ii++) {
                    d_length = Math.pow(Math.pow(medge.ptarray[ii][0] - medge.ptarray[ii - 1][0], 2) + Math.pow(medge.ptarray[ii][1] - medge.ptarray[ii - 1][1], 2), 0.5);
                    length += d_length;
                }

                total_length = length;
                length = 0;
                d_length = 0;
                medge.distArray = new double[ medge.ptarray.length];
                // The second pass turns the running length into a fraction of total_length, rising
                // to 1 at the last point; segment lengths 1, 1 and 2 give 0, 0.25, 0.5 and 1. If
                // all points coincide, total_length is 0 and the fractions become NaN.
                for (int ii = 1; ii < medge.ptarray.length; ii++) {
                    d_length = Math.pow(Math.pow(medge.ptarray[ii][0] - medge.ptarray[ii - 1][0], 2) + Math.pow(medge.ptarray[ii][1] - medge.ptarray[ii - 1][1], 2), 0.5);
                    length += d_length;
                    medge.distArray[ii] = length / total_length;
                }                
                // The loop starts at index 1, so the first entry is set here.
                medge.distArray[0] = 0;
                medge.obid = objID;
                ((MeshCurve) medge).type = 1;
                tmp_addObject = medge;
          }
        }
            
//**********case: host is surface, guest is a curve***************** 
      else if ((hostType == 2) && (guestType == 1))
      {     
         
         switch (objectDirection)
         {
            case FIRST:
               // Joining along the first index appends the curve as one new row, so its point
               // count must equal the host's row length hn2.
               if (hn2 != gn1)  {
                  dimension_Error();            
               } else {                   
                  maxdis = -1.0;
                  hostSurfArray = mfaceH.surfArray;
                  guestPtArray = medgeG.ptarray;
                  maxdis = AuxLib.distance3D_surface_edge1(hostSurfArray, guestPtArray);      
                  if (maxdis > toldis)
                  {  e_Msg = "The distance of host object's last edge and guest edge is larger than tolerance.";
                     error_Msg.creat_error_Msg(e_Msg);
                     return null; 
                  }       

                  // No overlap in this case: the guest curve becomes extra row hn1, so a 3 by 5
                  // host gives a 4 by 5 result whose first three rows are the host's own row
                  // arrays.
                  newSurfArray = new double[(hn1+1)][hn2][3];
                  System.arraycopy(hostSurfArray,0,newSurfArray,0,hostSurfArray.length);
                  newSurfArray[hostSurfArray.length] = guestPtArray;
                  mface=new MeshFace();
                  mface.surfArray=newSurfArray;
                  mface.obid=objID;
                  ((MeshFace)mface).type=2;
                  tmp_addObject=mface;
               }   
               break;
            case SECOND:   
               if (hn1 != gn1)  {
                  dimension_Error();            
                } else {                   
                  maxdis = -1.0;
                  hostSurfArray = mfaceH.surfArray;
                  guestPtArray = medgeG.ptarray;
                  maxdis = AuxLib.distance3D_surface_edge2(hostSurfArray, guestPtArray);      
                  if ( maxdis > toldis )
                  {  e_Msg = "The distance of host object's last edge and guest edge is larger than tolerance.";
                     error_Msg.creat_error_Msg(e_Msg);
                     return null; 
                  }                 

                  // Each row i grows by one point and takes guestPtArray[i] at its end, so the
                  // curve needs exactly one point per host row, as checked above.
                  newSurfArray = new double[hn1][(hn2+1)][3];  
                  int msize10=0;
                  int msize20=hostSurfArray[0].length-1;                    
                  for(int i=0; i < newSurfArray.length; i++)
                     {
                            System.arraycopy(hostSurfArray[i],0,newSurfArray[i],msize10,hostSurfArray[i].length);
                            newSurfArray[i][hostSurfArray[i].length] = guestPtArray[i];
                         }
                      mface=new MeshFace();
                      mface.surfArray=newSurfArray;
                      mface.obid=objID;
                      ((MeshFace)mface).type=2;
                      tmp_addObject=mface;
                   }
               break;
            default:
               break;
         }
      }   
        
      else if ((hostType == 2) && (guestType == 2))  {                        
      //guest surface direction has not been consider yet

         switch (objectDirection)
         {
            case FIRST:
               if (hn2 != gn2)  {
                  dimension_Error();            
               } else {                   
                  maxdis = -1.0;
                  hostSurfArray = mfaceH.surfArray;
                  guestSurfArray = mfaceG.surfArray;
                  maxdis = AuxLib.distance3D_surface1(hostSurfArray, guestSurfArray);      
                  if (maxdis > toldis)
                  {  e_Msg = "The distance of host object's last edge and guest's first edge is larger than tolerance.";
                     error_Msg.creat_error_Msg(e_Msg);
                     return null; 
                  }   

                  // As with two curves, the guest's first row overwrites the host's last row; 4
                  // host rows and 3 guest rows give 6 rows.
                  newSurfArray = new double[(hn1+gn1)-1][hn2][3];

                  System.arraycopy(hostSurfArray, 0, newSurfArray, 0, hostSurfArray.length);
                  System.arraycopy(guestSurfArray, 0, newSurfArray, hostSurfArray.length-1, guestSurfArray.length);
                  mface=new MeshFace();
                  mface.surfArray=newSurfArray;
                  mface.obid=objID;
                  ((MeshFace)mface).type=2;
                  tmp_addObject=mface;
               }    
                break;

            case SECOND:
               if (hn1 != gn1) {
                  dimension_Error();            
               } else {
                  maxdis = -1.0;
                  hostSurfArray = mfaceH.surfArray;
                  guestSurfArray = mfaceG.surfArray;
                  maxdis = AuxLib.distance3D_surface2(hostSurfArray, guestSurfArray);      
                  if (maxdis > toldis)
                  {  e_Msg = "The distance of host object's last edge and guest's first edge is larger than tolerance.";
                     error_Msg.creat_error_Msg(e_Msg);
                     return null; 
                  }   

                  // Each merged row holds hn2+gn2-1 points and the guest row is copied from
                  // position hn2-1; with hn2 5 and gn2 4 a row has 8 points and the guest's first
                  // point replaces the host's fifth.
                  newSurfArray = new double[hn1][(hn2+gn2)-1][3]; 
                  int msize10=0;
                  int msize20=hostSurfArray[0].length-1;                    

                 for(int i=0; i < newSurfArray.length; i++)  {
                            System.arraycopy(hostSurfArray[i],0,newSurfArray[i],msize10,hostSurfArray[i].length);
                            System.arraycopy(guestSurfArray[i],0,newSurfArray[i],msize20,guestSurfArray[i].length);
                     }
                     mface=new MeshFace();
                     mface.surfArray=newSurfArray;
                     mface.obid=objID;
                     ((MeshFace)mface).type=2;
                     tmp_addObject=mface;
               }      
              break;
            default:
               break;
         }
      }        
               
      //**********case: host is volume, guest is a volume***************** 
         else if ((hostType == 3) && (guestType == 3))  {                  
            // For volumes both sizes off the join direction must match; each case checks them
            // before the distance test.
            switch (objectDirection)
            {
               case FIRST:
                  if ((hn2 != gn2) || (hn3 != gn3))
                     dimension_Error();
                  else   {          
                     maxdis = -1.0;
                     hostVolumeArray = mvolumeH.volumeArray;
                     guestVolumeArray = mvolumeG.volumeArray;
                     maxdis = AuxLib.distance3D_volume1(hostVolumeArray, guestVolumeArray);
                     if (maxdis > toldis)
                     {  e_Msg = "The distance of host object's last surface and guest's first surface is larger than tolerance.";
                        error_Msg.creat_error_Msg(e_Msg);
                        return null; 
                     }
                     
                     // Join along the outer index: the guest's first plane overwrites the host's
                     // last, giving hn1+gn1-1 planes.
                     newVolumeArray = new double[(hn1+gn1)-1][hn2][hn3][3];    
                     System.arraycopy(hostVolumeArray,0,newVolumeArray,0,hostVolumeArray.length);
                     System.arraycopy(guestVolumeArray,0,newVolumeArray,hostVolumeArray.length-1,guestVolumeArray.length);
                     mvolume=new MeshVolume();
                     mvolume.volumeArray=newVolumeArray;                   
                     mvolume.obid=objID;
                     ((MeshVolume)mvolume).type=VOLUME;
                     tmp_addObject=mvolume;
                  }
                  break;
                case SECOND:
                  if ((hn1 != gn1) || (hn3 != gn3))
                     dimension_Error();
                  else   {       
                     hostVolumeArray = mvolumeH.volumeArray;
                     guestVolumeArray = mvolumeG.volumeArray;
                     maxdis = AuxLib.distance3D_volume2(hostVolumeArray, guestVolumeArray);
                     if (maxdis > toldis)
                     {  e_Msg = "The distance of host object's last surface and guest's first surface is larger than tolerance.";
                        error_Msg.creat_error_Msg(e_Msg);
                        return null; 
                     }   
                                 
                     // Join along the second index runs plane by plane, each plane i keeping the
                     // host rows and adding gn2-1 guest rows after the shared one.
                     newVolumeArray = new double[hn1][(hn2+gn2)-1][hn3][3];  
                     for(int i=0; i < newVolumeArray.length; i++) {
                        System.arraycopy(hostVolumeArray[i],0,newVolumeArray[i],0,hostVolumeArray[i].length);
                        System.arraycopy(guestVolumeArray[i],0,newVolumeArray[i],hostVolumeArray[i].length-1,guestVolumeArray[i].length);
                     }
                           
                     mvolume=new MeshVolume();
                     mvolume.volumeArray=newVolumeArray;  
                                    
                     mvolume.obid=objID;
                     ((MeshVolume)mvolume).type=3;
                     tmp_addObject=mvolume;
                                    
                     }     
                  break;
                case THIRD:
                  if ((hn1 != gn1) || (hn2 != gn2)) {
                     dimension_Error();
                  } else {       
                     maxdis = -1.0;
                     hostVolumeArray = mvolumeH.volumeArray;
                     guestVolumeArray = mvolumeG.volumeArray;
                     maxdis = AuxLib.distance3D_volume3(hostVolumeArray, guestVolumeArray);
                     if (maxdis > toldis)
                     {  e_Msg = "The distance of host object's last surface and guest's first surface is larger than tolerance.";
                        error_Msg.creat_error_Msg(e_Msg);
                        return null; 
                     }                   

                     // Join along the innermost index copies each host line [i][j], then the guest
                     // line from position hn3-1; the result is built before the loops but stored
                     // in tmp_addObject only after they finish.
                     newVolumeArray = new double[hn1][hn2][(hn3+gn3)-1][3];                                           
                     mvolume=new MeshVolume();
                     mvolume.volumeArray=newVolumeArray;                       
                     mvolume.obid=objID;
                     ((MeshVolume)mvolume).type=3;
                     for(int i=0; i < newVolumeArray.length; i++) {
                        for(int j=0; j < newVolumeArray[i].length; j++) {
                           System.arraycopy(hostVolumeArray[i][j],0,newVolumeArray[i][j],0,hostVolumeArray[i][j].length);
                           System.arraycopy(guestVolumeArray[i][j],0,newVolumeArray[i][j],hostVolumeArray[i][j].length-1,guestVolumeArray[i][j].length);
                        }
                     }
                     tmp_addObject=mvolume;
                  }
                  break;
               default:
                  break;
            }         
      }        
      
      //***********invalid input
      else {
          e_Msg="Host & guest Dimension input error, in addobj";
          error_Msg.creat_error_Msg(e_Msg);
          return null;
      }
           
    }
    
    catch (Exception e)
    {
        // Any exception in the block, a failed cast included, ends here with this fixed message;
        // each branch assigns tmp_addObject as its last step, so the method then returns null.
        e_Msg = "You should enter the value.";
        error_Msg.creat_error_Msg(e_Msg);
    }
                          
    return tmp_addObject;
           
   }

   /**
    * Shows the distance message only; it returns nothing, so a caller must stop on its own.
    */
   public void distance_Error()
   {
      String e_Msg = null;
      e_Msg = "Distance of two adjacent edge is too large";
      error_Msg.creat_error_Msg(e_Msg);
      return;
   }


   /**
    * Reports the mismatch only; addObject goes on after calling it and returns null because
    * tmp_addObject stays unset on that path.
    */
   public void dimension_Error()
   {
      String e_Msg = null;
      e_Msg = "Dimensions of two object are mismatched" ;
      error_Msg.creat_error_Msg(e_Msg);
      return;
   }
}
