/*
 * Holds the display and action state for one citizen's row in a group session delivery overview.
 * The constructor reads a DeliveryOfGroupSessionsCitizen once and fills the labels, icons and
 * visibility models, which the getters expose for binding. User actions either open dialogs,
 * navigate, or run background tasks on the AsyncExecutor under the dialog busy lock, whose
 * onSuccess updates an icon. Whether participation is declined is read from the model on each
 * check, and it decides which icons, labels and popup actions are shown or enabled.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Fields set in the constructor come from one delivery citizen, and the row keeps that same
 * citizen model for its whole life.
 */
public class GroupSessionDeliveryOverviewCitizenItemViewModel {
    /**
     * Each label starts gone with empty text; the constructor's setResourcedValueAndVisibility
     * calls give it text and visibility from the model.
     */
    private final LabelWidgetViewModel citizenDates = LabelWidgetViewModel.createGone("");
    /**
     * The buttons are bound through method references to private handlers, so a click runs the
     * matching method on this instance.
     */
    private final ButtonViewModel drivingArrangementsClicked = new ButtonViewModel(this::drivingArrangementsClicked);
    private final ButtonViewModel attendanceClicked = new ButtonViewModel(this::attendanceClicked);
    private final ObservableArrayList<PopupAction> popupActions = new ObservableArrayList<>();
    private final LabelWidgetViewModel comment = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel remarks = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel participation = LabelWidgetViewModel.createGone("");
    private final LabelWidgetViewModel bookedAppointments = LabelWidgetViewModel.createGone("");
    /**
     * Both visibility models start GONE and are switched in the constructor from the consent and
     * delivery instruction flags.
     */
    private final VisibilityAndEnablementViewModel noConsentGivenWarningEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel deliveryInstructionIconVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final ButtonViewModel itemClickedViewModel = new ButtonViewModel(this::itemClicked);
    private final ButtonViewModel deliveryInstructionIconClicked = new ButtonViewModel(this::showDeliveryInstructions);

    private final DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryOfGroupSessionsCitizen;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final GroupSessionDeliveryService groupSessionDeliveryService;
    private final ResourceManager resourceManager;
    private final CitizenSwitcherService citizenSwitcherService;
    private final NavigationService navigationService;
    private final NavigateToCitizenService navigateToCitizenService;
    private final ICancelAppointmentServiceAPI cancelAppointmentServiceAPI;
    private final UserContext userContext;
    private final CitizenNameAndIdViewModel citizenNameAndId;
    private final IconViewModel<AttendanceStatusType> attendanceStatusIconViewModel;
    private final IconViewModel<ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum> participationStatusEnumIconViewModel;
    private final IconViewModel<DeliveryOfGroupSessionsModel.DrivingArrangementsStatus> drivingArrangementsStatusIconViewModel;
    /**
     * Unlike the other fields this is not final: the driving toggle reads it to choose the next
     * request and rewrites it on success.
     */
    private DeliveryOfGroupSessionsModel.DrivingArrangementsStatus drivingArrangementsStatus;

