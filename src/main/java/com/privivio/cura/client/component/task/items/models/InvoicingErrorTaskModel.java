package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;

/**
 * Invoicing error task, sorted by its last updated date; the description says what went wrong.
 */
public class InvoicingErrorTaskModel extends AbstractSimpleTaskModel {

    private String description;

    public InvoicingErrorTaskModel(BaseSimpleTask simpleTask, UserContext userContext) {
        // simpleTask must not be null, because it is read before the super constructor runs.
        super(simpleTask, simpleTask.getLastUpdatedDate(), userContext);
        // Copied once here, so a later change to the task's description is not reflected.
        this.description = simpleTask.getDescription();
    }

    public String getDescription() {
        return description;
    }
}
