/*
 * Builds FSIIIFunctioningConditionFollowupService objects for dependency injection from five
 * providers held in fields. get() draws one value from each provider in constructor order and
 * passes them to newInstance, which calls the service constructor, so each call gives a new
 * service object. The two create overloads accept either javax.inject or Dagger-internal
 * providers. The javax.inject overload wraps each argument with Providers.asDaggerProvider, so
 * both paths end in the same constructor.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIFunctioningConditionFollowupService_Factory implements Factory<FSIIIFunctioningConditionFollowupService> {
  /**
   * Each field holds a provider, not a value, so nothing is resolved until get() runs.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Parameter order is the same in this constructor, in get(), in both create overloads and in
   * newInstance, and it follows the service constructor. The fields are final, so the providers
   * cannot change after construction.
   */
  public FSIIIFunctioningConditionFollowupService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    // UserContext is needed here because the condition service constructor asks for it; the area
    // follow-up factory takes no such provider.
    this.userContextProvider = userContextProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public FSIIIFunctioningConditionFollowupService get() {
    // Every provider is called once per service built. Whether the resulting dependencies are
    // shared between services depends on the providers themselves.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        fhirServiceOnlineWrapperProvider.get(),
        userContextProvider.get(),
        loginHierarchyServiceProvider.get(),
        featureConfigurationServiceProvider.get());
  }

  public static FSIIIFunctioningConditionFollowupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Wraps each standard javax.inject provider so it fits the Dagger-internal Provider fields.
    return new FSIIIFunctioningConditionFollowupService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(loginHierarchyServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  public static FSIIIFunctioningConditionFollowupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Takes Dagger-internal providers as they are, with no wrapping.
    return new FSIIIFunctioningConditionFollowupService_Factory(
        fhirServiceWrapperProvider,
        fhirServiceOnlineWrapperProvider,
        userContextProvider,
        loginHierarchyServiceProvider,
        featureConfigurationServiceProvider);
  }

  /**
   * Builds a service straight from already resolved dependencies, with no provider calls.
   */
  public static FSIIIFunctioningConditionFollowupService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      UserContext userContext,
      LoginHierarchyService loginHierarchyService,
      FeatureConfigurationService featureConfigurationService) {
    // Each call creates a separate service object.
    return new FSIIIFunctioningConditionFollowupService(
        fhirServiceWrapper,
        fhirServiceOnlineWrapper,
        userContext,
        loginHierarchyService,
        featureConfigurationService);
  }
}
