/*
 * Dagger factory that builds DutyRosterService from a FhirServiceWrapper provider. get() asks the
 * provider for a wrapper and constructs a new service on every call, so instances are not shared
 * unless a caller caches them.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DutyRosterService_Factory implements Factory<DutyRosterService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public DutyRosterService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public DutyRosterService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider, whereas the
   * overload below takes a Dagger Provider directly.
   */
  public static DutyRosterService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new DutyRosterService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static DutyRosterService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new DutyRosterService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Plain constructor call, usable when a wrapper is already at hand without any provider.
   */
  public static DutyRosterService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new DutyRosterService(fhirServiceWrapper);
  }
}
