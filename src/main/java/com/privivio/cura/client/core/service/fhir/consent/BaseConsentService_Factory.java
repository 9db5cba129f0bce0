/*
 * Supplies BaseConsentService instances for Dagger. Each get() takes a TimestampService from the
 * stored provider and builds a new service, so nothing is cached here. The create overloads accept
 * either a javax.inject or a Dagger Provider, and wrap the former through
 * Providers.asDaggerProvider. newInstance builds a service directly from a TimestampService the
 * caller already holds.
 */
package com.privivio.cura.client.core.service.fhir.consent;

import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseConsentService_Factory implements Factory<BaseConsentService> {
  private final Provider<TimestampService> timestampServiceProvider;

  public BaseConsentService_Factory(Provider<TimestampService> timestampServiceProvider) {
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public BaseConsentService get() {
    return newInstance(timestampServiceProvider.get());
  }

  public static BaseConsentService_Factory create(
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    return new BaseConsentService_Factory(Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static BaseConsentService_Factory create(
      Provider<TimestampService> timestampServiceProvider) {
    return new BaseConsentService_Factory(timestampServiceProvider);
  }

  public static BaseConsentService newInstance(TimestampService timestampService) {
    return new BaseConsentService(timestampService);
  }
}
