/*
 * A Dagger Factory that builds CreateRiskBehaviourAssessmentFABAction from five providers, one per
 * constructor argument. get asks every provider for a value on each call and passes them in
 * constructor order to newInstance, so each get yields a new action. The two create overloads
 * accept either javax.inject or dagger.internal providers. The javax variant wraps each one with
 * Providers.asDaggerProvider before building the factory. newInstance can also be called directly
 * with ready instances.
 */
package com.privivio.cura.client.component.riskbehaviour.assessment;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateRiskBehaviourAssessmentFABAction_Factory implements Factory<CreateRiskBehaviourAssessmentFABAction> {
  /**
   * Providers are stored rather than their values, so no dependency is resolved until get runs.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Stores the five providers as given; no provider is called during construction.
   */
  public CreateRiskBehaviourAssessmentFABAction_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.riskBehaviourProfileServiceProvider = riskBehaviourProfileServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public CreateRiskBehaviourAssessmentFABAction get() {
    // Every provider is called again on each get. Whether they hand back shared instances depends
    // on how they are bound, but the action itself is always newly constructed.
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get(), riskBehaviourProfileServiceProvider.get(), citizenContextProvider.get(), userAuthorizerProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is adapted with Providers.asDaggerProvider so the
   * factory holds only dagger.internal.Provider fields.
   */
  public static CreateRiskBehaviourAssessmentFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CreateRiskBehaviourAssessmentFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(riskBehaviourProfileServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Overload for providers that already have the dagger.internal type; they are stored without
   * wrapping.
   */
  public static CreateRiskBehaviourAssessmentFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CreateRiskBehaviourAssessmentFABAction_Factory(resourceManagerProvider, navigationServiceProvider, riskBehaviourProfileServiceProvider, citizenContextProvider, userAuthorizerProvider);
  }

  /**
   * Argument order matches the action's constructor: resource manager, navigation service, profile
   * service, citizen context, authorizer.
   */
  public static CreateRiskBehaviourAssessmentFABAction newInstance(ResourceManager resourceManager,
      NavigationService navigationService,
      IRiskBehaviourProfileServiceAPI riskBehaviourProfileService, CitizenContext citizenContext,
      UserAuthorizer userAuthorizer) {
    return new CreateRiskBehaviourAssessmentFABAction(resourceManager, navigationService, riskBehaviourProfileService, citizenContext, userAuthorizer);
  }
}
