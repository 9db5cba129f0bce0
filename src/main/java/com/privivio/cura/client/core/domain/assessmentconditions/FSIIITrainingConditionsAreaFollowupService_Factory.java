/*
 * Builds training-condition-area follow-up services for dependency injection. It keeps four
 * providers and, on each get() call, resolves them in constructor order and builds a new service
 * through newInstance. The create overloads accept javax.inject or Dagger providers, and
 * newInstance builds a service directly from resolved dependencies.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * No instance is retained, so every get() call builds a new area follow-up service.
 */
public final class FSIIITrainingConditionsAreaFollowupService_Factory implements Factory<FSIIITrainingConditionsAreaFollowupService> {
  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * The order starts with the login hierarchy, mirroring the service constructor rather than the
   * training-condition follow-up factory.
   */
  public FSIIITrainingConditionsAreaFollowupService_Factory(
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public FSIIITrainingConditionsAreaFollowupService get() {
    // All four providers are resolved on each call, in the order the constructor expects.
    return newInstance(loginHierarchyServiceProvider.get(), fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so that the stored fields
   * always hold Dagger providers.
   */
  public static FSIIITrainingConditionsAreaFollowupService_Factory create(
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIITrainingConditionsAreaFollowupService_Factory(Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Overload for Dagger providers. They are kept as given.
   */
  public static FSIIITrainingConditionsAreaFollowupService_Factory create(
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIITrainingConditionsAreaFollowupService_Factory(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
  }

  /**
   * Calls the injected constructor directly with dependencies that are already resolved. get()
   * routes through here as well.
   */
  public static FSIIITrainingConditionsAreaFollowupService newInstance(
      LoginHierarchyService loginHierarchyService, FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FeatureConfigurationService featureConfigurationService) {
    return new FSIIITrainingConditionsAreaFollowupService(loginHierarchyService, fhirServiceWrapper, fhirServiceOnlineWrapper, featureConfigurationService);
  }
}
