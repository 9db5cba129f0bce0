/*
 * Combines a simple task with a request decision and its case model. It exposes the decision's
 * created and changed dates and a case type derived from the case model.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.CaseTypeModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

import java.util.Date;

public class TaskDecision extends BaseSimpleTask {
    private final CuraRequestDecision curaRequestDecision;
    private final CaseModel caseModel;

    public TaskDecision(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen, CuraRequestDecision curaRequestDecision, CaseModel caseModel) {
        super(task, assignedPractitioner, citizen);
        this.curaRequestDecision = curaRequestDecision;
        this.caseModel = caseModel;
    }



    /**
     * Both date getters read the decision on every call, so they reflect its current values rather
     * than values captured at construction.
     */
    public Date getDecisionCreatedDate() {
        return this.curaRequestDecision.getCreated();
    }
    public Date getDecisionChangedDate() {
        return this.curaRequestDecision.getDateChanged();
    }

    /**
     * Delegates to createCaseTypeModel on each call instead of keeping the result in a field.
     */
    public CaseTypeModel getCaseTypeModel() {
        return caseModel.createCaseTypeModel();
    }
}
