/*
 * Supplies the AsyncExecutor interface by resolving AndroidAsyncExecutor from a provider and
 * passing it to the module's provideAndroidConcurrencyFactory method. Nothing is cached, so each
 * get() resolves the executor implementation again and calls the module again; reuse of one
 * executor must come from scoping around this factory.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.concurrency.AndroidAsyncExecutor;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory implements Factory<AsyncExecutor> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidAsyncExecutor> implProvider;

  public AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory(AndroidCoreIocModule module,
      Provider<AndroidAsyncExecutor> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AsyncExecutor get() {
    // Resolves the Android executor before the module call, since that method takes it as its only
    // argument.
    return provideAndroidConcurrencyFactory(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory create(
      AndroidCoreIocModule module, javax.inject.Provider<AndroidAsyncExecutor> implProvider) {
    // Overload for javax.inject providers, wrapped with Providers.asDaggerProvider so the stored
    // field has Dagger's Provider type.
    return new AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory create(
      AndroidCoreIocModule module, Provider<AndroidAsyncExecutor> implProvider) {
    return new AndroidCoreIocModule_ProvideAndroidConcurrencyFactoryFactory(module, implProvider);
  }

  public static AsyncExecutor provideAndroidConcurrencyFactory(AndroidCoreIocModule instance,
      AndroidAsyncExecutor impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidConcurrencyFactory(impl));
  }
}
