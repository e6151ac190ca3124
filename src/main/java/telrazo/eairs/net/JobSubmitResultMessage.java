package telrazo.eairs.net;

import java.io.Serializable;

public class JobSubmitResultMessage implements Serializable {

	private String ownerID;
	private String jobName;
	private boolean jobSubmitResult;
	/**
	 * @return Returns the jobName.
	 */
	public String getJobName() {
		return jobName;
	}
	/**
	 * @param jobName The jobName to set.
	 */
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	/**
	 * @return Returns the ownerID.
	 */
	public String getOwnerID() {
		return ownerID;
	}
	/**
	 * @param ownerID The ownerID to set.
	 */
	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}
	/**
	 * @return Returns the jobSubmitResult.
	 */
	public boolean getJobSubmitResult() {
		return jobSubmitResult;
	}
	/**
	 * @param jobSubmitResult The jobSubmitResult to set.
	 */
	public void setJobSubmitResult(boolean jobSubmitResult) {
		this.jobSubmitResult = jobSubmitResult;
	}
}
