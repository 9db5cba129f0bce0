/*
 * Builds PathwayDetailsViewModel instances for Dagger in two steps. get() first calls the
 * constructor with the values of six providers, then sets the remaining fields of the
 * DialogViewModel2 base through DialogViewModel2_MembersInjector using nine more providers.
 * AsyncExecutor, DialogService, NavigationService and ResourceManager each have two providers, one
 * feeding the constructor and one feeding the base-class field, so the two may supply different
 * instances depending on how they are bound. Each get() returns a new view model and calls each of
 * the fifteen providers once.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.pathwaydetails.PathwayDetailsService;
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

public final class PathwayDetailsViewModel_Factory implements Factory<PathwayDetailsViewModel> {
  /**
   * The first six providers feed the view model constructor, in the order newInstance takes them.
   */
  private final Provider<PathwayDetailsService> pathwayDetailsServiceProvider;

  private final Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * From here on, the providers feed only the base-class member injection in get(); the four whose
   * types repeat those of constructor providers are kept separate.
   */
  private final Provider<AsyncExecutor> asyncExecutorMembersProvider;

  private final Provider<DialogService> dialogServiceMembersProvider;

  private final Provider<NavigationService> navigationServiceMembersProvider;

  private final Provider<ResourceManager> resourceManagerMembersProvider;

  /**
   * The timestamp, storage, logger, FHIR wrapper and merge service reach the view model only
   * through member injection, never through its constructor.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the fifteen providers without calling them, so nothing is resolved until get().
   */
  public PathwayDetailsViewModel_Factory(
      Provider<PathwayDetailsService> pathwayDetailsServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorMembersProvider,
      Provider<DialogService> dialogServiceMembersProvider,
      Provider<NavigationService> navigationServiceMembersProvider,
      Provider<ResourceManager> resourceManagerMembersProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // The assignments follow parameter order. Because four types appear twice, mixing up the
    // constructor provider and the member provider of the same type would still compile, yet it
    // would swap which instance the base class sees.
    this.pathwayDetailsServiceProvider = pathwayDetailsServiceProvider;
    this.selectObservationViewModelProvider = selectObservationViewModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorMembersProvider = asyncExecutorMembersProvider;
    this.dialogServiceMembersProvider = dialogServiceMembersProvider;
    this.navigationServiceMembersProvider = navigationServiceMembersProvider;
    this.resourceManagerMembersProvider = resourceManagerMembersProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public PathwayDetailsViewModel get() {
    // Constructor injection comes first, since the member injector needs an existing instance to
    // write into.
    PathwayDetailsViewModel instance = newInstance(pathwayDetailsServiceProvider.get(), selectObservationViewModelProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get());
    // Base-class fields are filled only after the constructor has run, so the
    // PathwayDetailsViewModel constructor must not rely on them; it reads its own resourceManager
    // argument for the subtitle.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorMembersProvider.get());
    // The busy lock used by the show-all-appointments task comes from the constructor's
    // DialogService, not from this injected one.
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceMembersProvider.get());
    // The base class receives its own NavigationService; the view model's back action and button
    // callbacks use the one passed to the constructor.
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceMembersProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerMembersProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Returned only after all nine member injections, so callers always get a fully injected
    // instance.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider and
   * passed, in the same order, to the constructor.
   */
  public static PathwayDetailsViewModel_Factory create(
      javax.inject.Provider<PathwayDetailsService> pathwayDetailsServiceProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorMembersProvider,
      javax.inject.Provider<DialogService> dialogServiceMembersProvider,
      javax.inject.Provider<NavigationService> navigationServiceMembersProvider,
      javax.inject.Provider<ResourceManager> resourceManagerMembersProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // The argument order here must match the constructor exactly; because some types repeat, the
    // compiler would not catch a swap.
    return new PathwayDetailsViewModel_Factory(Providers.asDaggerProvider(pathwayDetailsServiceProvider), Providers.asDaggerProvider(selectObservationViewModelProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorMembersProvider), Providers.asDaggerProvider(dialogServiceMembersProvider), Providers.asDaggerProvider(navigationServiceMembersProvider), Providers.asDaggerProvider(resourceManagerMembersProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider; they are passed through
   * unchanged.
   */
  public static PathwayDetailsViewModel_Factory create(
      Provider<PathwayDetailsService> pathwayDetailsServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorMembersProvider,
      Provider<DialogService> dialogServiceMembersProvider,
      Provider<NavigationService> navigationServiceMembersProvider,
      Provider<ResourceManager> resourceManagerMembersProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new PathwayDetailsViewModel_Factory(pathwayDetailsServiceProvider, selectObservationViewModelProvider, resourceManagerProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, asyncExecutorMembersProvider, dialogServiceMembersProvider, navigationServiceMembersProvider, resourceManagerMembersProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor. An instance made here gets no member injection, so its
   * DialogViewModel2 fields stay unset unless the caller injects them.
   */
  public static PathwayDetailsViewModel newInstance(PathwayDetailsService pathwayDetailsService,
      DynamicObservationSelectObservationViewModel model, ResourceManager resourceManager,
      NavigationService navigationService, AsyncExecutor asyncExecutor,
      DialogService dialogService) {
    return new PathwayDetailsViewModel(pathwayDetailsService, model, resourceManager, navigationService, asyncExecutor, dialogService);
  }
}
