/*
 * Wraps one CuraRequestTaskCase and exposes its case type, practitioner, organization, status,
 * completion reason, comment and waiting-list data through getters and setters that read and write
 * the wrapped resource directly, so every change shows in the object getResourceToSave returns. A
 * per-case observation flag is kept beside the resource, and wrapEach builds wrappers in bulk,
 * setting that flag by matching each case's first case-type code against a set of codes.
 * createCaseTypeModel splits the single stored case-type coding into a parent level and a child
 * level using a value set.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.google.common.collect.Iterables;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraRequestTaskCase;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingListInformation;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWaitingPeriod;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.RequestTaskCaseStatus;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class OldCaseModel implements Serializable {

    private final CuraRequestTaskCase curaCase;
    /**
     * Held only in this wrapper, not in the wrapped resource; the constructor, wrapEach or
     * setHasObservations sets it.
     */
    private boolean hasObservations;

    /**
     * Starts a fresh case stamped with the current time, in IN_PROGRESS status and with no
     * observations.
     */
    public static OldCaseModel createNewCase() {
        CuraRequestTaskCase crtc = new CuraRequestTaskCase();
        crtc.setTimeCreated(new Date());
        crtc.setStatus(RequestTaskCaseStatus.IN_PROGRESS);
        return new OldCaseModel(crtc, false);
    }

    public OldCaseModel(CuraRequestTaskCase curaCase, boolean hasObservations) {
        this.curaCase = curaCase;
        this.hasObservations = hasObservations;
    }

    public void setHasObservations(boolean hasObservations) {
        this.hasObservations = hasObservations;
    }



    public CodeableConceptDt getCaseType() {
        return curaCase.getCaseType();
    }

    /**
     * Reads the code of the first coding in the case type, so any further codings are ignored.
     */
    public String getCaseTypeCode() {
        return curaCase.getCaseType().getCodingFirstRep().getCode();
    }

    public boolean hasObservations() {
        return hasObservations;
    }

    public void setCaseType(Coding<CuraCaseTypes> caseType) {
        // Replaces the whole case type with a new concept holding just this one coding, which
        // keeps the single-coding shape that createCaseTypeModel and getCaseTypeDisplayString
        // expect.
        curaCase.setCaseType(new CodeableConceptDt().addCoding(caseType.getBaseDt()));
    }

    public Reference<CuraPractitioner> getCasePractitioner() {
        return curaCase.getPractitioner();
    }

    public void setCasePractitioner(Practitioner practitioner) {
        // A null practitioner clears the reference; otherwise the practitioner's own reference is
        // stored.
        curaCase.setPractitioner(practitioner != null ? practitioner.getReference() : null);
    }

    public void setCasePractitioner(Reference<CuraPractitioner> practitioner) {
        curaCase.setPractitioner(practitioner == null ? null : practitioner);
    }

    public Reference<CuraOrganization> getCaseOrganization() {
        return curaCase.getOrganization();
    }

    public void setCaseOrganization(CuraOrganization organization) {
        curaCase.setOrganization(organization != null ? organization.getReference() : null);
    }

    public void setCaseOrganization(Reference<CuraOrganization> organization) {
        curaCase.setOrganization(organization == null ? null : organization);
    }

    public ReasonCompleted getReasonFinished() {
        return curaCase.getReasonCompleted();
    }

    public void setReasonFinished(ReasonCompleted reason) {
        curaCase.setReasonCompleted(reason);
    }

    public RequestTaskCaseStatus getStatus() {
        return curaCase.getStatus();
    }

    public String getComment() {
        return curaCase.getComment();
    }

    public void setComment(String value) {
        curaCase.setComment(value);
    }

    public Coding getStatusCustom() {
        return curaCase.getStatusCustom();
    }

    public CuraWaitingListInformation getWaitingListInformation() {
        return curaCase.getWaitingListInformation();
    }

    /**
     * Returns the wrapped instance itself, carrying every change made through this wrapper.
     */
    public CuraRequestTaskCase getResourceToSave() {
        return curaCase;
    }

    /**
     * Decided means completed with reason DECIDED; a case completed for any other reason, or not
     * completed at all, is not decided.
     */
    public boolean isDecided() {
        return getStatus() == RequestTaskCaseStatus.COMPLETED && getReasonFinished() == ReasonCompleted.DECIDED;
    }

    public boolean isActive() {
        // Any status other than COMPLETED or REJECTED counts as active, including a null status.
        return getStatus() != RequestTaskCaseStatus.COMPLETED && getStatus() != RequestTaskCaseStatus.REJECTED;
    }

    public boolean isOnWaitingList() {
        final CuraRequestTaskCase resourceToSave = getResourceToSave();
        return resourceToSave != null && resourceToSave.getWaitingListInformation()
                                                       .getWaitingListStatus() == WaitingListStatusEnum.WAITING;
    }

    /**
     * Yields null when there is no waiting-list information, rather than a default priority.
     */
    public Integer getWaitinglistPriority() {
        final CuraRequestTaskCase resourceToSave = getResourceToSave();
        return (resourceToSave != null && resourceToSave.getWaitingListInformation() != null) ?
               resourceToSave.getWaitingListInformation().getPriority() : null ;
    }

    public void setWaitinglistStatus(WaitingListStatusEnum waitingListStatus) {
        curaCase.getWaitingListInformation().setWaitingListStatus(waitingListStatus);
    }

    /**
     * A non-static inner class, so each instance also holds a reference to the OldCaseModel that
     * created it.
     */
    public final class OldCaseTypeModel implements Serializable {
        public final Coding<CuraCaseTypes> caseTypeLevel1;
        public final Coding<CuraCaseTypes> caseTypeLevel2;

        public OldCaseTypeModel(Coding<CuraCaseTypes> caseTypeLevel1, Coding<CuraCaseTypes> caseTypeLevel2) {
            this.caseTypeLevel1 = caseTypeLevel1;
            this.caseTypeLevel2 = caseTypeLevel2;
        }
    }

    public OldCaseTypeModel createCaseTypeModel(ValueSet<CuraCaseTypes> caseTypesValueSet) {
        // getOnlyElement requires exactly one coding: none raises NoSuchElementException and two
        // or more raise IllegalArgumentException.
        Coding<CuraCaseTypes> caseTypeLevel1 = new Coding<>(Iterables.getOnlyElement(curaCase.getCaseType().getCoding()));
        Coding<CuraCaseTypes> caseTypeLevel2 = null;

        // An empty coding is rejected before the value set is consulted.
        if (caseTypeLevel1.getBaseDt().isEmpty()) {
            throw new IllegalStateException("Cannot create case type model without an case type");
        } else if (caseTypesValueSet.hasParent(caseTypeLevel1)) {
            // a child case type becomes level 2 below its parent
            caseTypeLevel2 = caseTypeLevel1;
            caseTypeLevel1 = caseTypesValueSet.getParentCodingFromChildCoding(caseTypeLevel1);
        }
        // For a top-level coding T this returns (T, null); for a child coding C whose parent in
        // the value set is P it returns (P, C).
        return new OldCaseTypeModel(caseTypeLevel1, caseTypeLevel2);
    }

    public String getCaseTypeDisplayString() {
        // Each lookup uses getOnlyElement, so the case type must hold exactly one coding.
        Coding<CuraCaseTypes> caseTypeLevel1 = new Coding<>(Iterables.getOnlyElement(curaCase.getCaseType().getCoding()));

        if (!caseTypeLevel1.getBaseDt().isEmpty()) {
            return caseTypeLevel1.getDisplay();
        }

        Coding<CuraCaseTypes> caseTypeLevel2 = new Coding<>(Iterables.getOnlyElement(curaCase.getCaseType().getCoding()));

        if (!caseTypeLevel2.getBaseDt().isEmpty()) {
            return caseTypeLevel2.getDisplay();
        }

        // An empty string is returned when the coding carries no content.
        return "";
    }

    /**
     * Builds one wrapper per case, in list order. A case is marked as having observations when the
     * code of its first case-type coding is in the given set; for example, the set {"X"} marks a
     * case coded X and leaves a case coded Y unmarked.
     */
    public static List<OldCaseModel> wrapEach(List<CuraRequestTaskCase> values, Set<String> subContextsWithObservations) {
        List<OldCaseModel> list = new ArrayList<>(values.size());

        for (CuraRequestTaskCase crtc : values) {
            list.add(new OldCaseModel(crtc, subContextsWithObservations.contains(crtc.getCaseType().getCodingFirstRep().getCode())));
        }

        return list;
    }

    public List<CuraWaitingPeriod> getWaitingPeriods() {
        return curaCase.getWaitingPeriods();
    }

    public void setWaitingPeriods(List<CuraWaitingPeriod> waitingPeriodsToSet) {
        curaCase.setWaitingPeriods(waitingPeriodsToSet);
    }

    public void addWaitingPeriod(CuraWaitingPeriod waitingPeriod) {
        curaCase.addWaitingPeriod(waitingPeriod);
    }
}
