/*
 * Supplies a CuraFhirService to a Dagger graph by calling the module's curaFhirService method with
 * an AndroidFhirClientProvider taken from an injected provider. No field caches the result, so
 * each get() call fetches the dependency again and builds a new service through the module; any
 * single-instance behaviour must come from whatever wraps this factory.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.http.AndroidFhirClientProvider;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_CuraFhirServiceFactory implements Factory<CuraFhirService> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidFhirClientProvider> androidFhirClientProvider;

  public AndroidCoreIocModule_CuraFhirServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidFhirClientProvider> androidFhirClientProvider) {
    this.module = module;
    this.androidFhirClientProvider = androidFhirClientProvider;
  }

  @Override
  public CuraFhirService get() {
    // The client provider is resolved here on every call, not in the constructor, so the factory
    // can be wired before that dependency can be produced.
    return curaFhirService(module, androidFhirClientProvider.get());
  }

  public static AndroidCoreIocModule_CuraFhirServiceFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<AndroidFhirClientProvider> androidFhirClientProvider) {
    // Overload for callers holding a javax.inject.Provider, which is adapted to Dagger's own
    // Provider type before it is stored.
    return new AndroidCoreIocModule_CuraFhirServiceFactory(module, Providers.asDaggerProvider(androidFhirClientProvider));
  }

  public static AndroidCoreIocModule_CuraFhirServiceFactory create(AndroidCoreIocModule module,
      Provider<AndroidFhirClientProvider> androidFhirClientProvider) {
    return new AndroidCoreIocModule_CuraFhirServiceFactory(module, androidFhirClientProvider);
  }

  public static CuraFhirService curaFhirService(AndroidCoreIocModule instance,
      AndroidFhirClientProvider androidFhirClientProvider) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.curaFhirService(androidFhirClientProvider));
  }
}
