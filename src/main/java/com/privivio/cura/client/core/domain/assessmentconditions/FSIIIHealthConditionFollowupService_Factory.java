/*
 * Dagger factory that builds FSIIIHealthConditionFollowupService from five stored providers, one
 * for each constructor argument. The providers are queried only inside get(), and each call
 * creates a new service. The static create overloads take either javax.inject or Dagger providers,
 * and newInstance builds the service from dependencies that are already resolved.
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

public final class FSIIIHealthConditionFollowupService_Factory implements Factory<FSIIIHealthConditionFollowupService> {
  /**
   * The providers are declared in constructor order: FHIR wrapper, online FHIR wrapper, user
   * context, login hierarchy, feature configuration. This order differs from the area follow-up
   * factory, so the two argument lists are not interchangeable.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public FSIIIHealthConditionFollowupService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  /**
   * Resolves each of the five providers once, in declaration order, and hands the values to
   * newInstance. If any provider throws, no service is created.
   */
  @Override
  public FSIIIHealthConditionFollowupService get() {
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), userContextProvider.get(), loginHierarchyServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider before storing it, so the
   * factory holds a single provider type.
   */
  public static FSIIIHealthConditionFollowupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIIHealthConditionFollowupService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. They are kept exactly as passed.
   */
  public static FSIIIHealthConditionFollowupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIIHealthConditionFollowupService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Builds the service directly from resolved dependencies in constructor order, without
   * consulting any provider.
   */
  public static FSIIIHealthConditionFollowupService newInstance(
      FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      UserContext userContext, LoginHierarchyService loginHierarchyService,
      FeatureConfigurationService featureConfigurationService) {
    return new FSIIIHealthConditionFollowupService(fhirServiceWrapper, fhirServiceOnlineWrapper, userContext, loginHierarchyService, featureConfigurationService);
  }
}
