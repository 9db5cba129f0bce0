/*
 * Display model for one activity in the browser, filled from an ActivityConfiguration and a
 * follow-up type lookup, or by Jackson through the private creator. Its activity packages are
 * flattened into display name and percentage pairs by the static helper.
 */
package com.privivio.cura.client.core.domain.activity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPackageValue;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupType;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ActivityBrowserItemDTO {
	public String name;
	public String variant;
	public String identifier;
	public String paragraph;
	public String description;
	/**
	 * Never set by the configuration constructor, so it stays false there. Only a deserialized
	 * instance can carry true.
	 */
	public boolean pathway = false;
	public PlanningSystemValueSet planningSystem;
	public List<String> subactivities;
	public List<CodeDTO<DynamicObservationDefinition>> desiredobservations;
	public List<DisplayActivityPackageDTO> activityPackages;
	public ActivityFollowupType followupType;
	public List<CodeDTO<ActivityCatalogues>> catalogues;
	public boolean onlyForPathway;
	/**
	 * Defaults to true for the Jackson path; the configuration constructor always overwrites it
	 * from canActivityBeOrdered().
	 */
	public boolean canActivityBeOrdered = true;

	private ActivityValue activityValue;

	/**
	 * No-argument creator for Jackson, private so that application code builds items only from a
	 * configuration.
	 */
	@JsonCreator
	private ActivityBrowserItemDTO() {
	}

	/**
	 * Copies the configuration's fields one by one and asks activityFollowupTypes to resolve the
	 * follow-up type for this configuration.
	 */
	public ActivityBrowserItemDTO(ActivityConfiguration activityConfiguration, ActivityFollowupTypeConfigurations activityFollowupTypes) {
		activityValue = activityConfiguration.getActivity();
		name = activityConfiguration.getActivity().getDisplayText();
		variant = activityConfiguration.getVariant();
		// A new random UUID is generated on every construction, so two items built from the same
		// configuration get different identifiers, and an item's identifier does not survive a
		// rebuild.
		identifier = UUID.randomUUID().toString();
		paragraph = activityConfiguration.getLegalParagraph();
		description = activityConfiguration.getDescription();
		planningSystem = activityConfiguration.getPlanningSystem();
		subactivities = activityConfiguration.getSubactivities();
		desiredobservations = activityConfiguration.getDesiredObservationCodes();
		activityPackages = getDisplayActivityPackages(activityConfiguration.getActivityPackageServices());
		followupType = activityFollowupTypes.getFollowupType(activityConfiguration);
		catalogues = activityConfiguration.getCatalogues();
		onlyForPathway = activityConfiguration.isOnlyForPathways();
		canActivityBeOrdered = activityConfiguration.canActivityBeOrdered();
	}

	/**
	 * Preserves input order and maps each package to its coding's display text and its percentage.
	 * An empty input gives an empty mutable list; a null input throws NullPointerException in the
	 * loop.
	 */
	public static List<DisplayActivityPackageDTO> getDisplayActivityPackages(List<ActivityPackageValue> activityPackageValues) {
		List<DisplayActivityPackageDTO> list = new ArrayList<>();
		for (ActivityPackageValue value : activityPackageValues) {
			list.add(new DisplayActivityPackageDTO(value.getCoding().getDisplay(), value.getPercentage()));
		}
		return list;
	}

}
