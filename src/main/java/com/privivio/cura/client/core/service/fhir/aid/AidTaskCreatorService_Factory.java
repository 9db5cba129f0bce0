/*
 * Creates AidTaskCreatorService instances for the dependency injection container from three
 * providers, one per constructor argument. get() resolves each provider at call time and passes
 * the values to newInstance, so every call builds a new service. The create overloads accept
 * either javax.inject providers, which are wrapped with Providers.asDaggerProvider, or Dagger
 * providers, which are stored as given.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidTaskCreatorService_Factory implements Factory<AidTaskCreatorService> {
  /**
   * The provider fields follow the service constructor's parameter order.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public AidTaskCreatorService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public AidTaskCreatorService get() {
    // Dependencies are resolved anew on every call.
    return newInstance(fhirServiceWrapperProvider.get(), userContextProvider.get(), featureConfigurationServiceProvider.get());
  }

  public static AidTaskCreatorService_Factory create(javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Wraps each javax.inject.Provider as a Dagger provider.
    return new AidTaskCreatorService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  public static AidTaskCreatorService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<UserContext> userContextProvider, Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new AidTaskCreatorService_Factory(fhirServiceWrapperProvider, userContextProvider, featureConfigurationServiceProvider);
  }

  /**
   * Direct construction from dependencies that are already resolved.
   */
  public static AidTaskCreatorService newInstance(FhirServiceWrapper fhirServiceWrapper, UserContext userContext, FeatureConfigurationService featureConfigurationService) {
    return new AidTaskCreatorService(fhirServiceWrapper, userContext, featureConfigurationService);
  }
}
