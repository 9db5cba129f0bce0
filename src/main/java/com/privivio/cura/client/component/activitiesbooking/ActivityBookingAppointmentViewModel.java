/*
 * Backs the dialog for booking or editing a citizen's appointment within an activity. The DTO is
 * loaded through the booking service, either built from navigation parameters and the current
 * citizen or fetched by appointment id. modelToViewModel copies it into the widget view models,
 * and viewModelToModel copies widget state back before saveModel books and synchronizes it in a
 * background task. Dates are checked for presence, for order and against the activity's window,
 * and changing the start shifts the end to keep the duration. The cancel button fetches reasons
 * online, lets the user pick one and cancels the appointment, then finishes navigation.
 */
package com.privivio.cura.client.component.activitiesbooking;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.activitybooking.ActivityBookingAppointmentDTO;
import com.privivio.cura.client.core.service.fhir.activitybooking.ActivityBookingAppointmentService;
import com.privivio.cura.client.core.service.fhir.activitybooking.AndroidActivityBookingAppointmentSynchronizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CompoundButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateAfterOrSameDayStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.GenericLocationValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

/**
 * The members actionButtonModel, model, originalModel and the dialog mode are used here but
 * declared in DialogViewModel2. The DTO type parameter is both what is loaded and what is saved.
 */
public class ActivityBookingAppointmentViewModel extends DialogViewModel2<ActivityBookingAppointmentDTO> {

