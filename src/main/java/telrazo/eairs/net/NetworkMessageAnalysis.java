/*
 * Server side of the object-stream exchange. It wraps an accepted socket and restricts which
 * classes its input may deserialize. readMessage reads one NetworkMessage, stores it and, by its
 * command, casts the body into a JobSubmitMessage (100) or a JobStopMessage (200) for the matching
 * getter. getCommand and the getters reflect only the most recent readMessage; before the first
 * one, getCommand throws NullPointerException.
 */
package telrazo.eairs.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

public class NetworkMessageAnalysis {
	Socket _socket;
	ObjectOutputStream ostream;
	ObjectInputStream istream;
	
	JobSubmitMessage jobSubmitMessage;
	JobStopMessage jobStopMessage;
	NetworkMessage networkMessage;
	
	/**
	 * Allowlist: classes in telrazo.eairs and its subpackages, java.lang and java.util are
	 * accepted, and the trailing !* rejects everything else, including other JDK packages.
	 */
	private static final ObjectInputFilter MESSAGE_FILTER =
			ObjectInputFilter.Config.createFilter("telrazo.eairs.**;java.lang.*;java.util.*;!*");
	
	private static void applyFilter(ObjectInputStream in) {
		// An existing filter is kept, since ObjectInputStream refuses to replace a filter once one
		// is set.
		if (in.getObjectInputFilter() == null) {
			in.setObjectInputFilter(MESSAGE_FILTER);
		}
	}
	
	public NetworkMessageAnalysis(Socket socket) throws IOException {
		_socket = socket;
		ostream = new ObjectOutputStream(new BufferedOutputStream(_socket.getOutputStream()));
		ostream.flush();
		istream = new ObjectInputStream(new BufferedInputStream(_socket.getInputStream(),4096));
		applyFilter(istream);
		
	}
	
	/**
	 * The caller's streams must already be built on this socket; only the output is flushed here.
	 */
	public NetworkMessageAnalysis(Socket socket, ObjectOutputStream os, ObjectInputStream is) throws IOException {
		_socket = socket;
		ostream = os;
		ostream.flush();
		istream = is;
		applyFilter(istream);
		
	}
	public void readMessage() throws IOException,ClassNotFoundException, InterruptedException {

		NetworkMessage networkMessage = (NetworkMessage)istream.readObject();
		
		this.setNetworkMessage(networkMessage);
		
		switch(this.getCommand()){
		
		// job submit request
		case 100:
				// A body of any other type throws ClassCastException here.
				setJobSubmitMessage(networkMessage.getMessage());
				break;
		// job stop request
		case 200:
			setJobStopMessage(networkMessage.getMessage());
				break;
		}
	}
	
	public int getCommand()
	{
		return this.networkMessage.getCommand();
	}
	
	public JobStopMessage getJobStopMessage() {
		return jobStopMessage;
	}
	public void setJobStopMessage(Object jobStopMessage) {
		this.jobStopMessage = (JobStopMessage)jobStopMessage;
	}
	public JobSubmitMessage getJobSubmitMessage() {
		return jobSubmitMessage;
	}
	public void setJobSubmitMessage(Object jobSubmitMessage) {
		this.jobSubmitMessage = (JobSubmitMessage)jobSubmitMessage;
	}
	public NetworkMessage getNetworkMessage() {
		return networkMessage;
	}
	public void setNetworkMessage(NetworkMessage networkMessage) {
		this.networkMessage = networkMessage;
	}
}
