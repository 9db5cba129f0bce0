/*
 * Dagger factory that builds CuraSearchCitizenService from a provider of
 * LastCitizensInContextService. get() takes an instance from the provider and passes it to
 * newInstance, which calls the constructor directly. Both create overloads build the factory: one
 * takes a Dagger Provider as it is, and the other first adapts a javax.inject Provider through
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.curacore.domain.curasearch.resourceservices;

import com.privivio.cura.client.core.service.fhir.LastCitizensInContextService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CuraSearchCitizenService_Factory implements Factory<CuraSearchCitizenService> {
  private final Provider<LastCitizensInContextService> lastCitizenInContextServiceProvider;

  public CuraSearchCitizenService_Factory(
      Provider<LastCitizensInContextService> lastCitizenInContextServiceProvider) {
    this.lastCitizenInContextServiceProvider = lastCitizenInContextServiceProvider;
  }

  @Override
  public CuraSearchCitizenService get() {
    // Each call constructs a new service, because the factory keeps no instance.
    return newInstance(lastCitizenInContextServiceProvider.get());
  }

  public static CuraSearchCitizenService_Factory create(
      javax.inject.Provider<LastCitizensInContextService> lastCitizenInContextServiceProvider) {
    return new CuraSearchCitizenService_Factory(Providers.asDaggerProvider(lastCitizenInContextServiceProvider));
  }

  public static CuraSearchCitizenService_Factory create(
      Provider<LastCitizensInContextService> lastCitizenInContextServiceProvider) {
    return new CuraSearchCitizenService_Factory(lastCitizenInContextServiceProvider);
  }

  public static CuraSearchCitizenService newInstance(
      LastCitizensInContextService lastCitizenInContextService) {
    return new CuraSearchCitizenService(lastCitizenInContextService);
  }
}
