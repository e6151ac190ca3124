// Stand-in for JOGL 1.1's javax.media.opengl.GLAutoDrawable (JOGL's native libraries cannot load here).
package javax.media.opengl;

public interface GLAutoDrawable {
    GL getGL();

    void display();

    void addGLEventListener(GLEventListener listener);
}
