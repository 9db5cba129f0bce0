/*
 * Decides whether an assessment resource may be deleted and deletes it only when nothing else on
 * its case depends on it. Subclasses fix the concrete wrapper type T and call deleteAssessment.
 * That method runs a fixed chain of lookups through the two injected services: baselines, baseline
 * request orders, decision recommendations, letter requests and request decisions. The first
 * record that refers to the assessment, or is dated after it, stops the chain with a
 * ResourceReferenceViolationException that names that one record. The FHIR delete is issued only
 * after every check has passed.
 */
package com.privivio.cura.client.core.domain.casemanagement;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.service.exceptions.ResourceReferenceViolationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.PatientAware;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecisionRecommendation;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * T is bounded to wrappers whose FHIR resource is PatientAware, because the citizen reference read
 * from it keys the baseline lookup and the letter search.
 */
public abstract class CommonAssessmentService<T extends FhirWrapper<? extends PatientAware>> {

    protected final FhirServiceWrapper fhirServiceWrapper;
    protected final BaselineService baselineService;

    public CommonAssessmentService(
            FhirServiceWrapper fhirServiceWrapper,
            BaselineService baselineService
    ) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.baselineService = baselineService;
    }

    /**
     * caseId selects the case-scoped records to search, while the assessment supplies its id, its
     * citizen and its creation time. The time checks use strict after(), so a record stamped at
     * exactly the assessment's creation instant does not block deletion. An exception from any
     * lookup propagates, and nothing is deleted.
     */
    protected void deleteAssessment(T assessment, String caseId) throws ServiceException {
        String assessmentIdPart = assessment.getId().getIdPart();
        // The runtime simple class name is used only to build the error messages, so subclasses
        // get messages naming their own type.
        String assessmentResourceName = assessment.getClass().getSimpleName();
        // This creation time is the cutoff for every time-based check below.
        Date assessmentSystemCreatedTime = assessment.getSystemCreatedTime();

        IdDt citizenId = assessment.getFhirResource().getPatientReference();
        // Check baseline reference
        CuraBaseline caseCitizenBaseline = baselineService.getBaseline(FHIRId.valueOf(assessment.getId()), FHIRId.valueOf(citizenId));
        if (caseCitizenBaseline != null) {
            throw new ResourceReferenceViolationException("Not possible to delete " + assessmentResourceName + ": " + assessmentIdPart + " because CuraBaseline: " + caseCitizenBaseline.getId().getIdPart() + " is pointing to it.");
        }

        // Check CuraRequestOrder references
        List<CuraRequestOrder> caseRequestOrders = fhirServiceWrapper
                .searchForType(CuraRequestOrder.class, CuraRequestOrder.CASE.hasAnyOfIds(Collections.singletonList(caseId)))
                .stream()
                .filter(RequestOrderService::isBaseline)
                .collect(Collectors.toList());

        for (CuraRequestOrder order : caseRequestOrders) {
            // Each order's baseline is fetched with the order's own citizen, not with citizenId
            // from the assessment.
            CuraBaseline baseline = baselineService.getBaseline(FHIRId.valueOf(order.getId()), FHIRId.valueOf(order.getCitizen().getId()));
            // Entries are matched on id part only, so any resource type or version prefix on the
            // entry reference is ignored. For example, an entry item with id part "123" matches an
            // assessment whose id part is "123". A null baseline is skipped.
            if (baseline != null && baseline.getEntries().stream().anyMatch(entry -> entry.getItem().getId().getIdPart().equals(assessmentIdPart))) {
                throw new ResourceReferenceViolationException("Not possible to delete " + assessmentResourceName + ": " + assessmentIdPart + " because CuraRequestOrder: " + order.getId().getIdPart() + " is pointing to it.");
            }
        }

        // Check CuraRequestDecisionRecommendation reference
        CuraRequestDecisionRecommendation caseRequestSDecisionRecommendation = fhirServiceWrapper.searchForType(
                CuraRequestDecisionRecommendation.class, CuraRequestDecisionRecommendation.CASE.hasAnyOfIds(Collections.singletonList(caseId))
        )
                .stream()
                .findFirst()
                .orElse(null);
        // Only the first recommendation returned by the search is examined. It blocks deletion
        // only if it was last updated after the assessment was created.
        if (caseRequestSDecisionRecommendation != null &&
                caseRequestSDecisionRecommendation.getLastUpdateTime().after(assessmentSystemCreatedTime)) {
            throw new ResourceReferenceViolationException("Not possible to delete " + assessmentResourceName + ": " + assessmentIdPart + " because CuraRequestDecisionRecommendation: " + caseRequestSDecisionRecommendation.getId().getIdPart() + " is pointing to it.");
        }

        // Check CuraLetterCommunicationRequest or CuraDTLetterCommunicationRequest references
        List letterCommunicationSearchParams = List.of(
                SupportsLetterCommunicationRequest.SUBJECT.hasId(citizenId),
                SupportsLetterCommunicationRequest.LETTERCONTEXT.hasId(caseId),
                SupportsLetterCommunicationRequest.CATEGORY.exactly().codes(List.of(LetterTemplateCategoryValueSet.CASE_MANAGEMENT_LETTERS.getCode(), LetterTemplateCategoryValueSet.DECISION_LETTERS.getCode()))
        );
        List<CuraLetterCommunicationRequest> letterCommunicationRequests =
                fhirServiceWrapper.searchForType(CuraLetterCommunicationRequest.class, letterCommunicationSearchParams);

        for (CuraLetterCommunicationRequest request : letterCommunicationRequests) {
            // A letter request counts as pointing at the assessment only when it was requested
            // strictly after the assessment's creation time.
            if (request.getRequestedOn().after(assessmentSystemCreatedTime)) {
                throw new ResourceReferenceViolationException("Not possible to delete " + assessmentResourceName + ": " + assessmentIdPart + " because CuraLetterCommunicationRequest: " + request.getId().getIdPart() + " is pointing to it.");
            }
        }

        List<CuraDTLetterCommunicationRequest> dtLetterCommunicationRequests =
                fhirServiceWrapper.searchForType(CuraDTLetterCommunicationRequest.class, letterCommunicationSearchParams);

        // The same rule is applied to the DT letter variant, which is searched separately with the
        // same parameters.
        for (CuraDTLetterCommunicationRequest request : dtLetterCommunicationRequests) {
            if (request.getRequestedOn().after(assessmentSystemCreatedTime)) {
                throw new ResourceReferenceViolationException("Not possible to delete " + assessmentResourceName + ": " + assessmentIdPart + " because CuraDTLetterCommunicationRequest: " + request.getId().getIdPart() + " is pointing to it.");
            }
        }

        // Check CuraRequestDecision reference
        CuraRequestDecision caseRequestDecision = fhirServiceWrapper.searchForType(
                CuraRequestDecision.class, CuraRequestDecision.SUBJECT.hasId(caseId)
        )
                .stream()
                .findFirst()
                .orElse(null);
        // A decision whose timestamp is empty never blocks. The isEmpty test comes first so
        // getInstant is only read from a filled timestamp. Only the first decision found for the
        // case is considered.
        if (caseRequestDecision != null &&
                !caseRequestDecision.getDecisionTimestamp().isEmpty()
                && caseRequestDecision.getDecisionTimestamp().getInstant().after(assessmentSystemCreatedTime)) {
            throw new ResourceReferenceViolationException("Not possible to delete " + assessmentResourceName + ": " + assessmentIdPart + " because CuraRequestDecision: " + caseRequestDecision.getId().getIdPart() + " is pointing to it.");
        }
        // This line is reached only when no check has thrown.
        fhirServiceWrapper.deleteResource(assessment);
    }
}
