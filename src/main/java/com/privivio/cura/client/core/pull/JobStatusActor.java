/*
 * Holds a single job status that can be read and replaced atomically across threads, starting as
 * JobStatus.stopped until set is called.
 */
package com.privivio.cura.client.core.pull;

import java.util.concurrent.atomic.AtomicReference;

public class JobStatusActor
{
	
	private final AtomicReference<JobStatus> currentStatus;
	
	public JobStatusActor()
	{
		currentStatus = new AtomicReference<>(JobStatus.stopped);
	}
	
	public JobStatus getStatus()
	{
		return currentStatus.get();
	}
	
	public void set(JobStatus status)
	{
		currentStatus.set(status);
	}
}
