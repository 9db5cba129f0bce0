/*
 * Supplies EditActivityAdditionalSupplierViewModel objects to Dagger in two phases. get() first
 * asks ten providers for constructor arguments and builds the view model through newInstance. It
 * then asks nine more providers for values, which the static inject methods of
 * DialogViewModel2_MembersInjector write into that instance. The two create overloads build the
 * factory from either Dagger's own Provider type or javax.inject.Provider, wrapping the latter
 * with asDaggerProvider. No provider is queried until get() runs, and each call to get() queries
 * every provider again and returns a newly constructed view model.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.component.activities.activityoverview.ActivityHelper;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import static dagger.internal.Providers.asDaggerProvider;

/**
 * All nineteen providers are final and set only by the constructor, so the factory itself changes
 * no state between get() calls.
 */
public final class EditActivityAdditionalSupplierViewModel_Factory implements Factory<EditActivityAdditionalSupplierViewModel> {
  /**
   * First of the ten providers whose values become constructor arguments, declared in the same
   * order as the parameters of newInstance; the nine from asyncExecutorProvider2 on feed field
   * injection instead.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Same type as asyncExecutorProvider, but its value goes through injectAsyncExecutor instead of
   * the constructor, so the two can be bound to different providers; the other fields ending in 2
   * make the same split for DialogService, NavigationService and ResourceManager.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  /**
   * This and the next three providers have no constructor counterpart, and their values reach the
   * view model only through field injection.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Binds each argument to the field of the same name, by position. Several parameters share a
   * type, for example the two AsyncExecutor providers, so swapping two arguments of one type still
   * compiles but sends each value into the other phase.
   */
  public EditActivityAdditionalSupplierViewModel_Factory(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.curaBusProvider = curaBusProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.selectActivitiesSpecializedDialogServiceProvider = selectActivitiesSpecializedDialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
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
  public EditActivityAdditionalSupplierViewModel get() {
    // Every get() here resolves a dependency at call time, so a provider that throws stops get()
    // before any view model exists; the argument order must match newInstance because the
    // constructor parameters are positional.
    EditActivityAdditionalSupplierViewModel instance = newInstance(
        activityHelperProvider.get(), curaBusProvider.get(), activityServiceProvider.get(), selectActivitiesSpecializedDialogServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), userAuthorizerProvider.get());
    // Field injection starts only after the constructor has returned, so the view model's
    // constructor cannot use these nine values; if a provider throws partway through, the partly
    // injected instance is not returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for callers holding Dagger's own Provider type; it passes the providers to the
   * constructor unchanged.
   */
  public static EditActivityAdditionalSupplierViewModel_Factory create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new EditActivityAdditionalSupplierViewModel_Factory(activityHelperProvider, curaBusProvider, activityServiceProvider, selectActivitiesSpecializedDialogServiceProvider, resourceManagerProvider, navigationServiceProvider, citizenContextProvider, dialogServiceProvider, asyncExecutorProvider, userAuthorizerProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is adapted with asDaggerProvider, so
   * the factory stores a single provider type and behaves exactly as when built by the other
   * create.
   */
  public static EditActivityAdditionalSupplierViewModel_Factory create(
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<SelectActivitiesSpecializedDialogService> selectActivitiesSpecializedDialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new EditActivityAdditionalSupplierViewModel_Factory(asDaggerProvider(activityHelperProvider), asDaggerProvider(curaBusProvider), asDaggerProvider(activityServiceProvider), asDaggerProvider(selectActivitiesSpecializedDialogServiceProvider), asDaggerProvider(resourceManagerProvider), asDaggerProvider(navigationServiceProvider), asDaggerProvider(citizenContextProvider), asDaggerProvider(dialogServiceProvider), asDaggerProvider(asyncExecutorProvider), asDaggerProvider(userAuthorizerProvider), asDaggerProvider(asyncExecutorProvider2), asDaggerProvider(dialogServiceProvider2), asDaggerProvider(navigationServiceProvider2), asDaggerProvider(resourceManagerProvider2), asDaggerProvider(timestampServiceProvider), asDaggerProvider(viewModelStorageProvider), asDaggerProvider(curaLoggerProvider), asDaggerProvider(fhirServiceWrapperProvider), asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Builds the view model from dependencies that are already resolved and performs no field
   * injection, so a caller using this directly must run the nine DialogViewModel2_MembersInjector
   * setters itself to match what get() produces.
   */
  public static EditActivityAdditionalSupplierViewModel newInstance(ActivityHelper activityHelper,
      CuraBus curaBus, ActivityService activityService,
      SelectActivitiesSpecializedDialogService selectActivitiesSpecializedDialogService,
      ResourceManager resourceManager, NavigationService navigationService,
      CitizenContext citizenContext, DialogService dialogService, AsyncExecutor asyncExecutor,
      UserAuthorizer userAuthorizer) {
    return new EditActivityAdditionalSupplierViewModel(activityHelper, curaBus, activityService, selectActivitiesSpecializedDialogService, resourceManager, navigationService, citizenContext, dialogService, asyncExecutor, userAuthorizer);
  }
}
