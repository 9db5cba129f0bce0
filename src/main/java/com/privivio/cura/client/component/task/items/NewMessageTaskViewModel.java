/*
 * Shows a task item announcing a new chat message: a fixed localized title, the message
 * description as body text, and the sent date with its time. It extends
 * AbstractSimpleTaskViewModel, which receives every constructor dependency. This class adds only
 * the three label widgets and the choice of overview page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.NewMessageTaskModel;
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

import javax.inject.Inject;

public class NewMessageTaskViewModel extends AbstractSimpleTaskViewModel<NewMessageTaskModel> {

    /**
     * The widget models are created by field initializers. These run after super() returns and
     * before the constructor body, so the widgets already exist when the body assigns their
     * values.
     */
    private final LabelWidgetViewModel titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    /**
     * Uses the DateUtil.DATE_AND_TIME format, so the sent date shows the time of day as well as
     * the day.
     */
    private final DateLabelWidgetViewModel sentDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel());

    @Inject
    public NewMessageTaskViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus bus, DialogService dialogService, AsyncExecutor executor, NewMessageTaskModel model, OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, bus, dialogService, executor, model, organizationService, citizenService, userRoleService);
        // The title comes from a fixed resource key, so it reads the same for every message task
        // rather than coming from the model.
        titleModel.setValue(resourceManager.getResource("task_overview_type_new_message_in_chat"));
        textModel.setValue(model.getDescription());
        // Runs after the description has been set, so its emptiness check applies to that value.
        textModel.hideIfEmpty();
        sentDateModel.setValue(model.getSentDate());
    }


    public LabelWidgetViewModel getTitleModel() {
        return titleModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    public DateLabelWidgetViewModel getSentDateModel() {
        return sentDateModel;
    }

    /**
     * Tells the base class which page class is the overview target. Here it is always the citizen
     * overview page, whatever the model holds.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CitizenOverviewPageViewModel.class;
    }
}
