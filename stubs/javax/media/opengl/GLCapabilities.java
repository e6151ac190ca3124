// Stand-in for JOGL 1.1's javax.media.opengl.GLCapabilities (JOGL's native libraries cannot load here).
package javax.media.opengl;

public class GLCapabilities {
    private boolean doubleBuffered = true;

    public void setDoubleBuffered(boolean doubleBuffered) {
        this.doubleBuffered = doubleBuffered;
    }
}
