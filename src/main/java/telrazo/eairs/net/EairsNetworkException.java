/*
 * Checked exception carrying a message; its constructor is package-private.
 */
package telrazo.eairs.net;

public class EairsNetworkException extends Exception{
	EairsNetworkException(String msg)
	{
		super(msg);
	}
}
