/*
 * Dagger factory that supplies TimestampService from three providers. The two create overloads
 * differ only in provider type: one adapts javax.inject providers through
 * Providers.asDaggerProvider, and the other takes Dagger providers directly. newInstance is the
 * plain constructor call that both get and callers outside injection can use.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TimestampService_Factory implements Factory<TimestampService> {
  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<MixedResourceSearchService> mixedResourceSearchServiceProvider;

  public TimestampService_Factory(
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<MixedResourceSearchService> mixedResourceSearchServiceProvider) {
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.mixedResourceSearchServiceProvider = mixedResourceSearchServiceProvider;
  }

  @Override
  public TimestampService get() {
    return newInstance(
        practitionerServiceProvider.get(),
        organizationServiceProvider.get(),
        mixedResourceSearchServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider so the factory stores only Dagger providers.
   */
  public static TimestampService_Factory create(
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<MixedResourceSearchService> mixedResourceSearchServiceProvider) {
    return new TimestampService_Factory(
        Providers.asDaggerProvider(practitionerServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(mixedResourceSearchServiceProvider));
  }

  public static TimestampService_Factory create(
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<MixedResourceSearchService> mixedResourceSearchServiceProvider) {
    return new TimestampService_Factory(practitionerServiceProvider, organizationServiceProvider, mixedResourceSearchServiceProvider);
  }

  /**
   * Passes the three services straight to the constructor, in the same order the constructor
   * declares them.
   */
  public static TimestampService newInstance(
      PractitionerService practitionerService,
      OrganizationService organizationService,
      MixedResourceSearchService mixedResourceSearchService) {
    return new TimestampService(practitionerService, organizationService, mixedResourceSearchService);
  }
}
