/*
 * Supplies FunctionalAreaService objects for dependency injection from nine stored providers, one
 * per constructor argument of the service. Each get() call resolves all nine providers and passes
 * the values to newInstance, which calls the FunctionalAreaService constructor, so every call
 * yields a new service and the factory caches nothing. Construction only stores the providers, so
 * none is asked for a value until get() runs. The two static create overloads differ only in
 * whether they take javax.inject or Dagger providers.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FunctionalAreaService_Factory implements Factory<FunctionalAreaService> {
  /**
   * Held unresolved; whether a provider returns the same or a new object on each get() is up to
   * that provider.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<FollowupUtil> followupUtilProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  /**
   * Stores the providers without calling them; the parameter order matches newInstance and the
   * service constructor.
   */
  public FunctionalAreaService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<FollowupUtil> followupUtilProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.followupUtilProvider = followupUtilProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
  }

  @Override
  public FunctionalAreaService get() {
    // Resolves the providers in constructor order; a provider that throws aborts get() before the
    // service is built.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(),
        historyServiceProvider.get(), timestampServiceProvider.get(),
        organizationServiceProvider.get(), practitionerServiceProvider.get(),
        followupUtilProvider.get(), loginHierarchyServiceProvider.get(),
        functionalAbilityServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so both overloads reach the
   * same constructor and the factory holds only Dagger providers.
   */
  public static FunctionalAreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<HistoryService> historyServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<FollowupUtil> followupUtilProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider) {
    return new FunctionalAreaService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(historyServiceProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(practitionerServiceProvider),
        Providers.asDaggerProvider(followupUtilProvider),
        Providers.asDaggerProvider(loginHierarchyServiceProvider),
        Providers.asDaggerProvider(functionalAbilityServiceProvider));
  }

  /**
   * Passes the Dagger providers through unchanged.
   */
  public static FunctionalAreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<FollowupUtil> followupUtilProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider) {
    return new FunctionalAreaService_Factory(fhirServiceWrapperProvider,
        fhirServiceOnlineWrapperProvider, historyServiceProvider, timestampServiceProvider,
        organizationServiceProvider, practitionerServiceProvider, followupUtilProvider,
        loginHierarchyServiceProvider, functionalAbilityServiceProvider);
  }

  /**
   * Builds the service directly from dependencies the caller already holds, with no providers
   * involved; the arguments go to the constructor in the same order.
   */
  public static FunctionalAreaService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, HistoryService historyService,
      TimestampService timestampService, OrganizationService organizationService,
      PractitionerService practitionerService, FollowupUtil followupUtil,
      LoginHierarchyService loginHierarchyService,
      FunctionalAbilityService functionalAbilityService) {
    return new FunctionalAreaService(fhirServiceWrapper, fhirServiceOnlineWrapper, historyService,
        timestampService, organizationService, practitionerService, followupUtil,
        loginHierarchyService, functionalAbilityService);
  }
}
