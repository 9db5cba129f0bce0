/*
 * Maps each EpisodeOfCareStatusEnum value to a localized label through fixed ResourceManager keys;
 * a null status gives an empty string.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Display strings for case statuses.
 */
public class CaseStatusDisplayString {

	public static String getDisplayString(ResourceManager resourceManager,EpisodeOfCareStatusEnum caseStatus) {

		if (caseStatus==null) {
			return "";
		}

		switch (caseStatus) {
			case ACTIVE:
				return resourceManager.getResource("request_case_status_in_progress");
			case ON_HOLD:
				return resourceManager.getResource("request_case_status_waiting");
			case CANCELLED:
				return resourceManager.getResource("request_case_status_rejected");
			case FINISHED:
				return resourceManager.getResource("request_case_status_completed");
			case PLANNED:
				return resourceManager.getResource("request_case_status_planned");
			case WAITLIST:
				return resourceManager.getResource("request_case_status_waitinglist");
			// Any status not listed above throws instead of returning a blank label.
			default:
				throw new IllegalArgumentException("Unknown case status "+caseStatus);
		}
	}
}
