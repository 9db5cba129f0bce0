/*
 * Creates UseOfForceReportingService instances for Dagger injection. It takes its
 * UseOfForceService from a provider.
 */
package com.privivio.cura.client.core.domain.useofforce;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UseOfForceReportingService_Factory implements Factory<UseOfForceReportingService> {
  private final Provider<UseOfForceService> useOfForceServiceProvider;

  public UseOfForceReportingService_Factory(Provider<UseOfForceService> useOfForceServiceProvider) {
    this.useOfForceServiceProvider = useOfForceServiceProvider;
  }

  @Override
  public UseOfForceReportingService get() {
    // The provider is asked again on each call, and every call builds a new service.
    return newInstance(useOfForceServiceProvider.get());
  }

  public static UseOfForceReportingService_Factory create(
      Provider<UseOfForceService> useOfForceServiceProvider) {
    return new UseOfForceReportingService_Factory(useOfForceServiceProvider);
  }

  public static UseOfForceReportingService_Factory create(
      javax.inject.Provider<UseOfForceService> useOfForceServiceProvider) {
    // Converts a javax.inject provider into Dagger's own Provider type, so both provider kinds can
    // build the factory.
    return new UseOfForceReportingService_Factory(Providers.asDaggerProvider(useOfForceServiceProvider));
  }

  public static UseOfForceReportingService newInstance(UseOfForceService useOfForceService) {
    return new UseOfForceReportingService(useOfForceService);
  }
}
