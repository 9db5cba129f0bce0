/*
 * Dagger factory for the redispensation interval unit mapper. Each get() takes a ResourceManager
 * from the stored provider and builds a new mapper, with no caching. The two create overloads
 * accept either a javax.inject provider, which is wrapped first, or a Dagger provider.
 */
package com.privivio.cura.client.core.domain.prescription;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PackageRedispensationIntervalUnitMapper_Factory implements Factory<PackageRedispensationIntervalUnitMapper> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public PackageRedispensationIntervalUnitMapper_Factory(
      Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public PackageRedispensationIntervalUnitMapper get() {
    // The provider is consulted on every call, so each mapper gets whatever ResourceManager the
    // provider returns at that moment.
    return newInstance(resourceManagerProvider.get());
  }

  public static PackageRedispensationIntervalUnitMapper_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type before storing it.
    return new PackageRedispensationIntervalUnitMapper_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static PackageRedispensationIntervalUnitMapper_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new PackageRedispensationIntervalUnitMapper_Factory(resourceManagerProvider);
  }

  /**
   * Builds a mapper directly from an existing ResourceManager without going through any provider.
   */
  public static PackageRedispensationIntervalUnitMapper newInstance(ResourceManager resourceManager) {
    return new PackageRedispensationIntervalUnitMapper(resourceManager);
  }
}
