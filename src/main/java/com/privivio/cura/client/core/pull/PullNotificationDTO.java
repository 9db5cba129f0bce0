/*
 * Carries one batch of pulled changes: a new synchronization baseline, resources to update,
 * identifiers to delete, further id and profile sets, and two flags.
 * PullNotificationHttpServiceImpl fills it from the server's update response, and isEmpty tells a
 * caller whether the batch holds anything to act on.
 */
package com.privivio.cura.client.core.pull;

import com.privivio.cura.services.api.synchronization.SynchronizationPushUpdateResourceDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class PullNotificationDTO implements Serializable  {
	
	/**
	 * Baseline taken from the server's update response, not the one that was sent in the request.
	 */
	Date synchronizationBaseline;
	
	List<SynchronizationPushUpdateResourceDTO> resourceUpdates;
	
	Set<String> resourceDeletes;
	
	Set<String> drivingListAndCitizenIds;
	
	Set<String> structureDefinitionProfiles;
	
	Boolean profileLockUpdates;
	
	Boolean systemSettingUpdates;
	
	/**
	 * Stores each argument as given. Null collections are allowed, and isEmpty counts them as
	 * empty.
	 */
	public PullNotificationDTO(Date synchronizationBaseline, List<SynchronizationPushUpdateResourceDTO> resourceUpdates,
			Set<String> resourceDeletes, Set<String> drivingListAndCitizenIds, Set<String> structureDefinitionProfiles,
			Boolean profileLockUpdates, Boolean systemSettingUpdates ) {
		super();
		this.synchronizationBaseline = synchronizationBaseline;
		this.resourceUpdates = resourceUpdates;
		this.resourceDeletes = resourceDeletes;
		this.drivingListAndCitizenIds = drivingListAndCitizenIds;
		this.structureDefinitionProfiles = structureDefinitionProfiles;
		this.profileLockUpdates = profileLockUpdates;
		this.systemSettingUpdates = systemSettingUpdates;
	}

	@Override
	public String toString() {
		// Prints resourceUpdates as the set of their ids rather than as whole objects, so
		// duplicate ids collapse and order is lost; a null list prints as [].
		return "PullNotificationDTO{" +
				"synchronizationBaseline=" + synchronizationBaseline +
				", resourceUpdates=" + (resourceUpdates != null ? resourceUpdates.stream().map(dto -> dto.getId()).collect(Collectors.toSet()) : "[]") +
				", resourceDeletes=" + resourceDeletes +
				", drivingListAndCitizenIds=" + drivingListAndCitizenIds +
				", structureDefinitionProfiles=" + structureDefinitionProfiles +
				", profileLockUpdates=" + profileLockUpdates +
				", systemSettingUpdates=" + systemSettingUpdates +
				'}';
	}

	/**
	 * True only when all four collections are null or empty and both flags are false; for example,
	 * an empty update list with profileLockUpdates true is not empty.
	 */
	public boolean isEmpty() {
		if ( resourceUpdates != null && !resourceUpdates.isEmpty()) return false;
		if ( resourceDeletes != null && !resourceDeletes.isEmpty()) return false;
		if ( drivingListAndCitizenIds != null && !drivingListAndCitizenIds.isEmpty()) return false;
		if ( structureDefinitionProfiles != null && !structureDefinitionProfiles.isEmpty()) return false;
		return !profileLockUpdates && !systemSettingUpdates;
	}
	
}
