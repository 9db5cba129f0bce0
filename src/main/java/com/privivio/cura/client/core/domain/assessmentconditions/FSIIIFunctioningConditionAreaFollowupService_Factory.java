/*
 * Builds FSIIIFunctioningConditionAreaFollowupService objects for dependency injection from four
 * providers held in fields. Each get() call draws one value from every provider and hands them to
 * newInstance, which calls the service constructor, so every get() yields a new service object.
 * The two create overloads differ only in the provider type they accept. The javax.inject overload
 * wraps each argument with Providers.asDaggerProvider first, so both paths end in the same
 * constructor.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIFunctioningConditionAreaFollowupService_Factory implements Factory<FSIIIFunctioningConditionAreaFollowupService> {
  /**
   * The fields hold providers rather than resolved values, so nothing is resolved until get()
   * runs.
   */
  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Arguments are stored once in final fields, so a factory always uses the providers it was built
   * with. get() passes the resolved values in this same order, which matches the service
   * constructor.
   */
  public FSIIIFunctioningConditionAreaFollowupService_Factory(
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
  public FSIIIFunctioningConditionAreaFollowupService get() {
    // Each provider is asked once per service built. Whether dependencies are shared between
    // services depends on the providers themselves, not on this call.
    return newInstance(
        loginHierarchyServiceProvider.get(),
        fhirServiceWrapperProvider.get(),
        fhirServiceOnlineWrapperProvider.get(),
        featureConfigurationServiceProvider.get());
  }

  public static FSIIIFunctioningConditionAreaFollowupService_Factory create(
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Adapts standard javax.inject providers to the Dagger-internal Provider type of the fields.
    return new FSIIIFunctioningConditionAreaFollowupService_Factory(
        Providers.asDaggerProvider(loginHierarchyServiceProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  public static FSIIIFunctioningConditionAreaFollowupService_Factory create(
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Dagger-internal providers are stored as they are, with no wrapping.
    return new FSIIIFunctioningConditionAreaFollowupService_Factory(
        loginHierarchyServiceProvider,
        fhirServiceWrapperProvider,
        fhirServiceOnlineWrapperProvider,
        featureConfigurationServiceProvider);
  }

  /**
   * Builds the service straight from dependencies the caller has already resolved, with no
   * provider calls.
   */
  public static FSIIIFunctioningConditionAreaFollowupService newInstance(
      LoginHierarchyService loginHierarchyService,
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FeatureConfigurationService featureConfigurationService) {
    // Each call creates a separate service object.
    return new FSIIIFunctioningConditionAreaFollowupService(
        loginHierarchyService,
        fhirServiceWrapper,
        fhirServiceOnlineWrapper,
        featureConfigurationService);
  }
}
