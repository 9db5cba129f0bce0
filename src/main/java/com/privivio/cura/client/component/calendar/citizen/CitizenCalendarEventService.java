/*
 * Builds the calendar entries shown for one citizen and runs the action for an entry the user
 * picks. Appointments and care home tasks are fetched for a date window and turned into events.
 * Visit events come first, then task events, and cancelled ones can be filtered out or kept.
 * External and tentative appointments passed in by the caller are mapped the same way.
 * executeEventAction switches on the event type and navigates to an edit or delivery screen, asks
 * edit-or-deliver first, or shows an information dialog built on a background task.
 */
package com.privivio.cura.client.component.calendar.citizen;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activitiesbooking.EditActivityBookingNavigationParameter;
import com.privivio.cura.client.component.citizencontext.page.CitizenCalendarPageViewModel;
import com.privivio.cura.client.component.delivery.DeliveryOverviewNavigationParameter;
import com.privivio.cura.client.component.delivery.TaskDeliveryOverviewNavigationParameter;
import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.appointmentrota.AppointmentRotaDTO;
import com.privivio.cura.client.core.domain.appointmentrota.TentativeAppointmentDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.SimpleTextCommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.appointmentrota.AppointmentRotaService;
import com.privivio.cura.client.core.util.CalendarUtil;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTextCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class CitizenCalendarEventService {

    /**
     * Collaborators are set once by the constructor and never reassigned, so one instance can
     * serve repeated loads and actions.
     */
    private final AppointmentService         appointmentService;
    private final AppointmentRotaService     appointmentRotaService;
    private final CareHomeTaskService        careHomeTaskService;
    private final ResourceManager            resourceManager;
    private final NavigationService          navigationService;
    private final DialogService              dialogService;
    private final AsyncExecutor              asyncExecutor;
    private final DeliveryService            deliveryService;
    private final EncounterService           encounterService;
    private final TimestampService           timestampService;
    private final SimpleTextCommunicationRequestService simpleTextCommunicationRequestService;

    public CitizenCalendarEventService( AppointmentService appointmentService, AppointmentRotaService appointmentRotaService,
                                        CareHomeTaskService careHomeTaskService,
                                        ResourceManager resourceManager,
                                        NavigationService navigationService,
                                        DialogService dialogService,
                                        AsyncExecutor asyncExecutor,
                                        DeliveryService deliveryService,
                                        EncounterService encounterService,
                                        TimestampService timestampService,
                                        SimpleTextCommunicationRequestService simpleTextCommunicationRequestService ) {
        this.appointmentService = appointmentService;
        this.appointmentRotaService = appointmentRotaService;
        this.careHomeTaskService = careHomeTaskService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.deliveryService = deliveryService;
        this.encounterService = encounterService;
        this.timestampService = timestampService;
        this.simpleTextCommunicationRequestService = simpleTextCommunicationRequestService;
    }

    /**
     * Builds the search window from the current date with the counts 1 and 8, narrower than the
     * dialog's 30 and 30. Drops cancelled events, including group sessions the citizen declined,
     * so the card shows only active entries.
     */
    public List<CalendarEvent> getEventsToShowForCard( Reference<CuraCitizen> citizen ) throws ServiceException {
        TimeInterval search = TimeInterval.createDayInterval( new Date(), 1, 8 );
        return filterCancelledAppointments( getEventsToShow( citizen, search ) );
    }

    /**
     * Each external appointment becomes one event in input order, with no location, id, long
     * description or assigned citizens. The source object is attached so
     * showExternalAppointmentDescription can later reuse it instead of rebuilding a partial copy.
     */
    public List<CalendarEvent> mapExternalAppointmentsToCalendarEvents( List<CuraExternalAppointment> externalAppointments ) {
        List<CalendarEvent> mappedEvents = new ArrayList<>();

        for ( CuraExternalAppointment externalAppointment : externalAppointments ) {
            // Only the CANCELLED status counts as cancelled here, so any other status, including
            // null, yields an active event.
            boolean isCancelled = externalAppointment.getStatus() == AppointmentStatusEnum.CANCELLED;
            CalendarEvent calendarEvent = new CalendarEvent( externalAppointment.getStart(),
                                                             externalAppointment.getEnd(),
                                                             externalAppointment.getDescription(),
                                                             null,
                                                             CalendarEventType.EXTERNAL_APPOINTMENT,
                                                             null,
                                                             null,
                                                             Collections.emptyList(),
                                                             isCancelled,
                                                             false );
            // Without this, getCuraExternalAppointmentFromEvent would fall back to
            // mapToAppointment and lose every field except times, description and status.
            calendarEvent.setExternalAppointment( externalAppointment );
            mappedEvents.add( calendarEvent );
        }

        return mappedEvents;
    }

    /**
     * Unlike the card, cancelled events are kept, so the caller can show or hide them with
     * filterCancelledAppointments and cancelledAppointments.
     */
    public List<CalendarEvent> getEventsToShowInDialog( Reference<CuraCitizen> citizen ) throws ServiceException {
        TimeInterval search = TimeInterval.createDayInterval( new Date(), 30, 30 );
        return getEventsToShow( citizen, search );
    }

    /**
     * Both sources are queried with the same window. The result holds visit events followed by
     * task events, so any ordering by time is left to the caller.
     */
    private List<CalendarEvent> getEventsToShow( Reference<CuraCitizen> citizen, TimeInterval searchInterval ) throws ServiceException {
        // Appointments are limited to the states in AppointmentService.CITIZEN_STATES_ENUM. The
        // start and end of the window bound the query.
        List<AbstractAppointment> appointments = appointmentService.getAllAppointmentsIncludingLocation( citizen,
                                                                                                         searchInterval.getStart(),
                                                                                                         searchInterval.getEnd(),
                                                                                                         AppointmentService.CITIZEN_STATES_ENUM );
        List<CalendarEvent> visitEvents = getEventsFromVisits( appointments, citizen );
        // The null third argument is passed through as is. Task events get their text from
        // resourceManager inside CalendarUtil.
        List<CalendarEvent> taskEvents = CalendarUtil.getEventsFromCareHomeTasks( careHomeTaskService.getCareHomeTasksForCitizenCalendar( citizen,
                                                                                                                                         searchInterval,
                                                                                                                                         null ),
                                                                                 resourceManager );

        // Sized to the exact total so the two addAll calls need no regrowth.
        List<CalendarEvent> listToReturn = new ArrayList<>( visitEvents.size() + taskEvents.size() );
        listToReturn.addAll( visitEvents );
        listToReturn.addAll( taskEvents );
        return listToReturn;
    }

    /**
     * Maps each appointment to one event in input order, seen from the given citizen's side.
     */
    private List<CalendarEvent> getEventsFromVisits( List<AbstractAppointment> appointments, Reference<CuraCitizen> citizen ) {
        List<CalendarEvent> events = new ArrayList<>( appointments.size() );
        for ( AbstractAppointment appointment : appointments ) {

            CalendarEventType eventType = CalendarEventType.mapAppointmentTypeToCalendarEventType( appointment.getType() );

            // A citizen can take part in only part of an appointment. Their own participant times
            // are used when present, and otherwise the appointment's overall times, start and end
            // chosen separately.
            Date appointmentTimeWithCitizenStart = appointment.getParticipantStart( citizen );
            Date appointmentTimeWithCitizenEnd = appointment.getParticipantEnd( citizen );
            // An event counts as cancelled if the appointment itself is CANCELLED, or if it is a
            // GROUP_SESSION the citizen DECLINED. For example, a booked group session with this
            // citizen DECLINED is cancelled for this calendar only, so the card hides it.
            events.add( new CalendarEvent(
                                         appointmentTimeWithCitizenStart != null ? appointmentTimeWithCitizenStart : appointment.getStart(),
                                         appointmentTimeWithCitizenEnd != null ? appointmentTimeWithCitizenEnd : appointment.getEnd(),
                                         appointment.getTextForCalendar( resourceManager ), appointment.getLocationAsString(), eventType,
                                         appointment.getId(), appointment.getLongDescription( citizen ), CalendarUtil.getCitizensAssignedToAppointment( appointment ),
                                         appointment.getStatus() == AppointmentStatusEnum.CANCELLED || ( appointment.getType() == AppointmentTypeValueSet.GROUP_SESSION
                                                                                                         && appointment.getParticipantStatus( citizen ) == ParticipationStatusEnum.DECLINED ),
                                         false ) );
        }
        return events;
    }

    /**
     * Flattens the tentative appointments of every rota into one list of TENTATIVE_APPOINTMENT
     * events, keeping rota order and then the order within each rota. An empty rota adds nothing.
     */
    public List<CalendarEvent> getEventsFromAppointmentRotaDTOList( List<AppointmentRotaDTO> appointments ) {
        List<CalendarEvent> events = new LinkedList<>();
        CalendarEventType eventType = CalendarEventType.TENTATIVE_APPOINTMENT;

        for ( AppointmentRotaDTO appointmentRotaDTO : appointments ) {
            List<TentativeAppointmentDTO> tentativeAppointments = appointmentRotaDTO.tentativeAppointments;
            for ( TentativeAppointmentDTO tentativeAppointment : tentativeAppointments ) {
                // A null or empty title falls back to the type's resource text, so every event
                // gets a header.
                String header = StringUtils.isNotEmpty( tentativeAppointment.title ) ? tentativeAppointment.title
                        : resourceManager.getResource( eventType.getResource() );
                Objects.isNull( tentativeAppointment.location );
                // A tentative appointment with no location gives a null event location rather than
                // failing.
                String location = tentativeAppointment.location == null ? null : tentativeAppointment.location.getLocationName();
                events.add( new CalendarEvent( tentativeAppointment.startDate, tentativeAppointment.endDate, header, location, eventType ) );
            }
        }
        return events;
    }

    /**
     * Returns a new list of the events that are not cancelled, keeping their order. The input list
     * is left unchanged, and an empty input gives an empty list.
     */
    public List<CalendarEvent> filterCancelledAppointments( List<CalendarEvent> appointments ) {
        List<CalendarEvent> toReturn = new ArrayList<>();
        for ( CalendarEvent event : appointments ) {
            if ( !event.isCancelled() ) {
                toReturn.add( event );
            }
        }
        return toReturn;
    }

    /**
     * The complement of filterCancelledAppointments: every input event lands in exactly one of the
     * two results.
     */
    public List<CalendarEvent> cancelledAppointments( List<CalendarEvent> appointments ) {
        return appointments.stream().filter( event -> event.isCancelled() ).collect( Collectors.toList() );
    }

    /**
     * Dispatches on the eventType argument, not on event.getEventType(), so the caller decides
     * which action runs. navigateAfterAction becomes the screen to return to after an edit or
     * delivery flow, where that flow sets one. USER_APPOINTMENT, OVERLAY and HOLIDAY do nothing,
     * and any other unlisted type throws IllegalArgumentException.
     */
    public void executeEventAction( CalendarEvent event, CalendarEventType eventType, Reference<CuraCitizen> citizen, NavigationNameValue navigateAfterAction ) {
        switch ( eventType ) {
            // Single visits and activity bookings let the user choose between editing and
            // delivering, and each uses its own edit screen and parameter type.
            case SINGLE_APPOINTMENT: {
                EditNavigationParameter navigationParameter = new EditNavigationParameter( event.getId() );
                showEditOrDeliverDialogForAppointment( event, navigationParameter, NavigationNameValue.SINGLE_VISIT, navigateAfterAction );
            }
                break;
            case PLANNED_APPOINTMENT: {
                // Planned appointments skip the choice and go straight to delivery.
                deliverAppointment( event.getId(), navigateAfterAction );
            }
                break;
            case BOOKING_APPOINTMENT: {
                EditActivityBookingNavigationParameter navigationParameter = new EditActivityBookingNavigationParameter( event.getId(), navigateAfterAction );
                showEditOrDeliverDialogForAppointment( event, navigationParameter, NavigationNameValue.ACTIVITY_BOOKING, navigateAfterAction );
            }
                break;
            case ACUTE_VISIT:
            case EXTRA_VISIT:
            // Acute visits, extra visits and care home tasks all open the task delivery overview,
            // with the event id used as the task reference.
            case CARE_HOME_TASK: {
                navigationService.navigate( new NavigationTarget( NavigationNameValue.TASK_DELIVERY_OVERVIEW ),
                                            TaskDeliveryOverviewNavigationParameter.createForTask( new Reference<>( event.getId() ) ) );
            }
                break;
            case USER_APPOINTMENT: {
                // Do nothing for this event
            }
                break;
            case CITIZEN_PRIVATE_APPOINTMENT: {
                EditNavigationParameter parameter = new EditNavigationParameter( event.getId() );
                // The return target pairs navigateAfterAction with the citizen calendar page view
                // model, so leaving the private appointment screen returns there.
                parameter.setNavigateToAfter( new NavigationTarget( navigateAfterAction, CitizenCalendarPageViewModel.class ) );
                navigationService.navigateTo( NavigationNameValue.PRIVATE_APPOINTMENT, parameter );
            }
                break;
            case GROUP_SESSION: {
                doEventActionForGroupSessionAppointment( event, citizen );
            }
                break;
            case EXTERNAL_APPOINTMENT: {
                showExternalAppointmentDescription( event );
            }
                break;
            case TENTATIVE_APPOINTMENT: {
                showTentativeAppointmentDescription( event );
            }
                break;
            case OVERLAY:
            case HOLIDAY:
                // Do nothing for these events
                break;
            default:
                throw new IllegalArgumentException( "Unsupported event : " + eventType );
        }
    }

    /**
     * Values bound to the two option labels in the edit-or-deliver dialog, so the callback gets
     * the choice rather than the text.
     */
    private enum PlanOrDeliver {
        EDIT, DELIVER;
    }

    /**
     * Shows a two-option dialog and navigates only when the user picks one. On EDIT it sets the
     * return target on navigationParameter and opens navigateTo. On DELIVER it ignores both and
     * opens delivery for the event id.
     */
    private void showEditOrDeliverDialogForAppointment( final CalendarEvent event,
                                                        final EditNavigationParameter navigationParameter,
                                                        final NavigationNameValue navigateTo,
                                                        final NavigationNameValue navigateToAfter ) {
        // Insertion order is kept so edit comes before deliver. If both resource strings were
        // equal, the second put would replace the first and leave one option.
        LinkedHashMap<String, PlanOrDeliver> options = new LinkedHashMap<>();
        options.put( resourceManager.getResource( "calendar_appointment_edit" ), PlanOrDeliver.EDIT );
        options.put( resourceManager.getResource( "calendar_appointment_deliver" ), PlanOrDeliver.DELIVER );

        String title = resourceManager.getResource( "calendar_appointment_edit_or_deliver" );
        ConfirmActionWithValue<PlanOrDeliver> action = new ConfirmActionWithValue<PlanOrDeliver>() {
            @Override
            public void execute( PlanOrDeliver item ) {
                switch ( item ) {
                    case EDIT: {
                        // The return target is set only when EDIT is chosen, which changes the
                        // parameter object the caller passed in.
                        navigationParameter.setNavigateToAfter( new NavigationTarget( navigateToAfter, CitizenCalendarPageViewModel.class ) );
                        navigationService.navigateTo( navigateTo, navigationParameter );
                    }
                        break;
                    case DELIVER: {
                        deliverAppointment( event.getId(), navigateToAfter );
                    }
                        break;
                    default:
                        throw new IllegalArgumentException( "Unsupported action : " + item );
                }
            }
        };

        dialogService.showOptionsList( options, title, action );
    }

    /**
     * Opens the delivery overview for the appointment id, returning to navigateToAfter on the
     * citizen calendar page view model.
     */
    private void deliverAppointment( IdDt appointmentId, NavigationNameValue navigateToAfter ) {
        navigationService.navigate( new NavigationTarget( NavigationNameValue.DELIVERY_OVERVIEW ),
                                    new DeliveryOverviewNavigationParameter( new Reference<>( appointmentId ),
                                                                             new NavigationTarget( navigateToAfter, CitizenCalendarPageViewModel.class ) ) );
    }

    /**
     * The details need several service calls, so they are gathered in a background task holding
     * the dialog service's busy lock. The resulting HTML is shown only in onSuccess.
     */
    private void doEventActionForGroupSessionAppointment( final CalendarEvent groupSessionEvent, final Reference<CuraCitizen> citizen ) {
        asyncExecutor.executeAsyncTask( new CuraProgressAsyncTask2<String>( dialogService.busyLock() ) {

            @Override
            public String runBackground() throws ServiceException {
                Encounter encounter = encounterService.getOrCreateEncounter( citizen, new Reference<>( groupSessionEvent.getId() ) );
                GroupSessionAppointment appointment = appointmentService.getGroupSessionAppointmentWithResources( groupSessionEvent.getId() );
                TimestampDTO lastDelivered = timestampService.getClientUpdatedTimestampFor( appointment.getResource() );
                CuraSimpleTextCommunicationRequest comment = simpleTextCommunicationRequestService.getLatestTextCommunicationRequest( appointment.getId(), citizen.getId() );
                String extraOrganizerText = appointment.getComment();
                // The null and Optional.empty() arguments leave the details formatter's other
                // inputs unset. The citizen id is also passed wrapped as a FHIRId.
                return CalendarUtil.getAppointmentDetails( appointment,
                                                           citizen,
                                                           lastDelivered,
                                                           resourceManager,
                                                           encounter,
                                                           comment,
                                                           null,
                                                           extraOrganizerText,
                                                           new FHIRId( citizen.getId() ),
                                                           null,
                                                           null,
                                                           null,
                                                           Optional.empty() );
            }

            @Override
            public void onSuccess( String result ) {
                // Shows the formatted details with an empty title and a close button.
                dialogService.showInformationWithHtmlFormatMessage( result, "", resourceManager.getResource( "close_imperative" ) );
            }
        } );
    }

    /**
     * Uses the stored external appointment when there is one, or a minimal copy rebuilt from the
     * event, and shows its HTML description.
     */
    private void showExternalAppointmentDescription( final CalendarEvent event ) {
        CuraExternalAppointment externalAppointment = getCuraExternalAppointmentFromEvent( event );
        String htmlDisplayText = CalendarUtil.getExternalAppointmentEventHtmlDisplayText( externalAppointment, resourceManager );
        dialogService.showInformationWithHtmlFormatMessage( htmlDisplayText, "", resourceManager.getResource( "close_imperative" ) );
    }

    /**
     * Tentative events carry no source object, so the text is built from the event's header, times
     * and location alone.
     */
    private void showTentativeAppointmentDescription( final CalendarEvent event ) {
        String htmlDisplayText = CalendarUtil.getTentativeAppointmentDetails( event.getHeader(), event.getStartDate(), event.getEndDate(), event.getLocation(),
                                                                              resourceManager );
        dialogService.showInformationWithHtmlFormatMessage( htmlDisplayText, "", resourceManager.getResource( "close_imperative" ) );
    }

    /**
     * Returns the stored object only when the event is of type EXTERNAL_APPOINTMENT and actually
     * holds one. Any other event is converted by mapToAppointment.
     */
    private CuraExternalAppointment getCuraExternalAppointmentFromEvent( CalendarEvent event ) {
        if ( event.getEventType() == CalendarEventType.EXTERNAL_APPOINTMENT && event.getExternalAppointment() != null ) {
            return event.getExternalAppointment();
        } else {
            return mapToAppointment( event );
        }
    }

    /**
     * Builds a new external appointment holding only start, end, description and status. A
     * cancelled event maps to CANCELLED and any other event to BOOKED, so the description dialog
     * still reflects the cancellation.
     */
    private CuraExternalAppointment mapToAppointment( CalendarEvent event ) {
        CuraExternalAppointment appointment = new CuraExternalAppointment();
        appointment.setStart( event.getStartDate() );
        appointment.setEnd( event.getEndDate() );
        appointment.setDescription( event.getHeader() );
        if ( event.isCancelled() ) {
            appointment.setStatus( AppointmentStatusEnum.CANCELLED );
        } else {
            appointment.setStatus( AppointmentStatusEnum.BOOKED );
        }
        return appointment;
    }
}
