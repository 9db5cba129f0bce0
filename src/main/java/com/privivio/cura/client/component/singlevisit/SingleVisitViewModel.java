/*
 * View model behind the single-visit appointment dialog, for both creating and editing a visit.
 * loadDataForCreate or loadDataForEdit builds a SingleVisitDataModel from services and settings.
 * modelToViewModel copies it into the widget models, viewModelToModel writes user input back, and
 * saveModel stores it through AppointmentService. Duration, place and meeting form are each held
 * as a set of radio buttons that are turned into values and back by helper methods. Cancelling
 * runs as a chain of async task, reason picker and optional confirmation, and then finishes
 * navigation. Merge-conflict callbacks refresh the end-time and meeting-place widgets when client
 * and server versions differ.
 */
package com.privivio.cura.client.component.singlevisit;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.appointment.SingleVisit;
import com.privivio.cura.client.core.domain.appointment.TranslationDTO;
import com.privivio.cura.client.core.domain.appointment.TranslationMapper;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryIntegerWithCondition;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryStringWithCondition;
import com.privivio.cura.client.core.util.viewmodel.merge.FHIRModelName;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeCallback;
import com.privivio.cura.client.core.util.viewmodel.merge.MergeConflictWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.services.api.configuration.singlevisit.SingleVisitConfiguration;
import com.privivio.cura.services.api.configuration.singlevisit.SingleVisitsConfiguration;
import com.privivio.cura.services.api.outcome.MergeOperationOutcome;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraAppointmentFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.Translation;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;
import com.privivio.cura.services.api.valuesets.GenericLocationValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Dialog view model typed on SingleVisitDataModel; the base class supplies model, originalModel,
 * mode handling and the shared enablement model that most widgets here are built on, so they
 * enable and disable together.
 */
public class SingleVisitViewModel extends DialogViewModel2<SingleVisitViewModel.SingleVisitDataModel> {

    private final AppointmentService appointmentService;
    private final DeliveryService deliveryService;
    private final UserContext userContext;
    private final SettingServiceWrapper settingService;
    private final ActivityConfigurationService activityConfigurationService;
    private final SingleVisitDialogService singleVisitDialogService;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final CuraLogger curaLogger;
    private final CitizenService citizenService;
    private final EncounterService encounterService;
    private final ICancelAppointmentServiceAPI cancelAppointmentServiceAPI;

    private final ButtonViewModel addActivitiesButtonModel;

    /**
     * Tagged with the FHIR property name "start" so merge conflicts on that path can be matched to
     * this date picker; it is validated as mandatory in the constructor.
     */
    @FHIRModelName("start")
    private final DatePickerWidgetViewModel startViewModel = new DatePickerWidgetViewModel(getCommonEnablementViewModel());

    /**
     * Merge-conflict widget for the appointment's "end"; the visit has no end field of its own in
     * the form, so end is shown and resolved as a duration through the callback set in
     * setupMergeConflictWidgetViewModels.
     */
    @FHIRModelName("end")
    private final MergeConflictWidgetViewModel endViewModel;

