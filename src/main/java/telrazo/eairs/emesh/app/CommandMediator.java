/*
 * Turns editor commands into mesh objects and draws them with OpenGL. Each set_gen_* or set_*
 * method stores a command code in mid and a mode in Gen_mode. It then builds one pending object,
 * from its arguments and from objects it looks up by type code and ID in dls4StoreMeshObjt.
 * Nothing takes effect until the next gen_main_control frame, which sets up the view transform,
 * previews or stores the pending object that mid selects, and then draws everything stored. So
 * each command must be followed by a redraw, and GEN and NEXT clear mid after that frame so an
 * object is stored once. File input must call makeArray4readingData, then fill the arrays, then
 * call draw_file_read.
 */
package telrazo.eairs.emesh.app;

import com.sun.opengl.util.GLUT;

import telrazo.eairs.emesh.applet.ErrorMsgDialog;
import telrazo.eairs.emesh.applet.ObjectCheckList;
import telrazo.eairs.emesh.gen.DoubleLinkedSeq4StoreMeshObjt;
import telrazo.eairs.emesh.gen.GLColor;
import telrazo.eairs.emesh.gen.MeshBlock;
import telrazo.eairs.emesh.gen.MeshCircle;
import telrazo.eairs.emesh.gen.MeshCurve;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshEllipse;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshFaceTFI;
import telrazo.eairs.emesh.gen.MeshLine;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.emesh.gen.MeshParabola;
import telrazo.eairs.emesh.gen.MeshPoint;
import telrazo.eairs.emesh.gen.MeshPointSet;
import telrazo.eairs.emesh.gen.MeshVolume;
import telrazo.eairs.emesh.gen.MeshVolumeTFI3D;
import telrazo.eairs.emesh.gen.RectangleState;
import telrazo.eairs.emesh.gen.TriangleEqilState;
import telrazo.eairs.emesh.io.MeshWriter;
import telrazo.eairs.emesh.scheme.Interpolation;
import telrazo.eairs.emesh.util.AddObject;
import telrazo.eairs.emesh.util.Airfoil_NACA4;
import telrazo.eairs.emesh.util.Airfoil_NACA5;
import telrazo.eairs.emesh.util.ChangeDirection;
import telrazo.eairs.emesh.util.Conic;
import telrazo.eairs.emesh.util.Cspline;
import telrazo.eairs.emesh.util.CubicSplineFast;
import telrazo.eairs.emesh.util.CurveHighlight;
import telrazo.eairs.emesh.util.Distribution;
import telrazo.eairs.emesh.util.FaceHighlight;
import telrazo.eairs.emesh.util.IDchecker;
import telrazo.eairs.emesh.util.MatrixFuncs;
import telrazo.eairs.emesh.util.MetricCheck;
import telrazo.eairs.emesh.util.Multibc_Curve_Highlight;
import telrazo.eairs.emesh.util.Multibc_Curve_Highlight2;
import telrazo.eairs.emesh.util.Revolution;
import telrazo.eairs.emesh.util.Transform;

import java.util.Vector;

import javax.media.opengl.GL;
import javax.media.opengl.GLAutoDrawable;

/**
 * All state lives in fields rather than being passed along. The last set_* call leaves its pending
 * object in a field of its own kind, and gen_main_control picks the field that matches mid.
 */
public class CommandMediator {

  public MeshPointSet mpointset;
  public Conic cylin;
  private TriangleEqilState _triangle;
  private RectangleState _rectangle, _diamond;
  private Interpolation fi3d_;

  /**
   * NUL is the idle value for mid: no case of gen_main_control matches it, so only stored objects
   * are drawn. POINT to BLOCK are object type codes, the same ones passed to the store's getObject
   * and switched on by set_gen_Copy.
   */
  public static final int NUL = -1;
  public static final int POINT = 0;
  public static final int CURVE = 1;
  public static final int SURFACE = 2;
  public static final int BLOCK = 3;
  public static final int RPOINT = 4;
  public static final int WARNING = 50;
  public static final int ERROR = 51;
  public static final int INFORMATION = 52;
  public static final int WORKING = 53;
  /**
   * Static, so one value is shared by every instance; it is passed as the last argument of every
   * draw call in gen_main_control.
   */
  public static boolean Move = false;

  public boolean Show = true;
  public boolean is3D_mode = false;
  /**
   * Set true after gen_main_control draws a preview, and false by several of its store and cancel
   * branches; static like Gen_mode.
   */
  public static boolean isPreview = false;

  /**
   * Set only by draw_file_read.
   */
  boolean isdataread = false;
  ErrorMsgDialog error_Msg;
  String e_Msg = null;
  /**
   * Holds the committed objects. gen_main_control adds to it on GEN or NEXT and draws all of it
   * every frame, and the set_* methods look their inputs up in it by type code and ID.
   */
  DoubleLinkedSeq4StoreMeshObjt dls4StoreMeshObjt;

  ObjectCheckList _Check;
  Vector ObjectNUM = new Vector();
  Vector ObjectSHOW = new Vector();

  /**
   * Supplied by the caller and shared. draw_file_read registers IDs in it, set_removeAllObj resets
   * it, and set_object_List_show reads its ObjectType and ObjectID vectors.
   */
  IDchecker _idChecker;
  public float eventXrot;

  /**
   * The matrix helper is created here. Its declaration's null initialiser runs before this body,
   * so this assignment stands. init must come after construction because it uses the helper.
   */
  public CommandMediator(IDchecker idChecker) {
    _idChecker = idChecker;
    mpointset = new MeshPointSet();
    _triangle = new TriangleEqilState(1.0f, 0.0f, 0.1f, 0.0f, GLColor.GREEN);
    _rectangle = new RectangleState(0.0f, 0.0f, 0.15f, 0.15f, 10.0f, GLColor.RED);
    _diamond = new RectangleState(0.0f, 0.0f, 0.1565685f, 0.1565685f, 45.0f, GLColor.BLUE);
    cylin = new Conic();

    dls4StoreMeshObjt = new DoubleLinkedSeq4StoreMeshObjt();
    mtxfuncs = new MatrixFuncs();
  }

  /**
   * Sets rot_matrix to the product of two zero-angle rotations and re-normalises it, which leaves
   * the view unrotated.
   */
  public void init() {
    setInitialRotation();
  }

  int tmp_drawing_mode = -1;
  final int cylinder = 0;
  final int hexa = 1;
  final int rect = 2;
  final int nacaAirfoil = 3;
  final int parallelogram = 4;
  final int circle = 5;
  final int ellipse = 6;
  final int parabola = 7;
  static int GENERATION = 0;
  final int line = 10;
  /**
   * Values of Gen_mode. gen_main_control stores the pending object on GEN and, for most kinds, on
   * NEXT; it draws it on PREVIEW and mostly does nothing on CANCLE. The set_* methods use 4 to
   * mean none of these, so the object is skipped.
   */
  final int GEN = 0;
  final int PREVIEW = 1;
  final int CANCLE = 2;
  final int NEXT = 3;
  /**
   * Static, so it is shared by all instances; each set_* command writes it before the next frame
   * reads it.
   */
  static int Gen_mode = -1;
  /**
   * Command code read by the switch in gen_main_control. Each set_* method stores the code its
   * caller passes, and -1 selects no case.
   */
  int mid = -1;
  /**
   * Fourth element of the last point array read by a set_* method: 0 for coordinates, 1 for a
   * stored point ID.
   */
  int XYZ_ID1 = -1;
  int XYZ_ID2 = -1;
  int npts0;
  double edpoint;
  double stpoint;
  /**
   * Made false by a failed Distribution or airfoil call. While it is false, the next frame drops
   * the pending object and sets this flag back to true.
   */
  boolean error_check = true;
  IDchecker idcheck = new IDchecker();
  boolean id_check = false;

  boolean isOnRotate = true;
  float rotate = 0.0f;

  /**
   * Stores the Z-rotation step and its flag for the rotation branch of gen_main_control.
   */
  public void set_Rotate(float ro, boolean isro) {
    rotate = ro;
    isOnRotate = isro;
  }

  // Transformation matrices
  private static final float M_PI = (float) Math.PI;
  public float angle = 0.0f;
  public float shiftX = 0.0f;
  public float shiftY = 0.0f;
  public float shiftZ = 0.0f;
  public float transx, transy, transz = 1;
  public MatrixFuncs mtxfuncs = null;
  public int prevMouseX;
  public int prevMouseY;
  public boolean mouseRButtonDown = false;
  /**
   * Identity in column-major order, the layout glMultMatrixf expects. gen_main_control multiplies
   * it into the model view only in 3D mode, and the small corner axis uses it as well.
   */
  public float rot_matrix[] = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

  /**
   * Builds an orientation from two angles, one about Y and one about X, writes their product into
   * rot_matrix and re-normalises it. rot_matrix is only the output here, so the previous
   * orientation does not enter the result.
   */
  public void setPlaneRotation(float thetaX, float thetaY) {
    float[] mtxbuf = new float[16];
    float[] mtxbuf2 = new float[16];
    mtxfuncs.rotateAroundY(thetaX, mtxbuf);
    mtxfuncs.rotateAroundX(thetaY, mtxbuf2);
    mtxfuncs.multiplyMatrices(mtxbuf2, mtxbuf, rot_matrix);
    fixRotationMatrix();
  }

