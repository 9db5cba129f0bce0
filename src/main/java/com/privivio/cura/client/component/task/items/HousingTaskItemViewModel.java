/*
 * Presents a housing task as a list item: a title label and a date-and-time label, with navigation
 * back to the citizen overview page. All task behaviour, such as actions and sort order, comes
 * from AbstractSimpleTaskViewModel, which receives the model and services. The two label values
 * are read from the model once, in the constructor.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.HousingTaskModel;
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

public class HousingTaskItemViewModel extends AbstractSimpleTaskViewModel<HousingTaskModel> {

    /**
     * Created empty with its own visibility state; its text is filled in by the constructor after
     * the superclass call.
     */
    private final LabelWidgetViewModel titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    /**
     * Assigned in the constructor because it needs the model's comparison date.
     */
    private final DateLabelWidgetViewModel timeModel;

    public HousingTaskItemViewModel(NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
                                    ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus bus, DialogService dialogService, AsyncExecutor asyncExecutor,
                                    HousingTaskModel model, OrganizationService organizationService, CitizenService citizenService, UserRoleService userRoleService) {
        super(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, bus, dialogService, asyncExecutor, model, organizationService,citizenService,userRoleService);
        // The model supplies a resource key, not text; the resource manager turns it into the
        // displayed title. Later changes to the model do not update the label.
        this.titleModel.setValue(resourceManager.getResource(model.getTitleResource()));
        // Uses the same comparison date that the task list uses for ordering, formatted with
        // DateUtil.DATE_AND_TIME, so the shown time and the sort position come from one value.
        this.timeModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, model.getComparisonDate(), new VisibilityAndEnablementViewModel());
    }

    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        // Opening the task leads to the citizen overview page rather than a housing-specific page.
        return CitizenOverviewPageViewModel.class;
    }

    public LabelWidgetViewModel getTitleModel() {
        return titleModel;
    }

    public DateLabelWidgetViewModel getTimeModel() {
        return timeModel;
    }
}
