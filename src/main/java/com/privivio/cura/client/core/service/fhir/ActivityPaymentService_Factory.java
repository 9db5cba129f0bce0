/*
 * Dagger factory for ActivityPaymentService, whose only dependency is the FHIR service wrapper:
 * get() asks the stored provider for the wrapper and passes it to newInstance, which calls the
 * constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityPaymentService_Factory implements Factory<ActivityPaymentService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public ActivityPaymentService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public ActivityPaymentService get() {
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static ActivityPaymentService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // The javax.inject overload wraps the provider with Providers.asDaggerProvider, while the
    // other create overload stores a Dagger provider unchanged.
    return new ActivityPaymentService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static ActivityPaymentService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ActivityPaymentService_Factory(fhirServiceWrapperProvider);
  }

  public static ActivityPaymentService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new ActivityPaymentService(fhirServiceWrapper);
  }
}
