/*
 * Dagger factory for DefaultSecurityInterceptor that stores one builder provider and creates a new
 * interceptor on every get call. The create overloads accept either a javax.inject or a Dagger
 * provider, and newInstance takes a builder that is already resolved.
 */
package com.privivio.cura.client.core.service.httpclient;

import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DefaultSecurityInterceptor_Factory implements Factory<DefaultSecurityInterceptor> {
  private final Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider;

  public DefaultSecurityInterceptor_Factory(
      Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider) {
    this.authenticatedRequestBuilderProvider = authenticatedRequestBuilderProvider;
  }

  @Override
  public DefaultSecurityInterceptor get() {
    // Queries the provider on every call, so two interceptors share a builder only when the
    // provider hands out the same one.
    return newInstance(authenticatedRequestBuilderProvider.get());
  }

  public static DefaultSecurityInterceptor_Factory create(
      javax.inject.Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider) {
    // Adapts the javax.inject provider because the constructor accepts only a Dagger provider.
    return new DefaultSecurityInterceptor_Factory(Providers.asDaggerProvider(authenticatedRequestBuilderProvider));
  }

  public static DefaultSecurityInterceptor_Factory create(
      Provider<AuthenticatedRequestBuilder> authenticatedRequestBuilderProvider) {
    return new DefaultSecurityInterceptor_Factory(authenticatedRequestBuilderProvider);
  }

  public static DefaultSecurityInterceptor newInstance(
      AuthenticatedRequestBuilder authenticatedRequestBuilder) {
    return new DefaultSecurityInterceptor(authenticatedRequestBuilder);
  }
}
