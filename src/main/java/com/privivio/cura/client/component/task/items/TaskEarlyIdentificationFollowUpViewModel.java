/*
 * Shows an early identification follow-up task as a list item with a fixed header text, the
 * comparison date and a high-priority label. The label is visible only when the model is flagged
 * as priority. The menu gets three actions in order: show the early identification, move the task,
 * and a high-priority action that receives the flag, the task id and the injected
 * ISimpleTaskServiceAPI. The priority flag is read once at construction, so both the label's
 * visibility and the priority action's starting flag reflect the model at that moment. The
 * overview target is the my-life page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.task.items.models.TaskEarlyIdentificationFollowUpModel;
import com.privivio.cura.client.component.task.items.taskpopupactions.EarlyIdentificationHighPriorityTaskAction;
import com.privivio.cura.client.component.task.items.taskpopupactions.ShowEarlyIdentificationAction;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

/**
 * Viewmodel for Early Identification Follow Up Tasks
 */
public class TaskEarlyIdentificationFollowUpViewModel extends AbstractSimpleTaskViewModel<TaskEarlyIdentificationFollowUpModel> {

    /**
     * Created at field initialisation with only a format and no value. The constructor fills it
     * with the comparison date afterwards.
     */
    private DateLabelWidgetViewModel timeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel());
    /**
     * Stored on the instance and also passed to ShowEarlyIdentificationAction.
     */
    private final CuraLogger curaLogger;
    /**
     * Holds fixed localized high-priority text; only its visibility varies from task to task.
     */
    private LabelWidgetViewModel priorityModel;

    /**
     * Fixed localized header text, the same for every early identification task and not taken from
     * the model.
     */
    private final LabelWidgetViewModel textModel;

    /**
     * Besides the common task services, this takes a logger and ISimpleTaskServiceAPI. Both feed
     * the menu actions built below, and the logger is also stored.
     */
    public TaskEarlyIdentificationFollowUpViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor executor, TaskEarlyIdentificationFollowUpModel model, OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService, CuraLogger curaLogger, ISimpleTaskServiceAPI api) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, executor, model, organizationService, citizenService, userRoleService);

        this.curaLogger = curaLogger;
        this.priorityModel = new LabelWidgetViewModel(resourceManager.getResource("earlyidentification_high_priority_text"), new VisibilityAndEnablementViewModel());
        // Visibility follows the model's flag: true makes the label visible and enabled, false
        // sets it gone.
        if(model.isPriority()) priorityModel.setVisibleAndEnabled();
        else priorityModel.setGone();
        // Built without a VisibilityAndEnablementViewModel, unlike the other labels in these task
        // items.
        this.textModel = new LabelWidgetViewModel(resourceManager.getResource("earlyidentification_header_card_item"));
        // setValueAndChangeVisibility stores the comparison date and lets the widget adjust its
        // own visibility to that value.
        this.timeModel.setValueAndChangeVisibility(model.getComparisonDate());

        // menu actions
        actions.add(new ShowEarlyIdentificationAction(null, model.getEarlyIdentification(), null, model.getCitizen(), resourceManager, null, navigationService, citizenSwitcherService, citizenContext, null, curaLogger));
        // Placed between the show and priority actions, which keeps the menu order show, move,
        // priority.
        actions.add(createMoveTaskAction(resourceManager.getResource("task_menu_item_move_task"), model.getTaskId()));
        // Receives the priority flag as read at construction, plus the task id and the dialog
        // service, executor and API it works with.
        actions.add(new EarlyIdentificationHighPriorityTaskAction(model.isPriority(), model.getTaskId(), resourceManager,  dialogService, executor, api));
    }

    /**
     * Early identification items lead to the my-life page.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return MyLifePageViewModel.class;
    }

    public DateLabelWidgetViewModel getTimeModel() {
        return timeModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    /**
     * The getter name differs from the field name priorityModel.
     */
    public LabelWidgetViewModel getPriorityTextModel() {
        return priorityModel;
    }

}