    /**
     * The start picker's date view model is watched by the constructor's listener. It is also
     * handed to the end picker's ordering validator, so the end is always checked against the
     * current start.
     */
    private final DatePickerWidgetViewModel                    startViewModel               = new DatePickerWidgetViewModel(getCommonEnablementViewModel());
    private final DatePickerWidgetViewModel                    endViewModel                 = new DatePickerWidgetViewModel(getCommonEnablementViewModel());
    private final TextValueWidgetViewModel                     commentModel                 = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    private final TextValueWidgetViewModel                     activityNameModel            = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    /**
     * Home starts selected and the location radio starts unselected. viewModelToModel and
     * getSelectedLocationReferences read these two radios as alternatives, with home checked
     * second in one and first in the other.
     */
    private final RadioButtonValueWidgetViewModel              citizenHomeModel             = new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel              locationModel                = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    /**
     * Starts checked, and its callback toggles the organization filter of
     * locationInfixSearchViewModel. The constructor passes its initial value to that search view
     * model, so both begin in the same state.
     */
    private final CheckBoxValueWidgetViewModel                 ownLocationsCheckboxModel    = CheckBoxValueWidgetViewModel.createVisibleAndEnabled(new FindLocationsInOwnOrganization(), true, getCommonEnablementViewModel());
    /**
     * The transportation checkbox and both translator widgets start gone. modelToViewModel shows
     * them only when the DTO has a transportation right or a translation language.
     */
    private final CheckBoxValueWidgetViewModel                 transportationOrderedCheckboxModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
    private final CheckBoxValueWidgetViewModel                 needForTranslatorCheckboxModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
    private final LabelWidgetViewModel                         needForTranslatorTextModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));
    /**
     * Built without the common enablement, so its enabled state comes only from modelToViewModel.
     * There it is enabled just in EDIT mode.
     */
    private final ButtonViewModel                              cancelActionButtonModel      = new ButtonViewModel(new CancelAppointmentButtonCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * The three meeting-form radios start with normal selected. loadCitizenMeetingForm selects one
     * of them from the DTO, and viewModelToModel maps the selection back to an
     * AppointmentMeetingForm.
     */
    private final RadioButtonValueWidgetViewModel              citizenMeetingNormal         = new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel              citizenMeetingVideo          = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel              citizenMeetingPhone          = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    /**
     * The locations picked by the user, kept in insertion order. Entries are added by
     * addLocationToSelected, which skips duplicates, and removed by LocationDeleteItemCallback.
     * viewModelToModel and hasUnsavedChanges read the list to produce references.
     */
    private final ObservableArrayList<SelectedLocationViewModel> selectedLocationViewModels = new ObservableArrayList<>();

    private final UserContext                                 userContext;
    private final AppointmentService                          appointmentService;
    private final ResourceManager                             resourceManager;
    private final AsyncExecutor                               asyncExecutor;
    private final DialogService                               dialogService;
    private final CitizenContext                              citizenContext;
    private final ActivityBookingAppointmentService           activityBookingAppointmentService;
    private final AndroidActivityBookingAppointmentSynchronizationService activityBookingAppointmentSynchronizationService;
    private final CitizenService citizenService;
    private final ICancelAppointmentServiceAPI                cancelAppointmentServiceAPI;
    private final LocationInfixSearchViewModel                locationInfixSearchViewModel;
    /**
     * Created in the constructor from a resource text and kept gone until modelToViewModel finds a
     * translation language.
     */
    private final LabelWidgetViewModel                        needForTranslatorLabelModel;

    @Inject
    public ActivityBookingAppointmentViewModel(AppointmentService appointmentService, UserContext userContext, LocationService locationService, ResourceManager resourceManager,
            AsyncExecutor asyncExecutor, DialogService dialogService, CuraBus curaBus, FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService, CitizenContext citizenContext,
            ActivityBookingAppointmentService activityBookingAppointmentService, AndroidActivityBookingAppointmentSynchronizationService activityBookingAppointmentSynchronizationService,
            CitizenService citizenService, ICancelAppointmentServiceAPI cancelAppointmentServiceAPI) {
        this.userContext = userContext;
        this.appointmentService = appointmentService;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.activityBookingAppointmentService = activityBookingAppointmentService;
        this.activityBookingAppointmentSynchronizationService = activityBookingAppointmentSynchronizationService;
        this.citizenService = citizenService;
        this.cancelAppointmentServiceAPI = cancelAppointmentServiceAPI;

        startViewModel.getDateViewModel().addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The end is shifted only when both dates are set and there was a previous start.
                // modelToViewModel sets the start before the end, and on a first load the end is
                // still null at that point. So the end taken from the DTO is never overwritten by
                // a shift.
                if (startViewModel.getValue() != null && endViewModel.getValue() != null && evt.getOldValue() != null) {
                    // This is the old distance from start to end, in minutes. For example, with an
                    // old start of 10:00 and an end of 11:30, minutesBetween is 90, and moving the
                    // start to 13:00 sets the end to 14:30. Math.toIntExact throws
                    // ArithmeticException if the minutes do not fit in an int.
                    long minutesBetween = DateUtil.minutesBetween((Date)evt.getOldValue(), endViewModel.getValue());
                    // If we have a valid from and until set and the from value is changed then next set the end with same minutes as before
                    endViewModel.setValue(DateUtils.addMinutes((Date)evt.getNewValue(), Math.toIntExact(minutesBetween)));
                }
            }
        });

        // The search view model is created after the checkbox field, so it receives the checkbox's
        // initial value as its organization filter. It shares the common enablement with the other
        // widgets.
        locationInfixSearchViewModel = new LocationInfixSearchViewModel(locationService, userContext, ownLocationsCheckboxModel.getValue(), new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()));
        locationInfixSearchViewModel.getValueViewModel().addViewModelCallback((oldValue, newValue) -> {
            // A pick is added only when it is non-null and its id part differs from the previous
            // value's, so re-selecting the same location does nothing. The display text comes from
            // the search view model, so list entries read the same as search results.
            if (newValue != null && (oldValue == null || !newValue.getId().getIdPart().equals(oldValue.getId().getIdPart()))) {
                addLocationToSelected(newValue.getReference(), locationInfixSearchViewModel.getSearchTextForItem(newValue));
                locationInfixSearchViewModel.clearSelectionIfTextChanged("");
            }
        });

        // The label text is looked up once by resource key. The label only becomes visible in
        // modelToViewModel.
        needForTranslatorLabelModel = LabelWidgetViewModel.createGone(resourceManager.getResource("activity_booking_appointment_need_for_translator"));

        // Validations
        startViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "activity_booking_no_start_error"));
        // The end must be present, and EndDateAfterOrSameDayStartDateValidation compares it with
        // the start picker's date view model. modelToViewModel later appends the activity-window
        // validators to both pickers.
        endViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "activity_booking_no_end_error"), new EndDateAfterOrSameDayStartDateValidation(resourceManager, startViewModel.getDateViewModel()));
        // The activity name uses the mandatory-string validator, so it has to be filled in before
        // save.
        activityNameModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));
        // The name, start and end fields are validated on save; the end field's validators
        // also check it against the start.
        actionButtonModel.addModelsToValidate(activityNameModel, startViewModel, endViewModel);
    }

    //Interface methods
    @Override
    protected ActivityBookingAppointmentDTO loadDataForCreate(CreateNavigationParameter navParam) throws ServiceException {
        // The cast requires the create parameter to be a CreateActivityBookingNavigationParameter;
        // any other type throws ClassCastException.
        CreateActivityBookingNavigationParameter params = (CreateActivityBookingNavigationParameter)navParam;
        Reference<CuraCitizen> currentCitizenReference = this.citizenContext.getCurrentCitizenReference();
        // The full citizen resource is fetched by the id of the current citizen context reference,
        // and createDTO combines it with the practitioner and the activity values from the
        // navigation parameter.
        CuraCitizen citizen = this.citizenService.findCitizenById(currentCitizenReference.getId());
        return activityBookingAppointmentService.createDTO(citizen, userContext.getPractitionerReference(), params.getActivityId(), params.getActivityStartDate(),
                params.getActivityEndDate(), params.getActivityDuration(), params.getActivityName(), params.isOrderedValueOfTransportationRight());
    }

    @Override
    protected ActivityBookingAppointmentDTO loadDataForEdit(EditNavigationParameter editNavParam) throws ServiceException {
        // Edit loads by the appointment id from the navigation parameter together with the current
        // citizen reference. The service builds the DTO, including the activity window later used
        // by the validators.
        return activityBookingAppointmentService.fetchResourcesForBookedAppointmentAndCreateDTO(editNavParam.getId(), citizenContext.getCurrentCitizenReference());
    }

    @Override
    protected void initializeForEdit(ActivityBookingAppointmentDTO model) {
        // A FULFILLED appointment disables the whole dialog before the base class initializes it.
        // Any other status leaves it enabled.
        this.setEnabled(model.appointmentStatus != AppointmentStatusEnum.FULFILLED);
        super.initializeForEdit(model);
    }

    @Override
    protected void initializeForNeverEditable(ActivityBookingAppointmentDTO model) {
        // This applies the same FULFILLED rule as initializeForEdit when the dialog opens in
        // never-editable mode.
        this.setEnabled(model.appointmentStatus != AppointmentStatusEnum.FULFILLED);
        super.initializeForNeverEditable(model);
    }

    @Override
    protected void modelToViewModel(ActivityBookingAppointmentDTO dto) {
        // The mode is switched to NEVER_EDITABLE before the cancel button's enablement is
        // computed. A fulfilled appointment opened for edit therefore ends up with the cancel
        // button disabled.
        if (dto.appointmentStatus == AppointmentStatusEnum.FULFILLED) {
            this.setMode(DialogMode.NEVER_EDITABLE);
        }
        // The cancel button is enabled only in EDIT mode, so it stays disabled in create and
        // never-editable modes.
        cancelActionButtonModel.setEnablement(getMode() == DialogMode.EDIT);

        activityNameModel.setValue(dto.appointmentTitle);
        commentModel.setValue(dto.appointmentComment);
        // The start must be set before the end. On reload the listener may shift the end, and the
        // following line then restores the DTO's end.
        startViewModel.setValue(dto.appointmentStartDate);
        endViewModel.setValue(dto.appointmentEndDate);

        // The appointment start must lie between the activity start and the activity end, both
        // taken from the DTO.
        startViewModel.addViewModelValidators(
            new AppointmentStartDateBeforeActivityStartDate(dto.activityStartDate),
            new AppointmentStartDateAfterActivityEndDate(dto.activityEndDate)
        );

        // The same activity-window check is applied to the end date.
        endViewModel.addViewModelValidators(
                new AppointmentEndDateBeforeActivityStartDate(dto.activityStartDate),
                new AppointmentEndDateAfterActivityEndDate(dto.activityEndDate)
        );

        if (CollectionUtils.isNotEmpty(dto.locationReferences)) {
            List<Reference<CuraLocation>> locationReferences = dto.locationReferences;
            // Home is chosen only when the list holds exactly one reference and its id part equals
            // the citizen-home id. For example, [home] selects the home radio, while [home, X]
            // selects the location radio and lists both entries.
            if (locationReferences.size() == 1 && Iterables.getOnlyElement(locationReferences).getId().getIdPart().equals(GenericLocationValueSet.CITIZEN_HOME.getId())) {
                citizenHomeModel.setValue(true);
            } else {
                locationModel.setValue(true);
                // The list is cleared first so a repeated load does not mix old and new entries.
                // The duplicate check in addLocationToSelected would also keep repeats out.
                selectedLocationViewModels.clear();
                initSelectedLocationsViewModels(locationReferences);
            }
        } else if (getMode() != DialogMode.CREATE) {
            locationModel.setValue(true);
            selectedLocationViewModels.clear();
        }

        // The transportation checkbox is shown only when the DTO reports a transportation right;
        // otherwise it is set gone.
        if (dto.hasTransportationRight) {
            transportationOrderedCheckboxModel.setValue(dto.isTransportationRightOrdered);
            transportationOrderedCheckboxModel.setVisibleAndEnabled();
        } else {
            transportationOrderedCheckboxModel.setGone();
        }

        // The translator widgets are shown only when a translation DTO exists and its language is
        // non-empty. The checkbox mirrors the approval flag and the text shows the language.
        // Otherwise they stay gone, as initialized.
        if(dto.translationDTO != null && !StringUtils.isEmpty(dto.translationDTO.language)) {
            needForTranslatorCheckboxModel.setVisibleAndEnabled();
            needForTranslatorCheckboxModel.setValue(dto.translationDTO.isTranslationApproved);
            needForTranslatorLabelModel.setVisibleAndEnabled();
            needForTranslatorTextModel.setVisibleAndEnabled();
            needForTranslatorTextModel.setValue(dto.translationDTO.language);
        }

        loadCitizenMeetingForm(dto);
    }

    @Override
    protected ActivityBookingAppointmentDTO viewModelToModel(ActivityBookingAppointmentDTO dto) {
        dto.appointmentTitle = activityNameModel.getValue();
        dto.appointmentComment = commentModel.getValue();
        dto.appointmentStartDate = startViewModel.getValue();
        dto.appointmentEndDate = endViewModel.getValue();

        // With the location radio, the DTO gets the listed references or an empty list; with home,
        // it gets the single citizen-home reference. If neither radio is selected,
        // dto.locationReferences keeps its previous value.
        if (locationModel.isSelected()) {
            if (CollectionUtils.isNotEmpty(selectedLocationViewModels)) {
                dto.locationReferences = getLocationReferencesOutOfLocationViewModels();
            } else {
                dto.locationReferences = Collections.emptyList();
            }
        } else if (citizenHomeModel.isSelected()) {
            dto.locationReferences = Collections.singletonList(GenericLocationValueSet.CITIZEN_HOME.getAsLocationResource().getReference());
        }

        // The ordered flag is written back only when the DTO has a transportation right, matching
        // the case where the checkbox was shown.
        if (dto.hasTransportationRight) {
            dto.isTransportationRightOrdered = transportationOrderedCheckboxModel.isSelected();
        }

        // The text is visible only when modelToViewModel found a translation DTO with a language,
        // so translationDTO is non-null here. Both branches write the same language, and only the
        // approval flag follows the checkbox.
        if(!needForTranslatorTextModel.isGone()) {
            if(needForTranslatorCheckboxModel.isSelected()) {
                dto.translationDTO.isTranslationApproved = true;
                dto.translationDTO.language = needForTranslatorTextModel.getValue();
            } else {
                dto.translationDTO.isTranslationApproved = false;
                dto.translationDTO.language = needForTranslatorTextModel.getValue();
            }

        }

        // Phone takes precedence over video. If neither is selected the form is NORMAL, which
        // matches the default loadCitizenMeetingForm falls back to.
        if (citizenMeetingPhone.isSelected()) {
            dto.appointmentMeetingForm = AppointmentMeetingForm.PHONE;
        } else if (citizenMeetingVideo.isSelected()) {
            dto.appointmentMeetingForm = AppointmentMeetingForm.VIDEO;
        } else {
            dto.appointmentMeetingForm = AppointmentMeetingForm.NORMAL;
        }

        return dto;
    }

    @Override
    protected void saveModel(final ActivityBookingAppointmentDTO model) {
        // Booking and synchronization run in a background task that holds the dialog service's
        // busy lock. No onSuccess is overridden here.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                activityBookingAppointmentSynchronizationService.bookAndSynchronizeActivityBookingAppointment(model);
                return null;
            }
        });
    }

    @Override
    protected boolean hasUnsavedChanges(ActivityBookingAppointmentDTO dto) {
        // The non-short-circuit | evaluates every comparison, and any one change makes the result
        // true.
        boolean isModified = UnsavedChangesFinder.hasModelChanged(dto.appointmentTitle, activityNameModel) | UnsavedChangesFinder.hasModelChanged(dto.appointmentComment, commentModel) |
                        UnsavedChangesFinder.hasModelChanged(dto.appointmentStartDate, startViewModel)  | UnsavedChangesFinder.hasModelChanged(dto.appointmentEndDate, endViewModel);

        if (dto.locationReferences != null) {
            // Locations are compared only when the DTO has a list, using id parts as the ordering
            // key. The current side is either the citizen-home singleton or the picked list,
            // depending on the radio.
            isModified |= UnsavedChangesFinder.hasModelListChanged(dto.locationReferences, getSelectedLocationReferences(), Comparator.comparing((Reference<CuraLocation> ref) -> ref.getId().getIdPart()));
        }

        // The transportation flag is compared only when the checkbox holds a non-null value.
        if (transportationOrderedCheckboxModel.getNullableValue() != null) {
            isModified |= UnsavedChangesFinder.hasModelChanged(dto.isTransportationRightOrdered, transportationOrderedCheckboxModel);
        }
        return isModified;
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
        dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(ActivityBookingAppointmentDTO dto) {
        return dto.clientTimestampsDTO;
    }

    //End interface methods
    public ButtonViewModel getCancelActionButtonModel() {
        return cancelActionButtonModel;
    }

    private void confirmCancelAppointmentWithReason() {
        // The reasons are fetched online in the background under the busy lock, and the choice
        // dialog opens only after they arrive.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<Coding<AppointmentCancelationReason>>>(dialogService.busyLock()) {
            @Override
            public List<Coding<AppointmentCancelationReason>> runBackground() throws ServiceException {
                // Get Cancellation reasons and show them
                return appointmentService.getAppointmentCalcelationReasonsOnline();
            }

            @Override
            public void onSuccess(List<Coding<AppointmentCancelationReason>> reasonCodings) {
                // The map keeps the service's order and is keyed by display text. If two codings
                // share a display text, the later one replaces the earlier value under that key.
                LinkedHashMap<String, Coding> options = new LinkedHashMap<>();
                for (Coding<AppointmentCancelationReason> reasonCoding : reasonCodings) {
                    options.put(reasonCoding.getDisplay(), reasonCoding);
                }

                ConfirmActionWithValue<Coding> onPositiveAction = (methodValueObject) -> {
                    // For an attended appointment the chosen reason goes through a second
                    // confirmation dialog. Otherwise it is cancelled right away.
                    if (model.isAttended) {
                        showConfirmCancellationOfAttendedAppointmentDialog((Coding)methodValueObject);
                    } else {
                        cancelAppointmentWithReason((Coding)methodValueObject);
                    }
                };

                dialogService.showOptionsListWithConfirmation(options, "cancel_appointment_title", "cancel_appointment_ok", onPositiveAction);
            }
        });
    }

    public void showConfirmCancellationOfAttendedAppointmentDialog(Coding reason) {
        // Only the positive action, CancelAppointmentWithReasonAction, triggers the cancellation,
        // passing along the reason chosen earlier.
        dialogService.showConfirmation("attended_appointment_cancel_confirmation_message",
                "attended_appointment_cancel_confirmation_title", "cancel_appointment_ok", "cancel_meaning_do_nothing", new CancelAppointmentWithReasonAction(reason));
    }

    private void cancelAppointmentWithReason(Coding reason) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public Void runBackground() throws ServiceException {
                try {
                    // The id comes from originalModel, the appointment as loaded, not from the
                    // edited copy. The id and the reason coding are converted to the Kotlin
                    // module's types, and a PlatformServiceException is rethrown wrapped in a
                    // ServiceException.
                    cancelAppointmentServiceAPI.cancelAppointment(KotlinHelper.convertToKotlinId(originalModel.appointmentId.getIdDt()), KotlinHelper.convertCodingToKotlinCoding(reason));
                    return null;
                } catch (PlatformServiceException e) {
                    throw new ServiceException(e);
                }
            }

            @Override
            public void onSuccess(Void value) {
                // The dialog's navigation is finished only after the cancellation call returns
                // without an exception.
                doFinishNavigation();
            }
        });
    }

    private void addLocationToSelected(Reference<CuraLocation> locationReference, String locationNameAndExtraInfo) {
        // A reference already in the list is skipped, using List.contains and therefore
        // Reference.equals. Each new entry gets its own delete callback and uses the common
        // enablement without read mode.
        if (!getLocationReferencesOutOfLocationViewModels().contains(locationReference)) {
            selectedLocationViewModels.add(new SelectedLocationViewModel(locationReference, locationNameAndExtraInfo, getCommonEnablementNoReadModeViewModel(), new LocationDeleteItemCallback()));
        }
    }

    private void initSelectedLocationsViewModels(List<Reference<CuraLocation>> items) {
        List<Reference<CuraLocation>> selectedLocation = Collections.emptyList();
        for (Reference<CuraLocation> reference : items) {
            // Each stored reference's resource is turned into the same display text that the
            // search uses for its results.
            addLocationToSelected(reference, locationInfixSearchViewModel.getSearchTextForItem(reference.getResource(CuraLocation.class)));
        }
    }

    @Override
    protected void initializeForCreate(ActivityBookingAppointmentDTO model) {
        super.initializeForCreate(model);
    }

    //Getters
    public TextValueWidgetViewModel getCommentModel() {
        return commentModel;
    }

    public TextValueWidgetViewModel getActivityNameModel() {
        return activityNameModel;
    }

    public DatePickerWidgetViewModel getStartModel() {
        return startViewModel;
    }

    public DatePickerWidgetViewModel getEndModel() {
        return endViewModel;
    }

    public RadioButtonValueWidgetViewModel getCitizenHomeModel() {
        return citizenHomeModel;
    }

    public RadioButtonValueWidgetViewModel getLocationModel() {
        return locationModel;
    }

    public RadioButtonValueWidgetViewModel getCitizenMeetingNormal() {
        return citizenMeetingNormal;
    }

    public RadioButtonValueWidgetViewModel getCitizenMeetingVideo() {
        return citizenMeetingVideo;
    }

    public RadioButtonValueWidgetViewModel getCitizenMeetingPhone() {
        return citizenMeetingPhone;
    }

    public LocationInfixSearchViewModel getLocationInfixSearchModel() {
        return locationInfixSearchViewModel;
    }

    public CheckBoxValueWidgetViewModel getOwnLocationsCheckboxModel() {
        return ownLocationsCheckboxModel;
    }

    public ObservableItems<SelectedLocationViewModel> getSelectedLocationViewModels() {
        return selectedLocationViewModels.getObservableItems();
    }

    private List<Reference<CuraLocation>> getSelectedLocationReferences() {
        // Mirrors the radio choice in viewModelToModel, but checks home first. hasUnsavedChanges
        // compares this list with the DTO's references.
        if (citizenHomeModel.isSelected()) {
            return Collections.singletonList(GenericLocationValueSet.CITIZEN_HOME.getAsLocationResource().getReference());
        } else {
            return getLocationReferencesOutOfLocationViewModels();
        }
    }

    private List<Reference<CuraLocation>> getLocationReferencesOutOfLocationViewModels() {
        // This returns the references of the picked entries in list order, or an empty list when
        // nothing is picked.
        return selectedLocationViewModels.stream().map(SelectedLocationViewModel::getLocationReference).collect(Collectors.toList());
    }

    private void loadCitizenMeetingForm(ActivityBookingAppointmentDTO dto) {
        // A null form, NORMAL and any unlisted value all select the normal radio. Phone and video
        // return early after selecting their own radio.
        if (dto.appointmentMeetingForm == null) {
            citizenMeetingNormal.setValue(true);
        } else {
            switch (dto.appointmentMeetingForm) {
                case PHONE:
                    citizenMeetingPhone.setValue(true);
                    return;
                case VIDEO:
                    citizenMeetingVideo.setValue(true);
                    return;
                case NORMAL:
                default:
                    citizenMeetingNormal.setValue(true);
            }
        }
    }

    public CheckBoxValueWidgetViewModel getTransportationOrderedCheckboxModel() {
        return transportationOrderedCheckboxModel;
    }

    public CheckBoxValueWidgetViewModel getNeedForTranslatorCheckboxModel() {
        return needForTranslatorCheckboxModel;
    }

    public LabelWidgetViewModel getNeedForTranslatorLabelModel() {
        return needForTranslatorLabelModel;
    }

    public LabelWidgetViewModel getNeedForTranslatorTextModel() {
        return needForTranslatorTextModel;
    }
    //End getters

    //Inner classes
    public class LocationDeleteItemCallback implements ButtonViewModelCallback {
        /**
         * This is the entry to remove, supplied through setViewModel. onClick removes exactly this
         * object from the selected-location list.
         */
        private SelectedLocationViewModel viewModel;

        @Override
        public void onClick() {
            selectedLocationViewModels.remove(viewModel);
        }

        public void setViewModel(SelectedLocationViewModel viewModel) {
            this.viewModel = viewModel;
        }
    }

    /**
     * Ties the checkbox to the search: checking it sets the search's organization filter on, and
     * unchecking turns it off.
     */
    private class FindLocationsInOwnOrganization implements CompoundButtonViewModelCallback {
        @Override
        public void onChanged(boolean isChecked) {
            locationInfixSearchViewModel.setFilterForOrganization(isChecked);
        }
    }

    /**
     * Holds the reason chosen in the options dialog until the attended-appointment confirmation is
     * accepted, then cancels with it.
     */
    class CancelAppointmentWithReasonAction implements PositiveAction {

        private final Coding positiveConfirmation;

        public CancelAppointmentWithReasonAction(Coding positiveConfirmation) {
            this.positiveConfirmation = positiveConfirmation;
        }

        @Override
        public void execute() {
            cancelAppointmentWithReason(positiveConfirmation);
        }
    }

    private class CancelAppointmentButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            confirmCancelAppointmentWithReason();
        }
    }

    private class AppointmentStartDateBeforeActivityStartDate extends  ValueViewModelDateValidation {
        private final Date activityStart;

        public AppointmentStartDateBeforeActivityStartDate(final Date activityStart) {
            this.activityStart = activityStart;
        }

        @Override
        public String getErrorText() {
            // The message is built from the picker's current date and the activity start.
            return resourceManager.getResource("activity_booking_appointment_start_before_activity_start", startViewModel.getDate(), activityStart);
        }

        @Override
        public boolean isValid(final Date dateToCheck) {
            final Date intervalStart = getRestrictedInterval().getStart();

            // A date is valid when it is non-null and not earlier than the activity start, so
            // equality passes. For example, with an activity starting 09:00, 08:59 fails and 09:00
            // passes.
            return dateToCheck != null && !(intervalStart.after(dateToCheck));
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            return TimeInterval.withStart(activityStart);
        }
    }

    /**
     * The start must not lie after the activity end.
     */
    private class AppointmentStartDateAfterActivityEndDate extends ValueViewModelDateValidation {
        private final Date activityEnd;

        public AppointmentStartDateAfterActivityEndDate(final Date activityEnd) {
            this.activityEnd = activityEnd;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("activity_booking_appointment_start_after_activity_end", startViewModel.getDate(), activityEnd);
        }

        @Override
        public boolean isValid(final Date dateToCheck) {
            final Date intervalEnd = getRestrictedInterval().getEnd();

            // A date is valid when it is non-null and not later than the activity end. A null
            // activity end means no upper bound. For example, with an end at 17:00, 17:00 passes
            // and 17:01 fails.
            return dateToCheck != null && !(intervalEnd != null && intervalEnd.before(dateToCheck));
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            return TimeInterval.withEnd(activityEnd);
        }
    }

    /**
     * The end must not lie before the activity start. This uses the same rule as the start check,
     * with equality allowed.
     */
    private class AppointmentEndDateBeforeActivityStartDate extends ValueViewModelDateValidation {
        private final Date activityStart;

        public AppointmentEndDateBeforeActivityStartDate(final Date activityStart) {
            this.activityStart = activityStart;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource("activity_booking_appointment_end_before_activity_start", endViewModel.getDate(), activityStart);
        }

        @Override
        public boolean isValid(final Date dateToCheck) {
            final Date intervalStart = getRestrictedInterval().getStart();

            return dateToCheck != null && !(intervalStart.after(dateToCheck));
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            return TimeInterval.withStart(activityStart);
        }
    }

    /**
     * The end must not lie after the activity end. As with the start check, equality passes and a
     * null activity end imposes no limit.
     */
    private class AppointmentEndDateAfterActivityEndDate extends ValueViewModelDateValidation {
        private final Date activityEnd;

        public AppointmentEndDateAfterActivityEndDate(final Date activityEnd) {
            this.activityEnd = activityEnd;
        }

        @Override
        public String getErrorText() {
            return  resourceManager.getResource("activity_booking_appointment_end_after_activity_end", endViewModel.getDate(), activityEnd);
        }

        @Override
        public boolean isValid(final Date dateToCheck) {
            final Date intervalEnd = getRestrictedInterval().getEnd();

            return dateToCheck != null && !(intervalEnd != null && intervalEnd.before(dateToCheck));
        }

        @Override
        public TimeInterval getRestrictedInterval() {
            return TimeInterval.withEnd(activityEnd);
        }
    }
}
