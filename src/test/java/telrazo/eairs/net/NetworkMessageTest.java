/*
 * Runs NetworkClient against a one-shot loopback server built on NetworkMessageAnalysis. It checks
 * that a command number and its message object survive the trip in both directions, and that a
 * stop request is not also read as a submit.
 */
package telrazo.eairs.net;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class NetworkMessageTest {

	/** Accepts one connection, reads one request through NetworkMessageAnalysis, sends the answer if any and returns it. */
	static CompletableFuture<NetworkMessageAnalysis> serve(ServerSocket server, NetworkMessage answer) {
		// The server runs on the common pool, so accept can wait while the test thread connects;
		// any exception is wrapped and surfaces from get as ExecutionException.
		return CompletableFuture.supplyAsync(() -> {
			try {
				NetworkMessageAnalysis analysis = new NetworkMessageAnalysis(server.accept());
				analysis.readMessage();
				if (answer != null) {
					analysis.ostream.writeObject(answer);
					// Without the flush the answer could stay in the object stream's buffer, and
					// the client's receiveMessage would wait.
					analysis.ostream.flush();
				}
				return analysis;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	@Test
	void submitRoundTrip() throws Exception {
		// Port 0 lets the system pick a free port, which is read back with getLocalPort; the
		// backlog is 1 and only loopback is bound.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			JobSubmitResultMessage answer = new JobSubmitResultMessage();
			answer.setOwnerID("kim");
			answer.setJobName("wing");
			answer.setJobSubmitResult(true);
			CompletableFuture<NetworkMessageAnalysis> received = serve(server, new NetworkMessage(400, answer));
			JobSubmitMessage job = new JobSubmitMessage();
			job.setOwnerID("kim");
			job.setJobName("wing");
			job.setCpuCount(4);
			job.setMaxIteration(500);
			job.setMaxErrorValue(1e-5f);
			NetworkClient client = new NetworkClient("127.0.0.1", server.getLocalPort());
			client.connect();
			client.sendMessage(new NetworkMessage(100, job));
			// This reads the 400 reply that getJobSubmitResultMessage returns below.
			client.receiveMessage();
			client.disconnect();

			NetworkMessageAnalysis analysis = received.get(5, TimeUnit.SECONDS);
			assertEquals(100, analysis.getCommand());
			JobSubmitMessage sent = analysis.getJobSubmitMessage();
			assertEquals(4, sent.getCpuCount());
			assertEquals(500, sent.getMaxIteration());
			// The float is compared exactly, since serialization carries its bits unchanged.
			assertEquals(1e-5f, sent.getMaxErrorValue());
			JobSubmitResultMessage result = client.getJobSubmitResultMessage();
			assertEquals("kim", result.getOwnerID());
			assertEquals("wing", result.getJobName());
			assertTrue(result.getJobSubmitResult());
		}
	}

	@Test
	void stopRequestIsReadAsJobStopMessage() throws Exception {
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			CompletableFuture<NetworkMessageAnalysis> received = serve(server, null);
			NetworkClient client = new NetworkClient("127.0.0.1", server.getLocalPort());
			client.connect();
			client.sendMessage(new NetworkMessage(200, new JobStopMessage()));

			NetworkMessageAnalysis analysis = received.get(5, TimeUnit.SECONDS);
			// The client disconnects only after the server has read the request, so the connection
			// stays open while the server reads.
			client.disconnect();
			assertEquals(200, analysis.getCommand());
			assertNotNull(analysis.getJobStopMessage());
			assertNull(analysis.getJobSubmitMessage());
		}
	}
}
