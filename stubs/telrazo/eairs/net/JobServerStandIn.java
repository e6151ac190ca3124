// Stands in for the solver job server (the server that commands the compute machines; NetworkClient
// talks to it). Listens on the loopback port given on the command line, reads each request through
// NetworkMessageAnalysis, answers a job submit (100) with a job submit result (400) for the same owner
// and job, and prints a job stop (200). A submit is accepted when the job asks for at least one CPU,
// one iteration and a positive maximum error.
package telrazo.eairs.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class JobServerStandIn {

	public static void main(String[] args) throws Exception {
		ServerSocket serverSocket = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
		System.out.println("job server stand-in listening on " + serverSocket.getLocalSocketAddress());
		while (true) {
			Socket socket = serverSocket.accept();
			new Thread(() -> serve(socket)).start();
		}
	}

	static void serve(Socket socket) {
		try (socket) {
			ObjectOutputStream ostream = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
			ostream.flush();
			ObjectInputStream istream = new ObjectInputStream(new BufferedInputStream(socket.getInputStream()));
			NetworkMessageAnalysis analysis = new NetworkMessageAnalysis(socket, ostream, istream);
			while (true) {
				try {
					analysis.readMessage();
				} catch (EOFException e) {
					return;
				}
				switch (analysis.getCommand()) {
				case 100:
					JobSubmitMessage job = analysis.getJobSubmitMessage();
					JobSubmitResultMessage result = new JobSubmitResultMessage();
					result.setOwnerID(job.getOwnerID());
					result.setJobName(job.getJobName());
					result.setJobSubmitResult(job.getCpuCount() > 0 && job.getMaxIteration() > 0 && job.getMaxErrorValue() > 0);
					System.out.println("job submit: " + job.getOwnerID() + "/" + job.getJobName() + " cpu " + job.getCpuCount()
							+ " max iteration " + job.getMaxIteration() + " max error " + job.getMaxErrorValue()
							+ " -> " + result.getJobSubmitResult());
					ostream.writeObject(new NetworkMessage(400, result));
					ostream.flush();
					break;
				case 200:
					System.out.println("job stop: " + analysis.getJobStopMessage().getClass().getName());
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
