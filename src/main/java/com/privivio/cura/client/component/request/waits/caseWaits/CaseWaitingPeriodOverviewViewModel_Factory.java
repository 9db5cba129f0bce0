/*
 * Builds CaseWaitingPeriodOverviewViewModel objects in two stages. get() first runs the
 * five-argument constructor through newInstance. It then passes the new object to nine static
 * DialogViewModel2_MembersInjector setters, one for each remaining dependency. Of the fourteen
 * providers held, three types (DialogService, NavigationService, ResourceManager) appear twice:
 * once for the constructor and once for member injection. No provider is queried until get() runs.
 * The two create overloads differ only in accepting javax.inject or Dagger providers, and both end
 * in the same constructor.
 */
package com.privivio.cura.client.component.request.waits.caseWaits;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so a component can ask for view models through get(); the factory keeps no
 * view model state and can be called any number of times.
 */
public final class CaseWaitingPeriodOverviewViewModel_Factory implements Factory<CaseWaitingPeriodOverviewViewModel> {
  /**
   * The first five provider fields feed the constructor in this order; the nine after them feed
   * the member-injection calls in get().
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * This provider is separate from dialogServiceProvider: its value goes to injectDialogService
   * after construction, while the other goes into the constructor. Whether both yield the same
   * object depends on their bindings, not on this class; the same holds for
   * navigationServiceProvider2 and resourceManagerProvider2.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> curaMergeServiceProvider;

  /**
   * Only stores the providers, so building the factory creates no dependency. The parameters are
   * positional and several share a type, so swapping dialogServiceProvider with
   * dialogServiceProvider2 (or either other pair) still compiles but sends each value to the wrong
   * stage.
   */
  public CaseWaitingPeriodOverviewViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> curaMergeServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.curaMergeServiceProvider = curaMergeServiceProvider;
  }

  @Override
  public CaseWaitingPeriodOverviewViewModel get() {
    // Construction has to come first because the inject calls below need an existing instance; any
    // constructor code therefore runs before the nine later values are passed in.
    CaseWaitingPeriodOverviewViewModel instance = newInstance(curaBusProvider.get(), userAuthorizerProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get());
    // Each provider is asked only at this point; if any of them throws, the exception leaves get()
    // and the half-built instance is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // Last of the nine calls, in the same order as injectMembers in the members injector, so both
    // paths fill members alike.
    DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider and keeps every argument in
   * its position before delegating to the constructor.
   */
  public static CaseWaitingPeriodOverviewViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> curaMergeServiceProvider) {
    return new CaseWaitingPeriodOverviewViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(curaMergeServiceProvider));
  }

  /**
   * Takes providers already of Dagger's own type and passes them on unwrapped; the declared
   * provider type decides which overload is chosen.
   */
  public static CaseWaitingPeriodOverviewViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> curaMergeServiceProvider) {
    return new CaseWaitingPeriodOverviewViewModel_Factory(curaBusProvider, userAuthorizerProvider, resourceManagerProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, curaMergeServiceProvider);
  }

  /**
   * Calls only the constructor, so an object from here lacks the nine member-injected dependencies
   * until something such as injectMembers supplies them.
   */
  public static CaseWaitingPeriodOverviewViewModel newInstance(CuraBus curaBus,
      UserAuthorizer userAuthorizer, ResourceManager resourceManager,
      NavigationService navigationService, DialogService dialogService) {
    return new CaseWaitingPeriodOverviewViewModel(curaBus, userAuthorizer, resourceManager, navigationService, dialogService);
  }
}
