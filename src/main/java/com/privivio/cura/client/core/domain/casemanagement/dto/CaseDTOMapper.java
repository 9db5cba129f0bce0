/*
 * Builds the read-side CaseDTO from a CuraCase. The single-argument map copies the case's own
 * fields and dates. The full overload then adds flags derived from CaseModel, the case's request
 * decisions and the caller's precomputed booleans and lookups. Its decision check runs first and
 * throws when more than one decision is attached, so the later get(0) calls only ever see zero or
 * one decision.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.rest.server.exceptions.UnprocessableEntityException;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseDTO;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.RequestDecisionModel;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;

import java.util.Date;
import java.util.List;

public class CaseDTOMapper {

    /**
     * Fills identity, type, comment, custom status text, attachment and waiting-list presence
     * flags, and dates. Presence flags are true only when the corresponding collection is
     * non-empty.
     */
    public CaseDTO map(CuraCase curaCase) {
        CaseDTO caseDTO = new CaseDTO();
        caseDTO.id = new FHIRId(curaCase.getId());
        caseDTO.citizenId = new FHIRId(curaCase.getCitizen().getId());
        caseDTO.requestId = new FHIRId(curaCase.getRequest().getId());
        caseDTO.caseType = CodeDTO.mapDTO(curaCase.getType());
        caseDTO.comment = curaCase.getComment();
        caseDTO.customStatusText = CodeDTO.mapDTO(curaCase.getStatusCustom()).value;
        caseDTO.hasAttachments = !curaCase.getAttachments().isEmpty();
        caseDTO.hasWaitingListInfo = !curaCase.getWaitingListInformation().isEmpty();
        caseDTO.hasResidenceRequest = !curaCase.getResidenceRequest().isEmpty();
        handleDatesFromCuraCase(curaCase, caseDTO);

        // When the case has no completion reason, reasonCompleted is left unset on the DTO.
        ReasonCompleted reasonCompletedEnum = curaCase.getReasonCompleted();
        if (reasonCompletedEnum != null) {
            caseDTO.reasonCompleted = CodeDTO.mapDTO(reasonCompletedEnum);
        }
        return caseDTO;
    }

    /**
     * The boolean arguments and the handler, organization and configuration objects are looked up
     * by the caller. Handlers and organization may be null, in which case their name and id fields
     * stay unset. caseRequestDecisions must not be null.
     */
    public CaseDTO map(
            CuraCase curaCase,
            HousingCasesConfiguration housingCasesConfiguration,
            ClientTimestampsDTO clientTimestamps,
            CuraPractitioner handler,
            CuraPractitioner secondaryHandler,
            CuraOrganization organization,
            List<CuraRequestDecision> caseRequestDecisions,
            RequestDecisionsConfiguration requestDecisionsConfiguration,
            boolean hasObservations,
            boolean hasActiveOrClosedStaysOrOffers,
            boolean hasChildrenAndYouthsCaseTypeAncestor,
            boolean hasAlcoholAbuseCaseTypeAncestor,
            boolean hasDrugAbuseCaseTypeAncestor
    ) {
        CaseDTO caseDTO = map(curaCase);
        CaseModel caseModel = new CaseModel(curaCase);
        caseDTO.isHousingCase = caseModel.isHousingCase(housingCasesConfiguration);
        caseDTO.isDeleted = caseModel.isDeleted();
        caseDTO.isInactive = !caseModel.isActive();
        // isDecided is the inverse of "no decision or only an unfinished one". With one finished
        // decision it is true; with none it is false.
        caseDTO.isDecided = !isCaseWithNoDecisionOrPinned(curaCase, caseRequestDecisions);
        // isDecidable requires a stored id, an active case, no finished decision, and a case type
        // listed in the request decision configuration. Because && short-circuits, a new case
        // never reaches the decision check.
        caseDTO.isDecidable = !caseDTO.id.isNewId() &&
                caseModel.isActive() &&
                isCaseWithNoDecisionOrPinned(curaCase, caseRequestDecisions) && requestDecisionsConfiguration.contains(caseModel.getCaseTypeCode());
        caseDTO.hasOpenWaitingPeriods = hasOpenWaitings(caseModel.getWaitingPeriods());
        caseDTO.hasObservations = hasObservations;
        caseDTO.hasPinnedDecisions = !caseRequestDecisions.isEmpty() && new RequestDecisionModel(caseRequestDecisions.get(0)).isUnfinished();
        // Reopening is offered only for a FINISHED case with no unfinished decision, no finished
        // decision and no active or closed stays or offers. In effect, only cases with no decision
        // at all qualify.
        caseDTO.isReopenable = curaCase.getStatus().equals(EpisodeOfCareStatusEnum.FINISHED)
                && !caseDTO.hasPinnedDecisions
                && !caseDTO.isDecided
                && !hasActiveOrClosedStaysOrOffers;
        caseDTO.timestamps = clientTimestamps;
        if (organization != null) {
            caseDTO.organizationName = organization.getName();
        }
        if (handler != null) {
            caseDTO.practitionerName = Practitioner.getName(handler);
            caseDTO.practitionerId = new FHIRId(handler.getId());
        }
        if (secondaryHandler != null) {
            caseDTO.secondaryPractitionerName = Practitioner.getName(secondaryHandler);
            caseDTO.secondaryPractitionerId = new FHIRId(secondaryHandler.getId());
        }
        // When a decision exists, its id is exposed so the client can reference it.
        if (!caseRequestDecisions.isEmpty()) {
            caseDTO.decisionId = new FHIRId(caseRequestDecisions.get(0).getId());
        }
        caseDTO.isChildrenAndYouthCase = hasChildrenAndYouthsCaseTypeAncestor;
        caseDTO.isAlcoholAbuseCase = hasAlcoholAbuseCaseTypeAncestor;
        caseDTO.isDrugAbuseCase = hasDrugAbuseCaseTypeAncestor;
        return caseDTO;
    }

    /**
     * Returns true for an empty list. Throws UnprocessableEntityException when there are two or
     * more decisions. For exactly one decision, returns whether that decision is unfinished.
     */
    private boolean isCaseWithNoDecisionOrPinned(CuraCase curaCase, List<CuraRequestDecision> caseRequestDecisions) {
        if (caseRequestDecisions.isEmpty()) {
            return true;
        }
        if (caseRequestDecisions.size() > 1) {
            throw new UnprocessableEntityException("There is more than 1 decision related to a single case.");
        }
        RequestDecisionModel requestDecisionModel = new RequestDecisionModel(caseRequestDecisions.get(0));
        return requestDecisionModel.isUnfinished();
    }

    /**
     * Null entries and entries without a period are skipped, and a null list gives false. A period
     * counts as open when its end is missing or lies after the current time. For example, an end
     * of yesterday is closed, while a null end is open.
     */
    private boolean hasOpenWaitings(List<CuraWaitingPeriod> waitingPeriodsOnCase) {
        // If no end date or end date after today
        if (waitingPeriodsOnCase != null) {
            for (CuraWaitingPeriod waitingPeriod : waitingPeriodsOnCase) {
                if (waitingPeriod == null || waitingPeriod.getPeriod() == null) {
                    continue;
                }
                if (waitingPeriod.getPeriod().getEnd() == null || waitingPeriod.getPeriod().getEnd().after(new Date())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Without a period start, the creation timestamp becomes startDate and endDate stays null,
     * even if the period has an end.
     */
    private void handleDatesFromCuraCase(CuraCase curaCase, CaseDTO caseDTO) {
        if (curaCase.getPeriod() == null || curaCase.getPeriod().getStart() == null) {
            caseDTO.startDate = curaCase.getClientCreateOrServerCreateTimestamp().getInstant();
            return;
        }
        caseDTO.startDate = curaCase.getPeriod().getStart();
        caseDTO.endDate = curaCase.getPeriod().getEnd();
    }
}
