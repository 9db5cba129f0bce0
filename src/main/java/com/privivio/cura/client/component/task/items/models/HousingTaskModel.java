/*
 * Picks the resource key for a housing task's title from its task type, in the constructor. Five
 * housing task types are accepted; for example, HOUSING_OFFER_WITHDRAWN gives
 * "task_housing_offer_withdrawn".
 */
package com.privivio.cura.client.component.task.items.models;

import com.privivio.cura.client.core.service.fhir.model.tasks.BaseSimpleTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.valuesets.TaskType;

public class HousingTaskModel extends AbstractSimpleTaskModel {
    private final String titleResource;

    public HousingTaskModel(BaseSimpleTask simpleTask, UserContext userContext) {
        super(simpleTask, simpleTask.getLastUpdatedDate(), userContext);

        if (simpleTask.getTaskType() == TaskType.HOUSING_OFFER_ACCEPTED_BY_ANOTHER) {
            titleResource = "task_housing_offer_accepted_by_other";
        } else if (simpleTask.getTaskType() == TaskType.HOUSING_OFFER_WITHDRAWN) {
            titleResource = "task_housing_offer_withdrawn";
        } else if (simpleTask.getTaskType() == TaskType.ADDRESS_CHANGED_HOUSING) {
            titleResource = "task_housing_address_changed";
        } else if (simpleTask.getTaskType() == TaskType.COHABITANT_DIED_HOUSING) {
            titleResource = "task_housing_cohabitant_died";
        } else if (simpleTask.getTaskType() == TaskType.DECEASED_HOUSING_VALIDATION_ERROR) {
            titleResource = "task_deceased_housing_validation_error";
        } else {
            // Any other task type, including null, ends up here. The exception comes after the
            // base constructor has already read the task, and the message names the rejected type.
            // A new housing type needs its own branch above.
            throw new IllegalArgumentException("Not correct task type " + simpleTask.getTaskType());
        }
    }

    public String getTitleResource() {
        return titleResource;
    }
}
