/*
 * Shows a dynamic observation follow-up task as a list item, with the model's text and time as
 * labels. It matches the case work follow-up item in shape: the same two widgets, and the same
 * show-content and move-task menu actions appended in that order. It differs in reading
 * model.getTime() instead of a comparison date and in targeting the my-life page. listType and
 * grouping go only into the show-content action, which also receives the model's observation id.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.task.items.models.TaskDynamicObservationFollowUpModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewListType;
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

/**
 * Viewmodel for Dynamic Observation Follow Up Tasks
 */
public class TaskDynamicObservationFollowUpViewModel extends AbstractSimpleTaskViewModel<TaskDynamicObservationFollowUpModel> {

    /**
     * Label built once from model.getText() in the constructor.
     */
    private final LabelWidgetViewModel textModel;
    /**
     * Formats model.getTime() with DateUtil.DATE_AND_TIME.
     */
    private final DateLabelWidgetViewModel timeModel;

    /**
     * The superclass constructor runs first, so the inherited actions list is available to the
     * additions below. The last two parameters are used only to build the show-content action.
     */
    public TaskDynamicObservationFollowUpViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor executor, TaskDynamicObservationFollowUpModel model, OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService, TaskOverviewListType listType, DefaultOverviewListGrouping grouping) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, executor, model, organizationService, citizenService, userRoleService);

        this.textModel = new LabelWidgetViewModel(model.getText(), new VisibilityAndEnablementViewModel());
        timeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, model.getTime(), new VisibilityAndEnablementViewModel());

        // menu actions
        actions.add(createShowObservationAction(resourceManager.getResource("task_menu_show_content"), model.getObservationId(), listType, grouping));
        // Move-task action keyed by the model's task id. It is placed second, so the menu order is
        // show content, then move task.
        actions.add(createMoveTaskAction(resourceManager.getResource("task_menu_item_move_task"), model.getTaskId()));

    }

    /**
     * Returns the constructor's widget instance on every call.
     */
    public DateLabelWidgetViewModel getTimeModel() {
        return timeModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    /**
     * Dynamic observation follow-ups lead to the my-life page, as early identification items do.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return MyLifePageViewModel.class;
    }

}
