package com.privivio.cura.client.core.ioc;
import com.privivio.cura.client.core.cache.ValueSetCacheUpdateManager;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.TestDataFactory;
import com.privivio.cura.client.core.configuration.TestMessageFactory;
import com.privivio.cura.client.core.domain.reservation.TestReservationCreator;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationFmkOnlineService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TestCommunicationService;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.VdxService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.GoalListDialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;
import com.privivio.cura.kotlin.modules.inferencemodule.InferenceModule;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationCatalogueServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IMasterDataModule;
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI;
import com.privivio.cura.kotlin.modules.medcommodule.IRehabilitationPlanServiceAPI;
import com.privivio.cura.kotlin.modules.medicationmodule.IMedicationStockServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.RiskBehaviourModule;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class DaggerCoreServiceLocatorComponent {
  public static final class Builder {
    private CoreIocModule coreIocModule;

    private AndroidCoreIocModule androidCoreIocModule;

    private AndroidCoreIocContextModule androidCoreIocContextModule;

    private Builder() {
    }

    public Builder coreIocModule(CoreIocModule coreIocModule) {
      // Null is rejected at the setter rather than in build(), because build() treats a null field
      // as "not supplied" and would silently replace it with a default module.
      this.coreIocModule = Preconditions.checkNotNull(coreIocModule);
      return this;
    }

    public Builder androidCoreIocModule(AndroidCoreIocModule androidCoreIocModule) {
      // Null is rejected here for the same reason: in build() a null field means "create the
      // default AndroidCoreIocModule".
      this.androidCoreIocModule = Preconditions.checkNotNull(androidCoreIocModule);
      return this;
    }

    public Builder androidCoreIocContextModule(
        AndroidCoreIocContextModule androidCoreIocContextModule) {
      // Null is rejected here so that build() only falls back to a default context module when
      // this setter was never called.
      this.androidCoreIocContextModule = Preconditions.checkNotNull(androidCoreIocContextModule);
      return this;
    }

    /**
     * Any module not supplied through a setter is created here with its no-argument constructor,
     * so calling build() with no setters yields a component wired entirely from default modules.
     * Calling build() twice on one Builder reuses the same module instances for both components.
     */
    public CoreServiceLocatorComponent build() {
      if (coreIocModule == null) {
        this.coreIocModule = new CoreIocModule();
      }
      if (androidCoreIocModule == null) {
        this.androidCoreIocModule = new AndroidCoreIocModule();
      }
      if (androidCoreIocContextModule == null) {
        this.androidCoreIocContextModule = new AndroidCoreIocContextModule();
      }
      return new CoreServiceLocatorComponentImpl(coreIocModule, androidCoreIocModule, androidCoreIocContextModule);
    }
  }

  /**
   * Dependencies are obtained in two ways. Members backed by a Provider field return whatever that
   * provider yields, so their sharing follows the provider's scoping. Members built with "new" or
   * through a factory call produce a fresh object on every call, and so do all the objects built
   * along the way.
   */
  private static final class CoreServiceLocatorComponentImpl implements CoreServiceLocatorComponent {
    /**
     * Only this module is kept as a field, because the factory calls in this class need it
     * directly. The other modules are used only where the provider fields are set up.
     */
    private final AndroidCoreIocModule androidCoreIocModule;

    /**
     * The provider fields are not final. They must all be assigned before any getter runs, since
     * every getter dereferences them without a null check.
     */
    private Provider<InferenceModule> getInferenceModuleProvider;

    private Provider<UserContext> userContextProvider;

    private Provider<ValueSetCacheUpdateManager> provideValueSetCacheUpdateManagerProvider;

    private Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private Provider<CuraBus> provideCuraEventBusProvider;

    private Provider<SettingServiceWrapper> settingServiceWrapperProvider;

    private Provider<ConfigurationService> provideAndroidConfigurationServiceProvider;

    private Provider<SynchronizedCitizensDBService> provideSynchronizedCitizensDBServiceProvider;

    private Provider<HybridViewModelStorage> hybridViewModelStorageProvider;

    private Provider<IOrganizationServiceAPI> organizationServiceAPIProvider;

    private Provider<IPathwayServiceAPI> pathwayServiceAPIProvider;

    private Provider<IActivityServiceAPI> activityServiceAPIProvider;

    private Provider<IPermissionServiceAPI> permissionServiceAPIProvider;

    private Provider<ICareProviderServiceAPI> careProviderServiceAPIProvider;

    private Provider<IMedicationStockServiceAPI> medicationStockServiceAPIProvider;

    private Provider<ILegacyMedicationCatalogueServiceAPI> medicationCatalogueServiceAPIProvider;

    private Provider<ILegacyMedicationPrintServiceAPI> medicationPrintServiceAPIProvider;

    private Provider<ILegacyMedicationServiceAPI> medicationServiceAPIProvider;

    private Provider<ICorrespondenceLetterServiceAPI> correspondenceLetterServiceAPIProvider;

    private Provider<ILegacyDoseDispensingServiceAPI> doseDispensingServiceAPIProvider;

    private Provider<IRehabilitationPlanServiceAPI> rehabilitationPlanAPIProvider;

    private Provider<ICitizenServiceAPI> citizenServiceAPIProvider;

    private Provider<ISimpleTaskServiceAPI> taskServiceAPIProvider;

    private Provider<IMasterDataModule> masterDataModuleProvider;

    private Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

    private Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceAPIProvider;

    private Provider<RiskBehaviourModule> riskBehaviourModuleProvider;

    private Provider<OrganizationModule> organizationModuleProvider;

    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<PractitionerService> practitionerServiceProvider;

    private Provider<OrganizationService> organizationServiceProvider;

    private Provider<CitizenContext> citizenContextProvider;

    private Provider<IVisitPlanServiceAPI> visitPlanServiceAPIProvider;

    @Override
    public GoalListDialogService getGoalListDialogService() {
      // The module decides the final GoalListDialogService on every call, using a freshly built
      // Android implementation.
      return AndroidCoreIocModule_ProvideAndroidGoalListDialogServiceFactory.provideAndroidGoalListDialogService(androidCoreIocModule, androidGoalListDialogService());
    }

    @Override
    public SynchronizedCitizensDBService getSynchronizedCitizensDBService() {
      return provideSynchronizedCitizensDBServiceProvider.get();
    }

    @Override
    public TaskService getTaskService() {
      // Each call builds a new TaskService with new helper services. The shared parts come only
      // from the Provider fields, such as the FHIR wrapper, the setting wrapper, the user context
      // and the task service API. Callers that cache the result will not see later rewiring.
      return new TaskService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), getFHIRServiceResourceWrapper(), AndroidCoreIocModule_HolidayProviderFactory.holidayProvider(androidCoreIocModule), settingServiceWrapperProvider.get(), getLoginHierarchyService(), userContextProvider.get(), getCitizenCareProviderService(), getValueSetService(), timestampService(), conceptMapService(), getAidRequisitionServiceHelper(), getFeatureConfigurationService(), taskServiceAPIProvider.get());
    }

    @Override
    public TestCommunicationService getTestCommunicationService() {
      return new TestCommunicationService(fhirServiceWrapperProvider.get(), getFHIRServiceResourceWrapper());
    }

    @Override
    public TestDataFactory getTestDataFactory() {
      // Each call builds a full graph of fresh helpers, including a new TestReservationCreator and
      // a new TestMessageFactory from getTestMessageFactory(). This makes the call costly, so
      // callers should avoid calling it in a loop.
      return new TestDataFactory(resourceManagerProvider.get(), citizenContextProvider.get(), userContextProvider.get(), getFhirServiceOnlineWrapper(), fhirServiceWrapperProvider.get(), getCuraFhirService(), settingServiceWrapperProvider.get(), getCuraLogger(), testEarlyIdentificationCreator(), testRequestAndCaseCreator(), organizationServiceProvider.get(), practitionerServiceProvider.get(), getDynamicObservationProvider(), getTestMessageFactory(), getLogoutAction(), getDynamicObservationService(), getValueSetService(), getPathwayConfigurationService(), getActivityConfigurationService(), locationService(), getFunctionalAbilityService(), getHealthConditionService(), new TestReservationCreator(), testCitizenBookingCreator(), getDialogService(), getLabelPrinterService(), getAsyncExecutor(), testSimpleTaskCreator(), conceptMapService());
    }

    @Override
    public TestMessageFactory getTestMessageFactory() {
      // getTestCommunicationService() is called here as well, so each TestMessageFactory gets its
      // own TestCommunicationService. The FHIR wrapper passed in is still the one from the shared
      // provider.
      return new TestMessageFactory(getAdmissionService(), citizenContextProvider.get(), getDialogService(), getAsyncExecutor(), userContextProvider.get(), fhirServiceWrapperProvider.get(), getCitizenService(), relatedPersonsService(), getDiagnosisService(), getHealthConditionService(), getFunctionalAbilityService(), getResultOfEvaluationService(), activityServiceDAO(), getGeneralAssessmentService(), getDynamicObservationService(), getTestCommunicationService(), getFhirServiceOnlineWrapper(), resourceManagerProvider.get(), provideCuraEventBusProvider.get(), getBinaryResourceService());
    }

    @Override
    public UnsynchronizedDataService getUnsynchronizedDataService() {
      return new UnsynchronizedDataService(getFHIRServiceOfflineWrapper(), getFHIRServiceResourceWrapper());
    }

    @Override
    public UpcomingFollowupService getUpcomingFollowupService() {
      // The eight follow-up services are passed in a fixed order: condition, then area, for
      // training, preventive, functioning and health. Their order must match the constructor's
      // parameter list, and since several may share a type, a swap would still compile.
      return new UpcomingFollowupService(fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), getLoginHierarchyService(), getCitizenService(), getFhirServiceOnlineWrapper(), getFeatureConfigurationService(), fSIIITrainingConditionFollowupService(), fSIIITrainingConditionsAreaFollowupService(), fSIIIPreventiveConditionFollowupService(), fSIIIPreventiveConditionsAreaFollowupService(), fSIIIFunctioningConditionFollowupService(), fSIIIFunctioningConditionAreaFollowupService(), fSIIIHealthConditionFollowupService(), fSIIIHealthConditionAreaFollowupService());
    }

    @Override
    public UserContext getUserContext() {
      return userContextProvider.get();
    }

    @Override
    public ValueSetService getValueSetService() {
      // Each ValueSetService is new, but they all get the cache update manager from one provider.
      // Cache updates are therefore coordinated through that manager and not through the service
      // instance.
      return new ValueSetService(fhirServiceWrapperProvider.get(), getFhirServiceOnlineWrapper(), provideValueSetCacheUpdateManagerProvider.get(), getCuraLogger());
    }

    @Override
    public VdxService getVdxService() {
      // getOkHttpClient() is called again on every call, so each VdxService receives a client from
      // a fresh factory call, unless the module's okHttpClient method returns a shared instance.
      return new VdxService(provideAndroidConfigurationServiceProvider.get(), getFeatureConfigurationService(), getOkHttpClient(), userContextProvider.get());
    }

    @Override
    public MedicationFmkOnlineService getMedicationFmkOnlineService() {
      // This method also gets its client from its own getOkHttpClient() call, not a cached field.
      return new MedicationFmkOnlineService(provideAndroidConfigurationServiceProvider.get(), getCitizenService(), getOkHttpClient(), auditLogService());
    }

    @Override
    public ViewModelStorage getViewModelStorage() {
      // The hybrid storage comes from a provider, while the module may wrap or adapt it on each
      // call. As a result, two ViewModelStorage results may differ even though they rest on the
      // same underlying provider value.
      return AndroidCoreIocModule_ProvideViewModelFileStorageFactory.provideViewModelFileStorage(androidCoreIocModule, hybridViewModelStorageProvider.get());
    }

    @Override
    public OrganizationModule getOrganizationModule() {
      return organizationModuleProvider.get();
    }

    @Override
    public RiskBehaviourModule getRiskBehaviourModule() {
      return riskBehaviourModuleProvider.get();
    }

    @Override
    public IRiskBehaviourProfileServiceAPI getRiskBehaviourProfileServiceAPI() {
      return riskBehaviourProfileServiceAPIProvider.get();
    }

    @Override
    public IRiskBehaviourAssessmentServiceAPI getRiskBehaviourAssessmentServiceAPI() {
      return riskBehaviourAssessmentServiceAPIProvider.get();
    }

    @Override
    public IMasterDataModule getMasterDataModule() {
      return masterDataModuleProvider.get();
    }

    @Override
    public ISimpleTaskServiceAPI getTaskServiceAPI() {
      return taskServiceAPIProvider.get();
    }

    @Override
    public ICitizenServiceAPI getCitizenServiceAPI() {
      return citizenServiceAPIProvider.get();
    }

    @Override
    public IRehabilitationPlanServiceAPI getRehabilitationPlanAPI() {
      return rehabilitationPlanAPIProvider.get();
    }

    @Override
    public ILegacyDoseDispensingServiceAPI getDoseDispensingServiceAPI() {
      return doseDispensingServiceAPIProvider.get();
    }

    @Override
    public ICorrespondenceLetterServiceAPI getCorrespondenceLetterServiceAPI() {
      return correspondenceLetterServiceAPIProvider.get();
    }

    @Override
    public IMedicationStockServiceAPI getMedicationStockServiceAPI() {
      return medicationStockServiceAPIProvider.get();
    }

    @Override
    public ILegacyMedicationCatalogueServiceAPI getMedicationCatalogueServiceAPI() {
      return medicationCatalogueServiceAPIProvider.get();
    }

    @Override
    public ILegacyMedicationPrintServiceAPI getMedicationPrintServiceAPI() {
      return medicationPrintServiceAPIProvider.get();
    }

    @Override
    public ILegacyMedicationServiceAPI getMedicationServiceAPI() {
      return medicationServiceAPIProvider.get();
    }

    @Override
    public IOrganizationServiceAPI getOrganizationServiceAPI() {
      return organizationServiceAPIProvider.get();
    }

    @Override
    public IPathwayServiceAPI getIPathwayServiceAPI() {
      return pathwayServiceAPIProvider.get();
    }

    @Override
    public IActivityServiceAPI getIActivityServiceAPI() {
      return activityServiceAPIProvider.get();
    }

    @Override
    public IPermissionServiceAPI getPermissionServiceAPI() {
      return permissionServiceAPIProvider.get();
    }

    @Override
    public ICareProviderServiceAPI getCareProviderServiceAPI() {
      return careProviderServiceAPIProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      // A new OkHttp util is built for each call and handed to the module, so any per-client setup
      // in that util is repeated whenever a client is requested.
      return AndroidCoreIocModule_OkHttpClientFactory.okHttpClient(androidCoreIocModule, oKHttpUtil());
    }

    @Override
    public IVisitPlanServiceAPI getVisitPlanServiceAPI() {
      return visitPlanServiceAPIProvider.get();
    }

    @Override
    public InferenceModule getInferenceModule() {
      return getInferenceModuleProvider.get();
    }
  }
}
