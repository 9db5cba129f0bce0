package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.citizeninfo.CitizenWaitingForSyncListCardViewModel;
import com.privivio.cura.client.component.citizeninfo.CitizenWaitingForSyncListCardViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.OfflineCitizenListCardViewModel;
import com.privivio.cura.client.component.citizeninfo.OfflineCitizenListCardViewModel_Factory;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModel;
import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModelFactory;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListActionModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListActionModel;
import com.privivio.cura.client.component.dutydistribution.UserDistributionCardViewModel;
import com.privivio.cura.client.component.dutydistribution.UserDistributionCardViewModel_Factory;
import com.privivio.cura.client.component.medication.administration.AndroidMedicationAdministrationAdministerPackedItemDialogService;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationAdministerPackedItemDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.AndroidMedicationDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDialogService;
import com.privivio.cura.client.component.medication.packagedetails.PackageFormatter;
import com.privivio.cura.client.component.request.AndroidRequestDecisionDialogService;
import com.privivio.cura.client.component.request.RequestDecisionDialogService;
import com.privivio.cura.client.component.task.cards.user.OrganizationalTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.user.OrganizationalTaskCardViewModel_Factory;
import com.privivio.cura.client.component.task.cards.user.UserTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.UserTaskOverviewCardViewModel_Factory;
import com.privivio.cura.client.component.usercontext.page.UserContextCitizenPageViewModel;
import com.privivio.cura.client.core.domain.massobservation.MassObservationService;
import com.privivio.cura.client.core.domain.pathwaydetails.PathwayDetailsService;
import com.privivio.cura.client.core.domain.prescription.MedicationReorderMapper;
import com.privivio.cura.client.core.domain.prescription.PackageRedispensationIntervalUnitMapper;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.diffmatchpatch.DiffService;
import com.privivio.cura.client.core.service.fhir.AuditLogLocalStorageService;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.FollowupUtil;
import com.privivio.cura.client.core.service.fhir.GroupSessionSynchronizationService;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.service.fhir.HealthConditionGroupStatusService;
import com.privivio.cura.client.core.service.fhir.MedicationReorderService;
import com.privivio.cura.client.core.service.fhir.RequestOfflineService;
import com.privivio.cura.client.core.service.fhir.RequestOverviewService;
import com.privivio.cura.client.core.service.fhir.ShoppingBasketReminderListService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.UserAppointmentService;
import com.privivio.cura.client.core.service.fhir.kmdnexus.KmdNexusService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.service.screenlock.ScreenlockService;
import com.privivio.cura.client.core.service.security.PincodeValidation;
import com.privivio.cura.kotlin.multiplatformui.coreui.moduleui.CoreModuleUI;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerServiceLocatorComponent {
  /**
   * Each private method here builds a new object graph on every call and keeps nothing. Two calls
   * to the same method give two separate instances, and only the providers and the lazy wrappers
   * hold state. Every value taken from the core component goes through checkNotNullFromComponent.
   * A null from the core component fails at once with a NullPointerException, instead of reaching
   * a constructor.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Almost every dependency comes from this core component, and all of them are null-checked at
     * the moment they are fetched. A missing binding there shows up when the dependent object is
     * built, not when this component is created.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Holds the module passed to the static provide methods of the module factories. Those methods
     * turn Android classes into the shared service interfaces, such as the dialog services and
     * CoreModuleUI.
     */
    private final AndroidComponentIocModule androidComponentIocModule;

    /**
     * This provider is read by auditLogLocalStorageService() through a lazy wrapper, and
     * nspDocumentService() asks for an audit log service directly. Both depend on the field being
     * set before either method is called.
     */
    private Provider<AuditLogService> auditLogServiceProvider;

    /**
     * Handed to ContactPointEditItemViewModelFactory as a provider rather than one view model. The
     * factory can then ask it for a view model each time it needs one, without sharing a single
     * instance.
     */
    private Provider<ContactPointEditItemViewModel> contactPointEditItemViewModelProvider;

    /**
     * Only used through DoubleCheck.lazy in auditLogLocalStorageService(). Nothing is resolved
     * from it until the storage service first calls get() on that wrapper.
     */
    private Provider<UnsynchronizedDataService> getUnsynchronizedDataServiceProvider;

    private FunctioningConditionListActionModel functioningConditionListActionModel() {
      return new FunctioningConditionListActionModel(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFunctionalAbilityService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    private GroupSessionSynchronizationService groupSessionSynchronizationService() {
      return new GroupSessionSynchronizationService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getGroupSessionBookingService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRSynchronizeToDeviceService()));
    }

    /**
     * historyService() and timestampService() are called here, and FollowupUtil is made new. This
     * health area service therefore never shares those objects with other services built by this
     * component.
     */
    private HealthAreaService healthAreaService() {
      return new HealthAreaService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), 
          historyService(), 
          timestampService(), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), 
          new FollowupUtil(), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()));
    }

    /**
     * Gets its own history and timestamp services, separate from the ones built for
     * HealthAreaService. Each call to either method creates new ones.
     */
    private HealthConditionGroupStatusService healthConditionGroupStatusService() {
      return new HealthConditionGroupStatusService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()), 
          historyService(), 
          timestampService());
    }

    private HealthConditionListActionModel healthConditionListActionModel() {
      return new HealthConditionListActionModel(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
    }

    private DiffService diffService() {
      // The HTTP client and the default security interceptor both come from the core component.
      // This service uses the same client setup as the core, not one of its own.
      return new DiffService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConfigurationService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHttpClient()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDefaultSecurityInterceptor()));
    }

    private KmdNexusService kmdNexusService() {
      return new KmdNexusService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    /**
     * The audit log service and the unsynchronized data service are passed as DoubleCheck.lazy
     * wrappers, not as instances. Neither provider is asked for a value while this service is
     * being built. Each wrapper asks its provider once, on the first get(), and returns that same
     * value afterwards. Passing the instances directly would resolve both providers here, and
     * would need them to be ready before this service exists.
     */
    private AuditLogLocalStorageService auditLogLocalStorageService() {
      return new AuditLogLocalStorageService(
          DoubleCheck.lazy(auditLogServiceProvider), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAuditLogFhirDbService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), 
          DoubleCheck.lazy(getUnsynchronizedDataServiceProvider));
    }

    private MassObservationService massObservationService() {
      return new MassObservationService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getGroupSessionDeliveryService()));
    }

    private MedicationFormatter medicationFormatter() {
      // The value set helper is built new for each formatter instance.
      return new MedicationFormatter(medicationOrderValueSetHelper());
    }

    private ShoppingBasketReminderListService shoppingBasketReminderListService() {
      return new ShoppingBasketReminderListService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    private MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService() {
      // A new Android implementation is made on every call and handed to the module. The module
      // picks what is returned for the interface type.
      return AndroidComponentIocModule_ProvideCreateAdministrationForPackedItemDialogServiceFactory.provideCreateAdministrationForPackedItemDialogService(androidComponentIocModule, new AndroidMedicationAdministrationAdministerPackedItemDialogService());
    }

    private AndroidMedicationDialogService androidMedicationDialogService() {
      return new AndroidMedicationDialogService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    private MedicationDialogService medicationDialogService() {
      // Built in two steps: the Android service needs the resource manager, and the module then
      // gives it back as the MedicationDialogService interface. Callers depend only on the
      // interface.
      return AndroidComponentIocModule_ProvideMedicationDialogServiceFactory.provideMedicationDialogService(androidComponentIocModule, androidMedicationDialogService());
    }

    private CoreModuleUI coreModuleUI() {
      // The UI context provider is built fresh on each call and given to the module. CoreModuleUI
      // instances are therefore not shared across calls to this method.
      return AndroidComponentIocModule_ProvideCoreModuleUIFactory.provideCoreModuleUI(androidComponentIocModule, iMultiplatformUIContextProvider());
    }

    /**
     * auditLogService() is resolved directly here, unlike auditLogLocalStorageService(), which
     * defers it through a lazy wrapper.
     */
    private NspDocumentService nspDocumentService() {
      return new NspDocumentService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceResourceWrapper()), 
          auditLogService());
    }

    private PackageRedispensationIntervalUnitMapper packageRedispensationIntervalUnitMapper() {
      return new PackageRedispensationIntervalUnitMapper(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    private PathwayDetailsService pathwayDetailsService() {
      return new PathwayDetailsService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPathwayService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFeatureConfigurationService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPauseActivitiesService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    private PotentialProblemsService potentialProblemsService() {
      // timestampService() is built new for each potential problems service.
      return new PotentialProblemsService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), 
          timestampService(), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()));
    }

    private PackageFormatter packageFormatter() {
      // The redispensation interval mapper is made new for each formatter. Both the formatter and
      // the mapper read from the same core resource manager.
      return new PackageFormatter(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), 
          packageRedispensationIntervalUnitMapper());
    }

    private MedicationReorderMapper medicationReorderMapper() {
      return new MedicationReorderMapper(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    private MedicationReorderService medicationReorderService() {
      // The reorder mapper is created per service and needs only the resource manager. Mapping
      // text is therefore resolved through the same resource source as the formatters.
      return new MedicationReorderService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFMKMedicationOrderService()), 
          medicationReorderMapper());
    }

    private ContactPointEditItemViewModelFactory contactPointEditItemViewModelFactory() {
      // A new factory is made on every call, but every factory wraps the same provider field. All
      // of them therefore produce view models the same way.
      return new ContactPointEditItemViewModelFactory(contactPointEditItemViewModelProvider);
    }

    private AndroidRequestDecisionDialogService androidRequestDecisionDialogService() {
      return new AndroidRequestDecisionDialogService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    private RequestDecisionDialogService requestDecisionDialogService() {
      // The same two-step pattern as the medication dialog service. The Android class is built
      // with the resource manager, then exposed through the module as the interface.
      return AndroidComponentIocModule_ProvideRequestDecisionDialogServiceFactory.provideRequestDecisionDialogService(androidComponentIocModule, androidRequestDecisionDialogService());
    }

    private RequestOfflineService requestOfflineService() {
      return new RequestOfflineService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFHIRServiceOfflineWrapper()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()));
    }

    /**
     * requestOfflineService() is built inline, so each overview service wraps its own offline
     * service instance.
     */
    private RequestOverviewService requestOverviewService() {
      return new RequestOverviewService(
          requestOfflineService(), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
    }

    private ScreenlockService screenlockService() {
      // PincodeValidation is created directly with no dependencies. Each screen lock service gets
      // its own validator.
      return new ScreenlockService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDeviceConfigurationProvider()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginInfoDBService()), 
          new PincodeValidation());
    }

    private UserAppointmentService userAppointmentService() {
      return new UserAppointmentService(
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), 
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService()));
    }

    private OfflineCitizenListCardViewModel offlineCitizenListCardViewModel() {
      // The view model is made by its generated-style factory first, and the inject method then
      // fills in members set after construction. Constructor arguments alone do not give a fully
      // set-up object.
      return injectOfflineCitizenListCardViewModel(OfflineCitizenListCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSynchronizedCitizensDBService())));
    }

    private UserDistributionCardViewModel userDistributionCardViewModel() {
      // dutyDistributionService() is built fresh for this card only. The card does not share it
      // with any other view model.
      return injectUserDistributionCardViewModel(UserDistributionCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), dutyDistributionService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger())));
    }

    private OrganizationalTaskCardViewModel organizationalTaskCardViewModel() {
      // taskViewModelHelper() is called separately here and in userTaskOverviewCardViewModel().
      // The two cards each get their own helper instance.
      return injectOrganizationalTaskCardViewModel(OrganizationalTaskCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), taskViewModelHelper(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager())));
    }

    private CitizenWaitingForSyncListCardViewModel citizenWaitingForSyncListCardViewModel() {
      // The same construct-then-inject order as the other cards. Members set by the inject method
      // are not available inside the constructor.
      return injectCitizenWaitingForSyncListCardViewModel(CitizenWaitingForSyncListCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getBackgroundCitizenSynchronizationService())));
    }

    private UserContextCitizenPageViewModel userContextCitizenPageViewModel() {
      // The four card view models are built in argument order, each with its own fresh
      // dependencies. The page owns new cards on every call, and no card state is shared between
      // pages.
      return new UserContextCitizenPageViewModel(offlineCitizenListCardViewModel(), userDistributionCardViewModel(), organizationalTaskCardViewModel(), citizenWaitingForSyncListCardViewModel());
    }

    private UserTaskOverviewCardViewModel userTaskOverviewCardViewModel() {
      // Takes both the task service and the task service API from the core component, plus a new
      // taskViewModelHelper. The helper is not shared with the organizational task card.
      return injectUserTaskOverviewCardViewModel(UserTaskOverviewCardViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService()), taskViewModelHelper(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext())));
    }
  }
}
