/*
 * Presents one extra-or-acute care home task as a model object that holds no data of its own.
 * Every getter and setter reads or writes the CuraCareHomeTask kept in the inherited resource
 * field. A new order is built from a citizen reference, which also stamps the task with the
 * extra_or_acute code. An existing task can be wrapped directly or rebuilt from another model's
 * FHIR resource. For merge handling, the task is exposed as the model's only resource, and a
 * conflicting FHIR resource can replace it outright.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraCareHomeTaskFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ExtraOrAcuteOrder extends CuraBaseModel<CuraCareHomeTask> implements CuraMergeModel {

    /**
     * Passed as both arguments of the CodeableConceptDt constructor, so the task's code and its
     * system carry the same string.
     */
    private static final String EXTRA_OR_ACUTE_CODE = "extra_or_acute";

    private ExtraOrAcuteOrder() {
    }

    public ExtraOrAcuteOrder(CuraCareHomeTask extraOrAcuteOrder) {
        super(extraOrAcuteOrder);
    }

    public ExtraOrAcuteOrder(Reference<CuraCitizen> citizenReference) {
        // Chains to the wrapping constructor first, so a fresh task already sits in resource
        // before the citizen and the code are written to it.
        this(new CuraCareHomeTask());
        resource.setCitizen(citizenReference);
        // The code is set only here, since setCode is private; tasks wrapped through the other
        // constructors keep whatever code they already carry.
        setCode(new CodeableConceptDt(EXTRA_OR_ACUTE_CODE, EXTRA_OR_ACUTE_CODE));
    }

    public ExtraOrAcuteOrder(ExtraOrAcuteOrder originalModel) {
        // The original's FHIR resource must be a CuraCareHomeTaskFHIR; any other type fails here
        // with a ClassCastException.
        this(new CuraCareHomeTask((CuraCareHomeTaskFHIR) originalModel.getResourceWrapper().getFhirResource()));
    }

    @Override
    public List<FhirWrapper> getResources() {
        // The list always holds exactly this one task and is immutable, so callers cannot add or
        // remove resources through it.
        return Collections.singletonList(resource);
    }

    @Override
    public void setMergeConflictResource(IResource mergeResource) {
        // Replaces the wrapped task wholesale with a new wrapper around the merge result. Later
        // reads and writes go to it, not to the previous task. A resource that is not a
        // CuraCareHomeTaskFHIR throws ClassCastException.
        this.resource = new CuraCareHomeTask((CuraCareHomeTaskFHIR) mergeResource);
    }

    public IdDt getId() {
        return resource.getId();
    }

    public Reference<CuraCitizen> getCitizenReference() {
        return resource.getCitizen();
    }

    public void setKind(CareHomeTaskKind kind) {
        resource.setKind(kind);
    }

    public CareHomeTaskKind getKind() {
        return resource.getKind();
    }

    public void setStatus(CareHomeTaskStatus status) {
        resource.setTaskStatus(status);
    }

    public CareHomeTaskStatus getStatus() {
        return resource.getTaskStatus();
    }

    public void setComment(String comment) {
        resource.setComment(comment);
    }

    public String getComment() {
        return resource.getComment();
    }

    public void setStartDate(Date startDate) {
        resource.setActualStartDate(startDate);
    }

    public Date getStartDate() {
        return resource.getActualStartDate();
    }

    public void setEndDate(Date endDate) {
        resource.setActualEndDate(endDate);
    }

    public Date getEndDate() {
        return resource.getActualEndDate();
    }

    public void setActivities(List<Coding> activities) {
        resource.setActivities(activities);
    }

    public List<Coding> getActivities() {
        return resource.getActivities();
    }

    public void setDuration(Integer duration) {
        resource.setDuration(duration);
    }

    public Integer getDuration() {
        return resource.getDuration();
    }

    public void setSupplier(Reference<CuraOrganization> organization) {
        resource.setSupplier(organization);
    }

    public Reference<CuraOrganization> getSupplier() {
        return resource.getSupplier();
    }

    public CuraOrganization getSupplierResource() {
        // Returns null when no supplier reference is set; otherwise it resolves the reference to
        // an organization through getResource.
        return (getSupplier() != null) ? getSupplier().getResource(CuraOrganization.class) : null;
    }

    public void setEveryDayTask(boolean isEveryDay) {
        resource.setEveryDayTask(isEveryDay);
    }

    /**
     * Returns the boxed value from the task, while the setter takes a primitive boolean.
     */
    public Boolean isEveryDayTask() {
        return resource.getEveryDayTask();
    }

    public void setCitizen(Reference<CuraCitizen> citizenReference) {
        resource.setCitizen(citizenReference);
    }

    public Coding getReasonNotPerformed() {
        return resource.getReasonNotPerformed();
    }

    public void setReasonNotPerformed(Coding value) {
        resource.setReasonNotPerformed(value);
    }

    private void setCode(CodeableConceptDt code) {
        resource.setCode(code);
    }

    public Date getPerformedDate() {
        return resource.getPerformedDate();
    }

    public Reference<CuraPractitioner> getPerformer() {
        return resource.getPerformer();
    }

    public AppointmentMeetingForm getMeetingForm() {
        return resource.getMeetingForm();
    }

    public void setMeetingForm(AppointmentMeetingForm meetingForm) {
        this.resource.setMeetingForm(meetingForm);
    }
}
