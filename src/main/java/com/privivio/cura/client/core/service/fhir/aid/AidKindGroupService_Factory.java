/*
 * Supplies AidKindGroupService instances for injection from three stored providers: the
 * FhirServiceOnlineWrapper, the AuditLogService and the ResourceManager. The providers are only
 * held until get is called. Each call resolves all three and passes them to the service
 * constructor in that order.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidKindGroupService_Factory implements Factory<AidKindGroupService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<AuditLogService> auditLogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public AidKindGroupService_Factory(Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.auditLogServiceProvider = auditLogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * No instance is cached here, so each call yields a new service. Any sharing of dependencies
   * depends on the providers supplied.
   */
  @Override
  public AidKindGroupService get() {
    return newInstance(fhirServiceOnlineWrapperProvider.get(), auditLogServiceProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each of the three is adapted with
   * Providers.asDaggerProvider before the factory is built.
   */
  public static AidKindGroupService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<AuditLogService> auditLogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new AidKindGroupService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(auditLogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Overload for providers that are already of the Dagger type; they are stored as given.
   */
  public static AidKindGroupService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<AuditLogService> auditLogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new AidKindGroupService_Factory(fhirServiceOnlineWrapperProvider, auditLogServiceProvider, resourceManagerProvider);
  }

  /**
   * Direct construction from resolved dependencies. get uses this, so both paths build the service
   * the same way.
   */
  public static AidKindGroupService newInstance(FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      AuditLogService auditLogService, ResourceManager resourceManager) {
    return new AidKindGroupService(fhirServiceOnlineWrapper, auditLogService, resourceManager);
  }
}
