/*
 * Builds NoticeService instances from five Provider fields. On every call, get() asks each
 * provider for a value and passes the values to newInstance, which calls the NoticeService
 * constructor, so each get() returns a new service. The two create overloads accept either
 * javax.inject or dagger providers; the javax ones are adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NoticeService_Factory implements Factory<NoticeService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public NoticeService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userContextProvider = userContextProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public NoticeService get() {
    // The argument order must match the NoticeService constructor: wrapper, user context,
    // timestamps, organizations, authorizer. organizationService comes fourth here even though
    // NoticeService assigns its field second.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        userContextProvider.get(),
        timestampServiceProvider.get(),
        organizationServiceProvider.get(),
        userAuthorizerProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider so that the factory only stores dagger providers.
   */
  public static NoticeService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new NoticeService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Takes dagger providers as they are, with no adaptation.
   */
  public static NoticeService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new NoticeService_Factory(
        fhirServiceWrapperProvider,
        userContextProvider,
        timestampServiceProvider,
        organizationServiceProvider,
        userAuthorizerProvider);
  }

  /**
   * Constructs the service directly from ready instances, without going through any provider.
   */
  public static NoticeService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      UserContext userContext,
      TimestampService timestampService,
      OrganizationService organizationService,
      UserAuthorizer userAuthorizer) {
    return new NoticeService(
        fhirServiceWrapper,
        userContext,
        timestampService,
        organizationService,
        userAuthorizer);
  }
}
