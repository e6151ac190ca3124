/*
 * Client side of an object-stream connection, and connect must precede the other calls.
 * sendMessage writes and flushes one serialized object. receiveMessage reads one NetworkMessage
 * and, for command 400, keeps its body as the job submit result returned by
 * getJobSubmitResultMessage.
 */
package telrazo.eairs.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

public class NetworkClient 
{
	private Socket socket;
	private ObjectInputStream istream;
	private ObjectOutputStream ostream;
	private String _host;
	private int _port;
	
	JobSubmitResultMessage jobSubmitResultMessage;
	
	
	public NetworkClient(String host, int port)
	{
		_host = host;
		_port = port;
	}
	
	
	public void connect() throws IOException {
		socket = new Socket(_host,_port);
		
		ostream = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream(),4098));
		// The output header is flushed before the input stream is built because the
		// ObjectInputStream constructor blocks until the peer's header arrives; if both sides
		// waited first they would deadlock.
		ostream.flush();
		istream = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
	}
	
	public void sendMessage(Object message) throws IOException {
				
		ostream.writeObject(message);
		ostream.flush();
	}
	
	
	public void disconnect() throws IOException {
		ostream.flush();
		ostream.close();
		istream.close();
		socket.close();
	}
	
	
	public boolean receiveMessage() throws IOException,ClassNotFoundException {
		boolean result=false;
		
		NetworkMessage message = (NetworkMessage)istream.readObject();
		result = true;
		Object messageBody = message.getMessage();
		// Other commands are read and dropped; result is true whenever a message was read, since
		// failures throw instead.
		switch(message.getCommand()){
		
		// job submit result
		case 400:
			setJobSubmitResult(messageBody);
			break;
		}
		return result;
	}
	
	public void setJobSubmitResult(Object messageBody) {
		jobSubmitResultMessage = (JobSubmitResultMessage)messageBody;
		
	}
	public JobSubmitResultMessage getJobSubmitResultMessage(){
		return jobSubmitResultMessage;
	}
}
