/*
 * Builds MedicationOrderService instances for Dagger's dependency graph from six providers, one
 * per constructor argument. The providers are captured once, at construction, and are queried
 * again on every get(), so each get() yields a new service wired with whatever instances the
 * providers hand out at that moment; nothing is cached here. The two create overloads differ only
 * in the provider type they accept: the javax.inject one adapts its providers to Dagger's own
 * Provider first. newInstance is the single place that calls the service constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationOrderService_Factory implements Factory<MedicationOrderService> {
  /**
   * All six provider fields are final and assigned only in the constructor, so a factory's sources
   * never change once it exists.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<UserContext> userContextProvider;

  public MedicationOrderService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public MedicationOrderService get() {
    // Each provider's get() is invoked in the order of the service constructor's parameters. A
    // provider that throws aborts the call before any service is built.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), userAuthorizerProvider.get(), loginHierarchyServiceProvider.get(), citizenCareProviderServiceProvider.get(), userContextProvider.get());
  }

  /**
   * Wraps each standard javax.inject provider with Providers.asDaggerProvider, so the factory
   * always stores Dagger providers. Callers that already hold Dagger providers can use the
   * overload below and skip the wrapping.
   */
  public static MedicationOrderService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new MedicationOrderService_Factory(Providers.<FhirServiceWrapper>asDaggerProvider(fhirServiceWrapperProvider), Providers.<FhirServiceOnlineWrapper>asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.<UserAuthorizer>asDaggerProvider(userAuthorizerProvider), Providers.<LoginHierarchyService>asDaggerProvider(loginHierarchyServiceProvider), Providers.<CitizenCareProviderService>asDaggerProvider(citizenCareProviderServiceProvider), Providers.<UserContext>asDaggerProvider(userContextProvider));
  }

  public static MedicationOrderService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new MedicationOrderService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userAuthorizerProvider, loginHierarchyServiceProvider, citizenCareProviderServiceProvider, userContextProvider);
  }

  /**
   * Direct construction path, also used by get(). Calling it with already resolved dependencies
   * bypasses the providers entirely, for example when wiring the service by hand.
   */
  public static MedicationOrderService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, UserAuthorizer userAuthorizer,
      LoginHierarchyService loginHierarchyService,
      CitizenCareProviderService citizenCareProviderService, UserContext userContext) {
    return new MedicationOrderService(fhirServiceWrapper, fhirServiceOnlineWrapper, userAuthorizer, loginHierarchyService, citizenCareProviderService, userContext);
  }
}
