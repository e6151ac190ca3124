/*
 * Keeps the registry of object IDs for four kinds, point, line, surface and volume. set_Type
 * stores the kind in the type field, which ID_register, the one-argument ID_check and get_Max_ID
 * all read, so it must be called first. Each kind has a 50-row table whose column 0 is 1 once an
 * ID is taken, plus a highest-ID counter. Registration also saves an entry in parallel vectors
 * indexed by registration order and in per-kind label and ID lists. getNumObj and UpdateDelete
 * search those vectors, and reset_ALL_ID empties the registry.
 */
package telrazo.eairs.emesh.util;

import java.util.Vector;

   public class IDchecker {

       /**
        * Holds the result of the last ID_check, so a type outside 0 to 3 returns whatever the
        * previous check left, true on a fresh instance.
        */
       boolean check = true;
       public static final int POINT = 0;
       public static final int LINE = 1;
       public static final int SURFACE = 2;
       public static final int VOLUME = 3;
       public static final int NUL = -1;
       public static final int NONE = 0;
       public static final int REGISTED = 1;
       public static final int SHOW = 0;
       public static final int HIDE = 1;
       

       /**
        * Rows are indexed directly by object ID, so IDs must lie in 0 to 49 or an
        * ArrayIndexOutOfBoundsException follows; only column 0 is used here.
        */
       public double[][] PointList = new double[50][2]; //[id][0] : check 0/1
       public double[][] LineList = new double[50][2];
       public double[][] SurfaceList = new double[50][2];
       public double[][] VolumeList = new double[50][2];
       
       //save object Type in order using object
       public Vector ObjectType = new Vector();
       public int[][] SaveObj = new int[100][2];

       /**
        * Per-kind labels such as "P 3", with the bare IDs in the matching ...ListID vector, both
        * in registration order.
        */
       public Vector P_ObjList = new Vector();
       public Vector L_ObjList = new Vector();
       public Vector S_ObjList = new Vector();
       public Vector B_ObjList = new Vector();
       public Vector P_ObjListID = new Vector();
       public Vector L_ObjListID = new Vector();
       public Vector S_ObjListID = new Vector();
       public Vector B_ObjListID = new Vector();

       /**
        * ObjectType, ObjectID, ObjectShow and ObjectDelete are parallel: index n in each describes
        * the n-th registered entry.
        */
       public Vector ObjectID = new Vector();
       public Vector SaveObjType = new Vector();
       public Vector SaveObjID = new Vector();
       public Vector ObjectShow = new Vector();

       public Vector ObjectDelete = new Vector(); //when deleted : true
       public Vector ObjectNum = new Vector();
   
       /**
        * Highest ID registered per kind; all start at 0, so an empty kind and one holding only ID
        * 0 look the same to get_Max_ID.
        */
       private int MAX_POINT_ID = 0;
       private int MAX_LINE_ID = 0;
       private int MAX_SURFACE_ID = 0;
       private int MAX_VOLUME_ID = 0;
       private int MAX_ID = 0;
       private int fileID =0;
       /**
        * Starts as NUL, so until set_Type is called the switches match no case.
        */
       public int type = NUL;
       public int numberObj = 0;

       String fileType = new String("B");

       public void set_Type(int type) {
          
           this.type = type;
       }

       /**
        * Registering the same ID twice adds a second entry to the vectors; with type NUL no table
        * changes, but an entry of type -1 is still saved.
        */
       public void ID_register(int ObjID) { //register ID when Object is created numbered ObjID
       
           switch (type) //ckeck what Object is.
           {
           case 0:
           
               PointList[ObjID][0] = 1;

               if (MAX_POINT_ID < ObjID) {
                   MAX_POINT_ID = ObjID;
               }
               break;
           case 1:
           
               LineList[ObjID][0] = 1;

               if (MAX_LINE_ID < ObjID) {
                   MAX_LINE_ID = ObjID;
               }
               break;
           case 2:
           
               SurfaceList[ObjID][0] = 1;

               if (MAX_SURFACE_ID < ObjID) {
                   MAX_SURFACE_ID = ObjID;
               }
               break;
           case 3:
           
               VolumeList[ObjID][0] = 1;

               if (MAX_VOLUME_ID < ObjID) {
                   MAX_VOLUME_ID = ObjID;
               }
               break;
           }

           save_ObjectList(type, ObjID);
       }

       public void save_ObjectList(int type, int ObjID) {
           // Inserting at numberObj puts each entry at its registration index; with a vector of
           // size numberObj this is an append.
           ObjectType.insertElementAt(new Integer(type), numberObj);
           ObjectID.insertElementAt(new Integer(ObjID), numberObj);
           ObjectShow.insertElementAt(new Boolean(true), numberObj);
           ObjectDelete.insertElementAt(new Boolean(false), numberObj);
           
           numberObj++;

           // A type outside POINT to VOLUME gets no per-kind label or ID entry.
           if (type == POINT) {
              
               P_ObjList.addElement("P " + ObjID);
               P_ObjListID.addElement(ObjID);
           } else if (type == LINE) {
              
               L_ObjList.addElement("L " + ObjID);
               L_ObjListID.addElement(ObjID);
           } else if (type == SURFACE) {
               
               S_ObjList.addElement("S " + ObjID);
               S_ObjListID.addElement(ObjID);
           } else if (type == VOLUME) {
              
               B_ObjList.addElement("B " + ObjID);
               B_ObjListID.addElement(ObjID);
           }
       }

       public boolean ID_check(int ObjID) { //ckeck if same id exist

           switch (type) //ckeck what Object is.
           {
           case 0:
              
               // A flag other than 0 or 1 matches neither test and leaves check from the previous
               // call.
               if (PointList[ObjID][0] == 1) {
                  
                   check = true;
               } else if (PointList[ObjID][0] == 0) {
                  
                   check = false;

               }
               break;
           case 1:
               
               if (LineList[ObjID][0] == 1) {
                   
                   check = true;
               } else if (LineList[ObjID][0] == 0) {
                   
                   check = false;
               }
               break;
           case 2:
               
               if (SurfaceList[ObjID][0] == 1) {
                   
                   check = true;
               } else if (SurfaceList[ObjID][0] == 0) {
                   check = false;
               }
               break;
           case 3:
               
               if (VolumeList[ObjID][0] == 1) {
                   
                   check = true;
               } else if (VolumeList[ObjID][0] == 0) {
                   
                   check = false;
               }
               break;
           }
          
           return check;
       }


       /**
        * Works like ID_check(int) but uses the given kind instead of the type field, which stays
        * unchanged.
        */
       public boolean ID_check(int type, int ObjID) { //ckeck if same id exist

           switch (type) //ckeck what Object is.
           {
           case 0:
              
               if (PointList[ObjID][0] == 1) {
                  
                   check = true;
               } else if (PointList[ObjID][0] == 0) {
                  
                   check = false;

               }
               break;
           case 1:
               
               if (LineList[ObjID][0] == 1) {
                   
                   check = true;
               } else if (LineList[ObjID][0] == 0) {
                   
                   check = false;
               }
               break;
           case 2:
               
               if (SurfaceList[ObjID][0] == 1) {
                   
                   check = true;
               } else if (SurfaceList[ObjID][0] == 0) {
                   check = false;
               }
               break;
           case 3:
               
               if (VolumeList[ObjID][0] == 1) {
                   
                   check = true;
               } else if (VolumeList[ObjID][0] == 0) {
                   
                   check = false;
               }
               break;
           }
    
           return check;
       }

       public int get_Max_ID() {
           switch (type) //ckeck what Object is.
           {
           case 0:
               MAX_ID = MAX_POINT_ID + 1;
               break;
           case 1:
               MAX_ID = MAX_LINE_ID + 1;
               break;
           case 2:
               MAX_ID = MAX_SURFACE_ID + 1;
               break;
           case 3:
               MAX_ID = MAX_VOLUME_ID + 1;
               break;
           }

           return MAX_ID;
       }

       /**
        * type, fileType, fileID and ObjectShow are left as they are; since save_ObjectList inserts
        * at numberObj, new entries still take indices from 0 upward, ahead of older ObjectShow
        * elements.
        */
       public void reset_ALL_ID() {

           MAX_POINT_ID = 0;
           MAX_LINE_ID = 0;
           MAX_SURFACE_ID = 0;
           MAX_VOLUME_ID = 0;

             SaveObj = null;
           SaveObj = new int[100][2];
           SaveObjType.removeAllElements();
           SaveObjID.removeAllElements();
           ObjectType.removeAllElements();
           ObjectID.removeAllElements();
           
           ObjectDelete.removeAllElements();

           P_ObjList.removeAllElements();
           P_ObjListID.removeAllElements();
           L_ObjList.removeAllElements();
           L_ObjListID.removeAllElements();
           S_ObjList.removeAllElements();
           S_ObjListID.removeAllElements();
           B_ObjList.removeAllElements();
           B_ObjListID.removeAllElements();

           // Only the flag column is cleared; 50 matches the table sizes.
           for (int i = 0; i < 50; i++) {
               PointList[i][0] = 0;
               LineList[i][0] = 0;
               SurfaceList[i][0] = 0;
               VolumeList[i][0] = 0;          
           }

           numberObj = 0;
           
       }

       /**
        * Entries are flagged, never removed, so positions in the parallel vectors stay aligned.
        * With nothing registered, elementAt throws ArrayIndexOutOfBoundsException.
        */
       public void UpdateDelete(int type, int ObjID) {
           int deleteNum = 0;

               // getNumObj returns 0 when nothing matches, so the test below confirms that
               // position holds this kind and ID before flagging it; otherwise nothing changes.
               deleteNum = getNumObj(type, ObjID);
              
               if (Integer.parseInt(ObjectType.elementAt(deleteNum).toString()) == type
                       && Integer.parseInt(ObjectID.elementAt(deleteNum).toString()) == ObjID) {
                   ObjectDelete.setElementAt(true, deleteNum);
               }
       }

       public void setFileType(String set_fileType)
       {
         fileType = set_fileType;
       }
       
       public String getFileType() {
        return fileType;
    }

       public void setFileID(int set_fileID)
       {
          fileID = set_fileID;
       }

       public Integer getFileID() 
       {
           return new Integer(fileID);
       }

       /**
        * Scans every registered entry and keeps the last match, so the newest duplicate wins:
        * entries P1, L1, P1 searched for point 1 give 2. No match returns 0, the same as a match
        * at index 0. Stored values are compared through toString and parseInt.
        */
       public Integer getNumObj(int type, int ObjID) {
           int currentNumObj = 0;
           for (int i = 0; i < numberObj; i++) {
               if (Integer.parseInt(ObjectType.elementAt(i).toString()) == type) {
                   if (Integer.parseInt(ObjectID.elementAt(i).toString()) == ObjID) {
                       currentNumObj = i;
                   }
               }
           }
           return currentNumObj;
       }
       public void set_Show(String set_fileType)
       {
       }

   }
