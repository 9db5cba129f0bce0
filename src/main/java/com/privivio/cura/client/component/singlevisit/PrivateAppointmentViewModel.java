/*
 * Drives the dialog that creates, edits, shows and cancels one private appointment for the current
 * citizen, on top of the DialogViewModel2 hooks it overrides. The load methods build a
 * PrivateAppointmentModel: from settings and the citizen context on create, or from
 * AppointmentService on edit. modelToViewModel copies that model into the text, date and duration
 * widgets, and viewModelToModel writes the widgets back before saveModel persists it. Duration is
 * held only as five mutually exclusive radio buttons plus a free integer, and the end time is
 * always derived as start plus that duration. A separate cancel button confirms with the user,
 * then cancels a booked appointment in the background and leaves the dialog.
 */
package com.privivio.cura.client.component.singlevisit;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.CitizenPrivateAppointment;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmAction;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryIntegerWithCondition;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.services.api.configuration.privateappointment.PrivateAppointmentConfiguration;

import java.util.Date;

import javax.inject.Inject;

/**
 * Typed on PrivateAppointmentModel, which carries the appointment together with the client
 * timestamps that are set only on edit.
 */
public class PrivateAppointmentViewModel extends DialogViewModel2<PrivateAppointmentModel> {

    /**
     * Every editable widget is built on the common enablement view model, so setEnabled in
     * initializeForEdit turns them all on or off together.
     */
    private final TextValueWidgetViewModel commentModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    private final TextValueWidgetViewModel descriptionModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel duration15MinuteModel = new RadioButtonValueWidgetViewModel(false,
            getCommonEnablementViewModel());
    /**
     * The 30-minute button is the only one created selected, so it stays the duration whenever no
     * load step picks another.
     */
    private final RadioButtonValueWidgetViewModel duration30MinuteModel = new RadioButtonValueWidgetViewModel(true,
            getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel duration45MinuteModel = new RadioButtonValueWidgetViewModel(false,
            getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel duration60MinuteModel = new RadioButtonValueWidgetViewModel(false,
            getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel durationOtherModel = new RadioButtonValueWidgetViewModel(false,
            getCommonEnablementViewModel());
    /**
     * Holds the minute count used only while the "other" radio button is selected; its validator
     * ties the mandatory check to that button's value.
     */
    private final IntegerValueWidgetViewModel durationOtherValueModel = new IntegerValueWidgetViewModel(getCommonEnablementViewModel());
    private final DatePickerWidgetViewModel startViewModel = new DatePickerWidgetViewModel(getCommonEnablementViewModel());

    /**
     * Starts hidden (GONE) and is shown only by modelToViewModel, so create mode and non-booked
     * appointments never offer cancellation.
     */
    private final ButtonViewModel cancelActionButtonModel = new ButtonViewModel(
            new CancelVisitButtonCallback(),
            new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    private final SettingServiceWrapper settingService;
    private final CitizenContext citizenContext;
    private final UserContext userContext;
    private final ResourceManager resourceManager;
    private final AppointmentService appointmentService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ICancelAppointmentServiceAPI cancelAppointmentServiceAPI;

    @Inject
    public PrivateAppointmentViewModel(
            ResourceManager resourceManager,
            UserContext userContext,
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            CitizenContext citizenContext,
            AppointmentService appointmentService,
            SettingServiceWrapper settingService,
            ICancelAppointmentServiceAPI cancelAppointmentServiceAPI) {
        super();
        this.settingService = settingService;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.appointmentService = appointmentService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.cancelAppointmentServiceAPI = cancelAppointmentServiceAPI;

        // Grouping makes selecting one duration deselect the rest, which getDurationInMinutes
        // depends on to find exactly one selected button.
        MutuallyExclusiveBooleanViewModels.group(duration15MinuteModel,
                duration30MinuteModel,
                duration45MinuteModel,
                duration60MinuteModel,
                durationOtherModel);

        // Other duration must be between 1 minute and a full day
        durationOtherValueModel.setViewModelCallbacks(new ValueViewModelMandatoryIntegerWithCondition(resourceManager,
                "single_visit_duration_other_value_mandatory",
                1,
                1440,
                durationOtherModel.getValueViewModel()));

        // The main action button validates these three widgets before acting; comment has no
        // validator and is never checked.
        actionButtonModel.addModelsToValidate(descriptionModel, startViewModel, durationOtherValueModel);

        startViewModel.setViewModelCallbacks(new ValueViewModelMandatoryNotNull<>(resourceManager, "single_visit_no_start_error"));
        descriptionModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager));

    }

    @Override
    protected void modelToViewModel(PrivateAppointmentModel model) {
        CitizenPrivateAppointment citizenPrivateAppointment = model.citizenPrivateAppointment;

        // Cancellation is offered only for an edited appointment whose status is still BOOKED.
        if (getMode() == DialogMode.EDIT && citizenPrivateAppointment.getStatus() == AppointmentStatusEnum.BOOKED) {
            cancelActionButtonModel.setVisibleAndEnabled();
        }

        // Takes the duration from start to end when a start exists, e.g. 10:00 to 10:45 gives 45
        // and selects the 45-minute button, while 90 selects "other" with 90. Without a start the
        // stored duration is used, and -1 leaves the current selection untouched.
        setMinuteModels(citizenPrivateAppointment.getStart() != null
                ? (int) DateUtil.minutesBetween(citizenPrivateAppointment.getStart(), citizenPrivateAppointment.getEnd())
                : (citizenPrivateAppointment.getDuration() != -1
                ? citizenPrivateAppointment.getDuration() : -1));

        descriptionModel.setValue(citizenPrivateAppointment.getDescription());
        commentModel.setValue(citizenPrivateAppointment.getComment());
        startViewModel.setValue(citizenPrivateAppointment.getStart());
    }

    @Override
    protected PrivateAppointmentModel viewModelToModel(PrivateAppointmentModel model) {
        CitizenPrivateAppointment citizenPrivateAppointment = model.citizenPrivateAppointment;
        citizenPrivateAppointment.setDescription(descriptionModel.getValue());
        citizenPrivateAppointment.setComment(commentModel.getValue());
        citizenPrivateAppointment.setStart(startViewModel.getValue());
        // End is recomputed from start and the selected duration rather than kept from the loaded
        // appointment; it is null when either is missing.
        citizenPrivateAppointment.setEnd(getEndDate());
        return model;
    }

    @Override
    protected void saveModel(PrivateAppointmentModel model) throws ServiceException {
        // Only the appointment is saved; the timestamps in the model are handed to the base class
        // through getTimestampDTOs.
        appointmentService.saveCuraModel(model.citizenPrivateAppointment);
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(PrivateAppointmentModel model) {
        return model.clientTimestampsDTO;
    }

    @Override
    protected PrivateAppointmentModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        // Reads the configured default duration before the appointment exists, so the radio
        // selection is set early and not through modelToViewModel.
        PrivateAppointmentConfiguration configuration = getMatchingConfiguration();
        // Only 15, 30, 45 or 60 change the selection; any other configured default leaves the
        // 30-minute button selected.
        setDefaultDurationRadioButton(configuration.getDefaultDuration());
        CitizenPrivateAppointment citizenPrivateAppointment = new CitizenPrivateAppointment(citizenContext.getCurrentCitizen());
        // A new appointment starts ORDERED, with the configured default duration and a localized
        // default description the user may overwrite.
        citizenPrivateAppointment.setState(AbstractAppointment.State.ORDERED);
        citizenPrivateAppointment.setDuration(configuration.getDefaultDuration());
        citizenPrivateAppointment.setDescription(resourceManager.getResource("calendar_private_appointment"));
        PrivateAppointmentModel model = new PrivateAppointmentModel();
        model.citizenPrivateAppointment = citizenPrivateAppointment;
        return model;
    }

    @Override
    protected PrivateAppointmentModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        // The cast assumes the id passed for editing belongs to a private appointment; any other
        // appointment type makes it fail with ClassCastException.
        CitizenPrivateAppointment citizenPrivateAppointment = (CitizenPrivateAppointment) appointmentService.getAppointment(parameter.getId());
        citizenPrivateAppointment.setDuration(getDurationInMinutes());
        // Appointments no longer BOOKED open read-only, matching the check in initializeForEdit.
        if (citizenPrivateAppointment.getStatus() != AppointmentStatusEnum.BOOKED) {
            setMode(DialogMode.NEVER_EDITABLE);
        }
        PrivateAppointmentModel model = new PrivateAppointmentModel();
        // Timestamps are fetched from the appointment's underlying resource and kept for the base
        // class's save handling.
        model.clientTimestampsDTO = appointmentService.getTimestampsForAppointment(citizenPrivateAppointment.getAppointment());
        model.citizenPrivateAppointment = citizenPrivateAppointment;
        return model;
    }

    @Override
    protected void initializeForEdit(PrivateAppointmentModel model) {
        //Cannot edit if status is not BOOKED
        setEnabled(model.citizenPrivateAppointment.getStatus() == AppointmentStatusEnum.BOOKED);
        // Enablement is set before the base initialization runs, so the widgets are already locked
        // for non-booked appointments when it does.
        super.initializeForEdit(model);
    }

    @Override
    protected boolean hasUnsavedChanges(PrivateAppointmentModel model) {
        CitizenPrivateAppointment citizenPrivateAppointment = model.citizenPrivateAppointment;
        // Uses non-short-circuit | so every comparison runs, though the result is simply true if
        // any field differs. Duration changes are caught by comparing the derived end date, not a
        // stored duration.
        return UnsavedChangesFinder.hasModelChanged(citizenPrivateAppointment.getDescription(), descriptionModel)
                | UnsavedChangesFinder.hasModelChanged(citizenPrivateAppointment.getComment(), commentModel)
                | UnsavedChangesFinder.hasValueChanged(citizenPrivateAppointment.getEnd(), getEndDate())
                | UnsavedChangesFinder.hasModelChanged(citizenPrivateAppointment.getStart(), startViewModel);
    }

    public TextValueWidgetViewModel getCommentModel() {
        return commentModel;
    }

    public TextValueWidgetViewModel getDescriptionModel() {
        return descriptionModel;
    }

    public RadioButtonValueWidgetViewModel getDuration15MinuteModel() {
        return duration15MinuteModel;
    }

    public RadioButtonValueWidgetViewModel getDuration30MinuteModel() {
        return duration30MinuteModel;
    }

    public RadioButtonValueWidgetViewModel getDuration45MinuteModel() {
        return duration45MinuteModel;
    }

    public RadioButtonValueWidgetViewModel getDuration60MinuteModel() {
        return duration60MinuteModel;
    }

    public RadioButtonValueWidgetViewModel getDurationOtherModel() {
        return durationOtherModel;
    }

    public IntegerValueWidgetViewModel getDurationOtherValueModel() {
        return durationOtherValueModel;
    }

    public DatePickerWidgetViewModel getStartViewModel() {
        return startViewModel;
    }

    /**
     * Unlike setMinuteModels, an unmatched value does not select "other"; it leaves the group as
     * it was.
     */
    private void setDefaultDurationRadioButton(int currentDuration) {
        switch (currentDuration) {
            case 15:
                duration15MinuteModel.setValue(true);
                break;
            case 30:
                duration30MinuteModel.setValue(true);
                break;
            case 45:
                duration45MinuteModel.setValue(true);
                break;
            case 60:
                duration60MinuteModel.setValue(true);
                break;
            default:
                break;
        }
    }

    /**
     * -1 marks an unknown duration and changes nothing; the four preset values select their button
     * and any other value selects "other".
     */
    private void setMinuteModels(int durationMinute) {
        if (durationMinute != -1) {
            if (durationMinute == 15) {
                duration15MinuteModel.setValue(true);
            } else if (durationMinute == 30) {
                duration30MinuteModel.setValue(true);
            } else if (durationMinute == 45) {
                duration45MinuteModel.setValue(true);
            } else if (durationMinute == 60) {
                duration60MinuteModel.setValue(true);
            } else {
                durationOtherModel.setValue(true);
                // Set as the initial value, so it is the baseline the widget starts from rather
                // than a user edit.
                durationOtherValueModel.setInitialValue(durationMinute);
            }
        }
    }

    private Date getEndDate() {
        Integer durationInMinutes = getDurationInMinutes();
        // Returns null instead of throwing when the "other" minutes or the start is empty, so
        // unsaved-change checks and model updates can run on a half-filled form.
        if (durationInMinutes == null || startViewModel.getValue() == null) {
            return null;
        } else {
            // Example: start 09:00 with 45 minutes selected gives an end of 09:45.
            return DateUtil.addMinutes(startViewModel.getValue(), durationInMinutes);
        }
    }

    /**
     * Checks the buttons in fixed order and returns the first selected; with the group enforcing
     * one selection the order only matters for which case is tested first.
     */
    private Integer getDurationInMinutes() {
        if (duration15MinuteModel.getValue()) {
            return 15;
        } else if (duration30MinuteModel.getValue()) {
            return 30;
        } else if (duration45MinuteModel.getValue()) {
            return 45;
        } else if (duration60MinuteModel.getValue()) {
            return 60;
        } else if (durationOtherModel.getValue()) {
            // May return null when "other" is selected but no number was entered; the validator
            // reports that case before saving.
            return durationOtherValueModel.getValueViewModel().getValue();
        } else {
            // Reached only if no duration button is selected.
            throw new IllegalStateException("Unknown value for duration");
        }
    }

    private PrivateAppointmentConfiguration getMatchingConfiguration() throws ServiceException {
        // Reads the private appointment configuration, passing a newly built configuration as the
        // third argument alongside the setting key and type.
        return settingService.getSetting(SettingItem.PRIVATE_APPOINTMENT_CONFIGURATION, PrivateAppointmentConfiguration.class,
                new PrivateAppointmentConfiguration());
    }

    public ButtonViewModel getCancelActionButtonModel() {
        return cancelActionButtonModel;
    }

    private void confirmCancelAppointmentWithReason() {
        // The resource keys are passed directly; the appointment is cancelled only when the user
        // confirms, and declining does nothing.
        dialogService.showConfirmation("private_appointment_cancel_message", "private_appointment_cancel_title", "yes", "no",
                new ConfirmAction() {
            @Override
            public void execute(boolean confirm) {
                if (confirm) {
                    cancelAppointmentWithReason();
                }
            }
        });
    }

    private void cancelAppointmentWithReason() {
        // The cancellation runs off the UI thread through the async executor, with a busy/error
        // handler from the dialog service.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public Void runBackground() throws ServiceException {

                // Works on originalModel, the appointment as loaded, not on unsaved widget edits.
                CitizenPrivateAppointment citizenPrivateAppointment = originalModel.citizenPrivateAppointment;

                // Status is checked again in the background so that only a BOOKED appointment is
                // cancelled.
                if (citizenPrivateAppointment.getStatus() == AppointmentStatusEnum.BOOKED) {
                    try {
                        // The remote cancel goes first, using the appointment id converted for the
                        // Kotlin service; the local object is marked cancelled only if that call
                        // returns without error.
                        cancelAppointmentServiceAPI.cancelPrivateAppointment(KotlinHelper.convertToKotlinId(citizenPrivateAppointment.getAppointment().getId()));
                        citizenPrivateAppointment.cancelAppointment();

                    } catch (PlatformServiceException e) {
                        // Platform failures are rethrown as ServiceException, the type
                        // runBackground declares, so the task's error handling receives them.
                        throw new ServiceException(e);
                    }

                    return null;
                }
                // Any other status ends the task with this exception instead of cancelling.
                throw new IllegalArgumentException("Cannot cancel a started visit : " + citizenPrivateAppointment.getStatus());
            }

            @Override
            public void onSuccess(Void result) {
                // After a successful cancel the dialog finishes navigation without saving the
                // form.
                doFinishNavigation();
            }
        });
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        // Passes this view model to the dialog service's unsaved-changes dialog, which reports the
        // chosen action through the callback.
        dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
    }

    /**
     * Connects the cancel button to the confirmation flow; it is inner so it can call the outer
     * instance's private method.
     */
    private class CancelVisitButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            confirmCancelAppointmentWithReason();
        }

    }
}
