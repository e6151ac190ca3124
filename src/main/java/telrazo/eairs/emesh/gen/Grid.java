/*
 * Holds three public counts n1 to n3 and three package-private mid values.
 */
package telrazo.eairs.emesh.gen;

public class Grid {

	public int n1;
	public int n2;
	public int n3;
	int mid1;
	int mid2;
	int mid3;
}
