/*
 * Shows a case work follow-up task as an overview list item, with a text label and a date-and-time
 * label taken from its TaskCaseWorkFollowUpModel. AbstractSimpleTaskViewModel supplies the shared
 * task behaviour, the inherited actions list and the model. This class adds its two widgets,
 * appends two menu actions and names the case management page as its overview target. The list
 * type and grouping it receives are not stored; they go only into the show-content action.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.task.items.models.TaskCaseWorkFollowUpModel;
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
 * Viewmodel for case work follow up tasks
 */
public class TaskCaseWorkFollowUpViewModel extends AbstractSimpleTaskViewModel<TaskCaseWorkFollowUpModel> {

    /**
     * Label built once from model.getText() in the constructor.
     */
    private final LabelWidgetViewModel textModel;
    /**
     * Date label formatted with DateUtil.DATE_AND_TIME that holds the model's comparison date.
     */
    private final DateLabelWidgetViewModel timeModel;

    /**
     * listType and grouping are used only to build the show-content action, and every other
     * argument goes unchanged to the superclass. Java runs the superclass constructor first, so
     * the inherited actions list exists before the additions below.
     */
    public TaskCaseWorkFollowUpViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor executor, TaskCaseWorkFollowUpModel model, OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService, TaskOverviewListType listType, DefaultOverviewListGrouping grouping) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, executor, model, organizationService, citizenService,userRoleService);

        this.textModel = new LabelWidgetViewModel(model.getText(), new VisibilityAndEnablementViewModel());
        timeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, model.getComparisonDate(), new VisibilityAndEnablementViewModel());

        // menu actions
        actions.add(createShowObservationAction(resourceManager.getResource("task_menu_show_content"), model.getObservationId(), listType, grouping));
        // Added after the show-content action, so the menu lists show content first and move task
        // second. The move action is keyed by the model's task id.
        actions.add(createMoveTaskAction(resourceManager.getResource("task_menu_item_move_task"), model.getTaskId()));
    }

    /**
     * Returns the widget instance created in the constructor on every call.
     */
    public DateLabelWidgetViewModel getTimeModel() {
        return timeModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    /**
     * Case work follow-ups lead to CaseManagementPageViewModel. Decision and simple-task items
     * return the citizen overview page, and dynamic observation and early identification items
     * return the my-life page.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CaseManagementPageViewModel.class;
    }
}
