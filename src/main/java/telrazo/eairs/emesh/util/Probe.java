/*
 * Declares an empty class with no fields or methods.
 */
package telrazo.eairs.emesh.util;

public class Probe {

}
