/*
 * Turns an HttpClientImpl into the HttpClient binding. On each get() it passes the instance from
 * implProvider to CoreIocModule.provideHTTPClient. The static provideHTTPClient helper makes that
 * call and refuses a null result. Both create overloads end in the same constructor.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.httpclient.HttpClientImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for HttpClient; every get() calls CoreIocModule.provideHTTPClient again, so any scoping
 * comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_ProvideHTTPClientFactory implements Factory<HttpClient> {
  private final CoreIocModule module;

  // Source of the concrete implementation handed to the module method on each get().
  private final Provider<HttpClientImpl> implProvider;

  public CoreIocModule_ProvideHTTPClientFactory(CoreIocModule module,
      Provider<HttpClientImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public HttpClient get() {
    return provideHTTPClient(module, implProvider.get());
  }

  public static CoreIocModule_ProvideHTTPClientFactory create(CoreIocModule module,
      javax.inject.Provider<HttpClientImpl> implProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider. The overload below passes a
    // dagger.internal.Provider through unchanged.
    return new CoreIocModule_ProvideHTTPClientFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static CoreIocModule_ProvideHTTPClientFactory create(CoreIocModule module,
      Provider<HttpClientImpl> implProvider) {
    return new CoreIocModule_ProvideHTTPClientFactory(module, implProvider);
  }

  // Usable without a factory instance. Preconditions.checkNotNullFromProvides throws
  // NullPointerException if provideHTTPClient returns null.
  public static HttpClient provideHTTPClient(CoreIocModule instance,
      HttpClientImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideHTTPClient(impl));
  }
}
