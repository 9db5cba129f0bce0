/*
 * One row of the case overview table. Request and citizen values are filled for every row, and
 * case values only when the row comes from a case.
 */
package com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ValueSetCodeDTO;
import com.privivio.cura.services.api.valuesets.RequestDecisionRecommendationStatusValueSet;

import java.util.Date;
import java.util.List;

public class CaseOverviewRowDTO {
	/* Case values */
	public FHIRId caseId;
	public FHIRId residenceRequestId;
	/**
	 * The mapper chooses this from the case type code and defaults to CARE.
	 */
	public CaseModuleType caseModuleType;
	public String caseTypeDisplay;
	public int numberOfCaseAttachments;
	public String caseCommentDisplay;
	public ValueSetCodeDTO caseCustomStatus;
	public String caseOrganizationName;
	public String casePractitionerName;
	public String caseSecondaryPractitionerName;
	public Date createdDate;
	/**
	 * Taken from the decision, so it stays null for undecided cases.
	 */
	public Date decisionDate;
	/**
	 * Both deadlines stay null when no deadline was computed, such as for decided cases or
	 * unconfigured case types.
	 */
	public Integer caseDeadline;
	public Integer legalCaseDeadline;
	public List<WaitingPeriodDTO> waitingPeriods;
	/**
	 * Null when the case has no decision recommendation.
	 */
	public RequestDecisionRecommendationStatusValueSet recommendationStatus;
	
	/* Request values */
	public FHIRId requestId;
	/**
	 * Taken from the request date.
	 */
	public Date receivedDate;
	public CitizenDTO citizen;
	public AddressDTO citizenAddress;
	public Boolean isActiveTemporaryAddress;
	public Boolean isAddressProtected;
	public String reason;

	public enum CaseModuleType {
		CARE,
		SOCIAL,
		HOUSING
	}
}
