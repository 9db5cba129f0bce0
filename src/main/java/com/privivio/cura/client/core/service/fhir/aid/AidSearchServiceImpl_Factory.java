/*
 * Creates AidSearchServiceImpl instances for the dependency injection container from four
 * providers, one per constructor argument. get() asks each provider for its value at call time and
 * hands the values to newInstance, so every call builds a new service. The two create overloads
 * differ only in provider type: javax.inject providers are wrapped with
 * Providers.asDaggerProvider, and Dagger providers are stored as given.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidSearchServiceImpl_Factory implements Factory<AidSearchServiceImpl> {
  /**
   * Each provider field matches one constructor parameter of the service, in constructor order.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<AidKindInventoryService> aidKindInventoryServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public AidSearchServiceImpl_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.aidKindInventoryServiceProvider = aidKindInventoryServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public AidSearchServiceImpl get() {
    // Provider values are resolved on every get(), so whether the collaborators are shared depends
    // on how each provider is bound.
    return newInstance(fhirServiceOnlineWrapperProvider.get(), settingServiceWrapperProvider.get(), aidKindInventoryServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  public static AidSearchServiceImpl_Factory create(javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider, javax.inject.Provider<AidKindInventoryService> aidKindInventoryServiceProvider, javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Adapts each javax.inject.Provider into a Dagger provider before storing it.
    return new AidSearchServiceImpl_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(aidKindInventoryServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  public static AidSearchServiceImpl_Factory create(Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<SettingServiceWrapper> settingServiceWrapperProvider, Provider<AidKindInventoryService> aidKindInventoryServiceProvider, Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new AidSearchServiceImpl_Factory(fhirServiceOnlineWrapperProvider, settingServiceWrapperProvider, aidKindInventoryServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Builds the service directly from resolved dependencies, for callers that already hold them.
   */
  public static AidSearchServiceImpl newInstance(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, SettingServiceWrapper settingServiceWrapper, AidKindInventoryService aidKindInventoryService, FeatureConfigurationService featureConfigurationService) {
    return new AidSearchServiceImpl(fhirServiceOnlineWrapper, settingServiceWrapper, aidKindInventoryService, featureConfigurationService);
  }
}
