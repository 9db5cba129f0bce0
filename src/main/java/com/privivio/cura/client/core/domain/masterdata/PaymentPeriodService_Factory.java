/*
 * Builds PaymentPeriodService instances for Dagger. The factory holds a provider of
 * FhirServiceWrapper. Each get call pulls a wrapper from that provider and passes it to
 * newInstance, which calls the service constructor, so every call yields a new service. The two
 * create overloads differ only in the provider type they accept.
 */
package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PaymentPeriodService_Factory implements Factory<PaymentPeriodService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public PaymentPeriodService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public PaymentPeriodService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static PaymentPeriodService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // A javax.inject provider is first adapted to Dagger's Provider type, so both overloads end up
    // with the same field type.
    return new PaymentPeriodService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static PaymentPeriodService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new PaymentPeriodService_Factory(fhirServiceWrapperProvider);
  }

  public static PaymentPeriodService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new PaymentPeriodService(fhirServiceWrapper);
  }
}
