/*
 * Presents a cancelled-appointment task as a card with a title and the appointment time. The title
 * depends on whether the citizen or someone else cancelled the appointment. The time is formatted
 * once in the constructor. Opening the overview leads to the citizen overview page.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.task.items.models.TaskAppointmentModel;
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
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.Date;

public class TaskAppointmentViewModel extends AbstractSimpleTaskViewModel<TaskAppointmentModel> {
    /**
     * Initialised without a value. Only the two cancellation task types set it, so any other type
     * leaves the title empty.
     */
    private final LabelWidgetViewModel titleModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final LabelWidgetViewModel appointmentTimeModel;

    public TaskAppointmentViewModel(NavigationService navigationService,
                                    CitizenContext citizenContext,
                                    CitizenSwitcherService citizenSwitcherService,
                                    ResourceManager resourceManager,
                                    TaskService taskService,
                                    UserContext userContext,
                                    CuraBus curaBus,
                                    DialogService dialogService,
                                    AsyncExecutor asyncExecutor,
                                    TaskAppointmentModel model,
                                    OrganizationService organizationService,
                                    CitizenService citizenService,
                                    UserRoleService userRoleService) {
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

        // The two task types are checked in turn; since they are distinct values, at most one
        // branch sets the title.
        if (model.getTaskType() == TaskType.CITIZEN_CANCELLED_APPOINTMENT) {
            titleModel.setValue(resourceManager.getResource("task_overview_type_citizen_cancelled"));
        } else if (model.getTaskType() == TaskType.CANCELLED_APPOINTMENT) {
            titleModel.setValue(resourceManager.getResource("task_overview_type_cancelled"));
        }

        // Read once; the formatted text below does not follow later changes to the model.
        Date appointmentTime = model.getAppointmentTime();

        // The appointment time is formatted to a string here, so the label holds plain text rather
        // than a date widget.
        appointmentTimeModel = new LabelWidgetViewModel(DateUtil.DATE_AND_TIME.format(appointmentTime),
                                                        new VisibilityAndEnablementViewModel());
    }

    public LabelWidgetViewModel getTitleModel() {
        return titleModel;
    }

    public LabelWidgetViewModel getAppointmentTimeModel() {
        return appointmentTimeModel;
    }

    @Override
    protected Class<? extends PageViewModel> getOverviewToNavigateTo() {
        // The overview target is the citizen overview page.
        return CitizenOverviewPageViewModel.class;
    }
}
