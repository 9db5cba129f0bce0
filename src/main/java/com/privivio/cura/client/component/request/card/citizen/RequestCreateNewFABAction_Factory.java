/*
 * A Dagger factory that builds RequestCreateNewFABAction from three providers: the resource
 * manager, the navigation service and the user authorizer. get() asks each provider for a value
 * and passes the values to newInstance, which calls the injected constructor in the same order.
 * The two create overloads differ only in their provider type, and the javax.inject form is
 * adapted through Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.request.card.citizen;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implementing Factory lets the injection graph obtain RequestCreateNewFABAction instances without
 * calling its constructor directly.
 */
public final class RequestCreateNewFABAction_Factory implements Factory<RequestCreateNewFABAction> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public RequestCreateNewFABAction_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  /**
   * Every call constructs a new action. Whether its dependencies are shared between instances
   * depends on how the supplied providers are scoped.
   */
  @Override
  public RequestCreateNewFABAction get() {
    return newInstance(
        resourceManagerProvider.get(),
        navigationServiceProvider.get(),
        userAuthorizerProvider.get());
  }

  /**
   * This overload accepts javax.inject providers and wraps each one before storing it.
   */
  public static RequestCreateNewFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new RequestCreateNewFABAction_Factory(
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * This overload stores Dagger providers exactly as given.
   */
  public static RequestCreateNewFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new RequestCreateNewFABAction_Factory(
        resourceManagerProvider, navigationServiceProvider, userAuthorizerProvider);
  }

  /**
   * Takes dependencies that are already resolved, in constructor order, and involves no providers.
   */
  public static RequestCreateNewFABAction newInstance(
      ResourceManager resourceManager,
      NavigationService navigationService,
      UserAuthorizer userAuthorizer) {
    return new RequestCreateNewFABAction(resourceManager, navigationService, userAuthorizer);
  }
}