    public GroupSessionDeliveryOverviewCitizenItemViewModel(DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryCitizen, AsyncExecutor asyncExecutor,
            DialogService dialogService, GroupSessionDeliveryService groupSessionDeliveryService, ResourceManager resourceManager,
            NavigationService navigationService, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, NavigateToCitizenService navigateToCitizenService, ICancelAppointmentServiceAPI cancelAppointmentServiceAPI, UserContext userContext) {
        deliveryOfGroupSessionsCitizen = deliveryCitizen;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.groupSessionDeliveryService = groupSessionDeliveryService;
        this.resourceManager = resourceManager;
        this.citizenSwitcherService = citizenSwitcherService;
        this.navigationService = navigationService;
        this.navigateToCitizenService = navigateToCitizenService;
        this.cancelAppointmentServiceAPI = cancelAppointmentServiceAPI;
        this.userContext = userContext;

        // Wraps the raw citizen resource so the name and id view model can use it with the citizen
        // context and admission flags.
        Citizen citizen = new Citizen(deliveryCitizen.getCitizen());
        citizenNameAndId = new CitizenNameAndIdViewModel(citizen, citizenContext, deliveryCitizen.getAdmissionFlagModel());
        // The dates label is filled only when the citizen has dates of their own. Otherwise it
        // keeps the gone state from its initializer.
        if (deliveryCitizen.isCitizenSpecificDates()) {
            this.citizenDates.setResourcedValueAndVisibility(this.resourceManager,
                    "group_session_delivery_citizens_dates_label",
                    getDatePairLabel(deliveryCitizen.getStartDate(), deliveryCitizen.getEndDate()));
        }

        comment.setResourcedValueAndVisibility(this.resourceManager, "group_session_delivery_comment_label", deliveryCitizen.getComment());
        remarks.setResourcedValueAndVisibility(this.resourceManager, "group_session_delivery_remarks_label", deliveryCitizen.getRemark());
        // Shared fallback text, shown for participation and booked appointments when the model has
        // no loaded value for them.
        String resource = this.resourceManager.getResource("group_session_data_not_loaded");
        participation.setResourcedValueAndVisibility(this.resourceManager, "group_session_delivery_participation_label", deliveryCitizen.getParticipation() != null ? deliveryCitizen.getParticipation() : resource);
        // Both counts must be present to show the registration text, which is formatted with
        // booked then ordered, e.g. 3 and 5. If either is null, the fallback text is used instead.
        if (deliveryCitizen.getBookedAppointments() != null && deliveryCitizen.getOrderedAppointments() != null) {
            this.bookedAppointments.setValueAndChangeVisibility(this.resourceManager.getResource("group_session_delivery_booked_appointments_registration_label", deliveryCitizen.getBookedAppointments(), deliveryCitizen.getOrderedAppointments()));
        } else {
            bookedAppointments.setResourcedValueAndVisibility(this.resourceManager, "group_session_delivery_booked_appointments_label", resource);
        }
        // The attendance icon and the participation status icon use opposite visibility rules:
        // attendance is shown unless participation is declined, and the participation icon only
        // when it is.
        this.attendanceStatusIconViewModel = new IconViewModel<>(deliveryCitizen.getAttendanceStatus(), this.getAttendanceStatusVisibilityViewModel());
        this.participationStatusEnumIconViewModel = new IconViewModel<>(deliveryCitizen.getAppointmentParticipationStatus(), this.showWhenParticipationIsDeclinedVisibilityViewModel());
        this.drivingArrangementsStatus = deliveryCitizen.getDrivingArrangementsStatus();
        // The driving icon starts from the model's status, but it is visible only if the citizen
        // has been granted transportation rights.
        this.drivingArrangementsStatusIconViewModel = new IconViewModel<>(deliveryCitizen.getDrivingArrangementsStatus(), new VisibilityAndEnablementViewModel());
        if (deliveryCitizen.isTransportationRightsGranted()) {
            this.drivingArrangementsStatusIconViewModel.setVisibleAndEnabled();
        } else {
            this.drivingArrangementsStatusIconViewModel.setGone();
        }
        // The delivery instruction icon shows only when the model has latest delivery
        // instructions; the consent warning shows only when consent is missing.
        this.deliveryInstructionIconVisibilityViewModel.setValueSilently(deliveryCitizen.getLatestDeliveryInstructions() != null ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        this.noConsentGivenWarningEnablementViewModel.setValueSilently(deliveryCitizen.isConsentMissing() ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        // Popup order is remark, SKS codes, unenroll; each action decides its own enablement
        // through isEnable.
        this.popupActions.add(new GroupSessionDeliveryOverviewCitizenItemViewModel.CitizenRemarkAction(this.resourceManager.getResource("edit_group_session_delivery_remark_label")));
        this.popupActions.add(new GroupSessionDeliveryOverviewCitizenItemViewModel.CitizenSKSCodesAction(this.resourceManager.getResource("sks_codes_header")));
        this.popupActions.add(new GroupSessionDeliveryOverviewCitizenItemViewModel.UnenrollCitizenAction(this.resourceManager.getResource("group_session_overview_unenroll_citizen_menu")));
    }

    /**
     * Keys the codings by display text for the options dialog; LinkedHashMap keeps the order of
     * the list, and a repeated display text keeps only the last coding under that text.
     */
    private void showAppointmentCancellationReasonDialog(String title, List<Coding<AppointmentCancelationReason>> values, ConfirmActionWithValue<Coding> action) {
        LinkedHashMap<String, Coding> appointmentCancellationReasonList = new LinkedHashMap<>();
        for (Coding<AppointmentCancelationReason> value : values) {
            appointmentCancellationReasonList.put(value.getDisplay(), value);
        }

        // The chosen coding is handed to the given action once the user confirms with the
        // register-deviation button text.
        dialogService.showOptionsListWithConfirmation(appointmentCancellationReasonList, title, "delivery_overview_register_deviation_ok", action);
    }

    /**
     * Builds a "start - end" string of times, with "..." for a missing side, e.g. a start and no
     * end gives "<start time> - ...". Returns null only when both dates are null.
     */
    private String getDatePairLabel(Date startDate, Date endDate) {
        if (startDate != null || endDate != null) {
            String startTime = startDate == null ? "..." : DateUtil.getDisplayDateString(startDate, DateUtil.TIME_ONLY);
            String endTime = endDate == null ? "..." : DateUtil.getDisplayDateString(endDate, DateUtil.TIME_ONLY);
            return startTime + " - " + endTime;
        }

        return null;
    }

    public CitizenNameAndIdViewModel getCitizenNameAndId() {
        return citizenNameAndId;
    }


    /**
     * Creates a new label on every call, visible only when participation is declined. Its text
     * embeds the display of the citizen's appointment cancel reason.
     */
    public LabelWidgetViewModel getCancelledLabel() {
        return new LabelWidgetViewModel(
                this.resourceManager.getResource("group_session_overview_citizen_item_cancelled",
                        deliveryOfGroupSessionsCitizen.getAppointmentCancelReason().getDisplay()),
                this.showWhenParticipationIsDeclinedVisibilityViewModel()
        );
    }

    public IconViewModel<DeliveryOfGroupSessionsModel.DrivingArrangementsStatus> getDrivingArrangementsStatus() {
        return drivingArrangementsStatusIconViewModel;
    }

    public IconViewModel<AttendanceStatusType> getAttendanceStatusIconViewModel() {
        return attendanceStatusIconViewModel;
    }

    public IconViewModel<ParticipationStatusEnum> getParticipationStatusEnumIconViewModel () {
        return participationStatusEnumIconViewModel;
    }

    /**
     * Registers the chosen attendance for the appointment and citizen, recorded with the current
     * practitioner's reference. The parameter shadows the field of the same name, and the model's
     * own attendance status is not changed here.
     */
    private void saveStatusChange(DeliveryOfGroupSessionsModel.DeliveryOfGroupSessionsCitizen deliveryOfGroupSessionsCitizen,
                                  AttendanceStatusType attendanceStatusType) {

        // The busy lock from the dialog service is handed to the task for the duration of the
        // call. If the background call fails, onSuccess does not run and the icon keeps its old
        // value.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws PlatformServiceException {
                groupSessionDeliveryService.registerAttendanceOnGroupSession(
                        deliveryOfGroupSessionsCitizen.getAppointmentId(),
                        deliveryOfGroupSessionsCitizen.getCitizen().getId(),
                        userContext.getPractitionerReference(),
                        attendanceStatusType
                );
                return null;
            }

            @Override
            public void onSuccess(Void unused) {
                attendanceStatusIconViewModel.setValue(attendanceStatusType);
            }
        });
    }

    public ButtonViewModel getDrivingArrangementsClicked() {
        return drivingArrangementsClicked;
    }

    private void drivingArrangementsClicked() {
        // The toggle reads the current status, which onSuccess updates together with the icon,
        // so a second click reverses the first.
        boolean arrangeDriving = this.drivingArrangementsStatus == DeliveryOfGroupSessionsModel.DrivingArrangementsStatus.NOT_ARRANGED;
        // The request is derived from the current status: NOT_ARRANGED asks to arrange (true), and
        // any other status asks to cancel (false). The service's returned Boolean, not this
        // request, decides the new status.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Boolean>(dialogService.busyLock()) {
            @Override
            public Boolean runBackground() throws PlatformServiceException {
                return groupSessionDeliveryService.registerDrivingArrangements(
                        deliveryOfGroupSessionsCitizen.getAppointmentId(),
                        deliveryOfGroupSessionsCitizen.getCitizen().getId(),
                        arrangeDriving
                );
            }

            @Override
            public void onSuccess(Boolean drivingArrangements) {
                // Maps the service result back to a status, true to ARRANGED and false to
                // NOT_ARRANGED, and pushes it to the icon so the next click sees it.
                GroupSessionDeliveryOverviewCitizenItemViewModel.this.drivingArrangementsStatus = drivingArrangements ? DeliveryOfGroupSessionsModel.DrivingArrangementsStatus.ARRANGED : DeliveryOfGroupSessionsModel.DrivingArrangementsStatus.NOT_ARRANGED;
                drivingArrangementsStatusIconViewModel.setValue(GroupSessionDeliveryOverviewCitizenItemViewModel.this.drivingArrangementsStatus);
            }
        });
    }

    public ButtonViewModel getAttendanceClicked() {
        return attendanceClicked;
    }

    /**
     * Offers show, no-show and unknown in that order, labelled by resources keyed with each status
     * code. The LinkedHashMap keeps that order in the dialog.
     */
    private void attendanceClicked() {
        LinkedHashMap<String, AttendanceStatusType> optionsList = new LinkedHashMap<>();
        optionsList.put(this.resourceManager.getResource(AttendanceStatusType.SHOW.getCode()), AttendanceStatusType.SHOW);
        optionsList.put(this.resourceManager.getResource(AttendanceStatusType.NO_SHOW.getCode()), AttendanceStatusType.NO_SHOW);
        optionsList.put(this.resourceManager.getResource(AttendanceStatusType.UNKNOWN.getCode()), AttendanceStatusType.UNKNOWN);
        // CANCELLED is offered only when the model's status is already CANCELLED, so it can be
        // kept but never newly chosen.
        if (deliveryOfGroupSessionsCitizen.getAttendanceStatus() == AttendanceStatusType.CANCELLED) {
            optionsList.put(this.resourceManager.getResource(AttendanceStatusType.CANCELLED.getCode()), AttendanceStatusType.CANCELLED);
        }
        // The picked status goes to saveStatusChange, which saves it in the background and then
        // updates the attendance icon.
        this.dialogService.showOptionsList(optionsList, this.resourceManager.getResource("group_session_overview_attendance_option_title"), attendanceStatusType -> this.saveStatusChange(this.deliveryOfGroupSessionsCitizen, attendanceStatusType));
    }

    /**
     * Opening the citizen goes through the access check in NavigateToCitizenService, using the
     * citizen's FHIR id.
     */
    private void itemClicked() {
        navigateToCitizenService.checkCitizenAccessAndNavigateTo(new FHIRId(this.deliveryOfGroupSessionsCitizen.getCitizen().getId()), false);
    }

    /**
     * Exposes the observable view of the three popup actions added in the constructor.
     */
    public ObservableItems<PopupAction> getPopupActions() {
        return this.popupActions.getObservableItems();
    }

    public LabelWidgetViewModel getComment() {
        return this.comment;
    }

    public LabelWidgetViewModel getRemarks() {
        return this.remarks;
    }

    public LabelWidgetViewModel getParticipation() {
        return this.participation;
    }

    public LabelWidgetViewModel getBookedAppointments() {
        return this.bookedAppointments;
    }

    public LabelWidgetViewModel getCitizenDates() {
        return this.citizenDates;
    }

    /**
     * Returns only the id part of the citizen's FHIR id.
     */
    public String getCitizenId() {
        return this.deliveryOfGroupSessionsCitizen.getCitizen().getId().getIdPart();
    }

    public ButtonViewModel getItemClickedViewModel() {
        return itemClickedViewModel;
    }

    public VisibilityAndEnablementViewModel getNoConsentGivenWarningEnablementViewModel() { return noConsentGivenWarningEnablementViewModel; }

    public  ButtonViewModel getDeliveryInstructionIconClicked() { return deliveryInstructionIconClicked; }

    public VisibilityAndEnablementViewModel getDeliveryInstructionIconVisibilityViewModel() { return deliveryInstructionIconVisibilityViewModel; }

    /**
     * Returns a new model on each call, so its visibility is fixed at the moment of the call and
     * does not follow later changes.
     */
    private VisibilityAndEnablementViewModel showWhenParticipationIsDeclinedVisibilityViewModel() {
        if (isParticipationStatusDeclined()) {
            return new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        } else {
            return new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        }
    }

    /**
     * Inverse of showWhenParticipationIsDeclinedVisibilityViewModel: gone when declined, visible
     * otherwise.
     */
    private VisibilityAndEnablementViewModel getAttendanceStatusVisibilityViewModel() {
        if (isParticipationStatusDeclined()) {
            return new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        } else {
            return new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }
    }

    /**
     * A null participation status counts as not declined.
     */
    private boolean isParticipationStatusDeclined() {
        return deliveryOfGroupSessionsCitizen.getAppointmentParticipationStatus() == ParticipationStatusEnum.DECLINED;
    }

    /**
     * Switches to this citizen and opens the delivery instruction edit target for the granted
     * procedure request, passed as a never-editable navigation parameter.
     */
    private void showDeliveryInstructions() {
            this.citizenSwitcherService.switchToDifferentCitizen(this.deliveryOfGroupSessionsCitizen.getCitizen().getReference(), new NavigationTarget(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT), new NeverEditableNavigationParameter(this.deliveryOfGroupSessionsCitizen.getGrantedProcedureRequest().getId()));
    }

    /**
     * Popup entry that opens the SKS codes page for this citizen's appointment, passing the
     * model's SKS data.
     */
    private class CitizenSKSCodesAction extends DefaultPopupAction {
        public CitizenSKSCodesAction(String text) {
            super(text);
        }

        public void execute() {
            GroupSessionDeliveryOverviewCitizenItemViewModel.this.navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_DELIVERY_SKS_CODES,
                    GroupSessionDeliveryOverviewSKSCodesNavigationParameter.createForCitizen(
                            GroupSessionDeliveryOverviewCitizenItemViewModel.this.deliveryOfGroupSessionsCitizen.getAppointmentId(),
                            GroupSessionDeliveryOverviewCitizenItemViewModel.this.deliveryOfGroupSessionsCitizen.getSksModel(),
                            GroupSessionDeliveryOverviewCitizenItemViewModel.this.deliveryOfGroupSessionsCitizen.getCitizen().getId()));
        }

        /**
         * Enabled exactly when the delivery citizen model reports that SKS codes can be ordered.
         */
        public boolean isEnable() {
            return GroupSessionDeliveryOverviewCitizenItemViewModel.this.deliveryOfGroupSessionsCitizen.canOrderSKSCodes();
        }
    }

    /**
     * Confirmation handler for the unenroll dialog: it removes the citizen from the group session
     * appointment with the chosen reason.
     */
    private class SaveAppointmentCancellationReasonAction implements ConfirmActionWithValue<Coding> {
        @Override
        public void execute(Coding appointmentCancelReason) {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                @Override
                public Void runBackground() throws PlatformServiceException {
                    // Appointment id, citizen id and coding are converted to the Kotlin types the
                    // cancel API expects. No onSuccess is overridden, so this row's labels and
                    // icons stay as they were.
                    cancelAppointmentServiceAPI.unrollCitizenFromGroupSessionAppointment(KotlinHelper.convertToKotlinId(deliveryOfGroupSessionsCitizen.getAppointmentId()),
                            KotlinHelper.convertToKotlinId(deliveryOfGroupSessionsCitizen.getCitizen().getId()),
                            KotlinHelper.convertCodingToKotlinCoding(appointmentCancelReason)
                    );
                    return null;
                }
            });
        }
    }

    /**
     * Popup entry that asks for a cancellation reason and then unenrolls the citizen.
     */
    private class UnenrollCitizenAction extends DefaultPopupAction {

        public UnenrollCitizenAction(String text) {
            super(text);
        }

        @Override
        public void execute() {
            // The reason choices come from the delivery citizen model's cancellation reason
            // codings, and confirmation runs SaveAppointmentCancellationReasonAction.
            showAppointmentCancellationReasonDialog(
                    resourceManager.getResource("group_session_appointment_cancel_reason_dialog_title"),
                    deliveryOfGroupSessionsCitizen.getAppointmentCancelationReasonCodings(),
                    new SaveAppointmentCancellationReasonAction());
        }

        @Override
        public boolean isEnable() {
            // Reads the attendance status from the model, which attendance changes made in this
            // row do not update. The action is enabled only for UNKNOWN attendance when
            // participation is not declined.
            return deliveryOfGroupSessionsCitizen.getAttendanceStatus() == AttendanceStatusType.UNKNOWN &&
                    !isParticipationStatusDeclined();
        }
    }

    /**
     * Popup entry that opens the remark page, passing the appointment id, citizen id and current
     * remark to the navigation parameter.
     */
    private class CitizenRemarkAction extends DefaultPopupAction {
        public CitizenRemarkAction(String text) {
            super(text);
        }

        public void execute() {
            GroupSessionDeliveryOverviewCitizenItemViewModel.this.navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_DELIVERY_REMARK,
                    GroupSessionDeliveryOverviewRemarkNavigationParameter.createNavigationForCitizen(
                            GroupSessionDeliveryOverviewCitizenItemViewModel.this.deliveryOfGroupSessionsCitizen.getAppointmentId(),
                            GroupSessionDeliveryOverviewCitizenItemViewModel.this.deliveryOfGroupSessionsCitizen.getCitizen().getId(),
                            GroupSessionDeliveryOverviewCitizenItemViewModel.this.deliveryOfGroupSessionsCitizen.getRemark()));
        }

        /**
         * Disabled once participation is declined, the same case in which the cancelled label
         * shows.
         */
        public boolean isEnable() {
            return !GroupSessionDeliveryOverviewCitizenItemViewModel.this.isParticipationStatusDeclined();
        }
    }
}
