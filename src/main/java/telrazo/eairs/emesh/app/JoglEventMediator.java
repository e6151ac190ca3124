/*
 * Forwards form actions, GL callbacks and mouse input to the one CommandMediator it builds, and
 * follows each state change with canvas.display() so the new state is drawn. Creation methods pass
 * a fixed operation code to the matching set_* method, and the highlight methods pass the fixed
 * gen mode PREVIEW. Mouse handlers write CommandMediator's view fields directly: the previous
 * mouse position, the scale, the shift and the rotation matrix. The GL callbacks and the mouse
 * handlers therefore work on the same view state. fit_to_window walks IDchecker's parallel lists,
 * looks up each object and computes a single scale.
 */
package telrazo.eairs.emesh.app;

import telrazo.eairs.emesh.applet.ScriptInfo;
import telrazo.eairs.emesh.gen.MeshEdge;
import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.emesh.gen.MeshPoint;
import telrazo.eairs.emesh.gen.MeshVolume;
import telrazo.eairs.emesh.util.IDchecker;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.util.Arrays;
import java.util.Vector;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;
import javax.media.opengl.GLJPanel;
import javax.swing.SwingUtilities;

/**
 * Mediator between the Swing forms and CommandMediator. Each creat_* call hands its operation
 * code (the mid of gen_main_control) and gen mode to the matching set_* method, then redraws at
 * once: CommandMediator keeps one pending object and stores it on the next frame, so the redraw
 * must happen before the next call (script replay calls creat_* back to back). The same object
 * receives the GL callbacks and the canvas's mouse input.
 */
