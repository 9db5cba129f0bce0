/*
 * Shows a single-visit deviation task. On construction it creates a date-and-time label and a text
 * label, fills them from the TaskSingleVisitDeviationModel, and exposes them through getters for
 * the view to bind. Everything else comes from AbstractSimpleTaskViewModel, and this class only
 * names the overview page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.TaskSingleVisitDeviationModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.PageViewModel;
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

public class TaskSingleVisitDeviationViewModel extends AbstractSimpleTaskViewModel<TaskSingleVisitDeviationModel> {

    /**
     * Shows the deviation time formatted with DateUtil.DATE_AND_TIME. Both widgets are final and
     * get their values only in the constructor, so later changes to the model do not reach them.
     */
    private final DateLabelWidgetViewModel timeModel;
    private final LabelWidgetViewModel textModel;

    public TaskSingleVisitDeviationViewModel(NavigationService navigationService, CitizenContext citizenContext, ResourceManager resourceManager, TaskService taskService,
                                             UserContext userContext, CuraBus curaBus, CitizenSwitcherService citizenSwitcherService, DialogService dialogService,
                                             AsyncExecutor asyncExecutor, TaskSingleVisitDeviationModel model, OrganizationService organizationService, CitizenService citizenService,
                                             UserRoleService userRoleService) {
        // The parameters arrive in a different order than the superclass expects, so
        // citizenSwitcherService moves to third position here. Keep this mapping matched if either
        // signature changes.
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor,
                model, organizationService, citizenService, userRoleService);
        // The widgets must exist before the setValueAndChangeVisibility calls below, which put the
        // model's text and time into them.
        timeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel());
        textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
        textModel.setValueAndChangeVisibility(this.model.getText());
        timeModel.setValueAndChangeVisibility(model.getTime());
    }

    public DateLabelWidgetViewModel getTimeModel() {
        return timeModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    /**
     * Overrides the superclass hook that names the overview page. For this task it returns the
     * citizen overview page class.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CitizenOverviewPageViewModel.class;
    }
}
