/*
 * Client-side view of one care request: it wraps a CuraRequest resource, passing most reads and
 * writes straight through to it, and keeps beside it state the resource does not carry: the case
 * models attached to the request, the decisions made on them, and which observation sub-contexts
 * exist. Callers build it with the request and, optionally, its decisions and observations. They
 * then attach cases with setCaseModels, which also stamps each case with this request's reference
 * and citizen. Ownership, activity and case-status checks read from the wrapped resource and the
 * attached cases, so their answers follow whatever has been set on them.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.client.core.service.fhir.model.CuraMergeModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.FollowUpNote;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestCitizenRepresentationType;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * The inherited resource field is the CuraRequest that every delegate below reads and writes;
 * merge support exposes only that request.
 */
public class RequestModel extends CuraBaseModel<CuraRequest> implements CuraMergeModel, Serializable {
    /**
     * Stays empty until setCaseModels replaces it; hasActiveCases reads only this list, so a model
     * without attached cases reports no active cases.
     */
    private List<CaseModel> caseModels = new ArrayList<>();

    /**
     * Holds the non-blank sub-context references seen among the observations; blank or
     * whitespace-only subreferences are skipped.
     */
    private Set<String> subContextsWithObservations = new HashSet<>();
    /**
     * Becomes true once any observation is passed in, even if none had a usable subreference, so
     * it can be true while the set above is empty.
     */
    private boolean hasObservations = false;
    private List<RequestDecisionModel> requestDecisionModels;

    public RequestModel(CuraRequest curaRequest, List<RequestDecisionModel> requestDecisionModels,
            List<CuraDynamicObservation> observations) {
        super(curaRequest);
        // A null decision list becomes a fresh mutable list. A list passed in is kept as is,
        // including the immutable empty list from the shorter constructors, so adding to
        // getDecisions() on such a model throws UnsupportedOperationException.
        this.requestDecisionModels = requestDecisionModels == null ? new ArrayList<>() : requestDecisionModels;
        // Observations must be non-null since they are iterated. Example: one observation with
        // subreference "a" and one with "  " give hasObservations true and the set {"a"}.
        for (CuraDynamicObservation cdo : observations) {
            hasObservations = true;
            String subreference = cdo.getContext().getSubreference();
            if (StringUtils.trimToNull(subreference) != null) {
                subContextsWithObservations.add(subreference);
            }
        }
    }

    public RequestModel(CuraRequest curaRequest) {
        // Starts with no decisions and no observations, so hasObservations is false until a setter
        // changes it.
        this(curaRequest, Collections.EMPTY_LIST, Collections.EMPTY_LIST);
    }

    public RequestModel(CuraRequest curaRequest, List<RequestDecisionModel> requestDecisionModels) {
        this(curaRequest, requestDecisionModels, Collections.EMPTY_LIST);
    }

    public Set<String> getSubContextsWithObservations() {
        return subContextsWithObservations;
    }

    public void setHasObservations(boolean hasObservations) {
        this.hasObservations = hasObservations;
    }

    /**
     * Replacing the set also recomputes the flag, and a null or empty set gives false. A later
     * setHasObservations call can override that, so the flag and the set need not agree.
     */
    public void setSubContextsWithObservations(Set<String> subContextsWithObservations) {
        this.subContextsWithObservations = subContextsWithObservations;
        hasObservations = subContextsWithObservations != null && !subContextsWithObservations.isEmpty();
    }

    public boolean hasAttachments() {
        return resource.getAttachments().size() > 0;
    }

    public boolean hasActiveCases() {
        for (CaseModel curaCase : getCaseModels()) {
            if (curaCase.getStatus() == EpisodeOfCareStatusEnum.ACTIVE)
                return true;
        }

        return false;
    }

    /**
     * Passes in three ways: no practitioner owner, the owner's id part in the list, or an empty
     * list meaning no filter. Example: ids ["7"] with owner "7" gives true, owner "8" gives false,
     * and ids [] gives true for any owner. The isEmpty test comes first, so getId is never read
     * from an empty owner reference.
     */
    public boolean hasNoOwnerOrIsOwnedByOneOf(List<String> practitionerIds) {
        return getPractitionerOwner().isEmpty() ||
                practitionerIds.contains(getPractitionerOwner().getId().getIdPart()) ||
                practitionerIds.isEmpty();
    }

    /**
     * Copies only status, reason completed and end date from the ended request; every other field
     * of this request stays as it was. A null argument leaves the request unchanged.
     */
    public void closeRequest(CuraRequest endedRequest) {
        if (endedRequest == null) {
            return;
        }
        resource.setStatus(endedRequest.getStatus());
        resource.setReasonCompleted(endedRequest.getReasonCompleted());
        resource.setEndDate(endedRequest.getEndDate());
    }

    public IdDt getId() {
        return resource.getId();
    }

