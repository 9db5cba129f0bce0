/*
 * Bundles a push update: changed resources with versions, ids of implicitly deleted resources,
 * driving-list-and-citizen ids and structure definition profiles. All four fields are final and
 * set only by the Jackson constructor, with no empty constructor and no setters. The constructor
 * stores the given lists directly, so they remain the caller's list objects.
 */
package com.privivio.cura.services.api.synchronization;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

public class SynchronizationPushUpdateDTO implements Serializable {
	/**
	 * These collections are lists rather than sets, so an id may repeat.
	 */
	private final List<SynchronizationPushUpdateResourceDTO> synchronizationPushUpdateResourceDTOs;
	private final List<String> implicitDeletedResourceIds;
	private final List<String> drivingListAndCitizenIds;
	private final List<String> structureDefinitionProfiles;

	@JsonCreator
	public SynchronizationPushUpdateDTO(final List<SynchronizationPushUpdateResourceDTO> synchronizationPushUpdateResourceDTOs, final List<String> implicitDeletedResourceIds, final List<String> drivingListAndCitizenIds, final List<String> structureDefinitionProfiles) {
		this.synchronizationPushUpdateResourceDTOs = synchronizationPushUpdateResourceDTOs;
		this.implicitDeletedResourceIds = implicitDeletedResourceIds;
		this.drivingListAndCitizenIds = drivingListAndCitizenIds;
		this.structureDefinitionProfiles = structureDefinitionProfiles;
	}

	public List<SynchronizationPushUpdateResourceDTO> getSynchronizationPushUpdateResourceDTOs() {
		return synchronizationPushUpdateResourceDTOs;
	}

	public List<String> getImplicitDeletedResourceIds() {
		return implicitDeletedResourceIds;
	}

	public List<String> getDrivingListAndCitizenIds() {
		return drivingListAndCitizenIds;
	}

	public List<String> getStructureDefinitionProfiles() {
		return structureDefinitionProfiles;
	}

	@Override
	public String toString() {
		// Renders each resource as id/_history/version; for example, id a1 and version 3 give
		// a1/_history/3. Every list is joined with commas. A null list makes this throw
		// NullPointerException, because neither stream() on null nor String.join with a null
		// iterable is allowed.
		return String.format("SynchronizationPushUpdateDTO{synchronizationPushUpdateResourceDTOIds='%s', implicitDeletedResourceIds='%s', drivingListAndCitizenIds='%s'" +
						", structureDefinitionProfiles='%s'}",
				synchronizationPushUpdateResourceDTOs.stream().map(dto -> dto.getId() + "/_history/" + dto.getVersion()).collect(Collectors.joining(", ")),
				String.join(", ", implicitDeletedResourceIds),
				String.join(", ", drivingListAndCitizenIds),
				String.join(", ", structureDefinitionProfiles));
	}
}
