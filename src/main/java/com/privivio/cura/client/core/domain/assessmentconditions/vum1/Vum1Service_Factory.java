/*
 * Dagger factory that builds Vum1Service from three providers. get() asks every provider for a
 * value on each call and constructs a new Vum1Service each time, so any sharing of the
 * dependencies depends on what the providers return. The two create overloads take either
 * javax.inject providers, adapted with Providers.asDaggerProvider, or Dagger's own Provider type.
 * newInstance builds directly from ready objects.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Vum1Service_Factory implements Factory<Vum1Service> {
  /**
   * Providers are stored instead of their values, so each get() resolves the dependencies again.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  public Vum1Service_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public Vum1Service get() {
    // Delegates to newInstance, so both construction paths go through the same constructor call.
    return newInstance(
        fhirServiceOnlineWrapperProvider.get(), timestampServiceProvider.get(), valueSetServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is wrapped so that all stored fields share
   * Dagger's Provider type.
   */
  public static Vum1Service_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new Vum1Service_Factory(
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider));
  }

  public static Vum1Service_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    return new Vum1Service_Factory(
        fhirServiceOnlineWrapperProvider, timestampServiceProvider, valueSetServiceProvider);
  }

  public static Vum1Service newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      TimestampService timestampService,
      ValueSetService valueSetService) {
    return new Vum1Service(fhirServiceOnlineWrapper, timestampService, valueSetService);
  }
}
