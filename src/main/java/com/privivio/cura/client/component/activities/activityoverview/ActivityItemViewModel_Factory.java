/*
 * Dagger factory for ActivityItemViewModel. It keeps one provider for each of the fifteen
 * constructor arguments and, on each get call, resolves all of them and passes them in one fixed
 * order to the view model's constructor. Two create overloads build the factory from javax.inject
 * or Dagger providers, the former wrapped by Providers.asDaggerProvider. newInstance builds a view
 * model from already resolved values. The argument order must stay the same across the fields, the
 * constructor, get, both create methods and newInstance.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no built view model, so every get yields a new ActivityItemViewModel.
 */
public final class ActivityItemViewModel_Factory implements Factory<ActivityItemViewModel> {
  /**
   * Providers are held in the view model constructor's argument order, starting with the resource
   * manager; none is called until get.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ActivityConfigurationReader> activityConfigurationReaderProvider;

  /**
   * Seventh constructor argument; the same bus type that ActivityHelper hands to its
   * healthcare-related amount view models.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Supplies the ActivityHelper argument; when this provider is backed by ActivityHelper_Factory,
   * each get here also builds a fresh helper.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * The field and parameter are named fhirOnlineServiceWrapper, while the type is
   * FhirServiceOnlineWrapper; it is the fourteenth constructor argument.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirOnlineServiceWrapperProvider;

  /**
   * Last constructor argument; each view model receives whatever this provider returns at the
   * moment get is called.
   */
  private final Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider;

  /**
   * Only stores the providers without calling them, so creating the factory builds no
   * dependencies.
   */
  public ActivityItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ActivityConfigurationReader> activityConfigurationReaderProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<FhirServiceOnlineWrapper> fhirOnlineServiceWrapperProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.activityConfigurationReaderProvider = activityConfigurationReaderProvider;
    this.curaBusProvider = curaBusProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.activityCoordinatorServiceProvider = activityCoordinatorServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.activityHelperProvider = activityHelperProvider;
    this.fhirOnlineServiceWrapperProvider = fhirOnlineServiceWrapperProvider;
    // All fifteen fields are final and set once here, so a factory's providers cannot be swapped
    // later.
    this.selectObservationViewModelProvider = selectObservationViewModelProvider;
  }

  /**
   * Each call resolves every provider again instead of reusing earlier values.
   */
  @Override
  public ActivityItemViewModel get() {
    // Java evaluates these arguments left to right, so providers are called in constructor order,
    // and one that throws stops the calls to the providers after it.
    return newInstance(resourceManagerProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), activityServiceProvider.get(), asyncExecutorProvider.get(), activityConfigurationReaderProvider.get(), curaBusProvider.get(), activityAmountServiceProvider.get(), citizenContextProvider.get(), activityCoordinatorServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), activityHelperProvider.get(), fhirOnlineServiceWrapperProvider.get(), selectObservationViewModelProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers; each one is wrapped with
   * Providers.asDaggerProvider before construction.
   */
  public static ActivityItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ActivityConfigurationReader> activityConfigurationReaderProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ActivityHelper> activityHelperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirOnlineServiceWrapperProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider) {
    // Wrapping keeps the argument order, so the same position maps to the same view model
    // constructor parameter as in the other overload.
    return new ActivityItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(activityConfigurationReaderProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(activityAmountServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(activityCoordinatorServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(activityHelperProvider), Providers.asDaggerProvider(fhirOnlineServiceWrapperProvider), Providers.asDaggerProvider(selectObservationViewModelProvider));}

  /**
   * Overload for callers that already hold Dagger providers; they are passed on unchanged.
   */
  public static ActivityItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ActivityConfigurationReader> activityConfigurationReaderProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<ActivityHelper> activityHelperProvider,
      Provider<FhirServiceOnlineWrapper> fhirOnlineServiceWrapperProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider) {
    // Passes the providers in the same order as they were received, matching the constructor's
    // parameter list one to one.
    return new ActivityItemViewModel_Factory(resourceManagerProvider, dialogServiceProvider, navigationServiceProvider, activityServiceProvider, asyncExecutorProvider, activityConfigurationReaderProvider, curaBusProvider, activityAmountServiceProvider, citizenContextProvider, activityCoordinatorServiceProvider, userAuthorizerProvider, userContextProvider, activityHelperProvider, fhirOnlineServiceWrapperProvider, selectObservationViewModelProvider);
  }

  /**
   * Builds the view model from resolved values without touching any provider; get uses this after
   * resolving all fifteen.
   */
  public static ActivityItemViewModel newInstance(ResourceManager resourceManager,
      DialogService dialogService, NavigationService navigationService,
      ActivityService activityService, AsyncExecutor asyncExecutor,
      ActivityConfigurationReader activityConfigurationReader, CuraBus curaBus,
      ActivityAmountService activityAmountService, CitizenContext citizenContext,
      ActivityCoordinatorService activityCoordinatorService, UserAuthorizer userAuthorizer,
      UserContext userContext, ActivityHelper activityHelper,
      FhirServiceOnlineWrapper fhirOnlineServiceWrapper,
      DynamicObservationSelectObservationViewModel selectObservationViewModel) {
    // This call alone ties the fifteen resolved values to the view model's constructor parameters,
    // so its order must follow that constructor.
    return new ActivityItemViewModel(resourceManager, dialogService, navigationService, activityService, asyncExecutor, activityConfigurationReader, curaBus, activityAmountService, citizenContext, activityCoordinatorService, userAuthorizer, userContext, activityHelper, fhirOnlineServiceWrapper, selectObservationViewModel);
  }
}
