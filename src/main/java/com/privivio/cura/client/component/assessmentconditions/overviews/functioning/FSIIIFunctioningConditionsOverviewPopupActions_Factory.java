/*
 * Builds FSIIIFunctioningConditionsOverviewPopupActions for Dagger dependency injection by holding
 * one provider per constructor dependency and resolving them when an instance is requested. get()
 * asks each of the ten providers for a value in constructor order and passes them to newInstance.
 * newInstance calls the protected constructor, which it can reach from this same package. The two
 * create overloads build a factory either from javax.inject providers, which are wrapped through
 * Providers.asDaggerProvider, or from Dagger's own providers, which are stored as they are. The
 * factory caches nothing itself, so every get() call yields a new popup-actions object, and any
 * sharing of dependencies comes down to what the providers return.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract, so the graph can use it as the provider of the
 * popup-actions type.
 */
public final class FSIIIFunctioningConditionsOverviewPopupActions_Factory implements Factory<FSIIIFunctioningConditionsOverviewPopupActions> {
  /**
   * Each provider field feeds exactly one constructor argument; the two service providers are
   * named for assessment conditions, but by type they supply the FSIII functioning services.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FSIIIFunctioningConditionsService> assessmentConditionsServiceProvider;

  private final Provider<FSIIIFunctioningConditionsAreaService> assessmentConditionsAreaServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This dependency is not forwarded to the superclass; the constructed object keeps it for its
   * own fetchConfiguration call.
   */
  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public FSIIIFunctioningConditionsOverviewPopupActions_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FSIIIFunctioningConditionsService> assessmentConditionsServiceProvider,
      Provider<FSIIIFunctioningConditionsAreaService> assessmentConditionsAreaServiceProvider,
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

  @Override
  public FSIIIFunctioningConditionsOverviewPopupActions get() {
    // Providers are invoked in the order the constructor expects, with authorizer before
    // featureConfigurationService and bus after it; each call to get() resolves them all again.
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
   * Wraps each javax.inject provider into a Dagger provider so the factory holds a single provider
   * type; this serves callers that only have the standard injection interface.
   */
  public static FSIIIFunctioningConditionsOverviewPopupActions_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionsService> assessmentConditionsServiceProvider,
      javax.inject.Provider<FSIIIFunctioningConditionsAreaService> assessmentConditionsAreaServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    return new FSIIIFunctioningConditionsOverviewPopupActions_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(assessmentConditionsServiceProvider), Providers.asDaggerProvider(assessmentConditionsAreaServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(citizenContextProvider));
  }

  /**
   * Skips the wrapping because the providers are already of Dagger's type.
   */
  public static FSIIIFunctioningConditionsOverviewPopupActions_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FSIIIFunctioningConditionsService> assessmentConditionsServiceProvider,
      Provider<FSIIIFunctioningConditionsAreaService> assessmentConditionsAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new FSIIIFunctioningConditionsOverviewPopupActions_Factory(resourceManagerProvider, navigationServiceProvider, assessmentConditionsServiceProvider, assessmentConditionsAreaServiceProvider, dialogServiceProvider, asyncExecutorProvider, userAuthorizerProvider, featureConfigurationServiceProvider, curaBusProvider, citizenContextProvider);
  }

  /**
   * Lets callers supply ready-made dependencies directly, bypassing providers; the argument order
   * must match the protected constructor.
   */
  public static FSIIIFunctioningConditionsOverviewPopupActions newInstance(
      ResourceManager manager, NavigationService navigationService,
      FSIIIFunctioningConditionsService conditionsService,
      FSIIIFunctioningConditionsAreaService conditionsAreaService,
      DialogService dialogService, AsyncExecutor executor, UserAuthorizer authorizer,
      FeatureConfigurationService featureConfigurationService, CuraBus bus,
      CitizenContext context) {
    // Instances built here start with both menu flags false, so fetchConfiguration has to be
    // called on the result before those flags reflect the feature configuration.
    return new FSIIIFunctioningConditionsOverviewPopupActions(manager, navigationService, conditionsService, conditionsAreaService, dialogService, executor, authorizer, featureConfigurationService, bus, context);
  }
}
