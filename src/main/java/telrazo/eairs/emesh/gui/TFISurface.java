/*
 * Declares a public class in the gui package that has no fields or methods.
 */
package telrazo.eairs.emesh.gui;

public class TFISurface {
}
