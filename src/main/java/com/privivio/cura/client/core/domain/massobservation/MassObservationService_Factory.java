/*
 * Dagger factory for MassObservationService: get() pulls a GroupSessionDeliveryService from the
 * stored provider on each call and builds a fresh service through newInstance. The two create
 * overloads differ only in provider type; the javax.inject one is first wrapped with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.domain.massobservation;

import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MassObservationService_Factory implements Factory<MassObservationService> {
  private final Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider;

  public MassObservationService_Factory(Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider) {
    this.groupSessionDeliveryServiceProvider = groupSessionDeliveryServiceProvider;
  }

  @Override
  public MassObservationService get() {
    // Nothing is cached, so two get() calls return two distinct MassObservationService objects.
    return newInstance(groupSessionDeliveryServiceProvider.get());
  }

  public static MassObservationService_Factory create(Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider) {
    return new MassObservationService_Factory(groupSessionDeliveryServiceProvider);
  }

  public static MassObservationService_Factory create(javax.inject.Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider) {
    return new MassObservationService_Factory(Providers.asDaggerProvider(groupSessionDeliveryServiceProvider));
  }

  /**
   * Lets callers build the service from an already-resolved dependency, without a provider.
   */
  public static MassObservationService newInstance(GroupSessionDeliveryService groupSessionDeliveryService) {
    return new MassObservationService(groupSessionDeliveryService);
  }
}
