package telrazo.eairs.emesh.gui;

/*
 The WingTipMerge is intended to maintain the mesh generation for engines 
 and wing tips.
 In this class, we have the wing tip as an obligatory and its two sides,
 one of which is the back wing edge, as well as an additional surface.
 Then the generated mesh is merged with the wing tip mesh. 
 */

public class WingTipMerge {

}
