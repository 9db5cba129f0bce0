/*
 * Supplies data and actions for the citizen calendar card. Loading runs through
 * getDataInBackground, which asks a CitizenCalendarEventService for the current citizen's events
 * and puts them all into one item, so the card always has exactly one item. The same service
 * handles taps on events in the week view through onEventClick, while a tap on the header
 * navigates to the full calendar screen. The constructor also adds two FAB actions, one for
 * booking an activity and one for creating a single visit.
 */
package com.privivio.cura.client.component.calendar.citizen;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.activitiesbooking.ActivityBookingFABAction;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitCreateNewFABAction;
import com.privivio.cura.client.component.singlevisit.SingleVisitSelectTypeViewModel;
import com.privivio.cura.client.component.specializeddialog.ActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.core.calendar.CalendarCallback;
import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.SimpleTextCommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.appointmentrota.AppointmentRotaService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointmentRota;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CitizenCalendarCardViewModel extends AbstractCitizenContextCardListViewModel<CitizenCalendarCardItemViewModel> implements CalendarCallback {
    /**
     * Built in the constructor rather than injected, and it shares the same async executor, dialog
     * service and navigation service as the rest of this view model.
     */
    private final CitizenCalendarEventService citizenCalendarEventService;
    private final ButtonViewModel headerClickListener;

    @Inject
    public CitizenCalendarCardViewModel(CuraBus curaBus,
                                        AsyncExecutor asyncExecutor,
                                        DialogService dialogService,
                                        CitizenContext citizenContext,
                                        ConnectivityService connectivityService,
                                        UserContext userContext,
                                        AppointmentService appointmentService,
                                        AppointmentRotaService appointmentRotaService,
                                        DeliveryService deliveryService,
                                        NavigationService navigationService,
                                        ResourceManager resourceManager,
                                        CareHomeTaskService careHomeTaskService,
                                        EncounterService encounterService,
                                        TimestampService timestampService,
                                        ValueSetService valueSetService,
                                        SimpleTextCommunicationRequestService simpleTextCommunicationRequestService,
                                        ActivityBookingSelectActivitySpecializedDialogService activityBookingSelectActivitySpecializedDialogService)
    {
        // The base class receives only five of the dependencies; the rest go to the event service
        // and the actions built below.
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);

        citizenCalendarEventService = new CitizenCalendarEventService(appointmentService,
                                                                      appointmentRotaService,
                                                                      careHomeTaskService,
                                                                      resourceManager,
                                                                      navigationService,
                                                                      dialogService,
                                                                      asyncExecutor,
                                                                      deliveryService,
                                                                      encounterService,
                                                                      timestampService,
                                                                      simpleTextCommunicationRequestService);

        // Appended to the inherited actions list in this order, booking first and single visit
        // second.
        actions.add(new ActivityBookingFABAction(resourceManager, activityBookingSelectActivitySpecializedDialogService));
        // The single-visit action gets its own SingleVisitSelectTypeViewModel, built from the same
        // services this view model received.
        actions.add(new SingleVisitCreateNewFABAction(resourceManager, new SingleVisitSelectTypeViewModel(dialogService, asyncExecutor, appointmentService, navigationService, resourceManager, citizenContext, valueSetService)));

        // Wrapped in a ButtonViewModel so that onHeaderClick can trigger it through click(); the
        // action navigates to the CITIZEN_CALENDAR screen.
        headerClickListener = new ButtonViewModel(() -> {
            navigationService.navigateTo(NavigationNameValue.CITIZEN_CALENDAR);
        });
    }

    @Override
    public HelpIdEnum getHelpId()
    {
        return HelpIdEnum.CITIZEN_CALENDAR_CARD_APP;
    }

    /**
     * A raw Class array is turned into the generic list type, which is why the unchecked warning
     * is suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed()
    {
        return Arrays.asList(new Class[]{CuraAppointment.class, CuraAppointmentRota.class, CuraCareHomeTask.class});
    }

    @Override
    protected List<CitizenCalendarCardItemViewModel> getDataInBackground() throws ServiceException {

        // The current citizen is read once per load. A ServiceException from the event service
        // propagates out of getDataInBackground.
        List<CalendarEvent> calendarEvents = citizenCalendarEventService.getEventsToShowForCard(citizenContext.getCurrentCitizenReference());

        // All events go into a single item, so the card shows one week view rather than one entry
        // per event. An empty event list still produces that one item.
        return Collections.singletonList(new CitizenCalendarCardItemViewModel(calendarEvents));
    }

    @Override
    public void onEventClick(CalendarEvent calendarEvent, CalendarEventType calendarEventType) {
        // Passes CITIZEN_CONTEXT as the navigation value for the event action, whereas the header
        // navigates to CITIZEN_CALENDAR.
        citizenCalendarEventService.executeEventAction(calendarEvent, calendarEventType, citizenContext.getCurrentCitizenReference(), NavigationNameValue.CITIZEN_CONTEXT);
    }

    /**
     * Called from the card view's header click listener.
     */
    public void onHeaderClick() {
        headerClickListener.click();
    }
}
