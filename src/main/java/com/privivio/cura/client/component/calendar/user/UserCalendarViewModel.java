/*
 * Backs the user calendar screen with an observable list of events. initialize fills the list
 * asynchronously through the event service, and taps are forwarded to the same service. The view
 * model builds that service itself from its injected dependencies. Both therefore share one dialog
 * service, async executor and citizen context.
 */
package com.privivio.cura.client.component.calendar.user;

import com.privivio.cura.client.component.usercontext.page.UserCalendarPageViewModel;
import com.privivio.cura.client.core.calendar.CalendarCallback;
import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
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
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the week view's CalendarCallback, which is why the fragment hands this object to the
 * adapter.
 */
public class UserCalendarViewModel implements CalendarCallback {

    private final AsyncExecutor asyncExecutor;
    private final CitizenContext citizenContext;
    private final DialogService dialogService;
    private final UserCalendarEventService userCalendarEventService;
    private final ButtonViewModel headerClickListener;
    /**
     * Only initialize writes to this list, always replacing its whole contents. Views watch it
     * through getEvents.
     */
    private final ObservableArrayList<CalendarEvent> events;

    @Inject
    public UserCalendarViewModel(AsyncExecutor asyncExecutor,
                                 DialogService dialogService,
                                 UserContext userContext,
                                 ResourceManager resourceManager,
                                 NavigationService navigationService,
                                 AppointmentService appointmentService,
                                 CitizenContext citizenContext,
                                 CitizenSwitcherService citizenSwitcherService,
                                 CareHomeTaskService careHomeTaskService,
                                 TimestampService timestampService) {
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.dialogService = dialogService;
        userCalendarEventService = new UserCalendarEventService(appointmentService, careHomeTaskService, resourceManager, navigationService,
                dialogService, asyncExecutor, timestampService, citizenSwitcherService, citizenContext, userContext);
        headerClickListener = new ButtonViewModel(() -> navigationService.navigateTo(NavigationNameValue.USER_CALENDAR));
        events = new ObservableArrayList<>();
        CreateNavigationParameter parameter = new CreateNavigationParameter();
        parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserCalendarPageViewModel.class));
    }

    @Override
    public void onEventClick(CalendarEvent calendarEvent, CalendarEventType eventType) {
        userCalendarEventService.executeEventAction(calendarEvent, eventType);
    }

    public void initialize() {
        // Fetches the full view's events in the background and replaces the list on success.
        // Calling it again refreshes the events rather than appending duplicates. The busy lock
        // comes from busyLockFinishActivityOnError rather than the plain busyLock the event
        // service uses.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CalendarEvent>>(dialogService.busyLockFinishActivityOnError()) {

            @Override
            public List<CalendarEvent> runBackground() throws ServiceException {
                return userCalendarEventService.getEventsToShowForView();
            }

            @Override
            public void onSuccess(List<CalendarEvent> value) {
                events.replaceAll(value);
            }
        });
    }

    /**
     * Returns the list's observable items, which the fragment passes to the week view adapter.
     */
    public ObservableItems<CalendarEvent> getEvents() {
        return events.getObservableItems();
    }

    /**
     * Clears the same citizen context instance that the event service uses to build events and
     * citizen name strings.
     */
    public void clearCurrentCitizen(){
        citizenContext.clearCurrentCitizen();
    }
}
