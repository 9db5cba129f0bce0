/*
 * Drives the dialog where a citizen's granted group session slots are booked. setData must be
 * called first: it stores the group session, the granted activity id and the total grant count,
 * and it fills the header labels. loadAppointments then works in the background: it subtracts the
 * citizen's active appointments for that activity from the total and fetches the session's active
 * appointments, which become item view models. Selection changes adjust remainingGrants and its
 * label, and multi-selection mode makes the dialog read-only and shows the save icon. The action
 * button, or one appointment's selection action, opens the booking details with the chosen
 * joinable appointments, and getSaveInstanceState and setSaveState carry this state across
 * recreation.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails.GroupSessionBookingDetailsNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.GroupSessionBookingService;
import com.privivio.cura.client.core.service.fhir.GroupSessionSynchronizationService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.TimeScheduleUtil;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.OKableDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GroupSessionBookingAppointmentsViewModel
        implements OKableDialogViewModel, UnsavedChangesModel {
    /**
     * setAppointments or setSaveState replaces this list as a whole, and the table view reads it
     * through getAppointments.
     */
    private final ObservableArrayList<GroupSessionBookingAppointmentItemViewModel> appointments = new ObservableArrayList<>();
    private final LabelWidgetViewModel groupSessionNameViewModel = new LabelWidgetViewModel();
    private final IntegerValueWidgetViewModel groupSessionMaxParticipants = new IntegerValueWidgetViewModel();
    private final LabelWidgetViewModel groupSessionLocation = new LabelWidgetViewModel();
    private final LabelWidgetViewModel groupSessionTime = new LabelWidgetViewModel();
    private final LabelWidgetViewModel groupSessionProvidedBy = new LabelWidgetViewModel();
    private final LabelWidgetViewModel remainingGrantsLabel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel emptyAppointmentsLabel = new LabelWidgetViewModel();
    private final BooleanViewModel remainingGrantsBooleanViewModel = new BooleanViewModel();
    private final ReadOnlyViewModel readOnlyViewModel = new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
    private final VisibilityAndEnablementViewModel saveIconVisibilityViewModel = new VisibilityAndEnablementViewModel();
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CitizenContext citizenContext;
    private final AppointmentService appointmentService;
    private final GroupSessionBookingService groupSessionBookingService;
    private final GroupSessionSynchronizationService groupSessionSynchronizationService;
    private final ButtonViewModel actionButtonViewModel;
    GroupSessionModel groupSession;
    IdDt groupSessionActivityId;
    /**
     * Grants left after existing bookings and current selections. It can go below zero, and
     * updateRemainingLabel reports that through remainingGrantsBooleanViewModel.
     */
    int remainingGrants;
    /**
     * The total granted count from setData. It is never reduced here and is passed to the item
     * view models and the booking details.
     */
    int initiallyRemainingGrants;
    boolean isSaved;
    /**
     * True from startMultiSelection until hideMultiSelectionIcons. For sessions that are not
     * time-fixed, it decides whether the save icon stays visible.
     */
    boolean isMultiSelecting;

    @Inject
    public GroupSessionBookingAppointmentsViewModel(NavigationService navigationService, DialogService dialogService,
                                                    AsyncExecutor asyncExecutor, CitizenContext citizenContext,
                                                    ResourceManager resourceManager,
                                                    AppointmentService appointmentService, GroupSessionBookingService groupSessionBookingService,
                                                    GroupSessionSynchronizationService groupSessionSynchronizationService) {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.citizenContext = citizenContext;
        this.appointmentService = appointmentService;
        this.groupSessionBookingService = groupSessionBookingService;
        this.groupSessionSynchronizationService = groupSessionSynchronizationService;
        // The selection is collected when the button is clicked, not when it is built, so it sends
        // whichever joinable appointments are checked at that moment.
        actionButtonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                gotoBookingDetails(getSelectedAppointments());
            }
        });
    }

    public void setData(GroupSessionModel groupSession, IdDt grantedProcedureRequestId, int totalGrantedAmount) {
        this.groupSession = groupSession;
        groupSessionActivityId = grantedProcedureRequestId;
        initiallyRemainingGrants = totalGrantedAmount;
        remainingGrants = totalGrantedAmount;

        // Sessions without a fixed time get the resource text appended after a space, and
        // time-fixed sessions show the bare name.
        groupSessionNameViewModel.setValue(groupSession.getName() +
                (groupSession.isTimeFixed() ? "" : " " + resourceManager.getResource("group_session_booking_non_time_fixed")));
        groupSessionMaxParticipants.setValue(groupSession.getMaxParticipants());
        groupSessionProvidedBy.setValue(groupSession.getProvidedBy());
        groupSessionLocation.setValue(groupSession.getLocation());
        groupSessionTime.setValue(TimeScheduleUtil.getTimeString(resourceManager, groupSession.getTimeSchedule()));
        // This only ever sets the empty-appointments text; when the condition is false, the label
        // keeps its previous value.
        if (groupSession.hasNoNextAppointmentButIsProlongable()) {
            emptyAppointmentsLabel.setValue(resourceManager.getResource("group_session_booking_empty_appointments"));
        }
        // The save icon is hidden only when the session is not time-fixed and no multi-selection
        // is running; setActionButtonVisibility applies the same rule.
        saveIconVisibilityViewModel.setGone(!(groupSession.isTimeFixed() || isMultiSelecting));
    }

    public void loadAppointments() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<GroupSessionAppointment>>(dialogService.busyLockFinishActivityOnError()) {

            @Override
            public List<GroupSessionAppointment> runBackground() throws ServiceException {
                // Runs off the UI thread and writes remainingGrants before onSuccess reads it.
                // Example: a total of 10 with 3 active appointments for the activity gives 7.
                remainingGrants = initiallyRemainingGrants - appointmentService.getActiveAppointmentsForActivity(groupSessionActivityId, citizenContext.getCurrentCitizenReference()).size();
                return groupSessionBookingService.getActiveAppointmentsForGroupSession(groupSession.getId().getIdPart());
            }

            @Override
            public void onSuccess(List<GroupSessionAppointment> appointments) {
                // The items are built before the label is updated, and each one receives the
                // remainingGrants value computed in the background.
                setAppointments(appointments);
                updateRemainingLabel(remainingGrants);
            }
        });
    }

    public ObservableItems<GroupSessionBookingAppointmentItemViewModel> getAppointments() {
        return appointments.getObservableItems();
    }

    public LabelWidgetViewModel getGroupSessionNameViewModel() {
        return groupSessionNameViewModel;
    }

    public IntegerValueWidgetViewModel getGroupSessionMaxParticipants() {
        return groupSessionMaxParticipants;
    }

    public LabelWidgetViewModel getGroupSessionLocation() {
        return groupSessionLocation;
    }

    public LabelWidgetViewModel getGroupSessionTime() {
        return groupSessionTime;
    }

    public LabelWidgetViewModel getGroupSessionProvidedBy() {
        return groupSessionProvidedBy;
    }


    @Override
    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    @Override
    public ButtonViewModel getActionButtonModel() {
        return actionButtonViewModel;
    }

    public LabelWidgetViewModel getRemainingGrantsLabel() {
        return remainingGrantsLabel;
    }

    public LabelWidgetViewModel getEmptyAppointmentsLabel() {
        return emptyAppointmentsLabel;
    }

    public BooleanViewModel getRemainingGrantsBooleanViewModel() {
        return remainingGrantsBooleanViewModel;
    }

    public VisibilityAndEnablementViewModel getSaveIconVisibilityViewModel() {
        return saveIconVisibilityViewModel;
    }

    /**
     * Returns a new listener on each call. Example: with 7 remaining, checking an appointment
     * gives 6 and unchecking it gives 7 again, and the label is updated each time.
     */
    public ValueViewModelChangeListener<Boolean> getSelectAppointmentCallback() {
        return new ValueViewModelChangeListener<Boolean>() {
            @Override
            public void valueChanged(Boolean oldValue, Boolean newValue) {
                remainingGrants = newValue ? remainingGrants - 1 : remainingGrants + 1;
                updateRemainingLabel(remainingGrants);
            }
        };
    }

    public void startMultiSelection() {
        isMultiSelecting = true;
        readOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.READ_ONLY);
        saveIconVisibilityViewModel.setVisibleAndEnabled();
    }

    public void cancelMultiSelection() {
        // Only items that are both checked and joinable are cleared; non-joinable items keep their
        // checked value.
        for (GroupSessionBookingAppointmentItemViewModel itemViewModel : appointments) {
            if (itemViewModel.getSelectedViewModel().getValue() && itemViewModel.canJoin) {
                itemViewModel.getSelectedViewModel().setValue(false);
            }
        }

        // Refreshes the label with the current count before leaving multi-selection mode.
        updateRemainingLabel(remainingGrants);
        hideMultiSelectionIcons();
    }

    @Override
    public void saveChanges() {

    }

    @Override
    public boolean hasUnsavedChanges() {
        // True when isSaved is false and at least one joinable appointment is checked; checked
        // items that cannot be joined do not count.
        return !isSaved && getSelectedAppointments().size() > 0;
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        // Passes this model to the dialog, and the caller's callback receives the action the user
        // chooses.
        dialogService.showUnsavedChangesDialogCancel(resourceManager, this, callback);
    }

    @Override
    public void leaveChanges() {
        // Discarding changes only navigates back; the selections are not cleared here.
        navigationService.goBack();
    }

    public void setSaveState(Object saveState) {
        // Expects the GroupSessionBookingAppointmentsState built by getSaveInstanceState; any
        // other type throws ClassCastException at this cast.
        GroupSessionBookingAppointmentsState state = (GroupSessionBookingAppointmentsState) saveState;
        // setData resets remainingGrants to the total, so the count at save time, which already
        // includes the selections made before saving, is put back after it.
        setData(state.groupSessionModel, state.grantedProcedureRequestId, state.totalGrantedAmount);
        remainingGrants = state.remainingGrants;
        updateRemainingLabel(remainingGrants);
        isMultiSelecting = state.isMultiSelecting;
        // The read-only state is restored as it was saved, not derived from isMultiSelecting.
        readOnlyViewModel.setValue(state.readOnlyState);
        setActionButtonVisibility();
        // The items are rebuilt from the saved appointment models instead of being fetched again.
        List<GroupSessionBookingAppointmentItemViewModel> appointmentItemViewModels = new ArrayList<>();
        for (GroupSessionBookingAppointmentItemModel model : state.appointments) {
            GroupSessionBookingAppointmentItemViewModel item = new GroupSessionBookingAppointmentItemViewModel(resourceManager, citizenContext, navigationService, groupSessionActivityId, groupSession,
                    model.appointmentModel, initiallyRemainingGrants, remainingGrants, new StartMultiSelectionAction(), new AppointmentSelectionAction());
            // The restored remainingGrants already counts these selections, so the flag is put
            // back with setValueSilently instead of setValue.
            item.getSelectedViewModel().setValueSilently(model.isChecked);
            appointmentItemViewModels.add(item);
        }
        appointments.replaceAll(appointmentItemViewModels);
    }

    public GroupSessionBookingAppointmentsState getSaveInstanceState() {
        ArrayList<GroupSessionBookingAppointmentItemModel> appointments = new ArrayList<>();
        for (GroupSessionBookingAppointmentItemViewModel item : this.appointments) {
            // Stores each appointment model with its checked flag, in list order.
            appointments.add(new GroupSessionBookingAppointmentItemModel(item.getModel(), item.getSelectedViewModel().isSelected()));
        }
        // Both the total and the current remainingGrants are kept, so the restored count includes
        // the selections made before saving.
        return new GroupSessionBookingAppointmentsState(appointments, groupSession, groupSessionActivityId, initiallyRemainingGrants, remainingGrants, isMultiSelecting, readOnlyViewModel.getValue());
    }

    void setAppointments(List<GroupSessionAppointment> appointments) {
        List<GroupSessionBookingAppointmentItemViewModel> appointmentItemViewModels = new ArrayList<>();
        for (GroupSessionAppointment appointment : appointments) {
            // Each item gets new action instances and the grant counts as they stand when the list
            // is built.
            appointmentItemViewModels.add(new GroupSessionBookingAppointmentItemViewModel(resourceManager, citizenContext, navigationService, groupSessionActivityId, groupSession,
                    appointment, initiallyRemainingGrants, remainingGrants, new StartMultiSelectionAction(), new AppointmentSelectionAction()));
        }
        this.appointments.replaceAll(appointmentItemViewModels);
    }

    void hideMultiSelectionIcons() {
        // Time-fixed sessions keep the save icon, and other sessions lose it once multi-selection
        // ends.
        saveIconVisibilityViewModel.setGone(!groupSession.isTimeFixed());
        isMultiSelecting = false;
        readOnlyViewModel.setValue(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
    }

    void updateRemainingLabel(int remainingGrants) {
        // Example: -1 sets the flag to false and the label to "-1", while 0 still counts as within
        // the grant.
        remainingGrantsBooleanViewModel.setValue(remainingGrants >= 0);
        remainingGrantsLabel.setValue(String.valueOf(remainingGrants));
    }

    private void setActionButtonVisibility() {
        saveIconVisibilityViewModel.setGone(!(groupSession.isTimeFixed() || isMultiSelecting));
    }

    /**
     * Keeps the list order and skips checked items that cannot be joined, the same filter
     * hasUnsavedChanges relies on.
     */
    private List<GroupSessionAppointment> getSelectedAppointments() {
        List<GroupSessionAppointment> selectedAppointments = new ArrayList<>();
        for (GroupSessionBookingAppointmentItemViewModel item : appointments) {
            if (item.getSelectedViewModel().getValue() && item.canJoin) {
                selectedAppointments.add(item.getModel());
            }
        }
        return selectedAppointments;
    }

    private void gotoBookingDetails(List<GroupSessionAppointment> appointments) {
        // The details screen receives the total granted count, not the remaining one.
        navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_BOOKING_DETAILS,
                new GroupSessionBookingDetailsNavigationParameter(groupSessionActivityId, appointments, groupSession, initiallyRemainingGrants));
    }

    /**
     * The first trigger starts multi-selection, and a later trigger ends it only when no joinable
     * item is still checked.
     */
    class StartMultiSelectionAction implements ConfirmActionWithValue<IdDt> {
        @Override
        public void execute(IdDt appointmentId) {
            if (!isMultiSelecting) {
                startMultiSelection();
            } else {
                boolean containsSelected = false;
                for (GroupSessionBookingAppointmentItemViewModel items : appointments) {
                    if (items.getSelectedViewModel().isSelected() && items.canJoin) {
                        containsSelected = true;
                    }
                }
                if (!containsSelected) {
                    hideMultiSelectionIcons();
                }
            }
        }
    }

    class AppointmentSelectionAction implements ConfirmActionWithValue<IdDt> {

        @Override
        public void execute(IdDt appointmentId) {
            for (GroupSessionBookingAppointmentItemViewModel item : appointments) {
                // Appointment ids are compared with equals. The first match clears the
                // multi-selection and opens the details for that one appointment, and when nothing
                // matches, nothing happens.
                if (item.getModel().getId().equals(appointmentId)) {
                    cancelMultiSelection();
                    gotoBookingDetails(Collections.singletonList(item.getModel()));
                    break;
                }
            }
        }
    }
}
