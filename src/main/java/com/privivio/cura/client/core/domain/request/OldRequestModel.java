/*
 * Extends CuraBaseModel around a CuraRequestTask and exposes the request's dates, reason, owners,
 * citizen, diagnoses, activities, conditions, waiting periods and cases, mostly by passing reads
 * and writes straight to the wrapped resource. The main constructor scans the request's
 * observations once, recording whether any exist and which non-blank sub-context references they
 * carry. getRequestTaskCases hands that set to OldCaseModel.wrapEach so each case wrapper learns
 * whether it has observations. Decision models supplied at construction answer getDecisionForCase,
 * and the has-predicates summarise diagnoses, cases, attachments, waits and ownership.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRequestTaskCase;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DiagnosisReasonStatusValueSet;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestTaskCaseStatus;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class OldRequestModel extends CuraBaseModel<CuraRequestTask> {

    /**
     * Sub-context references taken from observations, compared against case-type codes when case
     * wrappers are built.
     */
    private final Set<String> subContextsWithObservations;
    /**
     * Never null after construction, because a null argument is replaced by an empty list.
     */
    private List<RequestDecisionModel> requestDecisionModels;
    private boolean hasObservations;

    public OldRequestModel(CuraRequestTask request, List<RequestDecisionModel> requestDecisionModels, List<CuraDynamicObservation> obs) {
        super(request);
        this.subContextsWithObservations = new HashSet<>();
        this.hasObservations = false;
        this.requestDecisionModels = requestDecisionModels == null ? new ArrayList() : requestDecisionModels;

        // obs must not be null; the shorter constructors pass an empty list. Any observation sets
        // hasObservations, even one without a sub-context.
        for (CuraDynamicObservation ob : obs) {
            this.hasObservations = true;


            // Blank or whitespace-only subreferences are skipped, but a kept one is stored
            // untrimmed, so a subreference "A " will not match a case code "A".
            if (StringUtils.trimToNull(ob.getContext().getSubreference()) != null) {
                subContextsWithObservations.add(ob.getContext().getSubreference());
            }
        }
    }

    public OldRequestModel(CuraRequestTask request) {
        this(request, Collections.emptyList(), Collections.emptyList());
    }

    public OldRequestModel(CuraRequestTask request, List<RequestDecisionModel> requestDecisionModels) {
        this(request, requestDecisionModels, Collections.emptyList());
    }

    public boolean hasAttachments() {
        return resource.getAttachments().size() > 0;
    }

    /**
     * A diagnosis with no status counts as active, as does one with status ACTIVE; the first such
     * diagnosis ends the scan.
     */
    public boolean hasActiveDiagnoses() {
        for (CuraDiagnosisReason reason : this.getDiagnoses()) {
            DiagnosisReasonStatusValueSet status = reason.getStatus();
            if (reason.getStatus() == null || status == DiagnosisReasonStatusValueSet.ACTIVE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only IN_PROGRESS cases count, and the case wrappers are rebuilt from the resource for this
     * check.
     */
    public boolean hasActiveCases() {
        for (OldCaseModel ocm : this.getRequestTaskCases()) {
            if (ocm.getStatus() == RequestTaskCaseStatus.IN_PROGRESS) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOpenWaits() {
        // A wait is open when it has no end or ends now or later.
        return WaitingPeriodHelper.hasOpenWaits(this.getWaitingPeriods());
    }

    /**
     * True when no practitioner owns the request, when the owner's id part is in the list, or when
     * the list is empty, so an empty list matches every request.
     */
    public boolean hasNoOwnerOrIsOwnedByOneOf(List<String> practitionerIds) {
        return getPractitionerOwner().isEmpty() || practitionerIds.contains(getPractitionerOwner().getId().getIdPart()) || practitionerIds.isEmpty();
    }

    public IdDt getId() {
        return this.resource.getId();
    }

    public List<DiagnosisReasonModel> getDiagnosisReasons() {
        // Produces new wrappers on every call; use setDiagnosisReasons to write changes back to
        // the resource.
        return DiagnosisReasonModel.wrapEach(this.resource.getDiagnoses());
    }

    public void setDiagnosisReasons(List<DiagnosisReasonModel> diagnosisReasons) {
        this.resource.setDiagnoses(DiagnosisReasonModel.unwrapEach(diagnosisReasons));
    }

    public Date getRequestDate() {
        return this.resource.getRequestDate();
    }

    public String getReason() {
        return this.resource.getReason();
    }

    public Coding getReferredFrom() {
        return this.resource.getReferredFrom();
    }

    public RequestType getType() {
        return this.resource.getType();
    }

    public List<CuraWaitingPeriod> getWaitingPeriods() {
        return this.resource.getWaitingPeriods();
    }

    /**
     * Builds fresh case wrappers on every call, each flagged by matching its first case-type code
     * against the observation sub-contexts. A flag changed with setHasObservations on a returned
     * wrapper does not carry over to the next call.
     */
    public List<OldCaseModel> getRequestTaskCases() {
        return OldCaseModel.wrapEach(this.resource.getRequestTaskCases(), this.subContextsWithObservations);
    }

    public boolean hasObservations() {
        return this.hasObservations;
    }

    public Reference getSubject() {
        return this.resource.getSubject();
    }

    public String getComment() {
        return this.resource.getComment();
    }

    public boolean isActive() {
        // Only IN_PROGRESS counts as active, unlike OldCaseModel.isActive, which accepts any
        // status except COMPLETED and REJECTED.
        return this.resource.getStatus() == TaskStatus.IN_PROGRESS;
    }

    public ReasonCompleted getReasonCompleted() {
        return this.resource.getReasonCompleted();
    }

    public void setWaitingPeriods(List<CuraWaitingPeriod> waitingPeriodsToSet) {
        this.resource.setWaitingPeriods(waitingPeriodsToSet);
    }

    /**
     * Unwraps each case to its resource in order and replaces the request's whole case list; the
     * wrappers' observation flags are not stored.
     */
    public void setRequestTaskCases(List<OldCaseModel> casesToSet) {
        List<CuraRequestTaskCase> list = new ArrayList(casesToSet.size());


        for (OldCaseModel ocm : casesToSet) {
            list.add(ocm.getResourceToSave());
        }

        this.resource.setRequestTaskCases(list);
    }

    public void setComment(String value) {
        this.resource.setComment(value);
    }

    public void setReferredFrom(Coding<FSIIIReferredFrom> value) {
        this.resource.setReferredFrom(value);
    }

    public void setReason(String value) {
        this.resource.setReason(value);
    }

    public void setRequestDate(Date value) {
        this.resource.setRequestDate(value);
    }

    public void addWaitingPeriod(CuraWaitingPeriod waitingPeriod) {
        this.resource.addWaitingPeriod(waitingPeriod);
    }

    public void setType(RequestType type) {
        this.resource.setType(type);
    }

    public void setCitizen(Reference<CuraCitizen> citizenReference) {
        this.resource.setCitizen(citizenReference);
    }

    public void setPractitionerOwner(Reference<CuraPractitioner> practitioner) {
        this.resource.setPractitionerOwner(practitioner);
    }

    public void setOrganizationOwner(Reference<CuraOrganization> organization) {
        this.resource.setOrganizationOwner(organization);
    }

    public Reference<CuraPractitioner> getPractitionerOwner() {
        return this.resource.getPractitionerOwner();
    }

    public Reference<CuraOrganization> getOrganizationOwner() {
        return this.resource.getOrganizationOwner();
    }

    public Reference<CuraCitizen> getCitizen() {
        return this.resource.getCitizen();
    }

    public Reference getRequester() {
        return this.resource.getRequester();
    }

    public List<CuraDiagnosisReason> getDiagnoses() {
        return this.resource.getDiagnoses();
    }

    public List<Coding> getActivities() {
        return this.resource.getActivities();
    }

    public void setActivities(List<Coding> activities) {
        this.resource.setActivities(activities);
    }

    public List<Coding> getConditions() {
        return this.resource.getConditionses();
    }

    public void setConditions(List<Coding> conditions) {
        this.resource.setConditionses(conditions);
    }

    /**
     * Returns the first decision whose isCaseType accepts the given case type, or null when none
     * does.
     */
    public RequestDecisionModel getDecisionForCase(CodeableConceptDt caseType) {
        if (this.requestDecisionModels != null) {
            for (RequestDecisionModel decision : this.requestDecisionModels) {
                if (decision.isCaseType(caseType)) {
                    return decision;
                }
            }
        }
        return null;
    }

    /**
     * Compares the first coding's code of both case types and returns the first matching case, or
     * null.
     */
    public OldCaseModel getCaseModel(CodeableConceptDt caseTypeCode) {
        for (OldCaseModel caseModel : this.getRequestTaskCases()) {
            if (caseModel.getCaseTypeCode().equals(caseTypeCode.getCodingFirstRep().getCode())) {
                return caseModel;
            }
        }

        return null;
    }

    /**
     * Same match as the other overload, but against a plain code string; a null caseCode never
     * matches.
     */
    public OldCaseModel getCaseModel(String caseCode) {
        for (OldCaseModel caseModel : this.getRequestTaskCases()) {
            if (caseModel.getCaseType().getCodingFirstRep().getCode().equals(caseCode)) {
                return caseModel;
            }
        }

        return null;
    }

    public TaskStatus getStatus() {
        return this.resource.getStatus();
    }

    public void setStatus(TaskStatus taskStatus) {
        this.resource.setStatus(taskStatus);
    }

    public void setRequesterAsPractitioner(Reference<CuraPractitioner> practitionerReference) {
        this.resource.setRequesterAsPractitioner(practitionerReference);
    }
}
