package telrazo.eairs.emesh.gui;

/*
 The ruledSurface class is intended for producing a ruled surface whereas 
 different sets of constraints lead to different kinds of surfaces.
 The input for this class would be the coordinates of the points, lines (point
 and tangent).
 */

public class RuledSurface {
}
