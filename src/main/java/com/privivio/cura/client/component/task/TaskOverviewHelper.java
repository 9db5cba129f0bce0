/*
 * Sorts task models into multimaps for an overview: by task type, by communication channel, or by
 * age against a cutoff 24 hours before the current time. Each method is static and walks the input
 * list once, putting every task under a single key in a new HashMultiMap and leaving the list
 * itself unchanged. An empty list gives an empty map.
 */
package com.privivio.cura.client.component.task;

import com.privivio.cura.client.component.task.items.models.FailedDigitalPostTaskModel;
import com.privivio.cura.client.component.task.items.models.ISimpleTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingCommunicationTaskModel;
import com.privivio.cura.client.component.task.items.models.IncomingDigitalPostTaskModel;
import com.privivio.cura.client.component.task.items.models.OutgoingCommunicationTaskModel;
import com.privivio.cura.client.component.task.items.models.SimpleTaskModel;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;

import java.util.Date;
import java.util.List;

public class TaskOverviewHelper {

    /**
     * The key is whatever getTaskOverviewTaskType returns for each task, so every task lands in
     * exactly one group.
     */
    public static MultiMap<TaskOverviewTaskType, ISimpleTaskModel> groupTasksByType(List<? extends ISimpleTaskModel> tasks) {
        MultiMap<TaskOverviewTaskType, ISimpleTaskModel> map = new HashMultiMap<>();
        for (ISimpleTaskModel simpleTaskModel : tasks) {
            map.put(simpleTaskModel.getTaskOverviewTaskType(), simpleTaskModel);
        }
        return map;
    }

    /**
     * Only communication-related tasks are keyed; plain SimpleTaskModel instances are dropped, and
     * any other implementation raises IllegalArgumentException, so a new task model class must be
     * added here before this is called with it.
     */
    public static MultiMap<GenericCommunicationType, ISimpleTaskModel> groupCorrespondenceTasksByType(List<? extends ISimpleTaskModel> tasks) {
        MultiMap<GenericCommunicationType, ISimpleTaskModel> map = new HashMultiMap<>();
        for (ISimpleTaskModel simpleTaskModel : tasks) {
            // The instanceof checks run in order and the first match wins; SimpleTaskModel is
            // tested last, so if any of the other model classes extends it, moving that check up
            // would silently drop those tasks.
            if (simpleTaskModel instanceof IncomingCommunicationTaskModel) {
                GenericCommunicationType communicationType = ((IncomingCommunicationTaskModel) simpleTaskModel).getGenericCommunicationType();
                map.put(communicationType, simpleTaskModel);
            } else if (simpleTaskModel instanceof OutgoingCommunicationTaskModel) {
                GenericCommunicationType genericCommunicationType = ((OutgoingCommunicationTaskModel) simpleTaskModel).getGenericCommunicationType();
                map.put(genericCommunicationType, simpleTaskModel);
            } else if (simpleTaskModel instanceof FailedDigitalPostTaskModel) {
                // Failed digital post tasks carry no type of their own here and are always filed
                // under DIGITAL_POST.
                map.put(GenericCommunicationType.DIGITAL_POST, simpleTaskModel);
            } else if (simpleTaskModel instanceof IncomingDigitalPostTaskModel) {
                GenericCommunicationType communicationType = ((IncomingDigitalPostTaskModel) simpleTaskModel).getType();
                map.put(communicationType, simpleTaskModel);
            } else if (simpleTaskModel instanceof SimpleTaskModel) {
                // Plain tasks have no communication type and are skipped
            } else
                throw new IllegalArgumentException("Unexpected task: " + simpleTaskModel.getClass());
        }

        return map;
    }

    /**
     * A task is OLDER only if its comparison date is strictly before the cutoff; a null date, a
     * date inside the last 24 hours or a future date all go to TWENTYFOUR_HOURS.
     */
    public static MultiMap<OverviewItemDateIntervalType, ISimpleTaskModel> groupTasksByDateIntervals(List<? extends ISimpleTaskModel> tasks) {
        // The clock is read once, so every task in one call is measured against the same cutoff.
        // Example: called at 12:00 Tuesday, the cutoff is 12:00 Monday; a task dated 11:59 Monday
        // is OLDER, while one dated exactly 12:00 Monday is not before the cutoff and counts as
        // TWENTYFOUR_HOURS.
        Date currentTime = new Date();
        Date interval24HoursBack = DateUtil.addHours(currentTime, -24L);

        MultiMap<OverviewItemDateIntervalType, ISimpleTaskModel> map = new HashMultiMap<>();

        for (ISimpleTaskModel simpleTaskModel : tasks) {
            Date dateToCompare = simpleTaskModel.getComparisonDate();

            // The null check comes first so tasks without a comparison date are not dereferenced
            // and are treated as recent.
            if (dateToCompare != null && dateToCompare.before(interval24HoursBack)) {
                map.put(OverviewItemDateIntervalType.OLDER, simpleTaskModel);
            } else {
                map.put(OverviewItemDateIntervalType.TWENTYFOUR_HOURS, simpleTaskModel);
            }
        }
        return map;
    }
}
