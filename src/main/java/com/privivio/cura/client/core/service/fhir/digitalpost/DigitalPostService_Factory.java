/*
 * Dagger Factory that builds DigitalPostService by taking one instance from each of its four
 * providers on every get call. The two create overloads accept either javax.inject or Dagger
 * providers. The first wraps the javax.inject ones with Providers.asDaggerProvider so that both
 * end in the same constructor. newInstance is the single place the service's constructor is
 * called.
 */
package com.privivio.cura.client.core.service.fhir.digitalpost;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.inboundcommunication.InboundCommunicationService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DigitalPostService_Factory implements Factory<DigitalPostService> {
  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<InboundCommunicationService> inboundCommunicationServiceProvider;

  public DigitalPostService_Factory(Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<InboundCommunicationService> inboundCommunicationServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.inboundCommunicationServiceProvider = inboundCommunicationServiceProvider;
  }

  @Override
  public DigitalPostService get() {
    return newInstance(userContextProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), inboundCommunicationServiceProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type before storing them, and otherwise
   * behaves the same as the other overload.
   */
  public static DigitalPostService_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<InboundCommunicationService> inboundCommunicationServiceProvider) {
    return new DigitalPostService_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(inboundCommunicationServiceProvider));
  }

  public static DigitalPostService_Factory create(Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<InboundCommunicationService> inboundCommunicationServiceProvider) {
    return new DigitalPostService_Factory(userContextProvider, fhirServiceWrapperProvider, resourceManagerProvider, inboundCommunicationServiceProvider);
  }

  /**
   * Builds the service directly from ready collaborators with no provider lookups. get uses it
   * after resolving each dependency.
   */
  public static DigitalPostService newInstance(UserContext userContext,
      FhirServiceWrapper fhirServiceWrapper, ResourceManager resourceManager,
      InboundCommunicationService inboundCommunicationService) {
    return new DigitalPostService(userContext, fhirServiceWrapper, resourceManager, inboundCommunicationService);
  }
}
