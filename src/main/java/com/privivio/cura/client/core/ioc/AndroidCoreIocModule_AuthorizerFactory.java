/*
 * Supplies an Authorizer by asking the FhirServerAuthorizer provider for an implementation and
 * passing it to the module's authorizer method on every get(). The static authorizer method holds
 * the actual call and can be used without a factory instance;
 * Preconditions.checkNotNullFromProvides throws if the module returns null rather than handing
 * null to callers.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.security.auth.Authorizer;
import com.privivio.cura.client.core.service.security.auth.impl.FhirServerAuthorizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_AuthorizerFactory implements Factory<Authorizer> {
  private final AndroidCoreIocModule module;

  private final Provider<FhirServerAuthorizer> implProvider;

  public AndroidCoreIocModule_AuthorizerFactory(
      AndroidCoreIocModule module, Provider<FhirServerAuthorizer> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Authorizer get() {
    return authorizer(module, implProvider.get());
  }

  public static AndroidCoreIocModule_AuthorizerFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<FhirServerAuthorizer> implProvider) {
    // The javax.inject provider is wrapped so both create overloads store the same provider type.
    return new AndroidCoreIocModule_AuthorizerFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_AuthorizerFactory create(
      AndroidCoreIocModule module, Provider<FhirServerAuthorizer> implProvider) {
    return new AndroidCoreIocModule_AuthorizerFactory(module, implProvider);
  }

  public static Authorizer authorizer(AndroidCoreIocModule instance, FhirServerAuthorizer impl) {
    return Preconditions.checkNotNullFromProvides(instance.authorizer(impl));
  }
}
