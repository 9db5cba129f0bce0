/*
 * Builds FFBConditionsAreaService instances for Dagger. The factory keeps one provider for each
 * constructor dependency. get() asks every provider for a value and hands the values to
 * newInstance, which calls the constructor directly. The two create overloads differ only in the
 * provider type they accept. The javax.inject variant is first adapted with
 * Providers.asDaggerProvider, so both overloads end in the same constructor.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FFBConditionsAreaService_Factory implements Factory<FFBConditionsAreaService> {
  // Provider fields are stored unchanged and read only in get(). No dependency is resolved while
  // the factory is being constructed.
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  // The area service takes the FFB conditions service as a dependency. Building one therefore also
  // asks this provider for an FFBConditionsService.
  private final Provider<FFBConditionsService> ffbConditionsServiceProvider;

  public FFBConditionsAreaService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<FFBConditionsService> ffbConditionsServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.ffbConditionsServiceProvider = ffbConditionsServiceProvider;
  }

  @Override
  public FFBConditionsAreaService get() {
    // Each call constructs a new FFBConditionsAreaService. Whether the seven dependencies are
    // shared between calls depends only on what each provider returns. Adding a constructor
    // parameter means changing the fields, the constructor, both create overloads, this call and
    // newInstance together.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), valueSetServiceProvider.get(), timestampServiceProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), ffbConditionsServiceProvider.get());
  }

  public static FFBConditionsAreaService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FFBConditionsService> ffbConditionsServiceProvider) {
    // Each javax.inject.Provider is wrapped by asDaggerProvider in the same order as the
    // constructor parameters, then passed to the main constructor.
    return new FFBConditionsAreaService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(ffbConditionsServiceProvider));
  }

  public static FFBConditionsAreaService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<FFBConditionsService> ffbConditionsServiceProvider) {
    // The providers are already Dagger's own type, so they are passed through without wrapping.
    return new FFBConditionsAreaService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider, timestampServiceProvider, userContextProvider, resourceManagerProvider, ffbConditionsServiceProvider);
  }

  // Lets a caller that already holds all seven dependencies build the service without going
  // through any providers.
  public static FFBConditionsAreaService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService,
      TimestampService timestampService, UserContext userContext, ResourceManager resourceManager,
      FFBConditionsService ffbConditionsService) {
    return new FFBConditionsAreaService(fhirServiceWrapper, fhirServiceOnlineWrapper, valueSetService, timestampService, userContext, resourceManager, ffbConditionsService);
  }
}
