/*
 * Supplies AppointmentCleanupService instances for Dagger from four providers. get() asks each
 * provider for a value on every call and passes them to newInstance, so each call yields a new
 * service. The javax.inject overload of create adapts its providers with
 * Providers.asDaggerProvider before storing them, while the other overload stores them as given.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppointmentCleanupService_Factory implements Factory<AppointmentCleanupService> {
  private final Provider<FhirServiceWrapper> fhirServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  public AppointmentCleanupService_Factory(Provider<FhirServiceWrapper> fhirServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.fhirServiceProvider = fhirServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  @Override
  public AppointmentCleanupService get() {
    // Argument order must match the service constructor: FHIR service, user context, authorizer,
    // organisation service.
    return newInstance(fhirServiceProvider.get(), userContextProvider.get(), userAuthorizerProvider.get(), organizationServiceProvider.get());
  }

  public static AppointmentCleanupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    // Wraps each javax.inject provider in the Dagger Provider type that the fields hold.
    return new AppointmentCleanupService_Factory(Providers.asDaggerProvider(fhirServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(organizationServiceProvider));
  }

  public static AppointmentCleanupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    return new AppointmentCleanupService_Factory(fhirServiceProvider, userContextProvider, userAuthorizerProvider, organizationServiceProvider);
  }

  /**
   * Calls the constructor directly with values already resolved, bypassing the providers.
   */
  public static AppointmentCleanupService newInstance(FhirServiceWrapper fhirService,
      UserContext userContext, UserAuthorizer userAuthorizer,
      OrganizationService organizationService) {
    return new AppointmentCleanupService(fhirService, userContext, userAuthorizer, organizationService);
  }
}
