/*
 * Builds UseOfForceOverviewService instances for Dagger injection. It holds one provider per
 * constructor dependency, and each get call pulls a value from every provider and passes them to
 * the constructor through newInstance. The two create overloads differ only in which Provider type
 * they accept: the javax.inject form wraps each provider with Providers.asDaggerProvider before
 * storing it, so both kinds end up stored the same way. Whether get hands the service shared or
 * fresh dependency objects depends on how the bound providers behave, not on this class.
 */
package com.privivio.cura.client.core.domain.useofforce.overview;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UseOfForceOverviewService_Factory implements Factory<UseOfForceOverviewService> {
  /**
   * One provider per service dependency, fixed at construction and read again on every get call.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  public UseOfForceOverviewService_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
  }

  @Override
  public UseOfForceOverviewService get() {
    // Resolves the four providers in constructor argument order on each call and never caches the
    // result, so every call constructs a new service.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        organizationServiceProvider.get(),
        valueSetServiceProvider.get(),
        timestampServiceProvider.get());
  }

  public static UseOfForceOverviewService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider) {
    // Each javax.inject provider is adapted to Dagger's Provider interface before it reaches the
    // shared constructor.
    return new UseOfForceOverviewService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(timestampServiceProvider));
  }

  public static UseOfForceOverviewService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider) {
    return new UseOfForceOverviewService_Factory(
        fhirServiceWrapperProvider,
        organizationServiceProvider,
        valueSetServiceProvider,
        timestampServiceProvider);
  }

  /**
   * Calls the service constructor directly for code that already holds the four dependencies; the
   * argument order must match that constructor.
   */
  public static UseOfForceOverviewService newInstance(
      FhirServiceOnlineWrapper fhirServiceWrapper,
      OrganizationService organizationService,
      ValueSetService valueSetService,
      TimestampService timestampService) {
    return new UseOfForceOverviewService(
        fhirServiceWrapper, organizationService, valueSetService, timestampService);
  }
}
