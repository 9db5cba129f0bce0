/*
 * Supplies ValueSetDTOService instances for injection. Each get() takes a ValueSetService from the
 * held provider and builds a new service, so nothing is cached. The two create overloads take a
 * javax.inject provider, which is adapted through Providers.asDaggerProvider, or a Dagger
 * provider, which is used directly; newInstance builds a service without a provider.
 */
package com.privivio.cura.client.core.domain.valueset;

import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ValueSetDTOService_Factory implements Factory<ValueSetDTOService> {
  private final Provider<ValueSetService> valueSetServiceProvider;

  public ValueSetDTOService_Factory(Provider<ValueSetService> valueSetServiceProvider) {
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public ValueSetDTOService get() {
    return newInstance(valueSetServiceProvider.get());
  }

  public static ValueSetDTOService_Factory create(
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new ValueSetDTOService_Factory(Providers.asDaggerProvider(valueSetServiceProvider));
  }

  public static ValueSetDTOService_Factory create(
      Provider<ValueSetService> valueSetServiceProvider) {
    return new ValueSetDTOService_Factory(valueSetServiceProvider);
  }

  public static ValueSetDTOService newInstance(ValueSetService valueSetService) {
    return new ValueSetDTOService(valueSetService);
  }
}
