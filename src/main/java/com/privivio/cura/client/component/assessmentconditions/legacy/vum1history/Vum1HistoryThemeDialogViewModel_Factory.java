/*
 * Creates Vum1HistoryThemeDialogViewModel instances for dependency injection. get() calls the
 * two-argument constructor through newInstance. It then fills the fields declared in
 * DialogViewModel2, then those in VersionedDialogViewModel, through their members injectors, so
 * the object is complete only once get() returns. The two create overloads build the factory from
 * either javax.inject or Dagger providers; each provider is read afresh on every get().
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1ThemeService;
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

/**
 * Builds a Vum1HistoryThemeDialogViewModel from its providers, reading each provider once for every
 * instance it returns, then sets the inherited members one by one.
 */
public final class Vum1HistoryThemeDialogViewModel_Factory implements Factory<Vum1HistoryThemeDialogViewModel> {
  /**
   * This field and the next feed the constructor through newInstance.
   */
  private final Provider<Vum1ThemeService> vum1ThemeServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * The fields from here through mergeServiceProvider supply the DialogViewModel2 injections, in
   * the order get() uses them.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Kept apart from resourceManagerProvider because it feeds a different injection point, the
   * DialogViewModel2 resource manager field.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * This field and the two after it supply the VersionedDialogViewModel injections, each through
   * its own provider even where a type repeats.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Arguments are positional and several share a type. Swapping two ResourceManager, DialogService
   * or AsyncExecutor providers would still compile but would feed the wrong injection point.
   */
  public Vum1HistoryThemeDialogViewModel_Factory(Provider<Vum1ThemeService> vum1ThemeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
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
    // Only stores the providers; no provider is read until get().
    this.vum1ThemeServiceProvider = vum1ThemeServiceProvider;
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

  /**
   * Returns a new view model on each call; whether the services it receives are shared depends on
   * the providers passed in.
   */
  @Override
  public Vum1HistoryThemeDialogViewModel get() {
    // The constructor runs first, so historyItem and the theme service exist before any inherited
    // field is set.
    Vum1HistoryThemeDialogViewModel instance = newInstance(vum1ThemeServiceProvider.get(), resourceManagerProvider.get());
    // DialogViewModel2 members are injected before VersionedDialogViewModel ones, in the same
    // order as the fields.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // Logger, FHIR wrapper and merge service complete the DialogViewModel2 set.
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These three set VersionedDialogViewModel fields; each reads its own provider, not the ones
    // used above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // The instance is returned only after all twelve member injections.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is wrapped by Providers.asDaggerProvider before
   * reaching the constructor.
   */
  public static Vum1HistoryThemeDialogViewModel_Factory create(
      javax.inject.Provider<Vum1ThemeService> vum1ThemeServiceProvider,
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
    // Fourteen providers in field order; each wrapper is made once here and reused by every get().
    return new Vum1HistoryThemeDialogViewModel_Factory(Providers.asDaggerProvider(vum1ThemeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for Dagger providers, passed through unchanged.
   */
  public static Vum1HistoryThemeDialogViewModel_Factory create(
      Provider<Vum1ThemeService> vum1ThemeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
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
    // Same argument order as the constructor.
    return new Vum1HistoryThemeDialogViewModel_Factory(vum1ThemeServiceProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Static, so the constructor call can be used without a factory instance, as get() does.
   */
  public static Vum1HistoryThemeDialogViewModel newInstance(Vum1ThemeService vum1ThemeService,
      ResourceManager resourceManager) {
    // A plain constructor call: the member injections are left to get(), so an instance made here
    // alone lacks the inherited fields.
    return new Vum1HistoryThemeDialogViewModel(vum1ThemeService, resourceManager);
  }
}
