package telrazo.eairs.emesh.gui;

/*
 The Revolution class is intended for producing revolution surfaces.
 The needed input for this class would be the coordinates of the points, and/or planes.
 */

public class Revolution
{
}
