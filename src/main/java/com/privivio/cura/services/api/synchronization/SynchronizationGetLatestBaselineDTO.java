/*
 * Wraps a single Date, the latest synchronization baseline, in a serializable object that Jackson
 * can build through the one-argument constructor.
 */
package com.privivio.cura.services.api.synchronization;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.Date;

public class SynchronizationGetLatestBaselineDTO implements Serializable {
	/**
	 * Stays null when built through the no-argument constructor.
	 */
	private Date synchronizationBaseline;

	public SynchronizationGetLatestBaselineDTO() {

	}

	@JsonCreator
	public SynchronizationGetLatestBaselineDTO(final Date synchronizationBaseline) {
		this.synchronizationBaseline = synchronizationBaseline;
	}

	public Date getSynchronizationBaseline() {
		return synchronizationBaseline;
	}

	@Override
	public String toString() {
		return "SynchronizationGetLatestBaselineDTO{" +
				"synchronizationBaseline=" + synchronizationBaseline +
				'}';
	}
}
