/*
 * Supplies AndroidGoalListDialogService instances to Dagger from a resource manager provider and a
 * navigation service provider; each get() resolves both again and builds a new service through
 * newInstance.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidGoalListDialogService_Factory implements Factory<AndroidGoalListDialogService> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Only stores the two providers; nothing is resolved until get().
   */
  public AndroidGoalListDialogService_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public AndroidGoalListDialogService get() {
    // Every call builds a new service, so any sharing of instances comes from the providers.
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get());
  }

  public static AndroidGoalListDialogService_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider, then uses the same
    // constructor as the other overload.
    return new AndroidGoalListDialogService_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static AndroidGoalListDialogService_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new AndroidGoalListDialogService_Factory(resourceManagerProvider, navigationServiceProvider);
  }

  public static AndroidGoalListDialogService newInstance(ResourceManager resourceManager,
      NavigationService navigationService) {
    // Argument order follows the service constructor: resource manager first, then navigation
    // service.
    return new AndroidGoalListDialogService(resourceManager, navigationService);
  }
}
