/*
 * Builds HealthConditionProblemAreaViewModel instances under Dagger's Factory contract. The
 * constructor or a create overload stores one provider per dependency. Each get() call resolves
 * eight of them to concrete objects and hands those to newInstance, together with two item view
 * model providers left unresolved; newInstance then calls the view model's constructor. Nothing is
 * cached here, so every get() yields a fresh view model built from whatever the providers return
 * at that moment.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.HealthAreaService;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only final provider references and no view model state, so one factory can be shared and
 * its get() called any number of times.
 */
public final class HealthConditionProblemAreaViewModel_Factory implements Factory<HealthConditionProblemAreaViewModel> {
  private final Provider<HealthAreaService> healthAreaServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Kept as a provider all the way into the view model instead of being resolved in get(). The
   * view model can therefore ask it for HealthAreaDocItemViewModel instances whenever it needs
   * them, not just once at construction.
   */
  private final Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider;

  /**
   * Like the doc item provider, this one is passed through unresolved, and get() never calls its
   * get().
   */
  private final Provider<PotentialProblemsSharedItemViewModel> potentialProblemsSharedItemViewModelProvider;

  private final Provider<PotentialProblemsService> potentialProblemsServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * The second create overload calls this constructor directly. The first overload reaches it only
   * after wrapping each javax.inject.Provider, so every field always holds a
   * dagger.internal.Provider.
   */
  public HealthConditionProblemAreaViewModel_Factory(
      Provider<HealthAreaService> healthAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<UserContext> userContextProvider,
      Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider,
      Provider<PotentialProblemsSharedItemViewModel> potentialProblemsSharedItemViewModelProvider,
      Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.healthAreaServiceProvider = healthAreaServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userContextProvider = userContextProvider;
    this.healthAreaDocItemViewModelProvider = healthAreaDocItemViewModelProvider;
    this.potentialProblemsSharedItemViewModelProvider = potentialProblemsSharedItemViewModelProvider;
    this.potentialProblemsServiceProvider = potentialProblemsServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public HealthConditionProblemAreaViewModel get() {
    // Resolves the eight services needed up front with get() at call time, in argument order, and
    // passes the two item view model providers as objects. If any provider throws during get(),
    // construction stops before the view model exists. The dagger.internal.Provider fields fit
    // newInstance's javax.inject.Provider parameters because the Dagger type extends the javax
    // one.
    return newInstance(healthAreaServiceProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), userContextProvider.get(), healthAreaDocItemViewModelProvider, potentialProblemsSharedItemViewModelProvider, potentialProblemsServiceProvider.get(), viewModelStorageProvider.get());
  }

  /**
   * Entry point for callers that hold plain javax.inject.Provider objects rather than Dagger's
   * internal provider type.
   */
  public static HealthConditionProblemAreaViewModel_Factory create(
      javax.inject.Provider<HealthAreaService> healthAreaServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider,
      javax.inject.Provider<PotentialProblemsSharedItemViewModel> potentialProblemsSharedItemViewModelProvider,
      javax.inject.Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Providers.asDaggerProvider adapts each javax provider to the dagger.internal.Provider type
    // the fields require, with one call per argument in the same order as the constructor's
    // parameters.
    return new HealthConditionProblemAreaViewModel_Factory(Providers.asDaggerProvider(healthAreaServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(healthAreaDocItemViewModelProvider), Providers.asDaggerProvider(potentialProblemsSharedItemViewModelProvider), Providers.asDaggerProvider(potentialProblemsServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider objects; they are stored
   * unchanged, with no wrapping.
   */
  public static HealthConditionProblemAreaViewModel_Factory create(
      Provider<HealthAreaService> healthAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<UserContext> userContextProvider,
      Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider,
      Provider<PotentialProblemsSharedItemViewModel> potentialProblemsSharedItemViewModelProvider,
      Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new HealthConditionProblemAreaViewModel_Factory(healthAreaServiceProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider, asyncExecutorProvider, userContextProvider, healthAreaDocItemViewModelProvider, potentialProblemsSharedItemViewModelProvider, potentialProblemsServiceProvider, viewModelStorageProvider);
  }

  /**
   * Static, so a view model can be built from already resolved services without any factory
   * instance. The two item view model parameters stay providers here as well, matching what the
   * view model constructor expects.
   */
  public static HealthConditionProblemAreaViewModel newInstance(
      HealthAreaService healthAreaService, DialogService dialogService,
      NavigationService navigationService, ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, UserContext userContext,
      javax.inject.Provider<HealthAreaDocItemViewModel> healthAreaDocItemViewModelProvider,
      javax.inject.Provider<PotentialProblemsSharedItemViewModel> potentialProblemsSharedItemViewModelProvider,
      PotentialProblemsService potentialProblemsService, ViewModelStorage viewModelStorage) {
    // Adds no logic: every argument is forwarded positionally to the view model constructor, so
    // any check or default lives in that constructor.
    return new HealthConditionProblemAreaViewModel(healthAreaService, dialogService, navigationService, resourceManager, asyncExecutor, userContext, healthAreaDocItemViewModelProvider, potentialProblemsSharedItemViewModelProvider, potentialProblemsService, viewModelStorage);
  }
}
