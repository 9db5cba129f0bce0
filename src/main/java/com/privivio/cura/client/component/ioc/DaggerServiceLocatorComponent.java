package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.ActivityCaseTypeViewModel;
import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.activities.activityoverview.ActivityItemViewModel;
import com.privivio.cura.client.component.activities.activityoverview.PathwayItemViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingActivityItemViewModel;
import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.LinkedCitizenRecordCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionAreaViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaDocItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionProblemAreaViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsSharedItemViewModel;
import com.privivio.cura.client.component.followup.UpcomingFollowupViewModel;
import com.privivio.cura.client.component.guardian.card.GuardianCardItemViewModel;
import com.privivio.cura.client.component.medcom.shared.MedcomMessageListItemViewModel;
import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.fmkoverview.effectuation.ExternalEffectuationsItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKExternalOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKInternalOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKMunicipalityOrganizationItemViewModel;
import com.privivio.cura.client.component.medication.medicationcatalogue.MedicationCatalogueItemViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.component.task.items.FailedDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.IncomingDigitalPostTaskViewModel;
import com.privivio.cura.client.component.task.items.SimpleTaskWithDeadlineViewModel;
import com.privivio.cura.client.component.task.organizationaltask.template.list.OrganizationalTaskTemplateListItemViewModel;
import com.privivio.cura.client.component.triage.history.TriagePlanHistoryItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessment0To4ScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardItemViewModel;
import com.privivio.cura.client.component.vum.viewmodel.SocialThemeViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.domain.activity.ActivitiesBrowserService;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionMappingService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FollowupOutputService;
import com.privivio.cura.client.core.service.fhir.FollowupOutputTopicService;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.MixedResourceSearchService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.fhir.NoticeService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayCoordinatorService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.activitybooking.ActivityBookingAppointmentService;
import com.privivio.cura.client.core.service.fhir.activitybooking.AndroidActivityBookingAppointmentSynchronizationService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKFhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.fhir.history.differs.SimpleTaskDiffer;
import com.privivio.cura.client.core.service.fhir.medication.FmkEffectuationService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the component. Its constructor is private, so the only way to get an instance is
 * through builder().
 */
public final class DaggerServiceLocatorComponent {
  /**
   * No instances. The class only hosts the static builder and the nested implementation.
   */
  private DaggerServiceLocatorComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component implementation. Leaf services come from the core component. The services built here
   * are composed from those leaves by the private factory methods below, and each call to a
   * factory method builds a new object graph.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    private final AndroidComponentIocModule androidComponentIocModule;

    /**
     * Holds this same instance under its own name, so code that needs the component refers to it
     * the same way everywhere.
     */
    private final ServiceLocatorComponentImpl serviceLocatorComponentImpl = this;

    private Provider<FMKErrorUtil> fMKErrorUtilProvider;

    private Provider<FMKFhirServiceWrapper> getFMKFhirServiceWrapperProvider;

    private Provider<DialogService> getDialogServiceProvider;

    private Provider<NavigationService> getNavigationServiceProvider;

    private Provider<FMKExternalOrganizationItemViewModel> fMKExternalOrganizationItemViewModelProvider;

    private Provider<FMKInternalOrganizationItemViewModel> fMKInternalOrganizationItemViewModelProvider;

    private Provider<FMKMunicipalityOrganizationItemViewModel> fMKMunicipalityOrganizationItemViewModelProvider;

    private Provider<ExternalEffectuationsItemViewModel> externalEffectuationsItemViewModelProvider;

    private Provider<OrganizationalTaskTemplateListItemViewModel> organizationalTaskTemplateListItemViewModelProvider;

    private Provider<FailedDigitalPostTaskViewModel> failedDigitalPostTaskViewModelProvider;

    private Provider<CuraBus> getCuraBusProvider;

    private Provider<IncomingDigitalPostTaskViewModel> incomingDigitalPostTaskViewModelProvider;

    private Provider<SimpleTaskDiffer> simpleTaskDifferProvider;

    private Provider<SimpleTaskWithDeadlineViewModel> simpleTaskWithDeadlineViewModelProvider;

    private Provider<MedcomMessageListItemViewModel> medcomMessageListItemViewModelProvider;

    private Provider<LinkedCitizenRecordCardItemViewModel> linkedCitizenRecordCardItemViewModelProvider;

    private Provider<ContactPointCardItemViewModel> contactPointCardItemViewModelProvider;

    private Provider<FMKManagingOrganizationService> fMKManagingOrganizationServiceProvider;

    private Provider<AsyncExecutor> getAsyncExecutorProvider;

    private Provider<CuraLogger> getCuraLoggerProvider;

    private Provider<ViewModelStorage> getViewModelStorageProvider;

    private Provider<BulletinBoardCardItemViewModel> bulletinBoardCardItemViewModelProvider;

    private Provider<FollowupOutputService> followupOutputServiceProvider;

    private Provider<GuardianService> guardianServiceProvider;

    private Provider<ActivityCaseTypeViewModel> activityCaseTypeViewModelProvider;

    private Provider<PathwayCoordinatorService> pathwayCoordinatorServiceProvider;

