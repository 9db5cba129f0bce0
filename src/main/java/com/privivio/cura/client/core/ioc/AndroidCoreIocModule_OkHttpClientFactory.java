/*
 * Supplies an OkHttpClient by resolving an OKHttpUtil through a provider and passing it to the
 * module's okHttpClient method. Nothing is cached in this class, so each get() resolves OKHttpUtil
 * again and asks the module for a client; whether callers share one client depends on scoping
 * applied outside this factory.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.httpclient.OKHttpUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

public final class AndroidCoreIocModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final AndroidCoreIocModule module;

  private final Provider<OKHttpUtil> okHttpUtilProvider;

  public AndroidCoreIocModule_OkHttpClientFactory(AndroidCoreIocModule module,
      Provider<OKHttpUtil> okHttpUtilProvider) {
    this.module = module;
    this.okHttpUtilProvider = okHttpUtilProvider;
  }

  @Override
  public OkHttpClient get() {
    // OKHttpUtil is resolved before the module call, so a failure in building it surfaces here.
    return okHttpClient(module, okHttpUtilProvider.get());
  }

  public static AndroidCoreIocModule_OkHttpClientFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<OKHttpUtil> okHttpUtilProvider) {
    return new AndroidCoreIocModule_OkHttpClientFactory(module, Providers.asDaggerProvider(okHttpUtilProvider));
  }

  public static AndroidCoreIocModule_OkHttpClientFactory create(AndroidCoreIocModule module,
      Provider<OKHttpUtil> okHttpUtilProvider) {
    return new AndroidCoreIocModule_OkHttpClientFactory(module, okHttpUtilProvider);
  }

  public static OkHttpClient okHttpClient(AndroidCoreIocModule instance, OKHttpUtil okHttpUtil) {
    // A null client from the module results in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(okHttpUtil));
  }
}
