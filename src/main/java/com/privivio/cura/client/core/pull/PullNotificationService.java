package com.privivio.cura.client.core.pull;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

/**
 * Controls the periodic job that pulls updates from the server for the logged-in session.
 */
public interface PullNotificationService {

	/**
	 * Initializes the notification job.
	 */
	public void initializePullNotificationJob(Boolean pollFromStartOnLogin) throws ServiceException;

	/**
	 * Fetches resource updates from the server periodically until logout
	 */
	public void getUpdatesPeriodicallyUntilLogout();

	/**
	 * Pauses the fetch for further resource updates.
	 */
	public void pauseGetUpdatesJob();

	/**
	 * Resumes getting updates.
	 */
	public void resumeGetUpdatesJob();

	/**
	 * Retrieves the current scheduler status
	 */
	public JobStatus getCurrentStatus();

	/**
	 * Fetches the current configuration for the scheduler
	 */
	public PullNotificationConfiguration getPullNotificationConfiguration();

	/**
	 * Sets the new configuration for the scheduler
	 */
	public void setPullNotificationConfiguration(PullNotificationConfiguration configuration);

	/**
	 * Initializes the synchronization baseline
	 */
	public void initializePullNotificationBaseline() throws ServiceException;

	/**
	 * Subscribe to a topic
	 * param: id of topic to subscribe to
	 */
	public void subscribeToTopic(String id) throws ServiceException;
}
