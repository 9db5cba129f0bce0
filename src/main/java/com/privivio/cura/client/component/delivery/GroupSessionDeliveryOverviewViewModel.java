/*
 * Drives the screen for a single group session appointment. It loads a
 * DeliveryOfGroupSessionsModel for an appointment id on a background task, then copies it into
 * label, boolean and button view models and builds one item view model per citizen. The screen is
 * entered either through setInitialState, which fetches, or through setSaveState, which restores a
 * saved model. Both set curaAppointmentId, which every later fetch and navigation reuses. The
 * model field is state shared by all action methods, so they need a loaded model. Bus sync events
 * either refetch at once or set a flag that fetchIfTriggerEventHappened later consumes.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.fhir.SksPickerModel;
import com.privivio.cura.client.core.service.fhir.VdxService;
import com.privivio.cura.client.core.service.fhir.groupsession.GroupSessionDeliveryServiceHelper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself on the CuraBus in its constructor, so the owner must call unregister when the
 * screen goes away, or the bus keeps holding and notifying this instance.
 */
public class GroupSessionDeliveryOverviewViewModel implements CuraBusUser {

    /**
     * Each of these labels starts gone with empty text, and modelToViewModel shows it through
     * setValueAndChangeVisibility once a value is known. The group note title is the exception:
     * its text is set once in the constructor and only its visibility follows the model.
     */
    private final LabelWidgetViewModel sessionTitleVM = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel sessionTimeVM = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel therapistsVM = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel locationVM = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel groupNoteCommentVM = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel groupNoteTitleVM = LabelWidgetViewModel.createGone("");

    /**
     * Rebuilt as a whole (clear, then addAll) on every refresh, so item view models never keep
     * state from one load to the next.
     */
    private final ObservableArrayList<GroupSessionDeliveryOverviewCitizenItemViewModel> citizenViewModels = new ObservableArrayList<>();

    /**
     * Null until setSaveState receives a model or a fetch succeeds; the public actions dereference
     * it, so calling them earlier throws a NullPointerException.
     */
    private DeliveryOfGroupSessionsModel model;

