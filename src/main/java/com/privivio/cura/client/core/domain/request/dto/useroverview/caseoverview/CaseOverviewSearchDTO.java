/*
 * Search criteria for the case overview, with filter lists and the entity the cases are shown for.
 */
package com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview;

import com.privivio.cura.services.api.valuesets.RequestDecisionRecommendationStatusValueSet;

import java.util.Collections;
import java.util.List;

public class CaseOverviewSearchDTO {
	public boolean hasNoResponsible;
	public boolean includeSecondaryPractitioners;
	public boolean includeRecommendationData;
	public Integer page = 0;

	/**
	 * These filter lists default to empty lists, whereas practitionerIds and organizationIds
	 * default to null.
	 */
	public List<RequestDecisionRecommendationStatusValueSet> recommendationStatus = Collections.emptyList();
	public List<String> caseTypeCodes = Collections.emptyList();
	public List<String> caseCustomStatusCodes = Collections.emptyList();
	public List<String> practitionerIds;
	public List<String> organizationIds;
	public EntityToShowCasesFor showingFor;

	/**
	 * Chooses whose cases are listed; REQUESTS sits alongside the organization and user choices.
	 */
	public enum EntityToShowCasesFor {
		ORGANIZATION,
		USERS,
		SELECTEDORGANIZATIONS,
		REQUESTS
	}
}
