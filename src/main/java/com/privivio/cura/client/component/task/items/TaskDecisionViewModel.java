/*
 * Shows a decision-request task as a list item with three labels: the level-1 case type, a fixed
 * localized request-decision caption and the task time. Unlike the follow-up items, it adds
 * nothing to the inherited actions list. Its overview target is the citizen overview page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.TaskDecisionModel;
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

public class TaskDecisionViewModel extends AbstractSimpleTaskViewModel<TaskDecisionModel> {

    /**
     * Date-and-time label built from model.getTime(). Callers reach it through
     * getDecisionTimeModel, not through a getTimeModel getter.
     */
    private final DateLabelWidgetViewModel timeModel;

    /**
     * Holds the model's level-1 case type, never a null value.
     */
    private final LabelWidgetViewModel caseTypeLevel1Model;
    private final LabelWidgetViewModel reminderTypeModel;

    public TaskDecisionViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus curaBus, DialogService dialogService, AsyncExecutor executor, TaskDecisionModel model, OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService,userContext, curaBus, dialogService, executor, model, organizationService, citizenService,userRoleService);

        // A null case type is replaced with an empty string before the label is built. For
        // example, a model with no level-1 case type gives a label whose value is "".
        caseTypeLevel1Model = new LabelWidgetViewModel(model.getCaseTypeLevel1() != null ? model.getCaseTypeLevel1() : "", new VisibilityAndEnablementViewModel());
        // The caption is the same localized text for every decision task, and nothing from the
        // model feeds it.
        reminderTypeModel = new LabelWidgetViewModel(resourceManager.getResource("request_decision"), new VisibilityAndEnablementViewModel());
        timeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, model.getTime(), new VisibilityAndEnablementViewModel());
    }

    public LabelWidgetViewModel getReminderTypeModel() {
        return reminderTypeModel;
    }

    /**
     * The name differs from the field and from the getTimeModel getters of the other task items,
     * so code that binds this class must call getDecisionTimeModel.
     */
    public DateLabelWidgetViewModel getDecisionTimeModel() {
        return timeModel;
    }

    public LabelWidgetViewModel getCaseTypeLevel1Model() {
        return caseTypeLevel1Model;
    }

    /**
     * Decision tasks lead to the citizen overview page.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CitizenOverviewPageViewModel.class;
    }
}