    /**
     * Mark and unmark visibility are always set as opposites of each other from isDelivered; the
     * SKS flag follows canRegisterSksCodesOnGroupSession.
     */
    private final BooleanViewModel markMenuVisible = new BooleanViewModel(false);
    private final BooleanViewModel unmarkMenuVisible = new BooleanViewModel(false);
    private final BooleanViewModel selectSksForAllMenuVisible = new BooleanViewModel(false);
    /**
     * These three flags start true and are never changed in this class; only their getters expose
     * them.
     */
    private final BooleanViewModel participationAndBookedAppointments = new BooleanViewModel(true);
    private final BooleanViewModel addSessionGroupNoteMenuVisible = new BooleanViewModel(true);
    private final BooleanViewModel addMassObservationMenuVisible = new BooleanViewModel(true);
    private final LabelWidgetViewModel deliveredSubtitle = new LabelWidgetViewModel();
    /**
     * Both start gone; setupAppointmentFormLabel and modelToViewModel decide whether they appear
     * for the loaded model.
     */
    private final LabelWidgetViewModel appointmentFormViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final ButtonViewModel videoMeetingButtonViewModel = new ButtonViewModel(new VideoMeetingButtonViewModelCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    /**
     * Built in a field initializer; the method reference binds this instance, and
     * navigateToSessionGroupNote reads the model only when the action runs, not when it is
     * created.
     */
    private final SimpleAction viewSessionGroupNoteAction = navigateToSessionGroupNoteAction();

    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final GroupSessionDeliveryService groupSessionDeliveryService;
    private final VdxService vdxService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final CuraBus curaBus;
    private final CitizenContext citizenContext;
    private final CitizenSwitcherService citizenSwitcherService;
    private final NavigateToCitizenService navigateToCitizenService;
    private final IDeliveryServiceAPI deliveryServiceAPI;
    private final ICancelAppointmentServiceAPI cancelAppointmentServiceAPI;
    private final UserContext userContext;
    /**
     * Set by setInitialState or setSaveState and used by every fetch, the SKS navigation and the
     * back target for mass observations.
     */
    private IdDt curaAppointmentId;
    /**
     * True while a sync arrived during citizen context and no fetch has since succeeded; only
     * fetchData's success path resets it.
     */
    private boolean shouldFetch;

    @Inject
    public GroupSessionDeliveryOverviewViewModel(AsyncExecutor asyncExecutor,
                                                 DialogService dialogService,
                                                 GroupSessionDeliveryService groupSessionDeliveryService,
                                                 VdxService vdxService,
                                                 ResourceManager resourceManager,
                                                 NavigationService navigationService,
                                                 CuraBus curaBus,
                                                 CitizenSwitcherService citizenSwitcherService,
                                                 NavigateToCitizenService navigateToCitizenService,
                                                 CitizenContext citizenContext,
                                                 IDeliveryServiceAPI deliveryServiceAPI,
                                                 ICancelAppointmentServiceAPI cancelAppointmentServiceAPI,
                                                 UserContext userContext) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.groupSessionDeliveryService = groupSessionDeliveryService;
        this.vdxService = vdxService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.curaBus = curaBus;
        this.citizenContext = citizenContext;
        this.citizenSwitcherService = citizenSwitcherService;
        this.navigateToCitizenService = navigateToCitizenService;
        this.deliveryServiceAPI = deliveryServiceAPI;
        this.cancelAppointmentServiceAPI = cancelAppointmentServiceAPI;
        this.userContext = userContext;
        // Registration happens here, so sync events can be delivered before setInitialState or
        // setSaveState has set the appointment id.
        this.curaBus.registerReceiver(this);
        // The title text never changes after this; modelToViewModel only toggles its visibility.
        this.groupNoteTitleVM.setValue(resourceManager.getResource("group_session_note_add_group_note"));
    }

    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    /**
     * Delivered on the main thread, so view models are updated there directly. It returns early
     * unless the sync covered at least one of the five listed resource types for the user context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void serverSynchronized(ServerSynchronizedEvent serverSynchronizedEvent) {
        if (!serverSynchronizedEvent.wasSynchronizedForUserContext(CuraAppointment.class,
                                                                   CuraEncounter.class,
                                                                   CuraProcedure.class,
                                                                   CuraCitizen.class,
                                                                   CuraGrantedProcedureRequest.class)) {
            return;
        }

        // The flag is read by fetchIfTriggerEventHappened when the user comes back from citizen
        // detail; several syncs in a row still lead to a single fetch.
        if (citizenContext.isInCitizenContext()) {
            // Only update this view if we have not navigated to citizen detail
            shouldFetch = true;
        } else {
            fetchData();
        }
    }

    /**
     * If latest sync event occurred while in citizen detail, then fetch data.
     */
    public void fetchIfTriggerEventHappened() {
        // Because the flag is cleared only when a fetch succeeds, a failed fetch is tried again on
        // the next call.
        if (shouldFetch) {
            fetchData();
        }
    }

    /**
     * Any other value, null included, is ignored and leaves the screen as it was. A restored model
     * also restores the appointment id, so later refetches and navigation work without an initial
     * fetch.
     */
    public void setSaveState(Object saveState) {
        if (saveState instanceof DeliveryOfGroupSessionsModel) {
            this.model = (DeliveryOfGroupSessionsModel) saveState;
            this.curaAppointmentId = model.getAppointmentId();
            modelToViewModel();
        }
    }

    /**
     * Returns null when nothing has been loaded or restored yet.
     */
    public Serializable getSaveInstanceState() {
        return this.model;
    }

    /**
     * Stores the id before fetching, because runBackground reads the field rather than taking it
     * as an argument.
     */
    public void setInitialState(GroupSessionDeliveryOverviewNavigationParameter navigationParameter) {
        this.curaAppointmentId = navigationParameter.getCuraAppointmentId();
        fetchData();
    }

