/*
 * Dagger factory that builds FSIIIHealthConditionAreaFollowupService from four stored providers,
 * one for each constructor argument. The providers are queried only inside get(), and each call
 * creates a new service instance. The static create overloads accept javax.inject or Dagger
 * providers, and newInstance builds the service from dependencies that are already resolved.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIHealthConditionAreaFollowupService_Factory implements Factory<FSIIIHealthConditionAreaFollowupService> {
  /**
   * The providers are declared in the same order as the constructor parameters: login hierarchy,
   * FHIR wrapper, online FHIR wrapper, then feature configuration.
   */
  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public FSIIIHealthConditionAreaFollowupService_Factory(
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  /**
   * Resolves each provider once, in declaration order, and passes the values on to newInstance. An
   * exception from any provider stops construction.
   */
  @Override
  public FSIIIHealthConditionAreaFollowupService get() {
    return newInstance(loginHierarchyServiceProvider.get(), fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider before storing it, so the
   * factory keeps a single provider type.
   */
  public static FSIIIHealthConditionAreaFollowupService_Factory create(
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIIHealthConditionAreaFollowupService_Factory(Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Overload for Dagger providers. They are stored unchanged.
   */
  public static FSIIIHealthConditionAreaFollowupService_Factory create(
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIIHealthConditionAreaFollowupService_Factory(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
  }

  /**
   * Creates the service directly from resolved dependencies, without consulting any provider.
   */
  public static FSIIIHealthConditionAreaFollowupService newInstance(
      LoginHierarchyService loginHierarchyService, FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FeatureConfigurationService featureConfigurationService) {
    return new FSIIIHealthConditionAreaFollowupService(loginHierarchyService, fhirServiceWrapper, fhirServiceOnlineWrapper, featureConfigurationService);
  }
}
