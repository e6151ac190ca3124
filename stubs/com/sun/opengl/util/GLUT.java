// Stand-in for JOGL 1.1's com.sun.opengl.util.GLUT (JOGL's native libraries cannot load here):
// bitmap strings are drawn at the current raster position of the GL being displayed.
package com.sun.opengl.util;

import javax.media.opengl.GL;

public class GLUT {
    public static final int BITMAP_HELVETICA_10 = 6;
    public static final int BITMAP_HELVETICA_12 = 7;
    public static final int BITMAP_HELVETICA_18 = 8;

    public void glutBitmapString(int font, String string) {
        GL gl = GL.getCurrent();
        if (gl != null) {
            gl.drawString(string, font == BITMAP_HELVETICA_10 ? 10 : font == BITMAP_HELVETICA_12 ? 12 : 18);
        }
    }
}