    /**
     * Wraps the resource's diagnoses anew on every call; setDiagnosisReasons unwraps a list of
     * models and stores it on the resource.
     */
    public List<DiagnosisReasonModel> getDiagnosisReasons() {
        return DiagnosisReasonModel.wrapEach(resource.getDiagnoses());
    }

    public void setDiagnosisReasons(List<DiagnosisReasonModel> curaDiagnosisReasons) {
        resource.setDiagnoses(DiagnosisReasonModel.unwrapEach(curaDiagnosisReasons));
    }

    @Override
    public void setMergeConflictResource(IResource resource) {

    }

    @Override
    public List<FhirWrapper> getResources() {
        // Only the wrapped request is offered for merging; case models and decisions are not
        // included. The singleton list cannot be modified.
        return Collections.singletonList(resource);
    }

    public Date getRequestDate() {
        return resource.getRequestDate();
    }

    public Date getEndDate() {
        return resource.getEndDate();
    }

    public String getReason() {
        return resource.getReason();
    }

    public Coding getReferredFrom() {
        return resource.getReferredFrom();
    }

    public RequestType getType() {
        return resource.getType();
    }

    public List<CuraWaitingPeriod> getWaitingPeriods() {
        return resource.getWaitingPeriods();
    }

    public List<CaseModel> getCaseModels() {
        return caseModels;
    }

    public boolean hasObservations() {
        return hasObservations;
    }

    public Reference getSubject() {
        return resource.getSubject();
    }

    public String getComment() {
        return resource.getComment();
    }

    /**
     * Only IN_PROGRESS counts as active; any other status, or none, gives false.
     */
    public boolean isActive() {
        return resource.getStatus() == TaskStatus.IN_PROGRESS;
    }

    public ReasonCompleted getReasonCompleted() {
        return resource.getReasonCompleted();
    }

    public void setWaitingPeriods(List<CuraWaitingPeriod> waitingPeriodsToSet) {
        resource.setWaitingPeriods(waitingPeriodsToSet);
    }

    /**
     * Keeps the given list itself rather than a copy, and points every case at this request's
     * reference and citizen. The list must be non-null. Set the citizen first, since cases take
     * whatever citizen the request holds at the time of this call.
     */
    public void setCaseModels(List<CaseModel> casesToSet) {
        this.caseModels = casesToSet;
        for (CaseModel caseModel : casesToSet) {
            caseModel.getResource().setRequest(resource.getReference());
            caseModel.getResource().setCitizen(resource.getCitizen());
        }

    }

    public void setComment(String value) {
        resource.setComment(value);
    }

    public void setReferredFrom(Coding<FSIIIReferredFrom> coded) {
        resource.setReferredFrom(coded);
    }

    public void setReason(String value) {
        resource.setReason(value);
    }

    public void setRequestDate(Date value) {
        resource.setRequestDate(value);
    }

    public void setEndDate(Date value) {
        resource.setEndDate(value);
    }

    public void addWaitingPeriod(CuraWaitingPeriod waitingPeriod) {
        resource.addWaitingPeriod(waitingPeriod);
    }

    public void setType(RequestType type) {
        resource.setType(type);
    }

    public void setCitizen(Reference<CuraCitizen> citizenReference) {
        resource.setCitizen(citizenReference);
    }

    public void setPractitionerOwner(Reference<CuraPractitioner> practitioner) {
        resource.setPractitionerOwner(practitioner);
    }

    public void setOrganizationOwner(Reference<CuraOrganization> organization) {
        resource.setOrganizationOwner(organization);
    }

    public Reference<CuraPractitioner> getPractitionerOwner() {
        return resource.getPractitionerOwner();
    }

    public Reference<CuraOrganization> getOrganizationOwner() {
        return resource.getOrganizationOwner();
    }

    public Reference<CuraCitizen> getCitizen() {
        return resource.getCitizen();
    }

    public Reference getRequester() {
        return resource.getRequester();
    }

    public List<CuraDiagnosisReason> getDiagnoses() {
        return resource.getDiagnoses();
    }

    public List<Coding> getActivities() {
        return resource.getActivities();
    }

    public void setActivities(List<Coding> activities) {
        resource.setActivities(activities);
    }

    /**
     * Conditions are stored on the resource under its conditionses accessors.
     */
    public List<Coding> getConditions() {
        return resource.getConditionses();
    }

    public void setConditions(List<Coding> conditions) {
        resource.setConditionses(conditions);
    }

    /**
     * Linear scan that compares only id parts, so ids that differ in base or version still match.
     * It returns the first match, or null when no decision covers the case. Example: a caseId with
     * id part "12" matches a decision whose case id part is "12".
     */
    public RequestDecisionModel getDecisionForCase(IdDt caseId) {
        for (RequestDecisionModel requestDecisionModel : requestDecisionModels) {
            if (requestDecisionModel.getCase().getId().getIdPart().equals(caseId.getIdPart())) {
                return requestDecisionModel;
            }
        }
        return null;
    }

