/*
 * Builds EarlyIdentificationCreateViewModel instances from seventeen providers. Eight of them feed
 * the constructor through newInstance. The other nine are set afterwards on the DialogViewModel2
 * base class through its members injector, so the constructor runs before those base-class values
 * arrive. get creates a new instance on each call and asks every provider for its value again, so
 * whether shared objects come back depends on each provider. The two create overloads differ only
 * in the provider type they accept: one wraps javax.inject providers with
 * Providers.asDaggerProvider, the other passes its providers through unchanged.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarlyIdentificationCreateViewModel_Factory implements Factory<EarlyIdentificationCreateViewModel> {
  /**
   * The first eight providers, in constructor parameter order, supply the view model's own
   * constructor arguments.
   */
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<EarlyIdentificationService> earlyIdentificationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * From here on the providers supply base-class fields. Several share a type with the constructor
   * providers above but are asked separately, so the view model and its base class hold whatever
   * each provider returns, which may or may not be the same object.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers; none of them is asked for a value until get runs.
   */
  public EarlyIdentificationCreateViewModel_Factory(
      Provider<CitizenContext> citizenContextProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.earlyIdentificationServiceProvider = earlyIdentificationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public EarlyIdentificationCreateViewModel get() {
    EarlyIdentificationCreateViewModel instance =
        newInstance(
            citizenContextProvider.get(),
            earlyIdentificationServiceProvider.get(),
            valueSetServiceProvider.get(),
            conceptMapServiceProvider.get(),
            resourceManagerProvider.get(),
            navigationServiceProvider.get(),
            dialogServiceProvider.get(),
            asyncExecutorProvider.get());
    // Base-class injection happens only after newInstance returns, so anything the constructor
    // does runs before these nine fields are set, here in the order asyncExecutor, dialogService,
    // navigationService, resourceManager, timestampService, viewModelStorage, curaLogger,
    // fhirServiceWrapper, mergeService.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(
        instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(
        instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(
        instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(
        instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
        instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The returned instance has both its constructor arguments and its nine base-class fields set
    // from this call's provider values.
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, keeping
   * the same argument order the constructor expects.
   */
  public static EarlyIdentificationCreateViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new EarlyIdentificationCreateViewModel_Factory(
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(earlyIdentificationServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(conceptMapServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(dialogServiceProvider2),
        Providers.asDaggerProvider(navigationServiceProvider2),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Same as the overload above, for providers that are already of the dagger Provider type, so
   * they are passed on unchanged.
   */
  public static EarlyIdentificationCreateViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new EarlyIdentificationCreateViewModel_Factory(
        citizenContextProvider,
        earlyIdentificationServiceProvider,
        valueSetServiceProvider,
        conceptMapServiceProvider,
        resourceManagerProvider,
        navigationServiceProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        asyncExecutorProvider2,
        dialogServiceProvider2,
        navigationServiceProvider2,
        resourceManagerProvider2,
        timestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider);
  }

  /**
   * Calls the constructor directly with already-resolved values and does no base-class injection,
   * so a caller using only this method gets an instance whose nine base-class fields are not set
   * here.
   */
  public static EarlyIdentificationCreateViewModel newInstance(
      CitizenContext citizenContext,
      EarlyIdentificationService earlyIdentificationService,
      ValueSetService valueSetService,
      ConceptMapService conceptMapService,
      ResourceManager resourceManager,
      NavigationService navigationService,
      DialogService dialogService,
      AsyncExecutor asyncExecutor) {
    return new EarlyIdentificationCreateViewModel(
        citizenContext,
        earlyIdentificationService,
        valueSetService,
        conceptMapService,
        resourceManager,
        navigationService,
        dialogService,
        asyncExecutor);
  }
}
