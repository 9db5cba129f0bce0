/*
 * Dagger factory that builds a PotentialProblemsService from four providers: the general FHIR
 * wrapper, the timestamp service, the health condition service and the online FHIR wrapper. The
 * constructor only stores the providers. get resolves all four on every call and hands the results
 * to newInstance, which calls the service constructor, so each get returns a new service. The two
 * create overloads differ only in whether they accept javax.inject or Dagger providers.
 */
package com.privivio.cura.client.core.service.fhir.potentialproblems;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PotentialProblemsService_Factory implements Factory<PotentialProblemsService> {
  /**
   * None of the providers is asked for a value until get runs, so building the factory creates no
   * dependencies.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public PotentialProblemsService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public PotentialProblemsService get() {
    // The argument order follows the service constructor, which takes the health condition service
    // before the online wrapper. All four types differ, so a swapped argument fails to compile.
    return newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get(), healthConditionServiceProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  public static PotentialProblemsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    // Each javax.inject provider is wrapped separately with Providers.asDaggerProvider before the
    // same constructor as the other overload is used.
    return new PotentialProblemsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static PotentialProblemsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new PotentialProblemsService_Factory(fhirServiceWrapperProvider, timestampServiceProvider, healthConditionServiceProvider, fhirServiceOnlineWrapperProvider);
  }

  /**
   * Takes already resolved instances in the service constructor's order, so a service can be built
   * directly without any provider.
   */
  public static PotentialProblemsService newInstance(FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService, HealthConditionService healthConditionService,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new PotentialProblemsService(fhirServiceWrapper, timestampService, healthConditionService, fhirServiceOnlineWrapper);
  }
}
