/*
 * Creates PathwayCleanupService instances for Dagger from six providers. get resolves every
 * provider on each call and passes the values to newInstance, so each get builds a new service
 * with freshly obtained dependencies. The two create overloads differ only in provider type:
 * javax.inject providers are adapted with Providers.asDaggerProvider, while Dagger providers are
 * stored as given.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PathwayCleanupService_Factory implements Factory<PathwayCleanupService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  public PathwayCleanupService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  /**
   * Arguments follow the service constructor's parameter order, which must stay in step with it if
   * that constructor changes.
   */
  @Override
  public PathwayCleanupService get() {
    return newInstance(fhirServiceWrapperProvider.get(), activityServiceProvider.get(), valueSetServiceProvider.get(), userContextProvider.get(), userAuthorizerProvider.get(), organizationServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider so the factory only ever holds Dagger providers.
   */
  public static PathwayCleanupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    return new PathwayCleanupService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(organizationServiceProvider));
  }

  /**
   * Takes Dagger providers directly, with no adaptation.
   */
  public static PathwayCleanupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    return new PathwayCleanupService_Factory(fhirServiceWrapperProvider, activityServiceProvider, valueSetServiceProvider, userContextProvider, userAuthorizerProvider, organizationServiceProvider);
  }

  /**
   * Builds the service from already resolved values, bypassing the providers; each call makes a
   * new instance.
   */
  public static PathwayCleanupService newInstance(FhirServiceWrapper fhirServiceWrapper,
      ActivityService activityService, ValueSetService valueSetService, UserContext userContext,
      UserAuthorizer userAuthorizer, OrganizationService organizationService) {
    return new PathwayCleanupService(fhirServiceWrapper, activityService, valueSetService, userContext, userAuthorizer, organizationService);
  }
}
