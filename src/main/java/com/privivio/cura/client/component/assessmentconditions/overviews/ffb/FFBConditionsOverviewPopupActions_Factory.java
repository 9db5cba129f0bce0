/*
 * Builds FFBConditionsOverviewPopupActions instances for Dagger. It holds one provider for each of
 * the nine constructor arguments and resolves all of them each time get() is called. The two
 * create overloads differ only in the provider type they accept. The javax.inject variant wraps
 * each argument with Providers.asDaggerProvider first, while the dagger.internal variant stores
 * its providers unchanged. newInstance is the only place here that calls the popup actions
 * constructor, so get() and direct callers share one argument order. Nothing is cached in this
 * class, so whether repeated get() calls share services depends on how the supplied providers are
 * bound.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FFBConditionsOverviewPopupActions_Factory implements Factory<FFBConditionsOverviewPopupActions> {
  /**
   * Each provider field is final, set once in the constructor and read only inside get(), so no
   * dependency is resolved until an instance is actually requested.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FFBConditionsService> assessmentConditionsServiceProvider;

  private final Provider<FFBConditionsAreaService> assessmentConditionsAreaServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Only stores the providers without calling any of them, so creating the factory itself triggers
   * no dependency construction. All nine parameter types are distinct, so a misordered argument
   * fails to compile rather than silently swapping services.
   */
  public FFBConditionsOverviewPopupActions_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FFBConditionsService> assessmentConditionsServiceProvider,
      Provider<FFBConditionsAreaService> assessmentConditionsAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.assessmentConditionsServiceProvider = assessmentConditionsServiceProvider;
    this.assessmentConditionsAreaServiceProvider = assessmentConditionsAreaServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  @Override
  public FFBConditionsOverviewPopupActions get() {
    // Calls each provider's get() once per invocation, in constructor-parameter order, then
    // delegates to newInstance. If any provider throws, creation stops before the popup actions
    // constructor runs, and the providers after it are not queried.
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get(), assessmentConditionsServiceProvider.get(), assessmentConditionsAreaServiceProvider.get(), dialogServiceProvider.get(), featureConfigurationServiceProvider.get(), asyncExecutorProvider.get(), userAuthorizerProvider.get(), citizenContextProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers. Each one is wrapped through
   * Providers.asDaggerProvider so the stored fields have one provider type whatever their origin.
   */
  public static FFBConditionsOverviewPopupActions_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FFBConditionsService> assessmentConditionsServiceProvider,
      javax.inject.Provider<FFBConditionsAreaService> assessmentConditionsAreaServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    return new FFBConditionsOverviewPopupActions_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(assessmentConditionsServiceProvider), Providers.asDaggerProvider(assessmentConditionsAreaServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(citizenContextProvider));
  }

  /**
   * Overload for providers that are already of the dagger.internal type; they are passed to the
   * constructor as given, with no wrapping.
   */
  public static FFBConditionsOverviewPopupActions_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FFBConditionsService> assessmentConditionsServiceProvider,
      Provider<FFBConditionsAreaService> assessmentConditionsAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new FFBConditionsOverviewPopupActions_Factory(resourceManagerProvider, navigationServiceProvider, assessmentConditionsServiceProvider, assessmentConditionsAreaServiceProvider, dialogServiceProvider, featureConfigurationServiceProvider, asyncExecutorProvider, userAuthorizerProvider, citizenContextProvider);
  }

  /**
   * Constructs the popup actions directly from already-resolved dependencies. get() goes through
   * here, and it can also be called without any providers at all.
   */
  public static FFBConditionsOverviewPopupActions newInstance(ResourceManager resourceManager,
      NavigationService navigationService,
      FFBConditionsService assessmentConditionsService,
      FFBConditionsAreaService assessmentConditionsAreaService, DialogService dialogService,
      FeatureConfigurationService featureConfigurationService, AsyncExecutor asyncExecutor,
      UserAuthorizer userAuthorizer, CitizenContext citizenContext) {
    return new FFBConditionsOverviewPopupActions(resourceManager, navigationService, assessmentConditionsService, assessmentConditionsAreaService, dialogService, featureConfigurationService, asyncExecutor, userAuthorizer, citizenContext);
  }
}
