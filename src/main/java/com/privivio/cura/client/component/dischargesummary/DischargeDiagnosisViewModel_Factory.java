/*
 * Builds DischargeDiagnosisViewModel objects for Dagger from fourteen providers. get() first calls
 * the @Inject constructor with five of them, then sets nine more dependencies declared on the
 * DialogViewModel2 base class through DialogViewModel2_MembersInjector. Every dependency is
 * fetched from its provider on each get() call, and each call makes a new view model. The two
 * create overloads build the factory from either javax.inject or dagger.internal providers, and
 * newInstance offers construction alone, without member injection.
 */
package com.privivio.cura.client.component.dischargesummary;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so that a caller can obtain a fully injected DischargeDiagnosisViewModel
 * through the single get() method.
 */
public final class DischargeDiagnosisViewModel_Factory implements Factory<DischargeDiagnosisViewModel> {
  /**
   * Supplies the first constructor argument; the next four fields likewise feed the constructor,
   * in parameter order.
   */
  private final Provider<DiagnosisService> diagnosisServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * The four members-prefixed providers and the five below them supply fields declared on
   * DialogViewModel2, which are set after construction. The base class gets its own AsyncExecutor,
   * DialogService, NavigationService and ResourceManager even though the constructor also takes
   * those types, so each get() asks two providers for each of those types.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<DialogService> membersDialogServiceProvider;

  private final Provider<NavigationService> membersNavigationServiceProvider;

  private final Provider<ResourceManager> membersResourceManagerProvider;

  /**
   * The timestamp, storage, logger, FHIR wrapper and merge providers have no constructor
   * counterpart; they serve member injection only.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores all fourteen providers without calling them; nothing is resolved until get().
   */
  public DischargeDiagnosisViewModel_Factory(Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<NavigationService> membersNavigationServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.diagnosisServiceProvider = diagnosisServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.membersDialogServiceProvider = membersDialogServiceProvider;
    this.membersNavigationServiceProvider = membersNavigationServiceProvider;
    this.membersResourceManagerProvider = membersResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public DischargeDiagnosisViewModel get() {
    // Construction comes first because the injector methods need an existing instance. Each
    // Provider.get() here may return a shared or a new object, depending on how that type is
    // bound.
    DischargeDiagnosisViewModel instance = newInstance(diagnosisServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get());
    // The constructor has already finished before any of these nine calls, so the base-class
    // fields they set are not yet injected while the constructor runs.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, membersAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, membersDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, membersNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, membersResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Every call returns a distinct view model, so two callers never share one instance through
    // this factory.
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so they fit the
   * dagger.internal.Provider fields. The argument order must match the constructor exactly,
   * because several parameters share a type and a swap would still compile.
   */
  public static DischargeDiagnosisViewModel_Factory create(
      javax.inject.Provider<DiagnosisService> diagnosisServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<DialogService> membersDialogServiceProvider,
      javax.inject.Provider<NavigationService> membersNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> membersResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new DischargeDiagnosisViewModel_Factory(Providers.asDaggerProvider(diagnosisServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(membersAsyncExecutorProvider), Providers.asDaggerProvider(membersDialogServiceProvider), Providers.asDaggerProvider(membersNavigationServiceProvider), Providers.asDaggerProvider(membersResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Same as the overload above, for callers that already hold dagger.internal providers; these are
   * passed straight through without wrapping.
   */
  public static DischargeDiagnosisViewModel_Factory create(
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<DialogService> membersDialogServiceProvider,
      Provider<NavigationService> membersNavigationServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new DischargeDiagnosisViewModel_Factory(diagnosisServiceProvider, resourceManagerProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, membersAsyncExecutorProvider, membersDialogServiceProvider, membersNavigationServiceProvider, membersResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls only the constructor, so the nine base-class members stay unset unless the caller
   * injects them, as get() does.
   */
  public static DischargeDiagnosisViewModel newInstance(DiagnosisService diagnosisService,
      ResourceManager resourceManager, NavigationService navigationService,
      DialogService dialogService, AsyncExecutor asyncExecutor) {
    return new DischargeDiagnosisViewModel(diagnosisService, resourceManager, navigationService, dialogService, asyncExecutor);
  }
}
