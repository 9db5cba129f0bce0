/*
 * Finds the activity catalogues that apply to an organization by walking up its partOf chain
 * within a supplied hierarchy until some organization declares its own catalogues. A second entry
 * point intersects that result with a reference list of catalogue codes, keeping the
 * organization's order.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ActivityCatalogueResolver {

	@Inject
	public ActivityCatalogueResolver() {
	}

	/**
	 * An empty reference returns a new mutable empty list. Otherwise the hierarchy is indexed by
	 * id, and an organization absent from that map yields an empty result because the walk starts
	 * from null.
	 */
	public List<CodeDTO<ActivityCatalogues>> getActivityCataloguesForOrganization(Reference<CuraOrganization> organizationReference,
																				  List<CuraOrganization> parentOrganizations) {
		if (organizationReference.isEmpty()) {
			return new ArrayList<>();
		}

		var organizationHashMap = LoginHierarchyService.toMap(parentOrganizations);
		var currentOrganization = organizationHashMap.get(organizationReference.getId().getIdPart());

		return computeActivityCatalogues(currentOrganization, organizationHashMap);
	}

	/**
	 * Keeps only the organization's catalogues whose code appears in the reference list, in the
	 * organization's order. For example, organization codes A, B, C against reference codes B, C,
	 * D give B, C; duplicate reference codes collapse in the set.
	 */
	public List<CodeDTO<ActivityCatalogues>> getFilteredActivityCataloguesForOrganization(Reference<CuraOrganization> organizationReference,
																						  List<CuraOrganization> parentOrganizations,
																						  List<CodeDTO<ActivityCatalogues>> referenceActivityCatalogues) {
		var curaOrganizationCatalogues = getActivityCataloguesForOrganization(organizationReference, parentOrganizations);
		Set<String> activityCatalogueCodes = referenceActivityCatalogues.stream()
				.map(CodeDTO::getCode)
				.collect(Collectors.toSet());
		return curaOrganizationCatalogues.stream()
				.filter(activityCuraOrganizationCatalogue -> activityCatalogueCodes.contains(activityCuraOrganizationCatalogue.getCode()))
				.collect(Collectors.toList());
	}

	// Walks up the organization hierarchy until an organization with its own catalogues is found
	private static List<CodeDTO<ActivityCatalogues>> computeActivityCatalogues(CuraOrganization currentOrganization,
																			   LinkedHashMap<String, CuraOrganization> parentOrganizationHierarchyMap) {
		// Reached when the start organization or a partOf target is missing from the hierarchy
		// map, which ends the walk with an empty result.
		if (currentOrganization == null) {
			return Collections.emptyList();
		}

		// A null ownActivityCatalogues flag counts as false. For example, a team with the flag
		// false and partOf a department whose flag is true gets the department's catalogues.
		if (currentOrganization.getOwnActivityCatalogues() != null && currentOrganization.getOwnActivityCatalogues()) {
			return CodeDTO.mapCodings(currentOrganization.getActivityCatalogues());
		}

		// Recurses on the parent looked up by the id part of partOf. With no parent reference, the
		// walk stops with an empty list.
		if (currentOrganization.getPartOf() != null && !currentOrganization.getPartOf().isEmpty()) {
			return computeActivityCatalogues(parentOrganizationHierarchyMap.get(currentOrganization.getPartOf().getId().getIdPart()),
					parentOrganizationHierarchyMap);
		}

		return Collections.emptyList();
	}
}