    @FHIRModelName("comment")
    private final TextValueWidgetViewModel commentModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());

    private final TextValueWidgetViewModel descriptionModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());

    /**
     * Duration choices; 30 minutes starts selected, so it is the fallback when no duration can be
     * worked out, and the constructor groups all five so that only one is true at a time.
     */
    private final RadioButtonValueWidgetViewModel duration15MinuteModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel duration30MinuteModel = new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel duration45MinuteModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel duration60MinuteModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel durationOtherModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());

    /**
     * Free minute count, read only when durationOtherModel is selected; its validator limits it to
     * 1..1440 under that condition.
     */
    private final IntegerValueWidgetViewModel durationOtherValueModel = new IntegerValueWidgetViewModel(getCommonEnablementViewModel());

    private final CitizenContext citizenContext;

    /**
     * Place choices, with the citizen's home selected first; setAppointmentPlace sets all four
     * together, so exactly one stays true when the stored place matches a known location.
     */
    private final RadioButtonValueWidgetViewModel citizenHomeModel = new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel hospitalModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel adultDaycareModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel otherModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());

    /**
     * Free text for the place, required only while otherModel is selected and written to the visit
     * only for the OTHER place.
     */
    private final TextValueWidgetViewModel placeTextModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());

    /**
     * Merge-conflict widget bound to the FHIR "actor" path, where the meeting place sits as a
     * participant of the appointment.
     */
    @FHIRModelName("actor")
    private final MergeConflictWidgetViewModel meetingPlaceViewModel;

    private final StringViewModel headerViewModel = new StringViewModel();

    /**
     * Starts GONE and is shown by modelToViewModel only in EDIT mode for a visit that is neither
     * fulfilled nor cancelled.
     */
    private final ButtonViewModel cancelActionButtonModel = new ButtonViewModel(
            new CancelVisitButtonCallback(),
            new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    /**
     * Meeting form choices; normal is selected first and loadCitizenMeetingForm picks the stored
     * one.
     */
    private final RadioButtonValueWidgetViewModel citizenMeetingNormal = new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel citizenMeetingVideo = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel citizenMeetingPhone = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());

    /**
     * One entry per activity chosen for the visit, observed by the view; entries are rebuilt whole
     * whenever the activities dialog is confirmed.
     */
    private final ObservableArrayList<SingleVisitActivityValueSetCodingViewModel> singleVisitActivityValueSetCodingViewModels = new ObservableArrayList<>();

    /**
     * Translator widgets start GONE and become visible only when a translation language is known
     * for the citizen.
     */
    private final CheckBoxValueWidgetViewModel needForTranslatorCheckboxModel = new CheckBoxValueWidgetViewModel(
            new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));

    private final LabelWidgetViewModel needForTranslatorLabelModel;

    private final LabelWidgetViewModel needForTranslatorTextModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, getCommonEnablementViewModel()));

    @Inject
    public SingleVisitViewModel(AppointmentService appointmentService,
                                DeliveryService deliveryService,
                                UserContext userContext,
                                SettingServiceWrapper settingService,
                                ActivityConfigurationService activityConfigurationService,
                                SingleVisitDialogService singleVisitDialogService,
                                ResourceManager resourceManager,
                                CitizenContext citizenContext,
                                DialogService dialogService,
                                AsyncExecutor asyncExecutor,
                                CuraLogger curaLogger,
                                CitizenService citizenService,
                                EncounterService encounterService,
                                ICancelAppointmentServiceAPI cancelAppointmentServiceAPI) {
        // Plain field assignments; the service references are used later by background tasks and
        // callbacks, never inside the constructor.
        this.appointmentService = appointmentService;
        this.deliveryService = deliveryService;
        this.userContext = userContext;
        this.settingService = settingService;
        this.activityConfigurationService = activityConfigurationService;
        this.singleVisitDialogService = singleVisitDialogService;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.curaLogger = curaLogger;
        this.citizenService = citizenService;
        this.encounterService = encounterService;
        this.cancelAppointmentServiceAPI = cancelAppointmentServiceAPI;

        meetingPlaceViewModel = new MergeConflictWidgetViewModel(dialogService, resourceManager);
        this.citizenContext = citizenContext;
        // The add-activities button starts GONE; modelToViewModel reveals it only when an activity
        // value set was loaded.
        addActivitiesButtonModel = new ButtonViewModel(new AddActivitiesButtonViewModelCallback(),
                new VisibilityAndEnablementViewModel(
                        VisibilityAndEnablement.GONE,
                        getCommonEnablementViewModel()
                ));

        // The place text is mandatory only while the "other" radio is true, because the condition
        // is bound to that radio's value model.
        placeTextModel.setViewModelValidators(new ValueViewModelMandatoryStringWithCondition(resourceManager, "single_visit_other_place_empty", otherModel.getValueViewModel()));

        // Grouping makes a setValue(true) on one duration radio clear the others, which
        // setMinuteModels and setDefaultDurationRadioButton depend on.
        MutuallyExclusiveBooleanViewModels.group(duration15MinuteModel, duration30MinuteModel, duration45MinuteModel,
                duration60MinuteModel, durationOtherModel);

        // 60 * 24 * 1 = 1440, the largest allowed free duration in minutes.
        int oneDayInMinutes = 60 * 24 //24h
                * 1; //1 day

        // The free duration must lie in 1..1440, but only while "other" is selected; e.g. 0 or
        // 1500 is rejected, 90 is accepted.
        durationOtherValueModel.setViewModelValidators(
                new ValueViewModelMandatoryIntegerWithCondition(
                        resourceManager,
                        "single_visit_duration_other_value_mandatory",
                        1,
                        oneDayInMinutes,
                        durationOtherModel.getValueViewModel()
                ));

        // Built before setupMergeConflictWidgetViewModels, which attaches callbacks to both merge
        // widgets and would hit a null field if this came later.
        endViewModel = new MergeConflictWidgetViewModel(dialogService, resourceManager);

        setupMergeConflictWidgetViewModels();

        startViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "single_visit_no_start_error"));

        descriptionModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager));

        // These four models are checked before the dialog's action button runs, so description,
        // start, a valid free duration and "other" place text gate saving.
        actionButtonModel.addModelsToValidate(
                descriptionModel,
                startViewModel,
                durationOtherValueModel,
                placeTextModel
        );

        // The label text is resolved once here from resources and starts hidden like the other
        // translator widgets.
        needForTranslatorLabelModel = LabelWidgetViewModel.createGone(resourceManager.getResource("activity_booking_appointment_need_for_translator"));
    }

    public ButtonViewModel getActivitiesButton() {
        return addActivitiesButtonModel;
    }

    public StringViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    public ButtonViewModel getCancelActionButtonModel() {
        return cancelActionButtonModel;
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

    /**
     * Click handler for the cancel button; it only starts the reason-picking flow.
     */
    private class CancelVisitButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            confirmCancelAppointmentWithReason();
        }
    }

    /**
     * Loads the cancellation reasons in the background under a busy lock, then shows them as a
     * list with confirmation on the UI side.
     */
    private void confirmCancelAppointmentWithReason() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<Coding<AppointmentCancelationReason>>>(dialogService.busyLock()) {
            @Override
            public List<Coding<AppointmentCancelationReason>> runBackground() throws ServiceException {
                return appointmentService.getAppointmentCalcelationReasons();
            }

            @Override
            public void onSuccess(List<Coding<AppointmentCancelationReason>> values) {
                // Display text is the key, in the order the service returned; two reasons with the
                // same display text keep only the later coding, placed at the first one's
                // position.
                LinkedHashMap<String, Coding> m = new LinkedHashMap<>();

                for (Coding c : values) {
                    m.put(c.getDisplay(), c);
                }

                // Runs after a reason is chosen: a visit the citizen has attended needs one more
                // confirmation before cancelling, while others are cancelled at once.
                ConfirmActionWithValue<Coding> confirmAction = reason -> {
                    if (model.isAttended) {
                        showConfirmCancellationOfAttendedAppointmentDialog(reason);
                    } else {
                        cancelAppointmentWithReason(reason);
                    }
                };

                dialogService.showOptionsListWithConfirmation(m,
                        "cancel_appointment_title",
                        "cancel_appointment_ok",
                        confirmAction);
            }
        });
    }

    /**
     * Second confirmation for attended visits; only the positive answer carries the chosen reason
     * on to cancelAppointmentWithReason.
     */
    public void showConfirmCancellationOfAttendedAppointmentDialog(Coding positiveConfirmation) {
        dialogService.showConfirmation(
                "attended_appointment_cancel_confirmation_message",
                "attended_appointment_cancel_confirmation_title",
                "cancel_appointment_ok",
                "cancel_meaning_do_nothing",
                new CancelAppointmentWithReasonAction(positiveConfirmation));
    }

    /**
     * Keeps the chosen reason until the user confirms, then runs the cancellation.
     */
    class CancelAppointmentWithReasonAction implements PositiveAction {

        private final Coding positiveConfirmation;

        public CancelAppointmentWithReasonAction(Coding positiveConfirmation) {
            this.positiveConfirmation=positiveConfirmation;
        }

        @Override
        public void execute() {
            cancelAppointmentWithReason(positiveConfirmation);
        }
    }

    /**
     * Cancels in the background; the status of originalModel, the visit as loaded, is checked so a
     * visit already fulfilled or cancelled is refused before the cancel API is called.
     */
    private void cancelAppointmentWithReason(Coding cancelReason) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLockFinishActivityOnError()) {
            @Override
            public Void runBackground() throws ServiceException {

                SingleVisit singleVisit = originalModel.singleVisit;

                if (!isEditable(singleVisit.getStatus())) {
                    // Raised as a concurrent-modification error, so a visit that changed status
                    // elsewhere is reported that way rather than as a plain failure.
                    throw new ServiceConcurrentModificationException("Cannot cancel a started visit: " +
                            singleVisit.getResource().getId() +
                            ", in status: " + singleVisit.getStatus());
                }
                try {
                    // The appointment id and the reason coding are converted to the Kotlin
                    // module's types before the call; its PlatformServiceException is rewrapped as
                    // ServiceException so the task's error path treats it like other service
                    // failures.
                    cancelAppointmentServiceAPI.cancelAppointment(KotlinHelper.convertToKotlinId(singleVisit.getResource().getId()),
                            KotlinHelper.convertCodingToKotlinCoding(cancelReason));
                } catch (PlatformServiceException e) {
                    throw new ServiceException(e);
                }

                return null;

            }

            @Override
            public void onSuccess(Void dummy) {
                // After a successful cancel the dialog leaves through the normal finish
                // navigation, without saving the form.
                doFinishNavigation();
            }
        });
    }

    public ObservableItems<SingleVisitActivityValueSetCodingViewModel> getSingleVisitActivityValueSetCodingViewModels() {
        return singleVisitActivityValueSetCodingViewModels.getObservableItems();
    }

    /**
     * Builds a new visit from the type coding chosen before navigation; the matching configuration
     * gives the default duration and the optional activity value set name.
     */
    @Override
    protected SingleVisitDataModel loadDataForCreate(CreateNavigationParameter createParameter) throws ServiceException {

        SingleVisitNavigationParameter navigationParameter = (SingleVisitNavigationParameter) createParameter;
        SingleVisitConfiguration conf = getMatchingConfiguration(navigationParameter.getResult());

        // Activities are offered only when the configuration names a value set; with no name it
        // stays null and the add-activities button stays hidden.
        ActivityValueSet activityValueSet = StringUtils.isNotEmpty(conf.getAppointmentSingleVisitTypeValueSet()) ?
                activityConfigurationService.getValueSets(conf.getAppointmentSingleVisitTypeValueSet()) : null;

        Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
        CuraCitizen citizen = citizenService.findCitizenById(citizenReference.getId());

        // The DTO always exists for a new visit, but its language is set only from the citizen's
        // first communication entry, so a citizen without communications gets no translator
        // widgets.
        TranslationDTO translationDTO = new TranslationDTO();
        List<CuraCitizen.Communication> communications = citizen.getCommunications();
        if (CollectionUtils.isNotEmpty(citizen.getCommunications()))
            translationDTO.language = communications.get(0).getLanguage().getText();

        // New visits start ORDERED, with the current practitioner, the type's display as
        // description, the citizen's home as place and the configured default duration.
        SingleVisit singleVisit = new SingleVisit(citizen);
        singleVisit.setSingleVisitTypeValueSet(navigationParameter.getResult());
        singleVisit.setState(AbstractAppointment.State.ORDERED);
        singleVisit.setPractitionersOnAppointment(Collections.singletonList(userContext.getPractitionerReference()));
        singleVisit.setDescription(navigationParameter.getResult().getDisplay());
        singleVisit.setPlace(GenericLocationValueSet.CITIZEN_HOME.getAsLocationResource().getReference(), null);
        singleVisit.setDuration(conf.getDefaultDuration());

        // A new visit is never attended, so cancelling it skips the extra confirmation.
        return new SingleVisitDataModel(singleVisit, conf, activityValueSet, translationDTO, false);
    }

    /**
     * Reads the single-visit settings, falling back to an empty configuration object when none is
     * stored, and picks the entry for the type's code.
     */
    private SingleVisitConfiguration getMatchingConfiguration(Coding singleVisitTypeValueSet) throws ServiceException {
        SingleVisitsConfiguration conf = settingService.getSetting(SettingItem.SINGLE_VISIT_CONFIGURATION, SingleVisitsConfiguration.class, new SingleVisitsConfiguration());
        return conf.getSingleVisitConfiguration(singleVisitTypeValueSet.getCode());
    }

    /**
     * The stored appointment resource carries the timestamp the base class compares when saving.
     */
    @Override
    public FhirWrapper getTimestampFhirWrapper(SingleVisitDataModel appointmentModel) {
        return appointmentModel.singleVisit.getResource();
    }

    /**
     * Loads a stored visit with its citizen, translation, attendance and activity configuration,
     * and switches the dialog to never-editable when the status forbids changes.
     */
    @Override
    protected SingleVisitDataModel loadDataForEdit(EditNavigationParameter id) throws ServiceException {

        SingleVisit singleVisit = appointmentService.getSingleVisit(id.getId());

        Reference<CuraCitizen> citizenReference = citizenContext.getCurrentCitizenReference();
        CuraCitizen citizen = citizenService.findCitizenById(citizenReference.getId());

        // A translation stored on the citizen's participant wins when it has a language; otherwise
        // a new DTO gets the language of the citizen's first communication; with neither, the DTO
        // stays null and no translator widgets are shown.
        Translation translation = singleVisit.getSubjectParticipantTranslation(citizenReference);
        TranslationDTO translationDTO = null;
        if (translation != null && !StringUtils.isEmpty(translation.getTranslationLanguage())) {
            translationDTO = TranslationMapper.map(translation);
        } else if (CollectionUtils.isNotEmpty(citizen.getCommunications())) {
            translationDTO = new TranslationDTO();
            translationDTO.language = citizen.getCommunications().get(0).getLanguage().getText();
        }

        // The visit counts as attended only when an encounter exists for it and its attendance
        // status is SHOW; a missing encounter means not attended.
        boolean isAttended = false;
        Encounter encounter = encounterService.getEncounter(citizenReference, singleVisit.getReference());
        if (encounter != null) {
            isAttended = encounter.getAttendanceStatus() == AttendanceStatusType.SHOW;
        }

        ActivityValueSet activityValueSet = null;
        // The duration is taken from whichever duration radio is selected at this point, not from
        // the stored start and end.
        singleVisit.setDuration(getDurationInMinutes());

        SingleVisitConfiguration conf = getMatchingConfiguration(singleVisit.getSingleVisitTypeValueSet());

        if (StringUtils.isNotEmpty(conf.getAppointmentSingleVisitTypeValueSet()))
            activityValueSet = activityConfigurationService.getValueSets(conf.getAppointmentSingleVisitTypeValueSet());

        // Fulfilled or cancelled visits open in NEVER_EDITABLE mode, which leads the base class to
        // initializeForNeverEditable.
        if (!isEditable(singleVisit.getStatus())) {
            setMode(DialogMode.NEVER_EDITABLE);
        }

        return new SingleVisitDataModel(singleVisit, conf, activityValueSet, translationDTO, isAttended);
    }

    /**
     * Enablement follows the visit status and is set before the base class initialises the
     * widgets.
     */
    @Override
    protected void initializeForEdit(SingleVisitDataModel loadedModel) {
        setEnabled(isEditable(loadedModel.singleVisit.getStatus()));
        super.initializeForEdit(loadedModel);
    }

    @Override
    protected void initializeForNeverEditable(SingleVisitDataModel loadedModel) {
        setEnabled(isEditable(loadedModel.singleVisit.getStatus()));
        super.initializeForNeverEditable(loadedModel);
    }

    /**
     * Selects the radio for the configured default duration before the base initialisation; a
     * value other than 15, 30, 45 or 60 leaves the 30-minute default.
     */
    @Override
    protected void initializeForCreate(SingleVisitDataModel loadedModel) {
        setDefaultDurationRadioButton(loadedModel.conf.getDefaultDuration());
        super.initializeForCreate(loadedModel);
    }

    /**
     * Only FULFILLED and CANCELLED block changes; every other status, null included, counts as
     * editable.
     */
    private boolean isEditable(AppointmentStatusEnum status) {
        return status != AppointmentStatusEnum.FULFILLED &&
                status != AppointmentStatusEnum.CANCELLED;
    }

    /**
     * Adds one checked entry per stored activity coding after those already in the list.
     */
    private void setAlreadySelectedActivitiesInModel(List<Coding> list) {
        for (Coding coding : list) {
            SingleVisitActivityValueSetCodingViewModel singleVisitActivityValueSetCodingViewModel =
                    new SingleVisitActivityValueSetCodingViewModel(coding, getCommonEnablementViewModel());

            singleVisitActivityValueSetCodingViewModel.getIsCheckedViewModel().setValue(true);

            singleVisitActivityValueSetCodingViewModels.add(singleVisitActivityValueSetCodingViewModel);
        }
    }

    /**
     * Maps 15, 30, 45 or 60 to its radio; any other default, e.g. 20, selects nothing new, so the
     * 30-minute default stays.
     */
    private void setDefaultDurationRadioButton(int defaultDuration) {
        switch (defaultDuration) {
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
        }
    }

    /**
     * Wires the two merge-conflict widgets so that resolving a conflict updates the radios as well
     * as the widget.
     */
    private void setupMergeConflictWidgetViewModels() {

        endViewModel.setCallback(new MergeCallback<Date>() {
            @Override
            public void setSelectedValue(Date value) {
                int minutes = (int) DateUtil.minutesBetween(startViewModel.getValue(), value);
                setMinuteModels(minutes);
            }

            @Override
            public void setConflict(String propertyPath, MergeOperationOutcome.SimpleMergeConflict simpleMergeConflict, MergeConflicts conflicts) {
                // The client version is rebuilt as an appointment so its start and end give the
                // local duration, which is also put back into the radios.
                CuraAppointment appointment = new CuraAppointment(
                        (CuraAppointmentFHIR) conflicts.getMergeOperationOutcome().getClientVersion()
                );

                int minutesFromClientVersion = (int) DateUtil.minutesBetween(appointment.getStart(), appointment.getEnd());
                // Both sides are shown as minute counts with a localised unit, e.g. "30 minutes"
                // against "60 minutes", instead of raw end timestamps.
                String clientValue = minutesFromClientVersion + " " + resourceManager.getResource("single_visit_minutes");
                setMinuteModels(minutesFromClientVersion);
                CuraAppointment serverAppointment = new CuraAppointment(
                        (CuraAppointmentFHIR) conflicts.getMergeOperationOutcome().getServerVersion()
                );
                String serverValue = (int) DateUtil.minutesBetween(
                        serverAppointment.getStart(),
                        serverAppointment.getEnd()

                ) + " " + resourceManager.getResource("single_visit_minutes");

                endViewModel.setSimpleMergeConflict(propertyPath, simpleMergeConflict, clientValue, serverValue);

            }

            @Override
            public void setConflict(String propertyPath, MergeOperationOutcome.ListMergeConflict listMergeConflict, MergeConflicts conflicts) {

            }
        });

        meetingPlaceViewModel.setCallback(new MergeCallback<CuraAppointment.MeetingPlaceParticipant>() {
            @Override
            public void setSelectedValue(CuraAppointment.MeetingPlaceParticipant value) {
                // The chosen participant's actor and free text become the visit's place, and the
                // radios are then realigned from the actor's id.
                model.singleVisit.setPlace(value.getActor(), value.getOtherPlace());
                setAppointmentPlace(value.getActor());
            }

            @Override
            public void setConflict(String propertyPath, MergeOperationOutcome.SimpleMergeConflict simpleMergeConflict, MergeConflicts conflicts) {
                meetingPlaceViewModel.setSimpleMergeConflict(propertyPath, simpleMergeConflict);
            }

            @Override
            public void setConflict(String propertyPath, MergeOperationOutcome.ListMergeConflict listMergeConflict, MergeConflicts conflicts) {

            }
        });
    }

    /**
     * Opens the activity picker, offering the value set's codings together with the currently
     * checked activities.
     */
    private class AddActivitiesButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Drop activities that are already shown from the offered codings
            for (SingleVisitActivityValueSetCodingViewModel viewModel : singleVisitActivityValueSetCodingViewModels) {
                // Codings whose code is already listed are removed through the iterator on the
                // list returned by getCodings, so they are not offered twice.
                for (Iterator<Coding<Object>> iterator = model.activityValueSet.getCodings().iterator(); iterator.hasNext(); ) {
                    Coding<Object> c = iterator.next();
                    if (c.getCode().equals(viewModel.getCoding().getCode())) {
                        iterator.remove();
                    }
                }
            }

            singleVisitDialogService.showActivitiesDialogWithSelected(model.activityValueSet.getCodings(), getSelectedActivities(), new ConfirmActionWithValue<List<Coding>>() {
                @Override
                public void execute(List<Coding> list) {
                    // A null list means the dialog gave no selection and leaves the current
                    // entries; otherwise the entries are replaced entirely by the confirmed
                    // codings, all checked.
                    if (list != null) {
                        singleVisitActivityValueSetCodingViewModels.clear();

                        for (Coding coding : list) {
                            SingleVisitActivityValueSetCodingViewModel singleVisitActivityValueSetCodingViewModel = new SingleVisitActivityValueSetCodingViewModel(coding, getCommonEnablementViewModel());
                            singleVisitActivityValueSetCodingViewModel.getIsCheckedViewModel().setValue(true);
                            singleVisitActivityValueSetCodingViewModels.add(singleVisitActivityValueSetCodingViewModel);
                        }
                    }
                }
            });
        }
    }

    public TextValueWidgetViewModel getCommentModel() {
        return commentModel;
    }

    public TextValueWidgetViewModel getDescriptionModel() {
        return descriptionModel;
    }

    public DatePickerWidgetViewModel getStartModel() {
        return startViewModel;
    }

    public MergeConflictWidgetViewModel getMeetingPlaceViewModel() {
        return meetingPlaceViewModel;
    }

    public RadioButtonValueWidgetViewModel getCitizenHomeModel() {
        return citizenHomeModel;
    }

    public RadioButtonValueWidgetViewModel getHospitalModel() {
        return hospitalModel;
    }

    public RadioButtonValueWidgetViewModel getAdultDaycareModel() {
        return adultDaycareModel;
    }

    public RadioButtonValueWidgetViewModel getOtherModel() {
        return otherModel;
    }

    public TextValueWidgetViewModel getPlaceTextModel() {
        return placeTextModel;
    }

    public RadioButtonValueWidgetViewModel getDuration30MinuteModel() {
        return duration30MinuteModel;
    }

    public RadioButtonValueWidgetViewModel getDuration15MinuteModel() {
        return duration15MinuteModel;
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

    public MergeConflictWidgetViewModel getEndModel() {
        return endViewModel;
    }

    public IntegerValueWidgetViewModel getDurationOtherValueModel() {
        return durationOtherValueModel;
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

    /**
     * Compares the id part of the place reference with each generic location id and sets each
     * radio to the result; a place matching none leaves all four false, and getSelectedPlace then
     * throws.
     */
    private void setAppointmentPlace(Reference<CuraLocation> place) {
        citizenHomeModel.setValue(place.getId().getIdPart().equals(GenericLocationValueSet.CITIZEN_HOME.getId()));
        hospitalModel.setValue(place.getId().getIdPart().equals(GenericLocationValueSet.HOSPITAL.getId()));
        adultDaycareModel.setValue(place.getId().getIdPart().equals(GenericLocationValueSet.ADULT_DAYCARE.getId()));
        otherModel.setValue(place.getId().getIdPart().equals(GenericLocationValueSet.OTHER.getId()));

        // Free text is copied only for the OTHER place, from the stored visit rather than from the
        // reference.
        if (otherModel.getValue()) {
            placeTextModel.setValue(model.singleVisit.getPlaceText());
        }
    }

    /**
     * -1 means unknown and leaves the radios as they are; 15, 30, 45 or 60 select their radio; any
     * other value, e.g. 90, selects "other" and sets 90 as the free value's initial value.
     */
    private void setMinuteModels(int minutesForAppointment) {
        if (minutesForAppointment != -1) {
            if (minutesForAppointment == 15) {
                duration15MinuteModel.setValue(true);
            } else if (minutesForAppointment == 30) {
                duration30MinuteModel.setValue(true);
            } else if (minutesForAppointment == 45) {
                duration45MinuteModel.setValue(true);
            } else if (minutesForAppointment == 60) {
                duration60MinuteModel.setValue(true);
            } else {
                durationOtherModel.setValue(true);
                durationOtherValueModel.setInitialValue(minutesForAppointment);
            }
        }

    }

    /**
     * Returns the first true place radio in fixed order; with none true it throws
     * IllegalStateException.
     */
    private GenericLocationValueSet getSelectedPlace() {
        if (citizenHomeModel.getValue()) {
            return GenericLocationValueSet.CITIZEN_HOME;
        }

        if (hospitalModel.getValue()) {
            return GenericLocationValueSet.HOSPITAL;
        }

        if (adultDaycareModel.getValue()) {
            return GenericLocationValueSet.ADULT_DAYCARE;
        }

        if (otherModel.getValue()) {
            return GenericLocationValueSet.OTHER;
        }

        throw new IllegalStateException("Place not found");
    }

    /**
     * Same pattern for the meeting form; used by hasUnsavedChanges, while saving goes through
     * getAppointmentMeetingForm.
     */
    private AppointmentMeetingForm getSelectedMeetingForm() {
        if (citizenMeetingNormal.getValue()) {
            return AppointmentMeetingForm.NORMAL;
        }

        if (citizenMeetingVideo.getValue()) {
            return AppointmentMeetingForm.VIDEO;
        }

        if (citizenMeetingPhone.getValue()) {
            return AppointmentMeetingForm.PHONE;
        }

        throw new IllegalStateException("Meeting form not found");
    }

    /**
     * Only entries whose checkbox is still checked count, so unchecking an entry drops it from the
     * saved activities.
     */
    private List<Coding> getSelectedActivities() {
        List<Coding> selectedActivities = new ArrayList<>();

        for (SingleVisitActivityValueSetCodingViewModel singleVisitActivityValueSetCodingViewModel : singleVisitActivityValueSetCodingViewModels) {
            if (singleVisitActivityValueSetCodingViewModel.isChecked()) {
                selectedActivities.add(singleVisitActivityValueSetCodingViewModel.getCoding());
            }
        }

        return selectedActivities;
    }

    /**
     * The fixed radios give constant minutes; "other" returns the free field's value, which may be
     * null if nothing was typed; no radio selected throws.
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
            return durationOtherValueModel.getValueViewModel().getValue();
        } else {
            throw new IllegalStateException("Unknown value for duration");
        }
    }

    @Override
    public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback unsavedChangesActionSelectedCallback) {
        dialogService.showUnsavedChangesDialog(resourceManager, this, unsavedChangesActionSelectedCallback);
    }

    /**
     * Copies the loaded visit into the widgets; besides plain values it sets button visibility,
     * the duration and place radios, activities, translator widgets and meeting form.
     */
    @Override
    protected void modelToViewModel(SingleVisitDataModel node) {

        SingleVisit singleVisit = node.singleVisit;

        // The add-activities button is hidden exactly when no activity value set was loaded.
        addActivitiesButtonModel.setGone(node.activityValueSet == null);

        if (getMode() == DialogMode.EDIT && isEditable(singleVisit.getStatus())) {
            cancelActionButtonModel.setVisibleAndEnabled();
        }

        headerViewModel.setValue(singleVisit.getSingleVisitTypeValueSet().getDisplay());

        descriptionModel.setValue(singleVisit.getDescription());
        commentModel.setValue(singleVisit.getComment());
        startViewModel.setValue(singleVisit.getStart());


        // With a start, duration is derived from start and end, e.g. 09:00 to 10:30 gives 90 and
        // selects "other"; without a start the stored duration is used as it is, -1 included.
        int minutesDuration = singleVisit.getStart() != null ? (int) DateUtil.minutesBetween(singleVisit.getStart(), singleVisit.getEnd()) :
                (singleVisit.getDuration() != -1 ?
                        singleVisit.getDuration() : -1);

        setMinuteModels(minutesDuration);

        // Only a warning is logged; the place used below comes from getPlaceCode either way.
        if (singleVisit.getLocations().size() > 1) {
            curaLogger.logWarning("Appointment with id: " + singleVisit.getId().toString() + " has more than one location");
        }

        setAppointmentPlace(singleVisit.getPlaceCode());
        setAlreadySelectedActivitiesInModel(singleVisit.getActivities());

        // The translator widgets are revealed only with a non-empty language; the checkbox takes
        // the stored approval and the text widget shows the language.
        if (node.translationDTO != null && !StringUtils.isEmpty(node.translationDTO.language)) {
            needForTranslatorCheckboxModel.setVisibleAndEnabled();
            needForTranslatorCheckboxModel.setValue(model.translationDTO.isTranslationApproved);
            needForTranslatorLabelModel.setVisibleAndEnabled();
            needForTranslatorTextModel.setVisibleAndEnabled();
            needForTranslatorTextModel.setValue(model.translationDTO.language);
        }

        loadCitizenMeetingForm(singleVisit);
    }

    /**
     * Writes the widget values into the loaded visit and returns the same node, so the caller
     * saves the updated visit.
     */
    @Override
    protected SingleVisitDataModel viewModelToModel(SingleVisitDataModel node) {
        SingleVisit s = node.singleVisit;

        s.setDescription(descriptionModel.getValue());
        s.setComment(commentModel.getValue());
        s.setStart(startViewModel.getValue());
        // End is derived from the start and the selected duration; the form has no separate end
        // field.
        s.setEnd(getEndDate());

        GenericLocationValueSet place = getSelectedPlace();

        // Place text is kept only for OTHER; every other place writes null, so text typed earlier
        // is dropped.
        String placeText = null;
        if (place == GenericLocationValueSet.OTHER) {
            placeText = placeTextModel.getValueViewModel().getValue();
        }

        s.setPlace(place.getAsLocationResource().getReference(), placeText);

        // Translation fields are copied back only while the translator widgets are shown, which
        // happens only with a non-null DTO holding a language.
        if (!needForTranslatorTextModel.isGone()) {
            node.translationDTO.language = needForTranslatorTextModel.getValue();
            node.translationDTO.isTranslationApproved = needForTranslatorCheckboxModel.isSelected();
        }

        s.setActivities(getSelectedActivities());
        s.setMeetingForm(getAppointmentMeetingForm());

        return node;
    }

    /**
     * Returns start plus duration, e.g. 10:00 with 45 gives 10:45, or null when either is missing;
     * getDurationInMinutes can still throw when no duration radio is selected.
     */
    private Date getEndDate() {
        Integer durationInMinutes = getDurationInMinutes();

        if (durationInMinutes != null && startViewModel.getValue() != null) {
            return DateUtil.addMinutes(startViewModel.getValue(), durationInMinutes);
        }

        return null;
    }

    /**
     * Attaches the translation, when there is one with a language, to the first subject
     * participant before the save, so the visit must have at least one subject participant then.
     */
    @Override
    protected void saveModel(SingleVisitDataModel singleVisitDataModel) throws ServiceException {
        SingleVisit singleVisit = singleVisitDataModel.singleVisit;

        if (singleVisitDataModel.translationDTO != null && !StringUtils.isEmpty(singleVisitDataModel.translationDTO.language)) {
            Translation translation = new Translation()
                    .setTranslationApproved(singleVisitDataModel.translationDTO.isTranslationApproved)
                    .setTranslationArranged(singleVisitDataModel.translationDTO.isTranslationArranged)
                    .setTranslationLanguage(singleVisitDataModel.translationDTO.language);

            singleVisit.getSubjectParticipants().get(0).setTranslation(translation);
        }

        // The visit with all edits is sent to the appointment service in one call.
        appointmentService.saveCuraModel(singleVisit);
    }

    /**
     * Compares each widget with the loaded visit and ORs the results, so any single difference is
     * enough; end is compared as a derived date, so a changed duration or start shows up there
     * too.
     */
    @Override
    protected boolean hasUnsavedChanges(SingleVisitDataModel loadedModel) {
        SingleVisit singleVisit = loadedModel.singleVisit;

        boolean unsavedChanges = false;

        unsavedChanges |= UnsavedChangesFinder.hasModelChanged(singleVisit.getDescription(), descriptionModel);

        unsavedChanges |= UnsavedChangesFinder.hasModelChanged(singleVisit.getComment(), commentModel);

        unsavedChanges |= UnsavedChangesFinder.hasValueChanged(singleVisit.getEnd(), getEndDate());

        unsavedChanges |= UnsavedChangesFinder.hasModelChanged(singleVisit.getStart(), startViewModel);

        unsavedChanges |= UnsavedChangesFinder.hasModelChangedCoding(singleVisit.getActivities(), getSelectedActivities());

        // The place is compared as a location reference built from the selected radio, which
        // throws through getSelectedPlace if no place radio is true.
        unsavedChanges |= UnsavedChangesFinder.hasValueChanged(singleVisit.getPlaceCode(), getSelectedPlace().getAsLocationResource().getReference());

        unsavedChanges |= UnsavedChangesFinder.hasModelChanged(singleVisit.getMeetingForm(), getSelectedMeetingForm());

        // Place text is compared only when nothing else differs yet and the place is OTHER; text
        // for other places is never saved, so it never counts.
        if (!unsavedChanges) {
            if (getSelectedPlace() == GenericLocationValueSet.OTHER) {
                unsavedChanges |= UnsavedChangesFinder.hasModelChanged(singleVisit.getPlaceText(), placeTextModel);
            }
        }

        // Only the approval checkbox is compared, and only when a translation DTO was loaded.
        if (loadedModel.translationDTO != null) {
            unsavedChanges |= UnsavedChangesFinder.hasModelChanged(loadedModel.translationDTO.isTranslationApproved, needForTranslatorCheckboxModel);
        }

        return unsavedChanges;
    }

    /**
     * A missing meeting form selects normal; PHONE and VIDEO pick their radio and any other value
     * falls back to normal.
     */
    private void loadCitizenMeetingForm(SingleVisit singleVisit) {
        if (singleVisit.getRawMeetingForm() == null) {
            citizenMeetingNormal.setValue(true);
            return;
        }

        switch (singleVisit.getRawMeetingForm()) {
            case PHONE:
                citizenMeetingPhone.setValue(true);
                break;
            case VIDEO:
                citizenMeetingVideo.setValue(true);
                break;
            default:
                citizenMeetingNormal.setValue(true);

        }
    }

    /**
     * Phone wins over video, and anything else, including no selection, gives NORMAL.
     */
    private AppointmentMeetingForm getAppointmentMeetingForm() {
        if (citizenMeetingPhone.isSelected()) {
            return AppointmentMeetingForm.PHONE;
        } else if (citizenMeetingVideo.isSelected()) {
            return AppointmentMeetingForm.VIDEO;
        }

        return AppointmentMeetingForm.NORMAL;
    }

    /**
     * Serializable holder for the state a dialog loads: the visit, its configuration, the optional
     * activity value set, the optional translation DTO and the attendance flag that decides
     * whether cancelling needs a second confirmation.
     */
    public static class SingleVisitDataModel implements Serializable {
        private final SingleVisit singleVisit;
        private final SingleVisitConfiguration conf;
        private final ActivityValueSet activityValueSet;
        private final TranslationDTO translationDTO;
        private final boolean isAttended;

        public SingleVisitDataModel(SingleVisit singleVisit, SingleVisitConfiguration conf,
                                    ActivityValueSet activityValueSet, TranslationDTO translationDTO, boolean isAttended) {
            this.singleVisit =singleVisit;
            this.conf = conf;
            this.activityValueSet = activityValueSet;
            this.translationDTO = translationDTO;
            this.isAttended = isAttended;
        }
    }
}
