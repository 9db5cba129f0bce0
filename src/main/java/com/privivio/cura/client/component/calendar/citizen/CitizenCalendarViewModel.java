/*
 * Backs a citizen's calendar screen by holding one observable list of calendar events that the
 * view binds to through getEvents. initialize loads the citizen's events in the background and
 * splits them into events that are always shown and cancelled events. Later actions lay extra
 * groups over that base list: the practitioner's own appointments, cancelled appointments,
 * external search results and tentative rota appointments. Each group keeps its own field, so the
 * same objects can later be removed from the shared list. The dialog services come in through
 * setters and must be set before the matching initiate method runs, and the visible-day setters
 * supply the date range those dialogs open with.
 */
package com.privivio.cura.client.component.calendar.citizen;

import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;

import com.privivio.cura.client.component.calendar.citizen.externalappointments.ExternalAppointmentDialogService;
import com.privivio.cura.client.component.calendar.citizen.externalappointments.SelectExternalAppointmentsSearchCriteriaCallback;
import com.privivio.cura.client.component.calendar.citizen.tentativeappointments.SelectTentativeAppointmentsSearchCriteriaCallback;
import com.privivio.cura.client.component.calendar.citizen.tentativeappointments.TentativeAppointmentsDialogService;
import com.privivio.cura.client.component.calendar.citizen.valuejump.NegativeConsentDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.calendar.CalendarCallback;
import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.ExternalAppointmentDialogResult;
import com.privivio.cura.client.core.domain.appointmentrota.AppointmentRotaDTO;
import com.privivio.cura.client.core.domain.appointmentrota.TentativeAppointmentsModel;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.CommonPerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.login.SosiGatewayErrorHandler;
import com.privivio.cura.client.core.navigation.ExternalAppointmentsNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.SimpleTextCommunicationRequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.appointmentrota.AppointmentRotaService;
import com.privivio.cura.client.core.service.fhir.externalappointment.ExternalAppointmentService;
import com.privivio.cura.client.core.service.fhir.externalappointment.dto.ExternalAppointmentSearchResult;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.CalendarUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the callback for calendar event clicks, for the external and tentative search dialogs,
 * and for a retry after SOSI login, so those components call straight back into this view model.
 */
public class CitizenCalendarViewModel implements CalendarCallback, SelectExternalAppointmentsSearchCriteriaCallback, SelectTentativeAppointmentsSearchCriteriaCallback, RetryLoginToSOSI {

    /**
     * This model and the next one are always set as a mirrored pair once either changes. Both
     * start false, so neither menu action shows until initialize finds cancelled appointments or
     * showHideCancelledAppointments runs.
     */
    private final BooleanViewModel hideCancelledAppointmentsMenuActionVisibilityModel = new BooleanViewModel(false);
    private final BooleanViewModel showCancelledAppointmentsMenuActionVisibilityModel = new BooleanViewModel(false);
    /**
     * Stays GONE unless the user's feature configuration enables external appointment search;
     * showExternalSearchButtonIfPermissionIsGranted switches it on during initialize.
     */
    private final VisibilityAndEnablementViewModel searchExternalAppointmentsVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel showTentativeAppointmentsVisibilityModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * The only list the view sees. Every group of events is added to it or removed from it, so
     * removals depend on the group fields holding the same objects that were added.
     */
    private final ObservableArrayList<CalendarEvent> events = new ObservableArrayList<CalendarEvent>();
    /**
     * The batch of external events currently in the calendar; showExternalAppointments removes it
     * before adding a new batch, so repeated searches do not pile up results.
     */
    private List<CalendarEvent> externalAppointmentsInCalendar = new ArrayList<>();
    private List<CalendarEvent> externalAppointments = new ArrayList<>();
    /**
     * Most recent tentative rota events; search(TentativeAppointmentsModel) assigns this and
     * tentativeAppointmentsInCalendar the same list.
     */
    private List<CalendarEvent> tentativeAppointments = new ArrayList<>();
    private List<CalendarEvent> tentativeAppointmentsInCalendar = new ArrayList<>();
    /**
     * Non-cancelled events from initialize, used as the base contents of the events list.
     */
    private List<CalendarEvent> alwaysShowAppointments = new ArrayList<>();
    /**
     * Last fetched practitioner appointments, kept so that turning the user calendar off removes
     * exactly the objects that were added.
     */
    private List<CalendarEvent> practitionerAppointments = new ArrayList<>();
    private List<CalendarEvent> cancelledAppointments = new ArrayList<>();
    /**
     * Null until setFirstVisibleDay is called; this and lastVisibleDay are passed unchanged into
     * the external and negative-consent dialogs.
     */
    private Calendar firstVisibleDay;
    private Calendar lastVisibleDay;
    private ExternalAppointmentDialogService externalAppointmentDialogService;
    private TentativeAppointmentsDialogService tentativeAppointmentsDialogService;
    /**
     * The selected date goes into saved state and comes back from it, and is exposed to the
     * calendar through the CalendarCallback getter.
     */
    private Date selectedEventDate = null;
    private NegativeConsentDialogService negativeConsentDialogService;
    /**
     * Toggled by showUserCalendar; it starts false, so the first call turns the practitioner
     * overlay on.
     */
    private Boolean showUserAppointments = false;
    /**
     * Can be restored by setSaveState before initialize runs; initialize then applies it to both
     * the event list and the menu actions.
     */
    private boolean showCancelledAppointments = false;

    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final AppointmentService appointmentService;
    private final AppointmentRotaService appointmentRotaService;
    private final ResourceManager resourceManager;
    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    private final CitizenService citizenService;
    private final ExternalAppointmentService externalAppointmentService;
    private final SosiGatewayErrorHandler sosiGatewayErrorHandler;
    private final CitizenCalendarEventService citizenCalendarEventService;

