/*
 * Dagger factory that builds ActivityPlanningAlternativeNameViewModel: get() calls the constructor
 * with a NavigationService and then injects nine base-class members through
 * DialogViewModel2_MembersInjector. The ten providers are kept as fields and queried on every
 * get() call, so each call yields a new view model instance. The two create overloads differ only
 * in the provider type they accept, and newInstance runs the constructor alone.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityPlanningAlternativeNameViewModel_Factory implements Factory<ActivityPlanningAlternativeNameViewModel> {
  /**
   * Feeds the constructor argument; navigationServiceProvider2 feeds the DialogViewModel2 field
   * injected later, and the two are fetched separately.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Each remaining provider supplies one DialogViewModel2 member, applied in get() in field order.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers only; nothing is requested from them until get() runs.
   */
  public ActivityPlanningAlternativeNameViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public ActivityPlanningAlternativeNameViewModel get() {
    // Construction comes first and member injection after it, so the constructor cannot rely on
    // any of the injected base-class members being set yet.
    ActivityPlanningAlternativeNameViewModel instance = newInstance(navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    // Uses the second NavigationService provider, not the one passed to the constructor; whether
    // both return the same object depends on how those providers are bound.
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The returned instance has all ten dependencies applied, and the factory keeps no reference
    // to it.
    return instance;
  }

  /**
   * Accepts javax.inject.Provider values and wraps each one with Providers.asDaggerProvider before
   * passing them on in the same order.
   */
  public static ActivityPlanningAlternativeNameViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Argument order must match the constructor's parameter order, because both NavigationService
    // providers share one type and a swap would still type-check.
    return new ActivityPlanningAlternativeNameViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes providers that are already of Dagger's internal type and passes them straight to the
   * constructor.
   */
  public static ActivityPlanningAlternativeNameViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityPlanningAlternativeNameViewModel_Factory(navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor, so a view model made here has none of the DialogViewModel2 members
   * injected, unlike one returned by get().
   */
  public static ActivityPlanningAlternativeNameViewModel newInstance(
      NavigationService navigationService) {
    return new ActivityPlanningAlternativeNameViewModel(navigationService);
  }
}
