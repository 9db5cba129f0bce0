/*
 * Builds KmdNexusService instances for Dagger from three providers, one per constructor argument.
 * Each get call pulls a fresh value from every provider and constructs a new service, so this
 * factory caches nothing itself.
 */
package com.privivio.cura.client.core.service.fhir.kmdnexus;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class KmdNexusService_Factory implements Factory<KmdNexusService> {
  private final Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public KmdNexusService_Factory(Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public KmdNexusService get() {
    // Providers are read in constructor order: FHIR wrapper, citizen service, resource manager.
    return newInstance(
        fhirServiceWrapperProvider.get(), 
        citizenServiceProvider.get(), 
        resourceManagerProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before storing
   * them.
   */
  public static KmdNexusService_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new KmdNexusService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Overload for providers that are already of Dagger's own Provider type, so no adaptation is
   * needed.
   */
  public static KmdNexusService_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceWrapperProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new KmdNexusService_Factory(
        fhirServiceWrapperProvider, citizenServiceProvider, resourceManagerProvider);
  }

  /**
   * Calls the service constructor directly. Callers that already hold the three dependencies can
   * use it without providers.
   */
  public static KmdNexusService newInstance(FhirServiceOnlineWrapper fhirServiceWrapper,
      CitizenService citizenService, ResourceManager resourceManager) {
    return new KmdNexusService(fhirServiceWrapper, citizenService, resourceManager);
  }
}
