/*
 * Supplies AuditLogService instances to Dagger from providers for the FHIR wrapper, user context,
 * resource manager and configuration service. The constructor and the two create overloads only
 * store providers. Unlike the local storage factory, get resolves all four dependencies eagerly,
 * with no Lazy wrapping, and then constructs a new service through newInstance. The create
 * overloads accept either javax.inject or Dagger providers.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuditLogService_Factory implements Factory<AuditLogService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  public AuditLogService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  @Override
  public AuditLogService get() {
    // Calls every provider on each get, so each returned service receives whatever instances the
    // providers hand out at that moment.
    return newInstance(fhirServiceWrapperProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), configurationServiceProvider.get());
  }

  public static AuditLogService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider) {
    // Wraps each javax.inject provider via Providers.asDaggerProvider so it fits the Dagger-typed
    // fields.
    return new AuditLogService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(configurationServiceProvider));
  }

  public static AuditLogService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<ConfigurationService> configurationServiceProvider) {
    return new AuditLogService_Factory(fhirServiceWrapperProvider, userContextProvider, resourceManagerProvider, configurationServiceProvider);
  }

  /**
   * The single path to the AuditLogService constructor; its parameter order mirrors that
   * constructor.
   */
  public static AuditLogService newInstance(FhirServiceWrapper fhirServiceWrapper,
      UserContext userContext, ResourceManager resourceManager,
      ConfigurationService configurationService) {
    return new AuditLogService(fhirServiceWrapper, userContext, resourceManager, configurationService);
  }
}
