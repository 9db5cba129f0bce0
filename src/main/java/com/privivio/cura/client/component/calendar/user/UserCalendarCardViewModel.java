/*
 * Supplies the data and actions for the user calendar card. The constructor builds a
 * UserCalendarEventService from the injected services, a button model that opens the USER_CALENDAR
 * screen, and a floating action for creating an appointment. getDataInBackground asks the event
 * service for the card's events and wraps them in one item view model. getWrappersUsed names the
 * appointment and care home task wrapper types the card works with. Clicks on events arrive
 * through onEventClick and are handed to the same event service, so loading and click handling
 * share one set of services.
 */
package com.privivio.cura.client.component.calendar.user;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.usercontext.card.AbstractUserContextCardListViewModel;
import com.privivio.cura.client.component.usercontext.page.UserCalendarPageViewModel;
import com.privivio.cura.client.core.calendar.CalendarCallback;
import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABNavigationAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UserCalendarCardViewModel extends AbstractUserContextCardListViewModel<UserCalendarCardItemViewModel> implements CalendarCallback {

    /**
     * Created once in the constructor. It provides the events for the card and runs the action for
     * a clicked event.
     */
    private final UserCalendarEventService userCalendarEventService;
    /**
     * Wraps navigation to the full calendar screen. onHeaderClick triggers it through click()
     * rather than calling the navigation service directly.
     */
    private final ButtonViewModel headerClickListener;

    @Inject
    public UserCalendarCardViewModel(CuraBus curaBus, AsyncExecutor executor, DialogService dialogService, UserContext userContext, ResourceManager resourceManager, NavigationService navigationService, AppointmentService appointmentService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, CareHomeTaskService careHomeTaskService, TimestampService timestampService) {
        super(curaBus, executor, dialogService, userContext, citizenContext);
        // Most of the injected services are used only here, to build the event service. The view
        // model keeps no field of its own for them.
        userCalendarEventService = new UserCalendarEventService(appointmentService, careHomeTaskService, resourceManager, navigationService, dialogService, executor, timestampService, citizenSwitcherService, citizenContext, userContext);
        headerClickListener = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                navigationService.navigateTo(NavigationNameValue.USER_CALENDAR);
            }
        });
        // Add create-appointment action to FAB
        final CreateNavigationParameter createAppointmentParameter = new CreateNavigationParameter();
        // Once the appointment has been created, navigation is set to continue to the USER_CONTEXT
        // target with UserCalendarPageViewModel.
        createAppointmentParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserCalendarPageViewModel.class));
        // The label is looked up by resource key and the action opens USER_APPOINTMENT with the
        // parameter above. actions is inherited from the base class, which exposes these entries.
        actions.add(new FABNavigationAction(resourceManager.getResource("user_appointment_create"), new NavigationTarget(NavigationNameValue.USER_APPOINTMENT), createAppointmentParameter));
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.USER_CALENDAR_CARD_APP;
    }

    @Override
    public void onEventClick(CalendarEvent calendarEvent, CalendarEventType calendarEventType) {
        userCalendarEventService.executeEventAction(calendarEvent, calendarEventType);
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // A raw Class array is used because Java cannot create an array of a wildcard-bounded
        // generic Class type. Arrays.asList then gives a fixed-size list of these two types.
        return Arrays.asList(new Class[]{CuraAppointment.class, CuraCareHomeTask.class});
    }

    @Override
    protected List<UserCalendarCardItemViewModel> getDataInBackground() throws ServiceException {
        // Always returns exactly one item, which holds every event for the card, so the card shows
        // a single week view. A ServiceException from the event service is not caught here and
        // goes to the caller.
        return Collections.singletonList(new UserCalendarCardItemViewModel(userCalendarEventService.getEventsToShowForCard()));
    }

    /**
     * Called from the card view's header listener, so a header tap and the button model follow the
     * same path.
     */
    public void onHeaderClick() {
        headerClickListener.click();
    }

}
