/*
 * Builds ContactPersonCleanupService instances for Dagger from five providers, one for each
 * constructor dependency. get pulls a value from every provider on each call and passes them to
 * newInstance in the service constructor's parameter order. One create overload takes javax.inject
 * providers and adapts them with Providers.asDaggerProvider. The other takes Dagger providers as
 * they are. newInstance skips providers for callers that already hold the dependencies.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContactPersonCleanupService_Factory implements Factory<ContactPersonCleanupService> {
  /**
   * Providers are stored instead of values, so dependencies are resolved at each get call. Whether
   * that yields shared or fresh objects depends on each provider's binding.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CitizenInternalContactService> citizenInternalContactServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  /**
   * Stores the five providers as given, without checking them.
   */
  public ContactPersonCleanupService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  @Override
  public ContactPersonCleanupService get() {
    // Arguments follow the service constructor's order: wrapper, contact service, authorizer, user
    // context, organization service. That differs from the order the service passes to its super
    // constructor, but only the constructor's own order matters here.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        citizenInternalContactServiceProvider.get(),
        userAuthorizerProvider.get(),
        userContextProvider.get(),
        organizationServiceProvider.get());
  }

  /**
   * For callers holding javax.inject providers. Each one is wrapped to the Dagger Provider type
   * before being stored.
   */
  public static ContactPersonCleanupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    return new ContactPersonCleanupService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(citizenInternalContactServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(organizationServiceProvider));
  }

  /**
   * Same as the other overload, but the providers are already Dagger providers and are stored
   * unchanged.
   */
  public static ContactPersonCleanupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    return new ContactPersonCleanupService_Factory(
        fhirServiceWrapperProvider,
        citizenInternalContactServiceProvider,
        userAuthorizerProvider,
        userContextProvider,
        organizationServiceProvider);
  }

  /**
   * Calls the service constructor directly with ready values and involves no providers.
   */
  public static ContactPersonCleanupService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      CitizenInternalContactService citizenInternalContactService,
      UserAuthorizer userAuthorizer,
      UserContext userContext,
      OrganizationService organizationService) {
    return new ContactPersonCleanupService(
        fhirServiceWrapper,
        citizenInternalContactService,
        userAuthorizer,
        userContext,
        organizationService);
  }
}
