package com.privivio.cura.client.core.pull;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

import java.util.Date;

/**
 * Client side of the server's synchronization endpoints. Both methods report failures as
 * ServiceException.
 */
public interface PullNotificationHttpService {
	/**
	 * Fetches updates from the server since the stored synchronization baseline.
	 * @return the updates received from the server
	 */
	public PullNotificationDTO pullUpdatesFromServer() throws ServiceException;
	
	/**
	 * Fetches the latest synchronization baseline timestamp from the server,
	 * used as the starting point for pulling updates.
	 */
	public Date fetchInitialBaselineTimestampForFurtherPulling() throws ServiceException;
}
