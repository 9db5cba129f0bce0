/*
 * Builds MyStarredCitizensOverviewViewModel instances for Dagger by holding one provider per
 * constructor dependency and resolving them all in get. The static create methods accept either
 * javax.inject or Dagger providers and wrap the former. newInstance is the single place that calls
 * the constructor. Because get resolves the providers and calls the constructor on every call,
 * each call yields a new view model that registers itself on the bus.
 */
package com.privivio.cura.client.component.dutydistribution;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.DutyDistributionService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MyStarredCitizensOverviewViewModel_Factory implements Factory<MyStarredCitizensOverviewViewModel> {
  /**
   * There are thirteen provider fields, one per view model constructor parameter, declared and
   * stored in the same order as those parameters.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<DutyDistributionService> dutyDistributionServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  /**
   * Only stores the providers; no provider is called until get, so resolving any dependency
   * happens there and not at factory construction.
   */
  public MyStarredCitizensOverviewViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<LoginService> loginServiceProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.dutyDistributionServiceProvider = dutyDistributionServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.synchronizedCitizensDBServiceProvider = synchronizedCitizensDBServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
  }

  /**
   * Calls get on each of the thirteen providers in constructor order and passes the results to
   * newInstance; whether a dependency is shared or new depends on its provider, but the view model
   * itself is always new.
   */
  @Override
  public MyStarredCitizensOverviewViewModel get() {
    return newInstance(curaBusProvider.get(), citizenContextProvider.get(), loginServiceProvider.get(), dutyDistributionServiceProvider.get(), userContextProvider.get(), citizenSwitcherServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), careHomeTaskServiceProvider.get(), conceptMapServiceProvider.get(), synchronizedCitizensDBServiceProvider.get(), resourceManagerProvider.get(), loginHierarchyServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is adapted with Providers.asDaggerProvider
   * before it reaches the constructor, so the factory only ever holds Dagger providers.
   */
  public static MyStarredCitizensOverviewViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<DutyDistributionService> dutyDistributionServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider,
      javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    return new MyStarredCitizensOverviewViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(dutyDistributionServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(conceptMapServiceProvider), Providers.asDaggerProvider(synchronizedCitizensDBServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored exactly as given,
   * with no wrapping.
   */
  public static MyStarredCitizensOverviewViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<DutyDistributionService> dutyDistributionServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    return new MyStarredCitizensOverviewViewModel_Factory(curaBusProvider, citizenContextProvider, loginServiceProvider, dutyDistributionServiceProvider, userContextProvider, citizenSwitcherServiceProvider, asyncExecutorProvider, dialogServiceProvider, careHomeTaskServiceProvider, conceptMapServiceProvider, synchronizedCitizensDBServiceProvider, resourceManagerProvider, loginHierarchyServiceProvider);
  }

  /**
   * Direct construction path that bypasses the providers; the argument order must match the view
   * model constructor, where the concept map service comes before the synchronized citizens
   * database service.
   */
  public static MyStarredCitizensOverviewViewModel newInstance(CuraBus curaBus,
      CitizenContext citizenContext, LoginService loginService,
      DutyDistributionService dutyDistributionService, UserContext userContext,
      CitizenSwitcherService citizenSwitcherService, AsyncExecutor asyncExecutor,
      DialogService dialogService, CareHomeTaskService careHomeTaskService,
      ConceptMapService conceptMapService,
      SynchronizedCitizensDBService synchronizedCitizensDBService, ResourceManager resourceManager,
      LoginHierarchyService loginHierarchyService) {
    // The new view model registers with the bus inside its constructor, so whoever holds it is
    // responsible for calling unregister.
    return new MyStarredCitizensOverviewViewModel(curaBus, citizenContext, loginService, dutyDistributionService, userContext, citizenSwitcherService, asyncExecutor, dialogService, careHomeTaskService, conceptMapService, synchronizedCitizensDBService, resourceManager, loginHierarchyService);
  }
}
