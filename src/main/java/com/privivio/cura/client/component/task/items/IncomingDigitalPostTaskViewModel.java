/*
 * Presents a task backed by an IncomingDigitalPostTaskModel with a type label, a received-on date,
 * a subject label and a move-task action. Construction and setup are split. The injected
 * constructor gives the superclass a null model, and init must then be called with the real model
 * before any getter is used, because init runs the superclass setup, creates all three view models
 * and appends the move action. init returns this so creation and setup can be chained.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.IncomingDigitalPostTaskModel;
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
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import javax.inject.Inject;

public class IncomingDigitalPostTaskViewModel extends AbstractSimpleTaskViewModel<IncomingDigitalPostTaskModel> {

    /**
     * These fields stay null until init runs, so the getters return null before then.
     */
    protected LabelWidgetViewModel communicationTypeViewModel;
    private DateLabelWidgetViewModel receivedOnViewModel;
    private LabelWidgetViewModel subjectViewModel;

    /**
     * Takes only services; the model arrives later through init.
     */
    @Inject
    public IncomingDigitalPostTaskViewModel(NavigationService navigationService,
                                            CitizenContext citizenContext,
                                            CitizenSwitcherService citizenSwitcherService,
                                            ResourceManager resourceManager,
                                            TaskService taskService,
                                            UserContext userContext,
                                            CuraBus curaBus,
                                            DialogService dialogService,
                                            AsyncExecutor asyncExecutor,
                                            OrganizationService organizationService,
                                            CitizenService citizenService,
                                            UserRoleService userRoleService) {
        // The model argument to the superclass is null here; simpleTaskInit in init supplies it.
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, null, organizationService, citizenService, userRoleService);
    }

    /**
     * Each call appends another move action to the inherited list, so calling init twice on one
     * instance leaves two.
     */
    public IncomingDigitalPostTaskViewModel init(IncomingDigitalPostTaskModel model) {
        // Runs first so that the superclass state, including resourceManager and the actions list,
        // is ready for the lines below.
        super.simpleTaskInit(model);
        // The label shows the localized text found under the model type's resource key, not the
        // raw type value.
        this.communicationTypeViewModel = new LabelWidgetViewModel(
                resourceManager.getResource(model.getType().getResourceKey()),
                new VisibilityAndEnablementViewModel());
        this.receivedOnViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, model.getReceivedOn(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        this.subjectViewModel = new LabelWidgetViewModel(model.getMessageSubject(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        // Uses the overload with only a name and task id, without the list type and grouping that
        // the communication task passes.
        actions.add(createMoveTaskAction(resourceManager.getResource("task_menu_item_move_task"), model.getTaskId()));
        return this;
    }

    /**
     * Overrides the superclass hook with the citizen overview page.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CitizenOverviewPageViewModel.class;
    }

    public LabelWidgetViewModel getSubjectViewModel() {
        return this.subjectViewModel;
    }

    public DateLabelWidgetViewModel getReceivedOnViewModel() {
        return receivedOnViewModel;
    }

    public LabelWidgetViewModel getCommunicationTypeViewModel() {
        return this.communicationTypeViewModel;
    }
}
