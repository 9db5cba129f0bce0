/*
 * Builds fully wired DiagnosisViewModel objects for the Dagger graph in two phases. get() first
 * calls the seven-argument constructor through newInstance, then hands the same object to the
 * static setters of DialogViewModel2_MembersInjector for nine more dependencies. Sixteen providers
 * are held, one per value, and every call to get() asks each of them once, so whether two view
 * models share a service depends on how that provider is bound. The two create overloads differ
 * only in whether the incoming providers must first be wrapped by Providers.asDaggerProvider
 * before they reach the constructor.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no state but its final provider fields, so one factory can be asked for many view models,
 * and each get() returns a new object.
 */
public final class DiagnosisViewModel_Factory implements Factory<DiagnosisViewModel> {
  /**
   * The first seven providers feed the constructor in its parameter order, and the remaining nine
   * feed the field injection step in get().
   */
  private final Provider<DiagnosisService> diagnosisServiceProvider;

  private final Provider<DiagnosisSearchViewModel> diagnosisSearchViewModelProvider;

  /**
   * Supplies the ResourceManager passed to the constructor. A separate provider,
   * resourceManagerProvider2, supplies the one set afterwards as a field, so the two may or may
   * not be the same object depending on their bindings.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Second ResourceManager provider, used only in the field injection step, which keeps the
   * constructor argument and the injected field tied to separate provider instances.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores each provider without calling it, so no dependency is created until get() runs. There
   * is no null check here, so a null provider only fails later, when get() calls it.
   */
  public DiagnosisViewModel_Factory(Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<DiagnosisSearchViewModel> diagnosisSearchViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.diagnosisServiceProvider = diagnosisServiceProvider;
    this.diagnosisSearchViewModelProvider = diagnosisSearchViewModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public DiagnosisViewModel get() {
    // Constructor dependencies are resolved first, left to right, so a provider that throws here
    // stops the build before any field is injected.
    DiagnosisViewModel instance = newInstance(diagnosisServiceProvider.get(), diagnosisSearchViewModelProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), functionalAbilityServiceProvider.get(), healthConditionServiceProvider.get(), requestServiceProvider.get());
    // Field injection runs only after construction, so the constructor body cannot rely on any of
    // these nine values, and each setter call resolves its provider at that moment.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Uses resourceManagerProvider2, not the provider whose value went to the constructor.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // All nine fields have been set before the instance is handed back, unless a provider threw
    // part way through.
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped by
   * Providers.asDaggerProvider so that all fields hold dagger.internal.Provider, and then the same
   * sixteen-argument constructor is used.
   */
  public static DiagnosisViewModel_Factory create(
      javax.inject.Provider<DiagnosisService> diagnosisServiceProvider,
      javax.inject.Provider<DiagnosisSearchViewModel> diagnosisSearchViewModelProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new DiagnosisViewModel_Factory(Providers.asDaggerProvider(diagnosisServiceProvider), Providers.asDaggerProvider(diagnosisSearchViewModelProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(functionalAbilityServiceProvider), Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(requestServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances. They are passed
   * straight through with no wrapping, in the same order as the constructor parameters.
   */
  public static DiagnosisViewModel_Factory create(
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<DiagnosisSearchViewModel> diagnosisSearchViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new DiagnosisViewModel_Factory(diagnosisServiceProvider, diagnosisSearchViewModelProvider, resourceManagerProvider, citizenContextProvider, functionalAbilityServiceProvider, healthConditionServiceProvider, requestServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Only calls the constructor and skips all field injection. An object obtained here lacks the
   * nine values get() sets until something such as
   * DiagnosisViewModel_MembersInjector.injectMembers fills them in.
   */
  public static DiagnosisViewModel newInstance(DiagnosisService diagnosisService,
      DiagnosisSearchViewModel diagnosisSearchViewModel, ResourceManager resourceManager,
      CitizenContext citizenContext, FunctionalAbilityService functionalAbilityService,
      HealthConditionService healthConditionService, RequestService requestService) {
    return new DiagnosisViewModel(diagnosisService, diagnosisSearchViewModel, resourceManager, citizenContext, functionalAbilityService, healthConditionService, requestService);
  }
}
