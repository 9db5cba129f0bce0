/*
 * Builds ConditionActivitiesMappingService instances for Dagger from a provider of
 * FhirServiceWrapper. Each get() call resolves the provider again and constructs a new service.
 * The create overloads accept either a javax.inject provider, adapted with
 * Providers.asDaggerProvider, or a Dagger provider used as is.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ConditionActivitiesMappingService_Factory implements Factory<ConditionActivitiesMappingService>
{
  private final Provider<FhirServiceWrapper> fhirServiceProvider;

  public ConditionActivitiesMappingService_Factory(Provider<FhirServiceWrapper> fhirServiceProvider) {
    this.fhirServiceProvider = fhirServiceProvider;
  }

  @Override
  public ConditionActivitiesMappingService get() {
    return newInstance(fhirServiceProvider.get());
  }

  public static ConditionActivitiesMappingService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceProvider) {
    return new ConditionActivitiesMappingService_Factory(Providers.asDaggerProvider(fhirServiceProvider));
  }

  public static ConditionActivitiesMappingService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceProvider) {
    return new ConditionActivitiesMappingService_Factory(fhirServiceProvider);
  }

  /**
   * The static entry point that get() uses, so a service can be built from a wrapper that is
   * already at hand.
   */
  public static ConditionActivitiesMappingService newInstance(FhirServiceWrapper fhirService) {
    return new ConditionActivitiesMappingService(fhirService);
  }
}
