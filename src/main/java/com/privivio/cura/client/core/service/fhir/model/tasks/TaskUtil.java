/*
 * Static checks that classify a simple task as important or routine from its type and priority.
 */
package com.privivio.cura.client.core.service.fhir.model.tasks;

import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.valuesets.RequestPriorityEnum;
import com.privivio.cura.services.api.valuesets.TaskType;

public class TaskUtil {

    public static boolean isImportantTask(CuraSimpleTask task) {
        // Either failed-communication type counts as important whatever its priority; any other
        // type counts only when the priority is URGENT. Calling equals on the constant makes a
        // null priority false.
        return task.getType() == TaskType.FAILED_COMMUNICATION ||
                task.getType() == TaskType.FAILED_RECORD_ACCESS_COMMUNICATION ||
                (RequestPriorityEnum.URGENT.equals(task.getPriority()));
    }

    public static boolean isRoutineTask(CuraSimpleTask task) {
        // Both conditions must hold; for example, an EARLY_IDENTIFICATION_FOLLOW_UP task with
        // URGENT priority is not routine.
        return (task.getType() == TaskType.EARLY_IDENTIFICATION_FOLLOW_UP) &&
               (task.getPriority() == RequestPriorityEnum.ROUTINE);
    }
}
