/*
 * Builds the view model for an invoicing-error task item. It passes all thirteen dependencies and
 * the task model unchanged to the shared simple-task base class, then adds one label that shows
 * the model's description. The only behaviour it defines itself is naming the citizen overview
 * page class as its overview target.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.InvoicingErrorTaskModel;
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
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class InvoicingErrorTaskViewModel extends AbstractSimpleTaskViewModel<InvoicingErrorTaskModel> {

    /**
     * Final and assigned once in the constructor, so the widget carries the description that the
     * model returned at construction time.
     */
    private final LabelWidgetViewModel textModel;


    public InvoicingErrorTaskViewModel(NavigationService navigationService, CitizenContext citizenContext,
                                       CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager,
                                       TaskService taskService, UserContext userContext, CuraBus curaBus, DialogService dialogService,
                                       AsyncExecutor asyncExecutor, InvoicingErrorTaskModel model, OrganizationService organizationService,
                                       CitizenService citizenService, UserRoleService userRoleService) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext,
                curaBus, dialogService, asyncExecutor, model, organizationService, citizenService, userRoleService);

        // Created only after super(...) returns, because Java requires the super call first. The
        // text comes straight from the model, and unlike the Kombit import task no hideIfEmpty is
        // applied here.
        textModel = new LabelWidgetViewModel(model.getDescription(), new VisibilityAndEnablementViewModel());
    }

    /**
     * Returns a class object rather than an instance, so picking the target page creates nothing.
     * This task points at the citizen overview, whereas the Kombit import task points at the user
     * overview.
     */
    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CitizenOverviewPageViewModel.class;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }
}
