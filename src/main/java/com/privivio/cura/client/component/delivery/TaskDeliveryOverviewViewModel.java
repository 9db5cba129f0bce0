/*
 * Shows one scheduled visit, either a care home task or an acute or extra visit, and lets the user
 * deliver, undeliver, cancel, reschedule, unassign or edit it. setInitialState stores the task
 * reference and starts fetchData, which loads the task and its related data in a background task
 * and then calls initViewModel to fill the widgets through the branch for the task kind. The
 * loaded resources live in fields that initViewModel, the menu flags and the popup actions all
 * read, so nothing that uses dataModel works before the first load has succeeded. The same fields
 * are copied into TaskDeliveryOverviewStateModel on save and copied back on restore, which
 * rebuilds the widgets without calling any service. A bus event for synchronized tasks or risk
 * behaviour resources reloads everything.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;

import com.privivio.cura.client.component.activities.activityplanning.bandpicker.PlanMovedEvent;
import com.privivio.cura.client.component.deliveryinstruction.CreateActivityDeliveryInstructionNavigationParameter;
import com.privivio.cura.client.component.general.LabelWithTextItemViewModel;
import com.privivio.cura.client.component.observations.drilldown.ShowObservationsForActivityAction;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.riskbehaviour.assessment.RiskBehaviourAssessmentIndicatorViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitDialogService;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.delivery.DeliveryObservationDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSingleResourceDTO;
import com.privivio.cura.client.core.domain.practitioner.ActivityCompetenceLevelResources;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CareHomeDeliveryService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CompetenceLevelHelper;
import com.privivio.cura.client.core.service.fhir.EverydayPlanService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.GeneralAssessmentService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.DeliveryOverviewUtils;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DeliveryStatusSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewRoute;
import com.privivio.cura.services.api.configuration.singlevisit.ExtraOrAcuteVisitConfiguration;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen model with a saved-state model of type TaskDeliveryOverviewStateModel; it listens to the
 * delivery switch as a Boolean change listener and is registered on the bus from its constructor
 * until unregister is called.
 */
@SuppressWarnings("ConstantConditions")
public class TaskDeliveryOverviewViewModel extends StateAwareViewModel<TaskDeliveryOverviewViewModel.TaskDeliveryOverviewStateModel> implements CuraBusUser, ValueViewModelChangeListener<Boolean> {

    private final CareHomeTaskService careHomeTaskService;
    private final CuraBus curaBus;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final TimestampService timestampService;
    /**
     * Assigned only when a care home task is loaded and may stay null; it is read through Optional
     * when the desired observation URIs are built.
     */
    private ActivityConfiguration activityConfiguration;
    private final CitizenContext citizenContext;
    private final UserContext userContext;
    private final NavigationService navigationService;
    private final LoginHierarchyService loginHierarchyService;
    private final ValueSetService valueSetService;
    /**
     * Both popup actions are rebuilt by initViewModelCommon for the currently loaded task id and
     * start date, so moveDateAction and moveTimeslotAction may be called only after the first load
     * has finished.
     */
    private MoveCarehomeTaskDatePopupAction moveDateAction;
    private MoveCarehomeTaskTimeslotPopupAction moveTimeslotAction;
    /**
     * Candidate activities for acute and extra visits, read from the value set URLs of the visit
     * template; editActivitiesAction offers them as the choices in the activities dialog.
     */
    private List<Coding<Object>> activityValueSetCodings;
    private final SingleVisitDialogService singleVisitDialogService;
    private final ActivityConfigurationService activityConfigurationService;
    private final SettingServiceWrapper settingServiceWrapper;
    /**
     * Acute or extra visit configuration read from the settings; when the setting is absent, an
     * empty default configuration object is used.
     */
    private ExtraOrAcuteVisitConfiguration template;
    private final CuraLogger curaLogger;

    // Data model
    private CuraCareHomeTask dataModel;
    /**
     * Reference taken from the navigation parameter; it is used to reload the task, to read its
     * observations and as the back-navigation target of screens opened from here.
     */
    private Reference<CuraCareHomeTask> curaCareHomeTaskReference;
    /**
     * Assigned only for CARE_HOME tasks; the care home view path, the activity popup actions and
     * getActivityRemarkText dereference it.
     */
    private CuraGrantedProcedureRequest curaGrantedProcedureRequest;
    /**
     * Gates the mark, cancel and uncancel menus for care home tasks; it is computed from the
     * task's supplier organization.
     */
    private boolean isTaskOrgInLoginHierarchy = false;
    /**
     * Observations already recorded for this delivery; for care home tasks they are read through
     * the granted request, for other kinds through the task id.
     */
    private Set<DeliveryObservationDTO> observationDTOs;
    private CuraBand curaBand;
    private ValueSet<AppointmentCancelationReason> appointmentCancelationValueSet;
    /**
     * When true, the task is read from the server, copied to offline storage if it is not already
     * stored there, and then read again from the offline store.
     */
    private boolean isOnline;
    private CuraCitizen visitCitizen;
    /**
     * Last-update stamp: for care home tasks it comes from the everyday plan band, for acute and
     * extra visits from the task itself.
     */
    private TimestampDTO updatedTimestamp;
    private GeneralAssessmentSingleResourceDTO generalAssessmentDTO;
    /**
     * Set only when the granted request has at least one delivery instruction; it feeds the
     * timestamp widget shown above the instructions list.
     */
    private TimestampDTO deliveryInstructionsUpdatedTimestampDTO;
    private final CitizenService citizenService;
    private final CareHomeDeliveryService careHomeDeliveryService;
    /**
     * Supplier organization of an acute or extra visit; its name fills supplierViewModel.
     */
    private CuraOrganization supplier;
    private final DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel;
    private final GeneralAssessmentService generalAssessmentService;
    private final OrganizationService organizationService;
    private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI;
    private final UserAuthorizer userAuthorizer;
    private final DynamicObservationService dynamicObservationService;
    private final TimestampWidgetViewModel timestampViewModel;

    // View model
    private final LabelWidgetViewModel competenceWarningLabelViewModel = LabelWidgetViewModel.createGone();
    private final LabelWidgetViewModel activityName;
    private final LabelWidgetViewModel subtitleToolViewModel;
    private final DateLabelWidgetViewModel taskDate;
    private final LabelWidgetViewModel taskTimeInterval;

    private final LabelWidgetViewModel delegatedCompetency;
    private final LabelWidgetViewModel competency;

    private final LabelWidgetViewModel supplierViewModel;

    private final LabelWidgetViewModel subActivities;
    /**
     * Cleared and refilled on every care home load; the visibility model below starts GONE and is
     * made visible only when this list ends up non-empty.
     */
    private final ObservableArrayList<LabelWithTextItemViewModel> deliveryInstructionsComponents = new ObservableArrayList<>();
    private final VisibilityAndEnablementViewModel deliveryInstructionsComponentsVisibilityViewModel
            = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final LabelWidgetViewModel deliveryInstructionConsentViewModel;
    /**
     * Starts true and is overwritten from the granted request on each care home load.
     */
    private final BooleanViewModel deliveryInstructionHasConsentViewModel;

    private final ObservableArrayList<DeliveryOverviewObservationItemViewModel> observations = new ObservableArrayList<>();
    private final ButtonViewModel addObservationButton;
    private final ObservableArrayList<DeliveryOverviewEverydayPlanItemViewModel> everydayPlans = new ObservableArrayList<>();
    /**
     * Everyday plan and activity menus; the activity menu gets a third entry for showing the
     * activity's observations, which initViewModelFromCareHomeTask adds at most once.
     */
    private final ObservableArrayList<PopupAction> everydayPlanActions = new ObservableArrayList<>();
    private final ObservableArrayList<PopupAction> activityActions = new ObservableArrayList<>();

    /**
     * Menu flags all start false and are recomputed from the task kind, status and context in
     * initViewModelCommon after each load.
     */
    private final BooleanViewModel markMenuVisible = new BooleanViewModel(false);
    private final BooleanViewModel cancelMenuVisible = new BooleanViewModel(false);
    private final BooleanViewModel uncancelMenuVisible = new BooleanViewModel(false);
    private final BooleanViewModel moveTimeslotMenuVisible = new BooleanViewModel(false);
    private final BooleanViewModel moveDateMenuVisible = new BooleanViewModel(false);
    private final BooleanViewModel unassignMenuVisible = new BooleanViewModel(false);
    private final BooleanViewModel editActivitiesMenuVisible = new BooleanViewModel(false);