    public List<RequestDecisionModel> getDecisions() {
        return requestDecisionModels;
    }

    public TaskStatus getStatus() {
        return resource.getStatus();
    }

    public void setStatus(TaskStatus taskStatus) {
        resource.setStatus(taskStatus);
    }

    public void setRequesterAsPractitioner(Reference<CuraPractitioner> practitionerReference) {
        resource.setRequesterAsPractitioner(practitionerReference);
    }

    public void setRequesterAsExternalOrganization(Reference<CuraExternalOrganization> externalOrganizationReference) {
        resource.setRequesterAsExternalOrganization(externalOrganizationReference);
    }

    public void setSubject(Reference subject) {
        resource.setSubject(subject);
    }

    public List<RequestDecisionModel> getRequestDecisionModels() {
        return requestDecisionModels;
    }

    public List<AttachmentDt> getAttachments() {
        return resource.getAttachments();
    }

    /**
     * Joins the request date, formatted with date and time, to the reason with " - "; through
     * string concatenation a null reason shows as the text "null".
     */
    public String getDisplay() {
        return DateUtil.getDisplayDateString(resource.getRequestDate(), DateUtil.DATE_AND_TIME) + " - " +
                resource.getReason();
    }

    public String getContactInformation() {
        return resource.getContactInformation();
    }

    /**
     * A missing value on the resource reads as false; getCitizenInformed follows the same rule.
     */
    public boolean getCitizenComplies() {
        if (resource.getCitizenComplies() != null) {
            return resource.getCitizenComplies();
        } else {
            return false;
        }
    }

    public boolean getCitizenInformed() {
        if (resource.getCitizenInformed() != null) {
            return resource.getCitizenInformed();
        } else {
            return false;
        }
    }

    public void setContactInformation(String contactInformation) {
        resource.setContactInformation(contactInformation);
    }

    public void setCitizenComplies(boolean yes) {
        resource.setCitizenComplies(yes);
    }

    public void setCitizenInformed(boolean yes) {
        resource.setCitizenInformed(yes);
    }

    /**
     * A request counts as a follow-up when its basedOn value, set through setBasedOnFollowupNote,
     * is not empty.
     */
    public boolean isFollowupRequest() {
        return !resource.getBasedOn().isEmpty();
    }

    public void setBasedOnFollowupNote(Reference<FollowUpNote> followUpNoteRef) {
        resource.setBasedOn(followUpNoteRef);
    }

    /**
     * Boolean.TRUE.equals turns a missing value into false; the flag checks below use the same
     * pattern.
     */
    public boolean isClearCase() {
        return Boolean.TRUE.equals(resource.getClearCase());
    }

    public boolean isGuardianshipConsidered() {
        return Boolean.TRUE.equals(resource.getGuardianshipConsidered());
    }

    public boolean isGuardianshipNeedExamination() {
        return Boolean.TRUE.equals(resource.getGuardianshipNeedExamination());
    }

    public boolean isCitizenRightForRepresentation() {
        return Boolean.TRUE.equals(resource.getCitizenRightForRepresentation());
    }

    public boolean isCitizenHasRepresentation() {
        return Boolean.TRUE.equals(resource.getCitizenHasRepresentation());
    }

    public boolean isConsentConsidered() {
        return Boolean.TRUE.equals(resource.getConsentConsidered());
    }

    public boolean isCitizenReceivedGuidance() {
        return Boolean.TRUE.equals(resource.getCitizenReceivedGuidance());
    }

    public boolean isExecutiveMunicipalityConsidered() {
        return Boolean.TRUE.equals(resource.getExecutiveMunicipalityConsidered());
    }

    public boolean isPaymentMunicipalityConsidered() {
        return Boolean.TRUE.equals(resource.getPaymentMunicipalityConsidered());
    }

    public String getMedicalDiagnosis() {
        return resource.getMedicalDiagnosis();
    }

    public String getCitizenWishes() {
        return resource.getCitizenWishes();
    }

    public String getPurpose() {
        return resource.getPurpose();
    }

    public String getAgreements() {
        return resource.getAgreements();
    }

    public String getPowerOfAttorney() {
        return resource.getPowerOfAttorney();
    }

    public String getGuidance() {
        return resource.getGuidance();
    }

    public String getMattersOfCollaboration() {
        return resource.getMattersOfCollaboration();
    }

    public RequestCitizenRepresentationType getCitizenRepresentationType() {
        return resource.getCitizenRepresentationType();
    }

    public String getRequests() {
        return resource.getRequests();
    }

    public String getRelevantInformation() {
        return resource.getRelevantInformation();
    }
}
