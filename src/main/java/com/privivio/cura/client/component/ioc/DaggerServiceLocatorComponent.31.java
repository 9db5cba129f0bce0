package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.login.NspLoginSpecializedDialogService;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKFhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for building a ServiceLocatorComponent; all service instances come from a
 * CoreServiceLocatorComponent supplied through the Builder, so this class creates none of them
 * itself.
 */
public final class DaggerServiceLocatorComponent {

  /**
   * The component implementation; it keeps the core component it was built with and offers the
   * core services through the small provider adapters nested below.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Set from the Builder, which has already ensured it is non-null; every nested provider
     * forwards to the same instance.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * One such adapter exists per service taken from the core component; all of them share the
     * same pattern of holding the core component and forwarding get to its matching getter with a
     * null check. When a service is added to or removed from the core component, the matching
     * adapter here must change with it.
     */
    private static final class GetTaskServiceProvider implements Provider<TaskService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetTaskServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public TaskService get() {
        // Each provider calls the core component again on every get, so whether repeated calls
        // return one shared instance or new ones depends entirely on the core component. A null
        // result throws NullPointerException with a message blaming the component, rather than
        // letting null reach the caller.
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getTaskService());
      }
    }

    private static final class GetSettingServiceWrapperProvider implements Provider<SettingServiceWrapper> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetSettingServiceWrapperProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public SettingServiceWrapper get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getSettingServiceWrapper());
      }
    }

    private static final class GetResourceManagerProvider implements Provider<ResourceManager> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetResourceManagerProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public ResourceManager get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager());
      }
    }

    private static final class GetPractitionerServiceProvider implements Provider<PractitionerService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetPractitionerServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public PractitionerService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPractitionerService());
      }
    }

    private static final class GetPathwayServiceProvider implements Provider<PathwayService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetPathwayServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public PathwayService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getPathwayService());
      }
    }

    private static final class GetOrganizationServiceProvider implements Provider<OrganizationService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetOrganizationServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public OrganizationService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getOrganizationService());
      }
    }

    private static final class GetNspLoginSpecializedDialogServiceProvider implements Provider<NspLoginSpecializedDialogService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetNspLoginSpecializedDialogServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public NspLoginSpecializedDialogService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNspLoginSpecializedDialogService());
      }
    }

    private static final class GetNavigationServiceProvider implements Provider<NavigationService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetNavigationServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public NavigationService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService());
      }
    }

    private static final class GetNavigateToCitizenServiceProvider implements Provider<NavigateToCitizenService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetNavigateToCitizenServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public NavigateToCitizenService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigateToCitizenService());
      }
    }

    private static final class GetLoginHierarchyServiceProvider implements Provider<LoginHierarchyService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetLoginHierarchyServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public LoginHierarchyService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getLoginHierarchyService());
      }
    }

    private static final class GetHealthConditionServiceProvider implements Provider<HealthConditionService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetHealthConditionServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public HealthConditionService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getHealthConditionService());
      }
    }

    private static final class GetFunctionalAbilityServiceProvider implements Provider<FunctionalAbilityService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetFunctionalAbilityServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public FunctionalAbilityService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFunctionalAbilityService());
      }
    }

    private static final class GetFhirServiceWrapperProvider implements Provider<FhirServiceWrapper> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetFhirServiceWrapperProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public FhirServiceWrapper get() {
        // Both the general and the online FHIR wrappers are fetched separately from the core
        // component, so each is checked for null on its own.
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper());
      }
    }

    private static final class GetFhirServiceOnlineWrapperProvider implements Provider<FhirServiceOnlineWrapper> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetFhirServiceOnlineWrapperProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public FhirServiceOnlineWrapper get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceOnlineWrapper());
      }
    }

    private static final class GetFSKNavigationServiceProvider implements Provider<FSKNavigationService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetFSKNavigationServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public FSKNavigationService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFSKNavigationService());
      }
    }

    private static final class GetFMKMedicationOrderServiceProvider implements Provider<FMKMedicationOrderService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetFMKMedicationOrderServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public FMKMedicationOrderService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFMKMedicationOrderService());
      }
    }

    private static final class GetFMKFhirServiceWrapperProvider implements Provider<FMKFhirServiceWrapper> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetFMKFhirServiceWrapperProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public FMKFhirServiceWrapper get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFMKFhirServiceWrapper());
      }
    }

    private static final class GetExternalLinksServiceProvider implements Provider<ExternalLinksService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetExternalLinksServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public ExternalLinksService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getExternalLinksService());
      }
    }

    private static final class GetDynamicObservationServiceProvider implements Provider<DynamicObservationService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetDynamicObservationServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public DynamicObservationService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDynamicObservationService());
      }
    }

    private static final class GetDialogServiceProvider implements Provider<DialogService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetDialogServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public DialogService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService());
      }
    }

    private static final class GetCuraLoggerProvider implements Provider<CuraLogger> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetCuraLoggerProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public CuraLogger get() {
        // The logger is looked up through the core component on every get, just like the services,
        // with the same null check.
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger());
      }
    }

    private static final class GetCuraBusProvider implements Provider<CuraBus> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetCuraBusProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public CuraBus get() {
        // The bus comes from the core component on every get, so whichever instance the core
        // component returns is the one used here.
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraBus());
      }
    }

    private static final class GetConfigurationServiceProvider implements Provider<ConfigurationService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetConfigurationServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public ConfigurationService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getConfigurationService());
      }
    }

    private static final class GetCitizenSwitcherServiceProvider implements Provider<CitizenSwitcherService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetCitizenSwitcherServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public CitizenSwitcherService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenSwitcherService());
      }
    }

    private static final class GetCitizenServiceProvider implements Provider<CitizenService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetCitizenServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public CitizenService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenService());
      }
    }

    private static final class GetCitizenContextProvider implements Provider<CitizenContext> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetCitizenContextProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public CitizenContext get() {
        // The citizen context is read fresh from the core component on each get; nothing here
        // caches it between calls.
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext());
      }
    }

    private static final class GetCitizenCareProviderServiceProvider implements Provider<CitizenCareProviderService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetCitizenCareProviderServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public CitizenCareProviderService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenCareProviderService());
      }
    }

    private static final class GetAsyncExecutorProvider implements Provider<AsyncExecutor> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetAsyncExecutorProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public AsyncExecutor get() {
        // A null executor from the core component fails here with NullPointerException rather than
        // at the point where work would first be submitted.
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor());
      }
    }

    private static final class GetAppointmentServiceProvider implements Provider<AppointmentService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetAppointmentServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public AppointmentService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAppointmentService());
      }
    }

    private static final class GetActivityServiceProvider implements Provider<ActivityService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetActivityServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public ActivityService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityService());
      }
    }

    private static final class GetActivityCoordinatorServiceProvider implements Provider<ActivityCoordinatorService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetActivityCoordinatorServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public ActivityCoordinatorService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityCoordinatorService());
      }
    }

    private static final class GetActivityConfigurationReaderProvider implements Provider<ActivityConfigurationReader> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetActivityConfigurationReaderProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public ActivityConfigurationReader get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityConfigurationReader());
      }
    }

    private static final class GetActivityAmountServiceProvider implements Provider<ActivityAmountService> {
      private final CoreServiceLocatorComponent coreServiceLocatorComponent;

      GetActivityAmountServiceProvider(CoreServiceLocatorComponent coreServiceLocatorComponent) {
        this.coreServiceLocatorComponent = coreServiceLocatorComponent;
      }

      @Override
      public ActivityAmountService get() {
        return Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getActivityAmountService());
      }
    }
  }

  /**
   * Collects the optional Android module and the required core component; each setter returns this
   * so calls can be chained, and build may be called once all required parts are set.
   */
  public static final class Builder {
    private AndroidComponentIocModule androidComponentIocModule;

    private CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Private so that instances come only through the enclosing component's factory method.
     */
    private Builder() {
    }

    public Builder androidComponentIocModule(AndroidComponentIocModule androidComponentIocModule) {
      // A null module is rejected immediately with NullPointerException, so null can never be
      // stored to mean "use the default"; callers wanting the default simply skip this setter.
      this.androidComponentIocModule = Preconditions.checkNotNull(androidComponentIocModule);
      return this;
    }

    public Builder coreServiceLocatorComponent(
        CoreServiceLocatorComponent coreServiceLocatorComponent) {
      // Rejects null at the call site, so a missing core component shows up where it was passed
      // rather than later inside build.
      this.coreServiceLocatorComponent = Preconditions.checkNotNull(coreServiceLocatorComponent);
      return this;
    }

    /**
     * Substitutes the default module before checking requirements, so a missing core component is
     * the only way build can fail.
     */
    public ServiceLocatorComponent build() {
      // The Android module is optional: when the caller never sets it, a fresh
      // AndroidComponentIocModule is created here, so build never passes a null module on.
      if (androidComponentIocModule == null) {
        this.androidComponentIocModule = new AndroidComponentIocModule();
      }
      // The core component has no default and must be set before build; without it this check
      // throws IllegalStateException naming CoreServiceLocatorComponent, because every provider
      // below reads from it.
      Preconditions.checkBuilderRequirement(coreServiceLocatorComponent, CoreServiceLocatorComponent.class);
      // The module and core component are handed over as set here; later calls to the setters on
      // this Builder do not affect a component that has already been built.
      return new ServiceLocatorComponentImpl(androidComponentIocModule, coreServiceLocatorComponent);
    }
  }
}
