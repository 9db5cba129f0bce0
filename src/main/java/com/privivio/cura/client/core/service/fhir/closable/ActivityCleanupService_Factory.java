/*
 * Supplies ActivityCleanupService instances for Dagger dependency injection. It holds one provider
 * per constructor dependency and, on each get(), pulls a value from every provider and passes them
 * to the service constructor in the constructor's order. Static create overloads accept either
 * javax.inject or Dagger providers, and newInstance builds a service directly from ready values.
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

public final class ActivityCleanupService_Factory implements Factory<ActivityCleanupService> {
  /**
   * Each field holds the provider for one constructor argument; whether get() yields shared or
   * fresh dependencies depends on these providers' scoping.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  public ActivityCleanupService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.organizationServiceProvider = organizationServiceProvider;
  }

  @Override
  public ActivityCleanupService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(),
        activityServiceProvider.get(),
        valueSetServiceProvider.get(),
        userContextProvider.get(),
        userAuthorizerProvider.get(),
        organizationServiceProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the factory only ever
   * stores Dagger providers.
   */
  public static ActivityCleanupService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider) {
    return new ActivityCleanupService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(activityServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(organizationServiceProvider));
  }

  /**
   * Overload for callers that already have Dagger providers; they are stored unchanged.
   */
  public static ActivityCleanupService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<OrganizationService> organizationServiceProvider) {
    return new ActivityCleanupService_Factory(
        fhirServiceWrapperProvider,
        activityServiceProvider,
        valueSetServiceProvider,
        userContextProvider,
        userAuthorizerProvider,
        organizationServiceProvider);
  }

  /**
   * Builds a service without providers, for example when all dependencies are already resolved;
   * argument order must match the service constructor.
   */
  public static ActivityCleanupService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      ActivityService activityService,
      ValueSetService valueSetService,
      UserContext userContext,
      UserAuthorizer userAuthorizer,
      OrganizationService organizationService) {
    return new ActivityCleanupService(
        fhirServiceWrapper,
        activityService,
        valueSetService,
        userContext,
        userAuthorizer,
        organizationService);
  }
}
