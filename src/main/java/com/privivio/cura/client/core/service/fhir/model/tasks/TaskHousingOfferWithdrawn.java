/*
 * Pairs a simple task with a housing stay, which is stored as passed in and returned by its
 * getter. Task, practitioner and citizen go to the base class, and the class has the same shape as
 * the prioritization task.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class TaskHousingOfferWithdrawn extends BaseSimpleTask {
    private final CuraHousingStay curaHousingStay;

    public TaskHousingOfferWithdrawn(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen, CuraHousingStay curaHousingStay) {
        super(task, assignedPractitioner, curaCitizen);
        this.curaHousingStay = curaHousingStay;
    }

    public CuraHousingStay getCuraHousingStay() {
        return curaHousingStay;
    }
}
