/*
 * Dagger factory that supplies a CitizenLinkageService from providers of its two dependencies.
 */
package com.privivio.cura.client.core.domain.citizenlinkage;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenLinkageService_Factory implements Factory<CitizenLinkageService> {
  private final Provider<FhirServiceWrapper> fhirServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public CitizenLinkageService_Factory(
      Provider<FhirServiceWrapper> fhirServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.fhirServiceProvider = fhirServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public CitizenLinkageService get() {
    // Each call builds a new service from the values the providers give at that moment.
    return newInstance(fhirServiceProvider.get(), userAuthorizerProvider.get());
  }

  /**
   * This overload wraps javax.inject providers with Providers.asDaggerProvider; the next overload
   * takes Dagger providers as they are.
   */
  public static CitizenLinkageService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CitizenLinkageService_Factory(
        Providers.asDaggerProvider(fhirServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider));
  }

  public static CitizenLinkageService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CitizenLinkageService_Factory(fhirServiceProvider, userAuthorizerProvider);
  }

  /**
   * Builds the service directly, without any providers.
   */
  public static CitizenLinkageService newInstance(FhirServiceWrapper fhirService, UserAuthorizer userAuthorizer) {
    return new CitizenLinkageService(fhirService, userAuthorizer);
  }
}
