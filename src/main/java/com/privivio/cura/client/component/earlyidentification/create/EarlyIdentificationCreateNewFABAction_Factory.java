/*
 * Dagger factory for EarlyIdentificationCreateNewFABAction. It holds one provider per constructor
 * dependency and resolves all three each time get is called. Two create overloads accept either
 * javax.inject or Dagger providers, and the javax.inject ones are wrapped through
 * Providers.asDaggerProvider. newInstance passes the dependencies straight to the constructor.
 */
package com.privivio.cura.client.component.earlyidentification.create;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarlyIdentificationCreateNewFABAction_Factory implements Factory<EarlyIdentificationCreateNewFABAction> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  public EarlyIdentificationCreateNewFABAction_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public EarlyIdentificationCreateNewFABAction get() {
    // Builds a new action on every call, resolving the resource manager, navigation service and
    // user context in constructor order.
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get(), userContextProvider.get());
  }

  public static EarlyIdentificationCreateNewFABAction_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Adapts each javax.inject provider so the factory only stores Dagger providers.
    return new EarlyIdentificationCreateNewFABAction_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static EarlyIdentificationCreateNewFABAction_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider) {
    // Dagger providers need no wrapping and are stored as given.
    return new EarlyIdentificationCreateNewFABAction_Factory(resourceManagerProvider, navigationServiceProvider, userContextProvider);
  }

  public static EarlyIdentificationCreateNewFABAction newInstance(ResourceManager resourceManager,
      NavigationService navigationService, UserContext userContext) {
    return new EarlyIdentificationCreateNewFABAction(resourceManager, navigationService, userContext);
  }
}
