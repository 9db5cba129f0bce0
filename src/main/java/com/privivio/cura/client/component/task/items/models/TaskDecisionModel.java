/*
 * Display model for a decision task. It stores the decision-changed date and resolves the display
 * text for the level-one case type once, in the constructor. When the task has no level-one case
 * type, a localized fallback text is used instead.
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.domain.request.CaseTypeModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskDecision;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.util.Date;

public class TaskDecisionModel extends AbstractSimpleTaskModel {

    private final String caseTypeLevel1;
    private final Date time;

    public TaskDecisionModel(TaskDecision task, UserContext userContext, ResourceManager resourceManager) {
        // The decision-changed date is both the superclass date and the value returned by getTime.
        super(task, task.getDecisionChangedDate(), userContext);
        // The case type model is dereferenced directly, so the task must supply a non-null one.
        CaseTypeModel caseTypeModel = task.getCaseTypeModel();
        if (caseTypeModel.caseTypeLevel1 == null) {
            // No case type level 1: fall back to an expired parent coding's display text
            this.caseTypeLevel1 = ValueSet.createExpiredParentCoding(resourceManager.getResource("case_expired_level1_display")).getDisplay();
        } else {
            // Only the coding's display text is kept, not the coding itself.
            this.caseTypeLevel1 = caseTypeModel.caseTypeLevel1.getDisplay();
        }
        this.time = task.getDecisionChangedDate();
    }

    public Date getTime() {
        return time;
    }

    public String getCaseTypeLevel1() {
        return caseTypeLevel1;
    }
}