    @Inject
    public CitizenCalendarViewModel(AppointmentService appointmentService,
                                    AppointmentRotaService appointmentRotaService,
                                    AsyncExecutor asyncExecutor,
                                    DialogService dialogService,
                                    CitizenContext citizenContext,
                                    UserAuthorizer userAuthorizer,
                                    UserContext userContext,
                                    NavigationService navigationService,
                                    ResourceManager resourceManager,
                                    CareHomeTaskService careHomeTaskService,
                                    DeliveryService deliveryService,
                                    EncounterService encounterService,
                                    TimestampService timestampService,
                                    SimpleTextCommunicationRequestService simpleTextCommunicationRequestService,
                                    CitizenService citizenService,
                                    ExternalAppointmentService externalAppointmentService,
                                    SosiGatewayErrorHandler sosiGatewayErrorHandler) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.appointmentService = appointmentService;
        this.appointmentRotaService = appointmentRotaService;
        this.resourceManager = resourceManager;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.citizenService = citizenService;
        this.externalAppointmentService = externalAppointmentService;
        this.sosiGatewayErrorHandler = sosiGatewayErrorHandler;

        // The event service is built here and not injected. It receives the same service instances
        // this constructor was given, so both objects share them.
        this.citizenCalendarEventService =
                new CitizenCalendarEventService(appointmentService, appointmentRotaService,
                        careHomeTaskService, resourceManager, navigationService,
                        dialogService, asyncExecutor, deliveryService, encounterService,
                        timestampService, simpleTextCommunicationRequestService);
    }

    /**
     * The feature-gated buttons are set up synchronously before the background load starts, so
     * their visibility does not wait on the network.
     */
    public void initialize() {
        showExternalSearchButtonIfPermissionIsGranted();
        showTentativeAppointmentsButtonIfPermissionIsGranted();
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CalendarEvent>>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public List<CalendarEvent> runBackground() throws ServiceException {
                // Runs off the UI thread; a ServiceException here goes to the task's error
                // handling through the lock passed to the task, not to onSuccess.
                return citizenCalendarEventService.getEventsToShowInDialog(citizenContext.getCurrentCitizenReference());
            }

            @Override
            public void onSuccess(List<CalendarEvent> appointments) {
                // Splits the loaded events into two groups, so cancelled events can be added and
                // removed on their own without reloading.
                alwaysShowAppointments = citizenCalendarEventService.filterCancelledAppointments(appointments);
                cancelledAppointments = citizenCalendarEventService.cancelledAppointments(appointments);
                // The menu actions only change when cancelled events exist. Example: with a
                // restored toggle of true and two cancelled events, "show" becomes false and
                // "hide" becomes true. With none, both stay hidden.
                if (!cancelledAppointments.isEmpty()) {
                    showCancelledAppointmentsMenuActionVisibilityModel.setValue(!showCancelledAppointments);
                    hideCancelledAppointmentsMenuActionVisibilityModel.setValue(showCancelledAppointments);
                }
                events.replaceAll(alwaysShowAppointments);

                // Applies a toggle restored from saved state, so a screen recreated with cancelled
                // events visible shows them again.
                if (showCancelledAppointments) {
                    events.addAll(cancelledAppointments);
                }
            }
        });
    }

    private void showTentativeAppointmentsButtonIfPermissionIsGranted() {
        if (userContext.getFeatureConfiguration().getCalendarAppointmentsConfiguration().isRotaAppointmentsEnabled()) {
            showTentativeAppointmentsVisibilityModel.setVisibleAndEnabled();
        }
    }

    private void showExternalSearchButtonIfPermissionIsGranted() {
        if (getExternalAppointmentsFeatureEnablement()) {
            searchExternalAppointmentsVisibilityModel.setVisibleAndEnabled();
        }
    }

    public void setExternalAppointmentDialogService(ExternalAppointmentDialogService externalAppointmentDialogService) {
        this.externalAppointmentDialogService = externalAppointmentDialogService;
    }

    public void setTentativeAppointmentsDialogService(TentativeAppointmentsDialogService tentativeAppointmentsDialogService) {
        this.tentativeAppointmentsDialogService = tentativeAppointmentsDialogService;
    }

    public void setSelectedEventDate(Date selectedEventDate) {
        this.selectedEventDate = selectedEventDate;
    }

    @Override
    public Date getSelectedEventDate() {
        return selectedEventDate;
    }

    /**
     * Expects the object returned by getSaveInstanceState; any other type fails the cast with a
     * ClassCastException. Call it before initialize so the restored cancelled toggle is applied to
     * the loaded events.
     */
    public void setSaveState(Object savedState) {
        final CitizenCalendarState citizenCalendarState = (CitizenCalendarState) savedState;
        this.selectedEventDate = citizenCalendarState.selectedEventDate;
        this.showCancelledAppointments = citizenCalendarState.showCancelledAppointments;
    }

    public CitizenCalendarState getSaveInstanceState() {
        return new CitizenCalendarState(getSelectedEventDate(), showCancelledAppointments);
    }

    public void setNegativeConsentDialogService(NegativeConsentDialogService negativeConsentDialogService) {
        this.negativeConsentDialogService = negativeConsentDialogService;
    }

    private boolean getExternalAppointmentsFeatureEnablement() {
        return userContext.getFeatureConfiguration().getExternalAppointmentsConfiguration().isExternalAppointmentSearchEnabled();
    }

    public BooleanViewModel getHideCancelledAppointmentsMenuActionVisibilityModel() {
        return hideCancelledAppointmentsMenuActionVisibilityModel;
    }

    public BooleanViewModel getShowCancelledAppointmentsMenuActionVisibilityModel() {
        return showCancelledAppointmentsMenuActionVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getSearchExternalAppointmentsVisibilityModel() {
        return searchExternalAppointmentsVisibilityModel;
    }

    public VisibilityAndEnablementViewModel getShowTentativeAppointmentsVisibilityModel() {
        return showTentativeAppointmentsVisibilityModel;
    }

    public ObservableItems<CalendarEvent> getEvents() {
        return events.getObservableItems();
    }

    @Override
    public void onEventClick(CalendarEvent event, CalendarEventType type) {
        // Clicks on cancelled events are ignored; all other events go to the event service
        // together with the current citizen and the calendar as the navigation origin.
        if (!event.isCancelled()) {
            citizenCalendarEventService.executeEventAction(event,
                    type, citizenContext.getCurrentCitizenReference(), NavigationNameValue.CITIZEN_CALENDAR);
        }
    }

    /**
     * Each time the overlay is turned on, the practitioner appointments are fetched again. Turning
     * it off removes the list from the last successful fetch.
     */
    public void showUserCalendar() {
        showUserAppointments = !showUserAppointments;

        if (showUserAppointments) {
            fetchUserData();
        } else {
            events.removeAll(practitionerAppointments);
        }
    }

    private void fetchUserData() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<CalendarEvent>>(dialogService.busyLock()) {
            @Override
            public List<CalendarEvent> runBackground() throws ServiceException {
                // Builds calendar events from all of the logged-in practitioner's appointments,
                // using the citizen context and resource manager, under a plain busy lock.
                return CalendarUtil.getEventsFromUserAppointments(appointmentService.getAllPractitionerAppointments(userContext.getPractitionerReference(), null), citizenContext, true, resourceManager);
            }

            @Override
            public void onSuccess(List<CalendarEvent> practitionerAppointments) {
                // The field is stored before the list is added so that a later showUserCalendar
                // call can remove these same objects.
                CitizenCalendarViewModel.this.practitionerAppointments = practitionerAppointments;
                events.addAll(CitizenCalendarViewModel.this.practitionerAppointments);
            }
        });
    }

    /**
     * Flips the toggle and moves the cancelled events in or out of the shared list. The two menu
     * actions are set opposite each other, so only the action that reverses the current state is
     * visible.
     */
    public void showHideCancelledAppointments() {
        showCancelledAppointments = !showCancelledAppointments;
        if (showCancelledAppointments) {
            events.addAll(cancelledAppointments);
            hideCancelledAppointmentsMenuActionVisibilityModel.setValue(true);
            showCancelledAppointmentsMenuActionVisibilityModel.setValue(false);
        } else {
            events.removeAll(cancelledAppointments);
            hideCancelledAppointmentsMenuActionVisibilityModel.setValue(false);
            showCancelledAppointmentsMenuActionVisibilityModel.setValue(true);
        }
    }

    /**
     * Requires setExternalAppointmentDialogService first. The visible range may contain nulls if
     * the day setters have not been called.
     */
    public void initiateExternalAppointmentsSearch() {
        externalAppointmentDialogService.showDialog(new ExternalAppointmentsNavigationParameter(firstVisibleDay, lastVisibleDay));
    }

    public void initiateTentativeAppointmentsSearch() {
        tentativeAppointmentsDialogService.showDialog();
    }

    /**
     * Also called from the external search result when the negative-consent issue is reported,
     * reusing the current visible range.
     */
    public void initiateNegativeConsentDialog() {
        negativeConsentDialogService.showDialog(new ExternalAppointmentsNavigationParameter(firstVisibleDay, lastVisibleDay));
    }

    @Override
    public void search(ExternalAppointmentDialogResult dialogResult) {
        searchAndShowExternalUserAppointments(dialogResult);
    }

    /**
     * Performance measurement begins and ends in the background step, and the failure path ends it
     * too, so each started measurement is closed whether the search succeeds or fails.
     */
    private void searchAndShowExternalUserAppointments(ExternalAppointmentDialogResult dialogResult) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<ExternalAppointmentSearchResult>(dialogService.busyLock()) {
            private PerfToken perfToken;
            private CuraLogger curaLogger = asyncExecutor.getCuraLogger();

            @Override
            public ExternalAppointmentSearchResult runBackground() throws ServiceException {
                ExternalAppointmentSearchResult result;
                perfToken = curaLogger.beginPerfMeasurementAndAuditLog(CommonPerfKey.FETCH_EXTERNAL_APPOINTMENTS);

                result = searchForExternalAppointments(dialogResult);

                // Records the number of appointments returned before marking the measurement
                // successful.
                perfToken.setSize1(result.getExternalAppointments().size());
                perfToken.setSuccess();
                curaLogger.endPerfMeasurement(perfToken);

                return result;
            }

            @Override
            public void onSuccess(ExternalAppointmentSearchResult result) {
                // The results replace the previous external batch on screen before the issues are
                // checked, so any appointments that came back are shown even when issues are
                // reported.
                externalAppointments = citizenCalendarEventService.mapExternalAppointmentsToCalendarEvents(result.getExternalAppointments());
                showExternalAppointments(externalAppointments);

                List<IssueTypeEnum> issues = result.getIssues();

                // Any issue returns early, so the empty-result message never shows together with
                // an issue. Example: issues [EXCEPTION, INFORMATION__SUPPRESSED] open only the
                // negative-consent dialog, and the EXCEPTION text is not shown.
                if (!issues.isEmpty()) {
                    if (isNegativeConsentIssue(issues)) {
                        initiateNegativeConsentDialog();
                    } else {
                        showExternalAppointmentIssues(issues);
                    }
                    return;
                }

                if (result.getExternalAppointments().isEmpty()) {
                    showEmptyExternalAppointmentsMessage();
                }
            }

            @Override
            public boolean onFailure(ServiceException serviceException) {
                // Closes the measurement without marking success, then returns whatever the SOSI
                // gateway handler reports for this exception and task.
                curaLogger.endPerfMeasurement(perfToken);
                return sosiGatewayErrorHandler.isHandled(serviceException, this);
            }
        });
    }

    private ExternalAppointmentSearchResult searchForExternalAppointments(ExternalAppointmentDialogResult result) throws ServiceException {
        // Loads the citizen to get the id part of its identifier, which is what the external
        // search takes.
        CuraCitizen citizen = citizenService.findCitizenById(citizenContext.getCurrentCitizenReference().getId());

        // The override option and comment are passed as null when the dialog produced no override
        // info; start, end, cancelled flag and consent come straight from the dialog result.
        return externalAppointmentService.searchExternalAppointmentsForCitizen(
                citizen.getId().getIdPart(),
                result.startDate,
                result.endDate,
                result.includeCancelledAppointments,
                result.overrideInfo != null ? result.overrideInfo.overrideOption : null,
                result.overrideInfo != null ? result.overrideInfo.comment : null,
                result.consent);
    }

    /**
     * The parameter has the same name as the field, so this. marks the field. Example: a first
     * search adds batch A; a second search removes A by the stored field, stores B and adds B.
     */
    private void showExternalAppointments(List<CalendarEvent> externalAppointmentsInCalendar) {
        events.removeAll(this.externalAppointmentsInCalendar);
        this.externalAppointmentsInCalendar = externalAppointmentsInCalendar;
        events.addAll(externalAppointmentsInCalendar);
    }

    /**
     * Maps each supported issue type to a resource key for its message. Any other enum value
     * throws IllegalArgumentException, and that throw would happen inside the success callback
     * that builds the issue text.
     */
    private static String mapIssueToResourceString(IssueTypeEnum ite) {
        switch (ite) {
            case EXCEPTION:
                return "nsp_document_search_exception";
            case TRANSIENT_ISSUE:
                return "nsp_document_search_transient_issue";
            case INCOMPLETE_RESULTS:
                return "nsp_document_search_incomplete_results";
            case BUSINESS_RULE_VIOLATION:
                return "nsp_document_search_business_rule_violation";
            case INFORMATION__SUPPRESSED:
                return "nsp_document_search_information__suppressed";
            case NO_STORE_AVAILABLE:
                return "nsp_document_search_no_store_available";
        }
        throw new IllegalArgumentException("Unknown issuetype: " + ite);
    }

    /**
     * Joins the resolved message for each issue into one toast, with a line separator after every
     * entry, including the last.
     */
    private void showExternalAppointmentIssues(List<IssueTypeEnum> issues) {
        StringBuilder messageBuilder = new StringBuilder();
        for (IssueTypeEnum ite : issues) {
            messageBuilder.append(resourceManager.getResource(mapIssueToResourceString(ite)));
            messageBuilder.append(System.lineSeparator());
        }
        dialogService.showToast(messageBuilder.toString(), false);
    }

    /**
     * Shows the zero-results information dialog with a localised message and title and a fixed
     * "Ok" button label.
     */
    private void showEmptyExternalAppointmentsMessage() {
        dialogService.showInformation(resourceManager.getResource("calendar_external_appointments_zero_search_results_message"),
                resourceManager.getResource("calendar_external_appointments_zero_search_results_title"),
                "Ok");
    }

    @Override
    public void search(TentativeAppointmentsModel dialogResult) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<AppointmentRotaDTO>>(dialogService.busyLock()) {
            @Override
            public List<AppointmentRotaDTO> runBackground() throws ServiceException {
                // The interval runs from the aligned start date to the last minute of the end
                // date, so the whole end day is searched. Example: picking start and end on the
                // same day covers that entire day.
                TimeInterval timeInterval = new TimeInterval(DateUtil.createAlignedDate(dialogResult.getStartDate()), DateUtil.createAlignedDateToLastMinuteOfDay(dialogResult.getEndDate()));
                return appointmentRotaService.fetchAppointmentRotaList(citizenContext.getCurrentCitizenReference(), timeInterval);
            }

            @Override
            public void onSuccess(List<AppointmentRotaDTO> rotaAppointments) {
                tentativeAppointments = citizenCalendarEventService.getEventsFromAppointmentRotaDTOList(rotaAppointments);
                // Removes the previous tentative batch before adding the new one, so repeated
                // searches replace the results instead of adding to them.
                events.removeAll(tentativeAppointmentsInCalendar);
                tentativeAppointmentsInCalendar = tentativeAppointments;
                events.addAll(tentativeAppointments);
            }
        });
    }

    public void setFirstVisibleDay(Calendar firstVisibleDay) {
        this.firstVisibleDay = firstVisibleDay;
    }

    public void setLastVisibleDay(Calendar lastVisibleDay) {
        this.lastVisibleDay = lastVisibleDay;
    }

    /**
     * Only INFORMATION__SUPPRESSED counts as the negative-consent case, whatever other issues come
     * with it.
     */
    private boolean isNegativeConsentIssue(List<IssueTypeEnum> issues) {
        return issues.contains(IssueTypeEnum.INFORMATION__SUPPRESSED);
    }

    /**
     * Called after the user logs in again to SOSI; the gateway handler reruns the task it kept
     * when an earlier failure was reported to it.
     */
    @Override
    public void retrySOSILogin() {
        sosiGatewayErrorHandler.redoTaskAfterLogin();

    }
}
