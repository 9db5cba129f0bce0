/*
 * Dagger factory that builds a new DependencyService on each get(), using the DependencyProvider
 * its stored provider returns. The create overloads accept javax.inject or Dagger providers, and
 * newInstance builds a service directly from a given DependencyProvider.
 */
package com.privivio.cura.client.core.shielding.dependency;

import com.privivio.cura.services.shared.shielding.dependency.DependencyProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DependencyService_Factory implements Factory<DependencyService> {
  /**
   * Holds a provider rather than a DependencyProvider itself, and that provider is asked again on
   * every get().
   */
  private final Provider<DependencyProvider> dependencyProvider;

  public DependencyService_Factory(Provider<DependencyProvider> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DependencyService get() {
    return newInstance(dependencyProvider.get());
  }

  public static DependencyService_Factory create(
      javax.inject.Provider<DependencyProvider> dependencyProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider before storing it.
    return new DependencyService_Factory(Providers.asDaggerProvider(dependencyProvider));
  }

  public static DependencyService_Factory create(Provider<DependencyProvider> dependencyProvider) {
    return new DependencyService_Factory(dependencyProvider);
  }

  public static DependencyService newInstance(DependencyProvider dependencyProvider) {
    return new DependencyService(dependencyProvider);
  }
}
