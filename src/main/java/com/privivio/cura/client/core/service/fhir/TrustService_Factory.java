/*
 * Supplies TrustService instances to Dagger: each get() call takes one FhirServiceWrapper,
 * FhirServiceOnlineWrapper, PractitionerService and ResourceManager from the held providers and
 * passes them, in that order, to the TrustService constructor. The two create overloads accept
 * either javax.inject providers, which are first adapted with Providers.asDaggerProvider, or
 * Dagger providers, which are stored as they are. newInstance builds a TrustService straight from
 * ready instances.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrustService_Factory implements Factory<TrustService> {
  /**
   * Each provider field is set once in the constructor and read on every get(), so the factory
   * holds no TrustService itself.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public TrustService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public TrustService get() {
    // Every call asks each provider again and constructs a new TrustService. Whether the four
    // dependencies are shared between calls therefore depends only on how the providers are
    // scoped.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), practitionerServiceProvider.get(), resourceManagerProvider.get());
  }

  public static TrustService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    // The constructor accepts only Dagger providers, so each javax.inject provider is wrapped
    // first.
    return new TrustService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static TrustService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new TrustService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, practitionerServiceProvider, resourceManagerProvider);
  }

  /**
   * Used by get() and usable by callers that already hold the four dependencies; the arguments go
   * to the TrustService constructor in the same order.
   */
  public static TrustService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, PractitionerService practitionerService,
      ResourceManager resourceManager) {
    return new TrustService(fhirServiceWrapper, fhirServiceOnlineWrapper, practitionerService, resourceManager);
  }
}
