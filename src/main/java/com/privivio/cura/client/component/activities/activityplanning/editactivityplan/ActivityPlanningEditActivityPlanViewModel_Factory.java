/*
 * Builds a fully wired ActivityPlanningEditActivityPlanViewModel in two stages. get() first asks
 * seven providers for the constructor arguments and builds the object through newInstance. It then
 * asks nine more providers for values and hands each one to a DialogViewModel2_MembersInjector
 * setter before returning the object. Nothing is resolved when the factory is created; every call
 * to get() queries all sixteen providers again. The two create overloads differ only in whether
 * the providers arrive as javax.inject or as Dagger Provider objects.
 */
package com.privivio.cura.client.component.activities.activityplanning.editactivityplan;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPlanningService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory, so a component can ask it for a new view model each time one is
 * needed.
 */
public final class ActivityPlanningEditActivityPlanViewModel_Factory implements Factory<ActivityPlanningEditActivityPlanViewModel> {
  /**
   * The first seven provider fields feed the constructor in declaration order; the remaining nine
   * feed member injection after construction.
   */
  private final Provider<ActivityPlanningService> activityPlanningServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Kept apart from resourceManagerProvider: that one goes to the constructor, while this one goes
   * to injectResourceManager. Each is queried separately on every get(), so the constructor
   * argument and the injected field are the same object only if the binding behind them returns
   * one.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers, so building the factory cannot fail because a dependency is
   * missing; any such failure surfaces at the first get().
   */
  public ActivityPlanningEditActivityPlanViewModel_Factory(
      Provider<ActivityPlanningService> activityPlanningServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.activityPlanningServiceProvider = activityPlanningServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.activityPlanningDialogServiceProvider = activityPlanningDialogServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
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
  public ActivityPlanningEditActivityPlanViewModel get() {
    // Construction must come first because member injection needs an existing object. As a result,
    // the fields set by the nine calls below have not yet been set by them while the constructor
    // runs.
    ActivityPlanningEditActivityPlanViewModel instance = newInstance(activityPlanningServiceProvider.get(), curaBusProvider.get(), activityPlanningDialogServiceProvider.get(), activityServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), activityAmountServiceProvider.get());
    // Each setter belongs to the base view model's injector, so these fields are declared at that
    // level. Each provider's get() runs just before its own setter, in the order listed.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // A new object is returned on every call; keeping or reusing it is up to the caller.
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider and forwards them in
   * constructor order. The two ResourceManager parameters share a type, so swapping them would
   * still compile but would send each value to the wrong place.
   */
  public static ActivityPlanningEditActivityPlanViewModel_Factory create(
      javax.inject.Provider<ActivityPlanningService> activityPlanningServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityPlanningEditActivityPlanViewModel_Factory(Providers.asDaggerProvider(activityPlanningServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(activityPlanningDialogServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(activityAmountServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes Dagger Provider objects directly and passes them through unchanged, in the same order as
   * the constructor.
   */
  public static ActivityPlanningEditActivityPlanViewModel_Factory create(
      Provider<ActivityPlanningService> activityPlanningServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ActivityPlanningEditActivityPlanViewModel_Factory(activityPlanningServiceProvider, curaBusProvider, activityPlanningDialogServiceProvider, activityServiceProvider, resourceManagerProvider, citizenContextProvider, activityAmountServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor with already resolved values. An object built this way lacks the
   * nine values that get() injects afterwards.
   */
  public static ActivityPlanningEditActivityPlanViewModel newInstance(
      ActivityPlanningService activityPlanningService, CuraBus curaBus,
      ActivityPlanningDialogService activityPlanningDialogService,
      ActivityService activityService, ResourceManager resourceManager,
      CitizenContext citizenContext, ActivityAmountService activityAmountService) {
    return new ActivityPlanningEditActivityPlanViewModel(activityPlanningService, curaBus, activityPlanningDialogService, activityService, resourceManager, citizenContext, activityAmountService);
  }
}