    private Provider<GuardianCardItemViewModel> guardianCardItemViewModelProvider;

    private Provider<AuditLogService> auditLogServiceProvider;

    private Provider<NoticeService> noticeServiceProvider;

    private Provider<TimestampService> timestampServiceProvider;

    private Provider<FollowupOutputTopicService> followupOutputTopicServiceProvider;

    private Provider<UpcomingFollowupViewModel> upcomingFollowupViewModelProvider;

    private Provider<TriagePlanHistoryItemViewModel> triagePlanHistoryItemViewModelProvider;

    private Provider<ContactPointEditItemViewModel> contactPointEditItemViewModelProvider;

    private Provider<FmkEffectuationService> fmkEffectuationServiceProvider;

    private Provider<FMKMedicationOrderService> getFMKMedicationOrderServiceProvider;

    private Provider<SettingServiceWrapper> getSettingServiceWrapperProvider;

    private Provider<ActivityAmountService> getActivityAmountServiceProvider;

    private Provider<HistoryService> historyServiceProvider;

    private Provider<MedicationCatalogueItemViewModel> medicationCatalogueItemViewModelProvider;

    private Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

    private Provider<MixedResourceSearchService> mixedResourceSearchServiceProvider;

    private Provider<CitizenMasterdataCardItemViewModel> citizenMasterdataCardItemViewModelProvider;

    private Provider<CitizenSwitcherService> getCitizenSwitcherServiceProvider;

    private Provider<ActivityConfigurationReader> getActivityConfigurationReaderProvider;

    private Provider<HealthConditionProblemAreaViewModel> healthConditionProblemAreaViewModelProvider;

    private Provider<UserAuthorizer> userAuthorizerProvider;

    private Provider<FunctioningConditionAreaViewModel> functioningConditionAreaViewModelProvider;

    private Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

    private Provider<ActivityHelper> activityHelperProvider;

    private Provider<ActivityService> getActivityServiceProvider;

    private Provider<ActivityItemViewModel> activityItemViewModelProvider;

    private Provider<PathwayService> getPathwayServiceProvider;

    private Provider<UserRoleService> userRoleServiceProvider;

    private Provider<PathwayItemViewModel> pathwayItemViewModelProvider;

    private Provider<CitizenCareProviderService> getCitizenCareProviderServiceProvider;

    private Provider<HealthcareRelatedAmountSpecializedDialogService> provideHealthcareRelatedAmountSpecializedDialogServiceProvider;

    private Provider<CitizenContext> getCitizenContextProvider;

    private Provider<ConceptMapService> conceptMapServiceProvider;

    private Provider<LoginHierarchyService> getLoginHierarchyServiceProvider;

    private Provider<CitizenService> getCitizenServiceProvider;

    private Provider<FSKNavigationService> getFSKNavigationServiceProvider;

    private Provider<HealthAreaService> healthAreaServiceProvider;

    private Provider<TaskService> getTaskServiceProvider;

    private Provider<FunctionalAreaService> functionalAreaServiceProvider;

    private Provider<PotentialProblemsService> potentialProblemsServiceProvider;

    private Provider<UnsynchronizedDataService> getUnsynchronizedDataServiceProvider;

    private Provider<SocialThemeViewModel> socialThemeViewModelProvider;

    private Provider<SocialAssessmentTotalScoreCardItemViewModel> socialAssessmentTotalScoreCardItemViewModelProvider;

    private Provider<SocialAssessment0To4ScoreCardItemViewModel> socialAssessment0To4ScoreCardItemViewModelProvider;

    private Provider<UserContext> getUserContextProvider;

    private Provider<FhirServiceWrapper> getFhirServiceWrapperProvider;

    private Provider<FhirServiceOnlineWrapper> getFhirServiceOnlineWrapperProvider;

    private Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider;

    private Provider<PotentialProblemsSharedItemViewModel> potentialProblemsSharedItemViewModelProvider;

    private Provider<FunctionalAreaDocItemViewModel> functionalAreaDocItemViewModelProvider;

    private Provider<DynamicObservationService> getDynamicObservationServiceProvider;

    private Provider<PractitionerService> getPractitionerServiceProvider;

    private Provider<NspLoginSpecializedDialogService> getNspLoginSpecializedDialogServiceProvider;

    private Provider<OrganizationService> getOrganizationServiceProvider;

    private Provider<ResourceManager> getResourceManagerProvider;

    private Provider<FunctionalAbilityService> getFunctionalAbilityServiceProvider;

    private Provider<HealthConditionService> getHealthConditionServiceProvider;

    private Provider<ActivityCoordinatorService> getActivityCoordinatorServiceProvider;

    private Provider<ActivityBookingActivityItemViewModel> activityBookingActivityItemViewModelProvider;

    private Provider<AppointmentService> getAppointmentServiceProvider;

    private Provider<ExternalLinksService> getExternalLinksServiceProvider;

    private Provider<ConfigurationService> getConfigurationServiceProvider;

    private Provider<NavigateToCitizenService> getNavigateToCitizenServiceProvider;

