// Example client of the solver job server (run JobServerStandIn first): submits one job through
// NetworkClient and prints the result the server answers for it.
// Arguments: host port ownerID jobName cpuCount maxIteration maxErrorValue
package telrazo.eairs.net;

public class JobSubmitExample {

	public static void main(String[] args) throws Exception {
		JobSubmitMessage job = new JobSubmitMessage();
		job.setOwnerID(args[2]);
		job.setJobName(args[3]);
		job.setCpuCount(Integer.parseInt(args[4]));
		job.setMaxIteration(Integer.parseInt(args[5]));
		job.setMaxErrorValue(Float.parseFloat(args[6]));

		NetworkClient client = new NetworkClient(args[0], Integer.parseInt(args[1]));
		client.connect();
		client.sendMessage(new NetworkMessage(100, job));
		client.receiveMessage();
		JobSubmitResultMessage result = client.getJobSubmitResultMessage();
		client.disconnect();
		System.out.println("job " + result.getOwnerID() + "/" + result.getJobName() + " submitted: " + result.getJobSubmitResult());
	}
}
