/*
 * Builds training-condition follow-up services for dependency injection. One provider is kept per
 * constructor argument, and get() resolves all five before calling the constructor through
 * newInstance. The create overloads accept either javax.inject or Dagger providers, and
 * newInstance builds a service directly from resolved dependencies.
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

/**
 * The factory caches no instance, so each get() call yields a new follow-up service.
 */
public final class FSIIITrainingConditionFollowupService_Factory implements Factory<FSIIITrainingConditionFollowupService> {
  private final Provider<FhirServiceWrapper> fhirServiceProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * The parameter order matches the service constructor: FHIR service, online FHIR wrapper, user
   * context, login hierarchy, feature configuration.
   */
  public FSIIITrainingConditionFollowupService_Factory(
      Provider<FhirServiceWrapper> fhirServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.fhirServiceProvider = fhirServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  @Override
  public FSIIITrainingConditionFollowupService get() {
    // All five providers are resolved on each call, in constructor order, before the service is
    // built.
    return newInstance(fhirServiceProvider.get(), fhirServiceOnlineWrapperProvider.get(), userContextProvider.get(), loginHierarchyServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Each javax.inject provider is adapted with Providers.asDaggerProvider before being stored, so
   * the fields always hold Dagger providers.
   */
  public static FSIIITrainingConditionFollowupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIITrainingConditionFollowupService_Factory(Providers.asDaggerProvider(fhirServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Used when the caller already has Dagger providers. They are stored without adapting.
   */
  public static FSIIITrainingConditionFollowupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIITrainingConditionFollowupService_Factory(fhirServiceProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Construction path shared with get(). It takes dependencies that are already resolved and calls
   * the injected constructor directly.
   */
  public static FSIIITrainingConditionFollowupService newInstance(
      FhirServiceWrapper fhirService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      UserContext userContext, LoginHierarchyService loginHierarchyService,
      FeatureConfigurationService featureConfigurationService) {
    return new FSIIITrainingConditionFollowupService(fhirService, fhirServiceOnlineWrapper, userContext, loginHierarchyService, featureConfigurationService);
  }
}
