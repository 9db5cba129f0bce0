/*
 * Builds AllRequestsViewModel objects for Dagger in two stages. get() first calls the constructor,
 * through newInstance, with values from nine providers. It then passes the new object to the
 * static DialogViewModel2_MembersInjector helpers, with values from nine more providers. All
 * eighteen providers are set once in the constructor and held in final fields. The two create
 * overloads differ only in whether they first wrap javax.inject providers into Dagger's own
 * Provider type. AsyncExecutor, DialogService, NavigationService and ResourceManager each have one
 * provider for the constructor and a separate one for member injection, so the object can receive
 * two values of one type.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AllRequestsViewModel_Factory implements Factory<AllRequestsViewModel> {
  /**
   * The first nine fields, down to dialogServiceProvider, feed the AllRequestsViewModel
   * constructor in get(), in the same order as the newInstance parameters.
   */
  private final Provider<RequestService> requestServiceProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * From here on the providers feed member injection after construction. Whether
   * injectedAsyncExecutorProvider and asyncExecutorProvider yield the same object depends only on
   * the two providers passed in, not on this class.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<DialogService> injectedDialogServiceProvider;

  private final Provider<NavigationService> injectedNavigationServiceProvider;

  private final Provider<ResourceManager> injectedResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling get() on any of them, so nothing is created until get()
   * runs. Several types appear twice, for example AsyncExecutor at positions eight and ten.
   * Swapping such arguments still compiles, but it hands a constructor provider to member
   * injection or the other way round.
   */
  public AllRequestsViewModel_Factory(Provider<RequestService> requestServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.requestServiceProvider = requestServiceProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.dynamicObservationSelectObservationViewModelProvider = dynamicObservationSelectObservationViewModelProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.injectedDialogServiceProvider = injectedDialogServiceProvider;
    this.injectedNavigationServiceProvider = injectedNavigationServiceProvider;
    this.injectedResourceManagerProvider = injectedResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Every call asks all eighteen providers for a value and returns a new AllRequestsViewModel; the
   * factory keeps no instance between calls.
   */
  @Override
  public AllRequestsViewModel get() {
    // Construction comes first because the injection calls below need an existing object. Anything
    // the constructor itself uses must come from these nine arguments, since the later values are
    // only handed over after it returns.
    AllRequestsViewModel instance = newInstance(requestServiceProvider.get(), connectivityServiceProvider.get(), dynamicObservationSelectObservationViewModelProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), userAuthorizerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get());
    // Each helper receives the new object and one provider value, in this fixed order. If a
    // provider's get() throws, the remaining helpers do not run and no object is returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, injectedDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, injectedNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, injectedResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped by
   * Providers.asDaggerProvider and then used exactly as the other overload uses its arguments.
   */
  public static AllRequestsViewModel_Factory create(
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<DialogService> injectedDialogServiceProvider,
      javax.inject.Provider<NavigationService> injectedNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> injectedResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Arguments are wrapped and passed in constructor order; the repeated types mean a misordering
    // here would not be caught by the compiler.
    return new AllRequestsViewModel_Factory(Providers.asDaggerProvider(requestServiceProvider), Providers.asDaggerProvider(connectivityServiceProvider), Providers.asDaggerProvider(dynamicObservationSelectObservationViewModelProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(injectedDialogServiceProvider), Providers.asDaggerProvider(injectedNavigationServiceProvider), Providers.asDaggerProvider(injectedResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Passes Dagger providers straight to the constructor without wrapping.
   */
  public static AllRequestsViewModel_Factory create(
      Provider<RequestService> requestServiceProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> dynamicObservationSelectObservationViewModelProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> injectedNavigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new AllRequestsViewModel_Factory(requestServiceProvider, connectivityServiceProvider, dynamicObservationSelectObservationViewModelProvider, navigationServiceProvider, resourceManagerProvider, citizenContextProvider, userAuthorizerProvider, asyncExecutorProvider, dialogServiceProvider, injectedAsyncExecutorProvider, injectedDialogServiceProvider, injectedNavigationServiceProvider, injectedResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls only the constructor. An object made through this method alone has not had the
   * DialogViewModel2_MembersInjector values from get() handed to it;
   * AllRequestsViewModel_MembersInjector.injectMembers performs those same nine steps.
   */
  public static AllRequestsViewModel newInstance(RequestService requestService,
      ConnectivityService connectivityService,
      DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
      NavigationService navigationService, ResourceManager resourceManager,
      CitizenContext citizenContext, UserAuthorizer userAuthorizer, AsyncExecutor asyncExecutor,
      DialogService dialogService) {
    return new AllRequestsViewModel(requestService, connectivityService, dynamicObservationSelectObservationViewModel, navigationService, resourceManager, citizenContext, userAuthorizer, asyncExecutor, dialogService);
  }
}
