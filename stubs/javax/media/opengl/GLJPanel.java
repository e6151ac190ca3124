// Stand-in for JOGL 1.1's javax.media.opengl.GLJPanel (JOGL's native libraries cannot load here).
// display() renders synchronously, as JOGL's does: init once, reshape on a new size, then display of
// every listener, into an image that paintComponent shows; this works also when the panel is not on screen.
package javax.media.opengl;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JPanel;

public class GLJPanel extends JPanel implements GLAutoDrawable {
    private static final long serialVersionUID = 1L;

    private final List<GLEventListener> listeners = new ArrayList<>();
    private final GL gl = new GL();
    private boolean initialized;
    private int lastWidth = -1, lastHeight = -1;

    public GLJPanel(GLCapabilities capabilities) {
        setPreferredSize(new Dimension(600, 600));
    }

    public void addGLEventListener(GLEventListener listener) {
        listeners.add(listener);
    }

    public GL getGL() {
        return gl;
    }

    /** The last rendered frame. */
    public BufferedImage getImage() {
        return gl.image;
    }

    public void display() {
        if (EventQueue.isDispatchThread()) {
            render();
        } else {
            try {
                EventQueue.invokeAndWait(this::render);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (java.lang.reflect.InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    private void render() {
        int w = getWidth() > 0 ? getWidth() : getPreferredSize().width;
        int h = getHeight() > 0 ? getHeight() : getPreferredSize().height;
        gl.setTarget(w, h);
        GL.current = gl;
        if (!initialized) {
            initialized = true;
            for (GLEventListener l : new ArrayList<>(listeners)) {
                l.init(this);
            }
        }
        if (w != lastWidth || h != lastHeight) {
            lastWidth = w;
            lastHeight = h;
            for (GLEventListener l : new ArrayList<>(listeners)) {
                l.reshape(this, 0, 0, w, h);
            }
        }
        for (GLEventListener l : new ArrayList<>(listeners)) {
            l.display(this);
        }
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (gl.image == null || gl.image.getWidth() != getWidth() || gl.image.getHeight() != getHeight()) {
            render();
        }
        g.drawImage(gl.image, 0, 0, null);
    }
}
