/*
 * Supplies the item list for a citizen card. getDataInBackground fetches the current citizen's
 * care home tasks over a time window built from the current date, and wraps each task in an item
 * view model for TaskDeliveryTestCardView. It does this only while a static switch on
 * CareHomeTaskService is set. The bus, executor, dialog, citizen and user contexts go to the base
 * class. The alert, navigation and setting services are kept in fields of this class.
 */
package com.privivio.cura.client.component.delivery.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.alert.AlertService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class TaskDeliveryTestCardViewModel extends AbstractCitizenContextCardListViewModel<TaskDeliveryTestCardItemViewModel> {
    private final CareHomeTaskService careHomeTaskService;
    private final AlertService alertService;
    private final NavigationService navigationService;
    private final SettingServiceWrapper settingService;

    @Inject
    public TaskDeliveryTestCardViewModel(CareHomeTaskService careHomeTaskService,
                                         CuraBus curaBus,
                                         AsyncExecutor asyncExecutor,
                                         DialogService dialogService,
                                         CitizenContext citizenContext,
                                         UserContext userContext,
                                         AlertService alertService,
                                         NavigationService navigationService,
                                         SettingServiceWrapper settingService) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.careHomeTaskService = careHomeTaskService;
        this.alertService = alertService;
        this.navigationService = navigationService;
        this.settingService = settingService;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.NO_HELP;
    }

    /**
     * Returns a one-element list naming CuraCareHomeTask as the only resource wrapper type this
     * card declares.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Arrays.asList(
                CuraCareHomeTask.class
        );
    }

    @Override
    protected List<TaskDeliveryTestCardItemViewModel> getDataInBackground()
            throws ServiceException {

        // A new list is built on every call, so each load returns a fresh result rather than
        // adding to the previous one.
        List<TaskDeliveryTestCardItemViewModel> viewModels = new ArrayList<>();

        // While the static flag is false, the service is never called and the empty list is
        // returned.
        if (CareHomeTaskService.shouldShowCareHomeTaskTestCard) {
            // The interval is built from new Date() on every call, so repeated loads move the
            // window along with the clock. The citizen reference is read at load time, so it
            // follows whichever citizen is current then. The last argument is passed as null.
            List<CuraCareHomeTask> careHomeTasks = careHomeTaskService.getCareHomeTasksForCitizenCalendar(citizenContext.getCurrentCitizenReference(), TimeInterval.createDayInterval(new Date(), 14, 30), null);

            // Items keep the order in which the service returns them. A ServiceException from the
            // service call propagates out of this method without creating any items.
            for (CuraCareHomeTask task : careHomeTasks) {
                viewModels.add(new TaskDeliveryTestCardItemViewModel(task));
            }
        }

        return viewModels;
    }
}
