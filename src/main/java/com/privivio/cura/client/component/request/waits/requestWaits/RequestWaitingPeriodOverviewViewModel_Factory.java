/*
 * Builds a fresh RequestWaitingPeriodOverviewViewModel on each get() call, as a Dagger Factory.
 * The first six providers supply the view model's constructor arguments through newInstance. The
 * remaining nine supply members inherited from the dialog view model base, which are set
 * afterwards through DialogViewModel2_MembersInjector. The two create overloads are the entry
 * points. One accepts javax.inject providers and adapts them, the other accepts Dagger's own
 * providers as they are. Both end in the same constructor, which only stores the providers.
 */
package com.privivio.cura.client.component.request.waits.requestWaits;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestWaitingPeriodOverviewViewModel_Factory implements Factory<RequestWaitingPeriodOverviewViewModel> {
  // The providers from here through userAuthorizerProvider feed the view model's constructor, in
  // the parameter order newInstance expects.
  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraBus> busProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // This is a second DialogService provider, used only for member injection and separate from
  // dialogServiceProvider. The same split applies to navigationServiceProvider2 and
  // resourceManagerProvider2. Nothing shown ties each pair to the same instance.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Only stores the providers and calls none of them, so no dependency is resolved until get().
  // The parameter order is fixed. Three types appear twice, so swapping a pair such as
  // dialogServiceProvider and dialogServiceProvider2 would still compile but would route each
  // service to the other slot.
  public RequestWaitingPeriodOverviewViewModel_Factory(Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.busProvider = busProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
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
  public RequestWaitingPeriodOverviewViewModel get() {
    // Construction comes first because every member injection below needs an existing instance to
    // write into.
    RequestWaitingPeriodOverviewViewModel instance = newInstance(dialogServiceProvider.get(), navigationServiceProvider.get(), requestServiceProvider.get(), resourceManagerProvider.get(), busProvider.get(), userAuthorizerProvider.get());
    // These nine calls set fields declared for the dialog view model base rather than constructor
    // arguments. They run in the same order as in the members injector for this view model.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is returned only after all nine members are set. Callers therefore never see it
    // with those members still unset.
    return instance;
  }

  // This overload takes javax.inject providers and wraps each with Providers.asDaggerProvider
  // before calling the constructor. The wrapped providers keep the same argument order.
  public static RequestWaitingPeriodOverviewViewModel_Factory create(
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> busProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new RequestWaitingPeriodOverviewViewModel_Factory(Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(requestServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(busProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // This overload takes Dagger providers and passes them through unchanged, one for one in
  // constructor order.
  public static RequestWaitingPeriodOverviewViewModel_Factory create(
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new RequestWaitingPeriodOverviewViewModel_Factory(dialogServiceProvider, navigationServiceProvider, requestServiceProvider, resourceManagerProvider, busProvider, userAuthorizerProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Builds the view model from already-resolved dependencies without any member injection. A
  // caller using this directly must set the nine inherited members itself, as get() does.
  public static RequestWaitingPeriodOverviewViewModel newInstance(DialogService dialogService,
      NavigationService navigationService, RequestService requestService,
      ResourceManager resourceManager, CuraBus bus, UserAuthorizer userAuthorizer) {
    return new RequestWaitingPeriodOverviewViewModel(dialogService, navigationService, requestService, resourceManager, bus, userAuthorizer);
  }
}
