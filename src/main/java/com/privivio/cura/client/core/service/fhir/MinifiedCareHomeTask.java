/*
 * Holds a reduced view of a care home task: the constructor takes all nine values in one call, and
 * the class hands them back only through getters with no setters, so an instance keeps the
 * references it was built with. Because it implements Serializable, every field's type must itself
 * be serializable for an instance to be serialized.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.io.Serializable;
import java.util.Date;

public class MinifiedCareHomeTask implements Serializable{

    private Reference<CuraOrganization> supplier;
    private ActivityCompetenceLevelValueSet minimumCompetency;
    private ActivityCompetenceLevelValueSet competency;
    /**
     * Boxed, so null is possible alongside true and false.
     */
    private Boolean delegated;
    private Date actualEndDate;
    private Date actualStartDate;
    private CareHomeTaskStatus taskStatus;
    private CodeableConceptDt code;
    private IdDt id;

    /**
     * The parameter order differs from the getter order and puts actualEndDate before
     * actualStartDate, so callers passing two Dates by position must keep end first; no argument
     * is checked, so any of them may be null.
     */
    public MinifiedCareHomeTask(Reference<CuraOrganization> supplier, ActivityCompetenceLevelValueSet minimumCompetency, ActivityCompetenceLevelValueSet competency, Boolean delegated, Date actualEndDate, Date actualStartDate, CareHomeTaskStatus taskStatus, CodeableConceptDt code, IdDt id) {
        this.supplier = supplier;
        this.minimumCompetency = minimumCompetency;
        this.competency = competency;
        this.delegated = delegated;
        this.actualEndDate = actualEndDate;
        this.actualStartDate = actualStartDate;
        this.taskStatus = taskStatus;
        this.code = code;
        this.id = id;
    }

    public IdDt getId() {
        return id;
    }

    public CodeableConceptDt getCode() {
        return code;
    }

    public CareHomeTaskStatus getTaskStatus() {
        return taskStatus;
    }

    public Date getActualStartDate() {
        return actualStartDate;
    }

    public Date getActualEndDate() {
        return actualEndDate;
    }

    public Boolean getDelegated() {
        return delegated;
    }

    public ActivityCompetenceLevelValueSet getCompetency() {
        return competency;
    }

    public ActivityCompetenceLevelValueSet getMinimumCompetency() {
        return minimumCompetency;
    }

    public Reference<CuraOrganization> getSupplier() {
        return supplier;
    }
}
