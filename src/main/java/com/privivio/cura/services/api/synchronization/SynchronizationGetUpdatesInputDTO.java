/*
 * Holds a request for updates: the baseline of the last synchronization, a client token id and a
 * set of topic ids. It has setters and no annotated constructor, unlike the other objects here.
 * That lets it be filled field by field after the no-argument constructor.
 */
package com.privivio.cura.services.api.synchronization;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class SynchronizationGetUpdatesInputDTO implements Serializable {
	private Date lastSynchronizationBaseline;
	private String clientTokenId;
	private Set<String> topicIds;

	public SynchronizationGetUpdatesInputDTO() {
	}

	public SynchronizationGetUpdatesInputDTO(final Date lastSynchronizationBaseline, final String clientTokenId, final Set<String> topicIds) {
		this.lastSynchronizationBaseline = lastSynchronizationBaseline;
		this.clientTokenId = clientTokenId;
		this.topicIds = topicIds;
	}

	public void setLastSynchronizationBaseline(final Date lastSynchronizationBaseline) {
		this.lastSynchronizationBaseline = lastSynchronizationBaseline;
	}

	public void setClientTokenId(final String clientTokenId) {
		this.clientTokenId = clientTokenId;
	}

	public void setTopicIds(final Set<String> topicIds) {
		this.topicIds = topicIds;
	}

	public Date getLastSynchronizationBaseline() {
		return lastSynchronizationBaseline;
	}

	public String getClientTokenId() {
		return clientTokenId;
	}

	public Set<String> getTopicIds() {
		return topicIds;
	}

	@Override
	public String toString() {
		// Prints every field, including the client token id, so this text carries it wherever the
		// object is logged.
		return "SynchronizationGetUpdatesInputDTO{" +
				"lastSynchronizationBaseline=" + lastSynchronizationBaseline +
				", clientTokenId='" + clientTokenId + '\'' +
				", topicIds=" + topicIds +
				'}';
	}
}
