/*
 * Builds TriagePlanHistoryItemViewModel instances for the Dagger graph from a resource manager
 * provider and a navigation service provider. get asks both providers for a value and passes them
 * to the constructor. The two create overloads accept either javax.inject or Dagger providers,
 * wrapping the former so both end up in the same constructor.
 */
package com.privivio.cura.client.component.triage.history;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only providers, so no dependency is resolved until get is called.
 */
public final class TriagePlanHistoryItemViewModel_Factory implements Factory<TriagePlanHistoryItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public TriagePlanHistoryItemViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public TriagePlanHistoryItemViewModel get() {
    // Every call constructs a new item view model, which is how the history list gets one per DTO.
    return newInstance(resourceManagerProvider.get(), navigationServiceProvider.get());
  }

  public static TriagePlanHistoryItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    // Wraps the javax.inject providers so this overload and the next build identical factories.
    return new TriagePlanHistoryItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static TriagePlanHistoryItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new TriagePlanHistoryItemViewModel_Factory(resourceManagerProvider, navigationServiceProvider);
  }

  /**
   * Static so the constructor can be called without a factory, with dependencies already in hand.
   */
  public static TriagePlanHistoryItemViewModel newInstance(ResourceManager resourceManager,
      NavigationService navigationService) {
    return new TriagePlanHistoryItemViewModel(resourceManager, navigationService);
  }
}
