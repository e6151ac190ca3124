// Stand-in for JOGL 1.1's javax.media.opengl.GL (JOGL's native libraries cannot load here).
// Only the constants and calls the project issues. It draws points, lines, line strips, polygons,
// rectangles and raster text with Java2D through the projection and modelview matrix stacks into an
// image, which GLJPanel shows.
package javax.media.opengl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class GL {
    public static final int GL_POINTS = 0x0000;
    public static final int GL_LINES = 0x0001;
    public static final int GL_LINE_STRIP = 0x0003;
    public static final int GL_POLYGON = 0x0009;
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_MODELVIEW = 0x1700;
    public static final int GL_PROJECTION = 0x1701;
    public static final int GL_SMOOTH = 0x1D01;

    /** The GL of the drawable being displayed, for GLUT. */
    static GL current;

    BufferedImage image;
    private Graphics2D g;
    private double[] modelview = identity(), projection = identity();
    private final Deque<double[]> modelviewStack = new ArrayDeque<>(), projectionStack = new ArrayDeque<>();
    private int matrixMode = GL_MODELVIEW;
    private int[] viewport = {0, 0, 600, 600};
    private float[] clearColor = {0, 0, 0, 0};
    private Color color = Color.WHITE, rasterColor = Color.WHITE;
    private float lineWidth = 1, pointSize = 1;
    private int mode = -1;
    private final List<double[]> vertices = new ArrayList<>();
    private final List<Color> colors = new ArrayList<>();
    private double[] raster;

    public static GL getCurrent() {
        return current;
    }

    void setTarget(int width, int height) {
        if (image == null || image.getWidth() != width || image.getHeight() != height) {
            image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            if (g != null) {
                g.dispose();
            }
            g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        }
    }

    private static double[] identity() {
        double[] m = new double[16];
        m[0] = m[5] = m[10] = m[15] = 1;
        return m;
    }

    /** Column-major product a * b. */
    private static double[] multiply(double[] a, double[] b) {
        double[] r = new double[16];
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                double s = 0;
                for (int k = 0; k < 4; k++) {
                    s += a[k * 4 + row] * b[col * 4 + k];
                }
                r[col * 4 + row] = s;
            }
        }
        return r;
    }

    private void apply(double[] m) {
        if (matrixMode == GL_PROJECTION) {
            projection = multiply(projection, m);
        } else {
            modelview = multiply(modelview, m);
        }
    }

    /** Object coordinates to image pixels (x, y). */
    private double[] toWindow(double x, double y, double z) {
        double[] v = {x, y, z, 1};
        double[] e = new double[4], c = new double[4];
        for (int r = 0; r < 4; r++) {
            for (int k = 0; k < 4; k++) {
                e[r] += modelview[k * 4 + r] * v[k];
            }
        }
        for (int r = 0; r < 4; r++) {
            for (int k = 0; k < 4; k++) {
                c[r] += projection[k * 4 + r] * e[k];
            }
        }
        // Unlike OpenGL, nothing is clipped to the view volume and a clip w of 0 is taken as 1, so
        // vertices outside the ortho box are still drawn wherever they fall in the image.
        double w = c[3] == 0 ? 1 : c[3];
        double wx = viewport[0] + (c[0] / w + 1) * viewport[2] / 2;
        double wy = viewport[1] + (c[1] / w + 1) * viewport[3] / 2;
        return new double[] {wx, image.getHeight() - wy};
    }

    public void glClearColor(float r, float gr, float b, float a) {
        clearColor = new float[] {r, gr, b, a};
    }

    /**
     * Only the color bit has an effect, and the clear alpha is dropped because the image has no
     * alpha or depth channel; OpenGL also clears the other buffers the mask names.
     */
    public void glClear(int mask) {
        if ((mask & GL_COLOR_BUFFER_BIT) != 0) {
            g.setColor(new Color(clearColor[0], clearColor[1], clearColor[2]));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
        }
    }

    /**
     * This is empty here: whatever model is asked for, each primitive is drawn in one color,
     * whereas OpenGL with GL_SMOOTH blends the vertex colors.
     */
    public void glShadeModel(int model) {
    }

    public void glViewport(int x, int y, int width, int height) {
        viewport = new int[] {x, y, width, height};
    }

    public void glMatrixMode(int mode) {
        matrixMode = mode;
    }

    public void glLoadIdentity() {
        if (matrixMode == GL_PROJECTION) {
            projection = identity();
        } else {
            modelview = identity();
        }
    }

    public void glPushMatrix() {
        if (matrixMode == GL_PROJECTION) {
            projectionStack.push(projection.clone());
        } else {
            modelviewStack.push(modelview.clone());
        }
    }

    public void glPopMatrix() {
        if (matrixMode == GL_PROJECTION) {
            // Here, popping an empty stack is silently ignored, whereas OpenGL raises a
            // stack-underflow error.
            if (!projectionStack.isEmpty()) {
                projection = projectionStack.pop();
            }
        } else if (!modelviewStack.isEmpty()) {
            modelview = modelviewStack.pop();
        }
    }

    public void glOrtho(double left, double right, double bottom, double top, double near, double far) {
        double[] m = identity();
        m[0] = 2 / (right - left);
        m[5] = 2 / (top - bottom);
        m[10] = -2 / (far - near);
        m[12] = -(right + left) / (right - left);
        m[13] = -(top + bottom) / (top - bottom);
        m[14] = -(far + near) / (far - near);
        apply(m);
    }

    public void glTranslatef(float x, float y, float z) {
        double[] m = identity();
        m[12] = x;
        m[13] = y;
        m[14] = z;
        apply(m);
    }

    public void glScalef(float x, float y, float z) {
        double[] m = identity();
        m[0] = x;
        m[5] = y;
        m[10] = z;
        apply(m);
    }

    public void glRotatef(float angle, float x, float y, float z) {
        double len = Math.sqrt(x * x + y * y + z * z);
        if (len == 0) {
            return;
        }
        double ux = x / len, uy = y / len, uz = z / len;
        double c = Math.cos(Math.toRadians(angle)), s = Math.sin(Math.toRadians(angle)), t = 1 - c;
        double[] m = identity();
        m[0] = t * ux * ux + c;
        m[1] = t * ux * uy + s * uz;
        m[2] = t * ux * uz - s * uy;
        m[4] = t * ux * uy - s * uz;
        m[5] = t * uy * uy + c;
        m[6] = t * uy * uz + s * ux;
        m[8] = t * ux * uz + s * uy;
        m[9] = t * uy * uz - s * ux;
        m[10] = t * uz * uz + c;
        apply(m);
    }

    public void glMultMatrixf(float[] m, int offset) {
        double[] d = new double[16];
        for (int i = 0; i < 16; i++) {
            d[i] = m[offset + i];
        }
        apply(d);
    }

    public void glColor3f(float r, float gr, float b) {
        color = new Color(clamp(r), clamp(gr), clamp(b));
    }

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    public void glLineWidth(float width) {
        lineWidth = width;
    }

    public void glPointSize(float size) {
        pointSize = size;
    }

    public void glBegin(int mode) {
        this.mode = mode;
        vertices.clear();
        colors.clear();
    }

    public void glVertex2d(double x, double y) {
        glVertex3d(x, y, 0);
    }

    public void glVertex2f(float x, float y) {
        glVertex3d(x, y, 0);
    }

    public void glVertex3f(float x, float y, float z) {
        glVertex3d(x, y, z);
    }

    public void glVertex3d(double x, double y, double z) {
        if (image == null) {
            return;
        }
        vertices.add(toWindow(x, y, z));
        colors.add(color);
    }

    public void glEnd() {
        g.setStroke(new BasicStroke(lineWidth, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        int n = vertices.size();
        switch (mode) {
            case GL_POINTS:
                for (int i = 0; i < n; i++) {
                    double[] p = vertices.get(i);
                    g.setColor(colors.get(i));
                    g.fill(new Rectangle2D.Double(p[0] - pointSize / 2, p[1] - pointSize / 2, pointSize, pointSize));
                }
                break;
            case GL_LINES:
                for (int i = 0; i + 1 < n; i += 2) {
                    segment(i, i + 1);
                }
                break;
            case GL_LINE_STRIP:
                for (int i = 0; i + 1 < n; i++) {
                    segment(i, i + 1);
                }
                break;
            case GL_POLYGON:
                if (n > 0) {
                    // The whole polygon takes the color of its last vertex, whereas OpenGL with
                    // smooth shading interpolates across the vertices.
                    fill(vertices, colors.get(n - 1));
                }
                break;
            // Any other mode, such as triangles or quads, draws nothing here, unlike OpenGL.
            default:
                break;
        }
        mode = -1;
        vertices.clear();
        colors.clear();
    }

    private void segment(int a, int b) {
        double[] p = vertices.get(a), q = vertices.get(b);
        g.setColor(colors.get(b));
        g.draw(new Line2D.Double(p[0], p[1], q[0], q[1]));
    }

    private void fill(List<double[]> points, Color c) {
        Path2D.Double path = new Path2D.Double();
        for (int i = 0; i < points.size(); i++) {
            double[] p = points.get(i);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        path.closePath();
        g.setColor(c);
        g.fill(path);
    }

    public void glRectf(float x1, float y1, float x2, float y2) {
        List<double[]> corners = new ArrayList<>();
        corners.add(toWindow(x1, y1, 0));
        corners.add(toWindow(x2, y1, 0));
        corners.add(toWindow(x2, y2, 0));
        corners.add(toWindow(x1, y2, 0));
        fill(corners, color);
    }

    public void glRasterPos3f(float x, float y, float z) {
        glRasterPos3d(x, y, z);
    }

    public void glRasterPos3d(double x, double y, double z) {
        raster = toWindow(x, y, z);
        rasterColor = color;
    }

    /** Draws text at the raster position and moves the position past it, as a bitmap font does. */
    public void drawString(String text, int fontSize) {
        if (raster == null || image == null) {
            return;
        }
        g.setFont(g.getFont().deriveFont((float) fontSize));
        g.setColor(rasterColor);
        g.drawString(text, (float) raster[0], (float) raster[1]);
        raster[0] += g.getFontMetrics().stringWidth(text);
    }
}
