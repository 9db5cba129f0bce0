/*
 * Supplies RequestOfflineService instances to Dagger from three providers: the offline wrapper,
 * the user context and the login hierarchy service. Either create method or the constructor stores
 * the providers. get resolves all three and passes them to newInstance, which calls the service
 * constructor, so every get builds a new service.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestOfflineService_Factory implements Factory<RequestOfflineService> {
  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  public RequestOfflineService_Factory(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
  }

  @Override
  public RequestOfflineService get() {
    // The providers are asked in the order wrapper, user context, hierarchy service, and a failure
    // in any of them stops the build before the service exists.
    return newInstance(fhirServiceOfflineWrapperProvider.get(), userContextProvider.get(), loginHierarchyServiceProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider before storing them, so the
   * fields keep the dagger.internal type.
   */
  public static RequestOfflineService_Factory create(
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    return new RequestOfflineService_Factory(Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider));
  }

  /**
   * Takes dagger.internal providers and stores them unchanged.
   */
  public static RequestOfflineService_Factory create(
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider) {
    return new RequestOfflineService_Factory(fhirServiceOfflineWrapperProvider, userContextProvider, loginHierarchyServiceProvider);
  }

  /**
   * Builds the service from already resolved values, so it can also be used directly without any
   * providers.
   */
  public static RequestOfflineService newInstance(
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, UserContext userContext,
      LoginHierarchyService loginHierarchyService) {
    return new RequestOfflineService(fhirServiceOfflineWrapper, userContext, loginHierarchyService);
  }
}
