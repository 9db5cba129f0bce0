/*
 * Adapts the module's authenticatedRequestBuilder method to Dagger's Factory interface. get()
 * takes a SecurityService from its provider and passes it through that method together with the
 * module instance. The two static create overloads accept either a javax.inject Provider or a
 * Dagger Provider; the first is converted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.security.AuthenticatedRequestBuilder;
import com.privivio.cura.client.core.service.security.SecurityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_AuthenticatedRequestBuilderFactory implements Factory<AuthenticatedRequestBuilder> {
  private final AndroidCoreIocModule module;

  private final Provider<SecurityService> securityServiceProvider;

  public AndroidCoreIocModule_AuthenticatedRequestBuilderFactory(AndroidCoreIocModule module,
      Provider<SecurityService> securityServiceProvider) {
    this.module = module;
    this.securityServiceProvider = securityServiceProvider;
  }

  @Override
  public AuthenticatedRequestBuilder get() {
    // Nothing is cached here, so any sharing comes from the provider and from whatever wraps this
    // factory.
    return authenticatedRequestBuilder(module, securityServiceProvider.get());
  }

  public static AndroidCoreIocModule_AuthenticatedRequestBuilderFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<SecurityService> securityServiceProvider) {
    return new AndroidCoreIocModule_AuthenticatedRequestBuilderFactory(module, Providers.asDaggerProvider(securityServiceProvider));
  }

  public static AndroidCoreIocModule_AuthenticatedRequestBuilderFactory create(
      AndroidCoreIocModule module, Provider<SecurityService> securityServiceProvider) {
    return new AndroidCoreIocModule_AuthenticatedRequestBuilderFactory(module, securityServiceProvider);
  }

  public static AuthenticatedRequestBuilder authenticatedRequestBuilder(
      AndroidCoreIocModule instance, SecurityService securityService) {
    // checkNotNullFromProvides makes a null returned by the module fail at this point instead of
    // reaching an injection point.
    return Preconditions.checkNotNullFromProvides(instance.authenticatedRequestBuilder(securityService));
  }
}