    /**
     * Builds the component from the module and the core component. The two fields are assigned
     * before the initialize steps run, so any code reached from those steps that reads them sees
     * non-null references. The four steps run in a fixed order, and a later step may read
     * providers set by an earlier one.
     */
    private ServiceLocatorComponentImpl(AndroidComponentIocModule androidComponentIocModule,
        CoreServiceLocatorComponent coreServiceLocatorComponent) {
      this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      this.androidComponentIocModule = androidComponentIocModule;
      initialize(androidComponentIocModule, coreServiceLocatorComponent);
      initialize2(androidComponentIocModule, coreServiceLocatorComponent);
      initialize3(androidComponentIocModule, coreServiceLocatorComponent);
      initialize4(androidComponentIocModule, coreServiceLocatorComponent);
    }

    /**
     * Returns a new ActivitiesBrowserService on every call. Its ActivityCatalogueResolver is also
     * created here, so callers never share one resolver. Each core lookup goes through
     * checkNotNullFromComponent, which throws NullPointerException if the core component returns
     * null. The failure happens here, not later inside the service.
     */
    private ActivitiesBrowserService activitiesBrowserService() {
          return new ActivitiesBrowserService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityConfigurationService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPathwayConfigurationService()), 
          new ActivityCatalogueResolver(), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()));
    }

    /**
     * Builds a new instance on every call. It needs both the regular FHIR wrapper and the online
     * one from the core component, and both must be non-null.
     */
    private MixedResourceSearchService mixedResourceSearchService() {
          return new MixedResourceSearchService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()));
    }

    /**
     * Each call also builds a new MixedResourceSearchService, so two TimestampService instances
     * never share a search service.
     */
    private TimestampService timestampService() {
          return new TimestampService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), mixedResourceSearchService());
    }

    /**
     * Needs only the core FHIR wrapper, so it is the cheapest node in the follow-up graph.
     */
    private FollowupOutputTopicService followupOutputTopicService() {
          return new FollowupOutputTopicService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    /**
     * Each call builds a new TimestampService and a new FollowupOutputTopicService along with the
     * output service. Building one FollowupOutputService therefore creates 4 objects: the output
     * service, the timestamp service, its search service, and the topic service.
     */
    private FollowupOutputService followupOutputService() {
          return new FollowupOutputService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper()), timestampService(), followupOutputTopicService());
    }

    /**
     * The follow-up chain is built fresh here as well. One call creates 5 objects: this
     * coordinator plus the 4 from followupOutputService(). The dynamic observation service and
     * FHIR wrapper come from the core component and must be non-null.
     */
    private PathwayCoordinatorService pathwayCoordinatorService() {
          return new PathwayCoordinatorService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), followupOutputService());
    }

    /**
     * Builds a new authorizer per call around the core UserContext. Any state it holds is not
     * shared between callers.
     */
    private UserAuthorizer userAuthorizer() {
          return new UserAuthorizer(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
    }

    /**
     * A new instance per call. It needs the FHIR wrapper, the login hierarchy service and the
     * online wrapper, all non-null.
     */
    private LocationService locationService() {
          return new LocationService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()));
    }

    /**
     * The DAO takes four FHIR-side dependencies from the core component. If any of them returns
     * null, construction fails with NullPointerException before the DAO exists.
     */
    private ActivityServiceDAO activityServiceDAO() {
          return new ActivityServiceDAO(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceResourceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraFhirService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()));
    }

    /**
     * Builds its own ActivityServiceDAO and LocationService on every call, alongside four services
     * from the core component. One booking service therefore owns one DAO and one location
     * service.
     */
    private ActivityBookingAppointmentService activityBookingAppointmentService() {
          return new ActivityBookingAppointmentService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()), activityServiceDAO(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getEncounterService()), locationService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()));
    }

    /**
     * Wraps a new booking appointment service together with the core device-synchronization
     * service. Each call repeats the whole booking graph: the booking service, its DAO, its
     * location service, and this wrapper, which is 4 new objects.
     */
    private AndroidActivityBookingAppointmentSynchronizationService androidActivityBookingAppointmentSynchronizationService() {
          return new AndroidActivityBookingAppointmentSynchronizationService(activityBookingAppointmentService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRSynchronizeToDeviceService()));
    }

    /**
     * A new merge service per call, built on the core FHIR wrapper only.
     */
    private CuraMergeService curaMergeService() {
          return new CuraMergeService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    /**
     * Combines the core FHIR wrapper with the core ActivityService. The ActivityService used here
     * is the instance the core component hands out, not one built in this class.
     */
    private AssessmentConditionMappingService assessmentConditionMappingService() {
          return new AssessmentConditionMappingService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityService()));
    }

    /**
     * The dependency order matters only in that the nested factories run first. Each call creates
     * a new TimestampService (which brings its own search service) and a new
     * AssessmentConditionMappingService. The other five arguments come from the core component and
     * must each be non-null.
     */
    private FSIIIPreventiveConditionsService fSIIIPreventiveConditionsService() {
          return new FSIIIPreventiveConditionsService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getValueSetService()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), assessmentConditionMappingService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFsiiiPreventiveConditionsServiceApi()));
    }
  }
}
