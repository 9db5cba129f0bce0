/*
 * Immutable pair of a requisition task DTO and the task type to create for it, with equality
 * defined over both fields.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.services.api.valuesets.TaskType;

import java.io.Serializable;
import java.util.Objects;

public class AidPurchaseTaskCreationDTO implements Serializable {
    public final AidRequisitionTaskDTO aidRequisitionTaskDTO;
    public final TaskType taskType;

    public AidPurchaseTaskCreationDTO(AidRequisitionTaskDTO aidDeliveryPurchaseTaskDTO, TaskType taskType) {
        this.aidRequisitionTaskDTO = aidDeliveryPurchaseTaskDTO;
        this.taskType = taskType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AidPurchaseTaskCreationDTO)) return false;
        AidPurchaseTaskCreationDTO that = (AidPurchaseTaskCreationDTO) o;
        // The task DTOs are compared through Objects.equals, so the result follows that class's
        // own equals and treats two nulls as equal. Task types are compared by reference.
        return Objects.equals(aidRequisitionTaskDTO, that.aidRequisitionTaskDTO) &&
                taskType == that.taskType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(aidRequisitionTaskDTO, taskType);
    }
}
