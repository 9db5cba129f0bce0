/*
 * Creates Vum1HistoryTotalScoreDialogViewModel instances in two steps. First it calls the
 * two-argument constructor, and then it fills twelve more dependencies through the
 * DialogViewModel2 and VersionedDialogViewModel member injectors. Each injection point has its own
 * provider, so ResourceManager has three providers and DialogService and AsyncExecutor have two
 * each, and every provider is resolved separately. Every call to get builds a new view model. The
 * two create overloads differ only in whether they first adapt javax.inject providers into Dagger
 * providers.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1TotalScoreService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Vum1HistoryTotalScoreDialogViewModel_Factory implements Factory<Vum1HistoryTotalScoreDialogViewModel> {
  /**
   * This provider and resourceManagerProvider feed only the constructor; all other providers serve
   * field injection.
   */
  private final Provider<Vum1TotalScoreService> vum1ServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Used by the DialogViewModel2 injector; asyncExecutorProvider2 serves the
   * VersionedDialogViewModel injector, and each is called on its own.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Second of three ResourceManager providers, used by the DialogViewModel2 injector; the third
   * goes to the VersionedDialogViewModel injector.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Resolved separately from the other two ResourceManager providers, so the instance it returns
   * may differ unless the binding hands back a shared object.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  /**
   * Feeds the VersionedDialogViewModel injector; dialogServiceProvider feeds the DialogViewModel2
   * one.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Only stores the providers; nothing is resolved until get runs, so building the factory does
   * not create any dependency.
   */
  public Vum1HistoryTotalScoreDialogViewModel_Factory(
      Provider<Vum1TotalScoreService> vum1ServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.vum1ServiceProvider = vum1ServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  @Override
  public Vum1HistoryTotalScoreDialogViewModel get() {
    // The constructor runs before any field injection, so while it runs only its two arguments are
    // available and every injected field is still unset.
    Vum1HistoryTotalScoreDialogViewModel instance =
        newInstance(vum1ServiceProvider.get(), resourceManagerProvider.get());
    // The nine DialogViewModel2 injections run first, followed by the three
    // VersionedDialogViewModel injections, each calling its provider at that moment.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // This injector also sets a ResourceManager, a DialogService and an AsyncExecutor, but from
    // its own providers, so these values are resolved apart from the ones injected above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // The instance is returned only after all twelve injections, so callers never see it partly
    // injected.
    return instance;
  }

  /**
   * Takes javax.inject providers and wraps each one before delegating to the constructor. The
   * fourteen arguments must stay in the same order as the constructor's parameters, because
   * several share a type and would be swapped silently.
   */
  public static Vum1HistoryTotalScoreDialogViewModel_Factory create(
      javax.inject.Provider<Vum1TotalScoreService> vum1ServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider, keeping its position,
    // so provider i becomes the constructor's argument i.
    return new Vum1HistoryTotalScoreDialogViewModel_Factory(Providers.asDaggerProvider(vum1ServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for providers that are already Dagger providers; it passes them through unchanged.
   */
  public static Vum1HistoryTotalScoreDialogViewModel_Factory create(
      Provider<Vum1TotalScoreService> vum1ServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new Vum1HistoryTotalScoreDialogViewModel_Factory(vum1ServiceProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Runs only the constructor and skips every member injection, so the returned view model lacks
   * the twelve injected dependencies that get supplies.
   */
  public static Vum1HistoryTotalScoreDialogViewModel newInstance(Vum1TotalScoreService vum1Service,
      ResourceManager resourceManager) {
    return new Vum1HistoryTotalScoreDialogViewModel(vum1Service, resourceManager);
  }
}
