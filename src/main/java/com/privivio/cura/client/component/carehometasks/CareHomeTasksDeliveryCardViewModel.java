/*
 * Supplies the card that lists the current citizen's care home tasks for the shift, with its title
 * and empty text fixed when the card is built. The base card list class calls getDataInBackground
 * to load items. That method returns nothing unless the login is on a care home. Otherwise it
 * merges the current shift's tasks with the previous shift's planned ones, looks up their granted
 * procedure requests and hands both to the item factory. The isOnCareHome flag it sets is read by
 * shouldShowEmptyLabel, so the empty text appears only once a care home load has run.
 */
package com.privivio.cura.client.component.carehometasks;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareHomeShiftHelper;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CareHomeTasksDeliveryCardViewModel extends AbstractCitizenContextCardListViewModel<CareHomeTasksDeliveryItemViewModel> {
    private final CareHomeTaskService careHomeTaskService;
    private final CitizenContext citizenContext;
    private final NavigationService navigationService;
    private final CareHomeTasksDeliveryItemViewModelFactory viewModelFactory;
    private final LoginHierarchyService loginHierarchyService;

    /**
     * Set only inside getDataInBackground and never cleared in this class; it starts false, so the
     * empty label stays hidden until a load finds a care home login.
     */
    private boolean isOnCareHome;

    @Inject
    public CareHomeTasksDeliveryCardViewModel(final CuraBus curaBus,
                                              final AsyncExecutor asyncExecutor,
                                              final DialogService dialogService,
                                              final CitizenContext citizenContext,
                                              final CareHomeTaskService careHomeTaskService,
                                              final NavigationService navigationService,
                                              final ResourceManager resourceManager,
                                              final CareHomeTasksDeliveryItemViewModelFactory viewModelFactory,
                                              final LoginHierarchyService loginHierarchyService,
                                              final UserContext userContext) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
        this.careHomeTaskService = careHomeTaskService;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        this.viewModelFactory = viewModelFactory;
        this.loginHierarchyService = loginHierarchyService;
        // The shift hours are read once here, so the title keeps the shift that was current when
        // this card was built, even if the shift changes later.
        final CareHomeShiftHelper.ShiftHours currentShiftHours = CareHomeShiftHelper.getCurrentShiftHours();

        // Both hours go through the two-digit integer format before filling the title resource,
        // with the start first and the extended end second.
        final String title = resourceManager.getResource("carehome_tasks_card_title", NumberUtil.twoDigitIntegerFormat.format(currentShiftHours.shiftStart),
                NumberUtil.twoDigitIntegerFormat.format(currentShiftHours.shiftEndExtended));
        cardTitleViewModel.setValue(title);
        emptyViewModel.setValue(resourceManager.getResource("carehome_tasks_no_tasks"));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_CARE_HOME_TASK_DELIVERY_CARD_APP;
    }

    @Override
    protected List<CareHomeTasksDeliveryItemViewModel> getDataInBackground() throws ServiceException {
        // Returning an empty list here leaves isOnCareHome untouched, which keeps the empty label
        // from showing for logins outside a care home.
        if (!loginHierarchyService.isOnCareHome())
            return Collections.emptyList();

        isOnCareHome = true;
        final Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();

        final List<CuraCareHomeTask> careHomeTasksCurrentShift = careHomeTaskService.getCareHomeTasksForShift(citizenReference);
        final List<CuraCareHomeTask> careHomeTasksPreviousShift = careHomeTaskService.getPlannedCareHomeTasksForPreviousShift(citizenReference);
        // The previous shift's planned tasks are appended to the list the service returned, so
        // that list must be modifiable; the combined list keeps current-shift tasks first.
        careHomeTasksCurrentShift.addAll(careHomeTasksPreviousShift);

        // Granted procedure requests are fetched for the whole combined list in one call and
        // handed to the factory keyed by IdDt.
        final Map<IdDt, CuraGrantedProcedureRequest> grantedProcedureRequests =
                careHomeTaskService.getGrantedProcedureRequestsForCareHomeTasks(careHomeTasksCurrentShift);

        // The dialog passes true as this last argument; the card passes false.
        return viewModelFactory.createViewModels(careHomeTasksCurrentShift, grantedProcedureRequests, false);
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Names the wrapper types this card's items are built from, the tasks and their granted
        // procedure requests, for the base class to use.
        return Arrays.asList(
                CuraCareHomeTask.class,
                CuraGrantedProcedureRequest.class
        );
    }

    public void onTouchHeader() {
        navigationService.navigateTo(NavigationNameValue.CARE_HOME_TASK_DELIVERY);
    }

    @Override
    protected boolean shouldShowEmptyLabel() {
        return isOnCareHome;
    }
}