    private void fetchData() {
        // The task holds the dialog service's busy lock while the service call runs.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DeliveryOfGroupSessionsModel>(dialogService.busyLock()) {
            @Override
            public DeliveryOfGroupSessionsModel runBackground() throws ServiceException {
                return groupSessionDeliveryService.getGroupSession(curaAppointmentId);
            }

            @Override
            public void onSuccess(DeliveryOfGroupSessionsModel result) {
                // Steps on success: replace the model, rebuild every view model, run the base
                // success handling, and only then clear the deferred-fetch flag.
                model = result;
                modelToViewModel();
                super.onSuccess(result);
                shouldFetch = false;
            }
        });
    }

    /**
     * Copies the whole model onto the screen: header labels, note, citizen list, meeting form,
     * video button, and last the menus and delivered subtitle.
     */
    private void modelToViewModel() {
        sessionTitleVM.setValueAndChangeVisibility(model.getDescription());
        sessionTimeVM.setValueAndChangeVisibility(DateUtil.getTodayPeriodString(model.getStart(), model.getEnd()));
        therapistsVM.setValueAndChangeVisibility(getTherapistsString());
        locationVM.setValueAndChangeVisibility(model.getLocationString());

        groupNoteCommentVM.setValueAndChangeVisibility(model.getAppointmentComment());
        // The title is hidden only when the comment is null; an empty comment string still shows
        // it.
        groupNoteTitleVM.setGone(model.getAppointmentComment() == null);

        List<GroupSessionDeliveryOverviewCitizenItemViewModel> viewModels = new ArrayList<>();
        // The helper's status ordering decides the order of rows in the list.
        List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> citizens = GroupSessionDeliveryServiceHelper.sortCitizensByStatus(model.getCitizens());
        for (DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen citizen : citizens) {
            // Each citizen row gets the same services as this screen, so it can run its own
            // background work and navigation.
            viewModels.add(new GroupSessionDeliveryOverviewCitizenItemViewModel(citizen,
                                                                                asyncExecutor,
                                                                                dialogService,
                                                                                groupSessionDeliveryService,
                                                                                resourceManager,
                                                                                navigationService,
                                                                                citizenContext,
                                                                                citizenSwitcherService,
                                                                                navigateToCitizenService,
                                                                                cancelAppointmentServiceAPI,
                                                                                userContext));
        }

        // Clearing before adding means observers see the old rows go before the new ones arrive.
        citizenViewModels.clear();
        citizenViewModels.addAll(viewModels);
        setupAppointmentFormLabel();
        // The button is gone unless the model says the join-video-meeting option applies.
        videoMeetingButtonViewModel.setGone(!model.shouldShowJoinVideoMeeting());
        updateHeaderAndMenuVisibility();
    }

    /**
     * Computes the menus and subtitle from isDelivered; exactly one of mark and unmark is visible
     * at a time.
     */
    private void updateHeaderAndMenuVisibility() {
        markMenuVisible.setValue(!model.isDelivered());
        unmarkMenuVisible.setValue(model.isDelivered());
        selectSksForAllMenuVisible.setValue(model.canRegisterSksCodesOnGroupSession());

        String statusNotCompleted = resourceManager.getResource("group_session_delivery_not_completed_subtitle");
        // All three texts are resolved every time, even though only one branch is used. When
        // delivered, the subtitle is the completed text, then ". ", then the performed text, each
        // holding a formatted date and time.
        String statusCompleted = resourceManager.getResource("group_session_delivery_completed_subtitle",
                                                             DateUtil.getDisplayDateString(model.getDeliveryTimeAsAppointmentEndDate(), DateUtil.DATE_AND_TIME));
        String deliveryStatus = resourceManager.getResource("group_session_delivery_performed_subtitle",
                                                            DateUtil.getDisplayDateString(model.getDeliveryTime(), DateUtil.DATE_AND_TIME));
        deliveredSubtitle.setValue(model.isDelivered() ? statusCompleted + ". " + deliveryStatus : statusNotCompleted);
    }

    /**
     * Rebuilds only the citizen rows, in the same sorted order as modelToViewModel, and leaves the
     * header labels, menus and subtitle as they were.
     */
    private void modelToCitizenViewModel() {
        List<GroupSessionDeliveryOverviewCitizenItemViewModel> viewModels = new ArrayList<>();
        List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> citizens = GroupSessionDeliveryServiceHelper.sortCitizensByStatus(model.getCitizens());

        for (DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen citizen : citizens) {
            viewModels.add(new GroupSessionDeliveryOverviewCitizenItemViewModel(citizen,
                                                                                asyncExecutor,
                                                                                dialogService,
                                                                                groupSessionDeliveryService,
                                                                                resourceManager,
                                                                                navigationService,
                                                                                citizenContext,
                                                                                citizenSwitcherService,
                                                                                navigateToCitizenService,
                                                                                cancelAppointmentServiceAPI,
                                                                                userContext));
        }

        citizenViewModels.clear();
        citizenViewModels.addAll(viewModels);
    }

    private String getTherapistsString() {
        List<Reference<CuraPractitioner>> therapists = model.getPractitionerReferences();
        // This early return is needed: with no therapists the builder is empty, and substring(0,
        // -2) would throw.
        if (therapists.isEmpty()) {
            return "";
        }

        // Appends each name followed by ", " and then cuts the last two characters. Example: two
        // therapists A and B give "A, B, ", which becomes "A, B".
        StringBuilder builder = new StringBuilder();
        for (Reference<CuraPractitioner> therapist : therapists) {
            builder.append(model.getPractitionerNameWithStatus(therapist, resourceManager));
            builder.append(", ");
        }

        return builder.substring(0, builder.length() - 2);
    }

    public LabelWidgetViewModel getSessionTitle() {
        return sessionTitleVM;
    }

    public LabelWidgetViewModel getSessionTime() {
        return sessionTimeVM;
    }

    public LabelWidgetViewModel getTherapists() {
        return therapistsVM;
    }

    public LabelWidgetViewModel getLocation() {
        return locationVM;
    }

    public LabelWidgetViewModel getComment() {
        return groupNoteCommentVM;
    }

    /**
     * Returns the title label itself; the view reads its gone state to decide visibility.
     */
    public LabelWidgetViewModel getGroupNoteTitleVisibility() {
        return groupNoteTitleVM;
    }

    /**
     * Exposes the observable view of the list, so the UI sees the clear and addAll done on
     * refresh.
     */
    public ObservableItems<GroupSessionDeliveryOverviewCitizenItemViewModel> getCitizens() {
        return citizenViewModels.getObservableItems();
    }

    public BooleanViewModel getMarkMenuVisible() {
        return markMenuVisible;
    }

    public BooleanViewModel getUnmarkMenuVisible() {
        return unmarkMenuVisible;
    }

    public BooleanViewModel getSelectSksForAllMenuVisible() {
        return selectSksForAllMenuVisible;
    }

    public BooleanViewModel getAddSessionGroupNoteMenuVisible() {
        return addSessionGroupNoteMenuVisible;
    }

    public BooleanViewModel getAddMassObservationMenuVisible() {
        return addMassObservationMenuVisible;
    }

    public BooleanViewModel getParticipationAndBookedAppointments() {
        return participationAndBookedAppointments;
    }

    public SimpleAction getViewSessionGroupNoteAction() {
        return viewSessionGroupNoteAction;
    }

    /**
     * Builds a confirmation text and delivers only if the user accepts; cancel does nothing.
     */
    public void markAsDeliveredAndMarkAttendance() {
        List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> attendeesWithStatusNotKnown = getCitizensInStateUndefined();

        StringBuilder builder = new StringBuilder();
        // A warning with the session interval is put first only when the session is not yet
        // delivered and the current time is before its start.
        if (!model.isDelivered() && new Date().before(model.getStart())) {
            builder.append(resourceManager.getResource("group_session_delivery_overview_confirmation_dialog_text") + " " + DateUtil.getStartEndInterval(model.getStart(),
                                                                                                                                                      model.getEnd()) + "\n");
        }

        // The count of citizens with unknown attendance decides which message variant follows.
        builder.append(getMarkAllConfirmationMessage(attendeesWithStatusNotKnown.size(), model.getCitizens().size()));
        // On OK the lambda calls toggleGroupSessionAppointment(true).
        dialogService.showConfirmationWithResolvedMessage(builder.toString(), "group_session_delivery_overview_title", "ok_button", "cancel_meaning_do_nothing",
                () -> toggleGroupSessionAppointment(true));
    }

    /**
     * Undelivers straight away, with no confirmation dialog.
     */
    public void markAsNotDelivered() {
        toggleGroupSessionAppointment(false);
    }

    public void navigateToSessionGroupNote() {
        // Passes the appointment id together with the current comment, so the remark screen opens
        // with the existing note.
        navigationService.navigateTo(
                NavigationNameValue.GROUP_SESSION_DELIVERY_REMARK,
                GroupSessionDeliveryOverviewRemarkNavigationParameter.createNavigationForGroupSession(
                        model.getAppointmentId(),
                        model.getAppointmentComment()
                )
        );
    }

    public void addMassObservation() {
        // The back target lets the mass observation screen return here with the same appointment
        // id.
        ReadOnlyNavigationParameter newParam = new ReadOnlyNavigationParameter(model.getAppointmentId(), getMyselfAsNavigationTarget());
        navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_ADD_MASS_OBSERVATION, newParam);
    }

    private SimpleAction navigateToSessionGroupNoteAction() {
        return this::navigateToSessionGroupNote;
    }

    /**
     * Delivering sends the appointment id and the current practitioner's id; undelivering sends
     * only the appointment id. Both ids are converted with KotlinHelper. The task has no onSuccess
     * override, so the model and view models are not changed here.
     */
    private void toggleGroupSessionAppointment(boolean deliver) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws PlatformServiceException {
                if (deliver) {
                    deliveryServiceAPI.deliverGroupSession(KotlinHelper.convertToKotlinId(model.getAppointmentId()),
                                                           KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()));
                } else {
                    deliveryServiceAPI.undeliverGroupSession(KotlinHelper.convertToKotlinId(model.getAppointmentId()));
                }
                return null;
            }
        });
    }

    public LabelWidgetViewModel getDeliveredSubtitle() {
        return deliveredSubtitle;
    }

    /**
     * Collects citizens whose attendance is UNKNOWN and who have not DECLINED the appointment.
     * Example: UNKNOWN/accepted, UNKNOWN/DECLINED and an attended citizen give a list of one.
     */
    private List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> getCitizensInStateUndefined() {
        List<DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen> citizensInUndefinedState = new ArrayList<>();
        for (DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen citizen : model.getCitizens()) {
            if (AttendanceStatusType.UNKNOWN == citizen.getAttendanceStatus() && citizen.getAppointmentParticipationStatus() != ParticipationStatusEnum.DECLINED) {
                citizensInUndefinedState.add(citizen);
            }
        }
        return citizensInUndefinedState;
    }

    /**
     * Picks the message. Zero undefined citizens gives the "noone" text. If every citizen is
     * undefined, it uses the everyone text, singular for one and plural with the total. Otherwise
     * it uses a "some" text; for example 2 of 5 gives the plural with arguments 2 and 5.
     */
    private String getMarkAllConfirmationMessage(int citizensWithAttendanceStatusNotKnown, int totalAmountOfCitizensInGroup) {
        if (citizensWithAttendanceStatusNotKnown == 0) {
            return resourceManager.getResource("group_session_overview_mark_all_popup_message_noone_to_mark");
        } else if (citizensWithAttendanceStatusNotKnown == model.getCitizens().size()) {
            return citizensWithAttendanceStatusNotKnown == 1 ?
                    resourceManager.getResource("group_session_overview_mark_all_popup_message_everyone_to_mark_singular") :
                    resourceManager.getResource("group_session_overview_mark_all_popup_message_everyone_to_mark_plural", totalAmountOfCitizensInGroup);
        } else {
            return citizensWithAttendanceStatusNotKnown == 1 ?
                    resourceManager.getResource("group_session_overview_mark_all_popup_message_some_to_mark_singular", totalAmountOfCitizensInGroup) :
                    resourceManager.getResource("group_session_overview_mark_all_popup_message_some_to_mark_plural", citizensWithAttendanceStatusNotKnown,
                                                totalAmountOfCitizensInGroup);
        }
    }

    /**
     * Ends the citizen context, which also decides how later sync events are handled in
     * serverSynchronized.
     */
    public void clearCurrentCitizen() {
        citizenContext.clearCurrentCitizen();
    }

    public void openChooseSksCodes() {
        // When the citizens' SKS code options differ, one choice cannot apply to all of them, so
        // an error dialog is shown and nothing is navigated.
        if (model.containsDivergingSksCodeOptions()) {
            dialogService.showError(resourceManager.getResource("group_session_unable_to_update_sks_for_all_message"),
                                    resourceManager.getResource("group_session_unable_to_update_sks_for_all_title"));
        } else {
            // Otherwise it opens the SKS picker for the whole session, built from the session's
            // shared options and tied to curaAppointmentId.
            navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_DELIVERY_SKS_CODES,
                                         GroupSessionDeliveryOverviewSKSCodesNavigationParameter.createForGroupSession(curaAppointmentId,
                                                                                                                       SksPickerModel.fromConfig(model.getSksCodeOptionsForGroupSession())));
        }
    }

    /**
     * Loads the model through the online service call and rebuilds only the citizen rows. Header,
     * menus and the deferred-fetch flag stay as they were.
     */
    public void loadParticipationAndBookedAppointments() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DeliveryOfGroupSessionsModel>(dialogService.busyLock()) {
            @Override
            public DeliveryOfGroupSessionsModel runBackground() throws ServiceException {
                return groupSessionDeliveryService.getOnlineGroupSession(curaAppointmentId);
            }

            @Override
            public void onSuccess(DeliveryOfGroupSessionsModel result) {
                model = result;
                modelToCitizenViewModel();
                super.onSuccess(result);
            }
        });
    }

    /**
     * Builds a target that returns to this delivery screen with the current appointment id as its
     * navigation parameter.
     */
    private NavigationTarget getMyselfAsNavigationTarget() {
        NavigationTarget navigationTarget = new NavigationTarget(NavigationNameValue.GROUP_SESSION_DELIVERY);
        navigationTarget.setNavigateBackParameter(new GroupSessionDeliveryOverviewNavigationParameter(curaAppointmentId));
        return navigationTarget;
    }

    /**
     * Hidden unless the model asks for the meeting form. When shown, VIDEO and PHONE get their own
     * texts, and any other form sets the value to null.
     */
    private void setupAppointmentFormLabel() {
        appointmentFormViewModel.setGone(!model.shouldShowAppointmentMeetingForm());
        if (!appointmentFormViewModel.isGone()) {
            switch (model.getMeetingForm()) {
                case VIDEO:
                    appointmentFormViewModel.setValue(resourceManager.getResource("delivery_overview_meetingform_video"));
                    break;
                case PHONE:
                    appointmentFormViewModel.setValue(resourceManager.getResource("delivery_overview_meetingform_phone"));
                    break;
                default:
                    appointmentFormViewModel.setValue(null);
                    break;
            }
        }
    }

    public LabelWidgetViewModel getAppointmentForm() {
        return appointmentFormViewModel;
    }

    public ButtonViewModel getVideoMeetingButtonViewModel() {
        return videoMeetingButtonViewModel;
    }

    /**
     * Reads the link from the model at click time, so it reflects the latest loaded model. A null
     * link shows an information dialog with a close button; otherwise the link opens in the
     * browser.
     */
    private class VideoMeetingButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            String videoMeetingLink = model.getGroupSessionAppointment().getResource().getVideoMeetingLink();
            if (videoMeetingLink == null) {
                dialogService.showInformation(
                        resourceManager.getResource("delivery_overview_no_video_meeting_link_text"),
                        resourceManager.getResource("delivery_overview_no_video_meeting_link_title"),
                        resourceManager.getResource("close_imperative")
                );
            } else {
                navigationService.openURLInBrowser(model.getGroupSessionAppointment().getResource().getVideoMeetingLink());
            }
        }
    }
}
