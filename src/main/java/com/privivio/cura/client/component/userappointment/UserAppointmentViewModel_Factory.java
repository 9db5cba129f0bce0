/*
 * Builds UserAppointmentViewModel instances for Dagger in two stages. get first calls the
 * seven-argument constructor through newInstance with values from the first seven providers. It
 * then passes the remaining nine providers' values to DialogViewModel2_MembersInjector, which sets
 * the dialog base class's injected members on the same instance. Separate providers feed the
 * constructor and the member injection even where a type repeats, so AsyncExecutor, DialogService,
 * NavigationService and ResourceManager are each fetched twice per instance. The two create
 * methods differ only in the provider type they accept.
 */
package com.privivio.cura.client.component.userappointment;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UserAppointmentService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserAppointmentViewModel_Factory implements Factory<UserAppointmentViewModel> {
  /**
   * The first seven providers match the UserAppointmentViewModel constructor parameters one to one
   * and in the same order.
   */
  private final Provider<UserAppointmentService> serviceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * This provider and the next three repeat types already supplied to the constructor but serve
   * the base-class member injection. get calls each provider on its own, so the two values of a
   * type come from separate get calls.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  /**
   * TimestampService, ViewModelStorage, CuraLogger, FhirServiceWrapper and CuraMergeService are
   * needed only by the base class and reach the instance solely through member injection.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until get runs, so one factory
   * can build any number of instances.
   */
  public UserAppointmentViewModel_Factory(Provider<UserAppointmentService> serviceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.cancelAppointmentServiceAPIProvider = cancelAppointmentServiceAPIProvider;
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
  public UserAppointmentViewModel get() {
    // Construction must come first, because the member injections below need an existing instance.
    // Each get builds a new view model, and whether its dependencies are shared depends on what
    // the providers return.
    UserAppointmentViewModel instance = newInstance(serviceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), cancelAppointmentServiceAPIProvider.get(), asyncExecutorProvider.get());
    // These nine calls fill the DialogViewModel2 members after the constructor has already run, so
    // code in the constructor cannot see the values supplied here.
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
   * Accepts standard javax.inject providers and wraps each with Providers.asDaggerProvider before
   * building the factory. The argument order matches the constructor's.
   */
  public static UserAppointmentViewModel_Factory create(
      javax.inject.Provider<UserAppointmentService> serviceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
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
    return new UserAppointmentViewModel_Factory(Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(cancelAppointmentServiceAPIProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Takes Dagger's own provider type, so the arguments are passed to the constructor unchanged.
   */
  public static UserAppointmentViewModel_Factory create(
      Provider<UserAppointmentService> serviceProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new UserAppointmentViewModel_Factory(serviceProvider, userContextProvider, resourceManagerProvider, navigationServiceProvider, dialogServiceProvider, cancelAppointmentServiceAPIProvider, asyncExecutorProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls the constructor directly with no member injection, so an instance obtained only through
   * this method lacks the base-class members that get sets.
   */
  public static UserAppointmentViewModel newInstance(UserAppointmentService service,
      UserContext userContext, ResourceManager resourceManager, NavigationService navigationService,
      DialogService dialogService,
      ICancelAppointmentServiceAPI cancelAppointmentServiceAPI, AsyncExecutor asyncExecutor) {
    return new UserAppointmentViewModel(service, userContext, resourceManager, navigationService, dialogService, cancelAppointmentServiceAPI, asyncExecutor);
  }
}
