/*
 * Supplies FSIIIPreventiveConditionFollowupService instances to the Dagger dependency graph. The
 * factory keeps one provider per service constructor dependency. Each call to get() asks every
 * provider for a value and passes the values, in constructor order, to newInstance, which runs the
 * service constructor. The two create overloads differ only in the provider type they accept:
 * javax.inject providers are wrapped with Providers.asDaggerProvider first, while Dagger providers
 * are stored unchanged.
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

public final class FSIIIPreventiveConditionFollowupService_Factory implements Factory<FSIIIPreventiveConditionFollowupService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  public FSIIIPreventiveConditionFollowupService_Factory(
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

  @Override
  public FSIIIPreventiveConditionFollowupService get() {
    // A new service is constructed on every call, so callers do not share one instance through
    // this factory. Whether the five dependencies are shared depends on the providers supplied.
    // The argument order must match the newInstance parameter list exactly, because several of
    // these types could be reordered by mistake without a visible error at the call site.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), userContextProvider.get(), loginHierarchyServiceProvider.get(), featureConfigurationServiceProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and adapts each one with Providers.asDaggerProvider,
   * so the constructor only ever stores Dagger providers.
   */
  public static FSIIIPreventiveConditionFollowupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIIPreventiveConditionFollowupService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Used when the caller already holds Dagger providers; they are passed straight to the
   * constructor with no adapter in between.
   */
  public static FSIIIPreventiveConditionFollowupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FSIIIPreventiveConditionFollowupService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider, loginHierarchyServiceProvider, featureConfigurationServiceProvider);
  }

  /**
   * Builds the service from ready-made instances and skips the providers entirely. get() relies on
   * this method, so a change to the service constructor signature has to be made both here and in
   * the argument list of get().
   */
  public static FSIIIPreventiveConditionFollowupService newInstance(
      FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      UserContext userContext, LoginHierarchyService loginHierarchyService,
      FeatureConfigurationService featureConfigurationService) {
    return new FSIIIPreventiveConditionFollowupService(fhirServiceWrapper, fhirServiceOnlineWrapper, userContext, loginHierarchyService, featureConfigurationService);
  }
}
