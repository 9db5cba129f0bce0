/*
 * Dagger factory for ExternalFFBConditionsService that holds one provider for each of its two
 * dependencies. get() takes a fresh FhirServiceWrapper and UserAuthorizer from the providers on
 * every call and passes them to newInstance, so each call creates a new service. The create
 * overloads accept either javax.inject or Dagger providers and adapt the former with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.external;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalFFBConditionsService_Factory implements Factory<ExternalFFBConditionsService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public ExternalFFBConditionsService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public ExternalFFBConditionsService get() {
    // The arguments are passed in constructor order, wrapper first and authorizer second, which
    // newInstance keeps.
    return newInstance(fhirServiceWrapperProvider.get(), userAuthorizerProvider.get());
  }

  public static ExternalFFBConditionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    // Each javax.inject provider is wrapped separately, so the two dependencies keep their own
    // providers.
    return new ExternalFFBConditionsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  public static ExternalFFBConditionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new ExternalFFBConditionsService_Factory(fhirServiceWrapperProvider, userAuthorizerProvider);
  }

  /**
   * Builds the service from instances already at hand, without any provider. get() routes through
   * here.
   */
  public static ExternalFFBConditionsService newInstance(FhirServiceWrapper fhirServiceWrapper,
      UserAuthorizer userAuthorizer) {
    return new ExternalFFBConditionsService(fhirServiceWrapper, userAuthorizer);
  }
}
