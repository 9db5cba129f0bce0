/*
 * Builds the header label and type icon for an overview grid group keyed by an enum constant from
 * one of three families: task types, date intervals or communication types. Header text is looked
 * up through ResourceManager. For date intervals the resource key also depends on the list type,
 * following the mapping in getResourceKeyForDateInterval. Because listType is set only after the
 * superclass constructor returns, the constructor re-applies the date-interval header once
 * listType is known. Any other enum family makes createHeaderViewModel throw
 * IllegalArgumentException.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.context.cards.AbstractOverviewCardItemViewModel;
import com.privivio.cura.client.core.context.cards.CardOverviewItemModel;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * Generic viewmodel for grid items
 */
public class TaskOverviewCardItemViewModel<T extends Enum> extends AbstractOverviewCardItemViewModel<T, TaskOverviewTaskType> {

    /**
     * Selects which date-interval resource keys are used. A null value falls through to the
     * interval's own key.
     */
    private final TaskOverviewListType listType;

    public TaskOverviewCardItemViewModel(T type, CardOverviewItemModel model, ResourceManager resourceManager, TaskOverviewListType listType) {
        super(type, model, resourceManager);

        this.listType = listType;

        // Re-derives the date-interval header text now that listType is assigned. Any header text
        // computed earlier, while listType was still null, would have taken the plain
        // getResourceKey branch.
        if (type.getDeclaringClass().equals(OverviewItemDateIntervalType.class)) {
            OverviewItemDateIntervalType dateIntervalType = (OverviewItemDateIntervalType) type;
            getHeaderViewModel().setValue(resourceManager.getResource(getResourceKeyForDateInterval(dateIntervalType)));
        }
    }

    @Override
    protected LabelWidgetViewModel createHeaderViewModel(T type) {
        // getDeclaringClass is used instead of getClass so that enum constants with their own
        // bodies, which are anonymous subclasses, still match their enum type.
        Class typeClass = type.getDeclaringClass();

        if (typeClass.equals(TaskOverviewTaskType.class)) {
            TaskOverviewTaskType taskType = (TaskOverviewTaskType) type;
            return new LabelWidgetViewModel(resourceManager.getResource(taskType.getResourceKey()));
        } else if (typeClass.equals(OverviewItemDateIntervalType.class)) {
            OverviewItemDateIntervalType dateIntervalType = (OverviewItemDateIntervalType) type;
            return new LabelWidgetViewModel(resourceManager.getResource(getResourceKeyForDateInterval(dateIntervalType)));
        } else if (typeClass.equals(GenericCommunicationType.class)) {
            GenericCommunicationType messageType = (GenericCommunicationType) type;

            // Forwardable message types get the "forwarded_message" text, with the message type's
            // own text passed in as its argument. Other message types use their own text directly.
            if (GenericCommunicationType.FORWARDABLE_MESSAGES.contains(messageType)) {
                return new LabelWidgetViewModel(resourceManager.getResource("forwarded_message", resourceManager.getResource(messageType.getResourceKey())));
            } else {
                return new LabelWidgetViewModel(resourceManager.getResource(messageType.getResourceKey()));
            }
        } else {
            // Only the three enum families above are supported, so any other enum passed as T
            // fails here.
            throw new IllegalArgumentException("Invalid type class " + typeClass);
        }
    }

    private String getResourceKeyForDateInterval(OverviewItemDateIntervalType dateIntervalType) {
        // Applies to the three listed list types. For example, USER_TASKS with TWENTYFOUR_HOURS
        // gives "overview_coming", and USER_TASKS with any other interval gives "overview_older".
        // Any other list type keeps dateIntervalType.getResourceKey().
        if (listType == TaskOverviewListType.TASKS_WITH_DEADLINES || listType == TaskOverviewListType.USER_TASKS|| listType == TaskOverviewListType.GROUP_TASKS) {
            if (dateIntervalType == OverviewItemDateIntervalType.TWENTYFOUR_HOURS) {
                return "overview_coming";
            } else {
                return "overview_older";
            }
        } else {
            return dateIntervalType.getResourceKey();
        }
    }

    @Override
    protected IconViewModel<TaskOverviewTaskType> createTypeViewModel(T type) {
        // The icon carries a task type only when T is TaskOverviewTaskType. For date-interval and
        // message groups it is created visible and enabled with a null type.
        return IconViewModel.createVisibleAndEnabled(type.getDeclaringClass().equals(TaskOverviewTaskType.class) ? (TaskOverviewTaskType) type : null);
    }
}