  /**
   * Applies the show flags of the selected list entries to the stored mesh objects.
   */
  public void set_object_List_show(Vector _ObjectNUM, Vector _ObjectSHOW, int num) {
    // Each ObjectNUM entry is parsed from its string form as an index into the ID checker's
    // ObjectType and ObjectID vectors, which gives the store key. Entry i of ObjectSHOW goes
    // through Boolean.parseBoolean, so any text other than true, in any case, hides the object.
    // Both vectors need at least num entries, and a non-numeric index throws
    // NumberFormatException.
    int objType, ObjID;
    boolean isShow;
    // The caller's vectors are kept by reference, so later changes the caller makes show in these
    // fields.
    ObjectNUM = _ObjectNUM;
    ObjectSHOW = _ObjectSHOW;
    for (int i = 0; i < num; i++) {
      objType = Integer.parseInt(_idChecker.ObjectType.elementAt(
          Integer.parseInt(ObjectNUM.elementAt(i).toString())).toString());
      ObjID = Integer.parseInt(_idChecker.ObjectID.elementAt(
          Integer.parseInt(ObjectNUM.elementAt(i).toString())).toString());
      isShow = Boolean.parseBoolean(ObjectSHOW.elementAt(i).toString());
      dls4StoreMeshObjt.setObjectShow(objType, ObjID, isShow);
    }
  }

  /**
   * Same as setPlaneRotation with both angles zero.
   */
  private void setInitialRotation() {
    float[] mtxbuf = new float[16];
    float[] mtxbuf2 = new float[16];
    mtxfuncs.rotateAroundY(0.0f, mtxbuf);
    mtxfuncs.rotateAroundX(0.0f, mtxbuf2);
    mtxfuncs.multiplyMatrices(mtxbuf2, mtxbuf, rot_matrix);
    fixRotationMatrix();
  }

  /**
   * Keeps rot_matrix a pure rotation in column-major layout. Elements 3, 7 and 11 (bottom row) and
   * 12 to 14 (translation) are zeroed, and 15 is set to 1. Each triple (0,4,8), (1,5,9) and
   * (2,6,10), one row of the upper 3x3 block, is scaled to unit length, so float drift from
   * repeated multiplication does not build up as scaling. Example: (2,0,0) has length 2, fac
   * becomes 0.5 and the triple becomes (1,0,0).
   */
  public void fixRotationMatrix() {
    rot_matrix[14] = rot_matrix[13] = rot_matrix[12] = rot_matrix[11] = rot_matrix[7] = rot_matrix[3] = 0;
    rot_matrix[15] = 1;
    float fac;
    // A length of exactly 1 needs no change, and a zero length is skipped so that 1/fac never
    // divides by zero; the same test guards the other two rows.
    if (((fac = (float) Math.sqrt(rot_matrix[0] * rot_matrix[0] + rot_matrix[4] * rot_matrix[4]
        + rot_matrix[8] * rot_matrix[8])) != 1.0) && (fac != 0)) {
      fac = 1 / fac;
      rot_matrix[0] = rot_matrix[0] * fac;
      rot_matrix[4] = rot_matrix[4] * fac;
      rot_matrix[8] = rot_matrix[8] * fac;
    }
    if (((fac = (float) Math.sqrt(rot_matrix[1] * rot_matrix[1] + rot_matrix[5] * rot_matrix[5]
        + rot_matrix[9] * rot_matrix[9])) != 1.0) && (fac != 0)) {
      fac = 1 / fac;
      rot_matrix[1] = rot_matrix[1] * fac;
      rot_matrix[5] = rot_matrix[5] * fac;
      rot_matrix[9] = rot_matrix[9] * fac;
    }
    if (((fac = (float) Math.sqrt(rot_matrix[2] * rot_matrix[2] + rot_matrix[6] * rot_matrix[6]
        + rot_matrix[10] * rot_matrix[10])) != 1.0) && (fac != 0)) {
      fac = 1 / fac;
      rot_matrix[2] = rot_matrix[2] * fac;
      rot_matrix[6] = rot_matrix[6] * fac;
      rot_matrix[10] = rot_matrix[10] * fac;
    }
  }

  /**
   * Returns a new 15-element array holding 0.0 to 14.0 in order, so element i equals i.
   */
  public double[] get_single_block_data() {
    int n = 15;
    double dataValue[] = new double[n];
    for (int i = 0; i < n; i++) {
      dataValue[i] = i;
    }
    return dataValue;
  }

  MeshObject tmp4fileout;

  /**
   * Looks the object up by type code and ID and also keeps it in tmp4fileout. The cast is to
   * MeshObject, so every stored kind comes back through this one call.
   */
  public MeshObject get_single_block_data(int objType, int objID) {
    tmp4fileout = (MeshObject) dls4StoreMeshObjt.getObject(objType, objID);

    return tmp4fileout;

  }

  public void set_single_block_data(double[] from_fileData, int dataSize) {
    for (int i = 0; i < dataSize; i++) {

    }
  }

  public MeshVolume msvolume1;

  public MeshBlock[] mmblock;

  public MeshFace[] mmsurface;

  MeshPoint pt;

  /**
   * Allocates empty containers for bmax blocks read from a file, where entry i of the three arrays
   * gives block i's point counts along i, j and k; each array needs at least bmax entries. Block 0
   * alone decides whether mmsurface or mmblock is allocated. Each block's own counts then decide
   * whether it becomes a face or a volume.
   */
  public void makeArray4readingData(int bmax, int[] inimax, int[] injmax, int[] inkmax) {
    if (inimax[0] == 1) {
      mmsurface = new MeshFace[bmax];
    } else if (injmax[0] == 1) {
      mmsurface = new MeshFace[bmax];
    } else if (inkmax[0] == 1) {
      mmsurface = new MeshFace[bmax];
    } else {
      mmblock = new MeshBlock[bmax];
    }

    for (int i = 0; i < bmax; i++) {
      // A count of 1 marks a flat block. That axis is dropped and the other two become ni and nj
      // in cyclic order: i flat gives (j, k), j flat gives (k, i) and k flat gives (i, j).
      // Example: counts 5, 1, 7 give ni 7, nj 5 and a 7 by 5 by 3 surfArray. IDs are i + 1, so
      // they start at 1, and type codes 2 and 3 match SURFACE and BLOCK.
      if (inimax[i] == 1) {
        mmsurface[i] = new MeshFace();
        mmsurface[i].ni = injmax[i];
        mmsurface[i].nj = inkmax[i];
        mmsurface[i].surfArray = new double[injmax[i]][inkmax[i]][3];
        mmsurface[i].obid = i + 1;
        mmsurface[i].type = 2;
      } else if (injmax[i] == 1) {
        mmsurface[i] = new MeshFace();
        mmsurface[i].ni = inkmax[i];
        mmsurface[i].nj = inimax[i];
        mmsurface[i].surfArray = new double[inkmax[i]][inimax[i]][3];
        mmsurface[i].obid = i + 1;
        mmsurface[i].type = 2;
      } else if (inkmax[i] == 1) {
        mmsurface[i] = new MeshFace();
        mmsurface[i].ni = inimax[i];
        mmsurface[i].nj = injmax[i];
        mmsurface[i].surfArray = new double[inimax[i]][injmax[i]][3];
        mmsurface[i].obid = i + 1;
        mmsurface[i].type = 2;
      } else {
        mmblock[i] = new MeshBlock();
        mmblock[i].ni = inimax[i];
        mmblock[i].nj = injmax[i];
        mmblock[i].nk = inkmax[i];
        mmblock[i].volumeArray = new double[inimax[i]][injmax[i]][inkmax[i]][3];
        mmblock[i].obid = i + 1;
        mmblock[i].type = 3;
      }
    }
  }

  public void saveArray4readingData() {

  }

  /**
   * Draws a line from (-0.3, -0.3, 0) to (0.3, -0.3, 0) with numPtP points, between its own push
   * and pop. The startPx argument is replaced by -0.3 before use, and the other ends are written
   * into the shared fields, so only the point count comes from the caller.
   */
  public void set_line_Parameter(GLAutoDrawable glDrawable, double startPx, int numPtP) {
    GL gl = glDrawable.getGL();
    gl.glPushMatrix();
    startPx = -0.3;
    this.endPx = 0.3;
    this.startPy = -0.3;
    this.endPy = -0.3;
    this.startPz = 0.0;
    this.endPz = 0.0;
    this.numPt = numPtP;
    MeshLine mline = new MeshLine(startPx, startPy, startPz, endPx, endPy, endPz, numPt);
    mline.drawLine(gl);
    gl.glPopMatrix();
  }

  /**
   * Changes the command and mode without building an object, so the next frame acts on whatever
   * pending object an earlier set_* call left for that mid.
   */
  public void set_gen_mode(int mid, int gen_mode) {
    this.mid = mid;
    Gen_mode = gen_mode;
  }

  /**
   * Counts GEN and NEXT requests made through the point, line, circle, ellipse, parabola and
   * airfoil methods. Neither removal method lowers it.
   */
  public int num_obj = 0;

  int nobj, objID4save;
  double startPx, endPx, startPy, endPy, startPz, endPz, setPx, setPy, setPz;
  int ObjectID, numPt;
  MeshLine preline;
  MeshWriter writer;
  Distribution relDist;
  private double setP1[], setP2[], cenP[], transSP[], transEP[];
  int parentObjid1, parentObjid2;
  MeshPoint ptget;
  Cspline Cspline;
  MeshCircle circ;
  Conic circ4airfoil;
  Conic circ4airfoil2;
  MeshEllipse ellip;
  MeshCurve importLine;
  MeshParabola parab;
  MeshEdge edge, edge1, edge3, edge5, edge7;
  MeshFace mface, mface1, mface2, mface3, mface4, mface5, mface6;
  MeshLine mline, mline1, mline2, mline3, mline4;
  MeshVolume mvolume;

  MeshFace ruledSurf;
  MeshLine line_get1, line_get2, preline01, preline02, preline10, preline11, preline20, preline21;

  /**
   * Builds the pending point from setP and the given ID. Case 10 or 20 of gen_main_control,
   * whichever mid names, later draws or stores it. num_obj rises only in GEN or NEXT mode.
   */
  public void set_gen_point(int mid, int gen_mode, double[] setP, int objID) {

    this.mid = mid;
    Gen_mode = gen_mode;

    if (Gen_mode == GEN || Gen_mode == NEXT) {
      num_obj++;
    }

    objID4save = objID;

    pt = new MeshPoint(setP, objID);

    pt.Show = true;
  }

