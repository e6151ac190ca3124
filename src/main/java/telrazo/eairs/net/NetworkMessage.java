/*
 * Serializable pair of an int command code and any payload object, both fixed at construction.
 */
package telrazo.eairs.net;

import java.io.Serializable;

public class NetworkMessage implements Serializable {

	private int command;
	private Object message;

	public NetworkMessage(int command, Object message) {
		this.command = command;
		this.message = message;
	}
	public int getCommand() {
		return command;
	}
	public Object getMessage() {
		return message;
	}
}
