/*
 * Backs a dialog for creating or editing a single user appointment by translating between a
 * UserAppointment and widget models for the start date, description, comment and a four-way
 * duration choice. The base DialogViewModel2 drives the flow. One of the load methods supplies the
 * appointment, modelToViewModel fills the widgets, viewModelToModel writes them back, and
 * saveModel hands the result to UserAppointmentService. hasUnsavedChanges compares the appointment
 * with the widgets. Duration is stored as an end date, so it becomes minutes on load and is added
 * to the start on write. Cancelling goes through a confirmation dialog and then an asynchronous
 * platform call, after which navigation returns to the user calendar page.
 */
package com.privivio.cura.client.component.userappointment;

import com.privivio.cura.client.component.usercontext.page.UserCalendarPageViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.UserAppointment;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.UserAppointmentService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryIntegerWithCondition;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.Collections;
import java.util.Date;

import javax.inject.Inject;

/**
 * ViewModel for editing or creating a new user appointment.
 */
public class UserAppointmentViewModel extends DialogViewModel2<UserAppointment> {

    private final DateViewModel startDateModel = new DateViewModel();
    private final TextValueWidgetViewModel descriptionTextModel = new TextValueWidgetViewModel();
    private final TextValueWidgetViewModel commentTextModel = new TextValueWidgetViewModel();

    /**
     * The constructor groups these four radio models as mutually exclusive, and the 30-minute
     * option starts selected. getDurationInMinutes depends on one of them being true and throws
     * otherwise.
     */
    private final RadioButtonValueWidgetViewModel duration30MinuteModel = new RadioButtonValueWidgetViewModel(true);
    private final RadioButtonValueWidgetViewModel duration45MinuteModel = new RadioButtonValueWidgetViewModel(false);
    private final RadioButtonValueWidgetViewModel duration60MinuteModel = new RadioButtonValueWidgetViewModel(false);
    private final RadioButtonValueWidgetViewModel durationOtherModel = new RadioButtonValueWidgetViewModel(false);
    /**
     * Holds the minute count typed for the "other" option. It is read only when durationOtherModel
     * is selected.
     */
    private final IntegerValueWidgetViewModel durationOtherValueModel = new IntegerValueWidgetViewModel();

    private final UserAppointmentService service;
    private final UserContext userContext;

    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;

    private final ICancelAppointmentServiceAPI cancelAppointmentServiceAPI;

    @Inject
    public UserAppointmentViewModel(
            UserAppointmentService service,
            UserContext userContext,
            ResourceManager resourceManager,
            NavigationService navigationService,
            DialogService dialogService,
            ICancelAppointmentServiceAPI cancelAppointmentServiceAPI,
            AsyncExecutor asyncExecutor) {
        this.service = service;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.cancelAppointmentServiceAPI = cancelAppointmentServiceAPI;

        MutuallyExclusiveBooleanViewModels.group(duration30MinuteModel, duration45MinuteModel, duration60MinuteModel, durationOtherModel);
        // The "other" minutes field gets a mandatory-integer validator bounded from 1 to 1440,
        // which is one day in minutes. The "other" radio's value model is passed as the
        // validator's condition, tying the check to that option.
        durationOtherValueModel.setViewModelCallbacks(new ValueViewModelMandatoryIntegerWithCondition(resourceManager, "user_appointment_duration_other_value_mandatory", 1, 1440, durationOtherModel.getValueViewModel()));

        descriptionTextModel.setViewModelCallbacks(new ValueViewModelMandatoryString(resourceManager, "user_appointment_description_error"));
        startDateModel.setViewModelCallback(new ValueViewModelMandatoryNotNull(resourceManager, "user_appointment_start_date_error"));

        // Only these three models are validated by the action button, so the comment field has no
        // validator and may stay empty.
        actionButtonModel.addModelsToValidate(descriptionTextModel, startDateModel, durationOtherValueModel);
    }

    public DateViewModel getStartDateModel() {
        return startDateModel;
    }

    public TextValueWidgetViewModel getCommentTextModel() {
        return commentTextModel;
    }

    public TextValueWidgetViewModel getDescriptionTextModel() {
        return descriptionTextModel;
    }

    @Override
    protected UserAppointment loadDataForCreate(CreateNavigationParameter createNavigationParameter) throws ServiceException {
        // A new appointment has no start or end, so modelToViewModel passes -1 to setMinuteModels
        // and the 30-minute default stays selected.
        UserAppointment userAppointment = new UserAppointment();
        // The only practitioner on a new appointment is the one taken from the current user
        // context.
        userAppointment.setPractitionersOnAppointment(Collections.singletonList(userContext.getPractitionerReference()));
        userAppointment.setState(AbstractAppointment.State.ORDERED); // Default state for this view model
        return userAppointment;
    }