  /**
   * Replaces the pending line with the stored line of ID 1, fetched through getLineObject.
   */
  public void set_modify_test() {
    preline = new MeshLine();
    int tmp_parentLineobject = 1;
    preline = dls4StoreMeshObjt.getLineObject(tmp_parentLineobject);

  }

  public void set_rescaling_test() {
  }

  public void set_tranform_test() {
  }

  /**
   * Builds the pending line between two four-element point arrays. dist[0] selects the spacing
   * type, and dist[1] and dist[2] are its two parameters. Distribution fills npts parameter values
   * into distArray and returns whether it succeeded.
   */
  public void set_gen_LINE(int mid, int gen_mode, double[] setP1, double[] setP2, int npts,
      double dist[], int objID) {
    this.mid = mid;
    Gen_mode = gen_mode;
    ptget = new MeshPoint();
    error_Msg = new ErrorMsgDialog();
    // The fourth element selects the input form. 0 means elements 0 to 2 are coordinates. 1 means
    // element 0 is a stored point ID, and the caller's array is overwritten with that point's
    // coordinates and marked 0, so the form's script entry replays them as coordinates. A missing
    // point sets Gen_mode to 4, which is none of GEN, PREVIEW, CANCLE or NEXT, so the object is
    // neither drawn nor stored.
    XYZ_ID1 = (int) setP1[3];
    if (XYZ_ID1 == 0) {
      this.setP1 = setP1;

    } else if (XYZ_ID1 == 1) {
      parentObjid1 = (int) setP1[0];
      ptget = dls4StoreMeshObjt.getPointObject(parentObjid1);

      if (ptget == null) {
        e_Msg = "Selected first point is not exist";
        error_Msg.creat_error_Msg(e_Msg);
        Gen_mode = 4;
      } else {
        setP1[0] = ptget.get_x();
        setP1[1] = ptget.get_y();
        setP1[2] = ptget.get_z();
        setP1[3] = 0;
      }
    }

    XYZ_ID2 = (int) setP2[3];
    if (XYZ_ID2 == 0) {

      this.setP2 = setP2;
    } else if (XYZ_ID2 == 1) {
      parentObjid2 = (int) setP2[0];

      ptget = dls4StoreMeshObjt.getPointObject(parentObjid2);
      if (ptget == null) {
        e_Msg = "Selected last point is not exist";
        error_Msg.creat_error_Msg(e_Msg);
        Gen_mode = 4;
      } else {
        setP2[0] = ptget.get_x();
        setP2[1] = ptget.get_y();
        setP2[2] = ptget.get_z();
        setP2[3] = 0;
      }
    }

    double r[][] = new double[npts][3];

    // A missing point has already changed Gen_mode to 4, so it is not counted here.
    if (Gen_mode == GEN || Gen_mode == NEXT) {
      num_obj++;
    } // GEN or NEXT mode save the object

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    double[] distArray;
    distArray = new double[npts];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    // A false result is kept in error_check. preline then keeps its previous value, and the next
    // frame drops the command instead of drawing or storing it.
    error_check = relDist.Distribution(dtype, space, objID, npts, distArray);

    if (error_check) {
      preline = new MeshLine();
      // The parameters shadow the fields of the same name, so create_line gets the caller's
      // arrays, already rewritten to coordinates when they were given as point IDs.
      preline.create_line(setP1, setP2, npts, distArray, objID);
      preline.Show = true;
      preline.type = 1;
    }
  }


  /**
   * Builds the pending cubic spline from the stored edge with ID initID, spacing npts points as
   * dist gives. When Distribution fails, the spline is not rebuilt and error_check makes the next
   * frame drop the command.
   */
  public void set_gen_CubicSpline(int mid, int gen_mode, int initID, int npts, double dist[],
      int objID) {
    this.mid = mid;
    Gen_mode = gen_mode;

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    double[] distArray;
    distArray = new double[npts];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    error_check = relDist.Distribution(dtype, space, objID, npts, distArray);

    if (error_check) {
      MeshEdge edge1 = dls4StoreMeshObjt.getEdgeObject(initID);

      Cspline = new Cspline();
      Cspline.cspline(edge1, dtype, npts, distArray, objID);

      Cspline.Show = true;
    }
  }

  /**
   * Builds the pending circle about a center given, like the line's end points, by coordinates or
   * by stored point ID. rad, ang and plane pass through to create_conic_circ. Returns ok_undo,
   * which is true when the center could be resolved.
   */
  public boolean set_gen_CIRCLE(int mid, int gen_mode, double[] cenP, double rad, double[] ang,
      int npts, double dist[], int ObjID, int plane) {

    this.mid = mid;

    Gen_mode = gen_mode;

    error_Msg = new ErrorMsgDialog();

    // ok_undo is true for plain coordinates or a found point, and false for a missing point.
    XYZ_ID1 = (int) cenP[3];

    // A fourth element other than 0 or 1 enters neither branch, so ok_undo keeps the value left by
    // an earlier call.
    if (XYZ_ID1 == 0) {
      this.cenP = cenP;
      ok_undo = true;

    } // circle from center point
    else if (XYZ_ID1 == 1) {
      parentObjid1 = (int) cenP[0];
      ptget = dls4StoreMeshObjt.getPointObject(parentObjid1);

      if (ptget == null) {
        e_Msg = "Selected center point is not exist";
        error_Msg.creat_error_Msg(e_Msg);
        Gen_mode = 4;
        ok_undo = false;
      } else {
        cenP[0] = ptget.get_x();
        cenP[1] = ptget.get_y();
        cenP[2] = ptget.get_z();
        cenP[3] = 0;
        ok_undo = true;
      }
    }

    double r[][] = new double[npts][3];

    if (Gen_mode == GEN || Gen_mode == NEXT) {
      num_obj++;
    } // GEN or NEXT mode save the object

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    double[] distArray;
    distArray = new double[npts];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    // The Distribution result is not kept here, so the circle is built whatever it returns and
    // error_check stays as it was.
    relDist.Distribution(dtype, space, ObjID, npts, distArray);

    circ = new MeshCircle();
    circ.create_conic_circ(cenP, rad, ang, npts, distArray, ObjID, plane, r);
    circ.Show = true;
    return ok_undo;
  }

  /**
   * Wraps an already computed point array as the pending curve, with no spacing step. ptArray is
   * stored by reference, so later changes the caller makes show in the curve.
   */
  public void set_imported_Line(int mid, int gen_mode, double[][] ptArray, int ObjID) {
    this.mid = mid;

    Gen_mode = gen_mode;
    error_Msg = new ErrorMsgDialog();
    importLine = new MeshCurve();
    importLine.obid = ObjID;
    importLine.ptarray = ptArray;
    importLine.Show = true;

  }

  /**
   * Same flow as set_gen_CIRCLE, with semi-axes in place of a radius. It returns nothing and keeps
   * no ok_undo flag; a missing center point only sets Gen_mode to 4.
   */
  public void set_gen_ELLIPSE(int mid, int gen_mode, double[] cenP, double[] semiax, double[] ang,
      int npts, double dist[], int ObjID, int plane) {

    this.mid = mid;
    Gen_mode = gen_mode;

    error_Msg = new ErrorMsgDialog();
    ptget = new MeshPoint();

    XYZ_ID1 = (int) cenP[3];// center =0, node=1
    if (XYZ_ID1 == 0) {
      this.cenP = cenP;
    } else if (XYZ_ID1 == 1) {
      parentObjid1 = (int) cenP[0];
      ptget = dls4StoreMeshObjt.getPointObject(parentObjid1);

      if (ptget == null) {
        e_Msg = "Selected center point is not exist";
        error_Msg.creat_error_Msg(e_Msg);
        Gen_mode = 4;
      } else {
        cenP[0] = ptget.get_x();
        cenP[1] = ptget.get_y();
        cenP[2] = ptget.get_z();
        cenP[3] = 0;
      }
    }

    double ptarray[][] = new double[npts][3];

    if (Gen_mode == GEN || Gen_mode == NEXT) {
      num_obj++;
    } // GEN or NEXT mode save the object

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    double[] distArray;
    distArray = new double[npts];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];
    relDist = new Distribution();

    relDist.Distribution(dtype, space, ObjID, npts, distArray);
    ellip = new MeshEllipse();
    ellip.create_conic_ellip(cenP, semiax, ang, npts, distArray, ObjID, plane, ptarray);

