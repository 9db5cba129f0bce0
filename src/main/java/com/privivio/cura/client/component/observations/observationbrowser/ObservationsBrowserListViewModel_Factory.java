/*
 * Dagger factory that builds ObservationsBrowserListViewModel from seven providers, one per
 * constructor argument. get() asks each provider for a value on every call and passes the values
 * in constructor order to newInstance, so each call yields a new view model. The create overloads
 * accept either javax.inject or Dagger providers, and the javax ones are first wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.observations.observationbrowser;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ObservationsBrowserListViewModel_Factory implements Factory<ObservationsBrowserListViewModel> {
  /**
   * Supplies the parent browser view model that the list view model is constructed with.
   */
  private final Provider<ObservationsBrowserViewModel> parentViewModelProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Holds a provider despite lacking the Provider suffix, and get() resolves it like the other
   * fields.
   */
  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<InitiativeSubGoalService> subGoalServiceProvider;

  public ObservationsBrowserListViewModel_Factory(
      Provider<ObservationsBrowserViewModel> parentViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider) {
    this.parentViewModelProvider = parentViewModelProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.subGoalServiceProvider = subGoalServiceProvider;
  }

  @Override
  public ObservationsBrowserListViewModel get() {
    // Argument order must match the constructor: parent, resources, dialogs, user context,
    // executor, observation provider, sub-goal service.
    return newInstance(parentViewModelProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), asyncExecutorProvider.get(), dynamicObservationProvider.get(), subGoalServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider so that the factory stores only Dagger providers.
   */
  public static ObservationsBrowserListViewModel_Factory create(
      javax.inject.Provider<ObservationsBrowserViewModel> parentViewModelProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<InitiativeSubGoalService> subGoalServiceProvider) {
    return new ObservationsBrowserListViewModel_Factory(Providers.asDaggerProvider(parentViewModelProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dynamicObservationProvider), Providers.asDaggerProvider(subGoalServiceProvider));
  }

  /**
   * Takes Dagger providers directly, with no wrapping.
   */
  public static ObservationsBrowserListViewModel_Factory create(
      Provider<ObservationsBrowserViewModel> parentViewModelProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider) {
    return new ObservationsBrowserListViewModel_Factory(parentViewModelProvider, resourceManagerProvider, dialogServiceProvider, userContextProvider, asyncExecutorProvider, dynamicObservationProvider, subGoalServiceProvider);
  }

  /**
   * Constructs the view model from ready values without providers, and get() also goes through
   * here.
   */
  public static ObservationsBrowserListViewModel newInstance(
      ObservationsBrowserViewModel parentViewModel, ResourceManager resourceManager,
      DialogService dialogService, UserContext userContext, AsyncExecutor asyncExecutor,
      DynamicObservationProvider dynamicObservationProvider,
      InitiativeSubGoalService subGoalService) {
    return new ObservationsBrowserListViewModel(parentViewModel, resourceManager, dialogService, userContext, asyncExecutor, dynamicObservationProvider, subGoalService);
  }
}
