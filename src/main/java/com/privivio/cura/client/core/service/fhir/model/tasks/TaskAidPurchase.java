/*
 * Wraps a simple task for an aid purchase. The task, assigned practitioner and citizen go to the
 * shared base class, and a purchase DTO is derived from the same task once, in the constructor.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.client.core.domain.aid.purchase.AidPurchaseDTOMapper;
import com.privivio.cura.client.core.domain.aid.purchase.AidPurchaseTaskDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;

public class TaskAidPurchase extends BaseSimpleTask {
    private final AidPurchaseTaskDTO aidPurchaseTaskDTO;

    public TaskAidPurchase(CuraSimpleTask task, Practitioner assignedPractitioner, CuraCitizen citizen) {
        super(task, assignedPractitioner, citizen);
        // The getter returns this stored result, and the mapper is not called again after
        // construction.
        this.aidPurchaseTaskDTO = AidPurchaseDTOMapper.map(task);
    }

    public AidPurchaseTaskDTO getPurchaseTaskDTO() {
        return this.aidPurchaseTaskDTO;
    }

}
