/*
 * Creates RiskBehaviourProfileCleanupService instances for Dagger from four providers. get
 * resolves each provider anew and calls newInstance, so each call yields a new service. One create
 * overload adapts javax.inject providers with Providers.asDaggerProvider; the other keeps Dagger
 * providers as given.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RiskBehaviourProfileCleanupService_Factory implements Factory<RiskBehaviourProfileCleanupService> {
  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  public RiskBehaviourProfileCleanupService_Factory(Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.riskBehaviourProfileServiceProvider = riskBehaviourProfileServiceProvider;
  }

  /**
   * Argument order matches the service constructor: user context, organisation service,
   * authorizer, then the risk behaviour module.
   */
  @Override
  public RiskBehaviourProfileCleanupService get() {
    return newInstance(userContextProvider.get(), organizationServiceProvider.get(), userAuthorizerProvider.get(), riskBehaviourProfileServiceProvider.get());
  }

  /**
   * Adapts each javax.inject provider so the factory holds only Dagger providers.
   */
  public static RiskBehaviourProfileCleanupService_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider) {
    return new RiskBehaviourProfileCleanupService_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(riskBehaviourProfileServiceProvider));
  }

  /**
   * Uses the Dagger providers unchanged.
   */
  public static RiskBehaviourProfileCleanupService_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<IRiskBehaviourProfileServiceAPI> riskBehaviourProfileServiceProvider) {
    return new RiskBehaviourProfileCleanupService_Factory(userContextProvider, organizationServiceProvider, userAuthorizerProvider, riskBehaviourProfileServiceProvider);
  }

  /**
   * Builds the service from resolved values without going through the providers; every call makes
   * a new instance.
   */
  public static RiskBehaviourProfileCleanupService newInstance(UserContext userContext,
      OrganizationService organizationService, UserAuthorizer userAuthorizer,
      IRiskBehaviourProfileServiceAPI riskBehaviourProfileService) {
    return new RiskBehaviourProfileCleanupService(userContext, organizationService, userAuthorizer, riskBehaviourProfileService);
  }
}
