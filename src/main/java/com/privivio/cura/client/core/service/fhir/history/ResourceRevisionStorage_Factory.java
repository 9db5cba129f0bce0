/*
 * Implements Dagger's Factory for ResourceRevisionStorage around one TimestampService provider.
 * Each get asks the provider for a service and builds a new storage, so every caller receives its
 * own empty index to init. The create overloads accept either a javax.inject provider, which is
 * wrapped, or a Dagger provider.
 */
package com.privivio.cura.client.core.service.fhir.history;

import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResourceRevisionStorage_Factory implements Factory<ResourceRevisionStorage> {
  private final Provider<TimestampService> timestampServiceProvider;

  public ResourceRevisionStorage_Factory(Provider<TimestampService> timestampServiceProvider) {
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public ResourceRevisionStorage get() {
    return newInstance(timestampServiceProvider.get());
  }

  public static ResourceRevisionStorage_Factory create(
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new ResourceRevisionStorage_Factory(Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static ResourceRevisionStorage_Factory create(
      Provider<TimestampService> timestampServiceProvider) {
    return new ResourceRevisionStorage_Factory(timestampServiceProvider);
  }

  public static ResourceRevisionStorage newInstance(TimestampService timestampService) {
    return new ResourceRevisionStorage(timestampService);
  }
}
