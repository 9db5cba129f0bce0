/*
 * Supplies FSIIIHealthConditionsAreaService instances to Dagger by holding one provider per
 * constructor dependency. On each get() it pulls a value from every provider and builds a new
 * service from them. The two static create overloads accept either javax.inject providers, which
 * they wrap through Providers.asDaggerProvider, or Dagger providers, which they store as given.
 * newInstance is the single place that calls the service constructor.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.assessmentmodule.IFSIIIHealthConditionsAreaServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIHealthConditionsAreaService_Factory implements Factory<FSIIIHealthConditionsAreaService> {
  /**
   * Providers are stored rather than their values, so each dependency is resolved at get() time
   * and not when the factory is built.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<IFSIIIHealthConditionsAreaServiceAPI> fsiiiHealthConditionsAreaServiceProvider;

  /**
   * Stores the six providers unchanged; the field order matches the service constructor's
   * parameter order, which get() relies on when it passes them to newInstance.
   */
  public FSIIIHealthConditionsAreaService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IFSIIIHealthConditionsAreaServiceAPI> fsiiiHealthConditionsAreaServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.fsiiiHealthConditionsAreaServiceProvider = fsiiiHealthConditionsAreaServiceProvider;
  }

  /**
   * Builds a new service on every call and caches nothing itself; the providers are read in the
   * same order as the service constructor's parameters, so reordering one list means reordering
   * the others.
   */
  @Override
  public FSIIIHealthConditionsAreaService get() {
    return newInstance(fhirServiceWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), fsiiiHealthConditionsAreaServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is adapted with Providers.asDaggerProvider so every
   * stored field has the Dagger Provider type.
   */
  public static FSIIIHealthConditionsAreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<IFSIIIHealthConditionsAreaServiceAPI> fsiiiHealthConditionsAreaServiceProvider) {
    return new FSIIIHealthConditionsAreaService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(fsiiiHealthConditionsAreaServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers; they are stored without wrapping.
   */
  public static FSIIIHealthConditionsAreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<IFSIIIHealthConditionsAreaServiceAPI> fsiiiHealthConditionsAreaServiceProvider) {
    return new FSIIIHealthConditionsAreaService_Factory(fhirServiceWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, fsiiiHealthConditionsAreaServiceProvider);
  }

  /**
   * Builds the service from already resolved values, with no providers involved; because get()
   * goes through here, a change to the service constructor has to be mirrored in this parameter
   * list and the provider fields.
   */
  public static FSIIIHealthConditionsAreaService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      ValueSetService valueSetService,
      TimestampService timestampService,
      UserContext userContext,
      ResourceManager resourceManager,
      IFSIIIHealthConditionsAreaServiceAPI fsiiiHealthConditionsAreaService) {
    return new FSIIIHealthConditionsAreaService(fhirServiceWrapper, valueSetService, timestampService, userContext, resourceManager, fsiiiHealthConditionsAreaService);
  }
}
