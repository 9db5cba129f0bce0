/*
 * Builds FSIIIFunctioningConditionsAreaService objects for dependency injection from six providers
 * held in fields. get() draws one value from each provider and passes them to newInstance, which
 * calls the service constructor, so each get() call yields a new service object. The two create
 * overloads accept javax.inject or Dagger-internal providers. The javax.inject overload wraps each
 * argument with Providers.asDaggerProvider so it fits the fields.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIFunctioningConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIFunctioningConditionsAreaService_Factory implements Factory<FSIIIFunctioningConditionsAreaService> {
  /**
   * Providers are stored rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Supplies the Kotlin-module area API that the service hands its reads and closes to. No
   * provider exists for the mapper, because the service constructor makes its own.
   */
  private final Provider<IFSIIIFunctioningConditionsAreaServiceAPI> fsiiiFunctioningConditionsAreaServiceProvider;

  /**
   * Parameter order matches the service constructor and is repeated in get(), in both create
   * overloads and in newInstance.
   */
  public FSIIIFunctioningConditionsAreaService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IFSIIIFunctioningConditionsAreaServiceAPI> fsiiiFunctioningConditionsAreaServiceProvider) {
    // The fields are final and set once, so a factory always uses the providers it was built with.
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.fsiiiFunctioningConditionsAreaServiceProvider = fsiiiFunctioningConditionsAreaServiceProvider;
  }

  @Override
  public FSIIIFunctioningConditionsAreaService get() {
    // Every provider is called once per service built. Whether dependencies are shared between
    // services depends on each provider.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        valueSetServiceProvider.get(),
        timestampServiceProvider.get(),
        userContextProvider.get(),
        resourceManagerProvider.get(),
        fsiiiFunctioningConditionsAreaServiceProvider.get());
  }

  public static FSIIIFunctioningConditionsAreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<IFSIIIFunctioningConditionsAreaServiceAPI> fsiiiFunctioningConditionsAreaServiceProvider) {
    // Wraps each javax.inject provider so it fits the Dagger-internal Provider fields.
    return new FSIIIFunctioningConditionsAreaService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(fsiiiFunctioningConditionsAreaServiceProvider));
  }

  public static FSIIIFunctioningConditionsAreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IFSIIIFunctioningConditionsAreaServiceAPI> fsiiiFunctioningConditionsAreaServiceProvider) {
    // Stores Dagger-internal providers unchanged.
    return new FSIIIFunctioningConditionsAreaService_Factory(
        fhirServiceWrapperProvider,
        valueSetServiceProvider,
        timestampServiceProvider,
        userContextProvider,
        resourceManagerProvider,
        fsiiiFunctioningConditionsAreaServiceProvider);
  }

  /**
   * Creates a service from already resolved dependencies, with no provider calls.
   */
  public static FSIIIFunctioningConditionsAreaService newInstance(
      FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService,
      TimestampService timestampService, UserContext userContext, ResourceManager resourceManager,
      IFSIIIFunctioningConditionsAreaServiceAPI fsiiiFunctioningConditionsAreaService) {
    // Each call yields a separate service object, which also gets its own new mapper.
    return new FSIIIFunctioningConditionsAreaService(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, fsiiiFunctioningConditionsAreaService);
  }
}
