/*
 * Supplies RequestDecisionRecommendationStatusPermissionService instances for Dagger from a
 * UserAuthorizer provider, resolving it on each get() and constructing a new service, which
 * rebuilds the transition tables every time. The create overloads accept either provider type and
 * adapt javax.inject providers to Dagger's.
 */
package com.privivio.cura.client.core.domain.requestdecisionrecommendation;

import com.privivio.cura.client.core.authorization.UserAuthorizer;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDecisionRecommendationStatusPermissionService_Factory implements Factory<RequestDecisionRecommendationStatusPermissionService> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public RequestDecisionRecommendationStatusPermissionService_Factory(
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public RequestDecisionRecommendationStatusPermissionService get() {
    // Each call resolves the authorizer afresh, so whether it is shared depends on that provider's
    // scoping.
    return newInstance(userAuthorizerProvider.get());
  }

  public static RequestDecisionRecommendationStatusPermissionService_Factory create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new RequestDecisionRecommendationStatusPermissionService_Factory(Providers.asDaggerProvider(userAuthorizerProvider));
  }

  public static RequestDecisionRecommendationStatusPermissionService_Factory create(
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new RequestDecisionRecommendationStatusPermissionService_Factory(userAuthorizerProvider);
  }

  public static RequestDecisionRecommendationStatusPermissionService newInstance(
      UserAuthorizer userAuthorizer) {
    return new RequestDecisionRecommendationStatusPermissionService(userAuthorizer);
  }
}
