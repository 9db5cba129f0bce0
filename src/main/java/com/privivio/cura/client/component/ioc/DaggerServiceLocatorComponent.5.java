package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.AndroidSelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.component.activities.amounts.AndroidHealthCareRelatedSpecializedDialogService;
import com.privivio.cura.client.component.activitybooking.AndroidActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarCardViewModel;
import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarCardViewModel_Factory;
import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenCalendarPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.diagnosis.DiagnosisSearchViewModel;
import com.privivio.cura.client.component.earlyidentification.create.EarlyIdentificationCreateNewFABAction;
import com.privivio.cura.client.component.login.AndroidPincodeDialogService;
import com.privivio.cura.client.component.login.LoginAction;
import com.privivio.cura.client.component.login.PincodeDialogService;
import com.privivio.cura.client.component.medication.packagedetails.MedicationPackageFormatter;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModelMapper;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationCreateNewFABAction;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModelProvider;
import com.privivio.cura.client.component.offline.OfflineIssueIconViewModel;
import com.privivio.cura.client.component.request.card.citizen.CitizenAllRequestsCardViewModel;
import com.privivio.cura.client.component.request.card.citizen.CitizenAllRequestsCardViewModel_Factory;
import com.privivio.cura.client.component.specializeddialog.ActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SubGoalListSpecializedDialogService;
import com.privivio.cura.client.component.subgoals.AndroidSubGoalListSpecializedDialogService;
import com.privivio.cura.client.component.subgoals.CreateNewSubGoalFABAction;
import com.privivio.cura.client.component.subgoals.SubGoalObservationCreateNewFABAction;
import com.privivio.cura.client.component.triage.TriagePlanFABAction;
import com.privivio.cura.client.core.domain.activityrate.ActivityRateService;
import com.privivio.cura.client.core.domain.citizensettings.CitizenSettingsService;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalSelectionDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalSelectionService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.fhir.ActivityDeliveryInstructionsService;
import com.privivio.cura.client.core.service.fhir.CitizenOfflineService;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationCatalogueService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.mycitizencontactoverview.MyCitizenContactOverviewService;
import com.privivio.cura.client.core.util.offline.OfflineIssueView;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import dagger.internal.Preconditions;

