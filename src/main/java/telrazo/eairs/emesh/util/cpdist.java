/*
 * Declares class cpdist, which has no fields or methods.
 */
package telrazo.eairs.emesh.util;

public class cpdist {
}
