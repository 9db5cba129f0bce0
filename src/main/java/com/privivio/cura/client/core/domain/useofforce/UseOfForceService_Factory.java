/*
 * Lets the dependency-injection container build UseOfForceService through a Dagger Factory. It
 * holds one provider for each of the seven constructor dependencies. Each get() call reads a value
 * from every provider and passes them, in constructor order, to newInstance, which creates a new
 * service. The two create overloads differ only in whether the caller's providers are javax.inject
 * ones, which are first adapted to Dagger's Provider, or Dagger ones, which are stored as given.
 */
package com.privivio.cura.client.core.domain.useofforce;

import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The provider fields are final and set only in the constructor, so the set of sources for
 * dependencies is fixed once the factory exists.
 */
public final class UseOfForceService_Factory implements Factory<UseOfForceService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  /**
   * The parameter order matches the order that get() reads the providers and the order of
   * UseOfForceService's constructor arguments, so reordering one without the others would pass a
   * dependency into the wrong slot.
   */
  public UseOfForceService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
  }

  @Override
  public UseOfForceService get() {
    // Providers are read in declaration order, and each call makes a new UseOfForceService.
    // Whether the dependencies themselves are shared between calls depends on what each provider
    // returns.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), userContextProvider.get(), valueSetServiceProvider.get(), settingServiceWrapperProvider.get(), timestampServiceProvider.get(), conceptMapServiceProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers: Providers.asDaggerProvider wraps each
   * one so the constructor gets the Dagger Provider type it stores.
   */
  public static UseOfForceService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider) {
    return new UseOfForceService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(conceptMapServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger ones; they are stored as given.
   */
  public static UseOfForceService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ConceptMapService> conceptMapServiceProvider) {
    return new UseOfForceService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, valueSetServiceProvider, settingServiceWrapperProvider, timestampServiceProvider, conceptMapServiceProvider);
  }

  /**
   * Builds the service straight from ready dependencies, for callers that need no providers; get()
   * also goes through here so construction happens in one place.
   */
  public static UseOfForceService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, UserContext userContext,
      ValueSetService valueSetService, SettingServiceWrapper settingServiceWrapper,
      TimestampService timestampService, ConceptMapService conceptMapService) {
    return new UseOfForceService(fhirServiceWrapper, fhirServiceOnlineWrapper, userContext, valueSetService, settingServiceWrapper, timestampService, conceptMapService);
  }
}
