/*
 * Simple task with no fields or behaviour of its own. It inherits status, owner and practitioner
 * handling from the parent, and only its distinct type sets it apart from other simple tasks.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class TaskAddressChangedHousing extends BaseSimpleTask {

    public TaskAddressChangedHousing(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen curaCitizen) {
        super(task, assignedPractitioner, curaCitizen);
    }

}
