/*
 * Extracts one of the six boundary faces of a structured volume grid as a 2D point grid and draws
 * it with OpenGL as a highlight. cut_face copies the first or last layer along one index of the
 * MeshVolume's volumeArray, whose last index holds x, y, z, into the inherited surfArray and
 * records the face extents in ni and nj. draw reads surfArray, ni and nj, so cut_face must run
 * before drawing and again whenever the face or volume changes. Nothing is drawn unless the
 * inherited Show flag is set.
 */
package telrazo.eairs.emesh.util;

import telrazo.eairs.emesh.gen.MeshFace;
import telrazo.eairs.emesh.gen.MeshObject;
import telrazo.eairs.emesh.gen.MeshVolume;

import javax.media.opengl.GL;

   public class FaceHighlight extends MeshFace {

      MeshVolume mvolume;

      /**
       * ni and nj are the face extents, m the extent of the direction cut through; the loop
       * counters are fields too, shared by cut_face and draw.
       */
      int ni, nj, nk, i, j, k, m;

      /**
       * Faces come in pairs per grid index: 1 and 2 take the first and last layer of the first
       * index, 3 and 4 of the second, 5 and 6 of the third. Any other number leaves surfArray
       * untouched.
       */
      public void cut_face(MeshObject mobj, int face) // 1..6
      {

         try {
            // If the cast fails, the message is printed and mvolume keeps its earlier value, null
            // on first use.
            mvolume = (MeshVolume) mobj;
         } catch (ClassCastException e) {
            System.out.println("ClassCastException : cut_face");
         }

         switch (face) {
            case 1:
           
               // A failure while reading the sizes is only printed; the copy loop below still runs
               // with whatever ni, nj and surfArray hold.
               try {
                  m = mvolume.volumeArray.length;
                  ni = mvolume.volumeArray[0].length;
                  nj = mvolume.volumeArray[0][0].length;
                 

                  // Example: a 5 x 4 x 3 volume gives m = 5 and a 4 x 3 face, copied from layer 0
                  // of the first index.
                  surfArray = new double[ni][nj][3];
               } catch (Exception e) {
                  System.out.println("Exception : cut_face");
               }

               for (k = 0; k < 3; k++) {
                  for (j = 0; j < nj; j++) {
                     for (i = 0; i < ni; i++) {
                        surfArray[i][j][k] = mvolume.volumeArray[0][i][j][k];
                     }
                  }
               }

               break;
            case 2:
               
 
                 try {
                  m = mvolume.volumeArray.length;
                  ni = mvolume.volumeArray[0].length;
                  nj = mvolume.volumeArray[0][0].length;
                  surfArray = new double[ni][nj][3];
               } catch (Exception e) {
                  System.out.println("Exception : cut_face");
               }

               for (k = 0; k < 3; k++) {
                  for (j = 0; j < nj; j++) {
                     for (i = 0; i < ni; i++) {
                        // m - 1 selects the last layer, opposite face 1.
                        surfArray[i][j][k] = mvolume.volumeArray[m - 1][i][j][k];
                     }
                  }
               }
               break;
            case 3:
        
               try {
                  // The first index becomes the face's i, keeping the volume's index order, and
                  // the skipped second index's extent goes to m.
                  ni = mvolume.volumeArray.length;
                  m = mvolume.volumeArray[0].length;
                  nj = mvolume.volumeArray[0][0].length;
                  surfArray = new double[ni][nj][3];
               } catch (Exception e) {
                  System.out.println("Exception : cut_face");
               }

               for (k = 0; k < 3; k++) {
                  for (j = 0; j < nj; j++) {
                     for (i = 0; i < ni; i++) {
                        surfArray[i][j][k] = mvolume.volumeArray[i][0][j][k];
                     }
                  }
               }
               break;
            case 4:
               try {

                  ni = mvolume.volumeArray.length;
                  m = mvolume.volumeArray[0].length;
                  nj = mvolume.volumeArray[0][0].length;
                  surfArray = new double[ni][nj][3];
               } catch (Exception e) {
                  System.out.println("Exception : cut_face");
               }

               for (k = 0; k < 3; k++) {
                  for (j = 0; j < nj; j++) {
                     for (i = 0; i < ni; i++) {
                        surfArray[i][j][k] = mvolume.volumeArray[i][m - 1][j][k];
                     }
                  }
               }
               break;
            case 5:

               try { 

                  ni = mvolume.volumeArray.length;
                  nj = mvolume.volumeArray[0].length;
                  // With the 5 x 4 x 3 example this gives a 5 x 4 face and m = 3, so face 6 reads
                  // layer 2.
                  m = mvolume.volumeArray[0][0].length;
                  surfArray = new double[ni][nj][3];
               } catch (Exception e) {
                  System.out.println("Exception : cut_face");
               }

               for (k = 0; k < 3; k++) {
                  for (j = 0; j < nj; j++) {
                     for (i = 0; i < ni; i++) {
                        surfArray[i][j][k] = mvolume.volumeArray[i][j][0][k];
                     }
                  }
               }
               break;
            case 6:
               try {
                  ni = mvolume.volumeArray.length;
                  nj = mvolume.volumeArray[0].length;
                  m = mvolume.volumeArray[0][0].length;
                  surfArray = new double[ni][nj][3];
               } catch (Exception e) {
                  System.out.println("Exception : cut_face");
               }
               for (k = 0; k < 3; k++) {
                  for (j = 0; j < nj; j++) {
                     for (i = 0; i < ni; i++) {
                        surfArray[i][j][k] = mvolume.volumeArray[i][j][m - 1][k];
                     }
                  }
               }
               break;
         }
      }

      boolean _drawPoint = true;
      boolean _drawLine = true;
      boolean _drawLabel = true;
      boolean _Move = false;

      /**
       * 0 draws the face in cyan and 1 in yellow; any other value keeps the current GL color.
       */
      int mode = 0;

      @Override
      public void draw(GL gl, boolean drawPoint, boolean drawLine, boolean drawLabel, int mode, boolean Move) {

         if (Show) {

            this.mode = mode;
            // The point and label flags are only stored; this method draws lines only.
            _drawPoint = drawPoint;
            // the face outline is always drawn
            _drawLine = true;
            _drawLabel = drawLabel;
            _Move = Move;

            // While still, the whole face grid is drawn: one strip along j for each i, then one
            // along i for each j, ni + nj strips in all.
            if (!_Move && _drawLine) {
               // Push and pop bracket the block so the matrix state is restored; no transform is
               // applied inside.
               gl.glPushMatrix();
               if (mode == 0) {
                  gl.glColor3f(0.0f, 1.0f, 1.0f);
               }
               if (mode == 1) {
                  gl.glColor3f(1.0f, 1.0f, 0.0f);
               }

               for (i = 0; i < ni; i++) {
                  gl.glBegin(gl.GL_LINE_STRIP);
                  for (j = 0; j < nj; j++) {
                     gl.glVertex3d(surfArray[i][j][0], surfArray[i][j][1], surfArray[i][j][2]);
                  }
                  gl.glEnd();
               }




               for (j = 0; j < nj; j++) {
                  gl.glBegin(gl.GL_LINE_STRIP);
                  for (i = 0; i < ni; i++) {
                     gl.glVertex3d(surfArray[i][j][0], surfArray[i][j][1], surfArray[i][j][2]);
                  }
                  gl.glEnd();
               }


               gl.glPopMatrix();
            }


            // While moving, only the four edges i = 0, i = ni - 1, j = 0 and j = nj - 1 are drawn
            // in dark red, four strips whatever the grid size.
            if (_Move && _drawLine) {
               gl.glPushMatrix();

               gl.glColor3f(0.5f, 0.0f, 0.0f);

               gl.glBegin(gl.GL_LINE_STRIP);
               for (j = 0; j < nj; j++) {
                  gl.glVertex3d(surfArray[0][j][0], surfArray[0][j][1], surfArray[0][j][2]);
               }
               gl.glEnd();

               gl.glBegin(gl.GL_LINE_STRIP);
               for (j = 0; j < nj; j++) {
                  gl.glVertex3d(surfArray[ni - 1][j][0], surfArray[ni - 1][j][1], surfArray[ni - 1][j][2]);
               }
               gl.glEnd();


               gl.glBegin(gl.GL_LINE_STRIP);
               for (i = 0; i < ni; i++) {
                  gl.glVertex3d(surfArray[i][0][0], surfArray[i][0][1], surfArray[i][0][2]);
               }
               gl.glEnd();

               gl.glBegin(gl.GL_LINE_STRIP);
               for (i = 0; i < ni; i++) {
                  gl.glVertex3d(surfArray[i][nj - 1][0], surfArray[i][nj - 1][1], surfArray[i][nj - 1][2]);
               }
               gl.glEnd();
               gl.glPopMatrix();

               return;
            }

         }
      }
   }
