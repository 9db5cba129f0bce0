/*
 * A Dagger Factory that builds CreateRiskBehaviourProfileFABAction from five providers, one for
 * each constructor argument. get calls get on every provider and hands the results to newInstance,
 * which calls the constructor directly. The two create overloads accept either javax.inject or
 * Dagger providers; the javax.inject ones are adapted with Providers.asDaggerProvider so the
 * factory only ever stores Dagger providers.
 */
package com.privivio.cura.client.component.riskbehaviour.profile;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateRiskBehaviourProfileFABAction_Factory implements Factory<CreateRiskBehaviourProfileFABAction> {
  /**
   * The providers are stored rather than resolved, so no dependency is obtained until get is
   * called.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public CreateRiskBehaviourProfileFABAction_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserAuthorizer> userAuthorizerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public CreateRiskBehaviourProfileFABAction get() {
    // Each call constructs a new action object, even when a provider returns the same shared
    // dependency instance every time. The arguments follow the constructor's order: resources,
    // navigation, user context, citizen context, authorizer.
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get(), userAuthorizerProvider.get());
  }

  /**
   * This overload is for callers that hold javax.inject providers. Each one is wrapped before it
   * reaches the constructor, which takes only Dagger Provider types.
   */
  public static CreateRiskBehaviourProfileFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CreateRiskBehaviourProfileFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * This overload is for callers that already hold Dagger providers; they are stored exactly as
   * given, without wrapping.
   */
  public static CreateRiskBehaviourProfileFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CreateRiskBehaviourProfileFABAction_Factory(resourceManagerProvider, navigationServiceProvider, userContextProvider, citizenContextProvider, userAuthorizerProvider);
  }

  /**
   * Builds the action from dependencies that are already resolved, bypassing providers. get
   * delegates here, so both paths construct the action the same way.
   */
  public static CreateRiskBehaviourProfileFABAction newInstance(ResourceManager resourceManager,
      NavigationService navigationService, UserContext userContext, CitizenContext citizenContext,
      UserAuthorizer userAuthorizer) {
    return new CreateRiskBehaviourProfileFABAction(resourceManager, navigationService, userContext, citizenContext, userAuthorizer);
  }
}
