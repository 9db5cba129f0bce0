/*
 * Dagger factory for ICSConditionsAreaService that holds one provider for each of the six
 * constructor dependencies. get() asks every provider for its current value and passes the values
 * to newInstance, so each call yields a new service. Both create overloads give the same factory.
 * One accepts javax.inject providers and adapts them, and the other accepts Dagger providers
 * unchanged. The arguments to newInstance follow the constructor order: the general FHIR wrapper
 * first, then the online wrapper, then the remaining services.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ICSConditionsAreaService_Factory implements Factory<ICSConditionsAreaService> {
  /**
   * The providers are stored as given. Whether repeated get() calls share a dependency instance
   * depends on how each provider is scoped, not on this factory.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * This is separate from the general wrapper provider because the service uses the online wrapper
   * only for versioned reads.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public ICSConditionsAreaService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider) {
    // The fields are assigned without null checks, so a null provider fails only when get() calls
    // it.
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public ICSConditionsAreaService get() {
    // Every dependency is resolved again on each call, and each call constructs a new
    // ICSConditionsAreaService.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, so the stored fields
   * always use the Dagger Provider type.
   */
  public static ICSConditionsAreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new ICSConditionsAreaService_Factory(Providers.<FhirServiceWrapper>asDaggerProvider(fhirServiceWrapperProvider), Providers.<FhirServiceOnlineWrapper>asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.<ValueSetService>asDaggerProvider(valueSetServiceProvider), Providers.<TimestampService>asDaggerProvider(timestampServiceProvider), Providers.<UserContext>asDaggerProvider(userContextProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider));
  }

  /**
   * This overload accepts providers that already have the Dagger type, so it needs no adapting.
   */
  public static ICSConditionsAreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider) {
    return new ICSConditionsAreaService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider);
  }

  /**
   * Calls the injected constructor directly, which lets callers build the service from plain
   * instances without any providers.
   */
  public static ICSConditionsAreaService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService,
      TimestampService timestampService, UserContext userContext,
      ResourceManager resourceManager) {
    return new ICSConditionsAreaService(fhirServiceWrapper, fhirServiceOnlineWrapper, valueSetService, timestampService, userContext, resourceManager);
  }
}
