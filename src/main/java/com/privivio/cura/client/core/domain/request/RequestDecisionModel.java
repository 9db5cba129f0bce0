/*
 * Wraps a CuraRequestDecision resource and exposes its fields through getters and setters that
 * delegate to it, plus a few derived values: a creation date with a fallback, the case type read
 * from the loaded subject, and a decision date taken from either a decision timestamp extension or
 * the creation date. It also holds three values that are not written to the resource: the
 * practitioner who left the decision unfinished, an activity value set and a close-case flag.
 * Whether the decision is unfinished is read from the wrapped resource through
 * UnfinishedDocumentation, and isDecided is simply its negation.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationModel;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsCuraUnfinished;
import com.privivio.cura.services.api.valuesets.RequestDecisionStatusValueSet;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RequestDecisionModel implements Serializable, UnfinishedDocumentationModel {

    /**
     * The wrapped resource; every setter except those for the three local fields writes straight
     * into it, so changes show up in the object returned by getResource.
     */
    private CuraRequestDecision curaRequestDecision;
    /**
     * Held only in this model and set through the constructor or setUnfinishedBy; it is never
     * copied onto the resource.
     */
    private Practitioner unfinishedBy;
    private ActivityValueSet activityValueSet;
    /**
     * Defaults to false and is only read back by shouldCloseCase.
     */
    private boolean closeCase;

    /**
     * Leaves unfinishedBy and activityValueSet null, so getActivityValueSet returns null for
     * models built this way.
     */
    public RequestDecisionModel(CuraRequestDecision curaRequestDecision) {
        this.curaRequestDecision = curaRequestDecision;
    }

    public RequestDecisionModel(CuraRequestDecision curaRequestDecision, Practitioner unfinishedBy, ActivityValueSet activityValueSet) {
        this.curaRequestDecision = curaRequestDecision;
        this.unfinishedBy = unfinishedBy;
        this.activityValueSet = activityValueSet;
    }

    public FhirWrapper getResource() {
        return curaRequestDecision;
    }

    public IdDt getId() {
        return curaRequestDecision.getId();
    }

    public Reference<CuraCitizen> getCitizen() {
        return curaRequestDecision.getCitizen();
    }

    public void setCitizen(Reference<CuraCitizen> citizen) {
        curaRequestDecision.setCitizen(citizen);
    }

    public void setCreated(Date date) {
        curaRequestDecision.setCreated(date);
    }

    public void setDateChanged(Date date) {
        curaRequestDecision.setDateChanged(date);
    }

    public void setReason(String reason) {
        curaRequestDecision.setReason(reason);
    }

    public String getReason() {
        return curaRequestDecision.getReason();
    }

    public Date getDateChanged() {
        return curaRequestDecision.getDateChanged();
    }

    /**
     * Prefers the explicit created date and otherwise falls back to the instant of the
     * client-or-server create timestamp, which must then be present.
     */
    public Date getDateCreated() {
        if (curaRequestDecision.getCreated() != null) {
            return curaRequestDecision.getCreated();
        }
        return curaRequestDecision.getClientCreateOrServerCreateTimestamp().getInstant();
    }

    public void setStatus(RequestDecisionStatusValueSet requestDecisionStatusValueSet) {
        curaRequestDecision.setStatus(requestDecisionStatusValueSet);
    }

    public void setType(RequestDecisionTypeValueSet requestDecisionTypeValueSet) {
        curaRequestDecision.setType(requestDecisionTypeValueSet);
    }

    public RequestDecisionTypeValueSet getType() {
        return curaRequestDecision.getType();
    }

    /**
     * Returns null unless the subject reference holds a loaded CuraCase, so callers need the
     * subject included in the read to get a value.
     */
    public CodeableConceptDt getCaseType() {
        if (curaRequestDecision.getSubject().getResource() instanceof CuraCase) {
            CuraCase curaCase = (CuraCase) curaRequestDecision.getSubject().getResource(CuraCase.class);
            return curaCase.getType();
        }
        return null;
    }

    public Reference<CuraCase> getCase() {
        return curaRequestDecision.getSubject();
    }

    public void setCase(Reference<CuraCase> caseReference) {
        curaRequestDecision.setSubject(caseReference);
    }

    /**
     * Writes the same services list as setServices; getActivities and getServices likewise read
     * the same list.
     */
    public void setActivities(List<Reference<CuraGrantedProcedureRequest>> referenceList) {
        curaRequestDecision.setServices(referenceList);
    }

    public List<Reference<CuraGrantedProcedureRequest>> getServices() {
        return curaRequestDecision.getServices();
    }

    public void setNotGrantedServices(List<CodeableConceptDt> nonGrantedActivities) {
        curaRequestDecision.setNotGrantedServices(nonGrantedActivities);
    }

    /**
     * Keeps only the first coding of each not-granted concept, so a concept with two codings
     * yields one Coding; the returned list is new, and adding to it does not change the resource.
     */
    public List<Coding> getNotGrantedServices() {
        List<Coding> list = new ArrayList<>();
        for (CodeableConceptDt codeableConcept : curaRequestDecision.getNotGrantedServices()) {
            list.add(new Coding(codeableConcept.getCodingFirstRep()));
        }
        return list;
    }

    public void setServices(List<Reference<CuraGrantedProcedureRequest>> referenceList) {
        curaRequestDecision.setServices(referenceList);
    }

    public List<Reference<CuraGrantedProcedureRequest>> getActivities() {
        return curaRequestDecision.getServices();
    }

    public ActivityValueSet getActivityValueSet() {
        return activityValueSet;
    }

    @Override
    public Practitioner getUnfinishedBy() {
        return unfinishedBy;
    }

    @Override
    public void setUnfinishedBy(Practitioner unfinishedBy) {
        this.unfinishedBy = unfinishedBy;
    }

    @Override
    public void setUnfinished(CuraUnfinished unfinished) {
        this.curaRequestDecision.setUnfinished(unfinished);
    }

    /**
     * The resource itself implements SupportsCuraUnfinished, so it is returned rather than its
     * CuraUnfinished value.
     */
    @Override
    public SupportsCuraUnfinished getUnfinished() {
        return curaRequestDecision;
    }

    @Override
    public boolean isUnfinished() {
        return UnfinishedDocumentation.isUnfinished(curaRequestDecision);
    }

    @Override
    public Date getUnfinishedDate() {
        // Reads the date of the CuraUnfinished stored on the resource through setUnfinished, so it
        // is meant for decisions that are unfinished.
        return getUnfinished().getUnfinished().getDate();
    }

    /**
     * Compares only the first coding's code on each side, and relies on getCaseType being
     * non-null, which needs the subject to be a loaded CuraCase.
     */
    public boolean isCaseType(CodeableConceptDt caseType) {
        return getCaseType().getCodingFirstRep().getCode().equals(caseType.getCodingFirstRep().getCode());
    }

    public boolean shouldCloseCase() {
        return this.closeCase;
    }

    public void setCloseCase(boolean closeCase) {
        this.closeCase = closeCase;
    }

    public boolean isDecided() {
        return !isUnfinished();
    }

    /**
     * An empty decision timestamp marks a resource with the older modelling that lacks the
     * extension.
     */
    public boolean hasDecisionTimestampExtension() {
        return !curaRequestDecision.getDecisionTimestamp().isEmpty();
    }

    /**
     * With a non-empty decision timestamp its instant is used; otherwise getDateCreated supplies
     * the date, so older resources report their creation date as the decision date.
     */
    public Date getDecisionDate() {
        Date decisionDate;
        if (hasDecisionTimestampExtension()) {
            decisionDate = getDecisionTimestamp().getInstant();
        } else {
            decisionDate = getDateCreated();
        }
        return decisionDate;
    }

    /**
     * Returns null instead of the empty timestamp so callers can tell older resources apart.
     */
    public CuraTimestamp getDecisionTimestamp() {
        if (!hasDecisionTimestampExtension()) {
            return null;
        }
        return curaRequestDecision.getDecisionTimestamp();
    }

    public void setDecisionTimestamp(CuraTimestamp value) {
        // Only resources that already carry a non-empty decision timestamp may be updated.
        if (!hasDecisionTimestampExtension()) {
            throw new IllegalStateException("Tried to set decision time stamp on a fhir resource with old modelling that does not support it");
        }
        curaRequestDecision.setDecisionTimestamp(value);
    }

    public String getStatus() {
        // Maps a missing status to null; otherwise returns just the status code string.
        if (curaRequestDecision.getStatus() == null) {
            return null;
        }
        return curaRequestDecision.getStatus().getCode();
    }
}
