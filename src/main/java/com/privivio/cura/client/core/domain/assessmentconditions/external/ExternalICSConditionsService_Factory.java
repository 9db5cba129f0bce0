/*
 * Dagger factory for ExternalICSConditionsService that keeps one provider for each of its two
 * dependencies. get() pulls a FhirServiceWrapper and a UserAuthorizer on every call and hands them
 * to newInstance, so each call builds a new service. The create overloads take either javax.inject
 * or Dagger providers, and the javax.inject ones are adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.external;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExternalICSConditionsService_Factory implements Factory<ExternalICSConditionsService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public ExternalICSConditionsService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public ExternalICSConditionsService get() {
    // Arguments follow the service constructor's order: wrapper first, then authorizer.
    return newInstance(fhirServiceWrapperProvider.get(), userAuthorizerProvider.get());
  }

  public static ExternalICSConditionsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    // Each provider is adapted separately before the factory is constructed.
    return new ExternalICSConditionsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  public static ExternalICSConditionsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new ExternalICSConditionsService_Factory(fhirServiceWrapperProvider, userAuthorizerProvider);
  }

  /**
   * Builds the service directly from ready instances; get() delegates here after resolving its
   * providers.
   */
  public static ExternalICSConditionsService newInstance(FhirServiceWrapper fhirServiceWrapper,
      UserAuthorizer userAuthorizer) {
    return new ExternalICSConditionsService(fhirServiceWrapper, userAuthorizer);
  }
}
