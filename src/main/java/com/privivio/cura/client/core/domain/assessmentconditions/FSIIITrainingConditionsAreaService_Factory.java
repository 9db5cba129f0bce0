/*
 * Builds FSIIITrainingConditionsAreaService objects for Dagger from six providers, one for each
 * constructor argument. get() asks every provider for a value on each call and passes the values
 * to newInstance, so each call creates a new service and no instance is cached here; any sharing
 * depends on what the providers return. The two create overloads differ only in the provider type
 * they accept: javax.inject providers are first wrapped with Providers.asDaggerProvider.
 * newInstance is static and can also build the service directly from ready objects.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIITrainingConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIITrainingConditionsAreaService_Factory implements Factory<FSIIITrainingConditionsAreaService> {
  /**
   * The six provider fields are final and set only in the constructor, in the same order as the
   * service's constructor parameters.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<IFSIIITrainingConditionsAreaServiceAPI> fsiiiTrainingConditionsAreaServiceProvider;

  /**
   * Only stores the providers; nothing is fetched from them until get() is called.
   */
  public FSIIITrainingConditionsAreaService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IFSIIITrainingConditionsAreaServiceAPI> fsiiiTrainingConditionsAreaServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.fsiiiTrainingConditionsAreaServiceProvider = fsiiiTrainingConditionsAreaServiceProvider;
  }

  @Override
  public FSIIITrainingConditionsAreaService get() {
    // The providers are asked in the order of the constructor parameters, so a provider that fails
    // stops the call before any later provider is asked.
    return newInstance(fhirServiceWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), fsiiiTrainingConditionsAreaServiceProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so that the
   * stored fields all share one provider type.
   */
  public static FSIIITrainingConditionsAreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<IFSIIITrainingConditionsAreaServiceAPI> fsiiiTrainingConditionsAreaServiceProvider) {
    return new FSIIITrainingConditionsAreaService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(fsiiiTrainingConditionsAreaServiceProvider));
  }

  /**
   * Takes Dagger providers that need no wrapping and passes them to the constructor as they are.
   */
  public static FSIIITrainingConditionsAreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IFSIIITrainingConditionsAreaServiceAPI> fsiiiTrainingConditionsAreaServiceProvider) {
    return new FSIIITrainingConditionsAreaService_Factory(fhirServiceWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, fsiiiTrainingConditionsAreaServiceProvider);
  }

  /**
   * Creates the service straight from concrete dependencies, with no providers involved; get()
   * uses this same path.
   */
  public static FSIIITrainingConditionsAreaService newInstance(FhirServiceWrapper fhirServiceWrapper,
      ValueSetService valueSetService, TimestampService timestampService, UserContext userContext,
      ResourceManager resourceManager,
      IFSIIITrainingConditionsAreaServiceAPI fsiiiTrainingConditionsAreaService) {
    return new FSIIITrainingConditionsAreaService(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, fsiiiTrainingConditionsAreaService);
  }
}