    private final DatePickerWidgetViewModel moveDatePickerWidgetViewModel;
    private final StringViewModel titleViewModel = new StringViewModel();
    private final VisibilityAndEnablementViewModel everydayPlansVisibilityAndEnablementViewModel
            = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final VisibilityAndEnablementViewModel activityActionsVisibilityAndEnablementViewModel
            = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final LabelWidgetViewModel appointmentFormViewModel;
    private final LabelWidgetViewModel commentViewModel;
    private final IntegerValueWidgetViewModel durationValueWidgetViewModel;
    /**
     * Section for acute and extra visit details; starts GONE and is shown only by the acute/extra
     * path.
     */
    private final VisibilityAndEnablementViewModel extraAcuteVisibilityAndEnablementViewModel
            = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final LabelWidgetViewModel extraOrAcuteActivitiesListViewModel = LabelWidgetViewModel.createGone(StringUtils.EMPTY);
    private final CitizenNameAndIdViewModel visitCitizenViewModel;
    /**
     * Delivery toggle; this view model is passed in as its change listener, so a toggle reaches
     * valueChanged.
     */
    private final DeliveryStatusSwitcherViewModel deliveryStatusSwitcherViewModel;
    private final TimestampWidgetViewModel deliveryInstructionsUpdatedTimestamp;

    private final LabelWidgetViewModel remarkViewModel = LabelWidgetViewModel.createGone();

    private final LabelWidgetViewModel activityRemarkViewModel = LabelWidgetViewModel.createGone();
    /**
     * Triage indication for the task's citizen; null when none is found.
     */
    private TriagePlanIndicationDTO triagePlan;
    private final TriagePlanCitizenIndicationViewModel triagePlanCitizenIndicationViewModel;
    /**
     * Assigned only when the user has the risk behaviour functional profile; otherwise it keeps
     * whatever value it had, null at first.
     */
    private RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessment;
    private final RiskBehaviourAssessmentIndicatorViewModel riskBehaviourAssessmentIndicatorViewModel;
    private final IDeliveryServiceAPI deliveryServiceAPI;
    private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;

