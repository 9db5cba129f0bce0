/*
 * Builds RequestDecisionRecommendationMapper instances for Dagger from a provider of the status
 * permission service. get asks that provider for a value on each call and passes it to
 * newInstance, so every call yields a new mapper. The javax.inject create overload wraps its
 * argument with Providers.asDaggerProvider; the other passes it through unchanged.
 */
package com.privivio.cura.client.core.domain.requestdecisionrecommendation;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestDecisionRecommendationMapper_Factory implements Factory<RequestDecisionRecommendationMapper> {
  private final Provider<RequestDecisionRecommendationStatusPermissionService> requestDecisionRecommendationStatusPermissionServiceProvider;

  public RequestDecisionRecommendationMapper_Factory(
      Provider<RequestDecisionRecommendationStatusPermissionService> requestDecisionRecommendationStatusPermissionServiceProvider) {
    this.requestDecisionRecommendationStatusPermissionServiceProvider = requestDecisionRecommendationStatusPermissionServiceProvider;
  }

  @Override
  public RequestDecisionRecommendationMapper get() {
    // Nothing is cached: whether mappers share one permission service depends on the provider's
    // scope.
    return newInstance(requestDecisionRecommendationStatusPermissionServiceProvider.get());
  }

  public static RequestDecisionRecommendationMapper_Factory create(
      javax.inject.Provider<RequestDecisionRecommendationStatusPermissionService> requestDecisionRecommendationStatusPermissionServiceProvider) {
    return new RequestDecisionRecommendationMapper_Factory(Providers.asDaggerProvider(requestDecisionRecommendationStatusPermissionServiceProvider));
  }

  public static RequestDecisionRecommendationMapper_Factory create(
      Provider<RequestDecisionRecommendationStatusPermissionService> requestDecisionRecommendationStatusPermissionServiceProvider) {
    return new RequestDecisionRecommendationMapper_Factory(requestDecisionRecommendationStatusPermissionServiceProvider);
  }

  public static RequestDecisionRecommendationMapper newInstance(
      RequestDecisionRecommendationStatusPermissionService requestDecisionRecommendationStatusPermissionService) {
    // Usable without any provider when the permission service is already at hand.
    return new RequestDecisionRecommendationMapper(requestDecisionRecommendationStatusPermissionService);
  }
}
