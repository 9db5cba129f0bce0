/*
 * Builds PractitionerOfflineService objects from a provider of the offline wrapper. create accepts
 * either provider type, wrapping javax ones through Providers.asDaggerProvider. get resolves the
 * provider and calls newInstance, where the constructor is invoked.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PractitionerOfflineService_Factory implements Factory<PractitionerOfflineService> {
  private final Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider;

  public PractitionerOfflineService_Factory(
      Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider) {
    this.offlineWrapperProvider = offlineWrapperProvider;
  }

  @Override
  public PractitionerOfflineService get() {
    // The provider is asked on each call, so every call builds a new service.
    return newInstance(offlineWrapperProvider.get());
  }

  public static PractitionerOfflineService_Factory create(
      javax.inject.Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider) {
    return new PractitionerOfflineService_Factory(Providers.asDaggerProvider(offlineWrapperProvider));
  }

  public static PractitionerOfflineService_Factory create(
      Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider) {
    return new PractitionerOfflineService_Factory(offlineWrapperProvider);
  }

  public static PractitionerOfflineService newInstance(FHIRServiceOfflineWrapper offlineWrapper) {
    return new PractitionerOfflineService(offlineWrapper);
  }
}
