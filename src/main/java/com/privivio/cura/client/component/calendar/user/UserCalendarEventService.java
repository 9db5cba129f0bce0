/*
 * Builds the signed-in practitioner's calendar events and handles taps on them. getEvents merges
 * the practitioner's appointments and care home tasks into one list, with appointment events
 * first. There is a wider window for the full calendar view and a shorter one for a card.
 * executeEventAction picks a response by event type: an information dialog, a switch to a
 * citizen's calendar, the group session delivery screen, a details dialog loaded in the
 * background, or the appointment edit screen. Everything goes through the injected services, which
 * this class only holds.
 */
package com.privivio.cura.client.component.calendar.user;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.CitizenCalendarPageViewModel;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewNavigationParameter;
import com.privivio.cura.client.component.usercontext.page.UserCalendarPageViewModel;
import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.navigation.CitizenCalendaNavigationParameter;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CalendarUtil;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state beyond the injected services. Each query reads the practitioner reference from
 * the user context at call time, so a change of user is picked up on the next fetch.
 */
public class UserCalendarEventService {

    private final AppointmentService appointmentService;
    private final CareHomeTaskService careHomeTaskService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final TimestampService timestampService;
    private final CitizenSwitcherService citizenSwitcherService;
    private final CitizenContext citizenContext;
    private final UserContext userContext;

    public UserCalendarEventService(AppointmentService appointmentService,
                                    CareHomeTaskService careHomeTaskService,
                                    ResourceManager resourceManager,
                                    NavigationService navigationService,
                                    DialogService dialogService,
                                    AsyncExecutor asyncExecutor,
                                    TimestampService timestampService,
                                    CitizenSwitcherService citizenSwitcherService,
                                    CitizenContext citizenContext,
                                    UserContext userContext) {
        this.appointmentService = appointmentService;
        this.careHomeTaskService = careHomeTaskService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.timestampService = timestampService;
        this.citizenSwitcherService = citizenSwitcherService;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
    }

    /**
     * For the full calendar page. The care home task query is limited to the interval built from
     * today with arguments 30 and 30, and the appointment query receives null as its interval.
     */
    public List<CalendarEvent> getEventsToShowForView() throws ServiceException {
        var allEventsInterval = TimeInterval.createDayInterval(new Date(), 30, 30);
        return getEvents(allEventsInterval, null);
    }

    /**
     * For a calendar card. The one interval, built from today with arguments 1 and 8, is passed as
     * both arguments, so appointments and care home tasks share the same window.
     */
    public List<CalendarEvent> getEventsToShowForCard() throws ServiceException {
        var allEventsInterval = TimeInterval.createDayInterval(new Date(), 1, 8);
        return getEvents(allEventsInterval, allEventsInterval);
    }

    /**
     * The first parameter limits only the care home task query and the second only the appointment
     * query. Task events are appended after the appointment events. A ServiceException from either
     * query leaves this method without returning a list.
     */
    private List<CalendarEvent> getEvents(TimeInterval timeIntervalInterval, TimeInterval allEventsInterval) throws ServiceException {
        List<CalendarEvent> events = CalendarUtil.getEventsFromUserAppointments(
                appointmentService.getAllPractitionerAppointments(userContext.getPractitionerReference(), allEventsInterval),
                citizenContext, false, resourceManager);
        Collection<CuraCareHomeTask> careHomeTasks = careHomeTaskService.getCareHomeTasksForUserCalendar(userContext.getPractitionerReference(),
                timeIntervalInterval,
                Arrays.asList(CuraCareHomeTask.INCLUDE_SUBJECT));
        events.addAll(CalendarUtil.getEventsFromCareHomeTasks(new ArrayList<>(careHomeTasks), resourceManager));
        return events;
    }

