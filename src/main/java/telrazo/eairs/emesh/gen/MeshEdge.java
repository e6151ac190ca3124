/*
 * Base for edge objects: holds start and end coordinates, the point array and the fractions array,
 * and supplies drawing methods that do nothing, for subclasses to override.
 */
package telrazo.eairs.emesh.gen;

import javax.media.opengl.GL;

public class MeshEdge extends MeshObject {
    protected double stx, sty, stz, edx, edy, edz;
    protected int npts;
    int direction; 
    int option4clustering;

    public double [][] ptarray;
    public double [] distArray;

    public MeshEdge(int intype) {
        type = intype;
    }

    public MeshEdge() {

    }

    @Override
    public void draw(GL g, boolean plot_vertex, boolean line, boolean show_id, int mode, boolean selected) {
    }

    @Override
    public void drawLine(GL g) {
    }

    public void drawPoint(GL g) {
    }

    @Override
    public int get_id() {
        return this.obid;
    }

    /**
     * Always returns 0, whatever the points.
     */
    public double get_x() {
        return 0.0f;
    }

    /**
     * Counts ptarray rows rather than reading the npts field, and throws NullPointerException
     * while ptarray is unset.
     */
    public int get_npts() {
        return ptarray.length;
    }

    public double [][] get_array() {
        return ptarray;
    }

    public double [] get_distArray() {
        return distArray;
    }
}
