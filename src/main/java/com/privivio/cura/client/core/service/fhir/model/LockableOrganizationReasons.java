/*
 * Holds per-kind counts of resources that lock an organization; LockableOrganization.setReasons
 * reads them through isLocked.
 */
package com.privivio.cura.client.core.service.fhir.model;

import java.io.Serializable;

public class LockableOrganizationReasons implements Serializable {

	public int activities;
	public int appointments;
	public int caseTypes;
	public int housingStays;
	public int pathways;
	public int plans;
	public int requests;
	public int tasks;
	public boolean shieldedResources;
	
	/**
	 * For example, tasks=2 with everything else zero gives a sum of 2 > 0, so it is locked; all
	 * counters zero with shieldedResources false means unlocked.
	 */
	public boolean isLocked() {
		return (activities + pathways + plans + appointments + tasks + requests + caseTypes + housingStays) > 0 ||
			shieldedResources;
	}
}