public class JoglEventMediator implements GLEventListener, KeyListener, MouseListener,
    MouseMotionListener, MouseWheelListener {

  /**
   * Built by the constructor with the same IDchecker instance that was passed in, so ids used here
   * and in the mediator come from one registry object.
   */
  public CommandMediator _commandMediator;
  /**
   * Read by fit_to_window: numberObj counts entries, and index n of ObjectType, ObjectID and
   * ObjectDelete describes the same object.
   */
  public IDchecker _idChecker;
  /**
   * The applet's own array, so the forms' entries are the ones Save Script writes.
   */
  public ScriptInfo[] _scriptInfo;

  /**
   * Every public method that changes state ends with canvas.display() on this panel, so the change
   * is drawn before the next call arrives.
   */
  GLJPanel canvas;

  /**
   * Gen mode passed by every highlight method, so highlights are only previewed.
   */
  final int PREVIEW = 1;

  /**
   * Zoom step from the window control panel (slider 1-10 divided by 10).
   */
  float zoomSens = 0.2f;

  /**
   * CommandMediator.reshape maps the -2..2 view onto a 600-pixel viewport and shifts are in
   * hundredths of a view unit, so a one-pixel drag pans by 400/600 hundredths.
   */
  static final float PAN_PER_PIXEL = 400.0f / 600.0f;
  /**
   * Half a degree of rotation per dragged pixel on each axis: a 90-pixel horizontal drag turns the
   * view 45 degrees about y.
   */
  static final float DEGREES_PER_PIXEL = 0.5f;

  /**
   * Keeps the caller's scriptInfo array itself, not a copy, so the clearing in removeAllObj is
   * seen by whoever holds that array.
   */
  public JoglEventMediator(GLJPanel canvas, IDchecker idChecker, ScriptInfo[] scriptInfo) {
    this.canvas = canvas;
    _idChecker = idChecker;
    _scriptInfo = scriptInfo;
    _commandMediator = new CommandMediator(idChecker);
  }

  // ---------------------------------------------------------------- object creation

  public void creat_setXYZ(int gen_mode, double[] setP, int objID) {
    // Operation code 10 selects point creation; each creat_* method below hard-codes its own code
    // in the same way, from 10 up to 20000.
    _commandMediator.set_gen_point(10, gen_mode, setP, objID);
    canvas.display();
  }

  public void creat_LINE(int gen_mode, double[] setP1, double[] setP2, int npts, double[] dist,
      int objID) {
    _commandMediator.set_gen_LINE(30, gen_mode, setP1, setP2, npts, dist, objID);
    canvas.display();
  }

  public void creat_CubicSpline(int gen_mode, int initID, int npts, double[] dist, int objID) {
    _commandMediator.set_gen_CubicSpline(35, gen_mode, initID, npts, dist, objID);
    canvas.display();
  }

  public void creat_CIRCLE(int gen_mode, double[] cenP, double rad, double[] ang, int npts,
      double[] dist, int objID, int plane) {
    _commandMediator.set_gen_CIRCLE(40, gen_mode, cenP, rad, ang, npts, dist, objID, plane);
    canvas.display();
  }

  public void creat_ELLIPSE(int gen_mode, double[] cenP, double[] semiax, double[] ang, int npts,
      double[] dist, int objID, int plane) {
    _commandMediator.set_gen_ELLIPSE(50, gen_mode, cenP, semiax, ang, npts, dist, objID, plane);
    canvas.display();
  }

  public void creat_PARABOLA(int gen_mode, double[] cenP, double[] intps, double[] ang, int npts,
      double[] dist, int objID, int plane) {
    _commandMediator.set_gen_PARABOLA(60, gen_mode, cenP, intps, ang, npts, dist, objID, plane);
    canvas.display();
  }

  public void creat_RuledSurf(int gen_mode, int cid1, int cid2, int npts, double[] dist,
      int objID) {
    _commandMediator.set_gen_RuledSurf2(100, gen_mode, cid1, cid2, npts, dist, objID);
    canvas.display();
  }

  public void creat_TFISurf(int gen_mode, int iCurvID1, int iCurvID2, int jCurvID1, int jCurvID2,
      double cornerOff, int objID) {
    _commandMediator.set_gen_TFISurf(200, gen_mode, iCurvID1, iCurvID2, jCurvID1, jCurvID2,
        cornerOff, objID);
    canvas.display();
  }

  public void creat_Revolution(int gen_mode, int objType, int refObjID, double[] refP1,
      double[] refP2, double rotAng, int npts, double[] dist, int objID) {
    _commandMediator.set_gen_Revolution(300, gen_mode, objType, refObjID, refP1, refP2, rotAng,
        npts, dist, objID);
    canvas.display();
  }

  public void creat_nacaAirfoil(int gen_mode, double chordLength, double maxCamber,
      double position, double thickness, int npts, double[] dist, int objID) {
    _commandMediator.set_gen_nacaAirfoil(600, gen_mode, chordLength, maxCamber, position,
        thickness, npts, dist, objID);
    canvas.display();
  }

  public void creat_naca5Airfoil(int gen_mode, double chordLength, double cld, double position,
      double thickness, int npts, double[] dist, int objID) {
    _commandMediator.set_gen_naca5Airfoil(601, gen_mode, chordLength, cld, position, thickness,
        npts, dist, objID);
    canvas.display();
  }

  public void creat_Extrude(int gen_mode, int refSurfaceID, int direction, double distance,
      int npts, double[] dist, int objID) {
    _commandMediator.set_gen_Extrude(2000, gen_mode, refSurfaceID, direction, distance, npts, dist,
        objID);
    canvas.display();
  }

  public void creat_TFI3D(int gen_mode, int i1, int i2, int j1, int j2, int k1, int k2,
      int objID) {
    _commandMediator.set_gen_TFI3D(3000, gen_mode, i1, i2, j1, j2, k1, k2, objID);
    canvas.display();
  }

  public void creat_Rescaling(int gen_mode, int objType, int operType, int refObjID,
      double[] factor, int objID) {
    _commandMediator.set_gen_Rescaling(4000, gen_mode, objType, operType, refObjID, factor, objID);
    canvas.display();
  }

  public void creat_Copy(int gen_mode, int objType, int refID, int objID) {
    _commandMediator.set_gen_Copy(4500, gen_mode, objType, refID, objID);
    canvas.display();
  }

  public void creat_imported_Line(int gen_mode, double[][] ptArray, int objID) {
    _commandMediator.set_imported_Line(4804, gen_mode, ptArray, objID);
    canvas.display();
  }

  public void creat_Transform(int gen_mode, int objType, int operType, int objID,
      double[] startP, double[] endP, double[] rotAngle, double[] scale, int newID) {
    _commandMediator.set_gen_Transform(5000, gen_mode, objType, operType, objID, startP, endP,
        rotAngle, scale, newID);
    canvas.display();
  }

  public void addObject(int gen_mode, int hostType, int hostID, int guestType, int guestID,
      int direction, double distance, int newID) {
    _commandMediator.set_addObject(10000, gen_mode, hostType, hostID, guestType, guestID,
        direction, distance, newID);
    canvas.display();
  }

  public void change_Direction(int gen_mode, int objType, int direction, int operType, int initID,
      int newID) {
    _commandMediator.set_change_Direction(20000, gen_mode, objType, direction, operType, initID,
        newID);
    canvas.display();
  }

  public void eraseObject(int type, int id) {
    // Unlike the creation calls, erase passes no operation code or gen mode, only the object's
    // type and id.
    _commandMediator.set_eraseObject(type, id);
    canvas.display();
  }

  public void removeAllObj() {
    _commandMediator.set_removeAllObj();
    // Filling with null, instead of assigning a new array, keeps the shared reference valid, so a
    // later Save Script writes none of the removed objects' entries.
    Arrays.fill(_scriptInfo, null);
    canvas.display();
  }

  // ---------------------------------------------------------------- highlights (preview only)

  public void face_highlight(int blockID, int face) {
    // Codes 30000 to 30003 choose the highlight kind: face, curve, multi-BC point and multi-BC
    // line.
    _commandMediator.set_face_highlight(30000, PREVIEW, blockID, face);
    canvas.display();
  }

  public void curve_highlight(int blockID, int face) {
    _commandMediator.set_curve_highlight(30001, PREVIEW, blockID, face);
    canvas.display();
  }

  public void multibc_point_highlight(int blockID, int face, int[] point, int nth, int imode) {
    _commandMediator.set_multibc_point_highlight(30002, PREVIEW, blockID, face, point, nth, imode);
    canvas.display();
  }

  public void multibc_line_highlight(int blockID, int face, int[] point, int nth, int numBCs) {
    _commandMediator.set_multibc_line_highlight(30003, PREVIEW, blockID, face, point, nth, numBCs);
    canvas.display();
  }

  public void toggle_bc_highlight(boolean toggle) {
    _commandMediator.toggle_bc_highlight(toggle);
    canvas.display();
  }

  // ---------------------------------------------------------------- view state

  public void toggle_Axis(boolean b) {
    _commandMediator.set_state_Axis(b);
    canvas.display();
  }

  public void toggle_SmallAxis(boolean b) {
    _commandMediator.set_state_SmallAxis(b);
    canvas.display();
  }

  public void toggle_Point(boolean b) {
    _commandMediator.set_state_Point(b);
    canvas.display();
  }

  public void toggle_Line(boolean b) {
    _commandMediator.set_state_Line(b);
    canvas.display();
  }

  public void toggle_Label(boolean b) {
    _commandMediator.set_state_Label(b);
    canvas.display();
  }

  public void toggle_2DMode(boolean b) {
    _commandMediator.set_state_2DMode(b);
    canvas.display();
  }

  public void toggle_3DMode(boolean b) {
    _commandMediator.set_state_3DMode(b);
    canvas.display();
  }

  /**
   * Absolute view angles in degrees: XY (0, 0), YZ (-90, -90), ZX (0, -90).
   */
  public void set_view(int thetaX, int thetaY) {
    // Replaces the whole rotation with these angles instead of adding to it as a mouse drag does.
    _commandMediator.setPlaneRotation(thetaX, thetaY);
    canvas.display();
  }

  /**
   * One scale, with no shift, that keeps every stored object inside the -2..2 view in any
   * rotation: the farthest point from the origin lands at 90 % of the half-width. With nothing
   * stored, or only the origin, the starting scale 0.5.
   */
  public void fit_to_window() {
    // Largest distance from the origin over all live objects; it stays 0 when there is nothing to
    // measure, which selects the fallback scale.
    double radius = 0;
    // Deleted objects stay in IDchecker's lists and are skipped by their flag, so n covers every
    // entry ever registered.
    for (int n = 0; n < _idChecker.numberObj; n++) {
      // Entries are read as Number and unboxed, so any numeric box stored in the lists works.
      int type = ((Number) _idChecker.ObjectType.get(n)).intValue();
      int id = ((Number) _idChecker.ObjectID.get(n)).intValue();
      MeshObject o = _commandMediator.get_single_block_data(type, id);
      // Skips entries marked deleted, ids for which the mediator returns nothing, and results
      // whose type or obid differ from the entry, so a lookup that returns some other object never
      // widens the fit.
      if (Boolean.TRUE.equals(_idChecker.ObjectDelete.get(n)) || o == null || o.type != type
          || o.obid != id) {
        continue;
      }
      // Each kind keeps its coordinates in a different field, but radius accepts any nesting, so
      // only the field differs between branches.
      if (o instanceof MeshPoint) {
        radius = Math.max(radius, radius(((MeshPoint) o).pt));
      } else if (o instanceof MeshVolume) {
        radius = Math.max(radius, radius(((MeshVolume) o).volumeArray));
      } else if (o instanceof MeshFace) {
        radius = Math.max(radius, radius(((MeshFace) o).surfArray));
      } else if (o instanceof MeshEdge) {
        radius = Math.max(radius, radius(((MeshEdge) o).ptarray));
      }
    }
    // 1.8 / radius puts the farthest point at 1.8, which is 90 % of the half-width 2: a farthest
    // point at distance 4 gives scale 0.45. The shift is reset to 0.
    _commandMediator.set_fit(radius > 0 ? (float) (1.8 / radius) : 0.5f, 0.0f);
    canvas.display();
  }

  /** Largest distance from the origin of the x, y, z points in a nested array. */
  static double radius(Object points) {
    double r = 0;
    // A double[] is one point, and only its first three entries count, so it must hold at least
    // three.
    if (points instanceof double[]) {
      double[] p = (double[]) points;
      r = Math.sqrt(p[0] * p[0] + p[1] * p[1] + p[2] * p[2]);
    } else if (points instanceof Object[]) {
      for (Object part : (Object[]) points) {
        r = Math.max(r, radius(part));
      }
    }
    return r;
  }

  /**
   * CommandMediator takes the angle, line width and point size; the zoom sensitivity is kept here
   * for the mouse.
   */
  public void set_SensControl(int changeAngle, int lineWidth, int pointSize, float zoomSens) {
    // Stored before the redraw; only the drag and wheel handlers read it.
    this.zoomSens = zoomSens;
    _commandMediator.set_Control(changeAngle, lineWidth, pointSize);
    canvas.display();
  }

  public void set_objectList(Vector objectNum, Vector objectShow, int num) {
    _commandMediator.set_object_List_show(objectNum, objectShow, num);
    canvas.display();
  }

  public void refreshDisplay() {
    canvas.display();
  }

  // ---------------------------------------------------------------- GLEventListener

  public void init(GLAutoDrawable drawable) {
    _commandMediator.init();
    _commandMediator.initalize(drawable);
  }

  public void display(GLAutoDrawable drawable) {
    // The GL side of each redraw: gen_main_control builds the whole frame.
    _commandMediator.gen_main_control(drawable);
  }

  public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
    // Viewport and projection come from CommandMediator.reshape, whose -2..2 view PAN_PER_PIXEL
    // and fit_to_window assume.
    _commandMediator.reshape(drawable, x, y, width, height);
  }

  /**
   * Left empty; nothing here depends on display mode changes.
   */
  public void displayChanged(GLAutoDrawable drawable, boolean modeChanged,
      boolean deviceChanged) {}

  // ---------------------------------------------------------------- mouse

  /**
   * While a button is held, CommandMediator.Move makes objects draw only their outline.
   */
  public void mousePressed(MouseEvent e) {
    // The press position is where the first drag step starts; mouseDragged moves it forward after
    // every step.
    _commandMediator.prevMouseX = e.getX();
    _commandMediator.prevMouseY = e.getY();
    // The button is decided once per press, while Shift is read again on every drag event.
    _commandMediator.mouseRButtonDown = SwingUtilities.isRightMouseButton(e);
    // Move is a static field, so setting it here affects every CommandMediator, not only this one.
    CommandMediator.Move = true;
  }

  public void mouseReleased(MouseEvent e) {
    _commandMediator.mouseRButtonDown = false;
    // Clearing Move and then redrawing brings back full drawing as soon as the button is released.
    CommandMediator.Move = false;
    canvas.display();
  }

  /**
   * Right button zooms (dragging up enlarges), Shift with the left button pans, and the left button
   * alone rotates the view in 3D mode.
   */
  public void mouseDragged(MouseEvent e) {
    CommandMediator cm = _commandMediator;
    // The deltas are measured from the last event, not from the press, so each event applies only
    // its own movement.
    int dx = e.getX() - cm.prevMouseX;
    int dy = e.getY() - cm.prevMouseY;
    if (cm.mouseRButtonDown) {
      // Dragging up gives a negative dy and raises view4scale: with zoomSens 0.2, a 50-pixel drag
      // up adds 0.2 * 50 / 100 = 0.1.
      cm.view4scale -= zoomSens * dy / 100.0f;
    } else if (e.isShiftDown()) {
      // Screen y grows downward while view y grows upward, hence the minus on y. A 30-pixel drag
      // to the right adds 30 * 400 / 600 = 20 hundredths to shiftX.
      cm.shiftX += dx * PAN_PER_PIXEL;
      cm.shiftY -= dy * PAN_PER_PIXEL;
    } else if (cm.is3D_mode) {
      float[] aroundY = new float[16];
      float[] aroundX = new float[16];
      // Horizontal motion turns the view about y and vertical motion about x; multiplyMatrices
      // writes each product back into rot_matrix, so each step is applied on top of the current
      // rotation.
      cm.mtxfuncs.rotateAroundY(dx * DEGREES_PER_PIXEL, aroundY);
      cm.mtxfuncs.rotateAroundX(dy * DEGREES_PER_PIXEL, aroundX);
      cm.mtxfuncs.multiplyMatrices(cm.rot_matrix, aroundY, cm.rot_matrix);
      cm.mtxfuncs.multiplyMatrices(cm.rot_matrix, aroundX, cm.rot_matrix);
      cm.fixRotationMatrix();
    }
    // Updated on every drag event, including the ones that changed nothing, so the next delta
    // never includes old movement.
    cm.prevMouseX = e.getX();
    cm.prevMouseY = e.getY();
    canvas.display();
  }

  /**
   * Turning the wheel away from the user enlarges.
   */
  public void mouseWheelMoved(MouseWheelEvent e) {
    // A wheel notch counts as much as ten dragged pixels: one notch away from the user (rotation
    // -1) with zoomSens 0.2 adds 0.02, while a dragged pixel adds 0.002.
    _commandMediator.view4scale -= zoomSens * e.getWheelRotation() / 10.0f;
    canvas.display();
  }

  /**
   * These listener methods are empty: only pressing, dragging, releasing and the wheel change the
   * view.
   */
  public void mouseClicked(MouseEvent e) {}

  public void mouseEntered(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {}

  public void mouseMoved(MouseEvent e) {}

  // ---------------------------------------------------------------- keys (no key is bound)

  public void keyPressed(KeyEvent e) {}

  public void keyReleased(KeyEvent e) {}

  public void keyTyped(KeyEvent e) {}
}
