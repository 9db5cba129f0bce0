/*
 * Builds HealthConditionService objects for Dagger dependency injection by keeping one provider
 * for each of the four constructor dependencies. On every get call it pulls a value from each
 * provider and passes them to newInstance. newInstance is the only place that calls the service
 * constructor. The two create overloads accept either javax.inject or Dagger providers, and adapt
 * the javax.inject ones with Providers.asDaggerProvider so that the fields only ever hold Dagger
 * Provider types.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthConditionService_Factory implements Factory<HealthConditionService> {
  /**
   * The four provider fields are set once in the constructor and read only in get, in the same
   * order as the service constructor's parameters.
   */
  private final Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  public HealthConditionService_Factory(
      Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.conditionActivitiesMappingServiceProvider = conditionActivitiesMappingServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  @Override
  public HealthConditionService get() {
    // Each call asks all four providers again and builds a new service. Whether the dependencies
    // are shared between services or created anew depends on how those providers are scoped.
    return newInstance(conditionActivitiesMappingServiceProvider.get(), fhirServiceOnlineWrapperProvider.get(), fhirServiceWrapperProvider.get(), organizationServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each argument is wrapped into a Dagger Provider before
   * the factory stores it.
   */
  public static HealthConditionService_Factory create(
      javax.inject.Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    return new HealthConditionService_Factory(Providers.asDaggerProvider(conditionActivitiesMappingServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(organizationServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger Providers; they are stored exactly as given.
   */
  public static HealthConditionService_Factory create(
      Provider<ConditionActivitiesMappingService> conditionActivitiesMappingServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    return new HealthConditionService_Factory(conditionActivitiesMappingServiceProvider, fhirServiceOnlineWrapperProvider, fhirServiceWrapperProvider, organizationServiceProvider);
  }

  /**
   * Passes its arguments straight to the HealthConditionService constructor in declared order, so
   * get and direct callers build the service the same way.
   */
  public static HealthConditionService newInstance(ConditionActivitiesMappingService conditionActivitiesMappingService,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FhirServiceWrapper fhirServiceWrapper,
      OrganizationService organizationService) {
    return new HealthConditionService(conditionActivitiesMappingService, fhirServiceOnlineWrapper, fhirServiceWrapper, organizationService);
  }
}
