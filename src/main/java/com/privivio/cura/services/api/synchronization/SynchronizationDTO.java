/*
 * Carries one resource to synchronize: its data as text, resource name, id, citizen id and profile
 * list. The values are set once through a constructor and read through getters, with no setters.
 * Jackson can build the object through the annotated constructor. getEmptyOrNullPropertyNames
 * reports which of the five values are missing, and SynchronizationPushUpdateResourceDTO appends
 * its own fields to that list.
 */
package com.privivio.cura.services.api.synchronization;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SynchronizationDTO implements Serializable {
	private  String fhirData;
	private  String resourceName;
	private  String id;
	private  String citizenId;
	private  List<String> profiles;

	public SynchronizationDTO() {
	}

	@JsonCreator
	public SynchronizationDTO(final String fhirData, final String resourceName, final String id, final String citizenId, final List<String> profiles) {
		this.fhirData = fhirData;
		this.resourceName = resourceName;
		this.id = id;
		this.citizenId = citizenId;
		this.profiles = profiles;
	}

	public String getFhirData() {
		return fhirData;
	}

	public String getResourceName() {
		return resourceName;
	}

	public String getId() {
		return id;
	}

	public String getCitizenId() {
		return citizenId;
	}

	public List<String> getProfiles() {
		return profiles;
	}

	@Override
	public String toString() {
		// Prints only the id, so the data string, citizen id and profiles never appear in this
		// text.
		return String.format("SynchronizationDTO{id='%s'}", id);
	}

	/**
	 * Builds a new mutable list of the names whose value is null or empty, in declaration order.
	 * For example, blank fhirData plus an empty profiles list yields [fhirData, profiles]. An
	 * empty result means every field is present. The list is mutable so the subclass can append to
	 * it.
	 */
	public List<String> getEmptyOrNullPropertyNames() {
		final List<String> emptyOrNullPropertyNames = new ArrayList<>();

		if (fhirData == null || fhirData.isEmpty()) {
			emptyOrNullPropertyNames.add("fhirData");
		}
		if (resourceName == null || resourceName.isEmpty()) {
			emptyOrNullPropertyNames.add("resourceName");
		}
		if (id == null || id.isEmpty()) {
			emptyOrNullPropertyNames.add("id");
		}
		if (citizenId == null || citizenId.isEmpty()) {
			emptyOrNullPropertyNames.add("citizenId");
		}
		if (profiles == null || profiles.isEmpty()) {
			emptyOrNullPropertyNames.add("profiles");
		}

		return emptyOrNullPropertyNames;
	}
}
