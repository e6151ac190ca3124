/*
 * Declares an empty class in the scheme package, with no members.
 */
package telrazo.eairs.emesh.scheme;

public class EllipticGrid {
}
