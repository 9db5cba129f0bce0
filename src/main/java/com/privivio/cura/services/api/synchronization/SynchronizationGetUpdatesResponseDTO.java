/*
 * Carries an update answer: a new baseline and the changed resources with their versions. It also
 * holds sets of deleted resource ids, driving-list-and-citizen ids and structure definition
 * profiles, plus two flags for profile lock and system setting changes. It is built once through
 * the Jackson constructor, or left empty by the no-argument one, and then only read through
 * getters. The id collections are sets, so each id appears at most once, while the resource list
 * keeps order and duplicates.
 */
package com.privivio.cura.services.api.synchronization;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class SynchronizationGetUpdatesResponseDTO implements Serializable {
	private Date synchronizationBaseline;
	private List<SynchronizationPushUpdateResourceDTO> synchronizationPushUpdateResourceDTOs;
	private Set<String> resourceDeletes;
	private Set<String> drivingListAndCitizenIds;
	private Set<String> structureDefinitionProfiles;
	/**
	 * Both flags are plain booleans, so they default to false after the no-argument constructor,
	 * while the object fields stay null.
	 */
	private boolean profileLockUpdates;
	private boolean systemSettingUpdates;

	public SynchronizationGetUpdatesResponseDTO() {
	}

	@JsonCreator
	public SynchronizationGetUpdatesResponseDTO(final Date synchronizationBaseline, final List<SynchronizationPushUpdateResourceDTO> synchronizationPushUpdateResourceDTOs, final Set<String> resourceDeletes, final Set<String> drivingListAndCitizenIds, final Set<String> structureDefinitionProfiles, final boolean profileLockUpdates, final boolean systemSettingUpdates) {
		this.synchronizationBaseline = synchronizationBaseline;
		this.synchronizationPushUpdateResourceDTOs = synchronizationPushUpdateResourceDTOs;
		this.resourceDeletes = resourceDeletes;
		this.drivingListAndCitizenIds = drivingListAndCitizenIds;
		this.structureDefinitionProfiles = structureDefinitionProfiles;
		this.profileLockUpdates = profileLockUpdates;
		this.systemSettingUpdates = systemSettingUpdates;
	}

	public Date getSynchronizationBaseline() {
		return synchronizationBaseline;
	}

	public List<SynchronizationPushUpdateResourceDTO> getSynchronizationPushUpdateResourceDTOs() {
		return synchronizationPushUpdateResourceDTOs;
	}

	public Set<String> getResourceDeletes() {
		return resourceDeletes;
	}

	public Set<String> getDrivingListAndCitizenIds() {
		return drivingListAndCitizenIds;
	}

	public Set<String> getStructureDefinitionProfiles() {
		return structureDefinitionProfiles;
	}

	public boolean isProfileLockUpdates() {
		return profileLockUpdates;
	}

	public boolean isSystemSettingUpdates() {
		return systemSettingUpdates;
	}

	@Override
	public String toString() {
		// Each resource entry prints through the toString it inherits from SynchronizationDTO.
		// That shows only the id, without version or data.
		return "SynchronizationGetUpdatesResponseDTO{" +
				"synchronizationBaseline=" + synchronizationBaseline +
				", synchronizationPushUpdateResourceDTOs=" + synchronizationPushUpdateResourceDTOs +
				", resourceDeletes=" + resourceDeletes +
				", drivingListAndCitizenIds=" + drivingListAndCitizenIds +
				", structureDefinitionProfiles=" + structureDefinitionProfiles +
				", profileLockUpdates=" + profileLockUpdates +
				", systemSettingUpdates=" + systemSettingUpdates +
				'}';
	}
}
