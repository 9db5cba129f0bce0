/*
 * Simple task that follows up on one dynamic observation. Its id, date and text getters read
 * straight through to that observation, so the task shows the observation's id, effective time and
 * title rather than values from the task resource.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.Date;

public class AbstractObservationFollowupTask extends BaseSimpleTask {

    private final DynamicObservation dynamicObservation;

    public AbstractObservationFollowupTask(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen, DynamicObservation dynamicObservation) {
        super(task, assignedPractitioner, curaCitizen);
        this.dynamicObservation = dynamicObservation;
    }
    
    /**
     * Requires a non-null observation, since this getter and the two below dereference it.
     */
    public IdDt getObservationId() {
        return dynamicObservation.getId();
    }
    
    public Date getDate() {
        return dynamicObservation.getEffectiveTime();
    }

    public String getText() {
        return dynamicObservation.getTitle();
    }

    public DynamicObservation getDynamicObservation() {
        return dynamicObservation;
    }

}
