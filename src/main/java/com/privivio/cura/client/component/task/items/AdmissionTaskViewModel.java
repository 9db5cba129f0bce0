/*
 * List item view model for a task reporting that a citizen was admitted. It shows a fixed title
 * from resources, the model's description (hidden when empty) and the sent date formatted with
 * date and time. The model arrives through injection and is passed to the base constructor, so the
 * shared setup is complete before these labels are filled. Clicking the item leads to the citizen
 * overview page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.AdmissionTaskModel;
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

public class AdmissionTaskViewModel extends AbstractSimpleTaskViewModel<AdmissionTaskModel> {

    /**
     * Each label gets its own visibility model, so hiding one does not affect the others.
     */
    private final LabelWidgetViewModel titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final DateLabelWidgetViewModel sentDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel());

    @Inject
    public AdmissionTaskViewModel(final NavigationService navigationService, final CitizenContext citizenContext,
                                  CitizenSwitcherService citizenSwitcherService,
                                  final ResourceManager resourceManager,
                                  final TaskService taskService,
                                  final UserContext userContext,
                                  final CuraBus curaBus,
                                  final DialogService dialogService,
                                  final AsyncExecutor asyncExecutor,
                                  final AdmissionTaskModel model,
                                  final OrganizationService organizationService,
                                  CitizenService citizenService,
                                  UserRoleService userRoleService)
    {
        // The model is expected to be non-null: the base classes then run their full setup here,
        // and the lines below read the model directly.
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, model, organizationService, citizenService, userRoleService);

        titleModel.setValue(resourceManager.getResource("task_list_citizen_admitted_text"));
        textModel.setValue(model.getDescription());
        // Called after the value is set, so an empty description hides the text label.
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

    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        return CitizenOverviewPageViewModel.class;
    }
}
