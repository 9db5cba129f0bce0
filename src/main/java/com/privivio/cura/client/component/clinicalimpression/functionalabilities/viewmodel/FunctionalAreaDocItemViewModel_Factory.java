/*
 * Supplies FunctionalAreaDocItemViewModel instances for Dagger from a resource manager provider
 * and a navigation service provider. Each get() builds a new, uninitialized view model whose init
 * must still be called before use.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FunctionalAreaDocItemViewModel_Factory implements Factory<FunctionalAreaDocItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public FunctionalAreaDocItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Resolves both providers on every call, resource manager first.
   */
  @Override
  public FunctionalAreaDocItemViewModel get() {
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider. The other overload stores
   * Dagger providers unwrapped.
   */
  public static FunctionalAreaDocItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new FunctionalAreaDocItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static FunctionalAreaDocItemViewModel_Factory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new FunctionalAreaDocItemViewModel_Factory(resourceManagerProvider, navigationServiceProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, without going through any provider.
   */
  public static FunctionalAreaDocItemViewModel newInstance(ResourceManager resourceManager,
      NavigationService navigationService) {
    return new FunctionalAreaDocItemViewModel(resourceManager, navigationService);
  }
}