    /**
     * The event type is passed separately from the event and alone decides the branch. HOLIDAY and
     * TENTATIVE_APPOINTMENT taps do nothing. Any type not listed throws IllegalArgumentException,
     * so a new event type must get a case here before such events are shown.
     */
    public void executeEventAction(CalendarEvent calendarEvent, CalendarEventType eventType) {
        switch (eventType) {
            case SINGLE_APPOINTMENT:
            case CITIZEN_PRIVATE_APPOINTMENT:
            case PLANNED_APPOINTMENT:
            case BOOKING_APPOINTMENT:
            case EXTRA_VISIT:
            case ACUTE_VISIT:
                List<CuraCitizen> citizens = calendarEvent.getCitizens();
                // With no linked citizen there is no calendar to open. The dialog shows the
                // event's long description, uses the event type's resource text as its title, and
                // has a close button.
                if (citizens.isEmpty()) {
                    dialogService.showInformation(calendarEvent.getLongDescription(),
                            resourceManager.getResource(eventType.getResource()), resourceManager.getResource("close_imperative"));
                } else {
                    // The citizen list from the event is wrapped first. One citizen opens that
                    // citizen's calendar directly, while several bring up a choice list.
                    goToCitizenCalendar(Citizen.wrapAll(citizens), calendarEvent.getStartDate());
                }
                break;
            case GROUP_SESSION:
                // A group session dated today opens the delivery screen for that session id. A
                // session on any other day, past or future, only shows its details.
                if (DateUtil.isSameDay(calendarEvent.getStartDate(), new Date())) {
                    navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_DELIVERY, new GroupSessionDeliveryOverviewNavigationParameter(calendarEvent.getId()));
                } else {
                    doEventActionForGroupSessionAppointment(calendarEvent);
                }
                break;
            case USER_APPOINTMENT:
                IdDt id = calendarEvent.getId();
                EditNavigationParameter editNavigationParemeter = new EditNavigationParameter(id);
                // After the edit screen, navigation returns to the calendar page in the user
                // context.
                editNavigationParemeter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserCalendarPageViewModel.class));
                navigationService.navigateTo(NavigationNameValue.USER_APPOINTMENT, editNavigationParemeter);
                break;
            case HOLIDAY:
            case TENTATIVE_APPOINTMENT:
                break;
            default:
                throw new IllegalArgumentException("Unsupported event : " + eventType);
        }
    }

    /**
     * An empty list does nothing. With exactly one citizen, the current citizen is switched and
     * the citizen calendar opens at the event's date.
     */
    private void goToCitizenCalendar(List<Citizen> citizens, Date eventDate) {
        if (citizens.size() == 1) {
            citizenSwitcherService.switchToDifferentCitizen(citizens.get(0).getReference(),
                    new NavigationTarget(NavigationNameValue.CITIZEN_CALENDAR, CitizenCalendarPageViewModel.class),
                    new CitizenCalendaNavigationParameter(eventDate));
        } else if (citizens.size() > 1) {
            // The LinkedHashMap keeps the options in the event's citizen order. Two citizens with
            // equal name-and-id strings share one key, so only the later of them is offered.
            Map<String, Citizen> citizenMap = new LinkedHashMap<>();
            for (Citizen citizen : citizens) {
                citizenMap.put(citizenContext.getNameAndIdString(citizen), citizen);
            }
            final String title = resourceManager.getResource("unsynchronized_item_multiple_citizens");
            // Choosing a citizen opens the citizen calendar without the date parameter that the
            // single-citizen path passes.
            dialogService.showOptionsList(citizenMap, title, new ConfirmActionWithValue<Citizen>() {
                @Override
                public void execute(Citizen value) {
                    citizenSwitcherService.switchToDifferentCitizen(value.getReference(),
                            new NavigationTarget(NavigationNameValue.CITIZEN_CALENDAR, CitizenCalendarPageViewModel.class));
                }
            });
        }
    }

    /**
     * runBackground loads the full group session appointment with its resources and then the
     * client-updated timestamp of that appointment's resource, and formats both into details text.
     * onSuccess shows that text as HTML in an information dialog with an empty title. The task
     * holds the dialog service's busy lock.
     */
    private void doEventActionForGroupSessionAppointment(CalendarEvent groupSessioinEvent) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {

            @Override
            public String runBackground() throws ServiceException {
                GroupSessionAppointment appointment = appointmentService.getGroupSessionAppointmentWithResources(groupSessioinEvent.getId());
                TimestampDTO timeStamp = timestampService.getClientUpdatedTimestampFor(appointment.getResource());
                return CalendarUtil.getAppointmentDetails(appointment, timeStamp, resourceManager);
            }

            @Override
            public void onSuccess(String result) {
                dialogService.showInformationWithHtmlFormatMessage(result, "", resourceManager.getResource("close_imperative"));
            }
        });
    }
}
