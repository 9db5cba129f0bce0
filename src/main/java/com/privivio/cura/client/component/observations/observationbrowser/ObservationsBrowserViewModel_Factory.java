/*
 * Builds ObservationsBrowserViewModel instances for Dagger. It holds one provider per constructor
 * argument and, on every get call, asks each provider for its value. The two create overloads
 * accept either javax.inject or Dagger providers; the javax.inject ones are adapted through
 * Providers.asDaggerProvider. newInstance performs the constructor call itself, so get, and any
 * factory built by either create, end at the same eight-argument constructor with the same
 * argument order.
 */
package com.privivio.cura.client.component.observations.observationbrowser;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ObservationsBrowserViewModel_Factory implements Factory<ObservationsBrowserViewModel> {
  /**
   * Each provider field is final and set once in the constructor, and the fields follow the view
   * model's constructor parameter order.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * A provider like the others despite its name; get calls get on it to obtain the
   * DynamicObservationProvider.
   */
  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<InitiativeSubGoalService> subGoalServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public ObservationsBrowserViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.subGoalServiceProvider = subGoalServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  /**
   * Resolves every dependency at call time and builds a new view model. Each new view model also
   * starts the constructor's background feature-configuration read.
   */
  @Override
  public ObservationsBrowserViewModel get() {
    return newInstance(navigationServiceProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), asyncExecutorProvider.get(), dynamicObservationProvider.get(), subGoalServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped into a Dagger provider, so the
   * factory only ever stores Dagger provider types.
   */
  public static ObservationsBrowserViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<InitiativeSubGoalService> subGoalServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new ObservationsBrowserViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dynamicObservationProvider), Providers.asDaggerProvider(subGoalServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Overload for providers already of Dagger's type; they are passed to the constructor unchanged.
   */
  public static ObservationsBrowserViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new ObservationsBrowserViewModel_Factory(navigationServiceProvider, resourceManagerProvider, dialogServiceProvider, userContextProvider, asyncExecutorProvider, dynamicObservationProvider, subGoalServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Shared constructor call, usable without a factory instance. Every parameter type is distinct,
   * so a reordered argument would fail to compile rather than silently swap services.
   */
  public static ObservationsBrowserViewModel newInstance(NavigationService navigationService,
      ResourceManager resourceManager, DialogService dialogService, UserContext userContext,
      AsyncExecutor asyncExecutor, DynamicObservationProvider dynamicObservationProvider,
      InitiativeSubGoalService initiativeSubGoalService,
      FeatureConfigurationService featureConfigurationService) {
    return new ObservationsBrowserViewModel(navigationService, resourceManager, dialogService, userContext, asyncExecutor, dynamicObservationProvider, initiativeSubGoalService, featureConfigurationService);
  }
}
