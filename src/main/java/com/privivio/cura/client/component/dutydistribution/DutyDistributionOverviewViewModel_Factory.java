/*
 * Builds DutyDistributionOverviewViewModel instances for Dagger from eleven providers. get() asks
 * ten of them for a fresh value and passes those to the view model's constructor through
 * newInstance. It then hands the eleventh, the ViewModelStorage, to the members injector of the
 * AbstractStateAwareViewModel base class, so construction always comes before the storage is set.
 * The two create overloads differ only in whether the providers arrive as javax.inject or Dagger
 * providers. The static newInstance builds a view model without any storage.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DutyDistributionOverviewViewModel_Factory implements Factory<DutyDistributionOverviewViewModel> {
  /**
   * Each provider is asked again on every get(). Whether repeated calls share a dependency
   * therefore depends on each provider's own scope, not on this factory.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<DutyDistributionService> dutyDistributionServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores the providers as given and calls none of them, so no dependency is resolved until get()
   * runs.
   */
  public DutyDistributionOverviewViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<CuraLogger> loggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.dutyDistributionServiceProvider = dutyDistributionServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.loggerProvider = loggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public DutyDistributionOverviewViewModel get() {
    // Arguments are pulled in the constructor's parameter order. viewModelStorageProvider is left
    // out because the view model's constructor does not take a storage. Each call yields a new
    // view model.
    DutyDistributionOverviewViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), conceptMapServiceProvider.get(), dutyDistributionServiceProvider.get(), userContextProvider.get(), citizenSwitcherServiceProvider.get(), curaBusProvider.get(), loggerProvider.get());
    // The storage is set through the base class's injector only after the constructor has
    // returned. Code that runs inside the DutyDistributionOverviewViewModel constructor does not
    // yet have the storage from this provider.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for plain javax.inject providers. Each one is wrapped with Providers.asDaggerProvider
   * so the fields hold Dagger providers. The eleven arguments must be in the same order as the
   * constructor's parameters, since they are forwarded by position.
   */
  public static DutyDistributionOverviewViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<DutyDistributionService> dutyDistributionServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DutyDistributionOverviewViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(dutyDistributionServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers that are already Dagger providers. They are passed through unchanged,
   * in the constructor's parameter order.
   */
  public static DutyDistributionOverviewViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<CuraLogger> loggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new DutyDistributionOverviewViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, conceptMapServiceProvider, dutyDistributionServiceProvider, userContextProvider, citizenSwitcherServiceProvider, curaBusProvider, loggerProvider, viewModelStorageProvider);
  }

  /**
   * Calls the view model's constructor directly with dependencies that are already resolved. The
   * returned instance has no ViewModelStorage unless the caller injects one separately, for
   * example through DutyDistributionOverviewViewModel_MembersInjector.
   */
  public static DutyDistributionOverviewViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, ResourceManager resourceManager,
      CitizenContext citizenContext, ConceptMapService conceptMapService,
      DutyDistributionService dutyDistributionService, UserContext userContext,
      CitizenSwitcherService citizenSwitcherService, CuraBus curaBus, CuraLogger logger) {
    return new DutyDistributionOverviewViewModel(asyncExecutor, dialogService, resourceManager, citizenContext, conceptMapService, dutyDistributionService, userContext, citizenSwitcherService, curaBus, logger);
  }
}