    /**
     * Takes every collaborator by injection, builds the widgets in their initial visibility, fills
     * the fixed popup actions and registers on the bus; no data is loaded until setInitialState is
     * called.
     */
    @Inject
    public TaskDeliveryOverviewViewModel(CareHomeTaskService careHomeTaskService, CuraBus curaBus,
                                         AsyncExecutor asyncExecutor, DialogService dialogService,
                                         ResourceManager resourceManager, TimestampService timestampService,
                                         CitizenContext citizenContext, UserContext userContext,
                                         NavigationService navigationService, LoginHierarchyService loginHierarchyService,
                                         ValueSetService valueSetService, SingleVisitDialogService singleVisitDialogService,
                                         ActivityConfigurationService activityConfigurationService,
                                         SettingServiceWrapper settingServiceWrapper, CuraLogger curaLogger, CitizenService citizenService, CareHomeDeliveryService careHomeDeliveryService,
                                         DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
                                         GeneralAssessmentService generalAssessmentService, OrganizationService organizationService,
                                         TriagePlanService service, IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
                                         UserAuthorizer userAuthorizer, DynamicObservationService dynamicObservationService, IDeliveryServiceAPI deliveryServiceAPI,
                                         FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
        this.careHomeTaskService = careHomeTaskService;
        this.curaBus = curaBus;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.timestampService = timestampService;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.navigationService = navigationService;
        this.loginHierarchyService = loginHierarchyService;
        this.valueSetService = valueSetService;
        this.singleVisitDialogService = singleVisitDialogService;
        this.activityConfigurationService = activityConfigurationService;
        this.settingServiceWrapper = settingServiceWrapper;
        this.curaLogger = curaLogger;
        this.citizenService = citizenService;
        this.careHomeDeliveryService = careHomeDeliveryService;
        this.dynamicObservationSelectObservationViewModel = dynamicObservationSelectObservationViewModel;
        this.generalAssessmentService = generalAssessmentService;
        this.organizationService = organizationService;
        this.riskBehaviourAssessmentServiceAPI = riskBehaviourAssessmentServiceAPI;
        this.userAuthorizer = userAuthorizer;
        this.dynamicObservationService = dynamicObservationService;
        this.timestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        this.deliveryServiceAPI = deliveryServiceAPI;
        this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
        // These two indicator models are created here from injected services instead of being
        // injected themselves, so each screen instance owns its own pair.
        triagePlanCitizenIndicationViewModel = new TriagePlanCitizenIndicationViewModel(service, resourceManager, navigationService);
        riskBehaviourAssessmentIndicatorViewModel = new RiskBehaviourAssessmentIndicatorViewModel(null, resourceManager, citizenContext, navigationService);

        activityName = new LabelWidgetViewModel();
        subtitleToolViewModel = new LabelWidgetViewModel();
        taskDate = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
        taskTimeInterval = new LabelWidgetViewModel();

        delegatedCompetency = LabelWidgetViewModel.createGone(StringUtils.EMPTY);
        competency = LabelWidgetViewModel.createGone(StringUtils.EMPTY);

        supplierViewModel = LabelWidgetViewModel.createGone(StringUtils.EMPTY);

        subActivities = LabelWidgetViewModel.createGone(StringUtils.EMPTY);
        deliveryInstructionConsentViewModel = LabelWidgetViewModel.createGone(StringUtils.EMPTY);
        deliveryInstructionHasConsentViewModel = new BooleanViewModel(true);

        // The add-observation button is visible and enabled from the start for both task kinds.
        addObservationButton = ButtonViewModel.createVisibleAndEnabled(new AddObservationButtonViewModelCallback());

        commentViewModel = LabelWidgetViewModel.createWithVisibility(StringUtils.EMPTY, VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        appointmentFormViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        durationValueWidgetViewModel = new IntegerValueWidgetViewModel();

        // The date picker starts at the current date and is reset to the task's start date on each
        // load; the validator rejects an empty value with the given resource message.
        moveDatePickerWidgetViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new Date());
        moveDatePickerWidgetViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "validation_error_missing_valueset_value"));
        this.deliveryInstructionsUpdatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);

        // Passing this as the listener makes every value set on the switch, including the ones
        // from updateDeliveryStateViewModel and MarkTaskTask, flow into valueChanged.
        this.deliveryStatusSwitcherViewModel = new DeliveryStatusSwitcherViewModel(this, resourceManager, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));

        // Fixed menu entries, added once here; their isEnable overrides decide per task whether
        // they can be used.
        everydayPlanActions.add(new NavigateToEverydayPlan());
        activityActions.add(new NavigateToActivity());
        activityActions.add(new NavigateToDeliveryInstructions());

        visitCitizenViewModel = new CitizenNameAndIdViewModel(citizenContext);

        // Registration last, after all widgets exist, so a synchronization event can only reach a
        // fully built object; unregister removes it.
        curaBus.registerReceiver(this);
    }

    /**
     * Entry point for the screen: it forces the read-only state, stores the reference and online
     * flag from the navigation parameter and starts the load.
     */
    public void setInitialState(TaskDeliveryOverviewNavigationParameter taskDeliveryOverviewNavigationParameter) {
        setState(CreateEditReadonlyState.READONLY);
        this.curaCareHomeTaskReference = taskDeliveryOverviewNavigationParameter.getCareHomeTask();
        this.isOnline = taskDeliveryOverviewNavigationParameter.isOnline();
        fetchData();
    }

    /**
     * Loads everything the screen needs inside one background task that holds the busy lock.
     * runBackground fills the shared fields and returns the task, and onSuccess stores the task in
     * dataModel before building the widgets, so the widgets always see a complete set of loaded
     * fields.
     */
    private void fetchData() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<CuraCareHomeTask>(dialogService.busyLock()) {

            @Override
            public CuraCareHomeTask runBackground() throws ServiceException, PlatformServiceException {
                CuraCareHomeTask careHomeTask = careHomeTaskService.getCareHomeTaskForDelivery(curaCareHomeTaskReference, isOnline);
                // In online mode the server copy is first synced into offline storage and then the
                // task is read again in offline mode, so the screen works on the stored copy from
                // then on.
                if (isOnline) {
                    fhirServiceOfflineWrapper.syncResourcesToOfflineStorageIfNotExists(List.of(careHomeTask));
                    careHomeTask = careHomeTaskService.getCareHomeTaskForDelivery(curaCareHomeTaskReference, false);
                }

                // The triage lookup uses the task's citizen, not the citizen context; an empty
                // result becomes null.
                triagePlan = triagePlanCitizenIndicationViewModel.getData(new FHIRId(careHomeTask.getCitizen())).orElse(null);
                if (userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)) {
                    riskBehaviourRelevantAssessment = riskBehaviourAssessmentServiceAPI.getLatestRiskBehaviourAssessment(KotlinHelper.convertToKotlinId(careHomeTask.getCitizen().getId()));
                }

                // Care home tasks load their granted request, its activity configuration,
                // observations, everyday plan band and general assessment; any other kind takes
                // the else branch.
                if (careHomeTask.getKind() == CareHomeTaskKind.CARE_HOME) {
                    curaGrantedProcedureRequest = careHomeTaskService.getGrantedProcedureRequest(careHomeTask);
                    Activity activity = new Activity(curaGrantedProcedureRequest);
                    activityConfiguration = activityConfigurationService.getActivityConfiguration(activity.getActivityType(), activity.getVariant());
                    observationDTOs = careHomeDeliveryService.getActivityObservationDTOs(curaGrantedProcedureRequest, curaCareHomeTaskReference);
                    // The band and the general assessment are looked up with the id of the current
                    // citizen context, so this branch relies on a citizen being in context.
                    curaBand = careHomeTaskService.getCuraBand(careHomeTask, citizenContext.getCurrentCitizenReference().getId());
                    generalAssessmentDTO = generalAssessmentService.findGeneralAssessmentSingleDTO(citizenContext.getCurrentCitizenReference().getId());
                    updatedTimestamp = EverydayPlanService.extractUpdatedTimestampDTOFromBand(curaBand, timestampService);
                    // The instruction timestamp is computed only when instructions exist; with
                    // none, the field keeps its earlier value and the list stays hidden.
                    if (!curaGrantedProcedureRequest.getCuraDeliveryInstructionses().isEmpty()) {
                        deliveryInstructionsUpdatedTimestampDTO = DeliveryOverviewUtils.getUpdatedDeliveryInstructionsTimestampDTO(curaGrantedProcedureRequest);
                    }

                } else {
                    observationDTOs = careHomeDeliveryService.getCuraCareHomeTaskObservationDTOs(curaCareHomeTaskReference.getId());
                    updatedTimestamp = timestampService.getClientUpdatedTimestampFor(careHomeTask);

                    // Example: an ACUTE task reads ACUTE_VISIT_TEMPLATE; EXTRA and any other non
                    // care home kind read EXTRA_VISIT_TEMPLATE.
                    SettingItem settingItem = careHomeTask.getKind() == CareHomeTaskKind.ACUTE
                            ? SettingItem.ACUTE_VISIT_TEMPLATE
                            : SettingItem.EXTRA_VISIT_TEMPLATE;
                    template = settingServiceWrapper.getSetting(settingItem, ExtraOrAcuteVisitConfiguration.class, new ExtraOrAcuteVisitConfiguration());
                    // Must run after template is assigned, because getActivityValueSets reads the
                    // candidate URLs from it.
                    getActivityValueSets();
                    visitCitizen = citizenService.findCitizenByReference(careHomeTask.getCitizen());
                    supplier = organizationService.findOrganizationById(careHomeTask.getSupplier().getId());
                }

                // These two lookups run for every kind: the cancellation reasons feed the cancel
                // dialog and the hierarchy check gates the care home menus.
                appointmentCancelationValueSet = valueSetService.getValueSetByDefinition(AppointmentCancelationReason.class);
                isTaskOrgInLoginHierarchy = loginHierarchyService.isOrganizationInRelevancyHierarchy(careHomeTask.getSupplier());
                return careHomeTask;
            }

            @Override
            public void onSuccess(CuraCareHomeTask result) {
                // dataModel is replaced only on success; after a failure the previously loaded
                // task and widgets stay as they were.
                dataModel = result;
                initViewModel();
            }

        });
    }

    /**
     * Chooses the widget fill by task kind; a kind that is neither CARE_HOME, ACUTE nor EXTRA
     * leaves the widgets unchanged.
     */
    private void initViewModel() {
        switch (dataModel.getKind()) {
            case CARE_HOME:
                initViewModelFromCareHomeTask();
                break;
            case ACUTE:
            case EXTRA:
                initViewModelFromAcuteExtraVisit();
                break;
        }
    }

    /**
     * Fills the widgets for a care home task from dataModel, the granted request, the band and the
     * observations loaded by fetchData, then applies the settings shared with acute and extra
     * visits.
     */
    private void initViewModelFromCareHomeTask() {

        // Care home tasks hide the top timestamp; their update stamp is passed to the everyday
        // plan item instead.
        timestampViewModel.setGone();

        // Only one warning is shown: missing competence takes priority over required training, and
        // with neither the label is hidden.
        if (!CompetenceLevelHelper.doesUserHasRequiredCompetence(userContext.getUserRole(), CareHomeTaskHelper.getCompetenceLevel(dataModel))) {
            competenceWarningLabelViewModel.setValueAndChangeVisibility(resourceManager.getResource("care_home_task_delivery_overview_competency_inadequate_warning"));
        } else if (CareHomeTaskHelper.requiresCheckForTraining(dataModel, userContext.getUserRole())) {
            competenceWarningLabelViewModel.setValueAndChangeVisibility(resourceManager.getResource("care_home_task_delivery_overview_competency_training_required_warning"));
        } else {
            competenceWarningLabelViewModel.setGone();
        }

        titleViewModel.setValue(getTitleString());
        activityName.setValue(dataModel.getCode().getText());
        subtitleToolViewModel.setValue(getTitleValue(dataModel));
        taskDate.setValue(dataModel.getActualStartDate());
        taskTimeInterval.setValue(DeliveryOverviewUtils.getTimeIntervalString(dataModel));

        // Competency text is produced only when a competency is set; delegated competency shows
        // the minimum competency only when getDelegated is Boolean.TRUE, so a null flag counts as
        // not delegated. A null text is passed on so the label's visibility follows its value.
        String competencyValue = CompetenceLevelHelper.competencyIsSet(dataModel.getCompetency()) ? ActivityCompetenceLevelResources.getResource(dataModel.getCompetency(), resourceManager) : null;
        String delegatedCompetencyValue = Boolean.TRUE.equals(dataModel.getDelegated()) ? ActivityCompetenceLevelResources.getResource(dataModel.getMinimumCompetency(), resourceManager) : null;
        delegatedCompetency.setValueAndChangeVisibility(delegatedCompetencyValue);
        competency.setValueAndChangeVisibility(competencyValue);

        subActivities.setValueAndChangeVisibility(DeliveryOverviewUtils.getSubactivitiesString(curaGrantedProcedureRequest));

        // Clearing first matters because this method runs again on every reload, restore and
        // timeslot update; without it the instructions would be listed twice.
        deliveryInstructionsComponents.clear();
        deliveryInstructionsComponents.addAll(DeliveryInstructionsUtils.getDeliveryInstructionsComponentsViewModels(curaGrantedProcedureRequest, resourceManager));
        // The list and its timestamp are shown only when there is at least one instruction.
        if (!deliveryInstructionsComponents.isEmpty()) {
            deliveryInstructionsUpdatedTimestamp.initialize(deliveryInstructionsUpdatedTimestampDTO);
            deliveryInstructionsComponentsVisibilityViewModel.setVisibleAndEnabled();
        }

        String deliveryConsentString = DeliveryOverviewUtils.getDeliveryInstructionConsentString(curaGrantedProcedureRequest, resourceManager);
        deliveryInstructionConsentViewModel.setValueAndChangeVisibility(deliveryConsentString);
        deliveryInstructionHasConsentViewModel.setValue(DeliveryOverviewUtils.getDeliveryInstructionHasConsent(curaGrantedProcedureRequest, resourceManager));

        remarkViewModel.setValueAndChangeVisibility(getRemarkText());
        activityRemarkViewModel.setValueAndChangeVisibility(getActivityRemarkText());

        // Desired observation URIs come from the activity configuration; with no configuration an
        // empty list is passed, so only recorded observations are listed.
        initializeObservationItemViewModels(observationDTOs, Optional.ofNullable(activityConfiguration)
                .map(config -> config.getDesiredObservationURI()).orElse(Collections.emptyList()));

        // The plan list holds at most one entry, and none when the task has no band.
        everydayPlans.clear();

        if (curaBand != null) {
            everydayPlans.add(new DeliveryOverviewEverydayPlanItemViewModel(curaBand, generalAssessmentDTO, resourceManager, updatedTimestamp));
        }

        initViewModelCommon();
        extraAcuteVisibilityAndEnablementViewModel.setGone();
        everydayPlansVisibilityAndEnablementViewModel.setVisibleAndEnabled();
        commentViewModel.setGone();

        // A cancelled task hides the delivery button; every other status shows it again, which
        // matters when a reload moves a task out of the cancelled state.
        boolean isTaskCancelled = CareHomeTaskStatus.CANCELLED.equals(dataModel.getTaskStatus());
        if (isTaskCancelled) {
            deliveryStatusSwitcherViewModel.getDeliveryButtonViewModel().getVisibilityAndEnablementViewModel().setGone();
        } else {
            deliveryStatusSwitcherViewModel.getDeliveryButtonViewModel().getVisibilityAndEnablementViewModel().setGone(false);
        }

        // Runs after the shared settings so the meeting form label reflects the task just loaded.
        setupAppointmentFormLabel();

        // The observations entry needs the granted request id, so it is added here instead of in
        // the constructor; the check keeps repeated loads from adding it twice.
        if (activityActions.stream().noneMatch(popupAction -> popupAction instanceof ShowObservationsForActivityAction)) {
            activityActions.add(new ShowObservationsForActivityAction(navigationService, resourceManager, curaGrantedProcedureRequest.getId()));
        }

    }

    /**
     * Reads the note of the planned procedure request behind the task; no planned request gives
     * null, and trimToNull turns blank text into null too.
     */
    private String getRemarkText() {
        CuraPlannedProcedureRequest plannedProcedureRequest = (CuraPlannedProcedureRequest) dataModel.getProcedureRequest().getResource(CuraPlannedProcedureRequest.class);
        if (plannedProcedureRequest == null) {
            return null;
        }
        return StringUtils.trimToNull(plannedProcedureRequest.getNotes().getText());
    }

    /**
     * Only the care home path calls this, since it dereferences the granted request; blank remarks
     * become null.
     */
    private String getActivityRemarkText() {
        return StringUtils.trimToNull(curaGrantedProcedureRequest.getRemark());
    }


    /**
     * Fills the widgets for an acute or extra visit: it hides the care home parts, shows the visit
     * comment, duration, activities, supplier and, outside a citizen context, the visit's citizen.
     */
    private void initViewModelFromAcuteExtraVisit() {

        // Unlike care home tasks, acute and extra visits show the update stamp at the top of the
        // screen.
        timestampViewModel.initialize(updatedTimestamp);

        titleViewModel.setValue(getTitleString());

        activityName.setValue(null);
        activityName.setGone();

        subtitleToolViewModel.setValue(getTitleValue(dataModel));

        // Acute visits show no date and an empty time interval; extra visits show the actual start
        // date and the time interval like a care home task.
        if (dataModel.getKind() == CareHomeTaskKind.ACUTE) {
            taskDate.setValue(null);
            taskTimeInterval.setValue(StringUtils.EMPTY);
        } else {
            taskDate.setValue(dataModel.getActualStartDate());
            taskTimeInterval.setValue(DeliveryOverviewUtils.getTimeIntervalString(dataModel));
        }

        everydayPlans.clear();
        everydayPlansVisibilityAndEnablementViewModel.setGone();

        subActivities.setGone();

        deliveryInstructionsComponentsVisibilityViewModel.setGone();
        deliveryInstructionConsentViewModel.setGone();

        // Acute and extra visits have no activity configuration, so only the observations already
        // recorded are listed.
        initializeObservationItemViewModels(observationDTOs, Collections.emptyList());

        initViewModelCommon();
        // Activity actions need a granted request, which these kinds do not load, so the whole
        // menu is hidden.
        activityActionsVisibilityAndEnablementViewModel.setGone();

        commentViewModel.setValue(dataModel.getComment());

        // The comment label is visible only when the comment has non-blank text.
        commentViewModel.getVisibilityAndEnablementViewModel().setValue(StringUtils.isBlank(dataModel.getComment())
                ? VisibilityAndEnablement.GONE
                : VisibilityAndEnablement.VISIBLE_AND_ENABLED);

        extraAcuteVisibilityAndEnablementViewModel.setVisibleAndEnabled();

        durationValueWidgetViewModel.setValue(dataModel.getDuration());
        extraOrAcuteActivitiesListViewModel.setValue(DeliveryOverviewUtils.getActivitiesString(dataModel.getActivities()));
        extraOrAcuteActivitiesListViewModel.setVisibleAndEnabled();
        // supplier is loaded by fetchData for these kinds only; this line relies on that.
        supplierViewModel.setValueAndChangeVisibility(supplier.getName());

        // Inside a citizen context the citizen is already known to the user, so the visit's
        // citizen is shown only when there is no context.
        if (!citizenContext.isInCitizenContext()) {
            visitCitizenViewModel.setCitizen(new Citizen(visitCitizen), null);
        }

        setupAppointmentFormLabel();
    }

    /**
     * Builds one item view model per observation entry from the recorded DTOs and the desired
     * URIs, wires each with navigation back to this screen, sorts them with the shared comparator
     * and swaps the whole list in one call. For acute and extra visits there is no granted
     * request, so each item gets a null request reference.
     */
    private void initializeObservationItemViewModels(Set<DeliveryObservationDTO> observationDTOs, List<String> desiredObservationURIs) {
        List<DeliveryOverviewObservationItemViewModel> sortedObservationItemViewModels = DeliveryOverviewObservationListUtil.initializeObservationItemViewModels(
                observationDTOs,
                desiredObservationURIs,
                curaGrantedProcedureRequest,
                dynamicObservationService)

                .stream().map(dto -> new DeliveryOverviewObservationItemViewModel(
                dto,
                navigationService,
                resourceManager,
                curaCareHomeTaskReference,
                Optional.ofNullable(curaGrantedProcedureRequest).map(request -> request.getReference()).orElse(null),
                getMyselfAsNavigationTarget(),
                dynamicObservationSelectObservationViewModel))
                .sorted(DeliveryOverviewObservationListUtil.deliveryOverviewObservationItemViewModelComparator)
                .collect(Collectors.toList());

        // One replaceAll instead of clear and add so observers see a single change to the sorted
        // list.
        this.observations.replaceAll(sortedObservationItemViewModels);
    }

    /**
     * Applies the settings shared by both task kinds: the delivery switch, every menu flag, the
     * move date default, the triage and risk indicators, and fresh move actions bound to the
     * current task.
     */
    private void initViewModelCommon() {
        updateDeliveryStateViewModel(dataModel);

        markMenuVisible.setValue(isMarkMenuVisible());
        cancelMenuVisible.setValue(isCancelMenuVisible());
        uncancelMenuVisible.setValue(isUncancelMenuVisible());
        moveTimeslotMenuVisible.setValue(isMoveTimeslotMenuVisible());
        moveDateMenuVisible.setValue(isMoveDateMenuVisible());
        // Starts the move date picker on the task's current start date, so the picker opens on the
        // date the task already has.
        moveDatePickerWidgetViewModel.setValue(dataModel.getActualStartDate());
        unassignMenuVisible.setValue(isUnassignMenuVisible());
        editActivitiesMenuVisible.setValue(isEditActivitiesMenuVisible());

        // The indicators take whatever the load or restore produced; a missing triage plan is
        // passed as an empty Optional.
        triagePlanCitizenIndicationViewModel.updateUIWithAdditionData(Optional.ofNullable(triagePlan));
        riskBehaviourAssessmentIndicatorViewModel.setRelevantAssessmentDTO(riskBehaviourRelevantAssessment);

        // New actions are built on every call so they carry the id and start date of the task just
        // loaded, not the ones from an earlier load.
        moveTimeslotAction = new MoveCarehomeTaskTimeslotPopupAction(asyncExecutor, resourceManager,
                careHomeTaskService, dialogService,
                navigationService, dataModel.getId());

        moveDateAction = new MoveCarehomeTaskDatePopupAction(asyncExecutor, resourceManager, dialogService,
                careHomeTaskService, dataModel.getId(), dataModel.getActualStartDate());
    }

    /**
     * Builds the subtitle from the task status: DONE and CANCELLED include the performed date
     * formatted as date and time, PLANNED has no date. Example: a DONE task with no performed date
     * gets the delivered text with an empty string in place of the date. A status outside these
     * three throws IllegalStateException.
     */
    private String getTitleValue(CuraCareHomeTask curaCareHomeTask) {
        Date performedDate = curaCareHomeTask.getPerformedDate();
        String formattedPerformedDate =
                performedDate != null ? DateUtil.DATE_AND_TIME.format(performedDate) : StringUtils.EMPTY;

        switch (curaCareHomeTask.getTaskStatus()) {
            case DONE:
                return resourceManager.getResource("task_delivery_overview_subtitle_delivered", formattedPerformedDate);
            case PLANNED:
                return resourceManager.getResource("task_delivery_overview_subtitle_not_delivered");
            case CANCELLED:
                return resourceManager.getResource("task_delivery_overview_subtitle_cancelled", formattedPerformedDate);
        }
        throw new IllegalStateException("Unknown task status: " + curaCareHomeTask.getTaskStatus());
    }

    /**
     * The screen title names the kind of visit. Acute and extra visits get their own titles; a
     * care home task gets the general one, its activity is shown below.
     */
    private String getTitleString() {
        switch (dataModel.getKind()) {
            case ACUTE:
                return resourceManager.getResource("task_delivery_overview_title_acute_visit");
            case EXTRA:
                return resourceManager.getResource("task_delivery_overview_title_extra_visit");
            default:
                return resourceManager.getResource("task_delivery_overview_title");
        }
    }

    /**
     * The label is hidden when the meeting form is NORMAL or unset; VIDEO and PHONE get their own
     * text, and any other form stays visible with a null value.
     */
    private void setupAppointmentFormLabel() {

        appointmentFormViewModel.setGone(dataModel.getMeetingForm() == AppointmentMeetingForm.NORMAL || dataModel.getMeetingForm() == null);

        if (!appointmentFormViewModel.isGone()) {
            switch (dataModel.getMeetingForm()) {
                case VIDEO:
                    appointmentFormViewModel.setValue(resourceManager.getResource("delivery_overview_meetingform_video"));
                    break;
                case PHONE:
                    appointmentFormViewModel.setValue(resourceManager.getResource("delivery_overview_meetingform_phone"));
                    break;
                default:
                    appointmentFormViewModel.setValue(null);
            }
        }
    }

    /**
     * Called on the main thread by the event bus; it reloads when tasks, risk behaviour profiles
     * or risk behaviour assessments were synchronized for the current citizen.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void serverSynchronized(ServerSynchronizedEvent event) {
        if (event.wasSynchronized(Arrays.asList(CuraCareHomeTask.class, RiskBehaviourProfile.class, RiskBehaviourAssessment.class),
                citizenContext.getCurrentCitizenReference())) {
            fetchData();
        }
    }

    /**
     * Moves the task to the shift the user dropped it on; the event's target shift is taken as it
     * is.
     */
    public void bandSelected(PlanMovedEvent event) {
        updateTaskTimeslot(event.to);
    }

    /**
     * Removes the bus registration made in the constructor; without it this object keeps receiving
     * synchronization events.
     */
    @Override
    public void unregister() {
        curaBus.unregisterReceiver(this);
    }

    /**
     * Restores every loaded field from the saved model and rebuilds the widgets from them, so a
     * restored screen needs no service call.
     */
    @Override
    protected void stateChanged(StateObject<TaskDeliveryOverviewStateModel, CreateEditReadonlyState> state) {
        TaskDeliveryOverviewStateModel model = state.getModel();
        curaCareHomeTaskReference = model.curaCareHomeTaskReference;
        dataModel = model.curaCareHomeTask;
        curaGrantedProcedureRequest = model.curaGrantedProcedureRequest;
        observationDTOs = model.observationDTOs;
        curaBand = model.curaBand;
        isTaskOrgInLoginHierarchy = model.isTaskOrgInLoginHierarchy;
        appointmentCancelationValueSet = model.appointmentCancelationValueSet;
        activityValueSetCodings = model.activityValueSetCodings;
        isOnline = model.isOnline;
        visitCitizen = model.visitCitizen;
        updatedTimestamp = model.updatedTimestamp;
        generalAssessmentDTO = model.generalAssessmentDTO;
        template = model.template;
        this.supplier = model.supplier;
        this.triagePlan = model.triagePlan;
        this.riskBehaviourRelevantAssessment = model.riskBehaviourRelevantAssessment;

        initViewModel();
    }

    /**
     * Snapshots the loaded fields into a serializable model. The constructor takes visitCitizen
     * before activityValueSetCodings and template before supplier, so arguments here must keep
     * that order.
     */
    @Override
    protected void onSaveStateRequested() {
        setModel(new TaskDeliveryOverviewStateModel(dataModel,
                curaCareHomeTaskReference,
                curaGrantedProcedureRequest,
                observationDTOs,
                curaBand,
                isTaskOrgInLoginHierarchy,
                appointmentCancelationValueSet,
                isOnline,
                visitCitizen, activityValueSetCodings,
                updatedTimestamp, generalAssessmentDTO,
                template, supplier,
                triagePlan,
                riskBehaviourRelevantAssessment));
    }

    public LabelWidgetViewModel getActivityName() {
        return activityName;
    }

    public LabelWidgetViewModel getSubtitleToolViewModel() {
        return subtitleToolViewModel;
    }

    public DateLabelWidgetViewModel getTaskDate() {
        return taskDate;
    }

    public LabelWidgetViewModel getTaskTimeInterval() {
        return taskTimeInterval;
    }

    public LabelWidgetViewModel getSubActivities() {
        return subActivities;
    }

    public LabelWidgetViewModel getDeliveryInstructionConsentViewModel() {
        return deliveryInstructionConsentViewModel;
    }


    public BooleanViewModel getDeliveryInstructionHasConsentViewModel() {
        return deliveryInstructionHasConsentViewModel;
    }


    public LabelWidgetViewModel getSupplierViewModel() {
        return supplierViewModel;
    }

    public ObservableItems<DeliveryOverviewObservationItemViewModel> getObservations() {
        return observations.getObservableItems();
    }

    public ButtonViewModel getAddObservationButton() {
        return addObservationButton;
    }

    public ObservableItems<DeliveryOverviewEverydayPlanItemViewModel> getEverydayPlans() {
        return everydayPlans.getObservableItems();
    }

    public ObservableItems<PopupAction> getEverydayPlanActions() {
        return everydayPlanActions.getObservableItems();
    }

    public ObservableItems<PopupAction> getActivityActions() {
        return activityActions.getObservableItems();
    }

    public BooleanViewModel getMarkMenuVisible() {
        return markMenuVisible;
    }

    public BooleanViewModel getCancelMenuVisible() {
        return cancelMenuVisible;
    }

    public BooleanViewModel getUncancelMenuVisible() {
        return uncancelMenuVisible;
    }

    public BooleanViewModel getMoveTimeslotMenuVisible() {
        return moveTimeslotMenuVisible;
    }

    public BooleanViewModel getMoveDateMenuVisible() {
        return moveDateMenuVisible;
    }

    public BooleanViewModel getUnassignMenuVisible() {
        return unassignMenuVisible;
    }

    public VisibilityAndEnablementViewModel getEverydayPlansVisibilityAndEnablementViewModel() {
        return everydayPlansVisibilityAndEnablementViewModel;
    }

    public VisibilityAndEnablementViewModel getActivityActionsVisibilityAndEnablementViewModel() {
        return activityActionsVisibilityAndEnablementViewModel;
    }

    public VisibilityAndEnablementViewModel getDeliveryInstructionsComponentsVisibilityViewModel() {
        return deliveryInstructionsComponentsVisibilityViewModel;
    }

    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public LabelWidgetViewModel getCommentViewModel() {
        return commentViewModel;
    }

    public LabelWidgetViewModel getExtraOrAcuteActivitiesListViewModel() {
        return extraOrAcuteActivitiesListViewModel;
    }

    public VisibilityAndEnablementViewModel getExtraAcuteVisibilityAndEnablementViewModel() {
        return extraAcuteVisibilityAndEnablementViewModel;
    }

    public IntegerValueWidgetViewModel getDurationValueWidgetViewModel() {
        return durationValueWidgetViewModel;
    }

    public BooleanViewModel getEditActivitiesMenuVisible() {
        return editActivitiesMenuVisible;
    }

    public CitizenNameAndIdViewModel getVisitCitizenViewModel() {
        return visitCitizenViewModel;
    }

    public DeliveryStatusSwitcherViewModel getDeliveryStatusSwitcherViewModel() {
        return deliveryStatusSwitcherViewModel;
    }

    public TimestampWidgetViewModel getDeliveryInstructionsUpdatedTimestamp() {
        return deliveryInstructionsUpdatedTimestamp;
    }

    private void updateDeliveryStateViewModel(CuraCareHomeTask taskDTO) {
        deliveryStatusSwitcherViewModel.setValue(taskDTO.getTaskStatus() == CareHomeTaskStatus.DONE);
    }

    public ObservableItems<LabelWithTextItemViewModel> getDeliveryInstructionsComponents() {
        return this.deliveryInstructionsComponents.getObservableItems();
    }

    /**
     * Immutable, serializable snapshot of the loaded data used to save and restore the screen;
     * every field is set once in the constructor.
     */
    public static class TaskDeliveryOverviewStateModel implements Serializable {
        private final CuraCareHomeTask curaCareHomeTask;
        private final Reference<CuraCareHomeTask> curaCareHomeTaskReference;
        private final CuraGrantedProcedureRequest curaGrantedProcedureRequest;
        private final Set<DeliveryObservationDTO> observationDTOs;
        private final CuraBand curaBand;
        private final boolean isTaskOrgInLoginHierarchy;
        private final ValueSet<AppointmentCancelationReason> appointmentCancelationValueSet;
        private final boolean isOnline;
        private final CuraCitizen visitCitizen;
        private final List<Coding<Object>> activityValueSetCodings;
        private final TimestampDTO updatedTimestamp;
        private final GeneralAssessmentSingleResourceDTO generalAssessmentDTO;
        private final CuraOrganization supplier;
        private final ExtraOrAcuteVisitConfiguration template;
        private final TriagePlanIndicationDTO triagePlan;
        private final RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessment;

        public TaskDeliveryOverviewStateModel(CuraCareHomeTask curaCareHomeTask,
                                              Reference<CuraCareHomeTask> curaCareHomeTaskReference,
                                              CuraGrantedProcedureRequest curaGrantedProcedureRequest,
                                              Set<DeliveryObservationDTO> observationDTOs,
                                              CuraBand curaBand,
                                              boolean isTaskOrgInLoginHierarchy,
                                              ValueSet<AppointmentCancelationReason> appointmentCancelationValueSet,
                                              boolean isOnline,
                                              CuraCitizen visitCitizen, List<Coding<Object>> activityValueSetCodings,
                                              TimestampDTO updatedTimestamp,
                                              GeneralAssessmentSingleResourceDTO generalAssessmentDTO,
                                              ExtraOrAcuteVisitConfiguration template,
                                              CuraOrganization finalSupplier,
                                              TriagePlanIndicationDTO triagePlan,
                                              RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessment) {

            this.curaCareHomeTask = curaCareHomeTask;
            this.curaCareHomeTaskReference = curaCareHomeTaskReference;
            this.curaGrantedProcedureRequest = curaGrantedProcedureRequest;
            this.observationDTOs = observationDTOs;
            this.curaBand = curaBand;
            this.isTaskOrgInLoginHierarchy = isTaskOrgInLoginHierarchy;
            this.appointmentCancelationValueSet = appointmentCancelationValueSet;
            this.isOnline = isOnline;
            this.visitCitizen = visitCitizen;
            this.activityValueSetCodings = activityValueSetCodings;
            this.updatedTimestamp = updatedTimestamp;
            this.generalAssessmentDTO = generalAssessmentDTO;
            // The finalSupplier parameter fills the supplier field.
            this.supplier = finalSupplier;
            this.template = template;
            this.triagePlan = triagePlan;
            this.riskBehaviourRelevantAssessment = riskBehaviourRelevantAssessment;
        }

    }

    public LabelWidgetViewModel getRemarkViewModel() {
        return remarkViewModel;
    }

    public LabelWidgetViewModel getActivityRemarkViewModel() {
        return activityRemarkViewModel;
    }

    /**
     * Delivers the task at the current time, after any competence or training confirmation has
     * been accepted.
     */
    public void markTaskMenuAction() {
        markTaskWithConfirmation(new PositiveAction() {
            @Override
            public void execute() {
                asyncExecutor.executeAsyncTask(new MarkTaskTask(new Date()));
            }
        });
    }

    /**
     * Like markTaskMenuAction, but after the confirmation it asks the user for a date or date and
     * time; SelectDeliveryTimeAction then delivers at the chosen time.
     */
    public void markTaskAtTimeMenuAction() {
        markTaskWithConfirmation(new PositiveAction() {
            @Override
            public void execute() {
                dialogService.showDateOrDateTimePickerWithConfirmation("deliver_appointment_pick_time_title",
                        "deliver_appointment_pick_time_message",
                        "deliver_appointment_do",
                        "cancel_meaning_do_nothing",
                        new SelectDeliveryTimeAction(),
                        true);
            }
        });
    }

    /**
     * A planned task the user lacks competence for asks for a higher competence confirmation;
     * otherwise a training case asks for a training confirmation; otherwise the action runs at
     * once. Declining a dialog runs nothing.
     */
    private void markTaskWithConfirmation(PositiveAction markTaskAction) {
        if (showHigherCompetenceLevelConfirmation()) {
            dialogService.showConfirmation("care_home_task_higher_competence_level_message",
                    "care_home_task_higher_competence_level_title",
                    "confirm",
                    "cancel_meaning_do_nothing",
                    markTaskAction);
        } else if (showWithTrainingConfirmation()) {
            dialogService.showConfirmation("care_home_task_deliver_with_training_message",
                    "care_home_task_deliver_with_training_title",
                    "confirm",
                    "cancel_meaning_do_nothing",
                    markTaskAction);
        } else {
            markTaskAction.execute();
        }
    }

    /**
     * Only planned tasks ask, and only when the user's role lacks the competence level the task
     * requires.
     */
    private boolean showHigherCompetenceLevelConfirmation() {
        return dataModel.getTaskStatus() == CareHomeTaskStatus.PLANNED
                && !CompetenceLevelHelper.doesUserHasRequiredCompetence(userContext.getUserRole(), CareHomeTaskHelper.getCompetenceLevel(dataModel));
    }

    /**
     * True for a planned task in two role pairs. Example: a task at HELPER_WITH_TRAINING with a
     * HELPER user, or a task at ASSISTANT_WITH_TRAINING with an ASSISTANT user; any other pair
     * gives false.
     */
    private boolean showWithTrainingConfirmation() {
        return dataModel.getTaskStatus() == CareHomeTaskStatus.PLANNED
                && ((CareHomeTaskHelper.getCompetenceLevel(dataModel) == ActivityCompetenceLevelValueSet.HELPER_WITH_TRAINING
                && CompetenceLevelHelper.getCompetenceLevel(userContext.getUserRole()) == ActivityCompetenceLevelValueSet.HELPER)
                || (CareHomeTaskHelper.getCompetenceLevel(dataModel) == ActivityCompetenceLevelValueSet.ASSISTANT_WITH_TRAINING
                && CompetenceLevelHelper.getCompetenceLevel(userContext.getUserRole()) == ActivityCompetenceLevelValueSet.ASSISTANT));
    }

    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }

    public LabelWidgetViewModel getCompetenceWarningLabelViewModel() {
        return competenceWarningLabelViewModel;
    }

    /**
     * Reacts to the delivery switch: a change from a null old value does nothing, a DONE task is
     * undelivered, a PLANNED task goes through the delivery confirmation, and a cancelled task is
     * left alone.
     */
    @Override
    public void valueChanged(Boolean oldValue, Boolean newValue) {
        if (oldValue!=null) {
            if (dataModel.getTaskStatus() == CareHomeTaskStatus.DONE) {
                unmarkTaskMenuAction();
            } else if (dataModel.getTaskStatus() == CareHomeTaskStatus.PLANNED) {
                markTaskMenuAction();
            }
        }
    }

    public LabelWidgetViewModel getAppointmentForm() {
        return appointmentFormViewModel;
    }

    public TriagePlanCitizenIndicationViewModel getTriagePlanCitizenIndicationViewModel() {
        return triagePlanCitizenIndicationViewModel;
    }

    public RiskBehaviourAssessmentIndicatorViewModel getRiskBehaviourAssessmentIndicatorViewModel() {
        return riskBehaviourAssessmentIndicatorViewModel;
    }

    /**
     * Closes the screen and hands back the loaded task, which is null if the load never succeeded.
     */
    public void onBackPressedCallbackAction() {
        this.navigationService.closeWithResult(dataModel);
    }

    /**
     * Background task that records the delivery through the delivery service for the task's
     * citizen, the task and the logged-in practitioner at a given time.
     */
    private class MarkTaskTask extends CuraProgressAsyncTask2<Void> {
        private final Date deliveryTime;

        public MarkTaskTask(Date deliveryTime) {
            super(dialogService.busyLock());
            // Done at construction, before the background call starts, so the toggle already shows
            // delivered while the request runs.
            deliveryStatusSwitcherViewModel.setValue(true); // Set the toggle button in delivered state.
            this.deliveryTime = deliveryTime;
        }

        @Override
        public Void runBackground() throws ServiceException {
            try {
                // All ids are converted to the Kotlin id type and the time to a Kotlin local date
                // time before the call.
                deliveryServiceAPI.deliverAppointment(KotlinHelper.convertToKotlinId(dataModel.getCitizen().getId()),
                        KotlinHelper.convertToKotlinId(dataModel.getId()),
                        KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
                        DateTimeExtensions_jvmKt.toNullSafeKotlinLocalDateTime(deliveryTime));
                return null;
            } catch (PlatformServiceException e) {
                // Platform errors are wrapped so the task's normal ServiceException failure
                // handling applies.
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Undelivers the task for the logged-in practitioner in a background task holding the busy
     * lock; platform errors are wrapped as ServiceException.
     */
    public void unmarkTaskMenuAction() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                try {
                    deliveryServiceAPI.undeliverAppointment(KotlinHelper.convertToKotlinId(dataModel.getId()), KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()));
                    return null;
                } catch (PlatformServiceException e) {
                    throw new ServiceException(e);
                }
            }
        });
    }

    /**
     * One dialog serves both directions: choosing a reason cancels the task, choosing the empty
     * entry uncancels it. The task's current reason is preselected.
     */
    public void cancelUncancelTaskMenuAction() {
        showTaskCancelReasonDialog("task_delivery_overview_cancel_action",
                dataModel.getReasonNotPerformed(),
                appointmentCancelationValueSet,
                new CancelTaskConfirmAction());
    }


    /**
     * Relies on initViewModelCommon having built the action for the loaded task.
     */
    public void moveTimeslotAction() {
        moveTimeslotAction.execute();
    }

    public void moveDateAction() {
        moveDateAction.execute();
    }

    /**
     * Removes every owner reference that matches the logged-in practitioner and saves the task,
     * offline or online; owners other than the user are kept. The change is made directly on
     * dataModel inside the background task.
     */
    public void unassignVisitOwner() {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                List remainingOwners = dataModel.getOwners().stream().filter(ref -> !FHIRResourceHelper.isSameReference(ref, userContext.getPractitionerReference())).collect(Collectors.toList());
                dataModel.setOwners(remainingOwners);
                saveDataModel();
                return null;
            }
        });
    }

    /**
     * Shared by unassign and activity edits; the service chooses between offline and online
     * saving.
     */
    private void saveDataModel() throws ServiceException {
        careHomeTaskService.saveTaskOfflineOrOnline(dataModel);
    }

    /**
     * Replaces the visit's activities on dataModel and saves it in the background.
     */
    public void updateActivtiesAction(List<Coding> newActivties) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                dataModel.setActivities(newActivties);
                saveDataModel();
                return null;
            }
        });
    }

    /**
     * Opens the activities dialog with the template's candidates and the visit's current
     * activities selected; a null result means the dialog was dismissed and nothing is saved.
     */
    public void editActivitiesAction() {
        singleVisitDialogService.showActivitiesDialogWithSelected(activityValueSetCodings, dataModel.getActivities(), new ConfirmActionWithValue<List<Coding>>() {
            @Override
            public void execute(List<Coding> result) {
                if (result == null) {
                    return;
                }
                updateActivtiesAction(result);
            }
        });
    }

    /**
     * Fetches the codings of every value set named in the template's semicolon separated URL
     * string; template must already be loaded.
     */
    private void getActivityValueSets() throws ServiceException {
        String urls = template.getCandidateActivityValueSetUrlsSemicolonSeparated();
        activityValueSetCodings = activityConfigurationService.getValueSets(urls).getCodings();
    }

    /**
     * Builds an ordered option map whose first entry is the empty text mapped to null, followed by
     * each reason in value set order, and works out which index to preselect. Example: with three
     * reasons and a task reason matching the second, selectedIndex is 2. If the task has a coded
     * reason that matches none, it is appended and selected, so with three reasons selectedIndex
     * becomes 4.
     */
    private void showTaskCancelReasonDialog(String title,
                                            Coding selectedFromTask,
                                            ValueSet<AppointmentCancelationReason> valueSet,
                                            ConfirmActionWithValue<Coding> confirmAction) {
        LinkedHashMap<String, Coding> options = new LinkedHashMap<>();
        options.put(resourceManager.getResource("task_delivery_overview_empty_value"), null);

        // Index 0 is the empty entry, so a matching reason at loop position index is selected as
        // index + 1.
        int selectedIndex = 0;
        int index = 0;
        for (Coding<AppointmentCancelationReason> coding : valueSet.getCodings()) {
            options.put(coding.getDisplay(), coding);
            // A task reason without a code is treated as no reason, so the empty entry stays
            // selected.
            if (selectedFromTask != null && selectedFromTask.getCode() != null) {
                if (coding.isSameVersion(selectedFromTask)) {
                    selectedIndex = index + 1;
                }
            }
            index++;
        }

        if (selectedIndex == 0 && selectedFromTask != null && selectedFromTask.getCode() != null) {
            options.put(selectedFromTask.getDisplay(), selectedFromTask);
            selectedIndex = options.size() - 1;
        }

        dialogService.showOptionsListWithConfirmation(options, selectedIndex, title, "task_delivery_overview_cancel_ok", confirmAction);
    }

    /**
     * Cancels with the chosen reason, or uncancels when the empty entry was chosen, in a
     * background task that is timed and audit logged.
     */
    private class CancelTaskConfirmAction implements ConfirmActionWithValue<Coding> {
        @Override
        public void execute(final Coding resultCoding) {
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
                PerfToken perfToken;

                @Override
                public Void runBackground() throws ServiceException {
                    // The measurement starts inside the background step and ends in onSuccess or
                    // onFailure, so one token covers the service call.
                    perfToken = curaLogger.beginPerfMeasurementAndAuditLog(CuraPerfKey.TASK_DELEVERY_OVERVIEW_CANCEL_TASK);
                    // A null choice or a coding without a code uncancels; any coded choice cancels
                    // with that reason.
                    if (resultCoding != null && resultCoding.getCode() != null) {
                        return cancelCareHomeTaskWithReason();
                    } else {
                        return unCancelCareHomeTask();
                    }
                }

                @Override
                public void onSuccess(Void result) {
                    super.onSuccess(result);
                    // Only a successful run marks the token successful; the token is then cleared
                    // so it is ended once.
                    if (perfToken != null) {
                        perfToken.setSuccess();
                        curaLogger.endPerfMeasurement(perfToken);
                        perfToken = null;
                    }
                }

                @Override
                public boolean onFailure(ServiceException exception) {
                    // A failure ends the measurement without marking it successful and then defers
                    // to the default failure handling.
                    curaLogger.endPerfMeasurement(perfToken);
                    perfToken = null;
                    return super.onFailure(exception);
                }

                private Void cancelCareHomeTaskWithReason() throws ServiceException {
                    try {
                        deliveryServiceAPI.cancelCareHomeTask(KotlinHelper.convertToKotlinId(dataModel.getId()), KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()), KotlinHelper.convertCodingToKotlinCoding(resultCoding));
                    } catch (PlatformServiceException e) {
                        throw new ServiceException(e);
                    }
                    return null;
                }

                private Void unCancelCareHomeTask() throws ServiceException {
                    try {
                        deliveryServiceAPI.unCancelCareHomeTask(KotlinHelper.convertToKotlinId(dataModel.getId()));
                    } catch (PlatformServiceException e) {
                        throw new ServiceException(e);
                    }
                    return null;
                }

            });
        }
    }

    public LabelWidgetViewModel getCompetencyViewModel() {
        return competency;
    }

    public LabelWidgetViewModel getDelegatedCompetency() {
        return delegatedCompetency;
    }

    /**
     * Moves the task to the given shift in the background; on success it rebuilds the widgets from
     * the already loaded dataModel rather than fetching again.
     */
    private void updateTaskTimeslot(final ActivityPlanningBandModel.Shift shift) {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                careHomeTaskService.updateTimeslotOnCareHomeTask(dataModel.getId(), shift);
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                initViewModel();
            }
        });

    }

    /**
     * Target that returns to this screen for the same task; used by observation items and the
     * add-observation selector, with a parameter built by createForTask, without the online flag.
     */
    private NavigationTarget getMyselfAsNavigationTarget() {
        NavigationTarget myself = new NavigationTarget(NavigationNameValue.TASK_DELIVERY_OVERVIEW);
        myself.setNavigateBackParameter(TaskDeliveryOverviewNavigationParameter.createForTask(curaCareHomeTaskReference));

        return myself;
    }

    /**
     * True when the activity is closed and its period has an end date that, after alignment, is
     * not after now. Example: a COMPLETED request ending yesterday is finished; one ending next
     * week is not, and one with no end date never is.
     */
    private boolean isFinished(CuraGrantedProcedureRequest grantedProcedureRequest) {
        return isClosed(grantedProcedureRequest)
                && grantedProcedureRequest.getPeriod().getEnd() != null
                && !DateUtil.createAlignedDate(grantedProcedureRequest.getPeriod().getEnd()).after(new Date());
    }

    /**
     * Closed means the request is COMPLETED or the task itself is DONE, so a null request still
     * counts as closed when the task is DONE.
     */
    private boolean isClosed(CuraGrantedProcedureRequest procedureRequest) {
        return (procedureRequest != null && ProcedureRequestStatusEnum.COMPLETED.equals(procedureRequest.getStatus())) ||
                CareHomeTaskStatus.DONE.equals(dataModel.getTaskStatus());
    }

    /**
     * Care home tasks need a planned status and a supplier inside the login hierarchy; acute and
     * extra visits need only a planned status.
     */
    private boolean isMarkMenuVisible() {
        return (isCareHomeTaskKind() && isPlanned() && isTaskOrgInLoginHierarchy)
                || (isAcuteOrExtra() && isPlanned() && !isDone());
    }

    /**
     * Care home tasks follow the hierarchy rule; acute and extra visits can be cancelled or
     * uncancelled only inside a citizen context.
     */
    private boolean isCancelMenuVisible() {
        return (isCareHomeTaskKind() && isPlanned() && isTaskOrgInLoginHierarchy)
                || (isAcuteOrExtra() && isPlanned() && citizenContext.isInCitizenContext());
    }

    private boolean isUncancelMenuVisible() {
        return (isCareHomeTaskKind() && isCancelled() && isTaskOrgInLoginHierarchy)
                || (isAcuteOrExtra() && isCancelled() && citizenContext.isInCitizenContext());
    }

    private boolean isCancelled() {
        return dataModel.getTaskStatus() == CareHomeTaskStatus.CANCELLED;
    }

    /**
     * Both move checks are decided by the task service from the task and whether a citizen context
     * is active.
     */
    private boolean isMoveTimeslotMenuVisible() {
        return this.careHomeTaskService.canMoveToAnotherTimeslot(dataModel, citizenContext.isInCitizenContext());
    }

    private boolean isMoveDateMenuVisible() {
        return this.careHomeTaskService.canMoveToAnotherDate(dataModel, citizenContext.isInCitizenContext());
    }

    /**
     * Shown only for acute and extra visits that have at least one owner.
     */
    private boolean isUnassignMenuVisible() {
        return isAcuteOrExtra() && dataModel != null && dataModel.getOwners() != null && !dataModel.getOwners().isEmpty();
    }

    /**
     * Activities can be edited only on planned acute or extra visits opened within a citizen
     * context.
     */
    private boolean isEditActivitiesMenuVisible() {
        return isAcuteOrExtra() && isPlanned() && citizenContext.isInCitizenContext();
    }

    private boolean isPlanned() {
        return dataModel.getTaskStatus() == CareHomeTaskStatus.PLANNED;
    }

    private boolean isCareHomeTaskKind() {
        return dataModel.getKind() == CareHomeTaskKind.CARE_HOME;
    }

    private boolean isAcuteOrExtra() {
        return dataModel.getKind() == CareHomeTaskKind.ACUTE || isExtra();
    }

    private boolean isExtra() {
        return dataModel.getKind() == CareHomeTaskKind.EXTRA;
    }

    private boolean isDone() {
        return CareHomeTaskStatus.DONE == dataModel.getTaskStatus();
    }

    /**
     * Opens the visit plan overview route for the citizen currently in context.
     */
    private class NavigateToEverydayPlan extends DefaultPopupAction {

        public NavigateToEverydayPlan() {
            super(resourceManager.getResource("delivery_overview_edit_everyday_plan"));
        }

        @Override
        public void execute() {
            navigationService.navigateToMultiplatformUI(
                    new VisitPlanOverviewRoute(new VisitPlanOverviewNavParam(
                            citizenContext.getCurrentCitizenKotlinId()
                    ))
            );
        }
    }

    /**
     * Opens the delivery instruction editor in one of three modes and returns to this screen
     * afterwards with the same task and online flag.
     */
    private class NavigateToDeliveryInstructions extends DefaultPopupAction {

        public NavigateToDeliveryInstructions() {
            super(resourceManager.getResource("delivery_overview_delivery_instruction"));
        }

        @Override
        public void execute() {
            Activity activity = new Activity(curaGrantedProcedureRequest);

            AbstractNavigationParameter parameter;
            // Existing instructions on an unfinished activity open read only; a finished activity
            // opens never editable; an unfinished activity without instructions opens in create
            // mode.
            if (curaGrantedProcedureRequest.getCuraDeliveryInstructionses().size() != 0 && !activity.isFinished()) {
                parameter = new ReadOnlyNavigationParameter(curaGrantedProcedureRequest.getId());
            } else if (activity.isFinished()) {
                parameter = new NeverEditableNavigationParameter(activity.getId(), NavigationNameValue.TASK_DELIVERY_OVERVIEW);
            } else {
                parameter = new CreateActivityDeliveryInstructionNavigationParameter(curaGrantedProcedureRequest.getId());
            }

            NavigationTarget returnTarget = new NavigationTarget(NavigationNameValue.TASK_DELIVERY_OVERVIEW);
            returnTarget.setNavigateBackParameter(TaskDeliveryOverviewNavigationParameter.createForOnlineTask(curaCareHomeTaskReference, isOnline));
            parameter.setNavigateToAfter(returnTarget);
            navigationService.navigateTo(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT, parameter);
        }

        /**
         * Enabled only for care home tasks whose activity is unfinished or already has
         * instructions, so a finished activity without instructions cannot be opened.
         */
        @Override
        public boolean isEnable() {
            return (!isFinished(curaGrantedProcedureRequest) || !curaGrantedProcedureRequest.getCuraDeliveryInstructionses().isEmpty()) && CareHomeTaskKind.CARE_HOME == dataModel.getKind();
        }
    }

    /**
     * Opens the activity of the granted request in a never editable view that returns to this
     * screen.
     */
    private class NavigateToActivity extends DefaultPopupAction {

        public NavigateToActivity() {
            super(resourceManager.getResource("delivery_overview_show_activity"));
        }

        @Override
        public void execute() {
            NavigationTarget myself = new NavigationTarget(NavigationNameValue.TASK_DELIVERY_OVERVIEW);
            myself.setNavigateBackParameter(TaskDeliveryOverviewNavigationParameter.createForOnlineTask(curaCareHomeTaskReference, isOnline));
            NeverEditableNavigationParameter parameter = new NeverEditableNavigationParameter(curaGrantedProcedureRequest.getId(), myself);
            navigationService.navigateTo(NavigationNameValue.CREATE_SERVICE, parameter);
        }

        @Override
        public boolean isEnable() {
            // The action needs a granted request, which only care home tasks load.
            return CareHomeTaskKind.CARE_HOME == dataModel.getKind();
        }
    }

    /**
     * Delivers at the picked time; a null result means the picker was dismissed and nothing is
     * sent.
     */
    private class SelectDeliveryTimeAction implements ConfirmActionWithValue<Date> {
        @Override
        public void execute(Date result) {
            if (result != null) {
                asyncExecutor.executeAsyncTask(new MarkTaskTask(result));
            }
        }
    }

    /**
     * Opens the observation selector for regular observations, attached to the granted request
     * when there is one and otherwise to the task, with the task as secondary reference and this
     * screen as the return target.
     */
    private class AddObservationButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            dynamicObservationSelectObservationViewModel.showSelectorForObservations(
                    ResourceContext.createWithSecondaryReference(curaGrantedProcedureRequest != null
                            ? curaGrantedProcedureRequest.getReference()
                            : curaCareHomeTaskReference, curaCareHomeTaskReference),
                    ObservationCategory.REGULAR, getMyselfAsNavigationTarget());
        }
    }

}
