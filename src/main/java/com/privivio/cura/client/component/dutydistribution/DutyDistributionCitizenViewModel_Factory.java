/*
 * Dagger factory that builds DutyDistributionCitizenViewModel from nine providers, one per
 * constructor dependency. The create methods wrap or keep the supplied providers and return a
 * factory. get pulls a fresh value from every provider and hands them to newInstance, which calls
 * the constructor directly. The argument order in the fields, get and newInstance matches the
 * constructor's parameter order, so any change to that constructor must be mirrored in all three.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DutyDistributionCitizenViewModel_Factory implements Factory<DutyDistributionCitizenViewModel> {
  /**
   * Each provider field is queried only in get, so the provider's scoping decides whether separate
   * view models share the dependency instance.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Supplies the overview root that each citizen row calls back into.
   */
  private final Provider<DutyDistributionOverviewViewModel> rootViewModelProvider;

  private final Provider<DutyDistributionService> dutyDistributionServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraLogger> loggerProvider;

  /**
   * Stores the providers as given. None is resolved here, so building the factory creates no
   * dependency.
   */
  public DutyDistributionCitizenViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<DutyDistributionOverviewViewModel> rootViewModelProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider, Provider<CuraLogger> loggerProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.rootViewModelProvider = rootViewModelProvider;
    this.dutyDistributionServiceProvider = dutyDistributionServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DutyDistributionCitizenViewModel get() {
    // Each call constructs a new view model that is not yet initialized, so callers must still
    // call initialize before using it.
    return newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), dialogServiceProvider.get(), rootViewModelProvider.get(), dutyDistributionServiceProvider.get(), resourceManagerProvider.get(), userContextProvider.get(), loggerProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * building the factory.
   */
  public static DutyDistributionCitizenViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<DutyDistributionOverviewViewModel> rootViewModelProvider,
      javax.inject.Provider<DutyDistributionService> dutyDistributionServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraLogger> loggerProvider) {
    return new DutyDistributionCitizenViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(rootViewModelProvider), Providers.asDaggerProvider(dutyDistributionServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loggerProvider));
  }

  /**
   * Overload for providers that are already Dagger providers, which are passed through unchanged.
   */
  public static DutyDistributionCitizenViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<DutyDistributionOverviewViewModel> rootViewModelProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider, Provider<CuraLogger> loggerProvider) {
    return new DutyDistributionCitizenViewModel_Factory(asyncExecutorProvider, citizenContextProvider, citizenSwitcherServiceProvider, dialogServiceProvider, rootViewModelProvider, dutyDistributionServiceProvider, resourceManagerProvider, userContextProvider, loggerProvider);
  }

  /**
   * get also goes through this method, so the constructor call exists in one place only.
   */
  public static DutyDistributionCitizenViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
      DialogService dialogService, DutyDistributionOverviewViewModel rootViewModel,
      DutyDistributionService dutyDistributionService, ResourceManager resourceManager,
      UserContext userContext, CuraLogger logger) {
    return new DutyDistributionCitizenViewModel(asyncExecutor, citizenContext, citizenSwitcherService, dialogService, rootViewModel, dutyDistributionService, resourceManager, userContext, logger);
  }
}
