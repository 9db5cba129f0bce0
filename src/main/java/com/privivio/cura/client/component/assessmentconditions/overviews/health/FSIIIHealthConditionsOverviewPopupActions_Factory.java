/*
 * Creates FSIIIHealthConditionsOverviewPopupActions objects for Dagger from ten dependency
 * providers. The constructor only stores the providers. get() pulls one value from each provider
 * and passes them to newInstance, which calls the popup actions constructor, so every get() call
 * builds a new popup actions object. The two static create overloads accept either javax.inject or
 * Dagger providers, and both end in the same constructor. Apart from the stored providers, the
 * factory holds no state.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract, so the object graph can ask this class for a popup actions
 * instance whenever one is needed.
 */
public final class FSIIIHealthConditionsOverviewPopupActions_Factory implements Factory<FSIIIHealthConditionsOverviewPopupActions> {
  /**
   * There is one provider field for each constructor argument of the popup actions. None of them
   * is read until get() runs.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FSIIIHealthConditionsService> assessmentConditionsServiceProvider;

  private final Provider<FSIIIHealthConditionsAreaService> assessmentConditionsAreaServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Only stores the providers and resolves nothing, so building the factory never triggers
   * creation of any dependency.
   */
  public FSIIIHealthConditionsOverviewPopupActions_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FSIIIHealthConditionsService> assessmentConditionsServiceProvider,
      Provider<FSIIIHealthConditionsAreaService> assessmentConditionsAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.assessmentConditionsServiceProvider = assessmentConditionsServiceProvider;
    this.assessmentConditionsAreaServiceProvider = assessmentConditionsAreaServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  /**
   * Dependencies are resolved lazily here, at the moment an instance is requested rather than when
   * the factory is wired.
   */
  @Override
  public FSIIIHealthConditionsOverviewPopupActions get() {
    // Calls each provider once, in the parameter order of newInstance, so a dependency whose
    // provider creates new objects gives a fresh one to each popup actions instance.
    return newInstance(
        resourceManagerProvider.get(),
        navigationServiceProvider.get(),
        assessmentConditionsServiceProvider.get(),
        assessmentConditionsAreaServiceProvider.get(),
        dialogServiceProvider.get(),
        asyncExecutorProvider.get(),
        userAuthorizerProvider.get(),
        featureConfigurationServiceProvider.get(),
        curaBusProvider.get(),
        citizenContextProvider.get());
  }

  /**
   * Entry point for callers that hold standard javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider before it is stored, so get() only ever works with Dagger's
   * Provider type.
   */
  public static FSIIIHealthConditionsOverviewPopupActions_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionsService> assessmentConditionsServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionsAreaService> assessmentConditionsAreaServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    // All ten arguments are wrapped the same way and stay in the same order, so each dependency
    // keeps its position in the constructor.
    return new FSIIIHealthConditionsOverviewPopupActions_Factory(
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(assessmentConditionsServiceProvider),
        Providers.asDaggerProvider(assessmentConditionsAreaServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(citizenContextProvider));
  }

  /**
   * Entry point for callers that already hold Dagger providers. They are passed through without
   * wrapping.
   */
  public static FSIIIHealthConditionsOverviewPopupActions_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FSIIIHealthConditionsService> assessmentConditionsServiceProvider,
      Provider<FSIIIHealthConditionsAreaService> assessmentConditionsAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new FSIIIHealthConditionsOverviewPopupActions_Factory(
        resourceManagerProvider,
        navigationServiceProvider,
        assessmentConditionsServiceProvider,
        assessmentConditionsAreaServiceProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        userAuthorizerProvider,
        featureConfigurationServiceProvider,
        curaBusProvider,
        citizenContextProvider);
  }

  /**
   * Builds the popup actions directly from ready-made dependencies, without any providers. get()
   * also builds its objects through this method, so construction happens in one place.
   */
  public static FSIIIHealthConditionsOverviewPopupActions newInstance(
      ResourceManager resourceManager,
      NavigationService navigationService,
      FSIIIHealthConditionsService assessmentConditionsService,
      FSIIIHealthConditionsAreaService assessmentConditionsAreaService,
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      UserAuthorizer userAuthorizer,
      FeatureConfigurationService featureConfigurationService,
      CuraBus curaBus,
      CitizenContext citizenContext) {
    // Passes the arguments to the constructor one to one, in the order they were received.
    return new FSIIIHealthConditionsOverviewPopupActions(
        resourceManager,
        navigationService,
        assessmentConditionsService,
        assessmentConditionsAreaService,
        dialogService,
        asyncExecutor,
        userAuthorizer,
        featureConfigurationService,
        curaBus,
        citizenContext);
  }
}
