package telrazo.eairs.emesh.gui;

/*
 The QuadricSurfaces class is intended for producing a Quadric surface whereas
 different sets of constraints lead to different kinds of surfaces.
 The input for this class would be the coordinates of the points, lines (point
 and tangent) and/or planes (point and normal vector). 
 */

public class QuadricSurfaces {
}
