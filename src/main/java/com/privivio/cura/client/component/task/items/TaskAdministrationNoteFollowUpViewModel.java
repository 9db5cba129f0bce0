/*
 * Presents an administration-note follow-up task as a card with the note text and a comparison
 * date and time, both taken from the model in the constructor. It adds two popup actions, in this
 * order: show the underlying observation, then move the task. Opening the overview leads to the
 * medicine page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.task.items.models.TaskAdministrationNoteFollowUpModel;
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

public class TaskAdministrationNoteFollowUpViewModel extends AbstractSimpleTaskViewModel<TaskAdministrationNoteFollowUpModel> {

    /**
     * Both labels are filled once in the constructor and are not refreshed when the model changes.
     */
    private final LabelWidgetViewModel textModel;
    private final DateLabelWidgetViewModel timeModel;

    /**
     * The list type and grouping are used only to build the show-observation action; the class
     * does not keep them.
     */
    public TaskAdministrationNoteFollowUpViewModel(NavigationService navigationService,
                                     CitizenContext citizenContext,
                                     CitizenSwitcherService citizenSwitcherService,
                                     ResourceManager resourceManager,
                                     TaskService taskService,
                                     UserContext userContext,
                                     CuraBus curaBus,
                                     DialogService dialogService,
                                     AsyncExecutor asyncExecutor,
                                     TaskAdministrationNoteFollowUpModel model,
                                     OrganizationService organizationService,
                                     CitizenService citizenService,
                                     UserRoleService userRoleService,
                                     TaskOverviewListType type,
                                     DefaultOverviewListGrouping grouping) {

        super(navigationService,
              citizenContext,
              citizenSwitcherService,
              resourceManager,
              taskService,
              userContext,
              curaBus,
              dialogService,
              asyncExecutor,
              model,
              organizationService,
              citizenService,
              userRoleService);

        this.textModel = new LabelWidgetViewModel(model.getText(), new VisibilityAndEnablementViewModel());
        // The model's comparison date is shown as the time of this task, formatted as date and
        // time.
        this.timeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, model.getComparisonDate(), new VisibilityAndEnablementViewModel());

        // The show-content action is added before the move action, so it comes first in the action
        // list. It is given the observation id together with the list type and grouping received
        // by the constructor.
        actions.add(createShowObservationAction(resourceManager.getResource("task_menu_show_content"), model.getObservationId(), type, grouping));
        actions.add(createMoveTaskAction(resourceManager.getResource("task_menu_item_move_task"), model.getTaskId()));
    }

    public DateLabelWidgetViewModel getTimeModel() {
        return timeModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        // The overview target for this task type is the medicine page.
        return MedicinePageViewModel.class;
    }

}
