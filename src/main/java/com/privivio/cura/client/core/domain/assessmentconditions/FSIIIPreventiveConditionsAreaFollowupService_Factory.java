/*
 * Supplies FSIIIPreventiveConditionsAreaFollowupService instances to the Dagger graph. The factory
 * stores one provider for each of the four constructor dependencies. Each call to get() resolves
 * all four providers and passes the results to newInstance in constructor order: login hierarchy,
 * FHIR wrapper, online FHIR wrapper, then feature configuration. One create overload wraps
 * javax.inject providers through Providers.asDaggerProvider, and the other stores Dagger providers
 * as they are.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIPreventiveConditionsAreaFollowupService_Factory implements Factory<FSIIIPreventiveConditionsAreaFollowupService> {
  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public FSIIIPreventiveConditionsAreaFollowupService_Factory(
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
  public FSIIIPreventiveConditionsAreaFollowupService get() {
    // Constructs a new follow-up service on each call. The argument order has to match the
    // parameter order of newInstance and of the service constructor. That order differs from the
    // sibling factory, which puts the FHIR wrappers first.
    return newInstance(loginHierarchyServiceProvider.get(), fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider as a Dagger provider before storing it, so the factory's
   * fields always hold Dagger providers.
   */
  public static FSIIIPreventiveConditionsAreaFollowupService_Factory create(
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIIPreventiveConditionsAreaFollowupService_Factory(Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Takes providers that are already Dagger providers and stores them without wrapping.
   */
  public static FSIIIPreventiveConditionsAreaFollowupService_Factory create(
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIIPreventiveConditionsAreaFollowupService_Factory(loginHierarchyServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, featureConfigurationServiceProvider);
  }

  /**
   * Builds the service directly from concrete instances with no provider lookup. get() delegates
   * here, so a change to the constructor signature must be made both here and in get().
   */
  public static FSIIIPreventiveConditionsAreaFollowupService newInstance(
      LoginHierarchyService loginHierarchyService, FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FeatureConfigurationService featureConfigurationService) {
    return new FSIIIPreventiveConditionsAreaFollowupService(loginHierarchyService, fhirServiceWrapper, fhirServiceOnlineWrapper, featureConfigurationService);
  }
}
