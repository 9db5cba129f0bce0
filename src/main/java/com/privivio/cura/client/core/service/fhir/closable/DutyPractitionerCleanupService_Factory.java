/*
 * Builds DutyPractitionerCleanupService instances for Dagger from four providers, one for each
 * constructor dependency. get pulls a value from every provider on each call and hands them to
 * newInstance in the service constructor's order. The two create overloads accept javax.inject or
 * Dagger providers, and the javax ones are adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DutyPractitionerCleanupService_Factory implements Factory<DutyPractitionerCleanupService> {
  /**
   * Each field keeps a provider rather than a value, so every get call resolves the dependency
   * again through its binding.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  public DutyPractitionerCleanupService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  @Override
  public DutyPractitionerCleanupService get() {
    // Order must match the service constructor: wrapper, authorizer, user context, organization
    // service. The service's super call uses a different order, which does not matter here.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        userAuthorizerProvider.get(),
        userContextProvider.get(),
        organizationServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider in a Dagger Provider before building the factory.
   */
  public static DutyPractitionerCleanupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    return new DutyPractitionerCleanupService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(organizationServiceProvider));
  }

  /**
   * Takes Dagger providers and stores them unchanged.
   */
  public static DutyPractitionerCleanupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    return new DutyPractitionerCleanupService_Factory(
        fhirServiceWrapperProvider,
        userAuthorizerProvider,
        userContextProvider,
        organizationServiceProvider);
  }

  /**
   * Builds the service directly from ready values without going through providers.
   */
  public static DutyPractitionerCleanupService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      UserAuthorizer userAuthorizer,
      UserContext userContext,
      OrganizationService organizationService) {
    return new DutyPractitionerCleanupService(
        fhirServiceWrapper,
        userAuthorizer,
        userContext,
        organizationService);
  }
}
