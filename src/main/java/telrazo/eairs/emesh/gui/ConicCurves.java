package telrazo.eairs.emesh.gui;

/*
 The ConicCurves class is for creating circular, elliptical and hyperbolic conic.
 As constraints we may have the coordinates of the vertex, focus or center and 
 two tangent lines.
 */

public class ConicCurves
{
}
