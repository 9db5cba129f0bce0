/*
 * Groups three sets of citizen id strings for the sync queue: all citizens in the queue, those
 * waiting and those downloading. The fields are final, but the constructor stores the given sets
 * as they are.
 */
package com.privivio.cura.client.core.service.database;

import java.util.Set;

public class CitizensWaitingForSync {
	public final Set<String> allCitizensInQueue;
	public final Set<String> citizensWaiting;
	public final Set<String> citizensDownloading;

	public CitizensWaitingForSync(final Set<String> allCitizensInQueue, final Set<String> citizensWaiting, final Set<String> citizensDownloading) {
		this.allCitizensInQueue = allCitizensInQueue;
		this.citizensWaiting = citizensWaiting;
		this.citizensDownloading = citizensDownloading;
	}
}