    @Override
    protected UserAppointment loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        // Edit mode fetches the stored appointment by the id carried in the navigation parameter.
        return service.getUserAppointment(editNavigationParameter.getId());
    }

    @Override
    public FhirWrapper getTimestampFhirWrapper(UserAppointment userAppointment) {
        return userAppointment.getResource();
    }

    @Override
    protected void modelToViewModel(UserAppointment userAppointment) {
        startDateModel.setInitialValue(userAppointment.getStart());
        // Duration is -1 when no start date is set
        setMinuteModels(userAppointment.getStart() != null ? (int) DateUtil.minutesBetween(userAppointment.getStart(), userAppointment.getEnd()) : -1);
        commentTextModel.setValue(userAppointment.getComment());
        descriptionTextModel.setValue(userAppointment.getDescription());
    }

    @Override
    protected UserAppointment viewModelToModel(UserAppointment userAppointment) {
        userAppointment.setStart(startDateModel.getValue());
        Integer durationInMinutes = getDurationInMinutes();
        // When "other" is selected with an empty minutes field the duration is null, and without a
        // start there is nothing to add to. In both cases the end keeps whatever value the
        // appointment already had. Example: a start of 14:00 with 60 selected writes an end of
        // 15:00.
        if (durationInMinutes != null && startDateModel.getValue() != null) {
            userAppointment.setEnd(DateUtil.addMinutes(startDateModel.getValue(), durationInMinutes));
        }
        userAppointment.setComment(commentTextModel.getValue());
        userAppointment.setDescription(descriptionTextModel.getValue());
        return userAppointment;
    }

    @Override
    protected void saveModel(UserAppointment userAppointment) throws ServiceException {
        // Persisting is delegated entirely to UserAppointmentService, and new and edited
        // appointments go through the same call.
        service.saveUserAppointment(userAppointment);
    }

    @Override
    protected boolean hasUnsavedChanges(UserAppointment userAppointment) {
        // The description is compared here, so editing only the description counts as an unsaved
        // change.
        return UnsavedChangesFinder.hasModelChanged(userAppointment.getComment(), commentTextModel)
                || UnsavedChangesFinder.hasModelChanged(userAppointment.getDescription(), descriptionTextModel)
                || UnsavedChangesFinder.hasModelChanged(userAppointment.getStart(), startDateModel)
                || isDurationSelectionWasChanged(userAppointment);
    }

    /**
     * Cancelling is not immediate. A confirmation dialog is shown with these resource keys, and
     * only its positive button runs CancelAppointmentAction, which starts cancelUserAppointment.
     */
    public void cancelAppointment() {
        PositiveAction positiveAction = new CancelAppointmentAction();

        String messageKey = "user_appointment_cancel_confirmation_message";
        String titleKey = "user_appointment_cancel_confirmation_title";
        String okButtonKey = "user_appointment_cancel_user_appointment";
        String cancelButtonKey = "back_from_imperative";
        dialogService.showConfirmation(messageKey, titleKey, okButtonKey, cancelButtonKey, positiveAction);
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

    private void setMinuteModels(int durationInMinutes) {
        // A value of -1 leaves all four radios untouched, so whatever is already selected stays,
        // which on a fresh instance is the 30-minute default.
        if(durationInMinutes != -1) {
            if (durationInMinutes == 30) {
                duration30MinuteModel.setValue(true);
            } else if (durationInMinutes == 45) {
                duration45MinuteModel.setValue(true);
            } else if (durationInMinutes == 60) {
                duration60MinuteModel.setValue(true);
            } else {
                // Any other length, such as 90, selects "other" and stores 90 in the minutes field
                // through setInitialValue.
                durationOtherModel.setValue(true);
                durationOtherValueModel.setInitialValue(durationInMinutes);
            }
        }
    }

    /**
     * Checks the options in the order 30, 45, 60, other and returns the first selected one's
     * minutes. For "other" it returns the typed value, which is null when the field is empty. If
     * no option is selected it throws IllegalStateException.
     */
    private Integer getDurationInMinutes() {
        if (duration30MinuteModel.getValue()) {
            return 30;
        }
        if (duration45MinuteModel.getValue()) {
            return 45;
        }
        if (duration60MinuteModel.getValue()) {
            return 60;
        }
        if (durationOtherModel.getValue()) {
            return durationOtherValueModel.getValueViewModel().getValue();
        }
        throw new IllegalStateException("Unknown value for duration");
    }

    private boolean isDurationSelectionWasChanged(UserAppointment userAppointment) {
        Date start = userAppointment.getStart();
        Date end = userAppointment.getEnd();
        // With both dates stored, a change means the selected duration differs from the stored
        // span. Example: stored 10:00 to 10:45 with 60 selected gives 45 != 60, so the result is
        // true. An empty "other" field, which yields null, also counts as a change.
        if (start != null && end != null) {
            Integer durationInMinutes = getDurationInMinutes();
            return durationInMinutes == null
                    || (int)DateUtil.minutesBetween(userAppointment.getStart(), userAppointment.getEnd()) !=
                    durationInMinutes;
        } else {
            // Without a stored start and end, as on a new appointment, any choice other than the
            // default 30-minute option counts as a change.
            return !duration30MinuteModel.getValue();
        }
    }

    private void cancelUserAppointment() {
        // The task runs under the dialog service's busy lock. runBackground makes the remote call
        // and onSuccess does the navigation.
        CuraProgressAsyncTask2<Void> asyncTask2 = new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                try {
                    // originalModel, kept by the base class, supplies the id, which KotlinHelper
                    // converts for the Kotlin cancel API. PlatformServiceException is rewrapped so
                    // that callers of runBackground see a ServiceException.
                    cancelAppointmentServiceAPI.cancelPrivateAppointment(KotlinHelper.convertToKotlinId(originalModel.getId()));
                } catch (PlatformServiceException ex) {
                    throw new ServiceException(ex);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // After a successful cancel the dialog is left for the user calendar page in the
                // user context; on failure no navigation happens here.
                navigationService.navigate(new NavigationTarget(NavigationNameValue.USER_CONTEXT, UserCalendarPageViewModel.class));
            }
        };

        asyncExecutor.executeAsyncTask(asyncTask2);
    }

    /**
     * Adapts cancelUserAppointment to the PositiveAction callback that the confirmation dialog
     * runs.
     */
    private class CancelAppointmentAction implements PositiveAction {

        @Override
        public void execute() {
            cancelUserAppointment();
        }
    }
}
