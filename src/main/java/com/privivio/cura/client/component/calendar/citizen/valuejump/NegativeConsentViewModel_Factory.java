/*
 * Dagger Factory that builds a NegativeConsentViewModel from a ResourceManager provider. Each call
 * to get asks the provider for a ResourceManager and constructs a new view model, so the header
 * text is looked up again every time.
 */
package com.privivio.cura.client.component.calendar.citizen.valuejump;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NegativeConsentViewModel_Factory implements Factory<NegativeConsentViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public NegativeConsentViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public NegativeConsentViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Takes a javax.inject provider and wraps it as a Dagger provider; the overload below accepts a
   * Dagger provider directly.
   */
  public static NegativeConsentViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new NegativeConsentViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static NegativeConsentViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new NegativeConsentViewModel_Factory(resourceManagerProvider);
  }

  /**
   * Builds the view model directly, without needing a factory instance or a provider.
   */
  public static NegativeConsentViewModel newInstance(ResourceManager resourceManager) {
    return new NegativeConsentViewModel(resourceManager);
  }
}
