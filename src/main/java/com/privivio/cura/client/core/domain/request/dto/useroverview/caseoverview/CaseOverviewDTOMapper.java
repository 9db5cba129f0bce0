/*
 * Turns case and request models into rows for the case overview table. The first map caps the list
 * at 200 cases and looks up each case's decision and recommendation by the id part of the case id,
 * and its admission flag by citizen reference. Each case row starts as a request row from
 * mapRequest, with "-" placeholders, and case values then overwrite it. Dates come from the
 * decision when one exists, and deadlines come from the response-time configuration otherwise.
 * mapRequestsOnly builds rows for requests without a case, so their case fields stay unset.
 */
package com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ValueSetCodeDTO;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview.CaseOverviewRowDTO.CaseModuleType;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationDTO;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.CaseDeadlineUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.configuration.casemanagement.CaseTypeResponseTimeConfigurationItem;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CaseOverviewDTOMapper {

	/**
	 * showingAll is copied through as given and is not derived from the cap, so 350 cases give 200
	 * rows and still whatever flag the caller passed.
	 */
	public static CaseOverviewDTO map(List<CaseModel> cases, boolean showingAll,
			Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration,
			Map<String, CaseModuleType> caseModuleType,
			Map<String, CuraRequestDecision> decisions, 
			Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionFlagsForCitizens, Map<String, RequestDecisionRecommendationDTO> decisionRecommendations) {
		CaseOverviewDTO dto = new CaseOverviewDTO();
		
		// The min keeps subList in range for short lists: 50 cases give all 50 rows, and an empty
		// list gives none.
		for (CaseModel model : cases.subList(0, Math.min(cases.size(), 200))) {
			CuraRequestDecision decision = decisions.get(model.getId().getIdPart());
			// A citizen with no entry in the flag map gets a null admission flag, which is handed
			// on to CitizenDTO.map.
			CaseOverviewRowDTO row = map(model, caseDeadlineConfiguration, caseModuleType, admissionFlagsForCitizens.get(model.getCitizenReference()), decision);
			RequestDecisionRecommendationDTO recommendation = decisionRecommendations.get(model.getId().getIdPart());
			// Rows without a recommendation keep a null recommendationStatus.
			if(recommendation != null) {
				row.recommendationStatus = recommendation.status;
			}
			dto.rows.add(row);
		}
		dto.showingEverything = showingAll;

		return dto;
	}

	/**
	 * Builds on the request row, so the "-" name placeholders survive only when the matching
	 * organization or practitioner resource is null.
	 */
	private static CaseOverviewRowDTO map(CaseModel caseModel, Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration, Map<String, CaseModuleType> caseModuleType, CitizenAdmissionFlagModel admissionFlag, CuraRequestDecision decision) {
		CaseOverviewRowDTO dto = mapRequest(caseModel.getIncludedRequest(), admissionFlag);

		// These three lookups are null-checked further down before their names are read.
		CuraOrganization resource = caseModel.getCaseOrganization().getResource(CuraOrganization.class);
		CuraPractitioner practitioner = caseModel.getCasePractitioner().getResource(CuraPractitioner.class);
		CuraPractitioner secondaryPractitioner = caseModel.getSecondaryCasePractitioner().getResource(CuraPractitioner.class);

		dto.caseId = new FHIRId(caseModel.getId());
		if (caseModel.getResidenceRequestId() != null) {
			dto.residenceRequestId = new FHIRId(caseModel.getResidenceRequestId());
		}

		// Case type codes missing from the map fall back to CARE.
		if (caseModuleType.containsKey(caseModel.getCaseTypeCode())) {
			dto.caseModuleType = caseModuleType.get(caseModel.getCaseTypeCode());
		} else {
			dto.caseModuleType = CaseModuleType.CARE;
		}

		dto.caseTypeDisplay = caseModel.getCaseTypeDisplayString();
		dto.caseCommentDisplay = caseModel.getComment();
		dto.numberOfCaseAttachments = caseModel.getNumberOfAttachments();
		dto.createdDate = TimestampService.getClientTimestamp(caseModel.getResource(), ClientTimestampType.CREATED).getInstant();
		// The row shows only waiting periods that are still running, while the deadline below
		// counts all of them.
		dto.waitingPeriods = WaitingPeriodDTO.mapToDTOs(getUnfinishedWaitingPeriods(caseModel.getWaitingPeriods()));

		// A decision takes precedence, so a decided case gets a decisionDate and leaves
		// caseDeadline and legalCaseDeadline null.
		if (decision != null) {
			// If the decision timestamp is empty, the decision's created date is used instead.
			if (!decision.getDecisionTimestamp().isEmpty()) {
				dto.decisionDate = decision.getDecisionTimestamp().getInstant();
			} else {
				dto.decisionDate = decision.getCreated();
			}
		} else if (caseDeadlineConfiguration.containsKey(caseModel.getCaseTypeCode())) {
			CaseTypeResponseTimeConfigurationItem item = caseDeadlineConfiguration.get(caseModel.getCaseTypeCode());
			Date date = new Date();

			/* The case has been created */
			if (dto.createdDate.equals(date) || dto.createdDate.before(date)) {
				// All waiting periods, ended ones included, go to CaseDeadlineUtil along with the
				// created date and the current time.
				List<WaitingPeriodDTO> list = WaitingPeriodDTO.mapToDTOs(caseModel.getWaitingPeriods());

				// Each deadline is set only when its own day count is configured, so a type may
				// have a normal deadline but no legal one, or the reverse.
				if (item.getResponseTimeInDays() != null) {
					dto.caseDeadline = CaseDeadlineUtil.getCaseDeadline(item.getResponseTimeInDays(), list, dto.createdDate, new Date());
				}

				if (item.getLegalResponseTimeInDays() != null) {
					dto.legalCaseDeadline = CaseDeadlineUtil.getCaseDeadline(item.getLegalResponseTimeInDays(), list, dto.createdDate, new Date());
				}
			}
		}

		// The custom status is optional and stays null when absent.
		if (caseModel.getStatusCustom() != null) {
			dto.caseCustomStatus = new ValueSetCodeDTO(caseModel.getStatusCustom());
		}

		if (resource != null) {
			dto.caseOrganizationName = resource.getName();
		}

		if (practitioner != null) {
			dto.casePractitionerName = formatName(practitioner.getName());
		}

		if (secondaryPractitioner != null) {
			dto.caseSecondaryPractitionerName = formatName(secondaryPractitioner.getName());
		}

		return dto;
	}

	/**
	 * Passes a null decision, so decisionDate is never set here and deadlines follow the
	 * configuration alone.
	 */
	public static CaseOverviewRowDTO map(final CaseModel caseModel, Map<String, CaseTypeResponseTimeConfigurationItem> caseDeadlineConfiguration, Map<String, CaseModuleType> caseModuleType, CitizenAdmissionFlagModel admissionFlag) {
		return map(caseModel, caseDeadlineConfiguration, caseModuleType, admissionFlag, null);
	}

	/**
	 * Produces one row per request with no 200-row cap; caseId, caseModuleType and the deadlines
	 * stay null.
	 */
	public static List<CaseOverviewRowDTO> mapRequestsOnly(List<RequestModel> requests, Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionFlagsForCitizens) {
		List<CaseOverviewRowDTO> list = new ArrayList<CaseOverviewRowDTO>();

		for (RequestModel model : requests) {
			CaseOverviewRowDTO dto = mapRequest(model, admissionFlagsForCitizens.get(model.getCitizen()));
			dto.waitingPeriods = WaitingPeriodDTO.mapToDTOs(getUnfinishedWaitingPeriods(model.getWaitingPeriods()));
			list.add(dto);
		}

		return list;
	}

	/**
	 * Fills the request and citizen fields; display texts become "-" and attachments 0, so
	 * request-only rows have values to show.
	 */
	private static CaseOverviewRowDTO mapRequest(final RequestModel request, CitizenAdmissionFlagModel admissionFlag) {
		CaseOverviewRowDTO dto = new CaseOverviewRowDTO();
		// The Citizen wrapper supplies the current address, the temporary-address check and the
		// address-protection check.
		CuraCitizen resource = request.getCitizen().getResource(CuraCitizen.class);
		Citizen citizen = new Citizen(resource);

		dto.requestId = new FHIRId(request.getId());
		dto.receivedDate = request.getRequestDate();
		dto.citizen = CitizenDTO.map(resource, admissionFlag);
		dto.citizenAddress = AddressDTOMapper.toDTO(citizen.getCurrentAddress());
		dto.isActiveTemporaryAddress = citizen.hasActiveTemporaryAddress();
		dto.isAddressProtected = citizen.hasAddressProtection();
		dto.reason = request.getReason();
		dto.caseTypeDisplay = "-";
		dto.caseCommentDisplay = "-";
		dto.numberOfCaseAttachments = 0;
		dto.caseOrganizationName = "-";
		dto.casePractitionerName = "-";
		dto.caseSecondaryPractitionerName = "-";
		
		return dto;
	}

	/**
	 * Joins the given and family parts with one space: given "A" and family "B" give "A B".
	 */
	private static String formatName(Name name) {
		return name.getGiven() + " " + name.getFamily();
	}
	
	/**
	 * Keeps a period if it has no end, or if its end is at or after now; one that ended yesterday
	 * is dropped. Now is read once, so every period is compared against the same instant.
	 */
	private static List<CuraWaitingPeriod> getUnfinishedWaitingPeriods(List<CuraWaitingPeriod> waitingPeriods) {
		List<CuraWaitingPeriod> list = new ArrayList<CuraWaitingPeriod>();
		Date date = new Date();
		
		for(CuraWaitingPeriod period : waitingPeriods) {
			if(period.getPeriod().getEnd() == null) {
				list.add(period);
			} else if(DateUtil.isBeforeOrEqual(date, period.getPeriod().getEnd())) {
				list.add(period);
			}
		}
		
		return list;
	}
}
