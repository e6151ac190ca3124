/*
 * Serializable bean holding a job request's owner ID, job name, CPU count, maximum error value and
 * iteration limit; NetworkMessageAnalysis casts the body of command 100 to this type.
 */
package telrazo.eairs.net;

import java.io.Serializable;

public class JobSubmitMessage implements Serializable{

	/**
	 * Fixed so that sender and receiver built separately still agree on the serialized form.
	 */
	static final long serialVersionUID = 2988571334987896094L;
	
	private String ownerID;

	private String jobName;
	private int cpuCount;
	private float maxErrorValue;
	private int maxIteration;

	public int getCpuCount() {
		return cpuCount;
	}
	public void setCpuCount(int cpuCount) {
		this.cpuCount = cpuCount;
	}
	public String getJobName() {
		return jobName;
	}
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	public float getMaxErrorValue() {
		return maxErrorValue;
	}
	public void setMaxErrorValue(float maxErrorValue) {
		this.maxErrorValue = maxErrorValue;
	}
	public int getMaxIteration() {
		return maxIteration;
	}
	public void setMaxIteration(int maxIteration) {
		this.maxIteration = maxIteration;
	}
	public String getOwnerID() {
		return ownerID;
	}
	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}
	
}