    ellip.Show = true;
  }

  /**
   * Same flow as set_gen_ELLIPSE; intps passes to create_conic_parab where the ellipse passes its
   * semi-axes.
   */
  public void set_gen_PARABOLA(int mid, int gen_mode, double[] cenP, double[] intps, double[] ang,
      int npts, double dist[], int ObjID, int plane) {

    this.mid = mid;
    Gen_mode = gen_mode;

    error_Msg = new ErrorMsgDialog();
    ptget = new MeshPoint();

    XYZ_ID1 = (int) cenP[3];
    if (XYZ_ID1 == 0) {
      this.cenP = cenP;
    } else if (XYZ_ID1 == 1) {
      parentObjid1 = (int) cenP[0];
      ptget = dls4StoreMeshObjt.getPointObject(parentObjid1);

      if (ptget == null) {
        e_Msg = "Selected center point is not exist";
        error_Msg.creat_error_Msg(e_Msg);
        Gen_mode = 4;
      } else {
        cenP[0] = ptget.get_x();
        cenP[1] = ptget.get_y();
        cenP[2] = ptget.get_z();
        cenP[3] = 0;
      }

    }

    double r[][] = new double[npts][3];

    if (Gen_mode == GEN || Gen_mode == NEXT) {
      num_obj++;
    } // GEN or NEXT mode save the object

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    double[] distArray;
    distArray = new double[npts];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    relDist.Distribution(dtype, space, ObjID, npts, distArray);

    parab = new MeshParabola();
    parab.create_conic_parab(cenP, intps, ang, npts, distArray, ObjID, plane, r);
    parab.Show = true;

  }

  /**
   * Success flag of the last circle or ruled-surface command. set_gen_Extrude uses a local of the
   * same name instead.
   */
  boolean ok_undo = false;
  MetricCheck metricChk = new MetricCheck();
  MeshFaceTFI TFI2D;
  MeshObject tmp_mobject4revolve, tmp_mobject4revolve2;
  Revolution revol;
  MeshCircle mcircle;
  Cspline Cspline2;
  Airfoil_NACA5 airfoil5;
  MeshEdge edge4naca5;
  Airfoil_NACA4 airfoil;
  MeshBlock mblock;
  MeshObject tmp_mobject4extrude, tmp_mobject4extrude1;
  MeshFace faceYZ, faceZX, faceXY;
  MeshVolumeTFI3D TFI3D;
  MeshObject tmp_mobject4TFI3D_i_1, tmp_mobject4TFI3D_i_2, tmp_mobject4TFI3D_j_1,
      tmp_mobject4TFI3D_j_2, tmp_mobject4TFI3D_k_1, tmp_mobject4TFI3D_k_2;
  MeshFace faceSW, faceSE, faceSS, faceSN, faceSB, faceST;
  Transform trans;
  MeshObject tmp_mobject4scale, tmp_mobject4scale2;
  MeshEdge medge11, medge;
  MeshObject tmp_mobject4Trans, tmp_mobject4Trans2;
  MeshObject changeDirecObj, changedObj;
  ChangeDirection changDir;
  MeshObject tmp_highlight, tmp_curvelight, tmp_multibc_pt_curvelight, tmp_multibc_ln_curvelight;
  FaceHighlight highlight;
  CurveHighlight curvelight;
  Multibc_Curve_Highlight multibc_curvelight_pt;
  Multibc_Curve_Highlight2 multibc_curvelight_ln;
  MeshObject tmp_Copyobject, Copyobject;
  MeshPoint copy_pt, copy_pt2;
  MeshEdge copy_edge, copy_edge2;
  MeshFace copy_face, copy_face2;
  MeshVolume copy_volume, copy_volume2;

  MeshObject tmp_addobject;
  MeshObject tmp_hostObject, tmp_guestObject;
  AddObject addObj;

  /**
   * Builds a ruled surface between two stored edges with npts points across, then checks its cells
   * with MetricCheck. Returns the result of create_Rulded_Surf.
   */
  public boolean set_gen_RuledSurf2(int mid, int gen_mode, int Cid1, int Cid2, int npts,
      double dist[], int ObjID) {

    this.mid = mid;
    Gen_mode = gen_mode;

    int tmp_edgeType = 10;
    MeshEdge edge = dls4StoreMeshObjt.getEdgeObject(Cid1);
    MeshEdge edge2 = dls4StoreMeshObjt.getEdgeObject(Cid2);

    // Direction arrows are on for both source edges while previewing and off in any other mode, so
    // the edges stop showing arrows once the command is stored or cancelled.
    if (Gen_mode == PREVIEW) {
      edge._drawDirection = true;
      edge2._drawDirection = true;
    } else {
      edge._drawDirection = false;
      edge2._drawDirection = false;
    }

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    double[] distArray;
    distArray = new double[npts];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    relDist.Distribution(dtype, space, ObjID, npts, distArray);
    ruledSurf = new MeshFace();

    ok_undo = ruledSurf.create_Rulded_Surf(edge, edge2, npts, distArray, ObjID);
    ruledSurf.Show = true;

    // The result is kept on the surface as _isNegative. The message goes through the dialog left
    // in error_Msg by earlier code, since this method creates none.
    ruledSurf._isNegative = metricChk.MetricCheck(ruledSurf.surfArray);
    if (ruledSurf._isNegative) {
      e_Msg = "Negative volume cell is exist!!!(Red Points)";
      error_Msg.creat_error_Msg(e_Msg);
    }

    return ok_undo;
  }

  // create a surface from four curves using TFI

  public void set_gen_TFISurf(int mid, int gen_mode, int iCurvID1, int iCurvID2, int jCurvID1,
      int jCurvID2, double cornerOff, int objID) {
    // Fetches the two i-direction and two j-direction boundary edges by ID and fills the pending
    // surface with MeshFaceTFI.tfi2d.
    this.mid = mid;
    Gen_mode = gen_mode;

    MeshEdge edge1 = dls4StoreMeshObjt.getEdgeObject(iCurvID1);
    MeshEdge edge2 = dls4StoreMeshObjt.getEdgeObject(iCurvID2);
    MeshEdge edge3 = dls4StoreMeshObjt.getEdgeObject(jCurvID1);
    MeshEdge edge4 = dls4StoreMeshObjt.getEdgeObject(jCurvID2);

    TFI2D = new MeshFaceTFI();

    TFI2D.tfi2d(edge1, edge2, edge3, edge4, objID);
    TFI2D.Show = true;

  }

  /**
   * Revolves a stored object of type objType by rotAng about the axis through refP1 and refP2,
   * with npts stations spaced as dist gives. revolObj returns a four-level array, or null when the
   * object is missing. The result is wrapped in the kind one dimension higher.
   */
  public void set_gen_Revolution(int mid, int gen_mode, int objType, int refObjID, double[] refP1,
      double[] refP2, double rotAng, int npts, double[] dist, int objID) {
    error_Msg = new ErrorMsgDialog();
    this.mid = mid;
    Gen_mode = gen_mode;

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    double[] distArray;
    distArray = new double[npts];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    relDist.Distribution(dtype, space, objID, npts, distArray);
    tmp_mobject4revolve2 = (MeshObject) dls4StoreMeshObjt.getObject(objType, refObjID);

    revol = new Revolution();

    double[][][][] rot_result = null;
    rot_result = revol.revolObj(tmp_mobject4revolve2, objType, refP1, refP2, rotAng, npts,
        distArray, objID);

    if (rot_result == null) {
      e_Msg = "Selected object is not exist";
      error_Msg.creat_error_Msg(e_Msg);
      Gen_mode = 4;

    } else {
      // A revolved point (type 0) becomes a curve held as a MeshCircle, a revolved curve (type 1)
      // becomes a face, and any other type becomes a volume.
      if (objType == 0) {
        mcircle = new MeshCircle();
        mcircle.set_circle_points_by_revolution(npts, objID, rot_result);
        tmp_mobject4revolve = mcircle;
      }

      else if (objType == 1) {
        mface = new MeshFace();
        mface.set_face_lines_by_revolution(npts, objID, rot_result);
        tmp_mobject4revolve = mface;
      }

      else {
        mvolume = new MeshVolume();
        mvolume.set_volume_point_by_revolution(npts, objID, rot_result);
        tmp_mobject4revolve = mvolume;
      }

      tmp_mobject4revolve.Show = true;

    }

  }

  /**
   * Builds a NACA five-digit airfoil. Before the section is generated, the design position is
   * mapped through the lookup tables below to two shape values, y1 and y2.
   */
  public boolean set_gen_naca5Airfoil(int mid, int gen_mode, double chordLength, double cld,
      double position, double tickness, int npts, double[] dist, int objID) {

    this.mid = mid;
    Gen_mode = gen_mode;

    if (Gen_mode == GEN || Gen_mode == NEXT) {
      num_obj++;
    }

    // lookup tables: camber position -> m -> k1
    double PP[] = {0.05, 0.1, 0.15, 0.2, 0.25};
    double MM[] = {0.058, 0.126, 0.2025, 0.29, 0.391};
    double KK[] = {361.4, 51.64, 15.957, 6.643, 3.23};

    // Each table pair is fitted with a cubic spline. The position times 0.5 / 100 is the input to
    // the PP to MM spline, so a position of 15 gives 0.075, between the table entries 0.05 and
    // 0.1. The resulting m value y1 is then the input to the MM to KK spline, which gives y2.
    CubicSplineFast cs = new CubicSplineFast(PP, MM);
    double x1 = position * 0.5 / 100.0;

    double y1 = cs.interpolate(x1);

    CubicSplineFast cs2 = new CubicSplineFast(MM, KK);
    double y2 = cs2.interpolate(y1);

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    // The spacing covers half of npts: half_npts rounds npts / 2 up, and one more slot is added.
    // So npts 101 gives 51 and an array of 52, and npts 100 gives 50 and an array of 51.
    int half_npts = (npts + 1) / 2;
    double[] distArray;
    distArray = new double[half_npts + 1];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    relDist.Distribution(dtype, space, objID, half_npts + 1, distArray);
    airfoil5 = new Airfoil_NACA5();

    error_check =
        airfoil5.Airfoil_NACA5(chordLength, cld, position, y2, y1, tickness, npts, distArray, objID);
    airfoil5.Show = true;

    return error_check;

  }

  /**
   * Builds a NACA four-digit airfoil with the same half-count spacing as set_gen_naca5Airfoil. The
   * generator's result becomes error_check, so a failure makes the next frame drop the command; it
   * is also returned.
   */
  public boolean set_gen_nacaAirfoil(int mid, int gen_mode, double chordLength, double max_camber,
      double position, double tickness, int npts, double[] dist, int objID) {

    this.mid = mid;
    Gen_mode = gen_mode;

    if (Gen_mode == GEN || Gen_mode == NEXT) {
      num_obj++;
    }

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    int half_npts = (npts + 1) / 2;
    double[] distArray;
    distArray = new double[half_npts + 1];// vector to save paramater

    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    relDist.Distribution(dtype, space, objID, half_npts + 1, distArray);

    airfoil = new Airfoil_NACA4();

    error_check =
        airfoil.Airfoil_NACA4(chordLength, max_camber, position, tickness, npts, distArray, objID);
    airfoil.Show = true;

    return error_check;

  }

  /**
   * Sweeps a stored surface (type code 2) into a block over distance, with npts layers spaced as
   * dist gives. Direction 0, 1 and 2 call extrude_X, extrude_Y and extrude_Z.
   */
  public boolean set_gen_Extrude(int mid, int gen_mode, int refSurfaceID, int direction,
      double distance, int npts, double[] dist, int objID) {
    // This local shadows the field of the same name, so this command leaves the field unchanged.
    boolean ok_undo = false;
    error_Msg = new ErrorMsgDialog();
    this.mid = mid;
    Gen_mode = gen_mode;

    double space[] = null;
    space = new double[2]; // double array for Distrubution(.)
    double[] distArray;
    distArray = new double[npts];// vector to save paramater
    int dtype = (int) dist[0];
    space[0] = dist[1];
    space[1] = dist[2];

    relDist = new Distribution();
    relDist.Distribution(dtype, space, objID, npts, distArray);

    int objType = 2;
    tmp_mobject4extrude = dls4StoreMeshObjt.getObject(objType, refSurfaceID);
    mblock = new MeshBlock();

    if (tmp_mobject4extrude == null) {
      e_Msg = "Selected object is not exist";
      error_Msg.creat_error_Msg(e_Msg);
      ok_undo = false;
      Gen_mode = 4;
    } else {
      // A direction outside 0 to 2 runs no extrusion, yet the new, empty block is still staged and
      // true is returned.
      if (direction == 0) {
        faceYZ = (MeshFace) tmp_mobject4extrude;
        mblock.extrude_X(faceYZ, distance, npts, distArray, objID);
      }

      if (direction == 1) {
        faceZX = (MeshFace) tmp_mobject4extrude;
        mblock.extrude_Y(faceZX, distance, npts, distArray, objID);
      }

      if (direction == 2) {
        faceXY = (MeshFace) tmp_mobject4extrude;
        mblock.extrude_Z(faceXY, distance, npts, distArray, objID);
      }

      tmp_mobject4extrude1 = mblock;
      tmp_mobject4extrude1.Show = true;
      ok_undo = true;

    }
    return ok_undo;

  }

  /**
   * Fetches six stored surfaces (type code 2), a pair for each index direction, and fills the
   * pending block with MeshVolumeTFI3D.tfi3d. The casts expect each ID to name a MeshFace.
   */
  public void set_gen_TFI3D(int mid, int gen_mode, int iDirection1, int iDirection2,
      int jDirection1, int jDirection2, int kDirection1, int kDirection2, int objID) {
    this.mid = mid;
    Gen_mode = gen_mode;

    int objType = 2;
    tmp_mobject4TFI3D_i_1 = dls4StoreMeshObjt.getObject(objType, iDirection1);
    tmp_mobject4TFI3D_i_2 = dls4StoreMeshObjt.getObject(objType, iDirection2);
    tmp_mobject4TFI3D_j_1 = dls4StoreMeshObjt.getObject(objType, jDirection1);
    tmp_mobject4TFI3D_j_2 = dls4StoreMeshObjt.getObject(objType, jDirection2);
    tmp_mobject4TFI3D_k_1 = dls4StoreMeshObjt.getObject(objType, kDirection1);
    tmp_mobject4TFI3D_k_2 = dls4StoreMeshObjt.getObject(objType, kDirection2);

    faceSW = (MeshFace) tmp_mobject4TFI3D_i_1;
    faceSE = (MeshFace) tmp_mobject4TFI3D_i_2;
    faceSS = (MeshFace) tmp_mobject4TFI3D_j_1;
    faceSN = (MeshFace) tmp_mobject4TFI3D_j_2;
    faceSB = (MeshFace) tmp_mobject4TFI3D_k_1;
    faceST = (MeshFace) tmp_mobject4TFI3D_k_2;

    TFI3D = new MeshVolumeTFI3D();
    TFI3D.tfi3d(faceSW, faceSE, faceSS, faceSN, faceSB, faceST, objID);
    TFI3D.Show = true;

  }

  /**
   * Only rescalOperType 0 acts: the object is rescaled by resclF into a new object with ID objID.
   * For any other value mid and Gen_mode stay as they were, so the next frame repeats the previous
   * command's branch.
   */
  public void set_gen_Rescaling(int mid, int gen_mode, int rescalObjType, int rescalOperType,
      int refObjId, double[] resclF, int objID) {
    tmp_mobject4scale2 = (MeshObject) dls4StoreMeshObjt.getObject(rescalObjType, refObjId);

    if (rescalOperType == 0) { // 0: Rescaling
      this.mid = mid;
      Gen_mode = gen_mode;

      trans = new Transform();
      tmp_mobject4scale = trans.rescale(tmp_mobject4scale2, rescalObjType, resclF, objID);
      tmp_mobject4scale.Show = true;
    }

  }

  /**
   * Takes start and end points in the same four-element form as set_gen_LINE, but a point found by
   * ID keeps 1 as its fourth element. It then asks Transform for a moved copy of the stored
   * object, passing transRA and transSF along.
   */
  public void set_gen_Transform(int mid, int gen_mode, int transObjType, int transOperType,
      int transObjID, double[] transSP, double[] transEP, double[] transRA, double[] transSF,
      int objID) {

    this.mid = mid;
    Gen_mode = gen_mode;
    ptget = new MeshPoint();
    error_Msg = new ErrorMsgDialog();
    trans = new Transform();

    XYZ_ID1 = (int) transSP[3];

    if (XYZ_ID1 == 0) {
      this.transSP = transSP;

    } else if (XYZ_ID1 == 1) {
      parentObjid1 = (int) transSP[0];
      ptget = dls4StoreMeshObjt.getPointObject(parentObjid1);

      if (ptget == null) {
        e_Msg = "Selected first point is not exist";
        error_Msg.creat_error_Msg(e_Msg);
        Gen_mode = 4;
      } else {
        transSP[0] = ptget.get_x();
        transSP[1] = ptget.get_y();
        transSP[2] = ptget.get_z();
      }
    }

    XYZ_ID2 = (int) transEP[3];
    if (XYZ_ID2 == 0) {

      this.transEP = transEP;
    } else if (XYZ_ID2 == 1) {
      parentObjid2 = (int) transEP[0];

      ptget = dls4StoreMeshObjt.getPointObject(parentObjid2);
      if (ptget == null) {
        e_Msg = "Selected last point is not exist";
        error_Msg.creat_error_Msg(e_Msg);
        Gen_mode = 4;
      } else {
        transEP[0] = ptget.get_x();
        transEP[1] = ptget.get_y();
        transEP[2] = ptget.get_z();
      }
    }

    tmp_mobject4Trans2 = (MeshObject) dls4StoreMeshObjt.getObject(transObjType, transObjID);

    double[][][][] trans_result = null;
    trans_result =
        trans.transformation(tmp_mobject4Trans2, transObjType, transSP, transEP, transRA, transSF,
            objID);

    if (trans_result == null) {
      e_Msg = "Selected object is not exist";
      error_Msg.creat_error_Msg(e_Msg);
      Gen_mode = 4;

    } else {
      // The type codes here are one higher than in set_gen_Revolution: 1 yields a curve held as a
      // MeshCircle, 2 a face and anything else a volume.
      if (transObjType == 1) {
        mcircle = new MeshCircle();
        mcircle.set_circle_points_by_transformation(objID, trans_result);
        tmp_mobject4Trans = mcircle;
      }

      else if (transObjType == 2) {
        mface = new MeshFace();
        mface.set_face_lines_by_transform(objID, trans_result);
        tmp_mobject4Trans = mface;
      }

      else {
        mvolume = new MeshVolume();
        mvolume.set_volume_point_by_transformation(objID, trans_result);
        tmp_mobject4Trans = mvolume;
      }

      tmp_mobject4Trans.Show = true;
    }

  }

  /**
   * Asks ChangeDirection to rewrite a stored object's index order under newID. A null result sets
   * Gen_mode to 4, so nothing is drawn or stored.
   */
  public void set_change_Direction(int mid, int gen_mode, int changeIndexDirObjType,
      int changeDirection, int changeOperType, int initID, int newID) {

    this.mid = mid;
    Gen_mode = gen_mode;

    changeDirecObj = dls4StoreMeshObjt.getObject(changeIndexDirObjType, initID);
    changDir = new ChangeDirection();

    changedObj = changDir.switchdata(changeDirecObj, changeIndexDirObjType, changeDirection, newID);
    if (changedObj == null) {
      Gen_mode = 4;
    } else {
      changedObj.Show = true;
    }
  }

  /**
   * Extracts one face of a stored block (type code 3) for highlighting. gen_main_control draws
   * highlights only in PREVIEW, and its GEN branch is empty, so a highlight never enters the
   * store.
   */
  public void set_face_highlight(int mid, int gen_mode, int blockId, int face) {

    this.mid = mid;
    Gen_mode = gen_mode;

    tmp_highlight = dls4StoreMeshObjt.getObject(3, blockId);

    highlight = new FaceHighlight();
    highlight.cut_face(tmp_highlight, face);

    highlight.Show = true;

  }

  /**
   * Same as set_face_highlight, but cuts a curve from a stored surface (type code 2).
   */
  public void set_curve_highlight(int mid, int gen_mode, int blockId, int face) {

    this.mid = mid;
    Gen_mode = gen_mode;

    tmp_curvelight = dls4StoreMeshObjt.getObject(2, blockId);

    curvelight = new CurveHighlight();
    curvelight.cut_curve(tmp_curvelight, face);

    curvelight.Show = true;
  }

  /**
   * Like set_curve_highlight, but also passes the point indices, nth and imode to
   * Multibc_Curve_Highlight.
   */
  public void set_multibc_point_highlight(int mid, int gen_mode, int blockId, int face,
      int point[], int nth, int imode) {

    this.mid = mid;
    Gen_mode = gen_mode;

    tmp_multibc_pt_curvelight = dls4StoreMeshObjt.getObject(2, blockId);

    multibc_curvelight_pt = new Multibc_Curve_Highlight();
    multibc_curvelight_pt.cut_curve(tmp_multibc_pt_curvelight, face, point, nth, imode);

    multibc_curvelight_pt.Show = true;

  }

  /**
   * Line form of set_multibc_point_highlight, passing numBCs where that method passes imode.
   */
  public void set_multibc_line_highlight(int mid, int gen_mode, int blockId, int face, int point[],
      int nth, int numBCs) {

    this.mid = mid;
    Gen_mode = gen_mode;

    tmp_multibc_ln_curvelight = dls4StoreMeshObjt.getObject(2, blockId);

    multibc_curvelight_ln = new Multibc_Curve_Highlight2();
    multibc_curvelight_ln.cut_curve(tmp_multibc_ln_curvelight, face, point, nth, numBCs);

    multibc_curvelight_ln.Show = true;

  }

  /**
   * Makes a new object of the same kind as a stored one, under objID. Only the reference to the
   * coordinate array is carried over, so the copy and its source share their data until one of
   * them gets a new array.
   */
  public void set_gen_Copy(int mid, int gen_mode, int copyObjType, int copyRef, int objID) {

    this.mid = mid;
    Gen_mode = gen_mode;
    tmp_Copyobject = dls4StoreMeshObjt.getObject(copyObjType, copyRef);


    if (tmp_Copyobject == null) {
      error_Msg = new ErrorMsgDialog();
      e_Msg = "Selected Object is not exist.";
      error_Msg.creat_error_Msg(e_Msg);
      Gen_mode = 4;
    } else if (tmp_Copyobject.obid == objID) {
      error_Msg = new ErrorMsgDialog();
      e_Msg = "Please enter different New ID.";
      error_Msg.creat_error_Msg(e_Msg);
      Gen_mode = 4;
    } else {

      // A failed cast, when the stored object is not of the kind copyObjType names, is caught and
      // printed. Copyobject then keeps the previous copy, which is marked shown below.
      switch (copyObjType) {
        case POINT:
          try {
            copy_pt = new MeshPoint();
            copy_pt2 = (MeshPoint) tmp_Copyobject;
            copy_pt.pt = copy_pt2.pt;
            copy_pt.obid = objID;
            copy_pt.type = 0;
            Copyobject = copy_pt;

          } catch (Exception e) {
            System.out.println("set_gen_Copy");
          }

          break;

        case CURVE:
          try {
            copy_edge = new MeshEdge();
            copy_edge2 = (MeshEdge) tmp_Copyobject;
            copy_edge.ptarray = copy_edge2.ptarray;
            copy_edge.obid = objID;
            copy_edge.type = 1;
            Copyobject = copy_edge;

          } catch (Exception e) {
            System.out.println("set_gen_Copy");
          }

          break;

        case SURFACE:

          try {
            copy_face = new MeshFace();
            copy_face2 = (MeshFace) tmp_Copyobject;
            copy_face.surfArray = copy_face2.surfArray;
            copy_face.obid = objID;
            copy_face.type = 2;
            Copyobject = copy_face;

          } catch (Exception e) {
            System.out.println("set_gen_Copy");
          }

          break;

        case BLOCK:
          try {
            copy_volume = new MeshVolume();
            copy_volume2 = (MeshVolume) tmp_Copyobject;
            copy_volume.volumeArray = copy_volume2.volumeArray;
            copy_volume.obid = objID;
            copy_volume.type = 3;
            Copyobject = copy_volume;

          } catch (Exception e) {
            System.out.println("set_gen_Copy");
          }
          break;

      }
      Copyobject.Show = true;
    }
  }

  /**
   * Clears the command, every registered ID and the whole store, then calls start() on the emptied
   * store.
   */
  public void set_removeAllObj() {
    mid = -1;
    _idChecker.reset_ALL_ID();
    dls4StoreMeshObjt.removeall();
    dls4StoreMeshObjt.start();

  }

  /**
   * Removes one object by type code and ID and clears mid, so no pending object is drawn.
   */
  public void set_eraseObject(int eraseObjType, int eraseObjID) {
    mid = -1;
    dls4StoreMeshObjt.removeChoicedObject(eraseObjType, eraseObjID);

  }

  boolean isAddObject = true;

  /**
   * Combines a stored host object and guest object into a new object with ID objectNewID, using
   * the direction and distance given. Both must exist; otherwise a message is shown and Gen_mode
   * becomes 4.
   */
  public void set_addObject(int mid, int gen_mode, int HostObjType, int objectHostId,
      int GuestObjType, int objectGuestId, int objectDirection, double objectDistance,
      int objectNewID) {
    error_Msg = new ErrorMsgDialog();
    this.mid = mid;
    Gen_mode = gen_mode;
    isAddObject = true;

    tmp_hostObject = dls4StoreMeshObjt.getObject(HostObjType, objectHostId);
    tmp_guestObject = dls4StoreMeshObjt.getObject(GuestObjType, objectGuestId);

    if (tmp_hostObject != null && tmp_guestObject != null) {

      addObj = new AddObject();
      tmp_addobject =
          addObj.addObject(tmp_hostObject, HostObjType, tmp_guestObject, GuestObjType,
              objectDirection, objectDistance, objectNewID);

      // isAddObject gates the GEN, PREVIEW and NEXT branches of case 10000 in gen_main_control.
      if (tmp_addobject == null) {
        isAddObject = false;
      } else {
        tmp_addobject.Show = true;
      }


    } else {
      e_Msg = "Selected object is not exist";
      error_Msg.creat_error_Msg(e_Msg);
      Gen_mode = 4;
      isAddObject = false;
    }

  }

  int tmp_num_block;
  public MeshObject[] readObject;

  /**
   * Stages the blocks that makeArray4readingData prepared and the reader filled: mid 101 with GEN
   * makes the next frame add all of them to the store. Here the single imax, jmax and kmax values
   * decide face or volume for every block, unlike the per-block test in makeArray4readingData.
   * Each ID is registered with the checker under type 2 or 3.
   */
  public void draw_file_read(int num_block, int imax, int jmax, int kmax) {

    tmp_num_block = num_block;

    isdataread = true;
    mid = 101;
    Gen_mode = GEN;

    readObject = new MeshObject[num_block];
    for (int i = 0; i < num_block; i++) {
      if (imax == 1) {
        readObject[i] = mmsurface[i];
        readObject[i].Show = true;
        _idChecker.set_Type(2);
        _idChecker.ID_register(readObject[i].obid);
      } else if (jmax == 1) {
        readObject[i] = mmsurface[i];
        readObject[i].Show = true;
        _idChecker.set_Type(2);
        _idChecker.ID_register(readObject[i].obid);
      } else if (kmax == 1) {
        readObject[i] = mmsurface[i];
        readObject[i].Show = true;
        _idChecker.set_Type(2);
        _idChecker.ID_register(readObject[i].obid);
      } else {
        readObject[i] = mmblock[i];
        readObject[i].Show = true;
        _idChecker.set_Type(3);
        _idChecker.ID_register(readObject[i].obid);
      }
    }
  }

  float Linewidth = 1.0f;
  float Pointsize = 4.0f;
  float Changeangle = 1.0f;

  public float view4scale = 0.5f;

  /**
   * Sets the uniform scale and one shift for all three axes. gen_main_control divides the shift by
   * 100 and negates it for Z, so a shift of 50 moves the model by (0.5, 0.5, -0.5).
   */
  public void set_fit(float view4scale, float shift) {

    this.view4scale = view4scale;

    this.shiftX = shift;
    this.shiftY = shift;
    this.shiftZ = shift;
  }

  /**
   * Stores the angle step, line width and point size for the next frame, converting the integers
   * to floats.
   */
  public void set_Control(int changeangle, int LineWidth, int PointSize) {

    Changeangle = changeangle;
    Linewidth = LineWidth;
    Pointsize = PointSize;

  }

  boolean isAliveAxis = true;

  public void set_state_Axis(boolean Axis) {

    isAliveAxis = Axis;
  }

  boolean isAliveSmallAxis = true;

  public void set_state_SmallAxis(boolean SmallAxis) {

    isAliveSmallAxis = SmallAxis;
  }

  // Mesh Basic obsevation part
  boolean _drawPoint = false;

  public void set_state_Point(boolean drawPoint) {
    _drawPoint = drawPoint;
  }

  boolean _drawLine = true;

  public void set_state_Line(boolean drawLine) {

    _drawLine = drawLine;
  }

  public void toggle_bc_highlight(boolean toggle) {
    // Each highlight has its own block, so a missing one does not keep the others from being
    // toggled.
    try {
      curvelight.Show = toggle;
    } catch (Exception e) {}
    try {
      multibc_curvelight_pt.Show = toggle;
    } catch (Exception e) {}
    try {
      multibc_curvelight_ln.Show = toggle;
    } catch (Exception e) {}

    try {
      highlight.Show = toggle;
    } catch (Exception e) {}
  }

  /**
   * is3D_mode ends up as the negation of D2Mode; set_state_3DMode sets it directly.
   */
  public void set_state_2DMode(boolean D2Mode) {

    if (D2Mode) {
      is3D_mode = false;
    }

    else if (!D2Mode)

      is3D_mode = true;

  }



  public void set_state_3DMode(boolean D3Mode) {

    if (D3Mode) {
      is3D_mode = true;
    }

    else if (!D3Mode)

      is3D_mode = false;

  }

  boolean _drawLabel = false;

  public void set_state_Label(boolean drawLabel) {
    _drawLabel = drawLabel;
  }

  /**
   * Renders one frame. It clears the colour buffer, applies shift, scale and, in 3D mode,
   * rot_matrix, and draws the axes. It then handles the pending object chosen by mid and Gen_mode
   * and draws every stored object, and lastly draws the small axis and help text outside the model
   * transform. The matching set_* call must already have built the pending object, since the cases
   * read its field directly.
   */
  public void gen_main_control(GLAutoDrawable glDrawable) {
    clearScreen(glDrawable);
    GL gl = glDrawable.getGL();
    gl.glPushMatrix();
    gl.glTranslatef(this.shiftX / 100, this.shiftY / 100, -this.shiftZ / 100);
    // clamp very small view scales
    if (view4scale <= 0.0001f) {
      // For example, a view4scale of 0 or -1 draws at 0.01, while 0.5 draws at 0.5.
      gl.glScalef(0.01f, 0.01f, 0.01f);
    } else {
      gl.glScalef(view4scale, view4scale, view4scale);
    }
    isOnRotate = false;

    // When enabled, this branch post-multiplies rot_matrix by a rotation of rotate about Z and
    // re-normalises it. The flag is cleared just before this test, on every frame.
    if (isOnRotate) {
      float thetaX = rotate;
      float[] mtxbuf = new float[16];
      mtxfuncs.rotateAroundZ(thetaX, mtxbuf);
      mtxfuncs.multiplyMatrices(rot_matrix, mtxbuf, rot_matrix);
      fixRotationMatrix();
    }

    // Multiplied in after the translation and scale, so vertices are rotated first and the model
    // turns about its own origin at the current zoom.
    if (is3D_mode) {
      gl.glMultMatrixf(rot_matrix, 0);
    }

    // This push is matched by the pop after the store is drawn, so the axes and all mesh objects
    // share the model transform.
    gl.glPushMatrix();

    if (isAliveAxis) {
      drawAxis(gl);
    }

    gl.glLineWidth(Linewidth);
    gl.glPointSize(Pointsize);

    // error_check holds the value last written by set_gen_LINE, set_gen_CubicSpline or an airfoil
    // method. While it is false, the pending object is dropped without being drawn or stored, and
    // the flag is set back to true. The stored objects below are drawn either way.
    if (error_check) {

      error_Msg = new ErrorMsgDialog();

      switch (mid) {

        case 10: // point

          // The point is marked type 0, the POINT code, before it can be stored; case 20 stores
          // its point without setting the type.
          MeshObject pointObject = pt;
          pointObject.type = 0;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(pointObject);

            isPreview = false;

          } else if (Gen_mode == PREVIEW) {

            pt.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          } else if (Gen_mode == CANCLE) {
            pt.drawLine(gl);
            isPreview = false;


          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(pointObject);

            isPreview = false;
          } else {
            isPreview = false;
          }

          break;

        case 20: // end point


          MeshObject endpointObject = pt;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(endpointObject);

          } else if (Gen_mode == PREVIEW) {

            pt.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

          } else if (Gen_mode == CANCLE) {


          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(endpointObject);

          }

          break;

        case 30: // line

          MeshObject lineObject = preline;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(lineObject);

            isPreview = false;

          } else if (Gen_mode == PREVIEW) {

            // Preview turns on direction arrows for the line before it is drawn.
            preline._drawDirection = true;
            preline.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          } else if (Gen_mode == CANCLE) {
            preline.drawdummy(gl);
            isPreview = false;

          } else if (Gen_mode == NEXT) {
            dls4StoreMeshObjt.addObject(lineObject);

          }

          break;


        case 35: // cubic spline

          MeshObject splineObject = Cspline;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(splineObject);

          } else if (Gen_mode == PREVIEW) {

            Cspline._drawDirection = true;
            Cspline.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

          } else if (Gen_mode == CANCLE) {
            Cspline.drawdummy(gl);
            isPreview = false;

          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(splineObject);

          }

          break;

        case 40: // circle

          MeshObject circleObject = circ;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(circleObject);

          } else if (Gen_mode == PREVIEW) {

            circ._drawDirection = true;
            circ.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

          } else if (Gen_mode == CANCLE) {
            circ.drawdummy(gl);

          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(circleObject);

          }

          break;

        case 50: // ellipse

          MeshObject ellipseObject = ellip;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(ellipseObject);

          } else if (Gen_mode == PREVIEW) {

            ellip._drawDirection = true;
            ellip.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

          } else if (Gen_mode == CANCLE) {
            ellip.drawdummy(gl);

          } else if (Gen_mode == NEXT) {
            dls4StoreMeshObjt.addObject(ellipseObject);
          }

          break;

        case 60: // parabola

          MeshObject parabObject = parab;

          if (Gen_mode == GEN) {
            dls4StoreMeshObjt.addObject(parabObject);

          } else if (Gen_mode == PREVIEW) {
            parab._drawDirection = true;
            parab.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);
          } else if (Gen_mode == CANCLE) {

          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(parabObject);
          }

          break;

        case 100: // ruled surface


          MeshObject faceObject = ruledSurf;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(faceObject);

          } else if (Gen_mode == PREVIEW) {

            faceObject._drawDirection = true;
            faceObject.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          } else if (Gen_mode == CANCLE) {

          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(faceObject);
          }

          break;

        // GEN stores every block read from file; this case has no NEXT branch, so a read is
        // committed only through GEN.
        case 101: // data read from file

          if (Gen_mode == GEN) {

            for (int i = 0; i < tmp_num_block; i++) {

              dls4StoreMeshObjt.addObject(readObject[i]);

            }

          } else if (Gen_mode == PREVIEW) {

            for (int i = 0; i < tmp_num_block; i++) {
              readObject[i].draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);
            }

            isPreview = true;

          } else if (Gen_mode == CANCLE) {


          }

          break;

        case 200: // TFI surface
          MeshObject tfi2dObject = TFI2D;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(tfi2dObject);

          } else if (Gen_mode == PREVIEW) {

            tfi2dObject.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          } else if (Gen_mode == CANCLE) {

          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(tfi2dObject);

          }

          break;

        // For revolution, extrude, TFI block, transformation, rescaling, copy and index-direction
        // changes, only GEN and PREVIEW act. CANCLE and NEXT leave these objects unstored.
        case 300: // revolution

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(tmp_mobject4revolve);

          } else if (Gen_mode == PREVIEW) {

            tmp_mobject4revolve.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          }

          break;

        case 601: // NACA 5-digit airfoil

          MeshObject nacaObject5 = airfoil5;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(nacaObject5);

          } else if (Gen_mode == PREVIEW) {

            nacaObject5._drawDirection = true;
            nacaObject5.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          } else if (Gen_mode == CANCLE) {

          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(nacaObject5);

          }

          break;

        case 600: // NACA 4-digit airfoil

          MeshObject nacaObject = airfoil;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(nacaObject);

          } else if (Gen_mode == PREVIEW) {

            nacaObject._drawDirection = true;
            nacaObject.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          } else if (Gen_mode == CANCLE) {

          } else if (Gen_mode == NEXT) {

            dls4StoreMeshObjt.addObject(nacaObject);
          }

          break;

        case 2000: // extrude

          MeshObject extrudeObject = mblock;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(extrudeObject);

          } else if (Gen_mode == PREVIEW) {

            extrudeObject.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          }

          break;

        case 3000: // TFI block
          MeshObject tfi3DObject = TFI3D;

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(tfi3DObject);

          } else if (Gen_mode == PREVIEW) {

            tfi3DObject.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          }

          break;

        case 5000: // transformation

          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(tmp_mobject4Trans);

          } else if (Gen_mode == PREVIEW) {
            tmp_mobject4Trans.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          }

          break;


        case 4000: // rescaling
          if (Gen_mode == GEN) {

            dls4StoreMeshObjt.addObject(tmp_mobject4scale);

          } else if (Gen_mode == PREVIEW) {

            // A failed preview draw is printed instead of thrown, so the rest of the frame still
            // renders.
            try {
              tmp_mobject4scale.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

              isPreview = true;
            } catch (Exception e) {
              System.out.println("Exception : gen_main_control");
            }

          }

          break;

        case 4804: // imported line
          MeshObject importedLineObj = importLine;

          if (Gen_mode == GEN) {
            dls4StoreMeshObjt.addObject(importedLineObj);

          } else if (Gen_mode == PREVIEW) {
            importedLineObj.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);
            isPreview = true;
          } else if (Gen_mode == CANCLE) {} else if (Gen_mode == NEXT) {
            dls4StoreMeshObjt.addObject(importedLineObj);
          }

          break;

        case 4500: // copy

          // A null pending copy, as left by a failed command, is caught so that the frame
          // continues.
          try {
            if (Gen_mode == GEN) {

              dls4StoreMeshObjt.addObject(Copyobject);

            } else if (Gen_mode == PREVIEW) {

              Copyobject.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

              isPreview = true;
            }

          } catch (NullPointerException e) {
            System.out.println("NullPointerException :  Copy");
          }
          break;


        case 20000: // change of index direction

          try {
            if (Gen_mode == GEN) {

              dls4StoreMeshObjt.addObject(changedObj);

            } else if (Gen_mode == PREVIEW) {

              changedObj.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

              isPreview = true;
            }

          } catch (NullPointerException e) {
            System.out.println("NullPointerException : gen_main_control");
          }

          break;

        // NEXT only draws the combined object, and only GEN stores it. All three branches skip a
        // failed combination through isAddObject.
        case 10000: // add object

          if (Gen_mode == GEN) {
            if (isAddObject) {
              dls4StoreMeshObjt.addObject(tmp_addobject);

            }
          } else if (Gen_mode == PREVIEW) {
            if (isAddObject) {
              tmp_addobject.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

              isPreview = true;
            }
          } else if (Gen_mode == CANCLE) {} else if (Gen_mode == NEXT) {
            if (isAddObject) {
              tmp_addobject.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);
            }
          }

          break;

        case 30000: // face highlight

          if (Gen_mode == GEN) {

          } else if (Gen_mode == PREVIEW) {

            highlight.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

            isPreview = true;
          }

          break;

        case 30001: // curve highlight

          if (Gen_mode == GEN) {

          } else if (Gen_mode == PREVIEW) {

            curvelight._drawDirection = true;
            curvelight.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

          }

          break;

        case 30002: // multi-BC point highlight

          if (Gen_mode == GEN) {

          } else if (Gen_mode == PREVIEW) {

            multibc_curvelight_pt._drawDirection = true;
            multibc_curvelight_pt.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

          }

          break;

        case 30003: // multi-BC line highlight

          if (Gen_mode == GEN) {

          } else if (Gen_mode == PREVIEW) {

            multibc_curvelight_ln._drawDirection = true;
            multibc_curvelight_ln.draw(gl, _drawPoint, _drawLine, _drawLabel, 1, Move);

          }

          break;
      }
    } else {
      // Failure path: the pending object is neither drawn nor stored, and the flag is reset so the
      // next command is handled.
      mid = NUL;
      error_check = true;
    }

    // Stored objects are drawn every frame, with or without a pending command.
    dls4StoreMeshObjt.draw(gl, _drawPoint, _drawLine, _drawLabel, 0, Move);
    gl.glPopMatrix();


    // The second pop restores the matrix from before the shift, so the small axis below is placed
    // in unscaled view coordinates.
    gl.glPopMatrix();
    if (isAliveSmallAxis) {

      gl.glPushMatrix();
      gl.glMatrixMode(GL.GL_MODELVIEW);

      // Moves the small axis near the lower left of the -2 to 2 view box set by reshape. It gets
      // the rotation but not the shift or scale, so it shows the orientation at a fixed size.
      gl.glTranslatef(-1.7f, -1.6f, 0.0f);

      if (is3D_mode) {
        gl.glMultMatrixf(rot_matrix, 0);
      }

      draw_small_axis(glDrawable);

      gl.glPopMatrix();
    }

    gl.glPushMatrix();

    draw_help(glDrawable);
    gl.glPopMatrix();

    // GEN and NEXT clear mid, so an object stored in this frame is not added again on the next
    // redraw.
    if (Gen_mode == GEN || Gen_mode == NEXT) {
      mid = NUL;
    }

  }

  /**
   * Draws X, Y and Z axes in red, green and blue through the origin, each from -1 to 1 in model
   * coordinates, so they follow the current shift, scale and rotation.
   */
  public void drawAxis(GL gl) {

    gl.glPushMatrix();

    gl.glColor3f(1.0f, 0.0f, 0.0f);
    gl.glBegin(gl.GL_LINES);
    gl.glVertex3f(-1.0f, 0.0f, 0.0f);
    gl.glVertex3f(1.0f, 0.0f, 0.0f);
    gl.glEnd();

    gl.glColor3f(0.0f, 1.0f, 0.0f);
    gl.glBegin(gl.GL_LINES);
    gl.glVertex3f(0.0f, -1.0f, 0.0f);
    gl.glVertex3f(0.0f, 1.0f, 0.0f);
    gl.glEnd();

    gl.glColor3f(0.0f, 0.0f, 1.0f);
    gl.glBegin(gl.GL_LINES);
    gl.glVertex3f(0.0f, 0.0f, -1.0f);
    gl.glVertex3f(0.0f, 0.0f, 1.0f);
    gl.glEnd();


    gl.glPopMatrix();
  }

  /**
   * Writes a fixed white help line at raster position (-1.95, -1.9, 0), near the bottom left of
   * the -2 to 2 view box. A new GLUT helper is made on each call.
   */
  public void draw_help(GLAutoDrawable glDrawable) {

    GL gl = glDrawable.getGL();
    GLUT glut = new GLUT();
    gl.glPushMatrix();

    gl.glColor3f(1.0f, 1.0f, 1.0f);
    gl.glRasterPos3f(-1.95f, -1.9f, 0.0f);
    glut.glutBitmapString(GLUT.BITMAP_HELVETICA_10,
        "*Zoom: Mouse right button + drag / Pan: Shift key + Mouse left button + drag "
            + " / Rotate: 3D mode + Mouse left button + drag");

    gl.glPopMatrix();


  }

  /**
   * Draws a small triad. Each axis is xmax / 2 = 0.25 long, with an arrow head whose sides run
   * back xmax / 15, about 0.033, and out xmax / 35, about 0.014. Each letter sits at 0.3, just
   * past its tip. A white strip of side 0.5 * 0.14 = 0.07 outlines the three coordinate planes at
   * the origin.
   */
  public void draw_small_axis(GLAutoDrawable glDrawable) {

    GL gl = glDrawable.getGL();
    GLUT glut = new GLUT();

    gl.glPushMatrix();

    // small reference axis

    float zmax = 0.5f;
    float ymax = 0.5f;
    float xmax = 0.5f;

    // x-axis
    gl.glLineWidth(1.0f);
    gl.glColor3f(1.0f, 0.0f, 0.0f);

    gl.glBegin(gl.GL_LINES);
    gl.glVertex3f(0.0f, 0.0f, 0.0f);
    gl.glVertex3f(xmax / 2f, 0.0f, 0.0f);
    gl.glEnd();

    gl.glBegin(gl.GL_LINE_STRIP);
    gl.glVertex3f(xmax / 2.0f - xmax / 15.0f, xmax / 35.0f, 0.0f);
    gl.glVertex3f(xmax / 2.0f, 0.0f, 0.0f);
    gl.glVertex3f(xmax / 2.0f - xmax / 15.0f, -xmax / 35.0f, 0.0f);
    gl.glEnd();

    gl.glRasterPos3f(0.3f, 0.0f, 0.0f);
    glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, "X");

    // the frame of axis
    gl.glPushMatrix();
    gl.glColor3f(1.0f, 1.0f, 1.0f);
    gl.glBegin(gl.GL_LINE_STRIP);
    gl.glVertex3f(xmax * 0.14f, 0.0f, 0.0f);
    gl.glVertex3f(xmax * 0.14f, ymax * 0.14f, 0.0f);
    gl.glVertex3f(0.0f, ymax * 0.14f, 0.0f);
    gl.glVertex3f(0.0f, ymax * 0.14f, zmax * 0.14f);
    gl.glVertex3f(0.0f, 0.0f, zmax * 0.14f);
    gl.glVertex3f(xmax * 0.14f, 0.0f, zmax * 0.14f);
    gl.glVertex3f(xmax * 0.14f, 0.0f, 0.0f);
    gl.glEnd();
    gl.glPopMatrix();
    // y-axis
    gl.glColor3f(0.0f, 1.0f, 0.0f);
    gl.glBegin(gl.GL_LINES);
    gl.glVertex3f(0.0f, ymax / 2.0f, 0.0f);
    gl.glVertex3f(0.0f, 0.0f, 0.0f);
    gl.glEnd();

    gl.glBegin(gl.GL_LINE_STRIP);
    gl.glVertex3f(-ymax / 35.0f, ymax / 2.0f - ymax / 15.0f, 0.0f);
    gl.glVertex3f(0.0f, ymax / 2.0f, 0.0f);
    gl.glVertex3f(ymax / 35.0f, ymax / 2.0f - ymax / 15.0f, 0.0f);
    gl.glEnd();

    gl.glRasterPos3f(0.0f, 0.3f, 0.0f);
    glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, "Y");

    // z-axis
    gl.glColor3f(0.0f, 0.0f, 1.0f);
    gl.glBegin(gl.GL_LINES);
    gl.glVertex3f(0.0f, 0.0f, zmax / 2.0f);
    gl.glVertex3f(0.0f, 0.0f, 0.0f);
    gl.glEnd();

    gl.glBegin(gl.GL_LINE_STRIP);
    gl.glVertex3f(-zmax / 35.0f, 0.0f, zmax / 2.0f - zmax / 15.0f);
    gl.glVertex3f(0.0f, 0.0f, zmax / 2.0f);
    gl.glVertex3f(zmax / 35.0f, 0.0f, zmax / 2.0f - zmax / 15.0f);
    gl.glEnd();

    gl.glRasterPos3f(0.0f, 0.0f, 0.3f);
    glut.glutBitmapString(GLUT.BITMAP_HELVETICA_18, "Z");

    gl.glPopMatrix();

  }



  /**
   * Clears only the colour buffer, to black.
   */
  public void clearScreen(GLAutoDrawable glDrawable) {
    GL gl = glDrawable.getGL();
    gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
    gl.glClear(GL.GL_COLOR_BUFFER_BIT);
  }

  /**
   * Sets an orthographic projection covering -2 to 2 in x and y and -100 to 500 in depth, then
   * resets the model view. reshape later replaces this projection with one of a deeper range.
   */
  public void initalize(GLAutoDrawable glDrawable) {
    GL gl = glDrawable.getGL();
    float h = 1.0f;
    gl.glShadeModel(GL.GL_SMOOTH);
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glLoadIdentity();
    gl.glOrtho(-2.0, 2.0, -2.0, 2.0, -100.0, 500.0);

    float nRange = 15.0f;// viewing range
    gl.glMatrixMode(GL.GL_MODELVIEW);
    gl.glLoadIdentity();
  }

  /**
   * The viewport is fixed at 600 by 600 pixels and the projection at -2 to 2 in x and y, so window
   * size does not change the mapping. Depth runs from -200 to 1000, and the model view is reset to
   * identity.
   */
  public void reshape(GLAutoDrawable gLDrawable, int x, int y, int width, int height) {
    float nRange = 3.0f;
    GL gl = gLDrawable.getGL();
    gl.glShadeModel(GL.GL_SMOOTH);
    gl.glViewport(0, 0, 600, 600);
    double h = (double) height / (double) width;
    gl.glMatrixMode(GL.GL_PROJECTION);
    gl.glLoadIdentity();
    gl.glOrtho(-2, 2, -2, 2, -200, 1000);

    gl.glMatrixMode(GL.GL_MODELVIEW);
    gl.glLoadIdentity();
    gl.glTranslatef(0.0f, 0.0f, 0.0f);
  }

  /**
   * Ends the whole Java process through System.exit, not only this view.
   */
  public void exit() {
    System.exit(0);
  }

}
