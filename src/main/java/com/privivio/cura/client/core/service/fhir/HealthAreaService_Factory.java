/*
 * Supplies HealthAreaService instances to Dagger. The nine dependency providers are stored at
 * construction. Each get() pulls one value from every provider and passes them through newInstance
 * into the HealthAreaService constructor. The static create overloads build the factory from
 * either javax.inject or dagger.internal providers. newInstance lets callers that already hold the
 * dependencies build the service directly. Nothing is cached here, so every get() yields a new
 * HealthAreaService.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HealthAreaService_Factory implements Factory<HealthAreaService> {
  /**
   * Providers are stored without being resolved, so dependencies are obtained only when get()
   * runs, not when the factory is built.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<FollowupUtil> followupUtilProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  /**
   * Accepts dagger.internal providers as they are; the javax.inject overload of create converts
   * its arguments to this type before calling here.
   */
  public HealthAreaService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<FollowupUtil> followupUtilProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.followupUtilProvider = followupUtilProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
  }

  @Override
  public HealthAreaService get() {
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), historyServiceProvider.get(), timestampServiceProvider.get(), organizationServiceProvider.get(), practitionerServiceProvider.get(), followupUtilProvider.get(), loginHierarchyServiceProvider.get(), healthConditionServiceProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so the constructor, which
   * only accepts dagger.internal.Provider, can store it. The arguments keep the constructor's
   * order.
   */
  public static HealthAreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<HistoryService> historyServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<FollowupUtil> followupUtilProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider) {
    return new HealthAreaService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(historyServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(followupUtilProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(healthConditionServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; they are passed through
   * without wrapping.
   */
  public static HealthAreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<FollowupUtil> followupUtilProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider) {
    return new HealthAreaService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, historyServiceProvider, timestampServiceProvider, organizationServiceProvider, practitionerServiceProvider, followupUtilProvider, loginHierarchyServiceProvider, healthConditionServiceProvider);
  }

  /**
   * Builds the service from dependencies that are already resolved, bypassing the providers. get()
   * also goes through here, so there is a single construction path.
   */
  public static HealthAreaService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, HistoryService historyService,
      TimestampService timestampService, OrganizationService organizationService,
      PractitionerService practitionerService, FollowupUtil followupUtil,
      LoginHierarchyService loginHierarchyService, HealthConditionService healthConditionService) {
    return new HealthAreaService(fhirServiceWrapper, fhirServiceOnlineWrapper, historyService, timestampService, organizationService, practitionerService, followupUtil, loginHierarchyService, healthConditionService);
  }
}
