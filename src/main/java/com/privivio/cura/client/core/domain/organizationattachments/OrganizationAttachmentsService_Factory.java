/*
 * Supplies OrganizationAttachmentsService instances to a Dagger graph. It holds one provider per
 * constructor dependency, and each get pulls a value from every provider and calls the service
 * constructor. The create overloads take either javax.inject providers, which they wrap, or Dagger
 * providers directly. newInstance builds the service straight from the dependencies, without
 * providers.
 */
package com.privivio.cura.client.core.domain.organizationattachments;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrganizationAttachmentsService_Factory implements Factory<OrganizationAttachmentsService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> onlineWrapperProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public OrganizationAttachmentsService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.onlineWrapperProvider = onlineWrapperProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public OrganizationAttachmentsService get() {
    // Nothing is cached: each call builds a new service from whatever the providers return at that
    // moment.
    return newInstance(fhirServiceWrapperProvider.get(), onlineWrapperProvider.get(), userAuthorizerProvider.get());
  }

  public static OrganizationAttachmentsService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    // javax.inject providers are adapted to Dagger's Provider type so that both create overloads
    // can share one set of field types.
    return new OrganizationAttachmentsService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(onlineWrapperProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  public static OrganizationAttachmentsService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new OrganizationAttachmentsService_Factory(fhirServiceWrapperProvider, onlineWrapperProvider, userAuthorizerProvider);
  }

  public static OrganizationAttachmentsService newInstance(
      FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper onlineWrapper,
      UserAuthorizer userAuthorizer) {
    // The argument order matches the service constructor's parameter order.
    return new OrganizationAttachmentsService(fhirServiceWrapper, onlineWrapper, userAuthorizer);
  }
}
