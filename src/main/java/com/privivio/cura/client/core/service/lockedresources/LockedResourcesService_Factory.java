/*
 * Builds LockedResourcesService for Dagger by taking the cache manager from a provider on each get
 * call, so every call yields a new service instance. The create overload for javax.inject
 * providers first adapts them with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.lockedresources;

import com.privivio.cura.client.core.cache.LockedResourcesCacheUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LockedResourcesService_Factory implements Factory<LockedResourcesService> {
  /**
   * Queried on every get call, never while the factory is being constructed.
   */
  private final Provider<LockedResourcesCacheUpdateManager> lockedResourcesCacheProvider;

  public LockedResourcesService_Factory(Provider<LockedResourcesCacheUpdateManager> lockedResourcesCacheProvider) {
    this.lockedResourcesCacheProvider = lockedResourcesCacheProvider;
  }

  @Override
  public LockedResourcesService get() {
    return newInstance(lockedResourcesCacheProvider.get());
  }

  public static LockedResourcesService_Factory create(
      javax.inject.Provider<LockedResourcesCacheUpdateManager> lockedResourcesCacheProvider) {
    return new LockedResourcesService_Factory(Providers.asDaggerProvider(lockedResourcesCacheProvider));
  }

  public static LockedResourcesService_Factory create(
      Provider<LockedResourcesCacheUpdateManager> lockedResourcesCacheProvider) {
    return new LockedResourcesService_Factory(lockedResourcesCacheProvider);
  }

  /**
   * Constructs the service straight from a given cache manager, with no provider involved.
   */
  public static LockedResourcesService newInstance(LockedResourcesCacheUpdateManager lockedResourcesCache) {
    return new LockedResourcesService(lockedResourcesCache);
  }
}
