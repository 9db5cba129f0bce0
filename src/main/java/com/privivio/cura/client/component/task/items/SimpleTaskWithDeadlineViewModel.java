/*
 * Builds a deadline-reminder task card in two phases. The injectable constructor creates the view
 * model with a null model and empty labels, so that a dependency-injection factory can create it.
 * init then attaches the real model and fills the labels. The text label shows the model's
 * deadline inside a localized sentence. The title label is chosen from the task type, and only the
 * two order reminder types are accepted. Callers must call init before the labels or any
 * model-dependent base behaviour are used.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.SimpleTaskWithDeadlineModel;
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

import javax.inject.Inject;

public class SimpleTaskWithDeadlineViewModel extends AbstractSimpleTaskViewModel<SimpleTaskWithDeadlineModel> {

    /**
     * Final, but empty until init sets their values. Only their content changes after
     * construction.
     */
    private final LabelWidgetViewModel textModel;
    private final LabelWidgetViewModel titleModel;

    /**
     * @param navigationService       The service used by the view model to handle navigation changes.
     * @param citizenContext          Generic context used by the application to handle various citizen related things.
     * @param citizenSwitcherService  Service to check if context is set correctly for current page.
     * @param resourceManager         To easily fetch application resources.
     * @param taskService             Used by the card to handle FHIR based interactions with tasks.
     * @param organizationService     Service to fetch organization related information
     * @param citizenService          Service to fetch citizen related information
     */
    @Inject
    public SimpleTaskWithDeadlineViewModel(NavigationService navigationService,
                                           CitizenContext citizenContext,
                                           CitizenSwitcherService citizenSwitcherService,
                                           ResourceManager resourceManager,
                                           TaskService taskService,
                                           UserContext userContext,
                                           CuraBus curaBus,
                                           DialogService dialogService,
                                           AsyncExecutor asyncExecutor,
                                           OrganizationService organizationService,
                                           CitizenService citizenService, UserRoleService userRoleService) {
        // The cast gives the null a static type, so the call binds to the base constructor that
        // takes this model type. The real model is supplied later through init.
        super(navigationService,
              citizenContext,
              citizenSwitcherService,
              resourceManager,
              taskService,
              userContext,
              curaBus,
              dialogService,
              asyncExecutor,
              (SimpleTaskWithDeadlineModel) null,
              organizationService,
              citizenService,
              userRoleService);

        // Created here rather than at declaration, but like the other fields they stay without
        // values until init runs.
        textModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
        titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    }

    /**
     * Returns this so that creation and init can be chained in one expression. A second call
     * replaces the model and overwrites both labels.
     */
    public SimpleTaskWithDeadlineViewModel init(SimpleTaskWithDeadlineModel model) {
        // Must run first: the base class takes the model here, before any label is derived from
        // it.
        super.simpleTaskInit(model);     // Set the model
        // The deadline is passed as a format argument to the resource string, so the wording comes
        // from resources and the date is placed inside it.
        textModel.setValue(resourceManager.getResource("task_with_deadline_card_item_text", model.getDeadline()));

        // Switching on a null task type throws a NullPointerException; any type other than the two
        // cases below throws IllegalArgumentException.
        switch(model.getTaskType()) {

            case ORDER_FOLLOW_UP_REMINDER:
                titleModel.setValue(resourceManager.getResource("TASK.TYPE.ORDER_FOLLOW_UP_REMINDER"));
                break;
            case ORDER_STATUS_REMINDER:
                titleModel.setValue(resourceManager.getResource("TASK.TYPE.ORDER_STATUS_REMINDER"));
                break;
            // By the time this throws, simpleTaskInit has already run and the text label already
            // holds the deadline sentence.
            default:
                throw new IllegalArgumentException(String.format("Cannot handle tasks of type '%s'", model.getTaskType().name()));
        }

        return this;
    }

    public LabelWidgetViewModel getTitleModel() {
        return titleModel;
    }

    public LabelWidgetViewModel getTextModel() {
        return textModel;
    }

    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        // Same overview target as the other citizen-level tasks: the citizen overview page.
        return CitizenOverviewPageViewModel.class;
    }
}
