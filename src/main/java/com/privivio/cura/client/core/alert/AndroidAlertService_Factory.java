/*
 * Builds AndroidAlertService for Dagger from providers of its two dependencies. Each get() asks
 * both providers for current values and constructs a new service, with no caching at this level.
 * The create overloads accept either javax.inject or Dagger providers, and newInstance constructs
 * directly from ready dependencies.
 */
package com.privivio.cura.client.core.alert;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidAlertService_Factory implements Factory<AndroidAlertService> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public AndroidAlertService_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public AndroidAlertService get() {
    // Dependencies are fetched afresh on each call, so each call returns a distinct instance.
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get());
  }

  public static AndroidAlertService_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    // Adapts the javax.inject providers into Dagger's Provider type before storing them.
    return new AndroidAlertService_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static AndroidAlertService_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new AndroidAlertService_Factory(resourceManagerProvider, navigationServiceProvider);
  }

  public static AndroidAlertService newInstance(ResourceManager resourceManager,
      NavigationService navigationService) {
    return new AndroidAlertService(resourceManager, navigationService);
  }
}
