/*
 * Supplies AidEntityReservationService instances for injection, building each one from the
 * FhirServiceOnlineWrapper that the stored provider yields at call time.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidEntityReservationService_Factory implements Factory<AidEntityReservationService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public AidEntityReservationService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  /**
   * A new service is created on every call, and the wrapper is fetched from the provider each
   * time.
   */
  @Override
  public AidEntityReservationService get() {
    return newInstance(fhirServiceOnlineWrapperProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider so it fits the
   * Dagger-typed field.
   */
  public static AidEntityReservationService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new AidEntityReservationService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static AidEntityReservationService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new AidEntityReservationService_Factory(fhirServiceOnlineWrapperProvider);
  }

  /**
   * Direct construction path, which get also uses.
   */
  public static AidEntityReservationService newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new AidEntityReservationService(fhirServiceOnlineWrapper);
  }
}
