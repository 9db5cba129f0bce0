/*
 * Pairs a list of SynchronizationDTO objects with the date a synchronization started. The list can
 * be replaced through its setter. The start date is set only by the two-argument constructor and
 * stays null after the no-argument one.
 */
package com.privivio.cura.services.api.synchronization;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SynchronizationList implements Serializable {

	private List<SynchronizationDTO> synchronizationDTOS;
	private Date synchronizationStart;

	public SynchronizationList() {
	}

	public SynchronizationList(final List<SynchronizationDTO> synchronizationDTOS, final Date syncStart) {
		this.synchronizationDTOS = synchronizationDTOS;
		this.synchronizationStart = syncStart;
	}

	public List<SynchronizationDTO> getSynchronizationDTOS() {
		return synchronizationDTOS;
	}

	public void setSynchronizationDTOS(final List<SynchronizationDTO> synchronizationDTOS) {
		this.synchronizationDTOS = synchronizationDTOS;
	}

	public Date getSynchronizationStart() {
		return synchronizationStart;
	}

}
