/*
 * Extends a synchronization resource with a version and the ids of the citizens it references. It
 * is the element type of the update lists in the push and response objects.
 */
package com.privivio.cura.services.api.synchronization;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;

public class SynchronizationPushUpdateResourceDTO extends SynchronizationDTO {
	private String version;
	private List<String> referencedCitizenIds;

	public SynchronizationPushUpdateResourceDTO() {
	}

	@JsonCreator
	public SynchronizationPushUpdateResourceDTO(final String fhirData, final String resourceName, final String id, final String citizenId, final List<String> profiles, final String version, final List<String> referencedCitizenIds) {
		super(fhirData, resourceName, id, citizenId, profiles);
		this.version = version;
		this.referencedCitizenIds = referencedCitizenIds;
	}

	/**
	 * Copies the five base values out of an existing SynchronizationDTO by getter, so its profile
	 * list object is shared rather than duplicated. A null argument throws NullPointerException.
	 */
	public SynchronizationPushUpdateResourceDTO(final SynchronizationDTO synchronizationDTO, final String version, final List<String> referencedCitizenIds) {
		super(synchronizationDTO.getFhirData(), synchronizationDTO.getResourceName(), synchronizationDTO.getId(), synchronizationDTO.getCitizenId(), synchronizationDTO.getProfiles());
		this.version = version;
		this.referencedCitizenIds = referencedCitizenIds;
	}

	public String getVersion() {
		return version;
	}

	public List<String> getReferencedCitizenIds() {
		return referencedCitizenIds;
	}

	@Override
	public List<String> getEmptyOrNullPropertyNames() {
		final List<String> emptyOrNullPropertyNames = super.getEmptyOrNullPropertyNames();

		if (version == null || version.isEmpty()) {
			emptyOrNullPropertyNames.add("version");
		}
		if (referencedCitizenIds == null || referencedCitizenIds.isEmpty()) {
			emptyOrNullPropertyNames.add("referencedCitizenIds");
		}

		return emptyOrNullPropertyNames;
	}

}