/**
 * Holds the component implementation; the outer class only nests it, so construction happens
 * through the nested class.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Every private factory method here builds a new instance on each call and caches nothing, so
   * two callers asking for the same type get separate objects unless the core component itself
   * hands back a shared one.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Source of the core services; every value read from it is passed through
     * Preconditions.checkNotNullFromComponent, so a null from any core getter fails at
     * construction time with a NullPointerException instead of reaching a constructor.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Passed to each Android dialog-service factory so the module's provide methods decide which
     * object is handed out for the platform-neutral interface.
     */
    private final AndroidComponentIocModule androidComponentIocModule;

    /**
     * Builds every life-page card afresh each time, so the page never shares card state with
     * another page instance; the argument order must match the constructor's parameter order,
     * since several cards may share a type.
     */
    private MyLifePageViewModel myLifePageViewModel() {
        return new MyLifePageViewModel(
            activitiesCardViewModel(),
            dynamicObservationAllCardViewModel(),
            dynamicObservationCitizenGraphCardViewModel(),
            subGoalObservationsCardViewModel(),
            activityPlanningCardViewModel(),
            earlyIdentificationLifeCardViewModel(),
            uOFAcuteLifePageCard(),
            uOFRelocationLifePageCard(),
            uOFApplicationLifePageCard(),
            citizenTriagePlanCardViewModel(),
            riskBehaviourProfileCardViewModel());
      }

    /**
     * The factory creates the instance first and the inject method then fills in member-injected
     * fields, so those fields are not set while the constructor runs.
     */
    private CitizenAllRequestsCardViewModel citizenAllRequestsCardViewModel() {
        // The dynamic observation selector and the user authorizer are built locally, not read
        // from the core component, so this card gets its own selector instance.
        return injectCitizenAllRequestsCardViewModel(CitizenAllRequestsCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRequestService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), dynamicObservationSelectObservationViewModel(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService())));
      }

    /**
     * The page wraps a newly built requests card, so each page owns a distinct card and its
     * injected members.
     */
    private CaseManagementPageViewModel caseManagementPageViewModel() {
        return new CaseManagementPageViewModel(citizenAllRequestsCardViewModel());
      }

    /**
     * The Android implementation is created here and passed to the module, which returns it typed
     * as the platform-neutral dialog service the view models depend on.
     */
    private ActivityBookingSelectActivitySpecializedDialogService activityBookingSelectActivitySpecializedDialogService() {
        return AndroidComponentIocModule_ProvideActivityBookingSelectActivityDialogServiceFactory.provideActivityBookingSelectActivityDialogService(androidComponentIocModule, new AndroidActivityBookingSelectActivitySpecializedDialogService());
      }

    /**
     * As with the requests card, the factory constructs the object and the inject method sets
     * members afterwards; the booking dialog service passed last is a new instance on every call.
     */
    private CitizenCalendarCardViewModel citizenCalendarCardViewModel() {
        return injectCitizenCalendarCardViewModel(CitizenCalendarCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConnectivityService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()), appointmentRotaService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDeliveryService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCareHomeTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getEncounterService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSimpleTextCommunicationRequestService()), activityBookingSelectActivitySpecializedDialogService()));
      }

    /**
     * Each calendar page gets its own calendar card, so card state is not shared between pages.
     */
    private CitizenCalendarPageViewModel citizenCalendarPageViewModel() {
        return new CitizenCalendarPageViewModel(citizenCalendarCardViewModel());
      }

    /**
     * Receives its own selector instance, separate from the one given to the requests card.
     */
    private DynamicObservationCreateNewFABAction dynamicObservationCreateNewFABAction() {
        return new DynamicObservationCreateNewFABAction(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), dynamicObservationSelectObservationViewModel());
      }

    private EarlyIdentificationCreateNewFABAction earlyIdentificationCreateNewFABAction() {
        return new EarlyIdentificationCreateNewFABAction(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
      }

    /**
     * The Android sub-goal list dialog is created here and exposed through the module as the
     * shared interface type.
     */
    private SubGoalListSpecializedDialogService subGoalListSpecializedDialogService() {
        return AndroidComponentIocModule_ProvideSubGoalListSpecializedDialogServiceFactory.provideSubGoalListSpecializedDialogService(androidComponentIocModule, new AndroidSubGoalListSpecializedDialogService());
      }

    /**
     * Mixes core services with a locally built sub-goal service and dialog service; the
     * constructor takes them in this exact order.
     */
    private SubGoalObservationCreateNewFABAction subGoalObservationCreateNewFABAction() {
        return new SubGoalObservationCreateNewFABAction(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), initiativeSubGoalService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), subGoalListSpecializedDialogService());
      }

    /**
     * The triage plan service and the user authorizer are built by this component rather than
     * taken from the core component.
     */
    private TriagePlanFABAction triagePlanFABAction() {
        return new TriagePlanFABAction(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), triagePlanService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
      }

    /**
     * Every core dependency is checked for null before the view is constructed, so a missing core
     * binding fails here first.
     */
    private OfflineIssueView offlineIssueView() {
        return new OfflineIssueView(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConnectivityService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUnsynchronizedDataService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginInfoDBService()));
      }

    /**
     * Wraps a new offline issue view, so each icon view model has its own view rather than a
     * shared one.
     */
    private OfflineIssueIconViewModel offlineIssueIconViewModel() {
        return new OfflineIssueIconViewModel(offlineIssueView(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConnectivityService()));
      }

    /**
     * The generic type arguments tie this service to mapping between the selection DTO and the
     * initiative goal wrapper type.
     */
    private DTOService<InitiativeGoalSelectionDTO, CuraInitiativeGoal> dTOServiceOfInitiativeGoalSelectionDTOAndCuraInitiativeGoal() {
        return new DTOService<InitiativeGoalSelectionDTO, CuraInitiativeGoal>(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
      }

    /**
     * Built over a new DTO service on every call, so no mapping state is carried from one
     * selection service to the next.
     */
    private InitiativeGoalSelectionService initiativeGoalSelectionService() {
        return new InitiativeGoalSelectionService(dTOServiceOfInitiativeGoalSelectionDTOAndCuraInitiativeGoal());
      }

    /**
     * The goal list dialog service comes from the core component, while the goal selection service
     * is built locally.
     */
    private CreateNewSubGoalFABAction createNewSubGoalFABAction() {
        return new CreateNewSubGoalFABAction(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), initiativeGoalSelectionService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getGoalListDialogService()));
      }

    private CitizenSettingsService citizenSettingsService() {
        return new CitizenSettingsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceOnline()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
      }

    /**
     * The Android amount dialog is exposed through the module as the platform-neutral amount
     * dialog interface.
     */
    private HealthcareRelatedAmountSpecializedDialogService healthcareRelatedAmountSpecializedDialogService() {
        return AndroidComponentIocModule_ProvideHealthcareRelatedAmountSpecializedDialogServiceFactory.provideHealthcareRelatedAmountSpecializedDialogService(androidComponentIocModule, new AndroidHealthCareRelatedSpecializedDialogService());
      }

    /**
     * Gets a new amount dialog service on every call, so activity helpers never share a dialog
     * instance.
     */
    private ActivityHelper activityHelper() {
        return new ActivityHelper(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), healthcareRelatedAmountSpecializedDialogService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()));
      }

    /**
     * The Android pincode dialog is handed to the module, which returns it as the platform-neutral
     * pincode dialog service.
     */
    private PincodeDialogService pincodeDialogService() {
        return AndroidComponentIocModule_PincodeDialogServiceFactory.pincodeDialogService(androidComponentIocModule, new AndroidPincodeDialogService());
      }

    /**
     * Thirteen dependencies in constructor order; only the pincode dialog is built here, and all
     * others come from the core component with null checks.
     */
    private LoginAction loginAction() {
        return new LoginAction(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), pincodeDialogService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceOfflineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDeviceConfigurationProvider()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraPerformanceLogger()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginTokenExpirationNotificationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginContextService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPullNotificationService()));
      }

    private MyCitizenContactOverviewService myCitizenContactOverviewService() {
        return new MyCitizenContactOverviewService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAdmissionService()));
      }

    private MedicationOrderValueSetHelper medicationOrderValueSetHelper() {
        return new MedicationOrderValueSetHelper(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      }

    /**
     * Uses the online FHIR wrapper only, together with a new value set helper built from the
     * resource manager.
     */
    private MedicationCatalogueService medicationCatalogueService() {
        return new MedicationCatalogueService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), medicationOrderValueSetHelper());
      }

    private PackageDetailsViewModelMapper packageDetailsViewModelMapper() {
        // The package formatter needs no dependencies, so it is created directly with new.
        return new PackageDetailsViewModelMapper(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), new MedicationPackageFormatter());
      }

    private DiagnosisSearchViewModel diagnosisSearchViewModel() {
        return new DiagnosisSearchViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDiagnosisService()));
      }

    /**
     * Built only on the offline FHIR wrapper.
     */
    private CitizenOfflineService citizenOfflineService() {
        return new CitizenOfflineService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceOfflineWrapper()));
      }

    private DutyDistributionService dutyDistributionService() {
        // Combines a locally built offline citizen service, triage plan service and authorizer
        // with eight core services; the argument order follows the constructor.
        return new DutyDistributionService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), citizenOfflineService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), triagePlanService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getRiskBehaviourAssessmentServiceAPI()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getBackgroundCitizenSynchronizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSynchronizedCitizensDBService()));
      }

    private DynamicObservationViewModelProvider dynamicObservationViewModelProvider() {
        // Seventeen arguments in constructor order; only the user authorizer and timestamp service
        // are built locally, the rest come from the core component.
        return new DynamicObservationViewModelProvider(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), userAuthorizer(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceOfflineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAttachmentService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationProvider()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()));
      }

    private SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService() {
        // The Android select-activities dialog is exposed through the module as the
        // platform-neutral interface.
        return AndroidComponentIocModule_ProvideSelectActivitiesDialogServiceFactory.provideSelectActivitiesDialogService(androidComponentIocModule, new AndroidSelectActivitiesSpecializedDialogService());
      }

    private ActivityDeliveryInstructionsService activityDeliveryInstructionsService() {
        // The follow-up output service is built locally; the other dependencies are null-checked
        // core services.
        return new ActivityDeliveryInstructionsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), followupOutputService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()));
      }

    private ActivityRateService activityRateService() {
        // Takes the default, online and offline FHIR wrappers together, so all three must be
        // available from the core component.
        return new ActivityRateService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceOfflineWrapper()));
      }
  }
}
